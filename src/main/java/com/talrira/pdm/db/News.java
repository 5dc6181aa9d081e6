/*
 * Holds one news item as four strings. The constructor sets all four at once, and each getter or
 * setter reads or replaces one of them without checks, so any of them may be null.
 */
package com.talrira.pdm.db;

public final class News {

    private String title;
    private String short_content;
    private String date;
    private String image_link;

    /**
     * Values are stored as given: date is a free-form string and is never parsed.
     */
    public News(String title, String short_content, String date, String image_link) {

        this.title = title;
        this.short_content = short_content;
        this.date = date;
        this.image_link = image_link;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getImage_link() {
        return this.image_link;
    }

    public final String getShort_content() {
        return this.short_content;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setImage_link(String image_link) {
        this.image_link = image_link;
    }

    public final void setShort_content(String short_content) {
        this.short_content = short_content;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
