/*
 * Value holder for one coupon's texts and an int image, set once through the constructor and read
 * back through getters; being Serializable lets the whole object travel inside an Intent extra.
 */
package com.norrebex.cabcoupons.dto;

import java.io.Serializable;

/**
 * One coupon row; handed to DetailActivity as a Serializable extra under "OBJECT".
 */
public class CouponItems implements Serializable {

    /**
     * There are no setters, so an instance keeps its constructor values; null strings are stored
     * as given.
     */
    private String title, description, dateTitle, date, backTitle, backCondition;
    /**
     * image has no getter here, so it is only kept and serialized with the rest.
     */
    private int image;

    /**
     * The argument order differs from the field order: image comes third, between description and
     * dateTitle.
     */
    public CouponItems(String title, String description, int image, String dateTitle, String date,
                       String backTitle, String backCondition) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.dateTitle = dateTitle;
        this.date = date;
        this.backTitle = backTitle;
        this.backCondition = backCondition;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDateTitle() {
        return dateTitle;
    }

    public String getDate() {
        return date;
    }

    public String getBackTitle() {
        return backTitle;
    }

    public String getBackCondition() {
        return backCondition;
    }
}
