/*
 * Holds two LiveData flags for the main activity's drawer, and only allowDrawerOpen gets a
 * starting value.
 */
package com.kunminx.mymusicplayer.f_bridge.f_state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class F_MainActivityViewModel extends ViewModel {
    //openDrawer 方法回调事件
    public final MutableLiveData<Boolean> openDrawer = new MutableLiveData<>();
    //是否允许打开 drawer
    public final MutableLiveData<Boolean> allowDrawerOpen = new MutableLiveData<>();

    public F_MainActivityViewModel() {
        // setValue must run on the main thread, so this ViewModel has to be built there; an
        // observer that attaches later gets true at once because LiveData replays its current
        // value.
        allowDrawerOpen.setValue(true);
    }
}
