/*
 * An ordered list of play items with a current position that starts at 0. next and previous only
 * look at the neighbours and return null past either end. moveNext, movePrevious and
 * setCurrentIndex change the position without range checks, and replaceItems swaps the contents
 * but keeps the position.
 */
package com.lorlanex.android.tiku.offlinecourse;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 设计播放用数据结构 </p>
 */
public class PlayQueue {
    private ArrayList<PlayItem> items = new ArrayList<>();
    private int currentIndex = 0;

    public void replaceItems(ArrayList<PlayItem> list) {
        items.clear();
        items.addAll(list);
    }

    /**
     * With 3 items and current index 2, index 3 is out of range, so the result is null.
     */
    public PlayItem next() {
        int index = currentIndex + 1;
        if (index >= 0 && index < items.size()) {
            return items.get(currentIndex + 1);
        } else {
            return null;
        }
    }

    public PlayItem previous() {
        int index = currentIndex - 1;
        if (index >= 0 && index < items.size()) {
            return items.get(currentIndex - 1);
        } else {
            return null;
        }
    }

    public int size() {
        return items.size();
    }

    public void moveNext() {
        currentIndex += 1;
    }

    public void movePrevious() {
        currentIndex -= 1;
    }

    public void add(PlayItem playItem) {
        items.add(playItem);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void addAll(List<PlayItem> list) {
        items.addAll(list);
    }

    public PlayItem get(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        } else {
            return null;
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
