/*
 * Binds pick-up point rows with a display name, a goods summary and a tap that opens that point's
 * details. The name joins the shop name and holder from the self-mention. The summary shows the
 * count of batch goods entries and the total. The tap passes the point id to the details screen.
 */
package cn.talrator.shop.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import cn.talrator.shop.R;
import cn.talrator.shop.model.DeliveryPickUpPointModel;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeliveryShopListAdapter extends BaseQuickAdapter<DeliveryPickUpPointModel, BaseViewHolder> {
    public DeliveryShopListAdapter(int layoutResId, @Nullable List<DeliveryPickUpPointModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryPickUpPointModel item) {
        // The name is built from the self-mention; without one the name text is cleared.
        // Null name parts become "" so the concatenation never shows "null".
        if (item.getSelfMention() != null) {
            String shopName = "";
            String shopHolder = "";
            if (item.getSelfMention().getShopName() != null) {
                shopName = item.getSelfMention().getShopName();
            }
            if (item.getSelfMention().getShopHolder() != null) {
                shopHolder = item.getSelfMention().getShopHolder();
            }
            helper.setText(R.id.tv_line_shop_name, shopName + shopHolder);
        } else {
            helper.setText(R.id.tv_line_shop_name, "");
        }
        // The listener is replaced on each bind, so the tap always opens the point currently
        // bound, using type 3 and the point id as ids.
        helper.getView(R.id.cl_sefl_shop_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterCommonUtils.getARouter("/ShopModule/activity/DeliveryDetailsActivity")
                        .withInt("type", 3)
                        .withString("ids", item.getId())
                        .navigation();
            }
        });
        // The first value is the number of batch goods entries, not a summed quantity, so
        // getBatchGoodsList must be non-null. The second value is getTotal turned into text.
        helper.setText(R.id.tv_line_shop_infro,
                mContext.getResources().getString(R.string.delivery_details_infro,
                        String.valueOf(item.getBatchGoodsList().size()),
                        String.valueOf(item.getTotal())));
    }
}
