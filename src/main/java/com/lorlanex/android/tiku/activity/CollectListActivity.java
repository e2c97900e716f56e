/*
 * Shows the user's collected questions as an expandable list grouped by second-level category, and
 * opens the questions of a chosen box. Loading is a chain of callbacks: course categories are
 * fetched and flattened, one box request is fired per second category, and when the last answer
 * arrives the box ids are sent off for per-box totals. Boxes with a positive total are grouped by
 * category into two parallel lists that feed the adapter. initData shows the loading dialog and
 * whichever step ends the chain dismisses it, and each error path shows the error page only if it
 * is not already showing.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.CollectQuestionAdapter;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataconverter.CategoriesDataConverter;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.CourseDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.frg.BaseFullLoadingFragment;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TempErrorRecordTotal;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.bean.Course;
import com.lorlanex.android.tiku.storage.bean.CourseSecond;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.MiscUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 我的收藏
 */
public class CollectListActivity extends BaseActivity implements CollectQuestionAdapter.OnChildBtnClickListner {
    @BindView(R.id.tv_arrow_title)
    TextView mTvArrowTitle;
    @BindView(R.id.tv_middle_title)
    TextView mTvMiddleTitle;
    @BindView(R.id.error_page)
    CryErrorPage mErrorPage;
    @BindView(R.id.expandListview)
    ExpandableListView expandListview;

    /**
     * Second categories keyed by int id, filled in loadSecondCategories and read back to label
     * each group.
     */
    private SparseArray<CourseSecond> secondCategories = new SparseArray<CourseSecond>();
    /**
     * Boxes keyed by int id, filled by cacheBoxIds so that total records can be matched back to
     * their box.
     */
    private SparseArray<QuestionBox> boxesById = new SparseArray<QuestionBox>();
    /**
     * Boxes from every second-category response, appended as each arrives, so their order follows
     * response order.
     */
    private List<QuestionBox> allBoxes = new ArrayList<QuestionBox>();
    /**
     * Parallel lists handed to the adapter: groupCategories.get(i) heads the child list
     * groupBoxes.get(i), so both must always be appended together.
     */
    private List<CourseSecond> groupCategories = new ArrayList<CourseSecond>();
    private List<List<QuestionBox>> groupBoxes = new ArrayList<List<QuestionBox>>();
    /**
     * Every box that received a total, zero totals included; only boxes with a positive total
     * reach the groups.
     */
    private List<QuestionBox> boxesWithTotal = new ArrayList<QuestionBox>();
    /**
     * Number of box requests fired. loadedCount counts the responses that reached onDataBack, and
     * the chain moves on only when the two are equal.
     */
    private int secondCount = 0;
    private int loadedCount = 0;
    private String boxId;
    private String boxName;
    private Course course;
    /**
     * Box ids in allBoxes order, joined into one string for the totals request.
     */
    int[] questionIds;
    CollectQuestionAdapter adapter;
    /**
     * True while a box's questions are being fetched; it blocks further child-button taps until
     * that request succeeds or fails.
     */
    private boolean requesting;


    private void initData() {
        // The loading dialog goes up before the first request; the callbacks that end the chain
        // dismiss it.
        showDialogFragment(BaseFullLoadingFragment.class);
        loadSecondCategories(this);

    }

    private void initView() {
        mTvMiddleTitle.setText("我的收藏");
        mTvArrowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void loadBoxTotals() {
        // Sends every cached box id in one request and matches each returned total to its box by
        // parsing box_id as an int. Example: totals (7, 5) and (12, 0) set box 7's total to 5 and
        // box 12's to 0; both go into boxesWithTotal, but only box 7 ends up in a group.
        com.lorlanex.android.tiku.dataloader.CommonDataLoader.getInstance().getCollectQuestionTotals(this, this, MiscUtils.idsToString(questionIds), new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object result) {
                dismissDialogFragment(BaseFullLoadingFragment.class);
                List<TempErrorRecordTotal> boxTotals = (List<TempErrorRecordTotal>) result;
                if (boxTotals != null && boxTotals.size() > 0) {
                    for (TempErrorRecordTotal boxTotal : boxTotals) {
                        QuestionBox qb = boxesById.get(Integer.valueOf(boxTotal.box_id));
                        qb.total = boxTotal.total;
                        qb.box_id = boxTotal.box_id;
                        boxesWithTotal.add(qb);
                    }
                } else {
                    // An empty totals list shows the empty page, but execution goes on and
                    // setupAdapter still runs with no groups.
                    if (!mErrorPage.isShown()) {
                        mErrorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                    }

                }

                // Groups boxes by second category id: the first box of a category creates its list
                // and later boxes append to it.
                Map<Integer, List<QuestionBox>> results = new HashMap<Integer, List<QuestionBox>>();
                if (boxesWithTotal != null && boxesWithTotal.size() > 0) {
                    for (QuestionBox theQb : boxesWithTotal) {
                        if (theQb.total > 0) {
                            if (results.containsKey(theQb.getSecond_category())) {
                                List<QuestionBox> boxes = results.get(theQb.getSecond_category());
                                boxes.add(theQb);
                            } else {
                                List<QuestionBox> boxes = new ArrayList<QuestionBox>();
                                boxes.add(theQb);
                                results.put(theQb.getSecond_category(), boxes);
                            }
                        }
                    }
                }

                //转换为适配器所需要的数据格式
                if (results.size() > 0) {
                    // Groups come out in HashMap iteration order, so categories are in no fixed
                    // order; appending to both lists in one step keeps them aligned.
                    for (Map.Entry<Integer, List<QuestionBox>> entry : results.entrySet()) {
                        groupCategories.add(secondCategories.get(entry.getKey()));
                        groupBoxes.add(entry.getValue());
                    }
                }
                setupAdapter();
            }

            @Override
            public void onDataFail(DataFailType failType) {
                // A failed totals request shows the no-network page in place of the list.
                showLoadError();
            }
        });
    }

    private void setupAdapter() {

        // The activity passes itself as the adapter's button listener, so child buttons lead to
        // onChildBtnClick.
        adapter = new CollectQuestionAdapter(this, this, groupCategories, groupBoxes);
        expandListview.setAdapter(adapter);
        expandListview.setGroupIndicator(null);
        //默认展开所有组
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandListview.expandGroup(i);
        }
        // Returning true consumes every child-row click, so tapping a row does nothing and boxes
        // open only through the child button.
        expandListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
    }

    /**
     * 缓存题目盒子并记录其id
     */
    private void cacheBoxIds(List<QuestionBox> boxes) {
        // A null or empty list leaves questionIds and boxesById untouched. If two boxes share an
        // id, the later one wins in the map while both ids stay in the array.
        if (boxes != null && boxes.size() > 0) {
            questionIds = new int[boxes.size()];
            for (int i = 0; i < boxes.size(); i++) {
                int boxId = boxes.get(i).getId().intValue();
                boxesById.put(boxId, boxes.get(i));
                questionIds[i] = boxId;
            }
        }
    }


    /**
     * Dismisses the loading dialog and shows the no-network page; every failure callback in the
     * chain ends here.
     */
    public void showLoadError() {
        dismissDialogFragment(BaseFullLoadingFragment.class);
        if (!mErrorPage.isShown()) {
            mErrorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which fills the @BindView fields that
        // initView then uses.
        setContentView(R.layout.act_collect_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public static void start(Context context, boolean isTrial) {
        Intent intent = new Intent(context, CollectListActivity.class);
        context.startActivity(intent);
    }

    //根据科目获取二级分类信息
    private void loadSecondCategories(final IEnvironment iEnvironment) {
        // Fetches the course tree for this app's id. Each second category found starts its own box
        // request.
        CourseDataLoader.getInstance().loadCourses(getApplicationContext(), iEnvironment, new IBaseLoadHandler() {

            @SuppressWarnings("unchecked")
            @Override
            public void onDataBack(Object result) {
                //异步请求回来的数据
                List courseSecondList = (List) result;
                // Flattens the course response into a single list of second categories.
                List<CourseSecond> convertedCourseSecondList = CategoriesDataConverter.flattenCourseChildren(courseSecondList);
                if (convertedCourseSecondList.size() > 0) {
                    // The count is set before any box request is fired, so every response compares
                    // against the final number. Example: 3 categories give secondCount 3, and only
                    // the third response moves the chain on.
                    secondCount = convertedCourseSecondList.size();
                    for (CourseSecond second : convertedCourseSecondList) {
                        //二级分类id
                        secondCategories.put(second.getId().intValue(), second);
                        //利用二级分类id获取题目盒子
                        loadQuestionBoxes(iEnvironment, second.getId().longValue());
                    }
                } else {
                    // With no second categories there is nothing to load, so the loading dialog is
                    // dismissed and the empty page is shown.
                    dismissDialogFragment(BaseFullLoadingFragment.class);
                    if (!mErrorPage.isShown()) {
                        mErrorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                    }
                }
            }

            @Override
            public void onDataFail(DataFailType failType) {
                showLoadError();
            }

        }, Manifest.getAppId(getApplicationContext()));
    }

    /**
     * 根据二级分类获取题目盒子
     *
     * @param second_category_id 二级分类id
     */
    private void loadQuestionBoxes(final IEnvironment iEnvironment, long second_category_id) {
        // Requests the boxes of one second category, sending its id as a decimal string.
        CourseDataLoader.getInstance().loadQuestionBoxes(getApplicationContext(), iEnvironment,
                new IBaseLoadHandler() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onDataBack(Object data) {
                        List<QuestionBox> boxes = null;
                        if (data != null) {
                            boxes = (List<QuestionBox>) data;
                            //将获取到的题目盒子缓存起来
                            allBoxes.addAll(boxes);
                            // Both branches count the response; null data only adds no boxes.
                            loadedCount++;
                        } else {
                            loadedCount++;
                        }

                        // Runs once, when the last response arrives; with no boxes at all the
                        // loading page is dismissed and the empty page is shown.
                        if (loadedCount == secondCount && allBoxes != null && allBoxes.size() > 0) {
                            //记录题目盒子id
                            cacheBoxIds(allBoxes);
                            //获取每个盒子的题数
                            loadBoxTotals();
                        } else if (loadedCount == secondCount) {
                            dismissDialogFragment(BaseFullLoadingFragment.class);
                            if (!mErrorPage.isShown()) {
                                mErrorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                            }
                        }
                    }

                    @Override
                    public void onDataFail(DataFailType failType) {
                        // A failed box request shows the no-network page.
                        showLoadError();
                    }
                }, "" + second_category_id);
    }

    @Override
    public void onChildBtnClick(View view, int groupPosition, int childPosition) {
        // Ignores taps while an earlier box request is still running.
        if (requesting) {
            return;
        }
        MobclickAgent.onEvent(this, "my_favorite");
        HiidoUtil.onEvent(this, "my_favorite");

        // The tapped box's box_id and name are kept in fields before its questions are requested.
        QuestionBox qb = adapter.getChild(groupPosition, childPosition);
        boxId = qb.box_id;
        boxName = qb.getName();
        Log.w("CollectListActivity", "box_id=" + boxId);
        // The request is made with random set to "0" and the box's own total as a string.
        openBoxQuestions(boxId, String.valueOf(0), String.valueOf(qb.total));
    }

    public void openBoxQuestions(final String boxId, String random, String total) {
        // The flag is set before the request goes out; both callbacks clear it.
        requesting = true;

        com.lorlanex.android.tiku.dataloader.CommonDataLoader.getInstance().getCollectQuestions(this, this,
                boxId, random, total, new IBaseLoadHandler() {
                    @Override
                    public void onDataBack(Object data) {
                        List<Question> questionlist = (List<Question>) data;
                        // An empty or null list is routed to onDataFail so the requesting flag is
                        // still cleared.
                        if (questionlist == null || questionlist.size() == 0) {
                            onDataFail(DataFailType.DATA_EMPTY);
                            return;
                        }
                        long[] ids = new long[questionlist.size()];
                        for (int i = 0; i < questionlist.size(); i++) {
                            ids[i] = questionlist.get(i).id;
                        }
                        // Opens the question screen with the ids gathered in response order,
                        // passing 1 and the box id kept from the tap.
                        CollectionActivityV2.start(CollectListActivity.this, ids, 1, CollectListActivity.this.boxId, null);
                        requesting = false;
                    }

                    @Override
                    public void onDataFail(DataFailType type) {
                        requesting = false;
                    }
                });
    }
}
