/*
 * Shows the goods of one order as list rows, each with a name, a quantity, prices and a rounded
 * thumbnail. A caller passes the goods to setList, which refreshes the list. getView reuses
 * recycled rows through a ViewHolder kept in the row's tag, and the holder's bindData fills each
 * row. The typeface loaded once in the constructor is shared by every holder.
 */
package cn.talrator.order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.order.R;
import cn.talrator.order.model.OrderInfo;
import cn.talrator.utils.glide.GlideApp;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderInfoGoodsListAdapter extends BaseAdapter {
	/**
	 * Starts empty so that getCount returns 0 before setList is first called.
	 */
	private List<OrderInfo.OrderGoodsBean> list = new ArrayList<>();
	private Context context;

	/**
	 * A null argument is ignored and the current rows stay. Otherwise the given list itself is
	 * kept, not a copy, so later changes the caller makes to it show up only after the adapter is
	 * notified.
	 */
	public void setList(List<OrderInfo.OrderGoodsBean> list) {
		if (list != null) {
			this.list = list;
			notifyDataSetChanged();
		}
	}

	/**
	 * Created once per adapter from the application's assets rather than once per row, because
	 * every holder applies it to its price and quantity views.
	 */
	private final Typeface mBinMedium;

	public OrderInfoGoodsListAdapter(Context context) {
		this.context = context;
		mBinMedium = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
				"fonts/DINPRO-MEDIUM.OTF");
	}


	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is just the position, so ids are not stable across changes to the list.
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		// A new row is inflated only when there is nothing to recycle, and its holder is stored in
		// the tag so that later calls can skip the findViewById lookups.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.order_item_order_info_goods, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (holder != null && list != null) {
			holder.bindData(list.get(i));
		}
		return convertView;
	}

	private class ViewHolder {
		TextView orderinfo_goods_danjia;
		TextView orderinfo_goods_name;
		TextView orderinfo_number;
		TextView orderinfo_goods_yuanjia;
		ImageView orderinfo_goods_icon;
		TextView orderinfo_goods_name2;

		public ViewHolder(View view) {
			orderinfo_number = view.findViewById(R.id.orderinfo_number);
			orderinfo_goods_name = view.findViewById(R.id.orderinfo_goods_name);
			orderinfo_goods_icon = view.findViewById(R.id.orderinfo_goods_icon);
			orderinfo_goods_name2 = view.findViewById(R.id.orderinfo_goods_name2);
			orderinfo_goods_danjia = view.findViewById(R.id.orderinfo_goods_danjia);
			orderinfo_goods_yuanjia = view.findViewById(R.id.orderinfo_goods_yuanjia);

			// Set once when the holder is created; bindData never changes the typeface, so
			// recycled rows keep it.
			orderinfo_goods_danjia.setTypeface(mBinMedium);
			orderinfo_number.setTypeface(mBinMedium);
		}

		void bindData(OrderInfo.OrderGoodsBean log) {
			orderinfo_goods_name.setText(log.name);
			// For example, nums 3 shows as "x3".
			orderinfo_number.setText("x" + log.nums);
			// The attribute line is always hidden, even though its text is still set below.
			orderinfo_goods_name2.setVisibility(View.GONE);
			orderinfo_goods_name2.setText(log.attrItem);
			orderinfo_goods_danjia.setText("¥" + log.price);
			// A discount counts as absent when discountPrice is empty or is the literal string
			// "null". Each branch sets the original-price view's visibility, so a recycled row
			// never keeps the state left by an earlier item.
			if (TextUtils.isEmpty(log.discountPrice)||log.discountPrice.equals("null")){
				orderinfo_goods_danjia.setText("¥" + log.price);
				orderinfo_goods_yuanjia.setVisibility(View.GONE);

			}else {
				// For example, price "99" and discountPrice "79" show "¥79" as the current price
				// and "¥99" struck through beside it.
				orderinfo_goods_danjia.setText("¥" + log.discountPrice);
				orderinfo_goods_yuanjia.setText("¥" + log.price);
				// Original price is shown struck through
				Paint paint=new Paint();
				paint.setARGB(125, 125, 125, 125);
				paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
				// Only the flags are copied to the view, and they replace all of its existing
				// paint flags with anti-aliasing plus strike-through.
				orderinfo_goods_yuanjia.setPaintFlags(paint.getFlags());
				orderinfo_goods_yuanjia.setVisibility(View.VISIBLE);
			}

			// Bypasses the memory cache, centre-crops the image, then rounds all four corners with
			// a 4dp radius and no margin.
			GlideApp.with(context).load(log.img).skipMemoryCache(true).centerCrop().apply(RequestOptions
					.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
							new RoundedCornersTransformation(DensityUtil.dp2px(4), 0,
									RoundedCornersTransformation.CornerType.ALL)))).into(orderinfo_goods_icon);
		}
	}
}
