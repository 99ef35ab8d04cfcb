/*
 * Holds only the row-click callback interface that the product adapters call.
 */
package cn.cyrenia.vertify.adapter;

/**
 * 动态列表的行点击回调
 */
public class DynMsg5011Adapter {

    public interface MsgItemClickListener {
        /** position为数据列表中的位置 */
        void onMsgItemClickListener(int position);
    }
}
