/*
 * A RecyclerView for a message list that forwards every data change to its own adapter and keeps
 * the view pinned to the newest item. Appends go through appendMessages, which can ask for a
 * scroll to the last position. scheduleScrollToBottom merges those requests into a single scroll
 * at the next frame. The adapter and layout manager only exist after setupAdapter, so it must run
 * before any call that reaches the adapter. A detach flag stops a pending scroll from acting once
 * the view has left its window.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Choreographer;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.im.message.Message;

import java.util.List;

public class MessageListView extends RecyclerView {
    /**
     * True while a scroll callback is waiting to run, so repeated requests within one frame
     * produce only one scroll.
     */
    private boolean scrollScheduled = false;

    /**
     * Set on detach so a callback that fires afterwards skips scrolling; scheduleScrollToBottom
     * clears it again.
     */
    private boolean detached = false;

    private LinearLayoutManager linearLayoutManager;

    private MessageListAdapterExt adapter;

    /**
     * When false, every append scrolls to the end; when true, only appends made while the list
     * already sits at its bottom scroll.
     */
    public boolean autoScroll = false;

    private Handler handler = new Handler(Looper.getMainLooper());

    public MessageListView(Context context) {
        super(context);
    }

    public MessageListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Scrolls to the position of the last adapter item, for example position 9 when the adapter
     * holds 10 items.
     */
    private void scrollToBottom() {
        if (!detached) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    public void clearMessages() {
        adapter.clearMessages();
    }

    /**
     * Three appends in the same frame call this three times, but only the first posts a callback,
     * so one scroll happens.
     */
    public void scheduleScrollToBottom() {
        if (scrollScheduled) {
            return;
        }

        scrollScheduled = true;
        detached = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
                @Override
                public void doFrame(long frameTimeNanos) {
                    scrollScheduled = false;
                    scrollToBottom();
                }
            });
        } else {
            // Below Jelly Bean there is no Choreographer, so a main-thread post delayed by 16 ms
            // stands in for roughly one frame at 60 Hz.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollScheduled = false;
                    scrollToBottom();
                }
            }, 16);
        }
    }

    public void appendMessages(List<Message> messages) {
        adapter.addMessages(messages);

        // Reduces to !autoScroll || isAtBottom(); the bottom check reads the layout as it is when
        // this line runs, right after the adapter has been handed the new messages.
        if (!autoScroll || (autoScroll && isAtBottom())) {
            scheduleScrollToBottom();
        }
    }

    /**
     * Unlike appendMessages, this hands the list to the adapter's prepend and never schedules a
     * scroll.
     */
    public void setMessages(List<Message> messages) {
        adapter.prependMessages(messages);
    }

    public void updateMessage(Message message) {
        adapter.updateSendStatus(message);
    }

    public void updateMessageProgress(Message msg, long progress, long total) {
        adapter.updateUploadProgress(msg,progress, total);
    }

    public LinearLayoutManager getLayout() {
        return linearLayoutManager;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    /**
     * Creates the layout manager and adapter; until this runs, both fields are null and every
     * method that delegates to the adapter would throw.
     */
    public void setupAdapter(boolean showAvatar, boolean lcMessage) {
        linearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(linearLayoutManager);
        adapter = new MessageListAdapterExt(showAvatar, lcMessage);
        setAdapter(adapter);
    }

    @Override
    public MessageListAdapter getAdapter() {
        return adapter;
    }

    public void setMyUid(long id) {
        adapter.setSelfId(id);
    }

    public void appendMessage(Message message) {
        adapter.updateSendStatus(message);
    }

}
