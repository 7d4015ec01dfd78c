/*
 * Connects SMSLoginFragment's view fields to the views in its inflated layout, then clears them
 * again. The constructor looks up each id in source and assigns it with a type check. unbind()
 * nulls the same fields, so the fragment no longer holds the views.
 */
package cn.talrator.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.login.R;

public class SMSLoginFragment_ViewBinding implements Unbinder {
    private SMSLoginFragment target;

    @UiThread
    public SMSLoginFragment_ViewBinding(SMSLoginFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so the layout must contain all seven ids with matching types.
        target.mEdLoginTel = Utils.findRequiredViewAsType(source, R.id.ed_login_tel, "field 'mEdLoginTel'", EditText.class);
        target.mEdLoginCode = Utils.findRequiredViewAsType(source, R.id.ed_login_vcode, "field 'mEdLoginCode'", EditText.class);
        target.mImNowLogin = Utils.findRequiredViewAsType(source, R.id.im_now_login, "field 'mImNowLogin'", TextView.class);
        target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_vcode, "field 'mTvGetCode'", TextView.class);
        target.mIbtnDeletePhone = Utils.findRequiredViewAsType(source, R.id.ibtn_delete_phone, "field 'mIbtnDeletePhone'", ImageButton.class);
        target.mTxUserReadme = Utils.findRequiredViewAsType(source, R.id.tx_user_readme, "field 'mTxUserReadme'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SMSLoginFragment target = this.target;
        // A second unbind() throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdLoginTel = null;
        target.mEdLoginCode = null;
        target.mImNowLogin = null;
        target.mTvGetCode = null;
        target.mIbtnDeletePhone = null;
        target.mTxUserReadme = null;
        target.mCheckBox = null;
    }
}
