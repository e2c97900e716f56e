/*
 * Runs background jobs for the app through one job queue: marking messages read and checking
 * unread counts, refreshing categories, loading study materials, activating the app, fetching a
 * user security token, uploading the last chapter-exercise record, downloading a gift JSON file
 * and caching a splash banner. Each static start method builds an Intent with one action string
 * and its extras and hands it to enqueueIntent. onHandleWork passes each Intent to dispatchAction,
 * which matches the action and calls one private worker. Most workers only start an Rx or OkHttp
 * request and return, so results are handled later in callbacks that write to preferences or
 * storage, send a local broadcast or post an EventBus message.
 */
package com.lorlanex.android.tiku.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.SafeJobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.Banner;
import com.velrono.data.server.entity.Category;
import com.velrono.data.server.msgcenter.BaseResponse;
import com.velrono.data.server.msgcenter.UnReadMsgRes;
import com.velrono.data.server.response.CategoryRes;
import com.velrono.data.server.response.HomeBannerRes;
import com.zaltenex.android.hqdns.OkHttpHelper;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserBaseRes;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.utils.Hash;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.tiku.common.message.BaseMessage;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.response.MaterialListRes;
import com.lorlanex.android.tiku.data.response.SaveUserLastChapterExerciseRes;
import com.lorlanex.android.tiku.model.SplashBanner;
import com.lorlanex.android.tiku.storage.MaterialeStorage;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.ui.chapterexercise.model.ChapterExerciseParams;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.tiku.workers.CheckKickoffWorker;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every start method queues work for this class under the same JOB_ID, so each job goes through
 * the one dispatchAction path.
 */
public class MyIntentService extends SafeJobIntentService {
    private static final String ACTION_UPDATE_CATEGORY = "hqwx.service.action.UPDATE_CATEGORY";

    /**
     * EXTRA_PARAM1 holds a different type for each action: a String id list for the read-state
     * update and a boolean for the category update, so each reader must ask for the matching type.
     */
    private static final String EXTRA_PARAM1 = "hqwx.service.extra.PARAM1";

    private static final String ACTION_UPDATE_MSG_READ_STATE = "hqwx.service.action.UPDATE_MSG_READ_STATE";
    private static final String ACTION_LOGIN = "hqwx.service.action.LOGIN";
    private static final String ACTION_UPLOAD_CHAPTER_EXERCISE_RECORD = "hqwx.service.action.UPLOAD_CHAPTER_EXERCISE_RECORD";

    /**
     * Public because the same string is also the action of the local broadcast that checkUnreadMsg
     * sends, so receivers register for it.
     */
    public static final String ACTION_CHECK_UNREAD_MSG = "hqwx.service.action.CHECK_UNREAD_MSG";
    private static final String ACTION_LOAD_MATERIAL = "hqwx.service.action.LOAD_MATERIAL";
    private static final String ACTION_LOAD_NEW_GIFT_JSON = "hqwx.service.action.LOAD_NEW_GIFT_JSON";
    /**
     * Subdirectory under the "newgift" cache directory where loadNewGiftJson writes downloaded
     * files.
     */
    public static final String NEW_GIFT_JSON_DOWNLOAD_DIR = "newgiftJsonDownload";
    /**
     * Key of the file's absolute path in the success message that loadNewGiftJson posts.
     */
    public static final String DOWN_LOAD_JSON_PATH_KEY = "down_load_json_path";
    public static final String




            ACTION_GET_USER_SEC_TOKEN = "hqwx.service.action.GET_USER_SEC_TOKEN";
    private static final String ACTION_APP_ACTIVATE = "hqwx.service.action.APP_ACTIVATE";
    private static final String ACTION_LOAD_SPLASH_IMAGE = "hqwx.service.action.LOAD_SPLASH_IMAGE";

    /**
     * The id list string is passed unchanged to markMessagesRead, and an unread check follows
     * whatever the outcome.
     */
    public static void startUpdateMsgReadState(Context context, String messageIdList) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_UPDATE_MSG_READ_STATE);
        intent.putExtra(EXTRA_PARAM1, messageIdList);
        enqueueIntent(context, intent);
    }

    public static void startCheckUnreadMsg(Context context) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_CHECK_UNREAD_MSG);
        enqueueIntent(context, intent);
    }

    public static void startLoadMaterial(Context context) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_LOAD_MATERIAL);
        enqueueIntent(context, intent);
    }

    /**
     * The login action does only this: it initialises the service factory with the application
     * context.
     */
    private void initServices() {
        ServiceFactory.getInstance().init(getApplicationContext());
    }

    /**
     * The activated flag is set only when the server reports success; on an error or a failed
     * response it is left as it was, and only errors are logged.
     */
    private void markAppActivated() {
        AccountRepoFactory.getInstance().getAccountApi().activateApp(ChannelUtils.getChannel(getApplicationContext()))
                .subscribe(new Subscriber<UserBaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(UserBaseRes userBaseRes) {
                        if (userBaseRes.isSuccessful()) {
                            EduPrefStore.getInstance().setActivated(getApplicationContext(), true);
                        }
                    }
                });
    }

    /**
     * Results go out as a local broadcast with the response data under "extra_unread_data"; when
     * the call fails or the response is unsuccessful, only a log line is written and nothing is
     * broadcast.
     */
    private void checkUnreadMsg() {
        DataApiFactory.getInstance().getMsgCenterApi()
                .checkUnreadMessages(UserHelper.getUserId().intValue(), UserHelper.getAuthorization(), 1, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UnReadMsgRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "check unread msg error.", e);
                    }

                    @Override
                    public void onNext(UnReadMsgRes unReadMsgRes) {
                        if (unReadMsgRes.isSuccessful()) {
                            // Reuses the public action constant as the broadcast action, so
                            // listeners filter on ACTION_CHECK_UNREAD_MSG.
                            Intent intent = new Intent(ACTION_CHECK_UNREAD_MSG);
                            intent.putExtra("extra_unread_data", unReadMsgRes.data);
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                        } else {
                            YLog.warn(this, "check unread msg error: " + unReadMsgRes.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the material list for each question box the user chose under the current second-level
     * category and saves every non-empty result.
     */
    private void loadMaterials() {
        String gradeId = EduPrefStore.getInstance().getCurrentSecondCategory(this);
        // With no current category selected there is nothing to fetch, so no request is made.
        if (TextUtils.isEmpty(gradeId)) {
            return;
        }
        // The stored category id is a String, but the chosen-boxes lookup is keyed by its int
        // value.
        List<QuestionBox> boxes =
                EduPrefStore.getInstance().getEditSubjectChosenBoxes(this, Integer.parseInt(gradeId));
        if (boxes != null && !boxes.isEmpty()) {
            // flatMap starts one request per box and merges the responses, so saves happen in
            // arrival order; an error from any request ends the stream, and later responses are no
            // longer saved.
            Observable.from(boxes)
                    .flatMap(new Func1<QuestionBox, Observable<MaterialListRes>>() {
                        @Override
                        public Observable<MaterialListRes> call(QuestionBox questionBox) {
                            return ApiFactory.getInstance().getJApi().loadMaterialList(
                                    UserHelper.getAuthorization(), questionBox.getCategory_id()
                            );
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MaterialListRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, "loadMaterialList onError: ", e);
                        }

                        @Override
                        public void onNext(MaterialListRes materialListRes) {
                            // Empty or unsuccessful lists are skipped, so materials already stored
                            // are kept instead of being cleared.
                            if (materialListRes.isSuccessful()
                                    && materialListRes.getData() != null &&
                                    materialListRes.getData().size() > 0) {
                                MaterialeStorage.getInstance().saveMateriales(materialListRes.getData());
                            }
                        }
                    });
        }
    }

    public static void startLogin(Context context) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_LOGIN);
        enqueueIntent(context, intent);
    }

    /**
     * 更新类目。
     */
    private void updateCategory(boolean fetchExercise) {
        // Reads the time of the last successful category save; together with the local row count
        // this decides whether a fetch is due.
        long lastUpdateTime = PrefStore.getInstance().getCategoryUpdateTime();
        int localTotal = DbStore.getInstance().getCategoryStorage().countAll();
        // A fetch runs only when the device is online and either no categories are stored or more
        // than 86,400,000 ms (one day) have passed; for example, a save 25 hours ago gives
        // 90,000,000 ms, which is more than 86,400,000, so it fetches.
        if (NetUtils.isNetConnected(getApplicationContext()) &&
                (localTotal <= 0 ||
                        (System.currentTimeMillis() - lastUpdateTime) > 86400000L)) {
            // 仅在类目为0或间隔时间大于一天时进行拉取
            DataApiFactory.getInstance().getServerApi().getCategory().flatMap(new Func1<CategoryRes, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(CategoryRes categoryRes) {
                    // Only status code 0 with a non-empty list is saved. Because the timestamp is
                    // written only on this path, a failed or empty response leaves the old time,
                    // and the next call tries again.
                    if (categoryRes.mStatus.code == 0) {
                        if (categoryRes.data != null && categoryRes.data.size() > 0) {
                            List<Category> categories = categoryRes.data;
                            Log.i("IntentService", "Category size: " + categories.size());

                            // 保存类目到本地
                            DbStore.getInstance().getCategoryStorage().saveAll(categories);
                            PrefStore.getInstance().setCategoryUpdateTime(System.currentTimeMillis());
                        }
                    }
                    // Emits true whether or not anything was saved, so the "success" log in onNext
                    // only means the response arrived.
                    return Observable.just(true);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                        }

                        @Override
                        public void onNext(Boolean b) {
                            YLog.info(this, "update category success.");
                        }
                    });
        }
    }


    /**
     * Each action runs one worker. A null Intent or an unknown action does nothing. Most workers
     * return once their request has started, so their callbacks may run after this job has
     * finished.
     */
    protected void dispatchAction(final Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPDATE_MSG_READ_STATE.equals(action)) {
                final String messageIdList = intent.getStringExtra(EXTRA_PARAM1);
                updateMsgReadState(messageIdList);
            } else if (ACTION_CHECK_UNREAD_MSG.equals(action)) {
                checkUnreadMsg();
            } else if (ACTION_UPDATE_CATEGORY.equals(action)) {
                // The flag defaults to false when the extra is missing.
                final boolean fetchExercise = intent.getBooleanExtra(EXTRA_PARAM1, false);
                updateCategory(fetchExercise);
            } else if (ACTION_LOGIN.equals(action)) {
                initServices();
            } else if (ACTION_GET_USER_SEC_TOKEN.equals(action)) {
                // uid defaults to 0 when the extra is missing; the sec-token fetch then checks
                // only deviceId and secInfo.
                long uid = intent.getLongExtra("extra_uid", 0);
                String deviceId = intent.getStringExtra("extra_deviceId");
                String secInfo = intent.getStringExtra("extra_secInfo");
                fetchUserSecToken(uid, deviceId, secInfo);
            } else if (ACTION_APP_ACTIVATE.equals(action)) {
                markAppActivated();
            } else if (ACTION_UPLOAD_CHAPTER_EXERCISE_RECORD.equals(action)) {
                ChapterExerciseParams params = intent.getParcelableExtra("chapterExerciseParams");
                uploadChapterExerciseRecord(params);
            } else if (ACTION_LOAD_MATERIAL.equals(action)) {
                loadMaterials();
            } else if (ACTION_LOAD_NEW_GIFT_JSON.equals(action)) {
                String json_url = intent.getStringExtra("json_url");
                loadNewGiftJson(json_url);

            } else if (ACTION_LOAD_SPLASH_IMAGE.equals(action)) {
                loadSplashImage(intent);
            }
        }
    }

    public static void startLoadNewGiftJson(Context context, String json_url) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_LOAD_NEW_GIFT_JSON);
        intent.putExtra("json_url", json_url);
        enqueueIntent(context, intent);
    }

    /**
     * Unique job ID for this service.
     */
    private static final int JOB_ID = 301;

    /**
     * All the start methods go through here, so every action shares the one JobIntentService work
     * queue for this class.
     */
    private static void enqueueIntent(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, MyIntentService.class, JOB_ID, intent);
    }

    public static void startUploadChapterExerciseRecord(Context context, ChapterExerciseParams params) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.putExtra("chapterExerciseParams", params);
        intent.setAction(ACTION_UPLOAD_CHAPTER_EXERCISE_RECORD);
        enqueueIntent(context, intent);
    }

    /**
     * Fetches home banners for the category and stores the first banner as the splash image for
     * that category id; a missing or non-positive id (the extra defaults to 0) does nothing.
     */
    private void loadSplashImage(Intent intent) {
        int secondCategoryId = intent.getIntExtra("extra_second_category_id", 0);
        if (secondCategoryId > 0) {
            IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
            // With no server API available, the method returns without touching the stored splash
            // image.
            if (null == serverApi) return;
            serverApi.getHomeBanners(secondCategoryId, 6, 2)
                    .flatMap(new Func1<HomeBannerRes, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(HomeBannerRes homeBannerRes) {
                            try {
                                // Only the first banner is used, and only when it has a non-empty
                                // path; a banner with an empty path leaves the stored value
                                // unchanged, while an empty list clears it by saving null.
                                if (homeBannerRes != null && homeBannerRes.data.size() > 0) {
                                    Banner banner = homeBannerRes.data.get(0);
                                    if (!TextUtils.isEmpty(banner.path)) {
                                        SplashBanner splashBanner = new SplashBanner();
                                        splashBanner.path = banner.path;
                                        splashBanner.redirectType = banner.redirectType;
                                        splashBanner.url = banner.url;
                                        saveSplashBanner(splashBanner, String.valueOf(secondCategoryId));
                                    }
                                } else {
                                    EduPrefStore.getInstance()
                                            .saveExamFlashPic(getApplicationContext(), String.valueOf(secondCategoryId), null);
                                }
                            } catch (Exception e) {
                                // Any exception thrown while reading the response is turned into a
                                // stream error, so it reaches onError below instead of escaping
                                // flatMap.
                                return Observable.error(e);
                            }
                            return Observable.just(true);
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, "load flash pics error.", e);
                            // On any error the saved splash image for this category is cleared, so
                            // an old banner is not shown after a failed refresh.
                            EduPrefStore.getInstance().saveExamFlashPic(getApplicationContext(), String.valueOf(secondCategoryId), null);
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                        }
                    });
        }
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        dispatchAction(intent);
    }

    /**
     * Downloads the JSON at json_url into the cache through OkHttp and reports the local file path
     * through an EventBus message. An existing file is reused only when OkHttp served the response
     * from its cache and the sizes match.
     */
    public void loadNewGiftJson(String json_url) {
        OkHttpClient mOkHttpClient = OkHttpHelper.getSharedClient();
        // Falls back to a plain client when no shared client is available; newBuilder below then
        // derives a copy with its own timeouts and cache.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        }
        //设置缓存目录、缓存大小
        File cacheDir = new File(getCacheDir(), "newgift");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        // 5 * 1024 * 1024 = 5,242,880 bytes is the limit of the HTTP response cache, not of the
        // saved JSON files.
        int cacheSize = 5 * 1024 * 1024;
        Cache cache = new Cache(cacheDir, cacheSize);
        mOkHttpClient = mOkHttpClient.newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(cache)
                .build();
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(json_url).build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the call on an OkHttp thread, so this method returns at once and the
        // callback runs after the job has moved on.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A network failure is only logged; no EventBus message is posted in this case.
                YLog.error(this, "show new gift failed", e);
            }


            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Only a successful HTTP response is handled; for any other status nothing is
                // written and no message is posted.
                if (response.isSuccessful()) {
                    InputStream is = null;
                    boolean isExists = false;
                    FileOutputStream fos = null;
                    byte[] buf = new byte[1024 * 4];
                    File jsonFile = null;
                    try {
                        //获得input流
                        is = response.body().byteStream();
                        // The file name is the hash of the URL, so the same URL always maps to the
                        // same file and a new download overwrites it.
                        String fileName = Hash.digest(json_url);
                        File dir = new File(cacheDir, NEW_GIFT_JSON_DOWNLOAD_DIR);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        jsonFile = new File(dir, fileName);
                        Log.e("TAG", "MyIntentService onResponse:");
                        // contentLength is -1 when the length is unknown, which never matches an
                        // existing file's length, so the file is written again in that case.
                        long fileSize = response.body().contentLength();
                        // The file is reused only when it exists, its length equals the reported
                        // length, and OkHttp took the response from its cache; otherwise the body
                        // is streamed to disk again.
                        if (jsonFile.exists() && jsonFile.length() == fileSize && response.cacheResponse() != null) {
                            //File Cache Exits, do nothing
                            isExists = true;
                            YLog.info(this, "MyIntentService onResponse file exists:");
                        } else {
                            // Deletes the old copy before writing so a failed write cannot leave
                            // part of a new body mixed with old content.
                            if (jsonFile.exists()) {
                                jsonFile.delete();
                                YLog.info("TAG", "MyIntentService onResponse delete :");
                            }
                            // Copies the body in 4 KB chunks until read returns -1 at the end of
                            // the stream.
                            fos = new FileOutputStream(jsonFile);
                            //now write to file
                            int len = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                            isExists = true;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        YLog.error(this, "handleNewGiftByJson 异常 ", e);
                    } finally {
                        try {
                            if (is != null) is.close();
                            if (fos != null) fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Runs after both streams are closed, so listeners get a complete file; if
                        // reading or writing threw, isExists stays false and the failure message
                        // is posted.
                        if (isExists && null != jsonFile && !TextUtils.isEmpty(jsonFile.getAbsolutePath())) {
                            BaseMessage baseMessage = new CommonMessage(CommonMessage.Type.ON_DOWNLOAD_NEW_GIFT_SUCCESS);
                            baseMessage.putExtra(DOWN_LOAD_JSON_PATH_KEY, jsonFile.getAbsolutePath());
                            EventBus.getDefault().post(baseMessage);
                        } else {
                            EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_DOWNLOAD_NEW_GIFT_FAILED));
                        }
                    }
                }
            }
        });

    }


    /**
     * 上传最后一次背题记录
     */
    private void uploadChapterExerciseRecord(ChapterExerciseParams params) {
        // Up to three retries follow the first attempt, so a failing upload is sent at most four
        // times before onError logs it. The record fields are passed in the fixed order
        // saveUserLastChapterExercise expects, and the result is only logged.
        ApiFactory.getInstance().getJApi().saveUserLastChapterExercise(
                // The params carry the record in the layout its senders fill (see ChapterExerciseFragmentV3 and
                // HomeChapterRecordViewHolder): courseId = book, chapterId = box, paperId = chapter, startTime = objId,
                // mode = objType, exerciseId/title = knowledge, duration/remark = section.
                params.getCourseId(), params.getChapterId(), params.getPaperId(), params.getChapterName(),
                params.getStartTime(), params.getMode(), params.getExerciseId(), params.getTitle(),
                params.getDuration(), params.getRemark(), UserHelper.getAuthorization()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Subscriber<SaveUserLastChapterExerciseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "saveUserLastChapterExercise onError: ", e);
                    }

                    @Override
                    public void onNext(SaveUserLastChapterExerciseRes res) {
                        YLog.info(this, "SaveUserLastChapterExerciseRes: " + res.isSuccessful());
                    }
                });
    }

    /**
     * Marks the given messages as read, then refreshes the unread count.
     */
    private void updateMsgReadState(final String messageIdList) {
        DataApiFactory.getInstance().getMsgCenterApi()
                .markMessagesRead(UserHelper.getUserId().intValue(),
                        UserHelper.getAuthorization(), messageIdList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        // Rx calls exactly one of onCompleted or onError, so each call triggers
                        // exactly one unread check, and listeners get a fresh count whether or not
                        // the marking worked.
                        checkUnreadMsg();
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkUnreadMsg();
                        YLog.error(this, "update msg read error.", e);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccessful()) {
                            YLog.info(this, "update msg read success: " + messageIdList);
                        } else {
                            YLog.warn(this, "update msg read error: " + baseResponse.getMessage());
                        }
                    }
                });
    }

    public static void startAppActivate(Context context) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_APP_ACTIVATE);
        enqueueIntent(context, intent);
    }

    /**
     * The boolean is read back from EXTRA_PARAM1 by dispatchAction, with false as the default.
     */
    public static void startUpdateCategory(Context context, boolean fetchExercisesInDb) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_UPDATE_CATEGORY);
        intent.putExtra(EXTRA_PARAM1, fetchExercisesInDb);
        enqueueIntent(context, intent);
    }

    /**
     * deviceId and secInfo must be non-empty, or the worker returns without a request.
     */
    public static void startGetUserSecToken(Context context, long uid, String deviceId, String secInfo) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.putExtra("extra_uid", uid);
        intent.putExtra("extra_deviceId", deviceId);
        intent.putExtra("extra_secInfo", secInfo);
        intent.setAction(ACTION_GET_USER_SEC_TOKEN);
        enqueueIntent(context, intent);
    }

    /**
     * Requests a security token for the current user and stores it on the saved user.
     */
    private void fetchUserSecToken(long uid, String deviceId, String secInfo) {
        // Returns early when either the device id or the security info is missing, so no request
        // is sent.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(secInfo)) return;

        AccountRepoFactory.getInstance().getAccountApi().getUserSecToken(UserHelper.getUserId().intValue(), deviceId, secInfo)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserResponseRes userRes) {
                        // On success the token is written into the saved user record and the
                        // kickoff check worker is scheduled; an unsuccessful response or an error
                        // changes nothing.
                        if (userRes.isSuccessful()) {
                            User user = UserHelper.getUser(getApplicationContext());
                            user.setSecToken(userRes.data.secToken);
                            UserHelper.saveUser(getApplicationContext(), user);
                            CheckKickoffWorker.schedule(getApplicationContext());
                        }
                    }
                });
    }

    /**
     * The id is stored under "extra_second_category_id", the key loadSplashImage reads.
     */
    public static void startLoadSplashImage(Context context, int firstCategoryId) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_LOAD_SPLASH_IMAGE);
        intent.putExtra("extra_second_category_id", firstCategoryId);
        enqueueIntent(context, intent);
    }


    /**
     * Encodes the banner path with GlobalUtils.encodeName before storing it; if encoding throws,
     * nothing is saved and the stored value for the category stays as it was.
     */
    private void saveSplashBanner(SplashBanner splashBanner, String categoryId) {
        try {
            splashBanner.path = GlobalUtils.encodeName(splashBanner.path);
            EduPrefStore.getInstance().saveExamFlashPic(getApplicationContext(), categoryId, splashBanner);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
