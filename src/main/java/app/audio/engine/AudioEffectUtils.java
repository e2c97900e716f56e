/*
 * Holds applyEffectParams, which takes an audio service and raw map and has an empty body.
 */
package app.audio.engine;

import java.util.Map;

public final class AudioEffectUtils {
    public static void applyEffectParams(AudioService audio, Map session) {
    }
}
