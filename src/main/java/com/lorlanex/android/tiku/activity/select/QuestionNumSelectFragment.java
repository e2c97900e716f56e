/*
 * Lets the user choose how many questions to practise and whether to start fresh or continue.
 * onCreateView reads the available question count from the arguments, then tags eight option views
 * with counts and hides every option larger than that count. Tapping an option highlights it and
 * stores its count in selectedNum. On each resume, updateButtons checks for a stored
 * random-homework record under recordId and shows continue and start-again, or start alone. The
 * start and continue buttons save the chosen count, log one analytics event to two services and
 * call the listener.
 */
package com.lorlanex.android.tiku.activity.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.model.HomeworkRecord;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class QuestionNumSelectFragment extends AppBaseFragment implements View.OnClickListener {

    @BindView(R.id.request_all)
    TextView request_all;
    @BindView(R.id.request_num_5)
    TextView request_num_5;
    @BindView(R.id.request_num_10)
    TextView request_num_10;
    @BindView(R.id.request_num_15)
    TextView request_num_15;
    @BindView(R.id.request_num_20)
    TextView request_num_20;
    @BindView(R.id.request_num_30)
    TextView request_num_30;
    @BindView(R.id.request_num_40)
    TextView request_num_40;
    @BindView(R.id.request_num_50)
    TextView request_num_50;

    @BindView(R.id.tv_start_exercise_again)
    TextView tvStartExerciseAgain;
    @BindView(R.id.tv_start_exercise)
    TextView tvStartExercise;
    @BindView(R.id.tv_continue_exercise)
    TextView tvContinueExercise;

    /**
     * The option views in display order; the click handler walks this list to highlight one option
     * and reset the rest.
     */
    private List<TextView> requestViews = new ArrayList<>();
    private HomeworkRecord homeworkRecord;
    /**
     * Id used to look up stored progress; 0 means no lookup, and setRecordId also stores 0 when
     * the text cannot be parsed.
     */
    private long recordId = 0;
    SelectListener listener;

    /**
     * Available question count from the arguments; it is the tag and value of the "all" option and
     * the upper limit for the other options.
     */
    private int questionNum = 0;
    private int selectedNum;

    /**
     * Each option's tag holds its count, so the tapped view's tag picks which option is
     * highlighted and becomes selectedNum.
     */
    private View.OnClickListener numClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (TextView tv : requestViews) {
                if (v.getTag() == tv.getTag()) {
                    tv.setTextColor(getResources().getColor(R.color.common_white));
                    getThemePlugin().applyBackground(v, R.drawable.shape_request_bum_button);
                } else {
                    tv.setTextColor(getResources().getColor(R.color.common_text_color_444444));
                    tv.setBackgroundResource(R.drawable.shape_request_bum_button_unchecked);
                }
            }
            selectedNum = (int) v.getTag();
        }
    };

    private void updateButtons() {
        // Continue and start-again appear only when recordId is positive and a stored record
        // exists for it; every other case shows start alone.
        if (recordId > 0) {
            homeworkRecord = EduPrefStore.getRandomHomeworkRecord(getActivity(), recordId);
            if (homeworkRecord != null){
                tvContinueExercise.setVisibility(View.VISIBLE);
                tvStartExercise.setVisibility(View.GONE);
                tvStartExerciseAgain.setVisibility(View.VISIBLE);
            } else {
                tvContinueExercise.setVisibility(View.GONE);
                tvStartExercise.setVisibility(View.VISIBLE);
                tvStartExerciseAgain.setVisibility(View.GONE);
            }
        } else {
            tvContinueExercise.setVisibility(View.GONE);
            tvStartExercise.setVisibility(View.VISIBLE);
            tvStartExerciseAgain.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        request_all.setOnClickListener(numClickListener);
        request_num_5.setOnClickListener(numClickListener);
        request_num_10.setOnClickListener(numClickListener);
        request_num_15.setOnClickListener(numClickListener);
        request_num_20.setOnClickListener(numClickListener);
        request_num_30.setOnClickListener(numClickListener);
        request_num_40.setOnClickListener(numClickListener);
        request_num_50.setOnClickListener(numClickListener);
        tvStartExercise.setOnClickListener(this);
        tvStartExerciseAgain.setOnClickListener(this);
        tvContinueExercise.setOnClickListener(this);

        // The "all" option carries the available count itself, so choosing it asks for every
        // question.
        request_all.setTag(questionNum);
        request_num_5.setTag(5);
        request_num_10.setTag(10);
        request_num_15.setTag(15);
        request_num_20.setTag(20);
        request_num_30.setTag(30);
        request_num_40.setTag(40);
        request_num_50.setTag(50);

        requestViews.add(request_all);
        requestViews.add(request_num_5);
        requestViews.add(request_num_10);
        requestViews.add(request_num_15);
        requestViews.add(request_num_20);
        requestViews.add(request_num_30);
        requestViews.add(request_num_40);
        requestViews.add(request_num_50);
        // Until the user taps an option, the selection is the full available count.
        selectedNum = questionNum;
        // hide the options that ask for more questions than are available
        for (TextView tv : requestViews) {
            if (tv.getTag() instanceof Integer) {
                // With questionNum 12, the options 15 through 50 are hidden and 5 and 10 stay;
                // with 0, only the "all" option stays, because 0 < 0 is false.
                if (questionNum < (Integer) tv.getTag()) {
                    tv.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * A null or non-numeric string makes Long.parseLong throw NumberFormatException, which sets
     * recordId to 0 and disables the continue button.
     */
    public void setRecordId(String recordId){
        try {
            this.recordId = Long.parseLong(recordId);
        }catch (NumberFormatException e){
            this.recordId = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Both start buttons save and report the selection the same way and call onStartExercise;
        // only the continue button calls onContinueExercise.
        switch (v.getId()) {
            case R.id.tv_continue_exercise:
                EduPrefStore.getInstance().setSelectQuestionNum(getContext(), selectedNum);
                MobclickAgent.onEvent(getActivity(), "conserve");
                HiidoUtil.onEvent(getActivity(), "conserve");
                if (listener != null) {
                    listener.onContinueExercise(selectedNum);
                }
                break;
            case R.id.tv_start_exercise:
            case R.id.tv_start_exercise_again:
                EduPrefStore.getInstance().setSelectQuestionNum(getContext(), selectedNum);
                MobclickAgent.onEvent(getActivity(), "conserve");
                HiidoUtil.onEvent(getActivity(), "conserve");
                if (listener != null) {
                    listener.onStartExercise(selectedNum);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_num_select, container, false);
        // Read before initViews because the option tags and the hiding of options depend on it;
        // the arguments are set by newInstance.
        questionNum = getArguments().getInt("extra_question_num", 0);
        ButterKnife.bind(this, view);
        initViews();
        applyTheme();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume so the buttons match the stored progress after returning from an
        // exercise.
        updateButtons();
    }

    public SelectListener getListener() {
        return listener;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void onContinueExercise(int questionNum);

        void onStartExercise(int questionNum);
    }

    /**
     * The listener is stored on the instance directly, while the question count goes into the
     * arguments.
     */
    public static QuestionNumSelectFragment newInstance(SelectListener listener, int questionNum) {
        QuestionNumSelectFragment fragment = new QuestionNumSelectFragment();
        fragment.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putInt("extra_question_num", questionNum);
        fragment.setArguments(bundle);
        return fragment;
    }

}
