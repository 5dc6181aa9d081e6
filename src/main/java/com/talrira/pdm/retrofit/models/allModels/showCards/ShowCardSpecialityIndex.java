/*
 * Immutable record tying a show card id to one speciality, held as specialty_index and
 * speciality_name; the constructor fixes the values and getters only read them.
 */
package com.talrira.pdm.retrofit.models.allModels.showCards;

import kotlin.jvm.internal.Intrinsics;

public final class ShowCardSpecialityIndex {
   private final int id;
   private final int showCardID;
   private final String speciality_name;
   private final int specialty_index;

   public ShowCardSpecialityIndex(int id, int showCardID, int specialty_index, String speciality_name) {
      // Throws on a null speciality_name before any assignment, so the name is never null once the
      // object exists.
      Intrinsics.checkNotNullParameter(speciality_name, "speciality_name");
      this.id = id;
      this.showCardID = showCardID;
      this.specialty_index = specialty_index;
      this.speciality_name = speciality_name;
   }

   public final int getId() {
      return this.id;
   }

   public final int getShowCardID() {
      return this.showCardID;
   }

   public final String getSpeciality_name() {
      return this.speciality_name;
   }

   public final int getSpecialty_index() {
      return this.specialty_index;
   }
}
