/*
 * Startup activity. On creation it publishes itself and the logged-in user's jid into
 * HQCHApplication statics, builds the PageGroup router, loads the main layout and adds a
 * FriendFragment and a MsgFragment to main_root. It then reads one cached location, asking for
 * location permission first if neither fine nor coarse access is granted, and sends it to a Baidu
 * GeoCoder for a reverse lookup. The reverse-geocode callback writes the address into
 * YYGYContants.LOCATION_DETAIL and HQCHApplication.adCode, and onDestroy releases the GeoCoder.
 */
package cn.cyrenia.ckj10898426;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.activity.xmpp.xf.FriendFragment;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;
import cn.cyrenia.vertify.base.ClientPersionInfo;

/**
 * 启动界面，持有页面路由pageGroup
 */
public class Main extends FragmentActivity implements OnGetGeoCoderResultListener {
    private static final int REQUEST_LOCATION = 1;
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public PageGroup pageGroup;
    private GeoCoder geoCoder;
    /**
     * Holds the coordinates sent for reverse geocoding, because the callback stores these in
     * LocationDetail rather than the result's own position.
     */
    private LatLng located;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HQCHApplication.mainActivity = this;
        // 已登录用户的jid，未登录为null
        ClientPersionInfo info = new ClientPersionInfo(this);
        // The jid is built from the stored JID user name; the user id is only tested for null.
        HQCHApplication.selfJid = info.getUserId() == null ? null
                : XmppStringUtil.getJidByName(info.getUserJIDUserName(), HQCHApplication.XMPP_SERVER_NAME);
        pageGroup = new PageGroup(this);
        setContentView(R.layout.main);
        // Both fragments go into the same main_root container in separate transactions, and
        // commit() is asynchronous, so they are attached after onCreate returns.
        getSupportFragmentManager().beginTransaction().add(R.id.main_root, new FriendFragment()).commit();
        // 消息列表
        getSupportFragmentManager().beginTransaction().add(R.id.main_root, new MsgFragment()).commit();
        // 定位一次
        if (hasLocationPermission()) {
            locate();
        } else {
            // Without permission, locating waits for onRequestPermissionsResult; if the user
            // refuses, no location is taken.
            requestPermissions(LOCATION_PERMISSIONS, REQUEST_LOCATION);
        }
    }

    /**
     * Either permission alone counts as enough to try for a location.
     */
    private boolean hasLocationPermission() {
        return checkSelfPermission(LOCATION_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(LOCATION_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the permissions instead of reading grantResults, so granting only the coarse
        // permission still triggers locate().
        if (requestCode == REQUEST_LOCATION && hasLocationPermission()) {
            locate();
        }
    }

    /**
     * 取最后一次定位，反查地址
     */
    private void locate() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Walks the enabled providers in the order LocationManager lists them and stops at the
        // first one with a cached fix; if none has one, nothing is stored and no GeoCoder is
        // created.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                located = new LatLng(location.getLatitude(), location.getLongitude());
                geoCoder = GeoCoder.newInstance();
                geoCoder.setOnGetGeoCodeResultListener(this);
                // The lookup is asynchronous; its answer arrives in onGetReverseGeoCodeResult on
                // this activity.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(located));
                return;
            }
        }
    }

    /**
     * Only reverseGeoCode is ever called here, so this forward-geocoding callback is left empty.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A failure, an error code or a missing address leaves the earlier LOCATION_DETAIL and
        // adCode unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getAddressDetail() == null) {
            return;
        }
        ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
        YYGYContants.LOCATION_DETAIL = new YYGYContants.LocationDetail(address.street, address.city, address.province,
                located.latitude, located.longitude);
        // The numeric adcode is turned into text by concatenation, for example 110108 becomes
        // "110108".
        HQCHApplication.adCode = "" + address.adcode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // geoCoder is created only once a cached location is found, so it can still be null here.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }
}
