/*
 * A Parcelable goods bean with strings such as id, name and spec, int price, count and status
 * fields, and a checked flag. Only cartNum and checked have setters.
 */
package com.ralrono.favor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** 商品 (goods of a list, a cart or a detail). */
public class Record implements Parcelable {
    /**
     * stockNum alone is a boxed Integer and may be null; the other numbers default to 0 and
     * checked to false.
     */
    private String id; private String name; private String spec; private String logUrl; private String display; private String displayUrl; private String goodsTitleUrl; private int normalPrice; private int actPrice; private int sellPrice; private int promotionPrice; private int priceType; private int limitNum; private Integer stockNum; private int status; private int cartNum; private int sellNum; private String productAddress; private String productDate; private String qualityTime; private boolean checked;

    public Record() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * any change to one method's order or set of fields must be made in the other too, or later
     * values are misread.
     */
    protected Record(Parcel in) {
        id = in.readString();
        name = in.readString();
        spec = in.readString();
        logUrl = in.readString();
        display = in.readString();
        displayUrl = in.readString();
        goodsTitleUrl = in.readString();
        normalPrice = in.readInt();
        actPrice = in.readInt();
        sellPrice = in.readInt();
        promotionPrice = in.readInt();
        priceType = in.readInt();
        limitNum = in.readInt();
        // writeValue and readValue carry a type marker, so a null stockNum round-trips as null,
        // which writeInt could not unbox.
        stockNum = (Integer) in.readValue(Integer.class.getClassLoader());
        status = in.readInt();
        cartNum = in.readInt();
        sellNum = in.readInt();
        productAddress = in.readString();
        productDate = in.readString();
        qualityTime = in.readString();
        // Stored as one byte: 1 for true and 0 for false.
        checked = in.readByte() != 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(spec);
        dest.writeString(logUrl);
        dest.writeString(display);
        dest.writeString(displayUrl);
        dest.writeString(goodsTitleUrl);
        dest.writeInt(normalPrice);
        dest.writeInt(actPrice);
        dest.writeInt(sellPrice);
        dest.writeInt(promotionPrice);
        dest.writeInt(priceType);
        dest.writeInt(limitNum);
        dest.writeValue(stockNum);
        dest.writeInt(status);
        dest.writeInt(cartNum);
        dest.writeInt(sellNum);
        dest.writeString(productAddress);
        dest.writeString(productDate);
        dest.writeString(qualityTime);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override public int describeContents() { return 0; }

    /**
     * The Parcelable machinery finds this public static CREATOR field by name to rebuild Record
     * objects and arrays of them.
     */
    public static final Creator<Record> CREATOR = new Creator<Record>() {
        @Override public Record createFromParcel(Parcel in) { return new Record(in); }
        @Override public Record[] newArray(int size) { return new Record[size]; }
    };

    public String getId() { return id; }
    public String getName() { return name; }
    public String getSpec() { return spec; }
    public String getLogUrl() { return logUrl; }
    public String getDisplay() { return display; }
    public String getDisplayUrl() { return displayUrl; }
    public String getGoodsTitleUrl() { return goodsTitleUrl; }
    public int getNormalPrice() { return normalPrice; }
    public int getActPrice() { return actPrice; }
    public int getSellPrice() { return sellPrice; }
    public int getPromotionPrice() { return promotionPrice; }
    public int getPriceType() { return priceType; }
    public int getLimitNum() { return limitNum; }
    public Integer getStockNum() { return stockNum; }
    public int getStatus() { return status; }
    public int getCartNum() { return cartNum; }
    /**
     * One of the two setters. A new value travels with the object only when it is parceled after
     * the change.
     */
    public void setCartNum(int cartNum) { this.cartNum = cartNum; }
    public int getSellNum() { return sellNum; }
    public String getProductAddress() { return productAddress; }
    public String getProductDate() { return productDate; }
    public String getQualityTime() { return qualityTime; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
