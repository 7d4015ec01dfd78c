/*
 * Lists merchant coin transactions in a RecyclerView, one row per MerchantCoinDetail, showing its
 * time, operation name and signed amount.
 */
package cn.talsavia.qiyegou.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.model.MerchantCoinDetail;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;

public class MerchantCoinDetailsAdapter extends BaseRecyclerAdapter<MerchantCoinDetail,MerchantCoinDetailsAdapter.MerchantCoinDetailsHolder>{

    public MerchantCoinDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public MerchantCoinDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MerchantCoinDetailsHolder(inflater.inflate(R.layout.qyg_item_merchant_coin_detail,parent,false));
    }

    @Override
    protected void bindItemData(MerchantCoinDetailsHolder holder, MerchantCoinDetail item, int position) {
        holder.tvDetailTime.setText(item.getCreateTime());
        holder.tvDetailType.setText(item.getOperationName());
        // A non-empty outMoney marks a spend and is shown with a minus sign; otherwise inMoney is
        // shown with a plus sign. For outMoney "20" the row reads -20; for an empty outMoney and
        // inMoney "5" it reads +5.
        if (!TextUtils.isEmpty(item.getOutMoney())) {
            holder.tvDetailCoin.setText("-" + item.getOutMoney());
        } else {
            holder.tvDetailCoin.setText("+" + item.getInMoney());
        }
    }

    public class MerchantCoinDetailsHolder extends RecyclerView.ViewHolder{
        TextView tvDetailType;
        TextView tvDetailTime;
        TextView tvDetailCoin;

        /**
         * The three text views are found once when the row is created and reused on each bind.
         */
        public MerchantCoinDetailsHolder(View itemView) {
            super(itemView);
            tvDetailType = itemView.findViewById(R.id.tv_detail_type);
            tvDetailTime = itemView.findViewById(R.id.tv_detail_time);
            tvDetailCoin = itemView.findViewById(R.id.tv_detail_coin);
        }
    }
}
