/*
 * Stand-in methods of the person centres (see StubWebServer): VIP details, daily sign-in, promoter
 * details, becoming a promoter and the unread message count, kept per member in personcenter.json.
 * The loads answer an unknown or signed-out member with an empty reply; the actions fail.
 */
package stubs.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

final class PersonCenterMethods {
    static final String BASE = "/personCenter";
    static final int SIGN_IN_POINTS = 5;

    private PersonCenterMethods() {
    }

    static void register(StubWebServer server) {
        server.register(BASE, "getPersonCenterPage", params -> {
            JsonObject page = server.data.getAsJsonObject("personCenterPages").getAsJsonObject(StubWebServer.param(params, "pageId"));
            return page == null ? StubWebServer.fail("页面不存在") : StubWebServer.ok(page.deepCopy());
        });
        server.register(BASE, "getVipDetail", params -> {
            JsonObject m = member(server, params);
            if (m == null) {
                return "";
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("vipLevel", m.get("vipLevel").getAsString());
            reply.addProperty("point", m.get("point").getAsString());
            reply.addProperty("coins", m.get("coins").getAsString());
            reply.addProperty("signedStatus", signedToday(m) ? 1 : 0);
            int unused = 0;
            for (JsonElement c : m.getAsJsonArray("coupons")) {
                unused += c.getAsJsonObject().get("used").getAsBoolean() ? 0 : 1;
            }
            reply.addProperty("couponNum", String.valueOf(unused));
            reply.addProperty("memberCard", String.valueOf(m.getAsJsonArray("cards").size()));
            JsonArray numbers = new JsonArray();
            for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("itemNumbers").entrySet()) {
                String[] types = e.getKey().split("\\|");
                JsonObject item = new JsonObject();
                item.addProperty("mouduleType", types[0]);
                item.addProperty("funType", types[1]);
                item.addProperty("number", e.getValue().getAsString());
                numbers.add(item);
            }
            reply.add("numberList", numbers);
            return StubWebServer.ok(reply);
        });
        // once a day; each sign-in adds points
        server.register(BASE, "signIn", params -> {
            JsonObject m = member(server, params);
            if (m == null || signedToday(m)) {
                return StubWebServer.fail(m == null ? "未登录" : "今天已签到");
            }
            m.addProperty("signDate", LocalDate.now().toString());
            m.addProperty("point", m.get("point").getAsInt() + SIGN_IN_POINTS);
            return StubWebServer.ok(new JsonObject());
        });
        server.register(BASE, "getSpreadDetail", params -> {
            JsonObject m = member(server, params);
            if (m == null) {
                return "";
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("idSpread", m.get("spread").getAsString());
            reply.addProperty("points", m.get("spreadPoints").getAsString());
            reply.addProperty("spreadUrl", "http://ws.app.example/spread?memberId=" + StubWebServer.param(params, "memberId"));
            return StubWebServer.ok(reply);
        });
        server.register(BASE, "applySpread", params -> {
            JsonObject m = member(server, params);
            if (m == null || "1".equals(m.get("spread").getAsString())) {
                return StubWebServer.fail(m == null ? "未登录" : "已是推广员");
            }
            m.addProperty("spread", "1");
            return StubWebServer.ok(new JsonObject());
        });
        server.register(BASE, "getUnreadMsgCount", params -> {
            JsonObject m = member(server, params);
            if (m == null) {
                return "";
            }
            int unread = 0;
            for (JsonElement msg : m.getAsJsonArray("messages")) {
                unread += msg.getAsJsonObject().get("read").getAsBoolean() ? 0 : 1;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("count", String.valueOf(unread));
            return StubWebServer.ok(reply);
        });
    }

    private static JsonObject member(StubWebServer server, JsonObject params) {
        return server.data.getAsJsonObject("personCenterMembers").getAsJsonObject(StubWebServer.param(params, "memberId"));
    }

    private static boolean signedToday(JsonObject m) {
        return LocalDate.now().toString().equals(m.get("signDate").getAsString());
    }
}
