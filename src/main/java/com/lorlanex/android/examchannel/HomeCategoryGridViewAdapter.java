/*
 * Fills each cell of a grid with a channel icon. The image loads through Glide from the item's
 * subtitle value, with a default placeholder, and the title text is set. A small sign label
 * appears only when the item has a tag. Cell views are recycled through a holder kept in the
 * view's tag.
 */
package com.lorlanex.android.examchannel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlanex.android.examchannel.model.IChannelIcon;
import com.lorlanex.android.platform.widgets.AbstractBaseAdapter;

public class HomeCategoryGridViewAdapter extends AbstractBaseAdapter<IChannelIcon> {

    public HomeCategoryGridViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and its three child views are looked up once; recycled cells
        // reuse the holder stored in their tag instead of searching again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_mall_layout_category_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.signText = (TextView) convertView.findViewById(R.id.text_sign);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IChannelIcon item = getItem(position);
        String imageUrl = item.getSubtitle();
        Glide.with(context).load(imageUrl)
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_exam_default))
                .into(holder.icon);

        holder.title.setText(item.getTitle());
        // Visibility is set on both branches because a recycled cell may still carry the state
        // left by the item it showed before.
        if(TextUtils.isEmpty(item.getTag())) {
            holder.signText.setVisibility(View.GONE);
        } else {
            holder.signText.setVisibility(View.VISIBLE);
            holder.signText.setText(item.getTag());
        }

        return convertView;
    }

    private class ViewHolder {
        ImageView icon;
        TextView title;
        TextView signText;
    }
}
