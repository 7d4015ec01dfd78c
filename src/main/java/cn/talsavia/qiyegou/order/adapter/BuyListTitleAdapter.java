/*
 * Shows one title row holding an image and a StateLayout that is set to its empty state with a
 * fixed hint. Whether the StateLayout shows depends on whether the bound string is empty. The
 * image height is worked out once from the screen width in the constructor and applied on every
 * bind.
 */
package cn.talsavia.qiyegou.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.utils.ViewUtils;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.R2;

import com.alibaba.android.vlayout.LayoutHelper;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class BuyListTitleAdapter extends BaseRecyclerDelegateAdapter<String, BuyListTitleAdapter.ViewHolder> {

    private int height;

    public BuyListTitleAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
        // The integer division runs first. A 1080-pixel-wide screen gives 1080 / 5 = 216, times 2
        // = 432. A 1083-pixel screen also gives 432, because the remainder is dropped.
        height = QMUIDisplayHelper.getScreenWidth(context) / 5 * 2;
    }

    @Override
    protected void bindItemData(ViewHolder holder, String mData, int position) {
        // Edits the row's existing layout params in place, so the new height applies when the row
        // is next laid out.
        holder.mIvTitleImg.getLayoutParams().height = height;
        holder.mStateLayout.setVisibility(ViewUtils.isGone(TextUtils.isEmpty(mData)));
        holder.mStateLayout.setEmptyState();
        holder.mStateLayout.setEmptyHint("您暂无常购清单");
        holder.mStateLayout.goneTextHint();
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type, distinct from the 2 that BuyGoodsAdapter returns.
        return 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_buy_title, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_title_img)
        ImageView mIvTitleImg;
        @BindView(R2.id.stateLayout)
        StateLayout mStateLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
