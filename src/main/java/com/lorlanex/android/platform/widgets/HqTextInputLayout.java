/*
 * Builds a labelled text field. It inflates its own layout (a label, a clean icon, a password eye
 * toggle and an edit container), styles the label from XML attributes, then captures any EditText
 * child through addView and moves it into the container. The inflater constructs this view before
 * adding its XML children, so the icons and the password flag are already set up when addView sees
 * the EditText. A text watcher on that EditText keeps the clean icon and eye toggle in step with
 * whether there is text, and both icon listeners act on the same captured EditText.
 */
package com.lorlanex.android.platform.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HqTextInputLayout extends RelativeLayout {

    /**
     * Null until an EditText child is added; the toggle and clean listeners check for that.
     */
    private EditText inputEditText;

    private TextView labelView;
    private CheckBox eyeToggle;
    private ImageView cleanIcon;
    private FrameLayout editContainer;

    /**
     * When false, the text watcher leaves both icons untouched.
     */
    private boolean cleanEnabled = true;
    /**
     * Set from the passwordMode attribute in the constructor. It is read again when the EditText
     * is added and on each text change.
     */
    private boolean passwordMode = false;

    public HqTextInputLayout(Context context) {
        this(context, null);
    }

    public HqTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(17)
    public HqTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.platform_widget_hq_text_input_layout, this);
        labelView = findViewById(R.id.tv_label);
        // The label and clean icon start hidden. The label appears only once a non-empty labelText
        // is read, and INVISIBLE keeps the clean icon's space reserved.
        labelView.setVisibility(View.GONE);
        cleanIcon = findViewById(R.id.iv_clean);
        cleanIcon.setVisibility(View.INVISIBLE);
        eyeToggle = findViewById(R.id.cb_eye);
        editContainer = findViewById(R.id.et_container);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HqTextInputLayout);
        int count  = typedArray.getIndexCount();
        // Only attributes actually present in the XML are visited, in whatever order TypedArray
        // reports them.
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.HqTextInputLayout_labelText) {
                String text = typedArray.getString(index);
                if (!TextUtils.isEmpty(text)) {
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText(text);
                }
            } else if (index  == R.styleable.HqTextInputLayout_labelTextColor) {
                labelView.setTextColor(typedArray.getColor(index, 0));
            } else if (index == R.styleable.HqTextInputLayout_labelTextSize) {
                // The size is read in pixels and applied in pixels, so a 14sp attribute reaches
                // setTextSize already scaled.
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(index, 12));
            } else if (index == R.styleable.HqTextInputLayout_cleanIcon) {
                Drawable drawable = typedArray.getDrawable(index);
                cleanIcon.setImageDrawable(drawable);
            } else if (index == R.styleable.HqTextInputLayout_labelWidth) {
                int width = typedArray.getDimensionPixelSize(index,
                        DisplayUtils.dpToPx(context, 90));
                // The cast expects the label's layout params to be RelativeLayout.LayoutParams.
                LayoutParams layoutParams = (LayoutParams) labelView.getLayoutParams();
                layoutParams.width = width;
                labelView.setLayoutParams(layoutParams);
            } else if (index == R.styleable.HqTextInputLayout_labelGravity) {
                int labelGravity = typedArray.getInt(index, 0);
                // 0 aligns the label text right and 1 aligns it left; any other value keeps the
                // layout file's gravity.
                switch (labelGravity) {
                    case 0:
                        labelView.setGravity(Gravity.RIGHT);
                        break;
                    case 1:
                        labelView.setGravity(Gravity.LEFT);
                        break;
                }
            } else if (index == R.styleable.HqTextInputLayout_labelMarginRight) {
                int rightMargin = typedArray.getDimensionPixelSize(index,
                        DisplayUtils.dpToPx(context, 20));
                LayoutParams layoutParams = (LayoutParams) labelView.getLayoutParams();
                layoutParams.rightMargin = rightMargin;
                labelView.setLayoutParams(layoutParams);
            } else if (index == R.styleable.HqTextInputLayout_passwordMode) {
                passwordMode = typedArray.getBoolean(index, false);
            }
        }
        typedArray.recycle();
        if (passwordMode) {
            eyeToggle.setVisibility(View.VISIBLE);
            eyeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton compoundButton, boolean show) {
                    // Checked shows plain text by removing the transformation; unchecked masks it
                    // again. Either way the cursor moves to the end of the text, so a length of 8
                    // puts the caret at position 8.
                    if (inputEditText != null) {
                        if (show) {
                            inputEditText.setTransformationMethod(null);
                            inputEditText.setSelection(inputEditText.length());
                        } else {
                            inputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            inputEditText.setSelection(inputEditText.length());
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                }
            });
        } else {
            eyeToggle.setVisibility(View.GONE);
        }
        cleanIcon.setOnClickListener(new OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (inputEditText != null) {
                    // Clearing fires the text watcher, which hides the icons as well; the explicit
                    // call keeps the clean icon hidden even when cleanEnabled is false.
                    inputEditText.setText(null);
                    cleanIcon.setVisibility(View.INVISIBLE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every EditText child is redirected. A later one replaces the stored reference, so the
        // icons then act only on the newest.
        if (child instanceof EditText) {
            inputEditText = (EditText) child;
            LayoutParams layoutParams = (LayoutParams) inputEditText.getLayoutParams();
            // When the child carries no params yet, the ones passed to addView are copied into
            // RelativeLayout params.
            if (layoutParams == null) {
                layoutParams = new LayoutParams(params);
            }
            inputEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!cleanEnabled) {
                        return;
                    }
                    // Empty text hides the clean icon (keeping its space) and hides the eye
                    // toggle. Non-empty text shows the clean icon, and shows the toggle only in
                    // password mode.
                    if (TextUtils.isEmpty(s.toString())) {
                        cleanIcon.setVisibility(View.INVISIBLE);
                        eyeToggle.setVisibility(View.GONE);
                    } else {
                        cleanIcon.setVisibility(View.VISIBLE);
                        if (passwordMode) {
                            eyeToggle.setVisibility(View.VISIBLE);
                        } else {
                            eyeToggle.setVisibility(View.GONE);
                        }
                    }
                }
            });
            // Masking starts when the child is added, so the first typed characters are already
            // hidden.
            if (passwordMode) {
                inputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // The child goes into the container rather than this RelativeLayout, so the index
            // argument is not used.
            editContainer.addView(inputEditText, layoutParams);
        } else {
            super.addView(child, index, params);
        }
    }

}
