/*
 * Shows a web page in a centred dialog sized to nine tenths of the screen, with a close icon and
 * an optional agree button. The constructor only stores its arguments. onCreate inflates the
 * layout, sets up the WebView, loads the URL and wires the listeners. Tapping agree reports true
 * through MyInterface and then dismisses the dialog. Scrolling the enclosing scroll view exactly
 * to its bottom restyles and enables that button.
 */
package cn.talrator.login.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.login.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIObservableScrollView;

public class DialogXieYi extends Dialog {
    WebView webView;
    Context context;
    MyInterface myInterface;
    TextView merchant_xieyi_dialog_agree;
    QMUIObservableScrollView scrollView;
    ImageView import_password2_shan;
    String type = "";
    boolean showButton = true;
    String url;
    OnPositiveClickListener onPositiveClickListener;
    Activity activity;

    /**
     * Views are looked up later, in onCreate. type must not be null, because onCreate calls
     * type.equals on it.
     */
    public DialogXieYi(Context context, Activity activity, MyInterface myInterface, String type, boolean showButton, String url) {
        super(context, R.style.commonDialog);
        this.context = context;
        this.activity = activity;
        this.myInterface = myInterface;
        this.type = type;
        this.showButton = showButton;
        this.url = url;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.login_merchant_dialog_xieyi);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//设置对话框位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();//设置对话框大小
        // Integer division runs first. A width of 1080 gives 1080 / 10 * 9 = 972, and a width of
        // 1085 also gives 972.
        lp.width = QMUIDisplayHelper.getScreenWidth(getContext()) / 10 * 9;
        lp.height = QMUIDisplayHelper.getScreenHeight(getContext()) / 10 * 9;
        dialogWindow.setAttributes(lp);

        import_password2_shan = findViewById(R.id.import_password2_shan);
        merchant_xieyi_dialog_agree = findViewById(R.id.merchant_xieyi_dialog_agree);
        webView = findViewById(R.id.merchant_dialog_webviw);
        scrollView = findViewById(R.id.merchant_dialog_xieyi_scroll);
        WebSettings settings = webView.getSettings();
        // JavaScript runs in the loaded page. The mixed-content call is guarded because
        // setMixedContentMode exists only from API 21.
        settings.setJavaScriptEnabled(true);
        // 设置可以支持混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        import_password2_shan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogXieYi.this.dismiss();
            }
        });

        if (!showButton) {
            merchant_xieyi_dialog_agree.setVisibility(View.GONE);
        } else {
            merchant_xieyi_dialog_agree.setVisibility(View.VISIBLE);
        }

        // Only type "1" relabels the button; any other value keeps the layout's text.
        if (type.equals("1")) {
            merchant_xieyi_dialog_agree.setText("我同意并提交审核");
        }
        webView.loadUrl(url);
        findViewById(R.id.import_password2_shan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogXieYi.this.dismiss();
            }
        });
        // Agree always passes true, so myInterface must be non-null whenever the button is shown.
        merchant_xieyi_dialog_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myInterface.method(true);
                DialogXieYi.this.dismiss();
            }
        });
        // The bottom counts as reached when scrollY plus visible height minus vertical padding
        // equals the child's height. For example, with a child of 2000, a height of 820, padding
        // of 10 and 10, and scrollY 1200, the sum is 1200 + 820 - 20 = 2000. The equality is
        // exact, and scrollY 0 never matches.
        scrollView.addOnScrollChangedListener(new QMUIObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(QMUIObservableScrollView view, int l, int t, int oldl, int oldt) {

                // 判断滚动到底部
                if (view.getScrollY() != 0 && view.getScrollY() + view.getHeight() - view.getPaddingTop() - view.getPaddingBottom() == view.getChildAt(0).getHeight()) {
                    // Nothing here disables the button again, so once enabled it stays enabled for
                    // this dialog.
                    merchant_xieyi_dialog_agree.setBackground(context.getResources().getDrawable(R.drawable.shop_btn_point));
                    merchant_xieyi_dialog_agree.setEnabled(true);
                }
            }
        });
    }

    /**
     * Result callback for the agree button; the only call here passes true.
     */
    public interface MyInterface {
        void method(boolean bean);
    }

}
