/*
 * Plain value holder: the constructor sets all three public fields and the getters return them
 * unchanged.
 */
package com.kunminx.mymusicplayer.f_data.f_bean;

/**
 * One drawer row: its title, summary and icon resource.
 */
public class F_LibraryInfo {

    public String title;
    public String summary;
    public int imageId;

    /**
     * No argument is checked, so a null title or summary is stored as given.
     */
    public F_LibraryInfo(String title, String summary, int imageId) {
        this.title = title;
        this.summary = summary;
        this.imageId = imageId;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public int getImageId() {
        return imageId;
    }
}
