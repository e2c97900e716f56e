package com.zaltenex.newclass.address;

import static com.zaltenex.newclass.LocalApi.await;
import static com.zaltenex.newclass.LocalApi.lastToast;
import static com.zaltenex.newclass.LocalApi.ok;
import static com.zaltenex.newclass.LocalApi.texts;
import static com.zaltenex.newclass.MallJourney.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.order.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The address list: the user's addresses come from the server; one can be deleted (after a
 * confirmation) or, when the list was opened to pick one, picked for the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAddressManListActivityTest {

    /**
     * Each path gets a canned answer from LocalApi, and the assertions count or read the requests
     * sent to it.
     */
    private static final String LIST = "/public/address/getAddressList";
    private static final String DELETE = "/public/address/deleteAddress";
    /**
     * The row text joins addressDetail and address, so the trailing space in "北京 北京市 西城区 " gives
     * "北京 北京市 西城区 二号楼" with the gap.
     */
    private static final String TWO = "[{\"id\":5,\"name\":\"张三\",\"mobile\":\"13800000000\",\"address\":\"一号院\",\"addressDetail\":\"北京 北京市 东城区 \",\"status\":1},"
            + "{\"id\":6,\"name\":\"李四\",\"mobile\":\"13900000000\",\"address\":\"二号楼\",\"addressDetail\":\"北京 北京市 西城区 \",\"status\":0}]";

    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        api = new LocalApi();
        api.connectApp();
        // The activity loads the list as soon as it is set up, so the answer must already be in
        // place.
        api.answer(LIST, ok(TWO));
    }

    @After
    public void tearDown() {
        api.stop();
    }


    /** A delete is sent only once confirmed; one the server refuses keeps the list as it was. */
    @Test
    public void aDeleteIsSentOnlyOnceConfirmedAndARefusalKeepsTheList() throws Exception {
        UserAddressManListActivity activity = Robolectric.buildActivity(UserAddressManListActivity.class).setup().get();
        await("addresses", () -> row(activity, "李四") != null);
        // A row reads name, mobile, then the joined address, separated by " | ".
        assertTrue(texts(row(activity, "李四")), texts(row(activity, "李四")).startsWith("李四 | 13900000000 | 北京 北京市 西城区 二号楼"));
        assertTrue(api.last(LIST).contains("zaltenex_token=tok-42"));

        ScreenTestEnv.tap(row(activity, "李四").findViewById(R.id.item_user_address_delete_view));
        // The text after "||" is the confirmation dialog's window, shown above the activity's own.
        assertTrue(ScreenTestEnv.shown(activity), ScreenTestEnv.shown(activity).endsWith("|| 确定删除该地址吗？ | 取消 | 删除"));
        ScreenTestEnv.tap(activity, "取消");
        // Cancelling sends no delete.
        assertEquals(0, api.count(DELETE));

        // This is set before confirming, so the confirmed delete gets the error answer.
        api.answer(DELETE, LocalApi.error(40002, "地址已用于订单"));
        ScreenTestEnv.tap(row(activity, "李四").findViewById(R.id.item_user_address_delete_view));
        ScreenTestEnv.tap(activity, "删除");
        await("refused", () -> lastToast().contains("地址已用于订单"));
        // The delete names the tapped row's id, which is 6 for 李四.
        assertTrue(api.last(DELETE), api.last(DELETE).contains("id=6"));
        // Still one list request: a refused delete does not reload the list.
        assertEquals(1, api.count(LIST));
        assertTrue(row(activity, "李四") != null && row(activity, "张三") != null);
    }

    @Test
    public void pickModeReturnsTheTappedAddress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAddressManListActivity.class);
        // This key must match the one the activity reads, or the tap would not return the address.
        intent.putExtra("extra_pick_mode", true);
        UserAddressManListActivity activity = Robolectric.buildActivity(UserAddressManListActivity.class, intent).setup().get();
        await("addresses", () -> row(activity, "李四") != null);
        ScreenTestEnv.tap(row(activity, "李四"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        UserAddressDetailBean picked = (UserAddressDetailBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra(UserAddressManListActivity.EXTRA_ADDRESS_DETAIL);
        // The result is the tapped row's bean, 李四 with id 6.
        assertEquals(6, picked.id);
        assertEquals("13900000000", picked.mobile);
    }
}
