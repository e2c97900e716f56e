package sg.bigo.opensdk.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.audio.engine.UserSession;
import app.audio.engine.VideoService;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IChannelManagerEx;
import sg.bigo.opensdk.api.struct.BigoRendererView;
import sg.bigo.opensdk.api.struct.ChannelMicUser;
import sg.bigo.opensdk.api.struct.RendererCanvas;
import sg.bigo.opensdk.api.struct.VideoCanvas;
import sg.bigo.opensdk.api.struct.VideoRenderInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoManagerTest {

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

    /**
     * A global layout that meets the remote canvas with empty bounds while its layout is pending
     * sends the layout on the next global layout, once the surface has its size.
     */
    @Test
    public void layoutPendingAtGlobalLayoutIsSentOnTheNextOne() {
        List<Map<Integer, VideoRenderInfo>> sent = new ArrayList<>();
        InvocationHandler engine = (proxy, method, args) -> {
            if (method.getName().equals("setRenderInfos")) {
                sent.add(new LinkedHashMap<>((Map<Integer, VideoRenderInfo>) args[0]));
            }
            return answer(method.getReturnType());
        };
        VideoService video = (VideoService) Proxy.newProxyInstance(VideoService.class.getClassLoader(),
                new Class<?>[]{VideoService.class}, engine);
        Map<Long, ChannelMicUser> micUsers = Collections.singletonMap(7L,
                new ChannelMicUser("room-7", 9001, 7, 0, true, true, 0, ""));
        IChannelManagerEx channel = (IChannelManagerEx) Proxy.newProxyInstance(IChannelManagerEx.class.getClassLoader(),
                new Class<?>[]{IChannelManagerEx.class},
                (proxy, method, args) -> method.getName().equals("getMicUsers") ? micUsers : answer(method.getReturnType()));
        UserSession session = new UserSession();
        IAVContext context = (IAVContext) Proxy.newProxyInstance(IAVContext.class.getClassLoader(),
                new Class<?>[]{IAVContext.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getVideoService": return video;
                        case "getChannelManager": return channel;
                        case "getUserSession": return session;
                        default: return answer(method.getReturnType());
                    }
                });

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BigoRendererView view = new BigoRendererView(activity);
        RendererCanvas canvas = new RendererCanvas(activity);
        view.addView(canvas, new RelativeLayout.LayoutParams(100, 100));
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        VideoManager manager = new VideoManager(context);
        manager.setRendererView(view);
        manager.setupRemoteVideo(new VideoCanvas(7, canvas));
        // a global layout arrives while the canvas waits for its layout and the surface has no size yet
        canvas.requestLayout();
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        // the engine has its renderer and shows the surface
        ((BigoRendererView.LiveGLSurfaceView) view.getSurfaceView()).rendererSet.set(true);
        view.getSurfaceView().setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertFalse(sent.isEmpty());
        assertEquals(new Rect(0, 0, 100, 100), sent.get(sent.size() - 1).get(0).clipBounds);
    }
}
