/*
 * Collects feedback details through setters only; the class has no getters or logic of its own,
 * and the BmobObject superclass does the saving.
 */
package com.kunminx.mymusicplayer.f_feedback;

import cn.bmob.v3.BmobObject;

/**
 * One feedback entry; these fields are what BmobObject.save sends.
 */
public class F_FeedbackInfo extends BmobObject {

    private String applicationId;
    private String deviceType;
    private String feedbackText;
    private String systemVersion;
    private String versionNme;

    /**
     * Each setter stores its argument unchecked; a field that is never set stays null.
     */
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setVersionNme(String versionNme) {
        this.versionNme = versionNme;
    }
}
