/*
 * Deserializes Homework JSON by first trying a plain Gson parse into Homework. If that throws
 * JsonParseException, it reparses the same element as CSProEvaluateHomeWorkBean, a Homework
 * subtype, with a Gson that ignores DoubleSkipAnnotation fields. The Gson instances and the
 * Exclude strategy are created lazily on first need and then reused across calls.
 */
package com.velrono.data.server.gson;

import com.velrono.data.server.cspro.entity.CSProEvaluateHomeWorkBean;
import com.velrono.data.server.entity.Homework;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.yy.android.educommon.log.YLog;

import java.lang.reflect.Type;

public class HomeWorkGsonAdapter implements JsonDeserializer<Homework> {

    Gson gson;
    Gson gsonWithExclusion;
    Exclude exclude;

    @Override
    public Homework deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (gson == null) {
            gson = new Gson();
        }

        Homework homework;
        try {
            // Uses its own Gson rather than the context, so an adapter registered for Homework is
            // not invoked again for the same element.
            homework = gson.fromJson(json, Homework.class);
        } catch (JsonParseException jpe) {
            // 解析失败时改用排除注解字段的Gson按CSProEvaluateHomeWorkBean解析
            if (exclude == null) {
                exclude = new Exclude();
            }

            if (gsonWithExclusion == null) {
                gsonWithExclusion = new GsonBuilder()
                        .addSerializationExclusionStrategy(exclude)
                        .addDeserializationExclusionStrategy(exclude).create();
            }

            homework = gsonWithExclusion.fromJson(json, CSProEvaluateHomeWorkBean.class);
            // The original parse error is only logged, and only after the fallback parse succeeds;
            // if the fallback throws too, that exception reaches the caller with nothing logged.
            YLog.error(this, " HomeWorkGsonAdapter deserialize ", jpe);
        }
        return homework;
    }

}
