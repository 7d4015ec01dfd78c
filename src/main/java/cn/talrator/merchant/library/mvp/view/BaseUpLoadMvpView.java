package cn.talrator.merchant.library.mvp.view;

/**
 * A view that uploads pictures through BaseUpLoadPresenter and gets the stored picture back.
 */
public interface BaseUpLoadMvpView extends MvpView {

    /**
     * @param url the first url the upload answered with
     */
    void uploadSuccess(String url);
}
