/*
 * Shows a grid of uploaded photos (share or refund images) given as image URLs, sized so four
 * square thumbnails fit across the screen. Each constructor computes one shared `LayoutParams`
 * that every bound image reuses before Glide loads the URL.
 */
package cn.talrator.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.order.R;
import cn.talrator.utils.glide.GlideUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 晒图列表
 */
public class OrderShareRefundImgAdapterNew extends BaseRecyclerAdapter<String, OrderShareRefundImgAdapterNew.OrderShareRefundImgViewHolder> {

    /**
     * One instance is shared by all image views. It is built once in the constructor and never
     * changed afterwards.
     */
    private LinearLayout.LayoutParams lp;

    public OrderShareRefundImgAdapterNew(Context context) {
        super(context);
        int padding = QMUIDisplayHelper.dp2px(context, 5);
        // The square side is (screen width − 60dp) / 4. On a 1080px screen at density 3, 60dp is
        // 180px, so the side is (1080 − 180) / 4 = 225px, with 5dp of margin on every side.
        int width = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 60)) / 4;
        int height = width;
        lp = new LinearLayout.LayoutParams(width, height);
        lp.setMargins(padding, padding, padding, padding);
    }

    public OrderShareRefundImgAdapterNew(Context context, String level) {
        super(context);
        int padding = QMUIDisplayHelper.dp2px(context, 5);
        // Same layout, but subtracts only 40dp. At 1080px and density 3 that gives (1080 − 120) /
        // 4 = 240px per side.
        int width = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 40)) / 4;
        int height = width;
        lp = new LinearLayout.LayoutParams(width, height);
        lp.setMargins(padding, padding, padding, padding);
    }

    @Override
    protected void bindItemData(OrderShareRefundImgViewHolder holder, String data, int position) {
        // The fixed size is applied before loading, so every cell is square at the computed width,
        // whatever the image's own size.
        holder.iv_refund_img.setLayoutParams(lp);
        GlideUtils.loadImageView(mContext, data, holder.iv_refund_img);
    }

    @NonNull
    @Override
    public OrderShareRefundImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_item_imgs3, parent, false);
        return new OrderShareRefundImgViewHolder(view);
    }

    public class OrderShareRefundImgViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_refund_img;

        public OrderShareRefundImgViewHolder(View itemView) {
            super(itemView);
            iv_refund_img = (ImageView) itemView.findViewById(R.id.iv_refund_img);
        }
    }
}
