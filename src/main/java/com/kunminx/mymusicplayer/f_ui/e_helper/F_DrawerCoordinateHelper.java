/*
 * A single shared helper that keeps the swipe drawer enabled only while no secondary page is
 * alive, and turns a rightward swipe into an openDrawer event. As a lifecycle observer, onCreate
 * and onDestroy add and remove the owner's simple class name in
 * F_SharedViewModel.tagOfSecondaryPages, then set enableSwipeDrawer to whether that collection is
 * empty. As a touch listener, onTouch stores the down point and, on release, classifies the offset
 * with getOrientation. Owners must be F_BaseFragment instances, or the cast throws
 * ClassCastException.
 */
package com.kunminx.mymusicplayer.f_ui.e_helper;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kunminx.architecture.bridge.callback.UnPeekLiveData;
import com.kunminx.mymusicplayer.f_bridge.f_callback.F_SharedViewModel;
import com.kunminx.mymusicplayer.f_ui.e_base.F_BaseFragment;

/**
 * 抽屉协调者
 */

public class F_DrawerCoordinateHelper implements DefaultLifecycleObserver, View.OnTouchListener{

    /**
     * Coordinates from the last ACTION_DOWN. They are read on ACTION_UP, so they are only
     * meaningful after a down event in the same gesture.
     */
    public float downX, downY;
    /**
     * Set to true for each qualifying rightward swipe; MainFragment observes it to open the
     * drawer.
     */
    public final UnPeekLiveData<Boolean> openDrawer = new UnPeekLiveData<>();
    public static F_DrawerCoordinateHelper sHelper = new F_DrawerCoordinateHelper();

    private F_DrawerCoordinateHelper() {
    }

    public static F_DrawerCoordinateHelper getInstance() {
        return sHelper;
    }

    /**
     * 二级页面启动控制抽屉
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The owner's name has just been added, so the size is not zero here and swiping is turned
        // off.
        F_SharedViewModel.tagOfSecondaryPages.add(owner.getClass().getSimpleName());
        ((F_BaseFragment) owner).getSharedViewModel().
                enableSwipeDrawer.setValue(F_SharedViewModel.tagOfSecondaryPages.size() == 0);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Swiping is turned back on only when this removal empties the collection.
        F_SharedViewModel.tagOfSecondaryPages.remove(owner.getClass().getSimpleName());
        ((F_BaseFragment) owner).getSharedViewModel().
                enableSwipeDrawer.setValue(F_SharedViewModel.tagOfSecondaryPages.size() == 0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getX and getY are relative to the view the listener is attached to.
        float currentX = event.getX();
        float currentY = event.getY();
        // getAction is not masked, and only down and up are handled, so move, cancel and pointer
        // events do nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = currentX;
                downY = currentY;
                break;
            case MotionEvent.ACTION_UP:
                float offsetX = currentX - downX;
                float offsetY = currentY - downY;
                //小湿滑不触发右划事件
                if (Math.abs(offsetX) > 8 || Math.abs(offsetY) > 8) {
                    if (getOrientation(offsetX, offsetY) == 'r') {
                        openDrawer.setValue(true);
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }

    /**
     * When |dx| equals |dy|, the vertical branch wins. The char result is widened to int, so
     * callers compare against char literals.
     */
    public final int getOrientation(float dx, float dy) {
        if (Math.abs(dx) > Math.abs(dy)) {
            //X轴移动
            return dx > 0 ? 'r' : 'l';
        } else {
            //Y轴移动
            return dy > 0 ? 'b' : 't';
        }
    }
}
