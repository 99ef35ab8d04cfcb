/*
 * Shows the current user's black list. initView takes the user part of the signed-in JID, sends a
 * "blackList" web service request whose result goes to BlackListHandler, and binds the shared data
 * list to the list view through refreshData. The static accessors at the end let the handler and
 * item click listener read the data, progress view and empty view, redraw the list and send the
 * request again.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.BlackListVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.BlackListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BlackListHandler;
import unnamed.BlackListItemClickListener;

/**
 * @Description 黑名单
 */
public class XfBlackList extends BaseAct implements View.OnClickListener {
    private BlackListHandler mHandler;
    private Button btn_back;

    private PullDownListViewAutoLoad lv;
    private BlackListAdapter adapter;
    /**
     * The adapter is built on this instance, so whoever fills the black list must change this list
     * and then call refreshData to redraw it.
     */
    private List<BlackListVo> data = new ArrayList<BlackListVo>();
    private List<BlackListVo> tempVo = new ArrayList<BlackListVo>();
    private LoadDataProgress load;
    private View emp_view;
    private String userJid;
    private static final int GET_BLACKLIST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmpp_xf_blacklist);
        initView();
    }

    @SuppressWarnings("unused")
    private void initView() {
        btn_back = (Button) findViewById(R.id.black_list_back);
        lv = (PullDownListViewAutoLoad) findViewById(R.id.black_list);
        load = (LoadDataProgress) findViewById(R.id.loadDataProgress);
        emp_view = findViewById(R.id.xmpp_xf_bl_emp);
        if(StringUtil.isNotNull(HQCHApplication.selfJid)){
            // Keeps the part before "@", e.g. "user@host" gives "user". selfJid must contain "@",
            // since indexOf returns -1 otherwise and substring then throws.
            userJid = HQCHApplication.selfJid.substring(0, HQCHApplication.selfJid.indexOf("@"));
        }else{
            userJid = "";
        }
        // Created before getBlackList because the request takes mHandler to deliver its result.
        mHandler = new BlackListHandler(this, null);
        getBlackList(GET_BLACKLIST);
        // Runs right after the request is sent, so the first call binds an adapter over the still
        // empty data list.
        refreshData();

        // 注册监听
        btn_back.setOnClickListener(this);
        lv.setOnItemClickListener(new BlackListItemClickListener(this));
    }

    private void refreshData() {
        // The first call creates the adapter and sets it on the list; later calls only tell the
        // existing adapter that data changed.
        if (adapter == null) {
            adapter = new BlackListAdapter(data, this);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.black_list_back:
            this.finish();

            break;

        default:
            break;
        }
    }

    /**
     * 查询当前用户的黑名单
     */
    private void getBlackList(int requestType) {
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        // Sends the bare user name, which is an empty string when no JID is known.
        jsonMap.put("userJID", userJid);

        // The body is jsonMap turned into JSON by map2Json, and the service method called is
        // "blackList"; the result goes to mHandler under requestType.
        WebServicePool requestPool = new WebServicePool(requestType, mHandler, "json",
                map2Json(jsonMap), "http://ws.appservice.example", YYGYContants.XMPP_MEG,
                "blackList");
        requestPool.doRequest(requestPool);
    }

    public static LoadDataProgress getLoad(XfBlackList act) {
        return act.load;
    }

    public static List<BlackListVo> getData(XfBlackList act) {
        return act.data;
    }

    public static View getEmpView(XfBlackList act) {
        return act.emp_view;
    }

    public static void refreshData(XfBlackList act) {
        act.refreshData();
    }

    public static void getBlackList(XfBlackList act, int requestType) {
        act.getBlackList(requestType);
    }
}
