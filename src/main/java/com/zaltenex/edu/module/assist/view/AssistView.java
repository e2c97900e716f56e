/*
 * Shows the assist prompt as a dialog: the title, subtitle and an optional circle-cropped QR image
 * come from an AssistData, and the dialog is docked at the bottom in portrait and at the bottom
 * right in landscape. Its three controls are the close button, the "no tips" checkbox and the
 * submit button, and all of them report clicks over the default EventBus through reportClick. The
 * checkbox sends its state to the AssistPresenter as it changes. Every dismiss, whatever its
 * cause, reports a close click, and it posts a ShowAssistEvent when the checkbox is ticked.
 */
package com.zaltenex.edu.module.assist.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.edu.ImageLoader;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.activity.message.OpenAssistMiniprogramEvent;
import com.zaltenex.edu.module.assist.AssistData;
import com.zaltenex.edu.module.assist.message.ShowAssistEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class AssistView extends FineDialog {
    private static final String TAG = "AssistView";

    private AssistData assistData;
    private View closeButton;
    private CheckBox notipsCheckBox;
    /**
     * Set to null by destroy, after which the checkbox listener no longer has a presenter to call.
     */
    private AssistPresenter presenter;
    private View rootView;

    public AssistView(Context context, GroupManager groupManager, AssistData assistData, AssistPresenter presenter) {
        super(context);
        applyWindowStyle();
        applyWindowLayout();
        applyWindowFlags();
        this.presenter = presenter;
        this.assistData = assistData;

        attach(groupManager);
        setPriority(500);

        setOnOrientationListener(new OnOrientationListener() {
            @Override
            public void onOrientationChanged(FineDialog dialog, ScreenOrientation orientation) {
                if (orientation == ScreenOrientation.Portrait) {
                    dialog.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    // In portrait the width is ViewLayout.landscapeShortSide and the height is
                    // portraitContentHeight, and the close button is visible.
                    dialog.setSize(ViewLayout.landscapeShortSide,
                            ViewLayout.portraitContentHeight);
                    if (closeButton != null) {
                        closeButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    // In landscape the dialog is 375 dp wide and landscapeShortSide tall, and the
                    // close button is hidden, so only the submit button or an external dismiss can
                    // close it.
                    dialog.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                    dialog.setSize(DisplayUtils.dip2px(context, 375), ViewLayout.landscapeShortSide);
                    if (closeButton != null) {
                        closeButton.setVisibility(View.GONE);
                    }
                }

                // Adjust the root view's size
                if (rootView != null) {
                    // This cast needs rootView's parent in lc_dialog_assist to be a
                    // RelativeLayout; any other parent would throw a ClassCastException here.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                    if (orientation == ScreenOrientation.Portrait) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = ViewLayout.portraitContentHeight;
                    } else {
                        params.width = DisplayUtils.dip2px(context, 375);
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    rootView.setLayoutParams(params);
                }

            }
        });
        setContentView(R.layout.lc_dialog_assist);
        closeButton = findViewById(R.id.lc_dialog_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rootView = findViewById(R.id.rootView);
        // An empty QR URL skips the load, so the image view keeps whatever the layout gives it.
        if (!StringUtils.isEmpty(assistData.getWebchatQrcodeUrl())) {
            ImageView imageView = (ImageView) findViewById(R.id.lc_icon_iv);
            ImageLoader.ImageLoaderOption option = new ImageLoader.ImageLoaderOption();
            option.placeholderResId = R.drawable.lc_photo_loading_place_holder;
            option.errorResId = R.drawable.lc_photo_loading_error;
            option.circleCrop = true;
            ImageLoader.getInstance().display(getContext(), assistData.getWebchatQrcodeUrl(), imageView, option);
        }
        TextView titleTv = (TextView) findViewById(R.id.lc_title_tv);
        TextView subTitleTv = (TextView) findViewById(R.id.lc_subtitle_tv);
        titleTv.setText(assistData.getTitle());
        subTitleTv.setText(assistData.getSaleIconDescription());
        notipsCheckBox = (CheckBox) findViewById(R.id.lc_radio_btn);
        notipsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A ticked box means "don't show again", so the presenter gets the inverse of
                // isChecked. Only ticking is reported; unticking only updates the presenter.
                AssistView.this.presenter.setShowAssist(!isChecked);
                if (isChecked) {
                    reportClick(getContext().getResources().getString(R.string.event_button_assist_notips));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });

        findViewById(R.id.lc_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // dismiss runs first and already reports a close click, so one tap on submit
                // reports close and then add, in that order.
                dismiss();
                EventBus.getDefault().post(new OpenAssistMiniprogramEvent(assistData));
                reportClick(getContext().getResources().getString(R.string.event_button_assist_add));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public void destroy() {
        // Calling dismiss here means tearing the dialog down also reports a close click and may
        // post ShowAssistEvent, just like a user close.
        super.destroy();
        dismiss();
        presenter = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The checkbox is read at close time, so only its final state decides whether
        // ShowAssistEvent(TYPE_DIALOG_CLOSED) is posted.
        if (notipsCheckBox.isChecked()) {
            EventBus.getDefault().post(new ShowAssistEvent(ShowAssistEvent.TYPE_DIALOG_CLOSED));
        }
        reportClick(getContext().getResources().getString(R.string.event_button_close));
    }

    /**
     * Each report is a LiveReportEvent named "LiveRoomClick" that carries the assist-seat string,
     * the given button label and null as its last argument.
     */
    private void reportClick(String button) {
        EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick", getContext().getResources().getString(R.string.event_belong_seat_assist),
                button, null));
    }


}
