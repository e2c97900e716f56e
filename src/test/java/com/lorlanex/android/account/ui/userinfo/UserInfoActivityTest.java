package com.lorlanex.android.account.ui.userinfo;

import static com.lorlanex.android.account.AccountTestEnv.open;
import static com.lorlanex.android.account.AccountTestEnv.tap;
import static com.lorlanex.android.account.AccountTestEnv.toast;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.ui.changehead.ChooseUserHeaderActivity;
import com.lorlanex.android.account.ui.changenick.ChangeUserNickNameOrEmailActivity;
import com.lorlanex.android.account.ui.letter.ChooseOccupationActivity;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;

import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Editing my profile (/userInfo, from the "我的" tab): the rows show what the stand-in holds; the
 * nickname, occupation and avatar screens save their change there, and it is shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(RuntimeEnvironment.getApplication());
    }

    private AppServer server;
    private UserInfoActivity info;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
    }

    /** The profile as the app opens it (the me tab's name), once the stand-in's answer shows. */
    private static UserInfoActivity opened() throws Exception {
        UserInfoActivity screen = open(UserInfoActivity.class).get();
        // The gender row fills only after the server's profile arrives, so it marks when the
        // screen is ready.
        await(() -> shown(screen).contains("性别 | 男"));
        return screen;
    }

    private UserInfoActivity openUserInfo() throws Exception {
        // Signing in directly skips the login screens; account 20001 is the one checked on the
        // server below.
        ScreenTestEnv.signIn(server, 20001);
        AppRouter.startUserInfoActivity(RuntimeEnvironment.getApplication());
        return opened();
    }

    /** Taps a row and opens the screen it starts for a result. */
    private <T extends Activity> T openFromRow(String row, Class<T> type) {
        tap(info, row);
        return open(type).get();
    }

    /** The screen's result goes back to the profile, as Android returns it. */
    private void returnResult(Activity screen) {
        // Robolectric does not deliver results by itself, so the profile's request is paired with
        // the child's result and fed back.
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** From the me tab's name: the nickname and the occupation changed are saved at the stand-in and shown again. */
    @Test
    public void nicknameAndOccupationAreSavedAndShownAgain() throws Exception {
        HomeActivity home = MallJourney.quietHome(server);
        tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        // The me tab shows the nickname, and tapping it opens the profile.
        tap(home, "小林");
        info = opened();
        assertTrue(shown(info), shown(info).startsWith("个人信息 | 头像 | 昵称 | 小林 | 性别 | 男 | "));
        ChangeUserNickNameOrEmailActivity nick = openFromRow("昵称", ChangeUserNickNameOrEmailActivity.class);
        ((EditText) nick.findViewById(R.id.edit_text)).setText("林间小路");
        tap(nick, "确定");
        await(nick::isFinishing);
        returnResult(nick);
        // The profile shows the new nickname only after the result has gone back to it.
        assertTrue(shown(info), shown(info).contains("昵称 | 林间小路 | 性别"));

        ChooseOccupationActivity industry = openFromRow("行业", ChooseOccupationActivity.class);
        tap(industry, "互联网");
        // The occupation screen finishes as soon as a choice is tapped; the "修改成功" toast is
        // awaited only after the result is returned.
        assertTrue(industry.isFinishing());
        returnResult(industry);
        await(() -> "修改成功".equals(toast()));
        assertEquals("互联网", server.accounts().byId(20001).profile.get("industry").getAsString());
        assertEquals("林间小路", server.accounts().byId(20001).profile.get("nickname").getAsString());

        AppRouter.startUserInfoActivity(RuntimeEnvironment.getApplication());
        UserInfoActivity again = opened();
        assertTrue(shown(again), shown(again).contains("昵称 | 林间小路 | 性别"));
        assertTrue(shown(again), shown(again).contains("行业 | 互联网"));
    }

    /**
     * The nickname's rules: too short and "老师" are refused on the screen, one that another user
     * has by the stand-in; nothing is saved.
     */
    @Test
    public void nicknameRules() throws Exception {
        info = openUserInfo();
        ChangeUserNickNameOrEmailActivity nick = openFromRow("昵称", ChangeUserNickNameOrEmailActivity.class);
        EditText edit = nick.findViewById(R.id.edit_text);
        // One Chinese character counts as two, so "小" is 2, under the minimum of 4.
        edit.setText("小");
        tap(nick, "确定");
        assertEquals("最少字符数为4,一个汉字有两个字符哦~", toast());
        // "王老师" counts as 6, long enough, so only the "老师" rule refuses it.
        edit.setText("王老师");
        tap(nick, "确定");
        assertEquals("昵称不允许有老师字样", toast());
        // "阿月" counts as 4 and passes the screen's rules, but another user on the server already
        // has it.
        edit.setText("阿月");
        tap(nick, "确定");
        await(() -> "该昵称已被使用".equals(toast()));
        assertFalse(nick.isFinishing());
        assertEquals("小林", server.accounts().byId(20001).profile.get("nickname").getAsString());
    }

    /** Without a choice the avatar screen asks for one; the album's photo, cropped, is uploaded and becomes the avatar. */
    @Test
    public void avatarFromTheAlbumIsUploadedAndSaved() throws Exception {
        info = openUserInfo();
        ChooseUserHeaderActivity head = openFromRow("头像", ChooseUserHeaderActivity.class);
        assertTrue(shown(head), shown(head).startsWith("选择头像 | "));
        tap(head, "确定");
        assertEquals("请选择一个用户头像", toast());

        tap(head, "拍照/相册");
        // Idling the main looper lets the photo chooser dialog show before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册上传");
        // the album hands back a photo, the crop screen writes it where it is asked to
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0001.png");
        // A small 8x8 PNG keeps the file that is uploaded and then compared byte for byte small.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3388CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(head).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(head).getNextStartedActivityForResult().intent;
        Uri target = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop step is played by copying the photo to the output it asks for, so the uploaded
        // bytes equal the photo's.
        Files.copy(photo.toPath(), new File(target.getPath()).toPath());
        shadowOf(head).receiveResult(crop, Activity.RESULT_OK, null);
        await(head::isFinishing);

        String face = UserStore.getInstance().getUser().getFace();
        assertTrue(face, face.startsWith(server.url() + "/files/"));
        assertEquals(face, server.accounts().byId(20001).profile.get("avatar").getAsString());
        // NO_PROXY keeps a system proxy out of the way of the local file URL.
        try (InputStream in = new URL(face).openConnection(java.net.Proxy.NO_PROXY).getInputStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), readAll(in));
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // The loop stops when read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }
}
