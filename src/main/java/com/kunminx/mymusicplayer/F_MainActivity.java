/*
 * Main screen that asks for media or storage permissions, sets up toasts, constants, the
 * downloader and a download notification channel, binds its layout to F_MainActivityViewModel, and
 * may show an update dialog. Back handling is a chain of shared view model events. Back posts
 * closeSlidePanelIfExpanded, whose observer either collapses the player panel or posts
 * activityCanBeClosedDirectly, and that observer closes the drawer, navigates up or leaves the
 * activity. Drawer-open and swipe requests from the shared view model are copied into this
 * activity's own view model, which the layout observes. Ads start at the end of onCreate,
 * depending on the server's strategyAD value and a first-launch preference.
 */
package com.kunminx.mymusicplayer;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.free.music.downloader.erersd.R;
import com.ironsource.mediationsdk.IronSource;
import com.kunminx.mymusicplayer.b_dao.Preferences;
import com.kunminx.mymusicplayer.databinding.ActivityMainBinding;
import com.kunminx.mymusicplayer.f_bridge.f_state.F_MainActivityViewModel;
import com.kunminx.mymusicplayer.f_feedback.F_GooglePlayerHelper;
import com.kunminx.mymusicplayer.f_ui.e_base.F_BaseActivity;
import com.kunminx.mymusicplayer.f_util.F_Constants;
import com.kunminx.mymusicplayer.f_util.F_ToastUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.umeng.analytics.MobclickAgent;

public class F_MainActivity extends F_BaseActivity {


    public F_MainActivityViewModel mMainActivityViewModel;
    /**
     * Set after the first window focus change, so the slide listener event is posted once per
     * activity instance.
     */
    public boolean isListened = false;


    public ActivityMainBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainActivityViewModel = ViewModelProviders.of(this).get(F_MainActivityViewModel.class);
        // Permissions are requested before the layout is set, but the answer arrives later in
        // onRequestPermissionsResult and does not block the rest of onCreate.
        getPerMission();
        F_ToastUtils.init(this);
        F_Constants.init(this);
        FileDownloader.init( this);
        // On Android O and later a notification needs an existing channel, so the download channel
        // is created before any download can start.
        creatNotificationChannel();


        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The lifecycle owner lets LiveData bound in the layout update the views while this
        // activity is active.
        mBinding.setLifecycleOwner(this);
        mBinding.setVm(mMainActivityViewModel);

        showUpdateDialog();

        //back键绑定，处理侧滑block以及fragment回退
        mSharedViewModel.activityCanBeClosedDirectly.observe(this, aBoolean -> {
            // Reached when the slide panel was not expanded. At the start destination, or when
            // there is none, it closes an open drawer first and otherwise lets the activity go
            // back; on any other destination it pops one screen.
            NavController controller = Navigation.findNavController(this, R.id.main_fragment_host);
            if (controller.getCurrentDestination() == null || controller.getCurrentDestination().getId() == R.id.mainFragment) {
                // Here super is F_BaseActivity's onBackPressed. Calling this class's onBackPressed
                // instead would post closeSlidePanelIfExpanded again and loop through these
                // observers.
                if (mBinding.dl != null && mBinding.dl.isDrawerOpen(GravityCompat.START)) mBinding.dl.closeDrawer(GravityCompat.START);
                else super.onBackPressed();
            } else controller.navigateUp();
        });


        mSharedViewModel.closeSlidePanelIfExpanded.observe(this, aBoolean -> {
            // A null slidingLayout, or a panel in any state other than EXPANDED, falls through to
            // the closing step.
            if (mBinding.slidingLayout != null && mBinding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                mBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else mSharedViewModel.activityCanBeClosedDirectly.setValue(true);
        });

        mSharedViewModel.openOrCloseDrawer.observe(this, aBoolean -> {
            // The request is forwarded rather than handled here, and the layout reacts to
            // openDrawer in this activity's view model.
            mMainActivityViewModel.openDrawer.setValue(aBoolean);
        });

        mSharedViewModel.enableSwipeDrawer.observe(this, aBoolean -> {
            mMainActivityViewModel.allowDrawerOpen.setValue(aBoolean);
        });

        // With strategyAD 3, a launch where getIsFirst is true skips ad setup and then clears the
        // flag, so ads start from the next launch; any other value starts ads on every launch. If
        // the welcome fetch set no config, the default FreeMusic's value is used.
        if (F_App.getFreeMusic().getStrategyAD() == 3 ) {
            if ( !Preferences.getIns(F_MainActivity.this).getIsFirst()){
                F_Constants.initAd( F_MainActivity.this );
            }
            Preferences.getIns(F_MainActivity.this).putIsFirst(false);
        }else{
            F_Constants.initAd( F_MainActivity.this );
        }


    }


    public final boolean havePermission() {
        boolean check = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
            // are granted; one denial gives -1 and check stays false.
            check = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO)
                    + ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                ==0;
        } else {
            check = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)==0;
        }
        return check ;
    }

    public final void getPerMission(){
        // Check the SDK version and whether the permission is already granted or not.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, reading audio needs READ_MEDIA_AUDIO and notifications need
            // POST_NOTIFICATIONS, so both are requested together.
            if (!havePermission()) {
                //permission is not granted
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS},
                            1949);
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            1949);
                }

            }
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android M through 12 storage is a runtime permission. Below M it is granted at
            // install, so nothing is requested.
            hasAccessToExtStorage(1949);
        }
    }


    public final boolean hasAccessToExtStorage(int requestCode) {
        boolean hasPermission = true;
        // Returns false both when it has just sent a request and when that request is later
        // granted; the outcome arrives only in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            hasPermission = false;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }

        return hasPermission;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1949: {
                // Only the first result is checked, which is READ_MEDIA_AUDIO on Android 13 and
                // later or the storage permission below it. A cancelled request arrives with an
                // empty array and also shows the toast.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(F_MainActivity.this, "For get local musics,please give us storage permission", Toast.LENGTH_LONG).show();
                }

                return;
            }
        }

    }


    public final void creatNotificationChannel() {
        // Notifications posted to the "download" channel ID appear with low importance, without
        // sound.
        String CHANNEL_ID = "download";
        String CHANNEL_NAME = "downloadMusic";
        String CHANNEL_DESCRIPTION = "download";
        int NOTIFICATION_IMPORTANCE = NotificationManager.IMPORTANCE_LOW;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NOTIFICATION_IMPORTANCE);
            notificationChannel.setDescription(CHANNEL_DESCRIPTION);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }


    /**
     * Signals once, on the first focus change, that the slide listener can be added.
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isListened) {
            mSharedViewModel.timeToAddSlideListener.setValue(true);
            isListened = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back only posts closeSlidePanelIfExpanded; its observer collapses an expanded panel or
        // else sets activityCanBeClosedDirectly, whose observer does the back.
        mSharedViewModel.closeSlidePanelIfExpanded.setValue(true);
    }

    public final void showUpdateDialog() {
        // The flag comes from the server config, or from the default FreeMusic if the fetch never
        // set one.
        if (F_App.getFreeMusic().isShowUpdate()){
            if(isFinishing()){
                return;
            }
            new F_GooglePlayerHelper.updateDialogFragment().show(getSupportFragmentManager(), "updateAppDialogFromGoogle");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics session and the ad SDK are told of each pause and resume, so their
        // tracking follows this activity.
        MobclickAgent.onPause(this);
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        IronSource.onResume(this);
    }


}
