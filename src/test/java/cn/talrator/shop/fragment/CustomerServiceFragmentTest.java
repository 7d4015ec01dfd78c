/*
 * Checks that the customer-service fragment loads its web page with the signed-in shop id and the
 * stored access token as query parameters.
 */
package cn.talrator.shop.fragment;

import android.webkit.WebView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.shop.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomerServiceFragmentTest extends ShopFragmentTestBase {

    @Test
    public void theServicePageOpensForTheSignedInShop() throws Exception {
        signIn("7", "1106");
        // Set after signIn and before the fragment is shown, so the URL carries this known token.
        Preferences.getPreferences().setAccessToken("t-42");
        WebView page = (WebView) show(new CustomerServiceFragment()).getView().findViewById(R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // Only a substring is matched, so the host and any other parameters can vary.
        assertTrue(url, url.contains("kf/shop.html?shopid=7&accessToken=t-42"));
    }
}
