package com.velrono.data.server.impl;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrono.data.DataApiFactory;
import com.velrono.data.DataConstant;
import com.velrono.data.db.DaoFactory;
import com.velrono.data.db.IDBApi;
import com.velrono.data.db.entity.DBEBook;
import com.velrono.data.db.entity.DBLesson;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.db.entity.DBUserGoodsCategory;
import com.velrono.data.models.ExamServiceModel;
import com.velrono.data.models.LessonDetailModel;
import com.velrono.data.models.LessonListModel;
import com.velrono.data.models.LessonListWithLogModel;
import com.velrono.data.models.OnlineTaskModel;
import com.velrono.data.models.UserTotalExpiredGoodsModel;
import com.velrono.data.server.AbsBaseApi;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.cspro.response.CSProLiveProductRes;
import com.velrono.data.server.cspro.response.CSProPaperSubmitResultRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProTodayLiveRes;
import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.GoodsBuyerCountRes;
import com.velrono.data.server.entity.GoodsUserBuyerItemBean;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.PaperContent;
import com.velrono.data.server.entity.Paragraph;
import com.velrono.data.server.entity.QuestionAnswerDetail;
import com.velrono.data.server.entity.ReceiptSubmitBean;
import com.velrono.data.server.entity.StudyGoodsCategoryDataBean;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.exception.NetworkException;
import com.velrono.data.server.exception.ServerException;
import com.velrono.data.server.exception.TokenExpiredException;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.material.response.MaterialDetailListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialLessonDetailRes;
import com.velrono.data.server.order.entity.SignServicesEntranceInfoRes;
import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.AgreementDetailRes;
import com.velrono.data.server.response.AgreementListRes;
import com.velrono.data.server.response.AgreementSignRes;
import com.velrono.data.server.response.AlreadySignUpCategoryRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.AppListRes;
import com.velrono.data.server.response.AppVersionTypeRes;
import com.velrono.data.server.response.ArticleLiveClassRes;
import com.velrono.data.server.response.ArticleRes;
import com.velrono.data.server.response.AvailableCouponListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CSCategoryPhaseListBeanRes;
import com.velrono.data.server.response.CSCategoryTotalBeanListRes;
import com.velrono.data.server.response.CSChapterKnowledgeListDownloadListRes;
import com.velrono.data.server.response.CSLastLearnTaskBeanRes;
import com.velrono.data.server.response.CSUnitCheckPointListRes;
import com.velrono.data.server.response.CSWeiKeChapterListRes;
import com.velrono.data.server.response.CSWeiKeKnowledgeCollectionListRes;
import com.velrono.data.server.response.CSWeiKePartTaskListRes;
import com.velrono.data.server.response.CSWeiKeTaskInfoRes;
import com.velrono.data.server.response.CartGroupInfoRes;
import com.velrono.data.server.response.CartGroupPriceRes;
import com.velrono.data.server.response.CategoryGroupRes;
import com.velrono.data.server.response.CategoryRes;
import com.velrono.data.server.response.CheckAuthorityRes;
import com.velrono.data.server.response.CheckPointDetailRes;
import com.velrono.data.server.response.CheckPointLessonWeiKeTaskRes;
import com.velrono.data.server.response.CheckPointPhaseUnitListRes;
import com.velrono.data.server.response.CloudStudyReportBeanListRes;
import com.velrono.data.server.response.CourseFrgRecentTaskRes;
import com.velrono.data.server.response.CourseGroupRes;
import com.velrono.data.server.response.CourseQrCodeRes;
import com.velrono.data.server.response.CourseRes;
import com.velrono.data.server.response.CourseServiceBeanRes;
import com.velrono.data.server.response.CreateAddressRes;
import com.velrono.data.server.response.CreateOrderRes;
import com.velrono.data.server.response.DateCalendarPrivateTaskRes;
import com.velrono.data.server.response.DayTotalTasksRes;
import com.velrono.data.server.response.DiscoverCourseRes;
import com.velrono.data.server.response.EBookListRes;
import com.velrono.data.server.response.EvaluateListRes;
import com.velrono.data.server.response.ExamSubscriptionInfoRes;
import com.velrono.data.server.response.ExamTimeRes;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.velrono.data.server.response.GetVideoLogRes;
import com.velrono.data.server.response.GiftCouponBeanRes;
import com.velrono.data.server.response.GoodsDetailInfoRes;
import com.velrono.data.server.response.GoodsDetailRes;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.velrono.data.server.response.GoodsGroupDetailRes;
import com.velrono.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.velrono.data.server.response.GoodsGroupProductListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.GoodsListRes;
import com.velrono.data.server.response.GoodsUserBuyListRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeBannerRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.HomePageActivityRes;
import com.velrono.data.server.response.HomeSpecialTopicRes;
import com.velrono.data.server.response.HomeworkErrorRes;
import com.velrono.data.server.response.HomeworkIdsRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.IndexRes;
import com.velrono.data.server.response.InnerMaterialRes;
import com.velrono.data.server.response.InvoiceDictTypeRes;
import com.velrono.data.server.response.KnowledgeDetailRes;
import com.velrono.data.server.response.LastLearnUnitTaskRes;
import com.velrono.data.server.response.LastUserGoodsVideoLogRes;
import com.velrono.data.server.response.LessonAllListRes;
import com.velrono.data.server.response.LessonDetailRes;
import com.velrono.data.server.response.LessonListRes;
import com.velrono.data.server.response.LiveClassRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.NewLessonListRes;
import com.velrono.data.server.response.NewlyUserAnswerDetailRes;
import com.velrono.data.server.response.OnlineTaskRes;
import com.velrono.data.server.response.OrderDetailRes;
import com.velrono.data.server.response.OrderInfoRes;
import com.velrono.data.server.response.PaperAnswerInfo;
import com.velrono.data.server.response.PaperAnswerInfoRes;
import com.velrono.data.server.response.PaperContentRes;
import com.velrono.data.server.response.PaperQuestionAnswerDetailListRes;
import com.velrono.data.server.response.PatternProductListRes;
import com.velrono.data.server.response.PatternStudyListRes;
import com.velrono.data.server.response.PayUrlRes;
import com.velrono.data.server.response.PhaseDetailRes;
import com.velrono.data.server.response.PhaseRes;
import com.velrono.data.server.response.PreListenListRes;
import com.velrono.data.server.response.PrivateSchoolInfoRes;
import com.velrono.data.server.response.PrivateSchoolTaskRes;
import com.velrono.data.server.response.PrivateSchoolTeacherRes;
import com.velrono.data.server.response.ProductGroupBeanListRes;
import com.velrono.data.server.response.ProductSpecTypeBeanListRes;
import com.velrono.data.server.response.QuestionAddRes;
import com.velrono.data.server.response.QuestionAnswerDetailRes;
import com.velrono.data.server.response.QuestionCollectResultRes;
import com.velrono.data.server.response.QuestionDetailRes;
import com.velrono.data.server.response.QuestionListRes;
import com.velrono.data.server.response.ReceiptDetailBeanRes;
import com.velrono.data.server.response.RecentLiveListRes;
import com.velrono.data.server.response.RecentTaskRes;
import com.velrono.data.server.response.RecordSynPlayLogListRes;
import com.velrono.data.server.response.SaveTaskRes;
import com.velrono.data.server.response.SaveVideoLogRes;
import com.velrono.data.server.response.SearchGoodsCategoryRes;
import com.velrono.data.server.response.SearchHotKeywordRes;
import com.velrono.data.server.response.ServiceQQListRes;
import com.velrono.data.server.response.ShareInfoRes;
import com.velrono.data.server.response.ShareKeyRes;
import com.velrono.data.server.response.SpecialGoodsListRes;
import com.velrono.data.server.response.StageDataBeanRes;
import com.velrono.data.server.response.StageOneTypeDataBeanRes;
import com.velrono.data.server.response.StudyGoodsCategoryListRes;
import com.velrono.data.server.response.StudyPlanRes;
import com.velrono.data.server.response.StudyReportBeanRes;
import com.velrono.data.server.response.SubmitAnswerRes;
import com.velrono.data.server.response.SubmitEvaluateRes;
import com.velrono.data.server.response.SubmitResultRes;
import com.velrono.data.server.response.SubmitSubscribeExamRes;
import com.velrono.data.server.response.SubmitYunsishuAnswer;
import com.velrono.data.server.response.SubmitYunsishuAnswerRes;
import com.velrono.data.server.response.SubscribeExamInfoRes;
import com.velrono.data.server.response.TabScheduleLiveDetailListRes;
import com.velrono.data.server.response.TaskFinishBatchUploadRes;
import com.velrono.data.server.response.TodayTotalTaskRes;
import com.velrono.data.server.response.TrivalRes;
import com.velrono.data.server.response.TutorFeedbackRes;
import com.velrono.data.server.response.UdbTokenRes;
import com.velrono.data.server.response.UserAddressDetailListRes;
import com.velrono.data.server.response.UserAnnounceRes;
import com.velrono.data.server.response.UserCouponBeanListRes;
import com.velrono.data.server.response.UserFeatureRes;
import com.velrono.data.server.response.UserInfoRes;
import com.velrono.data.server.response.UserIntentionRes;
import com.velrono.data.server.response.UserOrderBeanListRes;
import com.velrono.data.server.response.UserSignStatusRes;
import com.velrono.data.server.response.VideoLogBatchUploadRes;
import com.velrono.data.server.response.VideoTagRes;
import com.velrono.data.server.response.YunsishuKnowledge;
import com.velrono.data.server.rx.BaseOnSubscribe;
import com.zaltenex.android.hqdns.IHqHttp;
import com.google.gson.Gson;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.server.entity.Status;
import com.lorlanex.android.platform.utils.ArrayUtils;
import com.lorlanex.android.platform.utils.HtmlParserUtils;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.http.Query;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ServerApiOkClientImpl extends AbsBaseApi implements IServerApi {

    /**
     * Log tag for the Log.e calls in the e-book, homework and lesson-list flows. Other methods log
     * with literal tags or through YLog.
     */
    private static final String TAG = "ServerApi";

    /**
     * token失效异常编码
     */
    public static final int TOKEN_EXPIRED_CODE = 40042;

    /**
     * Requests are split across three clients. Most calls go through kjApi, some home and index
     * calls through zaltenexApi, and the article live list through articleApi.
     */
    private IZaltenexIo98809Api zaltenexApi;
    private IKjApi kjApi;
    private IServerArticleApi articleApi;

    /**
     * All three clients are built from the same httpClient, so they share its configuration. appId
     * and appVersion go to the base class and to the two clients that take them, while
     * ArticleApiImpl receives only the HTTP client.
     */
    public ServerApiOkClientImpl(IHqHttp httpClient, String appId, String appVersion) {
        super(httpClient, appId, appVersion);
        zaltenexApi = new ZaltenexIo98809ApiImpl(httpClient, appId, appVersion);
        kjApi = new KjApiImpl(httpClient, appId, appVersion);
        articleApi = new ArticleApiImpl(httpClient);
    }

    /**
     * Emits the kjApi response for the class id and token unchanged. Its status code is not
     * inspected here, so a refusal from the server reaches the subscriber through onNext, and only
     * a thrown exception reaches onError.
     */
    @Override
    public Observable<CheckAuthorityRes> checkAuthority(final int classId, final String token) {
        return Observable.create(new Observable.OnSubscribe<CheckAuthorityRes>() {
            @Override
            public void call(Subscriber<? super CheckAuthorityRes> subscriber) {
                try {
                    CheckAuthorityRes response = kjApi.checkAuthority(classId, token);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Hands out the same kjApi instance this class uses, so calls made through it share the client
     * built in the constructor.
     */
    @Override
    public IKjApi getKjApi() {
        return kjApi;
    }

    /**
     * Fetched from the zaltenexApi client rather than kjApi. The request takes no token or
     * category, and the response is forwarded without a status check.
     */
    @Override
    public Observable<ActivityRes> getActivity() {
        return Observable.create(new Observable.OnSubscribe<ActivityRes>() {
            @Override
            public void call(Subscriber<? super ActivityRes> subscriber) {
                try {
                    ActivityRes activityRes = zaltenexApi.getActivity();
                    subscriber.onNext(activityRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Category fetch with no token. The response is forwarded as is, so callers must read its
     * status themselves.
     */
    @Override
    public Observable<CategoryRes> getCategory() {
        return Observable.create(new Observable.OnSubscribe<CategoryRes>() {
            @Override
            public void call(Subscriber<? super CategoryRes> subscriber) {
                try {
                    CategoryRes categoryRes = kjApi.getCategory();
                    subscriber.onNext(categoryRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Looks up share information through kjApi.getShareInfo with shareKey as the only argument
     * sent, and emits the response unchanged.
     */
    @Override
    public Observable<ShareInfoRes> getShareInfo(final String shareKey, final String className) {
        return Observable.create(new Observable.OnSubscribe<ShareInfoRes>() {
            @Override
            public void call(Subscriber<? super ShareInfoRes> subscriber) {
                try {
                    ShareInfoRes shareInfoRes = kjApi.getShareInfo(shareKey);
                    subscriber.onNext(shareInfoRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The token goes straight to kjApi.getUserInfo. Unlike getUdbToken or getCourse, no
     * token-expiry check is applied, so an expired-token status arrives as an ordinary onNext.
     */
    @Override
    public Observable<UserInfoRes> getUserInfo(@Query("zaltenex_token") final String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<UserInfoRes>() {
            @Override
            public void call(Subscriber<? super UserInfoRes> subscriber) {
                try {
                    UserInfoRes userInfo = kjApi.getUserInfo(zaltenexToken);
                    subscriber.onNext(userInfo);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the preview-listen list for one course through kjApi.getPreListenLists. Failures
     * reach onError.
     */
    @Override
    public Observable<PreListenListRes> getPreListens(final int courseId) {
        return Observable.create(new Observable.OnSubscribe<PreListenListRes>() {
            @Override
            public void call(Subscriber<? super PreListenListRes> subscriber) {
                try {
                    PreListenListRes preListenListRes = kjApi.getPreListenLists(courseId);
                    subscriber.onNext(preListenListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Blocking variant that returns the lesson detail response, or null when the call throws for
     * any reason, so callers must null-check instead of catching.
     */
    @Override
    public LessonDetailRes getLessonDetailByKey(@Nullable String zaltenexToken, int lessonId, int taskId) {
        try {
            // A taskId of 0 is sent as null, so the server receives no task_id.
            Integer nullableTaskId = taskId == 0 ? null : taskId;
            return kjApi.getLessonDetail(zaltenexToken, lessonId, nullableTaskId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Forwards examId to zaltenexApi.getIndexByExam. The unfiltered index is available
     * synchronously through getIndex.
     */
    @Override
    public Observable<IndexRes> getIndexByType(final int examId) {
        return Observable.create(new Observable.OnSubscribe<IndexRes>() {
            @Override
            public void call(Subscriber<? super IndexRes> subscriber) {
                try {
                    IndexRes indexByType = zaltenexApi.getIndexByExam(examId);
                    subscriber.onNext(indexByType);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The only method routed to articleApi. goodsId selects the live class list, and the response
     * is emitted without inspection.
     */
    @Override
    public Observable<ArticleLiveClassRes> getArticleLiveClasses(final int goodsId) {
        return Observable.create(new Observable.OnSubscribe<ArticleLiveClassRes>() {
            @Override
            public void call(Subscriber<? super ArticleLiveClassRes> subscriber) {
                try {
                    ArticleLiveClassRes response = articleApi.getLiveClassList(goodsId);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Token-checked fetch: when the response status equals TOKEN_EXPIRED_CODE the subscriber
     * receives TokenExpiredException and never sees the response.
     */
    @Override
    public Observable<UdbTokenRes> getUdbToken(final String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<UdbTokenRes>() {
            @Override
            public void call(Subscriber<? super UdbTokenRes> subscriber) {
                try {
                    UdbTokenRes udbTokenRes = kjApi.getUdbToken(zaltenexToken);
                    // checkTokenExpired has already called onError when it returns true, so
                    // returning here keeps onNext and onCompleted from following a terminal event.
                    if (checkTokenExpired(udbTokenRes, subscriber)) {
                        return;
                    }
                    subscriber.onNext(udbTokenRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the version type for the signed-in user through kjApi.getAppVersionType and emits it
     * unchanged, with no token-expiry check.
     */
    @Override
    public Observable<AppVersionTypeRes> getAppVersionType(final String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<AppVersionTypeRes>() {
            @Override
            public void call(Subscriber<? super AppVersionTypeRes> subscriber) {
                try {
                    AppVersionTypeRes typeRes = kjApi.getAppVersionType(zaltenexToken);
                    subscriber.onNext(typeRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Passes token and taskId to kjApi.getCheckPointDetail in that order and forwards the
     * response.
     */
    @Override
    public Observable<CheckPointDetailRes> getCheckPointDetail(final String token, final int taskId) {
        return Observable.create(new Observable.OnSubscribe<CheckPointDetailRes>() {
            @Override
            public void call(Subscriber<? super CheckPointDetailRes> subscriber) {
                try {
                    CheckPointDetailRes response = kjApi.getCheckPointDetail(token, taskId);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Fetches discover-page courses for the token and emits the response unchanged.
     */
    @Override
    public Observable<DiscoverCourseRes> getDiscoverCourses(final String token) {
        return Observable.create(new Observable.OnSubscribe<DiscoverCourseRes>() {
            @Override
            public void call(Subscriber<? super DiscoverCourseRes> subscriber) {
                try {
                    DiscoverCourseRes discoverCourseRes = kjApi.getDiscoverCourses(token);
                    subscriber.onNext(discoverCourseRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends the same kjApi.getCourses request as getCourseById, but applies the token-expiry check
     * before emitting.
     */
    @Override
    public Observable<CourseRes> getCourse(@NonNull final String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<CourseRes>() {
            @Override
            public void call(Subscriber<? super CourseRes> subscriber) {
                try {
                    CourseRes courses = kjApi.getCourses(zaltenexToken);
                    // A response flagged with TOKEN_EXPIRED_CODE ends the stream with
                    // TokenExpiredException; any other status, success or not, is emitted.
                    if (checkTokenExpired(courses, subscriber)) {
                        return;
                    }
                    subscriber.onNext(courses);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The argument order flips at the client: kjApi.getVideoLog takes categoryId before the token.
     */
    @Override
    public Observable<GetVideoLogRes> getVideoLog(final String token, final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<GetVideoLogRes>() {
            @Override
            public void call(Subscriber<? super GetVideoLogRes> subscriber) {
                try {
                    GetVideoLogRes response = kjApi.getVideoLog(categoryId, token);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * keyword is passed unmodified to kjApi.searchGoodsCategory; empty or null keywords are not
     * filtered here.
     */
    @Override
    public Observable<SearchGoodsCategoryRes> getSearchGoodsCategories(final String keyword) {
        return Observable.create(new Observable.OnSubscribe<SearchGoodsCategoryRes>() {
            @Override
            public void call(Subscriber<? super SearchGoodsCategoryRes> subscriber) {
                try {
                    SearchGoodsCategoryRes goodsCategoryRes = kjApi.searchGoodsCategory(keyword);
                    subscriber.onNext(goodsCategoryRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Blocking twin of getWeiKePartTasks. Any exception is printed and turned into a null return.
     */
    @Override
    public CSWeiKePartTaskListRes getWeiKePartTaskSync(String token, int partId) {
        try {
            return kjApi.getWeiKePartTaskList(token, partId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the user's feature switches through kjApi.getUserFeatureSwitch and emits them without
     * a status check.
     */
    @Override
    public Observable<UserFeatureRes> getUserFeatures(final String token) {
        return Observable.create(new Observable.OnSubscribe<UserFeatureRes>() {
            @Override
            public void call(Subscriber<? super UserFeatureRes> subscriber) {
                try {
                    UserFeatureRes response = kjApi.getUserFeatureSwitch(token);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Runs getOnlineTasks first, then, inside flatMap, makes a second blocking call for the udb
     * token and packs both responses into one OnlineTaskModel. An error from the first stage ends
     * the stream before the token is requested.
     */
    @Override
    public Observable<OnlineTaskModel> getOnlineTaskModel(final String token, int taskId) {
        return getOnlineTasks(token, taskId).flatMap(new Func1<OnlineTaskRes, Observable<OnlineTaskModel>>() {
            @Override
            public Observable<OnlineTaskModel> call(OnlineTaskRes onlineTaskRes) {
                OnlineTaskModel onlineTaskModel = new OnlineTaskModel();
                onlineTaskModel.onlineTaskRes = onlineTaskRes;
                // A failed token fetch is only printed: the model is still emitted with
                // udbTokenRes left unset, so consumers must allow a missing token.
                try {
                    onlineTaskModel.udbTokenRes = kjApi.getUdbToken(token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Observable.just(onlineTaskModel);
            }
        });
    }

    /**
     * Blocking twin of getChapterKnowledgeDownloadList. It prints the exception and returns null
     * on failure.
     */
    @Override
    public CSChapterKnowledgeListDownloadListRes getChapterKnowledgeDownloadSync(String token, int chapterId) {
        try {
            return kjApi.getChapterKnowledgeList(token, chapterId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Emits the inner material text converted by HtmlParserUtils.parse, or an empty string when
     * the response has no data or no content. A null response or a missing text_resource object
     * throws inside the try and surfaces as onError instead.
     */
    @Override
    public Observable<String> fetchRawString(final String zaltenexToken, final int id) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String rs;
                try {
                    InnerMaterialRes innerMaterialRes = kjApi.getInnerMaterial(zaltenexToken, id);
                    // TextUtils.isEmpty treats null and the empty string alike, so both skip the
                    // parse and produce an empty string.
                    if (innerMaterialRes.data != null && !TextUtils.isEmpty(innerMaterialRes.data.text_resource.content)) {
                        rs = HtmlParserUtils.parse(innerMaterialRes.data.text_resource.content);
                    } else {
                        rs = "";
                    }
                    subscriber.onNext(rs);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends only the token to kjApi.getCourses. The response is emitted without the token-expiry
     * check that getCourse applies.
     */
    @Override
    public Observable<CourseRes> getCourseById(final String token) {
        return Observable.create(new Observable.OnSubscribe<CourseRes>() {
            @Override
            public void call(Subscriber<? super CourseRes> subscriber) {
                try {
                    CourseRes courseRes = kjApi.getCourses(token);
                    subscriber.onNext(courseRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * examId, limit and pos go to zaltenexApi.getHomeBanner in that order. Nothing is clamped or
     * defaulted here.
     */
    @Override
    public Observable<HomeBannerRes> getHomeBanners(final int examId, int limit, int pos) {
        return Observable.create(new Observable.OnSubscribe<HomeBannerRes>() {
            @Override
            public void call(Subscriber<? super HomeBannerRes> subscriber) {
                try {
                    HomeBannerRes homeBannerRes = zaltenexApi.getHomeBanner(examId, limit, pos);
                    subscriber.onNext(homeBannerRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Exam date lookup on the zaltenexApi client, keyed by the exam id alone.
     */
    @Override
    public Observable<ExamTimeRes> getExamTime(@NonNull final int examId) {
        return Observable.create(new Observable.OnSubscribe<ExamTimeRes>() {
            @Override
            public void call(Subscriber<? super ExamTimeRes> subscriber) {
                try {
                    ExamTimeRes examTimeRes = zaltenexApi.getExamTime(examId);
                    subscriber.onNext(examTimeRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * classes is a string passed as is to kjApi.getTeacherInfo; its format is set by the caller.
     */
    @Override
    public Observable<PrivateSchoolTeacherRes> getPrivateSchoolTeachers(final String token, final String classes) {
        return Observable.create(new Observable.OnSubscribe<PrivateSchoolTeacherRes>() {
            @Override
            public void call(Subscriber<? super PrivateSchoolTeacherRes> subscriber) {
                try {
                    PrivateSchoolTeacherRes privateSchoolTeacherRes = kjApi.getTeacherInfo(token, classes);
                    subscriber.onNext(privateSchoolTeacherRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Runs synchronously on the calling thread with no try/catch, so any unchecked exception from
     * zaltenexApi.getTrialLessons reaches the caller directly.
     */
    @Override
    public TrivalRes getTrival(int categoryId, int examId, int pageSize) {
        return zaltenexApi.getTrialLessons(categoryId, examId, pageSize);
    }

    /**
     * Fetches one agreement by id for the token and emits it without inspection.
     */
    @Override
    public Observable<AgreementDetailRes> getAgreementDetail(final String token, final int agreementId) {
        return Observable.create(new Observable.OnSubscribe<AgreementDetailRes>() {
            @Override
            public void call(Subscriber<? super AgreementDetailRes> subscriber) {
                try {
                    AgreementDetailRes agreementDetailRes = kjApi.getAgreementDetail(token, agreementId);
                    subscriber.onNext(agreementDetailRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Goods detail lookup that needs no token; the response is forwarded unchanged.
     */
    @Override
    public Observable<GoodsDetailRes> getGoodsDetail(final int goods_id) {
        return Observable.create(new Observable.OnSubscribe<GoodsDetailRes>() {
            @Override
            public void call(Subscriber<? super GoodsDetailRes> subscriber) {
                try {
                    GoodsDetailRes goodsDetailRes = kjApi.getGoodsDetail(goods_id);
                    subscriber.onNext(goodsDetailRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the recent tasks shown for the token through kjApi.getCourseFrgRecentTask.
     */
    @Override
    public Observable<CourseFrgRecentTaskRes> getCourseRecentTasks(final String token) {
        return Observable.create(new Observable.OnSubscribe<CourseFrgRecentTaskRes>() {
            @Override
            public void call(Subscriber<? super CourseFrgRecentTaskRes> subscriber) {
                try {
                    CourseFrgRecentTaskRes exhibitionRes = kjApi.getCourseFrgRecentTask(token);
                    subscriber.onNext(exhibitionRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the private-school information for the token and forwards it.
     */
    @Override
    public Observable<PrivateSchoolInfoRes> getPrivateSchoolInfo(final String token) {
        return Observable.create(new Observable.OnSubscribe<PrivateSchoolInfoRes>() {
            @Override
            public void call(Subscriber<? super PrivateSchoolInfoRes> subscriber) {
                try {
                    PrivateSchoolInfoRes privateSchoolInfoRes = kjApi.getPrivateSchoolInfo(token);
                    subscriber.onNext(privateSchoolInfoRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * groupId is a string here and is passed to kjApi.getBoughtCountByGroup unchanged.
     */
    @Override
    public Observable<GoodsBuyerCountRes> getGoodsBuyerCount(final String groupId) {
        return Observable.create(new Observable.OnSubscribe<GoodsBuyerCountRes>() {
            @Override
            public void call(Subscriber<? super GoodsBuyerCountRes> subscriber) {
                try {
                    GoodsBuyerCountRes exhibitionRes = kjApi.getBoughtCountByGroup(groupId);
                    subscriber.onNext(exhibitionRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Blocking twin of getGoodsGroupProducts, with groupId before the token. On failure the trace
     * is printed and control falls through to the null return.
     */
    @Override
    public GoodsGroupProductListRes getGoodsGroupProductsSync(int groupId, String token) {
        try {
            return kjApi.getGoodsGroupProductList(groupId, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lesson list for one course; the course id precedes the token in the client call.
     */
    @Override
    public Observable<LessonListRes> getLessonListByCourse(final int courseId, final String token) {
        return Observable.create(new Observable.OnSubscribe<LessonListRes>() {
            @Override
            public void call(Subscriber<? super LessonListRes> subscriber) {
                try {
                    LessonListRes lessonListRes = kjApi.getLessonList(courseId, token);
                    subscriber.onNext(lessonListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards token and id to kjApi.getBaseByStringAndInt and emits the bare BaseRes, whose
     * status the caller must read to learn whether the update took effect.
     */
    @Override
    public Observable<BaseRes> updateStatusByType(final String token, final int id) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getBaseByStringAndInt(token, id));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Reads the user's intention data for the token and emits it without a status check.
     */
    @Override
    public Observable<UserIntentionRes> getUserIntention(final String token) {
        return Observable.create(new Observable.OnSubscribe<UserIntentionRes>() {
            @Override
            public void call(Subscriber<? super UserIntentionRes> subscriber) {
                try {
                    UserIntentionRes userIntentionRes = kjApi.getUserIntention(token);
                    subscriber.onNext(userIntentionRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Downloads the user's e-book product lists, flattens every resource of every list into a
     * DBEBook row tagged with userId, saves the rows locally and then emits them. When nothing
     * usable comes back the Observable completes without emitting.
     */
    @Override
    public Observable<List<DBEBook>> getEBooks(final String token, final long userId) {
        return Observable.create(new Observable.OnSubscribe<EBookListRes>() {
            @Override
            public void call(Subscriber<? super EBookListRes> subscriber) {
                try {
                    EBookListRes eBookListRes = kjApi.getEBookLists(token);
                    subscriber.onNext(eBookListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // The request failure is logged and replaced by an empty EBookListRes, so the
                    // subscriber never gets onError for the network call; the flatMap below
                    // decides what the empty response yields.
                    Log.e(TAG, "", e);
                    subscriber.onNext(new EBookListRes());
                    subscriber.onCompleted();
                }
            }
        }).flatMap(new Func1<EBookListRes, Observable<List<DBEBook>>>() {
            @Override
            public Observable<List<DBEBook>> call(EBookListRes eBookListRes) {
                // Stops with Observable.empty when the response is null, carries a non-zero status
                // code, or carries an empty data list. A null data list passes this test but
                // produces no rows and is stopped by the isEmpty check further down.
                if (eBookListRes == null ||
                        (eBookListRes.mStatus != null && eBookListRes.mStatus.code != 0) ||
                        (eBookListRes.data != null && eBookListRes.data.size() <= 0)) {
                    return Observable.empty();
                }

                List<DBEBook> ebooks = new ArrayList<>();
                if (eBookListRes.data != null) {
                    for (EBookListRes.EBookList eBookList : eBookListRes.data) {
                        if (eBookList.resources != null && eBookList.resources.size() > 0) {
                            for (EBookListRes.EBookResource eBookResource : eBookList.resources) {
                                // Resource-level fields such as id, name, cover, URL and sort come
                                // from the resource, while product name, type, categories, school
                                // id and validity window come from the enclosing list. For
                                // example, a list with three resources yields three rows that
                                // share the same product name and start and end times.
                                DBEBook ebook = new DBEBook();
                                ebook.setBookId(eBookResource.id);
                                ebook.setBookName(eBookResource.name);
                                ebook.setProductId(eBookResource.productId);
                                ebook.setBookConverUrl(eBookResource.frontCover);
                                ebook.setBookPublishTime(eBookResource.publishTime);
                                ebook.setIsTry(eBookResource.isTry);
                                ebook.setBookResourceUrl(eBookResource.resourceVideoUrl);
                                ebook.setSort(eBookResource.sort);
                                ebook.setProductName(eBookList.name);
                                ebook.setBookType(eBookList.type);
                                ebook.setFirstCategory(eBookList.firstCategory);
                                ebook.setSecondCategory(eBookList.secondCategory);
                                ebook.setCategoryId(eBookList.categoryId);
                                ebook.setSchId(eBookList.schId);
                                ebook.setStartTime(eBookList.startTime);
                                ebook.setEndTime(eBookList.endTime);
                                ebook.setUserId(userId);
                                ebooks.add(ebook);
                            }
                        }
                    }
                }
                if (ebooks.isEmpty()) {
                    return Observable.empty();
                }
                // Rows are written before they are emitted, so a subscriber can read them back
                // from the database as soon as onNext arrives. An exception thrown by saveEBooks
                // is turned into onError by flatMap.
                DataApiFactory.getInstance().getDBApi().saveEBooks(ebooks, userId);
                return Observable.just(ebooks);
            }
        });
    }

    /**
     * Token-checked live class list: an expired-token status ends the stream with
     * TokenExpiredException, any other response is emitted.
     */
    @Override
    public Observable<LiveClassRes> getLiveClassByKey(@NonNull final String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<LiveClassRes>() {
            @Override
            public void call(Subscriber<? super LiveClassRes> subscriber) {
                try {
                    LiveClassRes res = kjApi.getLiveClassLists(zaltenexToken);
                    if (checkTokenExpired(res, subscriber)) {
                        return;
                    }
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Built on BaseOnSubscribe instead of a plain OnSubscribe, with the request body supplied
     * through doSubscribe.
     */
    @Override
    public Observable<QuestionDetailRes> getQuestionDetail(final long qId) {
        return Observable.create(new BaseOnSubscribe<QuestionDetailRes>() {
            @Override
            public void doSubscribe(Subscriber<? super QuestionDetailRes> subscriber) {
                try {
                    QuestionDetailRes res = kjApi.getQuestionDetail(qId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // A Retrofit HttpException is converted to NetworkException carrying the HTTP
                    // status code and message, so subscribers can tell a non-2xx reply from other
                    // failures; every other exception is forwarded unchanged.
                    if (e instanceof HttpException) {
                        HttpException httpE = (HttpException) e;
                        subscriber.onError(new NetworkException(httpE.code(), httpE.message()));
                    } else {
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    /**
     * from and rows are paging arguments passed straight through; no bounds checks are made here.
     */
    @Override
    public Observable<GoodsListRes> getGoodsList(final int secondCategoryId, final int from, final int rows) {
        return Observable.create(new Observable.OnSubscribe<GoodsListRes>() {
            @Override
            public void call(Subscriber<? super GoodsListRes> subscriber) {
                try {
                    GoodsListRes goodsListRes = kjApi.getGoodsList(secondCategoryId, from, rows);
                    subscriber.onNext(goodsListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Calls kjApi.getAllAgreementList, which takes no goods id, so the list spans all of the
     * user's agreements; getAgreements is the goods-filtered counterpart.
     */
    @Override
    public Observable<AgreementListRes> getAgreementsByType(final String token, final int from, final int rows) {
        return Observable.create(new Observable.OnSubscribe<AgreementListRes>() {
            @Override
            public void call(Subscriber<? super AgreementListRes> subscriber) {
                try {
                    AgreementListRes agreementListRes = kjApi.getAllAgreementList(token, from, rows);
                    subscriber.onNext(agreementListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the announcements for the token and emits them unchanged.
     */
    @Override
    public Observable<UserAnnounceRes> getUserAnnounces(@Query("zaltenex_token") final String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<UserAnnounceRes>() {
            @Override
            public void call(Subscriber<? super UserAnnounceRes> subscriber) {
                try {
                    UserAnnounceRes userAnnounceRes = kjApi.getUserAnnounce(zaltenexToken);
                    subscriber.onNext(userAnnounceRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * request is a payload string built by the caller and sent unchanged; the response is emitted
     * without inspecting its status.
     */
    @Override
    public Observable<TaskFinishBatchUploadRes> uploadTaskFinishBatch(final String token, final String request) {
        return Observable.create(new Observable.OnSubscribe<TaskFinishBatchUploadRes>() {
            @Override
            public void call(Subscriber<? super TaskFinishBatchUploadRes> subscriber) {
                try {
                    TaskFinishBatchUploadRes res = kjApi.batchSaveTaskFinish(token, request);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Single online-task lookup, also used as the first stage of getOnlineTaskModel.
     */
    @Override
    public Observable<OnlineTaskRes> getOnlineTasks(final String token, final int taskId) {
        return Observable.create(new Observable.OnSubscribe<OnlineTaskRes>() {
            @Override
            public void call(Subscriber<? super OnlineTaskRes> subscriber) {
                try {
                    OnlineTaskRes openLessonRes = kjApi.getOnlineTask(token, taskId);
                    subscriber.onNext(openLessonRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Checkpoint list of one unit, fetched with the token first and the unit id second.
     */
    @Override
    public Observable<CSUnitCheckPointListRes> getUnitCheckPoints(final String token, final int unitId) {
        return Observable.create(new Observable.OnSubscribe<CSUnitCheckPointListRes>() {
            @Override
            public void call(Subscriber<? super CSUnitCheckPointListRes> subscriber) {
                try {
                    CSUnitCheckPointListRes checkPointRes = kjApi.getUnitCheckPointList(token, unitId);
                    subscriber.onNext(checkPointRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Customer service contact list for a second-level category; no token is sent.
     */
    @Override
    public Observable<ServiceQQListRes> getServiceQQs(final int secondCategoryId) {
        return Observable.create(new Observable.OnSubscribe<ServiceQQListRes>() {
            @Override
            public void call(Subscriber<? super ServiceQQListRes> subscriber) {
                try {
                    ServiceQQListRes response = kjApi.getServiceQQList(secondCategoryId);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Observable form of getWeiKePartTaskSync. Here failures reach onError instead of becoming a
     * null return.
     */
    @Override
    public Observable<CSWeiKePartTaskListRes> getWeiKePartTasks(final String token, final int partId) {
        return Observable.create(new Observable.OnSubscribe<CSWeiKePartTaskListRes>() {
            @Override
            public void call(Subscriber<? super CSWeiKePartTaskListRes> subscriber) {
                try {
                    CSWeiKePartTaskListRes csWeiKePartTaskListRes = kjApi.getWeiKePartTaskList(token, partId);
                    subscriber.onNext(csWeiKePartTaskListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * retry(1) resubscribes once after an error, which re-runs the Observable.create body and
     * sends the save request again; a second failure is delivered to onError.
     */
    @Override
    public Observable<SaveTaskRes> saveTaskRecord(final String token, final int taskId) {
        return Observable.create(new Observable.OnSubscribe<SaveTaskRes>() {
            @Override
            public void call(Subscriber<? super SaveTaskRes> subscriber) {
                try {
                    SaveTaskRes saveTaskNewRes = kjApi.saveTask(token, taskId);
                    subscriber.onNext(saveTaskNewRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).retry(1);
    }

    /**
     * classId and from are longs here, passed to kjApi.getLiveTimetables together with rows and
     * token in the same order.
     */
    @Override
    public Observable<LiveClassRes> getLiveClass(final long classId, final long from, final int rows, final String token) {
        return Observable.create(new Observable.OnSubscribe<LiveClassRes>() {
            @Override
            public void call(Subscriber<? super LiveClassRes> subscriber) {
                try {
                    LiveClassRes liveClassRes = kjApi.getLiveTimetables(classId, from, rows, token);
                    subscriber.onNext(liveClassRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paged question list for the token, filtered by status and category, and built on
     * BaseOnSubscribe like getQuestionDetail.
     */
    @Override
    public Observable<QuestionListRes> getQuestions(@NonNull final String token, final int page, final int size, final int status, final int categoryId) {
        return Observable.create(new BaseOnSubscribe<QuestionListRes>() {
            @Override
            public void doSubscribe(Subscriber<? super QuestionListRes> subscriber) {
                try {
                    QuestionListRes res = kjApi.getQuestionList(token, page, size, status, categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Only the first page has its failure swallowed; for page 2 and beyond the
                    // exception is passed to onError.
                    if (page == 1) {
                        // 完全捕获异常后，onNext(null)结束rx操作，UI层不做异常提示处理
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    /**
     * Synchronous and unguarded: any unchecked exception from zaltenexApi.getIndex reaches the
     * caller on the calling thread.
     */
    @Override
    public IndexRes getIndex() {
        return zaltenexApi.getIndex();
    }

    /**
     * Blocking goods-group query. A categoryId of -1 is sent as null, so 7 is sent as 7 while -1
     * drops the category value; any exception is printed and turned into a null return.
     */
    @Override
    public GoodsGroupRes getGoodsGroupList(String token, int secondCategory, int categoryId, int from, int rows) {
        try {
            Integer realCategoryId = categoryId == -1 ? null : categoryId;
            return kjApi.getGoodsGroupListByLessonType(token, secondCategory, realCategoryId, from, rows);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Paged study plan for the token, with from and rows passed unchanged.
     */
    @Override
    public Observable<StudyPlanRes> getStudyPlan(final String token, final int from, final int rows) {
        return Observable.create(new Observable.OnSubscribe<StudyPlanRes>() {
            @Override
            public void call(Subscriber<? super StudyPlanRes> subscriber) {
                try {
                    StudyPlanRes studyPlanRes = kjApi.getStudyPlan(token, from, rows);
                    subscriber.onNext(studyPlanRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * terminal, status and secondCategoryId go to kjApi.getNewBannerByPage in the same order.
     */
    @Override
    public Observable<NewBannerRes> getNewBannersByType(final String terminal, final int status, final int secondCategoryId) {
        return Observable.create(new Observable.OnSubscribe<NewBannerRes>() {
            @Override
            public void call(Subscriber<? super NewBannerRes> subscriber) {
                try {
                    NewBannerRes newBannerRes = kjApi.getNewBannerByPage(terminal, status, secondCategoryId);
                    subscriber.onNext(newBannerRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Live schedule details for one course, sent with the course id before the token.
     */
    @Override
    public Observable<TabScheduleLiveDetailListRes> getTabScheduleLiveDetailList(final int courseId, final String token) {
        return Observable.create(new Observable.OnSubscribe<TabScheduleLiveDetailListRes>() {
            @Override
            public void call(Subscriber<? super TabScheduleLiveDetailListRes> subscriber) {
                try {
                    TabScheduleLiveDetailListRes detailListRes = kjApi.getTabScheduleLiveDetailList(courseId, token);
                    subscriber.onNext(detailListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Study report for one goods item; goodsId precedes the token in the client call.
     */
    @Override
    public Observable<StudyReportBeanRes> getStudyReports(final int goodsId, final String token) {
        return Observable.create(new Observable.OnSubscribe<StudyReportBeanRes>() {
            @Override
            public void call(Subscriber<? super StudyReportBeanRes> subscriber) {
                try {
                    StudyReportBeanRes studyReportBeanRes = kjApi.getStudyReportBean(goodsId, token);
                    subscriber.onNext(studyReportBeanRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Chapter list of one weike course; the token is sent first.
     */
    @Override
    public Observable<CSWeiKeChapterListRes> getWeiKeChapters(final String token, final int weiKeId) {
        return Observable.create(new Observable.OnSubscribe<CSWeiKeChapterListRes>() {
            @Override
            public void call(Subscriber<? super CSWeiKeChapterListRes> subscriber) {
                try {
                    CSWeiKeChapterListRes csWeiKeChapterListRes = kjApi.getWeiKeChapterList(token, weiKeId);
                    subscriber.onNext(csWeiKeChapterListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Knowledge collection list of one weike course, fetched with the same argument order as the
     * chapter list above.
     */
    @Override
    public Observable<CSWeiKeKnowledgeCollectionListRes> getWeiKeKnowledgeCollections(final String token, final int weiKeId) {
        return Observable.create(new Observable.OnSubscribe<CSWeiKeKnowledgeCollectionListRes>() {
            @Override
            public void call(Subscriber<? super CSWeiKeKnowledgeCollectionListRes> subscriber) {
                try {
                    CSWeiKeKnowledgeCollectionListRes weiKeKnowledgeCollectionListRes = kjApi.getWeiKeKnowledgeCollectionList(token, weiKeId);
                    subscriber.onNext(weiKeKnowledgeCollectionListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Categories the user has already signed up for, looked up by token alone.
     */
    @Override
    public Observable<AlreadySignUpCategoryRes> getAlreadySignUpCategories(final String token) {
        return Observable.create(new Observable.OnSubscribe<AlreadySignUpCategoryRes>() {
            @Override
            public void call(Subscriber<? super AlreadySignUpCategoryRes> subscriber) {
                try {
                    AlreadySignUpCategoryRes alreadySignUpCategoryRes = kjApi.getAlreadySignUpCategories(token);
                    subscriber.onNext(alreadySignUpCategoryRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Blocking lesson lookup by ids. The ids are joined with commas and no trailing comma, so {4,
     * 9, 12} becomes "4,9,12", while an empty array sends an empty string; null is returned if the
     * request throws.
     */
    @Override
    public LessonListRes getLessonList(@NonNull int[] lessonIds, @NonNull String token) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lessonIds.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(lessonIds[i]);
        }
        try {
            return kjApi.getLessonListByIds(sb.toString(), token);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Two-stage homework load for one lesson: the homework ids attached to the lesson are fetched
     * first, then their questions and the user's last answers, which are merged into the question
     * topics and saved locally before the list is emitted.
     */
    @Override
    public Observable<HomeworkListRes> getHomeworkList(final String zaltenexToken, final long userId, final int lessonId) {
        // The lesson id as text is both the request argument and the key used to pick this
        // lesson's homework ids out of the response map.
        final String lesson = String.valueOf(lessonId);
        return Observable.create(new Observable.OnSubscribe<HomeworkIdsRes>() {
            @Override
            public void call(Subscriber<? super HomeworkIdsRes> subscriber) {
                try {
                    HomeworkIdsRes homeworkRes = kjApi.getHomeworkIdsByLessons(lesson);
                    subscriber.onNext(homeworkRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                    subscriber.onError(e);
                }
            }
        }).flatMap(new Func1<HomeworkIdsRes, Observable<HomeworkListRes>>() {
            @Override
            public Observable<HomeworkListRes> call(HomeworkIdsRes homeworkIdsRes) {
                HomeworkListRes result = null;
                // When the id response or its map is empty, nothing else is requested and the
                // stream emits null.
                if (homeworkIdsRes != null && homeworkIdsRes.data != null && homeworkIdsRes.data.size() > 0) {
                    List<Long> ids = homeworkIdsRes.data.get(lesson);
                    if (ids != null && ids.size() > 0) {
                        // The boxed ids are unboxed into a long array so they can be passed to
                        // ArrayUtils.join with a comma separator.
                        long[] homeworkIds = new long[ids.size()];
                        for (int i = 0; i < ids.size(); i++) {
                            homeworkIds[i] = ids.get(i);
                        }
                        String homeworkIdsStr = ArrayUtils.join(",", homeworkIds);
                        try {
                            result = kjApi.getHomeworkQuestionList(zaltenexToken, homeworkIdsStr);
                            // The last answers are fetched with the same id string. Their map keys
                            // are homework ids as text and are parsed with Long.valueOf, so a
                            // non-numeric key throws and lands in the catch below.
                            QuestionAnswerDetailRes qadRes = kjApi.getQuestionLastAnswer(zaltenexToken, homeworkIdsStr);
                            if (qadRes.data != null) {
                                for (Map.Entry<String, QuestionAnswerDetail> entry : qadRes.data.entrySet()) {
                                    long homeworkId = Long.valueOf(entry.getKey());
                                    QuestionAnswerDetail qad = entry.getValue();
                                    // Scans homeworks in order and attaches the answer to the
                                    // first topic whose id equals the key and whose qId equals the
                                    // answer's question_id. Once a homework yields a match the
                                    // outer scan stops, so each answer lands on at most one topic.
                                    for (Homework homework : result.data) {
                                        if (homework.topicList != null) {
                                            boolean find = false;
                                            for (Homework.Topic topic : homework.topicList) {
                                                if (topic.id == homeworkId && topic.qId == qad.question_id) {
                                                    topic.questionAnswerDetail = qad;
                                                    find = true;
                                                    break;
                                                }
                                            }
                                            if (find) {
                                                // 找到作业，通过内部for跳出
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Each homework is saved under userId and lessonId together with the
                            // answers merged above.
                            for (final Homework homework : result.data) {
                                DataApiFactory.getInstance().getDBApi().saveHomework(homework, userId, lessonId);
                            }
                        } catch (Exception e) {
                            // Any failure in this stage is logged and not propagated. result keeps
                            // whatever was already assigned, which is null if the question list
                            // call itself threw, so the stream emits a possibly null result
                            // instead of an error.
                            Log.e(TAG, "", e);
                        }
                    }
                } else {
                    Observable.just(null);
                }
                return Observable.just(result);
            }
        });
    }

    /**
     * Loads one lesson in three stages: a token-checked detail request that admits only status 0,
     * a map step that converts the draft HTML, and a flatMap that reconciles the lesson with the
     * local database, sorts its paragraphs and fetches the homework ids for those paragraphs.
     */
    @Override
    public Observable<LessonDetailModel> getLessonDetail(final String token, final long lessonId, final long userId, final int taskId) {
        Observable<LessonDetailRes> o = Observable.create(new Observable.OnSubscribe<LessonDetailRes>() {
            @Override
            public void call(Subscriber<? super LessonDetailRes> subscriber) {
                try {
                    // A taskId of 0 is sent as null. The trailing 1 is passed to the lesson
                    // detail call on every request.
                    LessonDetailRes lessonDetailRes = kjApi.getLessonDetailWithSection(token, lessonId, taskId == 0 ? null : taskId, 1);
                    if (checkTokenExpired(lessonDetailRes, subscriber)) {
                        return;
                    }
                    // Only status code 0 is passed on; any other code becomes ServerException with
                    // the server's code and message. A response without mStatus throws a
                    // NullPointerException here, which the catch reports as onError.
                    if (lessonDetailRes.mStatus.code == 0) {
                        subscriber.onNext(lessonDetailRes);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(lessonDetailRes.mStatus.code, lessonDetailRes.mStatus.msg));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
        // Replaces the raw draft in place with the output of HtmlParserUtils.parse when the
        // response is successful and the draft is non-empty. A parse failure is printed and the
        // response continues with its original draft.
        return o.map(new Func1<LessonDetailRes, LessonDetailRes>() {
            @Override
            public LessonDetailRes call(LessonDetailRes lessonDetailRes) {
                try {
                    if (lessonDetailRes != null && lessonDetailRes.isSuccessful()) {
                        String rawDraft = lessonDetailRes.data.getDraft();
                        if (!TextUtils.isEmpty(rawDraft)) {
                            String fixedDraft = HtmlParserUtils.parse(rawDraft);
                            lessonDetailRes.data.setDraft(fixedDraft);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return lessonDetailRes;
            }
        }).flatMap(new Func1<LessonDetailRes, Observable<LessonDetailModel>>() {
            @Override
            public Observable<LessonDetailModel> call(LessonDetailRes lessonDetailRes) {
                LessonDetailModel model = new LessonDetailModel();
                // Reconciles with the local lesson table: an existing row for this lesson and user
                // supplies its database id and pre-study flag; otherwise the lesson is inserted
                // with userId and takes the generated id, so model.lesson carries a local id in
                // both cases.
                DBLesson lesson = DataApiFactory.getInstance().getDBApi().queryLesson(lessonId, userId);
                if (lesson != null) {
                    lessonDetailRes.data.setId(lesson.getId());
                    lessonDetailRes.data.setIs_prestudy(lesson.getIs_prestudy());
                } else {
                    lessonDetailRes.data.setUserId(userId);
                    long dbId = DaoFactory.getInstance().getLessonDao().insert(lessonDetailRes.data);
                    lessonDetailRes.data.setId(dbId);
                }
                model.lesson = lessonDetailRes.data;
                if (lessonDetailRes.data.paragraphs != null && lessonDetailRes.data.paragraphs.size() > 0) {
                    // Paragraphs are ordered by point parsed as an integer, so points "30", "5"
                    // and "12" sort to 5, 12, 30. A non-numeric point throws
                    // NumberFormatException, which flatMap forwards as onError.
                    Collections.sort(lessonDetailRes.data.paragraphs, new Comparator<Paragraph>() {
                        @Override
                        public int compare(Paragraph o1, Paragraph o2) {
                            int p1 = Integer.valueOf(o1.point);
                            int p2 = Integer.valueOf(o2.point);
                            return p1 - p2;
                        }
                    });

                    // Paragraph ids are joined with commas and the final comma is removed. The
                    // list is known to be non-empty at this point, so deleteCharAt always has a
                    // character to drop.
                    StringBuilder sb = new StringBuilder();
                    for (Paragraph paragraph : lessonDetailRes.data.paragraphs) {
                        sb.append(paragraph.id);
                        sb.append(",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    HomeworkIdsRes homeworkIdsRes = null;
                    // Homework ids are optional: a failed request is printed and model.homeworkIds
                    // stays unset while the model is still emitted.
                    try {
                        homeworkIdsRes = kjApi.getHomeworkIdsByParagraphs(lessonId, sb.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (homeworkIdsRes != null) {
                        model.homeworkIds = homeworkIdsRes.data;
                    }
                }
                return Observable.just(model);
            }
        });
    }

    /**
     * Observable form of getGoodsGroupProductsSync, sending the same groupId and token.
     */
    @Override
    public Observable<GoodsGroupProductListRes> getGoodsGroupProducts(final int groupId, final String token) {
        return Observable.create(new Observable.OnSubscribe<GoodsGroupProductListRes>() {
            @Override
            public void call(Subscriber<? super GoodsGroupProductListRes> subscriber) {
                try {
                    GoodsGroupProductListRes res = kjApi.getGoodsGroupProductList(groupId, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * App category list needing no token; the response is emitted unchanged.
     */
    @Override
    public Observable<AppCategoryRes> getAppCategories() {
        return Observable.create(new Observable.OnSubscribe<AppCategoryRes>() {
            @Override
            public void call(Subscriber<? super AppCategoryRes> subscriber) {
                try {
                    AppCategoryRes discoverCategoryRes = kjApi.getAppCategory();
                    subscriber.onNext(discoverCategoryRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Per-category totals for the token through kjApi.getCategoryTotalList.
     */
    @Override
    public Observable<CSCategoryTotalBeanListRes> getCategoryTotals(final String token) {
        return Observable.create(new Observable.OnSubscribe<CSCategoryTotalBeanListRes>() {
            @Override
            public void call(Subscriber<? super CSCategoryTotalBeanListRes> subscriber) {
                try {
                    CSCategoryTotalBeanListRes exhibitionRes = kjApi.getCategoryTotalList(token);
                    subscriber.onNext(exhibitionRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Recent lives selected by token alone; getRecentLiveList adds a time window and a latest
     * flag.
     */
    @Override
    public Observable<RecentLiveListRes> getRecentLiveListByUser(final String token) {
        return Observable.create(new Observable.OnSubscribe<RecentLiveListRes>() {
            @Override
            public void call(Subscriber<? super RecentLiveListRes> subscriber) {
                try {
                    RecentLiveListRes res = kjApi.getRecentLiveListByToken(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * New-style lesson list for one course, sent without a token.
     */
    @Override
    public Observable<NewLessonListRes> getNewLessonList(final int courseId) {
        return Observable.create(new Observable.OnSubscribe<NewLessonListRes>() {
            @Override
            public void call(Subscriber<? super NewLessonListRes> subscriber) {
                try {
                    NewLessonListRes discoverCategoryRes = kjApi.getNewLessonListByCourse(courseId);
                    subscriber.onNext(discoverCategoryRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Blocking twin of getGoodsEvaluates. It returns null on any failure without logging it.
     */
    @Override
    public GoodsEvaluateListRes getGoodsEvaluateSync(int goodsGroupId, int from, int rows) {
        try {
            return kjApi.getGoodsEvaluateList(goodsGroupId, from, rows);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Emits kjApi.getBooleanResult for the token and second category; the answer sits inside the
     * BooleanRes, not in the stream's success or failure.
     */
    @Override
    public Observable<BooleanRes> checkStatus(final String token, final int secondCategoryId) {
        return Observable.create(new Observable.OnSubscribe<BooleanRes>() {
            @Override
            public void call(Subscriber<? super BooleanRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getBooleanResult(token, secondCategoryId));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Exam subscription info for the token, emitted unchanged.
     */
    @Override
    public Observable<SubscribeExamInfoRes> getSubscribeExamInfo(final String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<SubscribeExamInfoRes>() {
            @Override
            public void call(Subscriber<? super SubscribeExamInfoRes> subscriber) {
                try {
                    SubscribeExamInfoRes res = kjApi.getSubscribeExamInfo(zaltenexToken);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Phases for a category and the caller-formatted classes string.
     */
    @Override
    public Observable<PhaseRes> getPhases(final String token, final int categoryId, final String classes) {
        return Observable.create(new Observable.OnSubscribe<PhaseRes>() {
            @Override
            public void call(Subscriber<? super PhaseRes> subscriber) {
                try {
                    PhaseRes phaseRes = kjApi.getPhases(token, categoryId, classes);
                    subscriber.onNext(phaseRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Stage data for one id; productIds is a string built by the caller and sent as is.
     */
    @Override
    public Observable<StageDataBeanRes> getStageData(final String token, final int id, final String productIds) {
        return Observable.create(new Observable.OnSubscribe<StageDataBeanRes>() {
            @Override
            public void call(Subscriber<? super StageDataBeanRes> subscriber) {
                try {
                    StageDataBeanRes res = kjApi.getStageData(token, id, productIds);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Hot search keywords, requested without any parameters.
     */
    @Override
    public Observable<SearchHotKeywordRes> getSearchHotKeywords() {
        return Observable.create(new Observable.OnSubscribe<SearchHotKeywordRes>() {
            @Override
            public void call(Subscriber<? super SearchHotKeywordRes> subscriber) {
                try {
                    SearchHotKeywordRes res = kjApi.getSearchHotKeywords();
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Product spec types for one goods item, category and type, with the token sent last.
     */
    @Override
    public Observable<ProductSpecTypeBeanListRes> getProductSpecTypes(final int goodsId, final int categoryId, final int type, final String token) {
        return Observable.create(new Observable.OnSubscribe<ProductSpecTypeBeanListRes>() {
            @Override
            public void call(Subscriber<? super ProductSpecTypeBeanListRes> subscriber) {
                try {
                    ProductSpecTypeBeanListRes res = kjApi.getProductSpecTypeList(goodsId, categoryId, type, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Cloud study reports for one goods item; goodsId precedes the token.
     */
    @Override
    public Observable<CloudStudyReportBeanListRes> getCloudStudyReports(final int goodsId, final String token) {
        return Observable.create(new Observable.OnSubscribe<CloudStudyReportBeanListRes>() {
            @Override
            public void call(Subscriber<? super CloudStudyReportBeanListRes> subscriber) {
                try {
                    CloudStudyReportBeanListRes res = kjApi.getCloudStudyReportBeanList(goodsId, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Detail of one phase; classes is sent in the caller's format.
     */
    @Override
    public Observable<PhaseDetailRes> getPhaseDetail(final String token, final int categoryId, final int phaseId, final String classes) {
        return Observable.create(new Observable.OnSubscribe<PhaseDetailRes>() {
            @Override
            public void call(Subscriber<? super PhaseDetailRes> subscriber) {
                try {
                    PhaseDetailRes phaseDetailRes = kjApi.getPhaseDetail(token, categoryId, phaseId, classes);
                    subscriber.onNext(phaseDetailRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sign-up status for the token, forwarded without a status check.
     */
    @Override
    public Observable<UserSignStatusRes> getUserSignStatus(final String paramToken) {
        return Observable.create(new Observable.OnSubscribe<UserSignStatusRes>() {
            @Override
            public void call(Subscriber<? super UserSignStatusRes> subscriber) {
                try {
                    UserSignStatusRes phaseDetailRes = kjApi.getUserSignStatus(paramToken);
                    subscriber.onNext(phaseDetailRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Observable form of getGoodsEvaluateSync, where failures reach onError.
     */
    @Override
    public Observable<GoodsEvaluateListRes> getGoodsEvaluates(final int goodsGroupId, final int from, final int rows) {
        return Observable.create(new Observable.OnSubscribe<GoodsEvaluateListRes>() {
            @Override
            public void call(Subscriber<? super GoodsEvaluateListRes> subscriber) {
                try {
                    GoodsEvaluateListRes res = kjApi.getGoodsEvaluateList(goodsGroupId, from, rows);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends goodsId, orderId, buyType and token through kjApi.getBaseByIdAndTimeThird and emits
     * the bare BaseRes.
     */
    @Override
    public Observable<BaseRes> cancelHideUserGoods(final int goodsId, final long orderId, final int buyType, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes phaseDetailRes = kjApi.getBaseByIdAndTimeThird(goodsId, orderId, buyType, token);
                    subscriber.onNext(phaseDetailRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Full schedule of a goods group, requested without a token.
     */
    @Override
    public Observable<GoodsAllScheduleRes> getGoodsAllSchedules(final int groupId) {
        return Observable.create(new Observable.OnSubscribe<GoodsAllScheduleRes>() {
            @Override
            public void call(Subscriber<? super GoodsAllScheduleRes> subscriber) {
                try {
                    GoodsAllScheduleRes response = kjApi.getGoodsAllSchedule(groupId);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * date is sent as the caller formatted it, together with the number of days to cover.
     */
    @Override
    public Observable<DayTotalTasksRes> getDayTotalTasks(final String token, final String date, final int days) {
        return Observable.create(new Observable.OnSubscribe<DayTotalTasksRes>() {
            @Override
            public void call(Subscriber<? super DayTotalTasksRes> subscriber) {
                try {
                    DayTotalTasksRes dayTotalTasksRes = kjApi.getDayTotalTasks(token, date, days);
                    subscriber.onNext(dayTotalTasksRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Lesson weike task of a checkpoint, keyed by task id and lesson id.
     */
    @Override
    public Observable<CheckPointLessonWeiKeTaskRes> getCheckPointLessonTasks(final String zaltenexToken, final int taskId, final int lessonId) {
        return Observable.create(new Observable.OnSubscribe<CheckPointLessonWeiKeTaskRes>() {
            @Override
            public void call(Subscriber<? super CheckPointLessonWeiKeTaskRes> subscriber) {
                try {
                    CheckPointLessonWeiKeTaskRes res = kjApi.getLessonWeiKeTask(zaltenexToken, taskId, lessonId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends the same four values as hideUserGoods, but through kjApi.getBaseByIdAndTimeSecond.
     */
    @Override
    public Observable<BaseRes> setUserGoodsTop(final int goodsId, final long orderId, final int buyType, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes phaseDetailRes = kjApi.getBaseByIdAndTimeSecond(goodsId, orderId, buyType, token);
                    subscriber.onNext(phaseDetailRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Category groups, requested without parameters.
     */
    @Override
    public Observable<CategoryGroupRes> getCategoryGroups() {
        return Observable.create(new Observable.OnSubscribe<CategoryGroupRes>() {
            @Override
            public void call(Subscriber<? super CategoryGroupRes> subscriber) {
                try {
                    CategoryGroupRes categoryGroup = kjApi.getCategoryGroup();
                    subscriber.onNext(categoryGroup);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards all fourteen values to kjApi.saveVideoLog in the order they are declared; nothing
     * is validated or defaulted here.
     */
    @Override
    public Observable<SaveVideoLogRes> saveVideoLog(final String token, final int lessonId, final long length,
                                                    final int type, final int tutorType, final long position,
                                                    final long startTime, final int videoSrc, final int optType,
                                                    final int goodsId, final long startPosition, final String classIds, final int courseId,
                                                    final int resourceId) {
        return Observable.create(new Observable.OnSubscribe<SaveVideoLogRes>() {
            @Override
            public void call(Subscriber<? super SaveVideoLogRes> subscriber) {
                try {
                    SaveVideoLogRes response = kjApi.saveVideoLog(token, lessonId, length, type,
                            tutorType, position, startTime, videoSrc,
                            optType, goodsId, startPosition, classIds, courseId, resourceId);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Agreements for one goods item, paged with from and rows. getExamServices calls the same
     * endpoint with from 0 and rows 1000.
     */
    @Override
    public Observable<AgreementListRes> getAgreements(final String token, final int goodsId, final int from, final int rows) {
        return Observable.create(new Observable.OnSubscribe<AgreementListRes>() {
            @Override
            public void call(Subscriber<? super AgreementListRes> subscriber) {
                try {
                    AgreementListRes response = kjApi.getAgreementList(token, goodsId, from, rows);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Observable form of the blocking getGoodsGroupList, with the same rule that a categoryId of
     * -1 is sent as null.
     */
    @Override
    public Observable<GoodsGroupRes> getGoodsGroupByCategory(final String token, final int secondCategory, final int categoryId, final int from, final int rows) {
        return Observable.create(new Observable.OnSubscribe<GoodsGroupRes>() {
            @Override
            public void call(Subscriber<? super GoodsGroupRes> subscriber) {
                try {
                    Integer realCategoryId = categoryId == -1 ? null : categoryId;
                    GoodsGroupRes goodsGroupByFilter = kjApi.getGoodsGroupListByLessonType(token, secondCategory, realCategoryId, from, rows);
                    subscriber.onNext(goodsGroupByFilter);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paged material groups for one query type, with the token sent last.
     */
    @Override
    public Observable<MaterialGroupBeanListRes> getMaterialGroups(final int queryType, final int from, final int rows, final String token) {
        return Observable.create(new Observable.OnSubscribe<MaterialGroupBeanListRes>() {
            @Override
            public void call(Subscriber<? super MaterialGroupBeanListRes> subscriber) {
                try {
                    MaterialGroupBeanListRes materialGroupBeanList = kjApi.getMaterialGroupBeanList(queryType, from, rows, token);
                    subscriber.onNext(materialGroupBeanList);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * App list for a platform and filter, paged with page and count.
     */
    @Override
    public Observable<AppListRes> getAppList(final String platform, final int filter, final int page, final int count) {
        return Observable.create(new Observable.OnSubscribe<AppListRes>() {
            @Override
            public void call(Subscriber<? super AppListRes> subscriber) {
                try {
                    AppListRes response = kjApi.getAppList(platform, filter, page, count);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Creates a question for the token, course and category, built on BaseOnSubscribe.
     */
    @Override
    public Observable<QuestionAddRes> addQuestion(@NonNull final String token, final int categoryId, final int courseId, @NonNull final String title,
                                                  @NonNull final String contentText, @Nullable final String images) {
        return Observable.create(new BaseOnSubscribe<QuestionAddRes>() {
            @Override
            public void doSubscribe(Subscriber<? super QuestionAddRes> subscriber) {
                try {
                    QuestionAddRes res;
                    // A null or empty images string selects the request without images; otherwise
                    // the image string is sent as given. Both variants send the fixed terminal
                    // value "android".
                    if (images == null || images.equals("")) {
                        res = kjApi.addQuestion(token, categoryId, courseId, title, contentText, "android");
                    } else {
                        res = kjApi.addQuestionWithImages(token, categoryId, courseId, title, contentText, images, "android");
                    }
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends token, courseId and lessonId through kjApi.downloadVideoLog and emits the bare
     * BaseRes.
     */
    @Override
    public Observable<BaseRes> submitCourseStatus(final String token, final int courseId, final int lessonId) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes response = kjApi.downloadVideoLog(token, courseId, lessonId);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Builds an ExamServiceModel from three calls made in order: course services, sign-service
     * entrance info and the goods' agreements. A failure or expired token in the first or third
     * call stops the chain and is reported through onError, while the second call can fail without
     * affecting the result.
     */
    @Override
    public Observable<ExamServiceModel> getExamServices(final int goodsId, final int secondCategoryId, final long orderId, final int buyType, final String token) {
        return Observable.create(new Observable.OnSubscribe<ExamServiceModel>() {
            @Override
            public void call(Subscriber<? super ExamServiceModel> subscriber) {

                Exception exception = null;

                ExamServiceModel examServiceModel = new ExamServiceModel();

                try {
                    // 课程服务信息
                    CourseServiceBeanRes courseServiceBeanRes = kjApi.getCourseServiceBean(goodsId, secondCategoryId, orderId, buyType, token);
                    // Status 0 stores the course service data and TOKEN_EXPIRED_CODE records
                    // TokenExpiredException; any other code leaves the course service unset and
                    // the chain continues. A response without mStatus throws here and is recorded
                    // as the exception.
                    if (courseServiceBeanRes != null) {
                        if (courseServiceBeanRes.mStatus.code == 0) {
                            examServiceModel.setCourseService(courseServiceBeanRes.data);
                        } else if (courseServiceBeanRes.mStatus.code == TOKEN_EXPIRED_CODE) {
                            exception = new TokenExpiredException();
                        }
                    }
                } catch (Exception e) {
                    exception = e;
                }

                if (exception == null) {
                    // Reached only when the course-service call neither threw nor reported an
                    // expired token.
                    try {
                        // 签约服务入口信息
                        SignServicesEntranceInfoRes signServicesEntranceInfoRes = DataApiFactory.getInstance().getOtherjApi()
                                .getSignServicesEntranceInfo(token, goodsId, orderId).execute().body();
                        if (signServicesEntranceInfoRes != null && signServicesEntranceInfoRes.isSuccessful()) {
                            SignServicesEntranceInfoRes.SignServicesEntranceInfo data = signServicesEntranceInfoRes.getData();
                            if (data != null) {
                                examServiceModel.setSignServicesEntranceInfo(data);
                            }
                            Log.e("TAG", "ServerApiOkClientImpl call SignServicesEntranceInfoRes.SignServicesEntranceInfo data:" + data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (exception == null) {
                    try {
                        // Requests up to 1000 agreements from offset 0 in one page, so the model
                        // carries the whole agreement list; the status handling matches the
                        // course-service call.
                        AgreementListRes agreementListRes = kjApi.getAgreementList(token, goodsId, 0, 1000);
                        if (agreementListRes != null) {
                            if (agreementListRes.mStatus.code == 0) {
                                examServiceModel.setAgreements(agreementListRes.data);
                            } else if (agreementListRes.mStatus.code == TOKEN_EXPIRED_CODE) {
                                exception = new TokenExpiredException();
                            }
                        }
                    } catch (Exception e) {
                        exception = e;
                    }
                }

                // A single terminal event is sent: the model when every step passed, otherwise the
                // first recorded exception.
                if (exception == null) {
                    subscriber.onNext(examServiceModel);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(exception);
                }

            }
        });
    }

    /**
     * Gift coupons of one type, requested without a token.
     */
    @Override
    public Observable<GiftCouponBeanRes> getGiftCoupons(final int type) {
        return Observable.create(new Observable.OnSubscribe<GiftCouponBeanRes>() {
            @Override
            public void call(Subscriber<? super GiftCouponBeanRes> subscriber) {
                try {
                    GiftCouponBeanRes giftCouponBeanRes = kjApi.getGiftCouponBean(type);
                    subscriber.onNext(giftCouponBeanRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<HomeworkIdsRes> getHomeworkIds(final int... lessonIds) {
        // With no lesson ids no request is made: the returned Observable emits null and completes.
        if (lessonIds.length == 0) {
            return Observable.just(null);
        }
        return Observable.create(new Observable.OnSubscribe<HomeworkIdsRes>() {
            @Override
            public void call(Subscriber<? super HomeworkIdsRes> subscriber) {
                try {
                    // The lesson ids are joined with a comma separator, so getHomeworkIds(3, 8)
                    // sends a single request for both lessons.
                    HomeworkIdsRes homeworkRes = kjApi.getHomeworkIdsByLessons(ArrayUtils.join(",", lessonIds));
                    subscriber.onNext(homeworkRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Batch upload of video logs; request is a caller-built payload string.
     */
    @Override
    public Observable<VideoLogBatchUploadRes> uploadVideoLogs(final String token, final String request) {
        return Observable.create(new Observable.OnSubscribe<VideoLogBatchUploadRes>() {
            @Override
            public void call(Subscriber<? super VideoLogBatchUploadRes> subscriber) {
                try {
                    VideoLogBatchUploadRes response = kjApi.uploadVideoLogBatch(token, request);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // A failure completes the stream without a value and without onError, so
                    // subscribers must treat completion without onNext as a failed upload.
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Phase list for a category, sent with the token, the classes string and the category id in
     * that order.
     */
    @Override
    public Observable<CSCategoryPhaseListBeanRes> getCategoryPhaseList(final String token, final String classes, final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<CSCategoryPhaseListBeanRes>() {
            @Override
            public void call(Subscriber<? super CSCategoryPhaseListBeanRes> subscriber) {
                try {
                    CSCategoryPhaseListBeanRes categoryPhaseListBeanRes = kjApi.getCategoryPhaseList(token, classes, categoryId);
                    subscriber.onNext(categoryPhaseListBeanRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends couponId before the token through kjApi.getBaseByIntAndString and emits the bare
     * BaseRes.
     */
    @Override
    public Observable<BaseRes> submitNamedItem(final int couponId, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes response = kjApi.getBaseByIntAndString(couponId, token);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Recent tasks filtered by status, type and category, with productIds sent as the caller
     * formatted it; from and rows page the result.
     */
    @Override
    public Observable<RecentTaskRes> getRecentTasks(final String token, final int from, final int rows, final int status,
                                                    final int type, final int categoryId, final String productIds) {
        return Observable.create(new Observable.OnSubscribe<RecentTaskRes>() {
            @Override
            public void call(Subscriber<? super RecentTaskRes> subscriber) {
                try {
                    RecentTaskRes exhibitionRes = kjApi.getRecentTask(token, from, rows, status, type, categoryId, productIds);
                    subscriber.onNext(exhibitionRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Task info inside a weike part; finished is passed through as an int flag.
     */
    @Override
    public Observable<CSWeiKeTaskInfoRes> getWeiKeTaskInfo(final String token, final int partId, final int taskId, final int finished) {
        return Observable.create(new Observable.OnSubscribe<CSWeiKeTaskInfoRes>() {
            @Override
            public void call(Subscriber<? super CSWeiKeTaskInfoRes> subscriber) {
                try {
                    CSWeiKeTaskInfoRes weiKeTaskInfoRes = kjApi.getWeiKeTaskInfo(token, partId, taskId, finished);
                    subscriber.onNext(weiKeTaskInfoRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Home page activities for the token and second category.
     */
    @Override
    public Observable<HomePageActivityRes> getHomePageActivities(final String token, final int secondCategoryId) {
        return Observable.create(new Observable.OnSubscribe<HomePageActivityRes>() {
            @Override
            public void call(Subscriber<? super HomePageActivityRes> subscriber) {
                try {
                    HomePageActivityRes systemMessageRes = kjApi.getHomePageActivity(token, secondCategoryId);
                    subscriber.onNext(systemMessageRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Last learned unit task; classId is a string here and the token goes last.
     */
    @Override
    public Observable<LastLearnUnitTaskRes> getLastLearnUnitTask(final int categoryId, final String classId, final String token) {
        return Observable.create(new Observable.OnSubscribe<LastLearnUnitTaskRes>() {
            @Override
            public void call(Subscriber<? super LastLearnUnitTaskRes> subscriber) {
                try {
                    LastLearnUnitTaskRes lastLearnUnitTaskRes = kjApi.getLastLearnUnitTask(categoryId, classId, token);
                    subscriber.onNext(lastLearnUnitTaskRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Observable form of getChapterKnowledgeDownloadSync.
     */
    @Override
    public Observable<CSChapterKnowledgeListDownloadListRes> getChapterKnowledgeDownloadList(final String token, final int chapterId) {
        return Observable.create(new Observable.OnSubscribe<CSChapterKnowledgeListDownloadListRes>() {
            @Override
            public void call(Subscriber<? super CSChapterKnowledgeListDownloadListRes> subscriber) {
                try {
                    CSChapterKnowledgeListDownloadListRes knowledgeList = kjApi.getChapterKnowledgeList(token, chapterId);
                    subscriber.onNext(knowledgeList);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paged home lives for a second category.
     */
    @Override
    public Observable<HomeLiveListRes> getHomeLives(final String token, final int secondCategoryId, final int from, final int rows) {
        return Observable.create(new Observable.OnSubscribe<HomeLiveListRes>() {
            @Override
            public void call(Subscriber<? super HomeLiveListRes> subscriber) {
                try {
                    HomeLiveListRes res = kjApi.getHomeLiveList(token, secondCategoryId, from, rows);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Loads the questions of the given homework ids, merges in the user's last answers, saves each
     * homework under userId and lessonId and emits the list. Unlike getHomeworkList, failures here
     * reach onError.
     */
    @Override
    public Observable<HomeworkListRes> getHomeworkListForIds(@NonNull final String zaltenexToken, final long userId,
                                                             final long lessonId, final long... homeworkIds) {
        // An empty id list emits null without any request.
        if (homeworkIds.length == 0) {
            return Observable.just(null);
        }
        final String homeworkIdsStr = ArrayUtils.join(",", homeworkIds);
        return Observable.create(new Observable.OnSubscribe<HomeworkListRes>() {
            @Override
            public void call(Subscriber<? super HomeworkListRes> subscriber) {
                try {
                    HomeworkListRes result = kjApi.getHomeworkQuestionList(zaltenexToken, homeworkIdsStr);
                    QuestionAnswerDetailRes qadRes = kjApi.getQuestionLastAnswer(zaltenexToken, homeworkIdsStr);
                    // Uses the same matching rule as getHomeworkList: the first topic with equal
                    // id and question id receives the answer, and the homework scan stops after
                    // that match. A null question list response throws and ends in onError.
                    if (qadRes.data != null) {
                        for (Map.Entry<String, QuestionAnswerDetail> entry : qadRes.data.entrySet()) {
                            long homeworkId = Long.valueOf(entry.getKey());
                            QuestionAnswerDetail qad = entry.getValue();
                            for (Homework homework : result.data) {
                                if (homework.topicList != null) {
                                    boolean find = false;
                                    for (Homework.Topic topic : homework.topicList) {
                                        if (topic.id == homeworkId && topic.qId == qad.question_id) {
                                            topic.questionAnswerDetail = qad;
                                            find = true;
                                            break;
                                        }
                                    }
                                    if (find) {
                                        // 找到作业，通过内部for跳出
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Saved after merging, so the stored homeworks include the latest answers.
                    for (final Homework homework : result.data) {
                        DataApiFactory.getInstance().getDBApi().saveHomework(homework, userId, lessonId);
                    }
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }


    /**
     * Submits a paper through the legacy endpoint and, when the reply carries an answer record id,
     * fetches the answer details of the given questions for that record.
     */
    @Override
    @Deprecated
    public Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsLegacy(final String token, final int categoryId, final int paperId, final int paperType, final long enterTime,
                                                                                            final long userAnswerId, final String answer, final int needFeedback, final int userExamScene, final int questionAnswerAction, final long productId, final long... diffQuestionIds) {
        return Observable.create(new Observable.OnSubscribe<PaperQuestionAnswerDetailListRes>() {
            @Override
            public void call(Subscriber<? super PaperQuestionAnswerDetailListRes> subscriber) {
                try {
                    // The submit call always receives 0 in the position after answer; needFeedback
                    // is used only for the detail request below.
                    final CSProPaperSubmitResultRes submitResultRes = kjApi.submitPaperWithFeedbackLegacy(token, categoryId, paperId, paperType, enterTime, userAnswerId, answer, 0, productId);
                    if (submitResultRes != null && submitResultRes.data != null) {
                        // This local userAnswerId shadows the parameter of the same name: details
                        // are fetched for the record the server just created, and that id is
                        // copied onto the response.
                        long userAnswerId = Long.valueOf(submitResultRes.data.userAnswerId);
                        String diffIds = ArrayUtils.join(",", diffQuestionIds);
                        PaperQuestionAnswerDetailListRes response = kjApi.getPaperAnswerDetail(userAnswerId, diffIds, token, needFeedback);
                        response.userAnswerId = userAnswerId;
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        // A reply without data emits null rather than an error.
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Last video log across the user's goods, for the token.
     */
    @Override
    public Observable<LastUserGoodsVideoLogRes> getLastUserGoodsVideoLog(final String token) {
        return Observable.create(new Observable.OnSubscribe<LastUserGoodsVideoLogRes>() {
            @Override
            public void call(Subscriber<? super LastUserGoodsVideoLogRes> subscriber) {
                try {
                    LastUserGoodsVideoLogRes response = kjApi.getLastUserGoodsVideoLog(token);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Blocking twin of getGoodsGroupMultiSpecification; any exception turns into a null return
     * without logging.
     */
    @Override
    public GoodsGroupMultiSpecificationBeanRes getGoodsGroupMultiSpecificationSync(int goodsGroupId, String token, boolean hasUpgradeGoods, int upgradeGoodsGpid) {
        try {
            return kjApi.getGroupsGoods(goodsGroupId, token, hasUpgradeGoods, upgradeGoodsGpid);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends taskId before the token through kjApi.getBaseByIntString and emits the bare BaseRes.
     */
    @Override
    public Observable<BaseRes> submitAction(final int taskId, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes response = kjApi.getBaseByIntString(taskId, token);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The same course-service request that getExamServices makes first, emitted on its own and
     * without status handling.
     */
    @Override
    public Observable<CourseServiceBeanRes> getCourseServices(final int goodsId, final int secondCategoryId, final long orderId, final int buyType, final String token) {
        return Observable.create(new Observable.OnSubscribe<CourseServiceBeanRes>() {
            @Override
            public void call(Subscriber<? super CourseServiceBeanRes> subscriber) {
                try {
                    CourseServiceBeanRes response = kjApi.getCourseServiceBean(goodsId, secondCategoryId, orderId, buyType, token);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends addressId and token through kjApi.getBaseByLong; submitRecord makes the identical
     * call.
     */
    @Override
    public Observable<BaseRes> updateItemByLong(final long addressId, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes phaseDetailRes = kjApi.getBaseByLong(addressId, token);
                    subscriber.onNext(phaseDetailRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Blocking version of getLessonListWithLog: fetches the course's lessons, splits them into a
     * new-lesson list (type 1) and an old-lesson list (type 0), saves both locally and updates the
     * stored lessons for the given direction and filter. It returns null when the request fails,
     * returns null, or reports a non-zero status.
     */
    @Override
    public LessonListWithLogModel getLessonListWithLogSync(int courseId, int direction, int filterId, String zaltenexToken, long userId) {
        LessonListWithLogModel lessonListWithLogModel = null;
        LessonAllListRes res;
        try {
            // filterId is widened to Long and sent in the position getLessonListWithLogFiltered
            // uses for goodsId; the detail flag is false.
            res = kjApi.getAllLessonListDetail(zaltenexToken, courseId, false, Long.valueOf(filterId));
            if (res == null) {
                return lessonListWithLogModel;
            }
        } catch (Exception e) {
            return lessonListWithLogModel;
        }

        // A response without mStatus is treated as success here; only an explicit non-zero code
        // aborts.
        if (res.mStatus != null && res.mStatus.code != 0) {
            return lessonListWithLogModel;
        }

        lessonListWithLogModel = new LessonListWithLogModel();
        // 存储课程列表和最新上课的课程
        List<LessonListModel> lessonModels = new ArrayList<>(2);
        if (res.data != null) {
            if (res.data.lastLearnLesson != null)
                lessonListWithLogModel.lastLesson = res.data.lastLearnLesson.lastLesson;
            if (res.data.course != null)
                lessonListWithLogModel.courseInfo = res.data.course;
        }
        // New lessons are added before old ones, so when both exist the result always has the
        // type-1 list first.
        if (res.hasNewLesson()) {
            LessonListModel lessonListModel = new LessonListModel();
            lessonListModel.setListType(1);
            lessonListModel.setLessons(res.data.newLessons);
            lessonModels.add(lessonListModel);
        }
        if (res.hasOldLesson()) {
            LessonListModel lessonListModel = new LessonListModel();
            lessonListModel.setListType(0);
            lessonListModel.setLessons(res.data.oldLessons);
            lessonModels.add(lessonListModel);
        }
        // With no lessons, a model carrying the empty list, plus any last lesson and course info,
        // is returned without touching the database.
        if (lessonModels.isEmpty()) {
            lessonListWithLogModel.lessonListModels = lessonModels;
            return lessonListWithLogModel;
        }

        IDBApi DBApi = DataApiFactory.getInstance().getDBApi();
        for (LessonListModel lessonModel : lessonModels) {
            // saveLessons returns the saved rows, which replace each list's lessons, so the
            // returned models hold the database objects rather than the raw response items.
            lessonModel.setLessons(DBApi.saveLessons(lessonModel.getLessons(), courseId, userId, lessonModel.getListType()));
        }
        List<DBLesson> dbLessons = new ArrayList<>();
        for (LessonListModel lessonModel : lessonModels) {
            dbLessons.addAll(lessonModel.getLessons());
        }
        // The combined list of both types is updated in one call with direction and filterId,
        // which only this method and getLessonListWithLog pass on.
        DBApi.updateLessons(dbLessons, courseId, direction, filterId, userId);

        lessonListWithLogModel.lessonListModels = lessonModels;
        return lessonListWithLogModel;
    }

    /**
     * Goods detail for a purchased item, identified by goods id, order id and buy type.
     */
    @Override
    public Observable<GoodsDetailInfoRes> getGoodsDetailInfo(final int goodsId, final long orderId, final int buyType, final String token) {
        return Observable.create(new Observable.OnSubscribe<GoodsDetailInfoRes>() {
            @Override
            public void call(Subscriber<? super GoodsDetailInfoRes> subscriber) {
                try {
                    GoodsDetailInfoRes res = kjApi.getGoodsDetailInfo(goodsId, orderId, buyType, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Loads the questions for the given ids and merges in the newest user answers, which come from
     * a separate Retrofit-style service and are keyed by lessonId and diffCategory, then saves and
     * emits the list. An empty id list emits null without any request.
     */
    @Override
    public Observable<HomeworkListRes> getHomeworkListByIds(@NonNull String token, long userId, long lessonId, long diffCategory, long... ids) {
        if (ids.length == 0) {
            return Observable.just(null);
        }
        final String homeworkIdsStr = ArrayUtils.join(",", ids);
        return Observable.create(new Observable.OnSubscribe<HomeworkListRes>() {
            @Override
            public void call(Subscriber<? super HomeworkListRes> subscriber) {
                try {
                    HomeworkListRes result = kjApi.getHomeworkQuestionList(token, homeworkIdsStr);
                    // Blocks on execute().body(), so a missing body gives null and skips the
                    // merge; an exception from the call reaches onError through the catch.
                    NewlyUserAnswerDetailRes qadRes = DataApiFactory.getInstance().getRetrofitKjApi().getNewlyUserAnswerDetail(token, lessonId, diffCategory, 0L).execute().body();
                    if (qadRes != null && qadRes.getData() != null && qadRes.getData().size() > 0) {
                        // 遍历NewlyUserAnswerDetailRes,更新下homeworkId相同的result，添加上QuestionAnswerDetail
                        for (int i = 0; i < qadRes.getData().size(); i++) {
                            NewlyUserAnswerDetailRes.DataBean dataBean = qadRes.getData().get(i);
                            // Two-level match: a homework is chosen when its id equals the entry's
                            // question id, then every topic whose id and qId equal the answer's
                            // topic id and question id receives a new QuestionAnswerDetail. Unlike
                            // the other homework loaders, the scan does not stop at the first
                            // match.
                            for (Homework homework : result.data) {
                                //question_id 表示一级homeworkId
                                if (homework.id == dataBean.getQuestionId()) {
                                    for (NewlyUserAnswerDetailRes.DataBean.AnswerDetailBean answerDetailBean : dataBean.getAnswerDetail()) {
                                        for (Homework.Topic topic : homework.topicList) {
                                            //topic_id 表示二级homeworkId，
                                            if (topic.id == answerDetailBean.getTopicId() && topic.qId == answerDetailBean.getQuestionId()) {
                                                QuestionAnswerDetail qad = new QuestionAnswerDetail();
                                                qad.question_id = answerDetailBean.getQuestionId();
                                                qad.topic_id = answerDetailBean.getTopicId();
                                                qad.answers = answerDetailBean.getAnswer();
                                                // The answer list is also kept as one comma-joined
                                                // string, so answers "A" and "C" give "A,C".
                                                qad.answerStr = TextUtils.join(",", answerDetailBean.getAnswer());
                                                qad.id = answerDetailBean.getUserHomeworkId();
                                                topic.questionAnswerDetail = qad;
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // Homeworks are saved with diffCategory in the third argument, where the other
                    // homework loaders pass a lesson id.
                    for (final Homework homework : result.data) {
                        DataApiFactory.getInstance().getDBApi().saveHomework(homework, userId, diffCategory);
                    }
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Goods groups of a second category for a terminal type, paged with from and rows, without a
     * token.
     */
    @Override
    public Observable<GoodsGroupRes> getGoodsGroupByKey(final int secondCategoryId, final int from, final int rows, final String terminalType) {
        return Observable.create(new Observable.OnSubscribe<GoodsGroupRes>() {
            @Override
            public void call(Subscriber<? super GoodsGroupRes> subscriber) {
                try {
                    GoodsGroupRes res = kjApi.getGoodsGroupByCategory(secondCategoryId, from, rows, terminalType);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends the couponId string and token through kjApi.getBaseByStrings and emits the bare
     * BaseRes.
     */
    @Override
    public Observable<BaseRes> updateStringValue(final String couponId, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes phaseDetailRes = kjApi.getBaseByStrings(couponId, token);
                    subscriber.onNext(phaseDetailRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Invoice dictionary types available for one order.
     */
    @Override
    public Observable<InvoiceDictTypeRes> getInvoiceDictTypes(final String token, final long orderId) {
        return Observable.create(new Observable.OnSubscribe<InvoiceDictTypeRes>() {
            @Override
            public void call(Subscriber<? super InvoiceDictTypeRes> subscriber) {
                try {
                    InvoiceDictTypeRes res = kjApi.getInvoiceDictType(token, orderId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Variant of getLessonListWithLog that lets the caller choose withDetail and goodsId. It also
     * attaches each lesson's homework question ids and sets licenceId to courseId, but it does not
     * call updateLessons. A non-zero status completes the stream without emitting anything.
     */
    @Override
    public Observable<LessonListWithLogModel> getLessonListWithLogFiltered(final int courseId, final String zaltenexToken, final long userId, final boolean withDetail, final Long goodsId) {
        return Observable.create(new Observable.OnSubscribe<LessonAllListRes>() {
            @Override
            public void call(Subscriber<? super LessonAllListRes> subscriber) {
                try {
                    LessonAllListRes lessonAllListRes = kjApi.getAllLessonListDetail(zaltenexToken, courseId, withDetail, goodsId);
                    subscriber.onNext(lessonAllListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // The request failure is logged and replaced by an empty LessonAllListRes, so
                    // the subscriber sees the empty-response path instead of onError.
                    Log.e(TAG, "", e);
                    subscriber.onNext(new LessonAllListRes());
                    subscriber.onCompleted();
                }
            }
        }).flatMap(new Func1<LessonAllListRes, Observable<LessonListWithLogModel>>() {
            @Override
            public Observable<LessonListWithLogModel> call(LessonAllListRes res) {
                if (res == null) {
                    return Observable.empty();
                }

                // Returns Observable.empty rather than a null item, unlike getLessonListWithLog,
                // so subscribers see only onCompleted.
                if (res.mStatus != null && res.mStatus.code != 0) {
                    return Observable.empty();
                }

                LessonListWithLogModel lessonListWithLogModel = new LessonListWithLogModel();
                // 存储课程列表和最新上课的课程
                List<LessonListModel> lessonModels = new ArrayList<>(2);
                if (res.data != null) {
                    if (res.data.lastLearnLesson != null)
                        lessonListWithLogModel.lastLesson = res.data.lastLearnLesson.lastLesson;
                    if (res.data.course != null)
                        lessonListWithLogModel.courseInfo = res.data.course;
                }
                if (res.hasNewLesson()) {
                    LessonListModel lessonListModel = new LessonListModel();
                    lessonListModel.setListType(1);
                    lessonListModel.setLessons(res.data.newLessons);
                    lessonModels.add(lessonListModel);
                }
                if (res.hasOldLesson()) {
                    LessonListModel lessonListModel = new LessonListModel();
                    lessonListModel.setListType(0);
                    lessonListModel.setLessons(res.data.oldLessons);
                    lessonModels.add(lessonListModel);
                }
                if (lessonModels.isEmpty()) {
                    lessonListWithLogModel.lessonListModels = lessonModels;
                    return Observable.just(lessonListWithLogModel);
                }
                IDBApi DBApi = DataApiFactory.getInstance().getDBApi();
                for (LessonListModel lessonModel : lessonModels) {
                    lessonModel.setLessons(DBApi.saveLessons(lessonModel.getLessons(), courseId, userId, lessonModel.getListType()));
                }
                // getLessonIds on the response supplies the ids for one homework lookup covering
                // every lesson; if it is empty, no lookup is made.
                String lessonListIds = res.getLessonIds();
                if (!TextUtils.isEmpty(lessonListIds)) {
                    HomeworkIdsRes idsRes = null;
                    try {
                        idsRes = kjApi.getHomeworkIdsByLessons(lessonListIds);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The homework map is keyed by lesson id as text; a lesson absent from the map
                    // gets questionIds set to null. A failed lookup leaves all questionIds
                    // untouched.
                    if (idsRes != null && idsRes.isSuccessful()) {
                        for (LessonListModel lessonModel : lessonModels) {
                            for (DBLesson dbLesson : lessonModel.getLessons()) {
                                dbLesson.questionIds = idsRes.data.get(String.valueOf(dbLesson.getLesson_id()));
                            }
                        }
                    }
                }

                lessonListWithLogModel.lessonListModels = lessonModels;
                // licenceId is set only on this path; the empty-lesson return above leaves it
                // unset.
                lessonListWithLogModel.licenceId = courseId;
                return Observable.just(lessonListWithLogModel);
            }
        });
    }

    /**
     * Submits homework answers per course, lesson and paragraph without a goods id; the answer
     * list is serialized to JSON with a new Gson instance.
     */
    @Override
    public Observable<SubmitAnswerRes> submitHomeworkAnswersBatch(@NonNull final String token, final long courseId, final long lessonId, final long paragraphId, final long enterTime, final long endTime, final List<HomeworkAnswer> homeworkAnswerList) {
        return Observable.create(new Observable.OnSubscribe<SubmitAnswerRes>() {
            @Override
            public void call(Subscriber<? super SubmitAnswerRes> subscriber) {
                try {
                    SubmitAnswerRes response = kjApi.submitHomeWorkByCourse(token, courseId, lessonId, paragraphId, enterTime, endTime, new Gson().toJson(homeworkAnswerList));
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Same submission as submitHomeworkAnswersBatch plus goodsId, sent through
     * kjApi.submitHomeWork.
     */
    @Override
    public Observable<SubmitAnswerRes> submitHomeworkAnswers(@NonNull final String token, final int goodsId, final long courseId,
                                                             final long lessonId, final long paragraphId, final long enterTime, final long endTime,
                                                             final List<HomeworkAnswer> homeworkAnswerList) {
        return Observable.create(new Observable.OnSubscribe<SubmitAnswerRes>() {
            @Override
            public void call(Subscriber<? super SubmitAnswerRes> subscriber) {
                try {
                    SubmitAnswerRes response = kjApi.submitHomeWork(token,
                            goodsId,
                            courseId,
                            lessonId,
                            paragraphId,
                            enterTime,
                            endTime,
                            new Gson().toJson(homeworkAnswerList));
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Wrong-answer list for one lesson; lessonId is a boxed Long, so null is passed through to the
     * client.
     */
    @Override
    public Observable<HomeworkErrorRes> getHomeworkErrors(final String token, final Long lessonId) {
        return Observable.create(new Observable.OnSubscribe<HomeworkErrorRes>() {
            @Override
            public void call(Subscriber<? super HomeworkErrorRes> subscriber) {
                try {
                    HomeworkErrorRes response = kjApi.getErrorQuestionList(token, lessonId);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Legacy answer submission: the answer list is serialized with Gson before the request, and
     * the response is emitted unchanged.
     */
    @Override
    @Deprecated
    public Observable<CSProSubmitAnswerRes> submitCSProAnswer(final String token, final int categoryId, final long paperId, final long enterTime, final long endTime,
                                                              final int paperType, final List<HomeworkAnswer> userAnswerList, final int tutorType, final long productId) {
        return Observable.create(new Observable.OnSubscribe<CSProSubmitAnswerRes>() {
            @Override
            public void call(Subscriber<? super CSProSubmitAnswerRes> subscriber) {
                // Serialization runs outside the try block, so an exception thrown here is not
                // turned into onError.
                String userAnswerListStr = new Gson().toJson(userAnswerList);
                try {
                    CSProSubmitAnswerRes csProSubmitAnswerRes = kjApi.submitAnswerLegacy(token, categoryId, paperId, enterTime,
                            endTime, paperType, userAnswerListStr, tutorType, productId);
                    subscriber.onNext(csProSubmitAnswerRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Private-school tasks for a category, date and classes, all passed as given.
     */
    @Override
    public Observable<PrivateSchoolTaskRes> getPrivateSchoolTasks(final String token, final int categoryId, final String date, final String classes) {
        return Observable.create(new Observable.OnSubscribe<PrivateSchoolTaskRes>() {
            @Override
            public void call(Subscriber<? super PrivateSchoolTaskRes> subscriber) {
                try {
                    PrivateSchoolTaskRes res = kjApi.getPrivateSchoolTasks(token, categoryId, date, classes);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Knowledge detail for a task, knowledge item and lesson, fetched through
     * kjApi.getMClassDetail.
     */
    @Override
    public Observable<KnowledgeDetailRes> getKnowledgeDetail(final String token, final int taskId, final int knowledgeId, final int lessonId) {
        return Observable.create(new Observable.OnSubscribe<KnowledgeDetailRes>() {
            @Override
            public void call(Subscriber<? super KnowledgeDetailRes> subscriber) {
                try {
                    KnowledgeDetailRes response = kjApi.getMClassDetail(token, taskId, knowledgeId, lessonId);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Today's task totals for a second category and classes string.
     */
    @Override
    public Observable<TodayTotalTaskRes> getTodayTotalTask(final String token, final int secondCategory, final String classes) {
        return Observable.create(new Observable.OnSubscribe<TodayTotalTaskRes>() {
            @Override
            public void call(Subscriber<? super TodayTotalTaskRes> subscriber) {
                try {
                    TodayTotalTaskRes response = kjApi.getTodayTotalTasks(token, secondCategory, classes);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Tutor feedback, limited by pageSize and optionally filtered by exam.
     */
    @Override
    public Observable<TutorFeedbackRes> getTutorFeedback(final String token, final int pageSize, final long examId, final String classes) {
        return Observable.create(new Observable.OnSubscribe<TutorFeedbackRes>() {
            @Override
            public void call(Subscriber<? super TutorFeedbackRes> subscriber) {
                Long examIdInt;
                // An examId of 0 is sent as null, so 0 drops the exam value while 42 sends 42.
                if (examId == 0) {
                    examIdInt = null;
                } else {
                    examIdInt = examId;
                }
                try {
                    TutorFeedbackRes response = kjApi.getTutorFeedback(token, pageSize, examIdInt, classes);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Saves a video task result and position; classes is an int here, unlike the string classes of
     * other calls.
     */
    @Override
    public Observable<SaveTaskRes> saveTask(final String token,
                                            final int taskId, final int lessonId, final int result, final int position, final int classes) {
        return Observable.create(new Observable.OnSubscribe<SaveTaskRes>() {
            @Override
            public void call(Subscriber<? super SaveTaskRes> subscriber) {
                try {
                    SaveTaskRes saveTaskRes = kjApi.saveVideoTask(token, taskId, lessonId, result, position, classes);
                    subscriber.onNext(saveTaskRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }


    /**
     * Submits homework answers by a hand-built form request to the taskwork submit path and parses
     * the JSON reply into a list of AnswerDetail. Parameters are mapped to server keys as follows:
     * courseId to task_id, lessonId to group_id, paragraphId to task_type, studyPlanId to
     * course_id, examId to lesson_id, finishType to paragraph_id and learningUnitId to m_class_id.
     */
    @Override
    public Observable<SubmitAnswerRes> submitAnswer(final String token,
                                                    final int courseId,
                                                    final int lessonId,
                                                    final int paragraphId,
                                                    final String answerList,
                                                    @Nullable final Long studyPlanId,
                                                    @Nullable final Long examId,
                                                    @Nullable final Long finishType,
                                                    @Nullable final Long learningUnitId) {

        return Observable.create(new Observable.OnSubscribe<SubmitAnswerRes>() {
            @Override
            public void call(Subscriber<? super SubmitAnswerRes> subscriber) {
                try {
                    // Starts from the common header table of the base class. Hashtable rejects
                    // null values, so a null token or answerList throws NullPointerException at
                    // the put, which the catch turns into onError.
                    Hashtable<String, String> params = getHeaders();
                    params.put("zaltenex_token", token);
                    params.put("task_id", String.valueOf(courseId));
                    params.put("group_id", String.valueOf(lessonId));
                    params.put("task_type", String.valueOf(paragraphId));
                    params.put("answerList", answerList);

                    // Optional keys are added only when the value is non-null and greater than 0,
                    // so a studyPlanId of null or 0 sends no course_id at all.
                    if (studyPlanId != null && studyPlanId > 0) {
                        params.put("course_id", String.valueOf(studyPlanId));
                    }
                    if (examId != null && examId > 0) {
                        params.put("lesson_id", String.valueOf(examId));
                    }
                    if (finishType != null && finishType > 0) {
                        params.put("paragraph_id", String.valueOf(finishType));
                    }
                    if (learningUnitId != null && learningUnitId > 0) {
                        params.put("m_class_id", String.valueOf(learningUnitId));
                    }

                    // The full URL is the kjApi base URL plus a fixed path, and the body is read
                    // as a string through the inherited httpClient.
                    String url = DataConstant.kjApiBaseUrl + "/mobile/v2/taskwork/submit_task_home_work";
                    String xml = httpClient.getString(url, null, params);
                    // TextUtils.isEmpty catches both a null and an empty body, which become
                    // NetworkException before any parsing.
                    if (TextUtils.isEmpty(xml)) {
                        subscriber.onError(new NetworkException("response is empty"));
                        return;
                    }

                    Gson gson = new Gson();
                    SubmitAnswerRes response = new SubmitAnswerRes();
                    JSONObject jsonObject = new JSONObject(xml);
                    // status is read as text, with an object value converted to its JSON string,
                    // and decoded by Gson into Status. A missing status or data key throws
                    // JSONException and ends in onError.
                    response.mStatus = gson.fromJson(jsonObject.getString("status"), Status.class);

                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<AnswerDetail> answers = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AnswerDetail answer = new AnswerDetail();
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Each field is copied only when its key is present, so absent keys keep
                        // AnswerDetail's defaults. A key present with a JSON null still passes
                        // has() and makes getLong throw, which fails the whole submit through
                        // onError; the three submit parsers handle the same ten keys.
                        if (object.has("id")) {
                            answer.id = object.getLong("id");
                        }
                        if (object.has("sum_id")) {
                            answer.sumId = object.getLong("sum_id");
                        }
                        if (object.has("uid")) {
                            answer.uid = object.getLong("uid");
                        }
                        if (object.has("question_id")) {
                            answer.questionId = object.getLong("question_id");
                        }
                        if (object.has("topic_id")) {
                            answer.topicId = object.getLong("topic_id");
                        }
                        if (object.has("is_right")) {
                            answer.isRight = object.getInt("is_right");
                        }
                        if (object.has("score")) {
                            answer.score = object.getDouble("score");
                        }
                        if (object.has("tuid")) {
                            answer.tuid = object.getLong("tuid");
                        }
                        if (object.has("comment")) {
                            answer.comment = object.getString("comment");
                        }
                        if (object.has("comment_time")) {
                            answer.commentTime = object.getLong("comment_time");
                        }
                        answers.add(answer);
                    }
                    response.data = answers;
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Submits study-plan homework answers to a fixed path and parses both the answer details and
     * the knowledge mastery list. planId, moduleTitleId and subjectId go to task_id, group_id and
     * task_type, and finishType, examId, finishUnitId and mClassId go to course_id, lesson_id,
     * paragraph_id and m_class_id.
     */
    @Override
    public Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswerDetailed(final String token,
                                                                            final int planId,
                                                                            final int moduleTitleId,
                                                                            final int subjectId,
                                                                            final String answerList,
                                                                            @Nullable final Long finishType,
                                                                            @Nullable final Long examId,
                                                                            @Nullable final Long finishUnitId,
                                                                            @Nullable final Long mClassId,
                                                                            @Nullable final int qCompleteFlag,
                                                                            @Nullable final int studyPlanId,
                                                                            @Nullable final long startTime,
                                                                            @Nullable final long endTime) {
        return Observable.create(new Observable.OnSubscribe<SubmitYunsishuAnswerRes>() {
            @Override
            public void call(Subscriber<? super SubmitYunsishuAnswerRes> subscriber) {
                try {
                    Hashtable<String, String> params = getHeaders();
                    params.put("zaltenex_token", token);
                    params.put("task_id", String.valueOf(planId));
                    params.put("group_id", String.valueOf(moduleTitleId));
                    params.put("task_type", String.valueOf(subjectId));
                    // The completion flag, study plan id and both timestamps are primitives and
                    // are always sent, even when they are 0.
                    params.put("q_complete_flag", String.valueOf(qCompleteFlag));
                    params.put("study_plan", String.valueOf(studyPlanId));
                    params.put("start_time", String.valueOf(startTime));
                    params.put("end_time", String.valueOf(endTime));
                    params.put("answerList", answerList);

                    // Optional ids follow the same rule as submitAnswer: they are sent only when
                    // non-null and greater than 0.
                    if (finishType != null && finishType > 0) {
                        params.put("course_id", String.valueOf(finishType));
                    }
                    if (examId != null && examId > 0) {
                        params.put("lesson_id", String.valueOf(examId));
                    }
                    if (finishUnitId != null && finishUnitId > 0) {
                        params.put("paragraph_id", String.valueOf(finishUnitId));
                    }
                    if (mClassId != null && mClassId > 0) {
                        params.put("m_class_id", String.valueOf(mClassId));
                    }

                    String url = DataConstant.kjApiBaseUrl + "/uc/study_plan/submit_task_home_work";
                    String xml = httpClient.getString(url, null, params);
                    // An empty or null body ends in NetworkException before parsing starts.
                    if (TextUtils.isEmpty(xml)) {
                        subscriber.onError(new NetworkException("response is empty!"));
                        return;
                    }
                    Gson gson = new Gson();
                    SubmitYunsishuAnswerRes response = new SubmitYunsishuAnswerRes();
                    SubmitYunsishuAnswer submitYunsishuAnswer = new SubmitYunsishuAnswer();
                    JSONObject responseJson = new JSONObject(xml);

                    response.mStatus = gson.fromJson(responseJson.getString("status"), Status.class);
                    // Here data is an object rather than an array, and both answer_detail and
                    // knowledgesList inside it are required; a missing one throws and reports
                    // onError even though the submit itself was accepted.
                    JSONObject jsonObject = responseJson.getJSONObject("data");

                    JSONArray jsonArray = jsonObject.getJSONArray("answer_detail");
                    ArrayList<AnswerDetail> answerDetailList = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AnswerDetail answer = new AnswerDetail();
                        JSONObject answerJson = jsonArray.getJSONObject(i);

                        if (answerJson.has("id")) {
                            answer.id = answerJson.getLong("id");
                        }
                        if (answerJson.has("sum_id")) {
                            answer.sumId = answerJson.getLong("sum_id");
                        }
                        if (answerJson.has("uid")) {
                            answer.uid = answerJson.getLong("uid");
                        }
                        if (answerJson.has("question_id")) {
                            answer.questionId = answerJson.getLong("question_id");
                        }
                        if (answerJson.has("topic_id")) {
                            answer.topicId = answerJson.getLong("topic_id");
                        }
                        if (answerJson.has("is_right")) {
                            answer.isRight = answerJson.getInt("is_right");
                        }
                        if (answerJson.has("score")) {
                            answer.score = answerJson.getDouble("score");
                        }
                        if (answerJson.has("tuid")) {
                            answer.tuid = answerJson.getLong("tuid");
                        }
                        if (answerJson.has("comment")) {
                            answer.comment = answerJson.getString("comment");
                        }
                        if (answerJson.has("comment_time")) {
                            answer.commentTime = answerJson.getLong("comment_time");
                        }
                        answerDetailList.add(answer);
                    }
                    submitYunsishuAnswer.answer_detail = answerDetailList;

                    JSONArray knowledgesArray = jsonObject.getJSONArray("knowledgesList");
                    ArrayList<YunsishuKnowledge> yunsishuKnowledgeList = new ArrayList<>(knowledgesArray.length());
                    for (int i = 0; i < knowledgesArray.length(); i++) {
                        YunsishuKnowledge knowledgesList = new YunsishuKnowledge();
                        JSONObject knowledgeJson = knowledgesArray.getJSONObject(i);

                        // title and knowWell are optional per item; an absent key leaves the
                        // YunsishuKnowledge default.
                        if (knowledgeJson.has("title")) {
                            knowledgesList.title = knowledgeJson.getString("title");
                        }
                        if (knowledgeJson.has("knowWell")) {
                            knowledgesList.knowWell = knowledgeJson.getInt("knowWell");
                        }
                        yunsishuKnowledgeList.add(knowledgesList);
                    }
                    submitYunsishuAnswer.knowledgesList = yunsishuKnowledgeList;

                    response.data = submitYunsishuAnswer;
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Submits a study-plan paper to a fixed path and parses the score and the answer details.
     * planId, partId, moduleTitleId, subjectId, eduId and paperType go to task_id, part_id,
     * group_id, task_type, paper_id and paper_type, and the answers travel as json_answer_list.
     */
    @Override
    public Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswer(final String token,
                                                                    final int planId,
                                                                    final int moduleTitleId,
                                                                    final int subjectId,
                                                                    final String answerList,
                                                                    final long eduId,
                                                                    final int paperType,
                                                                    final long startTime,
                                                                    final long endTime,
                                                                    final int partId) {

        return Observable.create(new Observable.OnSubscribe<SubmitYunsishuAnswerRes>() {
            @Override
            public void call(Subscriber<? super SubmitYunsishuAnswerRes> subscriber) {
                try {
                    Hashtable<String, String> params = getHeaders();
                    params.put("zaltenex_token", token);
                    params.put("task_id", String.valueOf(planId));
                    params.put("part_id", String.valueOf(partId));
                    params.put("group_id", String.valueOf(moduleTitleId));
                    params.put("task_type", String.valueOf(subjectId));
                    params.put("paper_id", String.valueOf(eduId));
                    params.put("paper_type", String.valueOf(paperType));
                    params.put("start_time", String.valueOf(startTime));
                    params.put("end_time", String.valueOf(endTime));
                    // is_submit is always sent as "1"; nothing in this method requests a draft
                    // save.
                    params.put("is_submit", String.valueOf(1));
                    params.put("json_answer_list", answerList);

                    String url = DataConstant.kjApiBaseUrl + "/uc/study_plan/submit_task_paper";
                    String xml = httpClient.getString(url, null, params);
                    if (TextUtils.isEmpty(xml)) {
                        subscriber.onError(new NetworkException("response is empty!"));
                        return;
                    }
                    Gson gson = new Gson();
                    SubmitYunsishuAnswerRes response = new SubmitYunsishuAnswerRes();
                    SubmitYunsishuAnswer submitYunsishuAnswer = new SubmitYunsishuAnswer();
                    JSONObject jsonObject = new JSONObject(xml);

                    response.mStatus = gson.fromJson(jsonObject.getString("status"), Status.class);
                    // data must be an object holding an answer_detail array; score is optional and
                    // read as an int.
                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");

                    if (dataJsonObject.has("score")) {
                        submitYunsishuAnswer.score = dataJsonObject.getInt("score");
                    }

                    JSONArray answerArray = dataJsonObject.getJSONArray("answer_detail");
                    ArrayList<AnswerDetail> answerDetails = new ArrayList<>(answerArray.length());
                    for (int i = 0; i < answerArray.length(); i++) {
                        AnswerDetail answer = new AnswerDetail();
                        JSONObject answerJson = answerArray.getJSONObject(i);

                        if (answerJson.has("id")) {
                            answer.id = answerJson.getLong("id");
                        }
                        if (answerJson.has("sum_id")) {
                            answer.sumId = answerJson.getLong("sum_id");
                        }
                        if (answerJson.has("uid")) {
                            answer.uid = answerJson.getLong("uid");
                        }
                        if (answerJson.has("question_id")) {
                            answer.questionId = answerJson.getLong("question_id");
                        }
                        if (answerJson.has("topic_id")) {
                            answer.topicId = answerJson.getLong("topic_id");
                        }
                        if (answerJson.has("is_right")) {
                            answer.isRight = answerJson.getInt("is_right");
                        }
                        if (answerJson.has("score")) {
                            answer.score = answerJson.getDouble("score");
                        }
                        if (answerJson.has("tuid")) {
                            answer.tuid = answerJson.getLong("tuid");
                        }
                        if (answerJson.has("comment")) {
                            answer.comment = answerJson.getString("comment");
                        }
                        if (answerJson.has("comment_time")) {
                            answer.commentTime = answerJson.getLong("comment_time");
                        }
                        answerDetails.add(answer);
                    }
                    submitYunsishuAnswer.answer_detail = answerDetails;

                    response.data = submitYunsishuAnswer;
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }


    /**
     * Sends the signer's name, id number, address, phone and email with the agreement id in one
     * request, and emits the response unchanged.
     */
    @Override
    public Observable<AgreementSignRes> signAgreement(final String token, final String receiverName, final String idNumber, final String address, final String phone, final String email, final String agreementId) {
        return Observable.create(new Observable.OnSubscribe<AgreementSignRes>() {
            @Override
            public void call(Subscriber<? super AgreementSignRes> subscriber) {
                try {
                    AgreementSignRes response = kjApi.signAgreement(token, receiverName, idNumber, address, phone, email, agreementId);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Video supplement tags for one lesson, requested without a token.
     */
    @Override
    public Observable<VideoTagRes> getVideoTags(final int lessonId) {
        return Observable.create(new Observable.OnSubscribe<VideoTagRes>() {
            @Override
            public void call(Subscriber<? super VideoTagRes> subscriber) {
                try {
                    VideoTagRes videoTagRes = kjApi.getVideoSupplement(lessonId);
                    subscriber.onNext(videoTagRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paged article list of a second category and type.
     */
    @Override
    public Observable<ArticleRes> getArticles(final int secondCategoryId, final int from, final int rows, final int type) {
        return Observable.create(new Observable.OnSubscribe<ArticleRes>() {
            @Override
            public void call(Subscriber<? super ArticleRes> subscriber) {
                try {
                    ArticleRes articleRes = kjApi.getArticleList(secondCategoryId, from, rows, type);
                    subscriber.onNext(articleRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Pattern study list for one id and token.
     */
    @Override
    public Observable<PatternStudyListRes> getPatternStudyList(final String token, final int id) {
        return Observable.create(new Observable.OnSubscribe<PatternStudyListRes>() {
            @Override
            public void call(Subscriber<? super PatternStudyListRes> subscriber) {
                try {
                    PatternStudyListRes patternStudyListRes = kjApi.getPatternStudyList(token, id);
                    subscriber.onNext(patternStudyListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 验证服务器Token是否过期
     *
     * @param result     返回数据
     * @param subscriber Subscriber
     * @return true：已经失效，false：正常
     */
    private boolean checkTokenExpired(BaseRes result, @NonNull Subscriber subscriber) {
        // All three conditions must hold: a null result or a missing status counts as not expired,
        // so the caller goes on to emit the response.
        if (result != null
                && result.mStatus != null
                && result.mStatus.code == TOKEN_EXPIRED_CODE) {
            subscriber.onError(new TokenExpiredException());
            return true;
        }
        return false;
    }

    /**
     * Units of a checkpoint phase; optType is passed through unchanged.
     */
    @Override
    public Observable<CheckPointPhaseUnitListRes> getCheckPointPhaseUnits(final String token, final int phaseId, final int optType) {
        return Observable.create(new Observable.OnSubscribe<CheckPointPhaseUnitListRes>() {
            @Override
            public void call(Subscriber<? super CheckPointPhaseUnitListRes> subscriber) {
                try {
                    CheckPointPhaseUnitListRes unitListRes = kjApi.getCheckPointPhaseUnitList(token, phaseId, optType);
                    subscriber.onNext(unitListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Loads a paper's content, collects the question ids of its groups in order, fetches those
     * questions, tags the result with the ids and the paper's type, answer time and video, saves
     * each homework with lesson id 0 and emits it. A paper without questions emits null.
     */
    @Override
    public Observable<HomeworkListRes> getPaperHomeworkList(final int paperId, final String zaltenexToken, final long userId) {
        return Observable.create(new Observable.OnSubscribe<HomeworkListRes>() {
            @Override
            public void call(Subscriber<? super HomeworkListRes> subscriber) {
                try {
                    PaperContentRes res = kjApi.getPaperContent(paperId, zaltenexToken);
                    if (res != null && res.data != null && res.data.question_list != null) {
                        ArrayList<Long> ids = new ArrayList<>();
                        List<PaperContent.QuestionList.QuestionGroup> list = res.data.question_list.group_list;
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                PaperContent.QuestionList.QuestionGroup group = list.get(i);
                                // Groups with a null or empty id list are skipped, so ids keeps
                                // the group order without gaps.
                                if (group.question_id_list != null && group.question_id_list.size() > 0) {
                                    ids.addAll(group.question_id_list);
                                }
                            }
                        }
                        if (ids.size() > 0) {
                            String idStr = ArrayUtils.join(",", ids);
                            // A null question list response, or paper content without paper_info,
                            // throws here and ends in onError.
                            HomeworkListRes result = kjApi.getHomeworkQuestionList(zaltenexToken, idStr);
                            result.ids = ids;
                            result.paperType = res.data.paper_info.type;
                            result.answerTime = res.data.paper_info.answer_time;
                            result.paperVideo = res.data.paper_info.video;
                            for (final Homework homework : result.data) {
                                // Paper questions are not tied to a lesson, so 0 is stored as the
                                // lesson id.
                                DataApiFactory.getInstance().getDBApi().saveHomework(homework, userId, 0L);
                            }
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    } else {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Skips the submit and record lookup of the other paper methods: the caller supplies
     * userAnswerId, and answer detail is requested with the last argument set to 1 where
     * getPaperQuestionAnswerDetails uses 0.
     */
    @Override
    public Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsByIds(final int courseId, final String zaltenexToken, final long userAnswerId, final long... diffQuestionIds) {
        return Observable.create(new Observable.OnSubscribe<PaperQuestionAnswerDetailListRes>() {
            @Override
            public void call(Subscriber<? super PaperQuestionAnswerDetailListRes> subscriber) {
                try {
                    String ids = ArrayUtils.join(",", diffQuestionIds);
                    PaperQuestionAnswerDetailListRes response = kjApi.getPaperAnswerDetail(userAnswerId, ids, zaltenexToken, 1);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Finds the user's stored answer record for the paper and fetches the details of the given
     * questions. When no record exists, the stream emits null instead of an error.
     */
    @Override
    public Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetails(final int paperIds, final String zaltenexToken, final int objType, final int source, final long... diffQuestionIds) {
        return Observable.create(new Observable.OnSubscribe<PaperQuestionAnswerDetailListRes>() {
            @Override
            public void call(Subscriber<? super PaperQuestionAnswerDetailListRes> subscriber) {
                try {
                    PaperAnswerInfoRes res = kjApi.getPaperUserAnswer(paperIds, zaltenexToken, objType, source);
                    // The answer map is keyed by paper id as text, so paper 123 is looked up under
                    // "123"; a missing key or null entry falls through to the null emission.
                    if (res != null && res.data != null && res.data.list != null && res.data.list.containsKey("" + paperIds)) {
                        PaperAnswerInfo.AnswerInfo info = res.data.list.get("" + paperIds);
                        if (info != null) {
                            long userAnswerId = info.id;
                            String diffIds = ArrayUtils.join(",", diffQuestionIds);
                            PaperQuestionAnswerDetailListRes response1 = kjApi.getPaperAnswerDetail(userAnswerId, diffIds, zaltenexToken, 0);
                            subscriber.onNext(response1);
                            subscriber.onCompleted();
                            return;
                        }
                    }
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Same flow as getPaperQuestionAnswerDetailsLegacy, but the submit goes through
     * kjApi.submitPaperWithFeedback; the returned record id replaces the userAnswerId parameter
     * for the detail request.
     */
    @Override
    @Deprecated
    public Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsArchived(final String token, final int categoryId, final int paperId, final int paperType, final long enterTime,
                                                                                               final long userAnswerId, final String answer, final int needFeedback, final int userExamScene, final int questionAnswerAction, final long productId, final long... diffQuestionIds) {
        return Observable.create(new Observable.OnSubscribe<PaperQuestionAnswerDetailListRes>() {
            @Override
            public void call(Subscriber<? super PaperQuestionAnswerDetailListRes> subscriber) {
                try {
                    final CSProPaperSubmitResultRes submitResultRes = kjApi.submitPaperWithFeedback(token, categoryId, paperId, paperType, enterTime, userAnswerId, answer, 0, productId);
                    if (submitResultRes != null && submitResultRes.data != null) {
                        long userAnswerId = Long.valueOf(submitResultRes.data.userAnswerId);
                        String diffIds = ArrayUtils.join(",", diffQuestionIds);
                        PaperQuestionAnswerDetailListRes response = kjApi.getPaperAnswerDetail(userAnswerId, diffIds, token, needFeedback);
                        response.userAnswerId = userAnswerId;
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Submits a paper, then looks up the user's answer record for it and fetches details of the
     * given questions. Every path that does not reach the detail call emits null rather than an
     * error.
     */
    @Override
    public Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsPaged(final String token, final int paperId, final int paperType, final int submitFlag,
                                                                                           final int productId, final int goodsId, final long startTime,
                                                                                           final long endTime, final String questionJson, final int objId,
                                                                                           final int objType, final int source, final long... diffQuestionIds) {
        return Observable.create(new Observable.OnSubscribe<PaperQuestionAnswerDetailListRes>() {
            @Override
            public void call(Subscriber<? super PaperQuestionAnswerDetailListRes> subscriber) {
                try {
                    SubmitResultRes submitResultRes = null;

                    // The full submit call is used only when both productId and goodsId are
                    // positive. Otherwise the simple variant without them is used.
                    if (productId > 0 && goodsId > 0) {
                        submitResultRes = kjApi.submitPaperResult(token, paperId, paperType, submitFlag, productId, goodsId, startTime, endTime, questionJson, objId);
                    } else {
                        submitResultRes = kjApi.submitPaperResultSimple(token, paperId, paperType, submitFlag, startTime, endTime, questionJson);
                    }

                    // data is a boolean on this response: false means the submit was not accepted,
                    // and null is emitted without a lookup.
                    if (submitResultRes != null && submitResultRes.data) {
                        PaperAnswerInfoRes res = kjApi.getPaperUserAnswer(paperId, token, objType, source);
                        // The record is looked up under the paper id as text with objType and
                        // source, exactly as in getPaperQuestionAnswerDetails.
                        if (res != null && res.data != null && res.data.list != null && res.data.list.containsKey("" + paperId)) {
                            PaperAnswerInfo.AnswerInfo info = res.data.list.get("" + paperId);
                            if (info != null) {
                                long contentId = info.id;
                                String diffIds = ArrayUtils.join(",", diffQuestionIds);
                                PaperQuestionAnswerDetailListRes response1 = kjApi.getPaperAnswerDetail(contentId, diffIds, token, 0);
                                subscriber.onNext(response1);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }
                        } else {
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    } else {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the user's current and expired purchased goods as two pages with the same from and
     * rows and combines them into one model. The second call is made only if the first succeeded,
     * and the first problem found becomes the single onError.
     */
    @Override
    public Observable<UserTotalExpiredGoodsModel> getUserTotalExpiredGoods(final int from, final int rows, final String token, final int firstCategory, final int secondCategory) {
        return Observable.create(new Observable.OnSubscribe<UserTotalExpiredGoodsModel>() {
            @Override
            public void call(Subscriber<? super UserTotalExpiredGoodsModel> subscriber) {
                UserTotalExpiredGoodsModel totalGoodsExpiredModel = new UserTotalExpiredGoodsModel();
                Exception exception = null;
                try {
                    //未过期课程
                    GoodsUserBuyListRes usersRes = kjApi.listUserBuyGoods(from, rows, token, 0, 1);
                    // A non-success status other than token expiry becomes HqException with the
                    // server's message; a response without mStatus throws and is logged as a
                    // failure.
                    if (usersRes.isSuccessful()) {
                        totalGoodsExpiredModel.setBuyerItems(usersRes.data);
                    } else if (usersRes.mStatus.code == TOKEN_EXPIRED_CODE) {
                        exception = new TokenExpiredException();
                    } else {
                        exception = new HqException(usersRes.getMessage());
                    }
                } catch (Exception e) {
                    exception = e;
                    YLog.error(this, "学习中心接口getGoodsUserBuyList获取失败", exception);
                }

                if (exception == null) {
                    try {
                        //过期课程
                        GoodsUserBuyListRes usersRes = kjApi.listUserBuyGoods(from, rows, token, 0, 5);
                        if (usersRes.isSuccessful()) {
                            totalGoodsExpiredModel.setExpiredBuyerItems(usersRes.data);
                        } else if (usersRes.mStatus.code == TOKEN_EXPIRED_CODE) {
                            exception = new TokenExpiredException();
                        } else {
                            exception = new HqException(usersRes.getMessage());
                        }
                    } catch (Exception e) {
                        exception = e;
                        YLog.error(this, "学习中心接口getGoodsUserBuyList(过期课程)获取失败", exception);
                    }
                }

                // Exactly one terminal event: the model when both pages loaded, otherwise the
                // first recorded exception.
                if (exception == null) {
                    subscriber.onNext(totalGoodsExpiredModel);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(exception);
                }
            }
        });
    }

    /**
     * Tasks of a second category and class inside a time window; type is passed through unchanged.
     */
    @Override
    public Observable<DateCalendarPrivateTaskRes> getDateCalendarPrivateTasks(final String token, final int secondCategory, final String classId, final long startTime, final long endTime, final int type) {
        return Observable.create(new Observable.OnSubscribe<DateCalendarPrivateTaskRes>() {
            @Override
            public void call(Subscriber<? super DateCalendarPrivateTaskRes> subscriber) {
                try {
                    DateCalendarPrivateTaskRes exhibitionRes = kjApi.getTasksByTime(token, secondCategory, classId, startTime, endTime, type);
                    subscriber.onNext(exhibitionRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Playback logs of one product within a goods item.
     */
    @Override
    public Observable<RecordSynPlayLogListRes> getRecordSynPlayLogs(final int productId, final int goodsId, final String token) {
        return Observable.create(new Observable.OnSubscribe<RecordSynPlayLogListRes>() {
            @Override
            public void call(Subscriber<? super RecordSynPlayLogListRes> subscriber) {
                try {
                    RecordSynPlayLogListRes exhibitionRes = kjApi.getRecordSynPlayLogList(productId, goodsId, token);
                    subscriber.onNext(exhibitionRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Goods group detail; upgradeId, oriGoodId and oriOrderId describe an upgrade from an earlier
     * purchase and are passed through as given.
     */
    @Override
    public Observable<GoodsGroupDetailRes> getGoodsGroupDetail(final int goodsId, final String token,
                                                               final int upgradeId, final int oriGoodId, long oriOrderId) {
        return Observable.create(new Observable.OnSubscribe<GoodsGroupDetailRes>() {

            @Override
            public void call(Subscriber<? super GoodsGroupDetailRes> subscriber) {
                try {
                    GoodsGroupDetailRes goodsDetailRes = kjApi.getGoodsGroupDetails(goodsId, token, upgradeId, oriGoodId, oriOrderId);
                    subscriber.onNext(goodsDetailRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends the same four values as setUserGoodsTop, but through
     * kjApi.getBaseByIdAndTimeAltSecond.
     */
    @Override
    public Observable<BaseRes> cancelUserGoodsTop(final int goodsId, final long orderId, final int buyType, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes phaseDetailRes = kjApi.getBaseByIdAndTimeAltSecond(goodsId, orderId, buyType, token);
                    subscriber.onNext(phaseDetailRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Delegates to getGoodsGroupList with fromType set to null.
     */
    @Override
    public Observable<GoodsGroupRes> getGoodsGroup(final String token, final int objType, final int secondCategory, final Integer lessonType, final int from, final int rows) {
        // lessonType is forwarded as a boxed Integer, so null reaches the client unchanged.
        return getGoodsGroupList(token, objType, secondCategory, lessonType, null, from, rows);
    }

    /**
     * Address list for the token, emitted unchanged.
     */
    @Override
    public Observable<UserAddressDetailListRes> getUserAddresses(final String token) {
        return Observable.create(new Observable.OnSubscribe<UserAddressDetailListRes>() {
            @Override
            public void call(Subscriber<? super UserAddressDetailListRes> subscriber) {
                try {
                    UserAddressDetailListRes userAddressDetailListRes = kjApi.getUserAddressDetailList(token);
                    subscriber.onNext(userAddressDetailListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Goods groups filtered by object type, second category and the optional lessonType and
     * fromType, paged with from and rows.
     */
    @Override
    public Observable<GoodsGroupRes> getGoodsGroupList(final String token, final int objType, final int secondCategory, final Integer lessonType, final Integer fromType, final int from, final int rows) {
        return Observable.create(new Observable.OnSubscribe<GoodsGroupRes>() {
            @Override
            public void call(Subscriber<? super GoodsGroupRes> subscriber) {
                try {
                    GoodsGroupRes goodsGroupByFilter = kjApi.getGoodsGroupListByCategory(token, objType, secondCategory, lessonType, fromType, from, rows);
                    subscriber.onNext(goodsGroupByFilter);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Receipt detail for one order, with the order id sent first.
     */
    @Override
    public Observable<ReceiptDetailBeanRes> getReceiptDetail(final long orderId, final String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<ReceiptDetailBeanRes>() {

            @Override
            public void call(Subscriber<? super ReceiptDetailBeanRes> subscriber) {
                try {
                    ReceiptDetailBeanRes receiptDetailBeanRes = kjApi.getReceiptDetail(orderId, zaltenexToken);
                    subscriber.onNext(receiptDetailBeanRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Observable form of getGoodsGroupMultiSpecificationSync, where failures reach onError.
     */
    @Override
    public Observable<GoodsGroupMultiSpecificationBeanRes> getGoodsGroupMultiSpecification(final int goodsGroupId, final String token, final boolean hasUpgradeGoods, final int upgradeGoodsGpid) {
        return Observable.create(new Observable.OnSubscribe<GoodsGroupMultiSpecificationBeanRes>() {
            @Override
            public void call(Subscriber<? super GoodsGroupMultiSpecificationBeanRes> subscriber) {
                try {
                    GoodsGroupMultiSpecificationBeanRes res = kjApi.getGroupsGoods(goodsGroupId, token, hasUpgradeGoods, upgradeGoodsGpid);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Creates an address from the caller's bean; the response presumably carries the new record,
     * and it is emitted unchanged.
     */
    @Override
    public Observable<CreateAddressRes> createAddress(final UserAddressDetailBean address, final String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<CreateAddressRes>() {
            @Override
            public void call(Subscriber<? super CreateAddressRes> subscriber) {
                try {
                    CreateAddressRes res = kjApi.createUserAddress(address, zaltenexToken);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Blocking goods area lookup that returns null on any exception without logging it.
     */
    @Override
    public GoodsAreaRes getGoodsArea(int groupId, boolean hasUpgradeGoods, int upgrGroupID) {
        try {
            return kjApi.getGoodsGroupArea(groupId, hasUpgradeGoods, upgrGroupID);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Paged order list filtered by status, emitted directly from the client call.
     */
    @Override
    public Observable<UserOrderBeanListRes> getUserOrderBeanList(final int status, final int from, final int rows, final String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<UserOrderBeanListRes>() {
            @Override
            public void call(Subscriber<? super UserOrderBeanListRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getUserOrderList(status, from, rows, zaltenexToken));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Places an order for free goods; the live referral parameters travel with the request
     * unchanged.
     */
    @Override
    public Observable<FreeGoodsOrderBeanRes> getFreeGoodsOrder(final String goodsId, final String terminalType, final String token, final int groupId, final LiveReferParams liveReferParams) {
        return Observable.create(new Observable.OnSubscribe<FreeGoodsOrderBeanRes>() {
            @Override
            public void call(Subscriber<? super FreeGoodsOrderBeanRes> subscriber) {
                try {
                    FreeGoodsOrderBeanRes res = kjApi.createFreeGoodsOrder(goodsId, terminalType, token, groupId, liveReferParams);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Detail of one order for the token.
     */
    @Override
    public Observable<OrderDetailRes> getOrderDetail(final String zaltenexToken, final long orderId) {
        return Observable.create(new Observable.OnSubscribe<OrderDetailRes>() {
            @Override
            public void call(Subscriber<? super OrderDetailRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getOrderDetail(zaltenexToken, orderId));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Fetches a page of the user's purchased goods, turns each item into a DBUserGoods row stamped
     * with userId and its position, saves the page locally and emits it. An empty page emits null
     * instead of completing empty.
     */
    @Override
    public Observable<List<DBUserGoods>> getUserGoods(final int from, final int rows, final String zaltenexToken, final long userId, int sortType, int filterType) {
        return Observable.create(new Observable.OnSubscribe<GoodsUserBuyListRes>() {
            @Override
            public void call(Subscriber<? super GoodsUserBuyListRes> subscriber) {
                try {
                    GoodsUserBuyListRes res = kjApi.listUserBuyGoods(from, rows, zaltenexToken, sortType, filterType);
                    subscriber.onNext(res);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).flatMap(new Func1<GoodsUserBuyListRes, Observable<List<DBUserGoods>>>() {
            @Override
            public Observable<List<DBUserGoods>> call(GoodsUserBuyListRes goodsUserBuyListRes) {
                // A null response or an empty data list emits null; a null data list reaches the
                // isEmpty check below and emits null as well.
                if (goodsUserBuyListRes == null || (goodsUserBuyListRes.data != null && goodsUserBuyListRes.data.size() <= 0)) {
                    return Observable.just(null);
                }
                List<DBUserGoods> userGoodsList = new ArrayList<>();
                if (goodsUserBuyListRes.data != null) {
                    for (GoodsUserBuyerItemBean goodsUserBuyerItemBean : goodsUserBuyListRes.data) {
                        DBUserGoods userGoods = new DBUserGoods();
                        userGoods.setGoodsId(goodsUserBuyerItemBean.goodsId);
                        userGoods.setUserId(userId);
                        userGoods.setFirstCategory(goodsUserBuyerItemBean.firstCategory);
                        userGoods.setSecondCategory(goodsUserBuyerItemBean.secondCategory);
                        userGoods.setBuyType(goodsUserBuyerItemBean.buyType);
                        userGoods.setStartTime(goodsUserBuyerItemBean.startTime);
                        userGoods.setEndTime(goodsUserBuyerItemBean.endTime);
                        userGoods.setStatus(goodsUserBuyerItemBean.status);
                        userGoods.setResource(goodsUserBuyerItemBean.resource);
                        userGoods.setCreateTime(goodsUserBuyerItemBean.createTime);
                        userGoods.setGoodsName(goodsUserBuyerItemBean.goodsName);
                        userGoods.setSignStatus(goodsUserBuyerItemBean.signStatus);
                        userGoods.setLearningTime(goodsUserBuyerItemBean.learningTime);
                        userGoods.setGoodsGroupId(goodsUserBuyerItemBean.goodsGroupId);
                        // Every row from this request is stored with resource type 0.
                        userGoods.setGoodsResourceType(0);
                        // The sort order is the page offset plus the item's index, so with from =
                        // 20 the third item gets 22 and pages line up when stored one after
                        // another.
                        userGoods.setSortOrder(from + goodsUserBuyListRes.data.indexOf(goodsUserBuyerItemBean));
                        // The goods type is derived from the same sortType and filterType that
                        // selected this page.
                        userGoods.setGoodsType(userGoods.getGoodsTypeByPara(sortType, filterType));
                        userGoods.setIsGoodsUp(goodsUserBuyerItemBean.weight);
                        userGoods.setBuyOrderId(goodsUserBuyerItemBean.buyOrderId);
                        userGoods.setVideoProgress(goodsUserBuyerItemBean.videoProgress);
                        userGoods.setLiveProgress(goodsUserBuyerItemBean.liveProgress);
                        userGoods.setHomeworkProgress(goodsUserBuyerItemBean.homeworkProgress);
                        userGoods.setPaperProgress(goodsUserBuyerItemBean.paperProgress);
                        userGoods.setAgreementName(goodsUserBuyerItemBean.agreementName);
                        userGoods.setIsStudyPro(goodsUserBuyerItemBean.getIsStudyPro());
                        GoodsUserBuyerItemBean.StudyProReport studyProReport = goodsUserBuyerItemBean.getStudyProReport();
                        if (studyProReport != null) {
                            userGoods.setLessonCount(studyProReport.getLessonCount());
                            userGoods.setStudyLength(studyProReport.getStudyLength());
                        }
                        userGoodsList.add(userGoods);
                    }
                }
                if (userGoodsList.isEmpty()) {
                    return Observable.just(null);
                }
                // The page is saved before it is emitted; an exception from the save is passed to
                // onError by flatMap.
                DataApiFactory.getInstance().getDBApi().saveUserGoodsList(userGoodsList, userId);
                return Observable.just(userGoodsList);
            }
        });
    }

    /**
     * Banners of one second category through kjApi.getNewBanner, without a token.
     */
    @Override
    public Observable<NewBannerRes> getCategoryBanners(final int secondCategoryId) {
        return Observable.create(new Observable.OnSubscribe<NewBannerRes>() {

            @Override
            public void call(Subscriber<? super NewBannerRes> subscriber) {
                try {
                    NewBannerRes newBannerRes = kjApi.getNewBanner(secondCategoryId);
                    subscriber.onNext(newBannerRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Exam subscription for a user id, exam and area, emitted unchanged.
     */
    @Override
    public Observable<SubmitSubscribeExamRes> submitSubscribeExam(final String token, final long hqUid,
                                                                  final long examId, final int area) {
        return Observable.create(new Observable.OnSubscribe<SubmitSubscribeExamRes>() {
            @Override
            public void call(Subscriber<? super SubmitSubscribeExamRes> subscriber) {
                try {
                    SubmitSubscribeExamRes res = kjApi.submitSubscribeExam(token, hqUid, examId, area);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the categories and product ids bought under one goods item, saves them as
     * DBUserGoodsCategory rows for the user and emits the original response whether or not
     * anything was saved.
     */
    @Override
    public Observable<StudyGoodsCategoryListRes> getStudyGoodsCategories(final int goodsId, final String zaltenexToken, final long userId, final long orderId, final int buyType) {
        return Observable.create(new Observable.OnSubscribe<StudyGoodsCategoryListRes>() {


            @Override
            public void call(Subscriber<? super StudyGoodsCategoryListRes> subscriber) {
                try {
                    StudyGoodsCategoryListRes res = kjApi.listBuyProductByGid(goodsId, zaltenexToken, orderId, buyType);
                    if (res != null
                            && res.data != null
                            && res.data.categoryIds != null
                            && res.data.categoryIds.size() > 0) {
                        List<DBUserGoodsCategory> dbUserGoodsCategories = new ArrayList<>();
                        for (StudyGoodsCategoryDataBean.StudyGoodsCategoryBean studyGoodsCategoryBean : res.data.categoryIds) {
                            DBUserGoodsCategory dbUserGoodsCategory = new DBUserGoodsCategory();
                            dbUserGoodsCategory.setGoodsId(goodsId);
                            dbUserGoodsCategory.setCategoryId(studyGoodsCategoryBean.categoryId);
                            dbUserGoodsCategory.setFirstCategory(studyGoodsCategoryBean.firstCategory);
                            dbUserGoodsCategory.setSecondCategory(studyGoodsCategoryBean.secondCategory);
                            dbUserGoodsCategory.setCategoryId(studyGoodsCategoryBean.categoryId);
                            if (studyGoodsCategoryBean.productIds != null && studyGoodsCategoryBean.productIds.size() > 0) {
                                // Product ids are joined with commas and the final comma removed,
                                // so [3, 7] is stored as "3,7"; a category without products keeps
                                // no product id string.
                                StringBuffer productIds = new StringBuffer();
                                for (Integer productId : studyGoodsCategoryBean.productIds) {
                                    productIds.append(productId);
                                    productIds.append(",");
                                }
                                productIds.deleteCharAt(productIds.length() - 1);
                                dbUserGoodsCategory.setProductIds(productIds.toString());
                            }
                            dbUserGoodsCategory.setLearningTime(studyGoodsCategoryBean.learningTime);
                            dbUserGoodsCategory.setUserId(userId);
                            dbUserGoodsCategories.add(dbUserGoodsCategory);
                        }
                        if (!dbUserGoodsCategories.isEmpty()) {
                            DataApiFactory.getInstance().getDBApi().saveUserGoodsCategories(dbUserGoodsCategories, userId);
                        }
                    }

                    // The response is emitted as received, even when it was empty and nothing was
                    // saved.
                    subscriber.onNext(res);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Blocking and unguarded: any exception from the client call propagates to the caller.
     */
    @Override
    public GoodsPintuanChildGoodsRes getGoodsPintuanChildGoods(String zaltenexToken, int courseId) throws Exception {
        return kjApi.getPintuanChildGoods(zaltenexToken, courseId);
    }

    /**
     * Submits a rating and comment for an object within a goods group; every value is forwarded
     * unchanged.
     */
    @Override
    public Observable<SubmitEvaluateRes> submitEvaluate(final int objId, final int objType, final int goodsGroupId,
                                                        final int goodsId, final long productId, final String content,
                                                        final int star, final String objName, final String token) {

        return Observable.create(new Observable.OnSubscribe<SubmitEvaluateRes>() {
            @Override
            public void call(Subscriber<? super SubmitEvaluateRes> subscriber) {
                try {
                    SubmitEvaluateRes res = kjApi.submitEvaluate(objId, objType, goodsGroupId, goodsId,
                            productId, content, star, objName, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Today's live sessions for a purchased goods item, identified by order, category and buy
     * type.
     */
    @Override
    public Observable<CSProTodayLiveRes> getCSProTodayLives(final String token, final int goodsId, final long orderId, final int categoryId, final int buyType) {
        return Observable.create(new Observable.OnSubscribe<CSProTodayLiveRes>() {
            @Override
            public void call(Subscriber<? super CSProTodayLiveRes> subscriber) {
                try {
                    CSProTodayLiveRes liveRes = kjApi.getTodayLiveProduct(token, goodsId, orderId, categoryId, buyType);
                    subscriber.onNext(liveRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paged evaluation list for one object; queryType selects the subset.
     */
    @Override
    public Observable<EvaluateListRes> getEvaluateList(final int objId, final int objType, final int queryType, final int from, final int rows, final String token) {
        return Observable.create(new Observable.OnSubscribe<EvaluateListRes>() {
            @Override
            public void call(Subscriber<? super EvaluateListRes> subscriber) {
                try {
                    EvaluateListRes evaluateListRes = kjApi.getEvaluateList(objId, objType, queryType, from, rows, token);
                    subscriber.onNext(evaluateListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Pattern products of one id; productIds is a caller-built string.
     */
    @Override
    public Observable<PatternProductListRes> getPatternProducts(final int id, final String productIds, final String token) {
        return Observable.create(new Observable.OnSubscribe<PatternProductListRes>() {
            @Override
            public void call(Subscriber<? super PatternProductListRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getPatternProductList(id, productIds, token));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Stage data of one type for a product and goods item.
     */
    @Override
    public Observable<StageOneTypeDataBeanRes> getStageOneTypeData(final int productId, final int type, final long goodsId, final String token) {
        return Observable.create(new Observable.OnSubscribe<StageOneTypeDataBeanRes>() {
            @Override
            public void call(Subscriber<? super StageOneTypeDataBeanRes> subscriber) {
                try {
                    StageOneTypeDataBeanRes res = kjApi.getStageOneTypeData(productId, type, goodsId, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Observable form of getLessonListWithLogSync with the same split, save and update steps. Here
     * a request failure is logged and reaches onError, while a null response or non-zero status
     * emits null.
     */
    @Override
    public Observable<LessonListWithLogModel> getLessonListWithLog(final int courseId, final int direction, final int filterId, final String zaltenexToken, final long userId) {
        return Observable.create(new Observable.OnSubscribe<LessonAllListRes>() {
            @Override
            public void call(Subscriber<? super LessonAllListRes> subscriber) {
                try {
                    LessonAllListRes lessonAllListRes = kjApi.getAllLessonListDetail(zaltenexToken, courseId, false, Long.valueOf(filterId));
                    subscriber.onNext(lessonAllListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                    subscriber.onError(e);
                }
            }
        }).flatMap(new Func1<LessonAllListRes, Observable<LessonListWithLogModel>>() {
            @Override
            public Observable<LessonListWithLogModel> call(LessonAllListRes res) {
                // Emits a null item instead of completing empty, so subscribers must handle a null
                // model.
                if (res == null) {
                    return Observable.just(null);
                }
                if (res.mStatus != null && res.mStatus.code != 0) {
                    return Observable.just(null);
                }
                LessonListWithLogModel lessonListWithLogModel = new LessonListWithLogModel();
                // 存储课程列表和最新上课的课程
                List<LessonListModel> lessonModels = new ArrayList<>(2);
                if (res.data != null) {
                    if (res.data.lastLearnLesson != null)
                        lessonListWithLogModel.lastLesson = res.data.lastLearnLesson.lastLesson;
                    if (res.data.course != null)
                        lessonListWithLogModel.courseInfo = res.data.course;
                }
                if (res.hasNewLesson()) {
                    LessonListModel lessonListModel = new LessonListModel();
                    lessonListModel.setListType(1);
                    lessonListModel.setLessons(res.data.newLessons);
                    lessonModels.add(lessonListModel);
                }
                if (res.hasOldLesson()) {
                    LessonListModel lessonListModel = new LessonListModel();
                    lessonListModel.setListType(0);
                    lessonListModel.setLessons(res.data.oldLessons);
                    lessonModels.add(lessonListModel);
                }
                if (lessonModels.isEmpty()) {
                    lessonListWithLogModel.lessonListModels = lessonModels;
                    return Observable.just(lessonListWithLogModel);
                }
                IDBApi DBApi = DataApiFactory.getInstance().getDBApi();
                for (LessonListModel lessonModel : lessonModels) {
                    lessonModel.setLessons(DBApi.saveLessons(lessonModel.getLessons(), courseId, userId, lessonModel.getListType()));
                }

                List<DBLesson> dbLessons = new ArrayList<>();
                for (LessonListModel lessonModel : lessonModels) {
                    dbLessons.addAll(lessonModel.getLessons());
                }
                // The combined list of both lesson types is updated with direction and filterId,
                // as in the blocking version.
                DBApi.updateLessons(dbLessons, courseId, direction, filterId, userId);
                lessonListWithLogModel.lessonListModels = lessonModels;
                return Observable.just(lessonListWithLogModel);
            }
        });
    }

    /**
     * Sends token, weikeId, optType and knowledgeId through kjApi.getBaseByStringInts and emits
     * the bare BaseRes.
     */
    @Override
    public Observable<BaseRes> submitStatus(final String token, final int weikeId, final int optType, final String knowledgeId) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes response = kjApi.getBaseByStringInts(token, weikeId, optType, knowledgeId);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Last learned task narrowed by second category, category, phase and unit.
     */
    @Override
    public Observable<CSLastLearnTaskBeanRes> getLastLearnTask(final String token, final int secondCategoryId, final int categoryId, final int phaseId, final int unitId) {
        return Observable.create(new Observable.OnSubscribe<CSLastLearnTaskBeanRes>() {
            @Override
            public void call(Subscriber<? super CSLastLearnTaskBeanRes> subscriber) {
                try {
                    CSLastLearnTaskBeanRes receiptDetailBeanRes = kjApi.getLastLearnTask(token, secondCategoryId, categoryId, phaseId, unitId);
                    subscriber.onNext(receiptDetailBeanRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Recent lives between startTime and endTime; latest is passed through as an int flag.
     */
    @Override
    public Observable<RecentLiveListRes> getRecentLiveList(final String token, final long startTime, final long endTime, final int latest) {
        return Observable.create(new Observable.OnSubscribe<RecentLiveListRes>() {
            @Override
            public void call(Subscriber<? super RecentLiveListRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getRecentLiveList(token, startTime, endTime, latest));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Evaluation submit that adds a teacher score, teacher and video to the fields of
     * submitEvaluate, all forwarded in order.
     */
    @Override
    public Observable<SubmitEvaluateRes> submitEvaluateWithDetails(final int objId, final int objType, final int goodsGroupId,
                                                                   final int goodsId, final long productId, final String content,
                                                                   final int star, final String objName, final String token,
                                                                   final int teacherScore, final int teacherId, final String teacherName,
                                                                   final int videoId) {
        return Observable.create(new Observable.OnSubscribe<SubmitEvaluateRes>() {
            @Override
            public void call(Subscriber<? super SubmitEvaluateRes> subscriber) {
                try {
                    SubmitEvaluateRes res = kjApi.submitEvaluateDetailed(objId, objType, goodsGroupId, goodsId, productId, content, star,
                            objName, token, teacherScore, teacherId, teacherName, videoId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Product groups of a purchased goods item for one category, order and buy type.
     */
    @Override
    public Observable<ProductGroupBeanListRes> getProductGroups(final int goodsId, final int categoryId, final long orderId, final int buyType, final String token) {
        return Observable.create(new Observable.OnSubscribe<ProductGroupBeanListRes>() {
            @Override
            public void call(Subscriber<? super ProductGroupBeanListRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getProductGroupList(goodsId, categoryId, orderId, buyType, token));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Material details keyed by a long group id; getMaterialDetails is the int product-id variant.
     */
    @Override
    public Observable<MaterialDetailListRes> getMaterialDetailsForId(final long groupId, final int type, final String token) {
        return Observable.create(new Observable.OnSubscribe<MaterialDetailListRes>() {
            @Override
            public void call(Subscriber<? super MaterialDetailListRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getMaterialDetailListByLong(groupId, type, token));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Material details keyed by an int product id through kjApi.getMaterialDetailListByInt.
     */
    @Override
    public Observable<MaterialDetailListRes> getMaterialDetails(final int productId, final int type, final String token) {
        return Observable.create(new Observable.OnSubscribe<MaterialDetailListRes>() {
            @Override
            public void call(Subscriber<? super MaterialDetailListRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getMaterialDetailListByInt(productId, type, token));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Material detail for one lesson, with the lesson id sent before the token.
     */
    @Override
    public Observable<MaterialLessonDetailRes> getMaterialLessonDetail(final int lessonId, final String token) {
        return Observable.create(new Observable.OnSubscribe<MaterialLessonDetailRes>() {
            @Override
            public void call(Subscriber<? super MaterialLessonDetailRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getMaterialLessonDetail(lessonId, token));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Submits the receipt bean with the token sent first, and emits the bare BaseRes.
     */
    @Override
    public Observable<BaseRes> submitReceipt(ReceiptSubmitBean receipt, String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes phaseDetailRes = kjApi.submitReceipt(token, receipt);
                    subscriber.onNext(phaseDetailRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Updates an existing address from the bean; the result is a bare BaseRes.
     */
    @Override
    public Observable<BaseRes> submitUserAddress(UserAddressDetailBean address, String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes phaseDetailRes = kjApi.updateUserAddress(address, token);
                    subscriber.onNext(phaseDetailRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Deletes one address by id and emits the server's BaseRes.
     */
    @Override
    public Observable<BaseRes> deleteUserAddress(final long addressId, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.deleteUserAddress(addressId, token));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Makes the same kjApi.getBaseByLong call as updateItemByLong with the same two values.
     */
    @Override
    public Observable<BaseRes> submitRecord(final long addressId, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes response = kjApi.getBaseByLong(addressId, token);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends goodsId, orderId, buyType and token through kjApi.getBaseByIdAndTime;
     * cancelHideUserGoods sends the same values through the Third variant.
     */
    @Override
    public Observable<BaseRes> hideUserGoods(final int goodsId, final long orderId, final int buyType, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes phaseDetailRes = kjApi.getBaseByIdAndTime(goodsId, orderId, buyType, token);
                    subscriber.onNext(phaseDetailRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paged coupon list filtered by status.
     */
    @Override
    public Observable<UserCouponBeanListRes> getUserCouponList(final int status, final int from, final int rows, final String token) {
        return Observable.create(new Observable.OnSubscribe<UserCouponBeanListRes>() {
            @Override
            public void call(Subscriber<? super UserCouponBeanListRes> subscriber) {
                try {
                    UserCouponBeanListRes res = kjApi.getUserCouponList(status, from, rows, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Order submission carrying group, activity, group-buy and upgrade-origin ids together with
     * live referral parameters, all forwarded as given.
     */
    @Override
    public Observable<BaseRes> submitLiveReferOrder(final  String token, final String goodsId, final int groupId, final int activityId, final long pintuanId,final long oriGoodId, final long oriOrderId,
                                                    final LiveReferParams liveReferParams) {

        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = kjApi.getBaseWithOrderParams(token, goodsId, groupId, activityId,
                            pintuanId, oriGoodId, oriOrderId, liveReferParams );
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Cart group info for a goods id within a group, including the live referral parameters.
     */
    @Override
    public Observable<CartGroupInfoRes> getCartGroupInfo(final String token, final int groupId, final String goodsId, final LiveReferParams liveReferParams) {

        return Observable.create(new Observable.OnSubscribe<CartGroupInfoRes>() {
            @Override
            public void call(Subscriber<? super CartGroupInfoRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getCartGroupInfo(token, groupId, goodsId, liveReferParams));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Prices the cart for an address and an optional coupon code; cartIds is a caller-built
     * string.
     */
    @Override
    public Observable<CartGroupPriceRes> getCartGroupPrice(final String token, final long addrId, final String couponCode, final String cartIds) {
        return Observable.create(new Observable.OnSubscribe<CartGroupPriceRes>() {
            @Override
            public void call(Subscriber<? super CartGroupPriceRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getCartGroupPrice(token, addrId, couponCode, cartIds));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Creates an order from the cart with balance, coupon, consignee, room and source values,
     * forwarded in the same order.
     */
    @Override
    public Observable<CreateOrderRes> createOrder(final String token, final int groupId, final String cartIds, final double balance,
                                                  final String couponCode, final long consigneeId, final long roomId, final String source,
                                                  final LiveReferParams liveReferParams) {

        return Observable.create(new Observable.OnSubscribe<CreateOrderRes>() {
            @Override
            public void call(Subscriber<? super CreateOrderRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.createOrder(token, groupId, cartIds, balance,
                            couponCode, consigneeId, roomId, source, liveReferParams));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Coupons usable for the given goods and amount on a terminal.
     */
    @Override
    public Observable<AvailableCouponListRes> getAvailableCoupons(final String token, final String goodsIds, final double amount, final String terminal) {
        return Observable.create(new Observable.OnSubscribe<AvailableCouponListRes>() {
            @Override
            public void call(Subscriber<? super AvailableCouponListRes> subscriber) {
                try {
                    AvailableCouponListRes res = kjApi.getAvailableCouponList(token, goodsIds, amount, terminal);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Order info looked up by order code rather than numeric id.
     */
    @Override
    public Observable<OrderInfoRes> getOrderInfo(final String token, final String orderCode) {
        return Observable.create(new Observable.OnSubscribe<OrderInfoRes>() {
            @Override
            public void call(Subscriber<? super OrderInfoRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getOrderInfo(token, orderCode));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Requests a payment URL for the order; channel, loan tag, amount, app id, order code, period
     * and method are passed through as given.
     */
    @Override
    public Observable<PayUrlRes> getPayUrl(final String token, final long orderId, final String channelId, final int loanTag, final double money,
                                           final String wxAppId, final String orderCode, final int period, final String payMethod) {
        return Observable.create(new Observable.OnSubscribe<PayUrlRes>() {
            @Override
            public void call(Subscriber<? super PayUrlRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getPayUrl(token, orderId, channelId, loanTag, money, wxAppId, orderCode, period, payMethod));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends the token and orderId through kjApi.getBaseByUserId and emits the bare BaseRes.
     */
    @Override
    public Observable<BaseRes> updateRecord(final String zaltenexToken, final long orderId) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes response = kjApi.getBaseByUserId(zaltenexToken, orderId);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends the token with orderId and addressId through kjApi.getBaseByTwoIds, which lets an
     * order be paired with an address.
     */
    @Override
    public Observable<BaseRes> updateRecordPair(final String zaltenexToken, final long orderId, final long addressId) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes response = kjApi.getBaseByTwoIds(zaltenexToken, orderId, addressId);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Exam subscription info for a second category, requested without a token.
     */
    @Override
    public Observable<ExamSubscriptionInfoRes> getExamSubscriptionInfo(final long secondCategoryId) {
        return Observable.create(new Observable.OnSubscribe<ExamSubscriptionInfoRes>() {
            @Override
            public void call(Subscriber<? super ExamSubscriptionInfoRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getExamSubscriptionInfo(secondCategoryId));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Calls kjApi.saveShareData and emits the resulting share key; isMinipro is passed as an int
     * flag.
     */
    @Override
    public Observable<ShareKeyRes> getShareKey(final String token, final String shareType, final String shareFrom,
                                               final String bAppid, final String bPlatform, final int isMinipro) {
        return Observable.create(new Observable.OnSubscribe<ShareKeyRes>() {
            @Override
            public void call(Subscriber<? super ShareKeyRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.saveShareData(token, shareType, shareFrom, bAppid, bPlatform, isMinipro));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paged goods of one special topic for the token.
     */
    @Override
    public Observable<SpecialGoodsListRes> getSpecialGoodsList(final int specialId, final String token, int from, int rows) {
        return Observable.create(new Observable.OnSubscribe<SpecialGoodsListRes>() {
            @Override
            public void call(Subscriber<? super SpecialGoodsListRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getSpecialGoodsList(specialId, token, from, rows));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Reports an error on a question through kjApi.correctErrorQuestion with the source, error
     * type and detail text given.
     */
    @Override
    public Observable<BaseRes> submitOrderInfo(final String zaltenexToken, final long questionId, final String source,
                                               final String sourceId, final String errorType, final String errorDetail) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.correctErrorQuestion(zaltenexToken, questionId, source, sourceId, errorType, errorDetail));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Home ads filtered by terminal, status, type and ad type, paged with from and rows.
     */
    @Override
    public Observable<HomeAdRes> getHomeAds(final int terminal, final int status, final int type, final int adType,
                                            final int from, final int rows, final int secondCategoryId) {
        return Observable.create(new Observable.OnSubscribe<HomeAdRes>() {
            @Override
            public void call(Subscriber<? super HomeAdRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getHomeAds(terminal, status, type, adType, from, rows, secondCategoryId));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paged special topics of a second category.
     */
    @Override
    public Observable<HomeSpecialTopicRes> getHomeSpecialTopics(final int secondCategoryId, final int from, final int rows) {
        return Observable.create(new Observable.OnSubscribe<HomeSpecialTopicRes>() {
            @Override
            public void call(Subscriber<? super HomeSpecialTopicRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getHomeSpecialTopic(secondCategoryId, from, rows));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Reports a successful payment for an order from the given terminal type.
     */
    @Override
    public Observable<BaseRes> reportPaySuccess(final String token, final long orderId, final String terminalType) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes response = kjApi.reportPaySuccess(token, orderId, terminalType);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Course QR code for a second category and terminal type.
     */
    @Override
    public Observable<CourseQrCodeRes> getCourseQrCode(final int secondCategoryId, final int terminalType) {
        return Observable.create(new Observable.OnSubscribe<CourseQrCodeRes>() {
            @Override
            public void call(Subscriber<? super CourseQrCodeRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getCourseQrCode(secondCategoryId, terminalType));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Blocking lookup whose failures are logged through YLog.info and turned into a null return.
     */
    @Override
    public GoodsRelativeRes getRelativeGoods(String token, int goodsId, boolean isUpgrade, int upgradeId) {
        try{
           return kjApi.getRelativeGoods(token, goodsId, isUpgrade, upgradeId);
        }catch (Exception e){
            YLog.info("",e.toString());
        }
        return null;
    }

    /**
     * Sets the collected state of one object for the token; collected is passed as a boolean.
     */
    @Override
    public Observable<BaseRes> updateStatus(final String zaltenexToken, final int type, final long objectId, final boolean collected) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    subscriber.onNext(kjApi.getBaseWithFlag(zaltenexToken, type, objectId, collected));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Blocking collect call; questionIds is a caller-built string and failures are logged and
     * return null.
     */
    @Override
    public QuestionCollectResultRes collectQuestion(String token, String questionIds, int type) {
        try {
          return   kjApi.getQuestionCollectResult(token, questionIds, type);
        } catch (Exception e) {
            Log.i("",e.toString());
        }
        return null;
    }

    /**
     * Live products of a purchased goods item, queried through kjApi.queryLiveProduct.
     */
    @Override
    public Observable<CSProLiveProductRes> getCSProLiveProducts(final String token, final int goodsId, final long orderId, final int categoryId, final int buyType) {
        return Observable.create(new Observable.OnSubscribe<CSProLiveProductRes>() {
            @Override
            public void call(Subscriber<? super CSProLiveProductRes> subscriber) {
                try {
                    CSProLiveProductRes liveRes = kjApi.queryLiveProduct(token, goodsId, orderId, categoryId, buyType);
                    subscriber.onNext(liveRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Course groups of a second category for the fromBlock value, limited to rows.
     */
    @Override
    public Observable<CourseGroupRes> getCourseGroups(final int secondCategory, final String fromBlock, int rows) {
        return Observable.create(new Observable.OnSubscribe<CourseGroupRes>() {
            @Override
            public void call(Subscriber<? super CourseGroupRes> subscriber) {
                try {
                    CourseGroupRes response = kjApi.getCourseGroup(secondCategory, fromBlock, rows);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public String sign(@NonNull String missParams) {
        return null;
    }

}
