/*
 * Binds notification messages to a RecyclerView list, with an expandable body, an unread dot and a
 * timestamp whose color depends on read state. Each message's content is JSON, and its extras
 * field is a second JSON string that becomes an ExtrasBean and decides where a tap navigates. A
 * tap on the row, a short click on the text, or expanding the text marks an unread message as read
 * in the backing list, restyles the row in place and reports the position with isLongClick false.
 * Long presses on the text or the row report the position with isLongClick true. Navigation then
 * opens either an order detail screen or the home screen after a local timed-push broadcast.
 */
package cn.talrator.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.shop.R;
import cn.talrator.shop.model.ExtrasBean;
import cn.talrator.shop.model.MessageContent;
import cn.talrator.shop.model.MessageModel;
import cn.talrator.shop.view.ExpandableTextView;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @description： 订单通知列表适配器
 */
public class NotificationListAdapter extends BaseRecyclerAdapter<MessageModel, NotificationListAdapter.ViewHolder> {

    private SparseBooleanArray mCollapsedStatus;
    /**
     * Receives position callbacks for reads and long presses; it may be null, and every call site
     * checks for that first.
     */
    private onUpdateListener mUpdateListener;

    public NotificationListAdapter(Context context) {
        super(context);
        this.mCollapsedStatus = new SparseBooleanArray();
    }

    @Override
    protected void bindItemData(final ViewHolder holder, final MessageModel message, final int position) {
        // A null bean makes toOrderInfo return at once, so a message with empty content marks
        // itself read on tap but never navigates.
        ExtrasBean extrasBean = null;
        if (TextUtils.isEmpty(message.content)) {
            extrasBean = null;
            holder.expand_text_view.setText("无内容");
        } else {
            MessageContent messageContent = GsonUtil.fromJson(message.content, MessageContent.class);
            // The extras value is itself a JSON string, so it is parsed a second time into its own
            // bean.
            extrasBean = GsonUtil.fromJson(messageContent.getExtras(), ExtrasBean.class);
            holder.expand_text_view.setText(messageContent.getContent());
        }
        // extrasBean is assigned on more than one path, so this final copy is what the anonymous
        // listeners below can capture.
        final ExtrasBean finalExtrasBean = extrasBean;
        // A readflag of 0 means unread, and any other value counts as read.
        final boolean isUnread = message.readflag == 0;
        holder.expand_text_view.setTextIsRead(!isUnread);
        if (isUnread) {
            holder.dot.setVisibility(View.VISIBLE);
            holder.text_message_time.setTextColor(mContext.getResources().getColor(R.color.main_tabs));
        } else {
            holder.dot.setVisibility(View.GONE);
            holder.text_message_time.setTextColor(mContext.getResources().getColor(R.color.gray_auxiliary));
        }
        holder.text_message_time.setText(message.add_time);
        holder.expand_text_view.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView v, boolean isExpanded) {
                // Only an expansion marks the message read, but navigation runs on every state
                // change, collapsing included.
                if (message.readflag == 0 && isExpanded) {
                    // The position captured at bind time is used, so it refers to this row's index
                    // when it was last bound.
                    setRead(holder.dot, holder.text_message_time, holder.expand_text_view, position);
                }
                toOrderInfo(finalExtrasBean);
            }
        });
        holder.expand_text_view.setOnShortClikLisener(new ExpandableTextView.OnShortClikLisener() {
            @Override
            public void onShortClik() {
                if (message.readflag == 0) {
                    setRead(holder.dot, holder.text_message_time, holder.expand_text_view, position);
                }
                toOrderInfo(finalExtrasBean);
            }
        });
        holder.expand_text_view.setOnLongLisener(new ExpandableTextView.OnLongLisener() {
            @Override
            public void onLong() {
                // Both long-press paths report true, which tells the listener to handle a long
                // press rather than a read.
                if (mUpdateListener != null) mUpdateListener.onUpdate(position, true);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mUpdateListener != null) mUpdateListener.onUpdate(position, true);
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message.readflag == 0) {
                    setRead(holder.dot, holder.text_message_time, holder.expand_text_view, position);
                }
                toOrderInfo(finalExtrasBean);
            }
        });
    }

    @Override
    public NotificationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item_message, parent, false);
        return new NotificationListAdapter.ViewHolder(view);
    }

    public void setUpdateListener(onUpdateListener updateListener) {
        this.mUpdateListener = updateListener;
    }

    public interface onUpdateListener {
        void onUpdate(int position, boolean isLongClick);
    }

    /**
     * Restyles the bound views directly instead of rebinding, then writes readflag 1 so later taps
     * skip this method, and finally notifies the listener with isLongClick false.
     */
    private void setRead(View dot, TextView text_message_time, ExpandableTextView expand_text_view, int position) {
        dot.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shop_round_gray));
        text_message_time.setTextColor(mContext.getResources().getColor(R.color.gray_auxiliary));
        expand_text_view.setTextIsRead(true);
        // Indexes the inherited data list with the bind-time position, so the list must not have
        // shifted since the bind.
        mDatas.get(position).readflag = 1;
        if (mUpdateListener != null) mUpdateListener.onUpdate(position, false);
    }

    /**
     * Routes by the act field: "order" opens the order detail screen with the bean's id and
     * classify "1", "timedPush" broadcasts and opens home, and any other value does nothing.
     */
    private void toOrderInfo(ExtrasBean extrasBean) {
        if (extrasBean == null) {
            return;
        }
        if ("order".equals(extrasBean.getAct())) {
            RouterCommonUtils.getARouter("/orderModule/activity/orderInfo")
                    .withString("id", extrasBean.getId()).withString("classify", "1").navigation();
        } else if ("timedPush".equals(extrasBean.getAct())) {
            // The broadcast goes out through LocalBroadcastManager, so only receivers in this app
            // process see the "actionTimedPush" action before the home screen opens.
            Intent intent = new Intent();
            intent.setAction("actionTimedPush");
            intent.putExtra("type", "timedPush");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            // FLAG_ACTIVITY_NEW_TASK is added to this navigation, and the order branch does not
            // add it.
            ARouter.getInstance().build("/orderModule/activity/home").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        }
    }


    /**
     * Caches the three views looked up once per inflated item; the dot is the view with id round.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View dot;
        TextView text_message_time;
        ExpandableTextView expand_text_view;

        public ViewHolder(View itemView) {
            super(itemView);
            dot = itemView.findViewById(R.id.round);
            text_message_time = (TextView) itemView.findViewById(R.id.text_message_time);
            expand_text_view = (ExpandableTextView) itemView.findViewById(R.id.expand_text_view);
        }

    }
}
