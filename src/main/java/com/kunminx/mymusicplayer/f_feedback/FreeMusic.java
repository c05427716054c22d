/*
 * Plain settings holder for ads, updates, promotion, downloading and engine choice, with default
 * values on its fields, plus two name lists. The list getters add built-in names only when a list
 * is empty and return the live list, so changes a caller makes to it stay in this object. All
 * fields are public, so they can also be changed without the setters.
 */
package com.kunminx.mymusicplayer.f_feedback;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeMusic {
    public boolean showAD = true;
    public boolean showUpdate = false;
    public boolean forcedUpdate = false;
    public String promotionID = "";
    public int popupProbability = 1;
    public String promotionHtml = "Faster download speed, faster listening speed...";
    public boolean tubeDownload = true;
    public boolean isJMD = false;
    public String VersionJMD = "9999999";
    public String TubeEngine = "1";

    public int strategyAD = 1;

    public int getStrategyAD() {
        return strategyAD;
    }

    public void setStrategyAD(int strategyAD) {
        this.strategyAD = strategyAD;
    }

    public List<String> songNames = new ArrayList<>();

    public List<String> singerNames = new ArrayList<>();

    public List<String> getSingerNames() {
        // Defaults are added only while the list is empty: once addSingerNames has put in a single
        // name, the five built-in names are never added.
        if (singerNames.size() < 1) {
            singerNames.add("tips-official");
            singerNames.add("kismat-konnection");
            singerNames.add("nexa-music");
            singerNames.add("cardi-b");
            singerNames.add("beyoncé");
        }
        return singerNames;
    }

    public void addSingerNames(String singerName) {
        this.singerNames.add(singerName);
    }

    public void addSongNames(String songName) {
        this.songNames.add(songName);
    }

    public List<String> getSongNames() {
        // Same rule as getSingerNames: one song name added earlier stops all seventeen defaults
        // from being filled in.
        if (songNames.size() < 1) {
            songNames.add("paapi");
            songNames.add("pappi");
            songNames.add("ai-papi");
            songNames.add("tips-official");
            songNames.add("move-your-body");
            songNames.add("ek-din-teri");
            songNames.add("baby-jealous");
            songNames.add("queen-of-my-castle");
            songNames.add("nexa-music");
            songNames.add("bad-guy");
            songNames.add("aimyon");
            songNames.add("marigold");
            songNames.add("あいみょん");
            songNames.add("マリーゴールド");
            songNames.add("billie-eilish");
            songNames.add("cardi-b");
            songNames.add("beyoncé");
        }
        return songNames;
    }


    public int getVersionJMD() {
        // TextUtils.isEmpty covers both null and "", and either resets the stored string to the
        // default before parsing; any other non-numeric text makes parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(VersionJMD)) {
            VersionJMD = "9999999";
        }
        return Integer.parseInt(VersionJMD);
    }

    public void setVersionJMD(String versionJMD) {
        VersionJMD = versionJMD;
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

    public boolean isTubeDownload() {
        return tubeDownload;
    }

    public void setTubeDownload(boolean tubeDownload) {
        this.tubeDownload = tubeDownload;
    }

    public void setJMD(boolean JMD) {
        isJMD = JMD;
    }

    public String getTubeEngine() {
        return TubeEngine;
    }

    public void setTubeEngine(String tubeEngine) {
        TubeEngine = tubeEngine;
    }
}
