package cn.talrator.shop.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" button of the pay-password dialog: while it runs the button shows the
 * seconds left and cannot be tapped; when it ends the button can ask for a new code.
 */
public class TimeCount extends CountDownTimer {

    private Activity activity;
    private TextView codeView;

    public TimeCount(long millisInFuture, long countDownInterval, Activity activity, TextView codeView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.codeView = codeView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        codeView.setClickable(false);
        codeView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        codeView.setText("重新获取");
        codeView.setClickable(true);
    }
}
