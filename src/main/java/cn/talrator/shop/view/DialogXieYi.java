/*
 * Shows a web page from the given URL in a dialog covering nine tenths of the screen, with an
 * agree button that can be hidden or relabelled. Dragging the surrounding ScrollView to its bottom
 * restyles and enables that button. Tapping the button reports true through MyInterface before the
 * dialog closes, while the close icon only dismisses, with no callback.
 */
package cn.talrator.shop.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.talrator.shop.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class DialogXieYi extends Dialog {
    OnPositiveClickListener onPositiveClickListener;
    TextView merchant_xieyi_dialog_agree;
    ScrollView scrollView;
    String url;
    String type = "";
    boolean showButton = true;
    WebView webView;
    Context context;
    Activity activity;
    /**
     * Called only from the agree button and only with true; it must come non-null through the
     * constructor, since the click calls it without a check.
     */
    MyInterface myInterface;
    ImageView import_password2_shan;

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

    public interface MyInterface {

        void method(boolean isAggress);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_merchant_dialog_xieyi);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The division happens before the multiplication, so integer truncation applies: a
        // 1085-pixel width gives 1085 / 10 = 108, then 108 * 9 = 972.
        lp.width = QMUIDisplayHelper.getScreenWidth(getContext()) / 10 * 9;
        lp.height = QMUIDisplayHelper.getScreenHeight(getContext()) / 10 * 9;
        window.setAttributes(lp);
        import_password2_shan = findViewById(R.id.import_password2_shan);
        merchant_xieyi_dialog_agree = findViewById(R.id.merchant_xieyi_dialog_agree);
        webView = findViewById(R.id.merchant_dialog_webviw);
        scrollView = findViewById(R.id.merchant_dialog_xieyi_scroll);
        webView.getSettings().setJavaScriptEnabled(true);
        import_password2_shan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (!showButton) {
            merchant_xieyi_dialog_agree.setVisibility(View.GONE);
        } else {
            merchant_xieyi_dialog_agree.setVisibility(View.VISIBLE);
        }
        // equals is called on the type field, so the constructor must receive a non-null value;
        // any value other than "1" keeps the current label.
        if (type.equals("1")) {
            merchant_xieyi_dialog_agree.setText("我同意并提交审核");
        }
        webView.loadUrl(url);
        // This registers on the same close icon as above and replaces the earlier listener; both
        // only dismiss.
        findViewById(R.id.import_password2_shan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        merchant_xieyi_dialog_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller hears of the agreement while the
                // dialog is still showing.
                myInterface.method(true);
                dismiss();
            }
        });


        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The bottom check runs only on drag moves, and an OnTouchListener is called
                // before the view's own touch handling, so scrollY here is the position before
                // this move applies.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (scrollView.getScrollY() <= 0) {
                        System.out.println("已经滑动到屏幕顶部");
                    }
                    // 获取内容高度
                    int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
                    // 获取ScrollView的滑动距离
                    int scrollY = scrollView.getScrollY();
                    int scrollViewHeight = scrollView.getHeight();
                    // Bottom counts as reached when the first child's measured height is no more
                    // than offset plus visible height, e.g. content 3000, scroll 1800 and height
                    // 1200 give 3000 <= 3000. Once enabled here, the button is never disabled
                    // again.
                    if (scrollViewMeasuredHeight <= (scrollY + scrollViewHeight)) {
                        System.out.println("已经滑动到底部");
                        System.out.println("measuredHeight=" + scrollViewMeasuredHeight + " scrollY= " + scrollY + " height= " + scrollViewHeight);
                        merchant_xieyi_dialog_agree.setBackground(context.getResources().getDrawable(R.drawable.shop_btn_point));
                        merchant_xieyi_dialog_agree.setEnabled(true);
                    }
                }
                // Returning false leaves the event to the ScrollView, so scrolling still works.
                return false;
            }
        });
    }
}
