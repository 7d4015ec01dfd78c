/*
 * Shows one event image row per string item, and tapping a row shows a short toast with that
 * item's string. The holder looks up the iv_event image view, and bindItemData sets only the click
 * listener.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.utils.app.ToastUtils;
import cn.talsavia.qiyegou.home.R;

import com.alibaba.android.vlayout.LayoutHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MainEventAdapter extends BaseRecyclerDelegateAdapter<String, MainEventAdapter.ViewHolder> {
    public MainEventAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
    }

    @Override
    protected void bindItemData(ViewHolder holder, final String mData, int position) {
        // The listener is replaced on every bind so that it captures the current item's string.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ToastUtils.makeTextShort(mData);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_event_main, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every item of this adapter reports view type 6.
        return 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView mImageView;
        public ViewHolder(View itemView) {
            super(itemView);
            mImageView=itemView.findViewById(R.id.iv_event);
        }
    }


}
