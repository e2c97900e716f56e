/*
 * Part of the stand-in for the app's servers (see AppServer): the sync of a user's old practice
 * data (records kept by the old question bank, data/sync.json) into the new one:
 * /tiku/practice/needSyncData says whether the signed-in user still has old records,
 * /tiku/practice/syncData moves them (kept for the run in migrated).
 */
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SyncService implements AppServer.Service {

    private final List<JsonObject> oldRecords = new ArrayList<>();
    /** The records moved into the new question bank. */
    public final List<JsonObject> migrated = new ArrayList<>();

    @Override
    public void register(AppServer server) {
        for (JsonElement record : server.data("sync").getAsJsonObject().getAsJsonArray("oldRecords")) {
            oldRecords.add(record.getAsJsonObject());
        }
        server.on("/tiku/practice/needSyncData", this::needSync);
        server.on("/tiku/practice/syncData", this::sync);
    }

    private List<JsonObject> oldRecordsOf(long uid) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : oldRecords) {
            if (record.get("uid").getAsLong() == uid) {
                records.add(record);
            }
        }
        return records;
    }

    private Object needSync(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        return Json.ok(Json.obj("needSync", !oldRecordsOf(user.id).isEmpty()));
    }

    private Object sync(Request request) {
        Accounts.User user = request.user();
        if (user == null) {
            return Json.fail(40001, "请先登录");
        }
        List<JsonObject> records = oldRecordsOf(user.id);
        oldRecords.removeAll(records);
        migrated.addAll(records);
        return Json.ok(Json.obj("success", true, "count", records.size()));
    }
}
