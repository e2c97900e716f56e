/*
 * Shows a dialog asking whether to open the camera, and on yes posts a ShowPreviewEvent on the
 * default EventBus. The dialog is built once, attached to the GroupManager and reused by later
 * show calls. hideCameraDialog only dismisses it, while destroy also detaches it and drops the
 * reference, so the next show builds a new dialog. setPresenter must be called before destroy.
 */
package com.zaltenex.edu.module.camcontrol.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.camcontrol.message.ShowPreviewEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class CameraControlView implements CameraControlContract.View {
	private static final String TAG = "LC:CameraControlView";
	private CameraControlContract.Presenter presenter;
	private FineDialog dialog;

	private Context context;
	private GroupManager groupManager;
	
	public CameraControlView(Context context, GroupManager groupManager) {
		this.context = context;
		this.groupManager = groupManager;
	}

	@Override
	public void showCameraDialog() {
		// Building only when the field is null means the listeners and content are set up once per
		// dialog; a call after destroy rebuilds everything.
		if (dialog == null) {
			dialog = new FineDialog(context);
			dialog.attach(groupManager);
			dialog.setPriority(700);
			dialog.applyWindowStyle();
			dialog.applyWindowLayout();
			dialog.setOnOrientationListener(new FineDialog.OnOrientationListener() {
				@Override
				public void onOrientationChanged(FineDialog fineDialog, ScreenOrientation orientation) {
					if (orientation == ScreenOrientation.Portrait) {
						fineDialog.setDimEnabled(false);
						fineDialog.setCanceledOnTouchOutside(false);
						fineDialog.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
						fineDialog.setYOffset(ViewLayout.portraitTop);
					} else {
						fineDialog.setDimEnabled(true);
						fineDialog.setCanceledOnTouchOutside(true);
						fineDialog.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
						fineDialog.setYOffset(0);
					}
				}
			});
			// The positive button is labelled no and only records the click for analytics. The
			// negative button, labelled yes, posts ShowPreviewEvent and then records the click.
			CommonDialogView dlgView = new CommonDialogView.Builder(dialog)
					.setLayout(R.layout.lc_dlg_common_4)
					.setIcon(R.drawable.lc_icon_camera_1)
					.setMessage("是否要开启摄像头？")
					.setPositiveButton("否", new DialogInterface.OnClickListener() {
						@Override
						@SensorsDataInstrumented
						public void onClick(DialogInterface dialog, int which) {
							SensorsDataAutoTrackHelper.trackDialog(dialog, which);
						}
					})
					.setNegativeButton("是", new DialogInterface.OnClickListener() {
						@Override
						@SensorsDataInstrumented
						public void onClick(DialogInterface dialog, int which) {
							EventBus.getDefault().post(new ShowPreviewEvent());
							SensorsDataAutoTrackHelper.trackDialog(dialog, which);
						}
					})
					.build();
			dialog.setContentView(dlgView);
		}
		// Called on every request, including when the dialog already exists from an earlier call.
		dialog.show();
	}

	@Override
	public void hideCameraDialog() {
		// Dismisses without detaching, so the built dialog stays ready for the next
		// showCameraDialog.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public void setPresenter(CameraControlContract.Presenter presenter) {
		this.presenter = presenter;
		presenter.attachView(this);
	}

	@Override
	public void destroy() {
		// presenter is only set by setPresenter; without that call, this line throws.
		presenter.detachView();
		if (dialog != null) {
			dialog.dismiss();
			// Detaching after dismiss undoes the attach to the group manager made when the dialog
			// was built.
			dialog.detach();
			dialog = null;
		}
	}
	
}
