package sg.bigo.opensdk.api.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.audio.engine.AudioService;
import sg.bigo.opensdk.api.IAVContext;

public class AudioMixManagerTest {

    private final List<String> calls = new ArrayList<>();

    /** Reading the accompaniment's volume reads it from the audio service and changes nothing, such as its pitch. */
    @Test
    public void getMixVolumeReadsTheVolume() {
        assertEquals(60, manager().getMixVolume(0));
        assertEquals(Collections.singletonList("getAudioMixingPlayoutVolume "), calls);
    }

    /** Moving the accompaniment to a position reaches the audio service as a seek to that position. */
    @Test
    public void setMixPositionSeeksTheTrack() {
        manager().setMixPosition(30000);

        assertEquals(Collections.singletonList("setAudioMixingPosition 30000"), calls);
    }

    /** A manager whose audio service notes each call and answers 60 where it returns a number. */
    private AudioMixManager manager() {
        AudioService audio = (AudioService) Proxy.newProxyInstance(AudioService.class.getClassLoader(),
                new Class<?>[]{AudioService.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + " " + (args == null ? "" : args[0]));
                    return method.getReturnType() == int.class ? 60 : null;
                });
        IAVContext context = (IAVContext) Proxy.newProxyInstance(IAVContext.class.getClassLoader(),
                new Class<?>[]{IAVContext.class},
                (proxy, method, args) -> method.getName().equals("getAudioService") ? audio : null);
        return new AudioMixManager(context);
    }
}
