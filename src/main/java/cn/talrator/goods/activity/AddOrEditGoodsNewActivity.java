/*
 * Drives a single form screen that either creates a goods record or edits one, loaded by id or
 * built from barcode-scan results, with a presenter handling every network step. Banner media live
 * in list and detail images in detailPictureList. Each list ends with an empty add-slot entry, and
 * the code strips and re-adds that slot around every change. Submitting runs submitData to
 * validate, UploadFiles to send local files, the upload callbacks to write returned URLs back onto
 * matching entries, and finally submitGoodsData to send the record. The flags isNeedVideo and
 * isNeedimge let whichever upload finishes last trigger that final submit, and submitGoodsSuccess
 * then chooses between finishing, clearing the form or rescanning.
 */
package cn.talrator.goods.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.UiThread;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ad.lp.scan_code_old_model.ScanCodeMode;
import cn.talrator.base.OnMultiClickListener;
import cn.talrator.base.utils.CustomUtils;
import cn.talrator.base.utils.FileUtils;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SoftKeyBoardListener;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.bean.scan.GoodsDetail;
import cn.talrator.base.utils.bean.scan.ScanGoodsInfo;
import cn.talrator.base.utils.scan.ExpressScanCodeMangerUtils;
import cn.talrator.goods.R;
import cn.talrator.goods.R2;
import cn.talrator.goods.adapter.GoodsInforPictureAdapter;
import cn.talrator.goods.adapter.GoodsPictureAdapter;
import cn.talrator.goods.moudle.GoodsCodeBean;
import cn.talrator.goods.moudle.GoodsInfoNew;
import cn.talrator.goods.moudle.GoodsPicture;
import cn.talrator.goods.moudle.GoodsSkuInfo;
import cn.talrator.goods.moudle.GoodsTypes;
import cn.talrator.goods.moudle.UserViewInfo;
import cn.talrator.goods.presenter.AddOrEditGoodsNewActivityPresenter;
import cn.talrator.goods.utils.GlideEngine;
import cn.talrator.goods.utils.ImageLoader;
import cn.talrator.goods.view.AddOrEditGoodsNewActivityMvpView;
import cn.talrator.goods.view.SimpleItemTouchHelperCallback;
import cn.talrator.goods.view.smarttop.bean.Regions;
import cn.talrator.goods.view.smarttop.widget.AddressSelector;
import cn.talrator.goods.view.smarttop.widget.BottomDialog;
import cn.talrator.goods.view.smarttop.widget.OnAddressSelectedListener;
import cn.talrator.merchant.library.mvp.presenter.BaseUpLoadPresenter;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;
import cn.talrator.utils.view.MyScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvishew.xlog.XLog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jakewharton.disklrucache.DiskLruCache;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

/**
 * 新建或修改商品
 */
@SuppressWarnings({"unused", "ResultOfMethodCallIgnored", "UnusedReturnValue"})
@Route(path = "/goodsModule/activity/goodsAddOrEdit")
public class AddOrEditGoodsNewActivity extends BaseMVPActivity<AddOrEditGoodsNewActivityMvpView, AddOrEditGoodsNewActivityPresenter> implements View.OnClickListener, AddOrEditGoodsNewActivityMvpView, AddressSelector.OnDialogCloseListener, OnAddressSelectedListener {
    /**
     * 添加商品
     */
    public static final int TYPE_FROM_ADD = 0;
    /**
     * 修改商品
     */
    public static final int TYPE_FROM_EDIT = 1;

    // Either TYPE_FROM_ADD or TYPE_FROM_EDIT. It is set from the "TYPE" extra in getIntentData and
    // switched again by setScanCodeInfo. It decides whether submitGoodsData calls the edit or the
    // create presenter method and how submitGoodsSuccess continues.
    private int typeFrom = TYPE_FROM_ADD;
    // Banner entries shown in the first grid. Videos are kept at index 0, because the picker
    // callback and setDaTaToView insert them there, and uploadVideoSuccess relies on that when it
    // writes the uploaded video URL to list.get(0). The last entry is the add slot appended by
    // showBanner.
    private List<GoodsPicture> list = new ArrayList<>();
    // Detail images. Like list, the last entry is a placeholder that setGoodsInforPicture re-adds
    // on every refresh, so real items are detailPictureList.size() - 1.
    private List<GoodsPicture> detailPictureList = new ArrayList<>();
    private int currentItem;

    public static final int requestCode_capture = 0;
    //再次返回扫码
    public static final int requestCode_scan_again = 101;
    // True when the screen was opened from a scan. After a successful save it makes
    // submitGoodsSuccess reopen the scanner instead of closing or clearing the form.
    public boolean isScan = false;
    // Barcode from the opening intent or from a rescan result. setScanCodeInfo writes it back into
    // the barcode field after cleanData has emptied it.
    private String mScanCode;
    @BindView(R2.id.merchant_add_or_edit_bottom_text)
    TextView merchantAddOrEditBottomText;
    @BindView(R2.id.merchant_goods_add_or_edit_lenght)
    TextView merchantGoodsAddOrEditLenght;
    @BindView(R2.id.merchant_goods_edit_text_delet)
    ImageView merchantGoodsEditextDelet;
    @BindView(R2.id.rl_long_hint)
    TextView tv_long_hint;
    @BindView(R2.id.tv_create_code)
    TextView mTvCreateCode;
    @BindView(R2.id.title_name)
    TextView titleName;//标题
    @BindView(R2.id.title_back)
    ImageView titleBack;
    @BindView(R2.id.title_operator)
    TextView titleOperator;
    @BindView(R2.id.scrollview)
    MyScrollView mScrollview;
    @BindView(R2.id.iv_title_right)
    ImageView mIvTitleRight;
    @BindView(R2.id.goods_name)
    EditText editGoodsName;//商品名称
    //商品简介
    @BindView(R2.id.goods_brief_introduction2)
    EditText editGoodsName2;
    //扫码
    @BindView(R2.id.edt_goods_barcode)
    EditText editGoodsBarcode;
    @BindView(R2.id.im_goods_classify1)
    TextView imGoodsClassify1;
    @BindView(R2.id.et_in_stock)
    EditText mEditInStock;//库存
    //进货价
    @BindView(R2.id.goods_jinhuojia)
    EditText editJinHuoJiaPrice;
    @BindView(R2.id.yuanjia)
    EditText editYuanjiaPrice;
    @BindView(R2.id.wsithdrawalCommission)
    EditText mEditWsithdrawalCommission;
    @BindView(R2.id.mEtRetailPrice)
    EditText mEtRetailPrice;
    @BindView(R2.id.ll_retail_Price)
    LinearLayout mLlRetailPrice;
    @BindView(R2.id.shangpinmaidian)
    EditText mEditmaidian;
    @BindView(R2.id.image_goods_lang_icon)
    ImageView image_goods_lang_icon;
    @BindView(R2.id.add_good_lang_img_root)
    LinearLayout add_good_lang_img_root;
    @BindView(R2.id.rl_long_map)
    FrameLayout rl_long_map;
    @BindView(R2.id.et_sku_name)
    EditText mEtSkuName;
    @BindView(R2.id.et_sku_value)
    EditText mEtSkuValue;
    @BindView(R2.id.ll_sku_name)
    LinearLayout mLlSkuName;
    @BindView(R2.id.ll_sku_value)
    LinearLayout mLlSkuValue;

    @BindView(R2.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R2.id.tv_price_1)
    TextView mTvPrice1;
    @BindView(R2.id.tv_price_2)
    TextView mTvPrice2;
    @BindView(R2.id.tv_pc_url)
    TextView mTvPcUrl;

    private String shopCategoryId;
    // Server id of the record being edited, taken from the loaded detail. It is used by the delete
    // dialog, by submitGoodsEdit and by the reload after an edit.
    private String id_2;
    private String mContent;
    private String shopType = "";
    //长图/海报
    private String longMap = "";
    private String shareCommission = "";
    private String wsithdrawalCommission = "";
    // Only entry 0 is written by submitData, which creates the list on demand. setDaTaToView
    // replaces the whole list when the loaded record carries one.
    private ArrayList<GoodsSkuInfo> goods_sku;
    // Reused for two things: the local path of the last single-image pick, and the object key
    // returned by single-file uploads. The long-image branch of uploadSuccess(String) reads the
    // picture size from this path, and for that target the field still holds the local file chosen
    // in onActivityResult.
    private String imagePath = "";
    private String mLangImagePath = "";
    //    商品标签 <GoodsTypes>
    private List<GoodsTypes> goodsTypeslist2 = new ArrayList<>();
    private List<GoodsPicture> mUploadGoodsPictures;
    // Fixed key_name that submitData writes into the first sku for every shop type code except
    // 1105.
    private String suk = "售卖规格";
    private String buyPoint = "";
    private BottomDialog sortDialog;

    //商品分类二级
    private String pid;
    //商品库存
    private String stock = "";
    //    商品价格
    private String send_price;
    //商品成本价
    private String mJinhuojia;
    // Mapped by submitData to stockInfinite on the first sku: 1 when true, 0 when false.
    private boolean mIsLimited;
    //商品视频
    private String videoPath;

    //待上传的图片
    private List<String> mData;
    private String mRetailPrice;
    // Set to 1 by the finish button and to 2 by the submit-and-continue button. After a successful
    // add, showIsContinueAddDialog closes the screen for 1 and clears the form for any other
    // value.
    private int submitType;
    //    商品轮播图片
    @BindView(R2.id.rv_goods_price)
    RecyclerView mRecyclerViewGoodsPrice;
    private GoodsPictureAdapter mGoodsPictureAdapter;
    private QMUITipDialog upLoadPcitureDialog;//上传文件提示框
    private DiskLruCache mDiskLruCache;
    // Target of the current pick and of the single-file upload callbacks: 100 is the banner grid,
    // 200 the detail grid and 101 the long image. getMultiPhoto sets it before opening a picker,
    // and both uploadSuccess overloads that take an object key branch on it.
    private int imageWhich = 100;
    // UploadFiles sets this flag and isNeedimge to true just before starting the matching upload,
    // and each upload's callback clears its own flag. Each callback submits only when the other
    // flag is already false, so the record is sent once, after both uploads are done.
    private boolean isNeedVideo = false;
    private boolean isNeedimge = false;

    //    商品详情图片
    @BindView(R2.id.rv_goods_infor)
    RecyclerView mRecyclerViewGoodsInfro;
    private GoodsInforPictureAdapter mGoodsInforPictureAdapter2;
    //    商品关键字
    private String mGoodsTag = "";
    @BindView(R2.id.rb_0)
    CheckBox mRb0;
    @BindView(R2.id.rb_1)
    CheckBox mRb1;
    @BindView(R2.id.rb_2)
    CheckBox mRb2;
    @BindView(R2.id.rb_3)
    CheckBox mRb3;
    @BindView(R2.id.rb_4)
    CheckBox mRb4;
    @BindView(R2.id.rb_5)
    CheckBox mRb5;
    @BindView(R2.id.rb_6)
    CheckBox mRb6;
    @BindView(R2.id.tv_search_scan_code)
    TextView mTvSearch;
    @BindView(R2.id.tv_imported_items)
    TextView mTvSubmint;
    @BindView(R2.id.tv_submint_and_continue)
    TextView tv_submint_and_continue;
    // Id used to fetch the full record: from the "id" extra in edit mode, or from the scan info in
    // setScanCodeInfo. It is separate from id_2, which comes from the loaded record itself.
    private String goodsId;

    @Override
    protected int setLayoutResID() {
        return R.layout.goods_activity_add_or_edit_new_goods;
    }

    // Order matters here. shopType must be set before initView, which reads it to choose the
    // bottom text. typeFrom is only known after getIntentData, so the edit-only title action and
    // barcode lock are configured last.
    @Override
    protected void init(Bundle savedInstanceState) {
        if (!"1002".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
            //电商
            shopType = "dianshang";
        } else {
            //小店
            shopType = "xiaodian";
            // Only when shopTypeCode equals 1002 is the goods type list requested; the result is
            // stored by setGoodsTypes2.
            mPresenter.getAllSortGoodsTypeNew2();
        }
        initView();
        setListener();
        getIntentData();
        // Runs FileUtils.deletRGoodsImagePath on a separate thread so the file work does not hold
        // up the main thread during startup.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtils.deletRGoodsImagePath();
            }
        }).start();
        // Registers the loader used by the preview library that showPciture launches.
        ZoomMediaLoader.getInstance().init(new ImageLoader());

        // In edit mode the barcode field is disabled and both code-generation entries are hidden.
        // The title action becomes a delete that asks for confirmation and passes id_2 to the
        // presenter.
        if (typeFrom == TYPE_FROM_EDIT) {
            //开始编辑
            tv_submint_and_continue.setVisibility(View.GONE);
            mTvSubmint.setTextColor(getResources().getColor(R.color.white));
            mTvSubmint.setBackgroundResource(R.drawable.shop_btn_point);
            titleOperator.setText("删除商品");
            titleOperator.setTextColor(getResources().getColor(R.color.main_color));
            titleOperator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(AddOrEditGoodsNewActivity.this)
                            .setMessage("确定要删除本商品吗？")
                            .setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.deleteGoods(id_2);
                                }
                            }).create().show();
                }
            });
            editGoodsBarcode.setEnabled(false);
            mTvCreateCode.setVisibility(View.GONE);
            findViewById(R.id.button_get_code).setVisibility(View.GONE);
        }
    }

    @Override
    protected AddOrEditGoodsNewActivityPresenter createPresenter() {
        return new AddOrEditGoodsNewActivityPresenter();
    }

    @Override
    public void setGoodsTypes2(List<GoodsTypes> data) {
        this.goodsTypeslist2 = data;
    }

    // After adding with a scan, the scanner is reopened with the rescan request code, so
    // onActivityResult imports the next code. After adding without a scan, control passes to
    // showIsContinueAddDialog. After editing, a toast is shown, then the screen either rescans or
    // asks the presenter for the edited record by id_2.
    @Override
    public void submitGoodsSuccess() {
        if (typeFrom == TYPE_FROM_ADD) {
            //添加商品
            if (isScan) {
                startScanActivity(ExpressScanCodeMangerUtils.newInstance().requestAgainCode);
            } else {
                showIsContinueAddDialog();
            }
        } else if (typeFrom == TYPE_FROM_EDIT) {
            showToast(R.string.edit_successs);
            if (isScan) {
                startScanActivity(ExpressScanCodeMangerUtils.newInstance().requestAgainCode);
            } else {
                mPresenter.getGoodsEditedInfo(id_2);
            }
        }
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    public void getGoodsInfoDetail(GoodsInfoNew goodsInfo) {
        setDaTaToView(goodsInfo);
    }

    // Single-file upload callback. The branch taken depends on imageWhich as left by the last
    // getMultiPhoto call.
    @Override
    public void uploadSuccess(String objectKey) {
        //主图上传
        if (imageWhich == 100) {
            imagePath = objectKey;
            // The trailing add slot is removed before appending, and showBanner adds a fresh one
            // with updated flags, so the slot stays last.
            if (list != null && list.size() > 0) {
                list.remove(list.size() - 1);
            }
            GoodsPicture goodsPicture = new GoodsPicture();
            goodsPicture.setImgPath(imagePath);
            goodsPicture.setNeedUpLoad(true);
            list.add(goodsPicture);
            showBanner(list);
        } else if (imageWhich == 101) {
            longMap = objectKey;

            // Appends a centered crop to the uploaded key that fits a 9:5 box inside the source
            // picture. For a 900x600 image, 5*900/9 = 500 and 600 >= 500, so the crop is
            // w_900,h_500. For a 900x400 image that test fails, giving w_720 (9*400/5) and h_400.
            StringBuilder url = new StringBuilder(longMap);
            if (!TextUtils.isEmpty(imagePath)) {
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, bitmapOptions);


                url.append("?x-oss-process=image/crop,g_center,");
                if (bitmapOptions.outHeight >= format(5f * bitmapOptions.outWidth / 9f)) {
                    url.append("w_").append(bitmapOptions.outWidth).append(",")
                            .append("h_").append(format(5f * bitmapOptions.outWidth / 9f));

                } else {
                    url.append("w_").append(format(9f * bitmapOptions.outHeight / 5f)).append(",")
                            .append("h_").append(format(bitmapOptions.outHeight));
                }
                longMap = url.toString();
                initLongMapsize();
                GlideUtils.loadImageView(getContext(), longMap, image_goods_lang_icon);
            } else {
                showToast("上传失败");
            }
            tv_long_hint.setVisibility(View.GONE);
        } else if (imageWhich == 200) {

            // Detail grid: the same strip, append and refresh pattern as the banner, using
            // setGoodsInforPicture to restore the add slot.
            imagePath = objectKey;
            if (detailPictureList != null && detailPictureList.size() > 0) {
                detailPictureList.remove(detailPictureList.size() - 1);
            }
            GoodsPicture goodsPicture = new GoodsPicture();
            goodsPicture.setImgPath(imagePath);
            goodsPicture.setNeedUpLoad(true);
            detailPictureList.add(goodsPicture);
            setGoodsInforPicture(detailPictureList);
        }
    }

    // Rounds down to an int. For example, 5f*1000/9f = 555.55 gives 555, so a computed crop side
    // never exceeds its bound.
    private int format(float value) {
        return (int) Math.floor(value);
    }

    // Appends the add slot to the given list itself, so callers must remove the previous slot
    // first or two slots would appear. The new slot records whether any entry has a video or an
    // image, checking both the local path and the uploaded URL.
    private void showBanner(List<GoodsPicture> list) {
        GoodsPicture goodsPicture = new GoodsPicture();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getImgPath())) {
                if (isVideo(list.get(i).getImgPath())) {
                    goodsPicture.setHasVideo(true);
                } else {
                    goodsPicture.setHasImage(true);
                }

            }
            if (!TextUtils.isEmpty(list.get(i).getImgUrl())) {
                if (isVideo(list.get(i).getImgUrl())) {
                    goodsPicture.setHasVideo(true);
                } else {
                    goodsPicture.setHasImage(true);
                }
            }

        }
        list.add(goodsPicture);
        mGoodsPictureAdapter.setData(list);
        // Height is reset to wrap content so the grid is measured from its rows after items are
        // added or removed.
        mRecyclerViewGoodsPrice.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 刷新商品详情图列表数据
     *
     * @param data
     */
    private void setGoodsInforPicture(List<GoodsPicture> data) {
        // Same contract as showBanner: a new empty entry is appended to the caller's list, so the
        // previous one has to be removed beforehand.
        data.add(new GoodsPicture());
        mGoodsInforPictureAdapter2.setData(data);
        mRecyclerViewGoodsInfro.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 关闭键盘
        QMUIKeyboardHelper.hideKeyboard(editGoodsName);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //要修改的，要上传的，要删除的，
    private void getIntentData() {
        // "TYPE" defaults to add. In scan mode "scanCode" prefills the barcode. In edit mode the
        // record is fetched by "id". In add mode with a scan whose "code" is not "0", the
        // serialized scan info is converted by setGoodsInfo and shown at once.
        Intent intent = getIntent();

        typeFrom = intent.getIntExtra("TYPE", TYPE_FROM_ADD);
        String sort = intent.getStringExtra("Sort");
        isScan = intent.getBooleanExtra("isScan", false);
        if (isScan) {
            mScanCode = intent.getStringExtra("scanCode");
            editGoodsBarcode.setText(mScanCode);
        }
        if (typeFrom == TYPE_FROM_EDIT) {
            goodsId = intent.getStringExtra("id");
            mPresenter.getShopGoodsDetail(goodsId);
        } else if (isScan && !"0".equals(intent.getStringExtra("code"))) {
            setDaTaToView(setGoodsInfo((ScanGoodsInfo) intent.getSerializableExtra("scanCodeInfo")));

        }
        // Both known types show the main submit button. Any other "TYPE" value hides it and leaves
        // the title text unchanged.
        if (typeFrom == TYPE_FROM_ADD || typeFrom == TYPE_FROM_EDIT) {
            mTvSubmint.setVisibility(View.VISIBLE);
        } else {
            mTvSubmint.setVisibility(View.GONE);
        }
        if (typeFrom == TYPE_FROM_ADD) {
            titleName.setText(R.string.add_goods);
        } else if (typeFrom == TYPE_FROM_EDIT) {
            titleName.setText(R.string.edit_goods);
        }

        // In scan mode, the button that leads back to the scanner gets the rescan label. That is
        // the main button when editing, because init hides the continue button in edit mode, and
        // the continue button when adding.
        if (typeFrom == TYPE_FROM_EDIT) {
            if (isScan) {
                mTvSubmint.setText("完成并继续扫描");
            }
        } else {
            if (isScan) {
                tv_submint_and_continue.setText("完成并继续扫描");
            }
        }
    }

    private void initView() {
        // Shop type code 1105 hides the long-image block, shows the sku name and value rows, and
        // relabels the two price fields; every other code does the reverse. submitData and
        // setDaTaToView use the same test to decide which fields map to which sku values.
        if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
            //供应链
            add_good_lang_img_root.setVisibility(View.GONE);
            mLlSkuName.setVisibility(View.VISIBLE);
            mLlSkuValue.setVisibility(View.VISIBLE);
            editGoodsBarcode.setHint("必填");
            mTvPrice1.setText("供货价(元)");
            mTvPrice2.setText("建议零售价(元)");
        } else {
            add_good_lang_img_root.setVisibility(View.VISIBLE);
            mLlSkuName.setVisibility(View.GONE);
            mLlSkuValue.setVisibility(View.GONE);
            editGoodsBarcode.setHint("唯一标识，必填项");
            mTvPrice1.setText("进货价(元)");
            mTvPrice2.setText("售卖价(元)");
        }
//        设置监听器
        mRb0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The seven tag boxes follow one rule. Checking mRb0 unchecks all the others, and
                // checking any other box unchecks mRb0, so getGoodsTag sees either "0" alone or
                // any mix of 1 to 6. Unchecking a box triggers nothing.
                if (isChecked) {
                    mRb1.setChecked(false);
                    mRb2.setChecked(false);
                    mRb3.setChecked(false);
                    mRb4.setChecked(false);
                    mRb5.setChecked(false);
                    mRb6.setChecked(false);
                }
            }
        });
        mRb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRb0.setChecked(false);
                }
            }
        });
        mRb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRb0.setChecked(false);
                }
            }
        });
        mRb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRb0.setChecked(false);
                }
            }
        });
        mRb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRb0.setChecked(false);
                }
            }
        });
        mRb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRb0.setChecked(false);
                }
            }
        });
        mRb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRb0.setChecked(false);
                }
            }
        });

        mIvTitleRight.setVisibility(View.INVISIBLE);
        // shopType is "dianshang" or "xiaodian", as set in init. The bottom hint text is shown for
        // the former and hidden for the latter.
        if (shopType.equals("dianshang")) {//电商
            merchantAddOrEditBottomText.setText("<商品详情请前往PC端编辑>");
        } else if (shopType.equals("xiaodian")) {//小店
            merchantAddOrEditBottomText.setVisibility(View.GONE);//隐藏
        }
        // The PC address is derived by replacing "apict" with "ct" in the base URL, the same
        // string Copy puts on the clipboard.
        mTvPcUrl.setText(getResources().getString(R.string.pc_url, SqrRepositoryManager.BASEURL.replace("apict", "ct")));
        mTvPcUrl.setOnClickListener(this);
//        商品轮播图
        mRecyclerViewGoodsPrice.setLayoutManager(new GridLayoutManager(this, 3));
        // Both grids start with a single add-slot entry, so each adapter always has a trailing
        // entry even when no media is chosen.
        List<GoodsPicture> data = new ArrayList<>();
        data.add(new GoodsPicture());
        mGoodsPictureAdapter = new GoodsPictureAdapter(getContext(), data);
        mRecyclerViewGoodsPrice.setAdapter(mGoodsPictureAdapter);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mGoodsPictureAdapter);
        new ItemTouchHelper(callback).attachToRecyclerView(mRecyclerViewGoodsPrice);
        mGoodsPictureAdapter.setOnItemClickListener(new GoodsPictureAdapter.OnItemClickListener() {
            @Override
            public void addData(int position) {
                // addData opens the banner picker with target 100, and item opens the previewer at
                // the tapped position.
                getMultiPhoto(100);
            }

            @Override
            public void item(int position) {
                showPciture(mGoodsPictureAdapter.getData(), position);
            }

            @Override
            public void delete(int position) {
                // Removes the tapped entry, then the old add slot, which is now last. It then
                // recomputes the video and image flags over the remaining entries and appends a
                // new slot carrying them.
                mGoodsPictureAdapter.getData().remove(position);
                mGoodsPictureAdapter.getData().remove(mGoodsPictureAdapter.getData().size() - 1);
                GoodsPicture goodsPicture = new GoodsPicture();
                for (int i = 0; i < mGoodsPictureAdapter.getData().size(); i++) {
                    if (!TextUtils.isEmpty(mGoodsPictureAdapter.getData().get(i).getImgPath())) {
                        if (isVideo(mGoodsPictureAdapter.getData().get(i).getImgPath())) {
                            goodsPicture.setHasVideo(true);
                        } else {
                            goodsPicture.setHasImage(true);
                        }
                    }
                    if (!TextUtils.isEmpty(mGoodsPictureAdapter.getData().get(i).getImgUrl())) {
                        if (isVideo(mGoodsPictureAdapter.getData().get(i).getImgUrl())) {
                            goodsPicture.setHasVideo(true);
                        } else {
                            goodsPicture.setHasImage(true);
                        }
                    }
                }
                mGoodsPictureAdapter.getData().add(goodsPicture);
                mGoodsPictureAdapter.notifyDataSetChanged();
            }
        });

        mRecyclerViewGoodsInfro.setLayoutManager(new GridLayoutManager(this, 3));
        List<GoodsPicture> data2 = new ArrayList<>();
        data2.add(new GoodsPicture());
        mGoodsInforPictureAdapter2 = new GoodsInforPictureAdapter(getContext(), data2);
        mRecyclerViewGoodsInfro.setAdapter(mGoodsInforPictureAdapter2);
        SimpleItemTouchHelperCallback callback1 = new SimpleItemTouchHelperCallback(mGoodsInforPictureAdapter2);
        new ItemTouchHelper(callback1).attachToRecyclerView(mRecyclerViewGoodsInfro);
        mGoodsInforPictureAdapter2.setOnItemClickListener(new GoodsInforPictureAdapter.OnItemClickListener() {
            @Override
            public void addData(int position) {
                getMultiPhoto(200);
            }

            @Override
            public void item(int position) {
                showPciture(mGoodsInforPictureAdapter2.getData(), position);
            }

            @Override
            public void delete(int position) {
                // Detail deletion removes only the tapped entry; the existing add slot stays at
                // the end without being rebuilt.
                mGoodsInforPictureAdapter2.getData().remove(position);
                mGoodsInforPictureAdapter2.notifyDataSetChanged();
            }
        });
        mEditmaidian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void setListener() {
        mTvSearch.setOnClickListener(this);
        titleBack.setOnClickListener(this);
        findViewById(R.id.button_get_code).setOnClickListener(this);
        imGoodsClassify1.setOnClickListener(this);
        image_goods_lang_icon.setOnClickListener(this);
        mTvCreateCode.setOnClickListener(this);
        //提交并继续录入
        tv_submint_and_continue.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Both submit buttons use OnMultiClickListener. The number passed here becomes
                // submitType and decides what happens after a successful add.
                submitData(2);
            }
        });
        //完成并退出
        mTvSubmint.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                submitData(1);

            }
        });
//  商品简介字数
        merchantGoodsAddOrEditLenght.setText(getResources().getString(R.string.SpaceConstraints2, 0, 100));
        editGoodsName2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // The counter shows the current brief length against 100. For example, 37
                // characters produce the SpaceConstraints2 string filled with 37 and 100.
                merchantGoodsAddOrEditLenght.setText(getResources().getString(R.string.SpaceConstraints2, length, 100));
            }
        });
        editGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is only visible while the name field has text.
                if (s.length() == 0) {
                    merchantGoodsEditextDelet.setVisibility(View.GONE);
                } else {
                    merchantGoodsEditextDelet.setVisibility(View.VISIBLE);
                }
            }
        });
        //商品名称的清除按钮
        merchantGoodsEditextDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editGoodsName.setText("");
            }
        });

        // Tracks keyboard state for scrollHandler. Together with the delayed message, a keyboard
        // that appears and is still up 200 ms later scrolls the form down by 100dp.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyboardShown = true;
                // The scroll is delayed by 200 ms; if the keyboard hides first, isKeyboardShown is false
                // and handleMessage skips it.
                scrollHandler.sendEmptyMessageDelayed(1, 200);
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyboardShown = false;
            }
        });
        // Each price field gets the shared input watcher from GoodsSpecActivity. The retail price
        // field also gets the commission check below.
        editYuanjiaPrice.addTextChangedListener(new GoodsSpecActivity.MyEditTextChangedListener(editYuanjiaPrice));
        editJinHuoJiaPrice.addTextChangedListener(new GoodsSpecActivity.MyEditTextChangedListener(editJinHuoJiaPrice));
        mEditWsithdrawalCommission.addTextChangedListener(new GoodsSpecActivity.MyEditTextChangedListener(mEditWsithdrawalCommission));
        mEtRetailPrice.addTextChangedListener(new GoodsSpecActivity.MyEditTextChangedListener(mEtRetailPrice));
//        建议售价 和 佣金的绑定关系
        mEtRetailPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the text as it was before the edit, so this compares the
                // previous retail price with the commission. When the old retail price is at most
                // the commission, the commission is cleared with a 400 ms vibration. For example,
                // with retail "5" and commission "5", editing the retail price clears the
                // commission.
                String wsithdrawalCommission = mEditWsithdrawalCommission.getText().toString();
                String retailPrice = mEtRetailPrice.getText().toString();
                if (retailPrice.endsWith(".")) {
                    retailPrice.replace(".", "");
                }
                if (TextUtils.isEmpty(wsithdrawalCommission) || TextUtils.isEmpty(retailPrice)) {
                    return;
                }
                if (Double.parseDouble(retailPrice) <= Double.parseDouble(wsithdrawalCommission)) {
                    mEditWsithdrawalCommission.setText("");
                    startVibrator(1);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditWsithdrawalCommission.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every commission change, and an empty commission is accepted. Without a
                // positive retail price any commission is wiped; setText("") re-enters this
                // watcher with empty text and returns at the first check. For codes other than
                // 1105, a commission that reaches the retail price loses its last typed character.
                // With retail "10", typing "1" then "0" gives "10", which is at least 10, so it is
                // cut back to "1" and the pattern vibration plays.
                String wsithdrawalCommission = mEditWsithdrawalCommission.getText().toString();
                if (TextUtils.isEmpty(wsithdrawalCommission)) {
                    return;
                }
//                    检查零售价
                String retailPrice = mEtRetailPrice.getText().toString();
                if (TextUtils.isEmpty(retailPrice) || Double.parseDouble(retailPrice) <= 0) {
                    mEditWsithdrawalCommission.setText("");
                    return;
                }
                if (!TextUtils.isEmpty(wsithdrawalCommission) && !"1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)
                        && Double.parseDouble(retailPrice) <= Double.parseDouble(wsithdrawalCommission)) {
                    mEditWsithdrawalCommission.getText().delete(wsithdrawalCommission.length() - 1, wsithdrawalCommission.length());
                    startVibrator(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    private Vibrator vibrator;

    /**
     * 手机震动
     *
     * @param type
     */
    private void startVibrator(int type) {
        // The vibrator service is looked up once and cached in the field.
        if (vibrator == null) {
            vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (type == 1) {
            //设置震动的时间，单位为毫秒，此处设置为400毫秒
            vibrator.vibrate(400);
        } else {
            //根据pattern，间隔50、200、100、200毫秒后进行振动，
            //-1表示仅振动一次，不重复，0表示一直在重复振动。
            long[] pattern = {50, 200, 100, 200};
            vibrator.vibrate(pattern, -1);
        }

    }

    /**
     * 点击商品图片后图片多选
     */
    private void getMultiPhoto(int which) {
        // Stores which target the pick is for. The 101 case hands off to the presenter's
        // single-photo flow, and onActivityResult acts on a REQUEST_IMAGE result only while
        // imageWhich is still 101.
        this.imageWhich = which;
        switch (which) {
            case 100:
                // Real entries are the adapter size minus the add slot, capped at 8, and the
                // picker may supply the rest of 8. With 3 real entries plus the slot, size is 4
                // and count is 3, so 5 more pictures may be chosen. With 8 or more real entries
                // the quota is 0.
                int count = mGoodsPictureAdapter.getData().size() - 1 >= 8 ? 8 : mGoodsPictureAdapter.getData().size() - 1;
                count = 8 - count;
                // One video is offered only while getNeedVideo finds no video in the banner;
                // otherwise videos are disabled in the picker.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(getPackageName() + ".Merchant")
                        .setVideoMaxSecond(15)
                        .setVideoCount(getNeedVideo() ? 1 : 0)
                        .setVideo(getNeedVideo())
                        .setPictureCount(count)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                // The callback strips the add slot, inserts videos at index 0 and
                                // starts reading their duration and cover, and appends images. Any
                                // pick is skipped once list holds 10 entries. Both lists are then
                                // refreshed, which re-adds their add slots.
                                if (list != null && list.size() > 0) {
                                    list.remove(list.size() - 1);
                                }
                                for (String path : paths) {
                                    GoodsPicture goodsPicture = new GoodsPicture();
                                    goodsPicture.setImgPath(path);
                                    goodsPicture.setNeedUpLoad(true);
                                    if (list.size() >= 10) {
                                        continue;
                                    }
                                    if (isVideo(path)) {
                                        list.add(0, goodsPicture);
                                        if (isVideo(path)) {
                                            setTime(goodsPicture);
                                        }
                                    } else {
                                        list.add(goodsPicture);
                                    }
                                }

                                // Banner image picks are also copied into the detail images,
                                // skipping videos, until detailPictureList holds 9 real entries.
                                if (detailPictureList != null && detailPictureList.size() > 0) {
                                    detailPictureList.remove(detailPictureList.size() - 1);
                                }
                                for (String path : paths) {
                                    GoodsPicture goodsPicture = new GoodsPicture();
                                    goodsPicture.setImgPath(path);
                                    goodsPicture.setNeedUpLoad(true);
                                    if (isVideo(path)) {
                                        continue;
                                    } else {
                                        if (detailPictureList.size() < 9) {
                                            detailPictureList.add(goodsPicture);
                                        }
                                    }
                                }
                                showBanner(list);
                                setGoodsInforPicture(detailPictureList);
                            }
                        });
                break;
            case 200:
                // The detail quota works the same way with a cap of 15: 4 real entries leave 11
                // picks. Videos are disabled for this picker.
                count = mGoodsInforPictureAdapter2.getData().size() - 1 >= 15 ? 15 : mGoodsInforPictureAdapter2.getData().size() - 1;
                count = 15 - count;
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(getPackageName() + ".Merchant")
                        .setVideo(false)
                        .setVideoCount(0)
                        .setPictureCount(count)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                // Every pick is appended here, without the 9-entry cap used when
                                // banner picks are copied into this list.
                                if (detailPictureList != null && detailPictureList.size() > 0) {
                                    detailPictureList.remove(detailPictureList.size() - 1);
                                }
                                for (String path : paths) {
                                    GoodsPicture goodsPicture = new GoodsPicture();
                                    goodsPicture.setImgPath(path);
                                    goodsPicture.setNeedUpLoad(true);
                                    detailPictureList.add(goodsPicture);
                                }
                                setGoodsInforPicture(detailPictureList);
                            }
                        });
                break;
            case 101:
//                商品长图
                mPresenter.getSinglePhoto(this);
                break;
            default:
                break;

        }

    }

    /**
     * 是否需要发布视频
     *
     * @return
     */
    private boolean getNeedVideo() {
        // Returns false as soon as any banner entry's URL or local path looks like a video.
        // getMultiPhoto uses the result to allow a video in the picker only while the banner has
        // none.
        boolean value = true;
        for (GoodsPicture goodsPicture : list) {
            if (isVideo(goodsPicture.getImgUrl()) || isVideo(goodsPicture.getImgPath())) {
                value = false;
                break;
            }
        }
        return value;
    }


    /**
     * 当前图是否是视频
     *
     * @return
     */
    private boolean isVideo(String path) {
        // Matches these letters only as the extension, optionally followed by a query string, and
        // is case-sensitive.
        Pattern pattern = Pattern.compile("\\.(mp4|flv|avi|rm|rmvb|wmv)(\\?.*)?$");
        // Null or empty paths are never videos. For example, "x.mp4?t=1" matches and "a.mp4.jpg"
        // does not.
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            return pattern.matcher(path).find();

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //条形码
        if (requestCode == ExpressScanCodeMangerUtils.newInstance().requestCode && resultCode == ExpressScanCodeMangerUtils.newInstance().resultCode) {
            // A scanned barcode fills the barcode field; an empty result only shows a toast.
            String result = data.getStringExtra("data");
            if (!StringUtils.isEmpty(result)) {
                editGoodsBarcode.setText(result);
            } else {
                showToast(R.string.code_is_empty);
            }
            //同类商品扫描
        } else if (requestCode == ExpressScanCodeMangerUtils.newInstance().requestAgainCode && resultCode == ExpressScanCodeMangerUtils.newInstance().resultCode) {
            // Rescan after a save: the new code is remembered and passed to the presenter's import
            // call, the same call the search button makes with the typed barcode.
            mScanCode = data.getStringExtra("data");
            mPresenter.importGoodsCategory(mScanCode);
            //单张图片选择结果
        } else if (requestCode == BaseUpLoadPresenter.REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Only the first returned path is used. Only the long-image target acts on it: it
            // resizes the frame, previews the local file and uploads it.
            ArrayList<String> resultPhotos = data.getStringArrayListExtra("select_result");
            imagePath = resultPhotos.get(0);

            if (!TextUtils.isEmpty(imagePath)) {
                if (imageWhich == 101) {
                    initLongMapsize();
                    GlideUtils.loadImageView(getContext(), imagePath, image_goods_lang_icon);
                    mPresenter.updateImage(imagePath);
                }
            }

        }
    }


    // The category picker reports back through onAddressSelected and dialogclose, both implemented
    // in this class.
    private void showSortDialog() {
        sortDialog = new BottomDialog(this);
        sortDialog.setOnAddressSelectedListener(this);
        sortDialog.setDialogDismisListener(this);
        sortDialog.setTextSize(12);
        sortDialog.setIndicatorBackgroundColor(R.color.main_color);
        sortDialog.setTextSelectedColor(R.color.shop_gray_bleak);
        sortDialog.setTextUnSelectedColor(R.color.main_color);
        sortDialog.show();

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View v) {
        // Dispatches clicks for the views registered in setListener and initView. Barcode
        // generation is refused in edit mode with a toast.
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.im_goods_classify1) {
            showSortDialog();
        } else if (id == R.id.tv_pc_url) {
            Copy();
        } else if (id == R.id.image_goods_lang_icon) {
            //长图
            getMultiPhoto(101);
        } else if (id == R.id.button_get_code) {
            startScanActivity(ExpressScanCodeMangerUtils.newInstance().requestCode);
        } else if (id == R.id.tv_search_scan_code) {
            mPresenter.importGoodsCategory(editGoodsBarcode.getText().toString());
        } else if (id == R.id.tv_create_code) {
            if (typeFrom == TYPE_FROM_EDIT) {
                showToast("编辑状态不能自动生成条形码");
            } else {
                mPresenter.createGoodsCode();
            }
        }
    }

    // Requests storage and camera permissions first and starts the barcode scanner only when they
    // are granted. The request code passed in decides which onActivityResult branch handles the
    // scan. A refusal does nothing.
    private void startScanActivity(int scan_code) {
        PermissionUtil.with(this)
                .setRxPermissions(new RxPermissions(this))
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        ExpressScanCodeMangerUtils.newInstance().startIntent(AddOrEditGoodsNewActivity.this, ScanCodeMode.BAR_CODE, scan_code, ExpressScanCodeMangerUtils.newInstance().resultCode, false);
                    }

                    @Override
                    public void onRequestPermissionFailure() {

                    }
                })
                .build();
    }


    /**
     * 提交或者更新商品
     */
    private void submitData(int submitType) {
        // Stores the button choice, reads every field into the member copies and the first sku,
        // then lets the presenter validate. Only a form that passes validation goes on to
        // UploadFiles.
        this.submitType = submitType;
        if (typeFrom == TYPE_FROM_ADD || typeFrom == TYPE_FROM_EDIT) {
            String goodsName = editGoodsName.getText().toString().trim();
            String name_brief_introduction = editGoodsName2.getText().toString().trim();
            String intoStore = editGoodsBarcode.getText().toString().trim();
            if (goods_sku == null) {
                goods_sku = new ArrayList<>();
            }
            //商品库存
            stock = mEditInStock.getText().toString();
            buyPoint = mEditmaidian.getText().toString();//商品卖点
            //原价格
            send_price = editYuanjiaPrice.getText().toString();
            String retailPrice = mEtRetailPrice.getText().toString();
            mJinhuojia = editJinHuoJiaPrice.getText().toString();

//            商品佣金
            wsithdrawalCommission = mEditWsithdrawalCommission.getText().toString();
            mRetailPrice = mEtRetailPrice.getText().toString();
//                商品规格
            if (goods_sku.size() < 1) {
                // An empty sku list gets one blank entry, so index 0 always exists for the writes
                // below.
                goods_sku.add(new GoodsSkuInfo());
            }
            goods_sku.get(0).sku = stock;

            // Shop type 1105 takes the sku name and value from their own fields and puts the
            // purchase price into both discountPrice and limit_price. Other shops use fixed
            // labels, put the retail price into limit_price and the purchase price into costPrice.
            // In both cases price gets the selling price field.
            if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
//              供应链
                goods_sku.get(0).key_name = mEtSkuValue.getText().toString().trim();
                goods_sku.get(0).sku_key = mEtSkuName.getText().toString().trim();
                goods_sku.get(0).price = send_price;
                goods_sku.get(0).discountPrice = mJinhuojia;
                goods_sku.get(0).limit_price = mJinhuojia;

            } else {
                goods_sku.get(0).key_name = suk;
                goods_sku.get(0).sku_key = "商品规格";
                goods_sku.get(0).price = send_price;
                goods_sku.get(0).limit_price = retailPrice;//建议售价
                goods_sku.get(0).costPrice = mJinhuojia;//成本价
            }
            //是否无限库存
            goods_sku.get(0).stockInfinite = mIsLimited ? 1 : 0;


            //校验规则
            if (mPresenter.isSubmitGoodsParamsValid(list, detailPictureList, buyPoint, longMap, goodsName, pid, goods_sku,
                    wsithdrawalCommission, intoStore, name_brief_introduction, mRetailPrice)) {
                UploadFiles();
            }
        }
    }


    private void UploadFiles() {
        // Collects what still needs uploading: at most one local banner video, and every local
        // image that has no URL yet.
        videoPath = getNeedUpLoadVideoFiles();
        mData = getNeedUpLoadFiles();
        //有需要上传的文件
        if (((mData != null && mData.size() > 0) || !TextUtils.isEmpty(videoPath))) {
            FileUtils.deleteRandomImagePath();
            // With files to send, the progress dialog opens and each flag is raised just before
            // its own request starts. Without files, the record is submitted at once.
            showUplodProgress();
            if (!TextUtils.isEmpty(videoPath)) {
                isNeedVideo = true;
                mPresenter.updateVideo(videoPath);

            }
            if (mData != null && mData.size() > 0) {
                isNeedimge = true;
                mPresenter.updateImage(mData);
            }


        } else {
            closeUplodProgress();
            submitGoodsData();

        }
    }

    /**
     * 清空数据
     */
    private void cleanData() {
        // Resets the form for the next entry, after submit-and-continue or a rescan. Both lists
        // are emptied and refreshed, so each holds only a fresh add slot. All tag boxes end
        // unchecked, which getGoodsTag turns into an empty string and submitGoodsData into "0".
        list.clear();
        detailPictureList.clear();
        setGoodsInforPicture(detailPictureList);
        showBanner(list);
        mContent = "";
        editGoodsName.setText("");
        editGoodsName.setSelection(editGoodsName.length());
        pid = "";
        shopCategoryId = "";
        imGoodsClassify1.setText("");
        editGoodsName2.setText(mContent);
        id_2 = "";
        longMap = "";
        buyPoint = "";
        mEditmaidian.setText(buyPoint);
        if (goods_sku != null) {
            goods_sku.clear();
        }
        stock = "";
        mEditInStock.setText("");
        send_price = "";
        editYuanjiaPrice.setText("");
        editJinHuoJiaPrice.setText("");
        mEtRetailPrice.setText("");
        wsithdrawalCommission = "";
        mEditWsithdrawalCommission.setText("");
        image_goods_lang_icon.setImageBitmap(null);
        editGoodsBarcode.setText("");

//        供应链规格
        mEtSkuName.setText("");
        mEtSkuValue.setText("");
//        商品关键字
        mGoodsTag = "";
        mRb0.setChecked(false);
        mRb1.setChecked(false);
        mRb2.setChecked(false);
        mRb3.setChecked(false);
        mRb4.setChecked(false);
        mRb5.setChecked(false);
        mRb6.setChecked(false);


    }

    /**
     * 获取需要上传的文件
     *
     * @return
     */
    private List<String> getNeedUpLoadFiles() {
        // Gathers banner images that have a local path and no URL yet, excluding videos, then
        // detail images in the same state, skipping paths already listed. Banner picks are also
        // copied into the detail list, and the contains check keeps such a file from being listed
        // twice. For example, banner [a, b] and detail [a, c] produce [a, b, c].
        List<String> tempList = new ArrayList<>();
//        判断banner
        for (GoodsPicture goodsPicture : list) {
            if (!TextUtils.isEmpty(goodsPicture.getImgPath()) && TextUtils.isEmpty(goodsPicture.getImgUrl()) && !isVideo(goodsPicture.getImgPath())) {
                tempList.add(goodsPicture.getImgPath());
            }
        }
//        判断详情区域的内容是否需要上传
        for (GoodsPicture goodsPicture : detailPictureList) {
            if (!TextUtils.isEmpty(goodsPicture.getImgPath()) && TextUtils.isEmpty(goodsPicture.getImgUrl())) {
                if (!tempList.contains(goodsPicture.getImgPath()))
                    tempList.add(goodsPicture.getImgPath());
            }
        }

        return tempList;
    }


    /***
     * 获取需要上传的视频
     * @return
     */
    private String getNeedUpLoadVideoFiles() {
        // Returns the first banner video that has a local path but no URL, or an empty string.
        String videoPath = "";
//        判断banner
        for (GoodsPicture goodsPicture : list) {
            if (!TextUtils.isEmpty(goodsPicture.getImgPath()) && TextUtils.isEmpty(goodsPicture.getImgUrl()) && isVideo(goodsPicture.getImgPath())) {
                return goodsPicture.getImgPath();
            }
        }

        return videoPath;
    }


    /**
     * 组装需要的图片：可以是全部的，可以是部分
     *
     * @return
     */
    private List<String> getImgeUrl(List<GoodsPicture> pictureList, int length) {
        // Looks at up to length entries from the front and keeps only non-video URLs. Videos sit
        // at index 0, so a length of 9 with a video still yields at most 8 images. Callers pass 9
        // when a video URL exists and 8 otherwise.
        List<String> list = new ArrayList<>();
        if (pictureList.size() <= length) {
            length = pictureList.size();
        }
        for (int i = 0; i < length; i++) {
            GoodsPicture goodsPicture = pictureList.get(i);
            if (!TextUtils.isEmpty(goodsPicture.getImgUrl()) && !isVideo(goodsPicture.getImgUrl())) {
                list.add(goodsPicture.getImgUrl());
            }
        }
        return list;
    }

    /**
     * 获取商品视频的路径
     *
     * @return
     */
    private String getGoodsVideoUrl(List<GoodsPicture> pictureList) {
        // Returns the first banner URL that looks like a video, or an empty string. Whether it is
        // empty decides the 8 or 9 window passed to getImgeUrl.
        String videoUrl = "";
        for (GoodsPicture goodsPicture : pictureList) {
            if (!TextUtils.isEmpty(goodsPicture.getImgUrl()) && isVideo(goodsPicture.getImgUrl())) {
                return goodsPicture.getImgUrl();
            }
        }

        return videoUrl;
    }

    /**
     * 复制地址
     */
    public void Copy() {
        // Copies the same derived PC address shown in mTvPcUrl. The clipboard and toast are only
        // touched when the address is non-empty.
        String url = SqrRepositoryManager.BASEURL.replace("apict", "ct");
        if (!TextUtils.isEmpty(url)) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(url);
            showToast("复制成功");
        }
    }

    // Message 1 scrolls down by 100dp, but only if the keyboard is still up when the delayed
    // message arrives. Message 2 scrolls back by 100 raw pixels.
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && isKeyboardShown) {
                mScrollview.scrollBy(0, QMUIDisplayHelper.dp2px(getContext(), 100));
            } else if (msg.what == 2) {
                mScrollview.scrollBy(0, -100);
            }

        }
    };
    // Written by the soft-keyboard listener and read by scrollHandler when the delayed message
    // arrives.
    private boolean isKeyboardShown;

    @Override
    public void insertGoodsSortType(String id, String goodsType) {
        shopCategoryId = id;
    }

    // Stays -1 until getDistributionTypeSuccess stores a value. submitGoodsData requests the type
    // before the first create and goes straight to submitting on later creates.
    private int mAddDistributionType = -1;


    @Override
    public void getDistributionTypeSuccess(int type) {
        // Second half of a create, reached after submitGoodsData found no distribution type and
        // requested one. It re-reads the text fields and submits with the same image windows;
        // mGoodsTag still holds what submitGoodsData computed.
        mAddDistributionType = type;
        String goodsName = editGoodsName.getText().toString().trim();
        mContent = editGoodsName2.getText().toString().trim();
        String intoStore = editGoodsBarcode.getText().toString().trim();
//        大图个数最多放9张
//        获取商品的视频
        String goodsVideoUrl = getGoodsVideoUrl(list);
        mPresenter.submitGoodsInfo(false, intoStore, "", getImgeUrl(list, TextUtils.isEmpty(goodsVideoUrl) ? 8 : 9), getImgeUrl(detailPictureList, 15),
                getGoodsVideoUrl(list), buyPoint, longMap, goodsName, pid, send_price, goods_sku,
                wsithdrawalCommission, mContent, mGoodsTag, mRetailPrice);
        showProgress();
    }

    @Override
    public void uploadSuccess(List<String> urlList) {
        if (!(urlList != null && mData != null && urlList.size() == mData.size())) {
            return;
        }
    }

    /**
     * 多张图片上传成功
     *
     * @param urlList
     * @param objectKey
     */
    @Override
    public void uploadSuccess(List<String> urlList, List<String> objectKey) {
        // URLs are paired with mData by index, so a list of a different length is ignored rather
        // than matched against the wrong files.
        if (!(urlList != null && mData != null && urlList.size() == mData.size())) {
            return;
        }
        getPcituerInfor(urlList, objectKey);
    }

    @Override
    public void uploadSuccess(String objectKey, String filePath) {
        // Same as the single-argument overload, except that the long-image crop reads the picture
        // size from filePath instead of imagePath.
        if (imageWhich == 100) {
            imagePath = objectKey;
            if (list != null && list.size() > 0) {
                list.remove(list.size() - 1);
            }
            GoodsPicture goodsPicture = new GoodsPicture();
            goodsPicture.setImgPath(imagePath);
            goodsPicture.setNeedUpLoad(true);
            list.add(goodsPicture);
            showBanner(list);
        } else if (imageWhich == 101) {
            longMap = objectKey;
            StringBuffer url = new StringBuffer(longMap);
            if (!TextUtils.isEmpty(filePath)) {
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, bitmapOptions);
                url.append("?x-oss-process=image/crop,g_center,");
                if (bitmapOptions.outHeight >= format(5f * bitmapOptions.outWidth / 9f)) {
                    url.append("w_").append(bitmapOptions.outWidth).append(",")
                            .append("h_").append(format(5f * bitmapOptions.outWidth / 9f));

                } else {
                    // For a 900x400 image the test above fails (400 < 500), giving w_720 (400*9/5)
                    // and h_400.
                    url.append("w_").append(format(bitmapOptions.outHeight * 9 / 5)).append(",")
                            .append("h_").append(format(bitmapOptions.outHeight));
                }
                longMap = url.toString();
                initLongMapsize();
                GlideUtils.loadImageView(getContext(), longMap, image_goods_lang_icon);
            } else {
                showToast("上传失败");
            }
            tv_long_hint.setVisibility(View.GONE);
        } else if (imageWhich == 200) {
            imagePath = objectKey;
            if (detailPictureList != null && detailPictureList.size() > 0) {
                detailPictureList.remove(detailPictureList.size() - 1);
            }
            GoodsPicture goodsPicture = new GoodsPicture();
            goodsPicture.setImgPath(imagePath);
            goodsPicture.setNeedUpLoad(true);
            detailPictureList.add(goodsPicture);
            setGoodsInforPicture(detailPictureList);
        }
    }

    @Override
    public void uploadVideoSuccess(List<String> urlList) {
        // The video flag is cleared whether or not a URL came back. On success the URL goes onto
        // list.get(0), where videos are kept. While images are still pending, neither the submit
        // nor the failure toast happens here; the image callback submits later because this flag
        // is now false.
        isNeedVideo = false;
        if (urlList != null && urlList.size() > 0) {
            list.get(0).setImgUrl(urlList.get(0));
            if (!isNeedimge) {
                XLog.d("test:updateVideoOver");
                submitGoodsData();
            }
        } else {
            if (!isNeedimge) {
                showToast("上传视频失败");
                closeUplodProgress();
            }
        }
    }


    @Override
    public void setScanCodeInfo(ScanGoodsInfo scanCodeInfo) {
//        清空数据
        cleanData();
        // cleanData empties the barcode field, so the scanned code is written back. bankId
        // "999999" switches the screen to edit mode and any other value to add mode. In both cases
        // the record for the returned id is then fetched.
        editGoodsBarcode.setText(mScanCode);
        if ("999999".equals(scanCodeInfo.getBankId())) {
//            已经存在的，去编辑
            typeFrom = TYPE_FROM_EDIT;
        } else if ("0".equals(scanCodeInfo.getBankId())) {
//                                    没有维护的商品
            typeFrom = TYPE_FROM_ADD;
        } else {
            typeFrom = TYPE_FROM_ADD;
        }
        goodsId = scanCodeInfo.getId();
        mPresenter.getShopGoodsDetail(goodsId);


    }


    @Override
    public void deleteGoodsResult(String deleteStatus) {
        // After deleting, the screen closes and an empty event is posted on EventBus under the
        // "refreshData" tag.
        finish();
        EventBus.getDefault().post("", "refreshData");
    }

    @Override
    public void getGoodsEditInfo(ScanGoodsInfo deleteStatus) {
        // After an edit is saved and reloaded, the record is posted under "refreshItemInfo" and
        // the screen closes.
        finish();
        EventBus.getDefault().post(deleteStatus, "refreshItemInfo");
    }


    @Override
    public void getGoodsCode(GoodsCodeBean code) {
        // A null result leaves the barcode field unchanged.
        if (code != null) {
            editGoodsBarcode.setText(code.getCode());
        }
    }


    /**
     * 上传成功后，按本地路径回填图片地址
     *
     * @param urlList
     * @param objectKey
     */
    @SuppressLint("CheckResult")
    private void getPcituerInfor(List<String> urlList, List<String> objectKey) {
        // The mapping builds GoodsPicture entries on the io scheduler. The subscribeOn(mainThread)
        // placed after doOnSubscribe makes showUplodProgress run on the main thread. The
        // subscribeOn closest to the source is the one that decides where the mapping runs. The
        // result is applied to list and detailPictureList on the main thread.
        Observable.fromArray(mData).flatMap(new Function<List<String>, ObservableSource<List<GoodsPicture>>>() {
            @Override
            public ObservableSource<List<GoodsPicture>> apply(List<String> pathList) throws Exception {
                // Pairs each uploaded file's local path with the URL at the same index. Images
                // also get their width and height by decoding objectKey.get(i) in bounds-only
                // mode, which reads the size without loading pixels. Video entries keep only the
                // path and URL.
                List<GoodsPicture> goodsPictures = new ArrayList<>();
                int size = pathList.size();
                for (int i = 0; i < size; i++) {

                    if (!isVideo(pathList.get(i))) {
                        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                        bitmapOptions.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(objectKey.get(i), bitmapOptions);
                        GoodsPicture goodsPicture = new GoodsPicture();
                        goodsPicture.setImgPath(pathList.get(i));
                        goodsPicture.setImgUrl(urlList.get(i));
                        goodsPicture.setHeigh(bitmapOptions.outHeight);
                        goodsPicture.setWith(bitmapOptions.outWidth);
                        goodsPictures.add(goodsPicture);
                    } else {
                        GoodsPicture goodsPicture;

                        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                        bitmapOptions.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(pathList.get(i), bitmapOptions);
                        goodsPicture = new GoodsPicture();
                        goodsPicture.setImgPath(pathList.get(i));
                        goodsPicture.setImgUrl(urlList.get(i));
                        goodsPictures.add(goodsPicture);


                    }
                }
                return Observable.fromArray(goodsPictures);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showUplodProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GoodsPicture>>() {
                    @Override
                    public void accept(List<GoodsPicture> goodsPictureList) throws Exception {
                        int size = goodsPictureList.size();

                        for (int j = 0; j < size; j++) {
                            GoodsPicture pic = goodsPictureList.get(j);
                            String path = pic.getImgPath();

                            // Each result is matched back to the banner entry and the detail entry
                            // that still has this local path and no URL, so a file picked into
                            // both lists gets a URL in each.
                            int index = getListIndex(path);
                            int detailIndex = getDetailPictureIndex(path);

                            if (index >= 0) {
                                StringBuffer url = new StringBuffer(urlList.get(j));
                                // Images get a centered square crop whose side is the smaller
                                // dimension. An 800x600 picture gives w_600,h_600, and a 600x800
                                // picture gives w_600,h_600 as well. Videos keep the plain URL.
                                if (!isVideo(pic.getImgPath())) {
                                    url.append("?x-oss-process=image/crop,g_center,");
                                    if (pic.getWith() > pic.getHeigh()) {
                                        url.append("w_").append(pic.getHeigh()).append(",").append("h_").append(pic.getHeigh());

                                    } else if (pic.getWith() == pic.getHeigh()) {
                                        url.append("w_").append(pic.getWith()).append(",").append("h_").append(pic.getHeigh());

                                    } else {
                                        url.append("w_").append(pic.getWith()).append(",").append("h_").append(pic.getWith());

                                    }
                                }
                                list.get(index).setImgUrl(url.toString());
                            }

                            if (detailIndex >= 0) {
                                StringBuffer url = new StringBuffer(urlList.get(j));
                                if (!isVideo(pic.getImgPath())) {
                                    url.append("?x-oss-process=image/crop,g_center,");
                                    if (pic.getWith() > pic.getHeigh()) {
                                        url.append("w_").append(pic.getHeigh()).append(",").append("h_").append(pic.getHeigh());

                                    } else if (pic.getWith() == pic.getHeigh()) {
                                        url.append("w_").append(pic.getWith()).append(",").append("h_").append(pic.getHeigh());

                                    } else {
                                        url.append("w_").append(pic.getWith()).append(",").append("h_").append(pic.getWith());

                                    }
                                }

                                detailPictureList.get(detailIndex).setImgUrl(url.toString());
                            }
                        }
                        // Images are done. The record is submitted here only if the video upload
                        // has already finished or was never needed.
                        isNeedimge = false;
                        if (!isNeedVideo) {
                            XLog.d("test:updateImgerOver");
                            submitGoodsData();
                        }
                    }
                });
    }


    /**
     * 上传图片和视频均上传成功后
     */
    private void submitGoodsData() {
        // Closes the upload dialog and sends the record, using a banner window of 9 when a video
        // URL exists and 8 otherwise, and a detail window of 15. Edits go out at once. A create
        // first needs a distribution type, and getDistributionTypeSuccess completes that submit.
        closeUplodProgress();
        XLog.d("test :sumtGoodsData");
        String goodsName = editGoodsName.getText().toString().trim();
        mContent = editGoodsName2.getText().toString().trim();
        String intoStore = editGoodsBarcode.getText().toString().trim();
        String goodsVideoUrl = getGoodsVideoUrl(list);
        // An empty tag string, produced when no box is checked, is sent as "0", the same value as
        // checking mRb0.
        mGoodsTag = TextUtils.isEmpty(getGoodsTag()) ? "0" : getGoodsTag();
        if (typeFrom == TYPE_FROM_EDIT) {
            //                        修改商品
            mPresenter.submitGoodsEdit(true, intoStore, id_2, getImgeUrl(list, TextUtils.isEmpty(goodsVideoUrl) ? 8 : 9), getImgeUrl(detailPictureList, 15),
                    getGoodsVideoUrl(list), buyPoint, longMap, goodsName, pid, send_price, goods_sku,
                    wsithdrawalCommission, mContent, mGoodsTag, mRetailPrice);
            showProgress();
        } else {
            if (mAddDistributionType < 0) {
                mPresenter.getDistributionType();
                showProgress();
                return;
            }
            mPresenter.submitGoodsInfo(false, intoStore, "", getImgeUrl(list, TextUtils.isEmpty(goodsVideoUrl) ? 8 : 9), getImgeUrl(detailPictureList, 15),
                    getGoodsVideoUrl(list), buyPoint, longMap, goodsName, pid, send_price, goods_sku,
                    wsithdrawalCommission, mContent, mGoodsTag, mRetailPrice);
            showProgress();
        }
    }

    // A checked mRb0 returns "0" at once. Otherwise each checked box adds its number and a comma,
    // so boxes 1 and 3 give "1,3,". Nothing checked gives "".
    private String getGoodsTag() {

        StringBuilder tags = new StringBuilder();
        if (mRb0.isChecked()) {
            return "0";
        }

        if (mRb1.isChecked()) {
            tags.append("1,");
        }
        if (mRb2.isChecked()) {
            tags.append("2,");
        }
        if (mRb3.isChecked()) {
            tags.append("3,");
        }
        if (mRb4.isChecked()) {
            tags.append("4,");
        }
        if (mRb5.isChecked()) {
            tags.append("5,");
        }
        if (mRb6.isChecked()) {
            tags.append("6,");
        }
        return tags.toString();
    }


    /**
     * 获取上传的图片文件的所在list列表中index
     *
     * @param path
     * @return
     */
    private int getDetailPictureIndex(String path) {
        // Finds the first detail entry that is still waiting for a URL and whose local path equals
        // path. Returns -1 when there is none, for example for an image that is only in the
        // banner.
        for (GoodsPicture goodsPicture : detailPictureList) {
            if (!TextUtils.isEmpty(goodsPicture.getImgPath()) && TextUtils.isEmpty(goodsPicture.getImgUrl())) {
                if (path.equals(goodsPicture.getImgPath())) {
                    return detailPictureList.indexOf(goodsPicture);
                }
            }
        }
        return -1;
    }


    /**
     * 获取上传的图片文件的所在list列表中index
     *
     * @param path
     * @return
     */
    private int getListIndex(String path) {
        // Same lookup in the banner list. Entries that already have a URL are skipped, so a
        // finished entry is never overwritten.
        for (GoodsPicture goodsPicture : list) {
            if (!TextUtils.isEmpty(goodsPicture.getImgPath()) && TextUtils.isEmpty(goodsPicture.getImgUrl())) {
                if (path.equals(goodsPicture.getImgPath())) {
                    return list.indexOf(goodsPicture);
                }
            }
        }
        return -1;
    }

    /**
     * 修改信息后，页面更新图片，视频，关键字，规格
     */
    private void setDaTaToView(GoodsInfoNew goodsDetail) {
        // Fills every field from a loaded or scan-built record; a null record changes nothing.
        // Both image lists are replaced by new lists of server URLs marked as not needing upload.
        if (goodsDetail != null) {
            list = getGoodsImage(goodsDetail.img_arr);
            editGoodsBarcode.setText(TextUtils.isEmpty(goodsDetail.code) ? "" : goodsDetail.code);
            detailPictureList = getGoodsImage(goodsDetail.contentImage);
            setGoodsInforPicture(detailPictureList);
//            补充视频
            String goodsVideo = goodsDetail.goodsVideo;
            // A stored video is put at index 0 of the banner, and its duration and cover are read
            // in the background. showBanner then appends the add slot.
            if (!TextUtils.isEmpty(goodsVideo)) {
                GoodsPicture goodsPicture = new GoodsPicture();
                goodsPicture.setImgUrl(goodsVideo);
                list.add(0, goodsPicture);
                setTime(goodsPicture);
            }
            showBanner(list);
            editGoodsName.setText(goodsDetail.name);
            editGoodsName.setSelection(editGoodsName.length());
            pid = goodsDetail.pid;
            shopCategoryId = "";
            imGoodsClassify1.setText(goodsDetail.pid_name);
            id_2 = goodsDetail.id;
            if (!"1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
                // Any query string on the stored long image is cut off, so "img.jpg?x=1" becomes
                // "img.jpg". Both shop-type branches do this the same way; they differ only in
                // where the brief comes from: goodsDetail for other codes and description for
                // 1105.
                if (goodsDetail.longMap != null) {
                    if (goodsDetail.longMap.contains("?")) {
                        longMap = goodsDetail.longMap.substring(0, goodsDetail.longMap.indexOf("?"));
                    } else {
                        longMap = goodsDetail.longMap;
                    }
                }
                mContent = goodsDetail.goodsDetail;
            } else {
                if (goodsDetail.longMap != null) {
                    if (goodsDetail.longMap.contains("?")) {
                        longMap = goodsDetail.longMap.substring(0, goodsDetail.longMap.indexOf("?"));
                    } else {
                        longMap = goodsDetail.longMap;
                    }
                }
                mContent = goodsDetail.description;
            }
            editGoodsName2.setText(mContent);
            buyPoint = goodsDetail.buyPoint;
            if (!TextUtils.isEmpty(longMap)) {
                tv_long_hint.setVisibility(View.GONE);
            }
            mEditmaidian.setText(buyPoint);
            ArrayList<GoodsSkuInfo> goodsSkuInfo = goodsDetail.goods_sku;
            // A record without a sku list keeps the current goods_sku.
            if (goodsDetail.goods_sku != null) {
                goods_sku = goodsDetail.goods_sku;
            }
//            规格重新维护
            if (goods_sku != null && goods_sku.size() > 0) {
                mEtSkuName.setText(goods_sku.get(0).sku_key);
                mEtSkuValue.setText(goods_sku.get(0).key_name);
                stock = goods_sku.get(0).sku;
                mEditInStock.setText(TextUtils.isEmpty(stock) ? "" : stock);
                send_price = goods_sku.get(0).price;
                editYuanjiaPrice.setText(!CustomUtils.isDouble(send_price) ? "" : send_price);
                // In both branches the retail price is set before the commission. The commission
                // watcher wipes any commission entered while the retail price is empty, so this
                // order keeps the loaded commission.
                if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
                    String m_price = goodsDetail.discountPrice;
                    editJinHuoJiaPrice.setText(!CustomUtils.isDouble(m_price) ? "" : m_price);
                    mEtRetailPrice.setText(goodsDetail.retailPrice);
                    wsithdrawalCommission = goodsDetail.goods_sku.get(0).charges;
                    mEditWsithdrawalCommission.setText(wsithdrawalCommission);

                } else {
                    String m_price = goods_sku.get(0).limit_price;
                    // Values that CustomUtils.isDouble rejects are shown as empty fields.
                    editJinHuoJiaPrice.setText(!CustomUtils.isDouble(goods_sku.get(0).costPrice) ? "" : goods_sku.get(0).costPrice);
                    mEtRetailPrice.setText(!CustomUtils.isDouble(m_price) ? "" : m_price);
                    wsithdrawalCommission = goodsDetail.commission;
                    mEditWsithdrawalCommission.setText(!CustomUtils.isDouble(wsithdrawalCommission) ? "" : wsithdrawalCommission);

                }

            }
            GlideUtils.loadImageView(getContext(), longMap, image_goods_lang_icon);

//            商品标签
            String goodsTag = goodsDetail.goodsTag;
            // Tags are parsed as comma-separated integers: "1,3," splits into "1" and "3" because
            // split drops trailing empty strings. Numbers outside 0 to 6 check nothing. A record
            // with no tags checks mRb0.
            if (!TextUtils.isEmpty(goodsTag)) {
                String[] tags = goodsTag.split(",");
                List<String> goodsTagList = new ArrayList<>();
                Collections.addAll(goodsTagList, tags);
                for (String s : goodsTagList) {
                    switch (Integer.parseInt(s)) {
                        case 0:
                            mRb0.setChecked(true);
                            break;
                        case 1:
                            mRb1.setChecked(true);
                            break;
                        case 2:
                            mRb2.setChecked(true);
                            break;
                        case 3:
                            mRb3.setChecked(true);
                            break;
                        case 4:
                            mRb4.setChecked(true);
                            break;
                        case 5:
                            mRb5.setChecked(true);
                            break;
                        case 6:
                            mRb6.setChecked(true);
                            break;
                    }
                }
            } else {
                mRb0.setChecked(true);
            }
        }
    }

    /**
     * 修改长图高度
     */
    private void initLongMapsize() {
        // Sets both the frame height and the image height to 5/9 of their current width, using
        // integer division: a width of 1080 gives 600. Before layout the width is 0, which gives a
        // height of 0.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_long_map.getLayoutParams();
        //高度设为宽度的5/9
        linearParams.height = rl_long_map.getWidth() * 5 / 9;
        rl_long_map.setLayoutParams(linearParams);
        image_goods_lang_icon.getLayoutParams().height = image_goods_lang_icon.getWidth() * 5 / 9;
    }


    // Turns stored strings into grid entries after removing an HTML paragraph-and-image wrapper:
    // "<p><img src=\"a.jpg\"></p>" becomes "a.jpg". Video URLs also start a duration and cover
    // lookup. A null list gives an empty list.
    private List<GoodsPicture> getGoodsImage(List<String> data) {
        List<GoodsPicture> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        for (String s : data) {
            GoodsPicture goodsPicture = new GoodsPicture();
            s = s.replace("<p><img src=\"", "");
            s = s.replace("\"></p>", "");
            goodsPicture.setImgUrl(s.trim());
            goodsPicture.setNeedUpLoad(false);
            if (isVideo(s)) {
                setTime(goodsPicture);
            }
            list.add(goodsPicture);
        }
        return list;
    }

    /**
     * 一些成功信息提示
     */
    private void showIsContinueAddDialog() {
        // submitType 1 shows a toast, closes the screen and posts "refreshData". Any other value
        // (submit-and-continue) clears the form for the next item.
        if (submitType == 1) {
            showToast("添加成功");
            finish();
            EventBus.getDefault().post("", "refreshData");
        } else {
            cleanData();
        }
    }

    /**
     * 分类选择框关闭的回调方法
     */
    @Override
    public void dialogclose() {
        if (sortDialog != null) {
            sortDialog.dismiss();

        }
    }

    /**
     * 分类选择确定后的回调方法
     */
    @Override
    public void onAddressSelected(Regions province, Regions city, Regions county, Regions street) {
        if (sortDialog != null) {
            sortDialog.dismiss();
        }
        // The deepest non-null level wins: with province and city set and the rest null, pid and
        // the label come from city. If all four are null, the label is set to null and pid keeps
        // its previous value.
        String addressText = null;
        if (province != null) {
            pid = province.id;
            addressText = province.name;

        }
        if (city != null) {
            pid = city.id;
            addressText = city.name;
        }
        if (county != null) {
            pid = county.id;
            addressText = county.name;

        }

        if (street != null) {
            pid = street.id;
            addressText = street.name;
        }
        imGoodsClassify1.setText(addressText);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGoodsPictureAdapter.stop();

    }








    /**
     * 文件进度提示框
     */
    @UiThread
    public void showUplodProgress() {
        // The dialog is created lazily and reused. The isShowing check lets getPcituerInfor call
        // this again while UploadFiles already has it open, without a second show.
        if (upLoadPcitureDialog == null) {
            upLoadPcitureDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("文件上传中,请稍后...").create();
            upLoadPcitureDialog.setCancelable(true);
        }
        if (upLoadPcitureDialog != null && !upLoadPcitureDialog.isShowing()) {
            upLoadPcitureDialog.show();
        }
    }


    /**
     * 关闭进度提示弹框
     */
    @UiThread
    public void closeUplodProgress() {
        if (upLoadPcitureDialog != null && upLoadPcitureDialog.isShowing()) {
            upLoadPcitureDialog.dismiss();
        }
    }

    private void showPciture(List<GoodsPicture> data, int currenItem) {
        // Needs at least one real entry besides the add slot, and the loop stops before the last
        // entry for the same reason. Each entry shows its URL when present, else its local path,
        // and is marked as a video when either one looks like a video.
        if (data == null || data.size() < 2) {
            return;
        }

        ArrayList<UserViewInfo> urlInfoList = new ArrayList<>();
        urlInfoList.clear();
        for (int i = 0; i < data.size() - 1; i++) {
            Rect bounds = new Rect();

            UserViewInfo info = new UserViewInfo(TextUtils.isEmpty(data.get(i).getImgUrl()) ? data.get(i).getImgPath() : data.get(i).getImgUrl());
            info.setBounds(bounds);

            if (!TextUtils.isEmpty(data.get(i).getImgUrl()) && isVideo(data.get(i).getImgUrl()) || (!TextUtils.isEmpty(data.get(i).getImgPath()) && isVideo(data.get(i).getImgPath()))) {
                info.setVideoUrl(TextUtils.isEmpty(data.get(i).getImgUrl()) ? data.get(i).getImgPath() : data.get(i).getImgUrl());

            }


            urlInfoList.add(info);
        }
        GPreviewBuilder.from(this)
                .to(ImageLookActivity.class)
                .setData(urlInfoList)
                //设置默认显示的图片index
                .setCurrentIndex(currenItem)
                .setSingleFling(false)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();

    }

    /**
     * 设置视频封面图和时长
     *
     * @param goodsPicture
     */
    private void setTime(GoodsPicture goodsPicture) {
        // Prefers the local path and falls back to the URL. On the io thread it prepares a
        // MediaPlayer to read the duration and, for http sources, grabs a frame as the cover. The
        // player is released even when preparing throws, and errors are only logged. Duration is
        // in whole seconds, so 15500 ms gives "15秒". The banner adapter is refreshed on the main
        // thread once the values are set.
        Observable.just(TextUtils.isEmpty(goodsPicture.getImgPath()) ? goodsPicture.getImgUrl() : goodsPicture.getImgPath())
                .map(new Function<String, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(String path) throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        MediaPlayer player = new MediaPlayer();
                        try {
                            player.setDataSource(path);
                            player.prepare();
                            if (path.startsWith("http")) {
                                MediaMetadataRetriever media = new MediaMetadataRetriever();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                    media.setDataSource(path, new HashMap<String, String>());
                                } else {
                                    media.setDataSource(path);
                                }

                                Bitmap bitmap = media.getFrameAtTime();
                                media.release();
                                map.put("bitmap", bitmap);
                            }
                            map.put("time", player.getDuration() / 1000 + "秒");
                        } finally {
                            player.release();
                        }
                        return map;
                    }

                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        if (map != null) {
                            if (map.containsKey("time")) {
                                goodsPicture.setTime((String) map.get("time"));
                            }
                            if (map.containsKey("bitmap")) {
                                goodsPicture.setBitmap((Bitmap) map.get("bitmap"));
                            }

                            mGoodsPictureAdapter.notifyDataSetChanged();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        XLog.e("video info load error", throwable);
                    }
                });


    }

    // Maps scan info to the same record type that setDaTaToView takes. img_arr stays unset when
    // the scan has no images, which getGoodsImage turns into an empty list; contentImage is always
    // non-null.
    private GoodsInfoNew setGoodsInfo(ScanGoodsInfo info) {
        GoodsInfoNew goodsDetail = new GoodsInfoNew();
        goodsDetail.id = info.getId();
        goodsDetail.onLineType = String.valueOf(info.getOnLineType());
        if (info.get_embedded() != null && info.get_embedded().getCategory() != null) {
            goodsDetail.pid = info.get_embedded().getCategory().getId() + "";
            goodsDetail.pid_name = info.get_embedded().getCategory().getName();
        }
        goodsDetail.name = info.getTitle();
        goodsDetail.price = String.valueOf(info.getPrice());
        goodsDetail.shopCategoryId = info.getShopCategoryId();
        goodsDetail.shopCategoryName = info.getShopCategoryName();
        goodsDetail.saleStartTime = info.getSaleStartTime();
        if (info.getImage() != null && info.getImage().size() > 0) {
            goodsDetail.img_arr = new ArrayList<>(info.getImage());
        }
        if (info.getContentImage() != null && info.getContentImage().size() > 0) {
            goodsDetail.contentImage = new ArrayList<>(info.getContentImage());
        } else {
            goodsDetail.contentImage = new ArrayList<>();
        }
        goodsDetail.code = info.getCode();
        goodsDetail.buy_type = info.getBuyType() + "";
        goodsDetail.distributionType = info.getDistributionType();
        goodsDetail.limit_buy_nums = info.getLimitedNum() + "";
        goodsDetail.description = info.getOutline();
        goodsDetail.goodsDetail = info.getGoodsDetail();
        goodsDetail.limitedStartTime = info.getLimitedStartTime();
        goodsDetail.limitedStopTime = info.getLimitedStopTime();
        goodsDetail.code = info.getCode();
        goodsDetail.commission = info.getCommission() + "";
        goodsDetail.bonus = info.getBonus() + "";
        goodsDetail.goodsVideo = info.getGoodsVideo();
        goodsDetail.buyPoint = info.getBuyPoint();
        goodsDetail.longMap = info.getLongMap();
        List<GoodsDetail.SkuInfosBean> skuInfos = info.getSkuInfos();
        ArrayList<GoodsSkuInfo> goods_sku = new ArrayList<>();
        if (skuInfos != null && skuInfos.size() > 0) {
            // Sku i is paired with property value i of the first property, so the two lists line
            // up by position. A stock of 999999 is marked limitless with "1"; any other stock is
            // copied as text with "0".
            goodsDetail.m_price = skuInfos.get(0).discountPrice;
            for (int i = 0; i < skuInfos.size(); i++) {
                GoodsSkuInfo goodsSkuInfo = new GoodsSkuInfo();
                goodsSkuInfo.price = skuInfos.get(i).price + "";
                goodsSkuInfo.limit_price = skuInfos.get(i).discountPrice + "";
                if (info.getSkuProperties() != null && info.getSkuProperties().size() > 0) {
                    goodsSkuInfo.key_name = info.getSkuProperties().get(0).propertyValues.get(i).propertyValue;
                    goodsSkuInfo.PropertyValuesId = info.getSkuProperties().get(0).propertyValues.get(i).id;
                    goodsSkuInfo.skuPropertiesId = info.getSkuProperties().get(0).id;
                }
                goodsSkuInfo.id = skuInfos.get(i).id;
                goodsSkuInfo.spidStr = skuInfos.get(i).spidStr;
                goodsSkuInfo.icon = skuInfos.get(i).icon;
                goodsSkuInfo.stockInfinite = skuInfos.get(i).stockInfinite;
                if (skuInfos.get(i).stock == 999999) {
                    goodsSkuInfo.is_limitless = "1";
                    goodsSkuInfo.sku = "999999";
                } else {
                    goodsSkuInfo.is_limitless = "0";
                    goodsSkuInfo.sku = skuInfos.get(i).stock + "";
                }
                goods_sku.add(goodsSkuInfo);

            }
        }
        goodsDetail.pre_sale_info = info.getSaleStartTime() + "";
        // goods_sku is always a list here, possibly empty, so setDaTaToView replaces the current
        // skus with it.
        goodsDetail.goods_sku = goods_sku;
        goodsDetail.sku = info.getStock() + "";
        return goodsDetail;

    }

}
