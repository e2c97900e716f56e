// Stand-in for ListVisibilityUtils (com.volokh.danylo.visibility_utils), a library no registry
// serves: written from the project's callers. An item of a list whose visibility is watched: the most visible item is
// made active, the one before is deactivated.
package com.volokh.danylo.visibility_utils.items;

import android.view.View;

public interface ListItem {
    /** How much of view shows, 0 to 100. */
    int getVisibilityPercents(View view);

    void setActive(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);
}
