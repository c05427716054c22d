/*
 * A process-wide singleton. init stores the application context, loadAlbum sets the album and
 * resets the index to 0, and playAudio looks up the track url by index and restarts the single
 * MediaPlayer on it.
 */
package com.kunminx.mymusicplayer.f_player;

import android.content.Context;
import android.media.MediaPlayer;

import com.kunminx.mymusicplayer.f_data.f_bean.F_TestAlbum;

import java.io.IOException;

/**
 * Plays one track at a time from the loaded album with a single MediaPlayer, which starts once
 * prepared.
 */
public class F_PlayerManager {

    public static F_PlayerManager sManager = new F_PlayerManager();

    public Context mContext;
    public MediaPlayer mMediaPlayer;
    public F_TestAlbum mAlbum;
    public int mAlbumIndex = 0;

    private F_PlayerManager() {
    }

    public static F_PlayerManager getInstance() {
        return sManager;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void loadAlbum(F_TestAlbum album) {
        mAlbum = album;
        mAlbumIndex = 0;
    }

    /**
     * The url may be a web address or a local file path. Runtime errors from the player reach the
     * caller; an IOException is only printed.
     */
    public void playAudio(int albumIndex) {
        mAlbumIndex = albumIndex;
        // Throws if no album was loaded or the index is outside the track list; mAlbumIndex has
        // already been updated when that happens.
        String url = mAlbum.getMusics().get(albumIndex).getUrl();
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
        }
        // reset returns the player to idle, so setDataSource is allowed even while a track is
        // playing.
        mMediaPlayer.reset();
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getAlbumIndex() {
        return mAlbumIndex;
    }
}
