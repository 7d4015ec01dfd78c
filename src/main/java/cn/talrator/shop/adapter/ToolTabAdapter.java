package cn.talrator.shop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.model.ToolTabBean;

import java.util.List;

/**
 * RecyclerView adapter for tool tabs, each showing a name with an optional icon above it. A tap
 * reports to an AdapterView.OnItemClickListener with a null parent, the name view, the bind-time
 * position and id 0. The item count can be capped by totalCout.
 */
public class ToolTabAdapter extends RecyclerView.Adapter<ToolTabAdapter.TabViewHolder> {
    private List<ToolTabBean> datas;
    private Context mContext;
    /**
     * A value of -1, or any value of 0 or below, means no cap on the number of tabs.
     */
    private int totalCout = -1;
    private AdapterView.OnItemClickListener mItemClickListener;


    public ToolTabAdapter(Context context, List<ToolTabBean> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    private void setTaotalCount(int total) {
        this.totalCout = total;
    }

    public void setData(List<ToolTabBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    public List<ToolTabBean> getData() {
        return datas;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View.inflate is given a null root, so the item view is created without layout params
        // from the RecyclerView.
        return new TabViewHolder(View.inflate(mContext, R.layout.itme_layout_tab, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final TabViewHolder holder, final int position) {
        ToolTabBean bean = datas.get(position);
        holder.tvName.setText(bean.getName());

        // getIcon is a drawable resource id, or 0 for a tab without an icon (the factory tab),
        // which shows its name alone.
        Drawable drawable = bean.getIcon() == 0 ? null : mContext.getResources().getDrawable(
                bean.getIcon());
        // setCompoundDrawables draws nothing without bounds, so the icon is given a fixed
        // 100-by-100 pixel box.
        if (drawable != null) drawable.setBounds(0, 0, 100,100);
        // The icon sits in the top slot above the text, and a null icon clears any icon left from
        // a recycled row.
        holder.tvName.setCompoundDrawables(null, drawable, null, null);

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // The listener gets the position captured at bind time and an id of 0.
                    mItemClickListener.onItemClick(null, holder.tvName, position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int tabCount = 0;
        if (datas == null) {
            tabCount = 0;
        } else {
            // The cap applies only when it is positive and smaller than the list: a cap of 4 with
            // 6 tabs shows 4, and a cap of 4 with 3 tabs shows 3.
            if (totalCout > 0 && datas.size() > totalCout) {
                tabCount = totalCout;
            } else {
                tabCount = datas.size();
            }
        }
        return tabCount;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            // tvName is looked up only for a non-null item view and stays null otherwise.
            if (itemView != null) {
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
