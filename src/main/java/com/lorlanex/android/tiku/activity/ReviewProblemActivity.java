/*
 * Shows the user's wrong-question book as an expandable list, where groups are second-level
 * categories of the first loaded course and children are question boxes that have error totals.
 * Loading is a chain of callbacks started from onCreate: courses, then boxes for each second
 * category, then error totals for the cached boxes, then materials for each box, each step
 * starting the next once its results are in. Shared maps keyed by id carry data between the steps.
 * The loading dialog is dismissed when the last material response arrives, when totals come back
 * empty, or when a step fails. Tapping a child's view button fetches that box's wrong question ids
 * and opens them together with the box's cached material.
 */
package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.ReviewProblemAdapter;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.CourseDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.frg.BaseFullLoadingFragment;
import com.lorlanex.android.tiku.model.TempErrorRecordTotal;
import com.lorlanex.android.tiku.model.TotalQuestionIds;
import com.lorlanex.android.tiku.storage.bean.Course;
import com.lorlanex.android.tiku.storage.bean.CourseSecond;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.MiscUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 错题本
 */
public class ReviewProblemActivity extends BaseActivity implements ReviewProblemAdapter.OnChildBtnClickListener {

    @BindView(R.id.expandListview)
    ExpandableListView expandListview;
    @BindView(R.id.tv_arrow_title)
    TextView mTvArrowTitle;
    @BindView(R.id.tv_middle_title)
    TextView mTvMiddleTitle;
    @BindView(R.id.error_page)
    CryErrorPage mErrorPage;
    ReviewProblemAdapter adapter;
    private Course course;
    /**
     * Second categories of the loaded course keyed by int id; used later to turn grouped category
     * ids back into group headers.
     */
    private Map<Integer, CourseSecond> courseSecondsById = new HashMap<>();
    private Map<Integer, QuestionBox> boxesById = new HashMap<>();
    /**
     * Rebuilt on each totals response; maps a second-category id to the boxes in it that received
     * a total.
     */
    private Map<Integer, List<QuestionBox>> boxesBySecondCategory;
    /**
     * Boxes gathered from every second-category response, in arrival order.
     */
    private List<QuestionBox> allBoxes = new ArrayList<>();
    private List<CourseSecond> groupSeconds = new ArrayList<>();
    private List<List<QuestionBox>> groupBoxes = new ArrayList<>();
    /**
     * Boxes that came back from the totals request, each with its total and box_id set.
     */
    private List<QuestionBox> boxesWithTotals = new ArrayList<>();
    /**
     * Material lists keyed by a box id written as a decimal string, filled by loadMaterials.
     */
    private Map<String, List<Materiale>> materialsByBoxId = new HashMap<>();
    /**
     * Ids of allBoxes in the same order, built by cacheBoxes and sent with the totals request.
     */
    int[] boxIds;
    /**
     * Number of second categories requested; box loading moves on only when receivedSecondCount
     * reaches it.
     */
    private int secondCount = 0;
    private int receivedSecondCount = 0;
    /**
     * True while a question-id request is in flight, so further button taps are ignored.
     */
    private boolean isRequesting;
    /**
     * Box chosen by the last button tap, read again when the question-id response arrives.
     */
    private String currentBoxId;
    private String currentBoxName;

    /**
     * The loading dialog is shown before any request and is dismissed by a later step of the
     * chain.
     */
    private void loadInitialData() {
        showDialogFragment(BaseFullLoadingFragment.class);
        loadCourse();
    }

    private void loadCourse() {
        CourseDataLoader.getInstance().loadCourses(getApplicationContext(), this, new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object resultObj) {
                List<Course> courses = (List<Course>) resultObj;
                // Only the first course is used; if the list is null or empty, course stays unset
                // and no further request is made.
                if (courses != null && courses.size() > 0 && courses.get(0) != null) {
                    course = courses.get(0);
                }
                if (course != null && course.getChildren() != null && course.getChildren().size() > 0) {
                    List<CourseSecond> seconds = course.getChildren();
                    for (CourseSecond second : seconds) {
                        // Stamps the parent course id onto each second category before caching it
                        // by id.
                        second.setCourseId(course.getId());
                        courseSecondsById.put(second.getId().intValue(), second);
                    }
                    // The count is set before any box request starts, so every response is
                    // compared against the full total.
                    secondCount = seconds.size();
                    for (CourseSecond second : seconds) {
                        loadQuestionBoxes(second.getId().longValue());
                    }
                }
            }

            @Override
            public void onDataFail(DataFailType failType) {
                showNetError();
            }
        }, Manifest.getAppId(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_review_problem);
        ButterKnife.bind(this);
        initTitleBar();
        loadInitialData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initTitleBar() {
        mTvMiddleTitle.setText("\u6211\u7684\u9519\u9898");
        mTvArrowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void showNetError() {
        dismissDialogFragment(BaseFullLoadingFragment.class);
        // The error page is shown only once, even when several requests fail.
        if (!mErrorPage.isShown()) {
            mErrorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
        }
    }

    private void loadQuestionBoxes(final long secondCategoryId) {
        CourseDataLoader.getInstance().loadQuestionBoxes(getApplicationContext(), this, new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object resultObj) {
                if (resultObj != null) {
                    List<QuestionBox> boxes = (List<QuestionBox>) resultObj;
                    allBoxes.addAll(boxes);
                    receivedSecondCount++;
                    // Boxes are cached and totals requested only after every second category has
                    // answered with a non-null list; with 3 categories, the third such response
                    // triggers it. A null result is not counted.
                    if (receivedSecondCount == secondCount) {
                        // If every category returned an empty list, the chain stops here.
                        if (allBoxes != null && allBoxes.size() > 0) {
                            cacheBoxes(allBoxes);
                            loadBoxTotals();
                        }
                    }
                }
            }

            @Override
            public void onDataFail(DataFailType failType) {
                showNetError();
            }
        }, secondCategoryId + "");
    }

    private void loadBoxTotals() {
        // Sends every id cached in boxIds, so cacheBoxes must have run before this request.
        CommonDataLoader.getInstance().getErrorRecordTotals(this, this, MiscUtils.idsToString(boxIds), new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object resultObj) {
                if (resultObj != null && ((List<TempErrorRecordTotal>) resultObj).size() > 0) {
                    List<TempErrorRecordTotal> totals = (List<TempErrorRecordTotal>) resultObj;
                    for (TempErrorRecordTotal total : totals) {
                        // Each total is matched back to its cached box through the parsed box_id,
                        // and that string is copied onto the box, where the button handler later
                        // reads it.
                        QuestionBox box = boxesById.get(Integer.valueOf(total.box_id));
                        box.total = total.total;
                        box.box_id = total.box_id;
                        boxesWithTotals.add(box);
                    }
                    // Materials are requested for every cached box, including boxes that received
                    // no total.
                    List<QuestionBox> boxes = new ArrayList<>(boxesById.values());
                    loadMaterials(boxes);
                } else {
                    // With a null or empty totals list, the no-content page is shown; the grouping
                    // below then finds nothing and the list is built empty.
                    dismissLoading();
                    if (!mErrorPage.isShown()) {
                        mErrorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                    }
                }
                // Groups the boxes with totals by second-category id, creating each group's list
                // when its first box appears.
                boxesBySecondCategory = new HashMap<>();
                if (boxesWithTotals != null && boxesWithTotals.size() > 0) {
                    for (QuestionBox box : boxesWithTotals) {
                        if (boxesBySecondCategory.containsKey(box.getSecond_category())) {
                            boxesBySecondCategory.get(box.getSecond_category()).add(box);
                        } else {
                            List<QuestionBox> temp = new ArrayList<>();
                            temp.add(box);
                            boxesBySecondCategory.put(box.getSecond_category(), temp);
                        }
                    }
                }
                if (boxesBySecondCategory != null && boxesBySecondCategory.size() > 0) {
                    // Group order follows HashMap iteration over the category ids, and each group
                    // keeps the arrival order of its boxes.
                    for (Map.Entry<Integer, List<QuestionBox>> entry : boxesBySecondCategory.entrySet()) {
                        groupSeconds.add(courseSecondsById.get(entry.getKey()));
                        groupBoxes.add(entry.getValue());
                    }
                }
                setupExpandableList();
            }

            @Override
            public void onDataFail(DataFailType failType) {
                showNetError();
            }
        });
    }

    /**
     * Builds the adapter from the parallel groupSeconds and groupBoxes lists with this activity as
     * the child-button listener, then expands every group.
     */
    private void setupExpandableList() {
        adapter = new ReviewProblemAdapter(this, this, groupSeconds, groupBoxes);
        expandListview.setAdapter(adapter);
        // A null indicator removes the default expand arrow from the group rows.
        expandListview.setGroupIndicator(null);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandListview.expandGroup(i);
        }
        expandListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            @SensorsDataInstrumented
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(parent, v, groupPosition, childPosition);
                // Returning true marks the row click as handled; a row tap does nothing more, and
                // actions come only through onChildButtonClick.
                return true;
            }
        });
    }

    /**
     * Fills boxesById and boxIds in parallel, with int keys taken from each box id; a repeated id
     * replaces the map entry but still takes its own slot in boxIds.
     */
    private void cacheBoxes(final List<QuestionBox> boxes) {
        if (boxes != null && boxes.size() > 0) {
            boxIds = new int[boxes.size()];
            for (int i = 0; i < boxes.size(); i++) {
                int key = boxes.get(i).getId().intValue();
                boxesById.put(key, boxes.get(i));
                boxIds[i] = key;
            }
        }
    }

    // 已返回的材料请求数
    private volatile int loadedBoxCount;

    /**
     * Uses one shared handler for all requests, so each response is assigned to every box its
     * first material belongs to, and responses of any outcome are counted against the number of
     * boxes.
     */
    private void loadMaterials(final List<QuestionBox> a) {
        IBaseLoadHandler loadHandler = new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object resultObj) {
                List<Materiale> result = (List<Materiale>) resultObj;
                if (result != null && result.size() != 0) {
                    for (QuestionBox box : a) {
                        // The whole list goes to each box that its first material claims, so boxes
                        // can share one list.
                        if (result.get(0).belongToThisBox(box)) {
                            materialsByBoxId.put(String.valueOf(box.getId().longValue()), result);
                        }
                    }
                    loadedBoxCount++;
                    // With 4 boxes, the fourth response dismisses loading and resets the counter
                    // to 0 for a later batch.
                    if (loadedBoxCount == a.size()) {
                        loadedBoxCount = 0;
                        dismissLoading();
                        LogUtils.d(this, "loadAllBoxesTech finish");
                    }
                } else {
                    loadedBoxCount++;
                    if (loadedBoxCount == a.size()) {
                        loadedBoxCount = 0;
                        dismissLoading();
                        LogUtils.d(this, "loadAllBoxesTech finish");
                    }
                }
            }

            @Override
            public void onDataFail(DataFailType failType) {
                // Failed requests are counted too, so loading can end even when some material
                // requests fail.
                dismissLoading();
                loadedBoxCount++;
                if (loadedBoxCount == a.size()) {
                    loadedBoxCount = 0;
                    dismissLoading();
                    LogUtils.d(this, "loadAllBoxesTech finish");
                }
            }
        };
        // One request per box, keyed by the box's category id.
        for (QuestionBox box : a) {
            CommonDataLoader.getInstance().getMaterialeList(this, this, String.valueOf(box.getCategory_id().intValue()), loadHandler);
        }
    }

    // 子分类 点击
    @Override
    public void onChildButtonClick(View view, int groupPosition, int childPosition) {
        // Taps are dropped while openCollection is waiting for its response.
        if (isRequesting) return;
        final int id = view.getId();
        // The box comes from the adapter; its box_id was set from the totals response in
        // loadBoxTotals.
        QuestionBox box = adapter.getChild(groupPosition, childPosition);
        currentBoxId = box.box_id;
        currentBoxName = box.getName();
        // 查看按钮
        if (id == R.id.btn_check) {
            MobclickAgent.onEvent(this, "Wrong_topic_to_view");
            HiidoUtil.onEvent(this, "Wrong_topic_to_view");
            // Passes "0" as direction and the box's error total as index; a total of 12 gives
            // "12".
            openCollection(currentBoxId, String.valueOf(0), String.valueOf(box.total));

        }
        // 仅读取首个材料的 id，没有后续操作
        else if (id == R.id.btn_wrong) {
            if (materialsByBoxId.containsKey(currentBoxId) && materialsByBoxId.get(currentBoxId).size() > 0) {
                long mateId = materialsByBoxId.get(currentBoxId).get(0).getId();
            }
        }
    }

    private void openCollection(String boxId, String direction, String index) {
        // Set before the request and cleared in both callbacks, which also clear it when no ids
        // come back.
        isRequesting = true;
        CommonDataLoader.getInstance().getErrorQuestionIds(ReviewProblemActivity.this, ReviewProblemActivity.this, boxId, direction, index, new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object resultObj) {
                TotalQuestionIds result = (TotalQuestionIds) resultObj;
                if (result != null) {
                    // With no question ids, nothing is opened.
                    if (result.question_ids != null && result.question_ids.length > 0) {
                        long[] qids = new long[result.question_ids.length];
                        for (int i = 0; i < result.question_ids.length; i++) {
                            qids[i] = result.question_ids[i];
                        }
                        long materialId = 0;
                        // 打开题目
                        if (materialsByBoxId.containsKey(currentBoxId) && materialsByBoxId.get(currentBoxId).size() > 0) {
                            List<Materiale> materiales = materialsByBoxId.get(currentBoxId);
                            long[] materialeIds = new long[materiales.size()];
                            // The loop leaves materialId as the id of the last non-null material;
                            // ids 7 then 9 give 9.
                            for (Materiale materiale : materiales) {
                                if (materiale != null) {
                                    materialId = materiale.getId();
                                }
                            }
                            CollectionActivityV2.start(ReviewProblemActivity.this, qids, 2, currentBoxId, materialId, 0, currentBoxName);
                        } else {
                            // Passes null as the material id when no materials are cached for the
                            // current box.
                            CollectionActivityV2.start(ReviewProblemActivity.this, qids, 2, currentBoxId, null, 0, currentBoxName);
                        }
                    }
                }
                isRequesting = false;
            }

            @Override
            public void onDataFail(DataFailType failType) {
                isRequesting = false;
            }
        });
    }
}
