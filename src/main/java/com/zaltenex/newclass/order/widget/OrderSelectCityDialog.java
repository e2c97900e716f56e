/*
 * Dialog shown at the bottom of the screen with two linked wheels. Picking a province rebuilds the
 * city wheel from the map entry keyed by that province's id. Confirming passes both names and ids,
 * plus the chosen city's child list, to the listener. Two index pairs are kept: the selected pair
 * follows the wheels as they move, while the last pair holds the choice confirmed with the sure
 * button or passed to setLastSelected, which resumeLastSelected scrolls back to. Both wheels start
 * at their first entries.
 */
package com.zaltenex.newclass.order.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.MyArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.velrono.data.server.order.entity.ApplyDataBean;
import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderSelectCityDialog extends Dialog {

    /**
     * 选择地址后的回调
     */
    public interface OnCitySelecteListener {
        /**
         * cityData is the selected city's own child list from getChild, not the province's city
         * list.
         */
        void onCitySelected(String provinceName, int provinceId, String cityName, int cityId, List<ApplyDataBean> cityData);
    }

    LinearLayout containerLayout;
    TextView cancelText;
    TextView sureText;
    WheelView provinceWheel;
    WheelView cityWheel;
    /**
     * Its order has to match the province wheel, since onClick reads the province by the selected
     * index.
     */
    private ArrayList<ApplyDataBean> provinceList;
    /**
     * Keyed by province id; each list is the city wheel's content for that province.
     */
    private LinkedHashMap<Integer, List<ApplyDataBean>> cityListMap;
    OnCitySelecteListener citySelectedListener;
    private OnItemSelectedListener provinceSelectListener;
    /**
     * Updated by the wheel listeners as the user scrolls and read by onClick.
     */
    private int selectedCityIndex;
    private int selectedProvinceIndex;
    /**
     * Restore point for resumeLastSelected; cancelling leaves it unchanged.
     */
    private int lastCityIndex;
    private int lastProvinceIndex;

    public OrderSelectCityDialog(Context context, ArrayList provinceList, LinkedHashMap<Integer, List<ApplyDataBean>> cityListMap) {
        super(context, R.style.order_dialog_select_city);
        this.provinceList = provinceList;
        this.cityListMap = cityListMap;
        setContentView(R.layout.order_dialog_order_select_city);
        cancelText = findViewById(R.id.tv_cancel);
        sureText = findViewById(R.id.tv_sure);
        // Both buttons share onClick, which tells them apart by view id.
        cancelText.setOnClickListener(this::onClick);
        sureText.setOnClickListener(this::onClick);
        provinceWheel = findViewById(R.id.wheelview_province);
        cityWheel = findViewById(R.id.wheelview_city);
        containerLayout = findViewById(R.id.ll_container);
        provinceWheel.setItemsVisibleCount(5);
        Window win = this.getWindow();
        final WindowManager.LayoutParams params;
        win.setGravity(Gravity.BOTTOM);
        params = win.getAttributes();
        int screenSize = DisplayUtils.getScreenWidth(getContext());
        // Screen width combined with bottom gravity makes the dialog span the full width at the
        // bottom.
        params.width = screenSize;
        win.setAttributes(params);
        win.setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim);
        setupWheels(provinceList, cityListMap);
    }

    /**
     * A failure while building the province wheel is only printed, and the city wheel setup
     * continues.
     */
    private void setupWheels(final List<ApplyDataBean> provinces, final HashMap<Integer, List<ApplyDataBean>> cities) {
        try {
            provinceWheel.setDividerType(WheelView.DividerType.FIX_LENGTH);
            MyArrayWheelAdapter provinceWheelAdapter = new MyArrayWheelAdapter(provinces);
            provinceWheel.setAdapter(provinceWheelAdapter);
            provinceWheel.setCurrentItem(0);
            provinceWheel.setCyclic(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final OnItemSelectedListener cityItemSelectListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                OrderSelectCityDialog.this.selectedCityIndex = index;
            }


        };
        // A new city adapter is set and the city is reset to its first entry, because the old city
        // index may not exist in the new province's list.
        provinceSelectListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                try {
                    // 设置选中的省份的 index
                    OrderSelectCityDialog.this.selectedProvinceIndex = index;
                    ApplyDataBean proviceBean = provinces.get(index);
                    List<ApplyDataBean> cityList = cities.get(proviceBean.getId());
                    MyArrayWheelAdapter arrayWheelAdapter = new MyArrayWheelAdapter(cityList);
                    cityWheel.setAdapter(arrayWheelAdapter);
                    cityWheel.setCurrentItem(0);
                    OrderSelectCityDialog.this.selectedCityIndex = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        provinceWheel.setOnItemSelectedListener(provinceSelectListener);
        cityWheel.setCyclic(false);
        cityWheel.setDividerType(WheelView.DividerType.FIX_LENGTH);
        cityWheel.setOnItemSelectedListener(cityItemSelectListener);
        //初始化两个 WheelView
        provinceSelectListener.onItemSelected(0);
    }


    /**
     * 给省份和城市的 WheelView 设置选中状态
     */
    public void setLastSelected(int provinceIndex, int cityIndex) {
        if (provinceWheel == null) {
            return;
        }
        lastProvinceIndex = provinceIndex;
        lastCityIndex = cityIndex;
        resumeLastSelected();
    }

    public void resumeLastSelected() {
        try {
            if (cityWheel == null || provinceWheel == null) {
                return;
            }
            Log.e("TAG", "OrderSelectCityDialog resumeLastSelected mLastSelectProvinceIndex:" + lastProvinceIndex + " mLastSelectCityIndex=" + lastCityIndex);
            // The explicit listener call rebuilds the city list for the restored province; the
            // city index is applied only afterwards, because that listener resets it to 0.
            provinceWheel.setCurrentItem(lastProvinceIndex);
            provinceSelectListener.onItemSelected(lastProvinceIndex);
            cityWheel.setCurrentItem(lastCityIndex);
            selectedCityIndex = lastCityIndex;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            this.dismiss();

        } else if (id == R.id.tv_sure) {

            // 获得选择的地址
            final ApplyDataBean proviceBean = provinceList.get(selectedProvinceIndex);
            // The city is found through the province's id, e.g. province index 2 with city index 0
            // picks the first city listed under the third province's id.
            final ApplyDataBean cityBean = cityListMap.get(proviceBean.getId()).get(selectedCityIndex);
            // Only a confirmed choice becomes the restore point.
            lastCityIndex = selectedCityIndex;
            lastProvinceIndex = selectedProvinceIndex;

            // 获取下一级地名（区域）
            final List<ApplyDataBean> distracs = cityBean.getChild();
            // 回调
            if (null != citySelectedListener) {
                citySelectedListener.onCitySelected(
                        proviceBean.getName(), proviceBean.getId(),
                        cityBean.getName(), cityBean.getId(),
                        distracs);
            }
            // Dismisses whether or not a listener is set.
            this.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置选择好地址后回调
     */
    public void setOnCitySelecteListener(OnCitySelecteListener onCitySelecteListener) {
        // Passing null turns the callback off; the sure button then only records the choice and
        // dismisses.
        this.citySelectedListener = onCitySelecteListener;
    }
}
