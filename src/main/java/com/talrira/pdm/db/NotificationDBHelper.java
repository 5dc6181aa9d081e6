/*
 * Mutable in-memory form of one notification_db row.
 * NotificationDatabaseAdapter.getAllNotification builds it through the nine-argument constructor,
 * and callers then read or change it through plain getters and setters. Status values are boxed
 * Integers, so null passed to a setter or to the nine-argument constructor comes back as null from
 * the getter. The two constructors fill different column sets, and each field a constructor skips
 * keeps its default.
 */
package com.talrira.pdm.db;

public final class NotificationDBHelper {
    private String buttonString;
    private String date;
    private Integer id;
    private String image;
    private String link;
    private String message;
    private Integer readStatus;
    private String serial;
    private String title;

    public final String getButtonString() {
        return this.buttonString;
    }

    public final String getDate() {
        return this.date;
    }

    public final Integer getDeleteStatus() {
        return this.deleteStatus;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getReadStatus() {
        return this.readStatus;
    }

    public final String getSerial() {
        return this.serial;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setButtonString(String buttonString) {
        this.buttonString = buttonString;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDeleteStatus(Integer deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

    public final void setSerial(String serial) {
        this.serial = serial;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Used for rows without a button or link, so buttonString and link stay null. The int
     * parameters are boxed, so every status read back from an object built here is non-null.
     */
    public NotificationDBHelper(int id, String serial, String title, String message, int readStatus, int deleteStatus, String image, String date) {
        // These zero assignments are overwritten a few lines below, so the parameters decide the
        // final values.
        this.id = 0;
        this.readStatus = 0;
        this.deleteStatus = 0;
        this.id = id;
        this.message = message;
        this.readStatus = readStatus;
        this.deleteStatus = deleteStatus;
        this.image = image;
        this.date = date;
        this.serial = serial;
        this.title = title;
    }

    /**
     * Used by getAllNotification. deleteStatus is set to 0 here and never taken from a parameter,
     * so getDeleteStatus on these objects returns 0. That matches the query, which returns only
     * rows with delete_status 0.
     */
    public NotificationDBHelper(Integer notificationId, String serial, String msg, Integer readStatus, String image, String date, String buttonString, String link, String title) {
        this.id = 0;
        this.readStatus = 0;
        this.deleteStatus = 0;
        this.id = notificationId;
        this.message = msg;
        this.readStatus = readStatus;
        this.image = image;
        this.date = date;
        this.serial = serial;
        this.buttonString = buttonString;
        this.link = link;
        this.title = title;
    }

    /**
     * Its initializer runs before either constructor body, so the field is 0 until a constructor
     * or setDeleteStatus replaces it.
     */
    private Integer deleteStatus = 0;
}
