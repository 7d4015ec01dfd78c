/*
 * Callbacks the base observers deliver results to. The longer overloads add a next-page link or an
 * error code.
 */
package cn.talrator.merchant.library.network.rxjava;

public interface ISubscribe<B> {

    void onHandleSuccess(B t);

    void onHandleError(String errorMsg, boolean netWorkError);

    void onHandleError(String errorMsg, boolean netWorkError, int errorCode);
    void onHandleSuccess(B t, String mNextPage);

}
