/*
 * Bottom pop-up that offers share targets in a single-row grid and reports the chosen target's
 * view id to a listener. showAt makes the window focusable, dims the host activity to half opacity
 * and shows it at the bottom. Closing goes through the overridden dismiss, which drops focus, and
 * the dismiss listener restores full opacity. The context passed in must be an Activity, because
 * the dimming casts it. setShowMore hides or shows the last entry and sets the column count to
 * match.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShareMenuWindow extends PopupWindow {
    /**
     * The three arrays are parallel and indexed by grid position; the adapter drops the last entry
     * when showMore is false, so that entry must stay last.
     */
    private final static String[] SHARE_NAMES = new String[]{"微信好友", "朋友圈", "更多"};
    private final static int[] SHARE_IDS = new int[]{R.id.share_wechat, R.id.share_friend_circle, R.id.share_more};
    private final static int[] SHARE_ICONS = new int[]{R.mipmap.share_wechat, R.mipmap.share_moments, R.mipmap.share_more};

    /**
     * Copied into the adapter in the constructor and again by setShowMore.
     */
    private boolean showMore = true;

    private Context context;
    private GridView gridView;

    private OnShareMenuSelectListener selectListener;

    private MenuAdapter menuAdapter;


    public ShareMenuWindow(Context context, OnShareMenuSelectListener listener) {
        super();
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_share_window, null);
        setContentView(view);
        gridView = (GridView) view.findViewById(R.id.grid_view);
        // Full screen width, with the height of the content.
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        //设置弹出动画
        setAnimationStyle(R.style.ShareMenuWindowAnimationStyle);
        //点击窗口外部时关闭
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        //监听popupwindow消失事件,消失后恢复透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        //点击内容区域关闭
        view.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismiss();
                //设为不可聚焦
                setFocusable(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //监听Back键
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Returning true consumes the back key after closing. Key events reach this view
                // only while the window is focusable, which showAt sets.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        this.selectListener = listener;
        menuAdapter = new MenuAdapter();
        menuAdapter.setShowMore(showMore);
        gridView.setAdapter(menuAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before reporting, and passes getItemId, the entry's id from SHARE_IDS,
                // e.g. R.id.share_wechat for the first cell; with no listener only the analytics
                // call runs.
                dismiss();
                if (selectListener == null) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                selectListener.onShareMenuSelect((int) id);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // One column per visible item keeps every entry on one row: three entries, or two without
        // the last.
        gridView.setNumColumns(menuAdapter.getCount());
        ImageButton closeBtn = (ImageButton) view.findViewById(R.id.btn_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Overridden so the outside-touch, back-key, content, close-button and item paths all drop
     * focus as well as closing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        //设为不可聚焦
        setFocusable(false);
    }

    /**
     * Updates the adapter count and the column count together, so the visible items and columns
     * stay equal.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
        if (this.menuAdapter != null) {
            this.menuAdapter.setShowMore(showMore);
            gridView.setNumColumns(this.menuAdapter.getCount());
        }
    }

    /**
     * Focus is set before showing so the content can receive the back key; the host stays dimmed
     * to 0.5 until dismissed.
     */
    public void showAt(View view) {
        //设为可聚焦
        setFocusable(true);
        //设置外部阴影
        setWindowAlpha(0.5f);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param alpha alpha
     */
    public void setWindowAlpha(float alpha) {
        // Casts context to Activity, so a non-Activity context throws ClassCastException here;
        // called with 0.5 while shown and 1 on dismiss.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Counts three entries, or two without the last one. Items and ids both come from SHARE_IDS,
     * so the grid's click id is that view id.
     */
    private static class MenuAdapter extends BaseAdapter {
        private boolean showMore = true;

        public void setShowMore(boolean showMore) {
            this.showMore = showMore;
        }

        @Override
        public int getCount() {
            return showMore ? SHARE_NAMES.length : SHARE_NAMES.length - 1;
        }

        @Override
        public Object getItem(int position) {
            return SHARE_IDS[position];
        }

        @Override
        public long getItemId(int position) {
            return SHARE_IDS[position];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Inflates once per new cell and caches its two child views in the tag; a reused cell
            // only gets new text and a new icon.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.image);
                holder.titleView = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.titleView.setText(SHARE_NAMES[position]);
            holder.imageView.setImageResource(SHARE_ICONS[position]);

            return convertView;
        }
    }

    static class ViewHolder {
        ImageView imageView;
        TextView titleView;
    }

    /**
     * Receives the chosen entry's view id from SHARE_IDS.
     */
    public interface OnShareMenuSelectListener {
        void onShareMenuSelect(int id);
    }

}
