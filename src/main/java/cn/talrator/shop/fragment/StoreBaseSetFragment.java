/*
 * Screen for viewing and editing a shop's basic settings: it asks the presenter for the store
 * record, fills the views from it, lets the user change fields through dialogs and child
 * activities, and sends the edited record back. The record that arrives through storeData is kept
 * in storeDataModuleNew, and submit later writes the view values into that same object before
 * passing it to the presenter. So submit needs storeData to have arrived first. Logo picking runs
 * picker, then crop, then upload, and imageWhich and imagePath carry the state between those
 * steps. When submitSuccess is called, the host activity gets the open status and finishes.
 */
package cn.talrator.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.talrator.base.utils.DialogStringChoose;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.base.utils.presenter.QGJBaseUpLoadMvpPresenter;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.model.bean.Location;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.activity.LocationActivity;
import cn.talrator.shop.activity.SetPriceActivity;
import cn.talrator.shop.activity.SetWelcomesActivity;
import cn.talrator.shop.adapter.PropertyRepairsAdapter;
import cn.talrator.shop.model.StoreDataModuleNew;
import cn.talrator.shop.presenter.SetStoreDataPresenter;
import cn.talrator.shop.view.DialogDateChoose;
import cn.talrator.shop.view.DialogShareMoneyHint;
import cn.talrator.shop.view.DialogShowZiTi;
import cn.talrator.shop.view.DialogXieYi;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.permission.provider.FileProvider7;
import cn.talrator.utils.view.NoScrollGridView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 店铺基础设置
 */

@Route(path = "/ShopModule/activity/setStoreData_base_fragment")
public class StoreBaseSetFragment extends MVPBaseFragment<StoreBaseSetFragmentMvpView,SetStoreDataPresenter>implements StoreBaseSetFragmentMvpView, View.OnClickListener {
    /**
     * The agreement link text; initData underlines it, and a click asks the presenter for the
     * agreement URL, which comes back through setWebVeiwUrl.
     */
    @BindView(R2.id.merchant_regist_second_xieyi_txt)
    TextView merchantRegistSecondXieyiTxt;
    @BindView(R2.id.im_shipping_range)
    TextView mImShippingRange;

    /**
     * Values for imageWhich. They are compared only with imageWhich and never with a request code,
     * so IMAGE_WHICH_4 sharing the value 104 with requestCode_location does not mix the two up.
     */
    private final int IMAGE_WHICH_TITLE = 100;
    private final int IMAGE_WHICH_4 = 104;
    /**
     * Set by getMultiPhoto before the picker opens and read again in onActivityResult and
     * uploadSuccess. With IMAGE_WHICH_TITLE a picked image is cropped and its uploaded URL goes to
     * titlePath; with any other value the URL is inserted into mDatas.
     */
    private int imageWhich = IMAGE_WHICH_TITLE;
    /**
     * The model from the last non-null storeData call; submit edits and sends this same instance,
     * so it stays null until the store data has loaded.
     */
    private StoreDataModuleNew storeDataModuleNew;
    /**
     * Copied from the model in setData2 and handed to submit, where the presenter's isDataValid
     * also receives it.
     */
    private String shopTypeCode;
    /**
     * Created in setData2 if still null and filled from the model, then replaced as a whole by the
     * JSON that LocationActivity returns; submit copies its latitude and longitude into the model.
     */
    private Location location;
    @BindView(R2.id.merchant_set_location_img)
    ImageView mMerchantSetLocationImg;
    @BindView(R2.id.im_shipping_state)
    TextView mImShippingState;
    @BindView(R2.id.im_start_price)
    TextView mImStartPrice;
    @BindView(R2.id.im_shipping_price)
    TextView mImShippingPrice;
    @BindView(R2.id.im_free_price)
    TextView mImFreePrice;
    @BindView(R2.id.image_store_title)
    ImageView mImageStoreTitle;
    @BindView(R2.id.button_safety_state)
    Switch mButtonSafetyState;
    @BindView(R2.id.button_open_state)
    Switch mButtonOpenState;
    @BindView(R2.id.button_open_state_pick_up)
    Switch mButtonOpenStatePickUp;
    @BindView(R2.id.merchant_store_set_gridview)
    NoScrollGridView mMerchantStoreSetGridview;
    @BindView(R2.id.ed_store_name)
    EditText mEdStoreName;
    @BindView(R2.id.im_store_name)
    EditText mImStoreName;
    @BindView(R2.id.im_store_tel)
    EditText mImStoreTel;
    @BindView(R2.id.ll_open_state)
    LinearLayout mLlOpenState;
    @BindView(R2.id.ll_safety_state)
    LinearLayout mLlSafetyState;
    @BindView(R2.id.im_store_address)
    EditText mImStoreAddress;
    @BindView(R2.id.im_start_time)
    TextView mImStartTime;
    @BindView(R2.id.im_end_time)
    TextView mImEndTime;
    @BindView(R2.id.im_store_welcomes)
    TextView mImStoreWelcomes;
    @BindView(R2.id.button_auto_receive)
    Switch buttonAutoReceive;
    @BindView(R2.id.merchant_store_setziti)
    TextView mMerchantStoreSetziti;
    @BindView(R2.id.merchant_store_set_price_lay)
    LinearLayout mMerchantStoreSetPriceLay;
    @BindView(R2.id.ll_pick_up)
    LinearLayout mLlPickUp;
    @BindView(R2.id.merchant_store_xieyi_lin)
    LinearLayout merchantStoreXieyiLin;
    @BindView(R2.id.shop_store_setting_shopimgs_lin)
    LinearLayout mShopStoreSettingShopimgsLin;
    @BindView(R2.id.shop_store_setting_hite_lin)
    LinearLayout mShopStoreSettingHiteLin;
    @BindView(R2.id.im_submit_data)
    TextView mImSubmitData;
    @BindView(R2.id.ll_share_root)
    LinearLayout mLlShareRoot;//分享模块View
    @BindView(R2.id.shop_share_cotnent_hint)
    TextView mShopShareCotnentHint;//图片宣传语点击问号，展示弹窗
    @BindView(R2.id.shop_share_title_hint)
    TextView mShopShareTitleHint;//标题宣传语点击问号，展示弹窗
    @BindView(R2.id.et_shop_share_title)
    EditText mEtShopShareTitle;//分享标题 宣传语
    @BindView(R2.id.et_shop_share_cotnent)
    EditText mEtShopShareCotnent;//分享图片 宣传语
    @BindView(R2.id.shop_hotline_txt)
    TextView mShopHotlineTxt;//客服电话控件
    @BindView(R2.id.shop_business_hours_txt)
    TextView mShopBusinessHoursTxt;//营业时间控件
    @BindView(R2.id.shop_address_txt)
    TextView mShopAddressTxt;//店铺地址控件
    //分享模块弹窗
    private DialogShareMoneyHint mDialogShareMoneyHint;
    /**
     * Always ends with the "Add" entry once setData2 has run: uploadSuccess inserts new URLs just
     * before it, and submit removes it before joining. For example, loaded "a;b" becomes [a, b,
     * Add].
     */
    private ArrayList<String> mDatas = new ArrayList<>();//店铺图片的集合 末尾带+号
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private PropertyRepairsAdapter adapter;
    /**
     * Rebuilt on every getSendTypeMap call and then used as the choices of the send type dialog.
     */
    public List<String> sendTypeList;
    /**
     * Request codes for the child activities. Only the location result is accepted with
     * Activity.RESULT_OK; the price, welcome and free price results are accepted only with result
     * code 1.
     */
    private final int requestCode_location = 104;
    private final int requestCode_price = 105;
    /**
     * Passed as the type argument of DialogXieYi in setWebVeiwUrl.
     */
    private final int requestCode_welcome = 106;
    private final int requestCode_free_price = 107;
    private String type = "1";//协议弹窗的type
    /**
     * Tells onActivityResult which view gets a requestCode_price result: 0 means start price, 1
     * means shipping price, and any other value means the phone field. The free price result has
     * its own request code and does not read this.
     */
    private int stateforPrice = 0;
    /**
     * Path of the picked file. Once a crop starts, the path of the app's own file the crop writes.
     */
    private String imagePath;//选中的本地图片路径
    /**
     * Starts as the model's logo, is replaced by uploadSuccess when a logo upload finishes, and is
     * passed to isDataValid and written to the model's logo in submit.
     */
    private String titlePath;//上传后的店铺logo地址






    //协议勾选监听
    private DialogXieYi.MyInterface myListener = new DialogXieYi.MyInterface() {
        @Override
        public void method(boolean state) {
        }
    };

    /**
     * Layout that the base fragment inflates for this screen.
     */
    @Override
    protected int setView() {
        return R.layout.shop_fragment_base_store_settings;
    }


    /**
     * Starts the store data request, wires the clicks, then uses the business menu cached in
     * ShopPreferences if one is there. Without a cached menu it asks the presenter, and the answer
     * arrives in getBuiessDataSuccess. In both cases setSafetyState receives the menu.
     */
    @Override
    protected void init() {
        initData();
        setListener();
        UserBuisessMenu buisessMenu = ShopPreferences.getPreferences().getUserBuisessMenu();
        if (null != buisessMenu) {
            setSafetyState(buisessMenu);

        } else {
            mPresenter.getStoreBusinessData();
        }
    }

    @Override
    protected SetStoreDataPresenter createPresenter() {
        return new SetStoreDataPresenter();
    }


    /**
     * Underlines the agreement link and requests the store record; the answer arrives
     * asynchronously through storeData, which calls setData2.
     */
    private void initData() {
        merchantRegistSecondXieyiTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        merchantRegistSecondXieyiTxt.getPaint().setAntiAlias(true);//抗锯齿
        mPresenter.getStoreDataByNet();
    }


    /**
     * Every listener is this fragment, so all clicks land in onClick and are told apart by view
     * id. The switches' states are not read here but at submit time.
     */
    private void setListener() {
        mImSubmitData.setOnClickListener(this);
        mImageStoreTitle.setOnClickListener(this);
        mImStartTime.setOnClickListener(this);
        mImEndTime.setOnClickListener(this);
        mImShippingRange.setOnClickListener(this);
        mImShippingState.setOnClickListener(this);
        mImStoreAddress.setOnClickListener(this);
        mMerchantSetLocationImg.setOnClickListener(this);

        mImStartPrice.setOnClickListener(this);
        mImShippingPrice.setOnClickListener(this);
        mImFreePrice.setOnClickListener(this);
        mImStoreWelcomes.setOnClickListener(this);
        mMerchantStoreSetziti.setOnClickListener(this);
        merchantRegistSecondXieyiTxt.setOnClickListener(this);
        buttonAutoReceive.setOnClickListener(this);
        mShopShareTitleHint.setOnClickListener(this);
        mShopShareCotnentHint.setOnClickListener(this);
    }


    /**
     * Copies the model into the views and into the fields that submit reads later: shopTypeCode,
     * location, titlePath and mDatas. Most text fields are set only when the model value is
     * non-empty, so an empty value leaves whatever the view already shows.
     */
    private void setData2(StoreDataModuleNew model) {
        if (model != null) {
            shopTypeCode = model.shopTypeCode;
            //非1002类型店铺隐藏提示和自提，并修改文案
            if (!"1002".equals(model.shopTypeCode)) {
                mShopStoreSettingHiteLin.setVisibility(View.GONE);
                mLlPickUp.setVisibility(View.GONE);
                mShopBusinessHoursTxt.setText("客服时间");
                mShopHotlineTxt.setText("客服电话");
                mShopAddressTxt.setText("店铺地址");
            }
            // An existing location object is reused, but the model's address, longitude and
            // latitude are then written over it.
            if (location == null) {
                location = new Location();
            }
            if (!StringUtils.isEmpty(model.logo)) {
                GlideUtils.loadImageView2(getAct(), model.logo, mImageStoreTitle);
            }
            if (!StringUtils.isEmpty(model.address)) {
                mImStoreAddress.setText(model.address);
                location.setAddress(model.address);
            }
            if (!StringUtils.isEmpty(model.contact_tel)) {
                mImStoreTel.setText(model.contact_tel);
            }
            if (!StringUtils.isEmpty(model.contact_man)) {
                mImStoreName.setText(model.contact_man);
            }
            if (!StringUtils.isEmpty(model.name)) {
                mEdStoreName.setText(model.name);
            }
            // The open-state row is shown only for shop types 1002 and 1106, and type 1106 also
            // shows the share block.
            if (!"1002".equals(shopTypeCode) && !"1106".equals(shopTypeCode)) {
                mLlOpenState.setVisibility(View.GONE);
            } else {
                mLlOpenState.setVisibility(View.VISIBLE);
                if ("1106".equals(shopTypeCode)) {
                    mLlShareRoot.setVisibility(View.VISIBLE);
                }
            }
            if (!model.isCompact) {
                merchantStoreXieyiLin.setVisibility(View.GONE);
            } else {
                merchantStoreXieyiLin.setVisibility(View.VISIBLE);
            }
            // Concatenating with "" turns a null field into the text "null", which the check below
            // rejects. Times are expected as "HH:mm:ss", so dropping the last three characters
            // turns "08:00:00" into "08:00".
            String startHours = "" + model.businessStartHours;
            String endHours = "" + model.businessEndHours;
            if (!StringUtils.isEmpty(startHours) && !StringUtils.isEmpty(endHours) && !startHours.equals("null") && !endHours.equals("null")) {
                //去掉末尾的秒
                mImStartTime.setText(startHours.substring(0, startHours.length() - 3));
                mImEndTime.setText(endHours.substring(0, endHours.length() - 3));
            }
            if (!StringUtils.isEmpty(model.welcome)) {
                mImStoreWelcomes.setText(model.welcome);
            }
            // Exact comparisons against the six values that showRangeDialog offers and submit
            // writes back. Any other distance leaves the label as it was.
            if (model.send_range == 0.3) {
                mImShippingRange.setText("300m");
            } else if (model.send_range == 1.0) {
                mImShippingRange.setText("1km");
            } else if (model.send_range == 2.0) {
                mImShippingRange.setText("2km");
            } else if (model.send_range == 5.0) {
                mImShippingRange.setText("5km");
            } else if (model.send_range == 10.0) {
                mImShippingRange.setText("10km");
            } else if (model.send_range == 20.0) {
                mImShippingRange.setText("20km");
            }
            // A non-zero business_status checks the switch; submit turns the switch back into 0 or
            // 1.
            mButtonOpenState.setChecked(model.business_status != 0);
            mButtonOpenStatePickUp.setChecked(model.isPickupPoint);
            buttonAutoReceive.setChecked(model.autoOrder);
            location.setLongitude(model.longitude);
            location.setLatitude(model.latitude);
            titlePath = model.logo;
            // Splits on ";", so "a;b" gives [a, b]; with no images mDatas keeps its current list.
            // In both cases the "Add" entry is then appended at the end.
            if (!TextUtils.isEmpty(model.img_arr)) {
                ArrayList<String> imgList = new ArrayList<>();
                imgList.addAll(Arrays.asList(model.img_arr.split(";")));
                mDatas = imgList;
            }
            mDatas.add("Add");
            // Shows the share block for this source type and shop type, and fills in the taglines
            // that are present.
            if (model.sourceType == 10 && "1106".equals(model.shopTypeCode)) {
                mLlShareRoot.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(model.shareTitleTagline)) {
                    mEtShopShareTitle.setText(model.shareTitleTagline);
                }
                if (!TextUtils.isEmpty(model.shareImageTagline)) {
                    mEtShopShareCotnent.setText(model.shareImageTagline);
                }
            }
        }
    }

    /**
     * A null model is ignored, so a model loaded earlier stays in place.
     */
    @Override
    public void storeData(StoreDataModuleNew model) {
        if(null != model){
            storeDataModuleNew = model;
            setData2(model);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    /**
     * 调用图片选择器选择图片
     *
     * @param which
     */
    private void getMultiPhoto(int which) {
        // Recorded before the picker starts because the picker's result does not say which image
        // it was for; onActivityResult and uploadSuccess read this value instead.
        imageWhich = which;
        mPresenter.getSinglePhoto(this);
    }

    /**
     * Dispatches on view id. Start price and shipping price both use requestCode_price, so
     * stateforPrice is set first to say which view the result belongs to. The other editors have
     * their own request codes.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.image_store_title) {
            getMultiPhoto(IMAGE_WHICH_TITLE);
        } else if (id == R.id.im_submit_data) {
            submit(shopTypeCode);
        } else if (id == R.id.im_start_time) {
            showStartDateDialog(mImStartTime.getText().toString().trim());
        } else if (id == R.id.im_end_time) {
            showEndDateDialog(mImEndTime.getText().toString().trim());
        } else if (id == R.id.im_shipping_range) {
            showRangeDialog();
        } else if (id == R.id.im_shipping_state) {
        } else if (id == R.id.im_shipping_price) {
            // Shipping price: stateforPrice 1 sends the returned value to mImShippingPrice.
            stateforPrice = 1;
            Intent intent0 = new Intent(getAct(), SetPriceActivity.class);
            intent0.putExtra("type", 1);
            intent0.putExtra("data", mImShippingPrice.getText().toString());
            startActivityForResult(intent0, requestCode_price);
        } else if (id == R.id.im_free_price) {
            // The free price result is matched by requestCode_free_price alone, so the value set
            // here does not pick its target.
            stateforPrice = 1;
            Intent intent = new Intent(getAct(), SetPriceActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("data", mImFreePrice.getText().toString());
            startActivityForResult(intent, requestCode_free_price);
        } else if (id == R.id.im_start_price) {
            stateforPrice = 0;
            Intent intent1 = new Intent(getAct(), SetPriceActivity.class);
            intent1.putExtra("type", 0);
            intent1.putExtra("data", mImStartPrice.getText().toString());
            startActivityForResult(intent1, requestCode_price);
        } else if (id == R.id.im_store_welcomes) {
            Intent intent2 = new Intent(getAct(), SetWelcomesActivity.class);
            intent2.putExtra("data", mImStoreWelcomes.getText().toString());
            startActivityForResult(intent2, requestCode_welcome);
        } else if (id == R.id.merchant_set_location_img) {
            // The picked place comes back as JSON in the "merchant_location" extra, handled in
            // onActivityResult.
            startActivityForResult(new Intent(getAct(), LocationActivity.class), requestCode_location);
        } else if (id == R.id.merchant_store_setziti) {
            new DialogShowZiTi(getAct()).show();
        } else if (id == R.id.merchant_regist_second_xieyi_txt) {
            mPresenter.getWebViewUrl();
        } else if(id == R.id.button_auto_receive){

        }else if (id == R.id.shop_share_title_hint || id == R.id.shop_share_cotnent_hint) {
            // Created on first use and reused after that; onDestroyView dismisses it and clears
            // the reference.
            if (mDialogShareMoneyHint == null) {
                mDialogShareMoneyHint = new DialogShareMoneyHint(getAct());
            }
            mDialogShareMoneyHint.show();

        }
    }


    /**
     * Reads every input, lets the presenter validate the required ones, then writes the values
     * into storeDataModuleNew and hands it to submitDataNew. If validation fails, nothing is sent,
     * but the cached model in ShopPreferences is still cleared at the end.
     */
    private void submit(String shopTypeCode) {
        //分享宣传语
        String shopShareCotnent = mEtShopShareCotnent.getText().toString().trim();
        String shopShareTitle = mEtShopShareTitle.getText().toString().trim();


        String shipping_range = mImShippingRange.getText().toString().trim();
        String start_time = mImStartTime.getText().toString().trim();
        String end_time = mImEndTime.getText().toString().trim();
        String welcome = mImStoreWelcomes.getText().toString().trim();

        String store_address = mImStoreAddress.getText().toString().trim();

        String store_name = mEdStoreName.getText().toString().trim();
        String store_tel = mImStoreTel.getText().toString().trim();

        String linkman = mImStoreName.getText().toString().trim();



        // 是否打开状态
        boolean isOpen = mButtonOpenState.isChecked();
        // Each switch is encoded as 4 when checked and 1 when not, and decoded again further down.
        // For example, a checked open switch gives 4, and that sets business_status to 1.
        int isOpenState = isOpen ? 4 : 1;

        int isOpeningStatePickUp = mButtonOpenStatePickUp.isChecked() ? 4 : 1;
        //是否开启自动接单
        int btnActivedMode = buttonAutoReceive.isChecked() ? 4 : 1;

        //最终显示数据使用的集合
        List<String> imgList = new ArrayList<>();
        // Works on a copy so that removing "Add" leaves mDatas unchanged; remove(Object) drops
        // only the first "Add".
        imgList.addAll(mDatas);
        imgList.remove("Add");


        if (mPresenter.isDataValid(shopTypeCode,titlePath,store_tel, linkman,store_address,location)) {
            // The two taglines are required only while the share block is visible, and they are
            // written to the model only in that case.
            if (mLlShareRoot.getVisibility() == View.VISIBLE){//当前页面出现分享模块时，判断宣传语有没有填写
                if (StringUtils.isEmpty(shopShareCotnent)) {
                    showToast("图片宣传语不可为空");
                    return;
                } else if (StringUtils.isEmpty(shopShareTitle)) {
                    showToast("标题宣传语不可为空");
                    return;
                }
                //赋值本地数据源
                storeDataModuleNew.shareImageTagline = shopShareCotnent;
                storeDataModuleNew.shareTitleTagline = shopShareTitle;
            }



            storeDataModuleNew.address = store_address;
            storeDataModuleNew.logo = titlePath;



            // Joins with ";" and adds no separator after the last item: [a, b] gives "a;b", and an
            // empty list gives "".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < imgList.size(); i++) {
                if (i == imgList.size() - 1) {
                    buffer.append(imgList.get(i));
                } else {
                    buffer.append(imgList.get(i) + ";");
                }

            }

            storeDataModuleNew.img_arr = buffer.toString();

            if (isOpeningStatePickUp == 1) {
                storeDataModuleNew.isPickupPoint = false;
            } else {
                storeDataModuleNew.isPickupPoint = true;
            }

            if (btnActivedMode == 1) {
                storeDataModuleNew.autoOrder = false;
            } else {
                storeDataModuleNew.autoOrder = true;
            }

            if (isOpenState == 1) {
                storeDataModuleNew.business_status = 0;
            } else {
                storeDataModuleNew.business_status = 1;
            }

            // Applied after the switch mapping, so for this shop type business_status is 1
            // whatever the switch shows.
            if ("1107".equals(shopTypeCode)) {
                //线下店铺 默认营业
                storeDataModuleNew.business_status = 1;
            }

            String time = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());


            storeDataModuleNew.contact_tel = store_tel;
            storeDataModuleNew.contact_man = linkman;
            // The inverse of the trimming in setData2: "08:00" goes back as "08:00:00". Without
            // both times shown, the loaded hours stay.
            if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
                storeDataModuleNew.businessStartHours = start_time + ":00";
                storeDataModuleNew.businessEndHours = end_time + ":00";
            }
            storeDataModuleNew.welcome = welcome;
            // The labels of showRangeDialog back to the values setData2 maps. Any other text
            // leaves send_range unchanged.
            if (shipping_range.equals("300m")) {
                storeDataModuleNew.send_range = 0.3;
            } else if (shipping_range.equals("1km")) {
                storeDataModuleNew.send_range = 1.0;
            } else if (shipping_range.equals("2km")) {
                storeDataModuleNew.send_range = 2.0;
            } else if (shipping_range.equals("5km")) {
                storeDataModuleNew.send_range = 5.0;
            } else if (shipping_range.equals("10km")) {
                storeDataModuleNew.send_range = 10.0;
            } else if (shipping_range.equals("20km")) {
                storeDataModuleNew.send_range = 20.0;
            }

            // Always sent as "0".
            storeDataModuleNew.regType = "0";
            if (location != null) {
                storeDataModuleNew.latitude = location.getLatitude();
                storeDataModuleNew.longitude = location.getLongitude();
            }


            // The shop id always comes from the account stored in ShopPreferences, not from the
            // loaded model.
            storeDataModuleNew.id = ShopPreferences.getPreferences().getAccount().shopId;
            // An empty name field keeps the name that was loaded.
            if (!TextUtils.isEmpty(store_name)) {
                storeDataModuleNew.name = store_name;
            }


            mPresenter.submitDataNew(storeDataModuleNew);



        }

        // Runs whether or not the data passed validation.
        ShopPreferences.getPreferences().setStoreDataModuleNew(null);
    }

    /**
     * Starts the crop activity with a 1:1 aspect and a 300x300 output. The result comes back to
     * onActivityResult under REQ; this class passes TAILOR_SIGN_REQUEST_IMAGE.
     */
    public void cropImageUri(Uri orgUri, Uri tempUri, int REQ, Activity activity) {
        //以下Intent是具体的裁剪代码
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        intent.setDataAndType(orgUri, "image/*");

        //uri：所要裁剪的原头像的地址
        //“image/*”：代表所要裁剪的文件类型为图片
        intent.putExtra("crop", "true");//注意：这个内容得设置为“true”
        intent.putExtra("aspectX", 1);//比例X
        intent.putExtra("aspectY", 1);//比例Y
        intent.putExtra("outputX", 300);//裁剪图片宽度
        intent.putExtra("outputY", 300);//裁剪图片高度
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        // From KitKat on, the crop writes a JPEG to tempUri, and the URI grant flags let it read
        // and write those URIs; no bitmap comes back in the result. Below KitKat, it asks for the
        // bitmap in the result instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);//关闭人脸识别
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);//输出路径
            intent.putExtra("return-data", false);//不返回bitmap数据
        } else {
            intent.putExtra("return-data", true);
        }

        startActivityForResult(intent, REQ);
    }

    /**
     * Routes each child result by request code and result code. The picker and crop results need
     * RESULT_OK, and so does location; price, welcome and free price need result code 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == QGJBaseUpLoadMvpPresenter.REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // Only the first entry of the picker's "select_result" list is used.
            imagePath = data.getStringArrayListExtra("select_result").get(0);
            // The content URI lets the crop app read the file. The output URI points to a file of
            // the app's own, so the picked image stays as it was.
            Uri imageUri = FileProvider7.getUriForFile(getContext(), new File(imagePath));
            Uri resultUri = Uri.fromFile(new File(getAct().getExternalFilesDir(null), "shop_logo.jpg"));
            if(!TextUtils.isEmpty(imagePath)){
                if (IMAGE_WHICH_TITLE == imageWhich) {
                    //裁剪图片
                    cropImageUri(imageUri, resultUri, QGJBaseUpLoadMvpPresenter.TAILOR_SIGN_REQUEST_IMAGE, getAct());
                    // From here on imagePath is the crop output, so the crop result branch uploads
                    // and shows the cropped file rather than the original.
                    imagePath = resultUri.getPath();
                    return;
                }else {
                    //图片上传接口上传
                    mPresenter.updateImage(imagePath);
                    return;
                }
            }

        }else if (resultCode == Activity.RESULT_OK && requestCode == QGJBaseUpLoadMvpPresenter.TAILOR_SIGN_REQUEST_IMAGE) {

            // imageWhich still holds the value set when the picker was opened.
            switch (imageWhich) {
                case IMAGE_WHICH_TITLE:
                    mPresenter.updateImage(imagePath);
                    GlideUtils.loadImageView(getAct(), imagePath, mImageStoreTitle);
                    break;
                case IMAGE_WHICH_4:{
                    //图片上传接口上传
                    mPresenter.updateImage(imagePath);
                    break;
                }
            }

        }else if (requestCode == requestCode_location && resultCode == Activity.RESULT_OK) {
            // Replaces the whole location object, so any address or coordinates taken from the
            // model are dropped.
            location = GsonUtil.fromJson(data.getStringExtra("merchant_location"), Location.class);
            mImStoreAddress.setText(location.getAddress());
        }else if (requestCode == requestCode_price && resultCode == 1) {
            // SetPriceActivity returns its value in the "type" extra.
            String toString = data.getStringExtra("type");
            if (stateforPrice == 0) {
                mImStartPrice.setText(toString);
            } else if (stateforPrice == 1) {
                mImShippingPrice.setText(toString);
            } else {
                mImStoreTel.setText(toString);
            }
        }else if (requestCode == requestCode_welcome && resultCode == 1) {
            mImStoreWelcomes.setText(data.getStringExtra(SetWelcomesActivity.TYPE));
        }else if (requestCode == requestCode_free_price && resultCode == 1) {
            mImFreePrice.setText(data.getStringExtra("type"));
        }

    }




    /**
     * The time picked is shown as is; submit later appends ":00". A new dialog is made on each
     * click.
     */
    private void showStartDateDialog(String start) {
        DialogDateChoose dialogDateChoose = new DialogDateChoose(getAct());
        dialogDateChoose.setOnDateChooseListener(new DialogDateChoose.OnDateChooseListener() {
            @Override
            public void OnDateChoose(String date) {
                mImStartTime.setText(date);
            }
        });
        dialogDateChoose.show();
    }


    /**
     * Same flow as the start time dialog, but it writes to the end time view.
     */
    private void showEndDateDialog(String start) {
        DialogDateChoose dialogDateChoose = new DialogDateChoose(getAct());
        dialogDateChoose.setOnDateChooseListener(new DialogDateChoose.OnDateChooseListener() {
            @Override
            public void OnDateChoose(String date) {
                mImEndTime.setText(date);
            }
        });
        dialogDateChoose.show();
    }


    /**
     * Builds a new list on every call and keeps it in sendTypeList; the cast holds because the
     * field was just given an ArrayList.
     */
    public ArrayList<String> getSendTypeMap() {
        sendTypeList = new ArrayList<>();
        sendTypeList.add("配送+自提");
        sendTypeList.add("仅自提");
        return (ArrayList<String>) sendTypeList;
    }

    /**
     * These labels must match the texts that setData2 writes and that submit maps back to
     * send_range; a label with no match there leaves send_range unchanged.
     */
    private void showRangeDialog() {
        DialogStringChoose dialogDateChoose = new DialogStringChoose(getAct());
        List<String> list = new ArrayList<>();
        list.add("300m");
        list.add("1km");
        list.add("2km");
        list.add("5km");
        list.add("10km");
        list.add("20km");
        dialogDateChoose.setInitData(list);
        dialogDateChoose.setOnDataChooseListener(new DialogStringChoose.OnDataChooseListener() {
            @Override
            public void OnDataChoose(String date) {
                mImShippingRange.setText(date);
            }
        });
        dialogDateChoose.show();
    }


    /**
     * Fills sendTypeList through getSendTypeMap first, then shows it and writes the chosen label
     * to mImShippingState.
     */
    private void showSendTypeDialog() {
        getSendTypeMap();
        DialogStringChoose dialogDateChoose = new DialogStringChoose(getAct());
        dialogDateChoose.setInitData(sendTypeList);
        dialogDateChoose.setOnDataChooseListener(new DialogStringChoose.OnDataChooseListener() {
            @Override
            public void OnDataChoose(String date) {
                mImShippingState.setText(date);
                if (date.equals("仅自提")) {
                    mMerchantStoreSetPriceLay.setVisibility(View.GONE);
                } else {
                    mMerchantStoreSetPriceLay.setVisibility(View.GONE);
                }

            }
        });
        dialogDateChoose.show();
    }







    //图片上传成功回调
    @Override
    public void uploadSuccess(String url) {
        // Called after the presenter's upload. With a logo pick the URL becomes titlePath;
        // otherwise it goes into mDatas just before its last entry, the "Add" item. For example,
        // [a, Add] plus u gives [a, u, Add].
        if (imageWhich == IMAGE_WHICH_TITLE){
            this.titlePath= url;
        }else {
            if (mDatas != null && mDatas.size() > 0) {
                mDatas.add(mDatas.size() - 1, url);

            }else {
                mDatas.add(url);

            }
            //上传成功之后刷新界面
            adapter.setMDatas(mDatas);



        }
    }

    /**
     * Returns result code 1 with "status" set to 1 if the open switch is on and 0 if it is off,
     * then closes the host activity.
     */
    @Override
    public void submitSuccess() {
        Intent intent = new Intent();
        intent.putExtra("status", mButtonOpenState.isChecked() ? 1 : 0);
        getAct().setResult(1, intent);
        getAct().finish();

    }

    /**
     * Shows the agreement dialog with the URL that getWebViewUrl fetched.
     */
    @Override
    public void setWebVeiwUrl(String url) {
        new DialogXieYi(getContext(), getAct(), myListener, type,false,url).show();
    }

    /**
     * The views are bound here, after the base class has inflated the layout; the bound fields
     * stay null until this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    /**
     * Unbinds the views, dismisses the hint dialog if it is showing and drops it, so a later click
     * builds a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //ButterKnife解绑fragment
        unbinder.unbind();
        if(mDialogShareMoneyHint != null && mDialogShareMoneyHint.isShowing()){
            mDialogShareMoneyHint.dismiss();

        }
        mDialogShareMoneyHint = null;

    }




    /**
     * Answer to the getStoreBusinessData request made in init when no cached menu exists.
     */
    @Override
    public void getBuiessDataSuccess(UserBuisessMenu buisessMenu) {
        setSafetyState(buisessMenu);
    }

    /**
     * True when some setting has type 3 with isCollect set and the stored roles string has, among
     * its comma-separated entries, the EXPRESS_ID id or "6". For example, roles "2,6" returns
     * true. A null menu, null settings or empty roles give false.
     */
    private boolean getUSerIsOwnExpress(UserBuisessMenu buisessMenu) {
        boolean isOwnExpress = false;
        if (null != buisessMenu && null != buisessMenu.get_embedded() && null != buisessMenu.get_embedded().getShopProfessionSettings()){
            Iterator settingsIterator = buisessMenu.get_embedded().getShopProfessionSettings().iterator();

            while (settingsIterator.hasNext()) {
                UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean setings = (UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean) settingsIterator.next();
                if (3 == setings.getType() && setings.isIsCollect() && !TextUtils.isEmpty(Preferences.getPreferences().getRoles())) {
                    String[] rolenseS = Preferences.getPreferences().getRoles().split(",");
                    int length = rolenseS.length;

                    for (int i = 0; i < length; ++i) {
                        String roleId = rolenseS[i];
                        if (UserClerkPermiss.EXPRESS_ID.getId().equals(roleId) || "6".equals(roleId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return isOwnExpress;
    }

    private void setSafetyState(UserBuisessMenu buisessMenu) {
    }
}
