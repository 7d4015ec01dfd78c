// Stand-in for ConvenientBanner (holder.CBViewHolderCreator), written from the app's callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Makes the Holder for a page view inflated from getLayoutId(). */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
