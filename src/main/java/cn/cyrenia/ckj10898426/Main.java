package cn.cyrenia.ckj10898426;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.cyrenia.vertify.activity.xmpp.xf.FriendFragment;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

/**
 * 启动界面，持有页面路由pageGroup
 */
public class Main extends FragmentActivity {
    public PageGroup pageGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HQCHApplication.mainActivity = this;
        pageGroup = new PageGroup(this);
        setContentView(R.layout.main);
        getSupportFragmentManager().beginTransaction().add(R.id.main_root, new FriendFragment()).commit();
        // 消息列表
        getSupportFragmentManager().beginTransaction().add(R.id.main_root, new MsgFragment()).commit();
    }
}
