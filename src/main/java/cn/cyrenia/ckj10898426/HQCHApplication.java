/*
 * Custom Android Application that, when the process starts, fills shared device and version
 * constants, reads client configuration (which may turn on debug mode), sets up resource
 * directories and image caches, and initializes the Baidu map SDK. Most app-wide state lives in
 * public static fields that other classes read and write, so their values depend on onCreate
 * having run. The instance is published through getInstance once onCreate assigns it. Activities
 * register through addActivity so that finishActivity can close them all at once, and the toast
 * helpers rely on mainActivity being assigned elsewhere.
 */
package cn.cyrenia.ckj10898426;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.imge.BitmapCache;
import cn.cyrenia.mcd.util.imge.CacheUtil;
import cn.cyrenia.mcd.util.imge.DrawableCache;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyTempShopMsgVo;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.base.YygyResourceDirGenerator;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 自定义Application
 */
public class HQCHApplication extends Application
{
    // **********实际生产指定常量

    public static final String CLIENT_FLAG = "10898426";//客户标识
    public static final String timeFlag = "2018-08-02 18:31:024";//模版标识
    public static final String DOMAIN = "www.platform.example";
    public static final String INTERFACE_VERSION = "/v2.0";

    /**
     * onCreate can only switch this from false to true using the configuration, so a value of true
     * set here is never overridden.
     */
    public static boolean DEBUG = false;//是否调代码时候的标识
    public static boolean IS375 = true;//是否iphone4.7的机型标识，供UI用
    public static String CLIENT_FLAG_MOUDLE = null;//模块，主要为了区分一个apk包多个模块
    public static boolean ISASSIT_VIEW = false;//是否辅助界面的标识

    public static Main mainActivity;

    public static String haveTieba;//是否有贴吧模块
    public static String haveService;//是否有服务开通
    public static String haveMsg;
    public static String miniAppId;//小程序appId
    public static String haveSpread;//是否开通分销
    public static String haveMiniApp;//是否开通小程序

    public static boolean isIndependent = false;//是否独家运营标识
    public static boolean isLBSopen = true;//是否开始LBS服务，默认打开
    //http请求应用更新使用的时间标识
    public static String lastUpdateTimeFlag = "2010-09-18 19 :25:00.000";//最后一次更新完成的更新时间标识


    public static String IP_CYRENIA_UPDATE = "http://www.platform.example";
    public static String IP_CMS = "http://cms.platform.example";
    public static String NEWFORM_SUBMIT = "https://h5.forms.example";

    //xmpp相关信息
    public static String XMPP_SERVER_NAME = DOMAIN;
    public static String XMPP_SERVER = DOMAIN;
    public static String XMPP_DEVICETYPE = "andorid";
    public static int XMPP_PORT = 5222;
    public static boolean isChatActive = false;
    public static String currentChatServerJID;//当前在聊天的客服jid
    public static int XMPP_HAVE_ROSTER_POWER;

    public static boolean haveThirdLogin = false;//客户是否支持使用第三方登录
    public static boolean haveFreeLogin = false;//是否免注册登录

    public static boolean haveInfoLocation = false;//是否有地理信息获取
    public static String adCode = "";//adCode[省，市，县三级编码]
    public static String currentPosName = "";//当前位置名称
    public static String currentLat = ""; //当前纬度
    public static String currentLng = ""; //当前经度

    public static YygyResourceDirGenerator mDirGenerator;
    //***
    public static long lastPushTime = 0;//最后一次调用时间
    /**
     * Interval in milliseconds: 2 * 60 * 1000 = 120000, paired with lastPushTime above.
     */
    public static final int PUSH_TIME = 2 * 60 * 1000;//2分钟间隔
    //***侧滑栏相关
    public static String PERSIONCENTER_TOP_COLOR;
    public static String PERSIONCENTER_DEFAULT_COLOR = "3fc2f9";
    public static String APP_ICON = "";//appICON地址

    public String PKGNAME = "cn.cyrenia.ckj10898426";
    public static String isTraditional;//是否繁体N：简体Y：繁体
    public static String isMacao;//是否是澳门地区

    public static HQCHApplication instance;
    public static DrawableCache mLocalDrawableCaches;
    public static BitmapCache mNetworktImageCache;

    /**
     * Holds strong references to every registered activity until finishActivity clears the list;
     * duplicates are allowed.
     */
    private static List<Activity> activityList = new LinkedList<Activity>();//用于保存所有的activity
    public static String IMAGE_CACHE_PATH = "imgcache";
    public static String IMAGE_CACHE_UPLOAD = "upload";
    public static String baseImgCachePath;//图片路径基础目录

    public static ClientInitInfoHelpler mHelper;
    public static CacheUtil cacheUtil;//本地缓存
    public static String currentUserJid;//当前用户userJid
    public static String selfJid;//自身jid
    public static ArrayList<BuyTempShopMsgVo> tempMsgVos = new ArrayList<BuyTempShopMsgVo>();

    @Override
    public void onCreate() {
        super.onCreate();
        YYGYContants.IMEI = PublicUtil.getMacAddress(this);
        YYGYContants.VERSION_CODE = PublicUtil.getVersionCode(this, this.getPackageName());
        YYGYContants.PHONE_NUMBER = "";
        // 读取配置文件
        mHelper = new ClientInitInfoHelpler(this, CLIENT_FLAG);
        // The configuration is consulted only while DEBUG is still false.
        if(!DEBUG)
            DEBUG=mHelper.getIsDebug();
        // mDirGenerator and instance must both be set before the base path is built below, because
        // that line goes through getInstance().getResourceDir(), which delegates to mDirGenerator.
        mDirGenerator = YygyResourceDirGenerator.getInstance(CLIENT_FLAG);
        instance = this;
        // Configures the global ImageLoader, so this must run before any screen loads images
        // through it.
        initImageCache();
        baseImgCachePath = getInstance().getResourceDir() + File.separator + IMAGE_CACHE_PATH + File.separator;

        //百度地图sdk初始化
        initBaiduMap();

        //地图依赖注册
        SDKInitializer.initialize(this);//地图初始化

    }

    /**
     * Reads the com.baidu.lbsapi.API_KEY meta-data from the manifest and records in
     * YYGYContants.HAS_BAIDUKEY whether a non-empty key was found, calling the SDK initializer
     * only in that case.
     */
    private void initBaiduMap() {

        //判断百度地图是否读取到key
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            String apiKey = appInfo.metaData.getString("com.baidu.lbsapi.API_KEY");
            if(StringUtil.isNotNull(apiKey)){
                SDKInitializer.initialize(this);
                YYGYContants.HAS_BAIDUKEY=true;
            }else {
                YYGYContants.HAS_BAIDUKEY=false;
            }
        } catch (Exception e) {
            // This also covers a manifest with no meta-data at all: metaData is then null,
            // getString throws NullPointerException, and the flag ends up false instead of
            // crashing startup.
            YYGYContants.HAS_BAIDUKEY=false;
            e.printStackTrace();
        }

    }

    /**
     * Joins the resource dir and the name with the platform separator; for example, a dir of
     * /x/res and a name of a.png give /x/res/a.png.
     */
    public String getFilePathByName(String fileName) {
        return mDirGenerator.getResourceDir() + File.separator + fileName;
    }

    private void initImageCache() {
        mNetworktImageCache = new BitmapCache();
        mLocalDrawableCaches = new DrawableCache();
        cacheUtil = new CacheUtil(this);
        initUniversalCache();
    }

    /**
     * Valid only after onCreate, since mDirGenerator is null until then.
     */
    public File getResourceDir() {
        return mDirGenerator.getResourceDir();
    }

    public File getYygyDir() {
        return mDirGenerator.getyygyDir();
    }

    /**
     * Returns null if called before onCreate has assigned instance.
     */
    public static HQCHApplication getInstance() {
        return instance;
    }

    /**
     * Uses the static mainActivity as the toast context rather than the Application, so it only
     * works after that field has been assigned.
     */
    public void initToast(String text, int duration) {
        Toast.makeText(mainActivity, text, duration).show();
    }

    /**
     * id is a string resource id that Toast resolves itself.
     */
    public void initToast(int id, int duration) {
        Toast.makeText(mainActivity, id, duration).show();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 得到自定义的progressDialog
     *
     * @param context
     * @param msg
     * @return
     */
    public static Dialog createLoadingDialog(Context context, int msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout's own root params are not applied; the
        // fill-parent params are supplied at setContentView instead.
        View v = inflater.inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.ll_loadingDialog);
        TextView tipTextView = (TextView) v.findViewById(R.id.tv_loadingDialogTip);
        // msg is a string resource id, so setText(int) resolves the text from resources.
        tipTextView.setText(msg);// 设置加载信息
        // The caller decides when to show and dismiss the returned dialog; nothing here shows it.
        Dialog loadingDialog = new Dialog(context, R.style.CustomProgressDialog);

        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        return loadingDialog;
    }

    /**
     * 初始化图像缓存设置
     */
    private void initUniversalCache() {
        // Uses 5 download threads at priority NORM_PRIORITY - 2 = 3, a weak-reference memory
        // cache, and a disk cache capped at 50 * 1024 * 1024 = 52,428,800 bytes and 50 files named
        // by MD5 of the URL. LIFO order loads the most recently requested images first. The
        // downloader uses a 5000 ms connect timeout and a 30000 ms read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this).threadPoolSize(5).threadPriority(Thread.NORM_PRIORITY - 2)
                .memoryCache(new WeakMemoryCache()).memoryCacheSize(50 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(50)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))
                .build();
        // ImageLoader is a process-wide singleton, so this configuration applies to every later
        // display call.
        ImageLoader.getInstance().init(config);
    }

    public static void addActivity(Activity ac) {
        // Callers register an activity here so that finishActivity can close it later; adding the
        // same one twice makes it receive finish twice.
        activityList.add(ac);
    }

    public static void finishActivity() {
        // Activities are finished in the order they were registered, and the list is then emptied,
        // so a second call does nothing until new activities register.
        for (Activity activity : activityList) {
            activity.finish();
        }
        if (activityList.size() != 0) {
            activityList.clear();
        }
    }

}
