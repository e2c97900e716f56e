/*
 * Binds a list of UserCouponBean rows into the coupon item layout, and listMode decides what each
 * row shows. Mode 0 is a plain list that marks used, expired or not-yet-started coupons.
 * MODE_SELECTABLE is a pick list with a single-choice checkbox, and mode 2 styles the see button
 * by isTake. Callers set listMode, couponState and selectMode before the list binds, because
 * onBindViewHolder reads them for every row. Row clicks go to the caller's item listener when one
 * was passed in, or else to the built-in selectClickListener, which moves selectedPosition and
 * rebinds; getSelectedItem reads that position back.
 */
package com.zaltenex.newclass.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.UserCouponBean;
import com.zaltenex.newclass.coupon.widget.CouponConditionView;
import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CouponAdapter extends AbstractBaseRecycleViewAdapter<UserCouponBean> {
    //优惠卷弹窗,不设置,默认为0
    public int listMode;
    //0:默认普通列表;
    public static final int MODE_DEFAULT = 0;
    //1:弹窗可以选择优惠卷
    public static final int MODE_SELECTABLE = 1;

    /**
     * Values for selectMode, read only in MODE_SELECTABLE: STATE_DEFAULT puts a checkbox on each
     * row, and STATE_SELECTABLE hides it and disables the row.
     */
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_SELECTABLE = 1;

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_CHECKED = 1;
    public static final int STATUS_DISABLED = 2;

    /**
     * One formatter per adapter, in the device locale. It formats beginTime and endTime, which
     * onBindViewHolder compares with System.currentTimeMillis and so treats as epoch milliseconds.
     */
    private SimpleDateFormat dateFormat;
    //2:已使用，3:已过期
    private int couponState = -1;

    /**
     * The initial -1 matches neither STATE constant, so in MODE_SELECTABLE the checkbox visibility
     * is left as the layout or a previous bind set it until a mode is given.
     */
    private int selectMode = -1;

    /**
     * Index of the chosen row. It starts at 0, so the first coupon is preselected, and -1 means
     * nothing is chosen.
     */
    private int selectedPosition = 0;

    /**
     * Set only by the three-argument constructor and attached to every see button; the listener
     * can read the row's UserCouponBean from the button's tag.
     */
    private View.OnClickListener detailClickListener;
    /**
     * When non-null it replaces selectClickListener on every row, so selectedPosition is never
     * moved by taps and getSelectedItem keeps returning the row at its initial index.
     */
    private View.OnClickListener itemClickListener;

    /**
     * Both listeners stay null here, so rows fall back to selectClickListener and see buttons get
     * a null listener.
     */
    public CouponAdapter(Context context) {
        super(context);
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    }

    public CouponAdapter(Context context, View.OnClickListener detailClickListener, View.OnClickListener itemClickListener) {
        super(context);
        this.detailClickListener = detailClickListener;
        this.itemClickListener = itemClickListener;
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    }

    /**
     * Returns the row at selectedPosition, or null once the user has tapped the selected row again
     * and cleared the choice.
     */
    @Nullable
    public UserCouponBean getSelectedItem() {
        if (selectedPosition > -1) {
            return getItem(selectedPosition);
        }
        return null;
    }

    public void setListMode(int listMode) {
        this.listMode = listMode;
    }

    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Toggles a single selection. For example, with row 2 selected, tapping row 2 sets -1 and
     * tapping row 4 sets 4.
     */
    private View.OnClickListener selectClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The position comes from the keyed tag written in onBindViewHolder, so it is the
            // row's index as of its last bind.
            int position = (int) v.getTag(R.id.order_id_position);
            if (selectedPosition == position) {
                selectedPosition = -1;
            } else {
                selectedPosition = position;
            }

            // A full rebind is needed so the previously checked row unchecks and the new one
            // checks, since each bind compares its position with selectedPosition.
            notifyDataSetChanged();
            // Reports the click to the SensorsData auto-track helper, which pairs with the
            // @SensorsDataInstrumented marker.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CouponViewHolder) {
            CouponViewHolder holder = (CouponViewHolder) viewHolder;
            UserCouponBean item = getItem(position);
            // The see button and the row both carry the bean as their plain tag so the caller's
            // listeners can get it through getTag(). The position goes under a separate key so it
            // does not overwrite that tag.
            holder.seeButton.setTag(item);
            holder.itemView.setTag(item);
            holder.itemView.setTag(R.id.order_id_position, position);

            // Shows the validity window as two formatted times joined by a dash, each in the
            // yyyy.MM.dd HH:mm pattern.
            holder.effectTimeView.setText(dateFormat.format(item.beginTime) + "-" + dateFormat.format(item.endTime));

            // couponState applies to the whole list, not to each item; state 1 shows the see
            // button on every row.
            int currentState = couponState;

            if (currentState == 1) {
                holder.seeButton.setVisibility(View.VISIBLE);
            } else {
                holder.seeButton.setVisibility(View.INVISIBLE);
            }

            // Holders are recycled, so the stamp and the enabled flag are reset on every bind.
            // Without this, a used stamp or a disabled state from one row would show on another.
            holder.statusView.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);
            holder.nameView.setText(item.getCouponName());

            switch (getListMode()) {
                case MODE_DEFAULT:
                    holder.checkBox.setVisibility(View.GONE);
                    if (item.getCouponRuleCondition() == null) {
                        holder.conditionView.bindText(item.couponType, item.isThirdCoupon(), currentState, "");
                    } else {
                        holder.conditionView.bindCondition(item.couponType, item.isThirdCoupon(), currentState, item.getCouponRuleCondition());
                    }
                    // States 2 and 3 stamp the used or expired image and hide the not-started
                    // label. Any other state, including the initial -1, shows the label only while
                    // beginTime is still ahead of the current time.
                    switch (couponState) {
                        case 2:
                            holder.statusView.setImageResource(R.mipmap.order_coupon_ic_state_used);
                            holder.statusView.setVisibility(View.VISIBLE);
                            holder.activeNoStartView.setVisibility(View.GONE);
                            break;
                        case 3:
                            holder.statusView.setImageResource(R.mipmap.order_coupon_ic_state_expired);
                            holder.statusView.setVisibility(View.VISIBLE);
                            holder.activeNoStartView.setVisibility(View.GONE);
                            break;
                        default:
                            // 判断是否活动未开始
                            if (System.currentTimeMillis() < item.beginTime) {
                                holder.activeNoStartView.setVisibility(View.VISIBLE);
                            } else {
                                holder.activeNoStartView.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
                case MODE_SELECTABLE:
                    // The pick list always passes state 1 to the condition view, whatever
                    // couponState is, so every coupon is drawn like an active one.
                    holder.activeNoStartView.setVisibility(View.GONE);

                    if (item.getCouponRuleCondition() == null) {
                        holder.conditionView.bindText(item.couponType, item.isThirdCoupon(), 1, "");
                    } else {
                        holder.conditionView.bindCondition(item.couponType, item.isThirdCoupon(), 1, item.getCouponRuleCondition());
                    }

                    switch (selectMode) {
                        case STATE_DEFAULT:
                            holder.checkBox.setVisibility(View.VISIBLE);
                            // Only the row at selectedPosition is checked, and with -1 none is.
                            holder.checkBox.setChecked(selectedPosition == position);
                            break;
                        case STATE_SELECTABLE:
                            holder.checkBox.setVisibility(View.GONE);
                            // A disabled view does not deliver clicks, so in this state tapping a
                            // row never changes the selection.
                            holder.itemView.setEnabled(false);
                            break;
                    }
                    break;
                // Mode 2 has no named constant. Here the see button is always shown, overriding
                // the couponState check made earlier in this method.
                case 2:
                    holder.activeNoStartView.setVisibility(View.GONE);
                    holder.checkBox.setVisibility(View.GONE);
                    holder.seeButton.setVisibility(View.VISIBLE);

                    if (item.getCouponRuleCondition() == null) {
                        holder.conditionView.bindText(item.couponType, item.isThirdCoupon(), 1, "");
                    } else {
                        holder.conditionView.bindCondition(item.couponType, item.isThirdCoupon(), 1, item.getCouponRuleCondition());
                    }

                    // isTake picks between two button styles: the study background with red text
                    // when true, and the pay background with white text otherwise.
                    if (item.isTake()) {
                        holder.seeButton.setText("");
                        holder.seeButton.setBackground(mContext.getResources().getDrawable(R.drawable.order_list_bg_study));
                        holder.seeButton.setTextColor(mContext.getResources().getColor(R.color.order_default_red));
                    } else {
                        holder.seeButton.setText("");
                        holder.seeButton.setTextColor(mContext.getResources().getColor(R.color.platform_common_white));
                        holder.seeButton.setBackground(mContext.getResources().getDrawable(R.drawable.order_btn_pay));
                    }

                    // Only margin-aware layout params carry bottomMargin. The last row gets 15dp
                    // converted to pixels, and every other row is set back to 0 because a recycled
                    // holder keeps its old margin.
                    ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                    if (params != null && (params instanceof ViewGroup.MarginLayoutParams)) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                        if (position == getItemCount() - 1) {
                            marginLayoutParams.bottomMargin = DisplayUtils.dip2px(15);
                        } else {
                            marginLayoutParams.bottomMargin = DisplayUtils.dip2px(0);
                        }
                    }
                    break;
            }

        }
    }

    public int getListMode() {
        return listMode;
    }


    /**
     * Listeners are attached once here rather than on each bind, so a holder keeps them through
     * recycling and learns its row only from the tags set in onBindViewHolder.
     */
    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_coupon_list_layout, parent, false);
        return new CouponViewHolder(view, detailClickListener,
                itemClickListener == null ? selectClickListener : itemClickListener);
    }

    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        private CouponConditionView conditionView;
        private TextView nameView;
        private TextView effectTimeView;
        TextView seeButton;
        private ImageView statusView;
        private TextView activeNoStartView;
        private CheckBox checkBox;

        public CouponViewHolder(View view, View.OnClickListener detailClickListener, View.OnClickListener selectClickListener) {
            super(view);
            conditionView = view.findViewById(R.id.coupon_item_view);
            nameView = view.findViewById(R.id.item_coupon_name_view);
            effectTimeView = view.findViewById(R.id.item_coupon_effect_time_range_view);
            statusView = view.findViewById(R.id.item_coupon_status_view);
            seeButton = view.findViewById(R.id.text_see);
            seeButton.setOnClickListener(detailClickListener);
            view.setOnClickListener(selectClickListener);
            activeNoStartView = view.findViewById(R.id.active_no_start);
            checkBox = view.findViewById(R.id.checkBox);
        }
    }
}
