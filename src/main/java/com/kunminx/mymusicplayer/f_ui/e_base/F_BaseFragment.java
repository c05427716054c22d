/*
 * Base fragment that attaches the app-wide shared model on attach, defers loadInitData until after
 * view setup, and gives subclasses navigation through nav().
 */
package com.kunminx.mymusicplayer.f_ui.e_base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.kunminx.mymusicplayer.F_App;
import com.kunminx.mymusicplayer.f_bridge.f_callback.F_SharedViewModel;

public class F_BaseFragment extends Fragment {

    public AppCompatActivity mActivity;
    public F_SharedViewModel mSharedViewModel;

    /**
     * Set on attach, so it is ready in onCreate and for lifecycle observers added there.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails if the host is not an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
        mSharedViewModel = ((F_App) mActivity.getApplicationContext()).getAppViewModelProvider(mActivity).get(F_SharedViewModel.class);
    }

    /**
     * loadInitData is posted, so it runs after the subclass's own onViewCreated has finished.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(this::loadInitData);
    }

    /**
     * Empty hook for subclasses; it runs once per created view, so a recreated view loads its data
     * again.
     */
    public void loadInitData() {
    }

    public F_SharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    public NavController nav() {
        // Throws if the fragment is not inside a navigation host.
        return NavHostFragment.findNavController(this);
    }
}
