/*
 * Shows a centred modal hint with one text message and a close icon, sized to 80% of the screen
 * width and the height of its content. The message is kept from the constructor and placed into
 * the view in onCreate, after the layout is set.
 */
package cn.talsavia.qiyegou.goods.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talsavia.qiyegou.goods.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class DialogSendPriceHint extends AlertDialog implements View.OnClickListener {

    private Context context;
    private String info;

    public DialogSendPriceHint(Context context, String info) {
        super(context, R.style.DialogBaseTheme);
        this.context = context;
        this.info = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because findViewById returns views from this layout. The
        // layout needs both iv_close and tv_info, or initView hits a null view.
        setContentView(R.layout.qyg_dialog_send_price);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The division happens first in integer arithmetic, so a width of 1085 gives 108 * 8 =
        // 864, the same as for 1080.
        lp.width = QMUIDisplayHelper.getScreenWidth(context) / 10 * 8;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        TextView tvInfo = findViewById(R.id.tv_info);
        tvInfo.setText(info);
    }

    @Override
    public void onClick(View view) {
        // cancel rather than dismiss, so any cancel listener on the dialog also fires when the
        // close icon is tapped.
        cancel();
    }
}
