/*
 * Renders question HTML into styled text off the main thread, using an HtmlSpanner with custom tag
 * handlers, and opens tapped images in a full-screen floating popup. Construction sets link
 * movement, registers the tag handlers, reads styled attributes, and then applies the theme colour
 * and global font size. setHtml parses on the io scheduler and sets the text on the main thread.
 * It cancels any earlier pending parse, so only the latest call's result is shown. Subclasses
 * change tag handling by overriding onConfigHtmlSpanner, which runs during construction.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Trace;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.RegExpUtils;
import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.floating.FloatingImageView;
import com.lorlanex.android.tiku.common.ui.floating.FloatingView;
import com.lorlanex.android.tiku.common.ui.question.html.DoNothingHandler;
import com.lorlanex.android.tiku.common.ui.question.html.FontHandler;
import com.lorlanex.android.tiku.common.ui.question.html.ImageHandler;
import com.lorlanex.android.tiku.common.ui.question.html.MyTableHandler;
import com.lorlanex.android.tiku.common.ui.question.html.PHandler;
import com.lorlanex.android.tiku.model.wrapper.HtmlElementWrapper;
import com.lorlanex.android.tiku.theme.FontPlugin;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.handlers.NewLineHandler;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageTextView extends AppCompatTextView implements IThemable {

    private static final String TAG = "ImageTextView";

    /**
     * This field, mLineSpacing, mTagColor and mTextSize cache the last value passed to their
     * setters, so a repeated value skips the extra invalidate or relayout.
     */
    private int mTextColor;

    private int mLineSpacing;

    private int mTagColor;

    /**
     * Used only as a label in the trace sections around measure and draw.
     */
    private long mQid;

    /**
     * One spanner per view, configured once in initHtmlSpanner. HtmlSpanner keeps handlers in a
     * map keyed by tag name, so a later registration for the same tag replaces the earlier one.
     */
    private final HtmlSpanner mHtmlSpanner = new HtmlSpanner();

    private HqPopupWindow mPopupWindow;

    /**
     * Handle to the parse that is in flight, kept so the next setHtml can cancel it.
     */
    private Subscription mHtmlSubscription;

    private float mTextSize;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Needed so the clickable spans in the rendered text respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        initHtmlSpanner();
        // The line spacing defaults to 6 raw pixels when the attribute is absent. The text colour
        // read here is replaced by applyTheme at the end of init, unless a subclass overrides
        // applyTheme with an empty body.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView, defStyleAttr, 0);
        setTextColor(ta.getColor(R.styleable.ImageTextView_itv1TextColor, getResources().getColor(R.color.text_content)));
        setLineSpacing(ta.getDimensionPixelOffset(R.styleable.ImageTextView_itv0LineSpacing, 6));
        setTagColor(getResources().getColor(R.color.question_tag_txt_color));
        ta.recycle();

        applyTheme();
    }

    /**
     * Registers the img and font handlers first and then calls the overridable hook. Because the
     * hook runs after them, a subclass can replace either handler.
     */
    private void initHtmlSpanner() {
        HtmlSpanner htmlSpanner = mHtmlSpanner;
        htmlSpanner.registerHandler("img", new ImageHandler(new ImageHandler.OnImageClickListener() {
            @Override
            public void onImageClicked(View view, String uri) {
                showBitmap(uri);
            }
        }, getContext()));
        htmlSpanner.registerHandler("font", new FontHandler());
        onConfigHtmlSpanner(htmlSpanner);
    }

    /**
     * Called from the constructor, before any subclass field initialisers run, so an override must
     * not rely on its own fields. br and div get a handler that does nothing, and p gets a
     * one-newline handler. Tables are rendered at width 600 with 12dp text converted to pixels.
     */
    protected void onConfigHtmlSpanner(HtmlSpanner htmlSpanner) {
        NewLineHandler lineHandler = new NewLineHandler(1);
        htmlSpanner.registerHandler("br", new DoNothingHandler());
        htmlSpanner.registerHandler("p", new PHandler(lineHandler));
        htmlSpanner.registerHandler("div", new DoNothingHandler());
        MyTableHandler tableHandler = new MyTableHandler();
        tableHandler.setTableWidth(600);
        tableHandler.setTextSize(DisplayUtils.dip2px(getContext(), 12.0F));
        htmlSpanner.registerHandler("table", tableHandler);
    }

    /**
     * Reads the global font size and passes it through the overridden setTextSize, which TextView
     * interprets in sp.
     */
    public void adjustFontSize() {
        setTextSize(FontPlugin.getInstance().getFontSize());
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().apply(this, R.color.text_content);
        // The DAY theme uses text_content; every other theme uses text_content_night.
        if (getThemePlugin().getTheme() == ThemePlugin.THEME.DAY) {
            setTextColor(getResources().getColor(R.color.text_content));
        } else {
            setTextColor(getResources().getColor(R.color.text_content_night));
        }
        adjustFontSize();
    }

    protected HtmlSpanner getHtmlSpanner() {
        return mHtmlSpanner;
    }

    /**
     * Cancelling the previous subscription first keeps a slow earlier parse from overwriting newer
     * text on this view.
     */
    public void setHtml(final String html) {
        if (mHtmlSubscription != null) {
            mHtmlSubscription.unsubscribe();
        }
        mHtmlSubscription = Observable.create(new Observable.OnSubscribe<Spannable>() {
            @Override
            public void call(Subscriber<? super Spannable> subscriber) {
                try {
                    HtmlSpanner htmlSpanner = getHtmlSpanner();
                    String newHtml = html;
                    // Input that RegExpUtils does not recognise as HTML goes through the platform
                    // Html.fromHtml and back to a plain string, which turns entities such as &amp;
                    // into characters before the spanner sees it.
                    if (!RegExpUtils.isHtml(newHtml)) {
                        newHtml = Html.fromHtml(newHtml).toString();
                    }

                    // Runs on the io thread. Any exception is caught and handed to onError, which
                    // only logs it and leaves the previous text in place.
                    Spannable text = htmlSpanner.fromHtml(newHtml);
                    subscriber.onNext(text);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Spannable>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    YLog.error(this, "onError: ", e);
                }

                // Drops at most one trailing newline. For example, spanner output "A\n" has length
                // 2, so subSequence(0, 1) gives "A". An empty result is set unchanged.
                @Override
                public void onNext(Spannable spannable) {
                    /**
                     * 支持html拿掉结尾换行符
                     */
                    if (spannable.length() > 0 && spannable.charAt(spannable.length() - 1) == '\n') {
                        setText(spannable.subSequence(0, spannable.length() - 1));
                    } else {
                        setText(spannable);
                    }
                }
            });
    }

    public void setLineSpacing(int add) {
        if (mLineSpacing == add) {
            return;
        }
        mLineSpacing = add;
        requestLayout();
        invalidate();
    }


    @Override
    public void setTextColor(int color) {
        // super is always called; the cache check only decides whether to invalidate again.
        super.setTextColor(color);
        if (color == mTextColor) {
            return;
        }
        mTextColor = color;
        invalidate();
    }

    /**
     * Overloads View.setTag(Object). A call whose argument is statically a String picks this
     * overload at compile time, and nothing is stored.
     */
    public void setTag(String tag) {

    }

    @Override
    public void setTextSize(float size) {
        // super always applies the size; relayout and invalidate follow only when the cached value
        // differs.
        super.setTextSize(size);
        if (mTextSize == size) {
            return;
        }
        mTextSize = size;
        requestLayout();
        invalidate();
    }

    public void setQid(long qid) {
        mQid = qid;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Labels the measure and draw trace sections with the question id, so each question's cost
        // can be told apart in a system trace.
        Trace.beginSection("ImageTextView onMeasure #" + mQid);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Trace.endSection();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Trace.beginSection("ImageTextView onDraw #" + mQid);
        super.onDraw(canvas);
        Trace.endSection();
    }

    public void setTagColor(int color) {
        if (mTagColor == color) {
            return;
        }
        mTagColor = color;
        invalidate();
    }

    @Override
    public void setMaxWidth(int maxpx) {
        super.setMaxWidth(maxpx);
    }

    public void setModel(List<HtmlElementWrapper> model) {
    }

    /**
     * Each call builds a new floating image and popup, and mPopupWindow keeps only the latest one.
     * The popup fills the window, is centred over this view's window, and closes when the floating
     * view reports that it is no longer floating.
     */
    protected void showBitmap(String uri) {
        FloatingImageView floatingImageView = new FloatingImageView(getContext());
        floatingImageView.setImageUrl(uri)
            .appear();
        mPopupWindow = new HqPopupWindow(getContext());
        mPopupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        floatingImageView.setOnFloatingChangedLister(new FloatingView.OnFloatingChangedLister() {
            @Override
            public void onChange(boolean isFloating) {
                if (!isFloating && mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.setContentView(floatingImageView);
        mPopupWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
    }

}
