/*
 * Shows a scrolling page whose grid items are fetched from a web service, using the pageId passed
 * in the starting intent. onCreate finds the views and sets the column count and listeners through
 * the overridable getNumColumns and setListeners hooks, then calls reloadData. The reply comes
 * back through the Handler to handleMessage, which parses it, refills item2List in place and
 * refreshes the adapter and title. LoadDataProgress shows loading while a request runs, an error
 * if the reply is rejected, and is hidden once data is shown. The static getters expose item2List,
 * pageVo and the parent ScrollView of a given page to other classes.
 */
package cn.cyrenia.vertify.activity.free.typenine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGridPageVo;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;
import cn.cyrenia.vertify.network.request.WebServicePool;
import unnamed.GridView4007ItemClickListener;
import unnamed.GridView4007TouchListener;

/**
 * 九宫格页面4007：滚动视图里的宫格，各项由接口按页面id返回，点击后由路由打开下一页
 */
public class SelfGridView4007 extends BaseAct implements IReloadDataProgress, Handler.Callback {
    private static final String METHOD_GRID_PAGE = "getGridPage";

    protected GridView gridView;
    private ScrollView parentScroll;
    private TextView tvTitle;
    private LoadDataProgress load;
    /**
     * Built with this activity as its callback, so every message it receives is handled by
     * handleMessage.
     */
    private final Handler handler = new Handler(this);

    private String pageId;
    private SelfGridPageVo pageVo;
    /**
     * Backing list of the adapter. It is final and is cleared and refilled in place, so the
     * adapter always reads the same list object.
     */
    private final ArrayList<SelfGridItem2Vo> item2List = new ArrayList<SelfGridItem2Vo>();
    /**
     * Reads item2List directly. When the grid hands back a recycled convertView, the title and
     * image are set again on every call, so a reused cell never keeps the previous item's data.
     */
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() { return item2List.size(); }
        public Object getItem(int position) { return item2List.get(position); }
        public long getItemId(int position) { return position; }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.self_grid_item, parent, false);
            }
            SelfGridItem2Vo item = item2List.get(position);
            ((TextView) convertView.findViewById(R.id.grid_title)).setText(item.getTitle());
            RemoteImageView pic = (RemoteImageView) convertView.findViewById(R.id.grid_pic);
            pic.setDefaultImage(R.drawable.mri_103);
            pic.setImageUrl(item.getPicPath());
            return convertView;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_grid_view);
        pageId = getIntent().getStringExtra("pageId");
        parentScroll = (ScrollView) findViewById(R.id.sv_parent);
        tvTitle = (TextView) findViewById(R.id.tv_grid_title);
        gridView = (GridView) findViewById(R.id.gv_item);
        // The column count comes from the overridable hook and is set before the adapter is
        // attached.
        gridView.setNumColumns(getNumColumns());
        gridView.setAdapter(adapter);
        // Called only after gridView is assigned, because the listeners are attached to gridView.
        // Subclasses replace this method entirely.
        setListeners();
        // load must be assigned before reloadData, which calls load.show first.
        load = (LoadDataProgress) findViewById(R.id.load_progress);
        load.setInterfaceRef(this);
        reloadData();
    }

    /**
     * Four columns here; SelfGridView4008 overrides this to three.
     */
    protected int getNumColumns() {
        return 4;
    }

    protected void setListeners() {
        gridView.setOnItemClickListener(new GridView4007ItemClickListener(this));
        gridView.setOnTouchListener(new GridView4007TouchListener(this));
    }

    /** 请求页面的各项 */
    @Override
    public void reloadData() {
        // Shows the loading view, then sends appId and pageId, serialized by map2Json, with this
        // activity's handler. The reply arrives later in handleMessage.
        load.show(R.string.loadding, true, true, "255");
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("appId", "YOUR_APP_ID");
        maps.put("pageId", pageId);
        // The first argument, 1, is the message what. handleMessage does not check it, so every
        // message is treated as the grid reply.
        WebServicePool pool = new WebServicePool(1, handler, "json", map2Json(maps), "http://ws.app.example", DynPorductList5004.DYN_BASE, METHOD_GRID_PAGE);
        pool.doRequest(pool);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The reply is read from the "soresult" key and parsed only if YYGYContants.checkResult
        // accepts it. A rejected reply or a null parse shows the error state and leaves the
        // previous list and pageVo untouched.
        String reply = msg.getData().getString("soresult");
        SelfGridPageVo vo = YYGYContants.checkResult(reply) ? JsonParserUtil.parseJson2Vo(reply, SelfGridPageVo.class) : null;
        if (vo == null) {
            load.showError(R.string.loaderror, true, false, "255");
            return true;
        }
        pageVo = vo;
        // On success the list is replaced in place. A reply with a null item list gives an empty
        // grid rather than an error.
        item2List.clear();
        if (vo.getItem2List() != null) {
            item2List.addAll(vo.getItem2List());
        }
        tvTitle.setText(vo.getSys_title());
        adapter.notifyDataSetChanged();
        load.hidden();
        // Both branches return true, marking the message as handled.
        return true;
    }

    /**
     * Static accessors give other classes the current items, the parsed page and the enclosing
     * ScrollView of the given page.
     */
    public static ArrayList<SelfGridItem2Vo> getItem2List(SelfGridView4007 page) { return page.item2List; }
    public static SelfGridPageVo getPageVo(SelfGridView4007 page) { return page.pageVo; }
    public static ScrollView getParentScroll(SelfGridView4007 page) { return page.parentScroll; }
}
