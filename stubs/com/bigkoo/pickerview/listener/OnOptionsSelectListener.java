// Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry serves: written
// from the project's callers. The chosen option of each wheel (-1 for a wheel not shown).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
