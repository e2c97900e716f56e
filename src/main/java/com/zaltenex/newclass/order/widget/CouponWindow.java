/*
 * Bottom popup that lists coupons in two tabs, usable and unusable, which share one RecyclerView;
 * the adapter is swapped when the radio selection changes. show makes the window focusable and
 * dims the host activity to half alpha. Every dismissal path restores full alpha through the
 * dismiss listener and drops focus. Confirm hands the usable list's selected coupon, possibly
 * null, to the listener and closes the window. The context must be an Activity because dimming
 * casts it, and the select listener must be set before confirm is pressed.
 */
package com.zaltenex.newclass.order.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.UserCouponBean;
import com.zaltenex.newclass.coupon.CouponAdapter;
import com.zaltenex.newclass.order.R;

import java.util.List;

public class CouponWindow extends PopupWindow {

    private Context context;
    private CouponAdapter usableAdapter;
    private CouponAdapter unusableAdapter;
    private boolean focusable = true;
    private RadioButton usableRadio;
    private RadioButton unusableRadio;
    private OnCouponSelectListener couponSelectListener;

    public CouponWindow(Context context) {
        this.context = context;
        // The root is inflated without a parent, so its size comes from setWindowLayoutMode: full
        // width, wrap height.
        View view = LayoutInflater.from(context).inflate(R.layout.order_window_coupon_window, null);
        setContentView(view);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.ORDER_ShareMenuWindowAnimationStyle);

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch outside the window is consumed and closes it; all other events continue
                // to normal handling.
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });

        // A tap on the root content closes the window. Child views that have their own click
        // listeners consume their taps, so those never reach this handler.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                setFocusable(false);
            }
        });

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the window while it has focus, which show grants.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // Both adapters start empty until setCoupons is called. The usable list is attached first,
        // so it shows until the radio selection changes.
        usableAdapter = new CouponAdapter(CouponWindow.this.context, null, null);
        usableAdapter.setSelectMode(CouponAdapter.STATE_DEFAULT);
        usableAdapter.setListMode(CouponAdapter.MODE_SELECTABLE);
        recyclerView.setAdapter(usableAdapter);

        unusableAdapter = new CouponAdapter(CouponWindow.this.context, null, null);
        unusableAdapter.setSelectMode(CouponAdapter.STATE_SELECTABLE);
        unusableAdapter.setListMode(CouponAdapter.MODE_SELECTABLE);

        RadioGroup radioGroup = view.findViewById(R.id.rg_coupon);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the usable button shows the unusable list.
                if (checkedId == R.id.rb_coupon_usable) {
                    recyclerView.setAdapter(usableAdapter);
                } else {
                    recyclerView.setAdapter(unusableAdapter);
                }
            }
        });

        usableRadio = radioGroup.findViewById(R.id.rb_coupon_usable);
        unusableRadio = radioGroup.findViewById(R.id.rb_coupon_unusable);

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is always read from the usable adapter, whichever tab is visible.
                // couponSelectListener must be set, but a null coupon is passed through.
                UserCouponBean userCouponBean = usableAdapter.getSelectedItem();
                couponSelectListener.onCouponSelected(userCouponBean);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Focus is dropped on every dismissal, and show sets it again before the next display.
        setFocusable(false);
    }

    public void show(View parent) {
        setFocusable(true);
        // Focus is set before showing so the window receives key events such as back.
        setWindowAlpha(0.5f);

        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void setWindowAlpha(float alpha) {
        // A context that is not an Activity throws ClassCastException here. An alpha of 0.5 dims
        // the host window and 1.0 restores it.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * 设置优惠券选择监听
     */
    public void setOnCouponSelectListener(OnCouponSelectListener listener) {
        couponSelectListener = listener;
    }

    /**
     * 设置可用和不可用的优惠券列表
     */
    public void setCoupons(List<UserCouponBean> coupons, List<UserCouponBean> forbiddenCoupons) {
        usableAdapter.setData(coupons);
        unusableAdapter.setData(forbiddenCoupons);
        // A null list counts as 0 in the tab labels; for example, 3 usable and a null forbidden
        // list give counts 3 and 0.
        usableRadio.setText(context.getString(R.string.order_available_coupon_number, coupons == null ? 0 : coupons.size()));
        unusableRadio.setText(context.getString(R.string.order_unavailable_coupon_number, forbiddenCoupons == null ? 0 : forbiddenCoupons.size()));
    }

    public interface OnCouponSelectListener {
        /**
         * 选中了优惠券
         *
         * @param coupon 可能为 null
         */
        void onCouponSelected(@Nullable UserCouponBean coupon);
    }
}
