/*
 * Creates and deletes image files and folders on external storage, saves bitmaps as JPEG, and maps
 * between image files and MediaStore content URIs. Most path helpers go through initPath, which
 * builds the quganji root once, caches it in storagePath and creates the folder on demand.
 * Generated file names add a random 0–299 to the current milliseconds. Each folder-removal helper
 * ends in the recursive deleteDir, which uses java.nio on newer systems and listFiles below that.
 */
package cn.talrator.qiyegou.utils.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.elvishew.xlog.XLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Random;

/**
 * File helpers with two roots on external storage. initPath builds paths under the quganji folder,
 * and SDPATH points at the talrator folder.
 */
public class FileUtils {
    private static final File PARENT_PATH = Environment.getExternalStorageDirectory();
    private static final String DST_FOLDER_NAME = "quganji";
    /**
     * Cache of the quganji root path; initPath fills it on its first call and returns the cached
     * value on later calls.
     */
    private static String storagePath = "";
    /**
     * Ends with a slash, so helpers append names straight onto it, e.g. SDPATH + "a.JPEG".
     */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/talrator/";

    /**
     * mkdir creates only the last folder of filePath, so its parent must already exist; the File
     * is returned whether or not it was created, and null only when an exception is thrown.
     */
    public static File makeDirectory(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
            return file;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * The parent is the text before the last slash, e.g. "/a/b/c.jpg" gives "/a/b"; a path with no
     * slash makes substring throw, which is caught, so null is returned.
     */
    public static File makeFile(String filePath) {
        try {
            // create the parent path if it does not exists
            makeDirectory(filePath.substring(0, filePath.lastIndexOf("/")));
            // create file
            File targetFile = new File(filePath);
            targetFile.createNewFile();
            return targetFile;

        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Not synchronized: concurrent first calls may both build the path and call mkdir, which does
     * no harm because the result is the same.
     */
    private static String initPath() {
        if ("".equals(storagePath)) {
            storagePath = PARENT_PATH.getAbsolutePath() + "/" + DST_FOLDER_NAME;
            File f = new File(storagePath);
            if (!f.exists()) {
                f.mkdir();
            }
        }
        return storagePath;
    }

    /**
     * The name is millis plus a random 0–299, e.g. 1000 + 42 gives "1042.jpg", written at JPEG
     * quality 100; returns the full path, or null after an IOException.
     */
    public static String saveBitmap(Bitmap b) {
        int randomInt = new Random().nextInt(300);
        String path = initPath();
        long dataTake = System.currentTimeMillis();
        String jpegName = path + "/" + (dataTake + randomInt) + ".jpg";
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(jpegName));
            b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return jpegName;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns the same fixed path on every call, so each file written there replaces the previous
     * one.
     */
    public static String newRGoodsLangImgeImagePath() {

        return initPath() + "/goods_lang.jpg";

    }

    /**
     * Uses mkdirs, which also creates missing parent folders, unlike makeDirectory.
     */
    public static File getDiskLruCachePath() {
        File file = new File(initPath() + "/upLoadDiskLruCache");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;

    }

    public static void deleteDiskLruCachePath() {
        String path = initPath() + "/upLoadDiskLruCache";
        if (new File(path).exists()) {
            try {
                FileUtils.deleteDir(path);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Builds a unique name under upLoadpImge and creates the folder, but not the file.
     */
    public static String newRGoodsImagePath() {
        int randomInt = new Random().nextInt(300);
        String path = initPath() + "/upLoadpImge";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path + "/" + (System.currentTimeMillis() + randomInt) + ".jpg";

    }

    /**
     * No existence check is needed here because deleteDir does nothing for a missing folder.
     */
    public static void deletRGoodsImagePath() {
        String path = initPath() + "/upLoadpImge";
        try {
            FileUtils.deleteDir(path);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * format is appended after a dot, e.g. "png" gives ".../cache/1042.png".
     */
    public static String newRandomImagePath(String format) {
        int randomInt = new Random().nextInt(300);
        String path = initPath() + "/cache";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path + "/" + (System.currentTimeMillis() + randomInt) + "." + format;

    }


    /**
     * Removes the cache folder used by newRandomImagePath together with its contents.
     */
    public static void deleteRandomImagePath() {
        int randomInt = new Random().nextInt(300);
        String path = initPath() + "/cache";
        if (new File(path).exists()) {
            try {
                FileUtils.deleteDir(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getImagePath() {
        return initPath();
    }


    /**
     * Makes sure SDPATH exists, removes any old file of the same name, then writes picName.JPEG at
     * quality 90; errors are only printed.
     */
    public static void saveBitmap(Bitmap bm, String picName) {
        try {
            if (!isFileExist("")) {
                createSDDir("");
            }
            File f = new File(SDPATH, picName + ".JPEG");
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * mkdir is only tried when storage is MEDIA_MOUNTED, and it runs inside the second println, so
     * removing that logging line would stop the folder from being created.
     */
    public static File createSDDir(String dirName) throws IOException {
        File dir = new File(SDPATH + dirName);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            System.out.println("createSDDir:" + dir.getAbsolutePath());
            System.out.println("createSDDir:" + dir.mkdir());
        }
        return dir;
    }


    /**
     * Only exists() decides the result, so folders count too; "" tests SDPATH itself.
     */
    public static boolean isFileExist(String fileName) {
        File file = new File(SDPATH + fileName);
        file.isFile();
        return file.exists();
    }

    /**
     * Only regular files are deleted; a folder name is left alone.
     */
    public static void delFile(String fileName) {
        File file = new File(SDPATH + fileName);
        if (file.isFile()) {
            file.delete();
        }
        file.exists();
    }

    /**
     * Removes the whole SDPATH tree, including the talrator folder itself.
     */
    public static void deleteDir() throws IOException {
        deleteDir(SDPATH);
    }

    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     *
     * @param dir 将要删除的文件目录
     */
    public static void deleteDir(final String dir) throws IOException {
        File file = new File(dir);
        // A missing path or a plain file leaves the method without doing anything.
        if (file.exists() && file.isDirectory()) {
            // On API 26 and above, java.nio walks the tree and deletes files and folders. Below that,
            // listFiles is used recursively.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Files are deleted and logged as they are visited, and each folder is deleted
                // after its contents, so the tree empties from the deepest level up; a file that
                // cannot be visited rethrows its exception and stops the walk.
                Files.walkFileTree(Paths.get(dir), new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                        Files.delete(file);
                        XLog.e(file.toAbsolutePath().getFileName().toString());
                        return FileVisitResult.CONTINUE;
                    }

                    @Override
                    public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
                        if (exc != null) {
                            throw exc;
                        }
                        Files.delete(file);
                        XLog.e(file.toAbsolutePath().getFileName().toString() + "--");
                        return FileVisitResult.CONTINUE;
                    }

                    @Override
                    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                        return super.preVisitDirectory(dir, attrs);
                    }

                    @Override
                    public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                        // SimpleFileVisitor's version rethrows a non-null exc, so a folder that
                        // failed to list is not deleted.
                        FileVisitResult result = super.postVisitDirectory(dir, exc);
                        Files.delete(dir);
                        return result;
                    }
                });
            } else {
                // Files are deleted here directly, and each recursive call for a subfolder deletes
                // that subfolder at its own end.
                for (File f : file.listFiles()) {
                    if (f.isFile()) {
                        f.delete();
                    } else if (f.isDirectory()) {
                        FileUtils.deleteDir(f.getAbsolutePath());// 递归删除目录中的子目录下
                    }
                }
            }
            // On the java.nio path postVisitDirectory has already removed the root, so this call
            // only matters for the listFiles path.
            file.delete();
        }
    }

    /**
     * Any exception is mapped to false, e.g. a null path makes the File constructor throw
     * NullPointerException.
     */
    public static boolean fileIsExists(String strFile) {
        try {
            if (!new File(strFile).exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Looks up the MediaStore image row whose DATA equals the absolute path. A found row yields a
     * URI built from its _ID, and a file with no row but present on disk is inserted and the new
     * URI returned; otherwise null. The cursor is closed on every path.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * When the resolver gives no cursor, the URI's own path is used; otherwise the DATA column of
     * the first row is read, and getColumnIndexOrThrow throws IllegalArgumentException if that
     * column is absent.
     */
    public static File uri2File(Context mContext, Uri url) {
        String filePath;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = mContext.getContentResolver().query(url, filePathColumn, null, null, null);
        if (cursor == null) {
            filePath = url.getPath();
        } else {
            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
            cursor.moveToFirst();
            filePath = cursor.getString(columnIndex);
            cursor.close();
        }
        return new File(filePath);
    }
}
