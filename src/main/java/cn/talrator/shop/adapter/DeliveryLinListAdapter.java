/*
 * Lists shops for changing delivery lines; each row shows the shop's name, holder, phone, address
 * and line name, plus a status badge. The badge depends first on the logged-in account, read from
 * ShopPreferences once at construction, then on the item's business status. Tapping the line name
 * hands the row's item to the OnCHangerLineClickListener set through
 * setmOnCHangerLineClickListener.
 */
package cn.talrator.shop.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.shop.R;
import cn.talrator.shop.model.SleftModle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 换 线 adapter
 */
public class DeliveryLinListAdapter extends BaseQuickAdapter<SleftModle.LineSleft, BaseViewHolder> {


    /**
     * Read only in the constructor, so this adapter keeps the account it saw when it was created.
     */
    private Account mAccount;

    public DeliveryLinListAdapter(int layoutResId, @Nullable List<SleftModle.LineSleft> data) {
        super(layoutResId, data);
        mAccount = ShopPreferences.getPreferences().getAccount();
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    protected void convert(BaseViewHolder helper, final SleftModle.LineSleft item) {
        helper.setText(R.id.tv_sleft_shop_name, item.getShopName());
        helper.setText(R.id.tv_shop_user_name, item.getShopHolder());
        helper.setText(R.id.tv_shop_user_phone, item.getShopMobile());
        helper.setText(R.id.tv_shop_adress, item.getAddress());
        helper.setText(R.id.tv_shop_line_name, item.getLineName());
        // When the account's shop type code is "1105" or "1102", every row shows "营业中" (open) with
        // the green badge, whatever the item's own status.
        if ("1105".equals(mAccount.shopTypeCode) || "1102".equals(mAccount.shopTypeCode)) {
            helper.setText(R.id.tv_shop_type,"营业中");
            helper.getView(R.id.tv_shop_type).setBackgroundResource(R.drawable.shop_type_bg_greed);
        } else {
            // Otherwise "1" shows open in green and "0" shows "未营业" (not open) in yellow. Any
            // other value, null included, shows "已关闭" (closed) in grey.
            if ("1".equals(item.getBusinessStatus())) {
                helper.setText(R.id.tv_shop_type, "营业中");
                helper.getView(R.id.tv_shop_type).setBackgroundResource(R.drawable.shop_type_bg_greed);
            } else if ("0".equals(item.getBusinessStatus())){
                helper.setText(R.id.tv_shop_type, "未营业");
                helper.getView(R.id.tv_shop_type).setBackgroundResource(R.drawable.shop_type_bg_yell);
            }else {
                helper.getView(R.id.tv_shop_type).setBackgroundResource(R.drawable.shop_type_bg_gray);
                helper.setText(R.id.tv_shop_type, "已关闭");

            }
        }
        // A new listener replaces the old one on each bind, and the final item ties it to this
        // row's data.
        helper.getView(R.id.tv_shop_line_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
                if (mOnCHangerLineClickListener != null) {
                    mOnCHangerLineClickListener.changLine(item);
                }

            }
        });



    }

    private OnCHangerLineClickListener mOnCHangerLineClickListener;

    /**
     * Replaces any previous listener; passing null turns tap handling off.
     */
    public void setmOnCHangerLineClickListener(OnCHangerLineClickListener onCHangerLineClickListener) {
        mOnCHangerLineClickListener = onCHangerLineClickListener;
    }

    /**
     * Receives the LineSleft of the row whose line name was tapped.
     */
    public interface OnCHangerLineClickListener {
        void changLine(SleftModle.LineSleft line);
    }
}
