/*
 * Local SQLite store for XMPP chat, with one table of messages and one of contact details per own
 * user. Every insert, and every query or delete filtered by user, first trims the own jid to the
 * part before '@', so stored user_jid values never carry a domain. Message reads join each message
 * to its matching contact row, so a saved contact name and avatar override those stored with the
 * message. A shared query() maps the fixed column list into XChartMsgVo objects. Access goes
 * through one synchronized singleton per application context.
 */
package cn.cyrenia.mcd.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本地聊天库：聊天记录与好友信息。自己的jid只按@前的用户名保存和查询。
 */
public class RoasterMessageDao extends SQLiteOpenHelper {
    private static final String DB_NAME = "xmpp_chat.db";
    /**
     * Column order is fixed because query() reads by position 0 to 12; adding or moving a column
     * here shifts every field. COALESCE takes the contact table's name and avatar when a contact
     * row exists and otherwise falls back to the values saved with the message.
     */
    private static final String MSG_COLS = "m._id, m.uuid, m.app_id, m.user_jid, m.server_jid, "
            + "COALESCE(r.roaster_name, m.server_name), COALESCE(r.roaster_head_face, m.server_head_url), "
            + "r.roaster_remark, m.content, m.msg_content_type, m.msg_from, m.send_status, m.msg_time";
    /**
     * The LEFT JOIN keeps messages whose contact has no roster_info row. A match needs both the
     * own user name and the contact jid.
     */
    private static final String MSG_FROM = " FROM chat_msg m LEFT JOIN roster_info r"
            + " ON r.user_jid = m.user_jid AND r.roaster_jid = m.server_jid";

    private static RoasterMessageDao instance;
    private final Context appContext;

    private RoasterMessageDao(Context appContext) {
        super(appContext, DB_NAME, null, 1);
        this.appContext = appContext;
    }

    public static synchronized RoasterMessageDao getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new helper is built when a different application context object arrives; otherwise all
        // callers share one helper and its database.
        if (instance == null || instance.appContext != app) {
            instance = new RoasterMessageDao(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT gives each message a rising _id, which the queries use for time order
        // instead of msg_time.
        db.execSQL("CREATE TABLE chat_msg (_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, app_id TEXT,"
                + " user_jid TEXT, server_jid TEXT, server_name TEXT, server_head_url TEXT, content TEXT,"
                + " msg_content_type INTEGER, msg_from INTEGER, send_status INTEGER, msg_time TEXT)");
        // The composite key (user_jid, roaster_jid) lets saveOrUpdateRosterInfo replace a contact
        // row instead of adding a duplicate.
        db.execSQL("CREATE TABLE roster_info (app_id TEXT, user_jid TEXT, roaster_jid TEXT, roaster_name TEXT,"
                + " roaster_head_face TEXT, roaster_remark TEXT, PRIMARY KEY (user_jid, roaster_jid))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** 自己的jid取@前的用户名 */
    private static String userName(String jid) {
        // Examples: "alice@host/res" gives "alice", "alice" stays "alice", and null gives the
        // empty string.
        if (jid == null) {
            return "";
        }
        int at = jid.indexOf('@');
        return at < 0 ? jid : jid.substring(0, at);
    }

    /** 保存一条消息，返回行号 */
    public long saveChatMsg(XChartMsgVo vo) {
        ContentValues cv = new ContentValues();
        cv.put("uuid", vo.getId());
        cv.put("app_id", vo.getAppId());
        // Only the own jid is trimmed. server_jid is stored exactly as given, so lookups by
        // contact must pass the same full form.
        cv.put("user_jid", userName(vo.getUserJid()));
        cv.put("server_jid", vo.getServerJid());
        cv.put("server_name", vo.getServerName());
        cv.put("server_head_url", vo.getServerHeadUrl());
        cv.put("content", vo.getContent());
        cv.put("msg_content_type", vo.getMsgContentType());
        cv.put("msg_from", vo.getMsgFrom());
        cv.put("send_status", vo.getSendStatus());
        cv.put("msg_time", vo.getMsgTime());
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed.
        return getWritableDatabase().insert("chat_msg", null, cv);
    }

    /** 更新发送状态 */
    public void updateMsgSendStatue(String uuid, int status) {
        ContentValues cv = new ContentValues();
        cv.put("send_status", status);
        // Matches by uuid, not _id, so every row sharing that uuid gets the new status; an unknown
        // uuid changes nothing.
        getWritableDatabase().update("chat_msg", cv, "uuid = ?", new String[]{uuid});
    }

    /** 保存或更新好友信息 */
    public void saveOrUpdateRosterInfo(RoasterInfoVo vo) {
        ContentValues cv = new ContentValues();
        cv.put("app_id", vo.getAppId());
        cv.put("user_jid", userName(vo.getUserJid()));
        cv.put("roaster_jid", vo.getRoasterJid());
        cv.put("roaster_name", vo.getRoasterName());
        cv.put("roaster_head_face", vo.getRoasterHeadFace());
        cv.put("roaster_remark", vo.getRoasterRemark());
        // CONFLICT_REPLACE deletes the old row with the same (user_jid, roaster_jid) and inserts
        // this one, so a null value in vo overwrites the stored column.
        getWritableDatabase().insertWithOnConflict("roster_info", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** 与每个聊天对象的最后一条消息 */
    public List<XChartMsgVo> getRosterHisList(String userJidName) {
        String user = userName(userJidName);
        // The subquery takes the highest _id per contact for this user, which is the newest
        // message of each chat. Rows come back newest chat first, and idCol 0 puts the row number
        // in each vo's id.
        return query("SELECT " + MSG_COLS + MSG_FROM + " WHERE m._id IN (SELECT MAX(_id) FROM chat_msg"
                + " WHERE user_jid = ? GROUP BY server_jid) ORDER BY m._id DESC", new String[]{user}, 0);
    }

    /** 与该聊天对象的消息条数 */
    public int getChatMsgCount2Roster(String jid) {
        // Counts by contact jid only, so messages of every own user and app id are included.
        Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM chat_msg WHERE server_jid = ?", new String[]{jid});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** 与该聊天对象的第page页（从最新算起，每页pageSize条），按时间先后排列 */
    public List<XChartMsgVo> getChatMsgList2Roster(String userJid, String roasterJid, int page, int pageSize) {
        // Example: page 2 with pageSize 20 gives LIMIT 20 OFFSET 20, the 21st to 40th newest
        // messages. They are fetched newest first and then reversed so the list reads oldest to
        // newest.
        List<XChartMsgVo> list = query("SELECT " + MSG_COLS + MSG_FROM
                + " WHERE m.user_jid = ? AND m.server_jid = ? ORDER BY m._id DESC LIMIT ? OFFSET ?",
                new String[]{userName(userJid), roasterJid, String.valueOf(pageSize), String.valueOf((page - 1) * pageSize)}, 1);
        Collections.reverse(list);
        return list;
    }

    /** 删除与该聊天对象的全部消息 */
    public void delRosterChatLogByJID(String appId, String serverJid, String userJid) {
        // All three values must match. appId and serverJid are compared as given, and userJid is
        // trimmed as it was on insert.
        getWritableDatabase().delete("chat_msg", "app_id = ? AND server_jid = ? AND user_jid = ?",
                new String[]{appId, serverJid, userName(userJid)});
    }

    /** idCol: 0 行号（最近聊天按数字排序），1 保存和更新所用的uuid */
    private List<XChartMsgVo> query(String sql, String[] args, int idCol) {
        // idCol selects column 0 (_id) or column 1 (uuid) as the vo id; the other indexes follow
        // MSG_COLS.
        List<XChartMsgVo> list = new ArrayList<XChartMsgVo>();
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        try {
            while (c.moveToNext()) {
                XChartMsgVo vo = new XChartMsgVo();
                vo.setId(c.getString(idCol));
                vo.setAppId(c.getString(2));
                // This is the trimmed user name stored in chat_msg, not the full jid.
                vo.setUserJid(c.getString(3));
                vo.setServerJid(c.getString(4));
                vo.setServerName(c.getString(5));
                vo.setServerHeadUrl(c.getString(6));
                vo.setRemark(c.getString(7));
                vo.setContent(c.getString(8));
                vo.setMsgContentType(c.getInt(9));
                vo.setMsgFrom(c.getInt(10));
                vo.setSendStatus(c.getInt(11));
                vo.setMsgTime(c.getString(12));
                list.add(vo);
            }
        } finally {
            // Closed in finally so the cursor is released even if a getter throws.
            c.close();
        }
        return list;
    }
}
