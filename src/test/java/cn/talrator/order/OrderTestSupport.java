package cn.talrator.order;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.Preferences;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;
import standin.server.ToServer;

/**
 * Shared by the order and money tests: the server stand-in on 127.0.0.1 with the app pointed at it, a signed-in
 * shop account, the ButterKnife debounce reset, and small helpers to put data into the stand-in over HTTP.
 */
public abstract class OrderTestSupport {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
        }
        System.setProperty(ToServer.SETTING, server.url());
    }

    @Before
    public void signIn() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Account account = new Account();
        account.id = "u1";
        account.shopId = "s1";
        account.sourceType = 10;
        account.shopTypeCode = "1101";
        account.dataStep = 3;
        account.platformId = "101";
        ShopPreferences.getPreferences().setAccount(account);
        ShopPreferences.getPreferences().setAccountName("13800000000");
        Preferences.getPreferences().setIsLogin(true);
        Preferences.getPreferences().setAccessToken("t1");
    }

    /** ARouter keeps its init flags in statics: cleared so that the next test's Application initialises it again. */
    @After
    public void letARouterInitAgain() throws Exception {
        for (Class<?> c : new Class<?>[]{com.alibaba.android.arouter.launcher.ARouter.class,
                Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            java.lang.reflect.Field f = c.getDeclaredField("hasInit");
            f.setAccessible(true);
            f.setBoolean(null, false);
        }
    }

    /** Runs the main looper while the app's requests are answered on other threads. */
    protected static void waitForServer() {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Sends a request to the stand-in as a customer or the test would, and answers its body. */
    protected static String http(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
