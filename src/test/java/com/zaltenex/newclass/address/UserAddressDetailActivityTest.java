package com.zaltenex.newclass.address;

import static com.zaltenex.newclass.LocalApi.await;
import static com.zaltenex.newclass.LocalApi.lastToast;
import static com.zaltenex.newclass.LocalApi.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
 * Adding and editing an address: the form is checked before anything is sent, the region comes
 * from the picker, and the saved address goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAddressDetailActivityTest {

    private static final String CREATE = "/public/address/createAddress";
    private static final String CHANGE = "/public/address/changeAddress";

    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        api = new LocalApi();
        // Each test gets a fresh server and a fresh app connection; tearDown stops the server.
        api.connectApp();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static void fill(Activity activity, String name, String phone, String street) {
        ((EditText) activity.findViewById(R.id.user_address_detail_name_edit)).setText(name);
        ((EditText) activity.findViewById(R.id.user_address_detail_phone_edit)).setText(phone);
        ((EditText) activity.findViewById(R.id.user_address_location_detail_edit)).setText(street);
    }

    /**
     * Waits a fixed time rather than for a condition, since a failed save shows only a toast.
     */
    private static String saveAndToast(Activity activity) throws InterruptedException {
        ScreenTestEnv.tap(activity, "保存");
        LocalApi.settle();
        return lastToast();
    }

    @Test
    public void newAddressIsCheckedThenSaved() throws Exception {
        UserAddressDetailActivity activity = Robolectric.buildActivity(UserAddressDetailActivity.class).setup().get();
        // Each fill corrects the field that the previous check rejected and leaves the next one
        // wrong. The checks come in the order name, phone (here 10 digits), street, region.
        fill(activity, "", "13800000000", "一号院");
        assertEquals("收货人姓名不能为空", saveAndToast(activity));
        fill(activity, "张三", "1380000000", "一号院");
        assertEquals("联系电话格式不正确", saveAndToast(activity));
        fill(activity, "张三", "13800000000", "");
        assertEquals("收货地址不能为空", saveAndToast(activity));
        fill(activity, "张三", "13800000000", "一号院");
        assertEquals("所在地区不能为空", saveAndToast(activity));
        // No request goes out while the form is invalid.
        assertEquals(0, api.requests.size());

        // the region: the picker's first province, city and county
        TextView region = activity.findViewById(R.id.user_address_detail_location_edit);
        ScreenTestEnv.tap(region);
        await("region picker", () -> ScreenTestEnv.shown(activity).contains("城市选择 | 确定"));
        ScreenTestEnv.tap(activity, "确定");
        String chosen = "北京 北京市 东城区";
        assertTrue(ScreenTestEnv.shown(activity), ScreenTestEnv.shown(activity).contains("所在地区 | " + chosen + " | 详细地址"));

        // The answer is set only after the invalid saves, so none of them could have been
        // answered.
        api.answer(CREATE, ok("{\"id\":88}"));
        ScreenTestEnv.tap(activity, "保存");
        await("saved", () -> activity.isFinishing());
        String sent = api.last(CREATE);
        // The form is recorded decoded. tok-42 is the passport of the user that connectApp signed
        // in.
        assertTrue(sent, sent.contains("name=张三") && sent.contains("mobile=13800000000") && sent.contains("address=一号院")
                && sent.contains("address_detail=" + chosen) && sent.contains("provinceId=110000") && sent.contains("cityId=110100")
                && sent.contains("countyId=110101") && sent.contains("zaltenex_token=tok-42"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        UserAddressDetailBean saved = (UserAddressDetailBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra(UserAddressDetailActivity.EXTRA_ADDRESS_INFO);
        assertEquals(88, saved.id);
        assertEquals(chosen, saved.addressDetail);
    }

    @Test
    public void editedAddressKeepsItsIdAndFailuresKeepTheForm() throws Exception {
        UserAddressDetailBean bean = new UserAddressDetailBean();
        bean.id = 6;
        bean.name = "李四";
        bean.mobile = "13900000000";
        bean.address = "二号楼";
        bean.addressDetail = "北京 北京市 西城区";
        bean.provinceId = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAddressDetailActivity.class);
        intent.putExtra("extra_request_type", UserAddressDetailActivity.REQUEST_TYPE_EDIT);
        intent.putExtra("extra_request_detail_bean", bean);
        UserAddressDetailActivity activity = Robolectric.buildActivity(UserAddressDetailActivity.class, intent).setup().get();
        assertEquals("编辑地址 | 收货人 | 李四 | 联系电话 | 13900000000 | 所在地区 | 北京 北京市 西城区 | 详细地址 | 二号楼 | 保存",
                ScreenTestEnv.shown(activity));

        ((EditText) activity.findViewById(R.id.user_address_detail_name_edit)).setText("李四四");
        // An HTTP failure shows the app's own message. An error code in the body shows the
        // server's msg.
        api.failWith(CHANGE, 500);
        assertEquals("保存地址失败，请重试", saveAndToast(activity));
        // answer() drops the 500 status that failWith set.
        api.answer(CHANGE, LocalApi.error(40003, "手机号有误"));
        assertTrue(saveAndToast(activity).contains("手机号有误"));
        // Both failures leave the form open, keeping its edits.
        assertFalse(activity.isFinishing());

        // An ok answer with null data still counts as saved.
        api.answer(CHANGE, ok("null"));
        ScreenTestEnv.tap(activity, "保存");
        await("saved", () -> activity.isFinishing());
        assertTrue(api.last(CHANGE), api.last(CHANGE).contains("id=6") && api.last(CHANGE).contains("name=李四四"));
        // Editing sends only the change request, never a create.
        assertEquals(0, api.count(CREATE));
        UserAddressDetailBean saved = (UserAddressDetailBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra(UserAddressDetailActivity.EXTRA_ADDRESS_INFO);
        // The id comes from the bean that was passed in, since the answer's data is null.
        assertEquals(6, saved.id);
    }
}
