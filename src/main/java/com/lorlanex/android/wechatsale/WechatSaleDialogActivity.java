package com.lorlanex.android.wechatsale;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lorlanex.android.wechatsale.util.WechatSaleUtil;
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;

/**
 * 添加老师微信 over the calling page (route /wechatsale): the teacher comes as JSON in
 * extra_consult_teacher_json, a CrmSaleCodeBean (the me tab's advisor) or a WechatSaleBean (the
 * course assistant, with its webchatQrcodeUrl). The bottom dialog shows the teacher's QR code;
 * 立即添加 opens WeChat to add the teacher. The page closes with the dialog.
 */
public class WechatSaleDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String belongPage = getIntent().getStringExtra("extra_belongPage");
        // 0 when the extra is absent.
        final long orderId = getIntent().getLongExtra("extra_order_id", 0);
        String json = getIntent().getStringExtra("extra_consult_teacher_json");
        // Without a teacher there is nothing to show, so the page closes at once.
        if (TextUtils.isEmpty(json)) {
            finish();
            return;
        }
        // Only the course assistant's JSON carries the webchatQrcodeUrl key; the key alone decides
        // the type, even with a null value. Malformed JSON throws here.
        ISaleBean saleBean = JsonParser.parseString(json).getAsJsonObject().has("webchatQrcodeUrl")
                ? new Gson().fromJson(json, WechatSaleBean.class)
                : new Gson().fromJson(json, CrmSaleCodeBean.class);
        WSBottomDialog dialog = new WSBottomDialog(this, saleBean, (shown, view, bean) -> {
            // Dismissing fires the dismiss listener, which finishes the page.
            shown.dismiss();
            WechatSaleUtil.shareToWechat(this, belongPage, bean, orderId);
        });
        dialog.setOnDismissListener(shown -> finish());
        dialog.showAtBottom();
    }
}
