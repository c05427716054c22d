/*
 * Record type built on the Bmob SDK's BmobObject that holds remote app settings: ad, update and
 * promotion switches, feedback odds, play quality, and download and engine choices, each with a
 * getter and setter. An instance initializer sets the starting values.
 */
package com.kunminx.mymusicplayer.f_feedback;

import cn.bmob.v3.BmobObject;

public class VideoDownload extends BmobObject {

    private boolean showAD;
    private boolean showUpdate;
    private boolean forcedUpdate;
    private String promotionID;
    private int popupProbability;
    private String promotionHtml;

    private int feedbackProbability;
    private String vipID;
    private String playQuality;

    private boolean tubeDownload;
    private boolean tubePlay;
    private String AdSelect;
    private boolean isJMD;
    private String AdSelect2;
    /**
     * Kept as an int here, whereas FreeMusic stores VersionJMD as a string and parses it when
     * read.
     */
    private int VersionJMD;
    private String TubeEngine;
    private String TubeEngine2;

    {
        // This instance initializer runs for every constructor, after the BmobObject constructor
        // and before the constructor body, so each new record starts with these values; the
        // explicit nulls equal Java's defaults for reference fields.
        showAD = true;
        showUpdate = false;
        forcedUpdate = false;
        promotionID = null;
        popupProbability = 1;
        promotionHtml = null;

        // feedbackProbability starts at 10 while popupProbability starts at 1, and the two ad
        // selectors start at different strings, "1" and "2".
        feedbackProbability = 10;
        vipID = null;
        playQuality = "M500";

        tubeDownload = true;
        tubePlay = false;
        AdSelect = "1";
        isJMD = false;
        AdSelect2 = "2";
        VersionJMD = 9999999;
        TubeEngine = "1";
        TubeEngine2 = "1";
    }

    public String getTubeEngine2() {
        return TubeEngine2;
    }

    public void setTubeEngine2(String tubeEngine2) {
        TubeEngine2 = tubeEngine2;
    }

    public String getTubeEngine() {
        return TubeEngine;
    }

    public void setTubeEngine(String tubeEngine) {
        TubeEngine = tubeEngine;
    }


    public boolean isJMD() {
        return isJMD;
    }

    public void setJMD(boolean JMD) {
        isJMD = JMD;
    }

    public String getAdSelect2() {
        return AdSelect2;
    }

    public void setAdSelect2(String adSelect2) {
        AdSelect2 = adSelect2;
    }

    public int getVersionJMD() {

        return VersionJMD;
    }

    public void setVersionJMD(int versionJMD) {
        VersionJMD = versionJMD;
    }


    public String getAdSelect() {
        return AdSelect;
    }

    public void setAdSelect(String adSelect) {
        AdSelect = adSelect;

    }


    public boolean isShowAD() {
        return showAD;
    }

    public void setShowAD(boolean showAD) {
        this.showAD = showAD;
    }

    public boolean isShowUpdate() {
        return showUpdate;
    }

    public void setShowUpdate(boolean showUpdate) {
        this.showUpdate = showUpdate;
    }

    public boolean isForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(boolean forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public String getPromotionID() {
        return promotionID;

    }

    public void setPromotionID(String promotionID) {
        this.promotionID = promotionID;

    }

    public int getPopupProbability() {
        return popupProbability;
    }

    public void setPopupProbability(int popupProbability) {
        this.popupProbability = popupProbability;
    }

    public String getPromotionHtml() {
        return promotionHtml;
    }

    public void setPromotionHtml(String promotionHtml) {
        this.promotionHtml = promotionHtml;
    }

    public int getFeedbackProbability() {
        return feedbackProbability;
    }

    public void setFeedbackProbability(int feedbackProbability) {
        this.feedbackProbability = feedbackProbability;
    }

    public String getVipID() {
        return vipID;

    }

    public void setVipID(String vipID) {
        this.vipID = vipID;

    }

    public String getPlayQuality() {
        return playQuality;
    }

    public void setPlayQuality(String playQuality) {
        this.playQuality = playQuality;
    }

    public boolean isTubeDownload() {
        return tubeDownload;
    }

    public void setTubeDownload(boolean tubeDownload) {
        this.tubeDownload = tubeDownload;
    }

    public boolean isTubePlay() {
        return tubePlay;
    }

    public void setTubePlay(boolean tubePlay) {
        this.tubePlay = tubePlay;
    }
}
