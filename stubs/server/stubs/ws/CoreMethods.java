/*
 * Stand-in methods of the web service that several screens share (see StubWebServer).
 */
package stubs.ws;

import com.google.gson.JsonObject;

import cn.cyrenia.ckj10898426.YYGYContants;

final class CoreMethods {

    private CoreMethods() {
    }

    static void register(StubWebServer server) {
        // whether the app's info release uses location; an app the data lacks gets an empty reply
        server.register(YYGYContants.INFO_RELEASE_BASE, "getIsOpenLocation", params -> {
            JsonObject apps = server.data.getAsJsonObject("isOpenLocation");
            String appId = StubWebServer.param(params, "appId");
            if (!apps.has(appId)) {
                return "";
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("isOpenLocation", apps.get(appId).getAsString());
            return StubWebServer.ok(reply);
        });
    }
}
