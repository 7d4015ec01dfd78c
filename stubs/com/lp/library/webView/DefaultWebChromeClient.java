// Stand-in for com.lp.library.webView (a private WebView helper module), written from the app's callers.
package com.lp.library.webView;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebChromeClient that answers a page's file input: it opens the system file chooser from the
 * given activity or fragment with the given request code, and Result(...) (called from
 * onActivityResult) hands the chosen files back to the page (nothing on cancel).
 */
public class DefaultWebChromeClient extends WebChromeClient {

    private final Activity mActivity;
    private final android.support.v4.app.Fragment mSupportFragment;
    private final android.app.Fragment mFragment;
    private final int mRequestCode;
    private ValueCallback<Uri[]> mFilePathCallback;

    public DefaultWebChromeClient(Activity activity, int requestCode) {
        this(activity, null, null, requestCode);
    }

    public DefaultWebChromeClient(android.support.v4.app.Fragment fragment, int requestCode) {
        this(null, fragment, null, requestCode);
    }

    public DefaultWebChromeClient(android.app.Fragment fragment, int requestCode) {
        this(null, null, fragment, requestCode);
    }

    private DefaultWebChromeClient(Activity activity, android.support.v4.app.Fragment supportFragment,
                                   android.app.Fragment fragment, int requestCode) {
        mActivity = activity;
        mSupportFragment = supportFragment;
        mFragment = fragment;
        mRequestCode = requestCode;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String type = "*/*";
        if (fileChooserParams != null) {
            String[] accept = fileChooserParams.getAcceptTypes();
            if (accept != null && accept.length > 0 && accept[0] != null && accept[0].length() > 0) {
                type = accept[0];
            }
            if (fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        intent.setType(type);
        Intent chooser = Intent.createChooser(intent, "选择文件");
        try {
            if (mSupportFragment != null) {
                mSupportFragment.startActivityForResult(chooser, mRequestCode);
            } else if (mFragment != null) {
                mFragment.startActivityForResult(chooser, mRequestCode);
            } else {
                mActivity.startActivityForResult(chooser, mRequestCode);
            }
        } catch (ActivityNotFoundException e) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
            return false;
        }
        return true;
    }

    /** Hands the chooser's result to the page; other request codes are ignored. */
    public void Result(int requestCode, int resultCode, Intent data) {
        if (requestCode != mRequestCode || mFilePathCallback == null) {
            return;
        }
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                int count = data.getClipData().getItemCount();
                result = new Uri[count];
                for (int i = 0; i < count; i++) {
                    result[i] = data.getClipData().getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                result = new Uri[]{data.getData()};
            }
        }
        mFilePathCallback.onReceiveValue(result);
        mFilePathCallback = null;
    }
}
