/*
 * Shows a paged list of message-center messages of one type, with pull-to-refresh and load-more on
 * a RecyclerView. onCreate reads the type and creates MessageFragmentPresenter, and onCreateView
 * wires the list, adapter and listeners, then starts the first load. Pages come back through
 * showMessages, which appends them or, on a refresh, replaces the list. The fragment and its
 * adapter share the messages list and the selectedPositions set. Binding an unread row records its
 * position, and markSelectedAsRead, run when the view is destroyed, reports those messages as
 * read.
 */
package com.lorlanex.android.tiku.msgcenter;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.msgcenter.HQMessage;
import com.lorsato.common.util.TimeUtils;
import com.lorsato.common.widget.LoadMoreRecyclerView;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 一整个消息列表，其中包含了加载和显示等逻辑
 */

public class MessageFragment extends AppBaseFragment implements MessageFragmentContract.View {

    /**
     * Sent as the size of every request; a page with exactly this many items is taken to mean more
     * may follow.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Created in onCreate and kept here, since setPresenter ignores its argument.
     */
    private MessageFragmentPresenter presenter;

    private SwipeRefreshLayout refreshLayout;

    private LoadMoreRecyclerView recyclerView;

    private MessageAdapter adapter;

    // 通知 or 优惠
    private int type;

    /**
     * The same list instance is handed to the adapter through setData, so changing it here and
     * calling notifyDataSetChanged is enough to redraw the rows.
     */
    private List<HQMessage> messages = new ArrayList<>(0);

    /**
     * Paging cursor: the id of the last message received. While it is 0, the request asks for the
     * first page and showMessages replaces the list instead of appending.
     */
    private long lastId;

    /**
     * Changes only when a non-empty page arrives; while it is false, reaching the end of the list
     * sends no request.
     */
    private boolean hasMore = false;

    /**
     * Positions of unread rows the adapter has bound. The adapter adds to this same set object,
     * and markSelectedAsRead empties it.
     */
    private Set<Integer> selectedPositions = new HashSet<>();

    @Override
    public void setPresenter(MessageFragmentContract.Presenter presenter) {

    }

    private void requestMessages() {
        // Sends the current user id, authorization, type and cursor; the result returns on the
        // main thread through showMessages or showError.
        presenter.loadMessages(UserHelper.getUserId().intValue(), UserHelper.getAuthorization(), type, lastId, PAGE_SIZE);
    }

    @Override
    public void showMessages(List<HQMessage> data) {
        refreshLayout.setRefreshing(false);
        // Clears the load-more state so that reaching the end of the list can trigger the next
        // page again.
        recyclerView.resetLoadMore();
        // A cursor still at 0 means this page answers a refresh or the first load, so old rows and
        // their recorded positions are dropped before adding.
        if (lastId == 0) {
            selectedPositions.clear();
            messages.clear();
        }

        if (data != null && data.size() > 0) {
            messages.addAll(data);
            lastId = data.get(data.size() - 1).id;
            // Example: 10 items returned gives true, 7 gives false. A null or empty page leaves
            // hasMore and lastId unchanged.
            hasMore = data.size() == PAGE_SIZE;
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActionSuccess() {

    }

    @Override
    public void showError(Throwable throwable) {
        refreshLayout.setRefreshing(false);
        YLog.error(this, throwable);
        // Shows the failure's message as a toast after logging it.
        ToastUtil.showMessage(getContext(), throwable.getMessage());
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before every callback, so results that arrive after the
        // fragment is detached are dropped.
        return isAdded();
    }

    @Override
    public void showActionError(Throwable e) {
        YLog.error(this, e);
        ToastUtil.showMessage(getContext(), e.getMessage());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, type stays 0; the adapter then takes its course-icon branch, and
            // the page title is the discount one.
            type = getArguments().getInt("args_type");
        }
        presenter = new MessageFragmentPresenter(this, DataApiFactory.getInstance().getMsgCenterApi());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets 15 dp on the left and right and 10 dp above, with nothing below,
                // so rows are separated only by their top offsets.
                int hm = DisplayUtils.dip2px(parent.getContext(), 15);
                int vm = DisplayUtils.dip2px(parent.getContext(), 10);
                outRect.set(hm, vm, hm, 0);
            }
        });
        // The adapter receives the fragment's own set and list objects, not copies.
        adapter = new MessageAdapter(type, selectedPositions);
        adapter.setData(messages);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes the next showMessages clear the list before adding
                // the new first page.
                lastId = 0;
                requestMessages();
            }
        });
        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // Once a short page has arrived, further scrolling to the end sends nothing until
                // a refresh resets paging.
                if (hasMore) {
                    requestMessages();
                }
            }
        });

        // After 300 ms, shows the refresh spinner and loads with the current cursor, which is 0 on
        // first creation.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                requestMessages();
            }
        }, 300);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reports the unread messages that were shown as read when the list view goes away.
        markSelectedAsRead();
    }

    @Override
    protected String getTrackPageTitle() {
        if(type == 1) {
            return "消息中心通知页";
        }else {
            return "消息中心优惠页";
        }
    }

    /**
     * Gets each recorded position's message id, flags that message as read, and sends all ids to
     * MyIntentService as one comma-joined string. For example, ids 12 and 15 give "12,15", in set
     * iteration order. Returns true if anything was sent and false if no position was recorded.
     */
    public boolean markSelectedAsRead() {
        if (selectedPositions.size() > 0) {
            List<Long> readIds = new ArrayList<>(selectedPositions.size());
            for (int position : selectedPositions) {
                // Positions must still be valid indexes into messages; showMessages keeps this by
                // clearing the set whenever it clears the list.
                readIds.add(messages.get(position).id);
                messages.get(position).setReaded();
            }
            MyIntentService.startUpdateMsgReadState(getContext(), TextUtils.join(",", readIds));
            selectedPositions.clear();
            adapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * The type is stored under "args_type", which onCreate reads back.
     */
    public static MessageFragment newInstance(int type) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putInt("args_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows one row per message, or a single empty-state row when the list is null or empty.
     */
    static class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_MESSAGE = 0x2;
        // 当列表没有数据的时候，显示 emptyView
        private static final int TYPE_EMPTY = 0x1;

        private List<HQMessage> messages;

        private int type;

        private Set<Integer> selectedPositions;

        MessageAdapter(int type, Set<Integer> selectedPositions) {
            this.type = type;
            this.selectedPositions = selectedPositions;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any other view type gets the empty-state TextView, built in code rather than
            // inflated.
            if (viewType == TYPE_MESSAGE) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_message_notify, parent, false);
                return new MessageViewHolder(view);
            } else {
                TextView tv = new TextView(parent.getContext());
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // The empty icon sits above the text, 20 dp apart, with 66 dp of top padding on
                // the view.
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_message_empty,
                        0, 0);
                tv.setText("您还没有收到消息哦~");
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(0xFF171920);
                tv.setGravity(Gravity.CENTER);
                tv.setCompoundDrawablePadding(DisplayUtils.dip2px(parent.getContext(), 20));
                tv.setPadding(0, DisplayUtils.dip2px(parent.getContext(), 66), 0, 0);
                return new EmptyViewHolder(tv);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MessageViewHolder) {
                MessageViewHolder messageHolder = (MessageViewHolder) holder;
                HQMessage message = messages.get(position);
                // Type 1 shows the message's subTypeStr as a text label, type 2 shows the coupon
                // icon, and any other type shows the course icon.
                if (type == 1) {
                    messageHolder.mTypeIv.setVisibility(View.GONE);
                    messageHolder.mTypeTv.setVisibility(View.VISIBLE);
                    messageHolder.mTypeTv.setText(message.subTypeStr);
                } else if (type == 2) {
                    messageHolder.mTypeIv.setVisibility(View.VISIBLE);
                    messageHolder.mTypeTv.setVisibility(View.GONE);
                    messageHolder.mTypeIv.setImageResource(R.mipmap.ic_msg_coupon);
                } else {
                    messageHolder.mTypeIv.setVisibility(View.VISIBLE);
                    messageHolder.mTypeTv.setVisibility(View.GONE);
                    messageHolder.mTypeIv.setImageResource(R.mipmap.ic_msg_course);
                }

                messageHolder.mTitle.setText(message.title);
                messageHolder.mSummary.setText(message.summary);

                // The message becomes the row's tag only when it has a body. The click handler
                // reads the tag, so clicking a row without a body only records the tracking event.
                if (message.haveBody) {
                    messageHolder.mDetail.setVisibility(View.VISIBLE);
                    messageHolder.itemView.setTag(message);
                } else {
                    messageHolder.mDetail.setVisibility(View.GONE);
                    messageHolder.itemView.setTag(null);
                }

                // A non-empty cover URL is loaded with Glide, center-cropped; a null or empty one
                // hides the image.
                if (!TextUtils.isEmpty(message.cover)) {
                    messageHolder.mCover.setVisibility(View.VISIBLE);
                    ((RequestBuilder) Glide.with(messageHolder.mCover.getContext())
                            .load(message.cover)
                            .centerCrop())
                            .into(messageHolder.mCover);
                } else {
                    messageHolder.mCover.setVisibility(View.GONE);
                }

                if (message.isReaded()) {
                    messageHolder.mNew.setVisibility(View.GONE);
                } else {
                    // Binding an unread row records its position, so a message counts as selected
                    // once it has been shown. Rebinding the same position adds nothing, since the
                    // set holds it once.
                    selectedPositions.add(position);
                    messageHolder.mNew.setVisibility(View.VISIBLE);
                }
                // ctime is in seconds and is multiplied by 1000 to get the milliseconds that
                // formatTime expects.
                messageHolder.mTime.setText(formatTime(message.ctime * 1000L));
            }
        }

        /**
         * Returns "HH:mm" for today (for example "09:05"), "昨天" for yesterday, and "yyyy-MM-dd"
         * otherwise, using the default locale and time zone.
         */
        private String formatTime(long time) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            if (TimeUtils.isToday(calendar)) {
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
            } else if (TimeUtils.isYesterday(calendar)) {
                return "昨天";
            } else {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 can be the empty row, because getItemCount reports 1 for an empty
            // list.
            if (position == 0) {
                if (messages != null && !messages.isEmpty()) {
                    return TYPE_MESSAGE;
                } else {
                    return TYPE_EMPTY;
                }
            } else {
                return TYPE_MESSAGE;
            }
        }

        @Override
        public int getItemCount() {
            // An empty or null list still yields one row for the empty view; 3 messages yield 3
            // rows.
            return messages == null || messages.isEmpty() ? 1 : messages.size();
        }

        public void setData(List<HQMessage> messages) {
            // Keeps the reference, so the fragment's later changes to the list appear after
            // notifyDataSetChanged.
            this.messages = messages;
        }

        /**
         * Fields are filled by ButterKnife.bind through the matching _ViewBinding class. The click
         * listener is attached once per holder and reads the row's current tag, so it always acts
         * on whatever message is bound at click time.
         */
        static class MessageViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_type)
            TextView mTypeTv;
            @BindView(R.id.iv_type)
            ImageView mTypeIv;
            @BindView(R.id.tv_title)
            TextView mTitle;
            @BindView(R.id.iv_cover)
            ImageView mCover;
            @BindView(R.id.tv_summary)
            TextView mSummary;
            @BindView(R.id.divider)
            View mDivider;
            @BindView(R.id.tv_detail)
            TextView mDetail;
            @BindView(R.id.iv_new)
            ImageView mNew;
            @BindView(R.id.tv_time)
            TextView mTime;

            public MessageViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        StatAgent.onEvent(v.getContext(), "My_Message_clickMessageCard");
                        // 跳转到消息详情
                        HQMessage message = (HQMessage) v.getTag();
                        if (message != null && message.haveBody) {
                            // bodyType 2 or 3 redirects using the message body, and 1 opens
                            // MessageDetailActivity by id. Any other value opens nothing but still
                            // marks the message read.
                            switch (message.bodyType) {
                                case 2:
                                case 3:
                                    AppRedirecter.redirect(v.getContext(), message.body,
                                            null, "消息中心页", "消息详情", null);
                                    break;
                                case 1:
                                    MessageDetailActivity.start(v.getContext(), message.id);
                                    break;
                            }
                            // Marks the message read locally, hides its new badge at once, and
                            // sends only this one id to the service.
                            message.setReaded();
                            mNew.setVisibility(View.GONE);
                            final String messageId = String.valueOf(message.id);
                            MyIntentService.startUpdateMsgReadState(v.getContext(), messageId);
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        /**
         * Holder for the empty-state TextView; it needs no binding or click handling.
         */
        static class EmptyViewHolder extends RecyclerView.ViewHolder {


            public EmptyViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
