/*
 * Binds partner shops into rows showing name, contact person, phone, address and a pickup-point
 * label shown only for pickup points, and makes the phone number open the dialer.
 */
package cn.talrator.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.talrator.base.utils.bean.PartnerShopBean;
import cn.talrator.shop.R;
import cn.talrator.utils.app.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartnerUserListAdapter extends BaseQuickAdapter<PartnerShopBean, BaseViewHolder> {
    /**
     * The font is loaded from assets once, in the constructor, and reused for the phone view of
     * every row.
     */
    private final Typeface mBinMedium;
    private int mType;

    public PartnerUserListAdapter(Context mContext, int layoutResId, @Nullable List<PartnerShopBean> data) {
        super(layoutResId, data);
        mBinMedium = Typeface.createFromAsset(mContext.getAssets(), "fonts/DINPRO-MEDIUM.OTF");

    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerShopBean item) {
        ((TextView) helper.getView(R.id.tv_partner_user_phone)).setTypeface(mBinMedium);
        helper.setText(R.id.tv_partner_user_shop_name, item.getName());
        helper.setText(R.id.tv_partner_user_naem, item.getContactMan());
        helper.setText(R.id.tv_partner_user_phone, item.getContactTel());
        helper.setText(R.id.tv_partner_user_location, item.getAddress());
        // The pickup-point label follows the item's boolean flag on every bind, so recycled rows
        // never keep a stale label.
        helper.setVisible(R.id.tv_partner_user_type, item.getIsPickupPoint());

        helper.getView(R.id.tv_partner_user_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null number shows a toast instead of launching the dialer.
                if (!TextUtils.isEmpty(item.getContactTel())) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call.
                    mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getContactTel())));

                } else {
                    ToastUtils.makeTextShort("电话号码为空！");
                }
            }
        });
    }
}
