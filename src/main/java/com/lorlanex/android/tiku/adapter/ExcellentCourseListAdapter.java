/*
 * Shows course entries as menu rows, each with a title, an image and, for free courses, a label
 * icon. The image and the label are looked up by resource name among this package's mipmaps at
 * runtime, so the model carries names rather than resource ids.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.ExcellentCourse;

import java.util.List;

public class ExcellentCourseListAdapter extends BaseAdapter {

    private Context context;
    private List<ExcellentCourse> courses;
    private LayoutInflater inflater;

    public ExcellentCourseListAdapter(Context context, List<ExcellentCourse> courses) {
        super();
        this.context = context;
        this.courses = courses;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public ExcellentCourse getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are found once per inflated row and kept in the tag; recycled rows reuse them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu, null);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.markImage = (ImageView) convertView.findViewById(R.id.iv_mark);
            holder.driverRightView = convertView.findViewById(R.id.v_dirver_right);
            holder.driverBottomView = convertView.findViewById(R.id.v_dirver_bottom);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExcellentCourse course = getItem(position);
        // A null entry returns the row unchanged, so a recycled row keeps whatever the previous
        // entry put in it.
        if (course == null) {
            return convertView;
        }
        String s = course.imgName;

        // getIdentifier returns 0 when no mipmap of that name exists in this package.
        int id = context.getResources().getIdentifier(s, "mipmap", context.getPackageName());
        holder.imageView.setImageResource(id);
        holder.titleText.setText(course.item_name);
        // Only an isFree value of 1 shows and sets the mark. For other values, the mark's
        // visibility is left as the layout or the recycled row had it.
        if (course.isFree==1) {
            int mark = context.getResources().getIdentifier(course.labelImgName, "mipmap", context.getPackageName());
            holder.markImage.setVisibility(View.VISIBLE);
            holder.markImage.setImageResource(mark);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView titleText;
        public ImageView imageView;
        public ImageView markImage;
        public View driverRightView;
        public View driverBottomView;
    }
}
