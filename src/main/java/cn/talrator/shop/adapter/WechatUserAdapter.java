/*
 * Renders a list of WechatConnectModel.MpWechatUserBean entries, each row showing an avatar loaded
 * through GlideUtils, a nickname and a delete button. onCreateViewHolder inflates the row into a
 * ViewHolder that caches its three views. bindItemData hands the item to that holder and wires the
 * button, so a tap reaches the most recently set OnDeleteClickListener as an item position.
 */
package cn.talrator.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.base.utils.myInterface.OnDeleteClickListener;
import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.shop.R;
import cn.talrator.shop.model.WechatConnectModel;
import cn.talrator.utils.glide.GlideUtils;

public class WechatUserAdapter extends BaseRecyclerAdapter<WechatConnectModel.MpWechatUserBean, WechatUserAdapter.ViewHolder> {
    /**
     * Stays null until setOnDeleteClickListener is called, and while it is null, delete taps are
     * silently ignored.
     */
    OnDeleteClickListener mListener;

    public WechatUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemData(ViewHolder holder, WechatConnectModel.MpWechatUserBean item, final int position) {
        holder.bindData(item);
        // A new click listener is attached on every bind and replaces the one from the row's
        // previous item, so a recycled row reports the position it was last bound with.
        holder.buuton_delete_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteClick(position);
                }
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item_wechat_user, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView wechat_user_icon;
        TextView wechat_user_name;
        ImageButton buuton_delete_user;

        public ViewHolder(View itemView) {
            super(itemView);
            wechat_user_icon = (ImageView) itemView.findViewById(R.id.wechat_user_icon);
            wechat_user_name = (TextView) itemView.findViewById(R.id.wechat_user_name);
            buuton_delete_user = (ImageButton) itemView.findViewById(R.id.buuton_delete_user);
        }

        void bindData(WechatConnectModel.MpWechatUserBean model) {
            wechat_user_name.setText(model.nickname);
            // mContext resolves through the enclosing adapter instance because ViewHolder is a
            // non-static inner class, so image loading uses the adapter's context rather than the
            // row view's.
            GlideUtils.loadImageViewDefault(mContext, model.icon, wechat_user_icon);
        }
    }
}
