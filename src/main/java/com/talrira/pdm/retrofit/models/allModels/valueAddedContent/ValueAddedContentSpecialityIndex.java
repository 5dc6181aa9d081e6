/*
 * Immutable holder of three ints (id, generic_id, specialty_index) fixed at construction; being
 * all primitives, none can be null and nothing is checked.
 */
package com.talrira.pdm.retrofit.models.allModels.valueAddedContent;

public final class ValueAddedContentSpecialityIndex {
   private final int generic_id;
   private final int id;
   private final int specialty_index;

   public ValueAddedContentSpecialityIndex(int id, int generic_id, int specialty_index) {
      this.id = id;
      this.generic_id = generic_id;
      this.specialty_index = specialty_index;
   }

   public final int getGeneric_id() {
      return this.generic_id;
   }

   public final int getId() {
      return this.id;
   }

   public final int getSpecialty_index() {
      return this.specialty_index;
   }
}
