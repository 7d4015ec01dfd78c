/*
 * Shows delivery orders as collapsible cards where only the row whose index equals
 * mNoewShowPosition is expanded to list its delivery lines and action buttons. convert fills the
 * summary and date text. It then uses that index and mType to decide what is shown and which codes
 * the buttons send to DeliveryItemOnClickListener. Tapping a collapsed title asks the listener
 * through showClick, and tapping the expanded one opens the details screen. setmNoewShowPosition
 * redraws every row, but setType does not, so a type change appears only when rows are next bound.
 */
package cn.talrator.shop.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.shop.R;
import cn.talrator.shop.model.DeliveryOrderModel;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 配送列表适配器
 */
public class DeliveryOrderListAdapter extends BaseQuickAdapter<DeliveryOrderModel, BaseViewHolder> {

    //当前展示位置
    private int mNoewShowPosition = -1;
    /**
     * Selects the button set: 0 gives start and disband buttons, 1 a single start button, and 2 a
     * confirm button for some shop types. Any other value attaches no button listeners.
     */
    private int mType;

    private DeliveryItemOnClickListener mDeliveryItemOnClickListener;
    public DeliveryOrderListAdapter(int layoutResId, @Nullable List<DeliveryOrderModel> data) {
        super(layoutResId, data);
    }

    /**
     * 更改当前显示列表的位置
     * @param position
     */
    public void setmNoewShowPosition(int position)
    {
        // An index that matches no row, such as the initial -1, leaves every row collapsed.
        // notifyDataSetChanged rebinds all rows so the previously expanded row collapses too.
        mNoewShowPosition = position;
        notifyDataSetChanged();
    }

    public void setType(int type)
    {
        mType = type;
    }
    @SuppressLint("StringFormatInvalid")
    @Override
    protected void convert(BaseViewHolder helper, DeliveryOrderModel item) {
        // The account is read on each bind; its shopTypeCode decides whether the confirm button
        // appears under type 2.
        Account account = ShopPreferences.getPreferences().getAccount();

        String species = "0";
        String count = "0";

        // Empty or null totals show as 0 in the summary text.
        if (!TextUtils.isEmpty(item.getTotalSpecies()))
            species = String.valueOf(item.getTotalSpecies());
        if (!TextUtils.isEmpty(item.getTotalQuantity()))
            count = String.valueOf(item.getTotalQuantity());

        //订单详情
        helper.setText(R.id.tv_order_infor,mContext.getResources().getString(R.string.delivery_details_infro,
                species,
                count));

        //出单时间
        helper.setText(R.id.tv_order_cutoff_time,mContext.getResources().getString(R.string.delivery_order_cutoff_time,
                item.getCreateDate()));

        //时间显示
        helper.setText(R.id.tv_order_time,getTime(item.getCreateDate(),item.getSort()));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_line);
        // indexOf compares with equals and returns the first match, so when two items are equal
        // only the first can be the expanded row.
        if(mNoewShowPosition == getData().indexOf(item))
        {
            recyclerView.setVisibility(View.VISIBLE);
            helper.getView(R.id.view_hint).setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.iv_title_show,R.drawable.icon_xia);
            // A new layout manager and line adapter are built each time the expanded row binds, so
            // its line list shows the item's current lines.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            DeliveryLineListAdapter orderListAdapter = new DeliveryLineListAdapter(R.layout.item_delivery_line_list, item.getDeliveryLineModelList());
            recyclerView.setAdapter(orderListAdapter);

            if(mType == 0)
            {
                helper.getView(R.id.ll_other_btn_root).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_start_delivery,"开始配货");
                helper.setText(R.id.tv_disband_delivery,"解散配送单");
                helper.getView(R.id.tv_disband_delivery).setVisibility(View.VISIBLE);

            }else if(mType == 1)
            {
                helper.setText(R.id.tv_start_delivery,"出库");
                helper.getView(R.id.tv_disband_delivery).setVisibility(View.INVISIBLE);
                helper.getView(R.id.ll_other_btn_root).setVisibility(View.VISIBLE);

            }else if(mType == 2){
                // The confirm button appears only for shop type codes 1102 or 1105 and only while
                // the order is not yet confirmed; otherwise the button row is hidden.
                if("1102".equals(account.shopTypeCode) || "1105".equals(account.shopTypeCode)){
                    if(!item.isConfirmOrder()){
                        helper.setText(R.id.tv_start_delivery,"确认收货");
                        helper.getView(R.id.tv_disband_delivery).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.ll_other_btn_root).setVisibility(View.VISIBLE);
                    }else{
                        helper.getView(R.id.ll_other_btn_root).setVisibility(View.GONE);
                    }
                }else{
                    helper.getView(R.id.ll_other_btn_root).setVisibility(View.GONE);
                }

            }

           // view_error is shown on the expanded row and made INVISIBLE rather than GONE when
           // collapsed, so it keeps its space in the layout.
           helper.getView(R.id.view_error).setVisibility(View.VISIBLE);

        }else {
            helper.getView(R.id.ll_other_btn_root).setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            helper.getView(R.id.view_hint).setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.iv_title_show,R.drawable.icon_right);
            helper.getView(R.id.view_error).setVisibility(View.INVISIBLE);
        }

        // Codes sent to ItemButtonOnClick are 0 for start under type 0, 1 for start under type 1,
        // 2 for disband, and 4 for confirm under type 2. The start listener checks mType again at
        // click time, so it sends the code for the type in force when clicked.
        if(mType == 0)
        {
            helper.getView(R.id.tv_start_delivery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mType == 0)
                    {
                        if(mDeliveryItemOnClickListener != null)
                        {
                            mDeliveryItemOnClickListener.ItemButtonOnClick(0,item);
                        }
                    }else if(mType == 1)
                    {
                        if(mDeliveryItemOnClickListener != null)
                        {
                            mDeliveryItemOnClickListener.ItemButtonOnClick(1,item);
                        }
                    }

                }
            });

            helper.getView(R.id.tv_disband_delivery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mDeliveryItemOnClickListener != null)
                    {
                        mDeliveryItemOnClickListener.ItemButtonOnClick(2,item);
                    }

                }
            });

        }else if(mType == 1)
        {
            helper.getView(R.id.tv_start_delivery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mType == 0)
                    {
                        if(mDeliveryItemOnClickListener != null)
                        {
                            mDeliveryItemOnClickListener.ItemButtonOnClick(0,item);
                        }
                    }else if(mType == 1)
                    {
                        if(mDeliveryItemOnClickListener != null)
                        {
                            mDeliveryItemOnClickListener.ItemButtonOnClick(1,item);
                        }
                    }

                }
            });
        }else if(mType == 2){
            if("1102".equals(account.shopTypeCode) || "1105".equals(account.shopTypeCode)){
                if(!item.isConfirmOrder()){
                    helper.getView(R.id.tv_start_delivery).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDeliveryItemOnClickListener.ItemButtonOnClick(4,item);
                        }
                    });
                }
            }else{
                helper.getView(R.id.ll_other_btn_root).setVisibility(View.GONE);
            }

        }

        helper.getView(R.id.ll_order_title_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDeliveryItemOnClickListener != null)
                {
                    // The index is computed at click time, so it reflects list changes made since
                    // binding. With no listener set, the title tap does nothing, navigation
                    // included.
                    if(getData().indexOf(item) == mNoewShowPosition)
                    {
                        // Opens the details screen with type 1 and the order id as ids.
                        RouterCommonUtils.getARouter("/ShopModule/activity/DeliveryDetailsActivity")
                                .withInt("type",1)
                                .withString("ids",item.getId())
                                .navigation();

                    }else {
                        mDeliveryItemOnClickListener.showClick(getData().indexOf(item));
                    }

                }
            }
        });

    }

    /**
     * Builds the date label from stringTime. A successful parse with the spaced yyyy-MM-dd
     * HH:mm:ss pattern gives a month and day joined by 月 and ended by 日, with spaces around it. A
     * num above 1 is appended in parentheses, so "3" adds "(3)" while "1", "0" or empty add
     * nothing. A non-empty num must be numeric text, because the exception from parseInt is not
     * caught.
     */
    private String getTime(String stringTime,String num) {

        String beforTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss ");
        try {
            Date date = sdf.parse(stringTime);
            // The output pattern keeps a space on each side of the label, unlike the fallback
            // label built in the catch block.
            beforTime = new SimpleDateFormat(" MM月dd日 ").format(date);
            if(!TextUtils.isEmpty(num))
            {
                if(Integer.parseInt(num)>1)
                {
                    beforTime = beforTime + "("+num+")";

                }
            }
        } catch (ParseException e) {

            e.printStackTrace();
            // Fallback when parsing fails: takes characters 5 to 9 and turns '-' into 月. A string
            // shorter than 10 characters throws here.
            String stringTimeTo = stringTime.substring(5, 10)
                    .replace("-", "月");
            beforTime = stringTimeTo + "日";
            if(!TextUtils.isEmpty(num))
            {
                if(Integer.parseInt(num)>1)
                {
                    beforTime = beforTime + "("+num+")";

                }
            }
        }

        return beforTime;
    }

    public void setmDeliveryItemOnClickListener(DeliveryItemOnClickListener deliveryItemOnClickListener) {
        mDeliveryItemOnClickListener = deliveryItemOnClickListener;
    }

    /**
     * ItemButtonOnClick receives the button codes listed for convert together with the bound
     * order; showClick receives the index of the row whose title was tapped while collapsed.
     */
    public interface DeliveryItemOnClickListener
    {
        void ItemButtonOnClick(int type,DeliveryOrderModel model);
        void showClick(int position);
        void jumpDetail(DeliveryOrderModel model);
    }
}
