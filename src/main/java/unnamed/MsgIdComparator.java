/*
 * Comparator that orders chat messages by numeric id, highest first.
 */
package unnamed;

import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

import java.util.Comparator;

public final class MsgIdComparator implements Comparator<XChartMsgVo>
{
	
	MsgIdComparator(MsgFragment msgFragment) {
		fragment = msgFragment;
	}

	/**
	 * Ids are parsed as int, so with ids "9" and "12", compare(9, 12) is positive and 12 sorts
	 * first. A null or non-numeric id makes parseInt throw.
	 */
	public final int compare(XChartMsgVo msgvo1, XChartMsgVo msgvo2) {
		// Equal ids compare as 0, so the order stays consistent.
		return Integer.compare(Integer.parseInt(msgvo2.getId()), Integer.parseInt(msgvo1.getId()));
	}

    final MsgFragment fragment;
}
