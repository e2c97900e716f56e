/*
 * Exposes a List to a wheel view through WheelAdapter and treats a null list as empty.
 */
package com.contrarywind.adapter;

import java.util.List;

public class MyArrayWheelAdapter<T> implements WheelAdapter {
    private List<T> items;

    public MyArrayWheelAdapter(List<T> items) {
        this.items = items;
    }


    @Override
    public int getItemsCount() {
        if (null == items) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (items != null && index >= 0 && index < items.size()) {
            return items.get(index);
        }
        // An out-of-range index or a null list yields an empty string rather than an exception.
        return "";
    }

    @Override
    public int indexOf(Object o) {
        if (null == items) {
            return -1;
        }
        return items.indexOf(o);
    }
}
