/*
 * Sends the user to this app's store listing. goToGooglePlay tries the market scheme first and
 * falls back to the web address, and the dialog fragment calls it from its Update button.
 */
package com.kunminx.mymusicplayer.f_feedback;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.kunminx.mymusicplayer.F_App;

public class F_GooglePlayerHelper {

    /**
     * Opens the store app's page for packageId, or the store's web page when no store app takes it.
     */
    public static void goToGooglePlay(Context context, String packageId) {
        try {
            // When nothing handles market links, startActivity throws ActivityNotFoundException,
            // and that exception selects the web link.
            context.startActivity(storeIntent("market://details?id=" + packageId));
        } catch (ActivityNotFoundException e) {
            context.startActivity(storeIntent("https://play.google.com/store/apps/details?id=" + packageId));
        }
    }

    public static Intent storeIntent(String url) {
        // NEW_TASK lets a context that is not an activity start the intent.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Asks to update this app. With forcedUpdate it cannot be dismissed by back or outside taps.
     */
    public static class updateDialogFragment extends DialogFragment {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Read each time the dialog is built, so the forced-update setting at that moment
            // decides whether it can be cancelled.
            setCancelable(!F_App.getFreeMusic().isForcedUpdate());
            return new AlertDialog.Builder(requireActivity())
                    .setTitle("New version")
                    .setMessage("A new version is available. Please update.")
                    .setPositiveButton("Update", (dialog, which) ->
                            goToGooglePlay(requireActivity(), "com.free.music.downloader.erersd"))
                    .create();
        }
    }
}
