/*
 * Builds a shareable promotional poster inside a scroll view, either for a whole shop or for one
 * goods item, chosen by the "mode" argument. init sets fonts, reads the arguments and fills the
 * fixed texts. In shop mode it asks the presenter for a share id, and the presenter's callback
 * getShareId downloads a code image on a background task. In goods mode the user picks an item on
 * a routed screen, and onActivityResult fills the name, prices, selling point, tag icons and code
 * image from the returned GoodsInfo. Two texts can be edited in place; saving copies the edits
 * back, then a bottom sheet renders the scroll view into a bitmap to share or save.
 */
package cn.talrator.goods.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.QGJImageFactory;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.TextViewUtils;
import cn.talrator.base.utils.WechatManager;
import cn.talrator.goods.R;
import cn.talrator.goods.moudle.GoodsInfo;
import cn.talrator.goods.presenter.ShareShopPresenter;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Registered under this router path so other modules can create the fragment by path rather than
 * by class.
 */
@Route(path = "/goodsModule/fragment/poster")
public class GoodsPosterFragment extends MVPBaseFragment<ShareShopMVPView, ShareShopPresenter> implements ShareShopMVPView {

    /**
     * Request code for the goods-manage screen; onActivityResult uses it to tell a picked item
     * apart from the photo selector's result, which comes back under 10321.
     */
    private static final int REQUEST_SHARE_DATA = 1001;
    @BindView(R.id.iv_content)
    ImageView mIvContent;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQRCode;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_type_1)
    TextView mTvType1;
    @BindView(R.id.tv_type_2)
    TextView mTvType2;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.btn_save)
    Button mButtonSave;
    @BindView(R.id.btn_change)
    Button mButtonChange;
    @BindView(R.id.btn_check_goods)
    Button mButtonCheckGoods;
    @BindView(R.id.iv_tag)
    ImageView mIvTag;
    @BindView(R.id.iv_tag_2)
    ImageView mIvTag2;
    @BindView(R.id.iv_tag_3)
    ImageView mIvTag3;
    @BindView(R.id.iv_tag_4)
    ImageView mIvTag4;
    @BindView(R.id.iv_tag_5)
    ImageView mIvTag5;
    @BindView(R.id.iv_tag_6)
    ImageView mIvTag6;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_feature)
    TextView mTvFeature;
    @BindView(R.id.tv_shop_price)
    TextView mTvShopPrice;
    @BindView(R.id.tv_market_price)
    TextView mTvMarketPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Editable twin of mTvType2 at the same spot; onViewClicked keeps only one of the two visible
     * at a time.
     */
    @BindView(R.id.et_type_2)
    EditText mEtType2;
    /**
     * Editable twin of mTvDetail, toggled the same way as mEtType2.
     */
    @BindView(R.id.et_detail)
    EditText mEtDetail;
    @BindView(R.id.ll_goods_info)
    LinearLayout mLlGoodsInfo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_shop_view)
    TextView mTvShopView;
    @BindView(R.id.tv_promise)
    TextView mTvPromise;
    private Runnable mRunnable;
    /**
     * Set from the presenter's callback in getShareId.
     */
    private String mShareId;
    private String mMode;                            // 分享页面商品或者是店铺

    @Override
    protected int setView() {
        return R.layout.fragment_goods_poster;
    }

    private String mType;                            // city代表微信群

    @Override
    protected void init() {

        // Typeface.createFromAsset throws if the font file is absent from assets, so both files
        // must ship with the module.
        Typeface mediumTypeFace = Typeface.createFromAsset(getAct().getAssets(), "fonts/ALIBABA-PUHUITI-MEDIUM.TTF");
        Typeface typeface = Typeface.createFromAsset(getAct().getAssets(), "fonts/FANGZHENGCUHEI.TTF");
        mTvName.setTypeface(typeface);
        mTvType1.setTypeface(typeface);
        mTvType2.setTypeface(mediumTypeFace);
        mEtType2.setTypeface(mediumTypeFace);
        mTvPromise.setTypeface(typeface);
        mTvGoodsName.setTypeface(typeface);
        mTvShopView.setTypeface(typeface);

        // Every argument is read null-safely, so a fragment created without arguments falls into
        // the goods layout and the non-city texts, with no shop name set.
        Bundle bundle = getArguments();
        mMode = bundle != null ? bundle.getString("mode") : null;
        mType = bundle != null ? bundle.getString("type") : null;
        String shopName = bundle != null ? bundle.getString("shopName") : null;
        String shopLogo = bundle != null ? bundle.getString("shopLogo") : null;
        String shopId = bundle != null ? bundle.getString("shopId") : null;
        // Shop mode hides the goods picker, shows the shop name and loads the logo as the main
        // image; mPresenter.getShareId starts the request whose answer arrives in
        // getShareId(String). Any other mode, including null, gets the goods layout.
        if ("shop".equals(mMode)) {
            mButtonCheckGoods.setVisibility(View.GONE);
            mTvShopView.setVisibility(View.VISIBLE);
            mButtonChange.setText("更换图片");
            if (shopLogo != null) {
                GlideApp.with(getAct()).load(shopLogo).into(mIvContent);
            }
            mPresenter.getShareId();
        } else  {
            mTvShopView.setVisibility(View.GONE);
            mButtonChange.setText("更换商品");
        }
        // Each text is written to both the TextView and its EditText twin, so the editor opens
        // showing the same wording the poster shows.
        if ("city".equals(mType)){
            mTvType1.setText(" ·线上微信群购物超市");
            mTvType2.setText("微信群提前下单,节省您的购物时间,不用排队等付款\n到店即取,天天享特价");
            mEtType2.setText("微信群提前下单,节省您的购物时间,不用排队等付款\n到店即取,天天享特价");
            mTvDetail.setText(TextViewUtils.getText(getAct(), "凡本超市销售商品，24小时百分百售后 · 退换无忧。", R.drawable.xiugai));
            mEtDetail.setText(TextViewUtils.getText(getAct(), "凡本超市销售商品，24小时百分百售后 · 退换无忧。", R.drawable.xiugai));
        } else {
            mTvDetail.setText(TextViewUtils.getText(getAct(), "凡本超市销售商品，24小时百分百售后·退换无忧。早7点到晚11点均可在·各自·村微信群购物，第二天早上送达，退换均可在各村自提售后点完成。", R.drawable.xiugai));
            mEtDetail.setText(TextViewUtils.getText(getAct(), "凡本超市销售商品，24小时百分百售后·退换无忧。早7点到晚11点均可在·各自·村微信群购物，第二天早上送达，退换均可在各村自提售后点完成。", R.drawable.xiugai));
        }
        if (shopName != null) {
            mTvShopView.setText(shopName);
        }

    }

    @OnClick({R.id.btn_save, R.id.btn_change, R.id.btn_check_goods, R.id.tv_type_2, R.id.tv_detail})
    public void onViewClicked(View view) {
        // Commits any open edit first: the EditTexts are hidden and their text copied into the
        // TextViews, so the captured poster shows the edited wording and not the input fields.
        if (view.getId() == R.id.btn_save) {                        // 保存图片
            mEtType2.setVisibility(View.GONE);
            mEtDetail.setVisibility(View.GONE);
            mTvType2.setText(mEtType2.getText());
            mTvDetail.setText(mEtDetail.getText());
            mTvType2.setVisibility(View.VISIBLE);
            mTvDetail.setVisibility(View.VISIBLE);
            // The bitmap is captured inside each action when it is tapped, not when the sheet
            // opens; the sheet is dismissed whether or not a bitmap came back.
            final BottomSheetDialog shareImageDialog = new BottomSheetDialog(getAct());
            View dialogView = LayoutInflater.from(getAct()).inflate(R.layout.dialog_share, null);
            LinearLayout llSession = (LinearLayout) dialogView.findViewById(R.id.ll_session);
            LinearLayout llTimeLine = (LinearLayout) dialogView.findViewById(R.id.ll_time_line);
            LinearLayout llSave = (LinearLayout) dialogView.findViewById(R.id.ll_save);
            TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
            llSession.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap bitmap = getBitmapByView(mNestedScrollView);
                    if (bitmap != null) {
                        // The session row passes 0 to sharePicture; the timeline row below passes
                        // 1, which is the only difference between the two handlers.
                        WechatManager.sharePicture(getAct(), bitmap, 0);
                    }
                    shareImageDialog.dismiss();
                }
            });
            llTimeLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap bitmap = getBitmapByView(mNestedScrollView);
                    if (bitmap != null) {
                        WechatManager.sharePicture(getAct(), bitmap, 1);
                    }
                    shareImageDialog.dismiss();
                }
            });
            llSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap bitmap = getBitmapByView(mNestedScrollView);
                    if (bitmap != null) {
                        // Writes the same capture to the gallery instead of sharing it.
                        QGJImageFactory.saveImageToGallery(getAct(), bitmap, 90, 0);
                    }
                    shareImageDialog.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareImageDialog.dismiss();
                }
            });
            shareImageDialog.setContentView(dialogView);
            shareImageDialog.show();
        } else if (view.getId() == R.id.btn_change) {
            // The change button means different things per mode: in shop mode it replaces the main
            // image with a photo from the selector; otherwise it opens the same goods-manage
            // screen as btn_check_goods.
            if ("shop".equals(mMode)) {
                getSinglePhoto();
            } else {
                RouterCommonUtils.getARouter("/ShopModule/activity/goodsManage")
                        .withBoolean("isShare", true)
                        .withInt("position", 1)
                        .navigation(getAct(), REQUEST_SHARE_DATA);
            }
        } else if (view.getId() == R.id.btn_check_goods) {
            RouterCommonUtils.getARouter("/ShopModule/activity/goodsManage")
                    .withBoolean("isShare", true)
                    .withInt("position", 1)
                    .navigation(getAct(), REQUEST_SHARE_DATA);
        } else if (view.getId() == R.id.tv_type_2) {
            // Tapping the text swaps it for its EditText and raises the keyboard; only the save
            // button swaps it back.
            mTvType2.setVisibility(View.GONE);
            mEtType2.setVisibility(View.VISIBLE);
            TextViewUtils.showInput(mEtType2, getAct());
        } else if (view.getId() == R.id.tv_detail) {
            mTvDetail.setVisibility(View.GONE);
            mEtDetail.setVisibility(View.VISIBLE);
            TextViewUtils.showInput(mEtDetail, getAct());
        }
    }


    /**
     * Storage and camera permissions are requested before opening the selector, which offers the
     * camera; if they are denied the failure callback does nothing and no selector opens.
     */
    private void getSinglePhoto() {     //从相册中选择单张
        PermissionUtil.with(getAct())
                .setRxPermissions(new RxPermissions((FragmentActivity) getAct()))
                .request("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {

                        // 打开多图选择器
                        Intent intent = new Intent(getAct(), MultiImageSelectorActivity.class);
                        // The selector is set to single mode with at most one pick, and its result
                        // returns under request code 10321 with the paths under "select_result".
                        intent.putExtra("show_camera", true);    // 是否显示相机
                        intent.putExtra("max_select_count", 1);
                        intent.putExtra("outputX", 300);
                        intent.putExtra("outputY", 300);
                        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
                        // Started from the fragment itself, so the result is delivered to this
                        // fragment's onActivityResult.
                        startActivityForResult(intent, 10321);
                    }

                    @Override
                    public void onRequestPermissionFailure() {

                    }
                })
                .build();
    }

    /**
     * Renders the whole scroll content, not only the visible viewport. The height is the sum of
     * all children's heights and the width is the scroll view's; for example, one child 2400 px
     * tall in a 1080 px wide view gives a 1080x2400 RGB_565 bitmap of about 5.2 MB at two bytes
     * per pixel.
     */
    public static Bitmap getBitmapByView(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Children get a temporary opaque background just for the capture, because RGB_565 has
            // no alpha channel and transparent areas need a defined colour.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#FFFA0A31"));
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        scrollView.draw(new Canvas(bitmap));
        // After drawing, every child's background is set to white, so the on-screen poster shows
        // white and not the capture colour.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        return bitmap;
    }

    /**
     * Maps tag numbers 1 to 6 to their drawables and anything else to 0; for example 3 gives tag_3
     * and 7 gives 0.
     */
    private int getGoodsTag(int position) {
        int res;
        switch (position) {
            case 1:
                res = R.drawable.tag_1;
                break;
            case 2:
                res = R.drawable.tag_2;
                break;
            case 3:
                res = R.drawable.tag_3;
                break;
            case 4:
                res = R.drawable.tag_4;
                break;
            case 5:
                res = R.drawable.tag_5;
                break;
            case 6:
                res = R.drawable.tag_6;
                break;
            default:
                res = 0;
                break;
        }
        return res;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled picker leaves the poster unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SHARE_DATA) {
                // A picked item is applied only when the mode is exactly "goods".
                if ("goods".equals(mMode)) {
                    GoodsInfo goodsInfo = (GoodsInfo) data.getSerializableExtra("data");
                    GlideUtils.loadImageView(getAct(), goodsInfo.img, mIvContent);

                    // Showing the item hides the "check goods" button and reveals the item block
                    // and bottom area.
                    mLlBottom.setVisibility(View.VISIBLE);
                    mButtonCheckGoods.setVisibility(View.GONE);
                    mLlGoodsInfo.setVisibility(View.VISIBLE);
                    mTvGoodsName.setText(goodsInfo.name);
                    if (goodsInfo.m_price != null) {
                        SpannableString shopPrice = new SpannableString("本店价：" + goodsInfo.m_price + "元");
                        //价格数字放大

                        shopPrice.setSpan(new AbsoluteSizeSpan(22, true), 4, 4 + goodsInfo.m_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTvShopPrice.setText(shopPrice);
                        mTvShopPrice.setVisibility(View.VISIBLE);
                    } else {
                        mTvShopPrice.setVisibility(View.GONE);
                    }
                    // Each optional field hides its view when null, so a field left over from a
                    // previously picked item never stays on screen.
                    if (goodsInfo.price != null) {
                        mTvMarketPrice.setText("市场价：" + goodsInfo.price + "元");
                        mTvMarketPrice.setVisibility(View.VISIBLE);
                    } else {
                        mTvMarketPrice.setVisibility(View.GONE);
                    }
                    if (goodsInfo.buyPoint != null) {
                        mTvFeature.setText(goodsInfo.buyPoint);
                        mTvFeature.setVisibility(View.VISIBLE);
                    } else {
                        mTvFeature.setVisibility(View.GONE);
                    }
                    // goodsTag is a comma-separated list, and each of "1" to "6" toggles its own
                    // icon by exact string match; for example "1,3" shows the first and third
                    // icons and hides the other four, while " 3" with a space would match none.
                    List<String> goodsTags = new ArrayList<>();
                    if (goodsInfo.goodsTag != null) {
                        Collections.addAll(goodsTags, goodsInfo.goodsTag.split(","));
                    }
                    if (goodsTags.contains("1")) {
                        mIvTag.setVisibility(View.VISIBLE);
                    } else {
                        mIvTag.setVisibility(View.GONE);
                    }
                    if (goodsTags.contains("2")) {
                        mIvTag2.setVisibility(View.VISIBLE);
                    } else {
                        mIvTag2.setVisibility(View.GONE);
                    }
                    if (goodsTags.contains("3")) {
                        mIvTag3.setVisibility(View.VISIBLE);
                    } else {
                        mIvTag3.setVisibility(View.GONE);
                    }
                    if (goodsTags.contains("4")) {
                        mIvTag4.setVisibility(View.VISIBLE);
                    } else {
                        mIvTag4.setVisibility(View.GONE);
                    }
                    if (goodsTags.contains("5")) {
                        mIvTag5.setVisibility(View.VISIBLE);
                    } else {
                        mIvTag5.setVisibility(View.GONE);
                    }
                    if (goodsTags.contains("6")) {
                        mIvTag6.setVisibility(View.VISIBLE);
                    } else {
                        mIvTag6.setVisibility(View.GONE);
                    }
                    // The code image for a single item puts the goods id into the scene parameter
                    // and is loaded straight from the server URL.
                    String url = SqrRepositoryManager.BASEURL + "shp/wechats/create-code?page=pages/goodsDetail/goodsDetail&scene=goodsId=" + goodsInfo.id;
                    GlideUtils.loadImageView(getAct(), url, mIvQRCode);

                }
            } else if (requestCode == 10321) {
                // The selector returns a list of paths; in single mode its first entry is the
                // chosen photo.
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                GlideUtils.loadImageView(getAct(), path.get(0), mIvContent);
            }
        }
    }

    @Override
    protected ShareShopPresenter createPresenter() {
        return new ShareShopPresenter();
    }

    @Override
    public void getShareId(String shareId) {
        // Presenter callback in shop mode. It keeps the id, builds the code URL for the index page
        // with the id as scene, decodes it and hands it to initNetWorkImage.
        this.mShareId = shareId;
        String url = SqrRepositoryManager.BASEURL + "shp/wechats/create-code?page=pages/index/index&scene=" + shareId;
        initNetWorkImage(URLDecoder.decode(url), getAct());
    }

    /**
     * Loads the code image through a blocking Glide request, which is why it runs in an AsyncTask
     * and not on the main thread.
     */
    public void initNetWorkImage(final String imgUrl, final Activity context) {

        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {

                Bitmap bt = null;
                try {
                    // submit(360, 360).get() waits for the download and decode to finish. Any
                    // failure is printed and yields a null bitmap.
                    bt = Glide.with(context).asBitmap().load(imgUrl).submit(360, 360).get();

                } catch (Exception e) {

                    e.printStackTrace();
                }

                return bt;

            }

            @Override
            protected void onPostExecute(Bitmap bt) {
                // The result is dropped when the activity is finishing or the fragment's view is
                // gone, so a late download never touches views of a closed screen.
                if (context.isFinishing() || getView() == null) {
                    return;
                }
                // The downloaded bitmap is wrapped in a drawable and passed to Glide again so it
                // lands in the code view on the main thread.
                Glide.with(context).load(new BitmapDrawable(bt)).into(mIvQRCode);

            }

        }.execute();

    }
}
