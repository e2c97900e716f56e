/*
 * Renders User rows for a consultation list and highlights one selected row. Holder.bind resets
 * each recycled row first. When statusMode equals VIEW_TYPE_ALT, it then chooses one of three
 * status labels. After bind, the adapter re-applies the highlight only to the row at
 * selectedPosition. The Holder's available flag is written in bind and read by setSelectedState,
 * so deselecting a row restores the name colour that suits that user.
 */
package com.zaltenex.edu.module.consultation.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.base.BaseAdapter;
import com.zaltenex.im.user.User;
import com.zaltenex.im.user.UserState;

/**
 * Binds User rows into one shared layout. Every holder is built from layoutResId whatever the view
 * type, so setLayoutResId must run before the first onCreateItemViewHolder.
 */
public class UserListAdapter extends BaseAdapter<User> {
    private int layoutResId;
    /**
     * Compared with VIEW_TYPE_ALT in Holder.bind; any other value leaves the status label as it
     * was.
     */
    private int statusMode;
    /**
     * Defaults to 0, so the first row is highlighted until this is changed; it is only read while
     * binding, so a new value reaches rows as they are next bound.
     */
    private int selectedPosition;

    /**
     * VIEW_TYPE_ALT is used as a statusMode value, not as a RecyclerView view type;
     * onCreateItemViewHolder ignores viewType.
     */
    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_ALT = 1;

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setStatusMode(int statusMode) {
        this.statusMode = statusMode;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(layoutResId, parent, false);
        Holder holder = new Holder(root);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, User user) {
        // Any holder that is not a Holder is skipped without binding.
        if (viewHolder instanceof Holder) {
            Holder holder = (Holder) viewHolder;
            // bind always clears the selection first, so a recycled row highlighted for another
            // position loses it, and only the row matching selectedPosition gets it back here.
            holder.bind(position, user, statusMode);
            if (position == selectedPosition) {
                holder.setSelectedState(true);
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        private RelativeLayout rootLayout;
        private ImageView iconView;
        private TextView nameView;
        private TextView statusView;
        private View dividerView;
        private ImageView unreadDot;
        /**
         * Becomes false only for offline users in ALT mode; setSelectedState(false) reads it to
         * choose between the dim and normal name colour.
         */
        private boolean available = true;

        public Holder(View itemView) {
            super(itemView);
            // The layout's rootView must be a RelativeLayout or this cast throws; iconView,
            // dividerView and unreadDot may be absent and are null-checked, while nameView and
            // statusView are used without checks.
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rootView);
            iconView = itemView.findViewById(R.id.lc_listitem_im_user_icon);
            nameView = itemView.findViewById(R.id.lc_listitem_im_user_name);
            statusView = itemView.findViewById(R.id.lc_listitem_im_user_status);
            dividerView = itemView.findViewById(R.id.lc_listitem_im__user_divider);
            unreadDot = itemView.findViewById(R.id.lc_p_consultation_red_dot);
        }

        /**
         * Selected gives a selected root, lc_text_color2 and a visible icon; deselected gives
         * lc_text_color3 for unavailable users or lc_text_color1 otherwise, with the icon gone.
         */
        public void setSelectedState(boolean selected) {
            rootLayout.setSelected(selected);
            if (selected) {
                nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color2));
            } else {
                if (!available) {
                    nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color3));
                } else {
                    nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color1));
                }
            }
            if (iconView != null) {
                iconView.setVisibility(selected ? View.VISIBLE : View.GONE);
            }
        }

        public void bind(int position, User user, int statusMode) {
            // available is reset before setSelectedState(false), so every rebind starts with
            // lc_text_color1; the offline branch below may set it false again.
            available = true;
            setSelectedState(false);

            nameView.setText(user.getNickname());
            nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color1));

            // The status label is written only in ALT mode; in other modes statusView keeps its
            // text from the layout or from an earlier bind.
            if (statusMode == UserListAdapter.VIEW_TYPE_ALT) {
                // The dot is hidden first, so a recycled row only shows it if this user is muted.
                if (unreadDot != null) {
                    unreadDot.setVisibility(View.GONE);
                }
                int statusColor;
                int statusBgResId;
                String statusName;
                // The branches are checked in order, so a muted user gets the first label and the
                // dot even when online. Example: an online user who is not muted gets 0xFF33B169
                // text on lc_im_unread_bg_2, and the name stays lc_text_color1.
                if (user.isMuted()) {
                    statusName = "未读";
                    statusColor = 0xFFC02D2D;
                    statusBgResId = R.drawable.lc_im_unread_bg_1;
                    if (unreadDot != null) {
                        unreadDot.setVisibility(View.VISIBLE);
                    }
                } else if (user.getState() == UserState.ONLINE) {
                    statusName = "咨询";
                    statusColor = 0xFF33B169;
                    statusBgResId = R.drawable.lc_im_unread_bg_2;
                } else {
                    statusName = "留言";
                    statusColor = 0xFFEF7438;
                    statusBgResId = R.drawable.lc_im_unread_bg_3;
                    // Offline users get a suffix and the dim colour; available=false keeps that
                    // colour if setSelectedState(false) runs later.
                    nameView.setText(user.getNickname() + "（离线，请留言）");
                    nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color3));
                    available = false;
                }
                statusView.setText(statusName);
                statusView.setTextColor(statusColor);
                statusView.setBackgroundResource(statusBgResId);
            }

            if (dividerView != null) {
                // Hidden for position 0 and shown for every other row.
                dividerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
