/*
 * Adds three callbacks to the upload view contract: receiving store data, a submit-success signal
 * and a web URL string.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.BaseUpLoadMvpView;
import cn.talrator.shop.model.StoreDataModuleNew;

public interface SetStoreDataMvpView extends BaseUpLoadMvpView {
    void storeData(StoreDataModuleNew dataModule);

    void submitSuccess();

    void setWebVeiwUrl(String href);
}
