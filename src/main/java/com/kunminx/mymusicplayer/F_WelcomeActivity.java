/*
 * Splash screen that counts launches, starts analytics, then waits for a remote config request
 * while a timer acts as a fallback. getBackend fetches JSON, fills a new FreeMusic and stores it
 * through F_App.setFreeMusic before moving on. A network failure or a missing required field moves
 * on without storing it, which leaves getFreeMusic's default in place. The timer and the network
 * callbacks both call goMain from background threads, and goMain's isFinishing check makes a call
 * that comes after the screen has finished only cancel the timer.
 */
package com.kunminx.mymusicplayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.free.music.downloader.erersd.R;
import com.kunminx.mymusicplayer.b_dao.Preferences;
import com.kunminx.mymusicplayer.f_feedback.F_FeedbackDialogFragment;
import com.kunminx.mymusicplayer.f_feedback.FreeMusic;
import com.kunminx.mymusicplayer.f_util.F_Constants;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import encrypt.pck.JiaMiEncrypted;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class F_WelcomeActivity extends AppCompatActivity {

    public Timer timer ;
    /**
     * Incremented only on the timer thread, and counts ticks until the fallback fires.
     */
    public int tickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.f_activity_welcome );

        initUmeng();
        // Launch counter. A stored 0 becomes 1 on the first launch and skips the feedback call,
        // while a stored 1 becomes 2 and from then on disables the feedback dialog.
        int index = Preferences.getIns(F_WelcomeActivity.this).getIndex();
        Preferences.getIns(F_WelcomeActivity.this).putIndex(++index);

        if (index > 1){
            F_FeedbackDialogFragment.neverShowFeedbackDialog(this);
        }

        timer = new Timer();
        TimerTask timerTask = new TimerTask( ) {
            @Override
            public void run() {
                // fall back to the main screen after six ticks
                ++tickCount;
                // The first tick comes at 50 ms and later ticks every 1000 ms, so the sixth tick
                // lands about 5050 ms after scheduling. Only that tick matches, so the fallback
                // fires once even though the timer keeps running.
                if(tickCount==6){
                    goMain();
                }
            }
        };

        timer.schedule( timerTask, 50,1000 );
        getBackend();
    }
    public void getBackend() {
        Request request = new Request.Builder()
                .url(JiaMiEncrypted.configBaseUrl)
                .build();
        // enqueue runs the request asynchronously, so both callbacks run on an OkHttp worker
        // thread, not the UI thread.
        F_Constants.getOkhttpClient().newCall(request).enqueue( new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                goMain();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once.
                String responseData = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    FreeMusic freeMusic = new FreeMusic();
                    // Each of these calls throws JSONException when its key is missing or has the
                    // wrong type, which skips setFreeMusic and goes straight to goMain.
                    freeMusic.setJMD(jsonObject.getBoolean("isJMD"));
                    freeMusic.setForcedUpdate(jsonObject.getBoolean("forcedUpdate"));
                    freeMusic.setPopupProbability(jsonObject.getInt("popupProbability"));
                    freeMusic.setPromotionHtml(jsonObject.getString("promotionHtml"));
                    freeMusic.setPromotionID(jsonObject.getString("promotionID"));
                    freeMusic.setShowAD(jsonObject.getBoolean("showAD"));
                    freeMusic.setShowUpdate(jsonObject.getBoolean("showUpdate"));
                    freeMusic.setTubeDownload(jsonObject.getBoolean("tubeDownload"));
                    freeMusic.setVersionJMD(jsonObject.getString("VersionJMD"));
                    freeMusic.setTubeEngine(jsonObject.getInt("TubeEngine")+"");
                    try {
                        // strategyAD is optional: if it is absent, the FreeMusic keeps the value
                        // it started with.
                        freeMusic.setStrategyAD(jsonObject.getInt("strategyAD"));
                    }catch (Exception e){

                    }


                    try {
                        // The singer and song lists are optional as well. A failure partway
                        // through keeps the names already added and skips the rest.
                        JSONArray jsonArray = jsonObject.getJSONArray("singer");
                        JSONArray jsonArray2 = jsonObject.getJSONArray("song");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String name = object.getString("name");
                            freeMusic.addSingerNames(name);

                        }

                        for (int i = 0; i < jsonArray2.length(); i++) {
                            JSONObject object = jsonArray2.getJSONObject(i);
                            String name = object.getString("name");
                            freeMusic.addSongNames(name);

                        }


                    }catch (Exception e){

                    }

                    // Set before goMain, so the main screen started here reads this config.
                    F_App.setFreeMusic(freeMusic);
                    goMain();
                } catch (JSONException e) {
                    e.printStackTrace();
                    goMain();
                }
            }
        } );
    }
    public final void goMain() {
        // A second call, after the first one's finish(), or a call after the user has left, only
        // stops the timer.
        if (F_WelcomeActivity.this.isFinishing()){
            timer.cancel();
            return;
        }
        startActivity(new Intent( F_WelcomeActivity.this , F_MainActivity.class ));

        // Finishing removes the splash from the back stack, so pressing back on the main screen
        // does not return here.
        finish();
        timer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void initUmeng() {
        UMConfigure.init( getApplicationContext(),"YOUR_UMENG_APP_KEY","GooglePLay",UMConfigure.DEVICE_TYPE_PHONE,null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


}
