/*
 * Turns picture files and bitmaps into other forms. The static save writes a bitmap as JPEG or PNG
 * into the talrator folder that FileUtils returns, asks the media scanner to index it, and shows a
 * toast with the outcome. The instance methods re-encode a picture file as a JPEG under a size
 * limit, or paint a drawable into a new bitmap. No fields are kept, so the calls share no state.
 */
package cn.talrator.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture helpers: compressing a picture file for upload, saving a bitmap to the gallery, drawing
 * a drawable into a bitmap.
 */
public class ImageFactory {

    /**
     * Saves the bitmap into the picture folder and announces it to the gallery.
     *
     * @param type 0 JPEG, 1 PNG
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, int quality, int type) {
        // The file name is the current epoch milliseconds, so two saves in the same millisecond
        // write to the same file.
        return saveImageToGallery(context, bitmap, String.valueOf(System.currentTimeMillis()), quality, type);
    }

    public static boolean saveImageToGallery(final Context context, Bitmap bitmap, String fileName, int quality, int type) {
        // Any type other than 1 falls back to JPEG. The quality value has no effect on PNG output,
        // because PNG compression is lossless.
        Bitmap.CompressFormat format = type == 1 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        File file = new File(FileUtils.getImagePath(), fileName + (type == 1 ? ".png" : ".jpg"));
        boolean saved;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            saved = bitmap.compress(format, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The gallery is only told about the file when compress reported success. On failure the
        // file may still exist, partly written or empty.
        if (saved) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        final boolean result = saved;
        // The toast is posted to the main looper, so this method may be called from a worker
        // thread. It still returns at once, before the toast is shown.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, result ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        });
        return saved;
    }

    /**
     * Writes the picture at imgPath to outPath as a JPEG of at most maxSize KB, lowering the
     * quality as needed; deletes the source when needsDelete.
     */
    public void compressAndGenImage(String imgPath, String outPath, int maxSize, boolean needsDelete) throws IOException {
        Bitmap image = BitmapFactory.decodeFile(imgPath);
        // BitmapFactory returns null for a missing or unreadable file. That becomes an IOException
        // here instead of a NullPointerException later.
        if (image == null) {
            throw new IOException("no picture at " + imgPath);
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, os);
        // The size is compared in whole KB, because of integer division, and quality drops by 10
        // each round. Example: with maxSize 200, a 520 KB result at quality 100 is retried at 90,
        // 80 and so on until it is at most 200 KB (a 200.9 KB result passes). At quality 10 the
        // loop stops even if the data is still larger.
        while (os.toByteArray().length / 1024 > maxSize && options > 10) {
            os.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, os);
        }
        FileOutputStream fos = new FileOutputStream(outPath);
        try {
            fos.write(os.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
        // The source is deleted only after the output stream has been closed without an exception.
        if (needsDelete) {
            new File(imgPath).delete();
        }
    }

    public Bitmap drawableToBitamp(Drawable drawable) {
        // Drawables with no intrinsic size, such as a plain colour, report -1. Clamping to 1 keeps
        // createBitmap from rejecting a zero or negative size.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        // An opaque drawable needs no alpha, so it gets the 2-byte RGB_565 format. Anything
        // translucent or transparent keeps ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
