package com.lorlanex.android.livechannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.model.StrategyManager;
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
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * The live channel's list: the screen finds the live strategy of the home page, then loads the
 * lives of that strategy from the API host (a local server here) and lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeLiveFragmentTest {

    @Test
    public void liveListLoadsThroughTheLiveStrategy() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answer("/app/home/v1/getStrategyList", 200, "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":["
                    + "{\"id\":4,\"strategyType\":2},{\"id\":5,\"strategyType\":6,\"strategyTop\":1}]}");
            server.answer("/app/home/v1/getLiveTabList", 200, "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":["
                    + "{\"id\":31,\"type\":1,\"name\":\"Tax law tonight\"},{\"id\":32,\"type\":1,\"name\":\"Audit basics\"}]}");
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
            HomeLiveFragment fragment = HomeLiveFragment.newInstance();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
            TikuTestEnv.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

            // one strategy request, then one list request with the strategy found; the cards then
            // load each live's detail by themselves (getMoreRecommendDetail, not counted here)
            String request = server.last("/app/home/v1/getLiveTabList");
            assertTrue(String.valueOf(server.requests), request != null);
            assertTrue(request, request.contains("passport=pp-42"));
            assertTrue(request, request.contains("strategyId=5"));
            assertTrue(request, request.contains("pageNo=1"));
            assertEquals(1, count(server, "/app/home/v1/getStrategyList"));
            assertEquals(1, count(server, "/app/home/v1/getLiveTabList"));
        }
    }

    private static long count(TestServer server, String path) {
        return server.requests.stream().filter(r -> r.startsWith(path + "?")).count();
    }
}
