package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.helper.QrScanHelper;
import com.umeng.analytics.MobclickAgent;

import java.net.URISyntaxException;

public class QRScanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
        integrator.setPrompt("请对准题目下方的二维码扫描");
        // Camera index 0 is the first camera the device lists.
        integrator.setCameraId(0);
        integrator.setBeepEnabled(false);
        // The scan runs in the app's CaptureActivity rather than the library's default screen, and
        // the orientation is left unlocked so it can rotate.
        integrator.setCaptureActivity(CaptureActivity.class);
        integrator.setOrientationLocked(false);
//        另外一种确定扫描类型的方式
        integrator.addExtra("SCAN_MODE", "QR_CODE_MODE");
        // The scan result comes back to this activity through onActivityResult.
        integrator.initiateScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code leaves this
        // activity open.
        if (resultCode == Activity.RESULT_OK) {
            String contents = intent.getStringExtra("SCAN_RESULT");
            String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
            // Handle successful scan
            Log.v("qr-code", contents + "####" + format);
            // The scanned text is routed before finish(), so any screen is started from this
            // activity while it is still alive.
            openBrowser(contents);
            finish();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Log.v("qr-code", "cancel scan");
            finish();
            // Handle cancel
        }
    }

    private void openBrowser(String code) {
        LogUtils.i("openBrowser url=" + code);
        try {
            if (code.startsWith("intent://")) {
                Intent parsedIntent = Intent.parseUri(code, Intent.URI_INTENT_SCHEME);
                final String qId = QrScanHelper.parseDeepIntentGetId(this, parsedIntent, "qid");
                final String kId = QrScanHelper.parseDeepIntentGetId(this, parsedIntent, "kid");
                if (!TextUtils.isEmpty(qId)) {
                    MobclickAgent.onEvent(getApplicationContext(), "Tiku_saomakanjiexi_pv");
                    QrScanHelper.launchQrSolutionActivity(this, qId, true);
                } else if (!TextUtils.isEmpty(kId)) {
                    MobclickAgent.onEvent(getApplicationContext(), "Tiku_saomakanjiexi_pv");
                    QrScanHelper.launchQrSolutionKnowledgeActivity(this, kId, true);
                }
            } else if (!QrScanHelper.parseUrl(this, code, true)) {
                MobclickAgent.onEvent(getApplicationContext(), "Tiku_saomakanjiexi_pv");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(code));
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

    }
}
