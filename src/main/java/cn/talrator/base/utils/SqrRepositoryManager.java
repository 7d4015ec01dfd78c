package cn.talrator.base.utils;

import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.RepositoryManager;

/**
 * The shop side's server addresses: the API gateway (the same as the network layer's), its
 * customer-service and mini-program H5 pages, and whether shares go to the released mini program.
 */
public class SqrRepositoryManager extends RepositoryManager {
    public static final String BASEURL = CoreApi.BASE_NEW_URL;
    public static final String CUSTOMER_SERVICE_BASEURL = BASEURL + "kf/";
    public static final String applet_H5_BASEURL = BASEURL + "h5/";
    /**
     * true: shares open the released mini program; false: its preview.
     */
    public static boolean isSmallProgram = true;

    @Override
    public String getUrl() {
        return BASEURL;
    }
}
