/*
 * Runs a three-step shop registration form in which three fragments share one content frame. The
 * Next button asks the presenter to validate the visible step, merges that step's fields into
 * mCommitMap, then reveals the following fragment. Starting values come from the intent's
 * CheckRegistModule when "from" is 0, otherwise from a saved draft map, otherwise they are blank.
 * Save and Commit both flatten mCommitMap into mJSONObject: Save stores it under the key the draft
 * is read from, and Commit adds fixed fields and hands it to the presenter. Address and photo
 * picks start from event-bus events and finish in onActivityResult and uploadSuccess, with
 * imageWhich remembering which image slot an upload belongs to.
 */
package cn.talrator.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.MapUtils;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.presenter.QGJBaseUpLoadMvpPresenter;
import cn.talrator.login.R;
import cn.talrator.login.R2;
import cn.talrator.login.fragment.RegisterStep1Fragment;
import cn.talrator.login.fragment.RegisterStep2Fragment;
import cn.talrator.login.fragment.RegisterStep3Fragment;
import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.login.presenter.RegisterStepPresenter;
import cn.talrator.merchant.library.mvp.model.bean.Location;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.app.GsonUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the view for RegisterStepPresenter, which validates each step, uploads images and
 * submits, and calls back submitSuccess and uploadSuccess.
 */
public class RegisterSuperShopActivity extends BaseMVPActivity<RegisterStepMvpView, RegisterStepPresenter> implements RegisterStepMvpView {

    private RegisterStep1Fragment mRegisterStep1Fragment;
    private RegisterStep2Fragment mRegisterStep2Fragment;
    private RegisterStep3Fragment mRegisterStep3Fragment;

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R2.id.btn_next)
    Button mBtnNext;
    @BindView(R2.id.btn_save)
    Button mBtnSave;
    @BindView(R2.id.btn_commit)
    Button mBtnCommit;
    @BindView(R2.id.ll_commit)
    LinearLayout mLlCommit;
    @BindView(R2.id.ll_step1)
    LinearLayout mLlStep1;
    @BindView(R2.id.ll_step2)
    LinearLayout mLlStep2;
    @BindView(R2.id.ll_step3)
    LinearLayout mLlStep3;
    @BindView(R2.id.iv_step1)
    ImageView mIvStep1;
    @BindView(R2.id.iv_step2)
    ImageView mIvStep2;
    @BindView(R2.id.iv_step3)
    ImageView mIvStep3;


    /**
     * Visible step from 1 to 3; it only moves forward, and Next reads it to choose which fragment
     * to validate.
     */
    private int mStep = 1;
    /**
     * Collects every step's fields plus coordinates and uploaded image URLs; later puts overwrite
     * earlier values under the same key.
     */
    HashMap<String, Object> mCommitMap = new HashMap<>();

    private String imageLogo = "";//店铺logo
    private String imageHeader = "";//头像
    private String imageBusLicense = "";//营业执照
    private String imageIDFront = "";//身份证正面
    private String imageIDReverse = "";//身份证反面
    /**
     * Request code for the location picker, matched in onActivityResult.
     */
    private static final int GET_ADDRESS = 1212;
    private CheckRegistModule registFirstModule;
    private Location location;
    /**
     * 0 selects prefilling from the intent's CheckRegistModule; any other value, including the
     * default 1, selects the saved draft.
     */
    private int from = 1;//是否是修改店铺信息

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_register_shop;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();

        from = intent.getIntExtra("from", 1);
        registFirstModule = (CheckRegistModule) intent.getSerializableExtra("CheckRegistModule");

        // The draft is read on every launch but used only in the non-zero branch.
        Map<String, Object> map = MapUtils.getHashMapData("saveCommitData");
        if (from == 0) {

            /*****************step2*******************/
            String logo = registFirstModule.logo;
            String headImage = registFirstModule.headImage;
            String imgArr = registFirstModule.imgArr;
            ArrayList<String> photoPaths = new ArrayList<>();
            // Strips the first and last character of the whole string, splits on commas, then
            // strips the first and last character of each trimmed piece longer than one character,
            // e.g. ["a.jpg", "b.jpg"] gives a.jpg and b.jpg.
            if (imgArr != null && imgArr.length() > 1) {
                String[] imgs = imgArr.substring(1, imgArr.length() - 1).split(",");
                for (int i = 0; i < imgs.length; i++) {
                    if (imgs[i].trim().length() > 1) photoPaths.add(imgs[i].trim().substring(1, imgs[i].trim().length() - 1));
                }
            }
            /*****************step3*******************/
            ArrayList<String> tempList = new ArrayList<>();
            // The ID card images are stored as "front;reverse"; only exactly two parts fill front
            // and reverse, so "f.jpg;r.jpg" gives f.jpg and r.jpg while a single value leaves both
            // empty.
            if (!TextUtils.isEmpty(registFirstModule.corporation_cardImg)) {
                Collections.addAll(tempList, registFirstModule.corporation_cardImg.split(";"));
            }
            String front = "";
            String reverse = "";
            if (tempList.size() == 2) {
                front = tempList.get(0);
                reverse = tempList.get(1);
            }
            mRegisterStep1Fragment = RegisterStep1Fragment.newInstance(registFirstModule.contact_man, registFirstModule.contact_tel, registFirstModule.name, registFirstModule.address, registFirstModule.city, registFirstModule.houseNum);
            mRegisterStep2Fragment = RegisterStep2Fragment.newInstance(logo, headImage, photoPaths);
            mRegisterStep3Fragment = RegisterStep3Fragment.newInstance(registFirstModule.busLicenseImg, front, reverse);
        } else {
            if (map != null) {
                String logo = (String) map.get("logo");
                String headImage = (String) map.get("headImage");
                String contactman = (String) map.get("contact_man");
                String contactphone = (String) map.get("contact_tel");
                String storename = (String) map.get("name");
                String address = (String) map.get("address");
                String city = (String) map.get("city");
                String houseNum = (String) map.get("houseNum");
                String photoPaths = (String) map.get("photoPaths");
                String busLicenseImg = (String) map.get("business_licence");

                /*****************step3*******************/
                ArrayList<String> tempList = new ArrayList<>();
                String cardImg = (String) map.get("corporation_cardImg");
                if (!TextUtils.isEmpty(cardImg)) {
                    Collections.addAll(tempList, cardImg.split(";"));
                }
                String front = "";
                String reverse = "";
                if (tempList.size() == 2) {
                    front = tempList.get(0);
                    reverse = tempList.get(1);
                }

                /*******************set data*************************/
                ArrayList<String> paths = new ArrayList<>();
                // Draft photo paths lose only the outer brackets and are trimmed, not unquoted,
                // e.g. "[a, b]" gives a and b.
                if (photoPaths != null && photoPaths.length() > 1) {
                    String[] length = photoPaths.substring(1, photoPaths.length() - 1).split(",");
                    for (int i = 0; i < length.length; i++) {
                        paths.add(length[i].trim());
                    }
                }

                mRegisterStep1Fragment = RegisterStep1Fragment.newInstance(contactman, contactphone, storename, address, city, houseNum);
                mRegisterStep2Fragment = RegisterStep2Fragment.newInstance(logo, headImage, paths);
                mRegisterStep3Fragment = RegisterStep3Fragment.newInstance(busLicenseImg, front, reverse);
            } else {
                // No draft found: each step starts with empty fields.
                mRegisterStep1Fragment = new RegisterStep1Fragment();
                mRegisterStep2Fragment = new RegisterStep2Fragment();
                mRegisterStep3Fragment = new RegisterStep3Fragment();
            }
        }
        // All three fragments are added once and steps only toggle show and hide afterwards, so
        // each fragment keeps what was typed while hidden.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, mRegisterStep3Fragment)
                .add(R.id.fl_content, mRegisterStep1Fragment)
                .add(R.id.fl_content, mRegisterStep2Fragment)
                .show(mRegisterStep1Fragment)
                .hide(mRegisterStep2Fragment)
                .hide(mRegisterStep3Fragment)
                .commit();
    }

    @OnClick({R2.id.iv_back, R2.id.btn_next, R2.id.btn_save, R2.id.btn_commit})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_next) {
            if (mStep == 1) {
                // Step 1 is checked together with location, which is assigned only after an
                // address pick returns in onActivityResult.
                HashMap<String, Object> map = mRegisterStep1Fragment.saveCommitData();
                if (!mPresenter.isDataValid3((String) map.get("address"), location, (String) map.get("name"),
                        (String) map.get("contact_tel"), (String) map.get("contact_man"), (String) map.get("houseNum"))) {
                    return;
                } else {
                    // Fields are merged only after validation passes; on failure the map and mStep
                    // stay unchanged and step 1 remains visible.
                    mCommitMap.putAll(map);
                }
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                        .show(mRegisterStep2Fragment)
                        .hide(mRegisterStep1Fragment)
                        .hide(mRegisterStep3Fragment)
                        .commit();
                mStep = 2;
                /*****更新小圆点状态*******/
                mIvStep1.setImageResource(R.drawable.xuanzhong);
            } else if (mStep == 2) {
                HashMap<String, Object> map = mRegisterStep2Fragment.saveCommitData();
                if (!mPresenter.isDataValid4((String) map.get("logo"), (String) map.get("headImage"), (ArrayList<String>) map.get("photoPaths"))) {
                    return;
                } else {
                    mCommitMap.putAll(map);
                    // submitData later builds imgArr from this list.
                    mPhotoPaths = mRegisterStep2Fragment.getPhotoPaths();
                }
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                        .show(mRegisterStep3Fragment)
                        .hide(mRegisterStep1Fragment)
                        .hide(mRegisterStep2Fragment)
                        .commit();
                mStep = 3;
                /*****更新小圆点状态*******/
                mIvStep2.setImageResource(R.drawable.xuanzhong);
                /*****显示提交按钮*******/
                mLlCommit.setVisibility(View.VISIBLE);
                mBtnNext.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.btn_save) {
            // Saving a draft skips validation and stores whatever the fragments currently hold.
            saveData();
            ShopPreferences.getPreferences().putValue("saveCommitData", mJSONObject.toString());
            showToast("草稿保存");
        } else if (view.getId() == R.id.btn_commit) {
            // Commit checks the three step-3 images straight from the fragment's fields before
            // building the JSON.
            if (mPresenter.isDataValid5(mRegisterStep3Fragment.mLicence, mRegisterStep3Fragment.mIDFront, mRegisterStep3Fragment.mIDReverse)) {
                saveData();
                submitData();
            }
        }
    }

    private JSONObject mJSONObject;

    /**
     * 保存数据
     */
    private void saveData() {
        // Merges the step-3 fields, then rebuilds mJSONObject from scratch on each call; an entry
        // that put rejects is logged and skipped while the others are still copied.
        mCommitMap.putAll(mRegisterStep3Fragment.saveCommitData());
        Iterator<Map.Entry<String, Object>> iterator = mCommitMap.entrySet().iterator();
        mJSONObject = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> item = iterator.next();
            try {
                mJSONObject.put(item.getKey(), item.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    /**
     * 选择地址
     */
    @Subscriber(tag = "get_address")
    public void getMapAddress(String s) {
        // Opens the location screen for a result so the choice returns to onActivityResult with
        // GET_ADDRESS; the event argument is not read.
        ARouter.getInstance().build("/ShopModule/activity/location").navigation(this, GET_ADDRESS);
    }

    private int imageWhich = 100;

    @Subscriber(tag = "get_photo")
    private void getMultiPhoto(int requestCodeStart) {
        // One shared field, so only the most recent image request is remembered when its upload
        // finishes.
        this.imageWhich = requestCodeStart;
        mPresenter.getSinglePhoto(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_ADDRESS) {
            if (resultCode == RESULT_OK) {
                String merchant = data != null ? data.getStringExtra("merchant_location") : null;
                location = GsonUtil.fromJson(merchant, Location.class);
                // Coordinates go directly into mCommitMap; only the address text goes to the
                // step-1 fragment.
                mCommitMap.put("longitude", location.getLongitude());
                mCommitMap.put("latitude", location.getLatitude());
                mRegisterStep1Fragment.setAddress(location.getAddress());
            }
        }

        // Only the first selected path is uploaded, for every listed slot; an imageWhich value not
        // in the list is ignored.
        if (requestCode == QGJBaseUpLoadMvpPresenter.REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> result = data.getStringArrayListExtra("select_result");
                switch (imageWhich) {
                    case 100://营业执照
                    case 102:
                    case 104://店铺logo
                    case 105://头像
                    case 101://身份证正面
                    case 103://身份证反面
                        mPresenter.updateImage(result.get(0));
                        break;
                }
            }
        }
    }

    @Override
    public void getInvitationCodeFormSuccess(String msg) {

    }


    @Override
    protected RegisterStepPresenter createPresenter() {
        return new RegisterStepPresenter();
    }

    private ArrayList<String> mPhotoPaths;


    /**
     * 提交注册信息
     */
    private void submitData() {
        try {
            /****图片集合*****/
            ArrayList<String> data = new ArrayList<>(mPhotoPaths);
            data.remove("Add");
            data.remove("Add1");
            data.remove("Add2");
            data.remove("Add3");
            String[] strings = data.toArray(new String[data.size()]);
            StringBuffer sb = new StringBuffer();
            // Joins with ";" and no trailing separator, so [a, b, c] gives "a;b;c" and an empty
            // list gives "".
            for (int i = 0; i < strings.length; i++) {
                if (i == strings.length - 1) {
                    sb.append(strings[i]);
                } else {
                    sb.append(strings[i] + ";");
                }
            }
            mJSONObject.put("imgArr", sb.toString());
            // Constant values sent with every submission.
            mJSONObject.put("shopTypeId", "46");
            mJSONObject.put("platformId", "101");

            mJSONObject.put("regType", "0");

            // Shop id and mobile come from the stored account, not from the form.
            mJSONObject.put("id", ShopPreferences.getPreferences().getAccount().shopId);
            mJSONObject.put("mobile", ShopPreferences.getPreferences().getAccountName());
            mJSONObject.put("status", "1");

            if (!"101".equals("101") && !"101".equals("103")) {
                mJSONObject.put("send_type", "2");
            } else {
                mJSONObject.put("send_type", "0");
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        mPresenter.submitData(mJSONObject, "101");
    }


    @Override
    public void submitSuccess() {
        //清空草稿箱
        ShopPreferences.getPreferences().putValue("saveCommitData", "");
        startActivity(new Intent(this, AuditProgressActivity.class));
        finish();
    }

    @Override
    public void uploadSuccess(String iamge) {
        //上传图片成功后回调
        switch (imageWhich) {
            // Business licence, logo and head image URLs also go into mCommitMap; the ID images
            // are only kept in fields and shown in step 3.
            case 100://营业执照
                imageBusLicense = iamge;
                mCommitMap.put("busLicenseImg", imageBusLicense);
                mRegisterStep3Fragment.setBusinessLicence(iamge);
                break;
            case 102:
                // This slot appends to the step-2 photo grid instead of replacing a single image.
                mRegisterStep2Fragment.setGridViewPhotoData(iamge);
                break;
            case 104:
                imageLogo = iamge;
                mCommitMap.put("logo", imageLogo);
                mRegisterStep2Fragment.setBrandImage(iamge);
                break;
            case 105:
                imageHeader = iamge;
                mCommitMap.put("headImage", imageHeader);
                mRegisterStep2Fragment.setSignboardImage(iamge);
                break;
            case 101:
                imageIDFront = iamge;
                mRegisterStep3Fragment.setIDFront(iamge);
                break;
            case 103:
                imageIDReverse = iamge;
                mRegisterStep3Fragment.setIDReverse(iamge);
                break;
        }
    }
}
