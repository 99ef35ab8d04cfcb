/*
 * Opens the chat screen for a tapped row of the MsgFragment conversation list. The tapped position
 * is shifted past the list header to pick an entry of the fragment's data list. That entry's
 * server JID, head URL, name and remark are copied into a new RoasterInfoVo. XfChatAct is then
 * started with that VO and a marker saying the request came from the chat list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

public final class ChatListItemClickListener implements AdapterView.OnItemClickListener{
	final MsgFragment fragment;

	public ChatListItemClickListener(MsgFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
	  // 列表头部占一行，位置减一
	  int index = position - 1;
	  // The header shift means, for example, that position 3 reads entry 2 of the data list. The
	  // server JID fills both the VO's id and its roster JID.
	  RoasterInfoVo roasterInfoVo = new RoasterInfoVo();
	  roasterInfoVo.setId(MsgFragment.getSimpleData(this.fragment).get(index).getServerJid());
	  roasterInfoVo.setRoasterHeadFace(MsgFragment.getSimpleData(this.fragment).get(index).getServerHeadUrl());
	  roasterInfoVo.setRoasterJid(MsgFragment.getSimpleData(this.fragment).get(index).getServerJid());
	  roasterInfoVo.setRoasterName(MsgFragment.getSimpleData(this.fragment).get(index).getServerName());
	  roasterInfoVo.setRoasterRemark(MsgFragment.getSimpleData(this.fragment).get(index).getRemark());
	  
	  // The request-from marker lets XfChatAct tell this entry path apart from others. The VO
	  // travels as an intent extra.
	  Intent intent = new Intent(this.fragment.getActivity(), XfChatAct.class);
	  intent.putExtra(XfChatAct.REQUEST_FROM_PARAM, XfChatAct.REQUEST_FORM_CHATLIST);
	  intent.putExtra(XfChatAct.SERVER_INFO_PARAM, roasterInfoVo);
	  this.fragment.startActivity(intent);
	}
}
