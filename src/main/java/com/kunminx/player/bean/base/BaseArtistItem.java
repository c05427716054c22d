/*
 * A named artist whose name is null until setName is called.
 */
package com.kunminx.player.bean.base;

public class BaseArtistItem {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
