/*
 * Exercises the first step of shop registration and its hand-off to AuditDataSecondActivity.
 * Helpers open step one for shop 7, feed gallery and crop results into image slots and wait for
 * each upload, pick the single main business offered, and count requests by method and path. The
 * tests cover the shop type row coming back, a main business dropped after switching group, the
 * logo crop writing its own file, and the channel dialog emptying while sub-channels load. They
 * also cover a full two-step application that ends in the agreement, and a start from the welcome
 * screen at data step 4 that completes the shop data and logs in again.
 */
package cn.talrator.login.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.StoreDataModuleNew;
import cn.talrator.login.R;
import cn.talrator.login.view.DialogRegistChannelChoose;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.other.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterNewFistActivityTest extends StandInTestBase {

    /**
     * Reassigned as a flow moves from RegisterNewActivity to step one and then to step two, so the
     * helpers act on whichever screen is current.
     */
    private Activity screen;

    /** A small picture in the app's files, as the gallery would hand it over. */
    private String picture() throws Exception {
        // An 8 by 8 ARGB bitmap written as a PNG into the cache directory gives a real file path
        // for the picker result to point to.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        File file = File.createTempFile("shop", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    /** Taps an image slot, picks a picture in the gallery (and passes the crop screen) and waits for its upload. */
    private void photo(int id, boolean cropped) throws Exception {
        // Uploads made before the tap are counted, so the wait below requires one more rather than
        // any upload at all.
        final int uploads = count("POST /uuc/upload-inco");
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        // The gallery answer is a one-element list of paths under select_result.
        Intent picked = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture())));
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        // In these tests the logo slot passes through a crop step, while the ID card slots go
        // straight to upload.
        if (cropped) {
            ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
            // The crop request has to use the system crop action; any other intent fails here.
            assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
            shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        }
        // Clearing the gallery and crop intents keeps nextStarted pointing at the screen the step
        // opens afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Sent, and answered: the progress dialog of the upload is closed again.
        waitFor(() -> count("POST /uuc/upload-inco") > uploads
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    /**
     * Counts exact matches only, so another method or a path with extra characters is not counted.
     */
    private int count(String request) {
        int n = 0;
        for (String r : server.requests()) {
            n += r.equals(request) ? 1 : 0;
        }
        return n;
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the main business picker and takes its only row. */
    private void pickMainBusiness() throws Exception {
        click(R.id.merchant_shop_category);
        // The picker is a dialog, so its list is found in the latest dialog rather than on the
        // screen.
        final ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_express);
        // Waits for the single prepared category row; item 0 is then that row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        ShadowLooper.idleMainLooper();
    }

    /** Opens step one of the registration for shop 7. */
    private void openStepOne() {
        Account account = new Account();
        account.shopId = "7";
        ShopPreferences.getPreferences().setAccount(account);
        // The account is stored first so the screen is built for shop 7.
        screen = Robolectric.buildActivity(RegisterNewFistActivity.class).setup().get();
    }

    @Test
    public void switchingBackToECommerceShowsTheShopTypeRowAgain() throws Exception {
        openStepOne();
        // Choosing the other group and then e-commerce again is the order under test, and the shop
        // type row must be visible again afterwards.
        click(R.id.regist_group_louxiaxiaodian);
        click(R.id.regist_group_dianshang);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.merchant_shop_type_lin).getVisibility());
    }

    @Test
    public void aMainBusinessChosenUnderTheOldServiceIsNotSentOn() throws Exception {
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"logo\":\"files/logo.png\",\"name\":\"小王便利店\"}");
        call("PUT", "/shp/shops/contrast-name", "{\"result\":false}");
        call("POST", "/gds/categorie-contact/0", "{\"id\":\"51\",\"name\":\"便利店\",\"pcode\":\"1001\"}");
        openStepOne();
        // Waits for the stored shop name, so the later clicks act on a loaded form.
        waitFor(() -> "小王便利店".equals(((EditText) screen.findViewById(R.id.merchant_shop_regist_name)).getText().toString()));
        click(R.id.regist_group_louxiaxiaodian);
        pickMainBusiness();
        // Switching back to e-commerce after the pick is what should drop the main business, so
        // the extra below is null.
        click(R.id.regist_group_dianshang);
        click(R.id.im_register_first_next);

        Intent second = nextStarted();
        assertEquals(AuditDataSecondActivity.class.getName(), second.getComponent().getClassName());
        assertNull(second.getStringExtra("mainBusinessId"));
    }

    @Test
    public void theLogoCropWritesAFileOfItsOwnAndLeavesThePickedPhoto() throws Exception {
        openStepOne();
        String picked = picture();
        // The crop output for the logo slot must be a different path from the picked file, so the
        // original photo is left as it was.
        assertNotEquals(picked, cropOutputForPicked(screen, R.id.merchant_logo_img, picked));
    }

    @Test
    public void noFirstLevelChannelIsOfferedWhileItsSubChannelsLoad() throws Exception {
        call("PUT", "/dic/code-tables/pcode/191105/1", "{\"code\":\"A\",\"name\":\"线上渠道\"}");
        call("PUT", "/dic/code-tables/pcode/191105/2", "{\"code\":\"B\",\"name\":\"线下渠道\"}");
        call("PUT", "/dic/code-tables/pcode/A/3", "{\"code\":\"A1\",\"name\":\"地推\"}");
        openStepOne();
        DialogRegistChannelChoose channels = new DialogRegistChannelChoose(screen);
        channels.show();
        final ListView list = (ListView) channels.findViewById(R.id.listview_express);
        // Two first-level channels are prepared under the parent code, so the dialog starts with
        // two rows.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Tapping the first channel, code A, starts loading its sub-channels.
        shadowOf(list).performItemClick(0);
        // a row tapped now would be taken for the sub-channel chosen
        assertEquals(0, list.getAdapter().getCount());
        // One sub-channel is prepared under A, so the list refills with one row; tapping it sets
        // the screen's channel text.
        waitFor(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        ShadowLooper.idleMainLooper();
        assertEquals("地推", ((TextView) screen.findViewById(R.id.merchant_shop_channel_text)).getText().toString());
    }

    @Test
    public void theTwoStepApplicationSignsTheAgreementAndIsSent() throws Exception {
        // Storage and camera permissions are granted up front, so tapping an image slot can go
        // straight to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Account account = new Account();
        account.shopId = "7";
        ShopPreferences.getPreferences().setAccount(account);
        ShopPreferences.getPreferences().setAccountName("13800000000");
        call("PUT", "/shp/shops/7", "{\"id\":\"7\"}");
        call("PUT", "/shp/shops/contrast-name", "{\"result\":false}");
        call("POST", "/gds/categorie-contact/0", "{\"id\":\"51\",\"name\":\"便利店\",\"pcode\":\"1001\"}");
        // Step one is reached through RegisterNewActivity's register button, and built from the
        // intent that the button starts.
        screen = Robolectric.buildActivity(RegisterNewActivity.class).setup().get();
        click(R.id.im_register);
        Intent next = shadowOf(screen).getNextStartedActivity();
        screen = Robolectric.buildActivity(RegisterNewFistActivity.class, next).setup().get();

        // The logo is uploaded with the crop step.
        photo(R.id.merchant_logo_img, true);
        type(R.id.merchant_shop_regist_name, "小王便利店");
        click(R.id.regist_group_louxiaxiaodian);
        pickMainBusiness();
        assertEquals("便利店", ((TextView) screen.findViewById(R.id.merchant_shop_category_text)).getText().toString());
        click(R.id.im_register_first_next);

        Intent second = nextStarted();
        assertEquals(AuditDataSecondActivity.class.getName(), second.getComponent().getClassName());
        // 51 is the id of the prepared category, so the main business picked on step one travels
        // on as this extra.
        assertEquals("51", second.getStringExtra("mainBusinessId"));
        screen = Robolectric.buildActivity(AuditDataSecondActivity.class, second).setup().get();
        type(R.id.edit_store_username, "王五");
        type(R.id.edit_store_user_phone_name, "王五");
        type(R.id.edit_store_tel, "13900000000");
        // The map screen (/ShopModule/activity/location) belongs to the shop part; its answer, as it sends it:
        ReflectionHelpers.callInstanceMethod(screen, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 1212),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra("merchant_location",
                        "{\"address\":\"东城区长安街1号\",\"longitude\":116.4,\"latitude\":39.9}")));
        // Both ID card slots are uploaded without a crop step, and each waits for its own upload.
        photo(R.id.image_id_card_icon, false);
        photo(R.id.image_id_card_icon1, false);
        click(R.id.im_submit);

        // Submitting shows the agreement dialog; agreeing posts the agreement and opens the
        // progress screen.
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.merchant_xieyi_dialog_agree).performClick();
        assertEquals(AuditProgressActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(server.requests().contains("POST /shp/shop-agreements"));
        // The text that call returns for the shops path is expected to hold the main business id
        // and at least one uploaded path under files/.
        String sent = call("GET", "/shp/shops", null);
        assertTrue(sent, sent.contains("\"mainBusinessId\":\"51\"") && sent.contains("files/"));
    }

    @Test
    public void aStartAtTheExpressPointStepCompletesTheShopDataAndLogsIn() throws Exception {
        // The signed-in account is at data step 4, which the welcome screen is expected to turn
        // into a start at step one in its completion mode.
        signIn("{\"id\":\"5\",\"shopId\":\"7\",\"status\":1,\"platformId\":\"101\",\"data_supplement_step\":4,"
                + "\"profile\":{\"attributes\":{\"roles\":\"2,\"}}}");
        ShopPreferences.getPreferences().setStoreDataModuleNew(new StoreDataModuleNew());
        ShopPreferences.getPreferences().setBoolean("isReadXieYi", true);
        // the account and password an earlier login kept on the device (AES, key "password", as CryptKit reads it)
        ShopPreferences.getPreferences().setAccountName("13800000000");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key is the first 16 bytes of the SHA-256 digest of the key text, used with AES in
        // ECB mode and PKCS5 padding; the cipher text is stored as Base64 without line wraps under
        // accountPassword.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest("password".getBytes("UTF-8")), 0, 16, "AES"));
        ShopPreferences.getPreferences().setString("accountPassword", Base64.encodeToString(cipher.doFinal("kd123456".getBytes("UTF-8")), Base64.NO_WRAP));
        call("PUT", "/shop2/shop__get_category_data", "{\"name\":\"快递驿站\",\"shop_service\":\"102\",\"shop_category_name\":\"快递代收\"}");
        call("PUT", "/shp/shops/contrast-name", "{\"result\":false}");

        // The welcome screen starts the next activity, and startNext builds it, which is expected
        // to be step one.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        screen = startNext();
        assertEquals(RegisterNewFistActivity.class, screen.getClass());
        // The category name comes from the prepared category answer and marks the point at which
        // the form has loaded.
        waitFor(() -> "快递代收".equals(((TextView) screen.findViewById(R.id.merchant_shop_category_text)).getText().toString()));
        assertEquals("资料补全", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        assertEquals("快递驿站", ((EditText) screen.findViewById(R.id.merchant_shop_regist_name)).getText().toString());

        // The token from before the tap is kept, so the test can see that finishing the step
        // logged in again and replaced it.
        String token = Preferences.getPreferences().getAccessToken();
        click(R.id.im_register_first_next);
        waitFor(() -> screen.isFinishing());
        // The shop name is checked as part of finishing the step.
        assertTrue(server.requests().contains("GET /shp/shops/contrast-name"));
        assertTrue(Preferences.getPreferences().getIsLogin());
        assertNotEquals(token, Preferences.getPreferences().getAccessToken());
    }
}
