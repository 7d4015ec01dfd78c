/*
 * Lists commission lines per order item, showing the goods image, name, per-piece brokerage, count
 * and total brokerage. Items are the nested OrderBrokerageVoesBean entries of CommissionNew. Each
 * row is inflated from shop_item_profit and filled in bindItemData.
 */
package cn.talrator.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.shop.R;
import cn.talrator.shop.model.CommissionNew;
import cn.talrator.utils.glide.GlideUtils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class CommissionAdapter extends BaseRecyclerAdapter<CommissionNew.EmbeddedBean.OrderBrokerageVoesBean, CommissionAdapter.BankAccountViewHolder> {


    public CommissionAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemData(BankAccountViewHolder holder, CommissionNew.EmbeddedBean.OrderBrokerageVoesBean bean, int position) {
        // Image loading is handed to GlideUtils.loadImageView2 with the adapter's context and the
        // goods_icon view.
        GlideUtils.loadImageView2(mContext,bean.goodsImg,holder.goods_icon);
        holder.tv_goods_name.setText(bean.goodsName);
        // The unit line is written only when brokerage is non-empty and not the text "null", and
        // goodsName is non-empty. Otherwise tv_goods_unit is cleared on this bind.
        if((!TextUtils.isEmpty(bean.brokerage))&&(!TextUtils.isEmpty(bean.goodsName)&&(!bean.brokerage.equals("null")))){
            // Example: brokerage "2.5" shows "¥2.5/件", a price per piece.
            holder.tv_goods_unit.setText("¥"+bean.brokerage+"/件");
        } else {
            holder.tv_goods_unit.setText("");
        }

        // Count and total are shown as given, with no unit or currency sign added.
        holder.tv_number.setText(bean.goodsCount);
        holder.tv_price.setText(bean.totalBrokerage);

    }

    public class BankAccountViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView goods_icon;
        TextView tv_goods_name;
        TextView tv_goods_unit;
        TextView tv_number;
        TextView tv_price;


        /**
         * Each of the five views of shop_item_profit is looked up once per holder and reused on
         * every bind.
         */
        public BankAccountViewHolder(View view) {
            super(view);
            goods_icon = (QMUIRadiusImageView) view.findViewById(R.id.goods_icon);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tv_goods_unit = (TextView) view.findViewById(R.id.tv_goods_unit);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
        }
    }

    @Override
    public BankAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used for inflation, and the row is not attached to the parent
        // here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item_profit, parent, false);
        return new BankAccountViewHolder(view);
    }
}
