/*
 * Holds an id and a name. Depending on the constructor, it also holds either a district id or a
 * second name in bengaliName, and each field a constructor skips stays null.
 */
package com.talrira.pdm.db;

public final class DBModel {
    private Integer id;
    private Integer districtID;
    private String name;
    private String bengaliName;

    public final Integer getId() {
        return this.id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Integer getDistrictID() {
        return this.districtID;
    }

    public final void setDistrictID(Integer districtID) {
        this.districtID = districtID;
    }

    public final String getBengaliName() {
        return this.bengaliName;
    }

    public final void setBengaliName(String bengaliName) {
        this.bengaliName = bengaliName;
    }

    /**
     * Passing a literal null as the second argument, e.g. new DBModel(1, null, "x"), fails to
     * compile as ambiguous, because both this constructor and the (Integer, String, String) one
     * accept it.
     */
    public DBModel(Integer id, Integer districtID, String name) {
        this.id = id;
        this.districtID = districtID;
        this.name = name;
    }

    public DBModel(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public DBModel(Integer id, String name, String bengaliName) {
        this.id = id;
        this.name = name;
        this.bengaliName = bengaliName;
    }
}
