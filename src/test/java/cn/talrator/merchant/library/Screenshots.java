/*
 * Draws the activity's decor view into a bitmap of its own size. If the latest dialog is showing,
 * it overlays that dialog centred on a half-transparent dark layer. The result is written as a PNG
 * under target/screenshots in the working directory, replacing any file of the same name.
 */
package cn.talrator.merchant.library;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.shadows.ShadowDialog;

/** Renders an Activity's window, and a dialog showing over it, to target/screenshots/NAME.png (needs @GraphicsMode(NATIVE)). */
public final class Screenshots {
    private Screenshots() {
    }

    public static File save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Alpha 128 of 255 dims the screen behind the dialog by about half.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            // Centres the dialog: with a 480x800 decor and a 400x300 dialog, the offset is (40,
            // 250).
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            // Undoes the translation made after save().
            canvas.restore();
        }
        File file = new File("target/screenshots/" + name + ".png").getAbsoluteFile();
        // The result of mkdirs is not checked; if the folder cannot be made, the stream below
        // throws.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
