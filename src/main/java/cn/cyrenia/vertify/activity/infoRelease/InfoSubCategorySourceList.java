/*
 * Shows a paged list of items for one subcategory, with a location bar, a category spinner, price
 * and distance sort toggles, a filter popup and a keyword box. onCreate reads the intent extras
 * and the app-wide position. initWidget then either requests the first page and the subcategory
 * settings at once, or first asks the service whether location is open. Each request goes through
 * WebServicePool with a what code and the SourceListHandler instance. The static accessors at the
 * end expose private state and methods to the helper listener and handler classes. currentPage,
 * itemList, the sort flags, keyWord, submitList and isComplete are shared by every list request,
 * so changing a sort, filter or position resets currentPage to 1 and reloads through searchDetail.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.FilterSumbitVo;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseTemplateItemVo.InfoReleaseTemplateOptionVo;
import cn.cyrenia.mcd.vo.inforelease.InfoSearchDetailVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.slideGridView.SpinerPopWindow;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.SourceListRefreshListener;
import unnamed.SourceListFootRefreshListener;
import unnamed.SourceListItemClickListener;
import unnamed.SourceListKeyListener;
import unnamed.SourceListDismissListener;
import unnamed.SourceListFilterItemClickListener;
import unnamed.SourceListHandler;

/**
 * 信息发布 二级分类列表
 */
public class InfoSubCategorySourceList extends BaseAct implements View.OnClickListener {
    private LinearLayout ll_root;
    private LinearLayout ll_spinner;
    //价格从低到高、价格从高到低
    private LinearLayout ll_price;
    //距离从近到远、距离从远到近
    private LinearLayout ll_location;
    //筛选
    private LinearLayout ll_filter;

    private ImageView iv_spinner;
    //价格从低到高、价格从高到低
    private ImageView iv_price;
    //距离从近到远、距离从远到近
    private ImageView iv_location;
    //筛选
    private ImageView iv_filter;
    private LinearLayout ll_filter_root;

    private LinearLayout ll_topLocation;
    private TextView tv_location;
    private View main;
    private PullDownListView listView;


    //返回
    private Button btn_back;
    private TextView tv_title;

    private TextView tv_spinner;
    //筛选
    TextView tv_filter;
    private RelativeLayout rel_topMenu;

    private EditText et_search;


    /**
     * Intent extras: categoryAppSub and sourceId go into list requests as categoryAppSubId and
     * sourceId; title is only shown in tv_title.
     */
    private String categoryAppSub;
    private String sourceId;
    private String title;
    /**
     * Total item count as a string, set through setCount and parsed in checkResult so the list
     * footer can compare it with the rows shown.
     */
    private String count;
    /**
     * Copied from HQCHApplication on create and again after a new address is picked; sent as lat
     * and lng with every list request.
     */
    private String lat, lng;
    /**
     * Sent as areaCode; taken from HQCHApplication.adCode, and forced to empty when isOpenLocation
     * is "0".
     */
    private String adCode;
    /**
     * "1" shows the location bar, "0" hides it, and null or empty asks the service through
     * getHaveLocation before anything else loads.
     */
    private String isOpenLocation;

    /**
     * Dimming view made visible while the spinner popup is open.
     */
    private View cover;
    private LoadDataProgress load;

    /**
     * Separators beside the tabs, hidden together with their tabs in setSearchFilter.
     */
    private View line_1, line_2, line_3;
    /**
     * getDetail and searchDetail both call the service method held here; only getSearchDetail uses
     * METHOD_GET_SEARCHDETAIL.
     */
    private final String METHOD_GETDETAIL = "getSubcategorySearchList";
    private final String METHOD_GET_SEARCHDETAIL = "getSubcategoryList";
    private final String METHOD_GETDETAIL_LOCATION = "getIsOpenLocation";
    /**
     * Passed to WebServicePool with the handler, so each reply can be told apart by the request
     * that caused it.
     */
    private final int GETDETAIL_WHAT = 1;
    private final int SEARCHDETAIL_WHAT = 2;
    private final int REFRESH_WHAT = 3;
    private final int GETDETAIL_WHAT_LOCATION = 4;
    /**
     * 1-based page to request next; setData and searchData advance it only after a page brings
     * rows, and each new query resets it to 1.
     */
    private int currentPage = 1;

    private InfoListAdapter adapter;
    private SourceListHandler handler;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place and
     * the adapter only needs notifyDataSetChanged.
     */
    private ArrayList<InfoListBaseVo> itemList = new ArrayList<InfoListBaseVo>();
    /**
     * Checked filter options, rebuilt on each filter submit and sent as filterConditionList by
     * searchDetail.
     */
    private ArrayList<FilterSumbitVo> submitList = new ArrayList<FilterSumbitVo>();
    /**
     * Options of the template items of type "1", the source for the spinner popup.
     */
    private ArrayList<InfoReleaseTemplateOptionVo> categoryThree = new ArrayList<InfoReleaseTemplateOptionVo>();
    private String categoryThreeId;
    private SpinerPopWindow mSpinerPopWindow;
    private ArrayList<InfoReleaseTemplateOptionVo> list;
    /**
     * Same scheme as locationOrderBy: 0 none, 1 ascending with up arrow, 2 descending with down
     * arrow; the click handlers never set either back to 0.
     */
    private int priceOrderBy = 0;
    private int locationOrderBy = 0;//	距离排序 0 无 1正序 2逆序

    FilterPopupWindow popupWindow;
    InfoSearchDetailVo searchDetailVo;
    private String keyWord;
    /**
     * Guard for searchDetail: false from the moment a request is sent until searchData or
     * setComplete sets it true; calls in between send nothing.
     */
    private boolean isComplete = true;

    /**
     * Handles taps on the spinner popup's rows; given to SpinerPopWindow in setSearchFilter.
     */
    private AdapterView.OnItemClickListener itemClickListener = new SourceListFilterItemClickListener(this);

    //筛选条件提交
    private View.OnClickListener btnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Clearing first means an option unchecked since the last submit is left out of the
            // next request.
            submitList.clear();
            // Keeps every checked option of every template item; e.g. item A with a1 checked and
            // a2 not, plus item B with b1 checked, yields two entries, (a1, A) and (b1, B), each
            // carrying its item's type.
            for (int i = 0; i < searchDetailVo.getInfoReleaseTemplateItemList().size(); i++) {
                for (int k = 0; k < searchDetailVo.getInfoReleaseTemplateItemList().get(i).getInfoReleaseTemplateOptionsList().size(); k++) {
                    if (searchDetailVo.getInfoReleaseTemplateItemList().get(i).getInfoReleaseTemplateOptionsList().get(k).isCheck()) {
                        FilterSumbitVo vo = new FilterSumbitVo();
                        vo.setInfoReleaseTemplateOptionId(searchDetailVo.getInfoReleaseTemplateItemList().get(i).getInfoReleaseTemplateOptionsList().get(k).getInfoReleaseTemplateOptionId());
                        vo.setInfoReleaseTemplateItemId(searchDetailVo.getInfoReleaseTemplateItemList().get(i).getInfoReleaseTemplateItemId());
                        vo.setType(searchDetailVo.getInfoReleaseTemplateItemList().get(i).getType());
                        submitList.add(vo);
                    }
                }
            }
            // Page 1 makes searchData replace the list instead of appending; the request goes out
            // only while isComplete is true.
            currentPage = 1;
            searchDetail(REFRESH_WHAT);
            popupWindow.dismiss();
            // Tints the filter label with the top-bar color after a submit.
            tv_filter.setTextColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_sub_source);
        // Read before initWidget, which branches on isOpenLocation and sends the first requests
        // with these values.
        categoryAppSub = this.getIntent().getStringExtra("categoryAppSub");
        sourceId = this.getIntent().getStringExtra("sourceId");
        title = this.getIntent().getStringExtra("title");
        isOpenLocation = getIntent().getStringExtra("isOpenLocation");//设定当前区域是否支持定位功能： 0 不支持 1支持
        lat = HQCHApplication.currentLat;
        lng = HQCHApplication.currentLng;
        initWidget();
    }

    /**
     * 初始化组件
     */
    private void initWidget() {
        rel_topMenu = (RelativeLayout)findViewById(R.id.rel_topMenu);
        btn_back = (Button)findViewById(R.id.btn_back);
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_filter = (TextView)findViewById(R.id.tv_filter);
        tv_title.setText(title);
        ll_root = (LinearLayout)findViewById(R.id.ll_root);
        ll_spinner = (LinearLayout)findViewById(R.id.ll_spinner);
        ll_price = (LinearLayout)findViewById(R.id.ll_price);
        ll_location = (LinearLayout)findViewById(R.id.ll_location);
        ll_filter = (LinearLayout)findViewById(R.id.ll_filter);
        ll_filter_root = (LinearLayout)findViewById(R.id.ll_filter_root);
        main = findViewById(R.id.main);
        cover = findViewById(R.id.cover);
        ll_topLocation = (LinearLayout)findViewById(R.id.ll_topLocation);
        tv_location = (TextView)findViewById(R.id.tv_location);
        load = (LoadDataProgress)findViewById(R.id.load);

        cover.setVisibility(View.GONE);
        line_1 = findViewById(R.id.line_1);
        line_2 = findViewById(R.id.line_2);
        line_3 = findViewById(R.id.line_3);
        loadDialog = createLoadingDialog(R.string.waitting);
        et_search = (EditText)findViewById(R.id.et_search);

        btn_back.setOnClickListener(this);

        iv_spinner = (ImageView)findViewById(R.id.iv_spinner);
        iv_price = (ImageView)findViewById(R.id.iv_price);
        iv_location = (ImageView)findViewById(R.id.iv_location);
        iv_filter = (ImageView)findViewById(R.id.iv_filter);
        tv_spinner = (TextView)findViewById(R.id.tv_spinner);
        listView = (PullDownListView)findViewById(R.id.listview);

        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        // Must be built before any request below, since each WebServicePool takes it as the reply
        // target.
        handler = new SourceListHandler(this, null);

        // The label takes the app's position name if present, else the located street; with
        // neither, it shows the failure text, toasts and finishes the activity.
        if ("1".equals(isOpenLocation)) {
            if (StringUtil.isNotNull(HQCHApplication.currentPosName)) {
                tv_location.setText(HQCHApplication.currentPosName);
            } else if (YYGYContants.LOCATION_DETAIL != null) {
                // LOCATION_DETAIL present but with an empty street shows the failure text without
                // the toast or finish.
                tv_location.setText(StringUtil.isNull(YYGYContants.LOCATION_DETAIL.getStreet()) ? "定位失败" : YYGYContants.LOCATION_DETAIL.getStreet());
            } else {
                tv_location.setText("定位失败");
                this.initToast("您当前不支持定位,请进行相关设置");
                this.finish();
            }
            adCode = HQCHApplication.adCode;
            ll_topLocation.setVisibility(View.VISIBLE);
            // Requested together: the first list page and the subcategory settings from
            // getSearchDetail.
            this.getDetail(GETDETAIL_WHAT);
            getSearchDetail(SEARCHDETAIL_WHAT);
        } else if ("0".equals(isOpenLocation)) {
            ll_topLocation.setVisibility(View.GONE);
            // Clears the app-wide adCode as well, so later reads of HQCHApplication.adCode also
            // see the empty value.
            HQCHApplication.adCode = "";
            adCode = HQCHApplication.adCode;
            this.getDetail(GETDETAIL_WHAT);
            getSearchDetail(SEARCHDETAIL_WHAT);
        } else if (StringUtil.isNull(isOpenLocation)) {
            // Only the location question goes out on this path; any isOpenLocation value other
            // than "1", "0", null or empty sends no request at all.
            getHaveLocation(GETDETAIL_WHAT_LOCATION);
        }

        ll_location.setOnClickListener(this);
        ll_price.setOnClickListener(this);
        ll_filter.setOnClickListener(this);
        ll_topLocation.setOnClickListener(this);

        initView();


        // Pull-down refresh, footer load-more and row taps are handled by the listener classes,
        // each given this activity.
        listView.setonRefreshListener(new SourceListRefreshListener(this), true);
        listView.setonFootRefreshListener(new SourceListFootRefreshListener(this));
        listView.setOnItemClickListener(new SourceListItemClickListener(this));


        et_search.setOnKeyListener(new SourceListKeyListener(this));
    }

    private void initView() {

        // Tapping ll_spinner needs mSpinerPopWindow, which exists only after setSearchFilter has
        // run.
        ll_spinner.setOnClickListener(this);

    }

    /**
     * Sends only the app id; no subcategory, paging or position data is needed for this question.
     */
    private void getHaveLocation(int what) {
        Map<String, Object> paramMaps = new HashMap<String, Object>();
        paramMaps.put("appId", "YOUR_APP_ID");
        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(paramMaps), "http://service.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETDETAIL_LOCATION);
        pool.doRequest(pool);
    }

    /**
     * Plain list request: page, fixed page size 20, both sort flags and the position, without
     * keyword or filters; unlike searchDetail it is not held back by isComplete.
     */
    private void getDetail(int what) {
        Map<String, Object> paramMaps = new HashMap<String, Object>();
        paramMaps.put("appId", "YOUR_APP_ID");
        paramMaps.put("memberId", getInfo().getUserId());
        paramMaps.put("sourceId", sourceId);
        paramMaps.put("categoryAppSubId", categoryAppSub);
        paramMaps.put("currPage", currentPage);
        paramMaps.put("pageSize", 20);
        paramMaps.put("priceOrderBy", priceOrderBy);
        paramMaps.put("locationOrderBy", locationOrderBy);
        paramMaps.put("areaCode", adCode);
        paramMaps.put("lng", lng);
        paramMaps.put("lat", lat);
        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(paramMaps), "http://service.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETDETAIL);
        pool.doRequest(pool);
    }

    private void searchDetail(int what) {
        // Drops the call while an earlier searchDetail is pending; callers still update their own
        // fields, and the next request that goes out carries them.
        if (isComplete) {
            isComplete = false;
            Map<String, Object> paramMaps = new HashMap<String, Object>();
            paramMaps.put("appId", "YOUR_APP_ID");
            paramMaps.put("memberId", getInfo().getUserId());
            paramMaps.put("sourceId", sourceId);
            paramMaps.put("categoryAppSubId", categoryAppSub);
            paramMaps.put("currPage", currentPage);
            paramMaps.put("pageSize", 20);
            paramMaps.put("priceOrderBy", priceOrderBy);
            paramMaps.put("locationOrderBy", locationOrderBy);
            paramMaps.put("areaCode", adCode);
            paramMaps.put("lng", lng);
            paramMaps.put("lat", lat);
            // Null until setKeyWord gives it a value.
            paramMaps.put("keyword", keyWord);
            paramMaps.put("filterConditionList", submitList);
            // Goes to the same service method as getDetail and carries everything it does, plus the
            // keyword and the checked filter options.
            WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(paramMaps), "http://service.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETDETAIL);
            pool.doRequest(pool);
        }
    }

    /**
     * Asks for the subcategory's settings by categoryAppSubId alone, with no paging, sort or
     * position.
     */
    private void getSearchDetail(int what) {
        Map<String, Object> paramMaps = new HashMap<String, Object>();
        paramMaps.put("appId", "YOUR_APP_ID");
        paramMaps.put("memberId", getInfo().getUserId());
        paramMaps.put("categoryAppSubId", categoryAppSub);
        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(paramMaps), "http://service.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GET_SEARCHDETAIL);
        pool.doRequest(pool);
    }

    /**
     * Builds the spinner and tab bar from searchDetailVo and does nothing while it is null;
     * options of every type "1" item are appended to categoryThree, and the id and name of the
     * last such item are the ones kept.
     */
    private void setSearchFilter() {
        if (searchDetailVo != null) {
            for (int i = 0; i < searchDetailVo.getInfoReleaseTemplateItemList().size(); i++) {
                if ("1".equals(searchDetailVo.getInfoReleaseTemplateItemList().get(i).getType())) {
                    categoryThree.addAll(searchDetailVo.getInfoReleaseTemplateItemList().get(i).getInfoReleaseTemplateOptionsList());
                    categoryThreeId = searchDetailVo.getInfoReleaseTemplateItemList().get(i).getInfoReleaseTemplateItemId();
                    tv_spinner.setText(searchDetailVo.getInfoReleaseTemplateItemList().get(i).getName());
                }
            }
            // A separate list holding categoryThree's current contents is what the popup receives.
            list = new ArrayList<InfoReleaseTemplateOptionVo>();
            for (int i = 0; i < categoryThree.size(); i++) {
                list.add(categoryThree.get(i));
            }
            mSpinerPopWindow = new SpinerPopWindow(this, list, itemClickListener);
            mSpinerPopWindow.setOnDismissListener(new SourceListDismissListener(this));
            // Each flag equal to "0" hides a tab with its separator; any other value, null
            // included, leaves it shown; line_1 is hidden by either the price or the spinner flag.
            if ("0".equals(searchDetailVo.getIsFilter())) {
                ll_filter.setVisibility(View.GONE);
                line_3.setVisibility(View.GONE);
            }
            if ("0".equals(searchDetailVo.getShowDistance())) {
                ll_location.setVisibility(View.GONE);
                line_2.setVisibility(View.GONE);
            }
            if ("0".equals(searchDetailVo.getShowPrice())) {
                ll_price.setVisibility(View.GONE);
                line_1.setVisibility(View.GONE);
            }
            if ("0".equals(searchDetailVo.getIsCategoryAppSubCates())) {
                ll_spinner.setVisibility(View.GONE);
                line_1.setVisibility(View.GONE);
            }
            // The tab bar becomes visible only once the settings are applied.
            ll_filter_root.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Page 1 replaces, later pages append; e.g. page 1 with 20 rows gives 20 items and currentPage
     * 2, and a later empty or null page leaves both unchanged, so the next load-more asks for the
     * same page again.
     */
    private void setData(ArrayList<InfoListBaseVo> pageItems) {
        if (currentPage == 1) {
            itemList.clear();
        }
        if (pageItems != null && pageItems.size() > 0) {
            itemList.addAll(pageItems);
            currentPage++;
        }
        // The adapter is built once around itemList; later calls only notify it.
        if (adapter == null) {
            adapter = new InfoListAdapter(this, itemList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Paged like setData: page 1 replaces the list, later pages append, and currentPage moves on
     * when the page brought rows. Clearing isComplete at the end lets the next searchDetail call
     * through.
     */
    private void searchData(ArrayList<InfoListBaseVo> pageItems) {
        if (currentPage == 1) {
            itemList.clear();
        }
        // pageItems must not be null here, unlike in setData, because size() is called without a
        // check.
        if (pageItems.size() > 0) {
            itemList.addAll(pageItems);
            currentPage++;
        }

        if (adapter == null) {
            adapter = new InfoListAdapter(this, itemList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        isComplete = true;
    }

    /**
     * Toasts when there are no items, then gives the footer the total parsed from count against
     * the rows shown, or (0, 0) for an empty list; it reads count, so it belongs after setCount
     * and the data call.
     */
    private void checkResult() {
        if (itemList.size() == 0) {
            HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
        }
        if (itemList != null && itemList.size() > 0) {
            listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
        } else {
            listView.onFootNodata(0, 0);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.ll_spinner:
                // Half the display width, 400 dp converted to pixels, anchored below
                // ll_filter_root; the cover and the up arrow mark it as open.
                mSpinerPopWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth() / 2);
                mSpinerPopWindow.setHeight(PublicUtil.dip2px(400));
                mSpinerPopWindow.showAsDropDown(ll_filter_root);
                cover.setVisibility(View.VISIBLE);
                iv_spinner.setImageResource(R.drawable.icon_txs_uparrow);
                break;
            case R.id.ll_price:
                // Cycle 0→1 ascending, 1→2 descending, 2→1; each turn restarts at page 1 through
                // searchDetail, which keeps the keyword, filters and distance sort.
                if (priceOrderBy == 0 || priceOrderBy == 2) {
                    priceOrderBy = 1;
                    currentPage = 1;
                    searchDetail(REFRESH_WHAT);
                    iv_price.setImageResource(R.drawable.icon_txs_uparrow);
                } else if (priceOrderBy == 1) {
                    priceOrderBy = 2;
                    currentPage = 1;
                    searchDetail(REFRESH_WHAT);
                    iv_price.setImageResource(R.drawable.icon_txs_downarrow);
                }
                break;
            case R.id.ll_location:
                // Same cycle for distance, kept apart from priceOrderBy; both are sent with every
                // request.
                if (locationOrderBy == 0 || locationOrderBy == 2) {
                    locationOrderBy = 1;
                    currentPage = 1;
                    searchDetail(REFRESH_WHAT);
                    iv_location.setImageResource(R.drawable.icon_txs_uparrow);
                } else if (locationOrderBy == 1) {
                    locationOrderBy = 2;
                    currentPage = 1;
                    searchDetail(REFRESH_WHAT);
                    iv_location.setImageResource(R.drawable.icon_txs_downarrow);
                }
                break;
            case R.id.ll_filter:
                // Needs searchDetailVo; a new popup is built on each tap from the same template
                // items, whose option check flags btnClickListener reads on submit.
                popupWindow = new FilterPopupWindow(this, searchDetailVo.getInfoReleaseTemplateItemList(), btnClickListener);
                //显示窗口
                popupWindow.showFilterPopup(main);
                break;
            case R.id.ll_topLocation:
                Intent i = new Intent(this, InfoAddressSelect.class);
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(i, 1);
                break;
        }
    }

    /**
     * Changes the alpha of this activity's whole window, 0 transparent to 1 opaque; public, so it
     * can be called from outside this class.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored; the new position is read back
        // from HQCHApplication rather than from data.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            tv_location.setText(StringUtil.isNull(HQCHApplication.currentPosName) ? "定位失败" : HQCHApplication.currentPosName);
            // Shows the loading dialog built in initWidget before reloading.
            loadDialog.show();
            lat = HQCHApplication.currentLat;
            lng = HQCHApplication.currentLng;
            adCode = HQCHApplication.adCode;
            // A new position restarts paging through searchDetail, which keeps the keyword,
            // filters and sort.
            currentPage = 1;
            searchDetail(REFRESH_WHAT);
        }
    }

    // 供监听器与SourceListHandler调用
    public static ImageView getIvSpinner(InfoSubCategorySourceList act) { return act.iv_spinner; }
    public static View getCover(InfoSubCategorySourceList act) { return act.cover; }
    public static SpinerPopWindow getSpinerPopWindow(InfoSubCategorySourceList act) { return act.mSpinerPopWindow; }
    public static TextView getTvSpinner(InfoSubCategorySourceList act) { return act.tv_spinner; }
    public static ArrayList<InfoReleaseTemplateOptionVo> getOptionList(InfoSubCategorySourceList act) { return act.list; }
    public static ArrayList<FilterSumbitVo> getSubmitList(InfoSubCategorySourceList act) { return act.submitList; }
    public static ArrayList<InfoReleaseTemplateOptionVo> getCategoryThree(InfoSubCategorySourceList act) { return act.categoryThree; }
    public static String getCategoryThreeId(InfoSubCategorySourceList act) { return act.categoryThreeId; }
    /**
     * Setting the page before invokeSearchDetail or invokeGetDetail decides the result: page 1
     * makes the reply replace the list.
     */
    public static void resetCurrentPage(InfoSubCategorySourceList act, int page) { act.currentPage = page; }
    public static void invokeSearchDetail(InfoSubCategorySourceList act, int what) { act.searchDetail(what); }
    public static void invokeGetDetail(InfoSubCategorySourceList act, int what) { act.getDetail(what); }
    public static void invokeGetSearchDetail(InfoSubCategorySourceList act, int what) { act.getSearchDetail(what); }
    public static void requestHaveLocation(InfoSubCategorySourceList act, int what) { act.getHaveLocation(what); }
    public static ArrayList<InfoListBaseVo> getItemList(InfoSubCategorySourceList act) { return act.itemList; }
    public static void setKeyWord(InfoSubCategorySourceList act, String keyWord) { act.keyWord = keyWord; }
    public static EditText getEtSearch(InfoSubCategorySourceList act) { return act.et_search; }
    public static LoadDataProgress getLoad(InfoSubCategorySourceList act) { return act.load; }
    public static PullDownListView getListView(InfoSubCategorySourceList act) { return act.listView; }
    public static TextView getTvLocation(InfoSubCategorySourceList act) { return act.tv_location; }
    public static LinearLayout getLlTopLocation(InfoSubCategorySourceList act) { return act.ll_topLocation; }
    public static void setAdCode(InfoSubCategorySourceList act, String adCode) { act.adCode = adCode; }
    public static void setCount(InfoSubCategorySourceList act, String count) { act.count = count; }
    public static void setSearchDetailVo(InfoSubCategorySourceList act, InfoSearchDetailVo vo) { act.searchDetailVo = vo; }
    /**
     * Passing true reopens searchDetail when no searchData call will do it.
     */
    public static void setComplete(InfoSubCategorySourceList act, boolean complete) { act.isComplete = complete; }
    public static void applyData(InfoSubCategorySourceList act, ArrayList<InfoListBaseVo> list) { act.setData(list); }
    /**
     * The list must be non-null; this also sets isComplete back to true.
     */
    public static void applySearchData(InfoSubCategorySourceList act, ArrayList<InfoListBaseVo> list) { act.searchData(list); }
    /**
     * Reads count, so setCount should come first.
     */
    public static void verifyResult(InfoSubCategorySourceList act) { act.checkResult(); }
    /**
     * Does nothing unless setSearchDetailVo has stored a value first.
     */
    public static void applySearchFilter(InfoSubCategorySourceList act) { act.setSearchFilter(); }
}
