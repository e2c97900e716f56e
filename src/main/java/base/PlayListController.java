package base;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Ordered play list with a current index. Reads and writes of items and index are guarded by this
 * object's lock.
 */
public class PlayListController<T extends BasePlayListItem> {

    private ArrayList<T> items = new ArrayList<>();
    private int index = 0;

    /**
     * Copies the given items, so later changes to the caller's list are not seen here.
     */
    public void setItems(ArrayList<T> items) {
        synchronized (this) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * Not range-checked; an out-of-range index makes getCurrent return null.
     */
    public void setIndex(int index) {
        synchronized (this) {
            this.index = index;
        }
    }

    public int getIndex() {
        return index;
    }


    /**
     * Advances only when a next item exists; at the end the index stays unchanged and null is
     * returned.
     */
    @Nullable
    public T moveToNext() {
        synchronized (this) {
            if (index + 1 < items.size()) {
                return getItem(++index);
            }
            return null;
        }
    }

    /**
     * Returns the live list; outside changes bypass the lock.
     */
    public ArrayList<T> getItems() {
        return items;
    }

    @Nullable
    public T getCurrent() {
        synchronized (this) {
            return getItem(index);
        }
    }

    public T getNext() {
        synchronized (this) {
            if (index + 1 < items.size()) {
                return getItem(index + 1);
            }
        }
        return null;
    }

    @Nullable
    public T getItem(int index) {
        synchronized (this) {
            if (index >= 0 && index < items.size()) {
                return items.get(index);
            }
            return null;
        }
    }
}
