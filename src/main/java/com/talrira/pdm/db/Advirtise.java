/*
 * Holds one advertisement record as mutable string fields, the same set as Advertise plus id,
 * disease_category_id and banner. Four constructors, told apart only by how many String arguments
 * they take, fill different subsets of the fields. Each field a constructor skips stays null until
 * its setter runs, and getters and setters pass values through unchanged.
 */
package com.talrira.pdm.db;

public final class Advirtise {
    private String ads_id;
    private String id;
    private String disease_category_id;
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
    /**
     * Set only by the four-argument constructor or by setBanner, and not included in toString.
     */
    private String banner;

    public final String getAds_id() {
        return this.ads_id;
    }

    public final void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getDisease_category_id() {
        return this.disease_category_id;
    }

    public final void setDisease_category_id(String disease_category_id) {
        this.disease_category_id = disease_category_id;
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

    public final String getBanner() {
        return this.banner;
    }

    public final void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Concatenates the fields, so a null prints as 'null' inside its quotes. ads_id, id,
     * disease_category_id and banner are omitted, so a record built with the four-argument
     * constructor prints company_id as its only possibly non-null entry, e.g. company_id='7' with
     * every other entry 'null'.
     */
    @Override
    public String toString() {
        return "Advirtise{company_id='" + this.company_id + "'" + ", generic_id='" + this.generic_id + "'" + ", name='" + this.name + "'" + ", type='" + this.type + "'" + ", mdpi='" + this.mdpi + "'" + ", hdpi='" + this.hdpi + "'" + ", xhdpi='" + this.xhdpi + "'" + ", url='" + this.url + "'" + ", image='" + this.image + "'" + ", link='" + this.link + "'" + ", valid_time='" + this.valid_time + "'" + "}";
    }

    /**
     * Fills ads_id, hdpi and url only; the remaining twelve fields stay null.
     */
    public Advirtise(String ads_id, String hdpi, String url) {
        this.ads_id = ads_id;
        this.hdpi = hdpi;
        this.url = url;
    }

    /**
     * Fills id, disease_category_id, company_id and banner. It is the only constructor that sets
     * id, disease_category_id or banner; all other fields stay null.
     */
    public Advirtise(String id, String disease_category_id, String company_id, String banner) {
        this.id = id;
        this.disease_category_id = disease_category_id;
        this.company_id = company_id;
        this.banner = banner;
    }

    /**
     * Fills the eight descriptive fields, while ads_id, id, disease_category_id, image, link,
     * valid_time and banner stay null. Every parameter is a String, so swapped arguments still
     * compile.
     */
    public Advirtise(String company_id, String generic_id, String name, String type, String mdpi, String hdpi, String xhdpi, String url) {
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
     * Works like the eight-argument constructor but without generic_id, which stays null.
     */
    public Advirtise(String company_id, String name, String type, String mdpi, String hdpi, String xhdpi, String url) {
        this.company_id = company_id;
        this.name = name;
        this.type = type;
        this.mdpi = mdpi;
        this.hdpi = hdpi;
        this.xhdpi = xhdpi;
        this.url = url;
    }
}
