/*
 * Holds a LiveData and a use-case object for a screen's info requests. Each getter creates its
 * object on the first call and then returns that same instance for as long as this ViewModel
 * lives.
 */
package com.kunminx.mymusicplayer.f_bridge.f_request;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kunminx.mymusicplayer.f_data.f_usecase.F_TestUseCase;

public class F_InfoRequestViewModel extends ViewModel {

    /**
     * Raw MutableLiveData that stays null until getLibraryLiveData first runs, so direct reads of
     * this public field can see null.
     */
    public MutableLiveData libraryLiveData;

    public F_TestUseCase mTestUseCase;

    public MutableLiveData getLibraryLiveData() {
        if (libraryLiveData == null)
            libraryLiveData = new MutableLiveData<>();

        return libraryLiveData;
    }

    /**
     * Lazily builds the use case, so every caller sharing this ViewModel gets one shared instance.
     */
    public F_TestUseCase getTestUseCase() {
        if (mTestUseCase == null) {
            mTestUseCase = new F_TestUseCase();
        }

        return mTestUseCase;
    }
}
