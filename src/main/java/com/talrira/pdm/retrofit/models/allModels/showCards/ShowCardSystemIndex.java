/*
 * Immutable record linking a show card id to a system by system_index and system_name, with its
 * own id; the constructor fills it once and getters read it.
 */
package com.talrira.pdm.retrofit.models.allModels.showCards;

import kotlin.jvm.internal.Intrinsics;

public final class ShowCardSystemIndex {
   private final int id;
   private final int showCardID;
   private final int system_index;
   private final String system_name;

   public ShowCardSystemIndex(int id, int showCardID, int system_index, String system_name) {
      // A null system_name throws here, so only non-null names reach the field.
      Intrinsics.checkNotNullParameter(system_name, "system_name");
      this.id = id;
      this.showCardID = showCardID;
      this.system_index = system_index;
      this.system_name = system_name;
   }

   public final int getId() {
      return this.id;
   }

   public final int getShowCardID() {
      return this.showCardID;
   }

   public final int getSystem_index() {
      return this.system_index;
   }

   public final String getSystem_name() {
      return this.system_name;
   }
}
