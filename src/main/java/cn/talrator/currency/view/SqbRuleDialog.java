/*
 * A plain Dialog that shows the community coin rules layout and closes when its close text is
 * tapped.
 */
package cn.talrator.currency.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.talrator.currency.R;

/**
 * Shows the rules of the community coin, closed by its button.
 */
public class SqbRuleDialog extends Dialog {

    public SqbRuleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency_dialog_sqb_rule);
        // Must come after setContentView; before it findViewById finds no view, and this call
        // would throw.
        findViewById(R.id.tv_sqb_rule_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
