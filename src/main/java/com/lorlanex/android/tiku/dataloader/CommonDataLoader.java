/*
 * Wraps the app's server endpoints, and a few local stores, behind one shared loader object. Most
 * public methods follow the same steps. They build a request object from their arguments, often
 * adding the user passport from UserHelper. They build it for the tag of the given IEnvironment
 * and queue it with HttpUtils.enqueue. An anonymous BaseJsonUICallback then either names the
 * expected result type or, when it reports a raw response, turns the JSON itself in onRawData.
 * Results reach callers through the IBaseLoadHandler as onDataBack, or as onDataFail with a
 * DataFailType. Static helpers near the end fetch chapter knowledge synchronously and rewrite the
 * local chapter and knowledge tables.
 */
package com.lorlanex.android.tiku.dataloader;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.dataloader.base.BaseDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.AnswerReportDetail;
import com.lorlanex.android.tiku.model.AnswerTrendDetail;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.model.ChapterExerciseRecord;
import com.lorlanex.android.tiku.model.CommentCount;
import com.lorlanex.android.tiku.model.CourseActivity;
import com.lorlanex.android.tiku.model.CourseComent;
import com.lorlanex.android.tiku.model.CourseDetail;
import com.lorlanex.android.tiku.model.CourseList;
import com.lorlanex.android.tiku.model.GoodDetails;
import com.lorlanex.android.tiku.model.GoodsComment;
import com.lorlanex.android.tiku.model.HQCourse;
import com.lorlanex.android.tiku.model.HomeLive;
import com.lorlanex.android.tiku.model.IntentCourseCategory;
import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.model.LessonAllListRes;
import com.lorlanex.android.tiku.model.OnLiveClassDetail;
import com.lorlanex.android.tiku.model.OnlineCoureList;
import com.lorlanex.android.tiku.model.PaperAnswerDetail;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.model.PaperRecord;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.model.PaperUserAnswerBrief;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.Recommend;
import com.lorlanex.android.tiku.model.RecommendActivityInfo;
import com.lorlanex.android.tiku.model.SplashBanner;
import com.lorlanex.android.tiku.model.TempCourse;
import com.lorlanex.android.tiku.model.TempErrorRecordTotal;
import com.lorlanex.android.tiku.model.TempLesson;
import com.lorlanex.android.tiku.model.TempPermissionOfCourseId;
import com.lorlanex.android.tiku.model.TempPraticeTotal;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.model.TotalQuestionIds;
import com.lorlanex.android.tiku.model.UdbToken;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.ParallerModel;
import com.lorlanex.android.tiku.net.callback.BaseJsonCallback;
import com.lorlanex.android.tiku.net.callback.BaseJsonUICallback;
import com.lorlanex.android.tiku.net.request.ChangeCommentReadStateRequest;
import com.lorlanex.android.tiku.net.request.GetActivityCourseListRequest;
import com.lorlanex.android.tiku.net.request.GetActivityListRequest;
import com.lorlanex.android.tiku.net.request.GetAddCollectRequest;
import com.lorlanex.android.tiku.net.request.GetAnnounceRequest;
import com.lorlanex.android.tiku.net.request.GetAnswerTrendRequest;
import com.lorlanex.android.tiku.net.request.GetApplyTanThousandExamRequest;
import com.lorlanex.android.tiku.net.request.GetBannerRequest;
import com.lorlanex.android.tiku.net.request.GetChapterExerciseRecordRequest;
import com.lorlanex.android.tiku.net.request.GetChapterListByKnowledgeIdsRequest;
import com.lorlanex.android.tiku.net.request.GetChapterListRequest;
import com.lorlanex.android.tiku.net.request.GetCollectQuestionListRequest;
import com.lorlanex.android.tiku.net.request.GetCollectQuestionTotalRequest;
import com.lorlanex.android.tiku.net.request.GetCourseCommentRequest;
import com.lorlanex.android.tiku.net.request.GetCourseDetailRequest;
import com.lorlanex.android.tiku.net.request.GetCourseForHotVideoRequest;
import com.lorlanex.android.tiku.net.request.GetCourseListByGoodIdRequest;
import com.lorlanex.android.tiku.net.request.GetCourseListRequest;
import com.lorlanex.android.tiku.net.request.GetCoursesDetailsForRequest;
import com.lorlanex.android.tiku.net.request.GetDoneErrorQuestionRequest;
import com.lorlanex.android.tiku.net.request.GetErrorQuestionListByChapterRequest;
import com.lorlanex.android.tiku.net.request.GetErrorQuestionListRequest;
import com.lorlanex.android.tiku.net.request.GetErrorRecordTotalRequest;
import com.lorlanex.android.tiku.net.request.GetExcellentCourseDetailRequest;
import com.lorlanex.android.tiku.net.request.GetExcellentCourseListRequest;
import com.lorlanex.android.tiku.net.request.GetExcellentCourseOrderRequest;
import com.lorlanex.android.tiku.net.request.GetFlashPicsRequest;
import com.lorlanex.android.tiku.net.request.GetGoodDetailsRequest;
import com.lorlanex.android.tiku.net.request.GetGoodsCommentRequest;
import com.lorlanex.android.tiku.net.request.GetGoodsCommentsCountRequest;
import com.lorlanex.android.tiku.net.request.GetHomeinfoByHomeworkIdRequest;
import com.lorlanex.android.tiku.net.request.GetHomeworkAnswerDetailRequest;
import com.lorlanex.android.tiku.net.request.GetIntentCourseCategoryRequest;
import com.lorlanex.android.tiku.net.request.GetIsQuestionCollectRequest;
import com.lorlanex.android.tiku.net.request.GetKnowledgeByChapterIdRequest;
import com.lorlanex.android.tiku.net.request.GetKnowledgeMsgByKnowledgeIdsRequest;
import com.lorlanex.android.tiku.net.request.GetKnowledgePointsByQidsRequest;
import com.lorlanex.android.tiku.net.request.GetLaskWeekAnswerReportRequest;
import com.lorlanex.android.tiku.net.request.GetLastWeekErrorQuestionListByChapterRequest;
import com.lorlanex.android.tiku.net.request.GetLatestVersionRequest;
import com.lorlanex.android.tiku.net.request.GetLessonsDetailsForHotVideoRequest;
import com.lorlanex.android.tiku.net.request.GetLessonsDetailsListForRequest;
import com.lorlanex.android.tiku.net.request.GetLessonsListForRequest;
import com.lorlanex.android.tiku.net.request.GetLiveClassResquest;
import com.lorlanex.android.tiku.net.request.GetMaterialeListRequest;
import com.lorlanex.android.tiku.net.request.GetMyPaperRequest;
import com.lorlanex.android.tiku.net.request.GetOnlineCourseDetailRequest;
import com.lorlanex.android.tiku.net.request.GetOnlineCourseRequest;
import com.lorlanex.android.tiku.net.request.GetPaperAnsDetailRequest;
import com.lorlanex.android.tiku.net.request.GetPaperRecordRequest;
import com.lorlanex.android.tiku.net.request.GetPaperUserAnswerRequest;
import com.lorlanex.android.tiku.net.request.GetPapersByPaperIdsRequest;
import com.lorlanex.android.tiku.net.request.GetPapersRequest;
import com.lorlanex.android.tiku.net.request.GetPermissionByCourseidsRequest;
import com.lorlanex.android.tiku.net.request.GetPraticeTotalRequest;
import com.lorlanex.android.tiku.net.request.GetQuestionCommentsCountRequest;
import com.lorlanex.android.tiku.net.request.GetRecordCourseRequest;
import com.lorlanex.android.tiku.net.request.GetRemoveErrorQuestionsRequest;
import com.lorlanex.android.tiku.net.request.GetTanThousandExamRequest;
import com.lorlanex.android.tiku.net.request.GetUdbTokenRequest;
import com.lorlanex.android.tiku.net.request.GetUserExamListRequest;
import com.lorlanex.android.tiku.net.request.GetUserIntentionRequest;
import com.lorlanex.android.tiku.net.request.GetVideoLenSaveForRequest;
import com.lorlanex.android.tiku.net.request.PostSaveUserCategoryRequest;
import com.lorlanex.android.tiku.net.request.SubmitGoodsCommentRequest;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.ChapterStorage;
import com.lorlanex.android.tiku.storage.KnowledgeStorage;
import com.lorlanex.android.tiku.storage.PaperRecordItemStorage;
import com.lorlanex.android.tiku.storage.QuestionCollectStorage;
import com.lorlanex.android.tiku.storage.bean.Announce;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.storage.bean.PaperRecordItem;
import com.lorlanex.android.tiku.storage.bean.QuestionCollect;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state besides the singleton reference, so one instance serves all screens. Each call
 * creates its own callback and request objects, so concurrent calls do not share mutable data
 * through this class.
 */
public class CommonDataLoader extends BaseDataLoader {

    /**
     * Marked volatile so that a thread reading a non-null reference outside the lock also sees a
     * fully constructed loader, as double-checked locking requires.
     */
    private static volatile CommonDataLoader instance;

    /**
     * The private constructor leaves getInstance as the only way to obtain a loader.
     */
    private CommonDataLoader() {
    }

    /**
     * The first null check skips the lock on every call after creation. Only the first callers
     * contend for the class monitor.
     */
    public static CommonDataLoader getInstance() {
        if (instance == null) {
            synchronized (CommonDataLoader.class) {
                // Re-checked under the lock because two threads can both pass the outer check.
                // Without it, the second thread would create another instance and replace the
                // reference.
                if (instance == null) {
                    instance = new CommonDataLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the course ids linked to a goods entry. The start argument is passed through to the
     * request untouched, and no passport is sent. The callback expects a JSON array of integers.
     */
    public void getCourseListByGoodId(Context context, IEnvironment env, String start, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            protected Type getDataType() {
                // Gson needs the full generic type. The anonymous TypeToken subclass keeps
                // List<Integer> at runtime, whereas List.class alone would lose the element type
                // to erasure.
                return new TypeToken<List<Integer>>() {}.getType();
            }
        };
        GetCourseListByGoodIdRequest request = new GetCourseListByGoodIdRequest(start);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Loads the detail of one goods entry for the signed-in user. The passport comes first and
     * goodId second in the request constructor, and the reply is parsed as a CourseDetail.
     */
    public void getCourseDetail(Context context, IEnvironment env, String goodId, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<CourseDetail>() {}.getType();
            }
        };
        GetCoursesDetailsForRequest request =
                new GetCoursesDetailsForRequest(UserHelper.getUserPassport(context), goodId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Requests banners for a placement. from, pos and examId go to the request unchanged and no
     * user passport is attached. The reply is expected as a list of Banner objects.
     */
    public void getBanners(Context context, IEnvironment env,    String from, String pos,
                           String examId, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<List<Banner>>() {}.getType();
            }
        };
        GetBannerRequest request = new GetBannerRequest(from, pos, examId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * The goods id is the first constructor argument and the passport the second, which is the
     * reverse of the order most passport-based requests in this loader use.
     */
    public void getGoodDetails(Context context, IEnvironment env, String goodsId, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<GoodDetails>() {}.getType();
            }
        };
        GetGoodDetailsRequest request =
                new GetGoodDetailsRequest(goodsId, UserHelper.getUserPassport(context));
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Uses the same request class and arguments as getHotVideoLessonList, but expects a single
     * TempLesson object instead of a list. Callers must pick the variant that matches the reply
     * shape for their lesson id.
     */
    public void getHotVideoLesson(Context context, IEnvironment env, String lessonId, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {

            @Override
            protected Type getDataType() {
                return new TypeToken<TempLesson>() {}.getType();
            }
        };
        GetLessonsDetailsForHotVideoRequest request =
                new GetLessonsDetailsForHotVideoRequest(UserHelper.getUserPassport(context), lessonId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Despite the list request class, the callback expects one TempLesson object. The lesson list
     * therefore has to come nested inside that object.
     */
    public void getLessonList(Context context, IEnvironment env, String lessonId, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {

            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<TempLesson>() {}.getType();
            }
        };
        GetLessonsListForRequest request =
                new GetLessonsListForRequest(UserHelper.getUserPassport(context), lessonId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Sends exactly what getHotVideoLesson sends. The only difference is that the reply is parsed
     * as a List<TempLesson>.
     */
    public void getHotVideoLessonList(Context context, IEnvironment env, String lessonId, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {

            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<List<TempLesson>>() {}.getType();
            }
        };
        GetLessonsDetailsForHotVideoRequest request =
                new GetLessonsDetailsForHotVideoRequest(UserHelper.getUserPassport(context), lessonId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Sends the user passport and lesson id, and expects a JSON array that the callback parses
     * into a List<TempLesson>.
     */
    public void getLessonDetailList(Context context, IEnvironment env, String lessonId, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {

            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<List<TempLesson>>() {}.getType();
            }
        };
        GetLessonsDetailsListForRequest request =
                new GetLessonsDetailsListForRequest(UserHelper.getUserPassport(context), lessonId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Loads study materials for one category under the user passport. Each element is parsed
     * straight into the Materiale storage bean.
     */
    public void getMaterialeList(Context context, IEnvironment env, String category, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<List<Materiale>>() {}.getType();
            }
        };
        GetMaterialeListRequest request = new GetMaterialeListRequest(UserHelper.getUserPassport(context), category);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Asks which of the comma-joined course ids the user may access. The reply is an object keyed
     * by course id with boolean values. For example, {"101":true,"102":false} becomes a
     * Map<Integer, Boolean> of 101=true and 102=false.
     */
    public void getCoursePermissions(final Context context, IEnvironment env, String courseIds, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                JSONObject obs = (JSONObject) data;
                List<TempPermissionOfCourseId> list = new ArrayList<>();
                Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
                // The try ends the loop at the first bad entry. A non-numeric key throws
                // NumberFormatException and a non-boolean value throws ClassCastException. The map
                // built so far is still delivered.
                try {
                    Iterator<String> it = obs.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        // opt returns a plain Object. A JSON true or false arrives as Boolean, and
                        // unboxing a null value here throws NullPointerException, which the catch
                        // absorbs.
                        boolean value = (Boolean) obs.opt(key);
                        map.put(Integer.valueOf(key), value);
                        list.add(new TempPermissionOfCourseId(key, value));
                    } 
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The handler always receives a map from this callback, possibly empty; onDataFail
                // is never called from here.
                loadHandler.onDataBack(map);
            }
            
            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected Type getDataType() {
                return null;
            }
        };
        GetPermissionByCourseidsRequest request = new GetPermissionByCourseidsRequest(UserHelper.getUserPassport(context), courseIds);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Fetches collect states for the comma-joined question ids under boxId, then mirrors them into
     * local storage. Screens can then read collect flags without another request.
     */
    public void syncQuestionCollectStates(final Context context, IEnvironment env, String boxId, String ids,final IBaseLoadHandler loadHandler) {

        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {

            @Override
            protected void onSuccess(Object data) {
                // super.onSuccess runs before the storage write, so whatever the base class does
                // with the data happens first.
                super.onSuccess(data);
                Map<Long, Boolean> map = (Map<Long, Boolean>) data;
                // An empty or missing map leaves local storage untouched. Stored flags for these
                // questions keep their previous values.
                if (map == null || map.size() == 0) {
                    return;
                }
                Iterator<Long> it = map.keySet().iterator();
                // The user id is narrowed with intValue and then widened back to long. The stored
                // uId is therefore the low 32 bits of the id.
                long uId = UserHelper.getUserId(context).intValue();
                List<QuestionCollect> list = new ArrayList<QuestionCollect>();
                while (it.hasNext()) {
                    long qId = it.next();
                    QuestionCollect collect = new QuestionCollect();
                    collect.setCollected(map.get(qId));
                    collect.setQId(qId);
                    collect.setUId(uId);
                    // The composite key concatenates the question id and user id with no
                    // separator. For example, qId 12 and uId 345 give "12345". saveQuestionCollect
                    // builds the same form, so both paths address the same rows.
                    collect.setQId_uId(qId + "" + uId);
                    list.add(collect);
                }
                // All rows from one response go to storage in a single saveAll call.
                QuestionCollectStorage.getInstance().saveAll(list);
            }

            @Override
            protected Type getDataType() {
                // JSON object keys are always strings. Gson converts each key to Long to match the
                // declared Map<Long, Boolean>.
                return new TypeToken<Map<Long,Boolean>>() {}.getType();
            }
        };
        GetIsQuestionCollectRequest request =
                new GetIsQuestionCollectRequest(UserHelper.getUserPassport(context), boxId,ids);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Fetches error-record totals per box for the comma-joined box ids. The reply is an object
     * keyed by box id whose values are objects carrying a total field.
     */
    public void getErrorRecordTotals(final Context context, IEnvironment env, String boxIds, final IBaseLoadHandler loadHandler) {
        
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                JSONObject obs = (JSONObject) data;
                List<TempErrorRecordTotal> list = new ArrayList<TempErrorRecordTotal>();
                try {
                    Iterator<String> it = obs.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        // getJSONObject and getInt throw when a value is not an object or total is
                        // missing. The catch then stops the loop and the list built so far is
                        // delivered.
                        JSONObject json = obs.getJSONObject(key);
                        int value = json.getInt("total");
                        // Boxes with a zero total are dropped. For example,
                        // {"12":{"total":3},"15":{"total":0}} yields one entry, ("12", 3).
                        if (value > 0) {
                            list.add(new TempErrorRecordTotal(key, value));
                        }
                    } 
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadHandler.onDataBack(list);
            }
            
            @Override
            protected boolean isRawResponse() {
                return true;
            }
            
            @Override
            protected Type getDataType() {
                return null;
            }
        };
        GetErrorRecordTotalRequest request = new GetErrorRecordTotalRequest(UserHelper.getUserPassport(context), boxIds);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Pages through collected questions of objId, with from and rows giving the page window. Each
     * element is parsed as a full Question.
     */
    public void getCollectQuestions(Context context, IEnvironment env, String objId, String from, String rows, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<Question>>() {}.getType();
            }
        };
        GetCollectQuestionListRequest request =
                new GetCollectQuestionListRequest(UserHelper.getUserPassport(context), objId, from, rows);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * The ssjToken supplied by the caller authenticates this request in place of the stored
     * passport.
     */
    public void getRecordCourses(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String ssjToken) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<HQCourse>>() {}.getType();
            }
        };
        GetRecordCourseRequest request =
                new GetRecordCourseRequest(ssjToken);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Loads the answer detail of one user homework record, parsed as a HomeworkAnswer wrapper.
     */
    public void getHomeworkAnswerDetail(final String userHomeworkId, Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<HomeworkAnswer>() {}.getType();
            }
        };
        GetHomeworkAnswerDetailRequest request = new GetHomeworkAnswerDetailRequest(UserHelper.getUserPassport(context), userHomeworkId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Returns the ids of wrong questions for objId within the from and rows window. The ids come
     * wrapped in TotalQuestionIds, which also carries the reply's total.
     */
    public void getErrorQuestionIds(Context context, IEnvironment env, String objId, String from, String rows, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<TotalQuestionIds>() {}.getType();
            }
        };
        GetErrorQuestionListRequest request = new GetErrorQuestionListRequest(UserHelper.getUserPassport(context), objId, from, rows);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Lists papers for an exam with only examId. No user passport is attached.
     */
    public void getUserExams(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String examId) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<PaperInfo>>() {}.getType();
            }
        };
        GetUserExamListRequest request = new GetUserExamListRequest(examId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * The app id is read from the manifest through the application context. Holding the
     * application context avoids depending on a particular activity.
     */
    public void saveUserCategory(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String exam) {
        String appId = Manifest.getAppId(context.getApplicationContext());
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                // The raw reply is compared as text. Only the exact body "true" counts as saved.
                // Anything else, such as "false" or a JSON object, reports DATA_FAIL.
                String result = data.toString();
                if (result != null && result.equals("true")) {
                    loadHandler.onDataBack(null);
                } else {
                    loadHandler.onDataFail(DataFailType.DATA_FAIL);
                }
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected Type getDataType() {
                return null;
            }
        };
        PostSaveUserCategoryRequest request = new PostSaveUserCategoryRequest(UserHelper.getUserPassport(context), exam, appId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Saves the chosen intention lessons, comma-joined in lessonIds, under the user passport. On
     * success the handler receives null.
     */
    public void saveUserIntention(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String lessonIds) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                JSONObject result = (JSONObject) data;
                // Here a status of 1 means success. optInt yields 0 when status is missing, so
                // such a reply falls to DATA_UNKNOWN.
                if (result.optInt("status") == 1) {
                    loadHandler.onDataBack(null);
                } else {
                    loadHandler.onDataFail(DataFailType.DATA_UNKNOWN);
                }
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected Type getDataType() {
                return null;
            }

            // Returning false keeps the base status check from acting on this reply, leaving the
            // status decision above as the only one.
            @Override
            protected boolean isCheckStatus() {
                return false;
            }
        };
        GetUserIntentionRequest request = new GetUserIntentionRequest(UserHelper.getUserPassport(context), lessonIds);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Fetches practice totals for a category and box, parsed into a single TempPraticeTotal.
     */
    public void getPracticeTotal(Context context, IEnvironment env, String categoryId, String boxId, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
            }
            @Override
            protected Type getDataType() {
                return new TypeToken<TempPraticeTotal>() {}.getType();
            }
        };
        GetPraticeTotalRequest request = new GetPraticeTotalRequest(UserHelper.getUserPassport(context), categoryId, boxId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Loads the homework and its answer detail at once. Each Callable performs a blocking HTTP
     * call and packs the result into a ParallerModel. HttpUtils.requestParallel receives the
     * homework call first and the answer call second, and reports to loadHandler.
     */
    public void getHomeworkWithAnswer(final Context context, final IEnvironment env, IBaseLoadHandler loadHandler,
                                      final String userHomeworkId, final String homeworkId, final String boxId) {
        HttpUtils.requestParallel(context, env, loadHandler, new Callable<ParallerModel>() {
            @Override
            public ParallerModel call() throws Exception {
                GetHomeinfoByHomeworkIdRequest request =
                        new GetHomeinfoByHomeworkIdRequest(UserHelper.getUserPassport(context), homeworkId, boxId);
                // HttpUtils.execute blocks until the response arrives, so this runs inside the
                // Callable rather than on the calling thread.
                Response response = HttpUtils.execute(request.buildRequest(env.getEnvironmentTag()));
                // The body string is read exactly once; an okhttp body cannot be read again. The
                // status code and final request URL travel with the text in the ParallerModel.
                return new ParallerModel(response.body().string(), response.code(), response.request().url().toString());
            }
        }, new Callable<ParallerModel>() {
            @Override
            public ParallerModel call() throws Exception {
                GetHomeworkAnswerDetailRequest request =
                        new GetHomeworkAnswerDetailRequest(UserHelper.getUserPassport(context), userHomeworkId);
                Response response = HttpUtils.execute(request.buildRequest(env.getEnvironmentTag()));
                // Same packing as the homework call, so both results reach requestParallel in one
                // shape.
                return new ParallerModel(response.body().string(), response.code(), response.request().url().toString());
            }
        });
    }
    
    /**
     * Loads one paper answer record for answerId within boxId, parsed as a PaperUserAnswer.
     */
    public void getPaperUserAnswer(final String answerId, final String boxId, Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<PaperUserAnswer>() {}.getType();
            }
        };
        GetPaperAnsDetailRequest request = new GetPaperAnsDetailRequest(UserHelper.getUserPassport(context), answerId, boxId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Returns one PaperUserAnswerBrief per box id in boxId, in the order the ids appear there.
     */
    public void getPaperUserAnswerBriefs(final String answerId, final String boxId, Context context, IEnvironment env,
                                         final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {


            @Override
            protected void onRawData(Object data) {
                JSONObject json = (JSONObject) data;
                List<PaperUserAnswerBrief> list = new ArrayList<>();
                // The comma-joined boxId decides which entries are read and in what order. Keys in
                // the reply's list object that are not in boxId are ignored.
                String[] split = boxId.split(",");
                PaperUserAnswerBrief brief;
                JSONObject item;
                for (int i = 0; i < split.length; i++) {
                    // Each id is looked up inside the reply's list object. For example, boxId
                    // "5,9" with only "9" present gives a single brief.
                    item = json.optJSONObject("list").optJSONObject(split[i]);
                    if (item != null) {
                        // Each entry is re-serialized to text and parsed with Gson into a
                        // PaperUserAnswerBrief.
                        brief = mGson.fromJson(item.toString(), PaperUserAnswerBrief.class);
                        list.add(brief);
                    }
                }
                loadHandler.onDataBack(list);

            }

            // Keeps the base status check on, unlike the raw handlers that turn it off.
            @Override
            protected boolean isCheckStatus() {
                return true;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected Type getDataType() {
                return null;
            }
        };
        GetPaperUserAnswerRequest request = new GetPaperUserAnswerRequest(UserHelper.getUserPassport(context), answerId, boxId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Fetches papers for a comma-joined id string without a user passport. The reply is an object
     * keyed by paper id.
     */
    public void getPapersByIds(final String paperIds, Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                try {
                    // A null or non-object reply returns at once, and the handler is not told
                    // anything.
                    if (data == null || !(data instanceof JSONObject)) {
                        return;
                    }
                    JSONObject maps = (JSONObject) data;
                    // The result follows the order of paperIds, not the key order of the reply.
                    // Ids absent from the reply are skipped. For example, "3,8,5" with 8 missing
                    // gives papers 3 then 5.
                    String[] ids = paperIds.split(",");
                    ArrayList<PaperInfo> list = new ArrayList<>();
                    for (String s : ids) {
                        JSONObject ob = maps.optJSONObject(s);
                        if (ob != null) {
                            // getDataType returns the element type PaperInfo here, so it serves as
                            // the per-entry type for this handler.
                            list.add(mGson.fromJson(ob.toString(), getDataType()));
                        }
                    }
                    // An empty result is reported as DATA_EMPTY rather than as an empty list.
                    if (list.size() == 0) {
                        loadHandler.onDataFail(DataFailType.DATA_EMPTY);
                    } else {
                        loadHandler.onDataBack(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadHandler.onDataFail(DataFailType.DATA_FAIL);
                }
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<PaperInfo>() {}.getType();
            }
        };
        GetPapersByPaperIdsRequest request = new GetPapersByPaperIdsRequest(paperIds);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Fetches courses for hot videos, sending the comma-joined ids and an integer type. The reply
     * is an object whose values are course objects; its keys are not kept.
     */
    public void getHotVideoCourses(Context context, IEnvironment env, String hotVideoIds, int type, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {

            @Override
            protected void onRawData(Object data) {
                JSONObject obs = (JSONObject) data;
                List<TempCourse> list = new ArrayList<TempCourse>();
                try {
                    Iterator<String> it = obs.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        JSONObject json = obs.getJSONObject(key);
                        // Each value is parsed on its own as a TempCourse. A value that is not an
                        // object throws, which ends the loop.
                        list.add(mGson.fromJson(json.toString(), TempCourse.class));
                    } 
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The handler receives whatever was parsed before any error, possibly an empty
                // list. onDataFail is not called here.
                loadHandler.onDataBack(list);
            }
            
            @Override
            protected boolean isRawResponse() {
                return true;
            }
            
            @Override
            protected Type getDataType() {
                // Declares List<TempCourse>, although the raw handler above parses each course
                // itself.
                return new TypeToken<List<TempCourse>>() {}.getType();
            }
        };
        GetCourseForHotVideoRequest request = new GetCourseForHotVideoRequest(hotVideoIds, type);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    public void getMyPapers(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String ssjToken) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<PaperInfo>>() {}.getType();
            }
        };
        GetMyPaperRequest request = new GetMyPaperRequest(ssjToken);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Returns a HashMap from question id to PaperAnswerDetail, covering only the ids in
     * questionIds that the reply contains.
     */
    @Deprecated
    public void getPaperAnswerDetails(final String paperId, final String questionIds, Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {

            @Override
            protected void onRawData(Object data) {
                try {
                    if (data == null || !(data instanceof JSONObject)) {
                        return;
                    }
                    JSONObject maps = (JSONObject) data;
                    String[] ids = questionIds.split(",");
                    HashMap<String, PaperAnswerDetail> map = new HashMap<>();
                    // The reply's keys are matched against the comma-split questionIds.
                    // Unrequested keys are ignored, and requested ids without an entry are left
                    // out of the map.
                    for (String s : ids) {
                        JSONObject ob = maps.optJSONObject(s);
                        if (ob != null) {
                            map.put(s, mGson.fromJson(ob.toString(), getDataType()));
                        }
                    }
                    PaperUserAnswer answer = new PaperUserAnswer();
                    answer.userAnswerDetailList = map;
                    // The handler receives the map itself.
                    loadHandler.onDataBack(map);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadHandler.onDataFail(DataFailType.DATA_FAIL);
                }
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<PaperAnswerDetail>() {}.getType();
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

        };
        GetPaperAnsDetailRequest request = new GetPaperAnsDetailRequest(UserHelper.getUserPassport(context), paperId, questionIds);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * 获取在线课程列表
     */
    public void getOnlineCourses(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String ssjToken) {
        // Sends the caller's ssjToken and expects a JSON array parsed into OnlineCoureList
        // entries.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<OnlineCoureList>>() {}.getType();
            }
        };
        GetOnlineCourseRequest request =
                new GetOnlineCourseRequest(ssjToken);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * 发送视频播放长度
     * @param context
     * @param env
     * @param lessonId
     * @param videoLen 播放时长
     * @param is4G 是否使用的4G
     * @param loadHandler
     */
    public void saveVideoLength(Context context, IEnvironment env, String lessonId, int videoLen, int is4G, final IBaseLoadHandler loadHandler) {
        // The raw reply is cast to String and forwarded as is; the handler decides what the text
        // means.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {

            @Override
            protected void onRawData(Object data) {
                String _data = (String) data;
                loadHandler.onDataBack(_data);
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }
            
            @Override
            protected Type getDataType() {
                return null;
            }

        };
        // The passport, lesson id, played length and network flag are all fixed when the request
        // is constructed.
        GetVideoLenSaveForRequest mPostCommentRequest = new GetVideoLenSaveForRequest(
                UserHelper.getUserPassport(context), lessonId, videoLen, is4G);
        HttpUtils.enqueue(mPostCommentRequest.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Fetches live classes for an exam and parses the whole envelope here instead of relying on
     * the base status handling.
     */
    public void getLiveClasses(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String examId) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {

            @Override
            protected void onRawData(Object data) {
                try {
                    // A missing reply is reported as DATA_EMPTY before any parsing.
                    if (data == null) {
                        loadHandler.onDataFail(DataFailType.DATA_EMPTY);
                        return;
                    }
                    JSONObject json = (JSONObject) data;
                    // status starts at -1, so a reply without a status field never matches the
                    // success code and ends as DATA_FAIL.
                    int status = -1;
                    if (json.has("status")) {
                        status = json.optInt("status");
                    }
                    if (status == getSuccessCode() && json.has("data")) {
                        List<HomeLive> lives =
                                new Gson().fromJson(json.optString("data"), new TypeToken<List<HomeLive>>() {}.getType());
                        loadHandler.onDataBack(lives);
                        return;
                    } else {
                        // The server message, or a fixed fallback text when the reply has none, is
                        // stored on DATA_FAIL before it is passed. A handler can then show it.
                        DataFailType.DATA_FAIL.setMsg(json.has("message") ? json.optString("message") : "请求失败");
                        loadHandler.onDataFail(DataFailType.DATA_FAIL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadHandler.onDataFail(DataFailType.DATA_FAIL);
                }
            }

            @Override
            protected Type getDataType() {
                return null;
            }

            @Override
            protected boolean isCheckStatus() {
                // The base status check is turned off because the status comparison above decides
                // success.
                return false;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }
        };
        GetLiveClassResquest request = new GetLiveClassResquest(examId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * 根据题目ids获取知识点
     * @param ids
     * @param context
     * @param env
     * @param loadHandler
     */
    public void getKnowledgePointsByQids(final String ids, Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        // Maps question ids to knowledge points without a user passport. interceptResponse returns
        // false for every response.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {

            @Override
            protected boolean interceptResponse(String response) {
                return false;
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<List<KnowledgePoint>>() {}.getType();
            }
        };
        
        // ids goes to the request unchanged, so its format is whatever the request class expects.
        GetKnowledgePointsByQidsRequest request = new GetKnowledgePointsByQidsRequest(ids);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * 获取课程订单 orderId
     * @param ids 课程id
     * @param context
     * @param env
     * @param loadHandler
     */
    public void getExcellentCourseOrderId(String ids, Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        // Asks for an order for the given course ids. Only buyOrderId reaches the handler.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                try {
                    // A null or non-object reply returns without calling the handler.
                    if (data == null || !(data instanceof JSONObject)) {
                        return;
                    }
                    JSONObject maps = (JSONObject) data;
                    // optString yields an empty string when buyOrderId is absent, so the handler
                    // can receive "" as the order id.
                    String buyOrderId = maps.optString("buyOrderId");
                    String buyOrderCode = maps.optString("buyOrderCode");
                    loadHandler.onDataBack(buyOrderId);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadHandler.onDataFail(DataFailType.DATA_FAIL);
                }
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected Type getDataType() {
                return null;
            }
        };
        
        GetExcellentCourseOrderRequest request = new GetExcellentCourseOrderRequest(UserHelper.getUserPassport(context), ids);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Fetches the last-week answer report with the caller's ssjToken, comma-joined box ids and
     * teaching book id. The reply is parsed as a single AnswerReportDetail.
     */
    public void getLastWeekAnswerReport(Context context, IEnvironment env, String ssjToken, String boxIds, String teachBookId, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<AnswerReportDetail>() {}.getType();
            }
        };
        GetLaskWeekAnswerReportRequest request = new GetLaskWeekAnswerReportRequest(ssjToken, boxIds, teachBookId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * 获取用户可选意向课程列表
     *
     * @param env
     * @param loadHandler
     * @param exam
     */
    public void getIntentCourseCategories(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String exam) {
        // Looks up the intention course categories for an exam. No user passport is attached to
        // this request.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {

            @Override
            protected Type getDataType() {
                return new TypeToken<List<IntentCourseCategory>>() {}.getType();
            }
        };
        GetIntentCourseCategoryRequest request = new GetIntentCourseCategoryRequest(exam);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Returns collect totals per box. Unlike getErrorRecordTotals, each value in the reply is a
     * plain integer rather than an object.
     */
    public void getCollectQuestionTotals(final Context context, IEnvironment env, String boxIds, final IBaseLoadHandler loadHandler) {
        
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                List<TempErrorRecordTotal> list = new ArrayList<TempErrorRecordTotal>();
                try {
                    JSONObject obs = (JSONObject) data;
                    Iterator<String> it = obs.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        // The value is cast straight to Integer. For example, {"7":4,"9":0} gives
                        // one entry, ("7", 4), because zero totals are dropped.
                        int total = (Integer) obs.opt(key);
                        if (total > 0) {
                            list.add(new TempErrorRecordTotal(key, total));
                        }
                    } 
                } catch (Exception e) {
                    e.printStackTrace();
                    loadHandler.onDataFail(DataFailType.DATA_FAIL);
                }
                loadHandler.onDataBack(list);
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }
            
            @Override
            protected Type getDataType() {
                return null;
            }
        };
        GetCollectQuestionTotalRequest request = new GetCollectQuestionTotalRequest(UserHelper.getUserPassport(context), boxIds);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Loads announcements for this app and stamps each with the current user's id, so later
     * lookups can tell the user's announcements apart.
     */
    public void getAnnounces(final Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                try {
                    JSONArray json = (JSONArray) data;
                    List<Announce> list = mGson.fromJson(json.toString(), getDataType());
                    for (Announce announce : list) {
                        // The user id is stored as a long on every announcement before delivery.
                        announce.setUid(UserHelper.getUserId(context).longValue());
                    }
                    loadHandler.onDataBack(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadHandler.onDataFail(DataFailType.DATA_FAIL);
                }
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<List<Announce>>() {}.getType();
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }
        };
        // This is the only method here that accepts a null env. It then falls back to
        // TikuApp.getSimpleName() as the environment tag.
        String envTag = env == null ? TikuApp.getSimpleName() : env.getEnvironmentTag();
        GetAnnounceRequest request = new GetAnnounceRequest(
                UserHelper.getUserPassport(context),
                Manifest.getStringAppId(context));
        HttpUtils.enqueue(request.buildRequest(envTag), callback);
    }

    /**
     * Writes one collect flag straight to local storage with no network call.
     */
    public void saveQuestionCollect(long questionId, long uId, boolean isCollect) {
        QuestionCollect collect = new QuestionCollect();
        collect.setQId(questionId);
        collect.setUId(uId);
        // The key is formed as in syncQuestionCollectStates. For example, question 12 and user 345
        // give "12345", so both paths address the same row.
        collect.setQId_uId(questionId + "" + uId);
        collect.setCollected(isCollect);
        QuestionCollectStorage.getInstance().save(collect);
    }

    /**
     * Loads one excellent course by id, parsed as a Recommend, the same model
     * getExcellentCourseList returns per element.
     */
    public void getExcellentCourseDetail(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String courseId) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {

            @Override
            protected Type getDataType() {
                return new TypeToken<Recommend>() {}.getType();
            }
        };
        GetExcellentCourseDetailRequest request = new GetExcellentCourseDetailRequest(courseId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * 收藏、取消收藏试题接口
     *
     * @param context
     * @param env
     */
    public void addCollect(Context context, IEnvironment env, String objId, String qId, String operate, final IBaseLoadHandler loadHandler) {
        // operate is passed through unchanged. The raw reply is cast to String and handed on
        // untouched.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                String _data = (String) data;
                loadHandler.onDataBack(_data);
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected Type getDataType() {
                return null;
            }
        };
        GetAddCollectRequest request = new GetAddCollectRequest(UserHelper.getUserPassport(context), objId, qId, operate);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Pages through excellent courses: from is sent as a string and size as an int. Each element
     * is parsed as a Recommend.
     */
    public void getExcellentCourseList(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String from, int size) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<Recommend>>() {}.getType();
            }
        };
        GetExcellentCourseListRequest request = new GetExcellentCourseListRequest(from, size);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Uses the same inputs as getLastWeekAnswerReport but returns an AnswerTrendDetail.
     */
    public void getAnswerTrend(Context context, IEnvironment env, String ssjToken, String boxIds, String teachBookId, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<AnswerTrendDetail>() {}.getType();
            }
        };
        GetAnswerTrendRequest request = new GetAnswerTrendRequest(ssjToken, boxIds, teachBookId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Narrows wrong-question ids by object, chapter, question, teaching book and page window. The
     * result type is TotalQuestionIds, as in getErrorQuestionIds.
     */
    public void getErrorQuestionIdsByChapter(Context context, IEnvironment env, String objId, String chapterId, String qId, String teachBookId, String from, String rows, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<TotalQuestionIds>() {}.getType();
            }
        };
        GetErrorQuestionListByChapterRequest request = 
                new GetErrorQuestionListByChapterRequest(UserHelper.getUserPassport(context), objId, chapterId, qId, teachBookId, from, rows);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * 试题评论数
     *
     * @param context
     * @param env
     * @param loadHandler
     * @param status
     * @param ssjToken
     */
    public void getQuestionCommentsCount(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, int status, String ssjToken) {
        // status and ssjToken go to the request as given. The count is parsed as a CommentCount,
        // the same type getGoodsCommentsCount uses.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<CommentCount>() {}.getType();
            }
        };
        GetQuestionCommentsCountRequest request = new GetQuestionCommentsCountRequest(status, ssjToken);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * The request receives the passport, then userHomeworkId, then objId. The reply is parsed into
     * the Homework wrapper.
     */
    public void getHomework(final String userHomeworkId, Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String objId) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<Homework>() {}.getType();
            }
        };
        GetHomeinfoByHomeworkIdRequest request = new GetHomeinfoByHomeworkIdRequest(UserHelper.getUserPassport(context), userHomeworkId, objId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Lists chapters of a box and teaching book under the user passport. Each element is parsed
     * straight into the Chapter storage bean.
     */
    public void getChapterList(final String boxId, final String teachBookId, final String mode, Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<Chapter>>() {}.getType();
            }
        };
        GetChapterListRequest request = new GetChapterListRequest(UserHelper.getUserPassport(context), boxId, teachBookId);
        // The mode is set after construction but before buildRequest, so it is part of the built
        // request.
        request.setMode(mode);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Maps each requested knowledge id to its chapters. The reply is an object keyed by knowledge
     * id with arrays of chapters as values.
     */
    public void getChaptersByKnowledgeIds(final String ids, Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        // The map is created outside the callback and captured by it. Entries are added only when
        // the reply arrives.
        final Map<String, List<Chapter>> map = new HashMap<String, List<Chapter>>();
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                if (data != null && data instanceof JSONObject) {
                    String[] split = ids.split(",");
                    JSONObject json = (JSONObject) data;
                    for (int i = 0; i < split.length; i++) {
                        // Ids whose value is missing or not an array are skipped. For example, ids
                        // "4,6" with only "6" in the reply produce a one-entry map.
                        JSONArray jsonArray = json.optJSONArray(split[i]);
                        if (jsonArray != null) {
                            List<Chapter> list = mGson.fromJson(jsonArray.toString(), getDataType());
                            map.put(split[i], list);
                        }
                    }
                    // Each branch hands back a map, empty when nothing matched or the reply was
                    // not an object. onDataFail is not called here.
                    if (map.size() > 0) {
                        loadHandler.onDataBack(map);
                    } else {
                        loadHandler.onDataBack(new HashMap<String, List<Chapter>>());
                    }
                } else {
                    loadHandler.onDataBack(new HashMap<String, List<Chapter>>());
                }
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<List<Chapter>>() {}.getType();
            }
        };
        GetChapterListByKnowledgeIdsRequest request = new GetChapterListByKnowledgeIdsRequest(ids);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Reads chapters for the given knowledge points from local storage on the calling thread. A
     * storage error becomes DATA_FAIL.
     */
    public void getChaptersFromStorage(List<KnowledgePoint> list, final IBaseLoadHandler loadHandler) {
        try {
            HashMap<String, List<Chapter>> cs = ChapterStorage.getInstance().findChaptersByKnowledges(list);
            loadHandler.onDataBack(cs);
        } catch (Exception e) {
            e.printStackTrace();
            loadHandler.onDataFail(DataFailType.DATA_FAIL);
        }
    }

    /**
     * The caller's paperId, boxId order is reversed in the request constructor, which takes boxId
     * before paperId.
     */
    public void getPapers(final String paperId, final String boxId, Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<PaperContent>() {}.getType();
            }
        };
        GetPapersRequest request = new GetPapersRequest(UserHelper.getUserPassport(context), boxId, paperId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * from and rows arrive as ints and are converted to strings for the request.
     */
    public void getChapterExerciseRecord(final String boxId, int from, int rows,
                                         Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<ChapterExerciseRecord>() {}.getType();
            }
        };
        GetChapterExerciseRecordRequest request =
                new GetChapterExerciseRecordRequest(UserHelper.getUserPassport(context), boxId, String.valueOf(from), String.valueOf(rows));
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Returns paper records for an object. Without a network connection it answers from local
     * storage; otherwise it fetches a page from the server.
     */
    public void getPaperRecords(final int objType, final String objId, final int from, final int rows, final Context c, IEnvironment env, final IBaseLoadHandler loadHandler) {
        // The connection check comes first, so no callback or request is built while offline.
        if (!NetUtils.isNetConnected(c)) {
            // 获取本地数据
            try {
                // Local records are looked up by user id, object id and object type, all as
                // strings.
                List<PaperRecordItem> items = PaperRecordItemStorage.getInstance().findByUserBoxAndType(String.valueOf(UserHelper.getUserId(c)), objId, String.valueOf(objType));
                if (items == null || items.size() == 0) {
                    // An empty local result is reported as DATA_NO_NET, which tells the caller it
                    // is offline rather than that no records exist.
                    loadHandler.onDataFail(DataFailType.DATA_NO_NET);
                } else {
                    loadHandler.onDataBack(items);
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadHandler.onDataFail(DataFailType.DATA_FAIL);
            }
            return;
        }
        
        BaseJsonUICallback callback = new BaseJsonUICallback(c, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                try {
                    // A null or non-object reply is reported as DATA_EMPTY.
                    if (data == null || !(data instanceof JSONObject)) {
                        loadHandler.onDataFail(DataFailType.DATA_EMPTY);
                        return;
                    }

                    /*
                     * "total": "28"，
                     * "list": [xx,xx,xx,xx]
                     */

                    JSONObject jsonList = (JSONObject) data;
                    String total = jsonList.optString("total");
                    // total is compared as a string. A reply with total "0" ends as DATA_EMPTY
                    // without parsing the list.
                    if (total.equals("0")) {
                        loadHandler.onDataFail(DataFailType.DATA_EMPTY);
                        return;
                    }
                    JSONArray array = jsonList.optJSONArray("list");
                    // A missing list makes array null. The toString call then throws, and the
                    // catch reports DATA_FAIL.
                    List<PaperRecord> list = mGson.fromJson(array.toString(), getDataType());
                    if (list == null || list.size() == 0) {
                        loadHandler.onDataFail(DataFailType.DATA_EMPTY);
                        return;
                    }

                    // The handler gets a map with the total string and the parsed page. For
                    // example, {"total":"28","list":[...]} keeps "28" as text next to the
                    // PaperRecord list.
                    Map<String, Object> map = new HashMap<>();
                    map.put("total", total);
                    map.put("list", list);

                    loadHandler.onDataBack(map);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadHandler.onDataFail(DataFailType.DATA_FAIL);
                }
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<List<PaperRecord>>() {}.getType();
            }
        };
        GetPaperRecordRequest request = new GetPaperRecordRequest(UserHelper.getUserPassport(c), objType, objId, from, rows);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Blocking variant that returns the okhttp Response itself. The caller must run it off the
     * main thread and must read or close the body.
     */
    public Response getKnowledgeMsgResponse(String token, String boxId, String ids, Context context, IEnvironment env) throws IOException {
        GetKnowledgeMsgByKnowledgeIdsRequest request = new GetKnowledgeMsgByKnowledgeIdsRequest(UserHelper.getUserPassport(context), token, boxId, ids);
        return HttpUtils.execute(request.buildRequest(env.getEnvironmentTag()));
    }
    
    /**
     * Loads knowledge entries for one chapter. The caller's token, box and teaching book are sent,
     * and no mode is set.
     */
    public void getKnowledgeByChapterId(String token, String chapterId, final String boxId, final String teachBookId, final Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                try {
                    JSONObject obs = (JSONObject) data;
                    // The snake-case naming policy maps Java fields such as someFieldName to JSON
                    // keys such as some_field_name. The list value under data is parsed with it.
                    List<Knowledge> list = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                            .setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                            .fromJson(obs.opt("list").toString(), getDataType());
                    loadHandler.onDataBack(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadHandler.onDataFail(DataFailType.DATA_FAIL);
                }
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<List<Knowledge>>() {}.getType();
            }
        };
        GetKnowledgeByChapterIdRequest request = new GetKnowledgeByChapterIdRequest(token, chapterId, boxId, teachBookId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Blocking variant with a mode. syncChapterKnowledge and fetchChapterKnowledge call it once
     * per chapter.
     */
    public Response getKnowledgeByChapterIdResponse(String token, String chapterId, String boxId, String teachBookId, String mode, IEnvironment env) throws IOException {
        GetKnowledgeByChapterIdRequest request = new GetKnowledgeByChapterIdRequest(token, chapterId, boxId, teachBookId);
        request.setMode(mode);
        return HttpUtils.execute(request.buildRequest(env.getEnvironmentTag()));
    }

    /**
     * Fetches a price per id and returns a HashMap<Long, Double> keyed by the same ids.
     */
    public void getPriceMapByIds(final Long[] ids, Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        // A null or empty array fails at once with DATA_FAIL, which also keeps the trimming below
        // from running on an empty string.
        if (ids == null || ids.length == 0) {
            loadHandler.onDataFail(DataFailType.DATA_FAIL);
            return;
        }
        int length = ids.length;
        String idList = "";
        for (int i = 0; i < length; i++) {
            idList += ids[i].longValue() + ",";
        }
        // The loop leaves a trailing comma that is cut here. For example, ids {3, 7} build "3,7,"
        // and send "3,7".
        idList = idList.substring(0, idList.length() - 1);
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                try {
                    JSONObject jsonObject = (JSONObject) data;
                    HashMap<Long, Double> hashMap = new HashMap<>();
                    for (Long l : ids) {
                        // getDouble throws when any requested id is missing or not numeric. In
                        // that case the whole result becomes DATA_FAIL rather than a partial map.
                        hashMap.put(l, jsonObject.getDouble(String.valueOf(l)));
                    }
                    loadHandler.onDataBack(hashMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadHandler.onDataFail(DataFailType.DATA_FAIL);
                }
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }
            
            @Override
            protected Type getDataType() {
                return null;
            }
        };
        // The comma-joined id string is the only request argument.
        GetLatestVersionRequest request = new GetLatestVersionRequest(idList);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Removes wrong questions for the given objects. The request passes a fixed "2" in its fourth
     * position alongside the caller's values.
     */
    public void removeErrorQuestions(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String[] objIds, 
            String rootId, String qid, int qType, long categoryId, boolean isPaper) {
        GetRemoveErrorQuestionsRequest request = 
                new GetRemoveErrorQuestionsRequest(UserHelper.getUserPassport(context), qType, objIds, "2", categoryId, rootId, isPaper);
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onRawData(Object data) {
                try {
                    JSONObject json = (JSONObject) data;
                    // The handler receives the integer code from the reply, or 0 when the field is
                    // absent, as given by optInt.
                    int code = json.optInt("code");
                    loadHandler.onDataBack(code);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadHandler.onDataFail(DataFailType.DATA_FAIL);
                }
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            // The base callback is told to read the status under the key "status".
            @Override
            protected String getStatusKey() {
                return "status";
            }

            @Override
            protected Type getDataType() {
                return null;
            }
        };
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Fetches splash images for an exam within the from and rows window. Each element is parsed
     * into a SplashBanner.
     */
    public void getFlashPics(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String examId, String from, String rows) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<SplashBanner>>() {}.getType();
            }
        };
        GetFlashPicsRequest request = new GetFlashPicsRequest(examId, from, rows);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Loads the course list for a plan key, parsed into a single CourseList object.
     */
    public void getCourseList(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String planKey) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<CourseList>() {}.getType();
            }
        };
        GetCourseListRequest request = new GetCourseListRequest(planKey);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Takes no caller data: the request is built with no arguments and the reply is parsed as a
     * UdbToken.
     */
    public void getUdbToken(Context context, IEnvironment env, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<UdbToken>() {}.getType();
            }
        };
        GetUdbTokenRequest request = new GetUdbTokenRequest();
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Pages through comments for a goods entry, parsed into one CourseComent object.
     */
    public void getCourseComments(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, int goodsCommonId, int from, int rows) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<CourseComent>() {}.getType();
            }
        };
        GetCourseCommentRequest request = new GetCourseCommentRequest(goodsCommonId, from, rows);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * Loads a live-class detail by plan key, course id and apply-info id, parsed as an
     * OnLiveClassDetail.
     */
    public void getOnlineCourseDetail(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String planKey, long courseId, int applyinfoId) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<OnLiveClassDetail>() {}.getType();
            }
        };
        GetOnlineCourseDetailRequest request = new GetOnlineCourseDetailRequest(planKey, courseId, applyinfoId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * The reply is parsed into the nested type AllListData inside LessonAllListRes.
     */
    public void getCourseDetailWithLessons(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, String ssjToken, int courseId) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<LessonAllListRes.AllListData>() {}.getType();
            }
        };
        GetCourseDetailRequest request = new GetCourseDetailRequest(ssjToken, courseId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * 获取课程活动列表
     * @param context
     * @param env
     * @param limit 限制返回条数
     * @param typeId
     * @param loadHandler
     */
    public void getCourseActivities(Context context, IEnvironment env, int limit, String typeId, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<List<CourseActivity>>() {}.getType();
            }
        };
        // typeId is already a String, so String.valueOf passes it through. A null typeId becomes
        // the text "null".
        GetActivityListRequest request = new GetActivityListRequest(String.valueOf(typeId), limit);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * 获取活动课程
     * @param context
     * @param env
     * @param typeId
     * @param loadHandler
     */

    public void getActivityCourses(Context context, IEnvironment env, int typeId, final IBaseLoadHandler loadHandler) {
        // Fetches courses for one activity type, parsed into a single RecommendActivityInfo.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            protected Type getDataType() {
                return new TypeToken<RecommendActivityInfo>() {}.getType();
            }
        };
        GetActivityCourseListRequest request = new GetActivityCourseListRequest(typeId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Fetches knowledge for each chapter with blocking calls, then rewrites the local chapter and
     * knowledge tables for the box and material. It returns false if any chapter's fetch or parse
     * threw; the save runs either way.
     */
    public static boolean syncChapterKnowledge(List<Chapter> chapters, String ssjToken, String boxId,
                                               String teachBookId, String materialId, String mode, IEnvironment env) {
        Map<Chapter, List<Knowledge>> map = new ConcurrentHashMap<Chapter, List<Knowledge>>();
        boolean isSuccess = true;
        JSONObject json = null;
        // The snake-case naming policy matches the underscore keys of the knowledge entries, as in
        // getKnowledgeByChapterId.
        Gson myGson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

        for (int i = 0; i < chapters.size(); i++) {
            Chapter chapter = chapters.get(i);
            List<Knowledge> list = new ArrayList<Knowledge>();
            // Each chapter first gets an empty list. A chapter that fails, or comes back with no
            // knowledge, is still saved with no knowledge ids.
            map.put(chapter, list);
            try {
                // The chapters are fetched one at a time in list order, each call blocking.
                json = (JSONObject) BaseJsonCallback.parseResult(HttpUtils
                        .extractJsonBody(CommonDataLoader.getInstance()
                                .getKnowledgeByChapterIdResponse(ssjToken, String.valueOf(chapter.getId()), boxId, teachBookId, mode, env).body()
                                .string()));
                // The status sits at status.code in this envelope, and 0 means success. For
                // example, {"status":{"code":0},"data":{"list":[...]}} passes.
                int status = (Integer) json.optJSONObject("status").get("code");
                if (status == 0) {
                    list = myGson.fromJson(((JSONObject) json.opt("data")).opt("list").toString(),
                            new TypeToken<List<Knowledge>>() {}.getType());
                    if (list != null && list.size() > 0) {
                        map.put(chapter, list);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // One failing chapter marks the whole sync unsuccessful, but the loop goes on with
                // the remaining chapters.
                isSuccess = false;
            }
        }
        // The save runs even when isSuccess is false.
        saveChapterKnowledge(boxId, materialId, map);
        return isSuccess;
    }

    /**
     * Same per-chapter fetch as syncChapterKnowledge, but it only returns the map. Nothing is
     * stored and no success flag is reported.
     */
    public static Map<Chapter, List<Knowledge>> fetchChapterKnowledge(List<Chapter> chapters, String ssjToken, String boxId,
                                                               String teachBookId, String mode, IEnvironment env) {
        Map<Chapter, List<Knowledge>> map = new ConcurrentHashMap<Chapter, List<Knowledge>>();
        JSONObject json = null;
        Gson myGson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

        for (int i = 0; i < chapters.size(); i++) {
            Chapter chapter = chapters.get(i);
            try {
                List<Knowledge> list = new ArrayList<Knowledge>();
                // The empty list goes in before the request, so every chapter appears in the
                // result even when its fetch throws.
                map.put(chapter, list);
                json = (JSONObject) BaseJsonCallback.parseResult(HttpUtils
                        .extractJsonBody(CommonDataLoader.getInstance()
                                .getKnowledgeByChapterIdResponse(ssjToken, String.valueOf(chapter.getId()), boxId, teachBookId, mode, env).body()
                                .string()));
                int status = (Integer) json.optJSONObject("status").get("code");
                if (status == 0) {
                    list = myGson.fromJson(((JSONObject) json.opt("data")).opt("list").toString(),
                            new TypeToken<List<Knowledge>>() {}.getType());
                    if (list != null && list.size() > 0) {
                        map.put(chapter, list);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Stamps each chapter with its box id and the ids of its knowledge entries, then replaces the
     * stored rows for this box and material.
     */
    private static void saveChapterKnowledge(String boxId, String materialId, Map<Chapter, List<Knowledge>> map) {
        for (Iterator<Chapter> it = map.keySet().iterator(); it.hasNext();) {
            Chapter chapter = it.next();
            List<Knowledge> list = map.get(chapter);
            // The box id string is built from a one-element array with an identity converter.
            chapter.setBoxIdString(Chapter.convertToCommaFormatString(new Chapter.IA2SConverter<String>() {
                @Override
                public String to(String data) {
                    return data;
                }
            }, new String[] {boxId}));
            // The knowledge ids are turned to text with String.valueOf before being joined by
            // Chapter.convertToCommaFormatString.
            chapter.setKnowledgeIdString(Chapter.convertToCommaFormatString(new Chapter.IA2SConverter<Long>() {
                @Override
                public String to(Long data) {
                    return String.valueOf(data);
                }
            }, getKnowledgeIds(list)));
        }
        // The deletes must run before the saves. In the reverse order they would remove the rows
        // just written.
        ChapterStorage.getInstance().deleteByBoxId(boxId);
        // The material id serves as the category id when clearing stored knowledge.
        KnowledgeStorage.getInstance().deleteByCategoryId(materialId);
        ChapterStorage.getInstance().saveChapters(map.keySet());
        KnowledgeStorage.getInstance().saveKnowledgeLists(map.values());
    }

    /**
     * Collects the knowledge ids in list order. An empty list gives an empty array.
     */
    private static Long[] getKnowledgeIds(List<Knowledge> list) {
        List<Long> ids = new ArrayList<Long>();
        for (Knowledge knowledge : list) {
            ids.add(knowledge.getId());
        }
        return ids.toArray(new Long[ids.size()]);
    }

    /**
     * Fetches the exam entry for a category using the caller's ssjToken, parsed as a
     * TenThousandExamModel.
     */
    public void getTenThousandExam(Context context, IEnvironment env,
                                   final IBaseLoadHandler loadHandler, String ssjToken, long spCategory) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<TenThousandExamModel>() {}.getType();
            }
        };
        GetTanThousandExamRequest request =
                new GetTanThousandExamRequest(ssjToken, spCategory);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    public void applyTenThousandExam(final Context context, IEnvironment env,
                                     final IBaseLoadHandler loadHandler, String ssjToken, long portalPaperId, long categoryId, long apply,
                                     long pmType, float score, int applyType) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {

            @Override
            protected void onRawData(Object data) {
                // As in saveUserCategory, only the exact text "true" counts as success, and the
                // handler then receives null.
                String result = data.toString();
                if (result != null && result.equals("true")) {
                    loadHandler.onDataBack(null);
                } else {
                    loadHandler.onDataFail(DataFailType.DATA_FAIL);
                }
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected Type getDataType() {
                return null;
            }
        };
        // All application fields go to the request in this order. The score travels as a float.
        GetApplyTanThousandExamRequest request =
                new GetApplyTanThousandExamRequest(ssjToken, portalPaperId, categoryId, apply, pmType, score, applyType);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Sends no passport. The request constructor takes boxId and from before teachBookId, an order
     * that differs from this method's parameters.
     */
    public void getDoneErrorQuestions(String objId, int paperDataSource, String paperId, String teachBookId, String boxId, int from, Context context,
                                      IEnvironment env, IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<TotalQuestionIds>() {}.getType();
            }
        };
        GetDoneErrorQuestionRequest request =
                new GetDoneErrorQuestionRequest(objId, paperDataSource, paperId, boxId, from, teachBookId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);

    }

    /**
     * Narrows last-week wrong questions by object, box, teaching book and material under the user
     * passport. The ids come back as TotalQuestionIds.
     */
    public void getLastWeekErrorQuestions(Context context, IEnvironment env, String objId, String boxId,
                                          String teachBookId, String materialId, final IBaseLoadHandler loadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<TotalQuestionIds>() {}.getType();
            }
        };
        GetLastWeekErrorQuestionListByChapterRequest request =
                new GetLastWeekErrorQuestionListByChapterRequest(UserHelper.getUserPassport(context), objId, boxId, teachBookId, materialId);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * 商品点评数
     * @param context
     * @param env
     * @param loadHandler
     * @param status
     * @param ssjToken
     */

    public void getGoodsCommentsCount(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, int status, String ssjToken) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<CommentCount>() {}.getType();
            }
        };
        // status and ssjToken are passed through, and the count is parsed as a CommentCount.
        GetGoodsCommentsCountRequest request = new GetGoodsCommentsCountRequest(status, ssjToken);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }
    
    /**
     * 商品点评列表
     * @param context
     * @param env
     * @param loadHandler
     * @param type
     * @param ssjToken
     * @param from
     * @param rows
     */
    public void getGoodsComments(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, 
            int type, String ssjToken, int from, int rows) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<GoodsComment>>() {}.getType();
            }
        };
        // type, token and the from and rows page window go to the request unchanged. Each element
        // is parsed as a GoodsComment.
        GetGoodsCommentRequest request = new GetGoodsCommentRequest(type, ssjToken, from, rows);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * Posts a comment for a goods entry and order. With a result type of Object, Gson maps the
     * reply onto plain maps, lists, numbers or strings.
     */
    public void submitGoodsComment(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, 
            long goodsid, long orderId, int assesssemble, String content, String ssjToken) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<Object>() {}.getType();
            }
        };
        SubmitGoodsCommentRequest request = new SubmitGoodsCommentRequest(goodsid, orderId, assesssemble, content, ssjToken);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

    /**
     * 修改已读，未读
     * @param context
     * @param env
     * @param loadHandler
     * @param action
     * @param id
     * @param ssjToken
     */
    public void changeCommentReadState(Context context, IEnvironment env, final IBaseLoadHandler loadHandler, 
            String action, int id, String ssjToken) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, loadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<Object>() {}.getType();
            }
        };
        // The read-state change is set by action and id. The reply is parsed as a generic Object,
        // as in submitGoodsComment.
        ChangeCommentReadStateRequest request = new ChangeCommentReadStateRequest(action, id, ssjToken);
        HttpUtils.enqueue(request.buildRequest(env.getEnvironmentTag()), callback);
    }

}
