/*
 * Lists discount activities as rows that hold a title and a type label. The label's text and
 * rounded background depend on the activity type: 2 for 满减, 1 for 折扣 and 3 for 优惠券. Each row view
 * is inflated once with its two text views cached in a holder set as the tag, and a reused row is
 * rebound in full.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.buy.BuyDiscountActVo;

import java.util.List;

import unnamed.BuyDiscountUpLvHolder;

public class BuyDiscountUpLvAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private List<BuyDiscountActVo> discountList;
	private Context context;

	public BuyDiscountUpLvAdapter(List<BuyDiscountActVo> list, Context c)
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
		// With no list, getCount is 0, and getItem returns the boxed Integer 0 rather than an
		// activity.
		return discountList == null ? 0 : discountList.get(position);
	}

	public long getItemId(int position)
	{
		// Every row has id 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		BuyDiscountUpLvHolder holder = null;
		if (convertView == null)
		{
			holder = new BuyDiscountUpLvHolder(this);
			convertView = mInflater.inflate(R.layout.buy_discount_uplv_item, parent, false);
			holder.typeText = (TextView) convertView.findViewById(R.id.bd_type);
			holder.titleText = (TextView) convertView.findViewById(R.id.bd_title);
			convertView.setTag(holder);
		}
		else
		{
			holder = (BuyDiscountUpLvHolder) convertView.getTag();
		}

		// getView is only reached for positions below getCount, so a null list never gets here;
		// the entry itself must be non-null, as its fields are read without a check.
		BuyDiscountActVo vo = discountList.get(position);
		holder.titleText.setText(vo.getActiveTitle());
		
		// Types other than 1 to 3 show no label, so a recycled row drops the previous activity's.
		if (vo.getActiveType() == 2) // 满减
		{
			holder.typeText.setBackgroundResource(R.drawable.shape_roundr);// 背景样式
			holder.typeText.setText("满减");
		}
		else
			if (vo.getActiveType() == 1) // 折扣
			{
				holder.typeText.setBackgroundResource(R.drawable.shape_roundj);// 背景样式
				holder.typeText.setText("折扣");
			}
			else
				if (vo.getActiveType() == 3)// 优惠券
				{
					holder.typeText.setBackgroundResource(R.drawable.shape_roundq);// 背景样式
					holder.typeText.setText("优惠券");
				}
				else
				{
					holder.typeText.setBackgroundResource(0);
					holder.typeText.setText("");
				}
		
		return convertView;
	}
}
