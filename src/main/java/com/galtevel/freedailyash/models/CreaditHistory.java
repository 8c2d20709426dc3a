/*
 * Holds one credit history entry, filled through setters while a reply is parsed. Only the tag
 * name, the credit amount and the date have getters, so those are what a screen can read back.
 */
package com.galtevel.freedailyash.models;

/**
 * One credit the user earned.
 */
public class CreaditHistory {
    private int id;
    private String uniqueId;
    private String tagName;
    private int tagId;
    /**
     * A double, so fractional credit amounts are kept; the date next to it stays unparsed text.
     */
    private double tagCredit;
    private String date;

    public void setId(int id) {
        this.id = id;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public double getTagCredit() {
        return tagCredit;
    }

    public void setTagCredit(double tagCredit) {
        this.tagCredit = tagCredit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
