package com.zaltenex.whiteboard;

import static org.junit.Assert.assertEquals;

import com.zaltenex.glove.GloveView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The whiteboard service and its native engine (the drawing types the engine is told). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = WhiteboardServiceTest.Engine.class)
public class WhiteboardServiceTest {

    /** The native engine: a context for the board, and the drawing types it was told, in order. */
    @Implements(WhiteboardService.class)
    public static class Engine {
        static final List<Integer> drawingTypes = new ArrayList<>();

        @Implementation
        protected long nativeInit(String appId, String cacheDir, long uid, long roomId) {
            drawingTypes.clear();
            return 1L;
        }

        @Implementation
        protected void nativeSetDrawingType(long callContext, int type) {
            drawingTypes.add(type);
        }
    }

    /** A pen chosen before the board's view is there is the engine's drawing type once the view is attached. */
    @Test
    public void aPenChosenBeforeTheViewIsAttachedIsTheDrawingTypeOnceItIs() {
        WhiteboardService service = new WhiteboardService();
        service.init("wb-app-1", RuntimeEnvironment.getApplication().getCacheDir().getPath(), 20001L, 7001L);
        service.setDrawingType(WhiteboardService.DrawingType.pen);
        GloveView board = new GloveView(RuntimeEnvironment.getApplication());
        service.setWhiteboardView(board, board.createSubView(0, 0, 640, 360));
        assertEquals(Collections.singletonList(WhiteboardService.DrawingType.pen), Engine.drawingTypes);
    }
}
