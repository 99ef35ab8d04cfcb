/*
 * Stand-in methods of the dynamic pages: product lists (5004/5014) and grid pages (4007/4008),
 * data stubs/data/product.json (see StubWebServer).
 */
package stubs.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;

final class ProductMethods {

    private ProductMethods() {
    }

    static void register(StubWebServer server) {
        // a page of the page's products whose title holds the keyword, each row carrying the total
        // as "count"; a plain array, empty past the end; an unknown page gets an empty reply
        server.register(DynPorductList5004.DYN_BASE, "getProductList", params -> {
            JsonObject pages = server.data.getAsJsonObject("productPages");
            String pageId = StubWebServer.param(params, "pageId");
            if (!pages.has(pageId)) {
                return "";
            }
            String keyword = StubWebServer.param(params, "keyword");
            JsonArray found = new JsonArray();
            for (JsonElement e : pages.getAsJsonArray(pageId)) {
                if (e.getAsJsonObject().get("title").getAsString().contains(keyword)) {
                    found.add(e);
                }
            }
            int page = Math.max(1, params.get("page").getAsInt());
            int size = params.get("pageSize").getAsInt();
            JsonArray reply = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                JsonObject row = found.get(i).getAsJsonObject().deepCopy();
                row.addProperty("count", found.size());
                reply.add(row);
            }
            return reply.toString();
        });
        // a grid page: its title and items
        server.register(DynPorductList5004.DYN_BASE, "getGridPage", params -> {
            JsonObject pages = server.data.getAsJsonObject("gridPages");
            String pageId = StubWebServer.param(params, "pageId");
            if (!pages.has(pageId)) {
                return StubWebServer.fail("no such page");
            }
            JsonObject reply = pages.getAsJsonObject(pageId).deepCopy();
            reply.addProperty("sys_pageID", pageId);
            return StubWebServer.ok(reply);
        });
    }
}
