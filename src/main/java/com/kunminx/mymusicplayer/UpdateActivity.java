/*
 * Shows a progress dialog that the user cannot cancel over the activity_update layout, then closes
 * the activity two seconds later.
 */
package com.kunminx.mymusicplayer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.free.music.downloader.erersd.R;

public class UpdateActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public boolean isUpdate = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // True only when both isForcedUpdate() and isShowUpdate() return true on the app object.
        isUpdate = F_App.getFreeMusic().isForcedUpdate() && F_App.getFreeMusic().isShowUpdate();

        // If building or showing the dialog throws, the exception is swallowed and the delayed
        // finish is never posted, so the activity stays open.
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading ad...");
            progressDialog.setCancelable(false);
            // The user cannot dismiss the dialog. The activity dismisses it and closes itself 2000 ms later.
            progressDialog.show();
            new Handler().postDelayed(() -> { progressDialog.dismiss(); finish(); },2000);
        }catch (Exception ignored){
        }
    }

}
