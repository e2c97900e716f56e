package com.lorlanex.android.livechannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lorlanex.android.livechannel.model.LiveCardDataModel;
import com.lorlanex.android.livechannel.viewholder.LiveVideoItem;
import com.lorlanex.android.livechannel.viewholder.VideoViewHolder;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;

import com.lorlanex.android.examchannel.model.StrategyManager;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.velrono.data.DataApiFactory;
import com.velrono.data.DataConfig;
import com.velrono.data.DataConstant;
import com.zaltenex.android.hqdns.OkHttpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The live channel's list (the home's live card opens it, which the stand-in doesn't serve):
 * the screen finds the live strategy of the home page, loads the lives of that strategy from the API
 * host (a local server here) and shows each live's card as its detail comes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeLiveFragmentTest {

    private static String live(int id, String theme, String teacher, long start) {
        return "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":{\"live\":[{\"id\":" + id + ",\"liveTheme\":\"" + theme
                + "\",\"categoryAliasName\":\"税法\",\"teacherName\":\"" + teacher + "\",\"isFree\":1,\"total\":12,\"startTime\":" + start
                + ",\"endTime\":" + (start + 3600000L) + "}]}}";
    }

    @Test
    public void liveListLoadsThroughTheLiveStrategy() throws Exception {
        try (TestServer server = new TestServer()) {
            long tomorrow = System.currentTimeMillis() + 86400000L;
            server.answer("/app/home/v1/getStrategyList", 200, "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":["
                    + "{\"id\":4,\"strategyType\":2},{\"id\":5,\"strategyType\":6,\"strategyTop\":1}]}");
            server.answer("/app/home/v1/getLiveTabList", 200, "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":["
                    + "{\"id\":31,\"type\":1,\"name\":\"Tax law tonight\"},{\"id\":32,\"type\":1,\"name\":\"Audit basics\"}]}");
            server.answerWhen("/app/home/v1/getMoreRecommendDetail", "ids=31", 200, live(31, "税法今晚", "李老师", tomorrow));
            server.answerWhen("/app/home/v1/getMoreRecommendDetail", "ids=32", 200, live(32, "审计入门", "赵老师", tomorrow));
            Application app = RuntimeEnvironment.getApplication();
            // as TikuApp starts the data layer; the API host is this machine
            OkHttpHelper.init(3, app);
            DataApiFactory.setConfig(DataConfig.Builder.newBuilder().setSchId(7).build());
            DataApiFactory.init("test-agent", "5.1.2", "app-1", server.url());
            DataConstant.japiBaseUrl = server.url();
            Field api = DataApiFactory.class.getDeclaredField("otherjApi");
            api.setAccessible(true);
            api.set(DataApiFactory.getInstance(), null);
            TikuTestEnv.attach();
            TikuTestEnv.login(42, "pp-42");
            // no live strategy kept from an earlier screen: this one is found on the server
            StrategyManager.getInstance().putStrategyMap(0, new HashMap<>());

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeLiveFragment.newInstance()).commitNow();
            String time = new SimpleDateFormat("明天 HH:mm", Locale.getDefault()).format(tomorrow) + " 开播";
            // each card's detail comes by its own request: both are awaited
            ScreenTestEnv.await(() -> ScreenTestEnv.shown(activity).contains("审计入门") && ScreenTestEnv.shown(activity).contains("税法今晚"));
            assertEquals("[税法]税法今晚 | 李老师 | " + time + " | 点击预约 | 12人 | [税法]审计入门 | 赵老师 | " + time + " | 点击预约 | 12人",
                    ScreenTestEnv.shown(activity));

            // one strategy request, then one list request with the strategy found
            String request = server.last("/app/home/v1/getLiveTabList");
            assertTrue(request, request.contains("passport=pp-42") && request.contains("strategyId=5") && request.contains("pageNo=1"));
            assertEquals(1, count(server, "/app/home/v1/getStrategyList"));
            assertEquals(1, count(server, "/app/home/v1/getLiveTabList"));
        }
    }

    /** The list's requests carry the user's passport, which stays out of the app's log. */
    @Test
    public void theUsersPassportIsNotLogged() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answer("/app/home/v1/getStrategyList", 200, "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":["
                    + "{\"id\":5,\"strategyType\":6,\"strategyTop\":1}]}");
            server.answer("/app/home/v1/getLiveTabList", 200, "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":[]}");
            OkHttpHelper.init(3, RuntimeEnvironment.getApplication());
            DataApiFactory.setConfig(DataConfig.Builder.newBuilder().setSchId(7).build());
            DataApiFactory.init("test-agent", "5.1.2", "app-1", server.url());
            DataConstant.japiBaseUrl = server.url();
            Field api = DataApiFactory.class.getDeclaredField("otherjApi");
            api.setAccessible(true);
            api.set(DataApiFactory.getInstance(), null);
            TikuTestEnv.attach();
            TikuTestEnv.login(42, "pp-42");
            StrategyManager.getInstance().putStrategyMap(0, new HashMap<>());

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeLiveFragment.newInstance()).commitNow();
            ScreenTestEnv.await(() -> count(server, "/app/home/v1/getLiveTabList") == 1);
            assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> String.valueOf(log.msg).contains("pp-42")));
        }
    }

    /** A logged-out user who never logged in taps a live's book button: the login page opens. */
    @Test
    public void loggedOutBookOpensLogin() throws Exception {
        try (TestServer server = new TestServer()) {
            long tomorrow = System.currentTimeMillis() + 86400000L;
            server.answer("/app/home/v1/getStrategyList", 200, "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":["
                    + "{\"id\":5,\"strategyType\":6,\"strategyTop\":1}]}");
            server.answer("/app/home/v1/getLiveTabList", 200, "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":["
                    + "{\"id\":31,\"type\":1,\"name\":\"Tax law tonight\"}]}");
            server.answerWhen("/app/home/v1/getMoreRecommendDetail", "ids=31", 200, live(31, "税法今晚", "李老师", tomorrow));
            Application app = RuntimeEnvironment.getApplication();
            OkHttpHelper.init(3, app);
            DataApiFactory.setConfig(DataConfig.Builder.newBuilder().setSchId(7).build());
            DataApiFactory.init("test-agent", "5.1.2", "app-1", server.url());
            DataConstant.japiBaseUrl = server.url();
            Field api = DataApiFactory.class.getDeclaredField("otherjApi");
            api.setAccessible(true);
            api.set(DataApiFactory.getInstance(), null);
            TikuTestEnv.run(TikuTestEnv.attach(), "initRouter");
            StrategyManager.getInstance().putStrategyMap(0, new HashMap<>());

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeLiveFragment.newInstance()).commitNow();
            ScreenTestEnv.await(() -> ScreenTestEnv.shown(activity).contains("点击预约"));
            ScreenTestEnv.tap(activity, "点击预约");
            Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
            assertEquals("com.lorlanex.android.account.ui.activity.PhoneLoginActivity",
                    intent == null ? null : intent.getComponent().getClassName());
        }
    }

    /**
     * A card's view taken over by a live whose detail is known while the detail of the live it showed
     * is still coming: the card keeps showing its own live, and that live keeps its detail.
     */
    @Test
    public void reusedCardKeepsItsOwnLive() throws Exception {
        try (TestServer server = new TestServer()) {
            long tomorrow = System.currentTimeMillis() + 86400000L;
            server.answerWhen("/app/home/v1/getMoreRecommendDetail", "ids=41", 200, live(41, "税法今晚", "李老师", tomorrow));
            Application app = RuntimeEnvironment.getApplication();
            OkHttpHelper.init(3, app);
            DataApiFactory.setConfig(DataConfig.Builder.newBuilder().setSchId(7).build());
            DataApiFactory.init("test-agent", "5.1.2", "app-1", server.url());
            DataConstant.japiBaseUrl = server.url();
            Field api = DataApiFactory.class.getDeclaredField("otherjApi");
            api.setAccessible(true);
            api.set(DataApiFactory.getInstance(), null);
            TikuTestEnv.attach();

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            LinearLayout list = new LinearLayout(activity);
            list.setOrientation(LinearLayout.VERTICAL);
            activity.setContentView(list);
            GoodsLiveDetailBean known = new Gson().fromJson("{\"id\":42,\"liveTheme\":\"审计入门\",\"categoryAliasName\":\"审计\","
                    + "\"teacherName\":\"赵老师\",\"startTime\":" + tomorrow + ",\"endTime\":" + (tomorrow + 3600000L) + "}", GoodsLiveDetailBean.class);
            LiveVideoItem first = item(41, null);
            LiveVideoItem second = item(42, known);
            LiveVideoItem sameAsFirst = item(41, null);
            VideoViewHolder card = first.onCreateVideoViewHolder(list);
            VideoViewHolder otherCard = sameAsFirst.onCreateVideoViewHolder(list);
            list.addView(card.itemView);
            list.addView(otherCard.itemView);
            // both cards laid out, as in the list
            ScreenTestEnv.texts(list);

            // the first card's view is reused for the second live before the first live's detail came
            first.bindViewHolder(0, card, null);
            second.bindViewHolder(0, card, null);
            sameAsFirst.bindViewHolder(1, otherCard, null);
            // the first live's detail, asked for by both cards, is in (and given a moment to land anywhere else)
            ScreenTestEnv.await(() -> ScreenTestEnv.texts(otherCard.itemView).contains("[税法]税法今晚"));
            Thread.sleep(500);
            List<String> shown = ScreenTestEnv.texts(card.itemView);
            assertTrue(shown.toString(), shown.contains("[审计]审计入门") && !shown.contains("[税法]税法今晚"));
            assertEquals(known, second.getLiveCardDataModel().getLiveDetail());
        }
    }

    private static LiveVideoItem item(int id, GoodsLiveDetailBean detail) {
        LiveCardDataModel model = new LiveCardDataModel();
        model.setId(id);
        model.setType(6);
        model.setLiveDetail(detail);
        return new LiveVideoItem(0, (view, bean) -> { }, null, null, model, new Handler(Looper.getMainLooper()));
    }

    private static long count(TestServer server, String path) {
        return server.requests.stream().filter(r -> r.startsWith(path + "?")).count();
    }
}
