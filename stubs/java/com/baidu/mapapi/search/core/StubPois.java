/*
 * Part of the Baidu map SDK stand-in (the SDK can't be had here), not an SDK class: the places that
 * PoiSearch and GeoCoder search, read once from stubs/data/baidu/pois.json (looked for in the working
 * directory, then in its parents), and the main-looper handler the SDK calls listeners back on.
 */
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StubPois {

    /** One place of the data file. */
    public static final class Poi {
        public String name;
        public String address;
        public String province;
        public String city;
        public int adcode;
        public double lat;
        public double lng;

        public PoiInfo toInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.location = new LatLng(lat, lng);
            return info;
        }

        /** Metres from this place to the given one. */
        public double distanceTo(LatLng p) {
            double k = Math.PI / 180;
            double x = (p.longitude - lng) * k * Math.cos((p.latitude + lat) / 2 * k);
            double y = (p.latitude - lat) * k;
            return Math.sqrt(x * x + y * y) * 6371000;
        }
    }

    private static List<Poi> pois;

    private StubPois() {
    }

    public static synchronized List<Poi> all() {
        if (pois == null) {
            pois = new ArrayList<Poi>();
            File f = find();
            if (f != null) {
                try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                    JsonObject o = new Gson().fromJson(r, JsonObject.class);
                    pois.addAll(Arrays.asList(new Gson().fromJson(o.get("pois"), Poi[].class)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return Collections.unmodifiableList(pois);
    }

    private static File find() {
        for (File dir = new File(System.getProperty("user.dir", ".")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/data/baidu/pois.json");
            if (f.isFile()) {
                return f;
            }
        }
        System.err.println("Baidu SDK stand-in: stubs/data/baidu/pois.json not found, searches find nothing");
        return null;
    }

    /** Runs the callback later on the main looper, as the SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
