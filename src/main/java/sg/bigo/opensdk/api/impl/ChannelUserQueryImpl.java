/*
 * Queues channel user-list page queries and runs at most one at a time. A query goes through the
 * audio service when the owner side is ready, otherwise through the video service when the
 * audience side is ready. Callers asking for the same page share one queue entry and are all
 * answered by one result. handleResult and handleTimeout end the query in flight and start the
 * next queued page, readiness changes from the two services' mute listeners also start it, and
 * leaving the channel fails and clears everything. The public entry points and the listener
 * callbacks are synchronized on this object.
 */
package sg.bigo.opensdk.api.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.audio.engine.MuteListener;
import app.debug.DebugLog2;
import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IChannelCallback;
import sg.bigo.opensdk.api.callback.OnChannelUsersCallback;
import sg.bigo.opensdk.utils.Log;

public class ChannelUserQueryImpl {
    public static final int NO_PAGE = -1;
    public static final String TAG = "ChannelUserQueryImpl";
    public boolean audienceReady;
    public IAVContext avContext;
    public boolean ownerReady;
    /**
     * Maps each page to its waiting callbacks; insertion order decides which page is queried next.
     */
    public Map<Integer, List<OnChannelUsersCallback>> pendingCallbacks = new LinkedHashMap<>();
    /**
     * The page currently awaiting a result, or -1 when no query is in flight.
     */
    public int queryingPage = -1;

    public ChannelUserQueryImpl(ChannelManager channelManager, IAVContext avContext) {
        this.avContext = avContext;
        channelManager.addChannelCallback(new IChannelCallback.Simple() {
            @Override
            public void onLeft() {
                ChannelUserQueryImpl.this.failAllCallbacks();
            }
        });
        avContext.getAudioService().setAudioMuteListener(ready -> setOwnerReady(ready));
        avContext.getVideoService().setAudioMuteListener((MuteListener) ready -> setAudienceReady(ready));
    }

    public synchronized void queryPage(int page, @NonNull OnChannelUsersCallback callback) {
        DebugLog2.debug(TAG, "query: " + page);
        List<OnChannelUsersCallback> callbacks = this.pendingCallbacks.get(Integer.valueOf(page));
        if (callbacks == null) {
            callbacks = new ArrayList<>();
            this.pendingCallbacks.put(Integer.valueOf(page), callbacks);
        }
        callbacks.add(callback);
        // Does nothing if a query is already in flight or neither side is ready; the page then
        // waits in the queue.
        queryNextPending();
    }

    private void doQuery(int page) {
        long sid = this.avContext.getUserSession().startTime;
        DebugLog2.debug(TAG, "doQuery: " + page);
        // Owner readiness is checked first, so when both sides are ready the audio service is
        // used; when neither is ready, queryingPage stays -1.
        if (this.ownerReady) {
            this.avContext.getAudioService().queryChannelUserList(sid, page);
            this.queryingPage = page;
        } else if (this.audienceReady) {
            this.avContext.getVideoService().queryChannelUserList(sid, page);
            this.queryingPage = page;
        }
    }

    private synchronized void setOwnerReady(boolean ownerReady) {
        this.ownerReady = ownerReady;
        queryNextPending();
    }

    private synchronized void setAudienceReady(boolean audienceReady) {
        this.audienceReady = audienceReady;
        queryNextPending();
    }

    private void queryNextPending() {
        if (this.queryingPage == -1 && !this.pendingCallbacks.isEmpty() && (this.audienceReady || this.ownerReady)) {
            // Picks the earliest queued page without removing it; its entry is removed only when
            // its result or timeout arrives.
            Iterator<Map.Entry<Integer, List<OnChannelUsersCallback>>> it = this.pendingCallbacks.entrySet().iterator();
            if (it.hasNext()) {
                doQuery(it.next().getKey().intValue());
            }
        }
    }

    private synchronized void failAllCallbacks() {
        for (List<OnChannelUsersCallback> callbacks : this.pendingCallbacks.values()) {
            for (OnChannelUsersCallback callback : callbacks) {
                callback.onFailed(-1);
            }
        }
        this.pendingCallbacks.clear();
        this.queryingPage = -1;
    }

    public synchronized void handleTimeout(long[] result) {
        Log.error(TAG, "handleTimeout: " + Arrays.toString(result) + ", querying page: " + this.queryingPage);
        // A timeout with no query in flight is only logged.
        if (this.queryingPage != -1) {
            List<OnChannelUsersCallback> callbacks = this.pendingCallbacks.remove(Integer.valueOf(this.queryingPage));
            if (callbacks != null) {
                for (OnChannelUsersCallback callback : callbacks) {
                    callback.onFailed(-1);
                }
            }
            this.queryingPage = -1;
            queryNextPending();
        }
    }

    public synchronized void handleResult(long[] result) {
        // Cleared first so the slot is free whatever the outcome below.
        this.queryingPage = -1;
        if (result == null || result.length < 4) {
            Log.error(TAG, "handleResult params invalid: " + Arrays.toString(result));
        } else {
            // The layout is sid, page index, total pages, result code, then one uid per remaining
            // slot; for example {sid, 0, 3, 200, 11, 22} delivers users [11, 22] for page 0 of 3.
            long sid = result[0];
            int pageIdx = (int) result[1];
            int totalPage = (int) result[2];
            int resCode = (int) result[3];
            DebugLog2.debug(TAG, "handleResult, sid: " + sid + ",pageIdx: " + pageIdx + ",totalPage: " + totalPage + ",resCode: " + resCode + ",size: " + (result.length - 4));
            // A result for a sid other than the session's startTime fails every queued callback,
            // not just this page's, and starts no new query.
            if (sid != this.avContext.getUserSession().startTime) {
                Log.error(TAG, "sid not equal, result sid: " + sid + ", current sid: " + this.avContext.getUserSession().startTime);
                failAllCallbacks();
            } else {
                List<OnChannelUsersCallback> callbacks = this.pendingCallbacks.remove(Integer.valueOf(pageIdx));
                if (callbacks == null) {
                    Log.error(TAG, "can not find pending callback for page: " + pageIdx);
                    queryNextPending();
                } else if (resCode == 200) {
                    List<Long> users = new ArrayList<>();
                    for (int i = 4; i < result.length; i++) {
                        users.add(Long.valueOf(result[i]));
                    }
                    for (OnChannelUsersCallback callback : callbacks) {
                        callback.onUsersReceived(pageIdx, totalPage, users);
                    }
                    queryNextPending();
                } else {
                    for (OnChannelUsersCallback callback2 : callbacks) {
                        callback2.onFailed(resCode);
                    }
                    queryNextPending();
                }
            }
        }
    }
}
