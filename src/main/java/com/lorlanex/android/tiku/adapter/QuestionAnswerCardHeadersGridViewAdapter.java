package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 答题卡 while answering: one cell per question, under a header per question type; answered
 * questions are marked. A tap jumps to the question.
 */
public class QuestionAnswerCardHeadersGridViewAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

    private final LayoutInflater inflater;
    private final List<QuestionWrapper> questions;
    private final List<QuestionWrapper> groupQuestions;
    private final int type;
    private final int headerLayoutId;
    private final int itemLayoutId;

    /**
     * singleQuestions are the cells. The header layout must contain tv_chapter and the item layout
     * btn_item.
     */
    public QuestionAnswerCardHeadersGridViewAdapter(Context context, List<QuestionWrapper> singleQuestions,
                                                    List<QuestionWrapper> groupQuestions, int type,
                                                    int headerLayoutId, int itemLayoutId) {
        this.inflater = LayoutInflater.from(context);
        this.questions = singleQuestions;
        this.groupQuestions = groupQuestions;
        this.type = type;
        this.headerLayoutId = headerLayoutId;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public QuestionWrapper getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int qtypeOf(QuestionWrapper wrapper) {
        // A wrapper without a question gets type -1, so such cells share a header of their own.
        return wrapper.question == null ? -1 : wrapper.question.qtype;
    }

    /** Questions of one type sit together under one header. */
    @Override
    public long getHeaderId(int position) {
        // Adjacent positions with the same id share one header. Questions must therefore come
        // ordered by type, or a type split by another gets two headers.
        return qtypeOf(getItem(position));
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(headerLayoutId, parent, false);
        }
        TextView title = convertView.findViewById(R.id.tv_chapter);
        title.setText(QType.getQuestionTypeString(qtypeOf(getItem(position))));
        return convertView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
        }
        TextView text = convertView.findViewById(R.id.btn_item);
        // Numbers run across all headers: with 5 questions of the first type, the first cell under
        // the second header is 6.
        text.setText(String.valueOf(position + 1));
        // Background and text color are both set in each branch because cells are recycled.
        if (getItem(position).isFinish()) {
            text.setBackgroundResource(R.drawable.selector_report_grid_item_right);
            text.setTextColor(Color.WHITE);
        } else {
            text.setBackgroundResource(R.drawable.selector_answer_card_item_not_answered);
            text.setTextColor(0xFF9B989C);
        }
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The position is an index into singleQuestions and goes to whoever handles
                // QUESTION_ANSWER_CARD_ITEM_JUMP.
                EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.QUESTION_ANSWER_CARD_ITEM_JUMP)
                        .putExtra("position", position));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }
}
