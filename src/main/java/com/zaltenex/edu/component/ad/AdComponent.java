/*
 * Keeps the course's ad notices from the suite service and announces at most one new ad per
 * update. Shown ad ids are remembered in default shared preferences so they are not offered again.
 * Login success and ad-list pushes both lead to updateNotices, which filters by the enable flag
 * and the ignored ids. It posts OnNotifyAdsChangedEvent with the first new ad, or with null when
 * the ad on screen arrives disabled. The ignored ids are stored under a key built from
 * getCourseDuration() and are reloaded on each successful login.
 */
package com.zaltenex.edu.component.ad;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.module.ad.message.IgnoreAdEvent;
import com.zaltenex.edu.module.ad.message.OnNotifyAdsChangedEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.liveclass.Notice;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class AdComponent extends BaseComponent {

    private List<Notice> notices = new ArrayList<>();
    /**
     * The ad last announced; IgnoreAdEvent clears it, so a later disable of that ad no longer
     * posts a cancel event.
     */
    private Notice currentNotice;

    private SuiteService suiteService;
    private SuiteListener suiteListener;
    /**
     * Ids of ads already shown, stored as id to id; only the keys are read or saved.
     */
    private Map<Long, Long> ignoredAds = new HashMap<>();

    /**
     * Parses the JSON array of ids saved under the per-course key. A missing or empty value gives
     * an empty map, and a parse error stops reading and returns the ids read so far.
     */
    private Map<Long, Long> loadIgnoredAds() {
        Map<Long, Long> ignoredAdsTmp = new HashMap<>();
        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
            String adStr = defaultSharedPreferences.getString("IGNORE_ADS_" + getCourseDuration(), "");
            if (!TextUtils.isEmpty(adStr)) {
                JSONArray jsonArray = new JSONArray(adStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    long longValue = jsonArray.getLong(i);
                    ignoredAdsTmp.put(longValue, longValue);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ignoredAdsTmp;
    }

    @Override
    protected void onInit() {
        suiteService = getService(ServiceType.Suite);
        suiteListener = new SuiteListenerImpl() {
            @Override
            public void loginResp(boolean result, int code, String msg, long expire) {
                if (result) {
                    // The ignored ids are reloaded before filtering, because the list must be
                    // checked against the ids stored for this course.
                    ignoredAds = loadIgnoredAds();
                    updateNotices(suiteService.getAdList());
                }
            }

            @Override
            public void adListUpdate(List<Notice> noticeList, boolean once) {
                updateNotices(noticeList);
            }
        };
        suiteService.addListener(suiteListener);
        // Registration lets onEventMainThread receive IgnoreAdEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        suiteService.removeListener(suiteListener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the live list, which updateNotices empties whenever it sets it to a non-empty batch,
     * so it is empty after every update.
     */
    public List<Notice> getNotices() {
        return notices;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Ad;
    }

    public void onEventMainThread(IgnoreAdEvent event) {
        currentNotice = null;
    }

    /**
     * Example: list [1 enabled, 2 disabled, 3 enabled] with 3 already ignored filters to [1]. That
     * differs from the empty notices, so ad 1 becomes current, is ignored and saved, and an event
     * is posted for it. Sending the same list again filters to [], which matches, so nothing is
     * posted unless ad 1 comes back disabled.
     */
    private void updateNotices(List<Notice> adList) {
        List<Notice> tmpNoticeList = new ArrayList<>();
        boolean cancelAd = false;
        for (Notice notice : adList) {
            if (notice.enable && !ignoredAds.containsKey(notice.id)) {
                tmpNoticeList.add(notice);
            }
            // Set only when the ad on screen is still listed but now disabled; an ad that simply
            // drops out of the list does not count.
            if (currentNotice != null && currentNotice.id == notice.id) {
                if (!notice.enable) {
                    cancelAd = true;
                }
            }
        }

        if (false == isSameNotices(notices, tmpNoticeList)) {
            notices = tmpNoticeList;
            if (notices.size() > 0) {
                currentNotice = notices.get(0);
                // every shown ad is remembered so it is not shown again
                while (notices.size() > 0) {
                    // Draining from the front leaves notices empty and saves once per newly added
                    // id, so n new ads mean n writes.
                    Notice remove = notices.remove(0);
                    if (false == ignoredAds.containsKey(remove.id)) {
                        ignoredAds.put(remove.id, remove.id);
                        saveIgnoredAds(ignoredAds);
                    }
                }
                EventBus.getDefault().post(new OnNotifyAdsChangedEvent(currentNotice));
                // Returning here skips the cancel check, so a new ad replaces a disabled one
                // instead of also posting null.
                return;
            }
        }

        if (cancelAd) {
            EventBus.getDefault().post(new OnNotifyAdsChangedEvent(null));
        }
    }

    private void ignoreNotice(Notice notice) {
        if (notice == null) {
            return;
        }
        if (ignoredAds.containsKey(notice.id)) {
            return;
        }
        ignoredAds.put(notice.id, notice.id);
        saveIgnoredAds(ignoredAds);
        for (Notice tmpNotice : notices) {
            if (tmpNotice.id == notice.id) {
                notices.remove(tmpNotice);
                break;
            }
        }
    }

    /**
     * Writes every key as a JSON array under the same key loadIgnoredAds reads; commit() writes
     * synchronously, and any failure is only printed.
     */
    private void saveIgnoredAds(Map<Long, Long> longIntegerMap) {
        try {
            JSONArray jsonArray = new JSONArray();
            Set<Long> ignoredAdsId = longIntegerMap.keySet();
            for (long adId : ignoredAdsId) {
                jsonArray.put(adId);
            }

            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
            SharedPreferences.Editor editor = defaultSharedPreferences.edit();
            editor.putString("IGNORE_ADS_" + getCourseDuration(), jsonArray.toString());
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Two null lists or two empty lists match; otherwise ids must agree position by position, so
     * [1,2] and [2,1] differ.
     */
    private boolean isSameNotices(List<Notice> noticeList1, List<Notice> noticeList2) {
        if (noticeList1 == null && noticeList2 == null) {
            return true;
        }
        if (noticeList1 == null || noticeList2 == null) {
            return false;
        }
        if (noticeList1.size() != noticeList2.size()) {
            return false;
        }
        int size = noticeList1.size();
        if (size == 0) {
            return true;
        }
        for (int i = 0; i < size; i++) {
            Notice notice1 = noticeList1.get(i);
            Notice notice2 = noticeList2.get(i);
            if (notice1.id != notice2.id) {
                return false;
            }
        }
        return true;
    }
}
