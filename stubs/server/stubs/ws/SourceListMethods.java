/*
 * Stand-in methods of the sub-category source list (see StubWebServer), data stubs/data/sourcelist.json.
 */
package stubs.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import cn.cyrenia.ckj10898426.YYGYContants;

final class SourceListMethods {

    private SourceListMethods() {
    }

    static void register(StubWebServer server) {
        // the filter template of a sub-category
        server.register(YYGYContants.INFO_RELEASE_BASE, "getSubcategoryList", params -> {
            JsonObject templates = server.data.getAsJsonObject("sourceListTemplates");
            String id = StubWebServer.param(params, "categoryAppSubId");
            if (!templates.has(id)) {
                return StubWebServer.fail("没有筛选模板");
            }
            return StubWebServer.ok(templates.getAsJsonObject(id).deepCopy());
        });
        // one page of a sub-category's releases: area, keyword, checked options, price and distance order
        server.register(YYGYContants.INFO_RELEASE_BASE, "getSubcategorySearchList", params -> {
            String sub = StubWebServer.param(params, "categoryAppSubId");
            String area = StubWebServer.param(params, "areaCode");
            String keyword = StubWebServer.param(params, "keyword");
            String lat = StubWebServer.param(params, "lat");
            String lng = StubWebServer.param(params, "lng");
            boolean located = !lat.isEmpty() && !lng.isEmpty();
            // checked option ids by item: a release needs one of each item's options
            Map<String, Set<String>> filters = new HashMap<>();
            if (params.has("filterConditionList")) {
                for (JsonElement e : params.getAsJsonArray("filterConditionList")) {
                    JsonObject f = e.getAsJsonObject();
                    filters.computeIfAbsent(StubWebServer.param(f, "infoReleaseTemplateItemId"), k -> new HashSet<>())
                            .add(StubWebServer.param(f, "infoReleaseTemplateOptionId"));
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            Map<JsonObject, Double> distances = new HashMap<>();
            for (JsonElement e : server.data.getAsJsonArray("sourceListReleases")) {
                JsonObject r = e.getAsJsonObject();
                if (!sub.equals(StubWebServer.param(r, "categoryAppSubId"))
                        || (!area.isEmpty() && !area.equals(StubWebServer.param(r, "areaCode")))
                        || !StubWebServer.param(r, "title").contains(keyword)) {
                    continue;
                }
                Set<String> has = new HashSet<>();
                r.getAsJsonArray("optionIds").forEach(o -> has.add(o.getAsString()));
                if (filters.values().stream().allMatch(ids -> ids.stream().anyMatch(has::contains))) {
                    rows.add(r);
                    if (located) {
                        distances.put(r, km(Double.parseDouble(lat), Double.parseDouble(lng),
                                r.get("lat").getAsDouble(), r.get("lng").getAsDouble()));
                    }
                }
            }
            // 1 ascending, 2 descending; price comes first, distance second (stable sorts)
            int locationOrder = params.has("locationOrderBy") ? params.get("locationOrderBy").getAsInt() : 0;
            if (located && locationOrder != 0) {
                Comparator<JsonObject> byDistance = Comparator.comparing(distances::get);
                rows.sort(locationOrder == 1 ? byDistance : byDistance.reversed());
            }
            int priceOrder = params.has("priceOrderBy") ? params.get("priceOrderBy").getAsInt() : 0;
            if (priceOrder != 0) {
                Comparator<JsonObject> byPrice = Comparator.comparingDouble(r -> r.get("price").getAsDouble());
                rows.sort(priceOrder == 1 ? byPrice : byPrice.reversed());
            }
            int page = Math.max(1, params.has("currPage") ? params.get("currPage").getAsInt() : 1);
            int size = params.has("pageSize") ? params.get("pageSize").getAsInt() : 20;
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
                JsonObject r = rows.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("infoReleaseId", StubWebServer.param(r, "infoReleaseId"));
                item.addProperty("title", StubWebServer.param(r, "title"));
                item.addProperty("price", StubWebServer.param(r, "price"));
                if (located) {
                    item.addProperty("distance", String.format(Locale.ROOT, "%.1f", distances.get(r)));
                }
                items.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("searchListItem", items);
            reply.addProperty("count", String.valueOf(rows.size()));
            return StubWebServer.ok(reply);
        });
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
