/*
 * Checks the customer-service entry of the user centre. With a service user stored on the server
 * and a token in preferences, the fragment is hosted in a plain activity, and its service button
 * starts the web page screen. The started intent must carry a chat URL built from the service
 * user's id and the access token. The web screen must load exactly that URL, and its copy menu
 * item must put the URL on the clipboard and show a toast.
 */
package cn.talsavia.qiyegou.user.activity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.content.ClipboardManager;
import android.content.Context;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.fragment.UserHomeFragment;
import cn.talsavia.qiyegou.user.view.MyWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customer service from the user centre opens the chat page of the service user in
 * the mall's web page screen.
 */
public class WebViewActivityTest extends StandInTestBase {

    @Test
    public void opensTheServiceChat() throws Exception {
        call("POST", "/uuc/users", "{\"id\":\"kf1\",\"name\":\"客服小王\"}");
        Preferences.getPreferences().setIsLogin(true);
        Preferences.getPreferences().setAccessToken("t1");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserHomeFragment fragment = new UserHomeFragment();
        // commitNow adds the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.getView().findViewById(R.id.im_user_kefu).performClick();
        Intent next = nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The URL carries the service user's id kf1 as chatPaneId and the token t1 set above as
        // accessToken.
        String url = "https://chat.example/index.html?chatType=user&chatPaneId=kf1&accessToken=t1";
        assertEquals(url, next.getStringExtra("url"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(url, ((MyWebView) web.findViewById(R.id.webview)).getUrl());
        // Clicks the menu item through the shadow, which calls the activity's menu handler without
        // showing a menu.
        shadowOf(web).clickMenuItem(R.id.menu_copy);
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
