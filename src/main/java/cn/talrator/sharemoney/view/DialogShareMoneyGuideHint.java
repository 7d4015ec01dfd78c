/*
 * Shows a two-step guide dialog at the top of the screen. One flag picks the step that is drawn.
 * Step one shows the first title image and a "next" label. Step two shows the second image, a "got
 * it" label, the share button and a divider. Tapping the label on step one moves to step two; on
 * step two it records in ShopPreferences that the guide is finished and closes the dialog. The
 * share button records the same flag and calls the optional listener without closing.
 */
package cn.talrator.sharemoney.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.sharemoney.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class DialogShareMoneyGuideHint extends AlertDialog implements View.OnClickListener {
    private ImageView mTvTitleHint;
    private TextView mTvOperationAffirm;
    private View mViewGuideLine;
    private Button mBtnSahger;
    /**
     * True while step one is shown. The first label tap sets it to false, and show() sets it back
     * to true.
     */
    private boolean isFrish=true;
    private DialogShareMoneyGuideHintClickListener mDialogShareMoneyGuideHintClickListener;

    public DialogShareMoneyGuideHint(Context context) {
        super(context, R.style.TimeDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_money_dialog_guide_hint);
        initView();
        gsetDecor();
    }

    private void initView() {
        mTvTitleHint = (ImageView) findViewById(R.id.tv_title_hint);
        mTvOperationAffirm = (TextView) findViewById(R.id.tv_operation_affirm);
        mBtnSahger = (Button) findViewById(R.id.btn_sahger);
        mViewGuideLine = findViewById(R.id.view_guide_line);
        mTvOperationAffirm.setOnClickListener(this);
        mBtnSahger.setOnClickListener(this);
        // Draws step one on first creation. The four view fields must be assigned above first, or
        // setData would write to null fields.
        setData();
    }
    private void setData(){
        if(isFrish){
            mTvTitleHint.setImageResource(R.drawable.hare_money_dialog_guide_title_bg1);
            mTvOperationAffirm.setText("下一步");
            mBtnSahger.setVisibility(View.GONE);
            mViewGuideLine.setVisibility(View.GONE);
        }else {
            mTvTitleHint.setImageResource(R.drawable.hare_money_dialog_guide_title_bg2);
            mTvOperationAffirm.setText("知道了");
            mBtnSahger.setVisibility(View.VISIBLE);
            mViewGuideLine.setVisibility(View.VISIBLE);
        }

    }
    private void gsetDecor() {
        Window window = getWindow();
        // Leaves a 20dp margin on each side of the full-width window, converted to pixels for the
        // screen density.
        window.getDecorView().setPadding(QMUIDisplayHelper.dp2px(getContext(),20),0,QMUIDisplayHelper.dp2px(getContext(),20),0);
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        window.setWindowAnimations(R.style.mystyle); // 添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_operation_affirm) {
            if(isFrish){
                isFrish=false;
                setData();
            }else {
                ShopPreferences.getPreferences().setBoolean("share_money_guide_over",true);
                dismiss();
            }
        } else if (id == R.id.btn_sahger) {
            // Both exit paths write the same key, so either the label on step two or the share
            // button marks the guide as done.
            ShopPreferences.getPreferences().setBoolean("share_money_guide_over",true);
            if(mDialogShareMoneyGuideHintClickListener!=null){
                mDialogShareMoneyGuideHintClickListener.shareGoods();
            }
        }
    }
    @Override
    public void show() {
        super.show();
        // Resetting after super.show() means a reopened instance starts again at step one. On the
        // first show, super.show() runs onCreate, which has already drawn step one.
        isFrish=true;
        setData();
    }
    public interface DialogShareMoneyGuideHintClickListener{
        void shareGoods();
    }

    public void setDialogShareMoneyGuideHintClickListener(DialogShareMoneyGuideHintClickListener dialogShareMoneyGuideHintClickListener) {
        mDialogShareMoneyGuideHintClickListener = dialogShareMoneyGuideHintClickListener;
    }

}
