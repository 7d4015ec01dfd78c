/*
 * Renders one goods image, the goods title, tags and prices, and a QR code into a layout, and
 * turns the mJieping container into a bitmap. newInstance packs the goods info, an image index and
 * a QR path into the arguments bundle, and init reads them back under the same keys, loads both
 * images through GlideUtils and fills the text views. A long press on mJieping asks for
 * confirmation and then posts a capture that hands the bitmap to ImageFactory. getPicPath instead
 * writes the capture to a JPEG file and returns its path. Both captures need the container laid
 * out with a nonzero size.
 */
package cn.talrator.sharemoney.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.FileUtils;
import cn.talrator.base.utils.ImageFactory;
import cn.talrator.base.utils.MyImageView;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.R2;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsDetailInfo;
import cn.talrator.sharemoney.presenter.ShareMoneyToWxFragmentPersenter;
import cn.talrator.utils.app.DialogUtils;
import cn.talrator.utils.glide.GlideUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareMoneyToWxFragment extends MVPBaseFragment<ShareMoneyToWxFragmentMvpView, ShareMoneyToWxFragmentPersenter> implements ShareMoneyToWxFragmentMvpView {


    @BindView(R2.id.sharemoney_towx_fragment_top_lin)
    LinearLayout mSharemoneyTowxFragmentTopLin;
    @BindView(R2.id.sharemoney_towx_fragment_img)
    MyImageView mSharemoneyTowxFragmentImg;
    @BindView(R2.id.sharemonty_towx_fragment_goods_name)
    TextView mSharemontyTowxFragmentGoodsName;
    @BindView(R2.id.sharemonty_towx_fragment_goods_qr_top_txt)
    TextView mSharemontyTowxFragmentGoodsQrTopTxt;
    @BindView(R2.id.sharemonty_towx_fragment_goods_describe)
    TextView mSharemontyTowxFragmentGoodsDescribe;
    @BindView(R2.id.sharemonty_towx_fragment_goods_dprice)
    TextView mSharemontyTowxFragmentGoodsDprice;
    @BindView(R2.id.sharemonty_towx_fragment_goods_price)
    TextView mSharemontyTowxFragmentGoodsPrice;


    @BindView(R2.id.sharemoney_towx_qr_img)
    ImageView mSharemoneyTowxQrImg;
    @BindView(R2.id.jieping)
    LinearLayout mJieping;


    private int index;// 选择第几个图片进行分享
    private Bitmap qrBitmap;
    /**
     * Read from the arguments in init and used by lodeGoodsInfoBottomView, so init must set it
     * before that call.
     */
    ShareMoneyGoodsDetailInfo mShareMoneyGoodsDetailInfo;

    private static int IMAGE_HALFWIDTH = 26;


    /**
     * The three keys written here must stay identical to the keys init reads. putSerializable
     * needs goodsInfo, and every object it holds, to be serializable.
     */
    public static ShareMoneyToWxFragment newInstance(ShareMoneyGoodsDetailInfo goodsInfo, int index, String qrcodePath) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsInfo", goodsInfo);
        bundle.putInt("index", index);
        bundle.putString("qrCodePath", qrcodePath);
        ShareMoneyToWxFragment fragment = new ShareMoneyToWxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ShareMoneyToWxFragmentPersenter createPresenter() {
        return new ShareMoneyToWxFragmentPersenter();
    }

    @Override
    protected int setView() {
        return R.layout.sharemoney_towx_fragment;
    }

    @Override
    protected void init() {
        //得到是第几个图片
        index = getArguments().getInt("index", 0);
        mShareMoneyGoodsDetailInfo = (ShareMoneyGoodsDetailInfo) getArguments().getSerializable("goodsInfo");
        if (mShareMoneyGoodsDetailInfo != null) {
            // Loads the image at index from the image list, so index must be below that list's
            // size; for example, index 2 needs at least three URLs.
            GlideUtils.loadImageView(getActivity(), mShareMoneyGoodsDetailInfo.image.get(index), mSharemoneyTowxFragmentImg);
        }
        lodeGoodsInfoBottomView();
        // The long press only opens a confirmation dialog; the capture happens only after the
        // right-hand button is pressed.
        mJieping.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new DialogUtils(getAct(), "是否保存此图片？", "确定").setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onRightClick() {
                        // A new Handler binds to the looper of the thread running this callback,
                        // so the capture runs later on that same thread, after the dialog's click
                        // handling returns.
                        new Handler().post(runnable);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        // The QR URL is the base URL joined directly to the qrCodePath argument with no separator
        // added, so one of the two must supply the slash between them.
        GlideUtils.loadImageView(getAct(), SqrRepositoryManager.BASEURL + getArguments().getString("qrCodePath"), mSharemoneyTowxQrImg);
    }

    //	用于保存图片到相册
    final Runnable runnable = new Runnable() {

        // Captures mJieping at its current size and hands the bitmap to
        // ImageFactory.saveImageToGallery together with the values 90 and 0.
        public void run() {
            Bitmap bmp = loadBitmapFromView(mJieping);
            if (bmp != null) {
                ImageFactory.saveImageToGallery(getContext(), bmp, 90, 0);
            }
        }
    };

    @Override
    public void goToShare() {

    }


    /**
     * Returns the absolute path of a newly written JPEG of mJieping, or null when writing or
     * compression fails.
     */
    public String getPicPath() {
        return saveImageToGallery();
    }


    public String saveImageToGallery() {
        //保存图片的路径
        File file = new File(FileUtils.getImagePath());
        if (!file.exists()) {
            // mkdir creates only the last directory level, so the parent of the image path must
            // already exist.
            file.mkdir();
        }

        // Each call creates a new file named by System.currentTimeMillis() followed by .jpg.
        File currentImageFile = new File(file, System.currentTimeMillis() + ".jpg");
        try {

            Bitmap mBitMap = loadBitmapFromView(mJieping);
            FileOutputStream fout = new FileOutputStream(currentImageFile);
            boolean compressed;
            // The inner finally closes the stream even when compress or flush throws. An
            // IOException then reaches the outer catch, which deletes the partial file and returns
            // null.
            try {
                compressed = mBitMap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
                fout.flush();
            } finally {
                fout.close();
            }
            // A false result from compress yields null, and in that case the file is not deleted.
            if (compressed) {
                return currentImageFile.getAbsolutePath();
            } else {
                return null;
            }

        } catch (IOException e) {
            currentImageFile.delete();
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将一个View的视图转换成图片
     *
     * @param v view
     * @return 返回bitmap图片
     */
    private Bitmap loadBitmapFromView(View v) {
        // Uses the view's size from its last layout. Before layout both values are 0, and
        // createBitmap throws IllegalArgumentException for a zero width or height.
        int w = v.getWidth();
        int h = v.getHeight();
        Log.e("loadBitmapFromView", "w=" + w + "  h=" + h);
        // ARGB_8888 takes 4 bytes per pixel; for example, a 1080 by 1920 view needs 1080 × 1920 ×
        // 4 = 8,294,400 bytes.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Lays the view out at the origin with its own width and height, then has it draw itself
        // onto the canvas backed by the bitmap.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }


    /**
     * 商品底部信息页面数据加载。
     */
    private void lodeGoodsInfoBottomView( ) {
        mSharemontyTowxFragmentGoodsName.setText(mShareMoneyGoodsDetailInfo.title);
        if (mShareMoneyGoodsDetailInfo.tags != null && mShareMoneyGoodsDetailInfo.tags.size() > 0) {

            StringBuffer mStringBuffer = new StringBuffer();
            // Tags are appended with no separator, so ["A", "B"] shows as "AB". A null or empty
            // list hides the description view instead.
            for (int i = 0; i < mShareMoneyGoodsDetailInfo.tags.size(); i++) {
                mStringBuffer.append("" + mShareMoneyGoodsDetailInfo.tags.get(i));
            }
            mSharemontyTowxFragmentGoodsDescribe.setText(mStringBuffer.toString());
        } else {
            mSharemontyTowxFragmentGoodsDescribe.setVisibility(View.GONE);
        }
        mSharemontyTowxFragmentGoodsDprice.setText("¥ " + mShareMoneyGoodsDetailInfo.discountPrice);
        if (TextUtils.isEmpty(mShareMoneyGoodsDetailInfo.price)) {
            mSharemontyTowxFragmentGoodsPrice.setVisibility(View.GONE);
        } else {
            mSharemontyTowxFragmentGoodsPrice.setVisibility(View.VISIBLE);
            Paint mPaint = new Paint();
            mPaint.setARGB(153, 153, 153, 1);
            mPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mSharemontyTowxFragmentGoodsPrice.setText("¥ " + mShareMoneyGoodsDetailInfo.price);
            // setPaintFlags replaces every paint flag of the TextView with strike-through plus
            // anti-alias, so the original price shows struck through, for example ¥ 99.
            mSharemontyTowxFragmentGoodsPrice.setPaintFlags(mPaint.getFlags());
        }
        // Runs after both branches above and overrides them. With discountPrice "" and price "99",
        // ¥ 99 becomes the main figure and the struck line is hidden. With discountPrice "59" and
        // price "99", this block is skipped and ¥ 59 stays above a struck ¥ 99.
        if (TextUtils.isEmpty(mShareMoneyGoodsDetailInfo.discountPrice) && !TextUtils.isEmpty(mShareMoneyGoodsDetailInfo.price)) {
            mSharemontyTowxFragmentGoodsDprice.setText("¥ " + mShareMoneyGoodsDetailInfo.price);// 现价
            mSharemontyTowxFragmentGoodsPrice.setVisibility(View.GONE);
        }
    }
}
