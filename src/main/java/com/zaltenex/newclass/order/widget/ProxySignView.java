/*
 * Shows a form for enrolling someone else in an exam. The user picks a province and city in
 * OrderSelectCityDialog and an exam time in SelectListDialog, types a name, phone and email, ticks
 * an agreement, and the values go to OnSaveProxySignMessageListener.onSubmit. The selection fields
 * (province, city, exam date, their ids and price) are shared state. The city dialog, the time
 * dialog, bindCartInfo and submitProxySignMessage all write or read them, and each price change
 * goes to OnPriceChangeListener. setApplyData must run before the area picker can open. Calling
 * bindCartInfo before setApplyData lets buildCityData restore the earlier province and city
 * positions. The save button's selected flag marks the locked, saved state.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrono.data.server.entity.CartGroupInfo;
import com.velrono.data.server.order.entity.ApplyDataBean;
import com.velrono.data.server.order.entity.ParamContainerBean;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.SelectListDialog;
import com.lorlanex.android.service.AppRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 证书代报名
 */
public class ProxySignView extends ConstraintLayout {

    /**
     * 代报名
     */
    TextView enrollLabel;
    /**
     * 报名地区
     */
    TextView enrollAreaLabel;
    RelativeLayout enrollAreaLayout;
    /**
     * 报名时间
     */
    TextView enrollTimeLabel;
    RelativeLayout enrollTimeLayout;
    /**
     * 报名姓名
     */
    TextView enrollNameLabel;
    EditText nameEdit;
    ImageView deleteNameIcon;
    /**
     * 手机号
     */
    TextView enrollPhoneLabel;
    EditText phoneEdit;
    ImageView deletePhoneIcon;
    /**
     * 邮箱
     */
    TextView enrollEmailLabel;
    EditText emailEdit;
    ImageView deleteEmailIcon;
    ImageView agreementIcon;
    TextView agreementText;
    TextView areaText;
    TextView timeText;
    TextView enrollTipsText;

    /**
     * 保存报名信息/编辑
     */
    TextView saveOrEditText;
    /**
     * 商品名称
     */
    TextView goodsNameText;

    ////////////////////////////////代报名流程相关///////////////////////////////////////

    private int goodsId;     //商品ID
    private int categoryId;  //产品ID
    private int courseId;    //课程ID
    private String examDate; //考试时间
    private int examDateId;  //考试时间ID
    private String province; //选中的省份名称
    private int provinceId;  //选中的省份ID
    private String city;     //选中的城市名称
    private int cityId;      //选中的城市Id
    private String price;    //价格

    private List<ApplyDataBean> applyData;

    /**
     * 所有报名地区数组实体（只有省）
     */
    private ArrayList<ApplyDataBean> provinceList;

    /**
     * 选中城市下的考试时间列表
     */
    private List<ApplyDataBean> selectedCityList;

    /**
     * key 为省的ID，value 为对应省下边的城市数组实体
     */
    private LinkedHashMap<Integer, List<ApplyDataBean>> childrenMap;
    /**
     * 省市选择弹窗
     */
    private OrderSelectCityDialog cityDialog;
    /**
     * Positions of the restored province and city found by buildCityData; they are handed to the
     * city dialog only when it is first built.
     */
    private int provinceIndex;
    private int cityIndex;

    private Context context;

    OnSaveProxySignMessageListener saveMessageListener;
    OnPriceChangeListener priceChangeListener;
    private String unusedText;


    public ProxySignView(Context context) {
        this(context, null);
    }

    public ProxySignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProxySignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below resolve them.
        LayoutInflater.from(context).inflate(R.layout.order_widget_proxy_sign_view, this);
        enrollLabel = findViewById(R.id.tv_enroll_label);
        enrollAreaLabel = findViewById(R.id.tv_enroll_area_label);
        enrollAreaLayout = findViewById(R.id.rl_enroll_area);
        enrollAreaLayout.setOnClickListener(this::onClick);
        enrollTimeLabel = findViewById(R.id.tv_enroll_time_label);
        enrollTimeLayout = findViewById(R.id.rl_enroll_time);
        enrollTimeLayout.setOnClickListener(this::onClick);
        enrollNameLabel = findViewById(R.id.tv_enroll_name_label);
        nameEdit = findViewById(R.id.et_name);
        deleteNameIcon = findViewById(R.id.iv_delete_name);
        deleteNameIcon.setOnClickListener(this::onClick);
        enrollPhoneLabel = findViewById(R.id.tv_enroll_phone_label);
        phoneEdit = findViewById(R.id.et_phone);
        deletePhoneIcon = findViewById(R.id.iv_delete_phone);
        deletePhoneIcon.setOnClickListener(this::onClick);
        enrollEmailLabel = findViewById(R.id.tv_enroll_email_label);
        emailEdit = findViewById(R.id.et_email);
        deleteEmailIcon = findViewById(R.id.iv_delete_email);
        deleteEmailIcon.setOnClickListener(this::onClick);
        agreementIcon = findViewById(R.id.iv_agreement);
        agreementText = findViewById(R.id.tv_agreement);
        areaText = findViewById(R.id.tv_area);
        timeText = findViewById(R.id.tv_time);
        enrollTipsText = findViewById(R.id.tv_enroll_tips);
        saveOrEditText = findViewById(R.id.tv_save_or_edit);
        saveOrEditText.setOnClickListener(this::onClick);
        goodsNameText = findViewById(R.id.tv_proxy_sign_goods_name);
        // Tapping anywhere in the agreement frame toggles the icon's selected flag, which
        // submitProxySignMessage reads as the agreement being accepted.
        findViewById(R.id.fl_agreement).setOnClickListener(this::onClick);

        initListeners();
    }

    /**
     * Adds the three input watchers that show or hide the clear icons and cap the name length,
     * then builds the agreement text with a clickable, coloured link.
     */
    private void initListeners() {
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        String entry = s.toString();
                        // Length is measured in GB2312 bytes, where a Chinese character takes 2
                        // bytes and an ASCII character 1. The cap of 20 is therefore 10 Chinese
                        // characters or 20 letters; for example "张三abc" is 2*2+3 = 7 bytes.
                        if (entry.getBytes("gb2312").length > 20) {
                            ToastUtil.showMessage(getContext(), "最大字符数超过20,一个汉字有两个字符哦~");
                            // Dropping the last character calls setText, which fires this watcher
                            // again, so a long paste is trimmed one character per pass until it
                            // fits, with a toast on each pass.
                            nameEdit.setText(entry.substring(0, entry.length() - 1));
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space, so the input field does not
                // shift as text appears or clears.
                if (TextUtils.isEmpty(s)) {
                    deleteNameIcon.setVisibility(INVISIBLE);
                } else {
                    deleteNameIcon.setVisibility(VISIBLE);
                }
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    deletePhoneIcon.setVisibility(INVISIBLE);
                } else {
                    deletePhoneIcon.setVisibility(VISIBLE);
                }
            }
        });

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    deleteEmailIcon.setVisibility(INVISIBLE);
                } else {
                    deleteEmailIcon.setVisibility(VISIBLE);
                }
            }
        });

        String tips = getResources().getString(R.string.order_proxy_sign_tips);
        String target = "《代报名协议》";
        // The target holds no regex metacharacters, so the pattern matches the bracketed title
        // literally.
        Pattern p = Pattern.compile(target);
        Matcher m = p.matcher(tips);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tips);
        // updateDrawState is overridden without calling super, so the span sets no link colour and
        // no underline. The colour comes from the ForegroundColorSpan below instead.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                AppRouter.openBrowse(widget.getContext(), getResources().getString(R.string.order_proxy_sign_protocol_url));
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan textColor = new ForegroundColorSpan(context.getResources().getColor(R.color.order_theme_primary_color));
        while (m.find()) {
            spannableStringBuilder.setSpan(clickableSpan, m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(textColor, m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannableStringBuilder);
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_enroll_area) {
            try {
                // Any exception while building or showing the city dialog is caught and printed,
                // so a tap cannot crash the screen.
                showCitySelectDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.rl_enroll_time) {
            // selectedCityList is only set by a city choice in the dialog or by the restore in
            // buildCityData, so the time picker stays closed until one of those has run.
            if (selectedCityList == null) {
                ToastUtil.showMessage(getContext(), "请先选择报名地区");
            } else {
                showTimeSelectDialog(selectedCityList);
            }
        } else if (id == R.id.iv_delete_name) {
            nameEdit.setText("");
        } else if (id == R.id.iv_delete_phone) {
            phoneEdit.setText("");
        } else if (id == R.id.iv_delete_email) {
            emailEdit.setText("");
        } else if (id == R.id.fl_agreement) {
            agreementIcon.setSelected(!agreementIcon.isSelected());
        } else if (id == R.id.tv_save_or_edit) {
            onSaveOrEdit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A selected button means the form is locked, and tapping it unlocks. Otherwise the tap
     * submits; submitting does not lock by itself, since locking comes from
     * setAddApplyToCartSuccessFul(true).
     */
    private void onSaveOrEdit() {
        if (saveOrEditText.isSelected()) {
            setLayoutEditable(true);
        } else {
            submitProxySignMessage();
        }
    }

    /**
     * Double.parseDouble throws on a null, empty or non-numeric price, for example "" after a city
     * with no exam times. The catch then skips the listener instead of reporting a price.
     */
    private void notifyPriceChanged() {
        if (priceChangeListener != null) {
            try {
                this.priceChangeListener.onPriceChanged(goodsId, categoryId, Double.parseDouble(price));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 调出城市选择dialog
     */
    private void showCitySelectDialog() {
        // provinceList stays null until setApplyData gets a non-empty list. In that case
        // onMissingIds is called only if both goodsId and categoryId are non-zero, that is after
        // setCourseIds.
        if (provinceList == null) {
            ToastUtil.showMessage(getContext(), "获取报名信息失败,请重试");
            if (this.saveMessageListener != null && this.goodsId != 0 && this.categoryId != 0) {
                this.saveMessageListener.onMissingIds(goodsId, categoryId);
            }
            return;
        }
        // The dialog is built once with the province and city data present at that moment and
        // reused on later taps.
        if (cityDialog == null) {
            cityDialog = new OrderSelectCityDialog(getContext(), provinceList, childrenMap);
            cityDialog.setLastSelected(provinceIndex, cityIndex);
            cityDialog.setOnCitySelecteListener(new OrderSelectCityDialog.OnCitySelecteListener() {
                @Override
                public void onCitySelected(String selectProvince, int selectProvinceId, String selectCity, int selectCityId, List<ApplyDataBean> currentCityData) {
                    // Choosing a city preselects that city's first exam time, with its id, price
                    // and remark. If the city has no times, the time and price become "" and the
                    // id 0, which later blocks submit and skips the price notification.
                    selectedCityList = currentCityData;
                    String selectTime = "";
                    int selectTimeId = 0;
                    String selectPrice = "";
                    if (currentCityData != null && currentCityData.size() > 0) {
                        if (currentCityData.get(0) != null) {
                            ApplyDataBean selectBean = currentCityData.get(0);
                            selectTime = selectBean.getName();
                            selectTimeId = selectBean.getId();
                            selectPrice = selectBean.getPrice();
                            enrollTipsText.setText(selectBean.getRemark());
                        }
                    }
                    setSelectedValues(selectProvince, selectProvinceId, selectCity, selectCityId, selectTime, selectTimeId, selectPrice);
                    showSelectedRegion(selectProvince, selectCity, selectTime);
                }
            });
        }
        // Runs before every show, whereas setLastSelected above runs only when the dialog is first
        // built.
        cityDialog.resumeLastSelected();
        cityDialog.show();
    }

    /**
     * 设置报名省地区、时间、姓名、手机号、邮箱 输入框是否可编辑
     *
     * @param isEdit 是否可编辑
     */
    private void setLayoutEditable(boolean isEdit) {
        if (isEdit) {
            saveOrEditText.setText("保存报名信息");
            saveOrEditText.setSelected(false);
            enrollAreaLayout.setEnabled(true);
            enrollTimeLayout.setEnabled(true);
            nameEdit.setFocusable(true);
            emailEdit.setFocusable(true);
            phoneEdit.setFocusable(true);
            nameEdit.setFocusableInTouchMode(true);
            emailEdit.setFocusableInTouchMode(true);
            phoneEdit.setFocusableInTouchMode(true);
            deleteEmailIcon.setVisibility(VISIBLE);
            deleteNameIcon.setVisibility(VISIBLE);
            deletePhoneIcon.setVisibility(VISIBLE);
            if (priceChangeListener != null) {
                priceChangeListener.onEditModeChanged(false);
            }
        } else {
            saveOrEditText.setSelected(true);
            saveOrEditText.setText("编辑");
            enrollAreaLayout.setEnabled(false);
            enrollTimeLayout.setEnabled(false);
            nameEdit.setFocusable(false);
            emailEdit.setFocusable(false);
            phoneEdit.setFocusable(false);
            nameEdit.setFocusableInTouchMode(false);
            emailEdit.setFocusableInTouchMode(false);
            phoneEdit.setFocusableInTouchMode(false);
            deleteEmailIcon.setVisibility(GONE);
            deleteNameIcon.setVisibility(GONE);
            deletePhoneIcon.setVisibility(GONE);
            if (priceChangeListener != null) {
                priceChangeListener.onEditModeChanged(true);
            }
        }
    }

    public boolean isLocked() {
        return saveOrEditText != null && saveOrEditText.isSelected();
    }

    public void submitProxySignMessage() {
        String name = nameEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String email = emailEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showMessage(getContext(), "姓名不能为空！");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showMessage(getContext(), "手机号不能为空！");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showMessage(getContext(), "邮箱不能为空！");
            return;
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtil.showMessage(getContext(), "请填入正确的11位手机号码");
            return;
        }
        // Checks run in order: the three fields must be non-empty, then the phone format, then the
        // email format, then the agreement check, and last the area and exam date. Only the first
        // failure is reported.
        String regEx = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        if (!java.util.regex.Pattern.matches(regEx, email)) {
            ToastUtil.showMessage(getContext(), "邮箱格式不正确，检查后重新输入");
            return;
        }
        // An unticked agreement gets the same generic message as a missing area or time.
        if (!agreementIcon.isSelected()) {
            ToastUtil.showMessage(getContext(), "请输入完整信息!");
            return;
        }
        // Only the province and exam date are required here, so an empty city name still passes.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(examDate)) {
            ToastUtil.showMessage(getContext(), "请输入完整信息!");
            return;
        }
        if (saveMessageListener != null) {
            // The progress-dialog flag is always false and the package view listener always null
            // from this view.
            this.saveMessageListener.onSubmit(categoryId, courseId, goodsId, name, phone, email, price, province, provinceId, city, cityId, examDate, examDateId, false, null);
        }
    }

    /**
     * 设置代报名是否成功加入购物车
     *
     * @param success
     */
    public void setAddApplyToCartSuccessFul(boolean success) {
        // A successful add locks the form; a failure unlocks it so the user can correct and
        // resubmit.
        if (success) {
            setLayoutEditable(false);
        } else {
            setLayoutEditable(true);
        }
    }


    /**
     * 绑定代报名基本信息
     */
    public void setApplyData(List<ApplyDataBean> applyData) {
        // A null or empty list is ignored and earlier data is kept. If no list has ever arrived,
        // tapping the area row shows the failure toast.
        if (applyData == null || applyData.size() == 0) {
            return;
        }
        this.applyData = applyData;
        buildCityData(applyData);
    }

    /**
     * 价格变化监听
     */
    public void setOnPriceChangeListener(OnPriceChangeListener listener) {
        this.priceChangeListener = listener;
    }

    /**
     * 保存代报名信息回调
     */
    public void setOnSaveProxySignMessageListener(OnSaveProxySignMessageListener listener) {
        this.saveMessageListener = listener;
    }

    /**
     * 设置代报名商品名
     */
    public void setProxySignGoodsName(String goodsName) {
        // With an empty name the view keeps whatever visibility the layout gave it; otherwise the
        // name is shown after a " - " prefix.
        if (!TextUtils.isEmpty(goodsName)) {
            goodsNameText.setVisibility(VISIBLE);
            goodsNameText.setText(" - " + goodsName);
        }
    }

    /**
     * 弹出考试时间选择框
     */
    private void showTimeSelectDialog(List<ApplyDataBean> dataList) {
        // A new dialog is built on each tap. The tapped position indexes dataList directly, and
        // the pick replaces the exam date, its id, the price and the remark while leaving the
        // province and city as they were.
        if (dataList == null) {
            return;
        }
        SelectListDialog enrollTimeDialog = new SelectListDialog<>(getContext());
        enrollTimeDialog.setData(dataList);
        enrollTimeDialog.setOnItemClickListener(new SelectListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(ListItemBean item, int pos) {
                ApplyDataBean currentBean = dataList.get(pos);
                timeText.setText(currentBean.getName());
                examDate = currentBean.getName();
                examDateId = currentBean.getId();
                price = currentBean.getPrice();
                enrollTipsText.setText(currentBean.getRemark());
                notifyPriceChanged();
            }
        });
        enrollTimeDialog.showDialog();
    }

    /**
     * 设置选中的条件参数
     *
     * @param selectProvince   选中的省名称
     * @param selectProvinceId 选中的省ID
     * @param selectCity       选中的城市名称
     * @param selectCityId     选中的城市ID
     * @param selectTime       选中的时间名称
     * @param selectTimeId     选中的时间ID
     */
    private void setSelectedValues(String selectProvince, int selectProvinceId, String selectCity, int selectCityId, String selectTime, int selectTimeId, String selectPrice) {
        this.province = selectProvince;
        this.provinceId = selectProvinceId;
        this.city = selectCity;
        this.cityId = selectCityId;
        this.examDate = selectTime;
        this.examDateId = selectTimeId;
        this.price = selectPrice;
    }

    /**
     * 显示选择的省市地区
     *
     * @param selectProvince 省名称
     * @param selectCity     市名称
     * @param selectTime     考试时间
     */
    private void showSelectedRegion(String selectProvince, String selectCity, String selectTime) {
        // The city gets a "-" prefix only when present, so "广东" and "深圳" show as "广东-深圳", and an
        // empty city shows the province alone.
        if (!TextUtils.isEmpty(selectCity)) {
            selectCity = "-" + selectCity;
        }
        areaText.setText(selectProvince + selectCity);
        timeText.setText(selectTime);
        // Every region refresh, including the one from bindCartInfo, reports the current price.
        notifyPriceChanged();
    }

    /**
     * 构建省市地区数据
     *
     * @param applyBeans 代报名省市时间基本信息实体
     */
    private void buildCityData(List<ApplyDataBean> applyBeans) {
        // Every top-level bean is treated as a province. Its children are stored by province id
        // only when non-empty, and LinkedHashMap keeps the server order.
        if (applyBeans == null) {
            return;
        }
        provinceList = new ArrayList<>();
        childrenMap = new LinkedHashMap();
        for (ApplyDataBean bean : applyBeans) {
            provinceList.add(bean);
            List<ApplyDataBean> childrenList = bean.getChild();
            if (childrenList != null && childrenList.size() > 0) {
                childrenMap.put(bean.getId(), childrenList);
            }
        }

        try {
            // Restores only when both ids are non-zero, as bindCartInfo sets them from skuIds. For
            // example, skuIds [12, 34, 56], with province 12 at index 3 and city 34 at index 1
            // under it, gives provinceIndex 3 and cityIndex 1. That city's children become
            // selectedCityList, so the time picker opens without reopening the area dialog.
            if (provinceId != 0 && cityId != 0) {
                for (int i = 0; i < provinceList.size(); i++) {
                    ApplyDataBean provinceBean = provinceList.get(i);
                    if (provinceBean == null) {
                        continue;
                    }
                    if (provinceId == provinceBean.getId()) {
                        provinceIndex = i;
                        List<ApplyDataBean> childrenList = childrenMap.get(provinceBean.getId());
                        if (childrenList != null && childrenList.size() > 0) {
                            for (int j = 0; j < childrenList.size(); j++) {
                                ApplyDataBean cityBean = childrenList.get(j);
                                if (cityBean != null) {
                                    if (cityBean.getId() == cityId) {
                                        // If no city id matches, cityIndex keeps its previous
                                        // value, 0 on first use.
                                        cityIndex = j;
                                    }
                                }
                            }
                            selectedCityList = childrenList.get(cityIndex).getChild();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置课程信息
     *
     * @param goodsId
     * @param courseId
     * @param categoryId
     */
    public void setCourseIds(int goodsId, int courseId, int categoryId) {
        // These ids are only stored here and passed back through onSubmit, onPriceChanged and
        // onMissingIds.
        this.goodsId = goodsId;
        this.courseId = courseId;
        this.categoryId = categoryId;
    }

    /**
     * 绑定购物车data数据
     *
     * @param goodsBean         商品对象
     * @param mDetailBean       购物车详情数据
     */
    public void bindCartInfo(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean, CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean mDetailBean) {
        // Refills the form from an entry already saved in the cart and locks it. It returns with
        // nothing changed if the detail, its param container or the params are null.
        if (mDetailBean == null) {
            return;
        }
        ParamContainerBean paramContainerBean = mDetailBean.paramContainer;
        if (paramContainerBean == null) {
            return;
        }
        ParamContainerBean.ParamsBean paramsBean = paramContainerBean.getParams();
        if (paramsBean == null) {
            return;
        }
        List<Integer> skuIds = paramsBean.getSkuIds();
        // skuIds are read by position: index 0 is the province id, 1 the city id and 2 the exam
        // date id. Extra entries are ignored, and a shorter list leaves the later ids as they
        // were.
        if (skuIds != null) {
            for (int i = 0; i < skuIds.size(); i++) {
                if (i == 0) {
                    provinceId = skuIds.get(0);
                } else if (i == 1) {
                    cityId = skuIds.get(1);
                } else if (i == 2) {
                    examDateId = skuIds.get(2);
                }
            }
        }
        // The names and price come from separate param fields, not from the ids above.
        province = paramsBean.getProvince();
        city = paramsBean.getCity();
        examDate = paramsBean.getExamdate();
        price = paramsBean.getPrice();
        showSelectedRegion(province, city, examDate);
        emailEdit.setText(paramsBean.getEmail());
        nameEdit.setText(paramsBean.getUsername());
        phoneEdit.setText(paramsBean.getTelephone());
        agreementIcon.setSelected(true);
        // This must follow the setText calls, because their watchers make the clear icons visible
        // and locking then sets them GONE.
        setLayoutEditable(false);
        if (goodsBean != null) {
            goodsBean.isProxySignMessageSubmit = true;
        }
    }

    /**
     * 代报名信息变化监听
     */
    public interface OnPriceChangeListener {
        void onPriceChanged(int goodsId, int categoryId, double price);

        /**
         * setLayoutEditable passes true when the form becomes locked and false when it becomes
         * editable.
         */
        void onEditModeChanged(boolean isEdit);
    }

    /**
     * 提交代报名资料监听
     */
    public interface OnSaveProxySignMessageListener {

        /**
         * 代报名提交信息
         *
         * @param categoryId            产品id
         * @param courseId              课程id
         * @param goodsId               商品id
         * @param username              用户名
         * @param telephone             手机号
         * @param email                 邮箱
         * @param price                 报名费
         * @param province              报名省份
         * @param provinceId            报名省份ID
         * @param city                  报名城市
         * @param cityId                报名城市ID
         * @param examdate              报名时间
         * @param examdateId            报名时间ID
         * @param hiddenProgressDialog  是否隐藏 progressDialog
         * @param packageViewListener   套餐视图回调
         */
        void onSubmit(int categoryId, int courseId, int goodsId, String username, String telephone, String email,
                      String price, String province, int provinceId, String city, int cityId, String examdate, int examdateId, boolean hiddenProgressDialog, IPackageViewListener packageViewListener);

        /**
         * 报名信息获取失败时回调
         */
        void onMissingIds(int goodsId, int categoryId);
    }
}
