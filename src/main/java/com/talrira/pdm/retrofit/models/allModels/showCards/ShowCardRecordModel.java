/*
 * Mutable, serializable entry for one show card occurrence, holding the card id and title, a type,
 * a count, a date, and system and topic names. The constructor rejects null strings and builds a
 * text id from the date, card id, system and topic. After that, each setter changes one field on
 * its own.
 */
package com.talrira.pdm.retrofit.models.allModels.showCards;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ShowCardRecordModel implements Serializable {
   private Integer count;
   private String date;
   private String id;
   private Integer showCardID;
   private String showCardTitle;
   private String systemName;
   private String topicName;
   private Integer type;

   public ShowCardRecordModel(int showCardID, String showCardTitle, int type, int count, String date, String systemName, String topicName) {
      Intrinsics.checkNotNullParameter(showCardTitle, "showCardTitle");
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(systemName, "systemName");
      Intrinsics.checkNotNullParameter(topicName, "topicName");
      // The empty string is overwritten at once; the id is plain concatenation with no separator,
      // e.g. date "d1", card 7, system "S", topic "T" gives "d17ST".
      this.id = "";
      this.id = date + showCardID + systemName + topicName;
      // The int parameters are boxed into Integer fields, so showCardID, type and count are
      // non-null right after construction, though their setters can null them later.
      this.showCardID = showCardID;
      this.showCardTitle = showCardTitle;
      this.type = type;
      this.count = count;
      this.date = date;
      this.systemName = systemName;
      this.topicName = topicName;
   }

   public final Integer getCount() {
      return this.count;
   }

   public final String getDate() {
      return this.date;
   }

   public final String getId() {
      return this.id;
   }

   public final Integer getShowCardID() {
      return this.showCardID;
   }

   public final String getShowCardTitle() {
      return this.showCardTitle;
   }

   public final String getSystemName() {
      return this.systemName;
   }

   public final String getTopicName() {
      return this.topicName;
   }

   public final Integer getType() {
      return this.type;
   }

   public final void setCount(Integer count) {
      this.count = count;
   }

   /**
    * Changing date here, or showCardID, systemName or topicName through their setters, leaves id
    * holding the value built from the old fields.
    */
   public final void setDate(String date) {
      this.date = date;
   }

   public final void setId(String id) {
      // Only id is guarded this way; a null argument throws and the previous id stays in place.
      Intrinsics.checkNotNullParameter(id, "<set-?>");
      this.id = id;
   }

   public final void setShowCardID(Integer showCardID) {
      this.showCardID = showCardID;
   }

   public final void setShowCardTitle(String showCardTitle) {
      this.showCardTitle = showCardTitle;
   }

   public final void setSystemName(String systemName) {
      this.systemName = systemName;
   }

   public final void setTopicName(String topicName) {
      this.topicName = topicName;
   }

   public final void setType(Integer type) {
      this.type = type;
   }
}
