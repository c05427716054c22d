/*
 * Screen that requests write access to external storage and closes itself once access is settled.
 * On API 23 and above it checks the permission and requests it when missing, staying open until
 * the result arrives. Below API 23 it finishes at once, because runtime permissions do not exist
 * there.
 */
package com.kunminx.mymusicplayer.f_util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.free.music.downloader.erersd.R;

public class F_PermissionsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_activity_permission);

        // Short-circuiting keeps checkSelfPermission, an API 23 method, from running on older
        // versions.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasAccessToExtStorage(1949)) ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            finish();
        }
    }

    /**
     * Returns whether the permission is already granted and, if not, starts the request with the
     * given code as a side effect.
     */
    private boolean hasAccessToExtStorage(int REQUEST_CODE) {
        boolean exStorage = checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED;
        if (!exStorage) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
        return exStorage;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both outcomes finish the activity, so denial only means the permission stays
        // unavailable.
        if (requestCode == 1949) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                finish();
            } else {
                finish();
            }
        }
    }
}
