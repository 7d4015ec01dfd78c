/*
 * Non-MVP activity base that returns the same gcd_header_bg colour from statusBarColor.
 */
package cn.talrator.qiyegou.utils.base;

import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.qiyegou.utils.R;

public abstract class BaseQygActivity1 extends BaseActivity {

    @Override
    protected int statusBarColor() {
        return R.color.gcd_header_bg;
    }
}
