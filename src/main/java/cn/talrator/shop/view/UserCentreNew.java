package cn.talrator.shop.view;

import android.content.Context;
import android.content.DialogInterface;

import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;

/**
 * Dialog helpers of the wallet screens.
 */
public class UserCentreNew {

    /**
     * Shows the SMS check dialog (code sent to the security phone); once the code is verified the
     * listener gets it.
     */
    public static void showGetPassWordDialog(Context context, BaseActivity activity, final OnResultPasswordListener listener) {
        DialogTiXian dialog = new DialogTiXian(context, activity);
        dialog.setOnPositiveClickListener(new OnPositiveClickListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog, String value1, String value2) {
                listener.OnResult(value1);
            }
        });
        dialog.show();
    }

    public interface OnResultPasswordListener {
        void OnResult(String smsCode);
    }
}
