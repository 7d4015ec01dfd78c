// Stand-in for Saber's generated view model (com.zl.weilu.saber.viewmodel), written from the app's callers.
package com.zl.weilu.saber.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

/** The unread message count of cn.talrator.qiyegou.utils.model.MessageNum, as LiveData. */
public class MessageNumViewModel extends ViewModel {

    private final MutableLiveData<Integer> mNum = new MutableLiveData<>();

    public MutableLiveData<Integer> getNum() {
        return mNum;
    }

    public void postNum(Integer num) {
        mNum.postValue(num);
    }
}
