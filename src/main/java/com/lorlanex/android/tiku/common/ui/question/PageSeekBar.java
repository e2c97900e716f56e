/*
 * Draws a horizontal page slider: a progress bar whose maximum is the page count, a draggable
 * thumb image and a text bubble showing the page number above the thumb. Callers first call
 * render(page, max) after the view has been measured, because the page width is derived from the
 * progress bar width captured in onMeasure. Touches near the bar move the thumb live through
 * searchPage and render. Only lifting the finger or touching outside the bar's band reports a
 * zero-based page to the OnPageChangeListener. Styling comes from the shared ThemePlugin.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;

@SuppressLint("ClickableViewAccessibility")
public class PageSeekBar extends RelativeLayout implements IThemable {

    /**
     * Extra pixels added on each side of one page's width when the thumb is sized in render with
     * pureRenderThumb set.
     */
    private int thumbLeftPadding = 8, thumbRightPadding = 8;

    /**
     * Holds the progress bar's top Y position rather than a height; isTouchEventValid centres its
     * touch band on it.
     */
    private int measuredHeight;
    private int measuredWidth;
    // 每一页宽度
    private float onePageWidth;
    // 进度条宽度
    private float progressBarWidth;

    /**
     * One-based page last computed from a touch; searchPage can leave it at 0, so it is clamped
     * before being reported.
     */
    private int currentPage;
    // seekBar表示值范围[0,r], r为 进度条宽度-进度条外边距
    private ProgressBar progressBar;
    /**
     * Copied from the progress bar's left margin in render(page, max), so the bar is assumed to
     * start this many pixels from the view's left edge.
     */
    private float progressBarHoriOffset;
    private ImageView thumbView;
    private int thumbWidth;

    private TextView pageView;
    private int pageTextWidth;


    /**
     * Receives zero-based page indices.
     */
    private PageSeekBar.OnPageChangeListener listener;

    public PageSeekBar(Context context) {
        super(context);
        init(context);
    }

    public PageSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Inflates the child layout into this view and looks up the three children before theming,
     * since applyTheme styles them directly.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_my_seekbar, this, true);
        thumbView = findViewById(R.id.image_thumb);
        progressBar = findViewById(R.id.progress_bar);
        pageView = findViewById(R.id.text_page);
        applyTheme();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        // Uses the progress bar's current Y as the reference line for touch hit-testing, not the
        // view's own measured height.
        measuredHeight = (int)progressBar.getY();
        // The bar and text widths captured here feed the page-width and thumb-offset maths in
        // render, so render(page, max) gives 0 page widths if called before measuring.
        progressBarWidth = progressBar.getMeasuredWidth();

        pageTextWidth = pageView.getMeasuredWidth();
    }

    private boolean isTouchEventValid(MotionEvent event) {
        // Accepts only touches within 60 pixels above or below the bar's top edge; a bar at y=100
        // accepts y between 40 and 160, exclusive.
        return event.getY() < measuredHeight + 60 && event.getY() > measuredHeight - 60;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isTouchEventValid(event)) {
            // A cancelled gesture is dropped without notifying the listener, so the page reported
            // last stays in effect.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                return false;
            }
            currentPage = searchPage(normalizeEventX(event.getX()));
            // While dragging, only the thumb and label move; the listener hears nothing until
            // ACTION_UP.
            render(currentPage, false);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (currentPage < 1) {
                    currentPage = 1;
                }
                if (currentPage >= progressBar.getMax()) {
                    currentPage = progressBar.getMax();
                }
                // Converts the clamped one-based page to the zero-based index the listener
                // expects.
                notifyPageChange(currentPage - 1);
            }
            return true;
        }
        // A touch outside the band re-reports the current page, at least page 1, and returns
        // false, so a gesture that starts there gets no further events.
        notifyPageChange(Math.max(currentPage, 1) - 1);
        return false;
    }

    private float normalizeEventX(float eventX) {
        // Clamps x into [offset, width - offset], treating the bar as having equal margins on both
        // sides; with width 640 and offset 20, x=5 becomes 20 and x=630 becomes 620.
        float r = measuredWidth - progressBarHoriOffset;
        float x = eventX;
        // 归一化
        if (x < progressBarHoriOffset) {
            x = progressBarHoriOffset;
        }
        if (x > r) {
            x = r;
        }
        return x;
    }

    private void notifyPageChange(int page) {
        if (listener != null) {
            listener.onPageChange(page);
        }

    }

    private int searchPage(float xVal) {
        // Any x within the first page's width maps to 0, which render then clamps to page 1.
        if (xVal - progressBarHoriOffset < onePageWidth) {
            return 0;
        }
        // Maps the offset-relative x to a page by proportion; with offset 20, bar width 600 and
        // max 100, x=320 gives round(300 / 600 * 100) = 50.
        return Math.round((xVal - progressBarHoriOffset) / progressBarWidth * progressBar.getMax());

    }

    /**
     * Takes a zero-based page and the page count, and must run before touch handling, because it
     * sets onePageWidth and the horizontal offset that searchPage relies on.
     */
    public void render(int page, int max) {
        onePageWidth = progressBarWidth / max;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        progressBarHoriOffset = layoutParams.leftMargin;
        progressBar.setMax(max);
        // Converts to the one-based page used by the bar and the label.
        render(page + 1, false);
    }

    /**
     * 更新进度条
     *
     * @param page 页码
     * @param pureRenderThumb 仅更新滑块宽度
     */
    public void render(int page, boolean pureRenderThumb) {
        // Clamps the page to [1, max], so out-of-range values pin the thumb to either end of the
        // bar.
        if (page < 1) {
            page = 1;
        }
        if (page > progressBar.getMax()) {
            page = progressBar.getMax();
        }
        progressBar.setProgress(page);
        // left position
        float progressX = page * onePageWidth;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thumbView.getLayoutParams();
        if (pureRenderThumb) {
            // The thumb spans one page plus both paddings but never shrinks below its drawable;
            // with a 600px bar and 100 pages that is round(6 + 8 + 8) = 22, or 30 if the image is
            // 30px wide.
            thumbWidth = Math.round(onePageWidth + thumbLeftPadding + thumbRightPadding);
            if (thumbWidth <= thumbView.getDrawable().getIntrinsicWidth()) {
                thumbWidth = thumbView.getDrawable().getIntrinsicWidth();

            }
            // The new width is written into the existing params object but not reapplied here; it
            // takes effect on the next setLayoutParams call or layout pass.
            layoutParams.width = thumbWidth;
        } else {
            // Centres the thumb on the page's right edge; thumbWidth / 2 is integer division, so a
            // 22px thumb at progressX 300 gets leftMargin 289.
            layoutParams.leftMargin = Math.round(progressX - thumbWidth / 2);
            thumbView.setLayoutParams(layoutParams);


            RelativeLayout.LayoutParams pageLayoutParams = (RelativeLayout.LayoutParams) pageView.getLayoutParams();
            // The label is shifted left by a sixth of its measured width (integer division) rather
            // than centred.
            pageLayoutParams.leftMargin = Math.round(progressX - pageTextWidth / 6);
            pageView.setLayoutParams(pageLayoutParams);

            pageView.setText(String.valueOf(page));
            renderPageTextSize();
        }
    }

    private void renderPageTextSize() {
        // Shrinks the label as the page number gets longer: one or two digits at 13sp, three at
        // 10sp, four or more at 8sp.
        int size = pageView.getText().toString().trim().length();
        if (size < 3) {
            pageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        } else if (size < 4) {
            pageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        } else {
            pageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f);
        }
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().applyBackground((View) pageView, R.drawable.bg_page_seekbar_page)
                .applyTextColor(pageView, R.color.page_seekbar_text_color);
        getThemePlugin().applyProgressDrawable(progressBar, R.drawable.shape_seek_bar);
        // Each themed resource is applied through the plugin so it can swap in a variant for the
        // active theme.
        getThemePlugin().applyImageResource(thumbView, R.mipmap.icon_page_seekbar_thumb);
    }

    @Override
    public ThemePlugin getThemePlugin() {

        return ThemePlugin.getInstance();
    }

    public void setOnPageChangeListener(PageSeekBar.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * position is the zero-based page index.
     */
    public interface OnPageChangeListener {
        void onPageChange(int position);
    }
}
