/*
 * Applies web-service replies to a DynPersonCenter5060New personal-center screen, taking the reply
 * text from the "soresult" bundle entry and branching on msg.what. The VIP branch parses a
 * VipLevelVo, stores it on the screen, and fills points, coins, coupons, cards and the sign-in
 * label. It then matches the reply's per-module counts to the screen's badge views and places the
 * VIP level label according to the header type. Other branches request VIP data again after a
 * sign-in succeeds, store promoter data and toggle its panel, or open SpreadPersonCenter after
 * becoming a promoter succeeds.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadPersoncenterPointVo;
import cn.cyrenia.mcd.vo.buy.VipLevelVo;
import cn.cyrenia.mcd.vo.free.PersoncenterItemListVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadPersonCenter;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5060New;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * 个人中心5060中个人信息接口
 * 
 */
public final class PersonCenter5060NewHandler extends Handler {
	final DynPersonCenter5060New center;

	 private PersonCenter5060NewHandler(DynPersonCenter5060New center) {
		super();
		this.center = center;
	}

	public PersonCenter5060NewHandler(DynPersonCenter5060New center, PersonCenter5060NewListener listener) {
		this(center);
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		// Runs before the switch, so any reply, whether an error or an unhandled code, ends the
		// loading state.
		this.center.loadDialog.dismiss();
		switch (msg.what) {
		case 1: // 获取VIP信息
			// NO_DATA and WEB_ERROR leave every earlier value shown.
			if ((WebServiceRequest.NO_DATA.equals(result)) || (WebServiceRequest.WEB_ERROR.equals(result))) {
				break;
			}
			this.center.loadDialog.hide();
			DynPersonCenter5060New.setVipLevelVo(center,JsonParserUtil.parseJson2Vo(result, VipLevelVo.class));
			DynPersonCenter5060New.getTvPoints(this.center).setText(DynPersonCenter5060New.getVipLevelVo(center).getPoint());
			DynPersonCenter5060New.getTvCoins(this.center).setText(DynPersonCenter5060New.getVipLevelVo(center).getCoins());
			DynPersonCenter5060New.getTvCoupon(this.center).setText(DynPersonCenter5060New.getVipLevelVo(center).getCouponNum());
			DynPersonCenter5060New.getTvCards(this.center).setText(DynPersonCenter5060New.getVipLevelVo(center).getMemberCard());
			if (DynPersonCenter5060New.getVipLevelVo(center).getSignedStatus() == 1) {//已签到
				DynPersonCenter5060New.getTvSignin(this.center).setText("已签到");
			} else {
				DynPersonCenter5060New.getTvSignin(this.center).setText("签到");
			}
			// Each badge view carries its PersoncenterItemListVo as its tag, and a badge is
			// updated when a reply entry has the same mouduleType and funType. Badges with no
			// matching entry keep their old text and visibility. When several entries match, the
			// last one wins.
			for(int i=0;i<DynPersonCenter5060New.getNumberList(this.center).size();i++){
				PersoncenterItemListVo listItemVo = (PersoncenterItemListVo) DynPersonCenter5060New.getNumberList(this.center).get(i).getTag();
				for(int j=0;j<DynPersonCenter5060New.getVipLevelVo(center).getNumberList().size();j++){
					if(listItemVo.getMouduleType().equals(DynPersonCenter5060New.getVipLevelVo(center).getNumberList().get(j).getMouduleType())
							&&listItemVo.getFunType().equals(DynPersonCenter5060New.getVipLevelVo(center).getNumberList().get(j).getFunType())){
						DynPersonCenter5060New.getNumberList(this.center).get(i).setText(DynPersonCenter5060New.getVipLevelVo(center).getNumberList().get(j).getNumber());
						// The raw number is set first and then replaced once it parses above 99,
						// so "150" shows as "99+" while "99" stays as it is.
						if(FunctionPublic.str2int(DynPersonCenter5060New.getVipLevelVo(center).getNumberList().get(j).getNumber()) > 99){
							DynPersonCenter5060New.getNumberList(this.center).get(i).setText("99+");
						}
						// Only the exact string "0" hides the badge, and INVISIBLE keeps its space
						// so neighbouring items do not shift.
						if("0".equals(DynPersonCenter5060New.getVipLevelVo(center).getNumberList().get(j).getNumber())){
							DynPersonCenter5060New.getNumberList(this.center).get(i).setVisibility(View.INVISIBLE);
						}else{
							DynPersonCenter5060New.getNumberList(this.center).get(i).setVisibility(View.VISIBLE);
						}
					}
				}
			}
			if(StringUtil.isNotNull(DynPersonCenter5060New.getVipLevelVo(center).getVipLevel())){
				// headType 1 puts the level in the centred label and hides the left one, and any
				// other headType uses the left label. The header type comes from the screen's
				// centerVo, not from this reply.
				if(FunctionPublic.str2int(DynPersonCenter5060New.getCenterVo(center).getHeadType())==1){
					DynPersonCenter5060New.getTvVipCenter(this.center).setVisibility(View.VISIBLE);
					DynPersonCenter5060New.getTvVipLeft(this.center).setVisibility(View.GONE);
					DynPersonCenter5060New.getTvVipCenter(this.center).setText(DynPersonCenter5060New.getVipLevelVo(center).getVipLevel());
				}else{
					DynPersonCenter5060New.getTvVipCenter(this.center).setVisibility(View.GONE);
					DynPersonCenter5060New.getTvVipLeft(this.center).setVisibility(View.VISIBLE);
					DynPersonCenter5060New.getTvVipLeft(this.center).setText(DynPersonCenter5060New.getVipLevelVo(center).getVipLevel());
				}
			}else{
				// Without a VIP level, both level labels are hidden.
				DynPersonCenter5060New.getTvVipLeft(center).setVisibility(View.GONE);
				DynPersonCenter5060New.getTvVipCenter(center).setVisibility(View.GONE);
			}
			
			break;
		case 4://签到
			if (YYGYContants.checkResult(result, "签到失败，请重试", "签到成功")) {
				// Requests the VIP details again only when checkResult accepts the sign-in reply.
				DynPersonCenter5060New.loadVipDetail(center,1);
			}	
			break;
		case 5://加载推广员信息
			DynPersonCenter5060New.setSpreadVo(center,JsonParserUtil.parseJson2Vo(result, SpreadPersoncenterPointVo.class));
			if(DynPersonCenter5060New.getSpreadVo(center) != null){
				DynPersonCenter5060New.setSpreadUrl(center, DynPersonCenter5060New.getSpreadVo(center).getSpreadUrl());
				// idSpread "1" shows the points panel and hides the not-a-promoter image; any
				// other value reverses them.
				if("1".equals(DynPersonCenter5060New.getSpreadVo(center).getIdSpread())){
					DynPersonCenter5060New.getIvNoSpread(center).setVisibility(View.GONE);
					DynPersonCenter5060New.getLlSpreadRoot(center).setVisibility(View.VISIBLE);
					DynPersonCenter5060New.getTvSpreadPoints(center).setText(DynPersonCenter5060New.getSpreadVo(center).getPoints());
				}else{
					DynPersonCenter5060New.getIvNoSpread(center).setVisibility(View.VISIBLE);
					DynPersonCenter5060New.getLlSpreadRoot(center).setVisibility(View.GONE);
				}
			}
			// The promoter entry is only made visible here; when haveSpread is not "1", its
			// visibility stays as it was.
			if("1".equals(HQCHApplication.haveSpread)){//判断是否显示推广功能
				DynPersonCenter5060New.getSpreadView(center).setVisibility(View.VISIBLE);
			}
			break;
		case 6:
			if (YYGYContants.checkResult(result, "调用失败，请重试", "恭喜成为推广员")) {
				Intent intent = new Intent(DynPersonCenter5060New.getContext(center),SpreadPersonCenter.class);
				DynPersonCenter5060New.getContext(center).startActivity(intent);
			}	
			break;
		}
	}
}
