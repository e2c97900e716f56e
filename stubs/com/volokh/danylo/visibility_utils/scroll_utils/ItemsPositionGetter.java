// Stand-in for ListVisibilityUtils (com.volokh.danylo.visibility_utils), a library no registry
// serves: written from the project's callers. Finds the views of a list's items.
package com.volokh.danylo.visibility_utils.scroll_utils;

import android.view.View;

public interface ItemsPositionGetter {
    View getChildAt(int position);

    int indexOfChild(View view);

    int getChildCount();

    int getLastVisiblePosition();

    int getFirstVisiblePosition();
}
