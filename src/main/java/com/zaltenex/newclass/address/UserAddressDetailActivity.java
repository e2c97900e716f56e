/*
 * Android screen for adding or editing a shipping address. onCreate reads the request type from
 * the launching Intent and, in edit mode, a UserAddressDetailBean, and fills the fields from it.
 * Tapping the region text loads a province, city and county hierarchy from the province.json asset
 * on an io thread, caches it in three parallel lists and shows a three-column picker whose choice
 * writes ids and region text into the bean. The save button validates the inputs, copies them into
 * the same bean and passes it to the presenter, which reports back through the view callbacks
 * implemented at the bottom.
 */
package com.zaltenex.newclass.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velrono.data.server.entity.AreaBean;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TextInputLayout;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.yy.android.educommon.log.YLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 用户地址编辑页面
 * <p>
 */
public class UserAddressDetailActivity extends OrderBaseActivity implements View.OnClickListener, IUserAddressDetailActivityPresenter.IUserAddressDetailActivityView {
    /**
     * launchWithDetail forwards its requestCode as the "extra_request_type" extra, so callers pass
     * one of these two values there.
     */
    public static final int  REQUEST_TYPE_ADD   = 2;
    public static final int REQUEST_TYPE_EDIT   = 3;
    public static final String EXTRA_ADDRESS_INFO = "add_user_address_info";
    private TitleBar titleBar;
    private EditText nameEdit;
    private EditText phoneEdit;
    private TextInputLayout locationLayout;
    private TextView locationEdit;
    private EditText locationDetailEdit;
    private View saveView;
    /**
     * The one bean edited by this screen: the picker callback writes its region ids and text,
     * onClick writes name, mobile and address, and then it goes to the presenter.
     */
    private UserAddressDetailBean addressBean;
    private int requestType;
    /**
     * Parallel hierarchy: cities.get(p) lists the cities of provinces.get(p), and
     * counties.get(p).get(c) the counties of that city; all three stay null until loadAreaData
     * finishes and are reused afterwards.
     */
    private List<AreaBean> provinces;
    private List<List<AreaBean>> cities;
    private List<List<List<AreaBean>>> counties;
    /**
     * Built on the first picker request and reused afterwards.
     */
    private OptionsPickerView pickerView;
    private IUserAddressDetailActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_user_address_detail);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        nameEdit = (EditText) findViewById(R.id.user_address_detail_name_edit);
        phoneEdit = (EditText) findViewById(R.id.user_address_detail_phone_edit);
        locationLayout = (TextInputLayout) findViewById(R.id.user_address_detail_location_layout);
        locationEdit= (TextView) findViewById(R.id.user_address_detail_location_edit);
        locationDetailEdit = (EditText) findViewById(R.id.user_address_location_detail_edit);
        saveView = findViewById(R.id.user_address_location_save_view);
        // subscriptions comes from the base activity; passing this wires the view callbacks below
        // to the presenter.
        presenter = new UserAddressDetailActivityPresenter(this.subscriptions, this);

        alignLocationEdit();
        // Must run after the findViewById calls, because in edit mode it writes the bean's values
        // into those views.
        getServicePhone();
        bindLocationClick();

        saveView.setOnClickListener(this);
    }

    /**
     * 将地区文本放在输入布局首个子视图的右侧
     */
    private void alignLocationEdit() {
        View childAt = locationLayout.getChildAt(0);
        // The cast assumes the region text sits in a RelativeLayout, and RIGHT_OF needs the
        // layout's first child to have an id.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationEdit.getLayoutParams();
        layoutParams.addRule(RelativeLayout.RIGHT_OF, childAt.getId());
        locationEdit.setLayoutParams(layoutParams);
    }

    private void getServicePhone() {
        // A missing extra means add mode, which is how launchForResult, which sets no extras,
        // opens an empty form.
        requestType = getIntent().getIntExtra("extra_request_type", REQUEST_TYPE_ADD);
        if (requestType == REQUEST_TYPE_EDIT) {
            titleBar.setTitle("编辑地址");
            addressBean = (UserAddressDetailBean) getIntent().getSerializableExtra("extra_request_detail_bean");
            if (addressBean != null) {
                nameEdit.setText(addressBean.name);
                phoneEdit.setText(addressBean.mobile);
                // addressDetail carries the region text shown in the picker field, while address
                // carries the typed street detail.
                locationEdit.setText(addressBean.addressDetail);
                locationDetailEdit.setText(addressBean.address);
            }
        } else if (requestType == REQUEST_TYPE_ADD) {
            addressBean = new UserAddressDetailBean();
        }
    }

    private void bindLocationClick() {
        locationEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard left open by an earlier text field before the picker appears.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                loadAreaData();
            }
        });
    }

    /**
     * 显示区域选择
     */
    private void showAreaPicker() {
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int provinceIndex, int cityIndex, int countyIndex, View v) {
                    // Joins the three chosen names with spaces; for indices (0, 1, 2) the text is
                    // the name of provinces[0], then cities[0][1], then counties[0][1][2].
                    String address = provinces.get(provinceIndex).name + " " + cities.get(provinceIndex).get(cityIndex).name + " " + counties.get(provinceIndex).get(cityIndex).get(countyIndex).name;
                    addressBean.provinceId = provinces.get(provinceIndex).id;
                    addressBean.cityId = cities.get(provinceIndex).get(cityIndex).id;
                    addressBean.countyId = counties.get(provinceIndex).get(cityIndex).get(countyIndex).id;
                    addressBean.addressDetail = address;
                    locationEdit.setText(address);
                }
            }).setTitleText("城市选择")
                    .e(Color.BLACK)
                    .j(Color.BLACK)
                    .d(20)
                    .build();
        }
        // Re-applied on every show so the built picker uses the cached lists.
        pickerView.setPicker(provinces, cities, counties);
        pickerView.show();
    }

    /**
     * 加载区域数据
     */
    private void loadAreaData() {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Cache hit: the lists already exist, so it emits at once without rereading the
                // asset.
                if (provinces != null && cities != null && counties != null) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                    return;
                }
                String readJson = readAssetFile(getApplicationContext(), "province.json");
                Map<String, List<String>> provinceMap = new Gson().fromJson(readJson, new TypeToken<Map<String, List<String>>>() {
                }.getType());
                // Key scheme of the parsed map: "0" lists provinces, "0_i" the cities of province
                // i, "0_i_j" the counties of city j in province i. Each entry is "name-id" split
                // on "-", so "Foo-11" becomes name "Foo" and id 11; a missing key or a non-numeric
                // id throws, which reaches onError, and no picker is shown.
                List<String> listProvince = provinceMap.get("0");
                List<AreaBean> listParent0 = new ArrayList<>();// 市父类的列表
                List<List<AreaBean>> listResult = new ArrayList<>();
                List<List<List<AreaBean>>> listResult1 = new ArrayList<>();
                for (int i = 0; i < listProvince.size(); i++) {
                    String[] provinceParts = listProvince.get(i).split("-");
                    AreaBean provinceBean = new AreaBean();
                    provinceBean.name = provinceParts[0];
                    provinceBean.id = Integer.valueOf(provinceParts[1]);
                    listParent0.add(provinceBean);
                    List<String> listCity = provinceMap.get("0_" + i);
                    List<AreaBean> listParent1 = new ArrayList<>();
                    List<List<AreaBean>> listResult2 = new ArrayList<>();
                    for (int j = 0; j < listCity.size(); j++) {
                        AreaBean cityBean = new AreaBean();
                        String[] cityParts = listCity.get(j).split("-");
                        cityBean.name = cityParts[0];
                        cityBean.id = Integer.valueOf(cityParts[1]);
                        listParent1.add(cityBean);

                        List<String> listCounty = provinceMap.get("0_" + i + "_" + j);
                        List<AreaBean> listParent2 = new ArrayList<>();
                        for (int k = 0; k < listCounty.size(); k++) {
                            String[] countyParts = listCounty.get(k).split("-");
                            AreaBean countyBean = new AreaBean();
                            countyBean.name = countyParts[0];
                            countyBean.id = Integer.valueOf(countyParts[1]);
                            listParent2.add(countyBean);
                        }
                        listResult2.add(listParent2);
                    }
                    listResult1.add(listResult2);
                    listResult.add(listParent1);
                }
                // Assigned only after the whole build succeeds, so a failed parse leaves the
                // fields null and the next tap tries again.
                provinces = listParent0;
                cities = listResult;
                counties = listResult1;

                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Runs on the main thread: the later subscribeOn(mainThread) decides where
                // doOnSubscribe runs, while the earlier subscribeOn(io), nearer the source, still
                // decides where the parsing runs.
                ProgressDialogUtil.showDialog(UserAddressDetailActivity.this);
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // onNext has already shown the picker by now, so only the progress dialog
                        // is left to close.
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure path for asset, parse or lookup errors: log, close the dialog
                        // and show no picker.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // observeOn(mainThread) delivers this call on the main thread, where
                            // the picker can touch views.
                            showAreaPicker();
                        }
                    }
                });
    }

    public static String readAssetFile(Context ctx, String fileName) {
        // Lines are joined with no separator; on IOException the text read so far, possibly empty,
        // is returned, which leaves loadAreaData to fail on the parse or lookup.
        StringBuilder s = new StringBuilder();
        try {
            AssetManager assetManager = ctx.getAssets();
            BufferedReader bf = new BufferedReader(
                    new InputStreamReader(assetManager.open(fileName))
            );
            String line;
            while ((line = bf.readLine()) != null) {
                s.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s.toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_address_location_save_view) {
            String name = nameEdit.getText().toString();
            String mobile = phoneEdit.getText().toString();
            String address = locationDetailEdit.getText().toString();
            // The checks run in this order and stop at the first failure with a toast: name,
            // mobile present, mobile exactly 11 characters (length only), street detail, then
            // region.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showDefaultMessage(getApplicationContext(), "收货人姓名不能为空");
                return;
            } else if (TextUtils.isEmpty(mobile)) {
                ToastUtil.showDefaultMessage(getApplicationContext(), "联系电话不能为空");
                return;
            } else if (mobile.length() != 11) {
                ToastUtil.showDefaultMessage(getApplicationContext(), "联系电话格式不正确");
                return;
            } else if (TextUtils.isEmpty(address)) {
                ToastUtil.showDefaultMessage(getApplicationContext(), "收货地址不能为空");
                return;
            } else if (TextUtils.isEmpty(addressBean.addressDetail)) {
                ToastUtil.showDefaultMessage(getApplicationContext(), "所在地区不能为空");
                return;
            }
            addressBean.name = name;
            addressBean.mobile = mobile;
            addressBean.address = address;
            // Edit mode updates the existing record; any other type goes through saveAddress.
            if (requestType == REQUEST_TYPE_EDIT) {
                presenter.updateAddress(addressBean);
            } else {
                presenter.saveAddress(addressBean);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showDefaultMessage(getApplicationContext(), msg);
    }

    @Override
    public void showLoadingView() {
        ProgressDialogUtil.showDialog(this);
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showDefaultMessage(getApplicationContext(), msg);
    }

    @Override
    public void hideLoadingDialog() {
        ProgressDialogUtil.dismissDialog();
    }

    @Override
    public void onSaveSuccess(UserAddressDetailBean bean) {
        Intent intent = new Intent();
        // Returns the saved bean under EXTRA_ADDRESS_INFO with RESULT_OK, unlike finishWithResult,
        // which sends RESULT_OK with no data.
        intent.putExtra(UserAddressDetailActivity.EXTRA_ADDRESS_INFO, bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 使用 startActivityForResult 启动本 Activity
     */
    public static void launchForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserAddressDetailActivity.class);
        // No extras are set, so the screen opens in add mode with a new empty bean.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 使用地址信息启动该界面详情显示
     */
    public static void launchWithDetail(Activity activity, int requestCode, UserAddressDetailBean addressBean) {
        Intent intent = new Intent(activity, UserAddressDetailActivity.class);
        // requestCode doubles as the request type read in getServicePhone, so REQUEST_TYPE_EDIT
        // here opens edit mode with this bean prefilled.
        intent.putExtra("extra_request_type", requestCode);
        intent.putExtra("extra_request_detail_bean", addressBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
