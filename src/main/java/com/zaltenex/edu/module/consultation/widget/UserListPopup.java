/*
 * Shows a full-width popup holding a RecyclerView of users drawn by UserListAdapter, and moves a
 * single highlight as rows are tapped. The constructor gives the adapter its row layout and
 * registers the popup as its item-click listener. setUsers pushes the remembered selectedPosition
 * into the adapter before handing it the data. A tap repaints the old and new rows through their
 * holders, then forwards the User and position to OnUserClickListener.
 */
package com.zaltenex.edu.module.consultation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.PopupWindowExt;
import com.zaltenex.ghost.widget.WrapLinearLayoutManager;
import com.zaltenex.ghost.widget.base.BaseAdapter;
import com.zaltenex.im.user.User;

import java.util.List;

public class UserListPopup extends PopupWindowExt implements BaseAdapter.OnItemClickListener {
    private static final String TAG = "LC:UserListPopup";
    private RecyclerView recyclerView;
    private UserListAdapter adapter;
    /**
     * The pending selection; setSelectedPosition only stores it, and it reaches the adapter on the
     * next setUsers.
     */
    private int selectedPosition = 0;

    public void setStatusMode(int statusMode) {
        if (adapter != null) {
            adapter.setStatusMode(statusMode);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface OnUserClickListener {
        void onUserClick(User user, int pos);
    }

    private OnUserClickListener userClickListener;

    public void setOnUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    public UserListPopup(Context context, int resId, int layoutResId) {
        // The popup is MATCH_PARENT wide and WRAP_CONTENT tall; the content view gets the same
        // params because it is inflated with no parent.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(context).inflate(resId, null, false);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(contentView);

        // The content layout must contain a RecyclerView with this id, or the cast or the next
        // call fails.
        recyclerView = (RecyclerView) contentView.findViewById(R.id.lc_popup_im_user_list);
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(context));

        adapter = new UserListAdapter();
        // Set before setAdapter so the row layout is known before the first holder is created.
        adapter.setLayoutResId(layoutResId);
        adapter.setClickEnabled(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void setUsers(List<User> users) {
        // An out-of-range selection is clamped to 0. Example: with selectedPosition 3 and two
        // users, row 0 is highlighted; an empty list also gives 0.
        if (selectedPosition >= users.size()) {
            selectedPosition = 0;
        }
        adapter.setSelectedPosition(selectedPosition);
        adapter.setData(users);
    }

    @Override
    public void onItemClick(int position, View view) {
        // Without a listener, a tap changes no highlight.
        if (userClickListener != null) {
            // unselect current user and select next user
            UserListAdapter.Holder holder = (UserListAdapter.Holder) recyclerView
                    .findViewHolderForAdapterPosition(selectedPosition);
            // findViewHolderForAdapterPosition returns null for rows not currently laid out, so
            // off-screen rows are skipped here.
            if (holder != null) {
                holder.setSelectedState(false);
            }
            selectedPosition = position;
            holder = (UserListAdapter.Holder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
            if (holder != null) {
                holder.setSelectedState(true);
            }

            User user = adapter.getItem(position);
            userClickListener.onUserClick(user, position);
        }
    }
}
