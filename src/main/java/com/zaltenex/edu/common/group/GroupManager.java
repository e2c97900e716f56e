/*
 * Arbitrates overlapping views by priority. allViews lists every attached view, and realShowViews
 * lists those currently allowed on screen, all sharing the top priority. A view reporting show is
 * hidden if it is below that priority, or hides the current set if it is above it. When the last
 * shown view reports dismissal, the highest-priority remaining shown view is shown again.
 */
package com.zaltenex.edu.common.group;

import com.zaltenex.edu.CLog;

import java.util.ArrayList;
import java.util.List;

public class GroupManager implements IGroupManager {
    private static final String TAG = "GroupManager";

    private List<IGroupView> allViews = new ArrayList<>();
    /**
     * Index 0 gives the top priority, which holds because every entry shares one priority.
     */
    private List<IGroupView> realShowViews = new ArrayList<>();

    private void addToRealShowViews(IGroupView view) {
        CLog.logInfo(TAG, "addToRealShowViews");
        boolean contains = containsView(view, realShowViews);
        if (!contains) {
            CLog.logInfo(TAG, "add to real show views: " + view.getPriority());
            realShowViews.add(view);
        }
    }

    private boolean containsView(IGroupView view, List<IGroupView> views) {
        if (view != null && views != null) {
            for (IGroupView iGroupView : views) {
                // Compares by identity, so equal but distinct views are counted separately.
                if (iGroupView == view) {
                    return true;
                }
            }
        }
        return false;
    }

    private void findAndResumeNextView(IGroupView dismissView) {
        CLog.logInfo(TAG, "findAndResumeNextView");
        // Starting at 0 means views with negative priority are never resumed.
        int maxPriority = 0;
        for (IGroupView iGroupView : allViews) {
            if (iGroupView != dismissView && iGroupView.isShown()) {
                if (iGroupView.getPriority() > maxPriority) {
                    maxPriority = iGroupView.getPriority();
                }
            }
        }

        // Example: other shown views at 400, 400 and 200 give a max of 400, and only the first 400
        // in allViews is resumed; views at 600 and 600 would both resume.
        for (IGroupView iGroupView : allViews) {
            if(iGroupView!=dismissView) {
                if (iGroupView.getPriority() == maxPriority && iGroupView.isShown()) {
                    CLog.logInfo(TAG, "resume view: " + maxPriority);
                    // For a GroupDialog this re-enters onViewShow, which puts the view back into
                    // realShowViews.
                    iGroupView.showView();

                    //普通优先级时只恢复第一个视图，其他优先级全部恢复
                    if (maxPriority == GroupPriority.Normal) {
                        break;
                    }
                }
            }
        }
    }

    private synchronized void handleViewDismiss(IGroupView dismissView) {
        CLog.logInfo(TAG, "handleViewDismiss, view: " + dismissView.getPriority());

        realShowViews.remove(dismissView);
        CLog.logInfo(TAG, "handleViewDismiss, left: " + realShowViews.size());
        // Only the dismissal of the last visible view triggers a resume; other dismissals leave
        // the remaining set as it is.
        if (realShowViews.size() <= 0) {
            findAndResumeNextView(dismissView);
        }
    }

    private synchronized void handleViewShow(IGroupView view) {
        int newPriority = view.getPriority();
        int oldPriority = getTopPriority();
        CLog.logInfo(TAG, "handleViewShow old view: " + oldPriority + ", new view: " + newPriority);

        // Example: with 400 on screen, a 200 view is hidden at once; a 600 view hides the 400 and
        // becomes the only entry; another 400 view joins beside an existing 400. An empty list
        // reports 0, so any non-negative priority is accepted.
        if (newPriority < oldPriority) {
            view.hideView();
        } else {
            if (newPriority > oldPriority) {
                hideAndClearRealShowViews();
            }
            addToRealShowViews(view);
        }
    }

    private int getTopPriority() {
        if (realShowViews.size() > 0) {
            return realShowViews.get(0).getPriority();
        }
        return 0;
    }

    private void hideAndClearRealShowViews() {
        CLog.logInfo(TAG, "hideAndClearRealShowViews");
        for (IGroupView realShowView : realShowViews) {
            CLog.logInfo(TAG, "hide view: " + realShowView.getPriority());
            realShowView.hideView();
        }
        realShowViews.clear();
    }

    /**
     * Forgets all views without hiding or dismissing any of them.
     */
    public void clear() {
        allViews.clear();
        realShowViews.clear();
    }

    public void dismissAll() {
        // Each dismiss runs the dialog's onStop report, which changes realShowViews but not
        // allViews, so this loop stays valid.
        for (IGroupView allView : allViews) {
            if(allView instanceof GroupDialog){
                GroupDialog groupDialog=(GroupDialog)allView;
                groupDialog.dismiss();
            }
        }
    }

    @Override
    public void addView(IGroupView view) {
        allViews.add(view);
    }

    @Override
    public void removeView(IGroupView view) {
        allViews.remove(view);
    }

    @Override
    public void onViewDismiss(IGroupView view) {
        handleViewDismiss(view);
    }

    @Override
    public void onViewShow(IGroupView view) {
        handleViewShow(view);
    }
}
