/*
 * Shows a list of coupons and picks each row's button text, colours and backgrounds from three
 * things: the coupon's remaining number, its status fields, and whether the hosting
 * BuyDiscountActivity has a user id. Taps on a row's action button or right-hand area go to an
 * onClickGetCoupon listener registered through setOnGetCouponListener; with none registered, taps
 * do nothing. A tap on a button reading "立即使用" while YYGYContants.hasBuy is "1" shows a toast
 * instead of reaching the listener.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;
import cn.cyrenia.vertify.activity.buy.BuyDiscountActivity;

import java.util.List;

import unnamed.BuyCouponListHolder;

public class BuyCouponListAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private List<BuyCouponListVo> couponList;
	private Context context;

	/**
	 * Null until setOnGetCouponListener is called; both click handlers check it before use.
	 */
	onClickGetCoupon onGetCouponListener;// 领取优惠券

	public void setOnGetCouponListener(onClickGetCoupon onGetCouponListener)
	{
		this.onGetCouponListener = onGetCouponListener;
	}

	public BuyCouponListAdapter(List<BuyCouponListVo> list, Context c,BuyDiscountActivity act)
	{
		mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.couponList = list;
		this.context = c;
		this.act = act;
	}

	public int getCount()
	{
		return couponList == null ? 0 : couponList.size();
	}

	public Object getItem(int position)
	{
		// With no list, getCount is 0, and getItem returns the boxed Integer 0 rather than a
		// coupon.
		return couponList == null ? 0 : couponList.get(position);
	}

	public long getItemId(int position)
	{
		return 0;
	}
	
	/**
	 * Can be null; getView reads it only for a coupon whose remaining number is null.
	 */
	private BuyDiscountActivity act;

	/**
	 * A reused row first goes back to the layout's look, because the branches below set only some
	 * properties.
	 */
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		BuyCouponListHolder holder = null;
		if (convertView == null)
		{
			holder = new BuyCouponListHolder(this);
			convertView = mInflater.inflate(R.layout.buy_coupon_item, parent, false);
			holder.priceText = (TextView) convertView.findViewById(R.id.bci_price);
			holder.conditionText = (TextView) convertView.findViewById(R.id.bci_getlimit);
			holder.titleText = (TextView) convertView.findViewById(R.id.bci_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.bci_time);
			holder.actionButton = (TextView) convertView.findViewById(R.id.bci_getbutton);
			holder.buttonLayout = (LinearLayout) convertView.findViewById(R.id.bci_getbuttonlayout);
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.bci_layoutleft);
			holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.bci_layoutright);
			holder.unitText = (TextView) convertView.findViewById(R.id.bci_unit);

			convertView.setTag(holder);
		}
		else
		{
			holder = (BuyCouponListHolder) convertView.getTag();
		}

		BuyCouponListVo vo = couponList.get(position);
		holder.leftLayout.setBackgroundResource(R.drawable.shape_coupon_round);
		holder.buttonLayout.setBackgroundResource(0);
		holder.actionButton.setBackgroundResource(0);
		// Needed because the expired branch switches the text to grey, and a recycled row would
		// keep that colour.
		holder.actionButton.setTextColor(context.getResources().getColorStateList(R.color.coupon_button));
		holder.actionButton.setText("");
		holder.actionButton.setVisibility(View.VISIBLE);

		holder.unitText.setText(YYGYContants.moneyFlag);	
		holder.priceText.setText(vo.getCouponPrice());
		holder.conditionText.setText("满" + vo.getCouponCondition() + "可用");
		holder.titleText.setText(vo.getCouponTitle());
		
		if(vo.getCouponStartTime() != null)	
		{
			holder.timeText.setText(vo.getCouponStartTime() + "--" + vo.getCouponEndTime());
		}
		else
		{
			holder.timeText.setText(vo.getCreateTime() + "--" + vo.getCouponTime());
		}


		// 判断当前优惠券是否可以领取
		if(vo.getCouponNumber()!= null)	
		{
			// A count of "3" gives "立即领券" and "0" gives "立即使用"; a negative count matches neither
			// branch, so the text stays the empty string set above. Integer.parseInt throws
			// NumberFormatException on a non-numeric count.
			if (Integer.parseInt(vo.getCouponNumber()) > 0)// 可以领取
			{
				holder.actionButton.setText("立即领券");
			}
			else
				if(Integer.parseInt(vo.getCouponNumber())== 0)// 不可以领取
				{
					holder.actionButton.setText("立即使用");
				}
		}
		else	
		{
			// With no remaining number, an activity whose info has a null user id shows "立即领券" and
			// a non-null user id leaves the text empty; with no activity the row shows "立即使用".
			if(act != null)
			{
				if(act.getInfo().getUserId() == null)
				{
					holder.actionButton.setText("立即领券");
				}
			}
			else
			{
				holder.actionButton.setText("立即使用");
			}

		}
		
		// couponStatus takes precedence, and useStatus is read only when couponStatus is null.
		// Status 1 greys the row and hides the action button, status 2 keeps the button but marks
		// it expired, and other values keep the reset look.
		if(vo.getCouponStatus() != null)	// 判断是否使用或过期
		{
			if (Integer.parseInt(vo.getCouponStatus()) == 0)// 未使用
			{
				holder.leftLayout.setBackgroundResource(R.drawable.shape_coupon_round);
			}
			else
				if(Integer.parseInt(vo.getCouponStatus()) == 1)// 已使用
				{
					holder.leftLayout.setBackgroundResource(R.drawable.shape_coupon_roundg);
					holder.buttonLayout.setBackgroundResource(R.drawable.shape_roundh);
					holder.actionButton.setVisibility(View.GONE);
					
				}
				else
					if(Integer.parseInt(vo.getCouponStatus()) == 2)//已过期
					{
						holder.leftLayout.setBackgroundResource(R.drawable.shape_coupon_roundg);
						holder.actionButton.setBackgroundResource(R.drawable.shape_coupon_expired);
						holder.actionButton.setText("已过期");
						// 设置字体颜色
						holder.actionButton.setTextColor(context.getResources().getColorStateList(R.color.grey));
					}
		}
		else	
		{
			if(vo.getUseStatus() != null)	//已领取未被使用/已使用
			{
				if (Integer.parseInt(vo.getUseStatus()) == 0)// 未使用
				{
					holder.leftLayout.setBackgroundResource(R.drawable.shape_coupon_round);
				}
				else
					if(Integer.parseInt(vo.getUseStatus()) == 1)// 已使用
					{
						holder.leftLayout.setBackgroundResource(R.drawable.shape_coupon_roundg);
						holder.buttonLayout.setBackgroundResource(R.drawable.shape_roundh);
						holder.actionButton.setVisibility(View.GONE);
						
					}
			
			}

		}

		// The check reads the text of the tapped row's own button.
		holder.actionButton.setOnClickListener(new View.OnClickListener()
		{
			// position is captured when the row is bound; because each bind replaces the listener,
			// a recycled button always reports the item it currently shows.
			@Override
			public void onClick(View v)
			{
				if (onGetCouponListener != null)
				{
					if ("立即使用".equals(((TextView) v).getText().toString())&&"1".equals(YYGYContants.hasBuy)) //支持购物
					{
						FunctionPublic.toast(context, R.string.shop_change);
					}
					else {
						onGetCouponListener.onClick(v, position, couponList.get(position));
					}
				}
			}
		});
		
		// Unlike the action button, the right-hand layout forwards every tap without checking the
		// button text.
		holder.rightLayout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				if (onGetCouponListener != null)
				{
					onGetCouponListener.onClick(v, position, couponList.get(position));
				}
			}
		});

		return convertView;
	}

	/**
	 * 领取/使用优惠券
	 */
	public interface onClickGetCoupon
	{
		/**
		 * view is the tapped action button or right-hand layout, and coupon is
		 * couponList.get(position), read at tap time.
		 */
		void onClick(View view, int position, BuyCouponListVo coupon);
	}

}
