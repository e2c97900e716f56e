/*
 * Binds rank entries to list rows that show an avatar, a name, a best count and a rank marker.
 * Rows are reused through a ViewHolder, so each rank branch sets the visibility of every marker
 * view it touches and leaves nothing over from the row's earlier use.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.BrushRankList;

import java.util.List;

public class BrushRankListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Replaced as a whole by setBrushList; an entry's position in it is the rank that is shown.
     */
    private List<BrushRankList.BrushList> brushList;

    public BrushRankListAdapter(Context context, List<BrushRankList.BrushList> brushList) {
        this.context = context;
        // Stores the caller's list by reference.
        this.brushList = brushList;
    }

    public void setBrushList(List<BrushRankList.BrushList> brushList) {
        this.brushList = brushList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return brushList.size();
    }

    @Override
    public Object getItem(int position) {
        return brushList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brush_rank_common_layout, parent, false);
            holder = new ViewHolder();
            holder.positionView = (TextView) convertView.findViewById(R.id.common_item_brush_rank_position_view);
            holder.indexImage = (ImageView) convertView.findViewById(R.id.index_image);
            holder.levelImage = (ImageView) convertView.findViewById(R.id.brush_rank_user_level_text);

            holder.avatarImage = (ImageView) convertView.findViewById(R.id.common_item_brush_rank_img_view);
            holder.nameView = (TextView) convertView.findViewById(R.id.common_item_brush_rank_name_view);
            holder.numberView = (TextView) convertView.findViewById(R.id.common_item_brush_rank_number_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BrushRankList.BrushList brushRank = brushList.get(position);

        // An empty or null faceUrl shows the default avatar directly; otherwise Glide loads the
        // URL and falls back to the same image on error.
        if (TextUtils.isEmpty(brushRank.faceUrl)) {
            holder.avatarImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.default_ic_avatar));
        } else {
            Glide.with(context)
                 .load(brushRank.faceUrl)
                 .error(R.mipmap.default_ic_avatar)
                 .into(holder.avatarImage);
        }

        // The first three positions get medal images instead of a number; the number view is made
        // invisible, which keeps its space in the row.
        if (position < 3) {
            holder.positionView.setText("");
            holder.levelImage.setVisibility(View.VISIBLE);

            holder.positionView.setVisibility(View.INVISIBLE);

            holder.indexImage.setVisibility(View.VISIBLE);
            // Each of positions 0 to 2 picks its own level text image and its own index
            // background.
            switch (position) {
                case 0:
                    holder.levelImage.setImageResource(R.mipmap.icon_brush_rank_user_text_first_level);
                    holder.indexImage.setBackgroundResource(R.mipmap.icon_brush_rank_index_first);
                    break;
                case 1:
                    holder.levelImage.setImageResource(R.mipmap.icon_brush_rank_user_text_second_level);
                    holder.indexImage.setBackgroundResource(R.mipmap.icon_brush_rank_index_second);
                    break;
                case 2:
                    holder.levelImage.setImageResource(R.mipmap.icon_brush_rank_user_text_third_level);
                    holder.indexImage.setBackgroundResource(R.mipmap.icon_brush_rank_index_third);
                    break;
                default:
            }
        } else {
            // Later rows show a one-based rank, so position 3 shows 4, and they hide the medal
            // views; the level image is set gone so it takes no space.
            holder.positionView.setVisibility(View.VISIBLE);
            holder.indexImage.setVisibility(View.INVISIBLE);
            holder.levelImage.setVisibility(View.GONE);
            holder.positionView.setBackgroundDrawable(null);
            holder.avatarImage.setVisibility(View.VISIBLE);
            holder.positionView.setText(String.valueOf(position + 1));
        }

        holder.nameView.setText(brushRank.name);
        // Concatenation turns best_cnt into a string before it is shown.
        holder.numberView.setText(brushRank.best_cnt + "");

        return convertView;
    }

    /**
     * Caches the row's views so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        TextView positionView;
        ImageView indexImage;
        ImageView levelImage;
        ImageView avatarImage;
        TextView nameView;
        TextView numberView;
    }
}
