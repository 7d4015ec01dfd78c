/*
 * Writes a small response body through DownLoadManager1 into a temporary folder. It then checks
 * that the callback reports success with the file name and byte count, and that the file on disk
 * holds the same bytes.
 */
package cn.talrator.merchant.library.network.download;

import android.os.Looper;

import cn.talrator.merchant.library.StandInTestBase;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownLoadManager1Test extends StandInTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aDownloadThatFinishesNormallyReportsSuccess() throws Exception {
        final StringBuilder reported = new StringBuilder();
        // Each callback appends its own word, so the final string shows exactly which callbacks
        // fired.
        DownLoadManager1 manager = new DownLoadManager1(new CallBack() {
            @Override
            public void onSuccess(String path, String fileName, long fileSize) {
                reported.append("success ").append(fileName).append(' ').append(fileSize);
            }

            @Override
            public void onStop() {
                reported.append("stop");
            }

            @Override
            public void onError(Throwable e) {
                reported.append("error");
            }
        });
        byte[] bytes = "the whole file".getBytes("UTF-8");
        String path = folder.getRoot().getPath();

        // The callback is delivered through the main looper, which is why the looper is idled
        // before the report is read.
        assertTrue(manager.downloadFile(path, "a.apk", ResponseBody.create(MediaType.parse("application/octet-stream"), bytes)));
        shadowOf(Looper.getMainLooper()).idle();

        // "the whole file" is 14 bytes in UTF-8, so the expected report is "success a.apk 14".
        assertEquals("success a.apk " + bytes.length, reported.toString());
        assertArrayEquals(bytes, Files.readAllBytes(new File(path, "a.apk").toPath()));
    }
}
