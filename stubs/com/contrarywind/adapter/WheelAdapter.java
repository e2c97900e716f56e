// Stand-in for WheelView (com.contrarywind, part of Android-PickerView), a library no registry
// serves: written from the project's callers. The items of a wheel; an item shows as its toString().
package com.contrarywind.adapter;

/**
 * Unlike the library's WheelAdapter<T>, this stub is not generic.
 */
public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
