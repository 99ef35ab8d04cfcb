/*
 * Gson TypeToken subclass that captures ArrayList<RosterListVo> at runtime, so the parser gets the
 * full generic list type. The handler reference is only stored.
 */
package unnamed;

import cn.cyrenia.mcd.vo.xmpp.RosterListVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 好友列表类型
 */
final class RosterListTypeToken extends TypeToken<ArrayList<RosterListVo>>{
	final FriendDataHandler handler;
	RosterListTypeToken(FriendDataHandler handler) {
		this.handler = handler;
	}
}
