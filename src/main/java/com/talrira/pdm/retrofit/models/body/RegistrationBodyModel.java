package com.talrira.pdm.retrofit.models.body;

import java.io.Serializable;

/**
 * Serializable; all twelve fields are Strings, so instances serialize as long as any added fields
 * are serializable too.
 */
public final class RegistrationBodyModel implements Serializable {
   private String bmdc;
   private String email;
   private String medical_college;
   private String name;
   private String occupation;
   private String password;
   private String phone;
   private String provisional_bmdc;
   private String session;
   private String specialty;
   private String student_id;
   private String version;

   /**
    * Every getter returns null for a field whose setter was never called, since no constructor
    * assigns anything.
    */
   public final String getBmdc() {
      return this.bmdc;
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

   public final String getOccupation() {
      return this.occupation;
   }

   public final String getPassword() {
      return this.password;
   }

   public final String getPhone() {
      return this.phone;
   }

   public final String getProvisional_bmdc() {
      return this.provisional_bmdc;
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

   public final String getVersion() {
      return this.version;
   }

   /**
    * Setters store the value as given, null included, with no format or length checks.
    */
   public final void setBmdc(String bmdc) {
      this.bmdc = bmdc;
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

   public final void setOccupation(String occupation) {
      this.occupation = occupation;
   }

   public final void setPassword(String password) {
      this.password = password;
   }

   public final void setPhone(String phone) {
      this.phone = phone;
   }

   public final void setProvisional_bmdc(String provisional_bmdc) {
      this.provisional_bmdc = provisional_bmdc;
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

   public final void setVersion(String version) {
      this.version = version;
   }
}
