/*
 * An album with one artist and a list of tracks. The list starts empty rather than null, and
 * setMusics stores the caller's list itself in place of it.
 */
package com.kunminx.player.bean.base;

import java.util.ArrayList;
import java.util.List;

public class BaseAlbumItem<M extends BaseMusicItem, A extends BaseArtistItem> {

    public A artist;
    public List<M> musics = new ArrayList<>();

    public List<M> getMusics() {
        return musics;
    }

    public void setMusics(List<M> musics) {
        this.musics = musics;
    }

    /**
     * Takes the base type because callers hold their artist as a BaseArtistItem.
     */
    @SuppressWarnings("unchecked")
    public void setArtist(BaseArtistItem artist) {
        this.artist = (A) artist;
    }
}
