/*
 * A strip of up to three video quality options (ultra-clear, high, standard) that reports the
 * user's pick to a listener. bindDefinitions shows only the options whose URL is non-empty, makes
 * this view their click handler, and records the definition currently playing. onClick passes a
 * choice to the listener only when it differs from that recorded value, then stores it. toggle,
 * show and hide switch the whole strip between VISIBLE and GONE, and every click path ends with
 * one SensorsDataAutoTrackHelper tracking call.
 */
package io.vov.vitamio.caidao;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.player.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DefinitionView extends LinearLayout implements View.OnClickListener {

    /**
     * These codes are passed to OnDefinitionClickListener and compared with currentDefinition, so
     * the value given to bindDefinitions must use the same codes.
     */
    public static final int DEFINITION_ULTRA_CLEAR = 1; // 超清
    public static final int DEFINITION_HIGH = 2; // 高清
    public static final int DEFINITION_STANDARD = 3; // 标清

    /**
     * The three labels are looked up once in initView, and every other method assumes they are
     * non-null, so the layout must contain all three ids.
     */
    private TextView ultraClearText, highText, standardText;

    // 60dp 对应的像素值
    private final int itemHeight = (int) (60 * getContext().getResources().getDisplayMetrics().density + 0.5f);

    // 当前选中的清晰度
    private int currentDefinition;

    public DefinitionView(Context context) {
        super(context);
        initView(context);
    }

    public DefinitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DefinitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.definition_layout, this, true);

        ultraClearText = (TextView) findViewById(R.id.tv_definition_ultra_clear);
        highText = (TextView) findViewById(R.id.tv_definition_high);
        standardText = (TextView) findViewById(R.id.tv_definition_standard);
    }


    /**
     * Only ever called with one of the three DEFINITION_ codes.
     */
    public static interface OnDefinitionClickListener {
        public void onDefinitionSelected(int definition);
    }

    private OnDefinitionClickListener listener;

    /**
     * Both GONE and INVISIBLE count as hidden here, so either state leads to show(); the View
     * argument is not used.
     */
    public void toggle(View v) {
        boolean visibility = getVisibility() == View.VISIBLE;
        if (visibility) {
            hide();
        } else {
            show();
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {

        setVisibility(View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();

        // With no listener set, a click is only tracked and the recorded selection stays
        // unchanged.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (id == R.id.tv_definition_ultra_clear) {
            // A tap on the definition already in use returns early, so the listener is not told
            // twice; after bindDefinitions(..., DEFINITION_HIGH), for example, a tap on the high
            // label only tracks the click.
            if (currentDefinition == DEFINITION_ULTRA_CLEAR) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The listener runs before currentDefinition changes, so during the callback the field
            // still holds the previous choice.
            listener.onDefinitionSelected(DEFINITION_ULTRA_CLEAR);
            currentDefinition = DEFINITION_ULTRA_CLEAR;
        } else if (id == R.id.tv_definition_high) {
            if (currentDefinition == DEFINITION_HIGH) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            listener.onDefinitionSelected(DEFINITION_HIGH);
            currentDefinition = DEFINITION_HIGH;
        } else if (id == R.id.tv_definition_standard) {
            if (currentDefinition == DEFINITION_STANDARD) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            listener.onDefinitionSelected(DEFINITION_STANDARD);
            currentDefinition = DEFINITION_STANDARD;
        }
        // Reached after a new choice, or when the clicked id matches none of the three labels.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnDefinitionClickListener(OnDefinitionClickListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定数据
     *
     * @param ultraClearUrl 超清
     * @param highUrl       高清
     * @param standardUrl   标清
     */
    public void bindDefinitions(String ultraClearUrl, String highUrl, String standardUrl, int currentDefinition) {
        // A null or empty URL hides the label and removes its click listener, so a hidden option
        // can never reach onClick; bindDefinitions("u", "", null, 1), for example, leaves only
        // ultra-clear clickable.
        if (TextUtils.isEmpty(ultraClearUrl)) {
            ultraClearText.setVisibility(GONE);
            ultraClearText.setOnClickListener(null);
        } else {
            ultraClearText.setVisibility(VISIBLE);
            ultraClearText.setOnClickListener(this);
        }

        if (TextUtils.isEmpty(highUrl)) {
            highText.setVisibility(GONE);
            highText.setOnClickListener(null);
        } else {
            highText.setVisibility(VISIBLE);
            highText.setOnClickListener(this);
        }

        if (TextUtils.isEmpty(standardUrl)) {
            standardText.setVisibility(GONE);
            standardText.setOnClickListener(null);
        } else {
            standardText.setVisibility(VISIBLE);
            standardText.setOnClickListener(this);
        }

        // This overwrites the selection without calling the listener, so binding never counts as a
        // user choice.
        this.currentDefinition = currentDefinition;
    }

}
