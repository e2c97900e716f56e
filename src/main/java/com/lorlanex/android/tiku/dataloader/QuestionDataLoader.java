/*
 * Sends question-related HTTP calls and passes the results to an IBaseLoadHandler through one
 * shared loader instance. The calls load questions, homework sets, knowledge points, statistics,
 * rankings, records and comments, and post answers, comments and error reports. Each method builds
 * a request object from its arguments, builds the call with the environment's tag, and queues it
 * through HttpUtils with an anonymous BaseJsonUICallback. Most callbacks only give the Gson
 * payload type. Others override getSuccessCode, isRawResponse, isCheckStatus or handleResponse,
 * read the JSON status and data themselves, and choose between onDataBack and onDataFail with a
 * DataFailType.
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
import com.lorlanex.android.tiku.model.BrushRankList;
import com.lorlanex.android.tiku.model.BrushRecordList;
import com.lorlanex.android.tiku.model.QrKnowledge;
import com.lorlanex.android.tiku.model.QrKnowledgeVideo;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.tiku.model.QuestionStatistic;
import com.lorlanex.android.tiku.model.Status;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.SubmitBrushQuestion;
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.callback.BaseJsonUICallback;
import com.lorlanex.android.tiku.net.request.GetBrushQuestionRecordListRequest;
import com.lorlanex.android.tiku.net.request.GetBrushRankListReqeuest;
import com.lorlanex.android.tiku.net.request.GetCommitQBugRequest;
import com.lorlanex.android.tiku.net.request.GetErrorQuestionRequest;
import com.lorlanex.android.tiku.net.request.GetGeneratorHomeWorkRequest;
import com.lorlanex.android.tiku.net.request.GetIntelligenceHomeWorkRequest;
import com.lorlanex.android.tiku.net.request.GetQrKnowledgeByKIdRequest;
import com.lorlanex.android.tiku.net.request.GetQrKnowledgeVideoByKidRequest;
import com.lorlanex.android.tiku.net.request.GetQuestionByIdRequest;
import com.lorlanex.android.tiku.net.request.GetQuestionByIdsRequest;
import com.lorlanex.android.tiku.net.request.GetQuestionCommentByQuestionIdRequest;
import com.lorlanex.android.tiku.net.request.GetQuestionLikeRequest;
import com.lorlanex.android.tiku.net.request.GetRandomBrushRequest;
import com.lorlanex.android.tiku.net.request.GetReciteQuestionRequest;
import com.lorlanex.android.tiku.net.request.GetStatisticByQIdsRequest;
import com.lorlanex.android.tiku.net.request.PostHomeworkRequest;
import com.lorlanex.android.tiku.net.request.PostPaperRequest;
import com.lorlanex.android.tiku.net.request.PostQuestionCommentRequest;
import com.lorlanex.android.tiku.net.request.PostReciteQuestionRequest;
import com.lorlanex.android.tiku.net.request.PostSubmitBrushQuestionRequest;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 题目相关请求
 */
public class QuestionDataLoader extends BaseDataLoader {

    /**
     * Volatile, so a thread that reads a non-null value in getInstance's unlocked check sees a
     * fully constructed loader.
     */
    private volatile static QuestionDataLoader instance;

    /**
     * Private, so getInstance is the only way to get the loader.
     */
    private QuestionDataLoader() {
    }

    /**
     * Double-checked locking: the outer test avoids the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static QuestionDataLoader getInstance() {
        if (instance == null) {
            synchronized (QuestionDataLoader.class) {
                if (instance == null) {
                    instance = new QuestionDataLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the videos for the knowledge ids in kids as a List<QrKnowledgeVideo>.
     */
    public void loadQrKnowledgeVideos(Context context, IEnvironment environment, IBaseLoadHandler handler, String kids) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, handler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<QrKnowledgeVideo>>() {
                }.getType();
            }

            // This callback builds its own Gson with LOWER_CASE_WITH_UNDERSCORES, so a Java field
            // named fooBar is matched to the JSON key foo_bar.
            @Override
            protected Gson provideGson() {
                return new GsonBuilder().setFieldNamingPolicy(
                        FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            }
        };
        HttpUtils.enqueue(new GetQrKnowledgeVideoByKidRequest(kids).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * Sends a like for questionId; the handler gets null either way, so callers learn only whether
     * the call got through.
     */
    public void loadQuestionLike(Context context, IEnvironment environment, IBaseLoadHandler iBaseLoadHandler, long questionId) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return null;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected int getSuccessCode() {
                return 0;
            }

            @Override
            protected void handleResponse(Object result) {
                // A null result is the only failure case; any non-null result, whatever it holds,
                // is reported as success.
                if (result == null) {
                    iBaseLoadHandler.onDataFail(DataFailType.DATA_EMPTY);
                    return;
                }
                iBaseLoadHandler.onDataBack(null);
            }
        };
        HttpUtils.enqueue(new GetQuestionLikeRequest(questionId).buildRequest(environment.getEnvironmentTag()), callback);
    }



    /**
     * Asks for a generated homework set from the user, sign, subject and the case_id, comb_id,
     * descid and actid values, decoded as Homework; the callback is passed inline rather than
     * through a local.
     */
    public void loadGeneratorHomework(Context context, IEnvironment environment, long userId, long sign, int subject,
                                      int case_id, int comb_id, int descid, int actid, IBaseLoadHandler handler) {
        HttpUtils.enqueue(new GetGeneratorHomeWorkRequest(userId, sign, subject, case_id, comb_id, descid, actid).buildRequest(environment.getEnvironmentTag()), new BaseJsonUICallback(context, handler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<Homework>() {
                }.getType();
            }
        });
    }

    /**
     * 获取智能推题作业
     *
     * @param context       context
     * @param environment   environment
     * @param userId        userId
     * @param sign          sign
     * @param subject       subject
     * @param iBaseLoadHandler  iBaseLoadHandler
     */
    public void loadIntelligenceHomework(Context context, IEnvironment environment, long userId,
                                          long sign, int subject, IBaseLoadHandler iBaseLoadHandler) {
        // Decodes the same Homework type as loadGeneratorHomework, but only the user, sign and
        // subject are sent.
        HttpUtils.enqueue(new GetIntelligenceHomeWorkRequest(userId, sign, subject).buildRequest(environment.getEnvironmentTag()), new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<Homework>() {
                }.getType();
            }
        });
    }

    /**
     * phone, sign, subject, num, catId and localType go to the request in that order, and the
     * result is decoded as Homework like the other question-set loaders.
     */
    public void loadErrorQuestions(Context context, IEnvironment environment, long phone, long sign, int subject,
                                   int num, long catId, long localType, IBaseLoadHandler iBaseLoadHandler) {
        HttpUtils.enqueue(new GetErrorQuestionRequest(phone, sign, subject, num, catId, localType).buildRequest(environment.getEnvironmentTag()), new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<Homework>() {
                }.getType();
            }
        });
    }

    /**
     * Loads recitation questions, decoded as Homework; type and isCollect are passed to the
     * request unchanged.
     */
    public void loadReciteQuestions(Context context, IEnvironment environment, long userId, long sign, int subject,
                                    int num, int type, int isCollect, IBaseLoadHandler iBaseLoadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<Homework>() {
                }.getType();
            }
        };
        HttpUtils.enqueue(new GetReciteQuestionRequest(userId, sign, subject, num, type, isCollect).buildRequest(environment.getEnvironmentTag()), callback);
    }


    /**
     * Posts recitation answers; it takes no IEnvironment, so the request is built with
     * TikuApp.getSimpleName() as the tag, and getDataType gives the callback no payload type.
     */
    public void postReciteQuestions(Context context, long userid, long sign, int subject,
                                    int type, List<Long> answerList, IBaseLoadHandler iBaseLoadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return null;
            }
        };
        HttpUtils.enqueue(new PostReciteQuestionRequest(userid, sign, subject, type, answerList).buildRequest(TikuApp.getSimpleName()), callback);
    }

    /**
     * 根据id列表重新获取试题详情
     *
     * @param context context
     * @param environment environment
     * @param iBaseLoadHandler iBaseLoadHandler
     * @param idList            idList
     */
    public void loadQuestionsByIdsWithFirst(Context context, IEnvironment environment,
                                 IBaseLoadHandler iBaseLoadHandler, long firstId, long... idList) {
        // The varargs signature allows a call with no extra ids; firstId is passed separately
        // either way, and the reply is decoded as List<Question>.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<Question>>() {
                }.getType();
            }
        };
        HttpUtils.enqueue(new GetQuestionByIdsRequest(firstId,idList).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * Loads one question by firstId, but the payload is still decoded as a List<Question>, so
     * callers read the first element.
     */
    public void loadQuestionById(Context context,IEnvironment environment,
                                            IBaseLoadHandler iBaseLoadHandler, long firstId) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<Question>>() {
                }.getType();
            }
        };
        HttpUtils.enqueue(new GetQuestionByIdRequest(firstId).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * Requests statistics for the ids in idList and decodes them as a Map from Long to
     * QuestionStatistic.
     */
    public void loadQuestionsByIds(Context context, IEnvironment environment,
                                                IBaseLoadHandler iBaseLoadHandler, long[] idList) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<Map<Long,QuestionStatistic>>() {
                }.getType();
            }
        };
        HttpUtils.enqueue(new GetStatisticByQIdsRequest(idList).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * 提交作业
     *
     * @param context       context
     * @param environment       environment
     * @param userId                userId
     * @param sign                  sign
     * @param startTime             startTime
     * @param endTime               endTime
     * @param homeWorkId            homeWorkId
     * @param jsonAnswerList        jsonAnswerList
     * @param iBaseLoadHandler  iBaseLoadHandler
     */
    public void postHomework(Context context, IEnvironment environment, long userId, long sign, long startTime,
                             long endTime, long homeWorkId, String jsonAnswerList, IBaseLoadHandler iBaseLoadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<SubmitHomework>() {
                }.getType();
            }

            // Unlike postPaper, this callback keeps isRawResponse false, decodes a SubmitHomework,
            // and expects success code 1.
            @Override
            protected boolean isRawResponse() {
                return false;
            }

            @Override
            protected int getSuccessCode() {
                return 1;
            }
        };
        HttpUtils.enqueue(new PostHomeworkRequest(userId, sign, startTime, endTime, homeWorkId, jsonAnswerList).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * Posts answers for a paper; handleResponse ignores the content of the result and reports
     * onDataBack(null) whenever it is reached.
     */
    public void postPaper(Context context, IEnvironment environment, long userId, long sign, int objtype,
                                          long workId, long cardId, String jsonAnswers, IBaseLoadHandler iBaseLoadHandler) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected int getSuccessCode() {
                return 0;
            }

            @Override
            protected Type getDataType() {
                return null;
            }

            @Override
            protected void handleResponse(Object result) {
                iBaseLoadHandler.onDataBack(null);
            }
        };
        HttpUtils.enqueue(new PostPaperRequest(userId, sign, objtype, workId, cardId, jsonAnswers).buildRequest(environment.getEnvironmentTag()), callback);
    }


    /**
     * 提交试题纠错
     *
     * @param context         context
     * @param source          source
     * @param sourceId        sourceId
     * @param questionId      questionId
     * @param content         content
     * @param jsonQuestionInfo jsonQuestionInfo
     */
    public void commitQuestionBug(Context context, IEnvironment environment,String source, String sourceId, String questionId,
                                      String content, String jsonQuestionInfo, IBaseLoadHandler iBaseLoadHandler) {
        // The status is checked here rather than in the callback: isCheckStatus is false, and
        // handleResponse decodes the status object into Status itself.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return null;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected boolean isCheckStatus() {
                return false;
            }

            @Override
            protected void handleResponse(Object response) {
                // A null result, or one that is not a JSONObject, ends as DATA_EMPTY before any
                // parsing.
                if (response == null || !(response instanceof JSONObject)) {
                    iBaseLoadHandler.onDataFail(DataFailType.DATA_EMPTY);
                    return;
                }
                JSONObject jsonObject = (JSONObject) response;
                // optJSONObject returns null when the status key is absent, and that is reported
                // as an unknown failure below.
                JSONObject objectStatus = jsonObject.optJSONObject(getStatusKey());
                // A fresh default Gson is used for Status rather than anything the callback
                // provides.
                Gson gson = new Gson();
                Status status = objectStatus == null ? null : gson.fromJson(objectStatus.toString(), Status.class);
                if (status == null) {
                    iBaseLoadHandler.onDataFail(DataFailType.DATA_UNKNOWN);
                    return;
                }
                // On success the handler gets the status message string, not a data payload; on
                // any other code that message goes with DATA_UNKNOWN.
                if (status.code == getSuccessCode()) {
                    iBaseLoadHandler.onDataBack(status.msg);
                } else {
                    DataFailType type = DataFailType.DATA_UNKNOWN;
                    type.setMsg(status.msg);
                    iBaseLoadHandler.onDataFail(type);
                }
            }
        };
        HttpUtils.enqueue(new GetCommitQBugRequest(source, sourceId, questionId, content, jsonQuestionInfo).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * Loads one knowledge point with the same status handling as commitQuestionBug, then decodes
     * the data object into a QrKnowledge.
     */
    public void loadQrKnowledgeById(Context context, IEnvironment environment, IBaseLoadHandler iBaseLoadHandler, String knowledgeIds) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected boolean isCheckStatus() {
                return false;
            }

            @Override
            protected Type getDataType() {
                return null;
            }

            @Override
            protected void handleResponse(Object result) {
                // Cases are checked in order: no JSONObject gives DATA_EMPTY, no status gives
                // DATA_UNKNOWN, a non-success code gives DATA_UNKNOWN with the message, and
                // success without a data object gives DATA_EMPTY.
                if (result == null || !(result instanceof JSONObject)) {
                    iBaseLoadHandler.onDataFail(DataFailType.DATA_EMPTY);
                    return;
                }
                JSONObject jsonObject = (JSONObject)result;
                JSONObject objectStatus = jsonObject.optJSONObject(getStatusKey());
                Gson gson = new Gson();
                Status status = objectStatus == null ? null : gson.fromJson(objectStatus.toString(), Status.class);
                if (status == null) {
                    iBaseLoadHandler.onDataFail(DataFailType.DATA_UNKNOWN);
                    return;
                }
                if (status.code == getSuccessCode()) {
                    // When the data key is missing or not an object this is null, and that is
                    // reported as DATA_EMPTY.
                    JSONObject object = jsonObject.optJSONObject(getDataKey());
                    if (object == null) {
                        iBaseLoadHandler.onDataFail(DataFailType.DATA_EMPTY);
                        return;
                    }
                    // The same plain Gson used for the status decodes the knowledge point.
                    QrKnowledge qrKnowledge = gson.fromJson(object.toString(), QrKnowledge.class);
                    iBaseLoadHandler.onDataBack(qrKnowledge);
                } else {
                    DataFailType type = DataFailType.DATA_UNKNOWN;
                    type.setMsg(status.msg);
                    iBaseLoadHandler.onDataFail(type);
                }
            }
        };
        HttpUtils.enqueue(new GetQrKnowledgeByKIdRequest(knowledgeIds).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * 获取随机刷题题目
     *
     * @param context        context
     * @param environment        environment
     * @param passport           passport
     * @param subject            subject
     * @param questionBoxId      questionBoxId
     * @param batchNo            batchNo
     * @param fields             fields
     * @param iBaseLoadHandler   iBaseLoadHandler
     */
    public void loadRandomBrushQuestions(Context context, IEnvironment environment,IBaseLoadHandler iBaseLoadHandler, String passport,
                                          int subject,long questionBoxId, int batchNo,String fields) {
        // The result is decoded as Homework, like the other question-set loaders.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<Homework>() {
                }.getType();
            }
        };
        // The request takes fields before batchNo, the reverse of this method's parameter order.
        HttpUtils.enqueue(new GetRandomBrushRequest(passport, subject, questionBoxId, fields, batchNo).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * 提交刷题答案
     *
     * @param context             context
     * @param environment             environment
     * @param iBaseLoadHandler        iBaseLoadHandler
     * @param screenId                screenId
     * @param questionBoxId           questionBoxId
     * @param startIndex              startIndex
     * @param useTime                 useTime
     * @param postAllQuestionAnswerList  postAllQuestionAnswerList
     */
    public void postSubmitBrushQuestion(Context context, IEnvironment environment, IBaseLoadHandler iBaseLoadHandler,
                                         long screenId, long questionBoxId, long startIndex,
                                         long useTime, String postAllQuestionAnswerList) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                // The answer result is decoded as a SubmitBrushQuestion.
                return new TypeToken<SubmitBrushQuestion>() {
                }.getType();
            }
        };
        // The passport is read from UserHelper for this context at call time rather than passed
        // in; the rank, record and comment loaders below do the same.
        HttpUtils.enqueue(new PostSubmitBrushQuestionRequest(screenId, questionBoxId,
                startIndex, useTime, postAllQuestionAnswerList,
                UserHelper.getUserPassport(context)).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * 获取刷题排行榜
     *
     * @param context            context
     * @param environment             environment
     * @param iBaseLoadHandler       iBaseLoadHandler
     * @param screenId               screenId
     * @param batchNo                batchNo
     */
    public void loadBrushRankList(Context context, IEnvironment environment, IBaseLoadHandler iBaseLoadHandler,
                                   long screenId, int batchNo) {
        // Decodes a BrushRankList for screenId and batchNo.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<BrushRankList>() {
                }.getType();
            }
        };
        HttpUtils.enqueue(new GetBrushRankListReqeuest(screenId, batchNo,
                UserHelper.getUserPassport(context)).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * 获取刷题记录列表
     *
     * @param context            context
     * @param environment             environment
     * @param iBaseLoadHandler       iBaseLoadHandler
     * @param screenId               screenId
     * @param from                   from
     * @param count                  count
     */
    public void loadBrushRecordList(Context context, IEnvironment environment, IBaseLoadHandler iBaseLoadHandler,
                                     long screenId, int from, int count) {
        // screenId, from and count go to the request with the current passport, and the payload is
        // decoded as a BrushRecordList.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<BrushRecordList>() {
                }.getType();
            }
        };
        HttpUtils.enqueue(new GetBrushQuestionRecordListRequest(screenId, from, count,
                UserHelper.getUserPassport(context)).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * 获取试题笔记列表
     *
     * @param context
     * @param environment
     * @param iBaseLoadHandler
     * @param mObjId
     * @param mObjType 对象类别
     * @param count
     * @param lastTime
     * @param preOrAfter
     */
    public void loadQuestionComments(Context context, IEnvironment environment, IBaseLoadHandler iBaseLoadHandler,
                                              long mObjId, int mObjType, int count,
                                              int lastTime, int preOrAfter) {
        // mObjId, mObjType, count, lastTime and preOrAfter go to the request in that order,
        // followed by the passport, and the reply is decoded as a List<QuestionComment>.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected Type getDataType() {
                return new TypeToken<List<QuestionComment>>() {
                }.getType();
            }
        };
        HttpUtils.enqueue(new GetQuestionCommentByQuestionIdRequest(mObjId, mObjType, count,
                lastTime, preOrAfter, UserHelper.getUserPassport(context)).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * Posts a comment on questionId and reports only success or failure, never a payload.
     */
    public void postQuestionComment(Context context, IEnvironment environment, IBaseLoadHandler iBaseLoadHandler,
                                                     long questionId, String content) {
        BaseJsonUICallback callback = new BaseJsonUICallback(context, iBaseLoadHandler) {
            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected int getSuccessCode() {
                return 0;
            }

            @Override
            protected Type getDataType() {
                return null;
            }

            @Override
            protected void handleResponse(Object result) {
                // A null result is reported as DATA_EMPTY before the boolean cast below.
                if (result == null) {
                    iBaseLoadHandler.onDataFail(DataFailType.DATA_EMPTY);
                    return;
                }
                // The result is cast to boolean: true becomes onDataBack(null) and false becomes
                // DATA_FAIL.
                boolean status = (boolean) result;
                if (status) {
                    iBaseLoadHandler.onDataBack(null);
                } else {
                    iBaseLoadHandler.onDataFail(DataFailType.DATA_FAIL);
                }
            }
        };
        HttpUtils.enqueue(new PostQuestionCommentRequest(questionId, content).buildRequest(environment.getEnvironmentTag()), callback);
    }
}
