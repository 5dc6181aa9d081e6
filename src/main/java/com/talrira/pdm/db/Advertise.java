/*
 * Holds one advertisement record as plain mutable string fields, filled through one of three
 * constructors and then read or changed through matching getters and setters. No method checks or
 * converts a value, and each field a constructor does not take stays null until its setter is
 * called.
 */
package com.talrira.pdm.db;

public final class Advertise {
    private String ads_id;
    private String company_id;
    private String generic_id;
    private String name;
    private String type;
    private String mdpi;
    private String hdpi;
    private String xhdpi;
    private String url;
    private String image;
    private String link;
    private String valid_time;

    public final String getAds_id() {
        return this.ads_id;
    }

    public final void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public final String getCompany_id() {
        return this.company_id;
    }

    public final void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public final String getGeneric_id() {
        return this.generic_id;
    }

    public final void setGeneric_id(String generic_id) {
        this.generic_id = generic_id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getMdpi() {
        return this.mdpi;
    }

    public final void setMdpi(String mdpi) {
        this.mdpi = mdpi;
    }

    public final String getHdpi() {
        return this.hdpi;
    }

    public final void setHdpi(String hdpi) {
        this.hdpi = hdpi;
    }

    public final String getXhdpi() {
        return this.xhdpi;
    }

    public final void setXhdpi(String xhdpi) {
        this.xhdpi = xhdpi;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final String getLink() {
        return this.link;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final String getValid_time() {
        return this.valid_time;
    }

    public final void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    /**
     * Builds the text by string concatenation, so a null field prints as the word null between its
     * quotes, e.g. name='null'. ads_id is left out, so two records that differ only in ads_id give
     * the same string.
     */
    @Override
    public String toString() {
        return "Advertise{company_id='" + this.company_id + "'" + ", generic_id='" + this.generic_id + "'" + ", name='" + this.name + "'" + ", type='" + this.type + "'" + ", mdpi='" + this.mdpi + "'" + ", hdpi='" + this.hdpi + "'" + ", xhdpi='" + this.xhdpi + "'" + ", url='" + this.url + "'" + ", image='" + this.image + "'" + ", link='" + this.link + "'" + ", valid_time='" + this.valid_time + "'" + "}";
    }

    /**
     * Sets only ads_id, hdpi and url; every other field, including name and type, stays null, so
     * getName returns null for objects built here.
     */
    public Advertise(String ads_id, String hdpi, String url) {
        this.ads_id = ads_id;
        this.hdpi = hdpi;
        this.url = url;
    }

    /**
     * Takes every field except ads_id, image, link and valid_time, which stay null. The argument
     * order must match exactly: every parameter is a String, so a swapped pair still compiles.
     */
    public Advertise(String company_id, String generic_id, String name, String type, String mdpi, String hdpi, String xhdpi, String url) {
        this.company_id = company_id;
        this.generic_id = generic_id;
        this.name = name;
        this.type = type;
        this.mdpi = mdpi;
        this.hdpi = hdpi;
        this.xhdpi = xhdpi;
        this.url = url;
    }

    /**
     * Works like the eight-argument constructor without generic_id, which stays null. Java picks
     * among these String-only constructors by argument count alone: three, seven or eight.
     */
    public Advertise(String company_id, String name, String type, String mdpi, String hdpi, String xhdpi, String url) {
        this.company_id = company_id;
        this.name = name;
        this.type = type;
        this.mdpi = mdpi;
        this.hdpi = hdpi;
        this.xhdpi = xhdpi;
        this.url = url;
    }
}
