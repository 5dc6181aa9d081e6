/*
 * Mutable pair of userid and version strings with no constructor, so both start null; setters
 * store any value, null included.
 */
package com.talrira.pdm.retrofit.models.body;

public final class SaveVersionBodyModel {
   private String userid;
   private String version;

   public final String getUserid() {
      return this.userid;
   }

   public final String getVersion() {
      return this.version;
   }

   public final void setUserid(String userid) {
      this.userid = userid;
   }

   public final void setVersion(String version) {
      this.version = version;
   }
}
