/*
 * Decides, from bus events, which onboarding guides to show, and lets each type through at most
 * once per presenter. The handlers send each type to tryShowGuide. It needs an attached view,
 * checks the in-memory map and then a per-type flag in default SharedPreferences, and asks the
 * view to show the guide.
 */
package com.zaltenex.edu.module.guide.view;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zaltenex.edu.app.common.message.OnAppPositionCountChangedEvent;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.ShowPreviewEvent;
import com.zaltenex.edu.module.guide.model.GuideType;
import com.zaltenex.edu.module.miccontrol.message.SetMicOpenEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

import java.util.HashMap;
import java.util.Map;

public class GuidePresenter extends EventPresenter implements GuideContract.Presenter {
    private GuideContract.View view;
    /**
     * Only these four types are ever passed to tryShowGuide; HandUp is shown only alongside
     * MoreAction.
     */
    private Map<GuideType, Boolean> shownGuides = new HashMap<>();
    private int positionCount;

    public GuidePresenter() {
        shownGuides.put(GuideType.MoreAction, false);
        shownGuides.put(GuideType.Microphone, false);
        shownGuides.put(GuideType.Camera, false);
        shownGuides.put(GuideType.Switch, false);

    }

    @Override
    public int getPositionCount() {
        return positionCount;
    }

    /**
     * The key is "lc_show_guide_" plus the enum name; a missing key defaults to true, so a guide
     * shows on first use.
     */
    private boolean shouldShowGuide(GuideType guideType) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        return sp.getBoolean("lc_show_guide_" + guideType, true);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void attachView(GuideContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public void onEventMainThread(OnClassStateChangedEvent event) {
        tryShowGuide(GuideType.MoreAction);
    }

    public void onEventMainThread(SetMicOpenEvent event) {
        tryShowGuide(GuideType.Microphone);
    }

    /**
     * With no view attached this returns without marking, so a later event can retry. Otherwise
     * the type is marked handled even when the stored flag blocks it.
     */
    private void tryShowGuide(GuideType guideType) {
        if (view == null || shownGuides.get(guideType)) {
            return;
        }
        if (shouldShowGuide(guideType)) {
            // Stores false before showing so the guide stays hidden in later sessions; HandUp has
            // no stored flag of its own.
            setGuideShown(guideType, false);
            view.showGuide(guideType);
            if (guideType == GuideType.MoreAction) {
                view.showGuide(GuideType.HandUp);
            }
        }
        shownGuides.put(guideType, true);
    }

    public void onEventMainThread(ShowPreviewEvent event) {
        tryShowGuide(GuideType.Camera);
    }

    public void onEventMainThread(OnAppPositionCountChangedEvent event) {
        // Stored before the check because the view's switch guide reads it back through
        // getPositionCount.
        positionCount = event.getCount();
        if (positionCount > 1) {
            tryShowGuide(GuideType.Switch);
        }
    }

    private void setGuideShown(GuideType guideType, boolean shown) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("lc_show_guide_" + guideType, shown);
        editor.commit();
    }
}
