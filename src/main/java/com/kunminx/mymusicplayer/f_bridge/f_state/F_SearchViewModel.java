/*
 * Holds search-page data-binding state of the same shape as the main page's: a path string that
 * starts null and a flag that starts false.
 */
package com.kunminx.mymusicplayer.f_bridge.f_state;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class F_SearchViewModel extends ViewModel {

    public final ObservableField<String> pageAssetPath = new ObservableField<>();
    public final ObservableBoolean initTabAndPage = new ObservableBoolean();
}
