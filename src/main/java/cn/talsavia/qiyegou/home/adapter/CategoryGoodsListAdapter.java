/*
 * Renders category goods as list rows showing title, outline, a closed label, discount price,
 * struck-through cost price, a rounded icon and up to six tag badges. The tag badges are driven by
 * a comma-separated tag string. Tapping a row opens goods details through the item's self link.
 * Tapping the cart icon builds a NewGoodsContent holding only the id and shop id, then passes it
 * to the registered listener. insertDataX appends a later page to the existing rows.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.model.CategoryGoodsContent;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.utils.app.ViewUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.NewGoodsContent;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryGoodsListAdapter extends BaseRecyclerViewAdapter<CategoryGoodsContent> {

	private boolean isLogin;
	public CategoryGoodsListAdapter(Context context) {
		super(context);
		isLogin = Preferences.getPreferences().getIsLogin();
		// mPaint is already set here, because field initializers run before the rest of a
		// constructor body.
		mPaint.setARGB(125, 125, 125, 125);
		// Only these flags are used later, to strike through the cost price text.
		mPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	}

	private final Paint mPaint = new Paint();
	@Override
	protected int getLayoutId() {
		return R.layout.category_item_goods_list;
	}

	@Override
	protected void bindItemData(RecyclerViewHolder holder, final CategoryGoodsContent goodsContent, int position) {

		holder.setText(R.id.tv_title, goodsContent.getTitle());
		holder.setText(R.id.tv_content, goodsContent.getOutline());
		// isSell 0 shows the closed label and any other value hides it. Both branches set
		// visibility because row holders are recycled.
		if (goodsContent.getIsSell() == 0) {
			holder.setVisibility(R.id.tv_close, View.VISIBLE);
		}else {
			holder.setVisibility(R.id.tv_close, View.GONE);
		}
		// Both prices use the same price_format_1 string resource.
		holder.setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.price_format_1
		), goodsContent.getDiscountPrice()));
		holder.getTextView(R.id.tv_cost_price).setPaintFlags(mPaint.getFlags());
		holder.setText(R.id.tv_cost_price, String.format(mContext.getResources().getString(R.string.price_format_1
		), goodsContent.getCostPrice()));
		QYGGlideUtils.loadImageViewRoundCorner(mContext,goodsContent.getIcon(),holder.getImageView(R.id.iv_image));
		// Tags are matched as exact strings. For example, "1,3" shows iv_tag_1 and iv_tag_3 and
		// hides the other four, while " 3" with a space would match nothing.
		if(goodsContent.getGoodsTag() != null){
			String[] strs = goodsContent.getGoodsTag().split(",");
			List<String> listTag=new ArrayList<>();
			Collections.addAll(listTag,strs);
			if(listTag.contains("1")){
				holder.setVisibility(R.id.iv_tag_1, View.VISIBLE);
			}else {
				holder.setVisibility(R.id.iv_tag_1, View.GONE);
			}
			if(listTag.contains("2")){
				holder.setVisibility(R.id.iv_tag_2, View.VISIBLE);
			}else {
				holder.setVisibility(R.id.iv_tag_2, View.GONE);
			}
			if(listTag.contains("3")){
				holder.setVisibility(R.id.iv_tag_3, View.VISIBLE);
			}else {
				holder.setVisibility(R.id.iv_tag_3, View.GONE);
			}
			if(listTag.contains("4")){
				holder.setVisibility(R.id.iv_tag_4, View.VISIBLE);
			}else {
				holder.setVisibility(R.id.iv_tag_4, View.GONE);
			}
			if(listTag.contains("5")){
				holder.setVisibility(R.id.iv_tag_5, View.VISIBLE);
			}else {
				holder.setVisibility(R.id.iv_tag_5, View.GONE);
			}
			if(listTag.contains("6")){
				holder.setVisibility(R.id.iv_tag_6, View.VISIBLE);
			}else {
				holder.setVisibility(R.id.iv_tag_6, View.GONE);
			}
		}else {
			// A null tag string hides all six badges, so a recycled row never keeps an earlier
			// item's tags.
			holder.setVisibility(R.id.iv_tag_1, View.GONE);
			holder.setVisibility(R.id.iv_tag_2, View.GONE);
			holder.setVisibility(R.id.iv_tag_3, View.GONE);
			holder.setVisibility(R.id.iv_tag_4, View.GONE);
			holder.setVisibility(R.id.iv_tag_5, View.GONE);
			holder.setVisibility(R.id.iv_tag_6, View.GONE);

		}
		holder.itemView.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
				SystemUtils.jumpGoodsDetailsByUrl(goodsContent.get_links().getSelf().getHref());
		    }
		});
		// The cart icon's visibility comes from ViewUtils.isGone, given whether stock is zero.
		holder.getImageView(R.id.iv_add_cart).setVisibility(ViewUtils.isGone(goodsContent.getStock() == 0));
		holder.getImageView(R.id.iv_add_cart).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener, cart taps are ignored.
				if (listener !=null){
					NewGoodsContent goodsContent1= new NewGoodsContent();
					goodsContent1.setId(goodsContent.getId());
					goodsContent1.setShopId(goodsContent.getShop().getId());
					// Hands over the row's iv_goods_pic image view along with the item.
					listener.add(goodsContent1, holder.getImageView(R.id.iv_goods_pic));
				}
			}
		});
	}

	/**
	 * Typed with GoodsListAdapter's listener interface, not the nested one below.
	 */
	private GoodsListAdapter.OnAddCartClickListener listener;

	public void setOnAddCartClickListener(GoodsListAdapter.OnAddCartClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Declared with the same shape as the interface the setter accepts.
	 */
	public interface OnAddCartClickListener {
		void add(NewGoodsContent goodsContent, ImageView view);
	}

	/**
	 * Appends one page of items to the rows already shown.
	 */
	public void insertDataX(List<CategoryGoodsContent> data) {
		// The count is taken before adding, so it marks where the new items start.
		int itemCount = getItemCount();
		if (mDatas == null) mDatas = new ArrayList<>();
		mDatas.addAll(data);
		// An empty list gets a full refresh. Otherwise only the new range is announced; for
		// example, 20 existing plus 20 new gives notifyItemRangeInserted(20, 20).
		if (itemCount == 0) {
			notifyDataSetChanged();
		} else {
			notifyItemRangeInserted(itemCount, data.size());
		}
	}
}
