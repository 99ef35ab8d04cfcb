/*
 * In-memory LRU cache of bitmaps keyed by string, capped at one eighth of the heap limit. sizeOf
 * reports bytes, so the cap and the entry sizes use the same unit.
 */
package cn.cyrenia.mcd.util.imge;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 网络图片内存缓存
 */
public class BitmapCache extends LruCache<String, Bitmap> {
    public BitmapCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
