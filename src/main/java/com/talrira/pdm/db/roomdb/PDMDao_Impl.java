/*
 * Maps rows of a Room SQLite database to and from the show-card, value-added-content,
 * pending-image and Tok model objects behind the PDMDao interface. The constructor builds one
 * insertion adapter per entity and one shared statement per fixed delete or update, and the write
 * methods acquire, run and release these inside a transaction. Read methods take a pooled
 * RoomSQLiteQuery, bind arguments by position in the order of the ? marks, and copy the cursor
 * column by column into model constructors. The eight no-argument show-card filters each pick one
 * combination of present or absent speciality, district and system index rows, so every
 * ShowCardModel row lands in exactly one of those eight lists.
 */
package com.talrira.pdm.db.roomdb;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.talrira.pdm.retrofit.models.allModels.Tok;
import com.talrira.pdm.retrofit.models.allModels.UnDownloadedImages;
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardDistrictIndex;
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel;
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardRecordModel;
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSpecialityIndex;
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSystemIndex;
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentDistrictIndex;
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentModel;
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentSpecialityIndex;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Reads and writes show cards and their speciality, district and system index rows, show-card
 * usage records, value-added content with its speciality and district index rows, images still to
 * download, and Tok name/value pairs. Every method takes a trailing continuation and returns
 * Object. Reads pass a Callable and a CancellationSignal to CoroutinesRoom.execute, and writes pass
 * a Callable to it inside a transaction. Table and column names in the SQL must stay in step with
 * the getters and constructors used in the bind and read code.
 */
public final class PDMDao_Impl implements PDMDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against. Reads
   * go through its query method, and writes wrap each statement in its beginTransaction,
   * setTransactionSuccessful and endTransaction calls.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE for ValueAddedContentModel. Both insertValueAddedContentModel and
   * insertValueAddedContentModelList use it, so a change to its column list or bind order affects
   * single and list inserts alike.
   */
  private final EntityInsertionAdapter<ValueAddedContentModel> __insertionAdapterOfValueAddedContentModel;

  /**
   * Insert adapter for value-added speciality index rows. It binds the id exactly as given, while
   * the district adapter below passes its id through nullif first.
   */
  private final EntityInsertionAdapter<ValueAddedContentSpecialityIndex> __insertionAdapterOfValueAddedContentSpecialityIndex;

  /**
   * Insert adapter for value-added district index rows. The single-item and list insert methods
   * share it, so both follow the same 0-to-NULL rule for the id.
   */
  private final EntityInsertionAdapter<ValueAddedContentDistrictIndex> __insertionAdapterOfValueAddedContentDistrictIndex;

  /**
   * Insert adapter for ShowCardModel rows, shared by insertShowCardModel and
   * insertShowCardModelList.
   */
  private final EntityInsertionAdapter<ShowCardModel> __insertionAdapterOfShowCardModel;

  /**
   * Insert adapter for show-card speciality rows. A row links to a card through showCardID, which
   * the EXISTS filters and the joins in getDesiredShowCards read.
   */
  private final EntityInsertionAdapter<ShowCardSpecialityIndex> __insertionAdapterOfShowCardSpecialityIndex;

  /**
   * Insert adapter for show-card district rows. Its showCardID and district_name columns are what
   * the district EXISTS clauses test.
   */
  private final EntityInsertionAdapter<ShowCardDistrictIndex> __insertionAdapterOfShowCardDistrictIndex;

  /**
   * Insert adapter for show-card system rows. Its showCardID and system_name columns are what the
   * system EXISTS clauses test.
   */
  private final EntityInsertionAdapter<ShowCardSystemIndex> __insertionAdapterOfShowCardSystemIndex;

  /**
   * Insert adapter for usage records. The count column it writes is later changed in place by the
   * add, reset and reset-all statements below.
   */
  private final EntityInsertionAdapter<ShowCardRecordModel> __insertionAdapterOfShowCardRecordModel;

  /**
   * Insert adapter for pending image downloads. Those rows are later removed through
   * __deletionAdapterOfUnDownloadedImages, which matches them on imageUrl.
   */
  private final EntityInsertionAdapter<UnDownloadedImages> __insertionAdapterOfUnDownloadedImages;

  /**
   * Insert adapter for Tok name/value pairs, which getTok reads back one value at a time by name.
   */
  private final EntityInsertionAdapter<Tok> __insertionAdapterOfTok;

  /**
   * Delete adapter for UnDownloadedImages. It matches on imageUrl alone, so the fileName,
   * folderName and isDownloaded values of the passed object play no part in which rows are
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<UnDownloadedImages> __deletionAdapterOfUnDownloadedImages;

  /**
   * Shared DELETE with no WHERE clause, so it empties the whole table. The other whole-table
   * delete fields below have the same shape, and each clears only the one table named in its SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllValueAddedContentModel;

  /**
   * Empties ValueAddedContentSpecialityIndex only. The model and district tables keep their rows,
   * so callers clear each table with its own method.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllValueAddedContentSpecialityIndex;

  /**
   * Empties ValueAddedContentDistrictIndex only, leaving the model and speciality tables
   * untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllValueAddedContentDistrictIndex;

  /**
   * Empties ShowCardModel only. The three index tables and the usage records are separate
   * statements and keep their rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShowCardModel;

  /**
   * Empties ShowCardSpecialityIndex. Once it is empty, no card satisfies the speciality EXISTS
   * clauses until rows are inserted again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShowCardSpecialityIndex;

  /**
   * Empties ShowCardDistrictIndex. The district EXISTS clauses and the district join in the
   * getDesiredShowCards methods then match nothing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShowCardDistrictIndex;

  /**
   * Empties ShowCardSystemIndex. The system EXISTS clauses and the system join in
   * getDesiredShowCards then match nothing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShowCardSystemIndex;

  /**
   * Shared UPDATE that sets count to 0 on every record row whose showCardID equals its single
   * bound argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetShowCardCountRecordByID;

  /**
   * Shared UPDATE with two placeholders. addShowCardCountByShowCardID binds the same showCardID to
   * both, and the statement raises the stored count by one.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddShowCardCountByShowCardID;

  /**
   * Shared UPDATE with no WHERE clause that sets count to 0 on every usage record.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetALLShowCardRecordCount;

  /**
   * Shared DELETE keyed on the record's own string id column, not on showCardID.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteShowCardById;

  /**
   * Shared DELETE that removes every usage record.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShowCardRecordModel;

  /**
   * Shared DELETE that removes every Tok row at once. This class has no delete by name.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTok;

  /**
   * Builds every adapter and shared statement once, all against the same database. Room compiles
   * each createQuery string only when its statement is first used, so an error in one of these SQL
   * strings surfaces on first use, not here.
   */
  public PDMDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValueAddedContentModel = new EntityInsertionAdapter<ValueAddedContentModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row clashing on a unique or primary key is deleted and the new
        // row is inserted in its place. The ten placeholders are bound by position in the order
        // the columns are listed here.
        return "INSERT OR REPLACE INTO `ValueAddedContentModel` (`button`,`content`,`created_at`,`expiry_date`,`generic_id`,`generic_name`,`link`,`start_from`,`title`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ValueAddedContentModel value) {
        // Each nullable getter is checked and written as SQL NULL when it returns null. Positions
        // 1 to 10 follow the column list above, so adding a column in the middle means renumbering
        // every later bind.
        if (value.getButton() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getButton());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreated_at());
        }
        if (value.getExpiry_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpiry_date());
        }
        // generic_id is a boxed number here. A null value becomes NULL; any other value is widened
        // to long for bindLong. The read methods rebuild it as a nullable Integer.
        if (value.getGeneric_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGeneric_id());
        }
        if (value.getGeneric_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGeneric_name());
        }
        if (value.getLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLink());
        }
        if (value.getStart_from() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStart_from());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdated_at());
        }
      }
    };
    this.__insertionAdapterOfValueAddedContentSpecialityIndex = new EntityInsertionAdapter<ValueAddedContentSpecialityIndex>(__db) {
      @Override
      public String createQuery() {
        // The id, generic_id and specialty_index values all come from primitive getters, so the
        // bind method has no null branches.
        return "INSERT OR REPLACE INTO `ValueAddedContentSpecialityIndex` (`id`,`generic_id`,`specialty_index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ValueAddedContentSpecialityIndex value) {
        // The id is bound as given, so an object with id 0 is written with id 0; there is no
        // nullif step as there is in the district adapter.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGeneric_id());
        stmt.bindLong(3, value.getSpecialty_index());
      }
    };
    this.__insertionAdapterOfValueAddedContentDistrictIndex = new EntityInsertionAdapter<ValueAddedContentDistrictIndex>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL and keeps any other id. For example, an
        // object with id 0 and generic_id 12 is written with a NULL id, while one with id 4 keeps
        // 4.
        return "INSERT OR REPLACE INTO `ValueAddedContentDistrictIndex` (`id`,`generic_id`,`district_index`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ValueAddedContentDistrictIndex value) {
        // The id is bound as a plain long. The 0-to-NULL step happens inside the SQL above, not in
        // this bind code.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGeneric_id());
        stmt.bindLong(3, value.getDistrict_index());
      }
    };
    this.__insertionAdapterOfShowCardModel = new EntityInsertionAdapter<ShowCardModel>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders in the listed column order. id and type come from primitive getters
        // and are bound without a null check, while the six string columns may be NULL.
        return "INSERT OR REPLACE INTO `ShowCardModel` (`id`,`created_at`,`expiry_date`,`image`,`start_from`,`title`,`type`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowCardModel value) {
        // Position 1 is the card id that every index table refers to through its showCardID
        // column.
        stmt.bindLong(1, value.getId());
        if (value.getCreated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreated_at());
        }
        if (value.getExpiry_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpiry_date());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getStart_from() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStart_from());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        // type is bound as a number. getAllBigShowCards reads rows with type 1 and
        // getAllSmallShowCards reads rows with type 0.
        stmt.bindLong(7, value.getType());
        if (value.getUpdated_at() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdated_at());
        }
      }
    };
    this.__insertionAdapterOfShowCardSpecialityIndex = new EntityInsertionAdapter<ShowCardSpecialityIndex>(__db) {
      @Override
      public String createQuery() {
        // showCardID ties each speciality row to a ShowCardModel id. The show-card queries test
        // for rows with a matching showCardID and, in the named variants, a matching
        // speciality_name.
        return "INSERT OR REPLACE INTO `ShowCardSpecialityIndex` (`id`,`showCardID`,`specialty_index`,`speciality_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowCardSpecialityIndex value) {
        // The three numeric fields come from primitive getters and are bound directly; only
        // speciality_name may be NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getShowCardID());
        stmt.bindLong(3, value.getSpecialty_index());
        if (value.getSpeciality_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSpeciality_name());
        }
      }
    };
    this.__insertionAdapterOfShowCardDistrictIndex = new EntityInsertionAdapter<ShowCardDistrictIndex>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the speciality adapter. district_name is the column the ByDistrict
        // variants compare, and district_index is the column getDesiredShowCards compares.
        return "INSERT OR REPLACE INTO `ShowCardDistrictIndex` (`id`,`showCardID`,`district_index`,`district_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowCardDistrictIndex value) {
        // The three numeric fields are bound without null checks; district_name is null-checked
        // below.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getShowCardID());
        stmt.bindLong(3, value.getDistrict_index());
        if (value.getDistrict_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistrict_name());
        }
      }
    };
    this.__insertionAdapterOfShowCardSystemIndex = new EntityInsertionAdapter<ShowCardSystemIndex>(__db) {
      @Override
      public String createQuery() {
        // Same shape again. system_name feeds the named system filters, and system_index feeds
        // getDesiredShowCards and getDesiredShowCardsWithoutDistrict.
        return "INSERT OR REPLACE INTO `ShowCardSystemIndex` (`id`,`showCardID`,`system_index`,`system_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowCardSystemIndex value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getShowCardID());
        stmt.bindLong(3, value.getSystem_index());
        if (value.getSystem_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSystem_name());
        }
      }
    };
    this.__insertionAdapterOfShowCardRecordModel = new EntityInsertionAdapter<ShowCardRecordModel>(__db) {
      @Override
      public String createQuery() {
        // id is written as a string here. The read methods restore it through setId after
        // construction because the constructor takes only the other seven columns.
        return "INSERT OR REPLACE INTO `ShowCardRecordModel` (`id`,`showCardID`,`showCardTitle`,`type`,`count`,`date`,`systemName`,`topicName`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowCardRecordModel value) {
        // Every column of a record is nullable on this side. The boxed Integer fields showCardID,
        // type and count are unboxed to long only when they are not null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getShowCardID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getShowCardID());
        }
        if (value.getShowCardTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowCardTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          // type and count take the same null-or-long path as showCardID, so a record with no
          // count yet is stored with NULL, not 0.
          stmt.bindLong(4, value.getType());
        }
        if (value.getCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCount());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getSystemName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSystemName());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTopicName());
        }
      }
    };
    this.__insertionAdapterOfUnDownloadedImages = new EntityInsertionAdapter<UnDownloadedImages>(__db) {
      @Override
      public String createQuery() {
        // isDownloaded is bound as a number with no null check; the other three columns may be
        // NULL.
        return "INSERT OR REPLACE INTO `UnDownloadedImages` (`fileName`,`folderName`,`imageUrl`,`isDownloaded`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnDownloadedImages value) {
        if (value.getFileName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileName());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        // A getter named like a boolean is bound with bindLong, so it yields an integer value that
        // is stored as a number.
        stmt.bindLong(4, value.isDownloaded());
      }
    };
    this.__insertionAdapterOfTok = new EntityInsertionAdapter<Tok>(__db) {
      @Override
      public String createQuery() {
        // Stores one name/value pair, and either side may be NULL.
        return "INSERT OR REPLACE INTO `Tok` (`name`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tok value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfUnDownloadedImages = new EntityDeletionOrUpdateAdapter<UnDownloadedImages>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses only imageUrl, so one call removes every row that shares that URL.
        // A null URL binds NULL, and = NULL matches no row in SQL.
        return "DELETE FROM `UnDownloadedImages` WHERE `imageUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnDownloadedImages value) {
        // Only the key column is bound; this single bind must line up with the single ? in the
        // DELETE above.
        if (value.getImageUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImageUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAllValueAddedContentModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row. deleteAllValueAddedContentModel runs it
        // through executeUpdateDelete.
        final String _query = "DELETE FROM ValueAddedContentModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllValueAddedContentSpecialityIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ValueAddedContentSpecialityIndex";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllValueAddedContentDistrictIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ValueAddedContentDistrictIndex";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllShowCardModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShowCardModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllShowCardSpecialityIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShowCardSpecialityIndex";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllShowCardDistrictIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShowCardDistrictIndex";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllShowCardSystemIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShowCardSystemIndex";
        return _query;
      }
    };
    this.__preparedStmtOfResetShowCardCountRecordByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One argument. Records with other showCardIDs keep their counts, and if no record has
        // this showCardID nothing changes.
        final String _query = "UPDATE ShowCardRecordModel SET count=0 WHERE showCardID=?";
        return _query;
      }
    };
    this.__preparedStmtOfAddShowCardCountByShowCardID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery reads the current count of a row with the same showCardID and adds 1, so a
        // stored count of 3 becomes 4. A NULL count gives NULL + 1, which stays NULL. When several
        // rows share the showCardID, each receives the one value computed from the row the
        // subquery returns. When no row matches, nothing is updated.
        final String _query = "UPDATE ShowCardRecordModel SET count=((SELECT count FROM showcardrecordmodel WHERE showCardID=?)+1) WHERE showCardID=?";
        return _query;
      }
    };
    this.__preparedStmtOfResetALLShowCardRecordCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every record row gets count 0 whatever its showCardID.
        final String _query = "UPDATE ShowCardRecordModel SET count=0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShowCardById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the record's own id column, which holds strings. deleteShowCardById binds the
        // argument with bindString, or with bindNull when it is null.
        final String _query = "DELETE FROM ShowCardRecordModel WHERE ShowCardRecordModel.id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllShowCardRecordModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every usage record, including all accumulated counts.
        final String _query = "DELETE FROM ShowCardRecordModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTok = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every name/value pair at once; getTok then returns null for any name until a new
        // pair is inserted.
        final String _query = "DELETE FROM Tok";
        return _query;
      }
    };
  }

  /**
   * Returns cards that have at least one district index row and no speciality or system index
   * rows. For example, a card with id 7 that has two ShowCardDistrictIndex rows and nothing else
   * is listed once, because EXISTS only tests whether a row is present and does not join rows.
   */
  @Override
  public Object getALlDistrictMatchedShowCardModels(
      Continuation<? super List<ShowCardModel>> continuation) {
    // Each EXISTS or NOT EXISTS correlates on ShowCardModel.id=showCardID. The column named in a
    // subquery's SELECT has no effect on the result; only whether any row exists counts.
    final String _sql = "SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)";
    // The second argument is the number of placeholders to bind, 0 for this SQL. The pooled query
    // goes back to the pool through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A new signal is made on each call and passed only to this CoroutinesRoom.execute call. Signals are never
    // shared between two queries.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false asks for no transaction around this read. The cancellation signal is handed to
    // CoroutinesRoom so the read can be cancelled along with the calling coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        // SELECT * returns every ShowCardModel column. The indexes below are looked up by name, so
        // the column order in the table does not matter to this read.
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // getColumnIndexOrThrow throws when a column name is absent. Renaming a column in the
          // table without changing these strings therefore makes the read fail instead of filling
          // the wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // The row count only sizes the list up front. An empty result gives an empty list, never
          // null.
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            // id and type are read as plain ints with no null check, while each string column
            // below is checked for NULL one by one.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // The constructor arguments follow the table's column order: id, created_at,
            // expiry_date, image, start_from, title, type, updated_at. Reordering them here would
            // silently swap fields.
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The close is in finally, so an exception while reading a row still closes the cursor
          // before _statement.release() runs.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Applies the same three-way filter as getALlDistrictMatchedShowCardModels, except that the
   * district EXISTS also requires district_name to equal the argument. A card qualifies if any one
   * of its district rows has that name. For example, a card with district rows named A and B is
   * returned when B is requested.
   */
  @Override
  public Object getALlDistrictMatchedShowCardModelsByDistrict(final String district,
      Continuation<? super List<ShowCardModel>> continuation) {
    final String _sql = "SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID AND ShowCardDistrictIndex.district_name=? ) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)";
    // One placeholder, the district name inside the district EXISTS clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null district binds NULL, and district_name = NULL is never true in SQL, so the EXISTS
    // fails and the result is empty.
    if (district == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, district);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Rows are mapped exactly as in the unnamed district filter; only the WHERE clause
          // differs between the two methods.
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns cards with at least one district row and at least one system row but no speciality
   * row. A card with a row in each of the three index tables is excluded here and appears in
   * getALlSpecialityDistrictSystemMatchedShowCardModels instead.
   */
  @Override
  public Object getALlDistrictSystemMatchedShowCardModels(
      Continuation<? super List<ShowCardModel>> continuation) {
    // The two EXISTS clauses are independent, so a card with three district rows and one system
    // row still appears once.
    final String _sql = "SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)";
    // No placeholders, so zero arguments are declared.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Both names must each match some row in their own table. They are tested in separate EXISTS
   * clauses, so the district row and the system row only need to share the card's id, not anything
   * else.
   */
  @Override
  public Object getALlDistrictSystemMatchedShowCardModelsByDistrictSystemName(final String district,
      final String systemName, Continuation<? super List<ShowCardModel>> continuation) {
    final String _sql = "SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID AND ShowCardDistrictIndex.district_name=? ) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID AND ShowCardSystemIndex.system_name=? )";
    // Two declared arguments, matching the two ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument 1 goes to district_name and argument 2 to system_name, in the order the ? marks
    // appear. Swapping these binds would swap the two filters.
    if (district == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, district);
    }
    _argIndex = 2;
    // A null systemName, like a null district, makes its EXISTS impossible and so empties the
    // result.
    if (systemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, systemName);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns cards with no row in any of the three index tables. Together with the seven other
   * no-argument filters, it covers all eight present/absent combinations, so each ShowCardModel
   * row shows up in exactly one of the eight lists.
   */
  @Override
  public Object getALlGeneralShowCardModels(Continuation<? super List<ShowCardModel>> continuation) {
    // Three NOT EXISTS clauses: a single index row of any kind for a card, whatever its name or
    // index value, moves that card out of this list.
    final String _sql = "SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // An empty list comes back when every card has at least one index row.
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns cards with speciality rows and district rows but no system row.
   */
  @Override
  public Object getALlSpecialityDistrictMatchedShowCardModels(
      Continuation<? super List<ShowCardModel>> continuation) {
    // The speciality and district subqueries are independent EXISTS tests, so the number of rows
    // in either table does not change how often a card appears.
    final String _sql = "SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Each name filter sits inside its own EXISTS, and the system table is only tested for absence,
   * so this method takes no system name.
   */
  @Override
  public Object getALlSpecialityDistrictMatchedShowCardModelsBySpecialityNameDistrictName(
      final String specialityName, final String districtName,
      Continuation<? super List<ShowCardModel>> continuation) {
    final String _sql = "SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID AND ShowCardSpecialityIndex.speciality_name=? ) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID AND ShowCardDistrictIndex.district_name=? ) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)";
    // Two placeholders, speciality first and district second, in the order the ? marks appear in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // specialityName goes to the first ? and districtName to the second. A null for either binds
    // NULL, which gives an empty list.
    if (specialityName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specialityName);
    }
    _argIndex = 2;
    if (districtName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtName);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns cards with rows in all three index tables; no names are compared.
   */
  @Override
  public Object getALlSpecialityDistrictSystemMatchedShowCardModels(
      Continuation<? super List<ShowCardModel>> continuation) {
    // Three EXISTS clauses and no NOT EXISTS, so this is the one no-argument filter that requires
    // every index table to have a row for the card.
    final String _sql = "SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Binds three placeholders in the order speciality, district, system. Example: a card with
   * speciality rows X and Y, district row D and system row S is returned for the arguments (Y, D,
   * S) but not for (Y, D, T).
   */
  @Override
  public Object getALlSpecialityDistrictSystemMatchedShowCardModelsBySpecialityDistrictSystemName(
      final String specialityName, final String districtName, final String systemName,
      Continuation<? super List<ShowCardModel>> continuation) {
    final String _sql = "SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID AND ShowCardSpecialityIndex.speciality_name=? ) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID AND ShowCardDistrictIndex.district_name=?  ) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID AND ShowCardSystemIndex.system_name=?  )";
    // The declared argument count, 3, must equal the number of ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null for any of the three names binds NULL and empties the result, because that EXISTS can
    // never be true.
    if (specialityName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specialityName);
    }
    _argIndex = 2;
    if (districtName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtName);
    }
    _argIndex = 3;
    if (systemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, systemName);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns cards that have speciality rows and neither district nor system rows.
   */
  @Override
  public Object getALlSpecialityMatchedShowCardModels(
      Continuation<? super List<ShowCardModel>> continuation) {
    // The speciality EXISTS has no name test here; the named variant below adds speciality_name=?
    // inside the same subquery.
    final String _sql = "SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID ) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Applies the speciality-only filter, with the extra rule that some speciality row of the card
   * must carry the given name. A card with speciality rows P and Q is returned for either P or Q.
   */
  @Override
  public Object getALlSpecialityMatchedShowCardModelsBySpecialityName(final String specialityName,
      Continuation<? super List<ShowCardModel>> continuation) {
    final String _sql = "SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID  AND ShowCardSpecialityIndex.speciality_name=?) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)";
    // One placeholder, the speciality name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL and gives an empty list, because speciality_name = NULL is never
    // true.
    if (specialityName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specialityName);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns cards with speciality and system rows but no district row.
   */
  @Override
  public Object getALlSpecialitySystemMatchedShowCardModels(
      Continuation<? super List<ShowCardModel>> continuation) {
    // The middle clause is NOT EXISTS on the district table, so a single district row removes a
    // card from this list.
    final String _sql = "SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Applies the speciality-and-system filter with a name test inside each EXISTS. The district
   * table is only tested for absence, so no district name is taken.
   */
  @Override
  public Object getALlSpecialitySystemMatchedShowCardModelsBySpecialitySystemName(
      final String specialityName, final String systemName,
      Continuation<? super List<ShowCardModel>> continuation) {
    final String _sql = "SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID AND ShowCardSpecialityIndex.speciality_name =?) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID AND ShowCardSystemIndex.system_name=? )";
    // Two placeholders, speciality then system.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // speciality goes to the first ? and system to the second. A null for either empties the
    // result.
    if (specialityName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specialityName);
    }
    _argIndex = 2;
    if (systemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, systemName);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns cards that have system rows but neither speciality nor district rows.
   */
  @Override
  public Object getALlSystemMatchedShowCardModels(Continuation<? super List<ShowCardModel>> continuation) {
    // The system table is the only one tested with EXISTS; the other two must have no row for the
    // card.
    final String _sql = "SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Applies the system-only filter, with the extra rule that some system row of the card must
   * carry the given system_name.
   */
  @Override
  public Object getALlSystemMatchedShowCardModelsBySystemName(final String systemName,
      Continuation<? super List<ShowCardModel>> continuation) {
    final String _sql = "SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID AND ShowCardSystemIndex.system_name=?)";
    // One placeholder, the system name inside the system EXISTS.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null systemName binds NULL and gives an empty list.
    if (systemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, systemName);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns cards whose type column equals 1, whatever index rows they have. getAllSmallShowCards
   * uses 0 instead, so a card with any other type value appears in neither list.
   */
  @Override
  public Object getAllBigShowCards(Continuation<? super List<ShowCardModel>> continuation) {
    // The literal 1 is part of the SQL, so no argument is bound.
    final String _sql = "SELECT * FROM ShowCardModel WHERE type=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every usage record with no filter. Each row becomes a ShowCardRecordModel whose
   * nullable fields stay null where the column is NULL.
   */
  @Override
  public Object getAllShowCardRecords(Continuation<? super List<ShowCardRecordModel>> continuation) {
    final String _sql = "SELECT * FROM ShowCardRecordModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardRecordModel>>() {
      @Override
      public List<ShowCardRecordModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // All eight record columns are looked up by name, so the column order in the table does
          // not matter here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "showCardID");
          final int _cursorIndexOfShowCardTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showCardTitle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "systemName");
          final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
          final List<ShowCardRecordModel> _result = new ArrayList<ShowCardRecordModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardRecordModel _item;
            // showCardID, type and count are read into boxed Integers so that a NULL column stays
            // null instead of turning into a number.
            final Integer _tmpShowCardID;
            if (_cursor.isNull(_cursorIndexOfShowCardID)) {
              _tmpShowCardID = null;
            } else {
              _tmpShowCardID = _cursor.getInt(_cursorIndexOfShowCardID);
            }
            final String _tmpShowCardTitle;
            if (_cursor.isNull(_cursorIndexOfShowCardTitle)) {
              _tmpShowCardTitle = null;
            } else {
              _tmpShowCardTitle = _cursor.getString(_cursorIndexOfShowCardTitle);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpSystemName;
            if (_cursor.isNull(_cursorIndexOfSystemName)) {
              _tmpSystemName = null;
            } else {
              _tmpSystemName = _cursor.getString(_cursorIndexOfSystemName);
            }
            final String _tmpTopicName;
            if (_cursor.isNull(_cursorIndexOfTopicName)) {
              _tmpTopicName = null;
            } else {
              _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
            }
            // The constructor takes seven values and not the id. The id is read next and applied
            // with setId, so a new column must be added to one of these two paths.
            _item = new ShowCardRecordModel(_tmpShowCardID,_tmpShowCardTitle,_tmpType,_tmpCount,_tmpDate,_tmpSystemName,_tmpTopicName);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // setId runs before the item is added to the list, so each returned record carries its
            // string id.
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns cards whose type column equals 0, with no regard to index rows.
   */
  @Override
  public Object getAllSmallShowCards(Continuation<? super List<ShowCardModel>> continuation) {
    // The literal 0 is in the SQL, so no placeholder is declared.
    final String _sql = "SELECT * FROM ShowCardModel WHERE type=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Lists every pending image row with no filter, whatever its isDownloaded value.
   */
  @Override
  public Object getAllUnDownloadedImages(Continuation<? super List<UnDownloadedImages>> continuation) {
    final String _sql = "SELECT * FROM UnDownloadedImages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UnDownloadedImages>>() {
      @Override
      public List<UnDownloadedImages> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final List<UnDownloadedImages> _result = new ArrayList<UnDownloadedImages>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnDownloadedImages _item;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final int _tmpIsDownloaded;
            // isDownloaded is read as an int with no null check, matching the plain bindLong used
            // when it is written.
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
            // The constructor takes the four columns in table order: fileName, folderName,
            // imageUrl, isDownloaded.
            _item = new UnDownloadedImages(_tmpFileName,_tmpFolderName,_tmpImageUrl,_tmpIsDownloaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Inner-joins each card with all three index tables and keeps every combination in which the
   * speciality, system and district indexes each equal either the requested value or defaultIndex.
   * Example: with specialtyIndex 5, systemIndex 2, districtIndex 9 and defaultIndex 0, a card with
   * speciality 0, system 2 and district 9 is kept. A card with no row in one of the tables never
   * appears, and a card with several matching rows appears once per matching combination.
   */
  @Override
  public Object getDesiredShowCards(final int specialtyIndex, final int districtIndex,
      final int systemIndex, final int defaultIndex,
      Continuation<? super List<ShowCardModel>> continuation) {
    // The SELECT names eight columns explicitly, so the cursor is read by position 0 to 7 below.
    // This list's order must match the constructor's argument order.
    final String _sql = "select ShowCardModel.id, ShowCardModel.created_at,ShowCardModel.expiry_date,ShowCardModel.image,ShowCardModel.start_from,ShowCardModel.title,ShowCardModel.type,ShowCardModel.updated_at from ShowCardModel inner join ShowCardSpecialityIndex on ShowCardModel.id = ShowCardSpecialityIndex.showCardID inner join ShowCardSystemIndex on ShowCardModel.id = ShowCardSystemIndex.showCardID inner join ShowCardDistrictIndex on ShowCardModel.id = ShowCardDistrictIndex.showCardID where (specialty_index = ? or specialty_index =? ) and (system_index= ? or system_index =?) and (district_index= ? or district_index = ? )";
    // Six placeholders, two for each of the three index tests.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Each test gets its requested value first and defaultIndex second, so defaultIndex is bound
    // three times: at positions 2, 4 and 6.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, specialtyIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, defaultIndex);
    _argIndex = 3;
    _statement.bindLong(_argIndex, systemIndex);
    _argIndex = 4;
    _statement.bindLong(_argIndex, defaultIndex);
    _argIndex = 5;
    _statement.bindLong(_argIndex, districtIndex);
    _argIndex = 6;
    _statement.bindLong(_argIndex, defaultIndex);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // There are no column lookups by name here; the fixed positions come from the explicit
          // SELECT list.
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            // Position 0 is ShowCardModel.id and position 6 is type; both are read as ints without
            // null checks.
            _tmpId = _cursor.getInt(0);
            final String _tmpCreated_at;
            if (_cursor.isNull(1)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(1);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(2)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(2);
            }
            final String _tmpImage;
            if (_cursor.isNull(3)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(3);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(4)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(4);
            }
            final String _tmpTitle;
            if (_cursor.isNull(5)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(5);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(6);
            final String _tmpUpdated_at;
            if (_cursor.isNull(7)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(7);
            }
            // The same card id can be added more than once when the joins produce several rows for
            // it.
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Uses the same joins as getDesiredShowCards, but the fallback value is the literal 0 in the SQL
   * and district_index is never compared. The district table is still joined, so a card needs at
   * least one district row to appear, and it repeats once for each such row. Example:
   * specialtyIndex 3 and systemIndex 4 keep speciality 3 or 0 combined with system 4 or 0.
   */
  @Override
  public Object getDesiredShowCardsWithoutDistrict(final int specialtyIndex, final int systemIndex,
      Continuation<? super List<ShowCardModel>> continuation) {
    final String _sql = "select ShowCardModel.id, ShowCardModel.created_at,ShowCardModel.expiry_date,ShowCardModel.image,ShowCardModel.start_from,ShowCardModel.title,ShowCardModel.type,ShowCardModel.updated_at from ShowCardModel inner join ShowCardSpecialityIndex on ShowCardModel.id = ShowCardSpecialityIndex.showCardID inner join ShowCardSystemIndex on ShowCardModel.id = ShowCardSystemIndex.showCardID inner join ShowCardDistrictIndex on ShowCardModel.id = ShowCardDistrictIndex.showCardID where (specialty_index = ? or specialty_index =0 ) and (system_index= ? or system_index =0)";
    // Two placeholders, speciality then system. The 0 fallbacks are literals in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, specialtyIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, systemIndex);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            // Read by position in the same order as the explicit SELECT list, as in
            // getDesiredShowCards.
            _tmpId = _cursor.getInt(0);
            final String _tmpCreated_at;
            if (_cursor.isNull(1)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(1);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(2)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(2);
            }
            final String _tmpImage;
            if (_cursor.isNull(3)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(3);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(4)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(4);
            }
            final String _tmpTitle;
            if (_cursor.isNull(5)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(5);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(6);
            final String _tmpUpdated_at;
            if (_cursor.isNull(7)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(7);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Matches the index row's own id column, not showCardID, and returns a list. An id with no row
   * gives an empty list.
   */
  @Override
  public Object getShowCardDistrictById(final int id,
      Continuation<? super List<ShowCardDistrictIndex>> continuation) {
    final String _sql = "SELECT * FROM ShowCardDistrictIndex WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long with no null case.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardDistrictIndex>>() {
      @Override
      public List<ShowCardDistrictIndex> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "showCardID");
          final int _cursorIndexOfDistrictIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "district_index");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
          final List<ShowCardDistrictIndex> _result = new ArrayList<ShowCardDistrictIndex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardDistrictIndex _item;
            final int _tmpId;
            // All three numeric fields are read without null checks; only district_name may be
            // null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpShowCardID;
            _tmpShowCardID = _cursor.getInt(_cursorIndexOfShowCardID);
            final int _tmpDistrict_index;
            _tmpDistrict_index = _cursor.getInt(_cursorIndexOfDistrictIndex);
            final String _tmpDistrict_name;
            if (_cursor.isNull(_cursorIndexOfDistrictName)) {
              _tmpDistrict_name = null;
            } else {
              _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
            }
            // The constructor arguments follow the column order: id, showCardID, district_index,
            // district_name.
            _item = new ShowCardDistrictIndex(_tmpId,_tmpShowCardID,_tmpDistrict_index,_tmpDistrict_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every district index row with no filter.
   */
  @Override
  public Object getShowCardDistrictIndexList(
      Continuation<? super List<ShowCardDistrictIndex>> continuation) {
    final String _sql = "SELECT * FROM ShowCardDistrictIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardDistrictIndex>>() {
      @Override
      public List<ShowCardDistrictIndex> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "showCardID");
          final int _cursorIndexOfDistrictIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "district_index");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
          final List<ShowCardDistrictIndex> _result = new ArrayList<ShowCardDistrictIndex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardDistrictIndex _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpShowCardID;
            _tmpShowCardID = _cursor.getInt(_cursorIndexOfShowCardID);
            final int _tmpDistrict_index;
            _tmpDistrict_index = _cursor.getInt(_cursorIndexOfDistrictIndex);
            final String _tmpDistrict_name;
            if (_cursor.isNull(_cursorIndexOfDistrictName)) {
              _tmpDistrict_name = null;
            } else {
              _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
            }
            _item = new ShowCardDistrictIndex(_tmpId,_tmpShowCardID,_tmpDistrict_index,_tmpDistrict_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns each distinct showCardID found in the district index table once, so a card with three
   * district rows contributes one entry. A NULL showCardID, if one is stored, forms its own group
   * and comes back as a null element.
   */
  @Override
  public Object getShowCardDistrictIndexListGroupByShowCardID(
      Continuation<? super List<Integer>> continuation) {
    final String _sql = "SELECT showCardID FROM ShowCardDistrictIndex GROUP BY showCardID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // The query selects a single column, so position 0 is read directly without a name
          // lookup.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the card with this id, or null when no row matches. Only the first row is read.
   */
  @Override
  public Object getShowCardModelById(final int id, Continuation<? super ShowCardModel> continuation) {
    final String _sql = "SELECT * FROM ShowCardModel WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShowCardModel>() {
      @Override
      public ShowCardModel call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final ShowCardModel _result;
          // moveToFirst returns false on an empty cursor, which leads to the null result in the
          // else branch.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every card with no filter on type or index rows.
   */
  @Override
  public Object getShowCardModelList(Continuation<? super List<ShowCardModel>> continuation) {
    final String _sql = "SELECT * FROM ShowCardModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardModel>>() {
      @Override
      public List<ShowCardModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ShowCardModel> _result = new ArrayList<ShowCardModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShowCardModel(_tmpId,_tmpCreated_at,_tmpExpiry_date,_tmpImage,_tmpStart_from,_tmpTitle,_tmpType,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up a usage record by its string id. It returns null when none matches; a null ID also
   * gives null, since id = NULL matches nothing.
   */
  @Override
  public Object getShowCardRecordByID(final String ID,
      Continuation<? super ShowCardRecordModel> continuation) {
    final String _sql = "SELECT * FROM ShowCardRecordModel WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The ID is a String, so it takes the null-or-string bind path rather than bindLong.
    if (ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ID);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShowCardRecordModel>() {
      @Override
      public ShowCardRecordModel call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "showCardID");
          final int _cursorIndexOfShowCardTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showCardTitle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "systemName");
          final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
          final ShowCardRecordModel _result;
          // Only the first row is mapped; any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpShowCardID;
            if (_cursor.isNull(_cursorIndexOfShowCardID)) {
              _tmpShowCardID = null;
            } else {
              _tmpShowCardID = _cursor.getInt(_cursorIndexOfShowCardID);
            }
            final String _tmpShowCardTitle;
            if (_cursor.isNull(_cursorIndexOfShowCardTitle)) {
              _tmpShowCardTitle = null;
            } else {
              _tmpShowCardTitle = _cursor.getString(_cursorIndexOfShowCardTitle);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpSystemName;
            if (_cursor.isNull(_cursorIndexOfSystemName)) {
              _tmpSystemName = null;
            } else {
              _tmpSystemName = _cursor.getString(_cursorIndexOfSystemName);
            }
            final String _tmpTopicName;
            if (_cursor.isNull(_cursorIndexOfTopicName)) {
              _tmpTopicName = null;
            } else {
              _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
            }
            _result = new ShowCardRecordModel(_tmpShowCardID,_tmpShowCardTitle,_tmpType,_tmpCount,_tmpDate,_tmpSystemName,_tmpTopicName);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // The id is set after construction, as in getAllShowCardRecords.
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Matches the speciality row's own id, not showCardID. The result is a list and is empty when no
   * row has that id.
   */
  @Override
  public Object getShowCardSpecialityById(final int id,
      Continuation<? super List<ShowCardSpecialityIndex>> continuation) {
    final String _sql = "SELECT * FROM ShowCardSpecialityIndex WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardSpecialityIndex>>() {
      @Override
      public List<ShowCardSpecialityIndex> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "showCardID");
          final int _cursorIndexOfSpecialtyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty_index");
          final int _cursorIndexOfSpecialityName = CursorUtil.getColumnIndexOrThrow(_cursor, "speciality_name");
          final List<ShowCardSpecialityIndex> _result = new ArrayList<ShowCardSpecialityIndex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardSpecialityIndex _item;
            final int _tmpId;
            // The three numeric columns are read without null checks; speciality_name is
            // null-checked below.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpShowCardID;
            _tmpShowCardID = _cursor.getInt(_cursorIndexOfShowCardID);
            final int _tmpSpecialty_index;
            _tmpSpecialty_index = _cursor.getInt(_cursorIndexOfSpecialtyIndex);
            final String _tmpSpeciality_name;
            if (_cursor.isNull(_cursorIndexOfSpecialityName)) {
              _tmpSpeciality_name = null;
            } else {
              _tmpSpeciality_name = _cursor.getString(_cursorIndexOfSpecialityName);
            }
            _item = new ShowCardSpecialityIndex(_tmpId,_tmpShowCardID,_tmpSpecialty_index,_tmpSpeciality_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every speciality index row with no filter.
   */
  @Override
  public Object getShowCardSpecialityIndexList(
      Continuation<? super List<ShowCardSpecialityIndex>> continuation) {
    final String _sql = "SELECT * FROM ShowCardSpecialityIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardSpecialityIndex>>() {
      @Override
      public List<ShowCardSpecialityIndex> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "showCardID");
          final int _cursorIndexOfSpecialtyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty_index");
          final int _cursorIndexOfSpecialityName = CursorUtil.getColumnIndexOrThrow(_cursor, "speciality_name");
          final List<ShowCardSpecialityIndex> _result = new ArrayList<ShowCardSpecialityIndex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardSpecialityIndex _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpShowCardID;
            _tmpShowCardID = _cursor.getInt(_cursorIndexOfShowCardID);
            final int _tmpSpecialty_index;
            _tmpSpecialty_index = _cursor.getInt(_cursorIndexOfSpecialtyIndex);
            final String _tmpSpeciality_name;
            if (_cursor.isNull(_cursorIndexOfSpecialityName)) {
              _tmpSpeciality_name = null;
            } else {
              _tmpSpeciality_name = _cursor.getString(_cursorIndexOfSpecialityName);
            }
            _item = new ShowCardSpecialityIndex(_tmpId,_tmpShowCardID,_tmpSpecialty_index,_tmpSpeciality_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns each distinct showCardID in the speciality table once. A NULL showCardID, if stored,
   * comes back as a null element.
   */
  @Override
  public Object getShowCardSpecialityIndexListGroupByShowCardID(
      Continuation<? super List<Integer>> continuation) {
    final String _sql = "SELECT showCardID FROM ShowCardSpecialityIndex GROUP BY showCardID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Position 0 is the only selected column.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Matches the system row's own id, not showCardID, and returns the matching rows as a list.
   */
  @Override
  public Object getShowCardSystemById(final int id,
      Continuation<? super List<ShowCardSystemIndex>> continuation) {
    final String _sql = "SELECT * FROM ShowCardSystemIndex WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardSystemIndex>>() {
      @Override
      public List<ShowCardSystemIndex> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "showCardID");
          final int _cursorIndexOfSystemIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "system_index");
          final int _cursorIndexOfSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "system_name");
          final List<ShowCardSystemIndex> _result = new ArrayList<ShowCardSystemIndex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardSystemIndex _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpShowCardID;
            _tmpShowCardID = _cursor.getInt(_cursorIndexOfShowCardID);
            final int _tmpSystem_index;
            // system_index is read as a plain int; system_name is the only nullable field.
            _tmpSystem_index = _cursor.getInt(_cursorIndexOfSystemIndex);
            final String _tmpSystem_name;
            if (_cursor.isNull(_cursorIndexOfSystemName)) {
              _tmpSystem_name = null;
            } else {
              _tmpSystem_name = _cursor.getString(_cursorIndexOfSystemName);
            }
            _item = new ShowCardSystemIndex(_tmpId,_tmpShowCardID,_tmpSystem_index,_tmpSystem_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every system index row with no filter.
   */
  @Override
  public Object getShowCardSystemIndexList(Continuation<? super List<ShowCardSystemIndex>> continuation) {
    final String _sql = "SELECT * FROM ShowCardSystemIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowCardSystemIndex>>() {
      @Override
      public List<ShowCardSystemIndex> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "showCardID");
          final int _cursorIndexOfSystemIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "system_index");
          final int _cursorIndexOfSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "system_name");
          final List<ShowCardSystemIndex> _result = new ArrayList<ShowCardSystemIndex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCardSystemIndex _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpShowCardID;
            _tmpShowCardID = _cursor.getInt(_cursorIndexOfShowCardID);
            final int _tmpSystem_index;
            _tmpSystem_index = _cursor.getInt(_cursorIndexOfSystemIndex);
            final String _tmpSystem_name;
            if (_cursor.isNull(_cursorIndexOfSystemName)) {
              _tmpSystem_name = null;
            } else {
              _tmpSystem_name = _cursor.getString(_cursorIndexOfSystemName);
            }
            _item = new ShowCardSystemIndex(_tmpId,_tmpShowCardID,_tmpSystem_index,_tmpSystem_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns each distinct showCardID in the system table once.
   */
  @Override
  public Object getShowCardSystemIndexListGroupByShowCardID(
      Continuation<? super List<Integer>> continuation) {
    final String _sql = "SELECT showCardID FROM ShowCardSystemIndex GROUP BY showCardID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the value of the first row whose name equals the argument. It returns null both when
   * no row matches and when the stored value is NULL, so callers cannot tell those cases apart
   * from the result alone.
   */
  @Override
  public Object getTok(final String name, Continuation<? super String> continuation) {
    // Only the value column is selected, so it sits at position 0 in the cursor.
    final String _sql = "SELECT value FROM Tok WHERE name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL matches no row, which also yields null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every value-added district row for one generic_id, or an empty list when there is
   * none.
   */
  @Override
  public Object getValueAddedContentDistrictByGeneric(final int generic_id,
      Continuation<? super List<ValueAddedContentDistrictIndex>> continuation) {
    final String _sql = "SELECT * FROM ValueAddedContentDistrictIndex WHERE generic_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The trailing space after ? in the SQL has no effect; a single argument is bound.
    _statement.bindLong(_argIndex, generic_id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ValueAddedContentDistrictIndex>>() {
      @Override
      public List<ValueAddedContentDistrictIndex> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGenericId = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_id");
          final int _cursorIndexOfDistrictIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "district_index");
          final List<ValueAddedContentDistrictIndex> _result = new ArrayList<ValueAddedContentDistrictIndex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ValueAddedContentDistrictIndex _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGeneric_id;
            _tmpGeneric_id = _cursor.getInt(_cursorIndexOfGenericId);
            final int _tmpDistrict_index;
            _tmpDistrict_index = _cursor.getInt(_cursorIndexOfDistrictIndex);
            // Three numeric columns are read with getInt and passed to the constructor in column
            // order: id, generic_id, district_index.
            _item = new ValueAddedContentDistrictIndex(_tmpId,_tmpGeneric_id,_tmpDistrict_index);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every value-added district row with no filter.
   */
  @Override
  public Object getValueAddedContentDistrictIndexList(
      Continuation<? super List<ValueAddedContentDistrictIndex>> continuation) {
    final String _sql = "SELECT * FROM ValueAddedContentDistrictIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ValueAddedContentDistrictIndex>>() {
      @Override
      public List<ValueAddedContentDistrictIndex> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGenericId = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_id");
          final int _cursorIndexOfDistrictIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "district_index");
          final List<ValueAddedContentDistrictIndex> _result = new ArrayList<ValueAddedContentDistrictIndex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ValueAddedContentDistrictIndex _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGeneric_id;
            _tmpGeneric_id = _cursor.getInt(_cursorIndexOfGenericId);
            final int _tmpDistrict_index;
            _tmpDistrict_index = _cursor.getInt(_cursorIndexOfDistrictIndex);
            _item = new ValueAddedContentDistrictIndex(_tmpId,_tmpGeneric_id,_tmpDistrict_index);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the first value-added content row whose generic_id equals the argument, or null. If
   * several rows share that generic_id, only the first is returned.
   */
  @Override
  public Object getValueAddedContentModelByGeneric(final int generic_id,
      Continuation<? super ValueAddedContentModel> continuation) {
    final String _sql = "SELECT * FROM ValueAddedContentModel WHERE generic_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, generic_id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ValueAddedContentModel>() {
      @Override
      public ValueAddedContentModel call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfGenericId = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_id");
          final int _cursorIndexOfGenericName = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_name");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final ValueAddedContentModel _result;
          // An empty cursor takes the else branch and yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpButton;
            if (_cursor.isNull(_cursorIndexOfButton)) {
              _tmpButton = null;
            } else {
              _tmpButton = _cursor.getString(_cursorIndexOfButton);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            // generic_id is restored as a nullable Integer, mirroring the null check in the insert
            // adapter.
            final Integer _tmpGeneric_id;
            if (_cursor.isNull(_cursorIndexOfGenericId)) {
              _tmpGeneric_id = null;
            } else {
              _tmpGeneric_id = _cursor.getInt(_cursorIndexOfGenericId);
            }
            final String _tmpGeneric_name;
            if (_cursor.isNull(_cursorIndexOfGenericName)) {
              _tmpGeneric_name = null;
            } else {
              _tmpGeneric_name = _cursor.getString(_cursorIndexOfGenericName);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // The ten values go to the constructor in the same order the insert adapter binds
            // them: button, content, created_at, expiry_date, generic_id, generic_name, link,
            // start_from, title, updated_at.
            _result = new ValueAddedContentModel(_tmpButton,_tmpContent,_tmpCreated_at,_tmpExpiry_date,_tmpGeneric_id,_tmpGeneric_name,_tmpLink,_tmpStart_from,_tmpTitle,_tmpUpdated_at);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every value-added content row with no filter, mapped the same way as the single-row
   * lookup.
   */
  @Override
  public Object getValueAddedContentModelList(
      Continuation<? super List<ValueAddedContentModel>> continuation) {
    final String _sql = "SELECT * FROM ValueAddedContentModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ValueAddedContentModel>>() {
      @Override
      public List<ValueAddedContentModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfGenericId = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_id");
          final int _cursorIndexOfGenericName = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_name");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfStartFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_from");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ValueAddedContentModel> _result = new ArrayList<ValueAddedContentModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ValueAddedContentModel _item;
            final String _tmpButton;
            if (_cursor.isNull(_cursorIndexOfButton)) {
              _tmpButton = null;
            } else {
              _tmpButton = _cursor.getString(_cursorIndexOfButton);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final Integer _tmpGeneric_id;
            if (_cursor.isNull(_cursorIndexOfGenericId)) {
              _tmpGeneric_id = null;
            } else {
              _tmpGeneric_id = _cursor.getInt(_cursorIndexOfGenericId);
            }
            final String _tmpGeneric_name;
            if (_cursor.isNull(_cursorIndexOfGenericName)) {
              _tmpGeneric_name = null;
            } else {
              _tmpGeneric_name = _cursor.getString(_cursorIndexOfGenericName);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpStart_from;
            if (_cursor.isNull(_cursorIndexOfStartFrom)) {
              _tmpStart_from = null;
            } else {
              _tmpStart_from = _cursor.getString(_cursorIndexOfStartFrom);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ValueAddedContentModel(_tmpButton,_tmpContent,_tmpCreated_at,_tmpExpiry_date,_tmpGeneric_id,_tmpGeneric_name,_tmpLink,_tmpStart_from,_tmpTitle,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every value-added speciality row for one generic_id, or an empty list.
   */
  @Override
  public Object getValueAddedContentSpecialityByGeneric(final int generic_id,
      Continuation<? super List<ValueAddedContentSpecialityIndex>> continuation) {
    final String _sql = "SELECT * FROM ValueAddedContentSpecialityIndex WHERE generic_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, generic_id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ValueAddedContentSpecialityIndex>>() {
      @Override
      public List<ValueAddedContentSpecialityIndex> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGenericId = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_id");
          final int _cursorIndexOfSpecialtyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty_index");
          final List<ValueAddedContentSpecialityIndex> _result = new ArrayList<ValueAddedContentSpecialityIndex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ValueAddedContentSpecialityIndex _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGeneric_id;
            _tmpGeneric_id = _cursor.getInt(_cursorIndexOfGenericId);
            final int _tmpSpecialty_index;
            _tmpSpecialty_index = _cursor.getInt(_cursorIndexOfSpecialtyIndex);
            // The constructor arguments follow the column order: id, generic_id, specialty_index.
            _item = new ValueAddedContentSpecialityIndex(_tmpId,_tmpGeneric_id,_tmpSpecialty_index);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every value-added speciality row with no filter.
   */
  @Override
  public Object getValueAddedContentSpecialityIndexList(
      Continuation<? super List<ValueAddedContentSpecialityIndex>> continuation) {
    final String _sql = "SELECT * FROM ValueAddedContentSpecialityIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ValueAddedContentSpecialityIndex>>() {
      @Override
      public List<ValueAddedContentSpecialityIndex> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGenericId = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_id");
          final int _cursorIndexOfSpecialtyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty_index");
          final List<ValueAddedContentSpecialityIndex> _result = new ArrayList<ValueAddedContentSpecialityIndex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ValueAddedContentSpecialityIndex _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGeneric_id;
            _tmpGeneric_id = _cursor.getInt(_cursorIndexOfGenericId);
            final int _tmpSpecialty_index;
            _tmpSpecialty_index = _cursor.getInt(_cursorIndexOfSpecialtyIndex);
            _item = new ValueAddedContentSpecialityIndex(_tmpId,_tmpGeneric_id,_tmpSpecialty_index);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list. Every column here is read and written with the plain string and integer
   * binds above, so no type converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the increment statement for one showCardID inside a transaction. The shared statement is
   * acquired and bound before the transaction starts, and it is released in finally after
   * endTransaction, so a failing update still returns it for reuse.
   */
  @Override
  public Object addShowCardCountByShowCardID(final int showCardID,
      Continuation<? super Unit> continuation) {
    // true selects Room's transaction executor for the Callable; the transaction itself is the
    // begin/end pair inside.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddShowCardCountByShowCardID.acquire();
        int _argIndex = 1;
        // Both ? marks get the same showCardID: the first goes to the subquery that reads the old
        // count, the second to the outer WHERE.
        _stmt.bindLong(_argIndex, showCardID);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, showCardID);
        // begin is called after binding, so an error while binding leaves no transaction open.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // This line is reached only when the update returns normally. If executeUpdateDelete
          // throws, endTransaction in finally rolls the change back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before release, so the statement goes back to the shared slot only
          // after the transaction is closed.
          __db.endTransaction();
          __preparedStmtOfAddShowCardCountByShowCardID.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties ShowCardDistrictIndex in its own transaction. Cards that had district rows then move
   * into the filters that require district rows to be absent.
   */
  @Override
  public Object deleteAllShowCardDistrictIndex(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments are bound, because the DELETE has no placeholder.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShowCardDistrictIndex.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllShowCardDistrictIndex.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties ShowCardModel only. The three index tables and the usage records keep their rows,
   * including rows whose showCardID no longer names a card.
   */
  @Override
  public Object deleteAllShowCardModel(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShowCardModel.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllShowCardModel.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Removes every usage record in one transaction, along with every count that the add statement
   * built up.
   */
  @Override
  public Object deleteAllShowCardRecordModel(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShowCardRecordModel.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllShowCardRecordModel.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties ShowCardSpecialityIndex in its own transaction. Until new rows arrive, the speciality
   * EXISTS filters return nothing and cards with other index rows fall into the filters that
   * require speciality rows to be absent.
   */
  @Override
  public Object deleteAllShowCardSpecialityIndex(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShowCardSpecialityIndex.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllShowCardSpecialityIndex.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties ShowCardSystemIndex in its own transaction. Cards then drop out of every list that
   * needs a system row, including the getDesiredShowCards joins.
   */
  @Override
  public Object deleteAllShowCardSystemIndex(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShowCardSystemIndex.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllShowCardSystemIndex.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties ValueAddedContentDistrictIndex in its own transaction.
   * getValueAddedContentDistrictByGeneric then returns an empty list for every generic_id.
   */
  @Override
  public Object deleteAllValueAddedContentDistrictIndex(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllValueAddedContentDistrictIndex.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllValueAddedContentDistrictIndex.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties ValueAddedContentModel in its own transaction. getValueAddedContentModelByGeneric then
   * returns null for every generic_id.
   */
  @Override
  public Object deleteAllValueAddedContentModel(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllValueAddedContentModel.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllValueAddedContentModel.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties ValueAddedContentSpecialityIndex in its own transaction. The model and district tables
   * are cleared by their own methods.
   */
  @Override
  public Object deleteAllValueAddedContentSpecialityIndex(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllValueAddedContentSpecialityIndex.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllValueAddedContentSpecialityIndex.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes usage records whose own string id equals the argument. A null argument binds NULL and
   * deletes nothing, because id = NULL is never true.
   */
  @Override
  public Object deleteShowCardById(final String showCardID, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShowCardById.acquire();
        int _argIndex = 1;
        // The argument is bound before the transaction starts, as in the other parameterised
        // writes.
        if (showCardID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, showCardID);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteShowCardById.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Removes every Tok row in one transaction.
   */
  @Override
  public Object deleteTok(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTok.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTok.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Removes pending-image rows whose imageUrl matches that of the given object, inside a
   * transaction. If the delete throws, endTransaction rolls it back.
   */
  @Override
  public Object deleteUnDownLoadedModel(final UnDownloadedImages unDownloadedImage,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the object's imageUrl into the adapter's DELETE and runs it; the other
          // fields of the object are not read.
          __deletionAdapterOfUnDownloadedImages.handle(unDownloadedImage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes one district row in its own transaction. A row clashing on a key replaces the stored
   * row through OR REPLACE.
   */
  @Override
  public Object insertShowCardDistrictIndex(final ShowCardDistrictIndex showCardDistrict,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShowCardDistrictIndex.insert(showCardDistrict);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, if one insert
   * throws, none of them. An empty list commits with no change.
   */
  @Override
  public Object insertShowCardDistrictIndexList(final List<ShowCardDistrictIndex> itemList,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShowCardDistrictIndex.insert(itemList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes one card in its own transaction. A card clashing on a key replaces the stored card, and
   * its index rows in the other tables are left as they are.
   */
  @Override
  public Object insertShowCardModel(final ShowCardModel showCardModel,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShowCardModel.insert(showCardModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts all cards in one transaction, so a failure part-way through rolls back the earlier
   * rows as well.
   */
  @Override
  public Object insertShowCardModelList(final List<ShowCardModel> showCardList,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShowCardModel.insert(showCardList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes one usage record. Through INSERT OR REPLACE, a record that clashes on a key replaces
   * the stored row wholesale, count included.
   */
  @Override
  public Object insertShowCardRecord(final ShowCardRecordModel showCardRecord,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShowCardRecordModel.insert(showCardRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes one speciality row in its own transaction.
   */
  @Override
  public Object insertShowCardSpecialityIndex(final ShowCardSpecialityIndex showCardSpeciality,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShowCardSpecialityIndex.insert(showCardSpeciality);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the speciality list in one transaction; all rows or none are written.
   */
  @Override
  public Object insertShowCardSpecialityIndexList(
      final List<ShowCardSpecialityIndex> itemList, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShowCardSpecialityIndex.insert(itemList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes one system row in its own transaction.
   */
  @Override
  public Object insertShowCardSystemIndex(final ShowCardSystemIndex showCardSystem,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShowCardSystemIndex.insert(showCardSystem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the system list in one transaction; all rows or none are written.
   */
  @Override
  public Object insertShowCardSystemIndexList(final List<ShowCardSystemIndex> itemList,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShowCardSystemIndex.insert(itemList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes one name/value pair. getTok later reads back the value of the first row carrying that
   * name.
   */
  @Override
  public Object insertTok(final Tok tok, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTok.insert(tok);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Adds one pending image row. deleteUnDownLoadedModel removes it again by imageUrl.
   */
  @Override
  public Object insertUnDownLoaded(final UnDownloadedImages unDownloadedImage,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUnDownloadedImages.insert(unDownloadedImage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes one value-added district row. An id of 0 in the item reaches the table as NULL through
   * nullif in the adapter's SQL.
   */
  @Override
  public Object insertValueAddedContentDistrictIndex(
      final ValueAddedContentDistrictIndex item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfValueAddedContentDistrictIndex.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the list in one transaction, and each item with id 0 gets the same nullif treatment.
   */
  @Override
  public Object insertValueAddedContentDistrictIndexList(
      final List<ValueAddedContentDistrictIndex> itemList, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfValueAddedContentDistrictIndex.insert(itemList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes one value-added content row in its own transaction.
   */
  @Override
  public Object insertValueAddedContentModel(final ValueAddedContentModel item,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfValueAddedContentModel.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the content list in one transaction; all rows or none are written.
   */
  @Override
  public Object insertValueAddedContentModelList(final List<ValueAddedContentModel> itemList,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfValueAddedContentModel.insert(itemList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes one value-added speciality row, with its id bound as given.
   */
  @Override
  public Object insertValueAddedContentSpecialityIndex(
      final ValueAddedContentSpecialityIndex item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfValueAddedContentSpecialityIndex.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the speciality list in one transaction; all rows or none are written.
   */
  @Override
  public Object insertValueAddedContentSpecialityIndexList(
      final List<ValueAddedContentSpecialityIndex> itemList, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfValueAddedContentSpecialityIndex.insert(itemList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Sets count to 0 on every usage record in one transaction. The records themselves stay, so
   * later increments start again from 0.
   */
  @Override
  public Object resetALLShowCardRecordCount(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetALLShowCardRecordCount.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetALLShowCardRecordCount.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets count to 0 for records with this showCardID; other records keep theirs. Example: records
   * for cards 4 and 9 with counts 5 and 2 hold 0 and 2 after a reset of 4.
   */
  @Override
  public Object resetShowCardCountRecordByID(final int showCardID,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetShowCardCountRecordByID.acquire();
        int _argIndex = 1;
        // The int showCardID is bound as a long before the transaction begins.
        _stmt.bindLong(_argIndex, showCardID);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetShowCardCountRecordByID.release(_stmt);
        }
      }
    }, continuation);
  }
}
