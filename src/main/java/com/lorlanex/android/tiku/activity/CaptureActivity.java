/*
 * Hosts a barcode scanner built on the zxing-android-embedded CaptureManager and
 * CompoundBarcodeView. onCreate binds the title views, wires the torch listener and hides the
 * flashlight button when the device has no flash. CaptureManager then reads the launching intent
 * and saved state and starts decoding. Lifecycle callbacks are forwarded to CaptureManager. The
 * torch callbacks keep the button text in step, and switchFlashlight reads that text to decide
 * which way to toggle.
 */
package com.lorlanex.android.tiku.activity;

import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.widgets.FrameViewfinderView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CaptureActivity extends BaseActivity implements CompoundBarcodeView.TorchListener, View.OnClickListener {
	// 扫描的预览界面
	private CompoundBarcodeView scannerView;
	// 扫描控制者
	private CaptureManager captureManager;
	// 闪光灯
	private Button flashlightButton;

	@BindView(R.id.tv_arrow_title)
	TextView mTvArrowTitle;
	@BindView(R.id.tv_middle_title)
	TextView tv_middle_title;
	@BindView(R.id.btn_title_right)
	ImageView mRecent;


	/**
	 * 手机是否有闪光灯
	 *
	 * @return 是否有
	 */
	private boolean hasFlashlight() {
		// Asks the package manager for the camera flash feature; when it is absent, onCreate hides
		// the flashlight button.
		PackageManager manager = getApplicationContext().getPackageManager();
		return manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

	/**
	 * 布局view初始化
	 */
	private void initViews() {
		((View) mTvArrowTitle.getParent()).setBackgroundResource(R.color.common_transparent_color);
		tv_middle_title.setText("扫码看解析");
		mTvArrowTitle.setOnClickListener(this);

		mRecent.setOnClickListener(this);
	}

	/**
	 * 设置扫码提示文字的位置为矩形框正下方
	 */
	private void adjustStatusMargin() {
		TextView status = scannerView.getStatusView();
		FrameLayout.LayoutParams statusParams = (FrameLayout.LayoutParams) status.getLayoutParams();
		if (statusParams == null) {
			statusParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		}
		// Places the status text below the viewfinder: 60 px plus half of 250 dp converted by
		// dp2px. For example, if dp2px returns 500, the top margin is 60 + 250 = 310 px. The
		// layout request then applies the new margin.
		statusParams.topMargin =(int) (60 + DpUtils.dp2px(this.getResources(), 250) / 2f);
		status.requestLayout();
		status.invalidate();
	}

	/**
	 * 设置扫码四个角的样式
	 */
	private void setViewfinderFrame() {
		FrameViewfinderView finderView = (FrameViewfinderView) scannerView.getViewFinder();
		// Draws the viewfinder corners with the qr_scan_stroke bitmap; the cast requires the
		// scanner's viewfinder to be a FrameViewfinderView.
		finderView.setFrameEdge(BitmapFactory.decodeResource(this.getResources(), R.drawable.qr_scan_stroke));
	}



	// 闪光灯变成关闭
	@Override
	public void onTorchOff() {
		// The button text also serves as the torch state that switchFlashlight checks.
		flashlightButton.setText(R.string.turn_on_flashlight);
	}

	// 闪光灯变成打开
	@Override
	public void onTorchOn() {
		flashlightButton.setText(R.string.turn_off_flashlight);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_arrow_title:
				finish();
				break;
			case R.id.btn_title_right:
				// The right title button only logs a message.
				LogUtils.d("capture, right click--recent");
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan);
		// Binding must come before initViews, which uses the bound title views.
		ButterKnife.bind(this);
		initViews();

		scannerView = (CompoundBarcodeView) findViewById(R.id.zxing_barcode_scanner);
		scannerView.setTorchListener(this);
		// 闪光灯按钮
		flashlightButton = (Button) findViewById(R.id.switch_flashlight);
		if (!hasFlashlight()) {
			flashlightButton.setVisibility(View.GONE);
		}
		// 初始化captureManager
		captureManager = new CaptureManager(this, scannerView);
		// Reads scan options from the intent and restores any saved state before decode starts
		// scanning.
		captureManager.initializeFromIntent(getIntent(), savedInstanceState);
		captureManager.decode();

		setViewfinderFrame();
		adjustStatusMargin();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		captureManager.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		captureManager.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		captureManager.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Forwards the save so CaptureManager can restore from the bundle passed to
		// initializeFromIntent.
		captureManager.onSaveInstanceState(outState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The scanner view sees each key first; keys it does not handle go to the activity.
		return scannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	/**
	 * Switch flashlight button pressed.
	 *
	 * @param view The button.
	 */
	public void switchFlashlight(View view) {
		// Text equal to the turn-on string means the torch is off, so the press turns it on.
		// onTorchOn and onTorchOff then flip the text.
		if (getString(R.string.turn_on_flashlight).equals(flashlightButton.getText())) {
			scannerView.setTorchOn();
		} else {
			scannerView.setTorchOff();
		}
	}

}
