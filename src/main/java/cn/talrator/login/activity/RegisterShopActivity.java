/*
 * Drives a three-step shop registration form, with each step held in its own fragment inside one
 * container, and gathers their answers into one map that the presenter submits. init prefills the
 * fragments either from a CheckRegistModule passed in the intent (when the "from" extra is 0) or
 * from a draft stored under "saveCommitData", then shows step 1. The Next button checks the
 * visible step through the presenter, merges its data into mCommitMap and reveals the next
 * fragment. Save and Commit turn the map into a JSONObject: Save stores it as the draft, and
 * Commit adds fixed fields and submits it. Address picking and image uploads start from event-bus
 * messages and come back through onActivityResult and uploadSuccess, with imageWhich remembering
 * which image slot an upload fills.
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
 * Describe:开店信息
 */
public class RegisterShopActivity extends BaseMVPActivity<RegisterStepMvpView,RegisterStepPresenter> implements RegisterStepMvpView{
    /**
     * Request code for the location screen; onActivityResult matches on it to read the picked
     * address.
     */
    private static final int GET_ADDRESS = 1212;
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
     * Current step, from 1 to 3; Next only acts on steps 1 and 2, and reaching step 3 swaps the
     * Next button for the save/commit bar.
     */
    private int mStep = 1;

    /**
     * Set only from the location screen's result, and passed to isDataValid3 together with the
     * step 1 fields.
     */
    private Location location;//地址信息

    private RegisterStep1Fragment mRegisterStep1Fragment;
    private RegisterStep2Fragment mRegisterStep2Fragment;
    private RegisterStep3Fragment mRegisterStep3Fragment;
    /**
     * Collects every step's key/value pairs plus coordinates and uploaded image URLs; a later
     * putAll overwrites an earlier value for the same key, so passing a step again replaces its
     * data.
     */
    HashMap<String, Object> mCommitMap = new HashMap<>();
    private String imageLogo = "";
    private String imageHeader = "";
    private String imageBusLicense = "";
    private String imageIDFront = "";
    private String imageIDReverse = "";

    /**
     * 0 prefills the form from the intent's CheckRegistModule; any other value (default 1)
     * prefills it from the saved draft if one exists.
     */
    private int from = 1;
    private CheckRegistModule registFirstModule;
    /**
     * Rebuilt by saveData from mCommitMap; it stays null until Save or Commit runs saveData.
     */
    private JSONObject mJSONObject;
    /**
     * Step 2 photo list, captured when leaving step 2; submitData removes placeholder entries from
     * a copy of it.
     */
    private ArrayList<String> mPhotoPaths;//门头照

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_register_shop;
    }

    /**
     * Reads the intent extras, builds the three step fragments with prefilled values when they are
     * available, and adds all of them to fl_content with only step 1 visible.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 1);
        registFirstModule = (CheckRegistModule) intent.getSerializableExtra("CheckRegistModule");

        // Draft written by the Save button under the same key; null means no draft, which gives
        // empty fragments when from is not 0.
        Map<String, Object> saveCommitData = MapUtils.getHashMapData("saveCommitData");

        if (from == 0) {
            String logo = registFirstModule.logo;
            String headImage = registFirstModule.headImage;
            String imgArr = registFirstModule.imgArr;
            ArrayList<String> photoUrls = new ArrayList<>();
            // imgArr is read as a bracketed list of quoted items: "[\"a\", \"b\"]" loses its
            // brackets and splits into "\"a\"" and " \"b\"". Each item is trimmed and loses its
            // first and last character, giving a and b, and blank items are skipped.
            if (imgArr != null && imgArr.length() > 1) {
                String[] split = imgArr.substring(1, imgArr.length() - 1).split(",");
                for (int i = 0; i < split.length; i = i + 1) {
                    String photoUrl = split[i];
                    photoUrl = photoUrl.trim();
                    if (photoUrl.isEmpty()) continue;
                    photoUrl = photoUrl.substring(1, photoUrl.length() - 1);
                    photoUrls.add(photoUrl);
                }
            }

            ArrayList<String> cardImgList = new ArrayList<>();
            // A value such as "f;r" gives idFront f and idReverse r; any count other than exactly
            // two parts leaves both empty.
            if (!TextUtils.isEmpty(registFirstModule.corporation_cardImg)) {
                Collections.addAll(cardImgList, registFirstModule.corporation_cardImg.split(";"));
            }
            String idFront = "";
            String idReverse = "";

            if (cardImgList.size() == 2) {
                idFront = cardImgList.get(0);
                idReverse = cardImgList.get(1);
            }

            mRegisterStep1Fragment = RegisterStep1Fragment.newInstance(
                    registFirstModule.contact_man,
                    registFirstModule.contact_tel,
                    registFirstModule.name,
                    registFirstModule.address,
                    registFirstModule.city,
                    registFirstModule.houseNum);
            mRegisterStep2Fragment = RegisterStep2Fragment.newInstance(logo, headImage, photoUrls);

            mRegisterStep3Fragment = RegisterStep3Fragment.newInstance(registFirstModule.busLicenseImg, idFront, idReverse);

        } else {
            if (saveCommitData != null) {
                String logo = (String) saveCommitData.get("logo");
                String headImage = (String) saveCommitData.get("headImage");
                String contact_man = (String) saveCommitData.get("contact_man");
                String contact_tel = (String) saveCommitData.get("contact_tel");
                String name = (String) saveCommitData.get("name");
                String address = (String) saveCommitData.get("address");
                String city = (String) saveCommitData.get("city");
                String houseNum = (String) saveCommitData.get("houseNum");
                String photoPaths = (String) saveCommitData.get("photoPaths");
                String business_licence = (String) saveCommitData.get("business_licence");


                ArrayList<String> strings = new ArrayList<>();
                String corporation_cardImg = (String) saveCommitData.get("corporation_cardImg");
                if (!TextUtils.isEmpty(corporation_cardImg)) {
                    Collections.addAll(strings, corporation_cardImg.split(";"));
                }
                String idFront = "";
                String idReverse = "";

                if (strings.size() == 2) {
                    idFront = strings.get(0);
                    idReverse = strings.get(1);
                }

                ArrayList<String> photoUrls1 = new ArrayList<>();
                // Uses the same bracket stripping as the from == 0 branch, but items are only
                // trimmed, not unquoted or filtered: "[a, b]" gives a and b, while "[]" gives one
                // empty entry.
                if (photoPaths != null && photoPaths.length() > 1) {
                    String[] split = photoPaths.substring(1, photoPaths.length() - 1).split(",");
                    for (int i = 0; i < split.length; i = i + 1) {
                        String photoUrl = split[i];
                        photoUrl = photoUrl.trim();
                        photoUrls1.add(photoUrl);
                    }
                }


                mRegisterStep1Fragment = RegisterStep1Fragment.newInstance(contact_man, contact_tel, name, address, city, houseNum);

                mRegisterStep2Fragment = RegisterStep2Fragment.newInstance(logo, headImage, photoUrls1);

                mRegisterStep3Fragment = RegisterStep3Fragment.newInstance(business_licence, idFront, idReverse);
            } else {
                mRegisterStep1Fragment = new RegisterStep1Fragment();
                mRegisterStep2Fragment = new RegisterStep2Fragment();
                mRegisterStep3Fragment = new RegisterStep3Fragment();
            }

        }
        // All three fragments are added at once and are afterwards only shown or hidden, so each
        // keeps its entered state while the user moves between steps; step 1 is the only one shown
        // at start.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, mRegisterStep3Fragment)
                .add(R.id.fl_content, mRegisterStep1Fragment)
                .add(R.id.fl_content, mRegisterStep2Fragment)
                .show(mRegisterStep1Fragment)
                .hide(mRegisterStep2Fragment)
                .hide(mRegisterStep3Fragment)
                .commit();

    }

    /**
     * Handles clicks on back, Next, Save and Commit, telling them apart by view id.
     */
    @OnClick({R2.id.iv_back, R2.id.btn_next, R2.id.btn_save, R2.id.btn_commit})
    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_next) {
            // Step 1 to 2: the fragment's fields and the picked location must pass isDataValid3
            // before they join mCommitMap; if the check fails the form stays on step 1.
            if (mStep == 1) {
                HashMap<String, Object> map = this.mRegisterStep1Fragment.saveCommitData();
                if (mPresenter.isDataValid3((String) map.get("address"), location, (String) map.get("name"), (String) map.get("contact_tel"), (String) map.get("contact_man"), (String) map.get("houseNum"))) {
                    mCommitMap.putAll(map);
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                            .show(mRegisterStep2Fragment).hide(mRegisterStep1Fragment).hide(mRegisterStep3Fragment)
                            .commit();
                    mStep = 2;
                    // Marks step 1 as done in the progress header.
                    mIvStep1.setImageResource(R.drawable.xuanzhong);
                }
            } else if (mStep == 2) {
                // Step 2 to 3: the logo, head image and photo list are checked by isDataValid4,
                // and the photo list is also kept in mPhotoPaths for submitData.
                HashMap<String, Object> map = this.mRegisterStep2Fragment.saveCommitData();
                if (mPresenter.isDataValid4((String) map.get("logo"), (String) map.get("headImage"), (ArrayList<String>) map.get("photoPaths"))) {
                    mCommitMap.putAll(map);
                    mPhotoPaths = mRegisterStep2Fragment.getPhotoPaths();
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                            .show(mRegisterStep3Fragment).hide(mRegisterStep1Fragment).hide(mRegisterStep2Fragment)
                            .commit();
                    mStep = 3;
                    mIvStep2.setImageResource(R.drawable.xuanzhong);
                    // On step 3 the save/commit bar replaces Next, so the step counter never goes
                    // past 3.
                    mLlCommit.setVisibility(View.VISIBLE);
                    mBtnNext.setVisibility(View.GONE);
                }

            }
        } else if (v.getId() == R.id.btn_save) {
            // saveData must run first because it builds mJSONObject from the current map plus step
            // 3; the JSON text is stored as the draft that init reads back.
            saveData();
            ShopPreferences.getPreferences().putValue("saveCommitData", mJSONObject.toString());
            showToast("草稿保存");
        } else if (v.getId() == R.id.btn_commit) {
            // Commit reads the step 3 fragment's licence and ID fields directly; only when
            // isDataValid5 passes is the map turned into JSON and submitted.
            boolean valid = mPresenter.isDataValid5(mRegisterStep3Fragment.mLicence, mRegisterStep3Fragment.mIDFront, mRegisterStep3Fragment.mIDReverse);
            if (valid) {
                saveData();
                submitData();
            }
        }
    }

    /**
     * Merges step 3's data into mCommitMap and rebuilds mJSONObject from scratch out of every
     * entry; an entry that JSONObject rejects is skipped after its stack trace is printed.
     */
    private void saveData() {
        mCommitMap.putAll(this.mRegisterStep3Fragment.saveCommitData());
        Iterator<Map.Entry<String, Object>> iterator = mCommitMap.entrySet().iterator();
        mJSONObject = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            try {
                mJSONObject.put(next.getKey(), next.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    /**
     * An event-bus message tagged get_address opens the location screen for a result under
     * GET_ADDRESS.
     */
    @Subscriber(tag = "get_address")
    public void getMapAddress(String tag) {
        ARouter.getInstance().build("/ShopModule/activity/location").navigation(this, GET_ADDRESS);
    }

    /**
     * Image slot for the next upload, set by the get_photo event; uploadSuccess uses it to route
     * the returned URL, and the default 100 is the business licence slot.
     */
    private int imageWhich = 100;
    /**
     * Records the requested slot before asking the presenter for one photo, because the result
     * only arrives later through onActivityResult and then uploadSuccess.
     */
    @Subscriber(tag = "get_photo")
    private void getMultiPhoto(int which) {
        imageWhich = which;
        mPresenter.getSinglePhoto(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_ADDRESS:
                if (resultCode == RESULT_OK) {
                    // The picked location comes back as JSON under merchant_location and is parsed
                    // into a Location; its coordinates go straight into mCommitMap and its address
                    // text into the step 1 fragment.
                    String json = data != null ? data.getStringExtra("merchant_location") : null;
                    //地址信息
                    location = GsonUtil.fromJson(json, Location.class);
                    mCommitMap.put("longitude", location.getLongitude());
                    mCommitMap.put("latitude", location.getLatitude());
                    mRegisterStep1Fragment.setAddress(location.getAddress());
                }
                break;
            // Only the first selected path is uploaded, and only for slots 100 to 105; the upload
            // result returns through uploadSuccess.
            case QGJBaseUpLoadMvpPresenter.REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    List<String> path = data.getStringArrayListExtra("select_result");
                    switch (imageWhich) {
                        case 101:
                        case 105:
                        case 104:
                        case 103:
                        case 102:
                        case 100:
                            mPresenter.updateImage(path.get(0));
                            break;
                    }

                }
                break;
        }
    }

    @Override
    protected RegisterStepPresenter createPresenter() {
        return new RegisterStepPresenter();
    }

    /**
     * Completes mJSONObject with the joined photo list and the fixed registration fields, then
     * hands it to the presenter; a JSON error is printed and the object is still submitted.
     */
    private void submitData() {
        try {
            // Works on a copy so mPhotoPaths keeps its placeholder entries; each remove drops only
            // the first matching entry.
            ArrayList<String> onLinePhotoPaths = new ArrayList<>(mPhotoPaths);
            onLinePhotoPaths.remove("Add");
            onLinePhotoPaths.remove("Add1");
            onLinePhotoPaths.remove("Add2");
            onLinePhotoPaths.remove("Add3");
            String[] paths = onLinePhotoPaths.toArray(new String[onLinePhotoPaths.size()]);
            StringBuffer stringBuffer = new StringBuffer();
            // Joins the remaining paths with semicolons and none after the last: [a, b] gives
            // "a;b", and an empty list gives an empty string.
            for (int i = 0; i < paths.length; i++) {
                if (i == paths.length - 1) {
                    stringBuffer.append(paths[i]);
                } else {
                    stringBuffer.append(paths[i] + ";");
                }
            }
            mJSONObject.put("imgArr", stringBuffer.toString());
            //写死的数据
            mJSONObject.put("shopTypeId", "340");
            mJSONObject.put("platformId", "101");
            mJSONObject.put("regType", "0");//全部都传0
            // Shop id and mobile number come from the logged-in account held by ShopPreferences.
            mJSONObject.put("id", ShopPreferences.getPreferences().getAccount().shopId);
            mJSONObject.put("mobile", ShopPreferences.getPreferences().getAccountName());//手机号
            mJSONObject.put("status", "1");
            //配送方式传0  其他的特殊类型传2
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


    /**
     * After a successful submit, the stored draft is overwritten with an empty string and the
     * audit progress screen replaces this one.
     */
    @Override
    public void submitSuccess() {
        ShopPreferences.getPreferences().putValue("saveCommitData", "");
        startActivity(new Intent(this, AuditProgressActivity.class));
        finish();
    }

    /**
     * Required by RegisterStepMvpView; it does nothing on this screen.
     */
    @Override
    public void getInvitationCodeFormSuccess(String data) {

    }

    /**
     * Routes an uploaded image URL by the slot set in getMultiPhoto: 100 licence, 101 ID front,
     * 103 ID reverse, 104 logo, 105 head image, and 102 a photo added to the step 2 grid. The
     * licence, logo and head image also go into mCommitMap at once, while the other slots are only
     * handed to their fragment.
     */
    @Override
    public void uploadSuccess(String data) {
        switch (imageWhich) {
            case 100:
                imageBusLicense = data;
                mCommitMap.put("busLicenseImg", imageBusLicense);
                mRegisterStep3Fragment.setBusinessLicence(data);
                break;
            case 101:
                imageIDFront = data;
                mRegisterStep3Fragment.setIDFront(data);
                break;
            case 102:
                mRegisterStep2Fragment.setGridViewPhotoData(data);
                break;
            case 103:
                imageIDReverse = data;
                mRegisterStep3Fragment.setIDReverse(data);
                break;
            case 105:
                imageHeader = data;
                mCommitMap.put("headImage", imageHeader);
                mRegisterStep2Fragment.setSignboardImage(data);
                break;
            case 104:
                imageLogo = data;
                mCommitMap.put("logo", imageLogo);
                mRegisterStep2Fragment.setBrandImage(data);
                break;

        }
    }

    /**
     * Returning true opts this screen into the event bus that delivers get_address and get_photo.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }
}
