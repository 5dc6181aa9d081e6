/*
 * Immutable triple of ints (id, generic_id, district_index) set by the constructor and read by
 * getters; unlike the show card district record it has no name and nothing to null-check.
 */
package com.talrira.pdm.retrofit.models.allModels.valueAddedContent;

public final class ValueAddedContentDistrictIndex {
   private final int district_index;
   private final int generic_id;
   private final int id;

   public ValueAddedContentDistrictIndex(int id, int generic_id, int district_index) {
      this.id = id;
      this.generic_id = generic_id;
      this.district_index = district_index;
   }

   public final int getDistrict_index() {
      return this.district_index;
   }

   public final int getGeneric_id() {
      return this.generic_id;
   }

   public final int getId() {
      return this.id;
   }
}
