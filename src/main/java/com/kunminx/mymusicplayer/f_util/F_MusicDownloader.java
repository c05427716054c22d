/*
 * Downloads a song's MP3 from a URL through FileDownloader, shows progress in a notification, and
 * hands each stage to subclass callbacks. The file first goes into the app's external music
 * folder. On completion a background task copies it to the shared Music folder, deletes the
 * temporary copy and asks the media scanner to index it. Callers must set the context, title and
 * URL through the chained setters before calling download(). A second path uses a DownloadManager
 * broadcast receiver that reports status for the stored download id.
 */
package com.kunminx.mymusicplayer.f_util;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.kunminx.architecture.utils.FileUtils;
import com.kunminx.mymusicplayer.F_MainActivity;
import com.kunminx.mymusicplayer.b_dao.Preferences;
import com.kunminx.mymusicplayer.f_feedback.F_FeedbackDialogFragment;
import com.kunminx.mymusicplayer.f_feedback.FeedbackActivity;
import com.kunminx.mymusicplayer.f_youtube.F_AsyncTaskParallel;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Implements Serializable, but onComplete is transient, so the receiver is left out when an
 * instance is serialized.
 */
public abstract class F_MusicDownloader implements Serializable {
    // download
    private  String downloadDir = Environment.getExternalStorageDirectory() + "/Music";
    /**
     * Matches runs of one or more characters that are neither letters, digits nor underscore;
     * setTitle uses it to make a file-name-friendly title.
     */
    private  Pattern invalidCharacters = Pattern.compile("[^\\w\\d]+");

    private  String title;
    private  String downloadUrl;
    private Context context;
    private  long downloadId;
    /**
     * Receiver for DownloadManager completion broadcasts; it is created in checkIfVariablesWereSet
     * and unregistered in fileDownloadStatus.
     */
    public transient BroadcastReceiver onComplete;

    /**
     * Skips the download when downloadDir/title.mp3 already exists, so the same title is never
     * fetched twice into the shared folder.
     */
    public  void download() {
        String filename = downloadDir + "/" + title + ".mp3";
        // 判断文件存在
        if (new File(filename).exists()) {
            F_ToastUtils.show("You have already downloaded the song");
            return;
        }
            checkIfVariablesWereSet();
            downloadByMe();

    } int id =0,notificationId=100;

    /**
     * Downloads into the app-specific music directory (input) and only later copies to the shared
     * Music directory (out). The notification id is set to the value returned by start().
     */
    public final void downloadByMe(){
        String  input= context.getExternalFilesDir( Environment.DIRECTORY_MUSIC).getPath() + "/" + title + ".mp3";
        String  out= downloadDir + "/" + title + ".mp3";
        notificationId =  FileDownloader.getImpl().create(downloadUrl).setPath(input).setListener(new FileDownloadListener() {

            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            public void started(BaseDownloadTask task) {
                onFileDownloadStarted();
                F_ToastUtils.show("Start Download");
            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                // Passes the total before the bytes so far, matching the (fileSize, downloadSoFar)
                // order of onDownloading.
                onDownloading(totalBytes,soFarBytes);
                getInitManager().notify(notificationId, getNotification(soFarBytes
                        , totalBytes, false, title + " Downloading...").build());
            }

            @Override
            public void completed(BaseDownloadTask task) {
                onDownloadComplete(title);
                getInitManager().cancel(notificationId);
                // Posts progress -1 with ended true, so the notification has no percentage or bar
                // and can be dismissed.
                getInitManager().notify(notificationId, getNotification(-1
                        , 1, true, title + " Download Complete").build());
                // Runs the copy off the main thread; CopyAsy moves the finished file from input to
                // out.
                new CopyAsy(input ,out).executeInParallel();
            }

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                // Removes the progress notification so a failed download leaves no ongoing entry
                // behind.
                getInitManager().cancel(notificationId);
                onDownloadError();
                F_ToastUtils.show("Download Error Please try again");

            }

            @Override
            public void warn(BaseDownloadTask task) {

            }
        }).start();

    }
    public abstract void onFileDownloadStarted();

    public abstract void onDownloading(int fileSize,int downloadSoFar);

    public abstract void onDownloadError();

     public abstract  void onDownloadComplete(String audioTitle);

    public  void showFeedback() {
        try {

            if (Preferences.getIns(context).getIndex() <= 1) {
                if (F_FeedbackDialogFragment.isShowFeedbackDialog(context)) {
                    Intent i = new Intent(context, FeedbackActivity.class);
                    context.startActivity(i);
                }
            }
        } catch (Exception ignored) {
        }
    }


    public final void checkIfVariablesWereSet() {
        // Reacts only to ACTION_DOWNLOAD_COMPLETE broadcasts whose id equals downloadId; a missing
        // extra reads as -1.
        onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    if (completedId == downloadId){
                        fileDownloadStatus();
                    }
                }
            }
        };
    }

    /**
     * Reads the first row for downloadId and checks its status. Toasts are posted to the main
     * looper because Toast needs a looper thread. The method always unregisters onComplete, which
     * throws if the receiver was never registered with this context, and then calls
     * onDownloadComplete whatever the status was.
     */
    public final void fileDownloadStatus() {
        Cursor cursor = getDownloadManager().query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(columnIndex)) {
                    Handler handler = new Handler(Looper.getMainLooper());
                     handler.post(new Runnable() {
                        @Override
                        public void run() {
                            F_ToastUtils.show("Download Complete");
                        }
                    });
                        String filename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        Uri downloadedFileLocation = Uri.parse(filename);
                    } else {
                        int column = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                        Handler handler = new Handler(Looper.getMainLooper());
                         handler.post(new Runnable() {
                            @Override
                            public void run() {
                                F_ToastUtils.show( "Download Fail");
                            }
                        });
                }
            }
            cursor.close();
        }
        context.unregisterReceiver(onComplete);
        onDownloadComplete(title);
    }

    public final DownloadManager getDownloadManager() {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Builds a notification on the "download" channel that stays ongoing until ended is true.
     */
    public final NotificationCompat.Builder getNotification(int progress, int max, boolean ended, String title) {
        Intent intent = new Intent(context, F_MainActivity.class);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "download")
                .setOngoing(!ended)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title);
        // The percentage is only shown for positive progress; for example 300 of 1200 bytes gives
        // (int)(0.25 * 100) = 25%.
        if (progress > 0) {
            notification.setContentText(((int) ((float) progress / max * 100f)) + "%");
            notification.setProgress(max, progress, false);
        }
        return notification;
    }

    public NotificationManager getInitManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

public  void  checkParentIsExsit(){
        FileUtils.createOrExistsDir(downloadDir);
}
    public F_MusicDownloader setContex(Context context) {
        this.context = context;
        return this;
    }


    /**
     * Replaces each run of disallowed characters with one space and trims the result, so "Hello,
     * World!" becomes "Hello World".
     */
    public F_MusicDownloader setTitle(String title) {
        this.title = invalidCharacters.matcher(title).replaceAll(" ").trim();
        return this;
    }

    public F_MusicDownloader setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public class CopyAsy extends F_AsyncTaskParallel< Void, Void, Boolean> {
        public String input ,out;
        public CopyAsy(String input,String out) {
            this.input = input;
            this.out = out;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // Copies first and deletes second, so the temporary file is only removed after the
            // copy call returns.
            FileUtil.copyFiles(input, out);
            FileUtil.deleteFiles(input);
            // Lets the media store index the new file so music apps can see it.
            MediaScannerConnection.scanFile(context, new String[]{out}, new String[]{"mp3/*"}, null);
            // Uses showLooper because this runs on a background thread.
            F_ToastUtils.showLooper("Download Complete");
            showFeedback();
            return true;
        }
    }
}
