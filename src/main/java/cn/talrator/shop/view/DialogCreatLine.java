/*
 * Lets the user type a line name, either for a new line or to rename an existing LineInfor, and
 * hands the result to the listener from setOnPositiveClickListener. setData chooses the mode and
 * may run before or after onCreate: the text field is filled by whichever of the two runs when
 * both the view and the data exist. On OK, create mode passes the raw name, while edit mode writes
 * the name into the LineInfor and passes that object as JSON. show clears the field in create mode
 * so a reused dialog starts empty.
 */
package cn.talrator.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import cn.talrator.shop.R;
import cn.talrator.shop.model.LineInfor;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.ToastUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class DialogCreatLine extends Dialog {
    Context context;

    OnPositiveClickListener onPositiveClickListener;

    private boolean isEdit;

    private LineInfor lineInfor = null;

    /**
     * The name as it was when setData ran, kept separately because OK overwrites the name inside
     * lineInfor.
     */
    private String originalName;

    private EditText met_line_name;

    public DialogCreatLine(Context context) {
        super(context, R.style.commonDialog);
        this.context = context;
    }

    /**
     * A null mLineInfor clears both lineInfor and originalName.
     */
    public void setData(LineInfor mLineInfor, boolean isEdit) {
        lineInfor = mLineInfor;
        originalName = mLineInfor != null ? mLineInfor.getLineName() : null;
        this.isEdit = isEdit;
        // met_line_name is only non-null after onCreate, so before that the text is filled in at
        // onCreate instead.
        if (lineInfor != null && met_line_name != null && isEdit) {
            met_line_name.setText(mLineInfor.getLineName());
            met_line_name.setSelection(met_line_name.length());
        }
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_creat_line_layout);
        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = Integer.valueOf(QMUIDisplayHelper.getScreenWidth(getContext()) / 10 * 8 + "");
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        met_line_name = findViewById(R.id.et_line_name);
        // Fills the field when setData ran before the dialog was first shown; the cursor goes to
        // the end of the text.
        if (isEdit && lineInfor != null) {
            met_line_name.setText(lineInfor.getLineName());
            met_line_name.setSelection(met_line_name.length());
        }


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
                String mName = met_line_name.getText().toString();
                // Empty input shows a short toast asking for a line name and keeps the dialog
                // open.
                if (TextUtils.isEmpty(mName)) {
                    ToastUtils.makeTextShort("请输入线路名称");
                    return;
                }

                // Edit mode requires setData to have passed a non-null LineInfor, because its
                // name as given to setData is read here before the null check below.
                if (isEdit && originalName.equals(mName)){
                    // An unchanged name in edit mode only shows a toast; no callback is made.
                    ToastUtils.makeTextShort("当前设置名称与原有名称相同无需修改");
                    return;
                }

                if (isEdit && lineInfor != null){
                    // The LineInfor given to setData is changed in place, so the caller's object
                    // already holds the new name when the listener runs.
                    lineInfor.setLineName(mName);
                }

                // The dialog is not dismissed here, so the listener decides when to close it.
                onPositiveClickListener.onPositiveClick(DialogCreatLine.this, isEdit ? GsonUtil.toJson(lineInfor) : mName, "");
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Edit mode keeps the text from setData; create mode clears any earlier entry each time
        // the dialog is shown.
        if (!isEdit && met_line_name != null){
            met_line_name.setText("");
        }
    }
}
