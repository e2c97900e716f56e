/*
 * Binds answer-ranking rows to a RecyclerView through the BaseAdapter base class. Every row uses
 * one layout and one private view holder. The holder fills rank, nickname, total and right counts,
 * or a formatted time when the item has one. The top three ranks get their own badge colours.
 */
package com.zaltenex.edu.module.answercard.widget;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.answercard.model.AnswerRankItem;
import com.zaltenex.ghost.utils.DateUtils;
import com.zaltenex.ghost.widget.base.BaseAdapter;

public class AnswerCardRankListAdapter extends BaseAdapter<AnswerRankItem> {

    @Override
    public int getItemViewType(int position) {
        // Delegates to the base adapter, so all rows share the base view type.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup viewGroup,
                                         int viewType) {
        View view = inflater.inflate(R.layout.lc_rank_item_view, viewGroup, false);
        return new AnswerCardRankViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, AnswerRankItem item) {
        AnswerCardRankViewHolder viewHolder = (AnswerCardRankViewHolder) holder;
        viewHolder.bind(item);
    }

    private class AnswerCardRankViewHolder extends RecyclerView.ViewHolder {
        private TextView rankTv;
        private TextView nameTv;
        private TextView totalCountTv;
        private TextView rightCountTv;

        public AnswerCardRankViewHolder(View view) {
            super(view);
            initViews();
        }

        private void initViews() {
            rankTv = (TextView) itemView.findViewById(R.id.rankTv);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            totalCountTv = (TextView) itemView.findViewById(R.id.totalCountTv);
            rightCountTv = (TextView) itemView.findViewById(R.id.rightCountTv);
        }

        public void bind(AnswerRankItem item) {
            // Concatenating with "" turns the numeric fields into text; an int passed straight to
            // setText would be treated as a resource id.
            rankTv.setText("" + item.index);
            nameTv.setText(item.nickName);
            // The total is the sum of right and wrong counts, so 7 right and 3 wrong shows 10.
            totalCountTv.setText(String.valueOf(item.rightCount + item.wrongCount));
            rightCountTv.setText("" + item.rightCount);

            // Text colour and total visibility are reset on every bind because RecyclerView reuses
            // holders, and an earlier row may have changed them.
            rankTv.setTextColor(Color.WHITE);
            totalCountTv.setVisibility(View.VISIBLE);
            // A positive createTime replaces the right-count text with the formatted time and
            // hides the total column.
            if (item.createTime > 0) {
                rightCountTv.setText(DateUtils.formatTime(item.createTime));
                totalCountTv.setVisibility(View.GONE);
            }
            switch (item.index) {
                case 1:
                    rankTv.setBackgroundColor(0xFFEB7B78); // first one
                    break;
                case 2:
                    rankTv.setBackgroundColor(0xFFF6C283); // second one
                    break;
                case 3:
                    rankTv.setBackgroundColor(0xFF67DAF5); // third one
                    break;
                // Ranks other than 1 to 3, including 0 or negative ones, get the neutral badge and
                // a grey text colour.
                default:
                    rankTv.setBackgroundColor(0xFFF0F0F0); // other
                    rankTv.setTextColor(0xFFADB0B6);
                    break;
            }
        }
    }
}
