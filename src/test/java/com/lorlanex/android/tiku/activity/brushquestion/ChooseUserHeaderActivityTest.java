package com.lorlanex.android.tiku.activity.brushquestion;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.UserHelper;

import appserver.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The avatar and nickname screen of the brush challenge, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChooseUserHeaderActivityTest {

    @After
    public void logOut() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    /** A new nickname and a picked avatar, finished: the server keeps both, as the app does. */
    @Test
    public void finishSavesTheNicknameAndTheAvatarOnTheServer() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        ChooseUserHeaderActivity.start(ScreenTestEnv.caller());
        ChooseUserHeaderActivity head = ScreenTestEnv.openStarted(ChooseUserHeaderActivity.class);
        ((EditText) head.findViewById(R.id.choose_header_set_nick_edit)).setText("刷题小林");
        RecyclerView grid = head.findViewById(R.id.choose_header_list_recycle_view);
        tap(grid.getChildAt(0).findViewById(R.id.item_header_image));
        tap(head.findViewById(R.id.btn_title_right));
        await(head::isFinishing);

        assertEquals("刷题小林", UserHelper.getUser(head).getNickName());
        JsonObject profile = server.accounts().byId(20001).profile;
        assertEquals("刷题小林", profile.get("nickname").getAsString());
        assertEquals(head.getString(R.string.prefix_of_net_user_header_url_string) + "01.png", profile.get("avatar").getAsString());
    }
}
