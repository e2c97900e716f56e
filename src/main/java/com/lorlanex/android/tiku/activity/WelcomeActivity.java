package com.lorlanex.android.tiku.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.res.app_res.ResourceHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.model.SplashBanner;
import com.lorlanex.android.tiku.model.wrapper.ChapterAndKnowledge;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.ChapterStorage;
import com.lorlanex.android.tiku.storage.KnowledgeStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.storage.sp.SpUtils;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.LauncherUrlManager;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.helper.QrScanHelper;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WelcomeActivity extends BaseActivity {

	private static final String TAG = "WelcomeActivity";

	/**
	 * Delivers messages to handleUiMessage; the delayed message 0 posted in init is what starts
	 * routing.
	 */
	private BaseActivity.UIHandler handler;
	/**
	 * When true on the first launch of a new version, routing goes to phone login instead of the
	 * main screen; it is reset to false once used.
	 */
	private volatile boolean pendingRouteCheck;
	private ImageView splashImage;

	/*required permissions*/
    public static final int REQUEST_PERMISSIONS = 1;
	/**
	 * Built by initPermissionList; holds the two storage permissions.
	 */
	private List<String> requiredPermissions;
	/**
	 * Rebuilt by each collectDeniedPermissions call and reused by the request dialogs, so it only
	 * reflects the most recent check.
	 */
	private List<String> deniedPermissions;

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
	protected boolean checkLiveCommand() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_welcome);

		handleIntentData();
		bindSplashImage();

		TextView textView = findViewById(R.id.text_version);
		textView.setText("v5.1.2");

        // Must exist before startAppFlow runs, because init posts the delayed routing message
        // through it.
        handler = new UIHandler(this);

		// For these three package names the splash image is cleared to no drawable.
		if (Manifest.getPackageUniqueName(this).equals("pharmacist")) {
			splashImage.setImageResource(0);
		} else if (Manifest.getPackageUniqueName(this).equals("teacher")) {
			splashImage.setImageResource(0);
		} else if (Manifest.getPackageUniqueName(this).equals("health")) {
			splashImage.setImageResource(0);
		}

		ImageView logo = findViewById(R.id.iv_splash_logo);
		String appId = Manifest.getAppId(this);
		// Three app ids share one logo, "tk_linghang" has its own, and any other id falls back to
		// the default logo.
		if (TextUtils.equals("tk_zixue", appId) ||
				TextUtils.equals("tk_mba", appId) ||
				TextUtils.equals("tk_chengrengaokao", appId)) {
			logo.setImageResource(R.mipmap.splash_logo_qt);
		} else if (TextUtils.equals("tk_linghang", appId)) {
			logo.setImageResource(R.mipmap.splash_logo_lhwx);
		} else {
			logo.setImageResource(R.mipmap.splash_logo_hqwx);
		}

        // Order matters: the privacy dialog comes first, and only after acceptance are permissions
        // checked. A false result from checkPermissions means a request is pending, and
        // onRequestPermissionsResult continues the flow.
        if (!PrefStore.getInstance().isAcceptPolicy()) {
            showPrivacyDialog();
        } else {
            if (checkPermissions()) {
                startAppFlow();
            }
        }
	}

    @Override
    protected void onDestroy() {
		this.handler.removeCallbacks(null);
        super.onDestroy();
    }

    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntentData();
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The flow continues for any result of this request; grantResults is not inspected, so
        // denied permissions do not block startup.
        if (requestCode == REQUEST_PERMISSIONS) {
            startAppFlow();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Shared entry for the launch sequence, reached from onCreate, from accepting the policy, or
     * from a permission result.
     */
    private void startAppFlow() {
        ((TikuApp) getApplication()).resumePush();
        startSyncService();
        init();
    }

	/**
	 * 展示开屏图片，并延时进入后续页面
	 */
	private void init() {
		showSplashBanner();
		// Message what=0 after 3.5 s; onBannerClick removes exactly this message so that routing
		// does not happen twice.
		handler.sendEmptyMessageDelayed(0, 3500L);
	}

	private void handleIntentData() {
		Uri data = getIntent().getData();
		if (data == null) {
			return;
		}

		if (TextUtils.equals("tiku", data.getScheme()) &&
				TextUtils.equals("open", data.getHost())) {
			String redirect = data.getQueryParameter("redirect");
			LauncherUrlManager.getInstance().setRedirectUrl(redirect);
		}
	}

	private void bindSplashImage() {
		splashImage = findViewById(R.id.iv_flash_pics);
	}

	private void showSplashBanner() {
		// The banner is stored per question category, so with no category or no saved banner the
		// default splash stays.
		String categoryId = EduPrefStore.getInstance().getCurrentQuestionCategoryId(getApplicationContext());

		if (StringUtils.isEmpty(categoryId)) {
			return;
		}

		final SplashBanner banner = EduPrefStore.getInstance().getExamFlashPic(getApplicationContext(), categoryId);
		if (banner == null) {
			return;
		}

		splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Skipping Glide's memory cache makes the image load from a lower cache layer or its
		// source instead of a possibly stale in-memory copy.
		RequestBuilder builder = (RequestBuilder) Glide.with(this).load(banner.path).skipMemoryCache(true);
		builder.into(splashImage);

		splashImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// A banner without a url is display-only; taps do nothing and the timer keeps
				// running.
				if (!StringUtils.isEmpty(banner.url)) {
					onBannerClick(v.getContext(), banner);
				}
			}
		});
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initPermissionList() {
		requiredPermissions = new ArrayList<>();
        requiredPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
        requiredPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Returns the number of permissions not yet granted; with read granted and write denied it
     * returns 1 and deniedPermissions holds only the write permission.
     */
    private int collectDeniedPermissions() {
        deniedPermissions = new ArrayList<>();
        for (int i = 0; i < requiredPermissions.size(); i++) {
            int permission = ContextCompat.checkSelfPermission(this, requiredPermissions.get(i));
            if (permission != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(requiredPermissions.get(i));
            }
        }
        return deniedPermissions.size();
    }

    private boolean checkPermissions() {
        // Runtime permissions exist only from Android M, so older versions pass straight through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermissionList();
            int deniedCount = collectDeniedPermissions();
            // Asks only when something is denied and the CHECK_PERMISSION_ON_START_APP flag is
            // false; with the flag set, startup proceeds even with permissions denied.
            if (deniedCount > 0 && !EduPrefStore.getBoolean(this, "CHECK_PERMISSION_ON_START_APP")) {
                requestPermissions(deniedPermissions);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private void requestPermissions(List<String> permissions) {
        // The array is sized to the list, so toArray fills it in place instead of allocating a new
        // one.
        String[] permissionStrArr = new String[permissions.size()];
        permissions.toArray(permissionStrArr);
        ActivityCompat.requestPermissions(this, permissionStrArr, REQUEST_PERMISSIONS);
    }

    /**
     * The dialog cannot be cancelled, so its single button, which re-requests deniedPermissions,
     * is the only way out.
     */
    private void showPermissionMessageDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(deniedPermissions);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    private void showGrantPermissionDialog(String[] permissions) {
        // Falls back to the app_name string resource when the manifest label is empty, and the
        // name fills the format placeholder of the message.
        String appName = Manifest.getApplicationLabel(this);
        if (TextUtils.isEmpty(appName)) {
            appName = getString(R.string.app_name);
        }

        String message = String.format(getString(R.string.message_grant_permission), appName);

        new CommonDialog.Builder(this)
                .setTitle(R.string.tips)
                .setCancelable(false)
                .setCancelOnTouchOutside(false)
                .setMessage(message)
                .setRightButton(getString(R.string.next), new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        requestPermissions(deniedPermissions);
                    }
                }).show();
    }

    private void showPrivacyDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_policy_dialog, null);
        final TextView messageView = contentView.findViewById(R.id.tv_message);
        String spanText = getPolicyMessage(this);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanText);
        // Every occurrence of the literal 《隐私政策》 becomes a blue, non-underlined link to the
        // privacy protocol url.
        Pattern p1 = Pattern.compile("《隐私政策》");
        Matcher m1 = p1.matcher(spanText);
        while (m1.find()) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    BrowseActivity.openUrl(messageView.getContext(),
                            getString(R.string.private_protocol_url));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, m1.start(), m1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(0xFF6C97ED), m1.start(), m1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Same treatment for 《用户服务协议》, linking to the url from AppUtils.getUserProtocolUrl.
        Pattern p2 = Pattern.compile("《用户服务协议》");
        Matcher m2 = p2.matcher(spanText);
        while (m2.find()) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    BrowseActivity.openUrl(messageView.getContext(), AppUtils.getUserProtocolUrl(getApplicationContext()));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, m2.start(), m2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(0xFF6C97ED), m2.start(), m2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        messageView.setText(builder);

        new CommonDialog.Builder(this)
                .setTitle("用户服务协议及隐私政策")
                .setCancelable(false)
                .setCancelOnTouchOutside(false)
                .setCustomView(contentView)
                .setLeftButton("不同意", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        // Declining closes the screen without storing anything, so the dialog
                        // appears again on the next launch.
                        finish();
                    }
                })
                .setRightButton("同意", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        // Acceptance is stored before the privacy-gated SDKs are initialized and
                        // before permissions are requested.
                        PrefStore.getInstance().setAcceptPolicy(true);
                        ((TikuApp) getApplication()).initPrivacySdks();
                        if (checkPermissions()) {
                            startAppFlow();
                        }
                    }
                }).show();
    }

	private void onBannerClick(Context context, SplashBanner banner) {
		// Cancels the pending routing message so that handleLaunchRoute does not open a second
		// screen after this one.
		handler.removeMessages(0);

		if (!isExamCategoryUnset(context)) {
			HomeActivity.launch(context);
		} else {
			SelectJustExamActivity.launch(context, true, true);
		}

		// The main screen is launched first and the banner target afterwards, so the banner's page
		// opens after the main screen.
		banner.jump(getApplicationContext(), banner.url, null, null, null);
		finish();
	}

	private void startSyncService() {
		// Login sync starts only when UserHelper reports a user id other than 0.
		if (UserHelper.getUserId(this) == 0) {
			return;
		}
		MyIntentService.startLogin(getApplicationContext());
	}

	@Override
	protected void handleUiMessage(Activity activity, Message msg) {
		// Every message sent to this handler leads to routing; the only message posted here is the
		// delayed 0.
		super.handleUiMessage(activity, msg);
        handleLaunchRoute();
	}

	private void handleLaunchRoute() {
		StatAgent.trackInstallation(ChannelUtils.getChannel(this));

		// Must run before isFirstStart is read: on a version change it sets that flag to true, so
		// the first-install branch below is skipped and the version branch runs instead.
		resetOnVersionChange();

		// A true value from isFirstStart means the app has started before; the first branch runs
		// only when it is false.
		boolean hasStarted = EduPrefStore.getInstance().isFirstStart(this);
		boolean firstInVersion = EduPrefStore.getInstance().getFirstInThisVersion(this);

		QrScanHelper.parseIntent(getIntent());

		// On the first start the flag is stored, bundled data is imported if needed, and the
		// per-version flag is cleared so the next start takes the plain branch.
		if (!hasStarted) {// 第一次进入应用时才复制数据库
			EduPrefStore.getInstance().setFirstStart(this, true);
			List<Chapter> localChapters = ChapterStorage.getInstance().getAllChapters();
			// needForceReloadLocalData is evaluated only when chapters already exist, because of
			// short-circuiting.
			if (localChapters == null || localChapters.size() == 0 || needForceReloadLocalData()) {
				importLocalChaptersAndKnowledge(this);
				LocalLog.i(this, "first in app save necessary c&k data into db.");
			}
			EduPrefStore.getInstance().setFirstInThisVersion(this, false);
			jumpToMain(getApplicationContext());
			finish();
		} else if (firstInVersion) {
			if (pendingRouteCheck) {
				AppRouter.openPhoneLogin(this);
				finish();
				pendingRouteCheck = false;
			} else {
				jumpToMain(getApplicationContext());
				finish();
			}
			// Cleared after routing, so only the first start in a new version can reach phone
			// login.
			EduPrefStore.getInstance().setFirstInThisVersion(this, false);
		} else {
			jumpToMain(getApplicationContext());
			finish();
		}
	}

	/**
	 * 版本变更后重置本地状态，必要时重新导入章节和知识点数据
	 */
	private void resetOnVersionChange() {
		boolean versionChanged = EduPrefStore.getInstance().isVersionChanged(this);
		if (versionChanged) {
			// The category is reset to "0", which isExamCategoryUnset treats as unset, so after an
			// update the user is sent to exam selection.
			EduPrefStore.getInstance().setCategoryChosen(this, false);
			EduPrefStore.getInstance().setCategoryName(this, "");
			EduPrefStore.getInstance().setCurrentQuestionCategoryId(this, "0");
			EduPrefStore.getInstance().setSecondCategory(this, "0");
			SpUtils.putValue(this, "course_date", "");
			EduPrefStore.getInstance().setFirstStart(this, true);

			List<Chapter> localChapters = ChapterStorage.getInstance().getAllChapters();
			if (localChapters == null || localChapters.size() == 0 || needForceReloadLocalData()) {
				importLocalChaptersAndKnowledge(this);
				LocalLog.i(this, "update db, save necessary c&k data into db.");
			}
		}
	}

	/**
	 * 本地存在没有categoryId的知识点时需要重新导入
	 */
	private boolean needForceReloadLocalData() {
		// Returns true as soon as one knowledge has a null categoryId; a null or empty list
		// returns false.
		List<Knowledge> allKnowledges = KnowledgeStorage.getInstance().getAllKnowledges();
		boolean needForceReload = false;

		if (allKnowledges != null && allKnowledges.size() > 0) {
			for (Knowledge allKnowledge : allKnowledges) {
				if (allKnowledge.getCategoryId() == null) {
					needForceReload = true;
					break;
				}
			}
		}

		LogUtils.d(this, "needForceReloadLocalDataFromRes=" + needForceReload);
		return needForceReload;
	}

	private void jumpToMain(Context context) {
		if (!isExamCategoryUnset(context)) {
                HomeActivity.start(context);
		} else {
			SelectJustExamActivity.start(context, true, true);
		}
	}

	/**
	 * A category id that is empty or "0" means unset. Otherwise the second category is parsed as
	 * an int and must be numeric, and the category also counts as unset when no boxes are chosen
	 * for it. For example, id "5" with second category "3" and no boxes gives true, so exam
	 * selection opens.
	 */
	private boolean isExamCategoryUnset(Context context) {
		String categoryId = EduPrefStore.getInstance().getCurrentQuestionCategoryId(context);
		boolean isCategoryUnset = TextUtils.isEmpty(categoryId) ||
				"0".equals(categoryId) ? true : false;
		if (isCategoryUnset == false) {
			List<QuestionBox> boxes = EduPrefStore.getInstance().getEditSubjectChosenBoxes(context, Integer.parseInt(EduPrefStore.getInstance().getSecondCategory(context)));
			isCategoryUnset = (boxes == null || boxes.size() <= 0) ? true : false;
		}
		return isCategoryUnset;
	}

	/**
	 * Each decoded asset file is parsed as one JSON ChapterAndKnowledge, and its chapters and
	 * knowledges are saved. An exception stops the remaining files, while files already saved stay
	 * in storage.
	 */
	private static void importLocalChaptersAndKnowledge(Context context) {
		try {
			// Both calls set the same lower_case_with_underscores naming, so a Java field
			// categoryId reads the JSON key category_id.
			Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setFieldNamingStrategy((FieldNamingStrategy) FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
			String[] dirs = ResourceHelper.listDecodedAssets(context);
			for (String dir : dirs) {
				InputStream stream = ResourceHelper.openAsset(context, ResourceHelper.getDecodedDataName() + "/" + dir);
				Reader reader = new InputStreamReader(stream, "UTF-8");
				ChapterAndKnowledge data = gson.fromJson(reader, ChapterAndKnowledge.class);
				List<Chapter> chapters = new ArrayList<>();
				for (ChapterAndKnowledge.ChapterForGson chapterForGson : data.chapters) {
					Chapter chapter = chapterForGson.toChapter();
					chapters.add(chapter);
				}
				ChapterStorage.getInstance().saveChapters(chapters);
				KnowledgeStorage.getInstance().saveKnowledges(data.knowledges);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same three app ids as the logo choice to pick the alternate policy text.
	 */
	private String getPolicyMessage(Context context) {
		String appId = Manifest.getAppId(context);
		if (TextUtils.equals("tk_zixue", appId) ||
				TextUtils.equals("tk_mba", appId) ||
				TextUtils.equals("tk_chengrengaokao", appId)) {
			return context.getString(R.string.qt_policy_message);
		} else {
			return context.getString(R.string.policy_message);
		}
	}
}
