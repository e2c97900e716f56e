/*
 * Plays video items from a PlayQueue in a SimpleVideoView. setPlaylist loads the queue, and
 * playIndex and playNext choose an item and move the queue's current index. playItemAt takes the
 * first non-empty URL among the item's primary, secondary and fallback URLs, hands it to the view,
 * and seeks when the start position is above 0. The queue listener hears about each item started
 * by index or by playNext. The play event listener is also passed to the view and is told when an
 * item has no URL.
 */
package com.lorlanex.android.tiku.offlinecourse;

import android.text.TextUtils;

import com.lorlanex.android.tiku.common.ui.ijk.IPlayEventListener;
import com.lorlanex.android.tiku.common.ui.ijk.widget.SimpleVideoView;

import java.util.ArrayList;

public class PlayController {
    private SimpleVideoView videoView;
    private PlayQueue queue = new PlayQueue();

    private IPlayEventListener playEventListener;
    private OnPlayQueueEvent queueListener;

    public PlayController(final SimpleVideoView videoView) {
        this.videoView = videoView;
    }

    public void setPlayEventListener(IPlayEventListener listener) {
        playEventListener = listener;
        videoView.setPlayEventListener(listener);
    }

    public int getCurrentIndex() {
        return queue.getCurrentIndex();
    }

    public int getQueueSize() {
        return queue.size();
    }

    /**
     * Peeks at the item after the current one and moves the index forward only if there is one,
     * then plays it. At the end of the queue it returns false and changes nothing.
     */
    public boolean playNext() {
        final PlayItem playItem = queue.next();
        if (playItem != null) {
            queue.moveNext();
            playItem(playItem);
            if (queueListener != null) {
                queueListener.onItemPlayed(playItem, queue.getCurrentIndex());
            }
            return true;
        } else {
            return false;
        }
    }

    public void playCurrent() {
        playIndex(getCurrentIndex());
    }

    public boolean hasNext() {
        // Checks for a following item without moving the current index.
        return queue.next() != null;
    }

    public void playPath(String url) {
        videoView.setVideoPath(url);
    }

    public void playPathAt(String url, long millisecond) {
        videoView.setVideoPath(url);
        videoView.seekTo(millisecond);
    }

    public void playItem(PlayItem playItem) {
        playItemAt(playItem, 0L);
    }

    /**
     * When all three URLs are empty, only onUrlEmpty is reported and the view keeps its current
     * source.
     */
    public void playItemAt(PlayItem playItem, long millisecond) {
        String url = null;
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(playItem.primaryUrl)) {
                url = playItem.primaryUrl;
            } else if (!TextUtils.isEmpty(playItem.secondaryUrl)) {
                url = playItem.secondaryUrl;
            } else if (!TextUtils.isEmpty(playItem.fallbackUrl)) {
                url = playItem.fallbackUrl;
            } else {
                if (playEventListener != null) {
                    playEventListener.onUrlEmpty();
                }
                return;
            }
        }

        if (millisecond > 0) {
            playPathAt(url, millisecond);
        } else {
            playPath(url);
        }
    }

    public void setPlaylist(ArrayList<PlayItem> arrayList) {
        queue.replaceItems(arrayList);
    }

    public void playIndex(int index) {
        playIndexAt(index, 0L);
    }

    /**
     * An index outside the queue does nothing. For a valid index, the current index is set and the
     * listener is notified even when the item had no playable URL.
     */
    public void playIndexAt(int index, long millisecond) {
        PlayItem playItem = queue.get(index);
        if (playItem != null) {
            playItemAt(playItem, millisecond);
            queue.setCurrentIndex(index);
            if (queueListener != null) {
                queueListener.onItemPlayed(playItem, index);
            }
        }
    }

    public void setQueueListener(OnPlayQueueEvent queueListener) {
        this.queueListener = queueListener;
    }

    public interface OnPlayQueueEvent {
        void onItemPlayed(PlayItem playItem, int playIndex);
    }
}
