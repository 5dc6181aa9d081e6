/*
 * Implements PDMRoomBD for the Room library as a schema of ten tables at version 1.
 * createOpenHelper passes a RoomOpenHelper delegate to the configured SQLite helper factory; the
 * delegate creates or drops the tables, checks each one against its expected columns, and on open
 * stores the connection and starts change tracking. createInvalidationTracker watches the same ten
 * tables, clearAllTables empties them in one transaction, and pdmDao builds a single PDMDao_Impl
 * on first use. The table list is repeated in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so each added or renamed table must be changed in
 * all five.
 */
package com.talrira.pdm.db.roomdb;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PDMRoomBD_Impl extends PDMRoomBD {
  // Cached DAO; volatile so the unlocked read in pdmDao sees a fully built object published by
  // another thread.
  private volatile PDMDao _pDMDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) fixes the schema version at 1; the builder in PDMRoomBD adds no migrations, so
    // raising this number also needs a migration path there or an existing file cannot be opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The only table whose key column may be null: generic_id lacks NOT NULL, which matches
        // notNull false for it in onValidateSchema, and the two must change together because
        // validation compares them column by column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ValueAddedContentModel` (`button` TEXT, `content` TEXT, `created_at` TEXT, `expiry_date` TEXT, `generic_id` INTEGER, `generic_name` TEXT, `link` TEXT, `start_from` TEXT, `title` TEXT, `updated_at` TEXT, PRIMARY KEY(`generic_id`))");
        // generic_id is a plain column with no foreign key, so nothing ties these rows to
        // ValueAddedContentModel or removes them when that row goes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ValueAddedContentSpecialityIndex` (`id` INTEGER NOT NULL, `generic_id` INTEGER NOT NULL, `specialty_index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the other tables, id here is AUTOINCREMENT, so SQLite can assign ids and never
        // reuses the id of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ValueAddedContentDistrictIndex` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `generic_id` INTEGER NOT NULL, `district_index` INTEGER NOT NULL)");
        // updated_at is the only nullable column, so every other field, dates included, must be
        // given on each insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ShowCardModel` (`id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `expiry_date` TEXT NOT NULL, `image` TEXT NOT NULL, `start_from` TEXT NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `updated_at` TEXT, PRIMARY KEY(`id`))");
        // showCardID in this and the next two tables has no foreign key, so deleting a
        // ShowCardModel row leaves its index rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ShowCardSpecialityIndex` (`id` INTEGER NOT NULL, `showCardID` INTEGER NOT NULL, `specialty_index` INTEGER NOT NULL, `speciality_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ShowCardDistrictIndex` (`id` INTEGER NOT NULL, `showCardID` INTEGER NOT NULL, `district_index` INTEGER NOT NULL, `district_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ShowCardSystemIndex` (`id` INTEGER NOT NULL, `showCardID` INTEGER NOT NULL, `system_index` INTEGER NOT NULL, `system_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key is TEXT NOT NULL with no default, so every insert has to supply its own id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ShowCardRecordModel` (`id` TEXT NOT NULL, `showCardID` INTEGER, `showCardTitle` TEXT, `type` INTEGER, `count` INTEGER, `date` TEXT, `systemName` TEXT, `topicName` TEXT, PRIMARY KEY(`id`))");
        // imageUrl is the key, so each URL has at most one row; fileName is the only column that
        // may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnDownloadedImages` (`fileName` TEXT, `folderName` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`imageUrl`))");
        // One row per name; value may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tok` (`name` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`name`))");
        // Row 42 of this table holds the schema hash; the string inserted below must stay
        // identical to the first hash passed to RoomOpenHelper after this delegate, or the
        // identity check on open rejects the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites row 42 if it already exists instead of failing on the
        // duplicate key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa16f95f5c4d28a6fc187beca3b22f59')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Order does not matter because no table declares a foreign key, so each drop stands
        // alone.
        db.execSQL("DROP TABLE IF EXISTS `ValueAddedContentModel`");
        db.execSQL("DROP TABLE IF EXISTS `ValueAddedContentSpecialityIndex`");
        db.execSQL("DROP TABLE IF EXISTS `ValueAddedContentDistrictIndex`");
        db.execSQL("DROP TABLE IF EXISTS `ShowCardModel`");
        db.execSQL("DROP TABLE IF EXISTS `ShowCardSpecialityIndex`");
        db.execSQL("DROP TABLE IF EXISTS `ShowCardDistrictIndex`");
        db.execSQL("DROP TABLE IF EXISTS `ShowCardSystemIndex`");
        db.execSQL("DROP TABLE IF EXISTS `ShowCardRecordModel`");
        db.execSQL("DROP TABLE IF EXISTS `UnDownloadedImages`");
        db.execSQL("DROP TABLE IF EXISTS `Tok`");
        if (mCallbacks != null) {
          // the registered callbacks do no work here; each one is only checked for null
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          // the registered callbacks do no work here; each one is only checked for null
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Assigned first, so the RoomDatabase holds the opened connection by the time tracking
        // starts and the callbacks are told of the open.
        mDatabase = db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Unlike in onCreate and dropAllTables, each registered callback is actually invoked
            // here, in list order.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before a migration; none of the tables created
        // above is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives name, SQLite type, whether it is NOT NULL, its position in the primary
        // key (0 when outside it) and its default; generic_id below is (INTEGER, false, 1), a
        // nullable column forming the whole key, exactly as declared in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsValueAddedContentModel = new HashMap<String, TableInfo.Column>(10);
        _columnsValueAddedContentModel.put("button", new TableInfo.Column("button", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValueAddedContentModel.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValueAddedContentModel.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValueAddedContentModel.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValueAddedContentModel.put("generic_id", new TableInfo.Column("generic_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValueAddedContentModel.put("generic_name", new TableInfo.Column("generic_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValueAddedContentModel.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValueAddedContentModel.put("start_from", new TableInfo.Column("start_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValueAddedContentModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValueAddedContentModel.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the expected table has no foreign keys or indices; adding either in
        // createAllTables requires adding it here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysValueAddedContentModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValueAddedContentModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValueAddedContentModel = new TableInfo("ValueAddedContentModel", _columnsValueAddedContentModel, _foreignKeysValueAddedContentModel, _indicesValueAddedContentModel);
        // Reads the live table's shape from the database file, so equals decides whether the
        // stored schema matches this code.
        final TableInfo _existingValueAddedContentModel = TableInfo.read(db, "ValueAddedContentModel");
        if (!_infoValueAddedContentModel.equals(_existingValueAddedContentModel)) {
          // The message carries both descriptions so a failure shows which column differs;
          // RoomOpenHelper raises an error on a false result instead of opening.
          return new RoomOpenHelper.ValidationResult(false, "ValueAddedContentModel(com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentModel).\n"
                  + " Expected:\n" + _infoValueAddedContentModel + "\n"
                  + " Found:\n" + _existingValueAddedContentModel);
        }
        final HashMap<String, TableInfo.Column> _columnsValueAddedContentSpecialityIndex = new HashMap<String, TableInfo.Column>(3);
        // Here id is NOT NULL and key position 1, so notNull is true, unlike generic_id in the
        // previous table.
        _columnsValueAddedContentSpecialityIndex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValueAddedContentSpecialityIndex.put("generic_id", new TableInfo.Column("generic_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValueAddedContentSpecialityIndex.put("specialty_index", new TableInfo.Column("specialty_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValueAddedContentSpecialityIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValueAddedContentSpecialityIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValueAddedContentSpecialityIndex = new TableInfo("ValueAddedContentSpecialityIndex", _columnsValueAddedContentSpecialityIndex, _foreignKeysValueAddedContentSpecialityIndex, _indicesValueAddedContentSpecialityIndex);
        final TableInfo _existingValueAddedContentSpecialityIndex = TableInfo.read(db, "ValueAddedContentSpecialityIndex");
        if (!_infoValueAddedContentSpecialityIndex.equals(_existingValueAddedContentSpecialityIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "ValueAddedContentSpecialityIndex(com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentSpecialityIndex).\n"
                  + " Expected:\n" + _infoValueAddedContentSpecialityIndex + "\n"
                  + " Found:\n" + _existingValueAddedContentSpecialityIndex);
        }
        final HashMap<String, TableInfo.Column> _columnsValueAddedContentDistrictIndex = new HashMap<String, TableInfo.Column>(3);
        // AUTOINCREMENT from createAllTables is not part of a Column, so it plays no part in this
        // comparison.
        _columnsValueAddedContentDistrictIndex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValueAddedContentDistrictIndex.put("generic_id", new TableInfo.Column("generic_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValueAddedContentDistrictIndex.put("district_index", new TableInfo.Column("district_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValueAddedContentDistrictIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValueAddedContentDistrictIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValueAddedContentDistrictIndex = new TableInfo("ValueAddedContentDistrictIndex", _columnsValueAddedContentDistrictIndex, _foreignKeysValueAddedContentDistrictIndex, _indicesValueAddedContentDistrictIndex);
        final TableInfo _existingValueAddedContentDistrictIndex = TableInfo.read(db, "ValueAddedContentDistrictIndex");
        if (!_infoValueAddedContentDistrictIndex.equals(_existingValueAddedContentDistrictIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "ValueAddedContentDistrictIndex(com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentDistrictIndex).\n"
                  + " Expected:\n" + _infoValueAddedContentDistrictIndex + "\n"
                  + " Found:\n" + _existingValueAddedContentDistrictIndex);
        }
        final HashMap<String, TableInfo.Column> _columnsShowCardModel = new HashMap<String, TableInfo.Column>(8);
        _columnsShowCardModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardModel.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardModel.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardModel.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardModel.put("start_from", new TableInfo.Column("start_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardModel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardModel.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // updated_at is the one ShowCardModel column with notNull false, mirroring the single
        // nullable column in its CREATE TABLE.
        _columnsShowCardModel.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowCardModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowCardModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowCardModel = new TableInfo("ShowCardModel", _columnsShowCardModel, _foreignKeysShowCardModel, _indicesShowCardModel);
        final TableInfo _existingShowCardModel = TableInfo.read(db, "ShowCardModel");
        if (!_infoShowCardModel.equals(_existingShowCardModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowCardModel(com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel).\n"
                  + " Expected:\n" + _infoShowCardModel + "\n"
                  + " Found:\n" + _existingShowCardModel);
        }
        final HashMap<String, TableInfo.Column> _columnsShowCardSpecialityIndex = new HashMap<String, TableInfo.Column>(4);
        _columnsShowCardSpecialityIndex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardSpecialityIndex.put("showCardID", new TableInfo.Column("showCardID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardSpecialityIndex.put("specialty_index", new TableInfo.Column("specialty_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardSpecialityIndex.put("speciality_name", new TableInfo.Column("speciality_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowCardSpecialityIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowCardSpecialityIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowCardSpecialityIndex = new TableInfo("ShowCardSpecialityIndex", _columnsShowCardSpecialityIndex, _foreignKeysShowCardSpecialityIndex, _indicesShowCardSpecialityIndex);
        final TableInfo _existingShowCardSpecialityIndex = TableInfo.read(db, "ShowCardSpecialityIndex");
        if (!_infoShowCardSpecialityIndex.equals(_existingShowCardSpecialityIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowCardSpecialityIndex(com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSpecialityIndex).\n"
                  + " Expected:\n" + _infoShowCardSpecialityIndex + "\n"
                  + " Found:\n" + _existingShowCardSpecialityIndex);
        }
        final HashMap<String, TableInfo.Column> _columnsShowCardDistrictIndex = new HashMap<String, TableInfo.Column>(4);
        _columnsShowCardDistrictIndex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardDistrictIndex.put("showCardID", new TableInfo.Column("showCardID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardDistrictIndex.put("district_index", new TableInfo.Column("district_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardDistrictIndex.put("district_name", new TableInfo.Column("district_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowCardDistrictIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowCardDistrictIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowCardDistrictIndex = new TableInfo("ShowCardDistrictIndex", _columnsShowCardDistrictIndex, _foreignKeysShowCardDistrictIndex, _indicesShowCardDistrictIndex);
        final TableInfo _existingShowCardDistrictIndex = TableInfo.read(db, "ShowCardDistrictIndex");
        if (!_infoShowCardDistrictIndex.equals(_existingShowCardDistrictIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowCardDistrictIndex(com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardDistrictIndex).\n"
                  + " Expected:\n" + _infoShowCardDistrictIndex + "\n"
                  + " Found:\n" + _existingShowCardDistrictIndex);
        }
        final HashMap<String, TableInfo.Column> _columnsShowCardSystemIndex = new HashMap<String, TableInfo.Column>(4);
        _columnsShowCardSystemIndex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardSystemIndex.put("showCardID", new TableInfo.Column("showCardID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardSystemIndex.put("system_index", new TableInfo.Column("system_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardSystemIndex.put("system_name", new TableInfo.Column("system_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowCardSystemIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowCardSystemIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowCardSystemIndex = new TableInfo("ShowCardSystemIndex", _columnsShowCardSystemIndex, _foreignKeysShowCardSystemIndex, _indicesShowCardSystemIndex);
        final TableInfo _existingShowCardSystemIndex = TableInfo.read(db, "ShowCardSystemIndex");
        if (!_infoShowCardSystemIndex.equals(_existingShowCardSystemIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowCardSystemIndex(com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSystemIndex).\n"
                  + " Expected:\n" + _infoShowCardSystemIndex + "\n"
                  + " Found:\n" + _existingShowCardSystemIndex);
        }
        final HashMap<String, TableInfo.Column> _columnsShowCardRecordModel = new HashMap<String, TableInfo.Column>(8);
        // The key here is TEXT; changing its type in createAllTables without changing it here
        // makes validation fail.
        _columnsShowCardRecordModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The remaining columns are all nullable, matching their declarations without NOT NULL.
        _columnsShowCardRecordModel.put("showCardID", new TableInfo.Column("showCardID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardRecordModel.put("showCardTitle", new TableInfo.Column("showCardTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardRecordModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardRecordModel.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardRecordModel.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardRecordModel.put("systemName", new TableInfo.Column("systemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCardRecordModel.put("topicName", new TableInfo.Column("topicName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowCardRecordModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowCardRecordModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowCardRecordModel = new TableInfo("ShowCardRecordModel", _columnsShowCardRecordModel, _foreignKeysShowCardRecordModel, _indicesShowCardRecordModel);
        final TableInfo _existingShowCardRecordModel = TableInfo.read(db, "ShowCardRecordModel");
        if (!_infoShowCardRecordModel.equals(_existingShowCardRecordModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowCardRecordModel(com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardRecordModel).\n"
                  + " Expected:\n" + _infoShowCardRecordModel + "\n"
                  + " Found:\n" + _existingShowCardRecordModel);
        }
        final HashMap<String, TableInfo.Column> _columnsUnDownloadedImages = new HashMap<String, TableInfo.Column>(4);
        _columnsUnDownloadedImages.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnDownloadedImages.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 sits on imageUrl, the third entry put, which shows that map order is
        // irrelevant and only each column's own fields are compared.
        _columnsUnDownloadedImages.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnDownloadedImages.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnDownloadedImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnDownloadedImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnDownloadedImages = new TableInfo("UnDownloadedImages", _columnsUnDownloadedImages, _foreignKeysUnDownloadedImages, _indicesUnDownloadedImages);
        final TableInfo _existingUnDownloadedImages = TableInfo.read(db, "UnDownloadedImages");
        if (!_infoUnDownloadedImages.equals(_existingUnDownloadedImages)) {
          return new RoomOpenHelper.ValidationResult(false, "UnDownloadedImages(com.talrira.pdm.retrofit.models.allModels.UnDownloadedImages).\n"
                  + " Expected:\n" + _infoUnDownloadedImages + "\n"
                  + " Found:\n" + _existingUnDownloadedImages);
        }
        final HashMap<String, TableInfo.Column> _columnsTok = new HashMap<String, TableInfo.Column>(2);
        // name is the whole key and NOT NULL, so a null name cannot be stored.
        _columnsTok.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTok.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTok = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTok = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTok = new TableInfo("Tok", _columnsTok, _foreignKeysTok, _indicesTok);
        final TableInfo _existingTok = TableInfo.read(db, "Tok");
        if (!_infoTok.equals(_existingTok)) {
          return new RoomOpenHelper.ValidationResult(false, "Tok(com.talrira.pdm.retrofit.models.allModels.Tok).\n"
                  + " Expected:\n" + _infoTok + "\n"
                  + " Found:\n" + _existingTok);
        }
        // Reached only when all ten tables match; a success carries no message, so null is passed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fa16f95f5c4d28a6fc187beca3b22f59", "90a0557c627dbe13ee2ddea284ae4f32");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Fails early with a clear message, since the SQLite helper configuration below cannot be
    // built without a context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The name comes from the Room builder, PDMRoomDB in PDMRoomBD, and the callback routes
    // SQLite's create, upgrade and open events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory set on the builder creates the helper; the file is opened lazily when a
    // connection is first requested, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables, which serve full-text tables, and no views, so both maps are empty and
    // only the ten real tables below can be observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly; an observer on a table missing from
    // this array is rejected.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] {"ValueAddedContentModel","ValueAddedContentSpecialityIndex","ValueAddedContentDistrictIndex","ShowCardModel","ShowCardSpecialityIndex","ShowCardDistrictIndex","ShowCardSystemIndex","ShowCardRecordModel","UnDownloadedImages","Tok"});
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, which the builder
    // in PDMRoomBD does not.
    super.assertNotMainThread();
    // Getting the writable connection first opens the file, so the schema is created or checked
    // before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes run in one transaction, so a failure partway leaves every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ValueAddedContentModel`");
      _db.execSQL("DELETE FROM `ValueAddedContentSpecialityIndex`");
      _db.execSQL("DELETE FROM `ValueAddedContentDistrictIndex`");
      _db.execSQL("DELETE FROM `ShowCardModel`");
      _db.execSQL("DELETE FROM `ShowCardSpecialityIndex`");
      _db.execSQL("DELETE FROM `ShowCardDistrictIndex`");
      _db.execSQL("DELETE FROM `ShowCardSystemIndex`");
      _db.execSQL("DELETE FROM `ShowCardRecordModel`");
      _db.execSQL("DELETE FROM `UnDownloadedImages`");
      _db.execSQL("DELETE FROM `Tok`");
      // Marking success is what makes endTransaction commit; an exception before this line leaves
      // it unmarked and the deletes are rolled back.
      super.setTransactionSuccessful();
    } finally {
      // Runs after success or failure alike, so the transaction is always closed before the
      // checkpoint below.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file; the cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was nested in a
      // caller's transaction that is still open; otherwise it rebuilds the file without the freed
      // space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes PDMDao_Impl reports it needs, so Room can match
    // them against converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PDMDao.class, PDMDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed because the schema has only version 1.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty fixed-size list, so callers cannot add to it.
    return Arrays.asList();
  }

  @Override
  public PDMDao pdmDao() {
    // Fast path without locking once the DAO exists.
    if (_pDMDao != null) {
      return _pDMDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and entering this block; without it two DAO instances could be created.
        if(_pDMDao == null) {
          _pDMDao = new PDMDao_Impl(this);
        }
        return _pDMDao;
      }
    }
  }
}
