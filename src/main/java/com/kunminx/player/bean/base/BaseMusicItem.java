/*
 * A track record with public fields and plain accessors. type holds one of three Type values and
 * has only a setter, so readers use the field. musicId, title, coverImg and artist stay null until
 * set.
 */
package com.kunminx.player.bean.base;

/**
 * One playable track. url stays empty until the track's stream is resolved, for the sources that
 * need it.
 */
public class BaseMusicItem<A extends BaseArtistItem> {

    public enum Type {
        VK, KW, YOUTUBE
    }

    public String musicId;
    public String title;
    public String url;
    public String coverImg;
    public A artist;
    public Type type;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public A getArtist() {
        return artist;
    }

    /**
     * Takes the base type because callers hold their artist as a BaseArtistItem.
     */
    @SuppressWarnings("unchecked")
    public void setArtist(BaseArtistItem artist) {
        // Because of erasure the cast to A is not tested at run time, so the object is stored
        // whatever its subtype.
        this.artist = (A) artist;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
