/*
 * Gathers beauty settings as string key/value pairs into four maps chosen by a type number, and
 * passes them all to the frame callback in one batch once something has changed. setParam writes a
 * value and marks paramsDirty only for a new key or a changed value. When dirty, applyParams
 * flattens the four maps into parallel key and value arrays, hands them to the callback held by
 * the render config, and clears the flag. Both methods lock on the object, so a batch never mixes
 * with a write in progress. getInstance gives a lazily created shared object, while the public
 * constructor still allows separate ones.
 */
package app.beautify;

import com.ralbevan.mobile.beautifysdk.BIGOBeautify;

import java.util.HashMap;
import java.util.Map;

import app.audio.engine.BeautifyService;
import sg.bigo.opensdk.api.callback.BigoBeautifyDrawFrameCallback;

public class BeautyParams {

    public static final String[] beautyKeys = {
            "touchSmoothStrength",
            "whitenStrength",
            "filterType",
            "filterStrength",
            "stickerType",
            "faceStrength",
            "eyeStrength"};
            
    public static final String[] imageKeys = {
            "imgFormat",
            "rotation",
            "width",
            "height",
            "venusEnabled",
            "bvtResult",
            "inImgLength",
            "outImgLength"};

    public static final String[] actionKeys = {
            "toYuv",
            "toRender",
            "transData",
            "getOutData"};

    public static final String[] filterKeys = {"filterTextureLoad"};
    
    /**
     * Writes made straight into these public maps skip setParam and so never mark paramsDirty;
     * applyParams only sends them after some other change sets the flag.
     */
    public Map<String, String> globalParams;
    public Map<String, String> filterParams;
    public Map<String, String> stickerParams;
    public Map<String, String> faceParams;
    
    /**
     * Read once outside the lock and again inside it; volatile lets the unsynchronized first check
     * see a fully built object.
     */
    public static volatile BeautyParams instance;
    
    public boolean paramsDirty;


    public BeautyParams() {
        globalParams = new HashMap<>();
        filterParams = new HashMap<>();
        stickerParams = new HashMap<>();
        faceParams = new HashMap<>();
        paramsDirty = false;
    }

    public static BeautyParams getInstance() {
        if (instance == null) {
            synchronized (BeautyParams.class) {
                if (instance == null) {
                    instance = new BeautyParams();
                }
            }
        }
        return instance;
    }

    /**
     * type 0 to 3 picks the global, filter, sticker or face map; any other type leaves params null
     * and the call changes nothing.
     */
    public void setParam(int type, String key, String value) {
        synchronized (this) {
            Map<String, String> params = null;
            switch (type) {
                case 0:
                    params = globalParams;
                    break;
                case 1:
                    params = filterParams;
                    break;
                case 2:
                    params = stickerParams;
                    break;
                case 3:
                    params = faceParams;
                    break;
            }
    
            if (params != null) {
                String old = params.put(key, value);
                // Example: on an empty map, setParam(1, "filterType", "2") sets dirty; after
                // applyParams clears it, repeating the same call finds old "2" equal and leaves
                // the flag false, so no resend happens.
                if (old == null) {
                    paramsDirty = true;
                } else {
                    // The OR keeps an earlier pending change from being cancelled by a later write
                    // of an unchanged value.
                    paramsDirty = paramsDirty || (!old.equals(value));
                }
            }
        }
    }

    /**
     * Sends every stored pair, not only the changed ones, so the callback receives the full
     * current state each time.
     */
    public void applyParams(BIGOBeautify.RenderConfig renderConfig) {
        synchronized (this) {
            if (this.paramsDirty) {
                // Sized to the sum of all four maps; a key present in two maps appears twice, once
                // for each map.
                String[] keys = new String[globalParams.size() + filterParams.size() +
                        stickerParams.size() + faceParams.size()];
                String[] values = new String[globalParams.size() + filterParams.size() +
                        stickerParams.size() + faceParams.size()];
                
                int idx = 0;
                // Order is global, filter, sticker, face, and within each map the HashMap
                // iteration order is unspecified; keys[i] always pairs with values[i].
                for (Map.Entry<String, String> entry: globalParams.entrySet()) {
                    keys[idx] = entry.getKey();
                    values[idx] = entry.getValue();
                    idx++;
                }

                for (Map.Entry<String, String> entry: filterParams.entrySet()) {
                    keys[idx] = entry.getKey();
                    values[idx] = entry.getValue();
                    idx++;
                }

                for (Map.Entry<String, String> entry: stickerParams.entrySet()) {
                    keys[idx] = entry.getKey();
                    values[idx] = entry.getValue();
                    idx++;
                }

                for (Map.Entry<String, String> entry: faceParams.entrySet()) {
                    keys[idx] = entry.getKey();
                    values[idx] = entry.getValue();
                    idx++;
                }

                // Precondition: renderConfig must be a BeautifyService.DrawFrameCallbackHolder, or
                // this cast throws ClassCastException.
                BigoBeautifyDrawFrameCallback callback = ((BeautifyService.DrawFrameCallbackHolder) renderConfig).callback;
                if (callback != null) {
                    callback.onBeautifyFrame(keys, values);
                }
                
                // Cleared even when callback is null, so those changes are not sent until a later
                // setParam marks the object dirty again.
                paramsDirty = false;
            }
        }
    }
}
