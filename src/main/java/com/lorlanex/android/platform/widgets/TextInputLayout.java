/*
 * Builds a labelled input row: the constructor creates a label TextView and a clear button, then
 * applies the TextInputLayout styled attributes to them. The overridden addView watches for an
 * EditText child, places it vertically centred to the right of the label, and then adds the clear
 * button at the right edge. A text watcher shows the clear button while the field has text, but
 * only when a clean icon was configured. Clicking the button empties the EditText, which fires the
 * watcher again and hides the button. Views inflated from XML are added after the constructor, so
 * the label id and the clean-icon flag are already set when addView runs.
 */
package com.lorlanex.android.platform.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.lorsato.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TextInputLayout extends RelativeLayout {

    /**
     * The most recent EditText passed to addView, or null until one is added; the click handler
     * checks for null for that reason.
     */
    private EditText editText;
    private TextView labelView;
    private ImageButton cleanButton;

    /**
     * Set to true only when the cleanIcon attribute is present; otherwise the text watcher returns
     * early and the clear button stays GONE.
     */
    private boolean cleanIconEnabled = false;

    /**
     * Kept so that addView can add a RIGHT_OF rule that puts the EditText to the right of the
     * label.
     */
    private int labelViewId;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * View.generateViewId requires API level 17.
     */
    @TargetApi(17)
    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        labelView = new TextView(context);
        labelViewId = View.generateViewId();
        labelView.setId(labelViewId);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Starts at 70dp; a labelWidth attribute replaces it later. The 40 start margin is in raw
        // pixels, not dp.
        params.width = DisplayUtils.dpToPx(context, 70.0F);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        MarginLayoutParamsCompat.setMarginStart(params, 40);
        addView(labelView, params);

        cleanButton = new ImageButton(context);
        // Removes the default button background so only the icon is drawn.
        ViewCompat.setBackground(cleanButton, (Drawable) null);
        cleanButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (editText != null) {
                    editText.setText(null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Loops only over the attributes actually set, so each label property the XML leaves out
        // keeps the value assigned above.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.TextInputLayout_labelText) {
                labelView.setText(typedArray.getString(index));
            } else if (index == R.styleable.TextInputLayout_labelTextColor) {
                labelView.setTextColor(typedArray.getColor(index, 0));
            } else if (index == R.styleable.TextInputLayout_labelTextSize) {
                // The size is read in pixels and applied with COMPLEX_UNIT_PX, so the platform
                // does not scale it a second time.
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(index, 12));
            }  else if (index == R.styleable.TextInputLayout_cleanIcon) {
                cleanIconEnabled = true;
                cleanButton.setImageDrawable(typedArray.getDrawable(index));
            } else if (index == R.styleable.TextInputLayout_labelWidth) {
                int labelWidth =  typedArray.getDimensionPixelSize(index, DisplayUtils.dpToPx(context, 90.0F));
                RelativeLayout.LayoutParams labelP = (LayoutParams) labelView.getLayoutParams();
                labelP.width  = labelWidth;
                labelView.setLayoutParams(labelP);
            } else if (index == R.styleable.TextInputLayout_labelGravity) {
                // A value of 0 aligns the label text right and 1 aligns it left; any other value
                // leaves the gravity unchanged.
                int g = typedArray.getInt(index, 0);
                switch (g) {
                    case 0:
                        labelView.setGravity(Gravity.RIGHT);
                        break;
                    case 1:
                        labelView.setGravity(Gravity.LEFT);
                        break;
                }
            } else if (index == R.styleable.TextInputLayout_labelMarginRight) {
                // Changes only the right margin, so the 40px start margin set above stays in
                // place.
                int margin = typedArray.getDimensionPixelSize(index, DisplayUtils.dpToPx(context, 20.0F));
                RelativeLayout.LayoutParams labelP = (LayoutParams) labelView.getLayoutParams();
                labelP.rightMargin = margin;
                labelView.setLayoutParams(labelP);
            }
        }
        typedArray.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            editText = (EditText) child;
            // Uses the child's own layout params when it has them, and otherwise copies the params
            // passed in.
            LayoutParams lp = (LayoutParams) editText.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(params);
            }
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.addRule(RelativeLayout.RIGHT_OF, labelViewId);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Without a configured icon the button stays hidden, whatever the text is.
                    if (!cleanIconEnabled) {
                        return;
                    }
                    // For example, after the clear button sets the text to null the Editable is
                    // empty, so the button goes back to GONE.
                    if (TextUtils.isEmpty(s.toString())) {
                        cleanButton.setVisibility(GONE);
                    } else {
                        cleanButton.setVisibility(VISIBLE);
                    }
                }
            });
            // The EditText is added before the clear button, so the button comes after it in child
            // order and is drawn on top of it.
            super.addView(child, index, lp);
            LayoutParams cleanLp = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            cleanLp.addRule(RelativeLayout.CENTER_VERTICAL);
            cleanLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The 20 end margin is in raw pixels; ALIGN_PARENT_RIGHT pins the button to the row's
            // right edge, over the EditText's area.
            MarginLayoutParamsCompat.setMarginEnd(cleanLp, 20);
            addView(cleanButton, cleanLp);
            cleanButton.setScaleType(ImageView.ScaleType.FIT_XY);
            // Starts hidden; it appears only when afterTextChanged sees non-empty text and the
            // icon is enabled.
            cleanButton.setVisibility(GONE);
        } else {
            super.addView(child, index, params);
        }
    }
}
