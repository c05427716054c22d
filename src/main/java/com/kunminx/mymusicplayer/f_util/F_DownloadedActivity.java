/*
 * Lists local .mp3 files from four folders under external storage and lets the user play, share,
 * set as ringtone or delete each one. onCreate binds the layout, builds the row adapter and calls
 * getMusics. getMusics clears mMusiclist, refills it through getMusicsFrom and hands it to the
 * adapter. Tapping a row loads the whole list as one album and plays the tapped adapter position,
 * so the list order and the adapter order must stay the same. Deleting first tries the file
 * directly, falls back to MediaStore and then refreshes the list.
 */
package com.kunminx.mymusicplayer.f_util;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.erersd.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.mymusicplayer.databinding.ActivityDownloadedBinding;
import com.kunminx.mymusicplayer.databinding.AdapterDownloadedItemBinding;
import com.kunminx.mymusicplayer.f_data.f_bean.F_TestAlbum;
import com.kunminx.mymusicplayer.f_player.F_PlayerManager;
import com.kunminx.mymusicplayer.f_ui.e_base.F_BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class F_DownloadedActivity extends F_BaseActivity {

    public F_DownloadeActivityViewModel mDownloadedViewModel;
    public ActivityDownloadedBinding mBinding;
    /**
     * Shared by the adapter and by each album built on a row tap. getMusics clears and refills it
     * in place, so those holders see every change.
     */
    public List<F_TestAlbum.TestMusic> mMusiclist = new ArrayList<>();
    /**
     * Points directly under the storage root, not under Music, which getMusics scans separately.
     */
    public String downloadDir = Environment.getExternalStorageDirectory() + "/AFreeMusic";
    public int index = 0;
    public ClipData mClipData;
    public ClipboardManager cm;
    public SimpleBaseBindingAdapter mAdapter;

    /**
     * Bound to the layout through mBinding.setClick, which routes view clicks to these methods.
     */
    public class ClickProxy {
        public int count = 0;

        public void test() {
        }

        public void back() {
            finish();
        }

        /**
         * The copy button puts only the folder name "AFreeMusic" on the clipboard, not the full
         * path shown in the message.
         */
        public void copy() {

            AlertDialog.Builder builder = new AlertDialog.Builder(F_DownloadedActivity.this);
            builder.setTitle("Download Dir").setMessage("Music downloaded  folder:  Music/AFreeMusic/")
                    .setNegativeButton("copy", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            mClipData = ClipData.newPlainText("Label", "AFreeMusic");
                            cm.setPrimaryClip(mClipData);
                            dialog.dismiss();
                            F_ToastUtils.show("Already pasted to clipboard");
                        }
                    });
            builder.create().show();
        }

    }

    public boolean isFirst = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDownloadedViewModel = ViewModelProviders.of(this).get(F_DownloadeActivityViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_downloaded);
        mBinding.setClick(new ClickProxy());
        // Each row shows the title and artist name. getMusicsFrom gives every item an artist with
        // an empty name, so getArtist() is non-null for those items.
        mAdapter = new SimpleBaseBindingAdapter<F_TestAlbum.TestMusic, AdapterDownloadedItemBinding>(this, R.layout.adapter_downloaded_item) {
            @Override
            public void onSimpleBindItem(AdapterDownloadedItemBinding binding, F_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());
                binding.ivDownload.setImageResource(R.drawable.ic_option);
                binding.ivCover.setImageResource(R.drawable.ic_item_downloaded);
                // Runs showLocal first, then loads a fresh album holding the whole mMusiclist and
                // plays the tapped index. This relies on the adapter position matching the index
                // in mMusiclist.
                binding.getRoot().setOnClickListener(v -> {
                    F_Constants.showLocal();
                    F_TestAlbum testAlbum = new F_TestAlbum();
                    testAlbum.setMusics(mMusiclist);
                    testAlbum.setAlbumMid("download");
                    F_PlayerManager.getInstance().loadAlbum(testAlbum);
                    Log.e(item.getTitle(), holder.getAdapterPosition() + "+++++" + item.getUrl());
                    F_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                });
                binding.ivDownload.setOnClickListener(v -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(F_DownloadedActivity.this);
                    builder.setTitle(item.getTitle())
                            .setItems(new String[]{"Share", "Set Ringtone", "Delete"}, (dialog, which) -> {
                                switch (which) {
                                    case 0:
                                        shareMusic(item.getUrl());
                                        break;
                                    case 1:
                                        requestSetRingtone(item);
                                        break;
                                    case 2:
                                        deleteMusic(item);
                                        break;
                                }
                            });
                    builder.show();
                });
            }
        };
        // Runs without a permission check here. onRequestPermissionsResult runs it again after a
        // grant under request code 1949.
        getMusics();

    }

    public final void shareMusic(String url) {
        File mAudioFile = new File(url);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("audio/*");

        Uri audioUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            audioUri = FileProvider.getUriForFile(this, "com.free.music.downloader.erersd.fileprovider", mAudioFile);
        } else {
            audioUri = Uri.fromFile(mAudioFile);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, audioUri);

        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * On Android M and later, without the write-settings permission, this call only opens the
     * system settings screen and sets nothing. A later call sets the ringtone once permission is
     * granted.
     */
    public final void requestSetRingtone(F_TestAlbum.TestMusic item) {
        // API>23后需要先检查是否有设置权限，没有权限就请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getApplicationContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 0);
        } else {
            //设置为铃声
            long id = getId(item.getUrl());
            setRingtone(this, id);
        }
    }

    /**
     * Sets the ringtone only when the query finds exactly one row with this ID. With no row, or
     * when the query throws SecurityException, it returns silently without a toast.
     */
    @SuppressLint("NewApi")
    public void setRingtone(Context context, long musicId) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        Uri newUri = ContentUris.withAppendedId(uri, musicId);
        String[] projection = new String[]{
                MediaStore.Audio.Media.TITLE
        };
        String selection = MediaStore.Audio.Media._ID + "=?";
        String[] selectionArgs = new String[]{String.valueOf(musicId)};
        Cursor cursor;
        try {
            cursor = cr.query(uri, projection, selection, selectionArgs, null);
        } catch (SecurityException e) {
            return;
        }
        try {
            if (cursor != null && cursor.getCount() == 1) {
                cursor.moveToFirst();
                Settings.System.putString(cr, Settings.System.RINGTONE, newUri.toString());
                Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Set the ringtone fail", Toast.LENGTH_LONG).show();
        } finally {
            // Closes the cursor on every path after the query, whether the ringtone was set,
            // skipped or failed.
            if (cursor != null) cursor.close();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1949 is the storage request code this handler answers. Any other code is ignored.
        if (requestCode == 1949) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getMusics();
            } else {
                Toast.makeText(this, "For get local musics," +
                        "please give us storage permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Scans four folders in a fixed order and appends to one list. The scan does not enter
     * subfolders, so /Music/AFreeMusic is listed on its own. Order is newest first within each
     * folder, not across folders. An empty result shows the nodownload view.
     */
    public void getMusics() {
        mMusiclist.clear();
        getMusicsFrom(Environment.getExternalStorageDirectory() + "/Music");
        getMusicsFrom(Environment.getExternalStorageDirectory() + "/Music/AFreeMusic");
        getMusicsFrom(downloadDir);
        getMusicsFrom(Environment.getExternalStorageDirectory() + "/ADownloadMusic1");
        mAdapter.setList(mMusiclist);
        mBinding.rvLocal.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        if (mMusiclist.size() == 0) {
            mBinding.nodownload.setVisibility(View.VISIBLE);
        } else {
            mBinding.nodownload.setVisibility(View.GONE);
        }

    }

    /**
     * The message joins "Delete" and the title with no space between them. After a successful
     * delete, a media scan is requested and the list reloads 500 ms later on the main thread. If
     * the delete fails, the MediaStore path is tried instead.
     */
    public final void deleteMusic(F_TestAlbum.TestMusic item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(F_DownloadedActivity.this, R.style.FeedbackDialogTheme);
        builder.setMessage("Delete" + item.getTitle() + "?");
        builder.setPositiveButton("DELETE", (dialogInterface, i) -> {
            File mMusicFile = new File(item.getUrl());
            if (mMusicFile.delete()) {
                refreshMediaFiles(item.getUrl());
                new Handler(Looper.getMainLooper()).postDelayed(this::updateMusicList, 500);
            } else {
                deleteByMedia(item);
            }
        }).setNegativeButton("CANCEL", null);
        builder.show();
    }

    /**
     * Deletes through MediaStore by ID. On a SecurityException on Android R and later, it starts
     * the system confirmation under request code 257. Below R, that exception leads to no further
     * delete attempt.
     */
    public final void deleteByMedia(F_TestAlbum.TestMusic item) {
        try {
            long id = getId(item.getUrl());
            try {
                ContentResolver contentResolver = getContentResolver();
                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                contentResolver.delete(uri, MediaStore.Audio.Media._ID + " = ?", new String[]{String.valueOf(id)});
            } catch (SecurityException securityException) {
                // Without write access the user is asked to confirm the delete
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    List<Uri> uriList = new ArrayList<>();
                    MediaStore.Files.getContentUri("android.intent.extra.playlist", id);
                    uriList.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id));

                    PendingIntent deletePendingIntent = MediaStore.createDeleteRequest(getContentResolver(), uriList);
                    startIntentSenderForResult(deletePendingIntent.getIntentSender(), 257,
                            null, 0, 0, 0, null);
                }
            }
            // These steps run whatever the delete outcome, so the item leaves the list even if the
            // confirmation is pending or later refused.
            getContentResolver().notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
            mMusiclist.remove(item);
            mAdapter.setList(mMusiclist);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Toast.makeText(this, "delete failed", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Looks up the audio row whose DATA column equals the path exactly. It returns 0 when the
     * cursor is null or has no row, so 0 means "not indexed".
     */
    public final long getId(String path) {
        Uri mUri = MediaStore.Audio.Media.getContentUriForPath(path);
        Cursor cursor = getContentResolver().query(
                mUri,
                null,
                MediaStore.Audio.Media.DATA + "=?",
                new String[]{path},
                null);
        if (cursor == null) {
            return 0;
        }
        long id = 0;
        if (cursor.moveToFirst() && cursor.getCount() > 0) {
            id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
        }
        cursor.close();
        return id;
    }

    public final void updateMusicList() {
        mMusiclist.clear();
        getMusics();
    }

    /**
     * Asks the media scanner to rescan the path, so MediaStore can drop the entry for the deleted
     * file.
     */
    public final void refreshMediaFiles(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.parse("file://" + path);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Adds every file in dir whose name ends in ".mp3" (case-sensitive) to mMusiclist, newest
     * first. Subfolders are not entered.
     */
    public void getMusicsFrom(String dir) {
        File folder = new File(dir);
        if (folder.exists()) {
            // 如果目录不为空
            File[] files = folder.listFiles();
            // listFiles gives null when dir is not a directory or cannot be read.
            if (files != null && files.length > 0) {
                // Sorting newest first before filtering keeps that order among the .mp3 files
                // added below.
                files = F_Constants.sortByDownloadRecentDate(files);
                List<File> result = new ArrayList<>(Arrays.asList(files));
                for (int i = 0; i < result.size(); i++) {
                    File mFile = result.get(i);
                    if (mFile.getName().endsWith(".mp3")) {
                        // Splits on the escaped ".mp3" and keeps the part before the first
                        // occurrence. For example, "My Song.mp3" gives the title "My Song".
                        String title = mFile.getName().split("\\.mp3")[0];
                        F_TestAlbum.TestMusic item = new F_TestAlbum.TestMusic();
                        item.setTitle(title);
                        item.setUrl(mFile.getPath());
                        F_TestAlbum.TestArtist artist = new F_TestAlbum.TestArtist();
                        artist.setName("");
                        item.setArtist(artist);
                        mMusiclist.add(item);
                    }
                }
            }
        }
    }
}
