/*
 * Mutable holder for an fcm string and a userid string; both are null until set, and neither
 * setter checks its input.
 */
package com.talrira.pdm.retrofit.models.body;

public final class SaveFcmBodyModel {
   private String fcm;
   private String userid;

   public final String getFcm() {
      return this.fcm;
   }

   public final String getUserid() {
      return this.userid;
   }

   public final void setFcm(String fcm) {
      this.fcm = fcm;
   }

   public final void setUserid(String userid) {
      this.userid = userid;
   }
}
