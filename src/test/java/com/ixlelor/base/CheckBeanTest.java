package com.ixlelor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckBeanTest {

    /** The init check passes only with result 0, a pay URL and ret_code "0"; each miss has its reason. */
    @Test
    public void checkPassesOnlyWithAUrlAndRetCodeZero() throws Exception {
        // Each case parses into a fresh bean, so a url or resInfo left by an earlier parse cannot
        // make an assertion pass.
        CheckBean bean = new CheckBean();
        assertTrue(bean.parse("{\"result\":0,\"res_info\":\"\",\"result_rows\":{\"ret_code\":\"0\",\"url\":\"https://pay/x\"}}"));
        assertEquals("https://pay/x", bean.url);

        bean = new CheckBean();
        // Without result_rows the check fails even though result is 0.
        assertFalse(bean.parse("{\"result\":0,\"res_info\":\"\"}"));
        assertEquals("result_rows is null!", bean.resInfo);

        bean = new CheckBean();
        assertFalse(bean.parse("{\"result\":0,\"res_info\":\"\",\"result_rows\":{\"ret_code\":\"0\",\"url\":\"\"}}"));
        assertEquals("url is empty!", bean.resInfo);

        bean = new CheckBean();
        // Any ret_code other than "0" fails, even when a URL is present.
        assertFalse(bean.parse("{\"result\":0,\"res_info\":\"\",\"result_rows\":{\"ret_code\":\"3\",\"url\":\"https://pay/x\"}}"));
        assertEquals("ret_code is invaluable!", bean.resInfo);
    }
}
