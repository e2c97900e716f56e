/*
 * Pages through class notices in a full-screen PopupWindow, one notice per ViewPager page.
 * showNotices swaps in a new list but keeps the pager on the page whose notice id matches the one
 * shown before, or falls back to page 0. The nested adapter builds each page from a layout,
 * underlines notices that carry a link, and posts a ConfirmOpenUrlEvent to the default EventBus
 * when a linked notice is tapped.
 */
package com.zaltenex.edu.module.title.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.broswer.message.ConfirmOpenUrlEvent;
import com.zaltenex.liveclass.Notice;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NoticePopup extends PopupWindow {
    private ViewPager viewPager;
    private NoticePagerAdapter pagerAdapter;

    public NoticePopup(Context context) {
        // MATCH_PARENT for both dimensions makes the popup cover its anchor window entirely.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LayoutInflater inflater = LayoutInflater.from(context);
        final View contentView = inflater.inflate(
                R.layout.lc_popup_notice_l,
                null,
                false
        );
        setContentView(contentView);

        View closeBtn = contentView.findViewById(R.id.lc_notice_close);
        closeBtn.setClickable(true);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        pagerAdapter = new NoticePagerAdapter(context);
        viewPager = contentView.findViewById(R.id.lc_notice_viewpager);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * The current notice id must be read before setNotices, because getCurrentNoticeId reads the
     * adapter's old list. Example: the pager is on page 2 showing id 42, and the new list has id
     * 42 at index 0, so the pager moves to page 0. notices must be non-null, since size() is
     * called on it.
     */
    public void showNotices(List<Notice> notices) {
        int position = findPosition(getCurrentNoticeId(), notices);
        pagerAdapter.setNotices(notices);
        int count = notices.size();
        viewPager.setCurrentItem(position);
    }

    /**
     * Returns the first index whose id matches, or 0 when none does.
     */
    private int findPosition(long id, List<Notice> notices) {
        for (int i = 0; i < notices.size(); i++) {
            if (notices.get(i).id == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns 0 when the pager is empty or its position is out of range. findPosition then matches
     * a notice with id 0 if there is one, and otherwise lands on page 0.
     */
    private long getCurrentNoticeId() {
        int position = viewPager.getCurrentItem();
        List<Notice> notices = pagerAdapter.getNotices();
        if (position >= 0 && position < notices.size()) {
            return notices.get(position).id;
        }
        return 0;
    }

    public static class NoticePagerAdapter extends PagerAdapter implements View.OnClickListener {
        private Context context;
        /**
         * Starts as an empty list so getCount and getNotices work before any setNotices call.
         */
        private List<Notice> notices = new ArrayList<>();

        public NoticePagerAdapter(Context context) {
            this.context = context;
        }

        public List<Notice> getNotices() {
            return notices;
        }

        public void setNotices(List<Notice> notices) {
            // Keeps the caller's list object itself rather than a copy.
            this.notices = notices;
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return notices.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View contentView = LayoutInflater.from(container.getContext()).inflate(
                    R.layout.lc_item_notice, null, false
            );
            TextView textView = contentView.findViewById(R.id.lc_item_notice_text);
            // The tag carries the page index that onClick reads back to find the notice.
            textView.setTag(position);
            textView.setOnClickListener(this);
            Notice notice = notices.get(position);
            if (!TextUtils.isEmpty(notice.link)) {
                // These calls come after setOnClickListener, which makes the view clickable.
                // setClickable(false) therefore leaves link-less notices unclickable.
                textView.setClickable(true);
                // The text is parsed as HTML inside the underline tags, so any markup in
                // notice.text is rendered as well.
                textView.setText(Html.fromHtml("<u>" + notice.text + "</u>"));
            } else {
                textView.setClickable(false);
                textView.setText(notice.text);
            }
            container.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return contentView;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = (int) v.getTag();
            Notice notice = notices.get(position);
            // The link is checked again here because the same listener serves every page.
            if (!TextUtils.isEmpty(notice.link)) {
                EventBus.getDefault().post(new ConfirmOpenUrlEvent(notice.link));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page after
            // notifyDataSetChanged, so new text appears even at an unchanged index.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }
    }
}
