/*
 * Checks three rules without a launch. UnPeekLiveData hands a new observer only the values set
 * after it subscribes. F_DrawerCoordinateHelper turns a down/up touch pair into an openDrawer
 * event only for a rightward, mostly horizontal swipe. F_FlowLayout wraps children into rows by
 * the exact width it is measured at.
 */
package com.kunminx.mymusicplayer;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.kunminx.architecture.bridge.callback.UnPeekLiveData;
import com.kunminx.mymusicplayer.f_ui.e_helper.F_DrawerCoordinateHelper;
import com.kunminx.mymusicplayer.f_ui.f_view.F_FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainRulesTest {

    @Test
    public void unPeekLiveDataGivesALaterObserverNoEarlierValue() {
        UnPeekLiveData<String> data = new UnPeekLiveData<>();
        List<String> early = new ArrayList<>(), late = new ArrayList<>();
        data.observeForever(early::add);
        data.setValue("a");
        data.observeForever(late::add);
        data.setValue("b");
        assertEquals(List.of("a", "b"), early);
        assertEquals(List.of("b"), late);
    }

    @Test
    public void drawerOpensOnARightSwipeOnly() {
        F_DrawerCoordinateHelper helper = F_DrawerCoordinateHelper.getInstance();
        int[] opened = new int[1];
        // The one-element array lets the lambda count openDrawer events. The helper comes from
        // getInstance, so this observer stays on that shared instance after the test.
        helper.openDrawer.observeForever(v -> opened[0]++);
        // Straight right, right, then left, a small move and a mostly vertical one.
        float[][] swipes = {{100, 100, 200, 100}, {100, 100, 200, 120}, {200, 100, 100, 120}, {100, 100, 105, 105}, {100, 100, 120, 200}};
        for (int i = 0; i < swipes.length; i++) {
            float[] s = swipes[i];
            helper.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, s[0], s[1], 0));
            helper.onTouch(null, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, s[2], s[3], 0));
            // Only swipes 0 and 1 open the drawer, so the expected count is i + 1 capped at 2. The
            // count stays at 2 after swipe 2 (leftward), swipe 3 (5 px each way) and swipe 4
            // (mostly vertical).
            assertEquals("swipe " + i, Math.min(i + 1, 2), opened[0]);
        }
    }

    @Test
    public void flowLayoutWrapsAChildThatDoesNotFit() {
        F_FlowLayout flow = new F_FlowLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(100, 40);
            lp.setMargins(10, 5, 10, 5);
            flow.addView(new View(RuntimeEnvironment.getApplication()), lp);
        }
        // A width of 250 fits two children of 100 plus margins of 10 and 10 (120 each, 240 in
        // all), but not a third, which goes to a second row.
        flow.measure(MeasureSpec.makeMeasureSpec(250, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 250, flow.getMeasuredHeight());
        // Each row is 40 tall plus margins of 5 and 5, which is 50 per row, so two rows give 100.
        assertEquals(100, flow.getMeasuredHeight());
        // The second child starts after the first child's 120 plus its own left margin of 10, at
        // 130, and its top is the 5 margin.
        assertEquals(130, flow.getChildAt(1).getLeft());
        assertEquals(5, flow.getChildAt(1).getTop());
        // The third child wraps: its left is the 10 margin and its top is 50 + 5 = 55.
        assertEquals(10, flow.getChildAt(2).getLeft());
        assertEquals(55, flow.getChildAt(2).getTop());
    }
}
