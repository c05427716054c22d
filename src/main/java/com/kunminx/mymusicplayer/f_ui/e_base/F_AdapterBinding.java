/*
 * Static binding-adapter bodies. openDrawer and allowDrawerOpen drive the start drawer, and
 * initTabAndPage builds a PagerAdapter over the ViewPager's existing child views and links it to
 * the tabs.
 */
package com.kunminx.mymusicplayer.f_ui.e_base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.free.music.downloader.erersd.R;
import com.google.android.material.tabs.TabLayout;

/**
 * What the layouts' binding expressions call: the drawer of activity_main and the tabs and pages
 * of fragment_search.
 */
public class F_AdapterBinding {

    public static void openDrawer(DrawerLayout drawerLayout, boolean isOpenDrawer) {
        if (isOpenDrawer) {
            drawerLayout.openDrawer(GravityCompat.START);
        } else {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    public static void allowDrawerOpen(DrawerLayout drawerLayout, boolean allowDrawerOpen) {
        // Locked closed means a swipe cannot open the drawer, though openDrawer still can.
        drawerLayout.setDrawerLockMode(allowDrawerOpen
                ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * The pages are the ViewPager's own children and the titles are the tabs' texts, both read
     * now, so a page and its tab removed beforehand (SearchFragment drops the YouTube ones) stay
     * out. The pager is set up once.
     */
    public static void initTabAndPage(TabLayout tabLayout, boolean initTabAndPage) {
        if (!initTabAndPage) {
            return;
        }
        // The pager is not inside the TabLayout's own parent: look in each ancestor in turn.
        ViewPager viewPager = null;
        View parent = tabLayout;
        // Stops at the root, whose parent is not a View. Example: a tab bar nested two levels
        // below the pager's parent finds the pager on the second step.
        while (viewPager == null && parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
            viewPager = parent.findViewById(R.id.view_pager);
        }
        // An existing adapter means an earlier call already did the setup, so rebinding with true
        // does nothing.
        if (viewPager == null || viewPager.getAdapter() != null) {
            return;
        }
        int count = viewPager.getChildCount();
        View[] pages = new View[count];
        CharSequence[] titles = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            pages[i] = viewPager.getChildAt(i);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // A page with no tab at that index gets a null title.
            titles[i] = tab == null ? null : tab.getText();
        }
        // With every page kept offscreen the pager does not ask to destroy any page; destroyItem
        // keeps them in any case.
        viewPager.setOffscreenPageLimit(count);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The objects returned by instantiateItem are the page views themselves.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The view is already a child of the container, so it is returned without being
                // added.
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The pages stay children of the pager.
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager rebuilds the tabs from getPageTitle, which is why the titles were
        // copied first.
        tabLayout.setupWithViewPager(viewPager);
    }
}
