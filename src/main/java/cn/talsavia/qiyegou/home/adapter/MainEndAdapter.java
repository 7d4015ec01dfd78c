/*
 * Renders a footer text row whose background and text colors come from the MainStyle passed to
 * setMainStyle. bindItemData reads mMainStyle directly, so setMainStyle must be called before any
 * bind.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.MainStyle;

import com.alibaba.android.vlayout.LayoutHelper;

public class MainEndAdapter extends BaseRecyclerDelegateAdapter<String,MainEndAdapter.ViewHolder> {
    private MainStyle mMainStyle;
    public MainEndAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
    }

    public void setMainStyle(MainStyle mainStyle) {
        mMainStyle = mainStyle;
    }

    @Override
    protected void bindItemData(ViewHolder holder, String mData, int position) {
        // Any background string containing "ffffff", such as "#ffffff" or "#80ffffff", becomes
        // fully transparent white. The match is case-sensitive, so "#FFFFFF" goes to parseColor
        // instead. parseColor accepts #RRGGBB or #AARRGGBB.
        if (mMainStyle.getGoodsBgColor().contains("ffffff")){
            holder.itemView.setBackgroundColor(Color.parseColor("#00ffffff"));
        }else {
            holder.itemView.setBackgroundColor(Color.parseColor(mMainStyle.getGoodsBgColor()));
        }
        // The title color string is parsed the same way and applied to the text.
        holder.mTv.setTextColor(Color.parseColor(mMainStyle.getGoodsTitleColor()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_main_end,parent,false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every item reports view type 7.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv;
        public ViewHolder(View itemView) {
            super(itemView);
            mTv=itemView.findViewById(R.id.tv);
        }
    }
}
