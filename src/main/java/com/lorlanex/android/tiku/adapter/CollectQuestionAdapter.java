package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.bean.CourseSecond;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

import java.util.List;

/**
 * 我的收藏: exams with their question boxes, each box with the number of questions collected in
 * it; the button of a box opens its collected questions.
 */
public class CollectQuestionAdapter extends ReviewProblemAdapter {

    /**
     * The listener is wrapped into the parent's interface and called without a null check, so it
     * must not be null.
     */
    public CollectQuestionAdapter(Context context, final OnChildBtnClickListner listener,
                                  List<CourseSecond> groups, List<List<QuestionBox>> children) {
        super(context, new OnChildBtnClickListener() {
            @Override
            public void onChildButtonClick(View v, int groupPosition, int childPosition) {
                listener.onChildBtnClick(v, groupPosition, childPosition);
            }
        }, groups, children);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The review row is reused here. Its count label is rewritten and the wrong-questions
        // button is hidden on every bind, because rows are recycled.
        View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        TextView count = view.findViewById(R.id.tv_error_question_num);
        // For example, a total of 12 reads "12道收藏题".
        count.setText(getChild(groupPosition, childPosition).total + "道收藏题");
        count.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_right_arrow_icon, 0);
        view.findViewById(R.id.btn_wrong).setVisibility(View.GONE);
        return view;
    }

    public interface OnChildBtnClickListner {
        void onChildBtnClick(View view, int groupPosition, int childPosition);
    }
}
