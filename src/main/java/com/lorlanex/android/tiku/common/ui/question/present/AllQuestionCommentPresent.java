package com.lorlanex.android.tiku.common.ui.question.present;

import android.content.Context;

import com.lorlanex.android.tiku.dataloader.QuestionDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;

import java.util.List;

/**
 * 分页加载一道题的所有笔记（评论），从最后一条的 id 往后取下一页
 */
public class AllQuestionCommentPresent {

    /** 评论的对象：题目 */
    private static final int OBJ_TYPE_QUESTION = 1;
    private static final int PAGE_SIZE = 10;

    private final Context mContext;
    private CommentEventListener mListener;
    /**
     * Paging cursor: the id of the last comment received. A value of 0 asks for the first page.
     */
    private int mLastCommentId;
    private boolean mLoading;

    public AllQuestionCommentPresent(Context context) {
        mContext = context;
    }

    public void setOnRefreshViewEvent(CommentEventListener listener) {
        mListener = listener;
    }

    public void getRefreshData(IEnvironment environment, long questionId) {
        // The cursor is reset before loading, so the request starts from the beginning.
        mLastCommentId = 0;
        load(environment, questionId, true);
    }

    public void getNextPageData(IEnvironment environment, long questionId) {
        load(environment, questionId, false);
    }

    private void load(IEnvironment environment, long questionId, final boolean refresh) {
        // A next-page request is dropped while a load is running. A refresh always goes ahead.
        if (mLoading && !refresh) {
            return;
        }
        mLoading = true;
        // After the handler come the question id, the object type, the cursor, the page size and
        // 0.
        QuestionDataLoader.getInstance().loadQuestionComments(mContext, environment,
                new IBaseLoadHandler<List<QuestionComment>>() {
                    @Override
                    public void onDataBack(List<QuestionComment> data) {
                        // Cleared before the listener check, so paging can go on even without a
                        // listener.
                        mLoading = false;
                        if (mListener == null) {
                            return;
                        }
                        if (data == null || data.isEmpty()) {
                            if (refresh) {
                                mListener.onNoData();
                            } else {
                                mListener.onNoMoreData();
                            }
                            return;
                        }
                        // The next page is requested after the last id of this page.
                        mLastCommentId = data.get(data.size() - 1).id;
                        if (refresh) {
                            mListener.onRefreshListData(data);
                        } else {
                            mListener.onGetListDataBack(data);
                        }
                        // A short page means the end. For example, 7 items deliver the data and
                        // then call onNoMoreData.
                        if (data.size() < PAGE_SIZE) {
                            mListener.onNoMoreData();
                        }
                    }

                    @Override
                    public void onDataFail(DataFailType failType) {
                        mLoading = false;
                        if (mListener == null) {
                            return;
                        }
                        // DATA_EMPTY is handled like an empty list. Any other failure goes to
                        // onError.
                        if (failType == DataFailType.DATA_EMPTY) {
                            if (refresh) {
                                mListener.onNoData();
                            } else {
                                mListener.onNoMoreData();
                            }
                        } else {
                            mListener.onError();
                        }
                    }
                }, questionId, OBJ_TYPE_QUESTION, mLastCommentId, PAGE_SIZE, 0);
    }
}
