/*
 * A LinearLayout that inflates its own child layout and shows a sign-up count as text. The caller
 * only needs setAlreadyOrderCount, which formats the number with a trailing "人".
 */
package com.zaltenex.newclass.mall.liveinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;

/**
 * 显示报名人数
 */
public class StaticOrderView extends LinearLayout {

    private Context context;

    private TextView countView;

    public StaticOrderView(Context context) {
        this(context, null);
    }

    public StaticOrderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.context = context;

        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.static_order_person_count_layout, this, true);

        countView = findViewById(R.id.already_order_count_view);
    }

    public void setAlreadyOrderCount(int count) {
        // For example, a count of 12 is shown as "12人".
        countView.setText(String.valueOf(count) + "人");
    }
}
