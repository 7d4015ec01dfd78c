/*
 * Displays a supplier's name and logo from a ShopInfo and opens the supplier page when tapped.
 * setData stores the supplier and binds the views. The click handler reads the stored supplier at
 * tap time and routes to the supplier activity, passing the supplier's link as "shopUrl".
 */
package cn.talsavia.qiyegou.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.model.ShopInfo;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.goods.R;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * 供货商展示item
 */
public class SupplierDescItem extends LinearLayout {
    ShopInfo mItemSupplier;
    View view;
    Context context;
    public SupplierDescItem(Context context) {
        super(context);
        init(context);
    }

    public SupplierDescItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SupplierDescItem(Context context, AttributeSet attrs, int defStyleAttr)   {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout and returns this view, so the click
        // listener covers the whole item.
        view = LayoutInflater.from(context).inflate(R.layout.qyg_view_supplier_desc, this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mItemSupplier when tapped, so the latest value given to setData is used. A
                // supplier must therefore have been set before the item is tapped.
                RouterCommonUtils.getARouter("/QYG_Cart_Module/activity/supplier")
                        .withString("shopUrl", mItemSupplier.link)
                        .navigation();
            }
        });
        this.context = context;
    }

    public void setData(ShopInfo supplier){
        this.mItemSupplier = supplier;
        setDateToView();
    }


    private void setDateToView() {
        // A null supplier leaves the name and logo as they were previously shown.
        if(null != mItemSupplier){
            setText(R.id.supplier_name,mItemSupplier.getName());
            QMUIRadiusImageView urlImageView = view.findViewById(R.id.supplier_icon);
            GlideUtils.loadImageView2(context,mItemSupplier.getLogo(),urlImageView);
        }

    }

    private void setText(int resId,String text){
        TextView textView = view.findViewById(resId);
        textView.setText(text);
    }
}
