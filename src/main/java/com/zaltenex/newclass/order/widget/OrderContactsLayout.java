/*
 * Contact and address card for an order: the constructors inflate the layout, and setters fill in
 * the name, phone and address text. updateAddressState switches between a filled state, with the
 * details and modify button showing, and an empty state, with the add-address button and tip
 * showing and the details INVISIBLE so the card keeps its height. The arrow and modify button can
 * also be shown or hidden on their own after that.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zaltenex.newclass.order.R;

public class OrderContactsLayout extends FrameLayout {
    private TextView nameView;// 姓名
    private TextView phoneView;// 电话
    private TextView addressView;// 地址
    private ImageView arrowView;
    private TextView modifyView;// 修改按钮
    private TextView addAddressView;// 添加地址按钮
    private TextView noAddressTipsView;// 无地址时的提示
    
    /**
     * Delegates to the attrs constructor, which is where the views are inflated.
     */
    public OrderContactsLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Inflates with this FrameLayout as parent; each lookup below depends on the ids in that
     * layout, and every public method assumes this has run.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.order_widget_order_contacts_layout, this);

        nameView = findViewById(R.id.tv_name);
        phoneView = findViewById(R.id.tv_phone);
        addressView = findViewById(R.id.tv_address);
        arrowView = findViewById(R.id.arrow);
        modifyView = findViewById(R.id.tv_modify);
        addAddressView = findViewById(R.id.tv_add_address);
        noAddressTipsView = findViewById(R.id.tv_no_address_tips);
    }

    public void hideArrow(){
        arrowView.setVisibility(GONE);
    }

    public void showArrow(){
        arrowView.setVisibility(VISIBLE);
    }

    public void hideModify() {
        modifyView.setVisibility(GONE);
    }

    /**
     * Leaves the modify and add-address buttons alone; updateAddressState sets those.
     */
    public void showAddressInfo() {
        noAddressTipsView.setVisibility(GONE);
        nameView.setVisibility(VISIBLE);
        phoneView.setVisibility(VISIBLE);
        addressView.setVisibility(VISIBLE);
    }

    /**
     * Exposes the modify button so callers can attach their own click handling.
     */
    public TextView getModify() {
        return modifyView;
    }

    public void setAddress(String address) {
        // The fixed text color is applied on every call, together with the text.
        addressView.setTextColor(0xFF171920);
        addressView.setText(address);
    }

    /**
     * 更新地址信息的显示
     */
    public void updateAddressState(boolean hasAddress){
        if (hasAddress) {
            modifyView.setVisibility(VISIBLE);
            addAddressView.setVisibility(GONE);
            showAddressInfo();
        } else {
            modifyView.setVisibility(GONE);
            addAddressView.setVisibility(VISIBLE);
            noAddressTipsView.setVisibility(VISIBLE);
            // INVISIBLE keeps the space of the detail rows, so the card does not shrink when there
            // is no address.
            nameView.setVisibility(INVISIBLE);
            phoneView.setVisibility(INVISIBLE);
            addressView.setVisibility(INVISIBLE);
        }
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setPhone(String phone) {
        phoneView.setText(phone);
    }

    public OrderContactsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderContactsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Needs API 21, where the four-argument FrameLayout constructor became available.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OrderContactsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }
}
