/*
 * Mutable bag of sign-up values with no constructor and no checks. Every field starts null, and
 * each getter returns whatever its setter last stored. Some values sit under more than one name,
 * and the class never copies or compares between them, so callers keep them in step.
 */
package com.talrira.pdm.retrofit.models.body;

import java.io.Serializable;

/**
 * Serializable; every field is a String or Boolean, so instances serialize as long as any added
 * fields are serializable too.
 */
public final class RegistrationBodyModel implements Serializable {
   /**
    * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
    * or retyping a field changes it, and instances serialized before the change then fail to read
    * back.
    */
   private String bmdc;
   private String email;
   private String medical_college;
   /**
    * name is independent of first_name and last_name, and setting one never fills the others.
    */
   private String name;
   private String occupation;
   private String password;
   private String phone;
   private String provisional_bmdc;
   private String session;
   private String specialty;
   private String student_id;
   /**
    * version and app_version are separate fields; neither setter touches the other.
    */
   private String version;

   // Also filled in by the sign-up form; only the fields above are sent to the server.
   private String username;
   private String first_name;
   private String last_name;
   /**
    * Boxed Boolean, so besides true and false it is null until set, and unboxing it unset throws.
    */
   private Boolean is_student;
   /**
    * Stored apart from password; nothing in this class checks that the two match.
    */
   private String confirm_password;
   private String registration_id;
   private String user_role;
   private String app_version;
   private String app_device_os;
   private String app_device_name;
   private String app_device_type;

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

   /**
    * The text is kept exactly as given, with no trimming, hashing or length check.
    */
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

   public final String getUsername() {
      return this.username;
   }

   /**
    * username has no link to email or name; each must be set on its own.
    */
   public final void setUsername(String username) {
      this.username = username;
   }

   public final String getFirst_name() {
      return this.first_name;
   }

   public final void setFirst_name(String first_name) {
      this.first_name = first_name;
   }

   public final String getLast_name() {
      return this.last_name;
   }

   public final void setLast_name(String last_name) {
      this.last_name = last_name;
   }

   public final Boolean getIs_student() {
      return this.is_student;
   }

   public final void setIs_student(Boolean is_student) {
      this.is_student = is_student;
   }

   public final String getConfirm_password() {
      return this.confirm_password;
   }

   public final void setConfirm_password(String confirm_password) {
      this.confirm_password = confirm_password;
   }

   public final String getRegistration_id() {
      return this.registration_id;
   }

   public final void setRegistration_id(String registration_id) {
      this.registration_id = registration_id;
   }

   public final String getUser_role() {
      return this.user_role;
   }

   public final void setUser_role(String user_role) {
      this.user_role = user_role;
   }

   public final String getApp_version() {
      return this.app_version;
   }

   public final void setApp_version(String app_version) {
      this.app_version = app_version;
   }

   public final String getApp_device_os() {
      return this.app_device_os;
   }

   public final void setApp_device_os(String app_device_os) {
      this.app_device_os = app_device_os;
   }

   public final String getApp_device_name() {
      return this.app_device_name;
   }

   public final void setApp_device_name(String app_device_name) {
      this.app_device_name = app_device_name;
   }

   public final String getApp_device_type() {
      return this.app_device_type;
   }

   public final void setApp_device_type(String app_device_type) {
      this.app_device_type = app_device_type;
   }
}
