/*
 * Mutable holder for one doctor's chamber entry: record, doctor and chamber ids, three fees,
 * visiting day and time, phone and details. It can also carry the doctor's profile fields (title,
 * name, speciality, qualification, designation, gender, organiztion). The short constructor fills
 * only the chamber part and leaves the profile fields null; the long one fills everything. Nothing
 * is validated, so each getter returns exactly what a constructor or setter stored, null included.
 */
package com.talrira.pdm.db;

public final class DocChamber {
    /**
     * Boxed Integers allow null. A caller that unboxes a null id or gender to int gets a
     * NullPointerException.
     */
    private Integer id;
    private Integer doctor_id;
    private Integer chamber_id;
    /**
     * Fees are kept as text, so this class does no arithmetic or formatting on them; any numeric
     * use needs parsing by the caller.
     */
    private String  new_fee;
    private String  revisit_fee;
    private String  report_fee;
    private String  visiting_day;
    private String  visiting_time;
    private String  phone;
    private String  details;

    /**
     * Set only by the long constructor or the setters below; otherwise they stay null.
     */
    private String  title;
    private String  name;
    private String  speciality;
    private String  qualification;
    private String  designation;
    private Integer gender;
    private String  organiztion;

    /**
     * Profile fields title through organiztion remain null after this constructor.
     */
    public DocChamber(Integer id, Integer doctor_id, Integer chamber_id, String new_fee, String revisit_fee, String report_fee, String visiting_day, String visiting_time, String phone, String details) {
        this.id = id;
        this.doctor_id = doctor_id;
        this.chamber_id = chamber_id;
        this.new_fee = new_fee;
        this.revisit_fee = revisit_fee;
        this.report_fee = report_fee;
        this.visiting_day = visiting_day;
        this.visiting_time = visiting_time;
        this.phone = phone;
        this.details = details;
    }

    /**
     * Takes the same first ten parameters, in the same order, as the short constructor, followed
     * by the seven profile values.
     */
    public DocChamber(Integer id, Integer doctor_id, Integer chamber_id, String new_fee, String revisit_fee, String report_fee, String visiting_day, String visiting_time, String phone, String details, String title, String name, String speciality, String qualification, String designation, Integer gender, String organiztion) {
        this.id = id;
        this.doctor_id = doctor_id;
        this.chamber_id = chamber_id;
        this.new_fee = new_fee;
        this.revisit_fee = revisit_fee;
        this.report_fee = report_fee;
        this.visiting_day = visiting_day;
        this.visiting_time = visiting_time;
        this.phone = phone;
        this.details = details;
        this.title = title;
        this.name = name;
        this.speciality = speciality;
        this.qualification = qualification;
        this.designation = designation;
        this.gender = gender;
        this.organiztion = organiztion;
    }

    public final Integer getChamber_id() {
        return this.chamber_id;
    }

    public final String getDesignation() {
        return this.designation;
    }

    public final String getDetails() {
        return this.details;
    }


    public final Integer getDoctor_id() {
        return this.doctor_id;
    }

    /**
     * Null unless the long constructor or setGender supplied a value.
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

    public final String getNew_fee() {
        return this.new_fee;
    }

    /**
     * Accessor names follow the field spelling, so callers must use getOrganiztion and
     * setOrganiztion as written.
     */
    public final String getOrganiztion() {
        return this.organiztion;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getQualification() {
        return this.qualification;
    }

    public final String getReport_fee() {
        return this.report_fee;
    }

    public final String getRevisit_fee() {
        return this.revisit_fee;
    }

    public final String getSpeciality() {
        return this.speciality;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVisiting_day() {
        return this.visiting_day;
    }

    public final String getVisiting_time() {
        return this.visiting_time;
    }

    /**
     * Setters store the value as given, with no null or range check.
     */
    public final void setChamber_id(Integer chamber_id) {
        this.chamber_id = chamber_id;
    }

    public final void setDesignation(String designation) {
        this.designation = designation;
    }

    public final void setDetails(String details) {
        this.details = details;
    }


    public final void setDoctor_id(Integer doctor_id) {
        this.doctor_id = doctor_id;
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

    public final void setNew_fee(String new_fee) {
        this.new_fee = new_fee;
    }

    public final void setOrganiztion(String organiztion) {
        this.organiztion = organiztion;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public final void setReport_fee(String report_fee) {
        this.report_fee = report_fee;
    }

    public final void setRevisit_fee(String revisit_fee) {
        this.revisit_fee = revisit_fee;
    }

    public final void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setVisiting_day(String visiting_day) {
        this.visiting_day = visiting_day;
    }

    public final void setVisiting_time(String visiting_time) {
        this.visiting_time = visiting_time;
    }

}
