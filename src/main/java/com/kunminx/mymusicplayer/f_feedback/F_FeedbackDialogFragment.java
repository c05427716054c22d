/*
 * Non-cancelable rating dialog whose outcome is stored in the "customSetting" preferences under
 * the key isShowFeedbackDialog; isShowFeedbackDialog reads that key and returns true when it has
 * never been set. Moving the stars updates a label. OK turns the flag off and, for a rating above
 * four, opens the app's Google Play page. Cancel raises a stored counter and turns the flag off
 * once the counter reaches 3. Both buttons dismiss the dialog and finish the host activity.
 */
package com.kunminx.mymusicplayer.f_feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.free.music.downloader.erersd.R;
import com.kunminx.mymusicplayer.b_dao.Preferences;

public class F_FeedbackDialogFragment extends DialogFragment {

    public RatingBar ratingBar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FeedbackDialogTheme);

        View view = getActivity().getLayoutInflater().inflate(R.layout.f_m_f_c_dialog_feedback, null);
        final TextView likeOrdislike = view.findViewById(R.id.likeOrdislike);

        ratingBar = view.findViewById(R.id.b_rating_bar);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar mratingBar, float rating, boolean fromUser) {
                // Limits are checked from lowest to highest, so 2 or less reads as dislike, up to
                // 3 as OK, up to 4 as like and anything above as love; for example 4 gives "Like
                // it" and 5 gives "Love it".
                if (mratingBar.getRating() <= 2) {
                    likeOrdislike.setText("Disliked it");
                } else if (mratingBar.getRating() <= 3) {
                    likeOrdislike.setText("It's OK");
                } else if (mratingBar.getRating() <= 4) {
                    likeOrdislike.setText("Like it");
                } else {
                    likeOrdislike.setText("Love it");
                }
            }
        });

        builder.setView(view);
        // The dialog is created before the button listeners are set so that both listeners can
        // dismiss this instance.
        final AlertDialog mdialog = builder.create();

        final Button okButton = view.findViewById(R.id.ok);
        Button cancelButton = view.findViewById(R.id.cancel);

        okButton.setOnClickListener(view1 -> {
            mdialog.dismiss();
            neverShowFeedbackDialog(getActivity());

            if (isRatingAboveFourStar(ratingBar)) {
                F_GooglePlayerHelper.goToGooglePlay(getActivity(), "com.free.music.downloader.erersd");
                neverShowFeedbackDialog(getActivity());

                Toast.makeText(getActivity(), "Please rate in the Google Store.Thank you very much", Toast.LENGTH_SHORT).show();
            }
            getActivity().finish();
        });


        cancelButton.setOnClickListener(view1 -> {
            mdialog.dismiss();
            // Counts cancels across launches: a stored 2 becomes 3, which meets the limit and
            // stops the dialog from being offered again.
            int index = Preferences.getIns(getActivity()).getFeedIndex();
            index = index + 1;
            Preferences.getIns(getActivity()).putFeedIndex(index);
            if (index >= 3) {
                neverShowFeedbackDialog(getActivity());
            }
            getActivity().finish();
        });

        // With both cancel paths turned off, the back key and taps outside do nothing, so only the
        // two buttons close the dialog and its activity.
        mdialog.setCanceledOnTouchOutside(false);
        mdialog.setCancelable(false);
        return mdialog;
    }

    /**
     * Uses a strict greater-than 4.0, so a 4-star rating returns false and 5 stars returns true.
     */
    public final boolean isRatingAboveFourStar(RatingBar ratingBar) {
        return ratingBar.getRating() > 4.0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * apply writes to disk in the background but updates the in-memory value at once, so an
     * isShowFeedbackDialog call right afterwards already returns false.
     */
    public static void neverShowFeedbackDialog(Context context) {
        SharedPreferences.Editor pref = context.getSharedPreferences("customSetting", Context.MODE_PRIVATE).edit();
        pref.putBoolean("isShowFeedbackDialog", false);
        pref.apply();
    }


    public static boolean isShowFeedbackDialog(Context context) {
        SharedPreferences pref = context.getSharedPreferences("customSetting", Context.MODE_PRIVATE);
        return pref.getBoolean("isShowFeedbackDialog", true);
    }


}
