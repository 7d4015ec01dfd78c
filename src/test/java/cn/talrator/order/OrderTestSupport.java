package cn.talrator.order;

import cn.talrator.merchant.library.StandInTestBase;

import org.junit.Before;

/**
 * The order and money tests on the shared base (server stand-in, statics reset): a shop signed in through the
 * stand-in, and small helpers.
 */
public abstract class OrderTestSupport extends StandInTestBase {

    @Before
    public void signInShop() throws Exception {
        signIn("{\"id\":\"u1\",\"shopId\":\"s1\",\"status\":1,\"sourceType\":10,\"shopTypeCode\":\"1101\","
                + "\"platformId\":\"101\",\"data_supplement_step\":3}");
        cn.talrator.base.utils.ShopPreferences.getPreferences().setAccountName("13800000000");
    }

    /** Sends a request to the stand-in as a customer or the test would, and answers its body. */
    protected String http(String method, String path, String json) throws Exception {
        return call(method, path, json);
    }
}
