/*
 * Empty ViewModel with no state or behaviour beyond its base class.
 */
package com.kunminx.mymusicplayer.f_bridge.f_request;

import androidx.lifecycle.ViewModel;

public class F_MusicRequestViewModel extends ViewModel {
}
