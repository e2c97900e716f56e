/*
 * Part of the stand-in for the app's servers (see AppServer): the app's web pages (h5.example:
 * the user agreement, the privacy policy, in-app pages with the links that the browse screen's
 * interceptors route), from data/web_pages.json, as small HTML pages.
 */
package appserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class WebPageService implements AppServer.Service {

    @Override
    public void register(AppServer server) {
        for (Map.Entry<String, com.google.gson.JsonElement> page : server.data("web_pages").getAsJsonObject().entrySet()) {
            JsonObject content = page.getValue().getAsJsonObject();
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + content.get("title").getAsString()
                    + "</title></head><body>" + content.get("body").getAsString() + "</body></html>";
            byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
            server.on(page.getKey(), request -> new AppServer.Reply(200, "text/html; charset=utf-8", bytes));
        }
    }
}
