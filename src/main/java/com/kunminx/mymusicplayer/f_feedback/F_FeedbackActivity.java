/*
 * Screen where the user types feedback and sends it to the Bmob backend. onCreate sets up a
 * toolbar with an up arrow, a text field and a submit button, and hides one text view. Submit
 * ignores empty text. Otherwise it builds a feedback record with device and version details,
 * starts an asynchronous save and closes the screen without waiting; the save result is only
 * logged.
 */
package com.kunminx.mymusicplayer.f_feedback;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.free.music.downloader.erersd.R;

public class F_FeedbackActivity extends AppCompatActivity {

    public EditText editText;
    public TextView tv_youtube_music_download;

    /**
     * Fills the record with the app's package id, the device's product name, the OS release and a
     * fixed version string, then saves it; the listener gets a null exception on success.
     */
    public final void postFeedbackInfoToBmob(String content) {
        F_FeedbackInfo info = new F_FeedbackInfo();
        info.setApplicationId("com.free.music.downloader.erersd");
        info.setDeviceType(Build.PRODUCT);
        info.setFeedbackText(content);
        info.setSystemVersion(Build.VERSION.RELEASE);
        info.setVersionNme("1.5.5");
        info.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                if (e == null) {
                    Log.e("Feedback", "反馈成功");
                } else {
                    Log.e("Feedback", "反馈失败");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_m_f_c_activity_feedback);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above; the up arrow it
        // shows reaches onOptionsItemSelected as android.R.id.home, which closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        editText = findViewById(R.id.et_feedback);
        Button button = findViewById(R.id.b_btn_submit);
        button.setOnClickListener(view -> {
            String content = editText.getText().toString();
            // Only the exact empty string is skipped, so text made only of spaces, such as "  ",
            // is still sent. finish runs right after the save starts, so the user sees no success
            // or failure notice.
            if (!content.equals("")) {
                postFeedbackInfoToBmob(content);
                finish();
            }
        });

        initYouTubeMusicDownloadGoneView();
    }

    public final void initYouTubeMusicDownloadGoneView() {
        tv_youtube_music_download = findViewById(R.id.tv_youtube_music_download);
        tv_youtube_music_download.setVisibility(View.GONE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
