/*
 * Drives the shop-application screens under Robolectric against the local test server. Each test
 * seeds the server's shop record and the stored account, fills the forms step by step, and feeds
 * in the map and gallery answers that other screens would return. It then reads back from the
 * server what was sent. The photo helper ties a view click to a gallery result and waits on the
 * server's request log and the progress dialog, so each upload has finished before the next step
 * begins. signedUpWithPhotoPermissions is called before any activity is built, so the account and
 * the permissions are in place when the screen starts.
 */
package cn.talrator.login.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.login.R;
import cn.talrator.merchant.library.StandInTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterShopActivityTest extends StandInTestBase {

    /**
     * The screen under test, set by each test before the type and photo helpers are used, since
     * both of them look views up in it.
     */
    private Activity shop;

    /** A small picture in the app's files, as the gallery would hand it over. */
    private String picture() throws Exception {
        // A real, if tiny, PNG is written to disk, so whatever reads the picked path gets a valid
        // image file.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        // createTempFile gives each call a unique name, so the five photos of one test don't
        // overwrite each other.
        File file = File.createTempFile("shop", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    /** Taps an image slot, picks a picture in the gallery and waits until its upload has answered. */
    private void photo(int id) throws Exception {
        // The count is taken before the click, so the wait below needs a new upload and not an
        // earlier one; after two photos, for example, uploads is 2 and the wait needs 3.
        final int uploads = count("POST /uuc/upload-inco");
        shop.findViewById(id).performClick();
        // Runs the click handling so that the gallery request has been started before it is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult gallery = shadowOf(shop).getNextStartedActivityForResult();
        // Clears the application's list of started activities, so nextStarted(), which reads that
        // list, does not later return the gallery intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent picked = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture())));
        // The recorded gallery intent identifies the request, so the picked file is delivered to
        // the request the screen made.
        shadowOf(shop).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        // Sent, and answered: the progress dialog of the upload is closed again.
        waitFor(() -> count("POST /uuc/upload-inco") > uploads
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    /**
     * Counts exact matches of "METHOD /path" in the server's request log; the result is 0 when
     * none match.
     */
    private int count(String request) {
        int n = 0;
        for (String r : server.requests()) {
            n += r.equals(request) ? 1 : 0;
        }
        return n;
    }

    /** The account of a signed-up phone number (shop 7, no application yet), with the photo permissions given. */
    private static void signedUpWithPhotoPermissions() {
        // The permissions are granted up front, so the screen's permission check passes when an
        // image slot is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Account account = new Account();
        account.shopId = "7";
        // Shop id "7" matches the /shp/shops/7 record that the tests seed on the server.
        ShopPreferences.getPreferences().setAccount(account);
        ShopPreferences.getPreferences().setAccountName("13800000000");
    }

    /**
     * Throws ClassCastException if the id does not belong to an EditText.
     */
    private void type(int id, String text) {
        ((EditText) shop.findViewById(id)).setText(text);
    }

    @Test
    public void theThreeStepsSendTheShopApplicationAndOpenTheReview() throws Exception {
        signedUpWithPhotoPermissions();
        // Seeds shop 7 with only its id, that is, a shop without any application data yet.
        call("PUT", "/shp/shops/7", "{\"id\":\"7\"}");
        shop = Robolectric.buildActivity(RegisterShopActivity.class).setup().get();

        type(R.id.et_contact, "王五");
        type(R.id.et_phone, "13900000000");
        type(R.id.et_shop_name, "小王便利店");
        type(R.id.et_house_number, "8号");
        // Pressing next without an address is refused, and the toast asserted below shows that the
        // first step did not pass.
        shop.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择店铺地址", ShadowToast.getTextOfLatestToast());

        shop.findViewById(R.id.tv_address).performClick();
        ShadowLooper.idleMainLooper();
        // The map screen (/ShopModule/activity/location) belongs to the shop part; its answer, as it sends it:
        ReflectionHelpers.callInstanceMethod(shop, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 1212),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra("merchant_location",
                        "{\"address\":\"东城区长安街1号\",\"longitude\":116.4,\"latitude\":39.9}")));
        // With the address set, next leads on to the photo step.
        shop.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();

        // The second step needs the brand and signboard photos.
        photo(R.id.iv_brand);
        photo(R.id.iv_signboard);
        shop.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();

        // The third step needs the licence and both sides of the ID card before commit.
        photo(R.id.iv_business_licence);
        photo(R.id.iv_id_card_front);
        photo(R.id.iv_id_card_reverse);
        shop.findViewById(R.id.btn_commit).performClick();

        assertEquals(AuditProgressActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Reads back the shop records the server holds; the "files/" check shows that an uploaded
        // photo path was sent with them.
        String sent = call("GET", "/shp/shops", null);
        assertTrue(sent, sent.contains("\"name\":\"小王便利店\"") && sent.contains("\"contact_man\":\"王五\"")
                && sent.contains("\"longitude\":116.4") && sent.contains("files/"));
        assertEquals(1, ShopPreferences.getPreferences().getAccount().dataStep);
    }

    @Test
    public void aPickupPointApplicationIsSentWithTheIdPhotosAndTheInviteCode() throws Exception {
        signedUpWithPhotoPermissions();
        call("PUT", "/shp/shops/partner-code", "{\"name\":\"东城服务站\"}");
        Activity check = Robolectric.buildActivity(RegisterCheckActivity.class).setup().get();
        // ll_group opens the pickup-point form, which the next line checks.
        check.findViewById(R.id.ll_group).performClick();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(RegisterPickupActivity.class.getName(), next.getComponent().getClassName());
        // The form is built with the intent the check screen started, so its extras reach the
        // form.
        shop = Robolectric.buildActivity(RegisterPickupActivity.class, next).setup().get();

        type(R.id.et_contact, "王五");
        type(R.id.et_phone, "13900000000");
        type(R.id.et_shop_name, "小王自提点");
        type(R.id.et_house_number, "8号");
        type(R.id.et_invite_code, "A001");
        // The invite message shows the name the server gave for the code, which means the code
        // lookup has finished.
        waitFor(() -> "东城服务站".equals(((android.widget.TextView) shop.findViewById(R.id.tv_invite_msg)).getText().toString()));
        // The map screen (/ShopModule/activity/location) belongs to the shop part; its answer, as it sends it:
        ReflectionHelpers.callInstanceMethod(shop, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 1212),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra("merchant_location",
                        "{\"address\":\"东城区长安街1号\",\"longitude\":116.4,\"latitude\":39.9}")));
        // Committing before any ID photos are chosen is refused with the toast asserted below.
        shop.findViewById(R.id.btn_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("还未选择身份证正反照", ShadowToast.getTextOfLatestToast());

        photo(R.id.iv_id_card_front);
        photo(R.id.iv_id_card_reverse);
        shop.findViewById(R.id.btn_commit).performClick();

        assertEquals(AuditProgressActivity.class.getName(), nextStarted().getComponent().getClassName());
        String sent = call("GET", "/shp/shops", null);
        // shopTypeId "44" is the value the pickup form sends, checked as it stands.
        assertTrue(sent, sent.contains("\"name\":\"小王自提点\"") && sent.contains("\"partnerCode\":\"A001\"")
                && sent.contains("\"shopTypeId\":\"44\"") && sent.contains("files/"));
    }

    @Test
    public void anApplicationWithoutShopPhotosOpensInEachShopFormForChanges() throws Exception {
        signedUpWithPhotoPermissions();
        // imgArr is an empty JSON array, so the application has no shop photos.
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"小王便利店\",\"imgArr\":\"[]\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RegisterCheckActivity.class).putExtra("from", 0);
        Activity check = Robolectric.buildActivity(RegisterCheckActivity.class, open).setup().get();
        // Waits until the check screen has stored the loaded application in registFirstModule, so
        // each form opened below can receive it.
        waitFor(() -> ReflectionHelpers.getField(check, "registFirstModule") != null);
        for (int form : new int[]{R.id.ll_shop, R.id.ll_super_shop, R.id.ll_wholesale}) {
            check.findViewById(form).performClick();
            Intent next = shadowOf(check).getNextStartedActivity();
            // The started form's class is read from the intent, so one loop covers all three
            // forms.
            shop = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Each form opens already holding the stored shop name.
            assertEquals("小王便利店", ((EditText) shop.findViewById(R.id.et_shop_name)).getText().toString());
        }
    }
}
