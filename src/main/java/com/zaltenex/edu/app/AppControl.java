/*
 * Places the app windows on screen. It owns one AppCollect per AppType and a DisplayManager that
 * records which type holds which slot. Visibility, slide and main-display events arrive through
 * EventBus on the main thread. Each one updates the slot assignment, asks ViewLayout for
 * rectangles and pushes them, with slot and orientation, into the matching collects. Until
 * setScreenOrientation runs, orientation is null and ViewLayout returns empty layouts.
 */
package com.zaltenex.edu.app;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.common.message.OnAppPositionCountChangedEvent;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.app.common.message.OnAppViewVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.ghost.model.ScreenOrientation;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AppControl {
    private ScreenOrientation orientation;

    private DisplayManager displayManager = new DisplayManager();
    /**
     * Every AppType but None gets a collect, so lookups for placed or fixed types find one;
     * addView still guards against None.
     */
    private Map<AppType, AppCollect> collects = new HashMap<>();

    public AppControl() {
        collects.put(AppType.Course, new AppCollect(AppType.Course));
        collects.put(AppType.Teacher, new AppCollect(AppType.Teacher));
        collects.put(AppType.Other, new AppCollect(AppType.Other));
        collects.put(AppType.Student, new AppCollect(AppType.Student));
        // Registration keeps this object reachable from the default bus, so callers must pair it
        // with unregister when the screen goes away.
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public boolean isOtherShowing() {
        boolean showing = false;
        AppCollect collect = collects.get(AppType.Other);
        showing = collect.isAnyViewShowing();
        return showing;
    }

    /**
     * False whenever the second slot is empty, even if Other is showing; otherwise true when Other
     * has a showing view or a third type is placed.
     */
    public boolean hasVisibleSideView() {
        if (displayManager.getTypeInSlot(AppSlot.Second) == AppType.None) {
            return false;
        }
        return isOtherShowing() || isThirdSlotOccupied();
    }

    public boolean isThirdSlotOccupied() {
        boolean result = (displayManager.getTypeInSlot(AppSlot.Third) != AppType.None);
        return result;
    }

    public void onEventMainThread(ChangeMainDisplayEvent event) {
        swapMainDisplay(event.getAppType());
    }

    private void removeApp(AppType type) {
        if (displayManager.removeType(type)) {
            int newCount = displayManager.getActiveCount();
            applyLayoutToAll(getPositionCount());
            // The event carries the raw active count rather than the adjusted position count used
            // for layout, and it is marked pending before posting.
            OnAppPositionCountChangedEvent event = new OnAppPositionCountChangedEvent(newCount);
            event.pending = true;
            EventBus.getDefault().post(event);
        }
    }

    private void swapMainDisplay(AppType newMainDisplayType) {
        AppType mainType = displayManager.getTypeInSlot(AppSlot.Main);
        AppType sideType = newMainDisplayType;
        // swapTypes refuses equal, None, Course or unplaced types, and then nothing is relaid. On
        // success only the two swapped collects are updated, since any third type keeps its slot.
        if (displayManager.swapTypes(mainType, sideType)) {
            int newCount = getPositionCount();
            applyLayout(mainType, displayManager.getSlotOf(mainType), newCount);
            applyLayout(sideType, displayManager.getSlotOf(sideType), newCount);
        }
    }

    public void addView(AppType type, AppView v) {
        AppCollect collect = collects.get(type);
        if (collect == null) {
            return;
        }
        collect.addView(v);
    }

    public void onEventMainThread(OnAppViewVisibilityChangedEvent event) {
        updateVisibility(event.getAppType(), event.isVisible());
    }

    public void onEventMainThread(OnSlideVisibilityChangedEvent event) {
        if (event.getVisible()) {
            applyVisibleSlideLayout();
        } else {
            applyHiddenSlideLayout();
        }
    }

    /**
     * Portrait always relays out. Landscape relays out only while
     * OrientationSetting.slideViewShown is set; otherwise views keep their bounds until another
     * event.
     */
    public void setScreenOrientation(ScreenOrientation so) {
        this.orientation = so;

        if (orientation == ScreenOrientation.Portrait) {
            relayoutAll();
        } else if (OrientationSetting.slideViewShown && orientation == ScreenOrientation.Landscape) {
            relayoutAll();
        }
    }

    /**
     * Answers any app-use notice by re-broadcasting the current active count, without touching
     * layout.
     */
    public void onEventMainThread(OnAppUsingEvent event) {
        EventBus.getDefault().post(new OnAppPositionCountChangedEvent(displayManager.getActiveCount()));
    }

    private void updateVisibility(AppType type, boolean visible) {
        AppSlot slot = displayManager.getSlotOf(type);
        // Course sits in FixedMain and never enters or leaves the slot list, so a visibility
        // change only re-applies its own layout.
        if (slot == AppSlot.FixedMain) {
            int newCount = displayManager.getActiveCount();
            applyLayout(type, slot, newCount);
            return;
        }

        if (visible) {
            if (slot == AppSlot.None) {
                layoutApp(type);
            } else {
                if (type == AppType.Other) {
                    this.collects.get(type).isAnyViewShowing();
                }
            }
        } else {
            // A placed type is removed only when none of its views is still showing, since one
            // collect may hold several views; this method never removes Other.
            if (slot != AppSlot.None && type != AppType.Other) {
                AppCollect collect = this.collects.get(type);
                if (!collect.isAnyViewShowing()) {
                    removeApp(type);
                }
            } else {
                if (type == AppType.Other) {
                    this.collects.get(type).isAnyViewShowing();
                }
            }
        }
    }

    private void layoutApp(AppType type) {
        // tryAddType rejects Course, duplicates and a full list, and layouts stay untouched in
        // those cases.
        if (displayManager.tryAddType(type)) {
            int newCount = getPositionCount();
            applyLayoutToAll(newCount);
        }
    }

    // Without a visible "Other" app, one position fewer is counted once there are two or more.
    private int getPositionCount() {
        int count = displayManager.getActiveCount();
        if (!collects.get(AppType.Other).isAnyViewShowing()) {
            if (count >= 2) {
                count = count - 1;
            }
        }
        return count;
    }

    /**
     * The count comes from the caller and is not recomputed, so removeApp passes the adjusted
     * position count.
     */
    private void applyLayoutToAll(int positionCount) {
        Map<AppType, AppSlot> map = displayManager.getSlotMap();
        for (Map.Entry<AppType, AppSlot> entry : map.entrySet()) {
            applyLayout(entry.getKey(), entry.getValue(), positionCount);
        }
    }

    private void applyLayout(AppType type, AppSlot slot, int positionCount) {
        // Bounds go in before slot and orientation, so views already have the new rectangle when
        // their onSlotChanged and onOrientationChanged hooks run.
        AppLayout layout = ViewLayout.getLayout(orientation, slot, positionCount);
        AppCollect collect = collects.get(type);
        collect.setLayout(layout);
        collect.setAppSlot(slot);
        collect.setScreenOrientation(orientation);
    }

    /**
     * Same as applyLayout, except the bounds move over duration while slot and orientation change
     * at once.
     */
    private void animateLayout(AppType type, AppSlot slot, int positionCount, long duration) {
        AppLayout layout = ViewLayout.getLayout(orientation, slot, positionCount);
        AppCollect collect = collects.get(type);
        collect.animateLayout(layout, duration);
        collect.setAppSlot(slot);
        collect.setScreenOrientation(orientation);
    }

    /**
     * In landscape ViewLayout.getLayout does not read positionCount, so the fixed 2 here and the 1
     * below yield the same rectangles; the slide state comes from OrientationSetting instead.
     */
    private void applyVisibleSlideLayout() {
        if (orientation == ScreenOrientation.Landscape) {
            Map<AppType, AppSlot> map = displayManager.getSlotMap();
            for (Map.Entry<AppType, AppSlot> entry : map.entrySet()) {
                applyLayout(entry.getKey(), entry.getValue(), 2);
            }
        }
    }

    private void applyHiddenSlideLayout() {
        if (orientation == ScreenOrientation.Landscape) {
            Map<AppType, AppSlot> map = displayManager.getSlotMap();
            for (Map.Entry<AppType, AppSlot> entry : map.entrySet()) {
                applyLayout(entry.getKey(), entry.getValue(), 1);
            }
        }
    }

    private void relayoutAll() {
        // Example: with Teacher and Student placed and Other hidden, the count is 2 minus 1, so 1
        // goes to every slot, Course included.
        int newCount = getPositionCount();
        Map<AppType, AppSlot> map = displayManager.getSlotMap();
        for (Map.Entry<AppType, AppSlot> entry : map.entrySet()) {
            applyLayout(entry.getKey(), entry.getValue(), newCount);
        }
    }
}
