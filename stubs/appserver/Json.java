/*
 * Part of the stand-in for the app's servers (see AppServer): building the JSON of its answers.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Json {

    private static final Gson GSON = new Gson();

    private Json() {
    }

    /** {"status":{"code":0,"msg":"success"},"data":data}, the envelope of most of the app's services. */
    public static JsonObject ok(Object data) {
        JsonObject answer = status(0, "success");
        answer.add("data", tree(data));
        return answer;
    }

    /** {"status":{"code":code,"msg":msg}}: a refusal in that envelope. */
    public static JsonObject fail(int code, String msg) {
        return status(code, msg);
    }

    private static JsonObject status(int code, String msg) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("msg", msg);
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        return answer;
    }

    /** An object of name/value pairs: obj("id", 1, "name", "x"). */
    public static JsonObject obj(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.add((String) namesAndValues[i], tree(namesAndValues[i + 1]));
        }
        return object;
    }

    /** A value as JSON: JsonElements as they are, anything else through Gson. */
    public static JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }
}
