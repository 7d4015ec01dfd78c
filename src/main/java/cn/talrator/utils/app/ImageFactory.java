package cn.talrator.utils.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses a picture file before upload.
 */
public class ImageFactory {

    /**
     * Writes the picture at imgPath to outPath as a JPEG of at most maxSize KB, lowering the
     * quality step by step; deletes the source when needsDelete.
     *
     * @throws FileNotFoundException when imgPath holds no picture or outPath cannot be written
     */
    public void compressAndGenImage(String imgPath, String outPath, int maxSize, boolean needsDelete)
            throws FileNotFoundException, IOException {
        Bitmap image = BitmapFactory.decodeFile(imgPath);
        if (image == null) {
            throw new FileNotFoundException("no picture at " + imgPath);
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, os);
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
        if (needsDelete) {
            new File(imgPath).delete();
        }
    }
}
