/*
 * Address from a map search, holding a name, the address text, a location string and separate
 * latitude and longtitude numbers.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import java.io.Serializable;

/**
 * 地址（百度地图检索结果）
 */
public class BaiduiAddressVo implements Serializable {
    private String name;
    private String address;
    /**
     * setLocation does not change latitude or longtitude. The string and the two numbers are kept
     * apart and must each be set on their own.
     */
    private String location;//"经度,纬度"
    private double latitude;
    private double longtitude;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public void setLocation(String location) { this.location = location; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongtitude() { return longtitude; }
    public void setLongtitude(double longtitude) { this.longtitude = longtitude; }
}
