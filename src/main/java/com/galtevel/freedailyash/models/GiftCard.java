/*
 * Holds one gift card from a list or history reply, filled by setters. An entry from the card list
 * gets no date or status unless a setter is called, so both stay null.
 */
package com.galtevel.freedailyash.models;

/**
 * A gift card that can be redeemed for its point (credits); a redeemed one also has its date and status.
 */
public class GiftCard {
    private int id;
    /**
     * The cost in credits. GiftVoucherTest shows it on the redeem screen as "It will cost 100
     * credits" for a point of 100, and compares it with the stored balance.
     */
    private double point;
    /**
     * Kept as text, as the reply gives it, for example "10".
     */
    private String price;
    /**
     * Decides which contact the redeem screen asks for: in GiftVoucherTest a "0" card is redeemed
     * with a mobile number and a "1" card with an email address.
     */
    private String cardType;
    private String imgUrl;
    private String date;
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
