/*
 * Lets the user pick which question boxes under one second-level category to study, and saves that
 * choice. onCreate reads the launch extras and reads the level-3 categories from local storage,
 * then requests their question boxes from the server. If that request fails, boxes are read from
 * storage and their permissions are requested, with stored permissions as a second fallback.
 * refreshSelectedList then splits the shared questionBoxes field into saved and unsaved lists for
 * the adapter. Saving from the right title writes preferences, syncs with the server only when the
 * category changed, then either finishes or asks the presenter for an entrance assessment.
 */
package com.lorlanex.android.tiku.ui.selectcategory.editsubject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.dataconverter.CategoriesDataConverter;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.CourseDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.frg.BaseFullLoadingFragment;
import com.lorlanex.android.tiku.presenter.assessment.EntranceAssessmentContract;
import com.lorlanex.android.tiku.presenter.assessment.EntranceAssessmentPresenterImpl;
import com.lorlanex.android.tiku.push.HQPushClient;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.CategoriesStorage;
import com.lorlanex.android.tiku.storage.PermissionStorage;
import com.lorlanex.android.tiku.storage.QuestionBoxStorage;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.Permission;
import com.lorlanex.android.tiku.storage.bean.PermissionTwo;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.assessment.EntranceAssessmentSelectActivity;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The presenter reports back through showEntranceAssessmentIds on success or onError on failure,
 * and both paths end by closing this screen.
 */
public class EditSubjectActivity extends BaseActivity implements View.OnClickListener, EntranceAssessmentContract.View {
    private RecyclerView parentRecyclerView; // 父级view
    private CryErrorPage errorPage;
    private EditSubjectRecycleAdapter adapter;
    /**
     * Narrowed from the long extra to int, and 0 when the extra is absent. It is also the key for
     * the saved box choice in EduPrefStore.
     */
    private int categoryId;
    /**
     * start() puts no such extra, so for that entry point this reads as true.
     */
    private boolean jumpToHome;
    private String categoryName;
    /**
     * Replaced by each load step. applyPermissions changes its items in place, and
     * refreshSelectedList splits it for the adapter.
     */
    private List<QuestionBox> questionBoxes = new ArrayList<>();
    /**
     * Attached in onCreate and detached in onDestroy.
     */
    EntranceAssessmentContract.Presenter presenter;

    /**
     * Used by startForResult and passed on to EntranceAssessmentSelectActivity.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * 二级分类 7484 下需要排除的做题盒子 id
     */
    private static final int excludedBoxIds[] = new int[] {9582, 9583, 9584};

    @Override
    protected boolean checkLiveCommand() {
        return false;
    }

    /**
     * Passes no jump-to-home extra, so onCreate falls back to true. When isFinish is set, the
     * caller finishes right after launching.
     */
    public static void start(Activity activity, long categoryId, String categoryName, boolean isFinish) {
        Intent intent = new Intent(activity, EditSubjectActivity.class);
        intent.putExtra("extra_second_category", categoryId);
        intent.putExtra("extra_second_category_name", categoryName);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * saveAndFinish sets RESULT_OK before closing, and the caller receives it under REQUEST_CODE.
     */
    public static void startForResult(Activity activity, long categoryId, String categoryName, boolean isFinish, boolean jumpToHome) {
        Intent intent = new Intent(activity, EditSubjectActivity.class);
        intent.putExtra("extra_second_category", categoryId);
        intent.putExtra("extra_second_category_name", categoryName);
        intent.putExtra("extra_is_jump_to_home", jumpToHome);
        activity.startActivityForResult(intent, REQUEST_CODE);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_subject);
        parentRecyclerView = findViewById(R.id.edit_subject_parent_recycler_view);
        errorPage = findViewById(R.id.edit_subject_error_page);
        View leftTitleView = findViewById(R.id.left_title_view);
        leftTitleView.setOnClickListener(this);
        findViewById(R.id.right_title_view).setOnClickListener(this);
        // On the first edit the back control is hidden, so the right title's save is the only
        // on-screen way out.
        if (EduPrefStore.isFirstEditSubject()) {
            leftTitleView.setVisibility(View.GONE);
        }

        categoryName = getIntent().getStringExtra("extra_second_category_name");
        categoryId = (int) getIntent().getLongExtra("extra_second_category", 0);
        jumpToHome = getIntent().getBooleanExtra("extra_is_jump_to_home", true);

        presenter = new EntranceAssessmentPresenterImpl(ApiFactory.getInstance().getJApi());
        presenter.onAttach(this);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        parentRecyclerView.setLayoutManager(manager);
        // Every item gets 10dp on top and 15dp on each side. Only the last item gets a 10dp
        // bottom, so the gap between items stays 10dp instead of 20dp.
        parentRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = DisplayUtils.dp2px(10f);
                outRect.left = outRect.right = DisplayUtils.dp2px(15f);
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DisplayUtils.dp2px(10f);
                } else {
                    outRect.bottom = 0;
                }
            }
        });

        // Created before loadCategories so that refreshSelectedList always has an adapter to fill.
        adapter = new EditSubjectRecycleAdapter(this, categoryName);
        parentRecyclerView.setAdapter(adapter);

        loadCategories();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    /**
     * 请求三级的code
     */
    private void loadCategories() {
        // Reads the level-3 children of categoryId from local storage only. No network request is
        // made here.
        List<Categories> categories = CategoriesStorage.getInstance().findByParentAndLevel(String.valueOf(categoryId), 3);
        handleCategories(categories);
    }

    /**
     * 处理来自数据库的出来结果
     */
    private void handleCategories(List<Categories> categories) {
        final String ids = CategoriesDataConverter.joinLevel3Ids(categories);
        // With no level-3 ids there is nothing to request, so the error page is shown and loading
        // stops here.
        if (StringUtils.isEmpty(ids)) {
            dismissDialogFragment(BaseFullLoadingFragment.class);
            showError("没有查找到相关科目QAQ");
            return;
        }
        loadQuestionBoxes(categories, ids);
    }


    private void loadQuestionBoxes(final List<Categories> categories, final String ids) {
        // Each handler callback below dismisses this again.
        showLoading();
        IBaseLoadHandler handler = new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object data) {
                dismissLoading();
                // A null result, an empty list and a list with no joinable ids all go to
                // onDataFail, which falls back to storage.
                if (data == null) {
                    onDataFail(DataFailType.DATA_EMPTY);
                    return;
                }
                questionBoxes = (List<QuestionBox>) data;
                if (questionBoxes.size() == 0) {
                    onDataFail(DataFailType.DATA_EMPTY);
                    return;
                }
                String questionBoxIds = CategoriesDataConverter.joinQuestionBoxIds(questionBoxes);
                if (StringUtils.isEmpty(questionBoxIds)) {
                    onDataFail(DataFailType.DATA_EMPTY);
                    return;
                }
                // 排除不需要的做题盒子
                questionBoxes = filterExcludedBoxes(questionBoxes);
                QuestionBoxStorage.getInstance().saveAll(questionBoxes);
                // On this server path applyPermissions does not run, and the boxes are shown as
                // they arrived.
                refreshSelectedList();
            }

            @Override
            public void onDataFail(DataFailType dataFailType) {
                dismissLoading();
                loadBoxesFromStorage(categories);
            }
        };
        CourseDataLoader.getInstance().loadQuestionBoxList(getApplicationContext(), this, handler, ids);
    }


    private void loadBoxesFromStorage(final List<Categories> categories) {
        // Storage is queried by category id strings, for example categories 101 and 102 give
        // ["101", "102"].
        List<String> categoryIds = new ArrayList<>();
        for (Categories item : categories) {
            categoryIds.add(item.getId().toString());
        }
        questionBoxes = QuestionBoxStorage.getInstance().findByCategoryIds(categoryIds);
        if (questionBoxes == null || questionBoxes.size() == 0) {
            showError("没有查找到相关科目QAQ，点击重试");
            // The retry click hides the page and clears its own listener, so it runs once. It then
            // restarts from handleCategories, which asks the server again.
            errorPage.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    errorPage.setVisibility(View.GONE);
                    errorPage.setOnClickListener(null);
                    handleCategories(categories);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return;
        }

        final String boxIds = CategoriesDataConverter.joinQuestionBoxIds(questionBoxes);
        // 为做题盒子请求权限
        loadBoxCourses(boxIds);
    }


    private void loadBoxCourses(final String boxIds) {
        Map<String, String> params = new HashMap<>();
        // The request carries the user's passport as token and the comma-joined box ids.
        params.put("token", UserHelper.getUser(this).getPassport());
        params.put("box_ids", boxIds.toString());
        CourseDataLoader.getInstance().loadPermissions(getApplicationContext(), this, new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object data) {
                // A null result still refreshes the list, with permissions left unchanged.
                if (data != null) {
                    applyPermissions((List<Permission>) data);
                }
                refreshSelectedList();
                dismissLoading();
            }

            @Override
            public void onDataFail(DataFailType dataFailType) {
                // On failure the loading fragment is dismissed and permissions are read from
                // storage instead.
                dismissDialogFragment(BaseFullLoadingFragment.class);
                loadPermissions(boxIds);
            }
        }, params);
    }

    /**
     * 从数据库拿权限表
     */
    private void loadPermissions(final String boxIds) {
        // Ids come from the questionBoxes field. The boxIds argument is kept only for the retry
        // request.
        List<String> boxIdStringList = new ArrayList<>();
        for (QuestionBox questionBox : questionBoxes) {
            boxIdStringList.add(questionBox.getId().toString());
        }
        int userId = UserHelper.getUserId(this);
        List<Permission> permissions = PermissionStorage.getInstance().findByUserAndIds(userId, boxIdStringList);
        // When no stored permissions match, the retry below repeats the server request for the
        // same boxIds.
        if (permissions == null || permissions.size() == 0) {
            showError("获取权限失败QAQ，点击重试");
            errorPage.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Loading is shown again here because loadBoxCourses does not show it and its
                    // success handler dismisses it.
                    showLoading();
                    errorPage.setVisibility(View.GONE);
                    errorPage.setOnClickListener(null);
                    loadBoxCourses(boxIds);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return;
        }
        applyPermissions(permissions);
        refreshSelectedList();
    }


    /**
     * 从数据中应用权限
     */
    private void applyPermissions(List<Permission> permissions) {
        // Permissions are keyed by their own id, and each box looks itself up by its id as an int.
        Map<Object, Permission> permissionsLookup = new HashMap<>();
        for (Permission permission : permissions) {
            permissionsLookup.put(permission.getId(), permission);
        }
        // Each box gets a value. It is 0 with no permission entry or with a non-null getPermisson.
        // With two or more PermissionTwo entries it is 2 only if the first two are both false,
        // else 1. With one entry it is 1 if true, else 2. Example: [false, true] gives 1, [false,
        // false] gives 2, [true] gives 1.
        for (QuestionBox questionBox : questionBoxes) {
            Permission permission = permissionsLookup.get(questionBox.getId().intValue());
            if (permission != null) {
                if (permission.getPermisson() != null) {
                    questionBox.setPermission(0);
                } else {
                    List<PermissionTwo> permissionTwos = permission.getPermissionTwos();
                    if (permissionTwos.size() > 1) {
                        if (!permissionTwos.get(0).getPermission() && !permissionTwos.get(1).getPermission()) {
                            questionBox.setPermission(2);
                        } else {
                            questionBox.setPermission(1);
                        }
                    } else {
                        if (permissionTwos.get(0).getPermission()) {
                            questionBox.setPermission(1);
                        } else {
                            questionBox.setPermission(2);
                        }
                    }
                }
            } else {
                questionBox.setPermission(0);
            }
        }
    }

    private void showError(String errorMsg) {
        // The list stays hidden until refreshSelectedList makes it visible again.
        parentRecyclerView.setVisibility(View.GONE);
        errorPage.setVisibility(View.VISIBLE);
        errorPage.setErrorDest(errorMsg);
    }

    /**
     * 刷新界面视图
     */
    private void refreshSelectedList() {
        // Stays null when nothing has been saved, and the adapter receives that null.
        List<QuestionBox> alreadySelectedQuestionBoxes = null;
        List<QuestionBox> toSelectQuestionBoxes = null;
        List<QuestionBox> customQuestionBoxes = EduPrefStore.getInstance().getEditSubjectChosenBoxes(getApplicationContext(), categoryId);
        if (customQuestionBoxes == null || customQuestionBoxes.isEmpty()) {
            // 如果没有返回有效数据，那就把全部做题盒子作为待选择数据
            toSelectQuestionBoxes = questionBoxes;
        } else {
            alreadySelectedQuestionBoxes = new ArrayList<>();
            // Saved boxes whose id is no longer among the loaded boxes are dropped. The saved
            // object itself is kept, not the loaded one with the same id.
            for (QuestionBox questionBox : customQuestionBoxes) {
                boolean equal = false;
                for (QuestionBox item : questionBoxes) {
                    if (questionBox.getId().longValue() == item.getId().longValue()) {
                        equal = true;
                        break;
                    }
                }
                if (equal) {
                    alreadySelectedQuestionBoxes.add(questionBox);
                }
            }
            // Example: with loaded ids [1, 2, 3] and saved ids [2, 9], the already list is [2] and
            // the to-select list is [1, 3]. With only [9] saved, the already list is empty and all
            // three boxes are offered.
            if (alreadySelectedQuestionBoxes.size() > 0) {
                toSelectQuestionBoxes = new ArrayList<>();
                for (QuestionBox questionBox : questionBoxes) {
                    boolean contains = false;
                    for (QuestionBox item : alreadySelectedQuestionBoxes) {
                        if (questionBox.getId().longValue() == item.getId().longValue()) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains) {
                        toSelectQuestionBoxes.add(questionBox);
                    }
                }
            } else {
                toSelectQuestionBoxes = questionBoxes;
            }
        }
        parentRecyclerView.setVisibility(View.VISIBLE);
        adapter.setData(alreadySelectedQuestionBoxes, toSelectQuestionBoxes);
        adapter.notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_title_view:
                finish();
                break;
            case R.id.right_title_view:
                if (adapter != null) {
                    // At least one chosen box is needed to save. Otherwise only a toast is shown.
                    List<QuestionBox> selectIds = adapter.getAlreadyChooseList();
                    if (selectIds != null && selectIds.size() > 0) {
                        String before = EduPrefStore.getInstance().getSecondCategory(getApplicationContext());
                        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(getApplicationContext(), categoryId, selectIds);
                        EduPrefStore.getInstance().setSecondCategoryValue(getApplicationContext(), String.valueOf(categoryId));
                        EduPrefStore.getInstance().setCategoryName(getApplicationContext(), categoryName);

                        //当前选择的盒子id
                        String mCurrentQuestionBoxId = EduPrefStore.getInstance().getCurrentQuestionBoxId(getApplicationContext());
                        // A missing current box id becomes "0" so that Long.valueOf has a number
                        // to parse.
                        if (TextUtils.isEmpty(mCurrentQuestionBoxId)) {
                            mCurrentQuestionBoxId = "0";
                        }
                        boolean sameBox = false;
                        for (QuestionBox box : selectIds) {
                            if (box.getId().longValue() == Long.valueOf(mCurrentQuestionBoxId).longValue()) {
                                sameBox = true;
                            }
                        }

                        // When the current box is not among the chosen ones, the first chosen box
                        // and its category become current.
                        if (!sameBox) {
                            //如果点击保存之前选择的盒子中没有之前选择的盒子id，默认选择第一个
                            EduPrefStore.getInstance().setCurrentQuestionBoxId(getApplicationContext(), selectIds.get(0).getId() + "");
                            EduPrefStore.getInstance().setCurrentQuestionCategoryId(getApplicationContext(), selectIds.get(0).getCategory_id() + "");
                        }

                        // A changed category is first saved to the server. The same category goes
                        // straight to saveAndFinish.
                        if (!before.equals(String.valueOf(categoryId))) {
                            syncBoxesAndSave(selectIds);
                        } else {
                            saveAndFinish(selectIds);
                        }
                    } else {
                        ToastUtils.showShort(getApplicationContext(), "至少选择一个考试科目!");
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void syncBoxesAndSave(final List<QuestionBox> selectIds) {
        showLoading();
        // Sends categoryId to the server. saveAndFinish runs only when the server reports success.
        CommonDataLoader.getInstance().saveUserCategory(this, EditSubjectActivity.this, new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object data) {
                dismissLoading();
                saveAndFinish(selectIds);
                // The tag comes from the push_subscribe_examid_string resource formatted with
                // categoryId.
                HQPushClient.removeTag(EditSubjectActivity.this.getApplicationContext(),
                        getString(R.string.push_subscribe_examid_string, String.valueOf(categoryId)));
            }

            @Override
            public void onDataFail(DataFailType dataFailType) {
                // On failure the loading indicator is dismissed and the activity stays open. The
                // preferences written in onClick are already saved.
                dismissLoading();
                ToastUtils.showShort(getApplicationContext(), "保存考试科目失败");
            }
        }, String.valueOf(categoryId));
    }


    private void saveAndFinish(List<QuestionBox> selectIds) {
        // Runs the shared save steps first: store the category and box ids, start loading
        // material, broadcast a refresh and post the two EventBus messages. It then decides how to
        // leave.
        EduPrefStore.getInstance().setSecondCategory(getApplicationContext(), String.valueOf(categoryId));
        EduPrefStore.markSubjectEdited();
        saveBoxIds(selectIds);
        MyIntentService.startLoadMaterial(getApplicationContext());
        //刷新资料盒子
        EduPrefStore.sendLocalBroadcast(EditSubjectActivity.this, "TK_5.0_REFRESH_MATERIAL");

        CommonMessage msg = new CommonMessage(CommonMessage.Type.ON_SWITCH_CATEGORY);
        EventBus.getDefault().post(msg);
        EventBus.getDefault().post(new LogicMessage(LogicType.ON_CHANGE_SECOND_CATEGORY_ID));

        // Once the entrance assessment has been entered, this only sets RESULT_OK and closes,
        // opening the home course tab first when jumpToHome is set.
        if (EduPrefStore.getInstance().isEnteredEntranceAssessment()) {
            setResult(RESULT_OK);
            if (jumpToHome) {
                AppRouter.openHomeCourseTab(this, false);
                finish();
            } else {
                finish();
            }
        } else {
            // Marked before the request so that, if the presenter then calls onError, the second
            // call to saveAndFinish takes the branch above and closes instead of requesting again.
            EduPrefStore.getInstance().markEntranceAssessmentEntered();

            if (selectIds != null) {
                // Joins the chosen boxes' category ids with commas without removing duplicates,
                // for example 11, 12, 12 gives "11,12,12".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i< selectIds.size(); i++) {
                    sb.append(selectIds.get(i).getCategory_id());
                    if (i != (selectIds.size() - 1)) {
                        sb.append(",");
                    }
                }
                presenter.getEntranceAssessment(UserHelper.getAuthorization(), sb.toString());
            } else {
                // With no selection there is nothing to assess, so this closes the same way as the
                // branch above.
                setResult(RESULT_OK);
                if (jumpToHome) {
                    AppRouter.openHomeCourseTab(this, false);
                    finish();
                } else {
                    finish();
                }
            }
        }


    }

    private void saveBoxIds(List<QuestionBox> selectIds) {
        // Joins the chosen box ids with commas, for example ids 5 and 8 give "5,8".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < selectIds.size(); i++) {
            ids.append(selectIds.get(i).getId());
            if (i < selectIds.size() - 1) {
                ids.append(",");
            }
        }
        // 保存选取的id
        EduPrefStore.getInstance().setQuestionIds(getApplicationContext(), ids.toString());
    }

    @Override
    public void showEntranceAssessmentIds(@NotNull List<Long> questionBoxIds) {
        // The returned ids are not used here. The selection screen opens with the same request
        // code and jumpToHome, and this screen closes.
        EntranceAssessmentSelectActivity.start(this, REQUEST_CODE, jumpToHome);
        finish();
    }

    /**
     * 排除一些不需要使用的做题盒子。
     * @param originalQuestionBoxes 从服务器拿到的原始做题盒子列表
     * @return 排除后的做题盒子列表。
     */
    private List<QuestionBox> filterExcludedBoxes(List<QuestionBox> originalQuestionBoxes) {
        LogUtils.d(EditSubjectActivity.this, String.format("except pool:" + Arrays.toString(excludedBoxIds)
                + ", original size=%d", originalQuestionBoxes.size()));
        // Uses a ListIterator so that boxes can be removed from the list while walking through it.
        ListIterator<QuestionBox> answerIter = originalQuestionBoxes.listIterator();
        QuestionBox box;
        while (answerIter.hasNext()) {
            box = answerIter.next();
            for (int i = 0; i < excludedBoxIds.length; i++) {
                // A box is removed only when its second category is 7484 and its id is in
                // excludedBoxIds. The three ids differ, so each box matches at most once and
                // remove runs at most once per element. Example: box 9583 in category 7484 is
                // removed, while box 9583 in another category is kept.
                if (box.getSecond_category().intValue() == 7484 && excludedBoxIds[i] == box.getId().intValue()) {
                    answerIter.remove();
                }
            }
        }
        LogUtils.d(EditSubjectActivity.this, String.format(Locale.CHINESE, "after filter size="
                + "%d", originalQuestionBoxes.size()));
        // This is the same list that was passed in, now shortened in place.
        return originalQuestionBoxes;
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        // Falls back to the saved choice for categoryId. Because the entrance flag was already
        // marked, saveAndFinish now closes the screen.
        saveAndFinish(EduPrefStore.getInstance().getEditSubjectChosenBoxes(getApplicationContext(), categoryId));
    }
}
