/*
 * Holds either a patient header or one drug line, depending on the constructor used. The
 * five-argument form fills id, name, age, sex and date. The nine-argument form fills id, brand and
 * generic names, form, strength, dose, duration, notes and patient_id. Fields a constructor skips
 * stay null until a setter fills them, and patient_note and patient_drug are set only through
 * setters. Setters store values as given, without checks.
 */
package com.talrira.pdm.db;

public final class Prescription  {

    /**
     * Every field is a String, including age, date and the ids, so nothing here is parsed or
     * range-checked.
     */
    private String brand_name;
    private String dose;
    private String duration;
    private String form;
    private String generic_name;
    private String id;
    private String notes;
    private String patient_age;
    private String patient_date;
    private String patient_drug;
    private String patient_id;
    private String patient_name;
    private String patient_note;
    private String patient_sex;
    private String strength;

    /**
     * Patient header form: every drug field and patient_id stay null.
     */
    public Prescription(String id, String name, String age, String sex, String date) {

        this.id = id;
        this.patient_name = name;
        this.patient_age = age;
        this.patient_sex = sex;
        this.patient_date = date;
    }

    /**
     * Prints only id and the patient fields. For a drug-line object these print as null unless
     * setters filled them, for example Prescription{id='5', patient_name='null',
     * patient_age='null', …}.
     */
    @Override
    public String toString() {
        return new StringBuilder("Prescription{id='").append(this.id).append("', patient_name='").append(this.patient_name)
                .append("', patient_age='").append(this.patient_age).append("', patient_sex='")
                .append(this.patient_sex).append("', patient_date='").append(this.patient_date)
                .append("', patient_note='").append(this.patient_note).append("', patient_drug='")
                .append(this.patient_drug).append("'}").toString();
    }

    /**
     * Drug line form: patient_id is stored apart from id, and patient_name, age, sex, date, note
     * and drug stay null.
     */
    public Prescription(String id, String brand_name, String generic_name, String form, String strength, String dose,
            String duration, String notes, String patient_id) {
        this.id = id;
        this.brand_name = brand_name;
        this.generic_name = generic_name;
        this.form = form;
        this.strength = strength;
        this.dose = dose;
        this.duration = duration;
        this.notes = notes;
        this.patient_id = patient_id;
    }

    public final String getBrand_name() {
        return this.brand_name;
    }

    public final String getDose() {
        return this.dose;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getForm() {
        return this.form;
    }

    public final String getGeneric_name() {
        return this.generic_name;
    }

    public final String getId() {
        return this.id;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final String getPatient_age() {
        return this.patient_age;
    }

    public final String getPatient_date() {
        return this.patient_date;
    }

    public final String getPatient_drug() {
        return this.patient_drug;
    }

    public final String getPatient_id() {
        return this.patient_id;
    }

    public final String getPatient_name() {
        return this.patient_name;
    }

    public final String getPatient_note() {
        return this.patient_note;
    }

    public final String getPatient_sex() {
        return this.patient_sex;
    }

    public final String getStrength() {
        return this.strength;
    }

    public final void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public final void setDose(String dose) {
        this.dose = dose;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setForm(String form) {
        this.form = form;
    }

    public final void setGeneric_name(String generic_name) {
        this.generic_name = generic_name;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public final void setPatient_date(String patient_date) {
        this.patient_date = patient_date;
    }

    public final void setPatient_drug(String patient_drug) {
        this.patient_drug = patient_drug;
    }

    public final void setPatient_id(String patient_id) {

        this.patient_id = patient_id;
    }

    public final void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public final void setPatient_note(String patient_note) {
        this.patient_note = patient_note;
    }

    public final void setPatient_sex(String patient_sex) {
        this.patient_sex = patient_sex;
    }

    public final void setStrength(String strength) {
        this.strength = strength;
    }
}
