/*
 * Applies web-service replies to a DynPersonCenter5060 personal-center screen, reading the reply
 * text from the "soresult" bundle entry and branching on msg.what. One branch parses VIP data into
 * the screen's stored VipLevelVo and fills points, coins, sign-in state and VIP level. Another
 * requests the VIP data again after a sign-in call succeeds. A third stores promoter data and its
 * URL and toggles the promoter panel, and the last opens SpreadPersonCenter once becoming a
 * promoter succeeds.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadPersoncenterPointVo;
import cn.cyrenia.mcd.vo.buy.VipLevelVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadPersonCenter;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5060;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * 个人中心5060中个人信息接口
 * 
 */
public final class PersonCenter5060Handler extends Handler {
	final DynPersonCenter5060 center;

	 private PersonCenter5060Handler(DynPersonCenter5060 center) {
		super();
		this.center = center;
	}

	public PersonCenter5060Handler(DynPersonCenter5060 center, PersonCenter5060Listener listener) {
		this(center);
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		// Dismissed before the switch, so every reply, including errors and unhandled what codes,
		// ends the loading state.
		center.loadDialog.dismiss();
		switch (msg.what) {
		case 1: // 获取VIP信息
			// NO_DATA and WEB_ERROR replies leave the earlier values on screen; nothing is parsed.
			if ((WebServiceRequest.NO_DATA.equals(result)) || (WebServiceRequest.WEB_ERROR.equals(result))) {
				break;
			}
			center.loadDialog.hide();
			DynPersonCenter5060.setVipLevelVo(center,JsonParserUtil.parseJson2Vo(result, VipLevelVo.class));
			DynPersonCenter5060.getTvPoints(center).setText(DynPersonCenter5060.getVipLevelVo(center).getPoint());
			DynPersonCenter5060.getTvCoins(center).setText(DynPersonCenter5060.getVipLevelVo(center).getCoins());

			// signedStatus 1 removes the sign-in icon and shows the signed label; any other value
			// brings the icon back and restores the plain label.
			if (DynPersonCenter5060.getVipLevelVo(center).getSignedStatus() == 1) {
				DynPersonCenter5060.getIvSignin(center).setVisibility(View.GONE);
				DynPersonCenter5060.getTvSignin(center).setText("已签到");
			} else {
				DynPersonCenter5060.getIvSignin(center).setVisibility(View.VISIBLE);
				DynPersonCenter5060.getTvSignin(center).setText("签到");
			}
			
			// When StringUtil.isNotNull rejects the VIP level, the label is hidden rather than
			// left showing stale or blank text.
			if(StringUtil.isNotNull(DynPersonCenter5060.getVipLevelVo(center).getVipLevel())){
				DynPersonCenter5060.getTvVipLevel(center).setVisibility(View.VISIBLE);
				DynPersonCenter5060.getTvVipLevel(center).setText(DynPersonCenter5060.getVipLevelVo(center).getVipLevel());
			}else{
				DynPersonCenter5060.getTvVipLevel(center).setVisibility(View.GONE);
			}
			
			break;
		case 2://签到
			if (YYGYContants.checkResult(result, "签到失败，请重试", "签到成功")) {
				// Asks the screen for the VIP details again only after checkResult accepts the
				// sign-in reply.
				DynPersonCenter5060.loadVipDetail(center,1);
			}	
			break;
		case 4://加载推广员信息
			DynPersonCenter5060.setSpreadVo(center,JsonParserUtil.parseJson2Vo(result, SpreadPersoncenterPointVo.class));
			// A null parse result leaves the stored URL and the promoter views as they were.
			if(DynPersonCenter5060.getSpreadVo(center) != null){
				DynPersonCenter5060.setSpreadUrl(center,DynPersonCenter5060.getSpreadVo(center).getSpreadUrl());
				// idSpread "1" swaps the not-a-promoter image for the points panel; any other
				// value, including null, shows the reverse.
				if("1".equals(DynPersonCenter5060.getSpreadVo(center).getIdSpread())){
					DynPersonCenter5060.getIvNoSpread(center).setVisibility(View.GONE);
					DynPersonCenter5060.getLlSpreadRoot(center).setVisibility(View.VISIBLE);
					DynPersonCenter5060.getTvSpreadPoints(center).setText(DynPersonCenter5060.getSpreadVo(center).getPoints());
				}else{
					DynPersonCenter5060.getIvNoSpread(center).setVisibility(View.VISIBLE);
					DynPersonCenter5060.getLlSpreadRoot(center).setVisibility(View.GONE);
				}
			}
			break;
		case 5:
			if (YYGYContants.checkResult(result, "调用失败，请重试", "恭喜成为推广员")) {
				DynPersonCenter5060.setSpreadIntent(center, new Intent(DynPersonCenter5060.getContext(center),SpreadPersonCenter.class));
				DynPersonCenter5060.getContext(center).startActivity(DynPersonCenter5060.getSpreadIntent(center));
			}	
			break;
		}
	}
}
