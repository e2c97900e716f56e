/*
 * Shows the answer card for a finished exercise's report, as a grid of report items under a title
 * bar, with the submit button hidden. newInstance stores the items and display settings in
 * arguments; onCreate reads them and uses the mode to choose which items the grid shows.
 * onCreateView binds the views, then setupHeader, setupAdapter and applyTheme run in that order.
 * The back arrow pops the card off the back stack.
 */
package com.lorlanex.android.tiku.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.SolutionAnswerCardHeadersGridViewAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersGridView;
import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SolutionAnswerCardFragment extends AppBaseFragment {

    private RelativeLayout rl_container;
    private TextView tv_arrow_title;
    private TextView tv_middle_title;

    private RelativeLayout rl_title_container;
    private TextView tv_exercise_name;
    private View v_cushion;

    private StickyGridHeadersGridView sghgv_answer_card;
    private Button btn_commit;
    private View header;

    public SolutionAnswerCardHeadersGridViewAdapter adapter;


    /**
     * Items as read from the arguments; null if the key held no list.
     */
    private List<ReportQuestionItem> reportQuestionItems;
    /**
     * What the grid shows: the same list object as reportQuestionItems for modes 1 and 3, a
     * filtered copy for mode 2, and this empty list for any other mode.
     */
    private List<ReportQuestionItem> answerList = new ArrayList<>();

    private boolean hideHeader;
    /**
     * Read from the argument key "type", which newInstance fills from its mode parameter; it is
     * separate from typeOfExercise.
     */
    private int mode;
    private int typeOfExercise;
    private String exerciseTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Arguments are read only if the list key is present; they are kept, so a card recreated
        // by the system reads them again.
        if (b != null && b.containsKey("reportQuestionItems")) {
            hideHeader = b.getBoolean("isHideHeader");
            reportQuestionItems = b.getParcelableArrayList("reportQuestionItems");
            mode = b.getInt("type");
            typeOfExercise = b.getInt("typeOfExercise");
            exerciseTitle = b.getString("exerciseTitle");
        }
        // The switch runs even when the arguments were not read; mode is then 0 and answerList
        // stays empty.
        switch (mode) {
            case 1:
                answerList = reportQuestionItems;
                break;
            case 2:
                // keep only the incorrectly answered items
                if (reportQuestionItems != null && reportQuestionItems.size() > 0) {
                    for(ReportQuestionItem item : reportQuestionItems) {
                        // Example: items with isCorrect 1, 0, 0 leave the last two in answerList;
                        // any value other than 0 is dropped.
                        if (item.isCorrect == 0) {
                            answerList.add(item);
                        }
                    }
                }
                break;
            case 3:
                answerList = reportQuestionItems;
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_question_answer_card, container, false);
        rl_container = (RelativeLayout) root.findViewById(R.id.rl_container);
        tv_arrow_title = (TextView) root.findViewById(R.id.tv_arrow_title);
        tv_middle_title = (TextView) root.findViewById(R.id.tv_middle_title);
        rl_title_container = (RelativeLayout) root.findViewById(R.id.rl_title_container);
        tv_exercise_name = (TextView) root.findViewById(R.id.tv_exercise_name);
        v_cushion = root.findViewById(R.id.v_cushion);

        btn_commit = (Button) root.findViewById(R.id.btn_commit);
        header = root.findViewById(R.id.header);
        sghgv_answer_card = (StickyGridHeadersGridView) root.findViewById(R.id.sghgv_answer_card);
        sghgv_answer_card.setAreHeadersSticky(false);
        sghgv_answer_card.setHeadersIgnorePadding(true);
        sghgv_answer_card.requestFocus();
        // The submit button from the shared layout is always hidden here.
        btn_commit.setVisibility(View.GONE);

        View v_title_divider = root.findViewById(R.id.title_divider);
        v_title_divider.setVisibility(View.GONE);

        // Header first, then adapter, then theme; all three need the views found above.
        setupHeader();
        setupAdapter();

        applyTheme();
        return root;
    }


    private void setupHeader() {
        if (hideHeader) {
            header.setVisibility(View.GONE);
        } else {
            tv_middle_title.setText("答题卡");
            tv_arrow_title.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    closeCard();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Exercise type 5 prefixes the title with a fixed label and hides the cushion view; other
        // types show the bare title.
        if (typeOfExercise == 5) {
            tv_exercise_name.setText("试卷·" + exerciseTitle);
            v_cushion.setVisibility(View.GONE);
        } else {
            tv_exercise_name.setText(exerciseTitle);
        }
    }

    private void setupAdapter() {
        // Built from answerList as chosen in onCreate; the public field lets other code reach the
        // adapter.
        adapter = new SolutionAnswerCardHeadersGridViewAdapter(getActivity(), answerList, typeOfExercise, R.layout.header_question_answer_card, R.layout.item_question_answer_card);
        sghgv_answer_card.setAdapter(adapter);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        ThemePlugin.getInstance().applyBackgroundColor(rl_title_container, R.color.question_answer_card_title_text_bg_color);
        ThemePlugin.getInstance().applyTextColor(tv_exercise_name, R.color.question_answer_card_title_text_color);
        ThemePlugin.getInstance().applyBackgroundColor((View) tv_exercise_name, R.color.common_bg_color);
        ThemePlugin.getInstance().applyBackgroundColor(v_cushion, R.color.question_answer_card_bg_color);
        getThemePlugin().applyBackgroundColor(rl_container, R.color.question_answer_card_bg_color);
        getThemePlugin().applyBackgroundColor(header, R.color.practice_header_bg_color);
        getThemePlugin().applyTextColor(tv_middle_title, R.color.practice_header_text_color);
        getThemePlugin().applyDrawable(tv_arrow_title, R.drawable.selector_common_back);
    }

    public void closeCard() {
        // Clears the stored answer-card-shown flag before popping the back stack.
        EduPrefStore.getInstance().setAnswerCardShown(getActivity(), false);
        getFragmentManager().popBackStack();
    }

    public static SolutionAnswerCardFragment newInstance(ArrayList<ReportQuestionItem> reportQuestionItems, String exerciseTitle, int typeOfExercise, int mode, boolean isHideHeader) {
        SolutionAnswerCardFragment frg = new SolutionAnswerCardFragment();
        Bundle b = new Bundle();
        // Keys match those read in onCreate; the mode goes under "type".
        b.putParcelableArrayList("reportQuestionItems", reportQuestionItems);
        b.putBoolean("isHideHeader", isHideHeader);
        b.putInt("type", mode);
        b.putInt("typeOfExercise", typeOfExercise);
        b.putString("exerciseTitle", exerciseTitle);
        frg.setArguments(b);
        return frg;
    }
}
