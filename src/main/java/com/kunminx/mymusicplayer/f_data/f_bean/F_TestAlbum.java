/*
 * Binds the generic album base type to two empty nested music and artist subclasses, and adds only
 * a public albumMid string.
 */
package com.kunminx.mymusicplayer.f_data.f_bean;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

public class F_TestAlbum extends BaseAlbumItem<F_TestAlbum.TestMusic, F_TestAlbum.TestArtist> {
    public String albumMid;

    public void setAlbumMid(String albumMid) {
        this.albumMid = albumMid;
    }

    /**
     * Empty subclass used as the music type argument; its artist type is fixed to TestArtist.
     */
    public static class TestMusic extends BaseMusicItem<TestArtist> {
    }

    public static class TestArtist extends BaseArtistItem {
    }

}
