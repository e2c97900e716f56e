/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, email, exam
 * intention and a set of dictionary-backed fields such as education, apply place, industry and
 * years. On creation it attaches a UserInfoPresenter, loads the option dictionaries and the
 * profile, and binds the profile into the rows. Each edit either runs a local picker (sex list,
 * date picker, wheel dialog) or opens another screen, then sends the new value through the
 * presenter. Results come back through onInfoUpdated, onActivityResult or EventBus, which patch
 * the cached userInfo. While the profile is incomplete, a segmented progress bar and a tip are
 * shown.
 */
package com.lorlanex.android.account.ui.userinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zaltenex.newclass.message.LogicMessage;
import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.UserInfoDicItemBean;
import com.lorlanex.android.account.entity.UserInfoDicListBean;
import com.lorlanex.android.account.entity.UserInfoResBean;
import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.presenter.UserInfoContract;
import com.lorlanex.android.account.presenter.UserInfoPresenter;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.changehead.ChooseUserHeaderActivity;
import com.lorlanex.android.account.ui.changenick.ChangeUserNickNameOrEmailActivity;
import com.lorlanex.android.account.ui.letter.ChooseOccupationActivity;
import com.lorlanex.android.account.ui.widget.SimpleSegment;
import com.lorlanex.android.account.ui.widget.SimpleSegmentedBarView;
import com.lorlanex.android.account.ui.widget.UserInfoItemLayout;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonBottomListDialog;
import com.lorlanex.android.platform.widgets.wheelview.WheelViewSelectDataDialog;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The router registers this page under "/userInfo" and runs LoginInterceptor before opening it.
 */
@RouterUri(interceptors = {LoginInterceptor.class}, path = {"/userInfo"})
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, UserInfoContract.View {
    // onActivityResult switches on these codes, so a launched screen's result is applied only when
    // it comes back under the matching value.
    public static final int REQUEST_CODE_NICKNAME = 1;
    public static final int REQUEST_CODE_AVATAR = 2;
    public static final int REQUEST_CODE_INDUSTRY = 3;
    public static final int REQUEST_CODE_PROFESSIONAL = 4;
    public static final int REQUEST_CODE_POSITION = 5;
    public static final int REQUEST_CODE_EMAIL = 6;
    // Rebuilt on every birthday click; the custom layout's buttons read this field to confirm or
    // dismiss the current picker.
    TimePickerView timePicker;
    // Created on the first sex click and reused after that, so its item listener is attached only
    // once.
    CommonBottomListDialog sexDialog;
    private SimpleSegmentedBarView segmentBar;
    private TextView tipsText;
    // Null until showDicList stores a response; selectUserInfo treats null as "fetch first, then
    // retry".
    private UserInfoDicListBean.UserAgentDicMapBean userAgentDicMap;
    // True only while the completion bar is visible. Edit handlers recompute completeness only
    // while it is true, so once it turns false no later edit shows the reward toast again.
    private boolean showingCompleteTips;
    // Last profile delivered by the presenter. Local edits patch its fields so that
    // getCompleteInfoCount reflects them without a reload.
    private UserInfoResBean userInfo;
    // Set on every selection attempt so that showDicList can replay the same selection once the
    // dictionary arrives.
    private UserInfoUpdateType pendingUpdateType;
    UserInfoItemLayout avatarItem;
    UserInfoItemLayout nicknameItem;
    UserInfoItemLayout sexItem;
    UserInfoItemLayout birthdayItem;
    UserInfoItemLayout emailItem;
    UserInfoItemLayout examIntentionItem;
    UserInfoItemLayout applyPlaceItem;
    UserInfoItemLayout educationItem;
    UserInfoItemLayout professionalItem;
    UserInfoItemLayout graduationYearItem;
    UserInfoItemLayout industryItem;
    UserInfoItemLayout employmentYearItem;
    UserInfoItemLayout positionItem;
    // Created and attached in onCreate and detached in onDestroy; callers null-check it before
    // use.
    UserInfoPresenter presenter;

    // Builds a year-month-day picker that starts on the birthday already shown, or on today if
    // there is none. Confirming sends the chosen date through updateUserInfo.
    private void showCustomTimePicker() {
        //时间选择器 ，自定义布局
        try {
            Calendar startDate = Calendar.getInstance();
            // Example: the row text "1990-05-07" splits into "1990", "05" and "07". After the
            // zeros are stripped this gives year 1990, Calendar.MONTH 4 (Calendar months start at
            // 0) and day 7. With fewer than three parts, the picker starts at today.
            if (!TextUtils.isEmpty(birthdayItem.getRightText())) {
                String[] arrs = birthdayItem.getRightText().split("-");
                if (arrs != null && arrs.length >= 3) {
                    String y = arrs[0];
                    String m = arrs[1];
                    String d = arrs[2];
                    //转换时要去掉前面的0
                    if (m.startsWith("0") && m.length() > 1) {
                        m = m.substring(1);
                    }
                    if (d.startsWith("0") && d.length() > 1) {
                        d = d.substring(1);
                    }
                    // A non-numeric part throws NumberFormatException, which jumps to the outer
                    // catch; it is logged and no picker is shown.
                    startDate.set(Calendar.YEAR, Integer.parseInt(y));
                    startDate.set(Calendar.MONTH, Integer.parseInt(m) - 1);
                    startDate.set(Calendar.DATE, Integer.parseInt(d));
                    Log.e("TAG", "UserInfoActivity showCustomTimePicker:" + y + " month=" + m + " day=" + d);
                }
            }

            // Today's date is passed as the upper bound of setRangDate.
            Calendar endDate = Calendar.getInstance();

            // 最早可选日期为 100 年前的 1 月 1 日
            Calendar minDate = Calendar.getInstance();
            // Month 0 is January, so if the current year is Y, the lower bound is January 1 of Y
            // minus 100.
            minDate.set(minDate.get(Calendar.YEAR) - 100, 0, 1);

            // The row text is set before the request is sent, so the row shows the new date even
            // before the server answers.
            timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String birthday = format.format(date);
                    birthdayItem.setRightText(birthday);
                    updateUserInfo(birthday, UserInfoUpdateType.ON_UPDATE_BIRTHDAY);
                    Log.e("TAG", "UserInfoActivity onTimeSelect:" + birthday);

                }
            })
                    .setDate(startDate)
                    .setRangDate(minDate, endDate)
                    .e(Color.parseColor("#24A0FF"))
                    .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                            TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View view) {
                                    timePicker.returnData();
                                    timePicker.dismiss();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View view) {
                                    timePicker.dismiss();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .a(false)
                    .build();
            timePicker.show();
        } catch (Exception e) {
            YLog.error("this", "showCustomTimePicker exception", e);
        }
    }

    // Four types open a wheel dialog filled from the dictionary. Industry, professional and
    // position open ChooseOccupationActivity with the type strings "5", "4" and "6" and the
    // matching list. Any other type does nothing.
    private void selectUserInfo(UserInfoUpdateType userInfoUpdateType) {
        // Stored before the null check so that the replay from showDicList knows which row was
        // tapped.
        pendingUpdateType = userInfoUpdateType;
        if (userAgentDicMap == null) {
            // Passing true makes showDicList call this method again on success, and makes
            // showDicError show a toast on failure.
            getUserAgentDicList(true);
            return;
        }
        UserInfoDicListBean.UserAgentDicMapBean userAgentDicMapBean = userAgentDicMap;
        if (userInfoUpdateType == UserInfoUpdateType.ON_UPDATE_APPLYPLACE) {
            showSelectDialog(UserInfoUpdateType.ON_UPDATE_APPLYPLACE, applyPlaceItem.getRightText());
        } else if (userInfoUpdateType == UserInfoUpdateType.ON_UPDATE_EDUCATION) {
            showSelectDialog(UserInfoUpdateType.ON_UPDATE_EDUCATION, educationItem.getRightText());
        } else if (userInfoUpdateType == UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR) {
            showSelectDialog(UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR, graduationYearItem.getRightText());
        } else if (userInfoUpdateType == UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR) {
            showSelectDialog(UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR, employmentYearItem.getRightText());
        } else {
            ArrayList arrayList = null;
            if (userInfoUpdateType == UserInfoUpdateType.ON_UPDATE_INDUSTRY) {
                ChooseOccupationActivity.start(this, "5", userAgentDicMapBean != null ? userAgentDicMapBean.getInDustryList() : null);
            } else if (userInfoUpdateType == UserInfoUpdateType.ON_UPDATE_PROFESSIONAL) {
                ChooseOccupationActivity.start(this, "4", userAgentDicMapBean != null ? userAgentDicMapBean.getProfessionalList() : null);
            } else if (userInfoUpdateType == UserInfoUpdateType.ON_UPDATE_POSITION) {
                if (userAgentDicMapBean != null) {
                    arrayList = userAgentDicMapBean.getPositionList();
                }
                ChooseOccupationActivity.start(this, "6", arrayList);
            }
        }
    }

    // Requests dictionary types 1 through 8 in one call; the single returned map serves every
    // wheel dialog and occupation chooser.
    private void getUserAgentDicList(boolean showProgress) {
        int[] dicTypes = {1, 2, 3, 4, 5, 6, 7, 8};
        UserInfoPresenter userInfoPresenter = presenter;
        if (userInfoPresenter != null) {
            userInfoPresenter.loadDicList(dicTypes, showProgress);
        }
    }

    // Shows the bar and tip while the completed count is below REQUIRED_COUNT, and hides them
    // otherwise. Only runs in the main app package and once a profile has been bound.
    private void updateCompleteTips(boolean showRewardToast) {
        if (!isMainApp()) {
            return;
        }
        if (userInfo == null) {
            return;
        }
        int completeInfoCount = userInfo.getCompleteInfoCount();
        // Example: if REQUIRED_COUNT is 6 and the count is 4, the bar stays visible and is redrawn
        // with four completed segments.
        if (completeInfoCount < UserInfoResBean.REQUIRED_COUNT) {
            showingCompleteTips = true;
            segmentBar.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
            setCompleteProgress(completeInfoCount);
            return;
        }
        showingCompleteTips = false;
        segmentBar.setVisibility(View.GONE);
        tipsText.setVisibility(View.GONE);
        // bindUserInfo passes false, so a profile that is already complete on load hides the bar
        // without a toast. Edit handlers pass true.
        if (showRewardToast) {
            ToastUtil.showMessage(this, "您已完善个人信息，可领取25积分");
        }
    }

    // Builds REQUIRED_COUNT segments, one per required field. The first completeCount segments get
    // a false flag and the rest get true. For example, with REQUIRED_COUNT 6 and completeCount 4,
    // the flags are false, false, false, false, true, true.
    private void setCompleteProgress(int completeCount) {
        Integer normalColor = Color.parseColor("#F96F6F");
        Integer selectedColor = Color.parseColor("#E5E5E5");
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < UserInfoResBean.REQUIRED_COUNT; index++) {
            if (index < completeCount) {
                arrayList.add(new SimpleSegment(normalColor.intValue(), selectedColor.intValue(), false));
            } else {
                arrayList.add(new SimpleSegment(normalColor.intValue(), selectedColor.intValue(), true));
            }
        }
        segmentBar.setSegments(arrayList);
    }

    // Reads the stored intent category id, parses it as an int and looks up its name. Any
    // exception, for example a non-numeric id, is printed and null is returned.
    private String getExamIntentionName() {
        try {
            return ServiceFactory.getCategoryService().getCategoryName(Integer.parseInt(ServiceFactory.getCategoryService().getIntentCategoryId(this)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Compares the running package name with a fixed id. Hosts with a different package skip the
    // completion tips entirely.
    private boolean isMainApp() {
        return "com.zaltenex.newclass".equals(getPackageName());
    }

    // The message from an HqException is shown as is; any other error gets a generic "update
    // failed" toast. The row keeps the text the caller already wrote.
    @Override
    public void showUpdateError(Throwable e) {
        if (e instanceof HqException) {
            ToastUtil.showMessage(this, ((HqException) e).getMessage());
        } else {
            ToastUtil.showError(this, "修改失败");
        }
    }

    // Shows the HqException message or a generic "failed to get user info, please retry" toast,
    // and logs the error in both cases.
    @Override
    public void showInfoError(Throwable e) {
        if (e instanceof HqException) {
            ToastUtil.showMessage(this, ((HqException) e).getMessage());
        } else {
            ToastUtil.showMessage(this, "获取用户信息失败，请重试");
        }
        YLog.error(this, "onGetUserInfoFailed", e);
    }

    // Acts only on RESULT_OK. selectName comes from the "extra_select_name" extra, or is empty
    // when no Intent comes back.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String selectName;
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                selectName = data.getStringExtra("extra_select_name");
            } else {
                selectName = "";
            }
            Log.e("TAG", "UserInfoActivity onActivityResult selectName:" + selectName);
            switch (requestCode) {
                // The nickname screen saves the name itself, so the new value is read back from
                // UserStore instead of from the Intent.
                case REQUEST_CODE_NICKNAME:
                    if (nicknameItem != null) {
                        nicknameItem.setRightText(UserStore.getInstance().getUser().getNickName());
                    }
                    if (userInfo != null) {
                        userInfo.nickName = UserStore.getInstance().getUser().getNickName();
                    }
                    // Recounts completeness only while the tips are showing; this may show the
                    // reward toast once the count reaches REQUIRED_COUNT.
                    if (showingCompleteTips) {
                        updateCompleteTips(true);
                        return;
                    }
                    return;
                case REQUEST_CODE_AVATAR:
                    if (avatarItem != null) {
                        avatarItem.loadAvatar();
                    }
                    if (userInfo != null) {
                        userInfo.faceUrl = UserStore.getInstance().getUser().getFace();
                    }
                    if (showingCompleteTips) {
                        updateCompleteTips(true);
                        return;
                    }
                    return;
                // These three cases send the returned name to the server. Completeness is
                // recounted later in onInfoUpdated, after the update succeeds.
                case REQUEST_CODE_INDUSTRY:
                    if (industryItem != null) {
                        industryItem.setRightText(selectName);
                    }
                    updateUserInfo(selectName, UserInfoUpdateType.ON_UPDATE_INDUSTRY);
                    return;
                case REQUEST_CODE_PROFESSIONAL:
                    if (professionalItem != null) {
                        professionalItem.setRightText(selectName);
                    }
                    updateUserInfo(selectName, UserInfoUpdateType.ON_UPDATE_PROFESSIONAL);
                    return;
                case REQUEST_CODE_POSITION:
                    if (positionItem != null) {
                        positionItem.setRightText(selectName);
                    }
                    updateUserInfo(selectName, UserInfoUpdateType.ON_UPDATE_POSITION);
                    return;
                // Like the nickname case, the email is read back from UserStore, where the email
                // screen is expected to have stored it.
                case REQUEST_CODE_EMAIL:
                    if (emailItem != null) {
                        emailItem.setRightText(UserStore.getInstance().getUser().getEmail());
                    }
                    if (userInfo != null) {
                        userInfo.email = UserStore.getInstance().getUser().getEmail();
                    }
                    if (showingCompleteTips) {
                        updateCompleteTips(true);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    // Presenter callback for a loaded profile; all binding happens in bindUserInfo.
    @Override // com.lorlanex.android.account.presenter.UserInfoContract.View
    public void showUserInfo(UserInfoResBean userInfoResBean) {
        bindUserInfo(userInfoResBean);
    }

    // Routes each row click by view id. Sex and birthday use local pickers. Nickname and email
    // share one screen, chosen by its boolean flag. Exam intention is refreshed through onEvent,
    // not onActivityResult. The other rows go through selectUserInfo.
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_avatar) {
            StatAgent.onEvent(getApplicationContext(), "My_UserInfo_clickPersonalPhoto");
            ChooseUserHeaderActivity.start(this);
        } else if (id == R.id.layout_nickname) {
            StatAgent.onEvent(getApplicationContext(), "My_UserInfo_clickNickname");
            ChangeUserNickNameOrEmailActivity.launch(this, true);
        } else if (id == R.id.layout_sex) {
            showSexDialog();
        } else if (id == R.id.layout_birthday) {
            showCustomTimePicker();
        } else if (id == R.id.layout_email) {
            ChangeUserNickNameOrEmailActivity.launch(this, false);
        } else if (id == R.id.layout_exam_intention) {
            AppRouter.toExamIntention(this);
        } else if (id == R.id.layout_applyplace) {
            selectUserInfo(UserInfoUpdateType.ON_UPDATE_APPLYPLACE);
        } else if (id == R.id.layout_education) {
            selectUserInfo(UserInfoUpdateType.ON_UPDATE_EDUCATION);
        } else if (id == R.id.layout_graduation_year) {
            selectUserInfo(UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR);
        } else if (id == R.id.layout_industry) {
            selectUserInfo(UserInfoUpdateType.ON_UPDATE_INDUSTRY);
        } else if (id == R.id.layout_prefessional) {
            selectUserInfo(UserInfoUpdateType.ON_UPDATE_PROFESSIONAL);
        } else if (id == R.id.layout_employment_year) {
            selectUserInfo(UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR);
        } else if (id == R.id.layout_position) {
            selectUserInfo(UserInfoUpdateType.ON_UPDATE_POSITION);
        }
        // Reports the click to the tracking helper for every view, including ids that matched no
        // row.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Binds the rows, then attaches the presenter before starting any load so that the callbacks
    // have a view to reach.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_user_info);
        segmentBar = (SimpleSegmentedBarView) findViewById(R.id.simple_bar_view);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        avatarItem = (UserInfoItemLayout) findViewById(R.id.layout_avatar);
        nicknameItem = (UserInfoItemLayout) findViewById(R.id.layout_nickname);
        sexItem = (UserInfoItemLayout) findViewById(R.id.layout_sex);
        birthdayItem = (UserInfoItemLayout) findViewById(R.id.layout_birthday);
        emailItem = (UserInfoItemLayout) findViewById(R.id.layout_email);
        examIntentionItem = (UserInfoItemLayout) findViewById(R.id.layout_exam_intention);
        applyPlaceItem = (UserInfoItemLayout) findViewById(R.id.layout_applyplace);
        educationItem = (UserInfoItemLayout) findViewById(R.id.layout_education);
        professionalItem = (UserInfoItemLayout) findViewById(R.id.layout_prefessional);
        graduationYearItem = (UserInfoItemLayout) findViewById(R.id.layout_graduation_year);
        industryItem = (UserInfoItemLayout) findViewById(R.id.layout_industry);
        employmentYearItem = (UserInfoItemLayout) findViewById(R.id.layout_employment_year);
        positionItem = (UserInfoItemLayout) findViewById(R.id.layout_position);
        avatarItem.setOnClickListener(this);
        nicknameItem.setOnClickListener(this);
        sexItem.setOnClickListener(this);
        birthdayItem.setOnClickListener(this);
        emailItem.setOnClickListener(this);
        examIntentionItem.setOnClickListener(this);
        applyPlaceItem.setOnClickListener(this);
        educationItem.setOnClickListener(this);
        professionalItem.setOnClickListener(this);
        graduationYearItem.setOnClickListener(this);
        industryItem.setOnClickListener(this);
        employmentYearItem.setOnClickListener(this);
        positionItem.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_tips)).setText(Html.fromHtml(getString(R.string.user_info_tips, "+25积分")));
        // Registered here and unregistered in onDestroy; onEvent receives LogicMessage posts in
        // between.
        EventBus.getDefault().register(this);
        UserInfoPresenter userInfoPresenter = new UserInfoPresenter();
        presenter = userInfoPresenter;
        userInfoPresenter.onAttach(this);
        // The background dictionary load passes false, so a failure shows no toast and success
        // never opens a dialog.
        getUserAgentDicList(false);
        // The avatar and nickname from UserStore are shown right away; bindUserInfo overwrites
        // them when the profile arrives.
        presenter.loadUserInfo(UserStore.getInstance().getUser().getPassport(), UserStore.getInstance().getUser().getId(), 0);
        avatarItem.loadAvatar();
        nicknameItem.setRightText(UserStore.getInstance().getUser().getNickName());
        isMainApp();
    }

    // Detaches the presenter so that late callbacks no longer reach this activity, then
    // unregisters from EventBus.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseMvpPresenter basePresenter = presenter;
        if (basePresenter != null) {
            basePresenter.onDetach();
        }
        EventBus.getDefault().unregister(this);
    }

    // Called by EventBus for LogicMessage posts. Only ON_CHANGE_SECOND_CATEGORY_ID is handled: it
    // reloads the exam intention name into the row and the cached profile, then recounts
    // completeness if the tips are showing.
    public void onEvent(LogicMessage message) {
        switch (message.type) {
            case ON_CHANGE_SECOND_CATEGORY_ID:
                examIntentionItem.setRightText(getExamIntentionName());
                if (userInfo != null) {
                    userInfo.examIntentionString = getExamIntentionName();
                    if (showingCompleteTips) {
                        updateCompleteTips(true);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    // The list holds the two choices, 男 (male) and 女 (female). Picking the value the row already
    // shows only closes the dialog. A new value sends "1" for 男 and "2" for any other choice, and
    // the dialog always closes afterwards.
    protected void showSexDialog() {
        if (sexDialog == null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new ListItemBean("男"));
            arrayList.add(new ListItemBean("女"));
            sexDialog = new CommonBottomListDialog<>(this);
            sexDialog.setData(arrayList);
            sexDialog.setOnItemClickListener(new CommonBottomListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(ListItemBean listItemBean, int position) {
                    if (!listItemBean.getName().equals(UserInfoActivity.this.sexItem.getRightText())) {
                        sexItem.setRightText(listItemBean.getName());
                        if (listItemBean.getName().equals("男")) {
                            updateUserInfo(String.valueOf(1), UserInfoUpdateType.ON_UPDATE_SEX);
                        } else {
                            updateUserInfo(String.valueOf(2), UserInfoUpdateType.ON_UPDATE_SEX);
                        }
                    }
                    sexDialog.dismiss();
                }
            });
        }
        sexDialog.showDialog();
    }

    // Opens this page through AppRouter, so the route's LoginInterceptor applies.
    public static void start(Context context) {
        AppRouter.startUserInfoActivity(context);
    }

    // Does nothing when the dictionary list for the type is null or empty. Otherwise it opens a
    // non-cyclic wheel preset to the current value, or to a per-type default when the row is
    // empty.
    private void showSelectDialog(final UserInfoUpdateType userInfoUpdateType, String currentValue) {
        final ArrayList<UserInfoDicItemBean> dicList = getDicList(userInfoUpdateType);
        if (dicList != null && dicList.size() != 0) {
            WheelViewSelectDataDialog dialog = new WheelViewSelectDataDialog(this, dicList);
            dialog.setCyclic(false);
            if (!TextUtils.isEmpty(currentValue)) {
                UserInfoDicItemBean bean = new UserInfoDicItemBean();
                bean.setDicName(currentValue);
                // indexOf matches only if UserInfoDicItemBean.equals accepts a bean that has just
                // this name set; -1 leaves the wheel at its own default.
                int indexOf = dicList.indexOf(bean);
                Log.e("TAG", "UserInfoActivity showSelectDialog:" + indexOf + " currentVaule=" + currentValue);
                if (indexOf != -1) {
                    dialog.setCurrentItem(indexOf);
                }
            } else {
                // The empty-row defaults are 本科 (bachelor's degree) for education, 北京市 (Beijing)
                // for apply place, and the current year followed by 年 for both year types. Any
                // other type stays at index 0.
                int defaultIndex = 0;
                if (UserInfoUpdateType.ON_UPDATE_EDUCATION == userInfoUpdateType) {
                    UserInfoDicItemBean bean2 = new UserInfoDicItemBean();
                    bean2.setDicName("本科");
                    defaultIndex = dicList.indexOf(bean2);

                } else if (UserInfoUpdateType.ON_UPDATE_APPLYPLACE == userInfoUpdateType) {
                    UserInfoDicItemBean bean3 = new UserInfoDicItemBean();
                    bean3.setDicName("北京市");
                    defaultIndex = dicList.indexOf(bean3);

                } else if (UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR == userInfoUpdateType || UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR == userInfoUpdateType) {
                    int year = Calendar.getInstance().get(Calendar.YEAR);
                    UserInfoDicItemBean bean4 = new UserInfoDicItemBean();
                    bean4.setDicName(year + "年");
                    defaultIndex = dicList.indexOf(bean4);
                }
                if (defaultIndex != -1) {
                    dialog.setCurrentItem(defaultIndex);
                }
            }
            // Writes the picked name into the matching row, then sends it; education returns
            // early, with the same effect as the else-if chain.
            dialog.setOnSelectDataListener(new WheelViewSelectDataDialog.OnSelecteDataListener() {
                @Override
                public void onSelectData(int position) {
                    String dicName = dicList.get(position).getDicName();
                    if (UserInfoUpdateType.ON_UPDATE_EDUCATION == userInfoUpdateType) {
                        educationItem.setRightText(dicName);
                        updateUserInfo(dicName, UserInfoUpdateType.ON_UPDATE_EDUCATION);
                        return;
                    }
                    if (UserInfoUpdateType.ON_UPDATE_APPLYPLACE == userInfoUpdateType) {
                        applyPlaceItem.setRightText(dicName);
                        updateUserInfo(dicName, UserInfoUpdateType.ON_UPDATE_APPLYPLACE);
                    } else if (UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR == userInfoUpdateType) {
                        graduationYearItem.setRightText(dicName);
                        updateUserInfo(dicName, UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR);
                    } else if (UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR == userInfoUpdateType) {
                        employmentYearItem.setRightText(dicName);
                        updateUserInfo(dicName, UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR);
                    }
                }
            });
            dialog.show();
        }
    }

    // Maps the four wheel types to their dictionary lists. It returns null for any other type, or
    // when no dictionary has loaded, and showSelectDialog then shows nothing.
    private ArrayList<UserInfoDicItemBean> getDicList(UserInfoUpdateType userInfoUpdateType) {
        UserInfoDicListBean.UserAgentDicMapBean userAgentDicMapBean = userAgentDicMap;
        if (userAgentDicMapBean == null) {
            return null;
        }
        if (UserInfoUpdateType.ON_UPDATE_EDUCATION == userInfoUpdateType) {
            return userAgentDicMapBean.getEduList();
        }
        if (UserInfoUpdateType.ON_UPDATE_APPLYPLACE == userInfoUpdateType) {
            return userAgentDicMapBean.getApplayPlaceList();
        }
        if (UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR == userInfoUpdateType) {
            return userAgentDicMapBean.getGraduateYearList();
        }
        if (UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR == userInfoUpdateType) {
            return userAgentDicMapBean.getEmploymentYearList();
        }
        return null;
    }

    // Ignores null. Otherwise it caches the profile, fills the exam intention from the local
    // category service rather than the response, refreshes the tips without a toast and writes
    // every row.
    private void bindUserInfo(UserInfoResBean userInfoResBean) {
        if (userInfoResBean == null) {
            return;
        }
        userInfo = userInfoResBean;
        userInfoResBean.examIntentionString = getExamIntentionName();
        updateCompleteTips(false);
        nicknameItem.setRightText(userInfoResBean.nickName);
        sexItem.setRightText(userInfoResBean.getSexName());
        nicknameItem.setRightText(userInfoResBean.nickName);
        birthdayItem.setRightText(userInfoResBean.getBirthday());
        // Copies the server email into UserStore so the email screen and the REQUEST_CODE_EMAIL
        // handler read the same value.
        UserStore.getInstance().getUser().setEmail(userInfoResBean.email);
        emailItem.setRightText(userInfoResBean.email);
        applyPlaceItem.setRightText(userInfoResBean.applyPlace);
        educationItem.setRightText(userInfoResBean.education);
        professionalItem.setRightText(userInfoResBean.professional);
        graduationYearItem.setRightText(userInfoResBean.graduationTime);
        industryItem.setRightText(userInfoResBean.industry);
        positionItem.setRightText(userInfoResBean.position);
        examIntentionItem.setRightText(userInfoResBean.examIntentionString);
        employmentYearItem.setRightText(userInfoResBean.yearOfEmployment);
    }

    // Sends the user id, passport, new value and type. The presenter answers through onInfoUpdated
    // or showUpdateError.
    private void updateUserInfo(String newInfo, UserInfoUpdateType userInfoUpdateType) {
        UserInfoPresenter userInfoPresenter = presenter;
        if (userInfoPresenter != null) {
            userInfoPresenter.updateUserInfo(UserStore.getInstance().getUser().getId(), UserStore.getInstance().getUser().getPassport(), newInfo, userInfoUpdateType);
        }
    }

    // Always stores the new map. It replays pendingUpdateType only for loads the user started
    // (showProgress true), so the silent load from onCreate never opens a dialog.
    @Override // com.lorlanex.android.account.presenter.UserInfoContract.View
    public void showDicList(UserInfoDicListBean userInfoDicListBean, boolean showProgress) {
        if (userInfoDicListBean == null) {
            return;
        }
        UserInfoDicListBean.UserAgentDicMapBean dicMap = userInfoDicListBean.getUserAgentDicMap();
        userAgentDicMap = dicMap;
        if (showProgress) {
            UserInfoUpdateType userInfoUpdateType = pendingUpdateType;
            if (userInfoUpdateType != null && dicMap != null) {
                selectUserInfo(userInfoUpdateType);
            }
        }
    }

    // Toasts only for user-started loads, but logs every failure.
    @Override // com.lorlanex.android.account.presenter.UserInfoContract.View
    public void showDicError(Throwable e, boolean showProgress) {
        if (showProgress) {
            if (e instanceof HqException) {
                ToastUtil.showMessage(this, ((HqException) e).getMessage());
            } else {
                ToastUtil.showMessage(this, "获取数据失败，请重试");
            }
        }
        YLog.error(this, "onGetUserAgentDicListFailed", e);
    }

    // Confirms with a "changed successfully" toast and patches the cached field for the type. Sex
    // is stored back as the int parsed from "1" or "2". Nickname, avatar, email and exam intention
    // are not sent through here.
    @Override // com.lorlanex.android.account.presenter.UserInfoContract.View
    public void onInfoUpdated(UserResponseRes.UserResponseData userResponseData, String newInfo, UserInfoUpdateType userInfoUpdateType) {
        ToastUtil.showSuccess(this, "修改成功");
        if (userInfo != null) {
            if (UserInfoUpdateType.ON_UPDATE_SEX == userInfoUpdateType) {
                userInfo.sex = Integer.parseInt(newInfo);
            } else if (UserInfoUpdateType.ON_UPDATE_BIRTHDAY == userInfoUpdateType) {
                userInfo.setBirthday(newInfo);
            } else if (UserInfoUpdateType.ON_UPDATE_APPLYPLACE == userInfoUpdateType) {
                userInfo.applyPlace = newInfo;
            } else if (UserInfoUpdateType.ON_UPDATE_EDUCATION == userInfoUpdateType) {
                userInfo.education = newInfo;
            } else if (UserInfoUpdateType.ON_UPDATE_INDUSTRY == userInfoUpdateType) {
                userInfo.industry = newInfo;
            } else if (UserInfoUpdateType.ON_UPDATE_PROFESSIONAL == userInfoUpdateType) {
                userInfo.professional = newInfo;
            } else if (UserInfoUpdateType.ON_UPDATE_POSITION == userInfoUpdateType) {
                userInfo.position = newInfo;
            } else if (UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR == userInfoUpdateType) {
                userInfo.graduationTime = newInfo;
            } else if (UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR == userInfoUpdateType) {
                userInfo.yearOfEmployment = newInfo;
            }
        }
        // A successful edit while the tips are showing recounts completeness, and may show the
        // reward toast.
        if (showingCompleteTips) {
            updateCompleteTips(true);
        }
    }
}
