/*
 * Collects a pickup-point registration: contact, phone, invite code, address, house number, shop
 * name and two ID card images. On start the form is filled either from a CheckRegistModule passed
 * in the intent (when the extra "from" is 0) or from a saved draft. The address and the photos
 * come back through onActivityResult. Photos are uploaded through the presenter, which reports the
 * image id in uploadSuccess; imageWhich records which card was tapped across that round trip. Save
 * stores the form as JSON in preferences, while commit validates the form, adds fixed registration
 * fields and hands the JSON to the presenter, whose success clears the draft and opens the audit
 * progress screen.
 */
package cn.talrator.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.MapUtils;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.presenter.QGJBaseUpLoadMvpPresenter;
import cn.talrator.login.R;
import cn.talrator.login.R2;
import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.login.presenter.RegisterStepPresenter;
import cn.talrator.merchant.library.mvp.model.bean.Location;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.glide.GlideUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPickupActivity extends BaseMVPActivity<RegisterStepMvpView, RegisterStepPresenter>
        implements RegisterStepMvpView {
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.et_contact)
    EditText mEtContact;
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.et_invite_code)
    EditText mEtInviteCode;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.et_house_number)
    EditText mEtHouseNumber;
    @BindView(R2.id.ll_business_licence)
    LinearLayout mLlBusinessLicence;
    @BindView(R2.id.iv_business_licence)
    ImageView mIvBusinessLicence;
    @BindView(R2.id.iv_id_card_front)
    ImageView mIvIDCardFront;
    @BindView(R2.id.iv_id_card_reverse)
    ImageView mIvIDCardBack;
    @BindView(R2.id.btn_save)
    Button mBtnSave;
    @BindView(R2.id.btn_commit)
    Button mBtnCommit;
    @BindView(R2.id.et_shop_name)
    EditText mEtShopName;
    @BindView(R2.id.tv_invite_msg)
    TextView mTvInviteMsg;
    /**
     * Registration data handed in by the caller; it is read only when from is 0.
     */
    private CheckRegistModule registFirstModule;
    HashMap<String, Object> mCommitMap = new HashMap();
    /**
     * Uploaded ID card image ids. They stay "" until an upload succeeds or a prefill (from == 0
     * or the draft) finds exactly two ids, and the commit check receives them as they are.
     */
    private String imageCorporationIDFront = "";
    private String imageCorporationIDReverse = "";

    /**
     * Intent extra "from": 0 fills the form from registFirstModule, and any other value (default
     * 1) fills it from the saved draft.
     */
    private int from = 1;

    /**
     * Request code for the location picker opened from the address field, matched again in
     * onActivityResult.
     */
    private static final int GET_ADDRESS = 1212;
    private static final int REQUEST_ADDRESS = 1001;
    /**
     * Image button that started the current photo pick: 101 for the front, 103 for the reverse,
     * and 100 before any tap. getMultiPhoto sets it, then onActivityResult and uploadSuccess both
     * read it, so tapping the other card before an upload returns sends the returned id to that
     * other card.
     */
    private int imageWhich = 100;
    private Location location;
    /**
     * Form snapshot built by saveData; save and commit both rebuild it first so that it matches
     * the current field values.
     */
    private JSONObject mJSONObject;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_register_pickup;
    }

    @Override
    protected void init(Bundle instance) {
        mLlBusinessLicence.setVisibility(View.GONE);
        //获取 从 其它界面跳转过来的 数据
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 1);
        registFirstModule = (CheckRegistModule) intent.getSerializableExtra("CheckRegistModule");

        //获取 本地 之前 保存的 草稿
        Map<String, Object> hmData = MapUtils.getHashMapData("saveCommitData");


        if (from == 0) {
            mEtContact.setText(registFirstModule.contact_man);
            mEtPhone.setText(registFirstModule.contact_tel);
            mEtHouseNumber.setText(registFirstModule.houseNum);
            mTvAddress.setText(registFirstModule.address);
            mEtInviteCode.setText(registFirstModule.partnerCode);
            mEtShopName.setText(registFirstModule.name);

            // corporation_cardImg holds both ids joined by ';'. For example, "f1;r2" splits into
            // two entries and fills the front and the reverse. "f1;" splits into just ["f1"], so
            // size is 1 and neither id is filled in.
            String imgUri = registFirstModule.corporation_cardImg;
            ArrayList<String> imageIds1 = new ArrayList<>();
            if (!TextUtils.isEmpty(imgUri)) {
                Collections.addAll(imageIds1, imgUri.split(";"));
            }

            //上传时 身份证 正反面 已 分号分割
            if (imageIds1.size() == 2) {
                imageCorporationIDFront = imageIds1.get(0);
                imageCorporationIDReverse = imageIds1.get(1);
            }
            GlideUtils.loadImageView(getContext(), imageCorporationIDFront, mIvIDCardFront);
            GlideUtils.loadImageView(getContext(), imageCorporationIDReverse, mIvIDCardBack);
        } else {
            // With no draft, every field stays empty.
            if (hmData != null) {
                //记录 上次 草稿数据
                String contact_man = (String) hmData.get("contact_man");
                String contact_tel = (String) hmData.get("contact_tel");
                String address = (String) hmData.get("address");
                String houseNum = (String) hmData.get("houseNum");
                String partnerCode = (String) hmData.get("partnerCode");
                String shopName = (String) hmData.get("name");

                mEtContact.setText(contact_man);
                mEtPhone.setText(contact_tel);
                mEtHouseNumber.setText(houseNum);
                mTvAddress.setText(address);
                mEtInviteCode.setText(partnerCode);
                mEtShopName.setText(shopName);

                String imgUri = (String) hmData.get("corporation_cardImg");
                ArrayList<String> imageIds1 = new ArrayList<>();
                if (!TextUtils.isEmpty(imgUri)) {
                    Collections.addAll(imageIds1, imgUri.split(";"));
                }
                String idCardFrontUri = "";
                String idCardReverseUri = "";
                //上传时 身份证 正反面 已 分号分割
                if (imageIds1.size() == 2) {
                    //身份证 正面
                    idCardFrontUri = imageIds1.get(0);
                    imageCorporationIDFront = idCardFrontUri;
                    //身份证 反面
                    idCardReverseUri = imageIds1.get(1);
                    imageCorporationIDReverse = idCardReverseUri;
                }

                GlideUtils.loadImageView(getContext(), idCardFrontUri, mIvIDCardFront);
                GlideUtils.loadImageView(getContext(), idCardReverseUri, mIvIDCardBack);
            }
        }

        mEtInviteCode.addTextChangedListener(new TextWatcher() {    //输入邀请码==4 时 进行查询
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup fires only at exactly four characters; any other length, including a
                // fifth character, hides the earlier result.
                if (s.length() == 4) {
                    mPresenter.getPartnerShopInforFormCode(s.toString());
                } else {
                    mTvInviteMsg.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R2.id.iv_back, R2.id.btn_save, R2.id.btn_commit, R2.id.tv_address,
            R2.id.iv_id_card_front, R2.id.iv_id_card_reverse})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_address) {
            // Opened for a result with GET_ADDRESS; the chosen location arrives in
            // onActivityResult.
            ARouter.getInstance().build("/ShopModule/activity/location")
                    .navigation(RegisterPickupActivity.this, GET_ADDRESS);
        } else if (view.getId() == R.id.btn_save) {//保存 草稿
            // saveData runs first to rebuild mJSONObject, and the draft is then stored under the
            // same key that init passes to MapUtils.getHashMapData.
            saveData();
            ShopPreferences.getPreferences().putValue("saveCommitData", mJSONObject.toString());
            showToast("草稿保存");
        } else if (view.getId() == R.id.btn_commit) {// 提交数据
            // Validation receives the raw field text and both image ids; saveData and submitData
            // run only when it passes, so otherwise nothing is sent.
            if (mPresenter.isDataValid2(mTvAddress.getText().toString(),
                    mEtShopName.getText().toString(),
                    mEtPhone.getText().toString(),
                    mEtInviteCode.getText().toString(),
                    mEtContact.getText().toString(),
                    imageCorporationIDFront,
                    imageCorporationIDReverse)) {
                /****** 数据拼接 ****/

                saveData();

                //上传 json
                submitData();
            }

        } else if (view.getId() == R.id.iv_id_card_front) {//身份证 正面
            getMultiPhoto(101);
        } else if (view.getId() == R.id.iv_id_card_reverse) {// 身份证 反面
            getMultiPhoto(103);
        }
    }

    /**
     * Records which card was tapped before the presenter opens the picker, because the result
     * comes back later in onActivityResult.
     */
    private void getMultiPhoto(int which) {
        imageWhich = which;
        mPresenter.getSinglePhoto(RegisterPickupActivity.this);
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // A new object each time, so keys that submitData added on an earlier commit are not
        // carried into a later draft.
        mJSONObject = new JSONObject();
        try {
            mJSONObject.put("contact_man", mEtContact.getText().toString());
            mJSONObject.put("contact_tel", mEtPhone.getText().toString());
            mJSONObject.put("partnerCode", mEtInviteCode.getText().toString());
            mJSONObject.put("address", mTvAddress.getText().toString());
            mJSONObject.put("houseNum", mEtHouseNumber.getText().toString());
            mJSONObject.put("name", mEtShopName.getText().toString());
            // Both ids are joined by ';', in the same form that init splits when it fills the
            // form.
            mJSONObject.put("corporation_cardImg", imageCorporationIDFront + ";" + imageCorporationIDReverse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // Adds fixed registration values to the snapshot that saveData has just built, so
        // mJSONObject must already be set.
        try {
            mJSONObject.put("shopTypeId", "44");
            mJSONObject.put("platformId", "101");
            mJSONObject.put("regType", "0");
            // Shop id and mobile come from the stored login account.
            mJSONObject.put("id", ShopPreferences.getPreferences().getAccount().shopId);
            mJSONObject.put("mobile", ShopPreferences.getPreferences().getAccountName());
            mJSONObject.put("status", "1");
            // The condition compares string constants and holds, so send_type is set to "0".
            if ("101".equals("101") || "101".equals("103")) {
                mJSONObject.put("send_type", "0");
            } else {
                mJSONObject.put("send_type", "2");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.submitData(mJSONObject, "101");
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker returns the location as JSON under "merchant_location"; it is parsed into a
        // Location to fill the address text and to record longitude and latitude.
        if (requestCode == GET_ADDRESS) {//获取 地址
            if (resultCode == RESULT_OK) {
                String extra = data != null ? data.getStringExtra("merchant_location")
                        : null;
                location = GsonUtil.fromJson(extra, Location.class);
                mCommitMap.put("longitude", location.getLongitude());
                mCommitMap.put("latitude", location.getLatitude());
                mTvAddress.setText(location.getAddress());
            }
        }

        // Only the first selected file is uploaded. Codes 100 to 105 all take this path, and
        // uploadSuccess decides where the returned id goes.
        if (requestCode == QGJBaseUpLoadMvpPresenter.REQUEST_IMAGE && resultCode == RESULT_OK) {//10321  获取图片
            List<String> files = data.getStringArrayListExtra("select_result");
            switch (imageWhich) {//根据 不同 图片按钮 type
                case 100:
                case 101://身份证正面
                case 102:
                case 103://身份证反面
                case 104:
                case 105:
                    mPresenter.updateImage(files.get(0));
                    break;
            }
        }
    }


    @Override
    protected RegisterStepPresenter createPresenter() {
        return new RegisterStepPresenter();
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }


    @Override
    public void submitSuccess() {
        // Clears the draft so that the next registration starts empty, then replaces this screen
        // with the audit progress screen.
        ShopPreferences.getPreferences().putValue("saveCommitData", "");
        startActivity(new Intent(this, AuditProgressActivity.class));
        finish();
    }

    @Override
    public void getInvitationCodeFormSuccess(String msg) {
        mTvInviteMsg.setText(msg);
        mTvInviteMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void uploadSuccess(String imgId) {
        // Stores the returned id for the card named by imageWhich and shows it; for any other
        // code, such as 100, the id is dropped.
        switch (imageWhich) {
            case 101:
                imageCorporationIDFront = imgId;
                GlideUtils.loadImageView(getContext(), imageCorporationIDFront, mIvIDCardFront);
                break;
            case 103:
                imageCorporationIDReverse = imgId;
                GlideUtils.loadImageView(getContext(), imageCorporationIDReverse, mIvIDCardBack);
                break;

        }
    }
}
