/*
 * Binds one row of the mock exam user ranking. The top three positions get a medal background and
 * a visible present icon, and later positions show a number instead. The name and score are copied
 * straight from the model's bean.
 */
package com.lorlanex.android.tiku.ui.mockexam.rank.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.mockexam.rank.model.MockExamUserRankModel;

public class MockExamUserRankViewHolder extends BaseViewHolder<MockExamUserRankModel> {
    private ImageView userAvatarView;
    private TextView userNameView;
    private TextView scoreTextView;
    private TextView rankNumberView;
    private ImageView presentImageView;

    public MockExamUserRankViewHolder(View itemView) {
        super(itemView);
        rankNumberView = itemView.findViewById(R.id.rankNumber);
        userAvatarView = itemView.findViewById(R.id.userAvatar);
        userNameView = itemView.findViewById(R.id.userName);
        presentImageView = itemView.findViewById(R.id.presentImage);

        scoreTextView = itemView.findViewById(R.id.scoreText);
    }

    @Override
    public void onBindViewHolder(Context context, MockExamUserRankModel bean, int position) {
        // Rank is zero-based: 0, 1 and 2 map to mock_ic_rank_1 through mock_ic_rank_3 with empty
        // text. Every branch sets the background, the text and the icon visibility, so a recycled
        // row carries nothing over.
        if (bean.getRank() == 0) {
            rankNumberView.setBackgroundResource(R.mipmap.mock_ic_rank_1);
            rankNumberView.setText("");
            presentImageView.setVisibility(View.VISIBLE);
        } else if (bean.getRank() == 1) {
            rankNumberView.setBackgroundResource(R.mipmap.mock_ic_rank_2);
            rankNumberView.setText("");
            presentImageView.setVisibility(View.VISIBLE);
        } else if (bean.getRank() == 2) {
            rankNumberView.setBackgroundResource(R.mipmap.mock_ic_rank_3);
            rankNumberView.setText("");
            presentImageView.setVisibility(View.VISIBLE);
        } else {
            // Resource 0 clears any medal background. Rank 5 displays as 6, and INVISIBLE hides
            // the icon but keeps its space in the layout.
            rankNumberView.setBackgroundResource(0);
            rankNumberView.setText("" + (bean.getRank() + 1));
            presentImageView.setVisibility(View.INVISIBLE);
        }
        // getBean() is used without a null check, so the model's bean must be set.
        userNameView.setText(bean.getBean().getUserName());
        scoreTextView.setText(bean.getBean().getScore());
    }
}
