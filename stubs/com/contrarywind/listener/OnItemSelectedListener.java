// Stand-in for WheelView (com.contrarywind, part of Android-PickerView), a library no registry
// serves: written from the project's callers. Called when the wheel settles on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
