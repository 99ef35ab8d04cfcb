/*
 * Searchable product list loaded 10 items per page. onCreate binds views, shows the loading
 * overlay and requests page 1. Each request sends appId, the pageId extra, keyword, page and
 * pageSize as JSON to getProductList under /dyn, with what 1 to append a page (page 1 replaces) or
 * what 2 to replace everything. Search, footer-load and reply handling live in separate listener
 * and handler objects built in setListeners. The static methods expose loadData, refreshView and
 * the private state to such outside code, and currentPage moves forward only in refreshView.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.MyEditText;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.adapter.DynProduct5004Adapter;
import cn.cyrenia.vertify.network.request.WebServicePool;
import unnamed.ProductList5004FootRefreshListener;
import unnamed.ProductList5004Handler;
import unnamed.ProductList5004KeyEnterListener;

/**
 * 商品列表5004：搜索框和分页加载的商品列表，页面id由路由传入
 */
public class DynPorductList5004 extends BaseAct implements IReloadDataProgress {
    public static final String DYN_BASE = "/dyn";
    private static final String METHOD_PRODUCT_LIST = "getProductList";
    private static final int PAGE_SIZE = 10;

    /**
     * This is null until setListeners runs, so setListeners must precede loadData, which hands it
     * to WebServicePool.
     */
    protected Handler handler;
    protected MyEditText etSearch;
    protected PullDownListViewAutoLoad pullListView;
    private TextView tvEmpty;
    private LoadDataProgress load;
    private LayoutInflater inflater;

    private String pageId;
    /**
     * The first load uses an empty keyword; setKeyword only stores a new one.
     */
    private String keyword = "";
    // 正在请求的页；一页成功返回后(refreshView)移到下一页
    private int currentPage = 1;
    private final ArrayList<DynProductReturnVo> dataList = new ArrayList<DynProductReturnVo>();
    private List<DynProductReturnVo> tempList;
    private DynProduct5004Adapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyn_product_list);
        pageId = getIntent().getStringExtra("pageId");
        inflater = LayoutInflater.from(this);
        loadDialog = createLoadingDialog(R.string.loadding);
        etSearch = (MyEditText) findViewById(R.id.et_search);
        pullListView = (PullDownListViewAutoLoad) findViewById(R.id.lv_product);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        // refreshView also toggles tvEmpty directly from dataList.
        pullListView.setEmptyView(tvEmpty);
        load = (LoadDataProgress) findViewById(R.id.load_progress);
        // Registers this activity, whose reloadData is the IReloadDataProgress callback for
        // retries.
        load.setInterfaceRef(this);
        setListeners();
        load.show(R.string.loadding, true, true, "255");
        loadData(1, 1);
    }

    /** 搜索、底部加载和接口回调 */
    protected void setListeners() {
        ProductList5004KeyEnterListener keyListener = new ProductList5004KeyEnterListener(this);
        etSearch.setMyEditTextClickListener(keyListener);
        pullListView.setonFootRefreshListener(new ProductList5004FootRefreshListener(this));
        handler = new ProductList5004Handler(this, keyListener);
    }

    /**
     * 请求一页商品：what 1 加一页(第1页替换)，what 2 替换全部
     */
    private void loadData(int page, int what) {
        // currentPage is set to the requested page before sending, so loadFail can tell whether
        // page 1 failed.
        currentPage = page;
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("appId", "YOUR_APP_ID");
        maps.put("pageId", pageId);
        maps.put("keyword", keyword);
        maps.put("page", page);
        maps.put("pageSize", PAGE_SIZE);
        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(maps), "http://ws.app.example", DYN_BASE, METHOD_PRODUCT_LIST);
        pool.doRequest(pool);
    }

    /** 按关键字从第1页重新加载；还没有列表时按加一页加载 */
    public void initData() {
        // Before any adapter exists this sends (1, 1); afterwards it sends (1, 2), replacing the
        // list with page 1 of the current keyword.
        loadData(1, productAdapter == null ? 1 : 2);
    }

    public void loadFail(int type) {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        // Type 3, or a failed page 1, shows the error overlay with retry. A later page failing,
        // say page 3, only shows a toast, and the list keeps what it has.
        if (type == 3 || currentPage == 1) {
            load.showError(R.string.loaderror, true, false, "255");
        } else {
            initToast(getString(R.string.loaderror));
        }
    }

    public void loadSuccess(int type) {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        // Hides the loading overlay shown in onCreate or reloadData.
        load.hidden();
    }

    @Override
    public void reloadData() {
        // The overlay is shown again before page 1 is requested through initData.
        load.show(R.string.loadding, true, true, "255");
        initData();
    }

    /**
     * Static wrapper so outside code, such as footer loading with the next page, can call the
     * private loadData.
     */
    public static void loadData(DynPorductList5004 list, int page, int what) {
        list.loadData(page, what);
    }

    /** 一页成功返回后：没有数据时显示空视图，页码移到下一页 */
    public static void refreshView(DynPorductList5004 list) {
        // dataList must already hold the new rows. Example: page 1 returns 10 items, so the empty
        // view hides and currentPage goes from 1 to 2; a page 1 with no items shows the empty
        // view.
        list.tvEmpty.setVisibility(list.dataList.isEmpty() ? View.VISIBLE : View.GONE);
        list.currentPage++;
    }

    public static PullDownListViewAutoLoad getPullListView(DynPorductList5004 list) { return list.pullListView; }
    public static Dialog getLoadDialog(DynPorductList5004 list) { return list.loadDialog; }
    public static List<DynProductReturnVo> getTempList(DynPorductList5004 list) { return list.tempList; }
    public static void setTempList(DynPorductList5004 list, List<DynProductReturnVo> tempList) { list.tempList = tempList; }
    public static int getCurrentPage(DynPorductList5004 list) { return list.currentPage; }
    /**
     * Returns the live list itself, so changes made through it are what refreshView checks.
     */
    public static ArrayList<DynProductReturnVo> getDataList(DynPorductList5004 list) { return list.dataList; }
    public static DynProduct5004Adapter getProductAdapter(DynPorductList5004 list) { return list.productAdapter; }
    public static void setProductAdapter(DynPorductList5004 list, DynProduct5004Adapter adapter) { list.productAdapter = adapter; }
    public static Context getContext(DynPorductList5004 list) { return list.mContext; }
    public static LayoutInflater getInflater(DynPorductList5004 list) { return list.inflater; }
    public static MyEditText getEtSearch(DynPorductList5004 list) { return list.etSearch; }
    /**
     * Only stores the keyword; a new request such as initData is needed before it takes effect.
     */
    public static void setKeyword(DynPorductList5004 list, String keyword) { list.keyword = keyword; }
}
