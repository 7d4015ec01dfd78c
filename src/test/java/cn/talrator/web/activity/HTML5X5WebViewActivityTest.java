/*
 * Opens the web screen through the router, the way other screens do, and checks the activity that
 * the navigation started. It checks the title and loaded address, how link clicks are handled by
 * host, and the answer a page's location request gets from the dialog. The web view is found by a
 * recursive search under its container, and the tests drive the web view client and chrome client
 * that the screen installed.
 */
package cn.talrator.web.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.web.R;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page route (group-buy share page) opens with its title and loads its address; a link to another host
 * opens outside the app, and a page gets the location only when the user allows it.
 */
public class HTML5X5WebViewActivityTest extends StandInTestBase {

    @Test
    public void opensTheRouteAndLoadsThePage() throws Exception {
        // This base's signIn takes the account as JSON.
        signIn("{\"shopId\":\"7\",\"status\":1}");
        final String url = server.url() + "/fcb/share/7.html";
        ARouter.getInstance().build("/solitaire/activity/ReleaseGroupBuying_share_html_x5")
                .withString("Url", url).withString("title", "拼团分享").withBoolean("fresh", false).navigation();
        // Idling the main looper lets the navigation's start go through before the started
        // activity is taken.
        ShadowLooper.idleMainLooper();
        Activity page = startNext();
        assertEquals(HTML5X5WebViewActivity.class, page.getClass());
        assertEquals("拼团分享", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
        // The web view is found by type under the container.
        final WebView web = find(page.findViewById(R.id.ll_webView));
        // Loading is asynchronous, so the test polls until the given address is the last one
        // loaded.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return url.equals(shadowOf(web).getLastLoadedUrl());
            }
        });
    }

    @Test
    public void aLinkToAnotherHostOpensOutsideTheApp() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        final String url = server.url() + "/fcb/share/7.html";
        ARouter.getInstance().build("/solitaire/activity/ReleaseGroupBuying_share_html_x5")
                .withString("Url", url).withString("title", "拼团分享").withBoolean("fresh", false).navigation();
        ShadowLooper.idleMainLooper();
        final WebView web = find(startNext().findViewById(R.id.ll_webView));
        // Calls the screen's client the way the web view does on a link click; for a foreign host
        // the screen starts a view intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page.html");
        Intent outside = nextStarted();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://other.example/page.html", outside.getDataString());
        // The web view's last address is still the first page, so the foreign link was not loaded
        // inside the app.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // a page of the same host still opens in the web view
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/fcb/share/8.html");
        assertEquals(server.url() + "/fcb/share/8.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aGroupPageGetsTheLocationOnlyWhenTheUserAllowsIt() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        // The IsGroup extra selects the group variant of the page.
        ARouter.getInstance().build("/solitaire/activity/ReleaseGroupBuying_share_html_x5").withBoolean("IsGroup", true)
                .withString("Url", server.url() + "/fcb/group/7.html").withString("title", "拼团订单").navigation();
        ShadowLooper.idleMainLooper();
        WebView web = find(startNext().findViewById(R.id.ll_webView));
        // Denying the prompt gives the page allow false and retain false for the origin.
        assertEquals(Collections.singletonList("http://127.0.0.1 false false"), locationAnswer(web, AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void theWebPageGetsTheLocationOnlyWhenTheUserAllowsIt() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        ARouter.getInstance().build("/solitaire/activity/ReleaseGroupBuying_share_html")
                .withString("Url", server.url() + "/fcb/share/7.html").withString("title", "拼团分享").navigation();
        ShadowLooper.idleMainLooper();
        WebView web = find(startNext().findViewById(R.id.ll_webView));
        // Through the other route, allowing gives allow true but still retain false, so the choice
        // is not remembered.
        assertEquals(Collections.singletonList("http://127.0.0.1 true false"), locationAnswer(web, AlertDialog.BUTTON_POSITIVE));
    }

    /** Asks for the location as a page does and answers the dialog with the button: what the page got. */
    private static List<String> locationAnswer(WebView web, int button) {
        // Collects each answer to the callback as a line made of origin, allow and retain.
        final List<String> answers = new ArrayList<>();
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1", new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                answers.add(origin + " " + allow + " " + retain);
            }
        });
        // No answer before the button is clicked shows that the permission waits for the user.
        assertTrue(answers.isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idles so any answer posted after the click has reached the callback before the list is
        // returned.
        ShadowLooper.idleMainLooper();
        return answers;
    }

    /**
     * Depth-first search for the first WebView in the tree; null if there is none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
