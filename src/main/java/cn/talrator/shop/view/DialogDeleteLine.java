/*
 * Asks the user to confirm deleting the line identified by id_2 and passes that id to the listener
 * from setOnPositiveClickListener when OK is tapped. Both cancel controls dismiss the dialog. OK
 * does not dismiss it, so the listener receives the dialog and must close it.
 */
package cn.talrator.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.talrator.shop.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class DialogDeleteLine extends Dialog {
    Context context;

    OnPositiveClickListener onPositiveClickListener;

    private String id_2 = "";

    /**
     * Lets one dialog instance be reused for another line; the OK handler reads id_2 only when
     * tapped, so it uses the latest value.
     */
    public void updateData(String mid_2){
        id_2 = mid_2;
    }

    public DialogDeleteLine(Context context, String id_2) {
        super(context, R.style.commonDialog);
        this.context = context;
        this.id_2 = id_2;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_line_layout);
        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = Integer.valueOf(QMUIDisplayHelper.getScreenWidth(getContext()) / 10 * 8 + "");
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);

        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        findViewById(R.id.dialog_cancel_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is always an empty string here.
                onPositiveClickListener.onPositiveClick(DialogDeleteLine.this, id_2, "");
            }
        });
    }
}
