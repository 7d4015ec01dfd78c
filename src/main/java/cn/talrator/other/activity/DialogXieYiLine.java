/*
 * Modal agreement prompt: a centred dialog, nine tenths of the screen wide, showing a message in
 * which two character ranges are tappable links that route to a web-view page with different
 * number query values. Its three buttons are wired in onCreate: one only dismisses, one hands the
 * dialog to the OnPositiveClickListener, and the confirm button stores the isReadXieYi preference
 * as true, notifies the OnOKClickListener and dismisses. Both listeners have to be set before the
 * matching button is tapped, since the handlers call them without a null check.
 */
package cn.talrator.other.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.myInterface.OnPositiveClickListener;
import cn.talrator.other.R;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class DialogXieYiLine extends Dialog {


    private String id_2;
    Context context;
    OnPositiveClickListener onPositiveClickListener;
    OnOKClickListener mOnOKClickListener;

    public DialogXieYiLine(Context context) {
        super(context, R.style.commonDialog);
        this.context = context;
        this.id_2 = id_2;
    }


    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    public void setOnOKClickListener(OnOKClickListener mOnOKClickListener) {
        this.mOnOKClickListener = mOnOKClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xieyi_layout);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Integer division truncates before scaling: a 1080-pixel-wide screen gives 1080 / 10 * 9
        // = 972, and a 1085-pixel screen also gives 972.
        lp.width = QMUIDisplayHelper.getScreenWidth(getContext()) / 10 * 9;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        TextView tv_conent = findViewById(R.id.tv_conent1);

        String s = "欢迎使用乐购坊商家APP，在使用“乐购坊”服务前，请您务必审慎阅读《服务协议》和《隐私政策》，并充分理解协议条款内容。";
        // The builder gets a black foreground from index 1 to the end, then clickable spans over
        // the half-open ranges [34, 38) and [41, 45); the indexes are fixed, so editing the
        // message shifts which characters respond to taps.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(s);

        //设置字体颜色
        stringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.black)), 1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // Opens the routed web-view page with a title and a URL built on
                // SqrRepositoryManager.BASEURL; the second span differs only in its number query
                // value.
                RouterCommonUtils.getARouter("/OtherModule/activity/webView")
                        .withString("title", "乐购坊商家协议")
                        .withString("url", SqrRepositoryManager.BASEURL + "chn/advertisement/page?number=124941655224131584")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the linked characters in the paint's link color without the default
                // underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        stringBuilder.setSpan(clickableSpan, 34, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterCommonUtils.getARouter("/OtherModule/activity/webView")
                        .withString("title", "乐购坊商家协议")
                        .withString("url", SqrRepositoryManager.BASEURL + "chn/advertisement/page?number=124941423295897600")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        stringBuilder.setSpan(clickableSpan2, 41, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what forwards taps on the text to the ClickableSpan onClick
        // handlers; without it the links would not respond.
        tv_conent.setMovementMethod(LinkMovementMethod.getInstance());
        tv_conent.setText(stringBuilder);


        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.dialog_cancel_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this dialog and an empty string; the dialog stays open unless the
                // listener closes it.
                onPositiveClickListener.onPositiveClick(DialogXieYiLine.this, "");
            }
        });

        findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is stored before the callback and dismiss run, so the OK listener
                // already sees it set.
                ShopPreferences.getPreferences().setBoolean("isReadXieYi", true);
                mOnOKClickListener.onOKClick();
                dismiss();
            }
        });
    }

    public interface OnOKClickListener {
        void onOKClick();
    }


}
