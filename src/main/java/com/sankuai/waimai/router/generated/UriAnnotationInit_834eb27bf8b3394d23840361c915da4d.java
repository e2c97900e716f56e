/*
 * Registers two routes, /addChatRecommendAct and /wechatsale, each naming its activity class as a
 * string. Neither route has an interceptor, so this file imports none.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_834eb27bf8b3394d23840361c915da4d
        implements IUriAnnotationInit {
    @Override
    public void init(final UriAnnotationHandler handler) {
        handler.register("", "", "/addChatRecommendAct", "com.lorlanex.android.wechatsale.AddChatRecommendActivity", false);
        handler.register("", "", "/wechatsale", "com.lorlanex.android.wechatsale.WechatSaleDialogActivity", false);
    }
}
