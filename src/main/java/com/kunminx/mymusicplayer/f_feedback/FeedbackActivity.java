package com.kunminx.mymusicplayer.f_feedback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.free.music.downloader.erersd.R;

public class FeedbackActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // Any exception from showing the dialog is swallowed, leaving this activity open with only
        // its layout. A recreated activity gets its dialog back from the saved state.
        try {
            if (savedInstanceState == null) showFeedbackDialog();
        } catch (Exception e) {

        }
    }

    public void showFeedbackDialog() {
        FragmentManager fm = getSupportFragmentManager();
        F_FeedbackDialogFragment feedbackDialogFragment = new F_FeedbackDialogFragment();
        // The tag is this literal, not the class name; look the fragment up by this string.
        feedbackDialogFragment.show(fm, "B_FeedbackDialogFragment");
    }
}
