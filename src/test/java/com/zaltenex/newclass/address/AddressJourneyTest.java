package com.zaltenex.newclass.address;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.row;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.SettingActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.order.R;

import appserver.AddressService;
import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 45: the delivery addresses from the settings: one added (a bad phone number is refused
 * first), made the default, the other edited, the new one deleted; the list after each.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJourneyTest {

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        AddressService held = server.service(AddressService.class);
        HomeActivity home = MallJourney.home(server);
        tap(home, "我的");
        home.findViewById(com.lorlanex.android.tiku.R.id.iv_topbar_setting).performClick();
        SettingActivity settings = opened(SettingActivity.class);
        settings.findViewById(com.lorlanex.android.tiku.R.id.tv_address).performClick();
        UserAddressManListActivity list = opened(UserAddressManListActivity.class);
        awaitShown(list, "张晓明");

        list.findViewById(R.id.add_user_address_view).performClick();
        UserAddressDetailActivity add = opened(UserAddressDetailActivity.class);
        ((EditText) add.findViewById(R.id.user_address_detail_name_edit)).setText("李华");
        ((EditText) add.findViewById(R.id.user_address_detail_phone_edit)).setText("1390000");
        ((EditText) add.findViewById(R.id.user_address_location_detail_edit)).setText("中山路 1 号");
        add.findViewById(R.id.user_address_location_save_view).performClick();
        assertEquals("联系电话格式不正确", LocalApi.lastToast());
        ((EditText) add.findViewById(R.id.user_address_detail_phone_edit)).setText("13900000002");
        add.findViewById(R.id.user_address_detail_location_edit).performClick();
        MallJourney.settle();
        tap(add, "确定");
        add.findViewById(R.id.user_address_location_save_view).performClick();
        MallJourney.await(add::isFinishing);
        assertEquals(2, held.list(MallJourney.USER).size());

        settings.findViewById(com.lorlanex.android.tiku.R.id.tv_address).performClick();
        UserAddressManListActivity after = opened(UserAddressManListActivity.class);
        awaitShown(after, "李华");
        row(after, "李华").findViewById(R.id.item_user_address_default_add_chx).performClick();
        MallJourney.await(() -> "李华".equals(held.list(MallJourney.USER).get(0).getAsJsonObject().get("name").getAsString()));

        row(after, "张晓明").findViewById(R.id.item_user_address_edit_view).performClick();
        UserAddressDetailActivity edit = opened(UserAddressDetailActivity.class);
        ((EditText) edit.findViewById(R.id.user_address_detail_name_edit)).setText("张晓明明");
        edit.findViewById(R.id.user_address_location_save_view).performClick();
        MallJourney.await(edit::isFinishing);

        row(after, "李华").findViewById(R.id.item_user_address_delete_view).performClick();
        tap(after, "删除");
        MallJourney.await(() -> held.list(MallJourney.USER).size() == 1);
        awaitShown(after, "张晓明明");
        assertNull(row(after, "李华"));
        JsonArray left = held.list(MallJourney.USER);
        assertEquals("13800000001", left.get(0).getAsJsonObject().get("mobile").getAsString());
        assertFalse(MallJourney.shown(after).contains("13900000002"));
    }
}
