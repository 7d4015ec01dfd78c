/*
 * Collects the second step of a merchant application (shop keeper, contact, address and location,
 * license and ID card images, and a grid of shop photos) and hands it to AuditDataSecondPresenter
 * for checking and submitting. Launch extras set the mode, and when from is 0 a CheckRegistModule
 * from the intent prefills the form. Each image pick records its request code in imageWhich. The
 * picker result goes to the presenter for upload, and uploadSuccess routes the returned name back
 * by that same code. Submitting validates first, then either submits at once when isCompact is set
 * or first shows an agreement dialog whose confirmation leads back to submit.
 */
package cn.talrator.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ActivityManager;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.presenter.QGJBaseUpLoadMvpPresenter;
import cn.talrator.login.R;
import cn.talrator.login.adapter.PropertyRepairsAdapter;
import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.login.model.LeaderBean;
import cn.talrator.login.presenter.AuditDataSecondPresenter;
import cn.talrator.login.view.DialogXieYi;
import cn.talrator.merchant.library.mvp.model.bean.Location;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talrator.utils.view.NoScrollGridView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Description 类描述:申请资料页面,第二步
 */
public class AuditDataSecondActivity extends BaseMVPActivity<AuditDataSecondMvpView, AuditDataSecondPresenter>
        implements AuditDataSecondMvpView, View.OnClickListener {


    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.edit_store_username)
    EditText mEditStoreUsername;
    @BindView(R.id.im_get_location)
    TextView mImGetLocation;
    @BindView(R.id.im_get_location2)
    EditText mImGetLocation2;
    @BindView(R.id.merchant_regist_location_img)
    ImageView mMerchantRegistLocationImg;
    @BindView(R.id.regist_dianpu_icon)
    ImageView mRegistDianpuIcon;
    @BindView(R.id.upLoad_image)
    NoScrollGridView noScrollGridView;
    @BindView(R.id.merchant_regist_second_ds_line)
    View mMerchantRegistSecondDsLine;
    @BindView(R.id.image_id_card_icon)
    ImageView mImageIdCardIcon;
    @BindView(R.id.image_id_card_icon1)
    ImageView mImageIdCardIcon1;
    @BindView(R.id.image_id_icon)
    ImageView mImageIdIcon;
    @BindView(R.id.edit_store_user_phone_name)
    EditText mEditStoreUserPhoneName;
    @BindView(R.id.edit_store_tel)
    EditText mEditStoreTel;
    @BindView(R.id.im_submit)
    TextView mImSubmit;
    @BindView(R.id.merchant_shop_leader_text)
    TextView mMerchantShopLeaderText;
    @BindView(R.id.merchant_shop_leader_root)
    LinearLayout mMerchantShopLeaderRoot;
    @BindView(R.id.ll_zhizhao)
    LinearLayout mLlZhizhao;

    /**
     * Null until a place is picked (request 1212) or a prefilled record carries both latitude and
     * longitude; it is passed as is to validation and submission.
     */
    private Location location;
    /**
     * Uploaded names for the code 100, 101 and 103 images; they stay empty until an upload
     * succeeds or prefill sets them.
     */
    private String imagePath = "";
    private String imagePath2 = "";
    private String imagePath3 = "";
    private String phone_name = "";
    private String mPhone;
    /**
     * Launch extra "id"; the values "101" and "103" switch the form to the editable address field
     * and location button and hide the photo grid.
     */
    private String id_2 = "";
    private PropertyRepairsAdapter adapter;
    /**
     * Grid data: image names mixed with the placeholders "Add1", "Add2" and "Add3" for the empty
     * first three slots and a trailing "Add" for the add cell.
     */
    private ArrayList<String> mDatas = new ArrayList<>();

    /**
     * Intent value, passed as this.name alongside the local name read from the keeper field in
     * onClick and submit.
     */
    private String name;
    private String logo;
    private String regType;
    private String shopTypeId;
    private String platformId;
    private String mainBusinessId;
    private CheckRegistModule registFirstModule;
    private String channelBeanCode;

    /**
     * Defaults to 1; only 0 makes init prefill from the intent record and lets initView show the
     * photo grid.
     */
    private int from = 1;
    boolean isEdit = false;
    /**
     * When true, submitting skips the agreement dialog.
     */
    private boolean isCompact;

    /**
     * Set by the LeaderSelectedSuccess event; submit sends its id, or an empty string while it is
     * null.
     */
    private LeaderBean mLeaderBean;

    @Override
    protected int setLayoutResID() {
        return R.layout.login_activity_user_regist_second;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ActivityManager.addActivity_(this);
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        name = intent.getStringExtra("name");
        from = intent.getIntExtra("from", 1);
        id_2 = intent.getStringExtra("id");
        logo = intent.getStringExtra("logo");
        regType = intent.getStringExtra("regType");
        shopTypeId = intent.getStringExtra("shopTypeId");
        platformId = intent.getStringExtra("platformId");
        mainBusinessId = intent.getStringExtra("mainBusinessId");
        isCompact = intent.getBooleanExtra("isCompact", false);
        channelBeanCode = intent.getStringExtra("channelBeanCode");
        // Seeds three slot placeholders plus the trailing add cell before initView builds the
        // adapter, so the grid starts with four cells.
        mDatas.add("Add1");
        mDatas.add("Add2");
        mDatas.add("Add3");
        mDatas.add("Add");
        initView();
        // Read after initView so showDataToView finds the adapter in place; a null record is
        // ignored there.
        registFirstModule = (CheckRegistModule) intent.getSerializableExtra("CheckRegistModule");
        if (from == 0) {
            showDataToView(registFirstModule);
        }
    }

    @Override
    protected AuditDataSecondPresenter createPresenter() {
        return new AuditDataSecondPresenter();
    }

    private void initView() {
        mTitleName.setText("第二步");
        mMerchantRegistLocationImg.setOnClickListener(this);
        mImSubmit.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);
        mRegistDianpuIcon.setOnClickListener(this);
        mImGetLocation.setOnClickListener(this);
        mImageIdIcon.setOnClickListener(this);
        mImageIdCardIcon.setOnClickListener(this);
        mImageIdCardIcon1.setOnClickListener(this);
        mMerchantShopLeaderRoot.setOnClickListener(this);
        // The leader row is hidden in both branches. Outside "101"/"103" the grid is shown here
        // only when from is 0; otherwise it keeps its layout visibility until a photo upload shows
        // it.
        if ("101".equals(id_2) || "103".equals(id_2)) {
            noScrollGridView.setVisibility(View.GONE);
            mMerchantRegistSecondDsLine.setVisibility(View.GONE);
            mImGetLocation.setVisibility(View.GONE);
            mImGetLocation2.setVisibility(View.VISIBLE);
            mMerchantRegistLocationImg.setVisibility(View.VISIBLE);
            mMerchantShopLeaderRoot.setVisibility(View.GONE);
            mLlZhizhao.setVisibility(View.VISIBLE);
        } else {
            mMerchantShopLeaderRoot.setVisibility(View.GONE);
            mImGetLocation2.setVisibility(View.GONE);
            mImGetLocation.setVisibility(View.VISIBLE);
            if (from == 0) {
                noScrollGridView.setVisibility(View.VISIBLE);
            }
            mMerchantRegistSecondDsLine.setVisibility(View.VISIBLE);
            mMerchantRegistLocationImg.setVisibility(View.GONE);
            mLlZhizhao.setVisibility(View.GONE);
        }

        adapter = new PropertyRepairsAdapter(AuditDataSecondActivity.this, mDatas, true);
        noScrollGridView.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new PropertyRepairsAdapter.OnItemViewClickListener() {

            @Override
            public void onAdd(int positions) {
                // Keeps the tapped cell index so uploadSuccess knows which slot the uploaded photo
                // fills.
                AuditDataSecondActivity.this.positions = positions;
                getMultiPhoto(102);// 添加
            }

            @Override
            public void onDelete(String data) {
                // Removes the first entry equal to the given string.
                mDatas.remove(data);
                adapter.notifyDataSetChanged();
                // Once only the trailing add cell is left, the grid gives way to the single shop
                // photo icon again; remaining placeholders keep the grid, e.g. after removing x
                // from [x, Add2, Add3, Add].
                if (mDatas.size() == 1 && "Add".equals(mDatas.get(0))) {
                    noScrollGridView.setVisibility(View.GONE);
                    mRegistDianpuIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.regist_dianpu_icon:// 店铺照片
                getMultiPhoto(102);
                break;
            case R.id.merchant_regist_location_img:
            case R.id.im_get_location:
                // Opens the location picker with request 1212, which onActivityResult handles.
                ARouter.getInstance().build("/ShopModule/activity/location").navigation(this, 1212);
                break;
            case R.id.im_submit:
                // This local shadows the field; this.name below is the intent value.
                String name = mEditStoreUsername.getText().toString().trim();
                phone_name = mEditStoreUserPhoneName.getText().toString().trim();
                String phone = mEditStoreTel.getText().toString().trim();
                String address;

                // The address comes from the picker-filled text view, or from the editable field
                // for "101"/"103".
                if (!"101".equals(id_2) && !"103".equals(id_2)) {
                    address = mImGetLocation.getText().toString().trim();
                } else {
                    address = mImGetLocation2.getText().toString().trim();
                }
                // Must run before submit(), which reads mPhone without refreshing it.
                mPhone = ShopPreferences.getPreferences().getAccountName();
                // Without isCompact the agreement path runs: getWebViewUrl, then setWebVeiwUrl
                // shows DialogXieYi, confirmation calls shopSigagreement, and shopSignAgreement
                // finally calls submit().
                if (mPresenter.isDataValid(mPhone, id_2, address, location, this.name, name, imagePath, phone, phone_name, imagePath2, imagePath3)) {
                    if (!isCompact) {
                        mPresenter.getWebViewUrl(type, address, this.name, name);
                    } else {
                        submit();
                    }
                }
                break;
            case R.id.image_id_icon://营业执照图片
                getMultiPhoto(100);
                break;
            case R.id.image_id_card_icon://法人身份证正面
                getMultiPhoto(101);
                break;
            case R.id.image_id_card_icon1://法人身份证反面面
                getMultiPhoto(103);
                break;
            case R.id.merchant_shop_leader_root:
                // A chosen leader reaches this class only through chooseLeaderSuccess.
                RouterCommonUtils.startNoParameterActivity("/LoginModule/activity/chooseLead");
                break;
        }
    }

    /**
     * Index of the grid cell last tapped to add; only read for code 102.
     */
    int positions;
    /**
     * Request code of the pending pick, 100 to 103; onActivityResult and uploadSuccess both switch
     * on it, so the latest pick decides where an upload lands.
     */
    private int imageWhich = 100;
    /**
     * Fixed at "1" and passed to the agreement URL request, the dialog and the signing call.
     */
    private String type = "1";

    private void getMultiPhoto(int which) {
        this.imageWhich = which;
        mPresenter.getSinglePhoto(this);
    }



    /**
     * Re-reads the form because it also runs after the agreement round trip. mDatas is sent whole,
     * placeholders included.
     */
    private void submit() {
        String name = mEditStoreUsername.getText().toString().trim();
        phone_name = mEditStoreUserPhoneName.getText().toString().trim();
        String phone = mEditStoreTel.getText().toString().trim();
        String address;
        if (!"101".equals(id_2) && !"103".equals(id_2)) {
            address = mImGetLocation.getText().toString().trim();
        } else {
            address = mImGetLocation2.getText().toString().trim();
        }
        mPresenter.submitDataNew(mPhone, id_2, address, location, this.name, name, imagePath,
                phone, imagePath2, imagePath3, mDatas, phone_name, logo, mainBusinessId,
                regType, shopTypeId, platformId, channelBeanCode, mLeaderBean != null ? mLeaderBean.getId() : "");
    }

    @Override
    public void setWebVeiwUrl(String url) {
        // Shows the agreement page; myListener receives the user's choice.
        new DialogXieYi(this, this, myListener, type, true, url).show();
    }

    @Override
    public void shopSignAgreement(String phone) {
        submit();
    }

    private DialogXieYi.MyInterface myListener = new DialogXieYi.MyInterface() {

        @Override
        public void method(boolean isClick) {
            // A false answer leaves the form as it is and submits nothing.
            if (isClick) {
                mPresenter.shopSigagreement(type);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1212 && resultCode == RESULT_OK) {
            // The picker returns the place as JSON in "merchant_location"; its address goes into
            // whichever address field is shown for this id.
            location = GsonUtil.fromJson(data.getStringExtra("merchant_location"), Location.class);
            if ("101".equals(id_2) || "103".equals(id_2)) {
                mImGetLocation2.setText(location.getAddress());
            } else {
                mImGetLocation.setText(location.getAddress());
            }
        }

        // Relies on imageWhich still holding the pick's code; each of the four codes uploads only
        // the first selected path, and any other code is ignored.
        if (requestCode == QGJBaseUpLoadMvpPresenter.REQUEST_IMAGE && resultCode == RESULT_OK) {
            List<String> selectedPhotos = data.getStringArrayListExtra("select_result");
            switch (imageWhich) {
                case 100://营业执照
                case 101://法人身份证正面
                case 102://店铺照片
                case 103://法人身份证反面面
                    String photoPath = selectedPhotos.get(0);
                    mPresenter.updateImage(photoPath);
                    break;
            }
        }
    }

    @Override
    public void showDataToView(CheckRegistModule module) {
        if (module != null) {
            imagePath = module.busLicenseImg;
            // Splits the front and back ID images on ";". For "a;b" the front is a and the back is
            // b; "a" sets only the front; three or more parts leave both unchanged. Split drops a
            // trailing empty part, so "a;" counts as one part.
            String[] cardImages = module.corporation_cardImg.split(";");
            if (cardImages.length == 1) {
                imagePath2 = cardImages[0];
            } else if (cardImages.length == 2) {
                imagePath2 = cardImages[0];
                imagePath3 = cardImages[1];
            }
            if ("101".equals(id_2) || "103".equals(id_2)) {

                noScrollGridView.setVisibility(View.GONE);
                mMerchantRegistSecondDsLine.setVisibility(View.GONE);
                mMerchantRegistLocationImg.setVisibility(View.VISIBLE);
                mImGetLocation2.setText(module.address);
            } else {
                // The address text is filled only when coordinates are present, the same condition
                // under which location is rebuilt below.
                if (!TextUtils.isEmpty(module.latitude) && !TextUtils.isEmpty(module.longitude)) {
                    mImGetLocation.setText(module.address);
                }
                noScrollGridView.setVisibility(View.VISIBLE);
                mMerchantRegistSecondDsLine.setVisibility(View.VISIBLE);
                mMerchantRegistLocationImg.setVisibility(View.GONE);
            }
            mEditStoreUsername.setText(module.shopkeeper);
            mEditStoreUserPhoneName.setText(module.contact_man);
            mEditStoreTel.setText(module.contact_tel);
            GlideUtils.loadImageView(this, module.busLicenseImg, mImageIdIcon);
            GlideUtils.loadImageView(this, imagePath2, mImageIdCardIcon);
            GlideUtils.loadImageView(this, imagePath3, mImageIdCardIcon1);
            if (!TextUtils.isEmpty(module.latitude) && !TextUtils.isEmpty(module.longitude)) {
                location = new Location();
                // Both strings must parse as doubles; otherwise Double.parseDouble throws
                // NumberFormatException.
                location.setLatitude(Double.parseDouble(module.latitude));
                location.setAddress(module.address);
                location.setLongitude(Double.parseDouble(module.longitude));
            }
            // The literal string "null" counts as no photos. For "x;y" the placeholders are
            // cleared and mDatas becomes [x, y, Add].
            if (!TextUtils.isEmpty(module.img_arr) && !module.img_arr.equals("null")) {
                mRegistDianpuIcon.setVisibility(View.GONE);
                String[] split1 = module.img_arr.split(";");
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < split1.length; i++) {
                    arrayList.add(split1[i]);
                }
                if (arrayList.size() > 0) {
                    mDatas.remove("Add1");
                    mDatas.remove("Add2");
                    mDatas.remove("Add3");
                    mDatas.remove("Add");
                    mDatas.addAll(arrayList);
                    mDatas.add("Add");
                }
                adapter.setMDatas(mDatas);
            }
        }
    }

    @Override
    public void uploadSuccess(String fileName) {
        // Routes the uploaded name by imageWhich: codes 100, 101 and 103 store a path and show it,
        // while 102 edits the grid list.
        switch (imageWhich) {
            case 100:
                imagePath = fileName;
                GlideUtils.loadImageView(getContext(), imagePath, mImageIdIcon);
                break;
            case 101:
                imagePath2 = fileName;
                GlideUtils.loadImageView(getContext(), imagePath2, mImageIdCardIcon);
                break;
            // Slots 0 to 2 take the place of their "AddN" placeholder. For example, position 0 on
            // [Add1, Add2, Add3, Add] gives [f, Add2, Add3, Add]. Once the placeholder is gone,
            // slot 0 is overwritten unless it holds the trailing "Add". Slots 1 and 2 are
            // overwritten only when there is no trailing "Add"; otherwise the file is inserted.
            case 102:
                // With an empty list the name is only appended, with no add cell and no visibility
                // change.
                if (null != mDatas && mDatas.size() > 0) {
                    if (positions == 0) {
                        if (mDatas.contains("Add1")) {
                            mDatas.remove("Add1");
                            mDatas.add(0, fileName);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (!"Add".equals(mDatas.get(0))) {
                                mDatas.remove(0);
                            }
                            mDatas.add(0, fileName);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (positions == 1) {
                        if (mDatas.contains("Add2")) {
                            mDatas.remove("Add2");
                            mDatas.add(1, fileName);
                            adapter.notifyDataSetChanged();
                        } else if (!mDatas.contains("Add")) {
                            mDatas.remove(1);
                            mDatas.add(1, fileName);
                            adapter.notifyDataSetChanged();
                        } else {
                            mDatas.add(1, fileName);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (positions == 2) {
                        if (mDatas.contains("Add3")) {
                            mDatas.remove("Add3");
                            mDatas.add(2, fileName);
                            adapter.notifyDataSetChanged();
                        } else if (!mDatas.contains("Add")) {
                            mDatas.remove(2);
                            mDatas.add(2, fileName);
                            adapter.notifyDataSetChanged();
                        } else {
                            mDatas.add(2, fileName);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (positions > 2) {
                        if (mDatas.contains("Add1") || mDatas.contains("Add2")
                                || mDatas.contains("Add3")) {
                            mDatas.remove("Add1");
                            mDatas.remove("Add2");
                            mDatas.remove("Add3");
                            mDatas.add(mDatas.size() - 1, fileName);
                            adapter.notifyDataSetChanged();
                        } else {
                            mDatas.add(mDatas.size() - 1, fileName);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Any grid upload swaps the single shop photo icon for the grid.
                    mRegistDianpuIcon.setVisibility(View.GONE);
                    noScrollGridView.setVisibility(View.VISIBLE);
                } else {
                    mDatas.add(fileName);
                }
                // Hands the list to the adapter after every branch, including the empty-list one
                // that skips notifyDataSetChanged.
                adapter.setMDatas(mDatas);
                break;
            case 103:
                imagePath3 = fileName;
                GlideUtils.loadImageView(getContext(), imagePath3, mImageIdCardIcon1);
                break;
        }
    }

    @Override
    public void submitSuccess() {
        // Opens the progress screen, posts an empty payload on "close_GuidancePageActivity", then
        // finishes this step.
        startActivity(new Intent(AuditDataSecondActivity.this, AuditProgressActivity.class));
        EventBus.getDefault().post("", "close_GuidancePageActivity");
        finish();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscriber(tag = "LeaderSelectedSuccess")
    public void chooseLeaderSuccess(LeaderBean leaderBean) {
        // Stores the chosen leader for submit and shows its name; leaderBean must not be null.
        mLeaderBean = leaderBean;
        mMerchantShopLeaderText.setText(mLeaderBean.getName());
    }
}
