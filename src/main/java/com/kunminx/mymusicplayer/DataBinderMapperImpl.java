/*
 * Turns a layout id and the inflated root view into the matching generated binding. getDataBinder
 * first checks that the id belongs to one of these layouts, then reads the tag data binding put on
 * the root and checks that the tag maps back to the same id. It picks the binding class by tag, so
 * the portrait and landscape variants of one layout get different classes. getLayoutId and
 * convertBrIdToString read the same tables for the reverse lookups.
 */
package com.kunminx.mymusicplayer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.free.music.downloader.erersd.R;
import com.kunminx.mymusicplayer.databinding.ActivityDownloadedBindingImpl;
import com.kunminx.mymusicplayer.databinding.ActivityMainBindingImpl;
import com.kunminx.mymusicplayer.databinding.ActivityMainBindingLandImpl;
import com.kunminx.mymusicplayer.databinding.AdapterDownloadedItemBindingImpl;
import com.kunminx.mymusicplayer.databinding.AdapterLibraryBindingImpl;
import com.kunminx.mymusicplayer.databinding.AdapterPlayItemBindingImpl;
import com.kunminx.mymusicplayer.databinding.FragmentDrawerBindingImpl;
import com.kunminx.mymusicplayer.databinding.FragmentMainBindingImpl;
import com.kunminx.mymusicplayer.databinding.FragmentMainBindingLandImpl;
import com.kunminx.mymusicplayer.databinding.FragmentSearchBindingImpl;

import java.util.HashMap;

/**
 * Maps each data-bound layout and the tag on its root to the binding class of that variant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by root tag; the layout and layout-land variants share one layout id, so several tags
     * can map to the same value.
     */
    public static final HashMap<String, Integer> TAGS = new HashMap<>();
    /**
     * Indexed by the BR id, so the order must match the BR constants.
     */
    public static final String[] BR_NAMES = {"_all", "click", "vm"};

    static {
        TAGS.put("layout/activity_downloaded_0", R.layout.activity_downloaded);
        TAGS.put("layout/activity_main_0", R.layout.activity_main);
        TAGS.put("layout-land/activity_main_0", R.layout.activity_main);
        TAGS.put("layout/adapter_downloaded_item_0", R.layout.adapter_downloaded_item);
        TAGS.put("layout/adapter_library_0", R.layout.adapter_library);
        TAGS.put("layout/adapter_play_item_0", R.layout.adapter_play_item);
        TAGS.put("layout/fragment_drawer_0", R.layout.fragment_drawer);
        TAGS.put("layout/fragment_main_0", R.layout.fragment_main);
        TAGS.put("layout-land/fragment_main_0", R.layout.fragment_main);
        TAGS.put("layout/fragment_search_0", R.layout.fragment_search);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null here means the layout is not one of this mapper's.
        if (!TAGS.containsValue(layoutId)) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A tag of another layout is as invalid as an unknown one.
        if (Integer.valueOf(layoutId).equals(TAGS.get(tag))) {
            // Only string tags found in TAGS reach this cast, since any other tag gets null from
            // TAGS.get and fails the check above. Example: activity_main's id with tag
            // layout-land/activity_main_0 yields the landscape class.
            switch ((String) tag) {
                case "layout/activity_downloaded_0":
                    return new ActivityDownloadedBindingImpl(component, view);
                case "layout/activity_main_0":
                    return new ActivityMainBindingImpl(component, view);
                case "layout-land/activity_main_0":
                    return new ActivityMainBindingLandImpl(component, view);
                case "layout/adapter_downloaded_item_0":
                    return new AdapterDownloadedItemBindingImpl(component, view);
                case "layout/adapter_library_0":
                    return new AdapterLibraryBindingImpl(component, view);
                case "layout/adapter_play_item_0":
                    return new AdapterPlayItemBindingImpl(component, view);
                case "layout/fragment_drawer_0":
                    return new FragmentDrawerBindingImpl(component, view);
                case "layout/fragment_main_0":
                    return new FragmentMainBindingImpl(component, view);
                case "layout-land/fragment_main_0":
                    return new FragmentMainBindingLandImpl(component, view);
                case "layout/fragment_search_0":
                    return new FragmentSearchBindingImpl(component, view);
            }
        }
        // Reached when the tag is unknown or belongs to another layout, for example
        // layout/fragment_main_0 given with activity_main's id.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0.
        Integer layoutId = tag == null ? null : TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Example: 2 gives vm; negative ids and ids of 3 or more give null.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
