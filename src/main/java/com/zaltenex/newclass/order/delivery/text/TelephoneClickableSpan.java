/*
 * Turns a phone number inside text into a link drawn in the primary blue without an underline.
 * Tapping the link opens a selection dialog that holds one entry with that number, and choosing
 * the entry passes the number to a listener that is set separately. The listener is read only when
 * the entry is chosen, so it can be set after construction, and a null listener makes the choice
 * do nothing.
 */
package com.zaltenex.newclass.order.delivery.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.TelephoneDialogItem;
import com.lorlanex.android.platform.widgets.SelectListDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TelephoneClickableSpan extends ClickableSpan {

    private Context context;
    private String phoneNumber;
    private OnPhoneNumberClickListener phoneNumberClickListener;

    public TelephoneClickableSpan(Context context, String phoneNumber) {
        this.phoneNumber = phoneNumber;
        this.context = context;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(@NonNull View view) {
        // The dialog takes a list, so the single number is wrapped in a one-item list.
        TelephoneDialogItem dialogItem = new TelephoneDialogItem();
        dialogItem.setPhoneNumber(phoneNumber);
        List<TelephoneDialogItem> list = new ArrayList<>();
        list.add(dialogItem);
        SelectListDialog<TelephoneDialogItem> dialog = new SelectListDialog<>(context);
        dialog.setData(list);
        dialog.setOnItemClickListener(new SelectListDialog.OnItemClickListener<TelephoneDialogItem>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onItemClick(TelephoneDialogItem listItemBean, int position) {
                // The listener is checked at tap time rather than at construction. The number
                // passed is read from the chosen item, which was filled from phoneNumber above.
                if (phoneNumberClickListener != null) {
                    phoneNumberClickListener.onPhoneNumberClick(listItemBean.getPhoneNumber());
                }
            }
        });
        dialog.showDialog();
        // Reports the tap to the analytics SDK after the dialog has been shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Calls super first so the default link paint settings apply, then replaces the color and
        // turns the underline off.
        super.updateDrawState(ds);
        ds.setColor(context.getResources().getColor(R.color.primary_blue));
        ds.setUnderlineText(false);
    }

    public void setPhoneNumberClickListener(OnPhoneNumberClickListener phoneNumberClickListener) {
        this.phoneNumberClickListener = phoneNumberClickListener;
    }

    public interface OnPhoneNumberClickListener {
        void onPhoneNumberClick(String phoneNumber);
    }
}
