/*
 * Shows a question header view supplied by a subclass above a paged list of notes for one
 * question, and lets the user post a new note and like or unlike existing ones. The constructor
 * inflates the layout, wires the list and the paging presenter, and leaves load-more off.
 * showQuestionComment turns paging on and requests the first page. Page results come back through
 * allQuestionCommentEventListener into the adapter. Posting calls the API directly and reloads the
 * first page on success. Like requests go through a presenter that exists only while the view is
 * attached, and its results update the matching note in place.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.response.BooleanRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefresh.DefaultRefreshFooter;
import com.lorlanex.android.tiku.common.ui.question.present.AllQuestionCommentPresent;
import com.lorlanex.android.tiku.common.ui.question.present.CommentEventListener;
import com.lorlanex.android.tiku.common.ui.question.viewholder.QuestionNoteViewHolder;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.databinding.LayoutQuestionCommentPanelBinding;
import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.ui.mynote.presenter.ThumbUpContract;
import com.lorlanex.android.tiku.ui.mynote.presenter.ThumbUpPresenterImpl;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.InputPopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 笔记面板
 */
public abstract class QuestionCommentPanel extends FrameLayout implements IThemable, QuestionNoteViewHolder.OnNoteItemEventListener, ThumbUpContract.View {

    /**
     * Declares the same like callback that the class receives through the note item listener it
     * implements.
     */
    @Deprecated
    public interface ItemEventListener {
        void OnCommentLike(QuestionComment questionNote);
    }

    /**
     * Asks the presenter to flip the note's current state: a liked note sends false, an unliked
     * one sends true. While the panel is detached the presenter is null, so the tap is ignored.
     */
    @Override
    public void OnCommentLike(QuestionComment questionNote) {
        if (questionNote != null && this.thumbUpPresenter != null) {
            this.thumbUpPresenter.thumbUp(UserHelper.getAuthorization(), questionNote.id, !questionNote.isLike());
        }
    }

    /**
     * Deleting a note and opening its question have no effect in this panel.
     */
    @Override
    public void OnCommentDelete(QuestionComment questionNote) {
        // do nothing
    }

    @Override
    public void OnQuestionClick(QuestionComment questionNote) {
        // do nothing
    }

    private QuestionNoteAdapter mAdapter;
    private LayoutQuestionCommentPanelBinding mBinding;
    private AllQuestionCommentPresent mAllQuestionCommentPresent;
    /**
     * Passed unchanged to every page request, so it is null until setiEnvironment is called.
     */
    private IEnvironment iEnvironment;
    /**
     * Created in onAttachedToWindow and nulled in onDetachedFromWindow; OnCommentLike and isActive
     * both depend on that null state.
     */
    ThumbUpPresenterImpl thumbUpPresenter;

    /**
     * Header row given to the adapter at position 0; subclasses reach it through
     * getQuestionPanelView.
     */
    protected View mQuestionView;

    public QuestionCommentPanel(Context context) {
        super(context);
        init(context);
    }

    public QuestionCommentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuestionCommentPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Pan mode shifts the window instead of resizing it when the soft keyboard opens. It
        // changes the whole activity window, not just this panel, and is skipped when the context
        // is not an Activity.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        mBinding = LayoutQuestionCommentPanelBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Position 0 is the header and gets no offset; NO_POSITION (-1) for a view being
                // removed also fails the check below. With 16dp at a density of 2 (32px) and 5
                // items, rows 1 to 4 get 32px left and right, and row 4 also gets 32px at the
                // bottom.
                int position = parent.getChildAdapterPosition(view);

                parent.getAdapter().getItemViewType(position);

                int offset = DisplayUtils.dip2px(parent.getContext(), 16);

                // 头部之外的条目加左右间距,最后一条再加底部间距
                if (position > 0) {
                    outRect.set(offset, 0, offset, 0);

                    if (position == parent.getAdapter().getItemCount() - 1) {
                        outRect.bottom = offset;
                    }
                }
            }
        });

        // getHeadViewLayoutId is called from the constructor, before subclass fields are
        // initialized, so it must not depend on them. Passing the RecyclerView as parent without
        // attaching gives the header RecyclerView layout params.
        mQuestionView = LayoutInflater.from(context).inflate(getHeadViewLayoutId(), mBinding.recyclerView, false);
        mAdapter = new QuestionNoteAdapter(context, mQuestionView, this);
        mBinding.recyclerView.setAdapter(mAdapter);

        mAllQuestionCommentPresent = new AllQuestionCommentPresent(context);
        // Field initializers run before the constructor body, so the listener is already assigned
        // here.
        mAllQuestionCommentPresent.setOnRefreshViewEvent(allQuestionCommentEventListener);

        mBinding.smartRefreshLayout.getmSmartRefreshLayout().setNestedScrollingEnabled(false);
        // Pull-down refresh stays off. Load-more stays off until loadAllQuestionComment enables
        // it, so no next-page request can fire before the first page.
        mBinding.smartRefreshLayout.setEnableRefresh(false);
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        ((DefaultRefreshFooter) mBinding.smartRefreshLayout.getmSmartRefreshLayout().getRefreshFooter()).setStyle(0);
        mBinding.smartRefreshLayout.getmSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The question id is read again on each scroll-triggered load, so the page follows
                // whatever getQuestionId returns now.
                mAllQuestionCommentPresent.getNextPageData(iEnvironment, getQuestionId());
            }
        });
    }

    protected abstract int getHeadViewLayoutId();

    protected abstract long getQuestionId();

    /**
     * Starting point for subclasses to display notes.
     */
    protected void showQuestionComment() {
        loadAllQuestionComment();
    }

    /**
     * 刷新讲解数据
     */
    public void refreshQuestionComment() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置讲解数据
     *
     * @param questionCommentList
     */
    public void setQuestionComment(List<QuestionComment> questionCommentList) {
        if (mAdapter != null) {
            // setData replaces the whole list and is used for a first page; addData below appends
            // a later page.
            mAdapter.setData(questionCommentList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加讲解数据
     *
     * @param questionList
     */
    public void addQuestionComment(List<QuestionComment> questionList) {
        if (mAdapter != null) {
            mAdapter.addData(questionList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 关闭键盘
     */
    protected void hideInputMethod() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            View currentFocus = activity.getCurrentFocus();
            // Only a focused view supplies a window token; with no focus the keyboard is left as
            // it is.
            if (null != currentFocus) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 显示键盘
     */
    protected void showInputMethod() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            View currentFocus = activity.getCurrentFocus();
            if (null != currentFocus) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT asks for the keyboard as a non-explicit request for the focused
                // view.
                imm.showSoftInput(currentFocus,
                        InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * 刷新讲解数据
     */
    private void loadAllQuestionComment() {
        // Turns note rows on and enables load-more before the first-page request, so the footer
        // can fetch the next page once results arrive.
        mAdapter.setShowNote(true);
        mBinding.smartRefreshLayout.setEnableLoadMore(true);
        mAllQuestionCommentPresent.getRefreshData(iEnvironment, getQuestionId());
    }

    private void reloadAllComment() {
        // Unlike loadAllQuestionComment, this leaves the adapter and load-more flags as they are.
        mAllQuestionCommentPresent.getRefreshData(iEnvironment, getQuestionId());
    }

    private void submitQuestionComment(final long questionId, String content) {
        // Sends the note on an IO thread. In RxJava 1, doOnSubscribe runs on the scheduler of the
        // subscribeOn that follows it, so the progress dialog is shown on the main thread. The
        // dialog is dismissed in both onError and onNext.
        ApiFactory.getInstance().getJApi()
                .addComment(UserHelper.getAuthorization(), 2, questionId, content)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.showProgressDialog(getContext());
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure leaves the list unchanged and shows the
                        // failure toast.
                        ProgressDialogUtil.dismissProgressDialog();
                        YLog.error(this, "笔记发布失败 onError: ", e);
                        ToastUtils.show(getContext(),"笔记发布失败", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(BooleanRes booleanRes) {
                        ProgressDialogUtil.dismissProgressDialog();
                        // On success the first page is requested again, and setData replaces the
                        // list so the new note can appear.
                        if (booleanRes.isSuccessful()) {
                            ToastUtils.show(getContext(),"笔记发布成功", Toast.LENGTH_SHORT);
                            hideInputMethod();
                            reloadAllComment();
                        } else {
                            ToastUtils.show(getContext(),"笔记发布失败", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
        // Rebinds every row after the header with a payload instead of a full rebind; the header
        // at position 0 is left to the subclass.
        mAdapter.notifyItemRangeChanged(1,mAdapter.getItemCount(),"appleTheme");
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    protected View getQuestionPanelView() {
        return mQuestionView;
    }

    public void setiEnvironment(IEnvironment iEnvironment) {
        this.iEnvironment = iEnvironment;
    }

    /**
     * Maps presenter results onto the list: a refresh replaces the data, a later page is appended,
     * and the end and error cases close the load-more footer.
     */
    private final CommentEventListener allQuestionCommentEventListener = new CommentEventListener() {
        @Override
        public void onRefreshListData(List<QuestionComment> commentListData) {
            setQuestionComment(commentListData);
        }

        @Override
        public void onGetListDataBack(List<QuestionComment> list) {
            //刷新完成停止加载数据
            mBinding.smartRefreshLayout.finishLoadMore();
            addQuestionComment(list);
        }

        @Override
        public void onNoData() {
            // An empty result puts the footer in its no-more-data state, so scrolling no longer
            // triggers loads.
            mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        @Override
        public void onNoMoreData() {
            mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        @Override
        public void onError() {
            // Ends the load without the no-more-data state, so scrolling to the bottom again
            // retries the page.
            mBinding.smartRefreshLayout.finishLoadMore();
        }
    };

    @Override
    public void onAddClicked(@NotNull View view) {
        InputPopupWindow inputPopupWindow = new InputPopupWindow(getContext(), null, value -> {
            // The question id is read when the text is submitted, not when the popup opens.
            submitQuestionComment(getQuestionId(), value.toString());

        }, "请输入笔记内容");
        inputPopupWindow.setShowTextCountLimit(true);
        inputPopupWindow.show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a second attach from creating another presenter. Detach releases
        // the presenter and nulls it, so each attachment gets a fresh one.
        if (thumbUpPresenter == null) {
            thumbUpPresenter = new ThumbUpPresenterImpl(ApiFactory.getInstance().getJApi());
            thumbUpPresenter.onAttach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (thumbUpPresenter != null) {
            thumbUpPresenter.onDetach();
            thumbUpPresenter = null;
        }
    }

    /**
     * Like requests show no loading UI in this panel.
     */
    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onThumbUpSuccess(boolean isThumbUp, long noteId) {
        // Updates only the first note whose id matches. A note with 3 likes becomes 4 when
        // isThumbUp is true, or 2 when it is false. If no note matches, for example after a
        // reload, nothing changes but the list is still redrawn.
        for (QuestionComment note : mAdapter.getDatas()) {
            if (note.id == noteId) {
                if (isThumbUp) {
                    note.thumb_up_num++;
                } else {
                    note.thumb_up_num--;
                }
                note.setLike(isThumbUp);
                break;
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThumbUpFailed(boolean isRequestThumbUp, long noteId, @NotNull Throwable error) {
        // A server-side HqException shows its own message; any other error shows a message chosen
        // by the direction that was requested.
        if (error instanceof HqException) {
            ToastUtil.showMessage(getContext(), ((HqException) error).getMessage());
        } else {
            if (isRequestThumbUp) {
                ToastUtil.showMessage(getContext(), "点赞失败");
            } else {
                ToastUtil.showMessage(getContext(), "取消点赞失败");
            }
        }
    }

    @Override
    public boolean isActive() {
        // True only between attach and detach, since the presenter exists only then.
        return thumbUpPresenter != null;
    }
}
