/*
 * Searches info items under the sourceId from the intent, 10 per page, and shows them in a
 * pull-down list. getDetail posts keyword, page and page size to the web service with an
 * InfoReleaseSearchAllHandler. The static methods expose the private steps to outside classes:
 * setCount stores the total, applyData merges a page through setData, onDataLoaded runs
 * checkResult, and resetCurrentPage sets the next page. currentPage is shared state: setData
 * advances it only when a page had rows, and a new search resets it to 1.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoNineAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.InfoReleaseSearchAllHandler;
import unnamed.SearchAllCallback;

/**
 * 信息发布搜索：按关键字搜索某栏目下的信息，分页显示
 */
public class InfoReleaseSearchAll extends BaseAct implements View.OnClickListener {
    private EditText et_search;
    private PullDownListView listView;
    private LoadDataProgress load;
    private InfoNineAdapter adapter;
    private InfoReleaseSearchAllHandler handler;

    private String sourceId;
    /**
     * Starts empty, so the first request sent from onCreate searches with no keyword.
     */
    private String keyword = "";
    /**
     * Total count from the server as a string; checkResult converts it with str2int.
     */
    private String count;
    /**
     * The page the next request asks for. setData increments it after each non-empty page.
     */
    private int currentPage = 1;
    private final int pageSize = 10;
    private ArrayList<InfoListBaseVo> itemList = new ArrayList<InfoListBaseVo>();

    private final String METHOD_SEARCH = "getInfoReleaseSearchAll";
    private final int SEARCH_WHAT = 1;

    //供外部处理类访问的方法
    public static PullDownListView getListView(InfoReleaseSearchAll a) {
        return a.listView;
    }

    public static LoadDataProgress getLoad(InfoReleaseSearchAll a) {
        return a.load;
    }

    public static void setCount(InfoReleaseSearchAll a, String count) {
        a.count = count;
    }

    public static void applyData(InfoReleaseSearchAll a, ArrayList<InfoListBaseVo> list) {
        a.setData(list);
    }

    public static void onDataLoaded(InfoReleaseSearchAll a) {
        a.checkResult();
    }

    public static void resetCurrentPage(InfoReleaseSearchAll a, int page) {
        a.currentPage = page;
    }

    public static void invokeGetDetail(InfoReleaseSearchAll a, int what) {
        a.getDetail(what);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_release_search_all);
        sourceId = getIntent().getStringExtra("sourceId");
        et_search = (EditText) findViewById(R.id.et_search);
        listView = (PullDownListView) findViewById(R.id.list);
        load = (LoadDataProgress) findViewById(R.id.load);
        // The handler is created before any request because getDetail passes it to WebServicePool.
        handler = new InfoReleaseSearchAllHandler(this, null);
        SearchAllCallback callback = new SearchAllCallback(this);
        // The same callback object handles both the pull-down refresh and the footer load-more.
        listView.setonRefreshListener(callback, true);
        listView.setonFootRefreshListener(callback);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        load.show(R.string.loadding, true, true, "255");
        getDetail(SEARCH_WHAT);
    }

    @Override
    public void onClick(View v) {
        // Only iv_back and btn_search register this listener, so any click other than back starts
        // a search.
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        //按关键字从第一页搜索
        keyword = et_search.getText().toString().trim();
        // Resetting to page 1 makes setData clear the old results when the new reply arrives.
        currentPage = 1;
        load.show(R.string.loadding, true, true, "255");
        getDetail(SEARCH_WHAT);
    }

    /**
     * what tags the reply message. The request uses the current keyword and currentPage fields, so
     * callers set those before calling.
     */
    private void getDetail(int what) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("appId", "YOUR_APP_ID");
        maps.put("sourceId", sourceId);
        maps.put("keyword", keyword);
        maps.put("currentPage", currentPage);
        maps.put("pageSize", pageSize);
        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(maps), "http://ws.app.example", YYGYContants.INFO_RELEASE_BASE, METHOD_SEARCH);
        pool.doRequest(pool);
    }

    /**
     * 第一页替换列表，以后的页追加；有数据时页码前进
     */
    private void setData(ArrayList<InfoListBaseVo> list) {
        // Page 1 clears the list even when the reply is empty, so a search with no hits empties
        // the list.
        if (currentPage == 1) {
            itemList.clear();
        }
        if (list != null && list.size() > 0) {
            itemList.addAll(list);
            // For example, page 1 returning 10 rows moves currentPage to 2, so the next load-more
            // asks for page 2. An empty page leaves it unchanged, so the same page is asked for
            // again.
            currentPage++;
        }
        // The adapter is created on the first data and bound to itemList. Later pages only notify,
        // because the adapter holds the same list.
        if (adapter == null) {
            adapter = new InfoNineAdapter(this, itemList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void checkResult() {
        if (itemList.size() == 0) {
            initToast("暂无内容");
        }
        // Passes the server total, converted by str2int, and the number of rows loaded so far to
        // the list's footer.
        listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
    }
}
