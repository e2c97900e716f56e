/*
 * A text field widget that combines an EditText with a clear icon and an eye checkbox that toggles
 * password masking. Every constructor chains to the three-argument one, which inflates the layout
 * and wires both controls. Unchecking the checkbox masks the text and checking it shows the text
 * in plain form. Each toggle keeps the cursor at the end and notifies an optional
 * OnEditViewClickListener, while the clear icon empties the field. The child views are exposed
 * through getters so hosts can adjust them.
 */
package com.lorlanex.android.account.ui.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlanex.android.account.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NewEditTextLayout extends RelativeLayout {

    private Context context;
    private ImageView clearImageView;
    private EditText editText;
    private CheckBox visibleCheckBox;
    private boolean isShowVisible = true;

    public ImageView getClearImageView() {
        return clearImageView;
    }

    public EditText getEditText() {
        return editText;
    }

    public CheckBox getVisibleCheckBox() {
        return visibleCheckBox;
    }

    public NewEditTextLayout(Context context) {
        this(context, null);
    }

    /**
     * Needs the inflated children, so it can be called only after construction. With false, the
     * checkbox is removed (GONE) and the clear icon is pinned to the right edge with no margin to
     * take its place. With true, both icons are made invisible but still keep their space.
     */
    public void setIsShowVisible(boolean isShowVisible) {
        if (!isShowVisible) {
            visibleCheckBox.setVisibility(GONE);
            LayoutParams clearImageViewLayoutParam = (LayoutParams) clearImageView.getLayoutParams();
            // -1 is RelativeLayout.TRUE, which turns the rule on.
            clearImageViewLayoutParam.addRule(ALIGN_PARENT_RIGHT, -1);
            clearImageViewLayoutParam.rightMargin = (0);
            clearImageView.setLayoutParams(clearImageViewLayoutParam);
            clearImageView.setVisibility(INVISIBLE);
        }else {
            clearImageView.setVisibility(INVISIBLE);
            visibleCheckBox.setVisibility(INVISIBLE);
        }
    }

    /**
     * Receives the new checked state after the field's masking has already changed.
     */
    public interface OnEditViewClickListener{
        void onVisibleChanged(boolean isChecked);
    }

    public void setOnEditViewClickListener(OnEditViewClickListener listener) {
        this.listener = listener;
    }

    public OnEditViewClickListener listener;

    public NewEditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.account_widget_edit_text_layout, this, true);
        editText = (EditText) findViewById(R.id.edit_text);
        visibleCheckBox = (CheckBox) findViewById(R.id.show_password_state_image);
        clearImageView = (ImageView) findViewById(R.id.clear_img_view);
        clearImageView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only the text is emptied; the masking state and checkbox are left as they were.
                editText.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        visibleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // Checked shows the text in plain form; unchecked masks it as a password, with the
                // icon swapped to match.
                if (isChecked) {
                    visibleCheckBox.setBackgroundResource(R.mipmap.account_eye_show);
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    visibleCheckBox.setBackgroundResource(R.mipmap.account_eye_hide);
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                editText.setSelection(editText.getText().length()); //将光标移至文字末尾
                // The listener is told only after the transformation and cursor have been updated.
                if (listener != null) {
                    listener.onVisibleChanged(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * All constructors end here, so initView runs exactly once per instance.
     */
    public NewEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
