/*
 * Every show path ends in showNow on the main thread. showNow cancels the held Toast and keeps the
 * new one in sToast, so cancelToast can remove whatever is showing.
 */
package cn.talrator.utils.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import cn.talrator.utils.BaseApplication;

/**
 * Short toasts through one Toast, so a new message replaces the one on screen instead of queueing
 * behind it. Callable from any thread: the toast is shown on the main thread.
 */
public class ToastUtils {

    /**
     * Holds only an application Context (see show), so this static field keeps no Activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static Toast sToast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void makeTextShort(String message) {
        show(BaseApplication.getInstance(), message);
    }

    public static void makeTextShort(@StringRes int resId) {
        Context context = BaseApplication.getInstance();
        show(context, context.getString(resId));
    }

    public static void show(Context context, final String message) {
        // Falls back to the given Context when it has no application Context.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Already on the main thread, the toast is shown synchronously, before show returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(appContext, message);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showNow(appContext, message);
                }
            });
        }
    }

    private static void showNow(Context context, String message) {
        // A null message is dropped without cancelling the toast on screen.
        if (message == null) {
            return;
        }
        cancelToast();
        sToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
