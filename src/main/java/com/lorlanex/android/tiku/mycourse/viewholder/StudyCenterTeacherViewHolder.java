/*
 * Binds one teacher in a course card's horizontal teacher row, loading the avatar with Glide over
 * a default placeholder and setting the name.
 */
package com.lorlanex.android.tiku.mycourse.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterTeacherModel;

public class StudyCenterTeacherViewHolder extends BaseViewHolder<StudyCenterTeacherModel> {

    private CircleImageView avatarView;
    private TextView nameView;

    public StudyCenterTeacherViewHolder(Context context, View itemView) {
        super(itemView);
        avatarView = (CircleImageView) itemView.findViewById(R.id.avatar_view);
        nameView = (TextView) itemView.findViewById(R.id.name_view);
        // Neither focusable nor clickable, so the item itself does not take focus or click state
        // from the teacher row.
        itemView.setFocusable(false);
        itemView.setClickable(false);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterTeacherModel model, int pos) {
        // A null model or a null teacher returns without touching the views, which keep whatever
        // they showed before.
        if (null == model) {
            return;
        }
        if (null == model.getTeacher()) {
            return;
        }
        Glide.with(context)
                .load(model.getTeacher().teacherImg)
                .placeholder(R.mipmap.default_ic_avatar)
                .dontAnimate()
                .centerCrop()
                .into(avatarView);
        nameView.setText(model.getTeacher().teacherName);
    }
}
