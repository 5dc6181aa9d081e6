/*
 * Holds one row of mixed id and name data, with further fields for status, notes, ratings, image
 * links and two int counters, all changeable through setters. Each constructor fills its own
 * subset, leaving the other Strings null and sl and type at 0. Only the last two constructors
 * reject null Strings through Intrinsics.checkNotNullParameter. toString reports just id and name.
 */
package com.talrira.pdm.db;

import kotlin.jvm.internal.Intrinsics;

public final class IdName {
    private String id;
    private String category_id;
    private String name;
    private String status;
    private String note;
    private String helpfulness;
    private String image_link;
    /**
     * tpe is a nullable Integer, separate from the int field type. No constructor sets it, so
     * getTpe returns null until setTpe is called.
     */
    private Integer tpe;
    private String disease_id;
    private String user_id;
    private String rating;
    /**
     * sl and type are primitives, so they read 0, never null, when the constructor used does not
     * set them.
     */
    private int sl;
    private int type;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getCategory_id() {
        return this.category_id;
    }

    public final void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getNote() {
        return this.note;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final String getHelpfulness() {
        return this.helpfulness;
    }

    public final void setHelpfulness(String helpfulness) {
        this.helpfulness = helpfulness;
    }

    public final String getImage_link() {
        return this.image_link;
    }

    public final void setImage_link(String image_link) {
        this.image_link = image_link;
    }

    public final Integer getTpe() {
        return this.tpe;
    }

    public final void setTpe(Integer tpe) {
        this.tpe = tpe;
    }

    public final String getDisease_id() {
        return this.disease_id;
    }

    public final void setDisease_id(String disease_id) {
        this.disease_id = disease_id;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public final String getRating() {
        return this.rating;
    }

    public final void setRating(String rating) {
        this.rating = rating;
    }

    public final int getSl() {
        return this.sl;
    }

    public final void setSl(int sl) {
        this.sl = sl;
    }

    /**
     * Boxes the int field, so the result is never null. For an object built without a type
     * argument it returns 0.
     */
    public final Integer getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Produces "IdName [id=X, name=Y]" and leaves every other field out. A null id or name
        // prints as "null".
        StringBuilder builder = (new StringBuilder()).append("IdName [id=").append(this.id).append(", name=");
        return builder.append(this.name).append(']').toString();
    }

    /**
     * Sets only id, with no check, so id may be null here.
     */
    public IdName(String id) {
        this.id=id;
    }

    public  IdName(String id, String name) {
        super();
        this.id=id;
        this.name=name;
    }

    public  IdName(String id, String name, String image_link) {
        super();
        this.id=id;
        this.name=name;
        this.image_link=image_link;
    }

    /**
     * category_id comes second, before name. The three-String form has no category_id and takes
     * image_link third.
     */
    public  IdName(String id, String category_id, String name, String image_link) {
        super();
        this.id = id;
        this.category_id = category_id;
        this.name = name;
        this.image_link=image_link;

    }

    /**
     * The two ints come first, then four Strings passed to Intrinsics.checkNotNullParameter. category_id, name, disease_id,
     * rating and note stay null.
     */
    public  IdName(int sl, int type, String user_id, String id, String helpfulness, String status) {
        super();
        Intrinsics.checkNotNullParameter(user_id, "user_id");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(helpfulness, "helpfulness");
        Intrinsics.checkNotNullParameter(status, "status");
        this.sl = sl;
        this.type = type;
        this.user_id= user_id;
        this.id = id;
        this.helpfulness = helpfulness;
        this.status= status;
    }

    /**
     * The int type is the fifth argument, between note and status. id, name, helpfulness and
     * image_link stay null and sl stays 0. All five Strings are checked before assignment, so a
     * null note or rating throws.
     */
    public  IdName(String user_id, String disease_id, String rating, String note, int type, String status) {
        super();
        Intrinsics.checkNotNullParameter(user_id, "user_id");
        Intrinsics.checkNotNullParameter(disease_id, "disease_id");
        Intrinsics.checkNotNullParameter(rating, "rating");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(status, "status");
        this.user_id= user_id;
        this.disease_id = disease_id;
        this.rating = rating;
        this.note = note;
        this.type= type;
        this.status= status;
    }
}
