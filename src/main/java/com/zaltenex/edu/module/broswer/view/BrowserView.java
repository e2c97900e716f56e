/*
 * Shows a dialog asking whether to open a URL in a browser. On confirmation it opens the URL
 * through IntentUtils and shows a toast if that fails. setPresenter must run before destroy, since
 * destroy detaches the presenter.
 */
package com.zaltenex.edu.module.broswer.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.utils.IntentUtils;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BrowserView implements BrowserContract.View {
	private static final String TAG = "BrowserView";
	private Context context;
	private Dialog dialog;
	private BrowserContract.Presenter presenter;
	
	public BrowserView(Context context) {
		this.context = context;
	}
	
	@Override
	public void destroy() {
		// presenter is only set by setPresenter; if that was never called, this line throws.
		presenter.detachView();
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	public void showConfirmOpenUrl(final String url) {
		// Builds a new full-screen dimmed dialog on every call. The positive button is labelled
		// cancel and does nothing, while the negative button, labelled confirm, performs the open.
		new CommonDialogView.Builder(new Dialog(context, R.style.lc_dialog_fullscreen_dim))
				.setLayout(R.layout.lc_dlg_common_5)
				.setTitle("提示")
				.setMessage("使用浏览器打开网页\n"+url)
				.setPositiveButton("取消", null)
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialog, int which) {
						// openBrowser reports success as a boolean; on false, a short toast says
						// opening the browser failed.
						boolean success = IntentUtils.openBrowser(context, url);
						if (!success) {
							Toast.makeText(context, "打开浏览器失败", Toast.LENGTH_SHORT).show();
						}
						// The click is tracked for analytics after the open attempt, whether or
						// not it succeeded.
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				})
				.show();
	}

	@Override
	public void setPresenter(BrowserContract.Presenter presenter) {
		this.presenter = presenter;
		// Attaching here links both directions, so the presenter can pass events to this view.
		presenter.attachView(this);
	}
	
}
