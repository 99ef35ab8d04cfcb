/*
 * Stand-in methods of the chat (XMPP_MEG): sending a message, the contact's details, the roster.
 * Data: stubs/data/chat.json.
 */
package stubs.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cn.cyrenia.ckj10898426.YYGYContants;

final class ChatMethods {

    private ChatMethods() {
    }

    /** "name@domain" or "name" -> "name" */
    private static String name(String jid) {
        int at = jid.indexOf('@');
        return at < 0 ? jid : jid.substring(0, at);
    }

    static void register(StubWebServer server) {
        // keeps the message in the contact's inbox; a contact without an inbox fails the send
        server.register(YYGYContants.XMPP_MEG, "sendMsg", params -> {
            JsonObject inboxes = server.data.getAsJsonObject("chatInbox");
            String to = name(StubWebServer.param(params, "toJid"));
            if (!inboxes.has(to)) {
                return StubWebServer.fail("用户不存在");
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("msgId", StubWebServer.param(params, "msgId"));
            msg.addProperty("fromJid", StubWebServer.param(params, "fromJid"));
            msg.addProperty("content", StubWebServer.param(params, "content"));
            inboxes.getAsJsonArray(to).add(msg);
            JsonObject reply = new JsonObject();
            reply.addProperty("msgId", msg.get("msgId").getAsString());
            return StubWebServer.ok(reply);
        });
        // the contact's details; an unknown contact gets an empty reply
        server.register(YYGYContants.XMPP_MEG, "getServerInfo", params -> {
            JsonObject infos = server.data.getAsJsonObject("chatServerInfo");
            String jid = name(StubWebServer.param(params, "serverJid"));
            return infos.has(jid) ? StubWebServer.ok(infos.getAsJsonObject(jid).deepCopy()) : "";
        });
        // the user's roster; a user the data lacks gets an empty reply
        server.register(YYGYContants.XMPP_MEG, "rosterList", params -> {
            JsonObject rosters = server.data.getAsJsonObject("chatRosterList");
            String user = StubWebServer.param(params, "userJID");
            if (!rosters.has(user)) {
                return "";
            }
            JsonObject reply = new JsonObject();
            reply.add("rosterList", rosters.getAsJsonArray(user).deepCopy());
            return StubWebServer.ok(reply);
        });
    }
}
