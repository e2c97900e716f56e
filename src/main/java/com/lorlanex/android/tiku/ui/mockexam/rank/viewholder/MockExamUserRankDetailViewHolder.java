/*
 * Shows one user's rank detail row. Glide loads the avatar with a default placeholder, and the
 * text views get the name, the time with the score, and the rank. Views are looked up once in the
 * constructor and reused on every bind.
 */
package com.lorlanex.android.tiku.ui.mockexam.rank.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.mockexam.rank.model.MockExamUserRankDetailModel;

public class MockExamUserRankDetailViewHolder extends BaseViewHolder<MockExamUserRankDetailModel> {
    private ImageView userAvatarView;
    private TextView userNameView;
    private TextView answerNumberView;
    private TextView scoreTextView;

    public MockExamUserRankDetailViewHolder(View itemView) {
        super(itemView);
        userAvatarView = itemView.findViewById(R.id.userAvatar);
        userNameView = itemView.findViewById(R.id.userName);
        answerNumberView = itemView.findViewById(R.id.answerNumber);
        scoreTextView = itemView.findViewById(R.id.scoreText);
    }

    @Override
    public void onBindViewHolder(Context context, MockExamUserRankDetailModel bean, int position) {
        Glide.with(context).load(bean.getDetail().getHeadPic()).placeholder(R.mipmap.default_ic_avatar).into(userAvatarView);
        userNameView.setText(bean.getDetail().getUserName());
        // Score and ranking must both be non-empty for the stats to show; otherwise both views are
        // cleared so a recycled row keeps no earlier user's text. With useTime 45, score 88 and
        // ranking 3, the views read 用时：45分钟  总分： 88 and NO.3.
        if (TextUtils.isEmpty(bean.getDetail().getScore()) || TextUtils.isEmpty(bean.getDetail().getRanking())) {
            answerNumberView.setText(null);
            scoreTextView.setText(null);
        } else {
            answerNumberView.setText("用时：" + bean.getDetail().getUseTime() + "分钟  总分： " + bean.getDetail().getScore());
            scoreTextView.setText("NO." + bean.getDetail().getRanking());
        }
    }
}
