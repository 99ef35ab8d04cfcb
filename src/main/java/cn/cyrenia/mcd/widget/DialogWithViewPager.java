/*
 * Shows a dialog that pages through a list of consumption codes, one page per item, with left and
 * right arrow buttons that wrap around at either end. setViewPager must be called with the data
 * before any pages exist. It inflates a page for each item and fills in its order number, counter,
 * used-state image and a generated code image. It then stores the pages in viewList and installs a
 * CodePagerAdapter built on this dialog. The arrow listeners keep the data list and move the
 * ViewPager from its current item.
 */
package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.buy.BuyComsuptionCodeVo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CodePagerAdapter;

/**
 * ViewPager的Dialog
 */
public class DialogWithViewPager extends AlertDialog {
    /**
     * A fixed pixel size from PublicUtil.dip2px, computed once at class load.
     */
    private static final int DEFAULT_WIDTH = PublicUtil.dip2px(350);
    private static final int DEFAULT_HEIGHT = PublicUtil.dip2px(275);
    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayout mView;
    private Button btn_left;
    private Button btn_right;
    /**
     * The target page of the last arrow click; it is recomputed from the ViewPager's current item
     * on each click.
     */
    int position = 0;//跳转的位置
    private ArrayList<View> viewList;
    ViewPager viewPager;

    protected DialogWithViewPager(Context context) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mView = (LinearLayout) mInflater.inflate(R.layout.dialog_with_viewpager, null);
        btn_left = (Button) mView.findViewById(R.id.dialog_with_viewpager_left_btn);
        btn_right = (Button) mView.findViewById(R.id.dialog_with_viewpager_right_btn);
        viewPager = (ViewPager) mView.findViewById(R.id.dialog_with_viewpager_viewpager);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        mView.getLayoutParams().width = DEFAULT_WIDTH;
        mView.getLayoutParams().height = DEFAULT_HEIGHT;

    }

    /**
     * Returns the pages built by setViewPager, or null before setViewPager has run.
     */
    public static ArrayList getViewList(DialogWithViewPager dialog) {
        return dialog.viewList;
    }

    /**
     * 配置ViewPager
     *
     * @param dataList
     */
    public void setViewPager(ArrayList<BuyComsuptionCodeVo> dataList, String type) {
        LayoutInflater inflater = getLayoutInflater();
        viewList = new ArrayList<View>();

        for (int i = 0; i < dataList.size(); i++) {
            View v = inflater.inflate(R.layout.dialog_with_viewpager_list_item, null);
            TextView orderNo = (TextView) v.findViewById(R.id.dialog_with_viewpager_list_item_orderno_tv);
            ImageView imageView = (ImageView) v.findViewById(R.id.dialog_with_viewpager_list_item_img);
            TextView codeTxt = (TextView) v.findViewById(R.id.dialog_with_viewpager_list_item_code_txt);
            ImageView codeImageView = (ImageView) v.findViewById(R.id.dialog_with_viewpager_list_item_code_iv);
            orderNo.setText("订单编号：" + dataList.get(i).getConsumerCode().toString());
            // The counter is 1-based, so the third of five items shows 3/5.
            codeTxt.setText((i + 1) + "/" + dataList.size());//当前序号

                // Only an isUse value of exactly "1" marks the item as used. A type of "1" then
                // replaces the generic used image with its own one.
                if ("1".equals(dataList.get(i).getIsUse())) {//如果已经使用，显示已使用遮罩和其他图片
                	codeImageView.setImageResource(R.drawable.common_discount_usedup);
                	if("1".equals(type)){
                		codeImageView.setImageResource(R.drawable.carwash_codeused);
                	}
                }

            //生成二维码
            JSONObject jsonObject = new JSONObject();
            // The encoded payload is a JSON object holding the consumer code as orderId and the
            // type argument. If a put fails, the stack trace is printed and whatever was already
            // added is still encoded.
            try {
                jsonObject.put("orderId", dataList.get(i).getConsumerCode().toString());
                jsonObject.put("type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //设置二维码
            int dimenPX = PublicUtil.dip2px(100);
            // Generates a square image 100 dp on each side from the JSON text through
            // PublicUtil.generateBitmap.
            Bitmap bitmap = PublicUtil.generateBitmap(jsonObject.toString(), dimenPX, dimenPX);
            imageView.setImageBitmap(bitmap);
            viewList.add(v);

            // Reassigned on every pass of the loop with the same list, so the listeners from the
            // final pass are the ones kept. With an empty list they are never attached.
            btn_left.setOnClickListener(new MyDialogClickListener(dataList, "1"));
            btn_right.setOnClickListener(new MyDialogClickListener(dataList, "2"));
        }

        // A single item hides both arrows; otherwise, including for an empty list, both arrows are
        // shown.
        if (dataList.size() == 1) {//如果只有一个码，把箭头隐藏掉
            btn_left.setVisibility(View.INVISIBLE);
            btn_right.setVisibility(View.INVISIBLE);
        } else {
            btn_left.setVisibility(View.VISIBLE);
            btn_right.setVisibility(View.VISIBLE);
        }

        // The adapter is given this dialog. Calling setViewPager again rebuilds viewList and
        // replaces the adapter.
        viewPager.setAdapter(new CodePagerAdapter(this));
    }

    /**
     * Shared by both arrows: direction "1" moves left and any other value moves right, using
     * dataList.size() as the page count.
     */
    class MyDialogClickListener implements View.OnClickListener {
        private String direction;//1：点击左侧按钮；2：点击右侧按钮
        private ArrayList<BuyComsuptionCodeVo> dataList;

        public MyDialogClickListener(ArrayList<BuyComsuptionCodeVo> dataList, String direction) {
            this.dataList = dataList;
            this.direction = direction;
        }

        @Override
        public void onClick(View v) {
            position = viewPager.getCurrentItem();//获取viewPager当前的条目Id
            if ("1".equals(direction)) {//左侧按钮监听
                // Wraps left from the first page to the last. With 3 items, position 0 becomes 3,
                // then the decrement gives 2.
                if (position == 0) {//如果在第一条，下面减一后移动到最后一条
                    position = dataList.size();
                }
                position--;
            } else//右侧按钮监听
            {
                // Wraps right from the last page to the first. With 3 items, position 2 becomes
                // -1, then the increment gives 0.
                if (position == dataList.size() - 1) {//如果点击到了最右侧
                    position = -1;//设置为第一条
                }
                position++;
            }
            //去演示移动位置viewPager
            viewPager.setCurrentItem(position, true);
        }

    }
}
