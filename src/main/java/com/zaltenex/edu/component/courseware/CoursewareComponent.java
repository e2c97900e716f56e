/*
 * Tracks whether courseware can be downloaded in a live class and shows a dialog that opens each
 * courseware URL in a browser. onInit registers a suite-service listener whose
 * coursewareInfoUpdate feeds setDownloadAvailable and setCoursewares. Both setters lead to
 * refreshDownloadVisible, which posts OnCoursewareDownloadVisibleChangedEvent on EventBus only
 * when the combined flag flips. A DownloadCoursewareEvent received on the main thread shows the
 * dialog. onInit must run before onDestroy, which undoes both registrations.
 */
package com.zaltenex.edu.component.courseware;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.zaltenex.edu.R;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.courseware.message.DownloadCoursewareEvent;
import com.zaltenex.edu.component.courseware.message.OnCoursewareDownloadVisibleChangedEvent;
import com.zaltenex.ghost.utils.IntentUtils;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.liveclass.model.Courseware;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoursewareComponent extends BaseComponent {

    /**
     * Supplied by the constructor and used to build the download dialog, open the browser and show
     * failure toasts.
     */
    private Context context;
    private SuiteService suiteService;
    private SuiteListener suiteListener;
    /**
     * Last value published to subscribers; after each refresh it equals downloadAvailable &&
     * coursewares is non-empty.
     */
    private boolean downloadVisible = false;
    private boolean downloadAvailable = false;
    /**
     * Starts empty so the size check in refreshDownloadVisible works before the first update; it
     * is replaced as a whole and never mutated here.
     */
    private List<Courseware> coursewares = new ArrayList<>();

    public CoursewareComponent(Context context) {
        this.context = context;
    }

    @Override
    protected void onInit() {
        suiteService = (SuiteService) getService(ServiceType.Suite);
        suiteListener = new SuiteListenerImpl() {

            @Override
            public void coursewareInfoUpdate(boolean visibility, List<Courseware> coursewares) {
                CoursewareComponent.this.setDownloadAvailable(visibility);
                CoursewareComponent.this.setCoursewares(coursewares);
            }
        };
        suiteService.addListener(suiteListener);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        suiteService.removeListener(suiteListener);
    }

    public boolean isDownloadVisible() {
        return downloadVisible;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Courseware;
    }

    /**
     * EventBus calls this on the main thread because of the method-name convention, which the
     * dialog code relies on.
     */
    public void onEventMainThread(DownloadCoursewareEvent event) {
        showDownloadDialog();
    }

    private void refreshDownloadVisible() {
        // Example: available with 3 items gives true, but available with 0 items gives false, so
        // an empty list hides download even when it is allowed.
        boolean visible = downloadAvailable && coursewares.size() > 0;
        // Posting only on a change means repeated updates with the same outcome do not re-notify
        // subscribers.
        if (visible != downloadVisible) {
            downloadVisible = visible;
            EventBus.getDefault().post(new OnCoursewareDownloadVisibleChangedEvent(downloadVisible));
        }
    }

    private void setDownloadAvailable(boolean downloadAvailable) {
        // An unchanged flag skips the refresh; changes to the list are handled separately by
        // setCoursewares.
        if (this.downloadAvailable!= downloadAvailable) {
            this.downloadAvailable = downloadAvailable;
            refreshDownloadVisible();
        }
    }

    private void setCoursewares(List<Courseware> coursewares) {
        // A null list becomes an empty list, so neither size() nor the dialog loop ever sees null;
        // a non-null list is stored by reference.
        this.coursewares = coursewares == null ? Collections.<Courseware>emptyList() : coursewares;
        // Refreshes every time, because the item count can cross zero even when the availability
        // flag stays the same.
        refreshDownloadVisible();
    }

    private void showDownloadDialog() {
        DialogExt dialog = new DialogExt(context);
        dialog.applyWindowStyle();
        dialog.applyWindowLayout();
        dialog.setCancelable(true);
        dialog.setContentView(new CommonDialogView.Builder(dialog).setLayout(R.layout.lc_dlg_common_5)
                .setMessage("是否打开浏览器下载讲义?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Iterates the list current at click time, not at dialog creation, and
                        // opens one browser request per item; each failure shows its own toast, so
                        // two failing URLs give two toasts.
                        for (Courseware courseware : coursewares) {
                            if (!IntentUtils.openBrowser(context, courseware.getUrl())) {
                                Toast.makeText(context, "打开浏览器失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Reports the click to the Sensors Data analytics helper after the URLs
                        // have been handled.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .build());
        dialog.show();
    }
}
