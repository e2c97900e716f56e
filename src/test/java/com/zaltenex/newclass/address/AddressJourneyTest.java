package com.zaltenex.newclass.address;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.row;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.SettingActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.order.R;

import appserver.AddressService;
import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The delivery addresses from the me tab's settings: one added, made the default, the
 * other edited, the new one deleted; the list as it shows after each, back from the form.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJourneyTest {

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        AddressService held = server.service(AddressService.class);
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home);
        tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        ScreenTestEnv.tap(home.findViewById(com.lorlanex.android.tiku.R.id.iv_topbar_setting));
        SettingActivity settings = opened(SettingActivity.class);
        tap(settings, "收货地址");
        UserAddressManListActivity list = opened(UserAddressManListActivity.class);
        awaitShown(list, "张晓明");
        assertTrue(shown(list), shown(list).startsWith("收货地址管理 | 张晓明 | 13800000001 | 北京 北京市 朝阳区 建国路 88 号 2 号楼 1201 | 设为默认 | 删除 | 编辑"));

        tap(list, "新增收货地址");
        UserAddressDetailActivity add = opened(UserAddressDetailActivity.class);
        assertEquals("新增收货地址 | 收货人 | 联系电话 | 所在地区 | 详细地址 | 保存", shown(add));
        ((EditText) add.findViewById(R.id.user_address_detail_name_edit)).setText("李华");
        ((EditText) add.findViewById(R.id.user_address_detail_phone_edit)).setText("13900000002");
        ((EditText) add.findViewById(R.id.user_address_location_detail_edit)).setText("中山路 1 号");
        ScreenTestEnv.tap(add.findViewById(R.id.user_address_detail_location_edit));
        MallJourney.settle();
        // the region picker's first province, city and county
        tap(add, "确定");
        tap(add, "保存");
        MallJourney.await(add::isFinishing);
        assertEquals(2, held.list(MallJourney.USER).size());
        ScreenTestEnv.returnTo(list, add);
        awaitShown(list, "李华");
        assertTrue(shown(list), shown(list).contains("李华 | 13900000002 | 北京 北京市 东城区中山路 1 号"));

        ScreenTestEnv.tap(row(list, "李华").findViewById(R.id.item_user_address_default_add_chx));
        MallJourney.await(() -> "李华".equals(held.list(MallJourney.USER).get(0).getAsJsonObject().get("name").getAsString()));
        // the list reloads: the default's box is ticked, the other's no more
        MallJourney.await(() -> ((CheckBox) row(list, "李华").findViewById(R.id.item_user_address_default_add_chx)).isChecked()
                && !((CheckBox) row(list, "张晓明").findViewById(R.id.item_user_address_default_add_chx)).isChecked());

        ScreenTestEnv.tap(row(list, "张晓明").findViewById(R.id.item_user_address_edit_view));
        UserAddressDetailActivity edit = opened(UserAddressDetailActivity.class);
        assertEquals("编辑地址 | 收货人 | 张晓明 | 联系电话 | 13800000001 | 所在地区 | 北京 北京市 朝阳区  | 详细地址 | 建国路 88 号 2 号楼 1201 | 保存",
                shown(edit));
        ((EditText) edit.findViewById(R.id.user_address_detail_name_edit)).setText("张晓明明");
        tap(edit, "保存");
        MallJourney.await(edit::isFinishing);
        ScreenTestEnv.returnTo(list, edit);
        awaitShown(list, "张晓明明");

        ScreenTestEnv.tap(row(list, "李华").findViewById(R.id.item_user_address_delete_view));
        tap(list, "删除");
        MallJourney.await(() -> held.list(MallJourney.USER).size() == 1);
        MallJourney.await(() -> row(list, "李华") == null);
        assertTrue(shown(list), shown(list).startsWith("收货地址管理 | 张晓明明 | 13800000001 |"));
        JsonArray left = held.list(MallJourney.USER);
        JsonObject kept = left.get(0).getAsJsonObject();
        assertEquals("张晓明明 13800000001", kept.get("name").getAsString() + " " + kept.get("mobile").getAsString());
        assertNull(row(list, "13900000002"));
    }
}
