/*
 * Edits one delivery address and hands it to AddressEditPresenter. init picks add or edit mode
 * from the "isAdd" and "data" extras, fills the form, and wires the region picker, delete and
 * save. The picked region comes back through onActivityResult. save validates the form, copies it
 * into mAddress and calls addAddress or updateAddress, and operationSuccess closes the screen.
 */
package cn.talsavia.qiyegou.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.model.UserAddress;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.presenter.AddressEditPresenter;

/**
 * Adds a delivery address (isAdd) or edits the one passed as "data": name, phone, region (picked in
 * CheckAddressActivity), street details and whether it is the default (isDefault 0). An edited
 * address can be deleted.
 */
public class AddressEditActivity extends BaseQYGActivity<AddressEditMvpView, AddressEditPresenter> implements AddressEditMvpView {

    private static final int REQUEST_REGION = 1;

    private EditText mEtName;
    private EditText mEtPhone;
    private TextView mTvRegion;
    private EditText mEtDetails;
    private CheckBox mCbDefault;

    private boolean isAdd;
    /**
     * The address being edited. The form fields are copied into it only on save, but the region
     * fields are written straight from the picker result.
     */
    private UserAddress mAddress;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_address_edit;
    }

    @Override
    protected AddressEditPresenter createPresenter() {
        return new AddressEditPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        mAddress = (UserAddress) getIntent().getSerializableExtra("data");
        // With no address passed in, the screen falls back to add mode even if isAdd was false. It
        // starts from a blank address marked non-default (isDefault 1), which leaves the box
        // unchecked.
        if (mAddress == null) {
            isAdd = true;
            mAddress = new UserAddress();
            mAddress.setIsDefault(1);
        }
        ((TextView) findViewById(R.id.title_name)).setText(isAdd ? R.string.qyg_address_add : R.string.qyg_address_edit);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtName = findViewById(R.id.et_address_name);
        mEtPhone = findViewById(R.id.et_address_phone);
        mTvRegion = findViewById(R.id.tv_address_region);
        mEtDetails = findViewById(R.id.et_address_details);
        mCbDefault = findViewById(R.id.cb_address_default);
        mEtName.setText(mAddress.getName());
        mEtPhone.setText(mAddress.getPhone());
        mTvRegion.setText(mAddress.getAddress());
        mEtDetails.setText(mAddress.getAddressDetails());
        // Default is stored inverted: isDefault 0 checks the box, and any other value leaves it
        // unchecked.
        mCbDefault.setChecked(mAddress.getIsDefault() == 0);
        mTvRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(AddressEditActivity.this, CheckAddressActivity.class), REQUEST_REGION);
            }
        });
        View delete = findViewById(R.id.tv_address_delete);
        // Hidden in add mode, so only an address that was passed in can be deleted.
        delete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.delAddress(mAddress.getId());
            }
        });
        findViewById(R.id.btn_address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String details = mEtDetails.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.qyg_address_empty_name);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.qyg_address_empty_phone);
            return;
        }
        // The region is read from mAddress, not from a text field, because only the picker result
        // sets it.
        if (TextUtils.isEmpty(mAddress.getAddress())) {
            showToast(R.string.qyg_address_empty_region);
            return;
        }
        if (TextUtils.isEmpty(details)) {
            showToast(R.string.qyg_address_empty_details);
            return;
        }
        mAddress.setName(name);
        mAddress.setPhone(phone);
        mAddress.setAddressDetails(details);
        // Checked maps back to 0 and unchecked to 1, matching how the box was filled in init.
        mAddress.setIsDefault(mCbDefault.isChecked() ? 0 : 1);
        if (isAdd) {
            mPresenter.addAddress(mAddress);
        } else {
            mPresenter.updateAddress(mAddress);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REGION && resultCode == RESULT_OK && data != null) {
            String region = data.getStringExtra("address");
            // Commas are stripped from the picked text, so "A,B,C" is stored and shown as "ABC". A
            // missing extra becomes an empty string, which then fails the region check in save.
            mAddress.setAddress(region == null ? "" : region.replace(",", ""));
            mAddress.setProvinceCode(codeOf(data.getIntExtra("province", 0)));
            mAddress.setCityCode(codeOf(data.getIntExtra("city", 0)));
            mAddress.setAreaCode(codeOf(data.getIntExtra("area", 0)));
            mTvRegion.setText(mAddress.getAddress());
        }
    }

    private static String codeOf(int id) {
        // A 0 id, which is also what an absent extra reads as, becomes null rather than "0"; 42
        // becomes "42".
        return id == 0 ? null : String.valueOf(id);
    }

    @Override
    public void operationSuccess() {
        finish();
    }
}
