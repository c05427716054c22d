/*
 * Base activity that fetches the shared event model from the application's view model provider
 * during onCreate, before any subclass code that follows super.onCreate.
 */
package com.kunminx.mymusicplayer.f_ui.e_base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kunminx.mymusicplayer.F_App;
import com.kunminx.mymusicplayer.f_bridge.f_callback.F_SharedViewModel;

public class F_BaseActivity extends AppCompatActivity {

    /**
     * App-scoped, so every activity and fragment gets the same instance.
     */
    public F_SharedViewModel mSharedViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application object to be an F_App.
        mSharedViewModel = ((F_App) getApplicationContext()).getAppViewModelProvider(this).get(F_SharedViewModel.class);
    }
}
