/*
 * Binds the six row views of an address list item to the fields of AddressAdapter.ViewHolder and
 * clears them again through the ButterKnife Unbinder contract. The constructor looks up each view
 * by id in the row's source view and casts it to the field's type. unbind drops the target and
 * nulls the same fields, and it may be called only once.
 */
package cn.talsavia.qiyegou.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.qiyegou.utils.view.SmoothCheckBox;
import cn.talsavia.qiyegou.user.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value means the bindings were already cleared.
     */
    private AddressAdapter.ViewHolder target;

    @UiThread
    public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted field name appears in that error message.
        target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
        target.mTvAddressrTel = Utils.findRequiredViewAsType(source, R.id.tv_addressr_tel, "field 'mTvAddressrTel'", TextView.class);
        target.mTvAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'mTvAddressAddress'", TextView.class);
        target.mCbIsSel = Utils.findRequiredViewAsType(source, R.id.cb_isSel, "field 'mCbIsSel'", SmoothCheckBox.class);
        target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        target.mTvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'mTvDefaultAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAddressName = null;
        target.mTvAddressrTel = null;
        target.mTvAddressAddress = null;
        target.mCbIsSel = null;
        target.mTvEdit = null;
        target.mTvDefaultAddress = null;
    }
}
