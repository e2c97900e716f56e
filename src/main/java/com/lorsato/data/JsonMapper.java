/*
 * Gives static access to two Gson instances, one for writing JSON and one for reading it. Each is
 * created lazily from its own builder. The register methods add a type adapter to that builder and
 * rebuild the Gson at once, so later calls use the new adapter. The IJsonable methods wrap any
 * failure in a JsonException; toJson, fromJson and parseJson let Gson's own exceptions through.
 */
package com.lorsato.data;

import com.lorsato.exception.JsonException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;
import com.lorlanex.android.platform.server.base.IJsonable;

import org.json.JSONObject;

/**
 * 序列化/反序列化Json
 */
public class JsonMapper {

	/**
	 * The builders are kept for the life of the class so that adapters from repeated register
	 * calls build up in them.
	 */
	private static final GsonBuilder deserializerBuilder = new GsonBuilder();
	private static final GsonBuilder serializerBuilder = new GsonBuilder();

	/**
	 * Null until the first get call or register call creates them.
	 */
	private static Gson serializeGson;
	private static Gson deserializeGson;

	public JsonMapper() {

	}

	public static String toJson(Object t) {
		return getSerializeGson().toJson(t);
	}

	public static <T> String toJsonArray(T[] t) {
		return getSerializeGson().toJson(t);
	}

	public static Gson getSerializeGson() {
		if (serializeGson != null) {
			return serializeGson;
		}
		if (serializeGson == null) {
			serializeGson = serializerBuilder.create();
		}
		return serializeGson;
	}

	public static <T> T fromJson(String json, Class<T> cls) {
		T t = getDeserializeGson().fromJson(json, cls);
		return t;
	}

	public static Gson getDeserializeGson() {
		if (deserializeGson != null) {
			return deserializeGson;
		}

		if (deserializeGson == null) {
			deserializeGson = deserializerBuilder.create();
		}
		return deserializeGson;
	}

	/**
	 * Catches any Throwable and rethrows it as a JsonException whose message holds the raw JSON
	 * text.
	 */
	public static <T extends IJsonable> T fromJsonable(String json, Class<T> cls) throws JsonException {
		try {
			return getDeserializeGson().fromJson(json, cls);
		} catch (Throwable e) {
			throw new JsonException("json=" + json, e);
		}
	}

	public static <T> T parseJson(String json, Class<T> cls) {
		return getDeserializeGson().fromJson(json, cls);
	}

	public static <T extends IJsonable> T fromJsonElement(JsonElement json, Class<T> cls) throws JsonException {
		try {
			return getDeserializeGson().fromJson(json, cls);
		} catch (Throwable e) {
			throw new JsonException("json=" + json, e);
		}
	}

	/**
	 * Serializes with the serialize Gson, then parses the result with org.json; a failure at
	 * either step becomes a JsonException.
	 */
	public static <T extends IJsonable> JSONObject toJsonObject(T jsonable) throws JsonException {
		try {
			return new JSONObject(JsonMapper.toJsonable(jsonable));
		} catch (Throwable e) {
			throw new JsonException(e);
		}
	}

	/**
	 * Goes through the object's string form, so the same wrapping rules as fromJsonable apply.
	 */
	public static <T extends IJsonable> T fromJsonObject(JSONObject json, Class<T> cls) throws JsonException {
		return fromJsonable(json.toString(), cls);
	}

	public static <T> void registerDeserializer(Class<T> cls, JsonDeserializer<T> deserializer) {
		// Rebuilds at once; Gson instances already handed out by getDeserializeGson keep the
		// adapters they were built with.
		deserializerBuilder.registerTypeAdapter(cls, deserializer);
		deserializeGson = deserializerBuilder.create();
	}

	public static <T> void registerSerializer(Class<T> cls, JsonSerializer<T> serializer) {
		serializerBuilder.registerTypeAdapter(cls, serializer);
		serializeGson = serializerBuilder.create();
	}

	public static <T extends IJsonable> String toJsonable(T value) {
		return getSerializeGson().toJson(value);
	}
}
