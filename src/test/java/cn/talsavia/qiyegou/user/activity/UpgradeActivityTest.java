/*
 * Checks the upgrade screen against an upgrade placed in the static upgradeInfo field of Bugly's
 * Beta class. The first test uploads a 1536-byte file to the test server and points the upgrade at
 * the returned URL. It then expects the title, notes and size label, a finished screen after the
 * download starts, and the install label once the file is fetched. The second test uses upgrade
 * type 2 and expects cancel to keep the screen open with a toast. The After method clears Beta's
 * static upgradeInfo and task between tests.
 */
package cn.talsavia.qiyegou.user.activity;

import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.user.R;

import com.google.gson.JsonParser;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The upgrade screen shows the upgrade Bugly's upgrade service handed over and downloads its file; a
 * forced upgrade can't be closed.
 */
public class UpgradeActivityTest extends StandInTestBase {

    @After
    public void forgetUpgrade() {
        // Static fields outlive each test instance, so without this reset one test's upgrade would
        // carry into the next.
        ReflectionHelpers.setStaticField(Beta.class, "upgradeInfo", null);
        ReflectionHelpers.setStaticField(Beta.class, "task", null);
    }

    @Test
    public void showsUpgradeAndDownloadsIt() throws Exception {
        byte[] apk = new byte[1536];
        // Uploads the bytes as the file part of a multipart form and reads the stored file's URL
        // from re_result.file in the JSON reply. The call blocks on the test thread.
        String apkUrl = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/upload")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "app.apk",
                        RequestBody.create(MediaType.parse("application/octet-stream"), apk)).build()).build())
                .execute().body().string()).getAsJsonObject().getAsJsonObject("re_result").get("file").getAsString();
        handUpgrade(1, apkUrl);

        final UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        assertEquals("3.2.0", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("新的订单页", ((TextView) activity.findViewById(R.id.content)).getText().toString());
        final TextView start = activity.findViewById(R.id.start);
        // The size label follows from the fileSize of 1536 set in handUpgrade: 1536 / 1024 = 1.5,
        // shown with two decimals as 1.50KB.
        assertEquals("下载 (1.50KB)", start.getText().toString());

        start.performClick();
        // The screen finishes on the click while the download goes on, so the button text below is
        // read from the finished activity's view.
        assertTrue(activity.isFinishing());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "安装".equals(start.getText().toString());
            }
        });
        // The server base is cut from the URL so it matches the method-and-path form in which the
        // server records requests.
        assertTrue(server.requests().contains("GET " + apkUrl.substring(server.url().length())));
    }

    @Test
    public void forcedUpgradeCannotBeClosed() throws Exception {
        // With type 2 the cancel button is blocked, as the assertions below show; the download URL
        // is never fetched in this test.
        handUpgrade(2, server.url() + "/files/1");
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();

        activity.findViewById(R.id.cancel).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("有重要更新，建议升级！！", ShadowToast.getTextOfLatestToast());
    }

    /** Bugly's upgrade service, once the app has started Bugly, hands over an upgrade. */
    private static void handUpgrade(int upgradeType, String apkUrl) {
        Beta.init(RuntimeEnvironment.getApplication(), false);
        UpgradeInfo info = new UpgradeInfo();
        info.title = "3.2.0";
        info.newFeature = "新的订单页";
        info.fileSize = 1536;
        info.upgradeType = upgradeType;
        info.apkUrl = apkUrl;
        // The info goes straight into Beta's static field, which is where the upgrade screen reads
        // it from, instead of coming from the upgrade service; forgetUpgrade clears it afterwards.
        ReflectionHelpers.setStaticField(Beta.class, "upgradeInfo", info);
    }
}
