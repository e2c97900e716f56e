// Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry serves: written
// from the project's callers. Lets the app wire up the views of its own picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
