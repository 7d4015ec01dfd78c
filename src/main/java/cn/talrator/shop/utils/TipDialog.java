package cn.talrator.shop.utils;

import android.app.Dialog;
import android.content.Context;

import cn.talrator.shop.R;

/**
 * Plain tip dialog of the user centre.
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context, R.style.OrderRemindDialog);
    }
}
