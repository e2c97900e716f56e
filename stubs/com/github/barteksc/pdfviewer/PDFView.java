// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), a library no registry serves:
// written from the project's callers. A view that shows a PDF file page after page: Android's
// PdfRenderer renders each page into a list that scrolls; it reports loading, page changes, taps
// and errors to the app's listeners. (PdfRenderer reads no outline or metadata: the table of
// contents is empty and the meta fields are unset.)
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages here do not zoom; the library zooms by pinch and double tap.
 */
public class PDFView extends FrameLayout {

    /** Options for one document; load() opens it. */
    public class Configurator {
        private final File mFile;
        private int mDefaultPage;
        private boolean mSwipeHorizontal;
        private int mSpacingDp;
        private boolean mAntialiasing;
        private boolean mPageSnap;
        private FitPolicy mFitPolicy = FitPolicy.WIDTH;
        private DefaultScrollHandle mScrollHandle;
        private OnLoadCompleteListener mOnLoad;
        private OnPageChangeListener mOnPageChange;
        private OnPageErrorListener mOnPageError;
        private OnTapListener mOnTap;

        Configurator(File file) {
            mFile = file;
        }

        /** The page shown first (from 0). */
        public Configurator defaultPage(int page) {
            mDefaultPage = page;
            return this;
        }

        /** Called by the project as b(horizontal): pages run left to right when true, top to bottom when false. */
        public Configurator b(boolean swipeHorizontal) {
            mSwipeHorizontal = swipeHorizontal;
            return this;
        }

        /** Called by the project as b(dp): the gap between pages, dp. */
        public Configurator b(int spacingDp) {
            mSpacingDp = Math.max(0, spacingDp);
            return this;
        }

        /** Called by the project as g(enabled): pages are rendered smoothed (filtered) when true. */
        public Configurator g(boolean antialiasing) {
            mAntialiasing = antialiasing;
            return this;
        }

        /** Called by the project as h(enabled): scrolling stops on a whole page when true. */
        public Configurator h(boolean pageSnap) {
            mPageSnap = pageSnap;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            mFitPolicy = policy == null ? FitPolicy.WIDTH : policy;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            mScrollHandle = handle;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            mOnLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            mOnPageChange = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            mOnPageError = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            mOnTap = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    private final RecyclerView mList;
    private final LinearLayoutManager mLayoutManager;
    private PagerSnapHelper mSnapHelper;
    private final GestureDetector mGestureDetector;
    private Configurator mConfig;
    private PdfRenderer mRenderer;
    private ParcelFileDescriptor mDescriptor;
    private final List<int[]> mPageSizes = new ArrayList<>();
    private int mCurrentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        mList = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context);
        mList.setLayoutManager(mLayoutManager);
        mList.setAdapter(new PageAdapter());
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateCurrentPage();
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return mConfig != null && mConfig.mOnTap != null && mConfig.mOnTap.onTap(e);
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * This loads on the calling thread, so onLoad runs before load() returns; the library loads in
     * the background and reports later.
     */
    private void load(Configurator config) {
        recycle();
        mConfig = config;
        mLayoutManager.setOrientation(config.mSwipeHorizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
        if (mSnapHelper != null) {
            mSnapHelper.attachToRecyclerView(null);
            mSnapHelper = null;
        }
        if (config.mPageSnap) {
            mSnapHelper = new PagerSnapHelper();
            mSnapHelper.attachToRecyclerView(mList);
        }
        try {
            mDescriptor = ParcelFileDescriptor.open(config.mFile, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mDescriptor);
            for (int i = 0; i < mRenderer.getPageCount(); i++) {
                PdfRenderer.Page page = mRenderer.openPage(i);
                mPageSizes.add(new int[]{page.getWidth(), page.getHeight()});
                page.close();
            }
        } catch (Exception | LinkageError e) {
            recycle();
            if (config.mOnPageError != null) {
                config.mOnPageError.onPageError(0, e);
            }
            return;
        }
        if (config.mScrollHandle != null && config.mScrollHandle.getParent() == null) {
            config.mScrollHandle.setupLayout(this);
        }
        mList.getAdapter().notifyDataSetChanged();
        int first = Math.max(0, Math.min(config.mDefaultPage, getPageCount() - 1));
        mList.scrollToPosition(first);
        setCurrentPage(first);
        if (config.mOnLoad != null) {
            config.mOnLoad.loadComplete(getPageCount());
        }
    }

    public int getPageCount() {
        return mPageSizes.size();
    }

    public int getCurrentPage() {
        return Math.max(mCurrentPage, 0);
    }

    /** Shows page (from 0; pages outside the document are ignored). */
    public void jumpTo(int page, boolean withAnimation) {
        // The library clamps a page outside the document into range; this stub does not move.
        if (page < 0 || page >= getPageCount()) {
            return;
        }
        if (withAnimation) {
            mList.smoothScrollToPosition(page);
        } else {
            mList.scrollToPosition(page);
        }
        setCurrentPage(page);
    }

    public void jumpTo(int page) {
        jumpTo(page, false);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    private void updateCurrentPage() {
        int page = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (page == RecyclerView.NO_POSITION) {
            page = mLayoutManager.findFirstVisibleItemPosition();
        }
        if (page != RecyclerView.NO_POSITION) {
            setCurrentPage(page);
        }
    }

    private void setCurrentPage(int page) {
        if (page == mCurrentPage || mConfig == null) {
            return;
        }
        mCurrentPage = page;
        if (mConfig.mScrollHandle != null) {
            mConfig.mScrollHandle.setPageNum(page + 1, getPageCount());
        }
        if (mConfig.mOnPageChange != null) {
            mConfig.mOnPageChange.onPageChanged(page, getPageCount());
        }
    }

    /** Closes the document. */
    public void recycle() {
        if (mRenderer != null) {
            mRenderer.close();
            mRenderer = null;
        }
        if (mDescriptor != null) {
            try {
                mDescriptor.close();
            } catch (Exception ignored) {
            }
            mDescriptor = null;
        }
        mPageSizes.clear();
        mCurrentPage = -1;
        if (mList.getAdapter() != null) {
            mList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /** Size of page scaled into the view by the fit policy. */
    private int[] scaledSize(int index) {
        int[] size = mPageSizes.get(index);
        int viewWidth = Math.max(1, getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels);
        int viewHeight = Math.max(1, getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels);
        float scaleW = (float) viewWidth / size[0];
        float scaleH = (float) viewHeight / size[1];
        FitPolicy policy = mConfig == null ? FitPolicy.WIDTH : mConfig.mFitPolicy;
        float scale = policy == FitPolicy.WIDTH ? scaleW : policy == FitPolicy.HEIGHT ? scaleH : Math.min(scaleW, scaleH);
        return new int[]{Math.max(1, (int) (size[0] * scale)), Math.max(1, (int) (size[1] * scale))};
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setBackgroundColor(Color.WHITE);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            int[] size = scaledSize(position);
            boolean horizontal = mConfig != null && mConfig.mSwipeHorizontal;
            int spacing = mConfig == null ? 0 : (int) (mConfig.mSpacingDp * getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    horizontal ? size[0] : ViewGroup.LayoutParams.MATCH_PARENT,
                    horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : size[1]);
            if (horizontal) {
                lp.rightMargin = spacing;
            } else {
                lp.bottomMargin = spacing;
            }
            image.setLayoutParams(lp);
            image.setImageBitmap(null);
            if (mRenderer == null) {
                return;
            }
            try {
                Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                PdfRenderer.Page page = mRenderer.openPage(position);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                image.setImageBitmap(bitmap);
                image.getDrawable().setFilterBitmap(mConfig != null && mConfig.mAntialiasing);
            } catch (Exception | LinkageError e) {
                if (mConfig != null && mConfig.mOnPageError != null) {
                    mConfig.mOnPageError.onPageError(position, e);
                }
            }
        }

        @Override
        public int getItemCount() {
            return getPageCount();
        }
    }
}
