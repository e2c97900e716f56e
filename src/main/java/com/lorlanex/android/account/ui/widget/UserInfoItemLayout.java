/*
 * Custom row for an account or profile list. It inflates its own layout and reads three XML
 * attributes once, at construction. It then shows either a text value or an avatar image on the
 * right, never both. Callers fill the text with setRightText and read it back with getRightText,
 * or call loadAvatar to fetch the current user's picture.
 */
package com.lorlanex.android.account.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlanex.android.account.R;
import com.lorlanex.android.account.util.UserStore;

/**
 * 个人中心列表项
 */
public class UserInfoItemLayout extends ConstraintLayout {
    private TextView leftText;
    private TextView infoText;
    private ImageView avatarView;

    public UserInfoItemLayout(Context context) {
        this(context, null);
    }

    public UserInfoItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout's children directly to this
        // ConstraintLayout, so the findViewById calls below only work after this line.
        LayoutInflater.from(context).inflate(R.layout.account_widget_user_info_item, this, true);
        leftText = findViewById(R.id.tv_left);
        infoText = findViewById(R.id.tv_info);
        avatarView = findViewById(R.id.iv_avatar);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserInfoItemLayout);
        String leftTextStr = typedArray.getString(R.styleable.UserInfoItemLayout_left_text);
        String infoTextStr = typedArray.getString(R.styleable.UserInfoItemLayout_hint_text);
        boolean hasAvatar = typedArray.getBoolean(R.styleable.UserInfoItemLayout_has_avatar, false);
        // An absent or empty hint_text attribute falls back to the default hint "请选择".
        if (TextUtils.isEmpty(infoTextStr)) {
            infoText.setHint("请选择");
        } else {
            infoText.setHint(infoTextStr);
        }
        leftText.setText(leftTextStr);
        // has_avatar defaults to false, so a row declared without it shows the text view and hides
        // the avatar.
        if (hasAvatar) {
            avatarView.setVisibility(VISIBLE);
            infoText.setVisibility(GONE);
        } else {
            avatarView.setVisibility(GONE);
            infoText.setVisibility(VISIBLE);
        }
    }

    /**
     * Null and empty input both clear the text, which lets the hint show again.
     */
    public void setRightText(String rightText) {
        if (TextUtils.isEmpty(rightText)) {
            infoText.setText("");
        } else {
            infoText.setText(rightText);
        }
    }

    /**
     * Reads the face value from the in-memory UserStore user at call time, so that user must be
     * set first. The default avatar shows while loading and on failure, and dontAnimate skips the
     * fade-in.
     */
    public void loadAvatar() {
        Glide.with(getContext())
                .load(UserStore.getInstance().getUser().getFace())
                .apply(RequestOptions.placeholderOf(R.mipmap.default_ic_avatar).error(R.mipmap.default_ic_avatar).dontAnimate())
                .into(avatarView);
    }

    /**
     * Returns "" rather than null when nothing is available.
     */
    public String getRightText() {
        if (infoText != null && infoText.getText() != null) {
            return infoText.getText().toString();
        }
        return "";
    }
}
