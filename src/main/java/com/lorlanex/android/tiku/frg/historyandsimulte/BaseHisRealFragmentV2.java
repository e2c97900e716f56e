/*
 * Shared paged list of exam papers for one question box, with subclasses supplying only the paper
 * type and labels. The presenter fetches pages for the box ID and type, fillData appends and sorts
 * them, and refreshExerciseRecords attaches each paper's stored exercise record from local
 * storage. Tapping an item either shows a lock toast or opens the paper on a brief or exam screen,
 * depending on its type and whether it has a record. A broadcast receiver registered in
 * initListeners and unregistered in onDestroyView re-attaches records when the paper list update
 * action arrives. A PAY_SUCCESS_PERMISSION_UPDATE_DONE message reloads the list.
 */
package com.lorlanex.android.tiku.frg.historyandsimulte;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.activity.PaperActivity;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.adapter.HistoryRealAdapter;
import com.lorlanex.android.tiku.base.BasePageDataFragment;
import com.lorlanex.android.tiku.common.message.PayMessage;
import com.lorlanex.android.tiku.data.histroyreal.PaperListRes;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.storage.ChapterOrPaperExerciseRecordStorage;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.chapterexercise.RecordUtil;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.DialogUtil;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseHisRealFragmentV2 extends BasePageDataFragment<PaperInfo, PaperInfo> {

    /**
     * Set either by setBoxId from the category tab fragments or from the "extra_box_id" argument
     * in initViews; the adapter, presenter and record lookups read it when they run, so it must be
     * set before them.
     */
    protected long boxId;

    @Override
    protected AbstractBaseRecycleViewAdapter<PaperInfo> createAdapter() {
        return new HistoryRealAdapter(getActivity(), boxId, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only views tagged with a PaperInfo react; papers with is_lock 1 show a toast
                // instead of opening.
                if (v.getTag() instanceof PaperInfo) {
                    PaperInfo paperInfo = (PaperInfo) v.getTag();
                    if (paperInfo.is_lock == 1) {
                        ToastUtil.showDefaultMessage(getActivity(), "付费题库暂未开启，先去进行练习吧~");
                    } else {
                        openPaper(paperInfo);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Re-reads the stored records and redraws the list in place, without fetching from the
     * network, when the paper list update action arrives.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "com.android.tiku.action.UPDATE_PAPER_LIST")
                    && adapter != null) {
                refreshExerciseRecords();
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected IGetPageDataPresenter createPresenter() {
        // The box ID and paper type are sent as strings, with no filter.
        return new HistoryRealPresenter("" + boxId, String.valueOf(getPaperType()), null);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Paired with the unregister in onDestroyView; both use the activity, so that receiver
        // follows the fragment's view lifecycle.
        getActivity().registerReceiver(updateReceiver, new IntentFilter("com.android.tiku.action.UPDATE_PAPER_LIST"));
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (getArguments() != null) {
            // Only overwrites boxId when arguments exist; without a stored value the default is 0.
            boxId = getArguments().getLong("extra_box_id", 0);
        }
        // Records the paper page visit for this box and type through RecordUtil.
        RecordUtil.savePaperRecord(getContext(), boxId, getPaperType());
    }

    @Override
    protected void initData() {
        // Computed before super.initData, which is safe as long as the activity is attached.
        final int padding = DisplayUtils.dp2px(getActivity(), 16.0f);
        super.initData();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets 16dp below it and only the first item also gets 16dp above, so
                // with two items the list has 16dp at the top, 16dp between them and 16dp at the
                // bottom.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = padding; // 第一条item项的top也照样可以设置padding值
                }
                outRect.bottom = padding;
            }
        });
    }

    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(updateReceiver);

    }

    private void openPaper(PaperInfo paperInfo) {
        // Papers whose type passes isTypeHisRealOrSimulOrJingJiang open the brief screen, which is
        // told whether a record exists; all other types go straight to the exam screen.
        if (PaperListRes.isTypeHisRealOrSimulOrJingJiang(paperInfo.type)) {
            PaperBriefActivity.start(getActivity(), paperInfo, PaperListRes.isTypePackages(getPaperType()), getCategoryName(), paperInfo.getExerciseRecord() != null);
        } else {
            if (paperInfo.getExerciseRecord() != null) {
                // With a stored record, the exam resumes in that record's exercise mode and is
                // flagged as having a record.
                PaperActivity.startWithRecord(getActivity(), Long.parseLong(paperInfo.getPaperId()), paperInfo.type, paperInfo.getExerciseRecord().getSafeExerciseMode(), PaperListRes.isTypePackages(getPaperType()), true);
            } else {
                // Without a record, the exam starts in mode 2 and is flagged as having none.
                PaperActivity.startWithRecord(getActivity(), Long.parseLong(paperInfo.getPaperId()), paperInfo.type, 2, PaperListRes.isTypePackages(getPaperType()), false);
            }
        }
    }

    @Override
    protected void fillData(List<PaperInfo> paperInfoListRes) {
        // Each new page is appended and the whole list is re-sorted in PaperInfo's natural order,
        // so the order does not depend on page arrival.
        adapter.addData(paperInfoListRes);
        Collections.sort(adapter.getDatas());
        refreshExerciseRecords();
    }

    /**
     * 刷新列表中所有考试的考试模式和考试记录
     */
    private void refreshExerciseRecords() {
        // The adapter may still be null when the broadcast or fillData arrives, so there is
        // nothing to update.
        if (adapter == null) {
            return;
        }
        // Fetches the current user's records for this box and paper type in a single query, then
        // matches them to papers in memory.
        List<ChapterOrPaperExerciseRecord> recordList = ChapterOrPaperExerciseRecordStorage.getInstance().findByBoxIdAndType(UserHelper.getUserId().toString(), "" + boxId, String.valueOf(getPaperType()));
        ArrayList<PaperInfo> paperInfos = adapter.getDatas();
        if (paperInfos != null) {
            for (PaperInfo paperInfo : paperInfos) {
                // Clears each paper first so a record removed from storage is no longer shown;
                // each paper then takes the first record whose ID equals its numeric paper ID.
                paperInfo.setExerciseRecord(null);
                for (ChapterOrPaperExerciseRecord exerciseRecord : recordList) {
                    // getPaperId must be a numeric string, since Long.parseLong throws on anything
                    // else.
                    if (Long.parseLong(paperInfo.getPaperId()) == exerciseRecord.getSafeChapterIdOrPaperId()) {
                        paperInfo.setExerciseRecord(exerciseRecord);
                        break;
                    }
                }
            }
        }
    }

    private void showActivateDialog() {
        GlobalUtils.onEventProxy(getContext(), "Other_BUY_Active");
        EduPrefStore.getInstance().getCurrentSecondCategory(getContext());
        DialogUtil.showAlertDialog(getActivity(), "提示", "该题库未激活,确定激活吗？", "确定", "取消",
                new Runnable() {
                    @Override
                    public void run() {

                        MobclickAgent.onEvent(getContext(), "Activate_4");
                        HiidoUtil.onEvent(getContext(), "Activate_4");
                        GlobalUtils.onEventProxy(getContext(), "POP_BUY_Activate");
                        ActUtils.toPayWebAct(getActivity(), false);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        GlobalUtils.onEventProxy(getContext(), "POP_BUY_Cancel");
                    }
                });
    }

    /**
     * Label passed to the brief screen; subclasses override it with their own list name.
     */
    protected String getCategoryName() {
        return "试卷详情";
    }

    /**
     * @return 返回试卷类型
     */
    protected abstract int getPaperType();

    /**
     * Reloads the list once a successful payment has updated permissions, so the new lock states
     * appear; all other payment messages are ignored.
     */
    public void onEventMainThread(PayMessage payMessage) {
        switch (payMessage.type) {
            case PAY_SUCCESS_PERMISSION_UPDATE_DONE:
                loadData();
                break;
            default:
                break;
        }
    }
}
