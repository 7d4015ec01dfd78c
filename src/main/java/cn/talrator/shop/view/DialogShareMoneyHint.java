/*
 * Info-only dialog: onCreate sets the hint layout, the sure button just dismisses it, and nothing
 * is passed back to the caller.
 */
package cn.talrator.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.talrator.shop.R;

/**
 * Explains the share taglines (图片宣传语 / 标题宣传语) of the store settings; closed by its button.
 */
public class DialogShareMoneyHint extends Dialog {

    public DialogShareMoneyHint(Context context) {
        super(context, R.style.OrderRemindDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_dialog_share_money_hint);
        // The only close path wired here; any closing by the back key or by an outside tap comes
        // from Dialog and its style, not from this code.
        findViewById(R.id.tv_share_hint_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
