/*
 * Binds each order in a list to a card showing the refund tag, contact name and phone, net price,
 * creation time, delivery type, a status button and a horizontal strip of goods images. The
 * adapter creates holders and calls `bindData` and then `setListener`. Both read from the base
 * class's `mDatas` by adapter position. Status-button taps, finish taps and image taps go to an
 * optional `OnOperatedListener` set by the host. Phone taps open a confirm dialog before the
 * dialer starts. Because views are recycled, `bindData` resets visibility, enabled state and
 * colours on every bind.
 */
package cn.talrator.order.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.base.utils.MoneyConvertUtils;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.order.R;
import cn.talrator.order.activity.OrderInfoActivity2;
import cn.talrator.order.model.OrderListModel;
import cn.talrator.order.view.MyRecycleView;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.ToastUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单列表适配器
 *
 */
public class OrderListAdapter extends BaseRecyclerAdapter<OrderListModel, OrderListAdapter.ViewHolder> {
    /**
     * Used to build the goods-image layout manager and to start the detail screen; other lookups
     * go through the base class's `mContext`.
     */
    private Context context;
    /**
     * Loaded once per adapter from the app assets and applied to every card's price text in the
     * holder constructor.
     */
    private final Typeface mBinMedium;
    /**
     * May stay null; every call site checks for null, so taps are then ignored.
     */
    private OnOperatedListener onOperatedListener;

    /**
     * The font asset must exist: `createFromAsset` fails if the path is missing.
     */
    public OrderListAdapter(Context context) {
        super(context);
        this.context = context;
        mBinMedium = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                "fonts/DINPRO-MEDIUM.OTF");
    }

    /**
     * Callback for the host screen: `onClickOperated` gets the tapped order's position, and
     * `onClickUpdate(false)` fires just before the detail screen opens from an image tap.
     */
    public interface OnOperatedListener {
        void onClickOperated(int position);
        void onClickUpdate(boolean isUpdate);
    }

    public void setOnOperatedListener(OnOperatedListener onOperatedListener) {
        this.onOperatedListener = onOperatedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemData(ViewHolder holder, OrderListModel data, int position) {
        // Data is bound before listeners are attached. Both use the same position, so a click
        // reads the order that was bound at that index.
        holder.bindData(data, position);
        setListener(holder, position);
    }

    /**
     * The listeners capture the bind-time position and look up `mDatas` only when clicked, so the
     * lookup reflects the list at click time.
     */
    private void setListener(final ViewHolder holder, final int position) {
        //拨打电话监听
        holder.oder_contacts_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListModel order = mDatas.get(position);
                // An order without an address passes an empty string, which the dialog's confirm
                // button turns into an "empty phone" toast instead of a dial.
                showIsCallDialog(order.order_address == null ? "" : order.order_address.mobi);
            }
        });
        //修改订单状态监听
        holder.im_operation_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperatedListener != null) {
                    // The status button and the finish button report the same event. The host
                    // tells them apart by the order's state at that position.
                    onOperatedListener.onClickOperated(position);
                }
            }
        });
        //订单完成监听
        holder.tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperatedListener != null) {
                    onOperatedListener.onClickOperated(position);
                }
            }
        });
    }

    //是否打电话弹出框
    private void showIsCallDialog(final String tel) {
        // The number is shown in the confirm message even when empty. The empty check happens only
        // when the user presses call.
        new AlertDialog.Builder(mContext)
                .setMessage(mContext.getString(R.string.is_call, tel))
                .setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (StringUtils.isEmpty(tel)) {
                            ToastUtils.makeTextShort(R.string.empty_phone);
                        } else {
                            // `ACTION_DIAL` only opens the dialer with the number filled in; the
                            // user still places the call. Surrounding whitespace is trimmed from
                            // the number first.
                            Intent phone = new Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + tel.trim()));
                            mContext.startActivity(phone);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Looks up all child views once per inflated card. It is an inner class so it can reach the
     * adapter's font, context, listener and data list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_refund_tag;//退货中标签
        TextView oder_contacts_name;
        TextView oder_contacts_tel;
        TextView order_time;
        TextView order_price;
        TextView order_address;
        TextView merchant_order_list_sendtype;
        TextView im_operation_state;
        /**
         * Reminder badge, shown only for orders in step 0 or 1 (or refund mark "4") whose
         * `is_remind` is "1".
         */
        ImageView tixing_img;
        ImageView im_call;
        MyRecycleView order_img_recyclerView;
        LinearLayout ll_user_info;
        LinearLayout ll_address;

        TextView tv_finish;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_user_info = (LinearLayout) itemView.findViewById(R.id.ll_user_info);
            ll_address = (LinearLayout) itemView.findViewById(R.id.ll_address);
            tv_refund_tag = (TextView) itemView.findViewById(R.id.tv_refund_tag);
            order_address = (TextView) itemView.findViewById(R.id.order_address);
            merchant_order_list_sendtype = (TextView) itemView.findViewById(R.id.merchant_order_list_sendtype);
            order_price = (TextView) itemView.findViewById(R.id.order_price);
            order_price.setTypeface(mBinMedium);
            oder_contacts_name = (TextView) itemView.findViewById(R.id.oder_contacts_name);
            oder_contacts_tel = (TextView) itemView.findViewById(R.id.oder_contacts_tel);
            order_time = (TextView) itemView.findViewById(R.id.order_time);
            im_operation_state = (TextView) itemView.findViewById(R.id.im_operation_state);
            im_call = (ImageView) itemView.findViewById(R.id.im_call);
            tixing_img = (ImageView) itemView.findViewById(R.id.tixing_img);

            order_img_recyclerView = (MyRecycleView) itemView.findViewById(R.id.order_img_recyclerView);

            tv_finish = (TextView) itemView.findViewById(R.id.tv_finish);
        }

        void bindData(final OrderListModel data, final int position) {
            // Recycled holders may carry a disabled button from a completed order, so the button
            // is re-enabled before any branch below.
            im_operation_state.setEnabled(true);
            //退货中或已退货标签
            if (!TextUtils.isEmpty(data.refundMark)) {
                tv_refund_tag.setVisibility(View.VISIBLE);
            } else {
                tv_refund_tag.setVisibility(View.GONE);
            }
            //用户名和电话
            oder_contacts_name.setMaxWidth(QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dp2px(mContext, 200));
            if (data.order_address != null && !TextUtils.isEmpty(data.order_address.address)) {
                order_address.setText(data.order_address.address);
                ll_address.setVisibility(View.VISIBLE);
            } else {
                ll_address.setVisibility(View.GONE);
                // This text is provisional. The user-info block below overwrites it whenever any
                // name is present.
                oder_contacts_name.setText(data.userName);
            }
            // The name row shows if either the address name or `userName` is non-empty. The
            // address name wins when both exist.
            if ((data.order_address != null && !TextUtils.isEmpty(data.order_address.name))
                    || !TextUtils.isEmpty(data.userName)) {
                ll_user_info.setVisibility(View.VISIBLE);
                if (data.order_address == null || TextUtils.isEmpty(data.order_address.name)) {
                    oder_contacts_name.setText(data.userName);
                } else {
                    oder_contacts_name.setText(data.order_address.name);
                }
            } else {
                ll_user_info.setVisibility(View.GONE);
            }

            // The literal string "null" is treated like a missing number, so a serialized null
            // never shows as text.
            if (data.order_address != null && data.order_address.mobi != null && !data.order_address.mobi.equals("null") && !TextUtils.isEmpty(data.order_address.mobi)) {
                oder_contacts_tel.setText(data.order_address.mobi);
                im_call.setVisibility(View.GONE);
            } else {
                oder_contacts_tel.setText("");
                im_call.setVisibility(View.GONE);
            }
            //总金额
            if (data.pay_type != null && !TextUtils.isEmpty(data.payDate)) {
                double total = Double.parseDouble(data.price);
                double serviceAmount = 0;
                if (!TextUtils.isEmpty(data.totalServiceAmount)) {
                    serviceAmount = Double.parseDouble(data.totalServiceAmount);
                }
                // The shown amount is the price minus the service charge. For example, price
                // "30.5" and `totalServiceAmount` "2" give 28.5, passed as "28.5" for two-decimal
                // display; an empty service amount subtracts 0.
                double value = total - serviceAmount;
                order_price.setText(TextUtils.concat("¥", MoneyConvertUtils.display2Decimal(String.valueOf(value))));
            } else {
                order_price.setText("¥--");
            }
            //订单时间
            if (TextUtils.isEmpty(data.add_time) || !StringUtils.isNumeric(data.add_time)) {
                order_time.setText(data.add_time);
            } else {
                // Appending "000" turns seconds into milliseconds, so "90" becomes 90000 ms. The
                // format uses the device's default time zone.
                order_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                        .format(new Date(Long.parseLong(data.add_time + "000"))));
            }
            //操作按钮背景颜色和提醒图标
            if (data.step.id == 0
                    || data.step.id == 1
                    || "4".equals(data.refundMark)) {
                im_operation_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_main_bg_styl1));
                im_operation_state.setTextColor(mContext.getResources().getColor(R.color.white));
                if (!TextUtils.isEmpty(data.is_remind) && data.is_remind.equals("1")) {//订单提醒
                    tixing_img.setVisibility(View.VISIBLE);
                } else {
                    tixing_img.setVisibility(View.GONE);
                }
            } else {
                im_operation_state.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                im_operation_state.setTextColor(mContext.getResources().getColor(R.color.main_hint_color));
                tixing_img.setVisibility(View.GONE);
            }

            // Resets the enabled and visible state and hides the finish button, so that each step
            // branch starts from the same baseline on a recycled view.
            im_operation_state.setEnabled(true);
            im_operation_state.setVisibility(View.VISIBLE);
            tv_finish.setVisibility(View.GONE);

            // Step 0 with classify "1" keeps the filled style with the "attention" text. Other
            // step-0 orders switch to the plain style.
            if (data.step.id == 0) {
                if ("1".equals(data.classify)) {
                    im_operation_state.setText(R.string.immediate_attention);
                } else {
                    im_operation_state.setText("新订单");
                    im_operation_state.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    im_operation_state.setTextColor(mContext.getResources().getColor(R.color.main_hint_color));
                }
            } else if (data.step.id == 1) {
                // Step 1 swaps the status button for the finish button, except for shop type
                // "1002", where both stay hidden.
                im_operation_state.setVisibility(View.GONE);
                if ("1002".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
                    tv_finish.setVisibility(View.GONE);
                } else {
                    tv_finish.setText("完成订单");
                    tv_finish.setVisibility(View.VISIBLE);
                }
            } else if (data.step.id == 2) {
                // For classify "1" in step 2, refund mark "4" keeps the filled style set earlier.
                // Marks "5" and "7" and completed orders get the plain style.
                if ("1".equals(data.classify)) {
                    if ("4".equals(data.refundMark)) {
                        im_operation_state.setText("处理退款");
                    } else if ("5".equals(data.refundMark)) {
                        im_operation_state.setText("退款完成");
                        im_operation_state.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        im_operation_state.setTextColor(mContext.getResources().getColor(R.color.main_hint_color));
                    } else if ("7".equals(data.refundMark)) {
                        im_operation_state.setText("退款失败");
                        im_operation_state.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        im_operation_state.setTextColor(mContext.getResources().getColor(R.color.main_hint_color));
                    } else {
                        im_operation_state.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        im_operation_state.setTextColor(mContext.getResources().getColor(R.color.main_hint_color));
                        // A non-empty `shareReward` chooses between the two reward texts ("1" or
                        // anything else). An empty one shows "completed". All three leave the
                        // button disabled.
                        if (!TextUtils.isEmpty(data.shareReward)) {
                            if ("1".equals(data.shareReward)) {
                                im_operation_state.setEnabled(false);
                                im_operation_state.setText(R.string.has_been_sharereward1);
                            } else {
                                im_operation_state.setEnabled(false);
                                im_operation_state.setText(R.string.has_been_sharereward0);
                            }
                        } else {
                            im_operation_state.setText(R.string.has_been_completed);
                            im_operation_state.setEnabled(false);
                        }
                    }
                } else {
                    im_operation_state.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    im_operation_state.setTextColor(mContext.getResources().getColor(R.color.main_hint_color));
                    if (!TextUtils.isEmpty(data.shareReward)) {
                        if ("1".equals(data.shareReward)) {
                            im_operation_state.setText(R.string.has_been_sharereward1);
                            im_operation_state.setEnabled(false);
                        } else {
                            im_operation_state.setText(R.string.has_been_sharereward0);
                            im_operation_state.setEnabled(false);
                        }
                    } else {
                        im_operation_state.setText(R.string.has_been_completed);
                        im_operation_state.setEnabled(false);
                    }
                }
            } else if (data.step.id == 3) {
                // Step 3 shows the refund action first. Otherwise, only shop type "1002" with
                // classify "1" gets an enabled, filled finish button; every other step-3 order
                // shows a disabled "待完成".
                if ("4".equals(data.refundMark) && "1".equals(data.classify)) {
                    im_operation_state.setText("处理退款");
                } else {
                    im_operation_state.setVisibility(View.VISIBLE);
                    if ("1002".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode) &&
                            "1".equals(data.classify)) {
                        im_operation_state.setText(R.string.finish);
                        im_operation_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_main_bg_styl1));
                        im_operation_state.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        im_operation_state.setText("待完成");
                        im_operation_state.setEnabled(false);
                        im_operation_state.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        im_operation_state.setTextColor(mContext.getResources().getColor(R.color.main_hint_color));
                    }
                }
            } else if (data.step.id == 4) {
                // Step 4 shows the step's own name with the default style and enabled state chosen
                // above.
                im_operation_state.setText(data.step.name);
            }
            //配送方式
            if (data.send_type != null) {
                merchant_order_list_sendtype.setText(data.send_type.name);
                merchant_order_list_sendtype.setVisibility(View.VISIBLE);
            } else {
                merchant_order_list_sendtype.setVisibility(View.GONE);
            }
            //商品图片列表
            LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
            layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
            order_img_recyclerView.setLayoutManager(layoutmanager);
            OrderListImgAdapterNew olian = new OrderListImgAdapterNew(mContext);
            order_img_recyclerView.setAdapter(olian);
            if (data.order_goods != null) {
                olian.insertData(data.order_goods);
            }

            olian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                    Intent inOrderinfo = new Intent(context, OrderInfoActivity2.class);
                    // Reads the order from `mDatas` at the bind-time position when tapped and
                    // passes its id and classify to the detail screen.
                    inOrderinfo.putExtra("id", mDatas.get(position).id);
                    inOrderinfo.putExtra("classify", mDatas.get(position).classify);
                    if (onOperatedListener != null) {
                        onOperatedListener.onClickUpdate(false);
                    }
                    context.startActivity(inOrderinfo);

                }
            });

        }

    }

}
