/*
 * Shows discounted products. Each row has an image, a price with the currency flag, an original
 * price that may be struck through or hidden, sales and comment counts, a title that may start
 * with an icon picked by product type, and a label for the activity type. A row is inflated once
 * at a fixed height with a holder kept as the view's tag, then rebound on every call. Any
 * visibility that a branch can hide is set back explicitly, so a recycled row does not keep an
 * older state.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.tieba.TBaseParam;

import java.util.List;

import unnamed.BuyDiscountProductHolder;

/**
 * 折扣--商品
 *
 */
public class BuyDiscountProductAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private List<DynProductReturnVo> discountList;
	private Context context;

	public BuyDiscountProductAdapter(List<DynProductReturnVo> list, Context c)
	{
		mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.discountList = list;
		this.context = c;
	}

	public int getCount()
	{
		return discountList == null ? 0 : discountList.size();
	}

	public Object getItem(int position)
	{
		// With no list, getCount is 0, and getItem returns the boxed Integer 0 rather than a
		// product.
		return discountList == null ? 0 : discountList.get(position);
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent)
	{
		BuyDiscountProductHolder holder = null;
		if (convertView == null)
		{
			holder = new BuyDiscountProductHolder(this);
			convertView = mInflater.inflate(R.layout.buy_discount_item, parent, false);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_discount);
			holder.productImage = (RemoteImageView) convertView.findViewById(R.id.goods_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.goods_name);
			holder.salesText = (TextView) convertView.findViewById(R.id.goods_sales);
			holder.priceText = (TextView) convertView.findViewById(R.id.goods_price);
			holder.oriPriceText = (TextView) convertView.findViewById(R.id.goods_old_price);
			holder.commentCountText = (TextView) convertView.findViewById(R.id.comment_total);
			holder.discountTypeText = (TextView) convertView.findViewById(R.id.discount_type);

			// Done only at inflation, since the paint stays with the recycled view; setFlags
			// replaces the paint's whole flag set with the strike-through flag alone.
			holder.oriPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
			// Forces the row to full width and to a height of FunctionPublic.getConvertValue(120),
			// in place of the height given in the layout.
			holder.itemLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, FunctionPublic.getConvertValue(120)));
			convertView.setTag(holder);
		}
		else
		{
			holder = (BuyDiscountProductHolder) convertView.getTag();
		}

		DynProductReturnVo vo = discountList.get(position);
		if (vo != null)
		{
			holder.productImage.setDefaultImage(R.drawable.mri_103);
			holder.productImage.setImageUrl(vo.getPicPath());
			holder.priceText.setText(YYGYContants.moneyFlag + vo.getPrice());
			// Only the exact string "0" hides the original price; the text is set either way, so
			// the view is filled in whenever it is shown again.
			if ("0".equals(vo.getOriPrice()))
			{
				holder.oriPriceText.setVisibility(View.GONE);
			}
			else
			{
				holder.oriPriceText.setVisibility(View.VISIBLE);
			}
			holder.oriPriceText.setText(YYGYContants.moneyFlag + vo.getOriPrice());
			holder.salesText.setText(context.getText(R.string.buy_product_sales) + vo.getSoldCount());
			holder.commentCountText.setText(vo.getCommentCount() + context.getText(R.string.buy_product_comment));

			// Types "1", "2" and "3" each put a different drawable before the title through
			// TBaseParam.getSpanStrStartPic, with the same colour and sizes; any other type, null
			// included, shows the plain title.
			if ("1".equals(vo.getType()))
			{
				holder.titleText.setText(TBaseParam.getSpanStrStartPic(context, vo.getTitle(), R.drawable.ihs_03, R.color.blue, 26, 15));
			}
			else
			{
				if ("2".equals(vo.getType()))
				{
					holder.titleText.setText(TBaseParam.getSpanStrStartPic(context, vo.getTitle(), R.drawable.shangjia1, R.color.blue, 26, 15));
				}
				else
					if("3".equals(vo.getType()))
					{
						holder.titleText.setText(TBaseParam.getSpanStrStartPic(context, vo.getTitle(), R.drawable.ihs_40, R.color.blue, 26, 15));
					}
					else	
					{
						holder.titleText.setText(vo.getTitle());
					}
			}
			
			// Made visible first because the last branch hides it, and a recycled row may arrive
			// hidden.
			holder.discountTypeText.setVisibility(View.VISIBLE);
			if(vo.getActivityType() == 2)
			{
				holder.discountTypeText.setText("满减");		
			}
			else
				if(vo.getActivityType() == 1)
				{
					holder.discountTypeText.setText("折扣");
				}
				else
					if(vo.getActivityType() == 3)
					{
						holder.discountTypeText.setText("优惠券");
					}
					else
					{
						holder.discountTypeText.setVisibility(View.GONE);
					}
		}
		return convertView;
	}
}
