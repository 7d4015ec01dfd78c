/*
 * Shows a submitted merchant application read-only: shop name, type, owner, address, contacts,
 * logo, ID card and license images, and shop photos. On start and on each pull-to-refresh it asks
 * the presenter for the audit result and the application data, and their callbacks fill the views.
 * auditData in turn asks for the business scope name, which is filled in through
 * getCategoriesName. Tapping the underlined agreement text requests a URL, which setWebVeiwUrl
 * shows in a DialogXieYi.
 */
package cn.talrator.login.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ActivityManager;
import cn.talrator.login.R;
import cn.talrator.login.R2;
import cn.talrator.login.adapter.PropertyRepairsAdapter;
import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.login.presenter.CheckRegistPresenter;
import cn.talrator.login.view.DialogXieYi;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.view.NoScrollGridView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 入驻申请信息查看页面
 */
public class CheckRegistActivity extends BaseMVPActivity<CheckRegistMvpView, CheckRegistPresenter> implements CheckRegistMvpView, View.OnClickListener {
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.regist_time_text)
    TextView mRegistTimeText;
    @BindView(R2.id.regist_type_text)
    TextView mRegistTypeText;
    @BindView(R2.id.image_id_shoplogo)
    ImageView mImageIdShoplogo;
    @BindView(R2.id.merchant_huanjing_photo_text)
    TextView mMerchantHuanjingPhotoText;
    @BindView(R2.id.upLoad_image)
    NoScrollGridView noScrollGridView;
    @BindView(R2.id.image_id_card_icon)
    ImageView mImageIdCardIcon;
    @BindView(R2.id.image_id_card_icon1)
    ImageView mImageIdCardIcon1;
    @BindView(R2.id.image_id_icon)
    ImageView mImageIdIcon;
    @BindView(R2.id.edit_store_shop_name)
    TextView mEditStoreShopName;
    @BindView(R2.id.edit_store_leixing)
    TextView mEditStoreLeixing;
    @BindView(R2.id.edit_store_fanwei)
    TextView mEditStoreFanwei;
    @BindView(R2.id.edit_store_username)
    TextView mEditStoreUsername;
    @BindView(R2.id.im_get_location)
    TextView mImGetLocation;
    @BindView(R2.id.edit_store_user_phone_name)
    TextView mEditStoreUserPhoneName;
    @BindView(R2.id.edit_store_tel)
    TextView mEditStoreTel;
    @BindView(R2.id.merchant_regist_second_xieyi_txt)
    TextView merchantRegistSecondXieyiTxt;
    @BindView(R2.id.login_checkregist_shopimgs_lin)
    LinearLayout mLoginCheckregistShopimgsLin;

    @BindView(R2.id.login_checkregist_refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R2.id.ll_busLicenseImg)
    LinearLayout llBusLicenseImg;


    /**
     * Grid adapter over mDatas, which auditData refills with the shop photo paths.
     */
    private PropertyRepairsAdapter adapter;
    private ArrayList<String> mDatas = new ArrayList<>();
    private String addtime;
    /**
     * Shop type code from the latest auditData call; codes 1106 and 1107 show the license block.
     */
    private String id_2 = "";

    @Override
    protected CheckRegistPresenter createPresenter() {
        return new CheckRegistPresenter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.login_activity_check_rigist;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Extra put by AuditProgressActivity; it is null when the activity is started without it.
        addtime = getIntent().getStringExtra("addtime");
        ActivityManager.addActivity_(this);
        initView();
        mPresenter.getAuditResult();
        mPresenter.getAuditData();


        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getAuditResult();
                mPresenter.getAuditData();
                // The spinner closes at once, without waiting for either callback.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initView() {
        mTitleName.setText("入驻申请");
        mTitleBack.setOnClickListener(this);
        merchantRegistSecondXieyiTxt.setOnClickListener(this);
        // setFlags overwrites all paint flags, so the next line switches anti-aliasing back on.
        merchantRegistSecondXieyiTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        merchantRegistSecondXieyiTxt.getPaint().setAntiAlias(true);//抗锯齿
        adapter = new PropertyRepairsAdapter(this, mDatas, false);
        noScrollGridView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {
            finish();
        }
        if (i == R.id.merchant_regist_second_xieyi_txt) {
            mPresenter.getWebViewUrl();
        }
    }

    @Override
    public void setWebVeiwUrl(String webVeiwUrl) {
        // A null or empty URL shows nothing, and the dialog's callback ignores whether the user
        // agreed.
        if(!TextUtils.isEmpty(webVeiwUrl)){
            new DialogXieYi(getContext(), this, new DialogXieYi.MyInterface() {
                @Override
                public void method(boolean hasAggred) {

                }
            }, "1", false, webVeiwUrl).show();
        }

    }

    @Override
    public void auditResult(String bean) {
        // The result text is shown as given, in the registration type view.
        mRegistTypeText.setText(bean);

    }

    @Override
    public void auditData(CheckRegistModule checkRegistModule) {
        // The business scope text is not set here; getCategoriesName fills it when the name comes
        // back.
        mPresenter.getCategories(checkRegistModule.mainBusinessId);
        id_2 = checkRegistModule.shopTypeCode;
        mEditStoreShopName.setText(checkRegistModule.name);
        mEditStoreLeixing.setText(checkRegistModule.shopTypeName);
        mEditStoreUsername.setText(checkRegistModule.shopkeeper);
        mImGetLocation.setText(checkRegistModule.address);
        mEditStoreUserPhoneName.setText(checkRegistModule.contact_man);
        mEditStoreTel.setText(checkRegistModule.contact_tel);

        GlideUtils.loadImageViewDefault(this, checkRegistModule.busLicenseImg, mImageIdIcon);
        // The license block is visible only for type codes 1107 and 1106, but the license image is
        // loaded either way.
        if ("1107".equals(id_2) || "1106".equals(id_2)) {
            llBusLicenseImg.setVisibility(View.VISIBLE);
        } else {
            llBusLicenseImg.setVisibility(View.GONE);
        }


        // The ID card field holds up to two image paths joined by ';', so "front.jpg;back.jpg"
        // fills both views. Only one or two parts are handled; any other count leaves both images
        // unchanged.
        String[] corporation_cardImg = checkRegistModule.corporation_cardImg.split(";");
        if (corporation_cardImg.length == 1) {
            GlideUtils.loadImageViewDefault(this, corporation_cardImg[0], mImageIdCardIcon);
        } else if (corporation_cardImg.length == 2) {
            GlideUtils.loadImageViewDefault(this, corporation_cardImg[0], mImageIdCardIcon);
            GlideUtils.loadImageViewDefault(this, corporation_cardImg[1], mImageIdCardIcon1);
        }

        GlideUtils.loadImageViewDefault(this, checkRegistModule.logo, mImageIdShoplogo);
        // The time shown is the record's update time, not the addtime extra.
        mRegistTimeText.setText(checkRegistModule.updateTime);

        // The shop photo section is shown only for type code 1002.
        if (!"1002".equals(checkRegistModule.shopTypeCode)) {
            mLoginCheckregistShopimgsLin.setVisibility(View.GONE);
        } else {
            mLoginCheckregistShopimgsLin.setVisibility(View.VISIBLE);
        }

        // A missing field and the literal text "null" both hide the photo label. Otherwise the
        // paths are split on ';', so "a.jpg;b.jpg" gives two grid items.
        if (checkRegistModule.img_arr == null || checkRegistModule.img_arr.equals("null")) {
            mMerchantHuanjingPhotoText.setVisibility(View.GONE);
        } else {
            mMerchantHuanjingPhotoText.setVisibility(View.VISIBLE);
            String[] img_arr_ = checkRegistModule.img_arr.split(";");
            // split always returns at least one element, so the list is always replaced; an empty
            // string yields a single empty path.
            if (img_arr_.length > 0) {
                List<String> al = Arrays.asList(img_arr_);
                mDatas.clear();
                mDatas.addAll(al);
            }
            // The adapter receives the same list object it was built with.
            adapter.setMDatas(mDatas);
        }


    }

    @Override
    public void getCategoriesName(String categoriesName) {
        // An empty name keeps the previous scope text.
        if(!TextUtils.isEmpty(categoriesName)){
            mEditStoreFanwei.setText(categoriesName);
        }
    }
}
