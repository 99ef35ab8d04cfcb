/*
 * Stand-in methods of the chat screens' web service (see StubWebServer), data stubs/data/xmpp.json.
 */
package stubs.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cn.cyrenia.ckj10898426.YYGYContants;

final class XmppMethods {

    private XmppMethods() {
    }

    static void register(StubWebServer server) {
        // the black list of the user userJID (the name before "@"); a user the data lacks has none
        server.register(YYGYContants.XMPP_MEG, "blackList", params -> {
            String user = StubWebServer.param(params, "userJID");
            if (user.isEmpty()) {
                return StubWebServer.fail("userJID");
            }
            JsonObject lists = server.data.getAsJsonObject("xmppBlackList");
            JsonObject reply = new JsonObject();
            reply.add("blackList", lists.has(user) ? lists.getAsJsonArray(user).deepCopy() : new JsonArray());
            return StubWebServer.ok(reply);
        });
    }
}
