/*
 * Only declares OnCellClickListener, the callbacks a chat row raises with its position; no adapter
 * code is here.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

/**
 * 聊天列表的点击回调
 */
public class ChatAdapter {
    public interface OnCellClickListener {
        void clickAddFriend(int position);

        void clickHeadRight(int position);

        void clickHeadLeft(int position);

        void onImgClick(int position);

        void onReSendBtnClick(int position);
    }
}
