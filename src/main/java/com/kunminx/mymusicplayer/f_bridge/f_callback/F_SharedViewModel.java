/*
 * Holds one Boolean event channel per cross-page signal, plus a static list that is shared through
 * the class rather than the instance.
 */
package com.kunminx.mymusicplayer.f_bridge.f_callback;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.bridge.callback.UnPeekLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide events between the pages and the main activity. Each is an UnPeekLiveData, so a page
 * added later does not replay an old event.
 */
public class F_SharedViewModel extends ViewModel {

    /**
     * Every field is final, so observers always attach to the same channel; a page sets a value
     * and each active observer gets it once.
     */
    public final UnPeekLiveData<Boolean> timeToAddSlideListener = new UnPeekLiveData<>();

    public final UnPeekLiveData<Boolean> closeSlidePanelIfExpanded = new UnPeekLiveData<>();

    public final UnPeekLiveData<Boolean> activityCanBeClosedDirectly = new UnPeekLiveData<>();

    public final UnPeekLiveData<Boolean> openOrCloseDrawer = new UnPeekLiveData<>();

    public final UnPeekLiveData<Boolean> enableSwipeDrawer = new UnPeekLiveData<>();

    /**
     * Simple class names of the secondary pages now open; swiping the drawer is allowed only while
     * it is empty.
     */
    public static List<String> tagOfSecondaryPages = new ArrayList<>();
}
