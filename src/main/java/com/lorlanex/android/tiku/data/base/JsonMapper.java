package com.lorlanex.android.tiku.data.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;
import com.lorlanex.android.tiku.exception.JsonException;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Gson数据转换类
 */
public class JsonMapper {

    private static final GsonBuilder DESERIALIZER_BUILDER = new GsonBuilder();

    private static final GsonBuilder SERIALIZER_BUILDER = new GsonBuilder();

    private static Gson serializer;

    private static Gson deserializer;

    /**
     * @return Gson实例
     */
    public static Gson getDeserializer() {
        if (deserializer != null) {
            return deserializer;
        }

        if (deserializer == null) {
            deserializer = DESERIALIZER_BUILDER.create();
        }

        return deserializer;
    }

    /**
     * Lazily built on first use, with the same unsynchronized creation as the deserializer.
     */
    public static Gson getSerializer() {
        if (serializer != null) {
            return serializer;
        }

        if (serializer == null) {
            serializer = SERIALIZER_BUILDER.create();
        }

        return serializer;
    }

    public static <T> String arrayToJson(T[] src) {
        return getSerializer().toJson(src);
    }

    /**
     * Despite the name, this parses into whatever class is given, array or not.
     */
    public static <T> T jsonToArray(String json, Class<T> tClass) {
        return getDeserializer().fromJson(json, tClass);
    }

    /**
     * Any failure, including runtime errors, is wrapped in JsonException carrying the element
     * text.
     */
    public static <T extends IJsonable> T parseJsonObject(JsonElement je, Class<T> tClass) throws JsonException {
        try {
            return getDeserializer().fromJson(je, tClass);
        } catch (Throwable throwable) {
            throw new JsonException("json=" + je, throwable);
        }
    }

    /**
     * 读取Json对象
     * @param json Json字符串
     * @param classType 指定类型
     * @param <T> 泛型
     * @return Json对象
     */
    public static <T> T readValue(String json, Class<T> classType) {
        return getDeserializer().fromJson(json, classType);
    }

    /**
     * 反序列化器
     *
     * @param cls    class
     * @param serial 解析器
     * @param <T>    class类型
     */
    public static <T> void registerDeserializer(Class<T> cls, JsonDeserializer<T> serial) {
        // The builder keeps every adapter registered so far. Rebuilding right away makes later
        // reads use the new adapter; a Gson fetched earlier does not see it.
        DESERIALIZER_BUILDER.registerTypeAdapter((Type) cls, serial);

        deserializer = DESERIALIZER_BUILDER.create();
    }

    /**
     * 序列化器
     *
     * @param cls    class
     * @param serial 序列化器
     * @param <T>    class类型
     */
    public static <T> void registerSerializer(Class<T> cls, JsonSerializer<T> serial) {
        // Rebuilt after each registration, as with the deserializer.
        SERIALIZER_BUILDER.registerTypeAdapter((Type) cls, serial);

        serializer = SERIALIZER_BUILDER.create();
    }

    /**
     * 将对象转成Json
     *
     * @param obj 实现IJsonable接口
     * @param <T>
     * @return Json对象
     */
    public static <T extends IJsonable> String toJson(T obj) {
        return getSerializer().toJson(obj);
    }

    /**
     * @param obj 实现IJsonable
     * @param <T>
     * @return JsonObject
     * @throws JsonException
     */
    public static <T extends IJsonable> JSONObject toJsonObject(T obj) throws JsonException {
        // Both serializing and parsing into JSONObject failures come out as JsonException.
        try {
            return new JSONObject(toJson(obj));
        } catch (Throwable throwable) {
            throw new JsonException(throwable);
        }
    }

    /**
     * 将Json对象写入Json
     * @param value  Json对象
     * @return Json字符串
     */
    public static String writeValue(Object value) {
        return getSerializer().toJson(value);
    }

    /**
     * @param json   Json字符
     * @param tClass 实现IJsonable
     * @param <T>
     * @throws JsonException
     */
    public static <T extends IJsonable> T parseJsonObject(String json, Class<T> tClass) throws JsonException {
        try {
            return getDeserializer().fromJson(json, tClass);
        } catch (Throwable throwable) {
            throw new JsonException("json=" + json, throwable);
        }
    }

    /**
     * @param jo     JsonObject
     * @param tClass 实现IJsonable类
     * @param <T>
     * @return 指定类对象
     * @throws JsonException
     */
    public static <T extends IJsonable> T parseJsonObject(JSONObject jo, Class<T> tClass)
            throws JsonException {
        // Goes through a string round trip so failures are reported with the JSON text.
        return parseJsonObject(jo.toString(), tClass);
    }
}
