/*
 * Shows a promotion QR code in a centred dialog. The image comes from a Base64 string passed to
 * the constructor, which is decoded in onCreate and kept in qrBitmap. Tapping the save area posts
 * a runnable that draws the jieping layout into a bitmap and passes it to ImageFactory for the
 * gallery. The close view dismisses the dialog. viewSaveToImage and layoutView are separate
 * helpers, one writing a view's bitmap to external storage and one forcing a measure and layout
 * pass.
 */
package cn.talrator.money.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.talrator.base.utils.ImageFactory;
import cn.talrator.money.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.weilu.pay.api.ali.Base64;

import java.io.File;
import java.io.FileOutputStream;

// 展示推广二维码的弹窗
public class OffLineTuiGuangQr extends AlertDialog implements View.OnClickListener {
    private ImageView merchant_tuiguang_img;
    private Context mContext;
    private String url;
    private LinearLayout tuiguang_sava_lay;
    private ImageView tuiguang_closs;
    private RelativeLayout jieping;
    private Bitmap qrBitmap;

    protected OffLineTuiGuangQr(Context context) {
        super(context, R.style.OrderRemindDialog);
        this.mContext = context;
    }

    /**
     * url must hold Base64-encoded image bytes; it is decoded only in onCreate.
     */
    public OffLineTuiGuangQr(Context context, String url, String phone) {
        super(context, R.style.OrderRemindDialog);
        this.url = url;
        this.mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_offline_tuiguang_qr_dialog);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        //设置弹出框宽高
        WindowManager.LayoutParams lp = win.getAttributes();
        // Dividing first truncates: a 1080-pixel width gives 1080 / 10 * 8 = 864, and 1085 gives
        // 864 as well.
        lp.width = QMUIDisplayHelper.getScreenWidth(getContext()) / 10 * 8;
        lp.height = QMUIDisplayHelper.getScreenHeight(getContext()) / 10 * 8;
        win.setAttributes(lp);
        //数据填充
        merchant_tuiguang_img = findViewById(R.id.merchant_tuiguang_img);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // An empty decode result makes qrBitmap null, and setImageBitmap(null) leaves the image
        // view blank.
        qrBitmap = Bytes2Bimap(Base64.decode(url));
        merchant_tuiguang_img.setImageBitmap(qrBitmap);
        jieping = findViewById(R.id.jieping);
        tuiguang_sava_lay = findViewById(R.id.tuiguang_sava_lay);
        tuiguang_sava_lay.setOnClickListener(this);
        tuiguang_closs = findViewById(R.id.tuiguang_closs);
        tuiguang_closs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tuiguang_sava_lay) {
            // The Handler is bound to the current thread's looper, so the capture runs on a later
            // turn of that loop rather than inside the click callback.
            new Handler().post(runnable);

        } else if (i == R.id.tuiguang_closs) {
            dismiss();

        }
    }


    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Bitmap bitmap = loadBitmapFromView(jieping);
            if (bitmap != null) {
                // Saving happens only when a bitmap came back; 90 and 0 are passed as given to
                // ImageFactory.
                ImageFactory.saveImageToGallery(getContext(), bitmap, 90,
                        0);
            }
        }
    };

    /***
     * Decode byte array to bitmap
     * @param bytes
     * @return bitmap or null
     */
    public Bitmap Bytes2Bimap(byte[] bytes) {
        // An empty array returns null without decoding; decodeByteArray also returns null when the
        // bytes are not a decodable image.
        if (bytes.length != 0) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else {
            return null;
        }
    }

    /**
     * Lays the view out at the given size, then measures it at exactly that width and at most
     * 10000 pixels high. It lays the view out again at the measured size, so its final height
     * follows its content rather than the height argument.
     */
    private void layoutView(View v, int width, int height) {
        // validate view meaure and layout
        v.layout(0, 0, width, height);
        final int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View
                .MeasureSpec.EXACTLY);
        final int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View
                .MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * 将view保存成图片
     *
     * @param v
     */
    public void viewSaveToImage(View v) {
        // The capture uses the view's current size, so the view must already have been laid out.
        Bitmap bitmap = loadBitmapFromView(v);
        try {

            //判断手机设备是否有SD卡
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (isHasSDCard) {
                // SD卡根目录
                File sdRoot = Environment.getExternalStorageDirectory();
                //新建文件
                File file = new File(sdRoot, "test.png");
                //设置最后修改时间。
                file.setLastModified(System.currentTimeMillis());
                //创建写入流
                FileOutputStream stream = new FileOutputStream(file);
                //存储图片
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                // 写入
                stream.flush();
                // 关闭
                stream.close();
            } else { //SD卡不存在
                // A missing card is raised as an exception so it ends in the same catch as a write
                // failure, where only the stack trace is printed.
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs whether or not the save succeeded.
        v.destroyDrawingCache();
    }

    /**
     * 将view转换成bitmap
     *
     * @param v
     * @return
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Log.e("loadBitmapFromView", "w=" + w + "  h=" + h);
        // createBitmap throws IllegalArgumentException when w or h is 0, for example before the
        // view has been laid out.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        /** 画布未填充背景色，生成的图片背景透明 */
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

}
