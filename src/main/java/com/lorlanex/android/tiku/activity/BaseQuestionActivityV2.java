/*
 * Abstract base for screens that page through questions. Subclasses supply the ViewPager through
 * findViewPager, which onContentChanged looks up as soon as content is set, throwing if it is
 * absent. parseQuestions turns loaded questions into QuestionWrapper entries, each with one empty
 * Answer per topic, appended to questionWrappers. setupViewPager then binds an adapter that builds
 * a QuestionFragment per wrapper. A global layout listener on question_root detects the soft
 * keyboard and calls overridable hooks. onCreate starts the HTML parse executor and EventBus
 * registration, and onDestroy releases both along with the listener.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorsato.utils.CollectionUtils;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.brushquestion.WXApi;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.executor.HtmlParseExecutor;
import com.lorlanex.android.tiku.frg.QuestionFragment;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.ui.exercise.SettingManager;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 问题
 */

public abstract class BaseQuestionActivityV2 extends BaseActivity {

    private static final String TAG = "BaseQuestionActivity";
    /**
     * Of these modes, only MODE_3 changes behaviour here: parseQuestions sets each wrapper's
     * show-answer flag to 1 for it and 0 for every other mode.
     */
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;//显示答案解析
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
    private ViewGroup questionRoot;

    /**
     * Assigned in onContentChanged from findViewPager and guaranteed non-null once content is set.
     */
    ViewPager viewPager;

    /**
     * One wrapper per parsed question in arrival order; the adapter reads it for both the page
     * count and each page.
     */
    protected ArrayList<QuestionWrapper> questionWrappers = new ArrayList<QuestionWrapper>();

    protected Map<Long, Boolean> answerStates = new HashMap<Long, Boolean>();

    protected String title;

    protected int questionType;

    protected int answerMode;

    protected int position;

    protected long exerciseId;

    protected boolean submitted = false;
    protected boolean dataLoaded;

    protected long sectionId;

    private QuestionAdapter questionAdapter;

    /**
     * Page selected when setupViewPager binds the adapter.
     */
    private int startPosition;

    /**
     * Measures how much shorter question_root is than the root view. Up to the content top, the
     * gap is treated as window decoration and the keyboard as hidden. Beyond it, the excess is the
     * keyboard height: root 2000, question_root 1200 and content top 80 give a gap of 800 and a
     * keyboard of 720. It runs on every layout pass, so the hooks can fire repeatedly with the
     * same state.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int heightDiff = questionRoot.getRootView().getHeight() - questionRoot.getHeight();
            int contentViewTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();

            if (heightDiff <= contentViewTop) {
                onKeyboardHidden();
            } else {
                int keyboardHeight = heightDiff - contentViewTop;
                onKeyboardShown(keyboardHeight);
            }
        }
    };

    /**
     * Prevents adding the listener twice and tells onDestroy whether questionRoot was found and
     * needs the listener removed.
     */
    private boolean layoutListenerAdded = false;

    /**
     * Empty hooks for subclasses, called from the layout listener once registerLayoutListener has
     * run.
     */
    protected void onKeyboardHidden() {

    }

    protected void onKeyboardShown(int keyboardHeight) {

    }

    /**
     * Must run after the layout containing question_root is set; later calls return early.
     */
    protected void registerLayoutListener() {
        if (layoutListenerAdded) {
            return;
        }
        questionRoot = (ViewGroup) findViewById(R.id.question_root);
        questionRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        layoutListenerAdded = true;
    }

    /**
     * Returns null only when questionWrappers is null. Otherwise it maps question id to that
     * wrapper's own answers list, including only wrappers whose list is non-empty and whose
     * hasAnswers() is true.
     */
    protected Map<Long, List<QuestionWrapper.Answer>> getAnswerMap() {
        Map<Long, List<QuestionWrapper.Answer>> answerMap = null;
        if (this.questionWrappers != null) {
            answerMap = new HashMap<Long, List<QuestionWrapper.Answer>>();
            for (QuestionWrapper questionWrapper : questionWrappers) {
                if (questionWrapper.answers != null && questionWrapper.answers.size() > 0 && questionWrapper.hasAnswers()) {
                    answerMap.put(questionWrapper.questionId, questionWrapper.answers);
                }
            }
            Log.i(TAG, "getAnswerMap: save answer size: " + answerMap.size());
        }
        return answerMap;
    }

    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the content view's window token to dismiss any open soft keyboard.
            inputMethodManager.hideSoftInputFromWindow(getContentView().getWindowToken(), 0);
        }
    }

    protected int getOffscreenLimit() {
        return 2;
    }


    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Needs viewPager and title set beforehand; each call creates a new adapter. The keyboard is
     * hidden on every scroll callback so text input closes while swiping between questions.
     */
    protected void setupViewPager() {
        questionAdapter = new QuestionAdapter(getSupportFragmentManager(), title);
        viewPager.setAdapter(questionAdapter);

        viewPager.setCurrentItem(startPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                hideKeyboard();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    private class QuestionAdapter extends FragmentStatePagerAdapter {

        private final String title;

        public QuestionAdapter(FragmentManager fm, String title) {
            super(fm);
            this.title = title;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged rebuild every page, so changes to
         * questionWrappers replace existing fragments.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        @NotNull
        public Fragment getItem(int position) {
            // Writes the adapter's title into the wrapper's question before building its fragment.
            QuestionWrapper wrapper = questionWrappers.get(position);
            wrapper.question.title = title;
            return QuestionFragment.newInstance(wrapper);
        }

        @Override
        public int getCount() {
            return questionWrappers.size();
        }
    }

    protected QuestionWrapper createQuestionWrapper() {
        return new QuestionWrapper();
    }

    /**
     * A null or empty list changes nothing, and existing wrappers are kept. index numbers topics
     * continuously across all questions, and startTopicIndex numbers questions. Example: two
     * questions with 2 and 3 topics give answer indexes 1,2 and 3,4,5, startTopicIndex 1 and 2,
     * and topicTotalCount 2 on both.
     */
    protected void parseQuestions(List<Question> questionList) {
        if (questionList != null && questionList.size() > 0) {
            int questionCount = questionList.size();
            int index = 1;
            int startTopicIndex = 1;
            for (Question question : questionList) {
                QuestionWrapper wrapper = createQuestionWrapper();
                ExerciseDataConverter.parseRichTextFields(question);
                wrapper.question = question;
                wrapper.questionId = question.id;
                wrapper.startTopicIndex = startTopicIndex;
                wrapper.answers = new ArrayList<QuestionWrapper.Answer>();
                wrapper.topicTotalCount = questionCount;
                wrapper.setIsShowAnswer(answerMode == MODE_3 ? 1 : 0);
                List<Question.Topic> topics = question.topic_list;
                if (topics != null && topics.size() > 0) {
                    for (Question.Topic topic : topics) {
                        QuestionWrapper.Answer answer = new QuestionWrapper.Answer();
                        answer.topicId = topic.id;
                        answer.questionId = question.id;
                        answer.questionIndex = index;
                        answer.qtype = topic.qtype;
                        answer.optionAnswers = new ArrayList<>();
                        // blankAnswers is created with the topic's option count, or with 1 when
                        // the topic's option list is missing or empty.
                        if (topic.option_list != null && topic.option_list.size() != 0) {
                            answer.blankAnswers = CollectionUtils.createList(topic.option_list.size());
                        } else {
                            answer.blankAnswers = CollectionUtils.createList(1);
                        }
                        wrapper.answers.add(answer);
                        index++;
                    }
                }
                startTopicIndex++;
                Log.e("TAG", "BaseQuestionActivityV2 parseQuestions :" + questionWrappers.size());
                // The subclass hook sees each wrapper before it joins questionWrappers and before
                // the adapter can read it.
                prepareQuestionWrapper(wrapper);
                questionWrappers.add(wrapper);
            }
        }
    }

    protected void prepareQuestionWrapper(QuestionWrapper wrapper) {
    }

    /**
     * Must return the content's pager once the content view is set, or onContentChanged throws.
     */
    protected abstract ViewPager findViewPager();

    @Override
    public void applyTheme() {
        super.applyTheme();
        // applyTheme also runs from onCreate, possibly before any content is set and viewPager
        // assigned; onContentChanged applies the same background then.
        if (viewPager != null) {
            getThemePlugin().applyBackgroundColor(viewPager, R.color.bg_question_panel);
        }
    }

    protected void init() {
        // Started here and paired with the HtmlParseExecutor destroy call in onDestroy.
        HtmlParseExecutor.init();
        SettingManager.getInstance().setActive(true);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs whenever the content view changes, so the pager is looked up again after each
        // layout change.
        viewPager = findViewPager();
        if (viewPager == null) {
            throw new RuntimeException("Your content must have a ViewPager! ");
        }
        getThemePlugin().applyBackgroundColor(viewPager, R.color.bg_question_panel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme();
        init();
        // Unregistered in onDestroy, which keeps EventBus registration tied to this activity's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        HtmlParseExecutor.getInstance().destroy();
        if (layoutListenerAdded) {
            // Removal happens only after registerLayoutListener ran, because questionRoot is
            // assigned only there.
            questionRoot.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
        super.onDestroy();
    }

    private void releaseResources() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseResources();
    }

    protected void onLoadingStateChanged(boolean hasData) {
    }

    public void setQuestionType(int aQuestionType) {
        this.questionType = aQuestionType;
    }

    /**
     * 分享题目
     */

    public static void shareQuestion(Activity context, long qid, View view) {
        MobclickAgent.onEvent(context, "click_exam_friend");
        HiidoUtil.onEvent(context, "click_exam_friend");
        WXApi weixinApi = new WXApi(context, Constants.WX_APP_ID);
        String path = "pages/appQuestionParser/appQuestionParser?qid=" + qid;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // Scales the view's drawing cache to width/2.5 and keeps the aspect ratio by multiplying
        // before dividing. For example, 1000x800 becomes 400x320, which is then passed to
        // cropBitmap with 5 and 4 before being sent with the qid page path.
        int scaleWidth = (int) (bitmap.getWidth() / 2.5);
        int scaleHeight = scaleWidth * bitmap.getHeight() / bitmap.getWidth();
        Bitmap scaleBitmap = ImageUtil.scaleBitmap(bitmap, scaleWidth, scaleHeight);
        Bitmap animationBitmap = ImageUtil.cropBitmap(scaleBitmap, 5, 4, false, true);
        weixinApi.shareToWebPage("http://m.edu.example/", path, Utils.bmpToByteArray(animationBitmap, true), "");
    }


    /**
     * Switches on the failure kind to choose the loading view's display.
     */
    protected void handleDataFail(DataFailType failType) {

        switch (failType) {
            case DATA_FAIL:
                // A non-zero code is shown with its message through HqException, otherwise a
                // generic error is shown. The code is then reset to 0 on the shared enum value, so
                // a later failure without its own code does not reuse it.
                if (failType.getErrorCode() != 0) {
                    loadingView.showError(new HqException(failType.getErrorCode(), failType.getMsg()));
                } else {
                    loadingView.showError((Throwable) null);
                }
                failType.setErrorCode(0);
                break;

            case DATA_EMPTY:
                // Empty data shows the common no-content text, and no network shows its own view.
                loadingView.showEmpty(getString(R.string.common_no_content));
                break;
            case DATA_NO_NET:
                loadingView.showNoNetView();
                break;
        }
    }

    protected void onReload() {
    }

}
