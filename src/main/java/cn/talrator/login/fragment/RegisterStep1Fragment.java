/*
 * First step of the shop registration form, holding contact name, contact phone, shop name,
 * address, city and house number. newInstance carries earlier values in the arguments, and init
 * copies each non-empty one into its field, so the step can be rebuilt with what was entered
 * before. The city comes back as an activity result from CheckAddressActivity. For the address,
 * the fragment posts an EventBus request, and setAddress is the public entry for writing a value
 * in. saveCommitData reads all six fields back into a map keyed by the same strings as the
 * arguments.
 */
package cn.talrator.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.login.R;
import cn.talrator.login.activity.CheckAddressActivity;
import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class RegisterStep1Fragment extends BaseFragment {

    /**
     * These keys are the same strings saveCommitData uses, so the saved map's values line up with
     * newInstance's arguments.
     */
    private static final String ARG_CONTACT_MAN = "contact_man";
    private static final String ARG_CONTACT_TEL = "contact_tel";
    private static final String ARG_NAME = "name";
    private static final String ARG_ADDRESS = "address";
    private static final String ARG_CITY = "city";
    private static final String ARG_HOUSE_NUM = "houseNum";

    /**
     * Marks results from CheckAddressActivity so onActivityResult can tell them apart.
     */
    private static final int REQUEST_ADDRESS = 1001;

    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_shop_name)
    EditText mEtShopName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_house_number)
    EditText mEtHouseNumber;

    public static RegisterStep1Fragment newInstance(String contactMan, String contactTel, String name, String address, String city, String houseNum) {
        RegisterStep1Fragment fragment = new RegisterStep1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTACT_MAN, contactMan);
        args.putString(ARG_CONTACT_TEL, contactTel);
        args.putString(ARG_NAME, name);
        args.putString(ARG_ADDRESS, address);
        args.putString(ARG_CITY, city);
        args.putString(ARG_HOUSE_NUM, houseNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.fragment_register_step1;
    }

    @Override
    protected void init() {
        // Without arguments, every field keeps its layout text.
        if (getArguments() != null) {
            String contactMan = getArguments().getString(ARG_CONTACT_MAN);
            String contactTel = getArguments().getString(ARG_CONTACT_TEL);
            String shopName = getArguments().getString(ARG_NAME);
            String shopAddress = getArguments().getString(ARG_ADDRESS);
            String city = getArguments().getString(ARG_CITY);
            String houseNum = getArguments().getString(ARG_HOUSE_NUM);
            // Null or empty values are skipped, so a missing entry never overwrites what the
            // layout shows.
            if (!TextUtils.isEmpty(contactMan)) {
                mEtContact.setText(contactMan);
            }
            if (!TextUtils.isEmpty(contactTel)) {
                mEtPhone.setText(contactTel);
            }
            if (!TextUtils.isEmpty(shopName)) {
                mEtShopName.setText(shopName);
            }
            if (!TextUtils.isEmpty(shopAddress)) {
                mTvAddress.setText(shopAddress);
            }
            if (!TextUtils.isEmpty(city)) {
                mTvCity.setText(city);
            }
            if (!TextUtils.isEmpty(houseNum)) {
                mEtHouseNumber.setText(houseNum);
            }
        }

    }

    @OnClick({R.id.tv_city, R.id.tv_address})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_city) {
            startActivityForResult(new Intent(getAct(), CheckAddressActivity.class), REQUEST_ADDRESS);
        } else if (view.getId() == R.id.tv_address) {
            // The address is not picked here. The event uses "get_address" as both payload and
            // tag, and setAddress is the entry for writing a result back.
            EventBus.getDefault().post("get_address", "get_address");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. Only then is the "address" extra read,
        // and it goes into the city field, not the address field.
        if (requestCode == REQUEST_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                mTvCity.setText(data.getStringExtra("address"));
            }
        }
    }

    /**
     * Writes to a bound view, so it can only be called once the fragment's views exist.
     */
    public void setAddress(String address) {
        mTvAddress.setText(address);
    }

    /**
     * Values are taken untrimmed, and blank inputs come back as empty strings. The two TextViews
     * give whatever text they last held, including layout defaults.
     */
    public HashMap<String, Object> saveCommitData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("contact_man", mEtContact.getText().toString());
        map.put("contact_tel", mEtPhone.getText().toString());
        map.put("name", mEtShopName.getText().toString());
        map.put("address", mTvAddress.getText().toString());
        map.put("city", mTvCity.getText().toString());
        map.put("houseNum", mEtHouseNumber.getText().toString());
        return map;

    }

}
