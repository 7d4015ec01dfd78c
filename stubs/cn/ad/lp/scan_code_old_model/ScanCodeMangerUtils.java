// Stand-in for the barcode scanner library (cn.ad.lp.scan_code_old_model), written from the app's callers.
package cn.ad.lp.scan_code_old_model;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Opens the scan screen ({@link ScanCodeActivity}, where the code is typed in, as there is no
 * camera here). A code comes back in the result Intent's "data" extra, with the result code the
 * caller gave as validate, or else the request code itself. Leaving the screen gives
 * RESULT_CANCELED.
 */
public class ScanCodeMangerUtils {

    private static ScanCodeMangerUtils sInstance;

    /** Request code for a first scan. */
    public int requestCode = 1001;
    /** Request code for scanning the next item of the same kind. */
    public int requestAgainCode = 1002;
    /** Result code a caller may ask the scan screen to answer with (validate). */
    public int resultCode = 1003;
    /** Result code of a screen that switched to another page instead of scanning. */
    public int cahgnerPager_CODE = 1004;

    protected Application mApplication;

    public static synchronized ScanCodeMangerUtils newInstance() {
        if (sInstance == null) {
            sInstance = new ScanCodeMangerUtils();
        }
        return sInstance;
    }

    public void init(Application context) {
        mApplication = context;
    }

    public void startIntent(FragmentActivity context, ScanCodeMode type, int requestCode) {
        context.startActivityForResult(scanIntent(context, type, requestCode, null), requestCode);
    }

    public void startIntent(FragmentActivity context, ScanCodeMode type, int requestCode, boolean isShowCustomer) {
        context.startActivityForResult(scanIntent(context, type, requestCode, null), requestCode);
    }

    public void startIntent(FragmentActivity context, ScanCodeMode type, int requestCode, int validate, boolean isShowCustomer) {
        context.startActivityForResult(scanIntent(context, type, validate, null), requestCode);
    }

    public void startIntent(FragmentActivity context, ScanCodeMode type, int requestCode, int validate,
                            boolean isAutoJumpToManualInput, String destPhone) {
        context.startActivityForResult(scanIntent(context, type, validate, destPhone), requestCode);
    }

    public void startIntentFragment(Fragment fragment, ScanCodeMode type, int requestCode, boolean isShowCustomer) {
        fragment.startActivityForResult(scanIntent(fragment.getActivity(), type, requestCode, null), requestCode);
    }

    private static Intent scanIntent(Context context, ScanCodeMode type, int answerCode, String destPhone) {
        Intent intent = new Intent(context, ScanCodeActivity.class);
        intent.putExtra(ScanCodeActivity.EXTRA_MODE, type == null ? ScanCodeMode.BAR_CODE.name() : type.name());
        intent.putExtra(ScanCodeActivity.EXTRA_ANSWER_CODE, answerCode);
        intent.putExtra(ScanCodeActivity.EXTRA_DEST_PHONE, destPhone);
        return intent;
    }
}
