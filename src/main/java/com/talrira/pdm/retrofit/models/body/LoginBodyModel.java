package com.talrira.pdm.retrofit.models.body;

/**
 * JSON body of api/login: the email typed on the login screen is sent as id.
 */
public final class LoginBodyModel {
   private String id;
   private String password;

   public final String getId() {
      return this.id;
   }

   public final String getPassword() {
      return this.password;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final void setPassword(String password) {
      this.password = password;
   }
}
