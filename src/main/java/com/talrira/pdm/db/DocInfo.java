/*
 * Mutable holder for one doctor's profile, with optional location fields for chamber name,
 * district name and area. Speciality and organization are stored as Integer here, while DocChamber
 * keeps the matching fields as String. The two constructors fill different subsets: one takes the
 * location fields but no gender, the other takes gender but no location fields. Whatever a
 * constructor skips stays null until a setter assigns it.
 */
package com.talrira.pdm.db;

public final class DocInfo {
    private Integer id;
    private String  title;
    private String  name;
    private Integer speciality;
    private String  qualification;
    private String  designation;
    private Integer gender;
    private Integer organization;

    /**
     * Only the first constructor or the setters assign these.
     */
    private String chamberName;
    private String districtName;
    private String area;


    /**
     * gender is not a parameter here, so getGender() returns null until setGender is called.
     */
    public DocInfo(Integer id, String title, String name, Integer speciality, String qualification, String designation, Integer organization, String chamberName, String districtName, String area) {
        this.id = id;
        this.title = title;
        this.name = name;
        this.speciality = speciality;
        this.qualification = qualification;
        this.designation = designation;
        this.organization = organization;
        this.chamberName = chamberName;
        this.districtName = districtName;
        this.area = area;
    }

    /**
     * chamberName, districtName and area stay null with this constructor.
     */
    public DocInfo(Integer id, String title, String name, Integer speciality, String qualification, String designation, Integer gender, Integer organization) {
        this.id = id;
        this.title = title;
        this.name = name;
        this.speciality = speciality;
        this.qualification = qualification;
        this.designation = designation;
        this.gender = gender;
        this.organization = organization;
    }

    public final String getArea() {
        return this.area;
    }

    public final String getChamberName() {
        return this.chamberName;
    }

    public final String getDesignation() {
        return this.designation;
    }

    public final String getDistrictName() {
        return this.districtName;
    }

    /**
     * Can return null, depending on which constructor built the object.
     */
    public final Integer getGender() {
        return this.gender;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getOrganization() {
        return this.organization;
    }

    public final String getQualification() {
        return this.qualification;
    }

    public final Integer getSpeciality() {
        return this.speciality;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final void setChamberName(String chamberName) {
        this.chamberName = chamberName;
    }

    public final void setDesignation(String designation) {
        this.designation = designation;
    }

    public final void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public final void setGender(Integer gender) {
        this.gender = gender;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * No validation in any setter; null is accepted and stored.
     */
    public final void setOrganization(Integer organization) {
        this.organization = organization;
    }

    public final void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public final void setSpeciality(Integer speciality) {
        this.speciality = speciality;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
