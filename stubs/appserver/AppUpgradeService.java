/*
 * Part of the stand-in for the app's servers (see AppServer): the upgrade check (POST
 * /check_upgrade, form field "req": the app's id, platform, version and channel) and the download
 * of the release's package. The newest release of the app's id and platform in data/app_versions
 * is answered; its package (bytes made for the release, not an installable app) is served under
 * /download/, with its size and md5 in the answer.
 */
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class AppUpgradeService implements AppServer.Service {

    private AppServer server;
    /** How many packages were downloaded in the run. */
    public int downloads;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/check_upgrade", this::check);
        for (JsonElement release : server.data("app_versions").getAsJsonObject().getAsJsonArray("releases")) {
            byte[] apk = apk(release.getAsJsonObject());
            server.on("/download/" + fileName(release.getAsJsonObject()), request -> {
                downloads++;
                return new AppServer.Reply(200, "application/vnd.android.package-archive", apk);
            });
        }
    }

    private static String fileName(JsonObject release) {
        return release.get("appId").getAsString() + "-" + release.get("version").getAsString() + ".apk";
    }

    /** The package of a release: 256 KB made from its id and version. */
    private static byte[] apk(JsonObject release) {
        byte[] line = ("PK " + fileName(release) + " " + release.get("versionId").getAsInt() + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] apk = new byte[256 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = line[i % line.length];
        }
        return apk;
    }

    private Object check(Request request) throws Exception {
        JsonObject req = JsonParser.parseString(request.param("req", "{}")).getAsJsonObject();
        String appId = req.has("appId") ? req.get("appId").getAsString() : "";
        int platform = req.has("platform") ? req.get("platform").getAsInt() : 0;
        JsonObject newest = null;
        for (JsonElement element : server.data("app_versions").getAsJsonObject().getAsJsonArray("releases")) {
            JsonObject release = element.getAsJsonObject();
            if (release.get("appId").getAsString().equals(appId) && release.get("platform").getAsInt() == platform
                    && (newest == null || release.get("versionId").getAsInt() > newest.get("versionId").getAsInt())) {
                newest = release;
            }
        }
        if (newest == null) {
            return Json.fail(30001, "没有该应用的版本");
        }
        byte[] apk = apk(newest);
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(apk)) {
            md5.append(String.format("%02x", b));
        }
        JsonObject answer = newest.deepCopy();
        answer.remove("appId");
        answer.addProperty("apkSize", Math.round(apk.length / 1024f / 1024f * 100) / 100f);
        answer.addProperty("md5", md5.toString());
        answer.addProperty("downloadUrl", server.url() + "/download/" + fileName(newest));
        return Json.ok(answer);
    }
}
