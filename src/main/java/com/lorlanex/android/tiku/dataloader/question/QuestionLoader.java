/*
 * Loads questions by id in batches, sends each batch through QuestionDataLoader and passes the
 * returned list to the caller's handler. The ids are kept as pending QId entries tagged with their
 * original position. A request removes its entries from that list, and a failure or empty result
 * puts them back in position order. So loadQuestion does nothing for an id already requested, and
 * with more than ten pending ids it requests only a page around the id asked for.
 */
package com.lorlanex.android.tiku.dataloader.question;

import android.content.Context;
import android.util.Log;

import com.lorlanex.android.tiku.dataloader.QuestionDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionLoader {

    private String subjectId;
    private Context context;
    private IEnvironment environment;
    private IBaseLoadHandler handler;
    /**
     * At or below this many pending ids, one request takes all of them whatever pageSize is.
     */
    private final int maxBatchSize = 10;
    /**
     * Holds pending ids only; entries leave when requested and come back on failure.
     */
    private List<QId> qIds = new ArrayList<>();

    private int pageSize=10;
    private static QuestionLoader instance;

    public QuestionLoader(Context context, IEnvironment environment, List<Long> questionIds, IBaseLoadHandler handler) {
        this.context = context;
        this.environment = environment;
        this.handler = handler;
        // Long.parseLong later requires this stored value to be a numeric string.
        this.subjectId = EduPrefStore.getInstance().getCurrentQuestionCategoryId(context);
        addIds(questionIds);
    }

    public QuestionLoader(Context context, IEnvironment environment, List<Long> questionIds, int pageSize,IBaseLoadHandler handler) {
        this(context, environment, questionIds,handler);
        this.pageSize=pageSize;
    }
    public QuestionLoader(Context context, IEnvironment environment, List<Long> questionIds, int pageSize,IBaseLoadHandler handler,String subjectId) {
        this.context = context;
        this.environment = environment;
        this.handler = handler;
        this.subjectId =subjectId;
        this.pageSize=pageSize;
        addIds(questionIds);
    }

    /**
     * Matches by id alone, since QId.equals ignores index.
     */
    private boolean isNotLoaded(QId qId) {
        return !qIds.contains(qId);
    }

    /**
     * Returns the internal list itself, so callers see entries being removed and restored.
     */
    public List<QId> getQIds() {
        return qIds;
    }

    private void addIds(List<Long> allIds) {
        if (allIds != null && allIds.size() > 0) {
            for (int i = 0; i < allIds.size(); i++) {
                // The index is the position in the given list and drives sorting; a null or empty
                // list adds nothing.
                QId qId = new QId(allIds.get(i), i);
                qIds.add(qId);
            }
        }
    }

    private long[] toIdArray(List<QId> qIds) {
        long[] ids = new long[qIds.size()];
        for (int i = 0; i < qIds.size(); i++) {
            ids[i] = qIds.get(i).id;
        }
        return ids;
    }

    public void loadQuestion(long id) {
        // The index given here plays no part, because the lookup through equals compares ids only.
        QId qId = new QId(id, 0);
        if (isNotLoaded(qId)) {
            return;
        }
        buildRequest(qId);
    }

    private void buildRequest(QId qId) {
        RequestModel model = new RequestModel();
        /** 当列表中的题数量大于10时，只取当前题附近的一页进行请求*/
        if (qIds.size() <= maxBatchSize) {
            model.qIds.addAll(qIds);
            qIds.clear();
        } else {
            // Centres a pageSize window on the requested id. With 30 pending and pageSize 10,
            // position 12 gives indices 7 to 16. Position 2 gives start -3, clamped to 0, so 0 to
            // 9. Position 28 gives 23 to 29, which is seven ids.
            int startIndex = qIds.indexOf(qId) - (pageSize / 2);
            if (startIndex < 0) {
                startIndex = 0;
            }
            int lastIndex = startIndex + pageSize;
            if (lastIndex >= qIds.size()) {
                lastIndex = qIds.size();
            }
            model.qIds.addAll(qIds.subList(startIndex, lastIndex));
            // removeAll drops every pending entry whose id matches, including duplicates of the
            // same id outside the window.
            qIds.removeAll(model.qIds);
        }
        requestQuestions(model);
    }

    /**开始发送请求*/
    private void requestQuestions(RequestModel model) {
        Log.e("TAG", "QuestionLoader requestQuestion:" + model.qIds.size());
        // Nothing is sent for an empty batch.
        if (model.qIds.size() == 0)
            return;
        LoadHandler loadHandler = new LoadHandler(model);
        QuestionDataLoader.getInstance().loadQuestionsByIdsWithFirst(context, environment, loadHandler, Long.parseLong(subjectId), toIdArray(model.qIds));
    }

    private class LoadHandler implements IBaseLoadHandler {

        RequestModel model;

        public LoadHandler(RequestModel model) {
            this.model = model;
        }

        @Override
        public void onDataBack(Object data) {
            List list = (List) data;
            // A null or empty list is treated as a DATA_EMPTY failure, which returns the batch to
            // the pending list.
            if (list == null || list.size() == 0) {
                onDataFail(DataFailType.DATA_EMPTY);
                return;
            }
            handler.onDataBack(list);

        }

        @Override
        public void onDataFail(DataFailType failType) {
            qIds.addAll(model.qIds);
            // Sorting by index restores the original order, so later windows are computed on the
            // same layout.
            Collections.sort(qIds);
            handler.onDataFail(failType);
        }
    }

    public class QId implements Comparable<QId> {
        int index;
        long id;

        public QId(long id, int index) {
            this.id = id;
            this.index = index;
        }


        @Override
        public int compareTo(QId o) {
            // Both indices are non-negative list positions, so the subtraction cannot overflow.
            return this.index-o.index;
        }

        @Override
        public boolean equals(Object o) {
            QId si = (QId) o;
            return si.id == this.id;
        }

        public long getId() {
            return id;
        }
    }

    private class RequestModel {
        public List<QId> qIds = new ArrayList<>();
    }


}
