/*
 * Mutable set of fourteen profile strings, from appointmentno through userid, each with a plain
 * getter and setter. There is no constructor, so every field starts null and stays null until set.
 * Nothing is validated, trimmed or cross-checked. Unlike RegistrationBodyModel this class is not
 * Serializable, so Java object streams reject it.
 */
package com.talrira.pdm.retrofit.models.body;

public final class UpdateProfileBodyModel {
   private String appointmentno;
   /**
    * bmdc and provisional_bmdc are separate fields; setting one leaves the other as it was.
    */
   private String bmdc;
   private String chamberaddress;
   private String designation;
   private String email;
   private String medical_college;
   private String name;
   private String phone;
   private String provisional_bmdc;
   private String qualification;
   private String session;
   private String specialty;
   private String student_id;
   private String userid;

   public final String getAppointmentno() {
      return this.appointmentno;
   }

   public final String getBmdc() {
      return this.bmdc;
   }

   public final String getChamberaddress() {
      return this.chamberaddress;
   }

   public final String getDesignation() {
      return this.designation;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getMedical_college() {
      return this.medical_college;
   }

   public final String getName() {
      return this.name;
   }

   public final String getPhone() {
      return this.phone;
   }

   public final String getProvisional_bmdc() {
      return this.provisional_bmdc;
   }

   public final String getQualification() {
      return this.qualification;
   }

   public final String getSession() {
      return this.session;
   }

   public final String getSpecialty() {
      return this.specialty;
   }

   public final String getStudent_id() {
      return this.student_id;
   }

   public final String getUserid() {
      return this.userid;
   }

   /**
    * Each setter replaces the value outright, so passing null erases a field set earlier.
    */
   public final void setAppointmentno(String appointmentno) {
      this.appointmentno = appointmentno;
   }

   public final void setBmdc(String bmdc) {
      this.bmdc = bmdc;
   }

   public final void setChamberaddress(String chamberaddress) {
      this.chamberaddress = chamberaddress;
   }

   public final void setDesignation(String designation) {
      this.designation = designation;
   }

   public final void setEmail(String email) {
      this.email = email;
   }

   public final void setMedical_college(String medical_college) {
      this.medical_college = medical_college;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setPhone(String phone) {
      this.phone = phone;
   }

   public final void setProvisional_bmdc(String provisional_bmdc) {
      this.provisional_bmdc = provisional_bmdc;
   }

   public final void setQualification(String qualification) {
      this.qualification = qualification;
   }

   public final void setSession(String session) {
      this.session = session;
   }

   public final void setSpecialty(String specialty) {
      this.specialty = specialty;
   }

   public final void setStudent_id(String student_id) {
      this.student_id = student_id;
   }

   public final void setUserid(String userid) {
      this.userid = userid;
   }
}
