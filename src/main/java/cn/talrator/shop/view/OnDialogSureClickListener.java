package cn.talrator.shop.view;

/**
 * Called when the withdrawal fee dialog is confirmed, with the chosen payout type and the amount
 * actually paid out.
 */
public interface OnDialogSureClickListener {
    void onDialogSureClick(String intoType, String lastMoney);
}
