/*
 * An ImageView that hands a URL to Universal Image Loader, which shows the placeholder resource
 * while loading, for an empty URI and on failure, and caches in memory and on disk. The options
 * are built from defaultImage at the moment setImageUrl runs, so setDefaultImage must come first;
 * until then defaultImage is 0.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 加载网络图片的ImageView
 */
public class RemoteImageView extends ImageView {
    private int defaultImage;
    /**
     * Holds the last URL passed to setImageUrl, returned as is by getImageUrl.
     */
    private String imageUrl;

    public RemoteImageView(Context context) {
        super(context);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultImage(int resId) {
        this.defaultImage = resId;
        setImageResource(resId);
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImage).showImageForEmptyUri(defaultImage).showImageOnFail(defaultImage)
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(url, this, options);
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
