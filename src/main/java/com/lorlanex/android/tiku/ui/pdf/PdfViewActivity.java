/*
 * Displays a local PDF file with paged navigation, remembers the last page per file name, and
 * offers to share the file with a fixed pair of receiving activities. onCreate reads the intent
 * extras written by start and restores the saved page, then loadPdf opens the document at that
 * page. onPageChanged keeps currentPage up to date and onDestroy writes it back. Taps go through
 * tapListener, which pages left or right or toggles the title bar. The title bar's right button
 * builds a chooser limited to matching share targets, and falls back to sharePdf when building or
 * launching it throws anything other than ActivityNotFoundException.
 */
package com.lorlanex.android.tiku.ui.pdf;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.shockwave.pdfium.PdfDocument;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PdfViewActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    private TitleBar titleBar;
    private PDFView pdfView;

    /**
     * Set from the intent in onCreate; when false the title bar's right button is hidden.
     */
    private boolean canShare;

    /**
     * Restored from preferences before loading and passed as the default page, updated on every
     * page change, and saved on destroy under fileName.
     */
    private int currentPage;

    /**
     * Used both as the title and as the key for the saved page number, so two files with the same
     * name share one saved page.
     */
    private String fileName;

    private OnTapListener tapListener = new OnTapListener() {
        @Override
        public boolean onTap(MotionEvent e) {
            // Only ACTION_DOWN events act, and returning false below leaves the tap unconsumed.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                //点击左侧三分之一翻到上一页，右侧三分之一翻到下一页，并隐藏标题栏；点击中间区域切换标题栏显示
                int screenWidth = DisplayUtils.getScreenWidth(getApplicationContext());
                // The thresholds use integer division. With a 1080 px wide screen, 1080/2 - 1080/6
                // = 360 and 540 + 180 = 720, so x ≤ 360 goes back a page, x ≥ 720 goes forward,
                // and anything in between toggles the title bar.
                if (e.getRawX() <= (screenWidth / 2) - screenWidth / 6) {
                    pdfView.jumpTo(pdfView.getCurrentPage() - 1, true);

                    if (titleBar.getVisibility() == View.VISIBLE) {
                        setTitleBarVisible(false);
                    }
                } else if (e.getRawX() >= (screenWidth / 2) + screenWidth / 6) {
                    pdfView.jumpTo(pdfView.getCurrentPage() + 1, true);

                    if (titleBar.getVisibility() == View.VISIBLE) {
                        setTitleBarVisible(false);
                    }
                } else {
                    // Visibility is read at tap time, while setTitleBarVisible applies the change
                    // 500 ms later, so two quick taps can both see the old state.
                    if (titleBar.getVisibility() == View.VISIBLE) {
                        setTitleBarVisible(false);
                    } else {
                        setTitleBarVisible(true);
                    }
                }
            }
            return false;
        }
    };

    /**
     * 从filePath中读取pdf文件
     *
     * @param filePath
     */
    private void loadPdf(String filePath) {
        if (filePath.startsWith("file://")) {
            filePath = Uri.parse(filePath).getPath();
        }

        File file = new File(filePath);
        // A missing file stops here with a toast, so no listeners are attached and currentPage
        // keeps its restored value.
        if (!file.exists()) {
            ToastUtil.showDefaultMessage(getApplicationContext(), "pdf文件不存在，读取失败！");
            return;
        }

        // defaultPage uses currentPage, so that field must already hold the value restored in
        // onCreate.
        pdfView.fromFile(file)
                .defaultPage(currentPage)
                .onPageChange(this)
                .b(false)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .b(0)
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)//自适应边框显示
                .g(true)
                .h(true)
                .onTap(tapListener)
                .load();
    }

    private void sharePdf(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.showDefaultMessage(getApplicationContext(), "文件路径异常！");
            return;
        }

        File shareFile = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                YLog.error("file provider error", e);
            }
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.fromFile(shareFile);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setDataAndType(uri, "application/pdf");

        // Keeps only resolvers whose package name contains the given substring and whose activity
        // matches one of two class names, and gives each its own explicitly targeted copy of the
        // intent.
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);
        List<Intent> targetShareIntents = new ArrayList<>();
        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().contains("tencent")) {
                if ("com.tencent.mm.ui.tools.ShareImgUI".equals(info.activityInfo.name)
                        || "com.tencent.mobileqq.activity.JumpActivity".equals(info.activityInfo.name)) {
                    Intent target = new Intent(Intent.ACTION_SEND);
                    target.putExtra(Intent.EXTRA_STREAM, uri);
                    target.setDataAndType(uri, "application/pdf");
                    target.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    targetShareIntents.add(target);
                }
            }
        }

        // The first target becomes the chooser's main intent and the rest are added as initial
        // intents; with none, a toast is shown instead of a chooser.
        if (targetShareIntents.size() > 0) {
            Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "分享文件至");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));

            startActivity(chooserIntent);
        } else {
            ToastUtil.showDefaultMessage(getApplicationContext(), "目前尚未安装QQ与微信，暂不支持其他应用分享！");
        }
    }

    private void setupShareButton(final String filePath) {
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                // Any exception other than ActivityNotFoundException is logged and retried through
                // sharePdf. This includes the IndexOutOfBoundsException from createShareChooser
                // when no target matched, and the NullPointerException from building a File with a
                // null filePath. sharePdf then reports the empty-path or no-target case.
                try {
                    Intent intent = createShareChooser(filePath, false);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showDefaultMessage(PdfViewActivity.this.getApplication(), e.toString());
                } catch (Exception e) {
                    YLog.error(this, e);
                    sharePdf(filePath);
                }
            }
        });
    }

    /**
     * Uses the same filter as sharePdf, but calls remove(0) without a size check, so an empty
     * match list throws here and the caller handles it.
     */
    private Intent createShareChooser(String filePath, boolean useProvider) {
        Intent intent = createShareIntent(filePath, useProvider);

        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);
        List<Intent> targetShareIntents = new ArrayList<>();
        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().contains("tencent")) {
                if ("com.tencent.mm.ui.tools.ShareImgUI".equals(info.activityInfo.name)
                        || "com.tencent.mobileqq.activity.JumpActivity".equals(info.activityInfo.name)) {
                    Intent target = createShareIntent(filePath, useProvider);
                    target.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    targetShareIntents.add(target);
                }
            }
        }
        Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "分享文件至");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
        return chooserIntent;
    }

    private Intent createShareIntent(String filePath, boolean useProvider) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (useProvider) {
            Uri shareFileUri = FileProvider.getUriForFile(getApplicationContext(),
                    getApplicationContext().getPackageName() + ".provider", new File(Uri.decode(filePath)));
            shareIntent.setDataAndType(shareFileUri, "application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//给目标文件临时赋值读取权限
        } else {
            Uri uri = Uri.fromFile(new File(filePath));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setDataAndType(uri, "application/pdf");
        }

        return shareIntent;
    }

    private void setTitleBarVisible(final boolean shown) {
        // The change is applied after 500 ms; shown uses VISIBLE and hidden uses GONE.
        titleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                titleBar.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }, 500);
    }

    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();
        List<PdfDocument.Bookmark> tableOfContents = pdfView.getTableOfContents();
        addBookmarks(tableOfContents, "-");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);

        // When the status bar need not be opaque, on API 21+ the layout extends under a
        // transparent status bar. Otherwise, on API 23+, the flags are cleared and the bar is
        // painted black.
        if (!DisplayUtils.needsOpaqueStatusBar(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final View decorView = getWindow().getDecorView();
                int uiOptions = decorView.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(uiOptions);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
                decorView.setSystemUiVisibility(uiOptions);
                getWindow().setStatusBarColor(Color.BLACK);
            }
        }
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        pdfView = (PDFView) findViewById(R.id.pdfView);

        String filePath = getIntent().getStringExtra("extra_file_path");
        fileName = getIntent().getStringExtra("extra_file_name");
        canShare = getIntent().getBooleanExtra("extra_can_share", false);

        if (!canShare) {
            titleBar.setRightVisibility(View.GONE);
        }

        // Must run before loadPdf, since loadPdf opens the document at currentPage.
        currentPage = EduPrefStore.getLastPdfPageNum(this, fileName);

        titleBar.setTitle(fileName);

        if (!TextUtils.isEmpty(filePath)) {
            loadPdf(filePath);
        } else {
            ToastUtil.showDefaultMessage(getApplicationContext(), "pdf文件路径异常！");
        }

        setupShareButton(filePath);

        // Hides the title bar with INVISIBLE one second after creation; because that is not
        // VISIBLE, the next middle tap shows it again.
        titleBar.postDelayed(() -> {
            titleBar.setVisibility(View.INVISIBLE);
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Saves the page last reported by onPageChanged under fileName, which onCreate reads back
        // the next time a file with that name is opened.
        EduPrefStore.setLastPdfPageNum(this, fileName, currentPage);
    }

    /**
     * The extra keys written here must match those read in onCreate.
     */
    public static void start(Context context, String filePath, String fileName, boolean canShare) {
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra("extra_file_path", filePath);
        intent.putExtra("extra_file_name", fileName);
        intent.putExtra("extra_can_share", canShare);
        context.startActivity(intent);
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Any page that fails to render shows the same toast; the page number and error are not
        // used.
        ToastUtil.showDefaultMessage(getApplicationContext(), "pdf文件解析失败！");
    }

    /**
     * Recurses only into bookmarks that have children, lengthening prefix by one "-" per level, so
     * the top call with "-" passes "--" to the second level.
     */
    public void addBookmarks(List<PdfDocument.Bookmark> list, String prefix) {
        for (PdfDocument.Bookmark b : list) {
            if (b.hasChildren()) {
                addBookmarks(b.getChildren(), prefix + "-");
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        this.currentPage = page;
    }
}
