/*
 * Full-screen picture browser built in code: a black ViewPager with one RemoteImageView per page,
 * each loading the URL that the message's getContent returns. The message list comes from the
 * picUrls extra as a serialized ArrayList of XChartMsgVo, and the start page from initPosition,
 * which defaults to 0. The pager creates and removes pages as it needs them.
 */
package cn.cyrenia.mcd.widget.photoview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：左右翻看，打开时停在指定的一张
 */
public class PhotoViewPagerActivity extends BaseAct {
    public static final String PARAM_PICURLS = "picUrls";
    public static final String PARAM_INITPOSITION = "initPosition";

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is an unchecked cast; if the extra is missing the list is null and getCount gives 0
        // pages.
        final List<XChartMsgVo> pics = (ArrayList<XChartMsgVo>) getIntent().getSerializableExtra(PARAM_PICURLS);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics == null ? 0 : pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                RemoteImageView image = new RemoteImageView(PhotoViewPagerActivity.this);
                image.setImageUrl(pics.get(position).getContent());
                container.addView(image);
                // The view itself is the page key, matching the identity check in
                // isViewFromObject.
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This is set after the adapter so there are pages to move to; ViewPager clamps an index
        // outside 0 to count-1.
        pager.setCurrentItem(getIntent().getIntExtra(PARAM_INITPOSITION, 0));
        setContentView(pager);
    }
}
