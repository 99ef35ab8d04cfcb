package cn.cyrenia.mcd.util.imge;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * 本地图片缓存
 */
public class DrawableCache extends HashMap<String, Drawable> {
}
