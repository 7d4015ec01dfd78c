/*
 * Drives a three-page wholesale shop registration form in one activity, with each page a fragment
 * stacked in the same container and only one shown at a time. The next button moves mStep from 1
 * to 3. At each step it validates that page's data through the presenter and merges it into the
 * shared mCommitMap. The save button stores that map as a JSON draft in preferences, and the
 * commit button validates page three, rebuilds the JSON and submits it. Image picks arrive as
 * event-bus messages that record a slot number in imageWhich, and the upload result is routed back
 * to the matching fragment by that same number.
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 入驻流程(批发)
 */

public class RegisterWholesaleActivity extends BaseMVPActivity<RegisterStepMvpView, RegisterStepPresenter> implements RegisterStepMvpView {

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
     * Current page, 1 to 3; decides which fragment's data the next button validates.
     */
    private int mStep = 1;

    private RegisterStep1Fragment mRegisterStep1Fragment;
    private RegisterStep2Fragment mRegisterStep2Fragment;
    private RegisterStep3Fragment mRegisterStep3Fragment;
    /**
     * Accumulates every page's fields plus picked coordinates and some uploaded image URLs; later
     * puts overwrite earlier values under the same key, and saveData turns this map into JSON.
     */
    HashMap<String, Object> mCommitMap = new HashMap<>();


    /**
     * Rebuilt by saveData on each save or commit; submitData adds fields to it, so saveData must
     * run first.
     */
    private JSONObject mJSONObject;
    /**
     * Copied from page two when it passes validation; submitData reads it to build imgArr.
     */
    private ArrayList<String> mPhotoPaths;
    /**
     * Set only by the map picker result and passed to page-one validation, so it stays null until
     * an address has been picked.
     */
    private Location location;
    private static final int GET_ADDRESS = 1212;

    private CheckRegistModule registFirstModule;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_register_wholesale;
    }

    /**
     * 0 means prefill from the passed CheckRegistModule; any other value, including the default 1
     * when the extra is missing, falls back to the saved draft or blank pages.
     */
    private int from = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 1);
        registFirstModule = (CheckRegistModule) intent.getSerializableExtra("CheckRegistModule");
        // Reads the draft that the save button stores under the same preferences key.
        Map<String, Object> hashMapData = MapUtils.getHashMapData("saveCommitData");
        if (from == 0) {
            String logo = registFirstModule.logo;
            String headImage = registFirstModule.headImage;
            String imgArr = registFirstModule.imgArr;
            ArrayList<String> medias = new ArrayList<>();
            // imgArr is parsed as a bracketed list of quoted strings: for ["a.jpg", "b.jpg"] the
            // outer brackets are cut, the rest is split on commas and trimmed, and each piece
            // loses its first and last character, giving a.jpg and b.jpg; pieces of one character
            // or less are dropped.
            if (imgArr != null && imgArr.length() > 1) {
                String[] split = imgArr.substring(1, imgArr.length() - 1).split(",");
                for (int i = 0; i < split.length; i++) {
                    String item = split[i].trim();
                    if (item.length() > 1) medias.add(item.substring(1, item.length() - 1));
                }
            }


            ArrayList<String> arrayList = new ArrayList<String>();
            // The ID-card field holds front and back joined by ';'; only a value with exactly two
            // parts fills both, anything else leaves both empty.
            if (!TextUtils.isEmpty(registFirstModule.corporation_cardImg)) {
                Collections.addAll(arrayList, registFirstModule.corporation_cardImg.split(";"));
            }
            String front = "";
            String reverse = "";
            if (arrayList.size() == 2) {
                front = arrayList.get(0);
                reverse = arrayList.get(1);
            }

            mRegisterStep1Fragment = RegisterStep1Fragment.newInstance(registFirstModule.contact_man, registFirstModule.contact_tel, registFirstModule.name, registFirstModule.address, registFirstModule.city, registFirstModule.houseNum);
            mRegisterStep2Fragment = RegisterStep2Fragment.newInstance(logo, headImage, medias);
            mRegisterStep3Fragment = RegisterStep3Fragment.newInstance(registFirstModule.busLicenseImg, front, reverse);

        } else if (hashMapData != null) {
            String logo = (String) hashMapData.get("logo");
            String headImage = (String) hashMapData.get("headImage");
            String contact_man = (String) hashMapData.get("contact_man");
            String contact_tel = (String) hashMapData.get("contact_tel");
            String name = (String) hashMapData.get("name");
            String address = (String) hashMapData.get("address");
            String city = (String) hashMapData.get("city");
            String houseNum = (String) hashMapData.get("houseNum");
            String imgArr = (String) hashMapData.get("photoPaths");
            String busLicenseImg = (String) hashMapData.get("business_licence");
            ArrayList<String> arrayList = new ArrayList<String>();
            String corporation_cardImg = (String) hashMapData.get("corporation_cardImg");
            if (!TextUtils.isEmpty(corporation_cardImg)) {
                Collections.addAll(arrayList, corporation_cardImg.split(";"));
            }
            String front = "";
            String reverse = "";
            if (arrayList.size() == 2) {
                front = arrayList.get(0);
                reverse = arrayList.get(1);
            }
            ArrayList<String> medias = new ArrayList<>();
            // Draft photo list only has its brackets cut and its pieces trimmed, so [a.jpg, b.jpg]
            // yields a.jpg and b.jpg with no quote stripping.
            if (imgArr != null && imgArr.length() > 1) {
                String[] split = imgArr.substring(1, imgArr.length() - 1).split(",");
                for (int i = 0; i < split.length; i++) {
                    medias.add(split[i].trim());
                }
            }
            mRegisterStep1Fragment = RegisterStep1Fragment.newInstance(contact_man, contact_tel, name, address, city, houseNum);
            mRegisterStep2Fragment = RegisterStep2Fragment.newInstance(logo, headImage, medias);
            mRegisterStep3Fragment = RegisterStep3Fragment.newInstance(busLicenseImg, front, reverse);
        } else {
            mRegisterStep1Fragment = new RegisterStep1Fragment();
            mRegisterStep2Fragment = new RegisterStep2Fragment();
            mRegisterStep3Fragment = new RegisterStep3Fragment();
        }
        // All three pages are added once and then toggled with show and hide, so each fragment
        // keeps its entered state while hidden; only page one is visible at start.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mRegisterStep3Fragment)
                .add(R.id.fl_content, mRegisterStep1Fragment).add(R.id.fl_content, mRegisterStep2Fragment).show(mRegisterStep1Fragment)
                .hide(mRegisterStep2Fragment).hide(mRegisterStep3Fragment)
                .commit();
    }

    @OnClick({R2.id.iv_back, R2.id.btn_next, R2.id.btn_save, R2.id.btn_commit})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_next) {//下一步
            if (mStep == 1) {
                // Page-one fields are merged only after validation passes, so a failed check
                // leaves mCommitMap and mStep unchanged.
                HashMap<String, Object> map = mRegisterStep1Fragment.saveCommitData();
                boolean valid = mPresenter.isDataValid3(((String) map.get("address")), location, ((String) map.get("name")), ((String) map.get("contact_tel")), (String) map.get("contact_man"), (String) map.get("houseNum"));
                if (valid) {
                    mCommitMap.putAll(map);
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out).
                                    //隐藏left的页面
                            show(mRegisterStep2Fragment).hide(mRegisterStep1Fragment).hide(mRegisterStep3Fragment)
                            .commit();

                    mRegisterStep2Fragment.hideSignboard();
                    mStep = 2;
                    mIvStep1.setImageResource(R.drawable.xuanzhong);
                }
            } else if (mStep == 2) {
                HashMap<String, Object> map = mRegisterStep2Fragment.saveCommitData();
                boolean valid = mPresenter.isDataValid6(((String) map.get("logo")), ((ArrayList<String>) map.get("photoPaths")));
                if (valid) {
                    mCommitMap.putAll(map);
                    // Kept for submitData, which needs the full list including placeholder entries
                    // it strips later.
                    mPhotoPaths = mRegisterStep2Fragment.getPhotoPaths();
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out).
                            //隐藏left的页面
                                    show(mRegisterStep3Fragment).hide(mRegisterStep1Fragment).hide(mRegisterStep2Fragment)
                            .commit();
                    mStep = 3;
                    mIvStep2.setImageResource(R.drawable.xuanzhong);
                    // On page three the next button is replaced by the save and commit row, so the
                    // next handler has no branch for mStep 3.
                    mLlCommit.setVisibility(View.VISIBLE);
                    mBtnNext.setVisibility(View.GONE);
                }
            }
        } else if (view.getId() == R.id.btn_save) {
            // Rebuilds the JSON from mCommitMap plus page three's current data, then stores its
            // text under the key init reads back.
            saveData();
            ShopPreferences.getPreferences().putValue("saveCommitData", mJSONObject.toString());
            showToast("草稿保存");
        } else if (view.getId() == R.id.btn_commit) {
            // Page three is validated from the fragment's fields. saveData must precede submitData
            // because submitData writes into the JSONObject that saveData creates.
            boolean valid = mPresenter.isDataValid5(mRegisterStep3Fragment.mLicence, mRegisterStep3Fragment.mIDFront, mRegisterStep3Fragment.mIDReverse);
            if (valid) {
                saveData();
                submitData();
            }
        }
    }

    /**
     * Merges page three into mCommitMap and copies every entry into a fresh JSONObject; an entry
     * the JSONObject rejects is printed and skipped while the rest are still copied.
     */
    private void saveData() {
        mCommitMap.putAll(mRegisterStep3Fragment.saveCommitData());
        //将hashmap中的值全部放入JSONObject中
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

    @Subscriber(tag = "get_address")
    public void getMapAddress(String address) {
        // Opens the location picker; its answer comes back in onActivityResult under GET_ADDRESS.
        ARouter.getInstance().build("/ShopModule/activity/location").navigation(this, GET_ADDRESS);
    }

    /**
     * Image slot being picked, as routed in uploadSuccess: 100 licence, 101 ID front, 102 gallery
     * photo, 103 ID back, 104 logo, 105 signboard. It must stay unchanged between the pick request
     * and the upload result.
     */
    private int imageWhich = 100;

    @Subscriber(tag = "get_photo")
    private void getMultiPhoto(int which) {
        imageWhich = which;
        mPresenter.getSinglePhoto(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_ADDRESS && resultCode == RESULT_OK) {
            // The picked location arrives as JSON in the merchant_location extra; its coordinates
            // go straight into mCommitMap and its text address is handed to page one.
            location = GsonUtil.fromJson(data != null ? data.getStringExtra("merchant_location") : null, Location.class);
            mCommitMap.put("longitude", location.getLongitude());
            mCommitMap.put("latitude", location.getLatitude());

            mRegisterStep1Fragment.setAddress(location.getAddress());
        }
        if (requestCode == QGJBaseUpLoadMvpPresenter.REQUEST_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            // Only slots 100 to 105 upload, and only the first selected path is sent;
            // uploadSuccess reads imageWhich again to place the returned URL.
            switch (imageWhich) {
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105: {

                    mPresenter.updateImage(path.get(0));
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    protected RegisterStepPresenter createPresenter() {
        return new RegisterStepPresenter();
    }


    private void submitData() {
        // 再次追加数据
        try {
            ArrayList<String> medias;
            // Works on a copy so page two's list is untouched; each remove drops only the first
            // matching placeholder.
            medias = new ArrayList<>(mPhotoPaths);
            medias.remove("Add");
            medias.remove("Add1");
            medias.remove("Add2");
            medias.remove("Add3");
            //添加imgArr
            String[] split = medias.toArray(new String[medias.size()]);
            // Joins the remaining paths with ';' and no trailing separator, so [a.jpg, Add, b.jpg]
            // becomes a.jpg;b.jpg and an empty list becomes an empty string.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                if (i == split.length - 1) {
                    stringBuffer.append(split[i]);
                } else {
                    stringBuffer.append(split[i] + ";");
                }
            }
            mJSONObject.put("imgArr", stringBuffer.toString());
            mJSONObject.put("shopTypeId", "125");
            mJSONObject.put("platformId", "102");
            mJSONObject.put("regType", "0");
            // Shop id and mobile come from the logged-in account held in preferences.
            mJSONObject.put("id", ShopPreferences.getPreferences().getAccount().shopId);
            mJSONObject.put("mobile", ShopPreferences.getPreferences().getAccountName());
            mJSONObject.put("status", "1");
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
    public void getInvitationCodeFormSuccess(String response) {

    }

    @Override
    public void submitSuccess() {
        // After a successful submit the draft key is overwritten with an empty value and the audit
        // progress screen replaces this one.
        ShopPreferences.getPreferences().putValue("saveCommitData", "");
        startActivity(new Intent(this, AuditProgressActivity.class));
        finish();
    }

    /**
     * Last uploaded URL per slot, filled by uploadSuccess.
     */
    private String imageLogo = "";//logo
    private String imageHeader = "";//门头照
    private String imageBusLicense = "";//营业执照
    private String imageIDFront = "";//身份证正面
    private String imageIDReverse = "";//身份证反面

    @Override
    public void uploadSuccess(String url) {
        // Routes the uploaded URL by imageWhich. Licence, logo and signboard URLs are also written
        // into mCommitMap, while ID photos and gallery photos are only passed to their fragment.
        switch (imageWhich) {
            case 100:
                imageBusLicense = url;
                mCommitMap.put("busLicenseImg", imageBusLicense);
                mRegisterStep3Fragment.setBusinessLicence(url);
                break;
            case 101:
                imageIDFront = url;
                mRegisterStep3Fragment.setIDFront(url);
                break;
            case 102:
                mRegisterStep2Fragment.setGridViewPhotoData(url);
                break;
            case 103:
                imageIDReverse = url;
                mRegisterStep3Fragment.setIDReverse(url);
                break;
            case 104:
                imageLogo = url;
                mCommitMap.put("logo", imageLogo);
                mRegisterStep2Fragment.setBrandImage(url);
                break;
            case 105:
                imageHeader = url;
                mCommitMap.put("headImage", imageHeader);
                mRegisterStep2Fragment.setSignboardImage(url);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

}
