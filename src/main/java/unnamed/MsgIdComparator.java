package unnamed;

import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

import java.util.Comparator;

/**
 * Sorts messages by numeric id, largest first. Every id must parse as an int.
 */
public final class MsgIdComparator implements Comparator
{
	
	MsgIdComparator(MsgFragment msgFragment) {
		fragment = msgFragment;
	}

	public final int compare(Object obj1, Object obj2) {
		XChartMsgVo msgvo1 = (XChartMsgVo) obj1;
		XChartMsgVo msgvo2 = (XChartMsgVo) obj2;
		// Equal ids compare as 0, so the order stays consistent.
		return Integer.compare(Integer.parseInt(msgvo2.getId()), Integer.parseInt(msgvo1.getId()));
	}

    final MsgFragment fragment;
}
