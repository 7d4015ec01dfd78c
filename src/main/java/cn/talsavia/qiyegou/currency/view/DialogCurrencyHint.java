/*
 * Dialog that shows the coin hint layout centred on screen, four fifths of the screen wide, with
 * its height following its content. The window size is set in onCreate after the content view, and
 * a click on the close icon cancels the dialog.
 */
package cn.talsavia.qiyegou.currency.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.talsavia.qiyegou.currency.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Centred dialog telling what the merchant coin is and how it is earned; closes from its close icon.
 */
public class DialogCurrencyHint extends AlertDialog implements View.OnClickListener {

    private Context context;

    public DialogCurrencyHint(Context context) {
        super(context, R.style.DialogBaseTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qyg_dialog_currency_hint);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The int division comes before the multiplication. A 1080 px screen gives 1080 / 10 =
        // 108, times 8 = 864 px, and a 1085 px screen also gives 864 because the remainder is
        // dropped.
        lp.width = QMUIDisplayHelper.getScreenWidth(context) / 10 * 8;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Uses cancel rather than dismiss, so a cancel listener, if one is set, also runs.
        cancel();
    }
}
