/*
 * A full-screen popup offering two share targets, a cancel view and a tappable content area, and
 * forwarding taps to a CommonSharePopListener. The constructor runs initView, which inflates the
 * layout, registers this object as the click listener on those four views and sizes the popup to
 * match its parent. onClick always dismisses first and then calls the callback matching the tapped
 * view. The content area can receive extra views through addShareContentView, or be replaced by a
 * bitmap preview through setShareBitmap, and getContentView returns that inner layout. The share
 * methods simply delegate to WxShareUtil and do not depend on the popup being shown.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.WxShareUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public class SharePopWindow extends HqPopupWindow implements View.OnClickListener {

    private static final int animationDuration = 150;
    private CommonSharePopListener listener;

    private Context context;

    /**
     * Assigned in initView; the local variable there shadows this field until the assignment near
     * its end.
     */
    protected View rootView;

    private View wechatView;
    private View friendsView;
    private ViewGroup shareContentLayout;


    public void setListener(CommonSharePopListener listener) {
        this.listener = listener;
    }

    /**
     * This is an alias for setListener.
     */
    public void setShareListener(CommonSharePopListener listener) {
        setListener(listener);
    }

    public interface CommonSharePopListener {
        void onWeChatClick();

        void onFriendsClick();

        void onCancelClick();

        void onContentClick();
    }

    /**
     * Every callback is a no-op, so callers can subclass it and override only the events they care
     * about.
     */
    public static class DefaultSharePopListener implements CommonSharePopListener {
        @Override
        public void onWeChatClick() {
        }

        @Override
        public void onFriendsClick() {
        }

        @Override
        public void onCancelClick() {
        }

        @Override
        public void onContentClick() {

        }
    }

    public SharePopWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * This works only after initView has set shareContentLayout; new views are appended after any
     * existing children.
     */
    public void addShareContentView(View contentView) {
        shareContentLayout.addView(contentView);
    }

    /**
     * This is called from the constructor, so an override runs before the subclass's own field
     * initializers.
     */
    protected void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.platform_window_share_pop, null);
        shareContentLayout = (ViewGroup) rootView.findViewById(R.id.share_header_content_layout);
        wechatView = rootView.findViewById(R.id.common_share_pop_wechat_view);
        friendsView = rootView.findViewById(R.id.common_share_pop_friends_view);
        View cancelView = rootView.findViewById(R.id.common_share_pop_cancel_view);
        wechatView.setOnClickListener(this);
        friendsView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        shareContentLayout.setOnClickListener(this);
        // MATCH_PARENT in both directions makes the popup cover the whole window area it is shown
        // in.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.rootView = rootView;
        setContentView(rootView);

        // The Back key dismisses the popup, but this listener receives only key events that are
        // dispatched to the root view.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    public void hideWeChatView() {
        if (wechatView != null) {
            wechatView.setVisibility(View.GONE);
        }
    }

    public void hideFriendsView() {
        if (friendsView != null) {
            friendsView.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Views are told apart by id. A view with any other id is only tracked by analytics and
        // neither dismisses nor notifies.
        int id = v.getId();
        if (id == R.id.common_share_pop_wechat_view) {
            dismiss();
            if (listener != null) {
                listener.onWeChatClick();
            }
        } else if (id == R.id.common_share_pop_friends_view) {
            dismiss();
            if (listener != null) {
                listener.onFriendsClick();
            }
        } else if (id == R.id.common_share_pop_cancel_view) {
            dismiss();
            if (listener != null) {
                listener.onCancelClick();
            }
        } else if (id == R.id.share_header_content_layout) {
            dismiss();
            if (listener != null) {
                listener.onContentClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This returns the inner share area rather than rootView, so callers work with the content
     * region only.
     */
    @Override
    public ViewGroup getContentView() {
        return shareContentLayout;
    }

    /**
     * On API 21 and above, this sets PopupWindow's private mLayoutInScreen field to true by
     * reflection. Any failure is printed and otherwise ignored, which leaves the popup unchanged.
     */
    public void setFullScreen() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setShareBitmap(Bitmap bitmap) {
        // It returns silently when any of the three is null, leaving the current content
        // untouched.
        if (context == null || bitmap == null || shareContentLayout == null) {
            return;
        }
        // This clears everything in the area, including views added through addShareContentView,
        // before adding the image.
        shareContentLayout.removeAllViews();
        ImageView imageView = new ImageView(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The margins are 50dp at the top, 30dp at the bottom, 30dp on the left and 15dp on the
        // right, converted to pixels.
        params.topMargin = DisplayUtils.dpToPx(50.0F);
        params.bottomMargin = DisplayUtils.dpToPx(30.0F);
        params.leftMargin = DisplayUtils.dpToPx(30.0F);
        params.rightMargin = DisplayUtils.dpToPx(15.0F);
        imageView.setImageBitmap(bitmap);
        shareContentLayout.addView(imageView, params);
    }


    /**
     * This overload always passes true for the release flag of the second overload.
     */
    public void shareWeChatMiniProgramType(Activity activity, String userName, String path, String webpageUrl,
            String title, Bitmap thumbnail) {
        WxShareUtil.shareMiniProgram(activity, userName, path, webpageUrl, title, thumbnail, true);
    }

    public void shareWeChatMiniProgramType(Activity activity, String userName, String path, String webpageUrl,
            String title, Bitmap imageBitmap, boolean isReleaseVersion) {
        WxShareUtil.shareMiniProgram(activity, userName, path, webpageUrl, title, imageBitmap, isReleaseVersion);
    }

    /**
     * This appends the current time in milliseconds, so "img" at time 1000 becomes "img1000". A
     * null input yields the bare time "1000".
     */
    private String appendTimestamp(String thumb) {
        if (thumb == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return thumb + System.currentTimeMillis();
    }
    
    /**
     * This hands the bitmap and share type straight to WxShareUtil, with no use of the popup's
     * views.
     */
    public void shareBitmapToWeChat(Activity activity, Bitmap bitmap, int type) {
        WxShareUtil.shareBitmap(activity, bitmap, type);
    }

    public void shareWeChatResource(Activity activity, int drawableId, String title, String content) {
        WxShareUtil.shareResource(activity, drawableId, title, content);
    }
}
