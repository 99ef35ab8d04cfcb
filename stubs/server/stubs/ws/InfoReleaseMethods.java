/*
 * Stand-in methods of the info-release home, search and sub-category screens (see StubWebServer).
 * Data: stubs/data/inforelease.json.
 */
package stubs.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.cyrenia.ckj10898426.YYGYContants;

final class InfoReleaseMethods {

    private static final int LOOK_AROUND_SIZE = 4;

    private InfoReleaseMethods() {
    }

    static void register(StubWebServer server) {
        // category home of a source: its head data as stored
        server.register(YYGYContants.INFO_RELEASE_BASE, "infoReleaseCategoryDetail", params -> {
            JsonObject cats = server.data.getAsJsonObject("infoCategory");
            String sourceId = StubWebServer.param(params, "sourceId");
            if (!cats.has(sourceId)) {
                return StubWebServer.fail("栏目不存在");
            }
            return StubWebServer.ok(cats.getAsJsonObject(sourceId).deepCopy());
        });
        // look-around of a known source: its releases in the area, the next batch of 4 on each call per member
        server.register(YYGYContants.INFO_RELEASE_BASE, "getInfoReleaseLookAroundList", params -> {
            if (!server.data.getAsJsonObject("infoCategory").has(StubWebServer.param(params, "sourceId"))) {
                return StubWebServer.fail("栏目不存在");
            }
            JsonArray matches = releases(server, params, "");
            JsonObject cursors = cursors(server);
            String key = StubWebServer.param(params, "memberId") + "/" + StubWebServer.param(params, "sourceId");
            int start = cursors.has(key) ? cursors.get(key).getAsInt() : 0;
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(LOOK_AROUND_SIZE, matches.size()); i++) {
                list.add(matches.get((start + i) % matches.size()));
            }
            if (matches.size() > 0) {
                cursors.addProperty(key, (start + LOOK_AROUND_SIZE) % matches.size());
            }
            JsonObject reply = new JsonObject();
            reply.add("lookAroundList", list);
            return StubWebServer.ok(reply);
        });
        // search of a source by title keyword, paged
        server.register(YYGYContants.INFO_RELEASE_BASE, "getInfoReleaseSearchAll", params -> {
            JsonArray matches = releases(server, params, StubWebServer.param(params, "keyword"));
            int page = Math.max(1, params.has("currentPage") ? params.get("currentPage").getAsInt() : 1);
            int size = Math.max(1, params.has("pageSize") ? params.get("pageSize").getAsInt() : 10);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, matches.size()); i++) {
                list.add(matches.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.add("searchListItem", list);
            reply.addProperty("count", String.valueOf(matches.size()));
            return StubWebServer.ok(reply);
        });
        // sub-categories a member can post under
        server.register(YYGYContants.INFO_RELEASE_BASE, "getInfoReleaseSubCategory", params -> {
            JsonObject subs = server.data.getAsJsonObject("infoSubCategory");
            String sourceId = StubWebServer.param(params, "sourceId");
            if (!subs.has(sourceId)) {
                return StubWebServer.fail("栏目不存在");
            }
            JsonObject reply = new JsonObject();
            reply.add("categoryAppSubList", subs.get(sourceId).deepCopy());
            return StubWebServer.ok(reply);
        });
    }

    /** The source's releases whose area code starts with the request's areaCode and whose title holds the keyword. */
    private static JsonArray releases(StubWebServer server, JsonObject params, String keyword) {
        String sourceId = StubWebServer.param(params, "sourceId");
        String areaCode = StubWebServer.param(params, "areaCode");
        JsonArray out = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("infoReleaseList")) {
            JsonObject r = e.getAsJsonObject();
            if (sourceId.equals(r.get("sourceId").getAsString())
                    && r.get("areaCode").getAsString().startsWith(areaCode)
                    && r.get("title").getAsString().contains(keyword)) {
                out.add(r);
            }
        }
        return out;
    }

    private static JsonObject cursors(StubWebServer server) {
        if (!server.data.has("infoLookAroundCursor")) {
            server.data.add("infoLookAroundCursor", new JsonObject());
        }
        return server.data.getAsJsonObject("infoLookAroundCursor");
    }
}
