/*
 * Shows the user's system messages in a RecyclerView and handles taps and long presses on them.
 * Each message's content is JSON that holds the display text and a further JSON extras string, and
 * the parsed extras decide where a tap navigates. A tap on an unread message hides its dot and
 * reports it through OnUpdateMessageListener. A long press sets up a delete confirmation whose
 * right button reports the delete and calls delDate.
 */
package cn.talsavia.qiyegou.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.utils.app.DialogUtils;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.model.ExtrasBean;
import cn.talsavia.qiyegou.user.model.MessageContent;
import cn.talsavia.qiyegou.user.model.UserMessage;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

public class MessageAdapter extends BaseRecyclerViewAdapter<UserMessage> {

    /**
     * Optional; every call site checks it for null, so messages still display and navigate without
     * a listener.
     */
    private OnUpdateMessageListener mListener;

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qyg_item_message;
    }

    @Override
    protected void bindItemData(RecyclerViewHolder holder, final UserMessage message, final int position) {
        // Stays null when the content is empty, which makes the tap handler stop after the read
        // update.
        ExtrasBean extrasBean = null;
        if (TextUtils.isEmpty(message.getContent())) {
            holder.setText(R.id.name_describe, "无内容");
        } else {
            // Two parses: the message content gives a MessageContent, and its extras string is
            // parsed again into an ExtrasBean.
            MessageContent messageContent = GsonUtil.fromJson(message.getContent(), MessageContent.class);
            extrasBean = GsonUtil.fromJson(messageContent.getExtras(), ExtrasBean.class);
            holder.setText(R.id.name_describe, messageContent.getContent());
        }
        holder.setText(R.id.name_message, "系统消息");
        holder.setText(R.id.time_message, message.getCreateTime());
        // A readflag of 0 marks an unread message; the tap handler uses the same test before it
        // hides this dot.
        holder.getView(R.id.view_isread).setVisibility(ViewUtils.isInvisible(message.getReadflag() != 0));

        // extrasBean is assigned on two paths, so a final copy is needed for the anonymous
        // listener to capture it.
        final ExtrasBean finalExtrasBean = extrasBean;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the dot is changed here, and readflag on the item is left as it is; the
                // listener is told with isDelete false.
                if (message.getReadflag() == 0) {
                    holder.getView(R.id.view_isread).setVisibility(View.INVISIBLE);
                    if (mListener != null) {
                        mListener.updateMessage(message.getId(), false);
                    }
                }

                if (finalExtrasBean == null){
                    return;
                }

                // act chooses the target: order opens order details by id, miaosha opens goods
                // details by id, alluser opens the web view with url and title, and coupon opens
                // the coupon screen. Any other value does nothing.
                if ("order".equals(finalExtrasBean.getAct())){
                    RouterCommonUtils.getARouter("/QYG_Order_Module/activity/orderInfo")
                            .withString("id",finalExtrasBean.getId()).navigation();
                } else if ("miaosha".equals(finalExtrasBean.getAct())){
                    SystemUtils.jumpGoodsDetailsById(finalExtrasBean.getId());
                } else if ("alluser".equals(finalExtrasBean.getAct())){

                    RouterCommonUtils.getARouter("/QYG_User_Module/activity/webView")
                            .withString("url", finalExtrasBean.getUrl())
                            .withString("title", finalExtrasBean.getTitle())
                            .navigation();

                }else if ("coupon".equals(finalExtrasBean.getAct())){

                    RouterCommonUtils.startNoParameterActivity("/QYG_User_Module/activity/coupon");

                }

            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog(position);
                // Returning true consumes the long press, so the click listener does not also run.
                return true;
            }
        });
    }

    private void showDeleteDialog(final int position) {
        new DialogUtils(mContext, "是否删除此消息？", "删除")
                .setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onRightClick() {
                        if (mListener != null) {
                            // The id is read before delDate is called for the same position, so
                            // the listener gets the message the user confirmed.
                            mListener.updateMessage(mDatas.get(position).getId(), true);
                        }
                        delDate(position);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    public void setOnUpdateMessageListener(OnUpdateMessageListener listener) {
        mListener = listener;
    }

    public interface OnUpdateMessageListener {
        /**
         * isDelete false reports a message as read, and true reports it as deleted.
         */
        void updateMessage(String messageId, boolean isDelete);
    }
}
