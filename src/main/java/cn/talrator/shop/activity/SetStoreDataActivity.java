/*
 * Edits a shop's settings. initData asks the presenter for the saved store data, and the presenter
 * answers through storeData, which fills the views in setData2 and then builds the business-hours
 * picker. Edits come back through dialogs, through sub-screens for prices, welcome text and
 * location, and through image pick, crop and upload. submit checks the inputs with the presenter,
 * copies the view values back into the same StoreDataModuleNew and sends it; submitSuccess then
 * closes with the open status. submit writes into the model that storeData kept, and the work-time
 * picker is only built in that callback, so both need the load to have finished first.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.base.utils.DialogStringChoose;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.base.utils.presenter.QGJBaseUpLoadMvpPresenter;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.model.bean.Location;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.adapter.PropertyRepairsAdapter;
import cn.talrator.shop.fragment.StoreBaseSetFragmentMvpView;
import cn.talrator.shop.model.StoreDataModuleNew;
import cn.talrator.shop.presenter.SetStoreDataPresenter;
import cn.talrator.shop.utils.OnDoubleTimeSelectListener;
import cn.talrator.shop.view.DialogDateChoose;
import cn.talrator.shop.view.DialogShowZiTi;
import cn.talrator.shop.view.DialogXieYi;
import cn.talrator.shop.view.picker.DoubleTimePickerBuilder;
import cn.talrator.shop.view.picker.DoubleTimePickerView;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.permission.provider.FileProvider7;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talrator.utils.view.NoScrollGridView;
import cn.talrator.utils.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Route(path = "/ShopModule/activity/setStoreData")
public class SetStoreDataActivity extends BaseMVPActivity<StoreBaseSetFragmentMvpView, SetStoreDataPresenter> implements StoreBaseSetFragmentMvpView, View.OnClickListener {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.im_free_price)
    TextView mImFreePrice;
    @BindView(R2.id.im_shipping_price)
    TextView mImShippingPrice;
    @BindView(R2.id.im_store_name)
    EditText mImStoreName;
    @BindView(R2.id.im_store_tel)
    EditText mImStoreTel;
    @BindView(R2.id.image_store_title)
    ImageView mImageStoreTitle;
    @BindView(R2.id.im_store_address)
    EditText mImStoreAddress;
    @BindView(R2.id.im_start_time)
    TextView mImStartTime;
    @BindView(R2.id.im_end_time)
    TextView mImEndTime;
    @BindView(R2.id.im_shipping_state)
    TextView mImShippingState;
    @BindView(R2.id.ll_open_state)
    LinearLayout mLlOpenState;
    @BindView(R2.id.button_open_state)
    SwitchView mButtonOpenState;
    @BindView(R2.id.button_autoReceive)
    SwitchView buttonAutoReceive;
    @BindView(R2.id.button_open_state_pickUp)
    SwitchView mButtonOpenStatePickUp;
    @BindView(R2.id.im_shipping_range)
    TextView mImShippingRange;
    @BindView(R2.id.im_submit_data)
    TextView mImSubmitData;
    @BindView(R2.id.merchant_set_location_img)
    ImageView mMerchantSetLocationImg;
    @BindView(R2.id.im_start_price)
    TextView mImStartPrice;
    @BindView(R2.id.im_store_welcomes)
    TextView mImStoreWelcomes;
    @BindView(R2.id.merchant_store_setziti)
    TextView mMerchantStoreSetziti;

    @BindView(R2.id.button_safety_state)
    SwitchView mButtonSafetyState;
    @BindView(R2.id.ed_store_name)
    EditText mEdStoreName;
    @BindView(R2.id.merchant_regist_second_xieyi_txt)
    TextView merchantRegistSecondXieyiTxt;
    @BindView(R2.id.merchant_store_xieyi_lin)
    LinearLayout merchantStoreXieyiLin;
    @BindView(R2.id.merchant_store_set_price_lay)
    LinearLayout mMerchantStoreSetPriceLay;
    @BindView(R2.id.shop_store_setting_hite_lin)
    LinearLayout mShopStoreSettingHiteLin;
    @BindView(R2.id.shop_store_setting_shopimgs_lin)
    LinearLayout mShopStoreSettingShopimgsLin;
    @BindView(R2.id.ll_safetyState)
    LinearLayout mLlSafetyState;
    @BindView(R2.id.ll_pickUp)
    LinearLayout mLlPickUp;
    @BindView(R2.id.shop_address_txt)
    TextView mShopAddressTxt;
    @BindView(R2.id.shop_hotline_txt)
    TextView mShopHotlineTxt;
    @BindView(R2.id.shop_business_hours_txt)
    TextView mShopBusinessHoursTxt;
    @BindView(R2.id.merchant_store_set_gridview)
    NoScrollGridView mMerchantStoreSetGridview;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.ll_work_time)
    LinearLayout mLlWorkTime;

    /**
     * Tags stored in imageWhich to route a picked image: the title tag sends it to crop and then
     * uploads it as the logo, and the other tag uploads it straight into the photo wall.
     */
    private final int IMAGE_WHICH_TITLE = 100;
    private final int IMAGE_WHICH_4 = 104;
    /**
     * Logo URL sent on submit and checked by isDataValid; it starts as the loaded logo and is
     * replaced when a title upload succeeds.
     */
    private String titlePath;
    /**
     * Model received in storeData; submit changes its fields in place and sends this same object.
     */
    private StoreDataModuleNew storeDataModuleNew;
    /**
     * Read in onActivityResult and uploadSuccess, which arrive later than the pick that set it, so
     * it must be set before the picker opens.
     */
    private int imageWhich = IMAGE_WHICH_TITLE;
    /**
     * Created in setData2 if still null and replaced by a location-screen result; its coordinates
     * are copied into the model on submit.
     */
    private Location location;
    private final int requestCode_location = 104;
    /**
     * Shared by the start-price and shipping-price screens; stateforPrice tells the two results
     * apart.
     */
    private final int requestCode_price = 105;
    private final int requestCode_welcome = 106;
    private final int requestCode_free_price = 107;
    /**
     * First holds the picked file path; for the logo it is then changed to the crop output path so
     * the crop result can be uploaded.
     */
    private String imagePath;


    public List<String> sendTypeList;
    /**
     * Copied from the loaded model; it decides which sections are visible and how submit fills
     * business_status and send_type.
     */
    private String shopTypeCode;
    //分割数据的集合,商家店铺的照片墙
    private ArrayList<String> mDatas = new ArrayList<>();

    /**
     * Built in setData2 over mDatas, whose last entry is the "Add" placeholder tile.
     */
    private PropertyRepairsAdapter adapter;
    /**
     * Null until storeData runs initTimePicker; the work-time click shows it.
     */
    private DoubleTimePickerView pvTime;
    /**
     * Passed to DialogXieYi when the agreement page is shown.
     */
    private String type = "1";
    /**
     * 0 means the pending requestCode_price result is the start price and 1 means the shipping
     * price; the free-price flow also sets 1 but has its own request code.
     */
    private int stateforPrice = 0;
    /**
     * Business hours as "HH:mm" text, filled from preferences or the server in setData2 and from
     * the picker; submit saves them for type 1105.
     */
    private String mBusinessStartTime;
    private String mBusinessEndTime;


    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_store_settings;
    }

    /**
     * Binds click handlers after starting the network load; the load answers later through
     * storeData.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        setListener();
    }

    @Override
    protected SetStoreDataPresenter createPresenter() {
        return new SetStoreDataPresenter();
    }


    /**
     * Underlines the agreement link so it reads as clickable, then requests the store data.
     */
    private void initData() {
        mTitleName.setText(R.string.store_set);
        merchantRegistSecondXieyiTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        merchantRegistSecondXieyiTxt.getPaint().setAntiAlias(true);// 抗锯齿
        mPresenter.getStoreDataByNet();
    }

    /**
     * Every control routes to onClick in this activity, which dispatches on the view id.
     */
    private void setListener() {
        mTitleBack.setOnClickListener(this);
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
        mLlWorkTime.setOnClickListener(this);
    }

    /**
     * Writes the loaded model into the views and sets the shared state (shopTypeCode, location,
     * titlePath, business hours, mDatas, adapter) that submit and the callbacks read later.
     */
    private void setData2(StoreDataModuleNew module) {
        if (module == null) return;
        shopTypeCode = module.shopTypeCode;

        // Codes 1002 and 1106 keep the photo wall; every other code hides the photo wall, the hint
        // block and the pickup row, and relabels the hours, phone and address captions.
        if ("1002".equals(module.shopTypeCode) || "1106".equals(module.shopTypeCode)) {


            mShopStoreSettingShopimgsLin.setVisibility(View.VISIBLE);
        } else {

            mShopStoreSettingShopimgsLin.setVisibility(View.GONE);
            mShopStoreSettingHiteLin.setVisibility(View.GONE);
            mLlPickUp.setVisibility(View.GONE);

            mShopBusinessHoursTxt.setText("客服时间");
            mShopHotlineTxt.setText("客服电话");
            mShopAddressTxt.setText("店铺地址");
        }
        // Created once so the setAddress and setLongitude calls below have an object, while a
        // location already chosen in this screen is kept.
        if (location == null) location = new Location();
        // Each field is only written when the server value is non-empty, so a blank value leaves
        // the layout's default text.
        if (!StringUtils.isEmpty(module.logo)) {
            GlideUtils.loadImageView2(this, module.logo, mImageStoreTitle);
        }
        if (!StringUtils.isEmpty(module.address)) {
            mImStoreAddress.setText(module.address);
            location.setAddress(module.address);
        }
        if (!StringUtils.isEmpty(module.contact_tel)) {
            mImStoreTel.setText(module.contact_tel);
        }
        if (!StringUtils.isEmpty(module.contact_man)) {
            mImStoreName.setText(module.contact_man);
        }
        if (!StringUtils.isEmpty(module.name)) {
            mEdStoreName.setText(module.name);
        }

        // Only type 1105 shows the work-time row. When business_status is 0 the hours come from
        // values saved locally by submit, otherwise from the server; "09:00" and "21:00" show as
        // "09:00-21:00", and a missing half shows the prompt.
        if ("1105".equals(shopTypeCode)) {
            mLlWorkTime.setVisibility(View.VISIBLE);
            if (module.business_status == 0) {
                if (!TextUtils.isEmpty(ShopPreferences.getPreferences().getString("businessStartTime")) &&
                        !TextUtils.isEmpty(ShopPreferences.getPreferences().getString("businessEndTime"))) {
                    mTvTime.setText(ShopPreferences.getPreferences().getString("businessStartTime") + "-" + ShopPreferences.getPreferences().getString("businessEndTime"));
                } else {
                    mTvTime.setText("点击选择营业时间");
                }
                // May store empty values; initTimePicker then falls back to 08:00–23:00.
                mBusinessStartTime = ShopPreferences.getPreferences().getString("businessStartTime");
                mBusinessEndTime = ShopPreferences.getPreferences().getString("businessEndTime");
            } else {
                if (!TextUtils.isEmpty(module.businessStartTime) && !TextUtils.isEmpty(module.businessEndTime)) {
                    mTvTime.setText(module.businessStartTime + "-" + module.businessEndTime);
                } else {
                    mTvTime.setText("点击选择营业时间");
                }
                mBusinessStartTime = module.businessStartTime;
                mBusinessEndTime = module.businessEndTime;
            }

        } else {
            mLlWorkTime.setVisibility(View.GONE);
        }

        // The open-state switch row is shown only for 1002 and 1105, which matches submit forcing
        // business_status to 1 for every other type.
        if ("1002".equals(shopTypeCode) || "1105".equals(shopTypeCode)) {
            mImShippingState.setText("仅自提");
            mLlOpenState.setVisibility(View.VISIBLE);
        } else {

            mImShippingState.setText("快递或自提");
            mLlOpenState.setVisibility(View.GONE);

        }

        if (!module.isCompact) {
            merchantStoreXieyiLin.setVisibility(View.GONE);
        } else {
            merchantStoreXieyiLin.setVisibility(View.VISIBLE);
        }
        // Concatenating with "" turns a null into the text "null", which the next check filters
        // out. The last three characters are cut off, so "09:00:00" becomes "09:00".
        String startTime = "" + module.businessStartHours;
        String endTime = "" + module.businessEndHours;
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime))
            if (!startTime.equals("null") && !endTime.equals("null")) {
                mImStartTime.setText(startTime.substring(0, startTime.length() - 3));
                mImEndTime.setText(endTime.substring(0, endTime.length() - 3));
            }
        if (!StringUtils.isEmpty(module.welcome)) {
            mImStoreWelcomes.setText(module.welcome);
        }
        // Maps the stored range in km to the label that submit parses back, for example 0.3 to
        // "300m"; a value outside the six choices leaves the label as it was.
        if (module.send_range == 0.3) {
            mImShippingRange.setText("300m");
        } else if (module.send_range == 1f) {
            mImShippingRange.setText("1km");
        } else if (module.send_range == 2f) {
            mImShippingRange.setText("2km");
        } else if (module.send_range == 5f) {
            mImShippingRange.setText("5km");
        } else if (module.send_range == 10f) {
            mImShippingRange.setText("10km");

        } else if (module.send_range == 20f) {
            mImShippingRange.setText("20km");

        }

        // An open status is any business_status other than 0.
        mButtonOpenState.setState(module.business_status != 0);

        mButtonOpenStatePickUp.setState(module.isPickupPoint);
        buttonAutoReceive.setState(module.autoOrder);
        location.setLongitude(module.longitude);
        location.setLatitude(module.latitude);
        // Seeded with the current logo so a submit without a new upload keeps it.
        titlePath = module.logo;

        // img_arr is split on ";", so "a.jpg;b.jpg" gives [a.jpg, b.jpg]; after the "Add"
        // placeholder is appended the grid has three cells, the last being the add tile.
        if (!TextUtils.isEmpty(module.img_arr)) {
            ArrayList mArray = new ArrayList<>();
            mArray.addAll(Arrays.asList(module.img_arr.split(";")));
            mDatas = mArray;
        }
        mDatas.add("Add");
        adapter = new PropertyRepairsAdapter(this, mDatas, true);
        mMerchantStoreSetGridview.setAdapter(adapter);
        // Adding opens the picker tagged for the photo wall. Deleting removes the first entry
        // equal to the path, so of two identical URLs only one goes.
        adapter.setOnItemViewClickListener(new PropertyRepairsAdapter.OnItemViewClickListener() {
            @Override
            public void onAdd(int position) {
                getMultiPhoto(IMAGE_WHICH_4);
            }

            @Override
            public void onDelete(String path) {
                mDatas.remove(path);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Presenter callback for the loaded data. A null model changes nothing; otherwise the model is
     * kept for submit, and the picker is built after setData2 because it reads the hours set
     * there.
     */
    @Override
    public void storeData(StoreDataModuleNew module) {
        if (module != null) {
            this.storeDataModuleNew = module;
            setData2(module);
            initTimePicker();
        }
    }

    /**
     * Stores the target before the presenter launches the picker, because the result handlers
     * branch on imageWhich.
     */
    private void getMultiPhoto(int which) {
        imageWhich = which;
        mPresenter.getSinglePhoto(this);
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.title_back) {
            finish();
        } else if (i == R.id.image_store_title) {
            getMultiPhoto(IMAGE_WHICH_TITLE);
        } else if (i == R.id.im_submit_data) {
            submit(shopTypeCode);
        } else if (i == R.id.im_start_time) {
            showStartDateDialog(mImStartTime.getText().toString().trim());
        } else if (i == R.id.im_end_time) {
            showEndDateDialog(mImEndTime.getText().toString().trim());
        } else if (i == R.id.im_shipping_range) {
            showRangeDialog();
        } else if (i == R.id.im_shipping_state) {

        } else if (i == R.id.im_shipping_price) {
            // The free-price branch below also sets 1, but its result uses requestCode_free_price,
            // so stateforPrice only matters for the start and shipping prices.
            stateforPrice = 1;
            Intent intent = new Intent(this, SetPriceActivity.class);
            // The "type" extra (1, 3 or 0) tells SetPriceActivity which price is being edited, and
            // "data" passes the current label text.
            intent.putExtra("type", 1);
            intent.putExtra("data", mImShippingPrice.getText().toString());
            startActivityForResult(intent, requestCode_price);
        } else if (i == R.id.im_free_price) {
            stateforPrice = 1;
            Intent intent = new Intent(this, SetPriceActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("data", mImFreePrice.getText().toString());
            startActivityForResult(intent, requestCode_free_price);
        } else if (i == R.id.im_start_price) {
            stateforPrice = 0;
            Intent intent = new Intent(this, SetPriceActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("data", mImStartPrice.getText().toString());
            startActivityForResult(intent, requestCode_price);
        } else if (i == R.id.im_store_welcomes) {
            Intent intent = new Intent(this, SetWelcomesActivity.class);
            intent.putExtra("data", mImStoreWelcomes.getText().toString());
            startActivityForResult(intent, requestCode_welcome);
        } else if (i == R.id.merchant_set_location_img) {
            // Opens the location screen by route; its result returns under requestCode_location as
            // JSON in "merchant_location".
            RouterCommonUtils.getARouter("/ShopModule/activity/location").navigation(this, requestCode_location);


        } else if (i == R.id.merchant_store_setziti) {//自提
            new DialogShowZiTi(this).show();


        } else if (i == R.id.merchant_regist_second_xieyi_txt) {
            // The presenter answers through setWebVeiwUrl, which opens the agreement dialog.
            mPresenter.getWebViewUrl();
        } else if (i == R.id.button_autoReceive) {

        } else if (i == R.id.ll_work_time) {
            // pvTime only exists after storeData has run.
            pvTime.show();

        }

    }


    /**
     * Formats only hour and minute in the default locale, so 9:30 in the morning gives "09:30";
     * the date part of the picker value is dropped.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        return new SimpleDateFormat("HH:mm").format(date);
    }

    /**
     * 初始化时间选择控件
     */
    private void initTimePicker() {
        // Both calendars start at now and are moved to today's date at the saved hours, for
        // example today plus " 09:00"; without saved hours they use 08:00 and 23:00, and if
        // parsing fails they stay at now.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String startDateTime, endDateTime;
        if (!TextUtils.isEmpty(mBusinessStartTime) && !TextUtils.isEmpty(mBusinessEndTime)) {
            startDateTime = dateString + " " +  mBusinessStartTime;
            endDateTime = dateString + " " +  mBusinessEndTime;
        } else {
            startDateTime = dateString + " " + "08:00";
            endDateTime = dateString + " " + "23:00";
        }
        try {
            Date startD = sdf.parse(startDateTime);
            Date endD = sdf.parse(endDateTime);
            startDate.setTime(startD);
            endDate.setTime(endD);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //时间选择器
        pvTime = new DoubleTimePickerBuilder(this, new OnDoubleTimeSelectListener() {

            @Override
            public void onTimeSelect(Date startDate, Date endDate, View v) {//选中事件回调
                Log.i("pvTime", "onTimeSelect");
                // Writes the chosen range back to the shared hour fields that submit saves for
                // type 1105.
                mBusinessStartTime = getTime(startDate);
                mBusinessEndTime = getTime(endDate);
                mTvTime.setText(mBusinessStartTime + "-" + mBusinessEndTime);

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{false, false, false, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setContentTextSize(18)
                .setSubmitColor(ContextCompat.getColor(this, R.color.main_color))
                .setTitleText("请选择")
                .setDoubleDate(startDate, endDate)
                .build();

        // Makes the picker dialog a full-width sheet pinned to the bottom, with a slide animation
        // and a light dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Reads every editable view, checks the inputs with the presenter and stops without changing
     * the model if they fail, then writes the values into storeDataModuleNew and sends it.
     */
    private void submit(String shopTypeCode) {
        String welcome = mImStoreWelcomes.getText().toString().trim();
        String startTime = mImStartTime.getText().toString().trim();
        String endTime = mImEndTime.getText().toString().trim();
        String range = mImShippingRange.getText().toString().trim();
        String shippingState = mImShippingState.getText().toString().trim();
        String address = mImStoreAddress.getText().toString().trim();
        String storeName = mEdStoreName.getText().toString().trim();
        String tel = mImStoreTel.getText().toString().trim();
        String releaseName = mImStoreName.getText().toString().trim();
        int openState = mButtonOpenState.getState();
        int openStatePickUp = mButtonOpenStatePickUp.getState();
        int autoLogin = buttonAutoReceive.getState();
        // A copy is used so removing the placeholder does not change mDatas, which the grid
        // adapter still shows.
        ArrayList mstoreimg = new ArrayList<>();
        mstoreimg.addAll(mDatas);
        mstoreimg.remove("Add");
        //先校验数据,校验通过才提交
        if (!mPresenter.isDataValid(shopTypeCode, titlePath, tel, releaseName, address, location)) return;
        storeDataModuleNew.address = address;
        storeDataModuleNew.logo = titlePath;
        //拼接照片墙
        StringBuffer mStringBuffer = new StringBuffer();
        for (int i = 0; i < mstoreimg.size(); i++) {

            if (i == mstoreimg.size() - 1) {
                mStringBuffer.append(mstoreimg.get(i));
            } else {
                mStringBuffer.append(mstoreimg.get(i) + ";");
            }

        }
        storeDataModuleNew.img_arr = mStringBuffer.toString();
        // A switch counts as on for any state other than STATE_SWITCH_OFF.
        if (openStatePickUp == SwitchView.STATE_SWITCH_OFF) {
            storeDataModuleNew.isPickupPoint = false;
        } else {
            storeDataModuleNew.isPickupPoint = true;
        }
        if (autoLogin == SwitchView.STATE_SWITCH_OFF) {
            storeDataModuleNew.autoOrder = false;
        } else {
            storeDataModuleNew.autoOrder = true;
        }
        // For 1105 the hours also go to local preferences, which setData2 reads back when
        // business_status is 0.
        if ("1105".equals(shopTypeCode)) {
            storeDataModuleNew.businessStartTime = mBusinessStartTime;
            storeDataModuleNew.businessEndTime = mBusinessEndTime;
            ShopPreferences.getPreferences().setString("businessStartTime", mBusinessStartTime);
            ShopPreferences.getPreferences().setString("businessEndTime", mBusinessEndTime);
        }


        if (openState == SwitchView.STATE_SWITCH_OFF) {
            storeDataModuleNew.business_status = 0;
        } else {
            storeDataModuleNew.business_status = 1;
        }
        // Types whose open-state row is hidden are always sent as open.
        if (!"1002".equals(shopTypeCode) && !"1105".equals(shopTypeCode)) {
            storeDataModuleNew.business_status = 1;
        }
        // Rebuilds full date-times from today's date and the labels, so "09:00" becomes today's
        // date followed by " 09:00:00".
        String dateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        storeDataModuleNew.businessStartHours = dateString + " " + startTime + ":00";
        storeDataModuleNew.businessEndHours = dateString + " " + endTime + ":00";
        storeDataModuleNew.contact_tel = tel;
        storeDataModuleNew.contact_man = releaseName;
        // The reverse of the label mapping in setData2; an unknown label keeps the model's
        // previous range.
        if (range.equals("300m")) {
            storeDataModuleNew.send_range = 0.3;
        } else if (range.equals("1km")) {
            storeDataModuleNew.send_range = 1;
        } else if (range.equals("2km")) {
            storeDataModuleNew.send_range = 2;
        } else if (range.equals("5km")) {
            storeDataModuleNew.send_range = 5;
        } else if (range.equals("10km")) {
            storeDataModuleNew.send_range = 10;
        } else if (range.equals("20km")) {
            storeDataModuleNew.send_range = 20;
        }
        // Only type 1002 with the pickup-only label sends "2"; every other type or label sends
        // "0".
        String state = "0";//默认的快递或自提
        if ("1002".equals(shopTypeCode)) {
            if (!StringUtils.isEmpty(shippingState) && shippingState.equals("仅自提")) {
                state = "2";
            }
        }
        storeDataModuleNew.send_type = state;
        storeDataModuleNew.regType = "0";
        storeDataModuleNew.welcome = welcome;
        if (location != null) {
            storeDataModuleNew.latitude = location.getLatitude();
            storeDataModuleNew.longitude = location.getLongitude();

        }
        // The record id always comes from the logged-in account's shop, not from the loaded data.
        storeDataModuleNew.id = ShopPreferences.getPreferences().getAccount().shopId;
        // An empty name field keeps the loaded name.
        if (!TextUtils.isEmpty(storeName))
            storeDataModuleNew.name = storeName;
        // The presenter reports back through submitSuccess.
        mPresenter.submitDataNew(storeDataModuleNew);
    }

    /**
     * Starts the system crop action on srcUri for a square 300×300 image; the result comes back to
     * REQUEST_CODE on the given activity.
     */
    public static void cropImageUri(Uri srcUri, Uri cropUri, int REQUEST_CODE, Activity activity) {
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 裁剪框的宽高比例 1和1是正方形，根据自己的需求调整
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // From KitKat on the crop writes to cropUri with URI read and write grants; older versions
        // return the image data in the result instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            intent.putExtra("return-data", false);
        } else {
            intent.putExtra("return-data", true);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its paths under "select_result"; only the first is used.
        if (requestCode == QGJBaseUpLoadMvpPresenter.REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            //店铺头像需裁剪为正方形
            imagePath = path.get(0);
            // The crop app receives a content Uri for reading, but writes its result to a file Uri
            // of the app's own, so the picked file stays as it was. imagePath then points to the
            // cropped version.
            Uri source = FileProvider7.getUriForFile(getContext(), new File(imagePath));
            Uri cropImageUri = Uri.fromFile(new File(getExternalFilesDir(null), "shop_logo.jpg"));
            if (!TextUtils.isEmpty(imagePath)) {
                // Only the logo goes through crop; photo-wall images upload right away.
                if (imageWhich == IMAGE_WHICH_TITLE) {
                    cropImageUri(source, cropImageUri, QGJBaseUpLoadMvpPresenter.TAILOR_SIGN_REQUEST_IMAGE, this);
                    imagePath = cropImageUri.getPath();
                } else {
                    mPresenter.updateImage(imagePath);

                }
            }
        } else if (requestCode == QGJBaseUpLoadMvpPresenter.TAILOR_SIGN_REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // imagePath holds the file the crop wrote.
            switch (imageWhich) {
                // Both tags upload the file at imagePath; the logo is also shown locally at once,
                // before the upload finishes.
                case IMAGE_WHICH_TITLE:
                    mPresenter.updateImage(imagePath);
                    GlideUtils.loadImageView(this, imagePath, mImageStoreTitle);
                    break;
                case IMAGE_WHICH_4:
                    mPresenter.updateImage(imagePath);
                    break;
            }
        } else if (requestCode == requestCode_location && resultCode == Activity.RESULT_OK) {
            // Replaces the whole location object with the parsed result and shows its address in
            // the address field.
            location = GsonUtil.fromJson(data.getStringExtra("merchant_location"), Location.class);
            mImStoreAddress.setText(location.getAddress());
        } else if (requestCode == requestCode_price && resultCode == 1) {
            String price = data.getStringExtra("type");
            if (stateforPrice == 0) {
                mImStartPrice.setText(price);
            } else if (stateforPrice == 1) {
                mImShippingPrice.setText(price);
            } else {
                mImStoreTel.setText(price);
            }
        } else if (requestCode == requestCode_welcome && resultCode == 1) {
            mImStoreWelcomes.setText(data.getStringExtra(SetWelcomesActivity.TYPE));
        } else if (requestCode == requestCode_free_price && resultCode == 1) {
            mImFreePrice.setText(data.getStringExtra("type"));
        }
    }


    /**
     * 该方法不应该叫dialog,改成chooseView比较好
     * 显示开始时间的对话框
     */
    private void showStartDateDialog(String startTime) {
        // The chosen text goes straight into the label, which submit later turns into
        // businessStartHours.
        final DialogDateChoose dialog = new DialogDateChoose(this);
        dialog.setOnDateChooseListener(new DialogDateChoose.OnDateChooseListener() {
            @Override
            public void OnDateChoose(String date) {
                mImStartTime.setText(date);
            }
        });
        dialog.show();
    }

    /**
     * 该方法不应该叫dialog,改成chooseView比较好
     * 显示结束时间的对话框
     */
    private void showEndDateDialog(String endTime) {
        // Same flow as the start time, writing into the end-time label that submit turns into
        // businessEndHours.
        final DialogDateChoose dialog = new DialogDateChoose(this);
        dialog.setOnDateChooseListener(new DialogDateChoose.OnDateChooseListener() {
            @Override
            public void OnDateChoose(String date) {
                mImEndTime.setText(date);
            }
        });
        dialog.show();
    }

    /**
     * Rebuilds the list on every call; the cast holds because the field was just given an
     * ArrayList.
     */
    public ArrayList<String> getSendTypeMap() {
        sendTypeList = new ArrayList<>();
        sendTypeList.add("配送+自提");
        sendTypeList.add("仅自提");
        return (ArrayList<String>) sendTypeList;
    }


    /**
     * 该方法不应该叫dialog,改成chooseView比较好
     * 显示配送范围选择对话框
     */
    private void showRangeDialog() {
        // These labels must match the ones setData2 writes and submit parses, or a chosen range
        // would not map back to a number.
        final DialogStringChoose dialog = new DialogStringChoose(this);
        List<String> list = new ArrayList<>();
        list.add("300m");
        list.add("1km");
        list.add("2km");
        list.add("5km");
        list.add("10km");
        list.add("20km");
        dialog.setInitData(list);
        dialog.setOnDataChooseListener(new DialogStringChoose.OnDataChooseListener() {

            @Override
            public void OnDataChoose(String range) {
                mImShippingRange.setText(range);
            }
        });
        dialog.show();

    }

    /**
     * Fills sendTypeList, then writes the choice into the shipping-state label; submit only looks
     * for the pickup-only label, so any other choice sends "0".
     */
    private void showSendTypeDialog() {
        getSendTypeMap();
        final DialogStringChoose dialog = new DialogStringChoose(this);
        dialog.setInitData(sendTypeList);
        dialog.setOnDataChooseListener(new DialogStringChoose.OnDataChooseListener() {
            @Override
            public void OnDataChoose(String sendType) {
                mImShippingState.setText(sendType);
                if (sendType.equals("仅自提")) {
                    mMerchantStoreSetPriceLay.setVisibility(View.GONE);
                } else {
                    mMerchantStoreSetPriceLay.setVisibility(View.GONE);
                }
            }
        });
        dialog.show();
    }

    /**
     * A logo upload only replaces titlePath. A wall photo is inserted before the last entry, the
     * "Add" tile, so [a, Add] plus b gives [a, b, Add]; an empty list just gets the path.
     */
    @Override
    public void uploadSuccess(String path) {
        if (imageWhich == IMAGE_WHICH_TITLE) {
            titlePath = path;
        } else {
            if (mDatas != null && mDatas.size() > 0) {
                mDatas.add(mDatas.size() - 1, path);
            } else {
                mDatas.add(path);
            }
            adapter.setMDatas(mDatas);
        }
    }

    /**
     * Returns result code 1 with "status" 1 when the open switch is on and 0 when it is off, then
     * closes.
     */
    @Override
    public void submitSuccess() {
        Intent intent = new Intent();
        intent.putExtra("status", mButtonOpenState.getState() == SwitchView.STATE_SWITCH_OFF ? 0 : 1);
        setResult(1, intent);
        finish();
    }

    /**
     * Callback handed to the agreement dialog; it does nothing with the reported state.
     */
    private DialogXieYi.MyInterface myListener = new DialogXieYi.MyInterface() {

        @Override
        public void method(boolean viewState) {

        }

    };

    @Override
    public void setWebVeiwUrl(String url) {
        // Shows the agreement page at the URL the presenter fetched.
        new DialogXieYi(getContext(), this, myListener, type, false, url).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields to this activity's views after the base class has created it.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    public void getBuiessDataSuccess(UserBuisessMenu module) {

    }

    /**
     * 判断当前账号是否拥有快递权限
     */
    private boolean getUSerIsOwnExpress(UserBuisessMenu module) {
        if (module != null) {
            if (module.get_embedded() != null) {
                if (module.get_embedded().getShopProfessionSettings() != null) {
                    List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> settingsBeanList = module.get_embedded().getShopProfessionSettings();
                    for (UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean shopProfessionSettingsBean : settingsBeanList) {
                        if (3 == shopProfessionSettingsBean.getType()) {
                            // With no roles saved, the entry is skipped instead of splitting an
                            // empty string.
                            if (TextUtils.isEmpty(Preferences.getPreferences().getRoles())) continue;
                            for (String role : Preferences.getPreferences().getRoles().split(",")) {
                                if (UserClerkPermiss.EXPRESS_ID.getId().equals(role)) {
                                    return true;
                                }
                            }

                        } else continue;

                    }
                }
            }
        }
        return true;
    }
}
