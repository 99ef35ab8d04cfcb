/*
 * Draws a chat as four row kinds chosen by sender and send status, each with its own holder class.
 * All four come from one of two layouts with the same view ids and go through bind, which picks
 * the head picture, shows either text or a picture, and on Send rows sets the progress bar and
 * resend button from the status. Picture and resend taps go to OnCellClickListeners, which
 * XfChatAct implements, with the row position.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.MyChatTextView;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.List;

import unnamed.ChatLeftMsgHolder;
import unnamed.ChatLeftSendHolder;
import unnamed.ChatRightMsgHolder;
import unnamed.ChatRightSendHolder;

/**
 * 聊天列表：对方的消息在左，自己的在右；发送中或失败的消息用带进度和重发按钮的Send行
 */
public class XfChatAdapter extends BaseAdapter {
    public interface OnCellClickListeners {
        void onImgClicks(int position);

        void onReSendBtnClicks(int position);
    }

    /**
     * RIGHT is LEFT + 2 and each SEND kind is its MSG kind + 1, which getItemViewType relies on
     * when it adds to the side.
     */
    private static final int LEFT_MSG = 0, LEFT_SEND = 1, RIGHT_MSG = 2, RIGHT_SEND = 3;

    private final Context context;
    private final List<XChartMsgVo> list;
    private final String selfHeadFace;
    private final String selfNickName;
    /**
     * May be null; bind then takes the contact's head picture from each message.
     */
    private final RoasterInfoVo roasterInfo;
    private OnCellClickListeners listener;

    public XfChatAdapter(Context context, List<XChartMsgVo> list, String selfHeadFace, String selfNickName, RoasterInfoVo roasterInfo) {
        this.context = context;
        this.list = list;
        this.selfHeadFace = selfHeadFace;
        this.selfNickName = selfNickName;
        this.roasterInfo = roasterInfo;
    }

    public void setOnCellClickListener(OnCellClickListeners listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Four matches the four constants, and the list recycles a row only into a position of the
        // same kind, which the holder checks in getView depend on.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        XChartMsgVo vo = list.get(position);
        // msgFrom 1 means an own message and goes right. Send status 1 keeps the MSG kind and any
        // other status uses SEND: an own message with status 0 gives 2 + 1 = 3, a received one
        // with status 1 gives 0.
        int side = vo.getMsgFrom() == 1 ? RIGHT_MSG : LEFT_MSG;
        return vo.getSendStatus() == 1 ? side : side + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (convertView == null) {
            View v = LayoutInflater.from(context).inflate(type >= RIGHT_MSG
                    ? R.layout.xmpp_xf_chat_item_right : R.layout.xmpp_xf_chat_item_left, parent, false);
            RemoteImageView head = (RemoteImageView) v.findViewById(R.id.chat_item_head);
            MyChatTextView text = (MyChatTextView) v.findViewById(R.id.chat_item_text);
            RemoteImageView image = (RemoteImageView) v.findViewById(R.id.chat_item_image);
            ProgressBar progress = (ProgressBar) v.findViewById(R.id.chat_item_progress);
            // Progress bar and resend button are looked up for every kind, but only the Send
            // holders keep them, so bind gets null for MSG rows.
            Button resend = (Button) v.findViewById(R.id.chat_item_resend);
            if (type == LEFT_MSG) {
                ChatLeftMsgHolder h = new ChatLeftMsgHolder();
                h.headImage = head; h.contentText = text; h.contentImage = image;
                v.setTag(h);
            } else if (type == LEFT_SEND) {
                ChatLeftSendHolder h = new ChatLeftSendHolder();
                h.headImage = head; h.contentText = text; h.contentImage = image; h.progressBar = progress; h.resendButton = resend;
                v.setTag(h);
            } else if (type == RIGHT_MSG) {
                ChatRightMsgHolder h = new ChatRightMsgHolder();
                h.headImage = head; h.contentText = text; h.contentImage = image;
                v.setTag(h);
            } else {
                ChatRightSendHolder h = new ChatRightSendHolder();
                h.headImage = head; h.contentText = text; h.contentImage = image; h.progressBar = progress; h.resendButton = resend;
                v.setTag(h);
            }
            convertView = v;
        }
        XChartMsgVo vo = list.get(position);
        // The holder class stored when the row was built names its kind, so a recycled row binds
        // with the same views it was made with.
        Object tag = convertView.getTag();
        if (tag instanceof ChatLeftMsgHolder) {
            ChatLeftMsgHolder h = (ChatLeftMsgHolder) tag;
            bind(position, vo, h.headImage, h.contentText, h.contentImage, null, null);
        } else if (tag instanceof ChatLeftSendHolder) {
            ChatLeftSendHolder h = (ChatLeftSendHolder) tag;
            bind(position, vo, h.headImage, h.contentText, h.contentImage, h.progressBar, h.resendButton);
        } else if (tag instanceof ChatRightMsgHolder) {
            ChatRightMsgHolder h = (ChatRightMsgHolder) tag;
            bind(position, vo, h.headImage, h.contentText, h.contentImage, null, null);
        } else {
            ChatRightSendHolder h = (ChatRightSendHolder) tag;
            bind(position, vo, h.headImage, h.contentText, h.contentImage, h.progressBar, h.resendButton);
        }
        return convertView;
    }

    private void bind(final int position, XChartMsgVo vo, RemoteImageView head, MyChatTextView text, RemoteImageView image,
                      ProgressBar progress, Button resend) {
        // Own messages use selfHeadFace; for the contact, the roster head picture wins when
        // roasterInfo and its head are present, else the message's own server head URL.
        String headUrl = vo.getMsgFrom() == 1 ? selfHeadFace
                : (roasterInfo != null && roasterInfo.getRoasterHeadFace() != null ? roasterInfo.getRoasterHeadFace() : vo.getServerHeadUrl());
        head.setImageUrl(headUrl);
        // Only type 2 is a picture; a null type counts as text, and each row shows exactly one of
        // the text and picture views.
        boolean isImage = vo.getMsgContentType() != null && vo.getMsgContentType().intValue() == 2;
        text.setVisibility(isImage ? View.GONE : View.VISIBLE);
        image.setVisibility(isImage ? View.VISIBLE : View.GONE);
        if (isImage) {
            // For a picture message the content is the image URL.
            image.setImageUrl(vo.getContent());
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImgClicks(position);
                    }
                }
            });
        } else {
            text.setText(vo.getContent());
        }
        // A non-null progress bar marks a Send row. Status 0 shows progress and hides resend, -1
        // shows resend and hides progress, and any other value hides both.
        if (progress != null) {
            progress.setVisibility(vo.getSendStatus() == 0 ? View.VISIBLE : View.GONE);
            resend.setVisibility(vo.getSendStatus() == -1 ? View.VISIBLE : View.GONE);
            // Set on every bind so the captured position follows the item now in this row; the
            // listener is read at tap time, so it may be set later.
            resend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReSendBtnClicks(position);
                    }
                }
            });
        }
    }
}
