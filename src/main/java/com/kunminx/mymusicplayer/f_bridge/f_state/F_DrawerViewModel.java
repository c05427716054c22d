/*
 * Holds one data-binding field for the drawer, loadPage, which stays null until something sets it.
 */
package com.kunminx.mymusicplayer.f_bridge.f_state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class F_DrawerViewModel extends ViewModel {
    public final ObservableField<String> loadPage = new ObservableField<>();

}
