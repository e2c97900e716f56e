/*
 * Tracks class notices pushed by the suite service and keeps two lists: notices holds every
 * enabled notice, and notifyNotices holds the enabled ones whose id is not yet in the ignored set.
 * onInit registers a suite listener, which reloads the ignored ids from shared preferences after a
 * successful login and sends each notice-list push to updateNotices. It also subscribes to
 * EventBus so IgnoreNoticeEvent reaches updateNotice. Dismissing or unflagging a notice adds its
 * id to the ignored set and persists it, so that notice stays out of later notify lists. onDestroy
 * removes both registrations.
 */
package com.zaltenex.edu.component.notice;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.module.notice.message.IgnoreNoticeEvent;
import com.zaltenex.edu.module.notice.message.OnAllNoticesChangedEvent;
import com.zaltenex.edu.module.notice.message.OnNotifyNoticesChangedEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.liveclass.Notice;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class NoticeComponent extends BaseComponent {

  private SuiteService suiteService;
  private SuiteListener suiteListener;

  private CopyOnWriteArrayList<Notice> notices = new CopyOnWriteArrayList<>();
  private CopyOnWriteArrayList<Notice> notifyNotices = new CopyOnWriteArrayList<>();
  /**
   * Acts as a set of ignored notice ids; key and value are the same id, and only the keys are
   * persisted.
   */
  private Map<Long, Long> ignoredNotices = new HashMap<>();

  /**
   * Reads a JSON array of longs stored under "IGNORE_NOTICES_" plus getCourseDuration(). A missing
   * or empty string gives an empty map, and "[5,9]" gives {5=5, 9=9}. On malformed JSON the error
   * is printed and any ids parsed before the failure are kept.
   */
  private Map<Long, Long> loadIgnoredNotices() {
    Map<Long, Long> result = new HashMap<>();
    try {
      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
      String valueStr = prefs.getString("IGNORE_NOTICES_" + getCourseDuration(), "");
      if (!TextUtils.isEmpty(valueStr)) {
        final JSONArray array = new JSONArray(valueStr);
        for (int i = 0; i < array.length(); i++) {
          long value = array.getLong(i);
          result.put(value, value);
        }
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return result;
  }

  @Override protected void onInit() {
    suiteService = (SuiteService) getService(ServiceType.Suite);

    suiteListener = new SuiteListenerImpl() {
      @Override public void loginResp(boolean result, int reason, String reasonText, long classStartTime) {
        if (result) {
          // The whole set is replaced only on a successful login, and the preference key includes
          // getCourseDuration(), so ids are read per course value.
          ignoredNotices = loadIgnoredNotices();
        }
      }

      @Override public void noticeListUpdate(List<Notice> list, boolean silent) {
        updateNotices(list, silent);
      }
    };

    suiteService.addListener(suiteListener);

    // Registration lets onEventMainThread receive IgnoreNoticeEvent on the main thread.
    EventBus.getDefault().register(this);
  }

  @Override protected void onDestroy() {
    suiteService.removeListener(suiteListener);
    EventBus.getDefault().unregister(this);
  }

  public List<Notice> getNotices() {
    return notices;
  }

  public List<Notice> getNotifyNotices() {
    return notifyNotices;
  }

  /**
   * Each enabled notice in the notify list is unflagged, marked ignored, saved and removed. The
   * list's iterator walks a snapshot, so removing items inside the loop does not throw. The ids
   * are saved once per removed item, and no change event is posted.
   */
  public void dismissNotifyNotices() {
    Iterator<Notice> it = notifyNotices.iterator();
    while (it.hasNext()) {
      Notice item = it.next();
      if (item.enable) {
        item.flagged = false;
        ignoredNotices.put(item.id, item.id);

        saveIgnoredNotices(ignoredNotices);

        notifyNotices.remove(item);
      }
    }
  }

  @Override public ComponentType getType() {
    return ComponentType.Notice;
  }

  /**
   * Passes silent as false, so an OnNotifyNoticesChangedEvent is posted even if nothing matched.
   */
  public void onEventMainThread(IgnoreNoticeEvent event) {
    updateNotice(event.getNotice(), false);
  }

  /**
   * Builds fresh lists from the push. For example, ids 1 (enabled), 2 (disabled) and 3 (enabled,
   * already ignored) with silent false give notices [1,3] and notifyNotices [1]. With silent true,
   * every enabled item is unflagged and marked ignored through updateNotice, and neither field is
   * replaced.
   */
  private void updateNotices(List<Notice> items, boolean silent) {
    CopyOnWriteArrayList<Notice> copyOfNotices = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<Notice> copyOfNotifyNotices = new CopyOnWriteArrayList<>();
    Iterator<Notice> it = items.iterator();
    while (it.hasNext()) {
      Notice item = it.next();

      if (item.enable) {
        copyOfNotices.add(item);
        if (silent) {
          item.flagged = false;
          updateNotice(item, true);
        } else {
          if (!ignoredNotices.containsKey(item.id)) {
            copyOfNotifyNotices.add(item);
          }
        }
      }
    }

    if (silent) return;

    // Only the order of ids is compared, so a push that changes other fields but keeps the same
    // ids posts nothing and keeps the old list.
    if (!isSameNotices(notices, copyOfNotices)) {
      notices = copyOfNotices;

      EventBus.getDefault().post(new OnAllNoticesChangedEvent(notices));
    }

    if (!isSameNotices(notifyNotices, copyOfNotifyNotices)) {
      notifyNotices = copyOfNotifyNotices;

      EventBus.getDefault().post(new OnNotifyNoticesChangedEvent(notifyNotices));
    }
  }

  /**
   * Does nothing for null or for an id already ignored. An unflagged notice is added to the
   * ignored set, saved, and removed from the notify list. A flagged one only has its flag copied
   * onto the matching item. The event is posted unless silent, whether or not an item matched.
   */
  private void updateNotice(Notice notice, boolean silent) {
    if (notice == null) return;

    if (ignoredNotices.containsKey(notice.id)) {
      return;
    }

    if (!notice.flagged) {
      ignoredNotices.put(notice.id, notice.id);

      saveIgnoredNotices(ignoredNotices);
    }

    Iterator<Notice> it = notifyNotices.iterator();
    while (it.hasNext()) {
      Notice item = it.next();
      if (item.id == notice.id) {
        if (!notice.flagged) {
          notifyNotices.remove(item);
        }

        item.flagged = notice.flagged;
        break;
      }
    }
    if (!silent) {
      EventBus.getDefault().post(new OnNotifyNoticesChangedEvent(notifyNotices));
    }
  }

  //只保存已经读过的notice id
  private void saveIgnoredNotices(Map<Long, Long> ignoredNotices) {
    // Writes every ignored id as a JSON array under the same key that loadIgnoredNotices reads.
    // commit writes synchronously, and any exception is printed and dropped.
    try {
      final JSONArray array = new JSONArray();
      for (Long key : ignoredNotices.keySet()) {
        array.put(key.longValue());
      }

      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
      final SharedPreferences.Editor editor = prefs.edit();
      editor.putString("IGNORE_NOTICES_" + getCourseDuration(), array.toString());
      editor.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lists match when both are null, or when they have the same size and the same id at each
   * position. Order matters: ids [1,2] and [2,1] differ.
   */
  private boolean isSameNotices(CopyOnWriteArrayList<Notice> notices1,
      CopyOnWriteArrayList<Notice> notices2) {
    if (notices1 == null && notices2 == null) return true;
    if (notices1 == null || notices2 == null) return false;
    if (notices1.size() != notices2.size()) return false;

    final int LEN = notices1.size();
    if (LEN == 0) return true;

    Notice item1, item2;
    for (int i = 0; i < LEN; i++) {
      item1 = notices1.get(i);
      item2 = notices2.get(i);
      if (item1.id != item2.id) return false;
    }

    return true;
  }
}
