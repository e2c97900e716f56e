package sg.bigo.opensdk.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.audio.engine.AudioService;
import app.audio.engine.VideoService;
import app.event.UserEvent;
import app.room.proto.ChannelInfo2;
import sdk.stat.StatManager;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.struct.DeveloperInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatisticsManagerTest {

    private static Object answer(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        return null;
    }

    private static ChannelInfo2 joined(long uid, long sid, String channelName) {
        ChannelInfo2 res = new ChannelInfo2();
        res.resCode = 200;
        res.uid = uid;
        res.sid = sid;
        res.channelName = channelName;
        res.tokenLeftTs = 3600;
        return res;
    }

    /** Joining a PK channel while in a room leaves the room's uid, sid and channel in the stats. */
    @Test
    public void pkJoinKeepsTheMainChannel() throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        InvocationHandler services = (proxy, method, args) -> {
            if (method.getName().equals("readAuxData")) {
                left.countDown();
            }
            return answer(method.getReturnType());
        };
        AudioService audio = (AudioService) Proxy.newProxyInstance(AudioService.class.getClassLoader(),
                new Class<?>[]{AudioService.class}, services);
        VideoService video = (VideoService) Proxy.newProxyInstance(VideoService.class.getClassLoader(),
                new Class<?>[]{VideoService.class}, services);
        DeveloperInfo developer = new DeveloperInfo("app-1");
        IAVContext context = (IAVContext) Proxy.newProxyInstance(IAVContext.class.getClassLoader(),
                new Class<?>[]{IAVContext.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getContext": return RuntimeEnvironment.getApplication();
                        case "getDeveloperInfo": return developer;
                        case "getAudioService": return audio;
                        case "getVideoService": return video;
                        default: return answer(method.getReturnType());
                    }
                });
        StatisticsManager manager = new StatisticsManager(context);
        StatManager stats = manager.getReporter();

        UserEvent join = new UserEvent(23);
        join.put("uid", 42L);
        join.put("isPk", false);
        manager.recordStat(join);
        manager.recordStat(UserEvent.Companion.create(joined(42, 9001, "room-7"), 120, false));
        UserEvent pkJoin = new UserEvent(23);
        pkJoin.put("uid", 77L);
        pkJoin.put("isPk", true);
        manager.recordStat(pkJoin);
        manager.recordStat(UserEvent.Companion.create(joined(77, 5, "pk-room"), 80, true));
        manager.recordStat(new UserEvent(25));
        assertTrue(left.await(10, TimeUnit.SECONDS));

        assertEquals(42L, stats.getUid());
        assertEquals(9001L, stats.getSid());
        assertEquals("room-7", stats.getChannelName());
    }
}
