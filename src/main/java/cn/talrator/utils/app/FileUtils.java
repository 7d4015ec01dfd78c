package cn.talrator.utils.app;

import android.os.Environment;

import java.io.File;
import java.util.Random;

/**
 * Files under the talrator folder of external storage.
 */
public class FileUtils {
    private static final String DST_FOLDER_NAME = "talrator";

    /**
     * Creates the folder (with its parents) when missing; the File is returned either way.
     */
    public static File makeDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Creates the parent folders and the file; an existing file is left as it is. Null when that
     * fails.
     */
    public static File makeFile(String filePath) {
        try {
            File targetFile = new File(filePath);
            File parent = targetFile.getParentFile();
            if (parent != null) {
                makeDirectory(parent.getAbsolutePath());
            }
            targetFile.createNewFile();
            return targetFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A new jpg path in the cache folder.
     */
    public static String newRandomImagePath() {
        return newRandomImagePath("jpg");
    }

    /**
     * A new path in the cache folder with the given extension (no dot), e.g. "mp4": the current
     * millis plus a random 0..299.
     */
    public static String newRandomImagePath(String format) {
        File folder = makeDirectory(new File(Environment.getExternalStorageDirectory(), DST_FOLDER_NAME + "/cache").getAbsolutePath());
        int randomInt = new Random().nextInt(300);
        return folder.getAbsolutePath() + "/" + (System.currentTimeMillis() + randomInt) + "." + format;
    }
}
