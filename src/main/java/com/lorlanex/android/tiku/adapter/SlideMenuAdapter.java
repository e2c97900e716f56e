/*
 * Shows a list of QuestionBox entries as menu rows, each with the box name, a check icon and a
 * permission arrow. Rows are inflated once and then reused through a ViewHolder kept as the row
 * view's tag. selectBox() and setBoxes() change the shared list and then call
 * notifyDataSetChanged(), so getView() redraws the visible rows from the current flags.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

import java.util.List;

public class SlideMenuAdapter extends BaseAdapter {

    private List<QuestionBox> boxes;
    private LayoutInflater inflater;
    private Context context;

    public SlideMenuAdapter(Context context, List<QuestionBox> boxes) {
        inflater = LayoutInflater.from(context);
        this.boxes = boxes;
        this.context = context;
    }

    /**
     * Leaves exactly one box selected by clearing every flag first and then setting the one at
     * index. An index outside the list makes get() throw after the flags have already been
     * cleared.
     */
    public void selectBox(int index){
        for(QuestionBox questionBox:boxes){
            questionBox.setIsSelected(false);
        }
        boxes.get(index).setIsSelected(true);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the menu shows no rows instead of failing.
        return boxes != null ? boxes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return boxes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_slide_menu, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        QuestionBox questionBox = boxes.get(position);
        viewHolder.ttxText.setText(questionBox.getName());

        if (questionBox.getIsSelected()){
            viewHolder.imgActive.setImageResource(R.mipmap.menu_checked);
            viewHolder.ttxText.setTextColor(context.getResources().getColor(R.color.primary_color));
        }else {
            viewHolder.imgActive.setImageResource(R.mipmap.menu_unchecked);
            viewHolder.ttxText.setTextColor(Color.parseColor("#000000"));
        }

        // Permission 0 hides the arrow but keeps its space (INVISIBLE), while 1 and 2 show it with
        // the active or inactive icon. Any other value leaves the arrow as the reused row last had
        // it.
        switch (questionBox.getPermission()) {
            case 0:
                viewHolder.imgArrow.setVisibility(View.INVISIBLE);
                break;
            case 1:
                viewHolder.imgArrow.setVisibility(View.VISIBLE);
                viewHolder.imgArrow.setImageResource(R.mipmap.menu_active);
                break;
            case 2:
                viewHolder.imgArrow.setVisibility(View.VISIBLE);
                viewHolder.imgArrow.setImageResource(R.mipmap.menu_inactive);
                break;
        }

        // Only the last row hides its divider: with three boxes, position 2 gets INVISIBLE and
        // positions 0 and 1 get VISIBLE.
        if (position==boxes.size()-1){
            viewHolder.divider.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void setBoxes(List<QuestionBox> boxes) {
        this.boxes = boxes;
        notifyDataSetChanged();
    }

    class ViewHolder{

        @BindView(R.id.img_active)
        ImageView imgActive;
        @BindView(R.id.ttx_text)
        TextView ttxText;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.menu_divider)
        View divider;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

    }
}
