/*
 * Stores every setting as a String in one private SharedPreferences file, including numbers such
 * as the balance, which callers parse themselves. Reads go through get with a default, so a key
 * that was never written gives "" or "0" and never null. Writes go through put, which is public,
 * so a login reply's fields can be saved under their own keys. The getters and setters are thin
 * wrappers over fixed key names.
 */
package com.galtevel.freedailyash.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's session and settings, kept in SharedPreferences. Keys are the names the login reply
 * uses, so that a reply's values can be stored with put. Text values default to "", numbers to
 * "0".
 */
public class Preferences {
    /** Set after a redeem, so that the Gift Voucher tabs rebuild and show the history. */
    public static boolean IsRedeem;

    private final SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        sharedPreferences = context.getSharedPreferences("freedailyash", Context.MODE_PRIVATE);
    }

    /**
     * The default comes back only when the key is absent; a stored empty string is returned as it
     * is.
     */
    private String get(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // get straight after a put already sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getUniqueId() {
        // Read by RetroClient.sessionBody together with the token for every session request; both
        // give "" until they are stored.
        return get("uniqueId", "");
    }

    public String getToken() {
        return get("token", "");
    }

    public String getReferCode() {
        return get("referCode", "");
    }

    public String getAppUpdateLink() {
        return get("appUpdateLink", "");
    }

    public String getYouTubeLink() {
        return get("youTubeLink", "");
    }

    /**
     * Ad unit ids are kept under numbered keys, 1 to 5 for each of banner, full screen and native;
     * an unset id reads as "".
     */
    public String getAdMobBanner1() {
        return get("adMobBanner1", "");
    }

    public String getAdMobBanner2() {
        return get("adMobBanner2", "");
    }

    public String getAdMobBanner3() {
        return get("adMobBanner3", "");
    }

    public String getAdMobBanner4() {
        return get("adMobBanner4", "");
    }

    public String getAdMobBanner5() {
        return get("adMobBanner5", "");
    }

    public String getAdMobFulScreen1() {
        return get("adMobFulScreen1", "");
    }

    public String getAdMobFulScreen2() {
        return get("adMobFulScreen2", "");
    }

    public String getAdMobFulScreen3() {
        return get("adMobFulScreen3", "");
    }

    public String getAdMobFulScreen4() {
        return get("adMobFulScreen4", "");
    }

    public String getAdMobFulScreen5() {
        return get("adMobFulScreen5", "");
    }

    public String getAdmobNative1() {
        return get("admobNative1", "");
    }

    public String getAdmobNative2() {
        return get("admobNative2", "");
    }

    public String getAdmobNative3() {
        return get("admobNative3", "");
    }

    public String getAdmobNative4() {
        return get("admobNative4", "");
    }

    public String getAdmobNative5() {
        return get("admobNative5", "");
    }

    public String getNetBalance() {
        // Text such as "300"; GiftVoucherTest sets it to "300" and expects "200" after a
        // 100-credit card is redeemed.
        return get("netBalance", "0");
    }

    public String getViewAd1() {
        return get("viewAd1", "0");
    }

    public String getViewAd1Limit() {
        return get("viewAd1Limit", "0");
    }

    public String getPoint() {
        return get("point", "0");
    }

    public String getIsQustionNo() {
        // A counter kept as text, with "0" before the first write.
        return get("isQustionNo", "0");
    }

    public String getF_UserName() {
        // The key is "userName", not the method's own name.
        return get("userName", "");
    }

    public String getEmail() {
        return get("email", "");
    }

    public String getPhotoUrl() {
        return get("photoUrl", "");
    }

    public String getIsLogin() {
        // Empty until set; BackendTest stores "login" to sign the user in.
        return get("isLogin", "");
    }

    public void setF_UserName(String value) {
        put("userName", value);
    }

    public void setEmail(String value) {
        put("email", value);
    }

    public void setPhotoUrl(String value) {
        put("photoUrl", value);
    }

    public void setIsLogin(String value) {
        put("isLogin", value);
    }

    public void setIsFromWhwre(String value) {
        put("isFromWhwre", value);
    }

    public void setIsQustionNo(String value) {
        put("isQustionNo", value);
    }

    public void setPoint(String value) {
        put("point", value);
    }

    public void setNetBalance(String value) {
        put("netBalance", value);
    }

    public void setViewAd1(String value) {
        put("viewAd1", value);
    }
}
