/*
 * Subclasses the scan-code manager so that each init and startIntent overload passes its arguments
 * unchanged to the superclass, and adds a static helper that maps a code and an intent to one of
 * four integer results.
 */
package cn.talrator.base.utils.scan;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import cn.ad.lp.scan_code_old_model.ScanCodeMangerUtils;
import cn.ad.lp.scan_code_old_model.ScanCodeMode;

public class ExpressScanCodeMangerUtils extends ScanCodeMangerUtils {

    @Override
    public void init(Application context) {
        super.init(context);
    }

    @Override
    public void startIntent(FragmentActivity context, ScanCodeMode type, int requestCode) {
        super.startIntent(context, type, requestCode);
    }

    @Override
    public void startIntent(FragmentActivity context, ScanCodeMode type, int requestCode, boolean isShowCustomer) {
        super.startIntent(context, type, requestCode, isShowCustomer);
    }

    @Override
    public void startIntent(FragmentActivity context, ScanCodeMode type, int requestCode, int validate, boolean isShowCustomer) {
        super.startIntent(context, type, requestCode, validate, isShowCustomer);
    }

    @Override
    public void startIntent(FragmentActivity context, ScanCodeMode type, int requestCode, int validate, boolean isAutoJumpToManualInput, String destPhone) {
        super.startIntent(context, type, requestCode, validate, isAutoJumpToManualInput, destPhone);
    }

    /**
     * 获取的类类型
     */
    public static int getType(int validate, Intent intent) {

        // With no intent the result is 1 when validate matches cahgnerPager_CODE and 2 otherwise;
        // with an intent it is 0 when validate matches requestCode and 3 otherwise, both fields
        // read from newInstance().
        if (null == intent)
            return validate == ScanCodeMangerUtils.newInstance().cahgnerPager_CODE ? 1 : 2;

        else
            return validate == newInstance().requestCode ? 0 : 3;
    }
}
