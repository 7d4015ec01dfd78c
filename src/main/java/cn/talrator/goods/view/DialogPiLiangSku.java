/*
 * Dialog that collects one SKU value to apply to several goods at once. A switch chooses between
 * the typed value and a fixed one, and while the switch is on the field is cleared and disabled.
 * Confirming hands the dialog and the chosen string to the positive-click listener, then
 * dismisses. The close icon and cancel button only dismiss.
 */
package cn.talrator.goods.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.talrator.base.utils.myInterface.OnPositiveClickListener;
import cn.talrator.goods.R;
import cn.talrator.utils.view.SwitchView;

public class DialogPiLiangSku extends Dialog {
    Context context;
    EditText editText;
    ImageView import_password2_shan;
    SwitchView switchView;

    public DialogPiLiangSku(Context context) {
        super(context, R.style.commonDialog);
        this.context = context;
    }

    String sku;
    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    OnPositiveClickListener onPositiveClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_dialog_piliang_sku);

        editText = (EditText) findViewById(R.id.edit_code);
        switchView = (SwitchView) findViewById(R.id.is_limitless_switch);
        import_password2_shan = (ImageView) findViewById(R.id.import_password2_shan);
        import_password2_shan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value;
                // When the switch is on, the fixed "999999" is sent and the typed text
                // is ignored.
                if(switchView.getState()==SwitchView.STATE_SWITCH_ON){
                    value ="999999";
                }else{
                    // The trimmed text may be empty and is passed on as is.
                    value = editText.getText().toString().trim();
                }
                // Dismissal follows the listener call, so with no listener set the button leaves
                // the dialog open.
                if(onPositiveClickListener!=null){
                    onPositiveClickListener.onPositiveClick(DialogPiLiangSku.this,value);
                    dismiss();
                }
            }
        });
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                // The listener itself commits the switch state; the field is emptied so no old
                // value stays next to the fixed one.
                switchView.toggleSwitch(true);
                editText.setText("");
                editText.setEnabled(false);
            }

            @Override
            public void toggleToOff() {
                switchView.toggleSwitch(false);
                // Turning off re-enables the field but leaves it empty, since toggleToOn cleared
                // it.
                editText.setEnabled(true);
            }
        });
    }
}
