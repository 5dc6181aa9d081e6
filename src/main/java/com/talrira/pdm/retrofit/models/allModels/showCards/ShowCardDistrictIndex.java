/*
 * Immutable record tying a show card id to one district, stored as both an integer index and a
 * name; every value is fixed by the constructor and only read back through getters.
 */
package com.talrira.pdm.retrofit.models.allModels.showCards;

import kotlin.jvm.internal.Intrinsics;

public final class ShowCardDistrictIndex {
   private final int district_index;
   private final String district_name;
   private final int id;
   private final int showCardID;

   public ShowCardDistrictIndex(int id, int showCardID, int district_index, String district_name) {
      // A null district_name throws here before any field is assigned, so no built instance holds
      // a null name.
      Intrinsics.checkNotNullParameter(district_name, "district_name");
      this.id = id;
      this.showCardID = showCardID;
      this.district_index = district_index;
      this.district_name = district_name;
   }

   public final int getDistrict_index() {
      return this.district_index;
   }

   public final String getDistrict_name() {
      return this.district_name;
   }

   public final int getId() {
      return this.id;
   }

   public final int getShowCardID() {
      return this.showCardID;
   }
}
