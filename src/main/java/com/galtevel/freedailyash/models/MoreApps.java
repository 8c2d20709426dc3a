/*
 * Holds one app entry of a list reply, filled through setters. Only the name, link, rate and the
 * two other fields have getters; the ad, version and moreApps values can be set but not read back
 * through this class.
 */
package com.galtevel.freedailyash.models;

/**
 * One entry of the publisher's app list.
 */
public class MoreApps {
    private int id;
    private String appName;
    /**
     * Ad unit texts, two banner and two full-screen, kept as strings with setters only.
     */
    private String bannerAdd_1;
    private String bannerAdd_2;
    private String fullScreen_1;
    private String fullScreen_2;
    private String appLink;
    private String appVersion;
    /**
     * The rate is text, not a number, so a caller that needs a value must parse it.
     */
    private String appRate;
    private String moreApps;
    /**
     * Two spare text fields with both a getter and a setter.
     */
    private String appOther1;
    private String appOther2;

    public void setId(int id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBannerAdd_1(String bannerAdd_1) {
        this.bannerAdd_1 = bannerAdd_1;
    }

    public void setBannerAdd_2(String bannerAdd_2) {
        this.bannerAdd_2 = bannerAdd_2;
    }

    public void setFullScreen_1(String fullScreen_1) {
        this.fullScreen_1 = fullScreen_1;
    }

    public void setFullScreen_2(String fullScreen_2) {
        this.fullScreen_2 = fullScreen_2;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppRate() {
        return appRate;
    }

    public void setAppRate(String appRate) {
        this.appRate = appRate;
    }

    public void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }

    public String getAppOther1() {
        return appOther1;
    }

    public void setAppOther1(String appOther1) {
        this.appOther1 = appOther1;
    }

    public String getAppOther2() {
        return appOther2;
    }

    public void setAppOther2(String appOther2) {
        this.appOther2 = appOther2;
    }
}
