package cn.talrator.base.utils;

import android.os.Environment;

import java.io.File;
import java.util.Random;

/**
 * Files of the shop side under the talrator folder of external storage: random image paths in
 * cache/, goods images in upLoadpImge/, saved pictures in the folder itself.
 */
public class FileUtils {
    private static final String DST_FOLDER_NAME = "talrator";

    private static String initPath() {
        File folder = new File(Environment.getExternalStorageDirectory(), DST_FOLDER_NAME);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /**
     * Creates the parent folders and the file; null when that fails.
     */
    public static File makeFile(String filePath) {
        try {
            File targetFile = new File(filePath);
            File parent = targetFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            targetFile.createNewFile();
            return targetFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A new file name in cache/ with the given extension (no dot), e.g. "jpg".
     */
    public static String newRandomImagePath(String format) {
        String path = initPath() + "/cache";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        int randomInt = new Random().nextInt(300);
        return path + "/" + (System.currentTimeMillis() + randomInt) + "." + format;
    }

    public static void deleteRandomImagePath() {
        deleteDir(new File(initPath() + "/cache"));
    }

    public static void deletRGoodsImagePath() {
        deleteDir(new File(initPath() + "/upLoadpImge"));
    }

    public static String getImagePath() {
        return initPath();
    }

    private static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        if (dir.exists()) {
            dir.delete();
        }
    }
}
