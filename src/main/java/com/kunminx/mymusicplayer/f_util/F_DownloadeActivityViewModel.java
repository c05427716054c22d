/*
 * Empty ViewModel that F_DownloadedActivity obtains in onCreate; it holds no state.
 */
package com.kunminx.mymusicplayer.f_util;

import androidx.lifecycle.ViewModel;

public class F_DownloadeActivityViewModel extends ViewModel {
}
