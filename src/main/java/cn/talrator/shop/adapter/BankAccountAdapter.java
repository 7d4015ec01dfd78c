/*
 * Lists payout accounts. Each account's type id picks an icon and a label: 0, 1 and 2 select the
 * bank_pay, wechat_pay and alipay drawables. The row's delete button only reports its position to
 * the OnDeleteClickListener given through setOnDeleteClickListener. Removing the item is left to
 * that listener; the adapter changes no data itself.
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
import cn.talrator.shop.model.BankAccountModelNew;

public class BankAccountAdapter extends BaseRecyclerAdapter<BankAccountModelNew, BankAccountAdapter.BankAccountViewHolder> {
    private OnDeleteClickListener onDeleteClickListener;
    public BankAccountAdapter(Context context) {
        super(context);

    }

    @Override
    protected void bindItemData(BankAccountViewHolder holder, BankAccountModelNew bankAccount, int position) {
        // Starting from bank_pay means a type id outside 0 to 2 still shows the bank icon.
        int resId = R.drawable.bank_pay;

        switch (bankAccount.acc_type.id) {
            case 0:
                resId = R.drawable.bank_pay;
                break;
            case 1:
                resId = R.drawable.wechat_pay;
                break;
            case 2:
                resId = R.drawable.alipay;
                break;
        }

        // mContext is the context handed to BaseRecyclerAdapter.
        holder.icon_bank_account.setBackgroundDrawable(mContext.getResources().getDrawable(resId));
        holder.text_account_info.setText(getInfoByBankAccount(bankAccount));
        holder.button_delete_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing.
                if (onDeleteClickListener!=null){
                    onDeleteClickListener.onDeleteClick(position);
                }
            }
        });

    }

    /**
     * Builds the row label from the type id. Type 0 gives a masked account tail plus the name.
     * Types 1 and 2 give only the name. Any other id gives an empty string.
     */
    public String getInfoByBankAccount(BankAccountModelNew bankAccount) {

        switch (bankAccount.acc_type.id) {
            case 0:
                String acc = bankAccount.acc;
                // Numbers longer than six characters are cut to their last four, so "12345678"
                // becomes "5678"; six characters or fewer are shown whole.
                if (acc.length() > 6) acc = acc.substring(acc.length() - 4, acc.length());

                // The result reads "尾号 " (tail number), the digits, three spaces, then the account
                // name.
                return "尾号 " + acc + "   " + bankAccount.name;
            case 1:
                return bankAccount.name;
            case 2:
                return bankAccount.name;


        }
        return "";
    }


    /**
     * Replaces any earlier listener; passing null stops delete taps from being reported.
     */
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public class BankAccountViewHolder extends RecyclerView.ViewHolder {
        ImageView icon_bank_account;
        TextView text_account_info;
        ImageButton button_delete_account;


        public BankAccountViewHolder(View view) {
            super(view);
            icon_bank_account = (ImageView) view.findViewById(R.id.icon_bank_account);
            text_account_info = (TextView) view.findViewById(R.id.text_account_info);
            button_delete_account = (ImageButton) view.findViewById(R.id.button_delete_account);
        }
    }

    @Override
    public BankAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from shop_item_bank_account with the parent's context and are not
        // attached at once.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item_bank_account, parent, false);
        return new BankAccountViewHolder(view);
    }
}
