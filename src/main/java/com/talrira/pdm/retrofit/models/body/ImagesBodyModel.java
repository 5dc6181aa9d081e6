/*
 * Mutable pair of a date string and an Integer limit; both start null and stay null until set,
 * with no validation.
 */
package com.talrira.pdm.retrofit.models.body;

public final class ImagesBodyModel {
   private String date;
   private Integer limit;

   public final String getDate() {
      return this.date;
   }

   public final Integer getLimit() {
      return this.limit;
   }

   public final void setDate(String date) {
      this.date = date;
   }

   public final void setLimit(Integer limit) {
      this.limit = limit;
   }
}
