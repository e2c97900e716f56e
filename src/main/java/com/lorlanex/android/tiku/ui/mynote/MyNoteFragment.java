/*
 * Shows the signed-in user's notes for one category as a paged list, using the base fragment's
 * paging with a QuestionCommentAdapterV2 and a MyNotePresenter. Taps on an item's like and delete
 * controls go to the presenter, which reports back through the onThumbUp* and onDelete* callbacks.
 * Those callbacks patch the matching item in the adapter's data in place and redraw, instead of
 * reloading the page. Each loaded page is stamped with the current user's nickname and avatar
 * before it is appended.
 */
package com.lorlanex.android.tiku.ui.mynote;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.CollectionActivityV2;
import com.lorlanex.android.tiku.base.BasePageDataFragment;
import com.lorlanex.android.tiku.common.ui.question.QuestionCommentAdapterV2;
import com.lorlanex.android.tiku.common.ui.question.QuestionCommentViewHolder;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.tiku.ui.mynote.presenter.MyNoteContract;
import com.lorlanex.android.tiku.ui.mynote.presenter.MyNotePresenter;
import com.lorlanex.android.tiku.ui.mynote.presenter.ThumbUpPresenterImpl;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyNoteFragment extends BasePageDataFragment<QuestionComment, QuestionComment> implements MyNoteContract.MyNoteMvpView<QuestionComment> {
    /**
     * Read from the fragment arguments in initViews and handed to the presenter in
     * createPresenter; stays 0 when no argument was set.
     */
    private int categoryId = 0;

    /**
     * Stores the category under the same key that initViews reads, so the two must change
     * together.
     */
    public static MyNoteFragment newInstance(int categoryId) {
        MyNoteFragment fragment = new MyNoteFragment();
        Bundle args = new Bundle();
        args.putInt("extra_category_id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AbstractBaseRecycleViewAdapter<QuestionComment> createAdapter() {
        final AbstractBaseRecycleViewAdapter<QuestionComment> adapter = new QuestionCommentAdapterV2(getActivity());
        ((QuestionCommentAdapterV2) adapter).setItemEventListener(new QuestionCommentViewHolder.ItemEventListener() {
            @Override
            public void OnCommentLike(QuestionComment commentModel) {
                // Sends the inverse of the current like state, so a liked note is unliked and vice
                // versa; the count changes only later, in onThumbUpSuccess.
                if (commentModel != null) {
                    ((MyNotePresenter) presenter).likeComment(UserHelper.getAuthorization(), commentModel.id, !commentModel.isLike());
                }
            }

            @Override
            public void OnCommentDelete(QuestionComment commentModel) {
                if (commentModel != null) {
                    ((MyNotePresenter) presenter).deleteComment(UserHelper.getAuthorization(), commentModel.id);
                }
            }

            @Override
            public void OnQuestionClick(QuestionComment commentModel) {
                // Opens only the first entry of topic_list; the isHasQuestion check runs first to
                // guard that access.
                if (commentModel != null && commentModel.isHasQuestion()) {
                    CollectionActivityV2.start(getActivity(), new long[]{commentModel.obj_info.topic_list.get(0).q_id}, 4);
                }
            }
        });

        return adapter;
    }

    @Override
    protected IGetPageDataPresenter createPresenter() {
        // categoryId is copied into the presenter here, so the presenter sees whatever value the
        // field holds when the base class calls this method.
        return new MyNotePresenter<>(categoryId, new ThumbUpPresenterImpl(ApiFactory.getInstance().getJApi()));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initViews() {
        categoryId = getArguments().getInt("extra_category_id", 0);
    }

    @Override
    public void onThumbUpFailed(boolean like, long commentID, @NotNull Throwable throwable) {
        // Errors of type HqException show their own message; any other failure shows a generic
        // text chosen by direction, like versus unlike.
        if (throwable instanceof HqException) {
            ToastUtil.showDefaultMessage(getContext(), ((HqException) throwable).getMessage());
        } else {
            if (like) {
                ToastUtil.showDefaultMessage(getContext(), "点赞失败");
            } else {
                ToastUtil.showDefaultMessage(getContext(), "取消点赞失败");
            }
        }
    }

    @Override
    public void onThumbUpSuccess(boolean like, long commentID) {
        // Only the first item with a matching id is updated; if none matches, nothing changes but
        // the list is still redrawn. Example: a note with 3 likes becomes 4 when like is true, or
        // 2 when false.
        for (QuestionComment data : adapter.getDatas()) {
            if (data.id == commentID) {
                if (like) {
                    data.thumb_up_num++;
                } else {
                    data.thumb_up_num--;
                }
                data.setLike(like);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final int topOffset = DisplayUtils.dip2px(getContext(), 16.0F);
        // Every item, the first included, gets a 16 dp gap above it; the other sides are left
        // untouched.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int position, @NonNull RecyclerView parent) {
                outRect.top = topOffset;
            }
        });
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void fillData(List<QuestionComment> data) {
        // The user is looked up once per page; when it is null, the items keep whatever name and
        // face came with the data.
        User user = UserHelper.getUser(getActivity());
        for (QuestionComment comment : data) {
            if (user != null) {
                comment.name = user.getNickName();
                comment.faceUrl = user.getFace();
            }

            // Every item gets the same from-type, whether or not a user was found.
            comment.setFromType(100);
        }
        adapter.addData(data);
    }

    @Override
    protected String getEmptyTip() {
        return "暂无笔记";
    }

    @Override
    protected int getEmptyIcon() {
        return R.mipmap.platform_ic_empty_content;
    }


    @Override
    public void onDeleteFailed(long commentID, @NotNull Throwable throwable) {
        if (throwable instanceof HqException) {
            ToastUtil.showDefaultMessage(getContext(), ((HqException) throwable).getMessage());
        } else {
            ToastUtil.showDefaultMessage(getContext(), "删除失败");
        }
    }

    @Override
    public void onDeleteSuccess(long commentID) {
        ToastUtil.showDefaultMessage(getContext(), "删除成功");

        // The loop breaks right after removing, so the list is never walked after it shrinks, and
        // only the first matching note is removed.
        for (int i = 0; i < this.adapter.getDatas().size(); i++) {
            QuestionComment data = this.adapter.getDatas().get(i);
            if (data.id == commentID) {
                this.adapter.removeData(data);
                break;
            }
        }

        this.adapter.notifyDataSetChanged();
    }
}
