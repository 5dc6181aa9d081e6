/*
 * Holds one SQLiteDatabase opened through DataHelper and offers insert, update, delete and lookup
 * methods for prescriptions, favourites, a store of random values from 0 to 5, ratings, and a
 * directory of districts, areas, organizations, chambers, specialties, doctors and hospitals.
 * Callers must call open() first, because it stores the writable database in the data field. Every
 * other method reaches that field through getData(), which throws until it is set, and close()
 * closes it. Reads run a raw query, walk the cursor once from its first row, copy columns into
 * model objects or single values, and close the cursor on both the normal path and the exception
 * path. Writes build ContentValues and issue one insert, update or delete per call, with no shared
 * transaction.
 */
package com.talrira.pdm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Keeps no cursor or query state between calls. The only state that lasts from one call to the
 * next is the helper and the database that open() or setData() stored.
 */
public final class DataAdapter {
    /**
     * Used only by the debug log in searchAdvanceDoctor. The other log calls in this class pass
     * their own literal tags.
     */
    private static final String TAG = "DataAdapter";
    /**
     * Created by the constructor from the given context. open() asks it for the writable database,
     * so replacing it through setDbHelper$app_release affects only later open() calls.
     */
    private DataHelper dbHelper;
    /**
     * Stays null until open() or setData() assigns it. Because the field is public, code that
     * reads it directly sees null before then, while getData() throws instead.
     */
    public SQLiteDatabase data;

    /**
     * Static instance of the nested Companion, built with the marker constructor and a null
     * argument. The Companion declares nothing beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Only builds the helper and opens no database, so getData() keeps throwing until open() has
     * run.
     */
    public DataAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.dbHelper = new DataHelper(context);
    }

    /**
     * Returns the stored database. If neither open() nor setData() has run, it throws
     * UninitializedPropertyAccessException naming "data", and the throw null after that call is
     * never reached.
     */
    public final SQLiteDatabase getData() {
        SQLiteDatabase database = this.data;
        if (database != null) {
            return database;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
    }

    /**
     * Returns the helper as stored. It is the same object open() uses, so changes made to it show
     * up in the next open().
     */
    public final DataHelper getDbHelper$app_release() {
        return this.dbHelper;
    }

    /**
     * Rejects null through the Kotlin parameter check. It does not close a database that is
     * already held, so a caller that replaces an open database must close the old one itself.
     */
    public final void setData(SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "<set-?>");
        this.data = database;
    }

    /**
     * Takes effect at the next open(). A database already opened through the previous helper stays
     * in data unchanged.
     */
    public final void setDbHelper$app_release(DataHelper helper) {
        Intrinsics.checkNotNullParameter(helper, "<set-?>");
        this.dbHelper = helper;
    }

    /**
     * Calling this before open() throws from getData(). Afterwards data still refers to the closed
     * database, so later calls work only after open() stores a fresh one.
     */
    public final void close() {
        getData().close();
    }

    /**
     * getWritableDatabase may create or upgrade the database file through the helper's callbacks.
     * The non-null check enforces the Kotlin type before the result is stored. Each call replaces
     * the stored reference without closing the previous one.
     */
    public final void open() {
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "dbHelper.writableDatabase");
        setData(writableDatabase);
    }

    /**
     * The caller supplies the id, so this method generates no key. Returns the new row id from
     * SQLiteDatabase.insert, or -1 when the database refuses the row, for example because the id
     * already exists and the table forbids that.
     */
    public final long Insert_Prescription(String id, String patientName, String patientAge, String patientSex, String patientDate) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("patient_name", patientName);
        contentValues.put("patient_age", patientAge);
        contentValues.put("patient_sex", patientSex);
        contentValues.put("patient_date", patientDate);
        return getData().insert("prescription", null, contentValues);
    }

    /**
     * Matches on the same id it writes back, so the key does not change. The int count of changed
     * rows is widened to long, and 0 means no prescription had that id.
     */
    public final long Update_Prescription(String id, String patientName, String patientAge, String patientSex, String patientDate) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("patient_name", patientName);
        contentValues.put("patient_age", patientAge);
        contentValues.put("patient_sex", patientSex);
        contentValues.put("patient_date", patientDate);
        return getData().update("prescription", contentValues, "id=?", new String[]{id});
    }

    /**
     * Ties the drug to a prescription only through the text stored in patient_id; this method does
     * not check that such a prescription exists. No id is supplied, so the table assigns it.
     * Returns the new row id or -1.
     */
    public final long Insert_Prescription_drug(String brandName, String genericName, String form, String strength, String dose, String duration, String notes, String patientId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("brand_name", brandName);
        contentValues.put("generic_name", genericName);
        contentValues.put("form", form);
        contentValues.put("strength", strength);
        contentValues.put("dose", dose);
        contentValues.put("duration", duration);
        contentValues.put("notes", notes);
        contentValues.put("patient_id", patientId);
        return getData().insert("prescription_drug", null, contentValues);
    }

    /**
     * Deletes only the prescription row. Rows in prescription_drug whose patient_id equals this id
     * are left for other code. Returns true when at least one row was removed.
     */
    public final boolean DeletePatient(String id) {
        SQLiteDatabase data = getData();
        return data.delete("prescription", "id=?", new String[]{id}) > 0;
    }

    /**
     * The id here is the prescription_drug row's own id, as read into the first Prescription field
     * by getPrescriptionDrug, not the patient id.
     */
    public final boolean DeleteBrand(String id) {
        SQLiteDatabase data = getData();
        return data.delete("prescription_drug", "id=?", new String[]{id}) > 0;
    }

    /**
     * Always inserts a new row holding only disease_id into the table DataHelper names as
     * FAVOURITE_DRUGS, and never updates one. A second call for the same id adds another row, or
     * returns -1 if the table rejects it.
     */
    public final long Update_T_FAVOURITE_DRUGS(String diseaseId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("disease_id", diseaseId);
        return getData().insert(DataHelper.Companion.getFAVOURITE_DRUGS(), null, contentValues);
    }

    /**
     * Removes every row with that disease_id, so repeated rows added by Update_T_FAVOURITE_DRUGS
     * all go at once. Returns true when any row was deleted.
     */
    public final boolean DeleteFavourite(String diseaseId) {
        SQLiteDatabase data = getData();
        String favouriteTable = DataHelper.Companion.getFAVOURITE_DRUGS();
        return data.delete(favouriteTable, "disease_id=?", new String[]{diseaseId}) > 0;
    }

    /**
     * Builds one single-argument IdName per row from the column DataHelper names as DISEASE_ID. An
     * empty table gives an empty list. The cursor is closed before the return, and in the catch
     * before the rethrow.
     */
    public final ArrayList<IdName> getFevouriteDrugs() {
        ArrayList<IdName> arrayList = new ArrayList<>();
        Cursor rawQuery = getData().rawQuery("select * from favourite", new String[0]);
        try {
            // A fresh cursor sits before its first row, so this check and moveToFirst come before
            // any read. With no rows the loop is skipped entirely.
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    // Reads, advances, then compares. With 3 rows it reads rows 0, 1 and 2 and
                    // stops when index reaches 3, so each row is read exactly once.
                    do {
                        index++;
                        arrayList.add(new IdName(rawQuery.getString(rawQuery.getColumnIndex(DataHelper.Companion.getDISEASE_ID()))));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * The id is a bound argument, so quotes or wildcards in it are matched literally. Returns true
     * for one or more matches. Returns false for none, or if the platform hands back a null
     * cursor.
     */
    public final boolean isFavourite(String diseaseId) {
        Cursor rawQuery = getData().rawQuery("SELECT * FROM favourite WHERE disease_id=? ", new String[]{diseaseId});
        try {
            if (rawQuery != null) {
                if (rawQuery.getCount() != 0) {
                    rawQuery.close();
                    return true;
                }
                rawQuery.close();
            }
            return false;
        } catch (Throwable e) {
            if (rawQuery != null) {
                rawQuery.close();
            }
            throw e;
        }
    }

    /**
     * Returns {row count, sum of values} of the "0-5" bookmark store.
     */
    public final int[] getMaxValue() {
        // An aggregate query always returns exactly one row, which is why moveToFirst needs no
        // count check here. On an empty table count(*) is 0 and ifnull turns the NULL sum into 0,
        // giving {0, 0}. With stored values 2, 5 and 0 the result is {3, 7}.
        Cursor rawQuery = getData().rawQuery("SELECT count(*), ifnull(sum(value), 0) FROM random_bookmark", null);
        try {
            rawQuery.moveToFirst();
            return new int[]{rawQuery.getInt(0), rawQuery.getInt(1)};
        } finally {
            rawQuery.close();
        }
    }

    /**
     * Adds count rows, each a random value from 0 to 5.
     */
    public final void insertRandomBookmark(int count) {
        // A new Random is made per call. nextInt(6) yields 0 through 5 inclusive. Each row is its
        // own insert with its own implicit transaction, insert results are ignored, and a count of
        // 0 or less inserts nothing.
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", random.nextInt(6));
            getData().insert("random_bookmark", null, contentValues);
        }
    }

    public final int bookmarkSize() {
        // queryNumEntries returns a long row count. The cast keeps the value exactly as long as
        // the count fits in an int.
        return (int) DatabaseUtils.queryNumEntries(getData(), "random_bookmark");
    }

    /**
     * Deletes the count oldest rows of the "0-5" bookmark store.
     */
    public final int removeFirstRandom(int count) {
        // The subquery picks the count lowest ids and the outer delete removes those rows. With
        // ids 4, 7 and 9 and a count of 2, rows 4 and 7 go and the method returns 2. A count
        // larger than the table removes every row.
        return getData().delete("random_bookmark", "id IN (SELECT id FROM random_bookmark ORDER BY id LIMIT ?)", new String[]{String.valueOf(count)});
    }

    /**
     * Returns one Prescription per row of the whole table, in the order the cursor gives, with no
     * ORDER BY. All five columns must be non-null: a NULL value makes the not-null check throw
     * NullPointerException, and the catch closes the cursor before rethrowing.
     */
    public final ArrayList<Prescription> getPrescription() {
        ArrayList<Prescription> arrayList = new ArrayList<>();
        Cursor rawQuery = getData().rawQuery("select * from prescription", new String[0]);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        String id = rawQuery.getString(rawQuery.getColumnIndex("id"));
                        String patientName = rawQuery.getString(rawQuery.getColumnIndex("patient_name"));
                        String patientAge = rawQuery.getString(rawQuery.getColumnIndex("patient_age"));
                        String patientSex = rawQuery.getString(rawQuery.getColumnIndex("patient_sex"));
                        String patientDate = rawQuery.getString(rawQuery.getColumnIndex("patient_date"));
                        Intrinsics.checkNotNullExpressionValue(id, "id");
                        Intrinsics.checkNotNullExpressionValue(patientName, "patient_name");
                        Intrinsics.checkNotNullExpressionValue(patientAge, "patient_age");
                        Intrinsics.checkNotNullExpressionValue(patientSex, "patient_sex");
                        Intrinsics.checkNotNullExpressionValue(patientDate, "patient_date");
                        arrayList.add(new Prescription(id, patientName, patientAge, patientSex, patientDate));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * String.valueOf turns a null patientId into the text "null", which is then bound and compared
     * with patient_id. Unlike getPrescription, this method checks no column for null, so NULL
     * values reach the nine-argument Prescription as null.
     */
    public final ArrayList<Prescription> getPrescriptionDrug(String patientId) {
        ArrayList<Prescription> arrayList = new ArrayList<>();
        Cursor rawQuery = getData().rawQuery("select * from prescription_drug where patient_id=?", new String[]{String.valueOf(patientId)});
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        String id = rawQuery.getString(rawQuery.getColumnIndex("id"));
                        String brandName = rawQuery.getString(rawQuery.getColumnIndex("brand_name"));
                        String genericName = rawQuery.getString(rawQuery.getColumnIndex("generic_name"));
                        String form = rawQuery.getString(rawQuery.getColumnIndex("form"));
                        String strength = rawQuery.getString(rawQuery.getColumnIndex("strength"));
                        String dose = rawQuery.getString(rawQuery.getColumnIndex("dose"));
                        String duration = rawQuery.getString(rawQuery.getColumnIndex("duration"));
                        String notes = rawQuery.getString(rawQuery.getColumnIndex("notes"));
                        String drugPatientId = rawQuery.getString(rawQuery.getColumnIndex("patient_id"));
                        arrayList.add(new Prescription(id, brandName, genericName, form, strength, dose, duration, notes, drugPatientId));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Inserts only when no row has this id yet. Calling it again for a known district logs the id
     * and leaves the stored name as it was; updateDistrict is the method that changes a name. The
     * lookup and the insert are separate statements.
     */
    public final void insertDistrict(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Cursor rawQuery = getData().rawQuery("select * from data_district where id='" + id + "'", null);
        try {
            // Any existing row is enough to skip the insert, even if its name differs from the one
            // given here.
            if (rawQuery.getCount() > 0) {
                Log.d("PDM", "District: " + id + " already exists");
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("id", Integer.valueOf(id));
                contentValues.put("name", name);
                getData().insert("data_district", null, contentValues);
            }
            rawQuery.close();
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Unlike insertDistrict, this does no existence check. SQLiteDatabase.insert reports a refused
     * row as -1 instead of throwing, and that result is not used here.
     */
    public final void insertOrganization(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("name", name);
        getData().insert("data_organization", null, contentValues);
    }

    /**
     * Writes the id back next to the name, so the key stays the same. The where clause is built
     * from the int, so id 12 gives "id = 12". A missing row changes nothing, and the update count
     * is discarded.
     */
    public final void updateOrganization(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("name", name);
        StringBuilder sb = new StringBuilder();
        sb.append("id = ");
        sb.append(id);
        getData().update("data_organization", contentValues, sb.toString(), null);
    }

    /**
     * Same steps as updateOrganization, applied to data_district. Areas and chambers refer to a
     * district only by its id, so renaming leaves those links intact.
     */
    public final void updateDistrict(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("name", name);
        StringBuilder sb = new StringBuilder();
        sb.append("id = ");
        sb.append(id);
        getData().update("data_district", contentValues, sb.toString(), null);
    }

    /**
     * Returns the number of rows removed, which is 0 when no district has that id. Areas and
     * chambers whose district_id still holds this value are not touched here.
     */
    public final int deleteDistrict(int id) {
        StringBuilder sb = new StringBuilder();
        sb.append("id = ");
        sb.append(id);
        return getData().delete("data_district", sb.toString(), null);
    }

    /**
     * Removes rows from data_organization only and returns how many were deleted.
     */
    public final int deleteOrganization(int id) {
        StringBuilder sb = new StringBuilder();
        sb.append("id = ");
        sb.append(id);
        return getData().delete("data_organization", sb.toString(), null);
    }

    /**
     * Returns the name of the first row with that id, or the empty string when none exists. A
     * stored NULL name makes the not-null check throw; its message argument is only text for the
     * exception.
     */
    public final String getOrganizationName(int id) {
        Cursor rawQuery = getData().rawQuery("select data_organization.* from data_organization where id='" + id + "'", null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                String name = rawQuery.getString(rawQuery.getColumnIndex("name"));
                Intrinsics.checkNotNullExpressionValue(name, "{\n                cursor\u2026ex(\"name\"))\n            }");
                rawQuery.close();
                return name;
            }
            rawQuery.close();
            return "";
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Keeps only rating_collector rows whose status is 1 and maps six columns into IdName. Five
     * text columns must be non-null or a check throws. type is read with getInt, so a NULL type
     * arrives as 0.
     */
    public final ArrayList<IdName> getAllUnsendFeedback() {
        ArrayList<IdName> arrayList = new ArrayList<>();
        Cursor rawQuery = getData().rawQuery("select * from rating_collector where status = 1", null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        String userId = rawQuery.getString(rawQuery.getColumnIndex("user_id"));
                        String articleId = rawQuery.getString(rawQuery.getColumnIndex("article_id"));
                        String rating = rawQuery.getString(rawQuery.getColumnIndex("rating"));
                        String note = rawQuery.getString(rawQuery.getColumnIndex("note"));
                        int type = rawQuery.getInt(rawQuery.getColumnIndex("type"));
                        String status = rawQuery.getString(rawQuery.getColumnIndex("status"));
                        Intrinsics.checkNotNullExpressionValue(userId, "user_id");
                        // The label passed here, disease_id, only appears in the exception text;
                        // the value checked is the article_id column just read.
                        Intrinsics.checkNotNullExpressionValue(articleId, "disease_id");
                        Intrinsics.checkNotNullExpressionValue(rating, "rating");
                        Intrinsics.checkNotNullExpressionValue(note, "note");
                        Intrinsics.checkNotNullExpressionValue(status, "status");
                        arrayList.add(new IdName(userId, articleId, rating, note, type, status));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Returns the rating of the first row for this article and type, or 0 when no row exists, so a
     * stored rating of 0 and a missing row look the same to the caller.
     */
    public final int getRatingByArticleId(int articleId, int type) {
        Cursor rawQuery = getData().rawQuery("select * from rating_collector where article_id = " + articleId + " and type = " + type, null);
        int rating = 0;
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                rating = rawQuery.getInt(rawQuery.getColumnIndex("rating"));
            }
            rawQuery.close();
            return rating;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Returns the note of the first matching row, or "" when there is none. A stored NULL note
     * makes the not-null check throw.
     */
    public final String getNoteById(int articleId, int type) {
        Cursor rawQuery = getData().rawQuery("select note from rating_collector where article_id = " + articleId + " and type = " + type, null);
        String note = "";
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int columnIndex = rawQuery.getColumnIndex("note");
                String value = rawQuery.getString(columnIndex);
                Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(noteIdx)");
                note = value;
            }
            rawQuery.close();
            return note;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Sets status on every row with this article and type, leaving rating and note untouched. For
     * example, updateStatus(1, 40, 0) sets status 0 where article_id = 40 and type = 1, which
     * drops that row from getAllUnsendFeedback. An error-level log line is written on each call.
     */
    public final void updateStatus(int type, int articleId, int status) {
        Log.e("PDM", "I am in data update body");
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", Integer.valueOf(status));
        getData().update("rating_collector", contentValues, " article_id = " + articleId + " and type = " + type, null);
    }

    /**
     * Acts as an insert-or-update keyed on article_id and type. For example, (1, 7, 40, 4, 1,
     * "ok") inserts a row; a later (1, 9, 40, 5, 0, "") changes only rating to 5 and note to "",
     * keeping user_id 7 and status 1, because userId and status are used only on insert.
     */
    public final void insertFeedback(int type, int userId, int articleId, int rating, int status, String note) {
        Intrinsics.checkNotNullParameter(note, "note");
        Cursor rawQuery = getData().rawQuery("select * from rating_collector where article_id = " + articleId + " and type = " + type, null);
        try {
            // The lookup decides the branch. Rows matching this article and type, however many,
            // are all rewritten by the update below.
            if (rawQuery.getCount() != 0) {
                Log.e("DIMS", "I am updating value");
                ContentValues contentValues = new ContentValues();
                contentValues.put("rating", Integer.valueOf(rating));
                contentValues.put("note", note);
                getData().update("rating_collector", contentValues, " article_id = " + articleId + " and type = " + type, null);
            } else {
                Log.e("DIMS", "I am inserting value");
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("type", Integer.valueOf(type));
                contentValues2.put("user_id", Integer.valueOf(userId));
                contentValues2.put("article_id", Integer.valueOf(articleId));
                contentValues2.put("rating", Integer.valueOf(rating));
                contentValues2.put("status", Integer.valueOf(status));
                contentValues2.put("note", note);
                getData().insert("rating_collector", null, contentValues2);
            }
            rawQuery.close();
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Returns every district row in cursor order, mapped to the two-argument DBModel of id and
     * name. A NULL name passes through as null because nothing checks it.
     */
    public final ArrayList<DBModel> getDistrictList() {
        ArrayList<DBModel> arrayList = new ArrayList<>();
        Cursor rawQuery = getData().rawQuery("SELECT data_district.* from data_district", null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        arrayList.add(new DBModel(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))), rawQuery.getString(rawQuery.getColumnIndex("name"))));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Does a prefix search: the pattern is the cleaned text followed by %, so "nor" matches names
     * starting with "nor". SQLite's default LIKE ignores case for ASCII letters. Any % or _ typed
     * by the user is left in place and still acts as a wildcard.
     */
    public final ArrayList<DBModel> getDistrictListByName(String districtName) {
        Intrinsics.checkNotNullParameter(districtName, "dName");
        ArrayList<DBModel> arrayList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT data_district.* from data_district where data_district.name like '");
        // sqlEscapeString wraps the text in single quotes and doubles any quote inside it. The
        // replace on the next line strips every quote, so a'b becomes 'a''b' and then ab before it
        // goes into the quoted literal.
        String sqlEscapeString = DatabaseUtils.sqlEscapeString(districtName);
        Intrinsics.checkNotNullExpressionValue(sqlEscapeString, "sqlEscapeString(dName)");
        // Escaped value with all quotes removed, embedded in a quoted literal
        sb.append(sqlEscapeString.replace("'", ""));
        sb.append("%'");
        Cursor rawQuery = getData().rawQuery(sb.toString(), null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        arrayList.add(new DBModel(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))), rawQuery.getString(rawQuery.getColumnIndex("name"))));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Counts rows with this id and returns true for one or more. If the cursor were null, num
     * would stay null and checkNotNull would throw NullPointerException instead of returning
     * false.
     */
    public final boolean doctorExists(int id) {
        Cursor rawQuery = getData().rawQuery("select * from dir_doctors where id = '" + id + "'", null);
        Integer num = null;
        if (rawQuery != null) {
            try {
                num = Integer.valueOf(rawQuery.getCount());
            } finally {
                rawQuery.close();
            }
        }
        Intrinsics.checkNotNull(num);
        return num.intValue() > 0;
    }

    /**
     * id and gender are boxed Integers, so null stores SQL NULL in those columns. No existence
     * check is made here; doctorExists reports whether a row with this id is already present.
     */
    public final void insertDoctors(Integer id, String title, String name, String designation, String organization, String specialty, Integer gender, String qualification) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("title", title);
        contentValues.put("name", name);
        contentValues.put("designation", designation);
        contentValues.put("organization", organization);
        contentValues.put("specialty", specialty);
        contentValues.put("gender", gender);
        contentValues.put("qualification", qualification);
        getData().insert("dir_doctors", null, contentValues);
    }

    /**
     * stringPlus renders a null id as "id=null". In SQL that comparison is never true, so no row
     * is updated. Otherwise every column of the matching row is rewritten, including id with the
     * same value.
     */
    public final void updateDoctors(Integer id, String title, String name, String designation, String organization, String specialty, Integer gender, String qualification) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("title", title);
        contentValues.put("name", name);
        contentValues.put("designation", designation);
        contentValues.put("organization", organization);
        contentValues.put("specialty", specialty);
        contentValues.put("gender", gender);
        contentValues.put("qualification", qualification);
        getData().update("dir_doctors", contentValues, Intrinsics.stringPlus("id=", id), null);
    }

    /**
     * Deletes the doctor row only. Chamber-index rows with this doctor_id remain; deleteChambers
     * removes an index row by its own id, not by doctor_id.
     */
    public final void deleteDoctors(int id) {
        getData().delete("dir_doctors", Intrinsics.stringPlus("id = ", Integer.valueOf(id)), null);
    }

    /**
     * Same counting check as doctorExists, run against dir_doctor_chamber_index ids.
     */
    public final boolean docChamberExists(int id) {
        Cursor rawQuery = getData().rawQuery("select * from dir_doctor_chamber_index where id = '" + id + "'", null);
        Integer num = null;
        if (rawQuery != null) {
            try {
                num = Integer.valueOf(rawQuery.getCount());
            } finally {
                rawQuery.close();
            }
        }
        Intrinsics.checkNotNull(num);
        return num.intValue() > 0;
    }

    /**
     * The seven text values must be non-null or the parameter checks throw; doctorId and chamberId
     * are plain ints. The row links one doctor to one chamber through doctor_id and chamber_id
     * under the id the caller supplies.
     */
    public final void insertDocChamber(int id, int doctorId, int chamberId, String newFee, String revisitFee, String reportFee, String visitingDay, String phone, String visitingTime, String details) {
        Intrinsics.checkNotNullParameter(newFee, "newFee");
        Intrinsics.checkNotNullParameter(revisitFee, "revisitFee");
        Intrinsics.checkNotNullParameter(reportFee, "reportFee");
        Intrinsics.checkNotNullParameter(visitingDay, "visitingDay");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(visitingTime, "visitingTime");
        Intrinsics.checkNotNullParameter(details, "details");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("doctor_id", Integer.valueOf(doctorId));
        contentValues.put("chamber_id", Integer.valueOf(chamberId));
        contentValues.put("new_fee", newFee);
        contentValues.put("revisit_fee", revisitFee);
        contentValues.put("report_fee", reportFee);
        contentValues.put("visiting_day", visitingDay);
        contentValues.put("phone", phone);
        contentValues.put("visiting_time", visitingTime);
        contentValues.put("details", details);
        getData().insert("dir_doctor_chamber_index", null, contentValues);
    }

    /**
     * Rewrites every column of the index row with this id, including doctor_id and chamber_id, so
     * it can move a listing to another doctor or chamber.
     */
    public final void updateDocChamber(int id, int doctorId, int chamberId, String newFee, String revisitFee, String reportFee, String visitingDay, String phone, String visitingTime, String details) {
        Intrinsics.checkNotNullParameter(newFee, "newFee");
        Intrinsics.checkNotNullParameter(revisitFee, "revisitFee");
        Intrinsics.checkNotNullParameter(reportFee, "reportFee");
        Intrinsics.checkNotNullParameter(visitingDay, "visitingDay");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(visitingTime, "visitingTime");
        Intrinsics.checkNotNullParameter(details, "details");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("doctor_id", Integer.valueOf(doctorId));
        contentValues.put("chamber_id", Integer.valueOf(chamberId));
        contentValues.put("new_fee", newFee);
        contentValues.put("revisit_fee", revisitFee);
        contentValues.put("report_fee", reportFee);
        contentValues.put("visiting_day", visitingDay);
        contentValues.put("phone", phone);
        contentValues.put("visiting_time", visitingTime);
        contentValues.put("details", details);
        getData().update("dir_doctor_chamber_index", contentValues, Intrinsics.stringPlus("id=", Integer.valueOf(id)), null);
    }

    /**
     * Deletes one chamber-index row chosen by its own id, whatever doctor or chamber it links.
     */
    public final void deleteChambers(int id) {
        getData().delete("dir_doctor_chamber_index", Intrinsics.stringPlus("id = ", Integer.valueOf(id)), null);
    }

    /**
     * Returns every area whose district_id equals the given id, compared as a quoted literal. Each
     * area becomes a three-argument DBModel of id, district id and name.
     */
    public final ArrayList<DBModel> getAreaByDistrict(int districtId) {
        ArrayList<DBModel> arrayList = new ArrayList<>();
        Cursor rawQuery = getData().rawQuery("SELECT data_area.* from data_area where data_area.district_id='" + districtId + '\'', null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        arrayList.add(new DBModel(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("district_id"))), rawQuery.getString(rawQuery.getColumnIndex("name"))));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Combines the district filter with a prefix match on the area name. The name is cleaned of
     * quotes the same way as in getDistrictListByName.
     */
    public final ArrayList<DBModel> getAreaByName(int districtId, String areaName) {
        Intrinsics.checkNotNullParameter(areaName, "aName");
        ArrayList<DBModel> arrayList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT data_area.* from data_area where data_area.district_id='");
        sb.append(districtId);
        sb.append("' and data_area.name like '");
        String sqlEscapeString = DatabaseUtils.sqlEscapeString(areaName);
        Intrinsics.checkNotNullExpressionValue(sqlEscapeString, "sqlEscapeString(aName)");
        sb.append(sqlEscapeString.replace("'", ""));
        sb.append("%'");
        Cursor rawQuery = getData().rawQuery(sb.toString(), null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        arrayList.add(new DBModel(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("district_id"))), rawQuery.getString(rawQuery.getColumnIndex("name"))));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Plain insert with no existence check. The returned row id, or -1, is not used.
     */
    public final void insertArea(int id, int districtId, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("district_id", Integer.valueOf(districtId));
        contentValues.put("name", name);
        getData().insert("data_area", null, contentValues);
    }

    /**
     * Because district_id is rewritten along with name, this can move an area to another district.
     */
    public final void updateArea(int id, int districtId, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("district_id", Integer.valueOf(districtId));
        contentValues.put("name", name);
        StringBuilder sb = new StringBuilder();
        sb.append("id = ");
        sb.append(id);
        getData().update("data_area", contentValues, sb.toString(), null);
    }

    /**
     * Returns how many area rows were deleted. Chambers whose area column holds this id keep that
     * value.
     */
    public final int deleteArea(int id) {
        StringBuilder sb = new StringBuilder();
        sb.append("id = ");
        sb.append(id);
        return getData().delete("data_area", sb.toString(), null);
    }

    /**
     * Reads every specialty with both its name and bangla_name into the three-argument DBModel, in
     * cursor order.
     */
    public final ArrayList<DBModel> getSpecialtyList() {
        ArrayList<DBModel> arrayList = new ArrayList<>();
        Cursor rawQuery = getData().rawQuery("SELECT data_doctors_speciality.* from data_doctors_speciality", null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        arrayList.add(new DBModel(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))), rawQuery.getString(rawQuery.getColumnIndex("name")), rawQuery.getString(rawQuery.getColumnIndex("bangla_name"))));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Prefix match on the name column only; bangla_name is not searched.
     */
    public final ArrayList<DBModel> getSpecialtyByName(String specialtyName) {
        Intrinsics.checkNotNullParameter(specialtyName, "sName");
        ArrayList<DBModel> arrayList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT data_doctors_speciality.* from data_doctors_speciality where data_doctors_speciality.name like '");
        String sqlEscapeString = DatabaseUtils.sqlEscapeString(specialtyName);
        Intrinsics.checkNotNullExpressionValue(sqlEscapeString, "sqlEscapeString(sName)");
        sb.append(sqlEscapeString.replace("'", ""));
        sb.append("%'");
        Cursor rawQuery = getData().rawQuery(sb.toString(), null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        arrayList.add(new DBModel(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))), rawQuery.getString(rawQuery.getColumnIndex("name")), rawQuery.getString(rawQuery.getColumnIndex("bangla_name"))));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Plain insert of the two names under the caller's id. The result is not used.
     */
    public final void insertDocSpecialty(int id, String name, String banglaName) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(banglaName, "banglaName");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("name", name);
        contentValues.put("bangla_name", banglaName);
        getData().insert("data_doctors_speciality", null, contentValues);
    }

    /**
     * Rewrites both names and the id for the row with that id.
     */
    public final void updateDocSpecialty(int id, String name, String banglaName) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(banglaName, "banglaName");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("name", name);
        contentValues.put("bangla_name", banglaName);
        StringBuilder sb = new StringBuilder();
        sb.append("id = ");
        sb.append(id);
        getData().update("data_doctors_speciality", contentValues, sb.toString(), null);
    }

    /**
     * Returns the number of specialty rows removed. Doctors whose specialty column holds this id
     * keep it.
     */
    public final int deleteDocSpecialty(int id) {
        StringBuilder sb = new StringBuilder();
        sb.append("id = ");
        sb.append(id);
        return getData().delete("data_doctors_speciality", sb.toString(), null);
    }

    /**
     * Reads from data_chamber, not data_organization, for one district, selects only id and name,
     * and returns the rows sorted by name.
     */
    public final ArrayList<DBModel> getOrganizationList(int districtId) {
        ArrayList<DBModel> arrayList = new ArrayList<>();
        Cursor rawQuery = getData().rawQuery("SELECT data_chamber.id,data_chamber.name from data_chamber where data_chamber.district_id='" + districtId + "' ORDER by data_chamber.name", null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        arrayList.add(new DBModel(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))), rawQuery.getString(rawQuery.getColumnIndex("name"))));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Same chamber table and columns as getOrganizationList, matched by name prefix across all
     * districts and not sorted.
     */
    public final ArrayList<DBModel> getOrganizationListByName(String hospitalName) {
        Intrinsics.checkNotNullParameter(hospitalName, "hName");
        ArrayList<DBModel> arrayList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT data_chamber.id,data_chamber.name from data_chamber where data_chamber.name like '");
        String sqlEscapeString = DatabaseUtils.sqlEscapeString(hospitalName);
        Intrinsics.checkNotNullExpressionValue(sqlEscapeString, "sqlEscapeString(hName)");
        sb.append(sqlEscapeString.replace("'", ""));
        sb.append("%'");
        Cursor rawQuery = getData().rawQuery(sb.toString(), null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        arrayList.add(new DBModel(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))), rawQuery.getString(rawQuery.getColumnIndex("name"))));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Same counting check as doctorExists, run against dir_hospitals.
     */
    public final boolean hospitalExists(int id) {
        Cursor rawQuery = getData().rawQuery("select * from dir_hospitals where id = '" + id + "'", null);
        Integer num = null;
        if (rawQuery != null) {
            try {
                num = Integer.valueOf(rawQuery.getCount());
            } finally {
                rawQuery.close();
            }
        }
        Intrinsics.checkNotNull(num);
        return num.intValue() > 0;
    }

    /**
     * latitude and longitude are the only text values not null-checked, so null writes NULL there.
     * The where clause is built from the int, so id 5 gives "id = 5".
     */
    public final void updateHospitals(int id, String name, String type, String specialty, String phone, String address, int districtId, String area, String web, String latitude, String longitude) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(specialty, "specialty");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(area, "area");
        Intrinsics.checkNotNullParameter(web, "web");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("name", name);
        contentValues.put("type", type);
        contentValues.put("specialty", specialty);
        contentValues.put("phone", phone);
        contentValues.put("address", address);
        contentValues.put("district_id", Integer.valueOf(districtId));
        contentValues.put("area", area);
        contentValues.put("web", web);
        contentValues.put("latitude", latitude);
        contentValues.put("longitude", longitude);
        getData().update("dir_hospitals", contentValues, Intrinsics.stringPlus("id = ", Integer.valueOf(id)), null);
    }

    /**
     * Removes the data_chamber row only. Index rows whose chamber_id points to it remain, and the
     * inner joins in getChamberData, getDoctorList and searchAdvanceDoctor stop returning them.
     */
    public final void deleteChamberInfo(int id) {
        getData().delete("data_chamber", Intrinsics.stringPlus("id = ", Integer.valueOf(id)), null);
    }

    /**
     * Returns the number of hospital rows deleted, 0 when the id is unknown.
     */
    public final int deleteHospitals(int id) {
        StringBuilder sb = new StringBuilder();
        sb.append("id = ");
        sb.append(id);
        return getData().delete("dir_hospitals", sb.toString(), null);
    }

    /**
     * Same counting check as doctorExists, run against data_chamber.
     */
    public final boolean chamberDataExists(int id) {
        Cursor rawQuery = getData().rawQuery("select * from data_chamber where id = '" + id + "'", null);
        Integer num = null;
        if (rawQuery != null) {
            try {
                num = Integer.valueOf(rawQuery.getCount());
            } finally {
                rawQuery.close();
            }
        }
        Intrinsics.checkNotNull(num);
        return num.intValue() > 0;
    }

    /**
     * Looks for an exact name match after quotes are stripped, so a'b is looked up as ab. When
     * several chambers share a name, the loop keeps overwriting lastId; with ids 3 then 8 in
     * cursor order it returns 8. No match returns 0.
     */
    public final int getChamberID(String chamberName) {
        Intrinsics.checkNotNullParameter(chamberName, "chamberName");
        String sqlEscapeString = DatabaseUtils.sqlEscapeString(chamberName);
        Intrinsics.checkNotNullExpressionValue(sqlEscapeString, "sqlEscapeString(chamberName)");
        String escapedName = sqlEscapeString.replace("'", "");
        int chamberId = 0;
        Cursor rawQuery = getData().rawQuery("Select data_chamber.id from data_chamber where data_chamber.name = '" + escapedName + '\'', null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int index = 0;
                int lastId = 0;
                int count = rawQuery.getCount();
                // The id of the last matching row wins
                while (index < count) {
                    index++;
                    lastId = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                    rawQuery.moveToNext();
                }
                chamberId = lastId;
            }
            rawQuery.close();
            return chamberId;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Same exact-match, last-row-wins lookup as getChamberID, against district names. An unknown
     * name returns 0.
     */
    public final int getDistrictIDByName(String districtName) {
        Intrinsics.checkNotNullParameter(districtName, "dName");
        String sqlEscapeString = DatabaseUtils.sqlEscapeString(districtName);
        Intrinsics.checkNotNullExpressionValue(sqlEscapeString, "sqlEscapeString(dName)");
        String escapedName = sqlEscapeString.replace("'", "");
        int districtId = 0;
        Cursor rawQuery = getData().rawQuery("SELECT data_district.id from data_district where data_district.name = '" + escapedName + '\'', null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int index = 0;
                int lastId = 0;
                int count = rawQuery.getCount();
                // The id of the last matching row wins
                while (index < count) {
                    index++;
                    lastId = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                    rawQuery.moveToNext();
                }
                districtId = lastId;
            }
            rawQuery.close();
            return districtId;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Returns the literal text "Not Found" when no specialty has the id, whereas
     * getOrganizationName returns the empty string in that case.
     */
    public final String getDocSpecialty(int id) {
        Cursor rawQuery = getData().rawQuery("select data_doctors_speciality.name from data_doctors_speciality where id='" + id + "'", null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                String name = rawQuery.getString(rawQuery.getColumnIndex("name"));
                Intrinsics.checkNotNullExpressionValue(name, "{\n                cursor\u2026ex(\"name\"))\n            }");
                rawQuery.close();
                return name;
            }
            rawQuery.close();
            return "Not Found";
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Because of the inner join, an index row whose doctor is missing from dir_doctors is left
     * out. Each joined row combines fee, day, time, phone and details from the index with title,
     * name, specialty, qualification, designation, gender and organization from the doctor, all
     * passed into DocChamber.
     */
    public final ArrayList<DocChamber> getChamberInfo(int doctorId) {
        ArrayList<DocChamber> arrayList = new ArrayList<>();
        Cursor rawQuery = getData().rawQuery("select dir_doctor_chamber_index.*,dir_doctors.* from dir_doctor_chamber_index INNER JOIN dir_doctors on dir_doctor_chamber_index.doctor_id=dir_doctors.id WHERE dir_doctor_chamber_index.doctor_id='" + doctorId + '\'', null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        arrayList.add(new DocChamber(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("doctor_id"))), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("chamber_id"))), rawQuery.getString(rawQuery.getColumnIndex("new_fee")), rawQuery.getString(rawQuery.getColumnIndex("revisit_fee")), rawQuery.getString(rawQuery.getColumnIndex("report_fee")), rawQuery.getString(rawQuery.getColumnIndex("visiting_day")), rawQuery.getString(rawQuery.getColumnIndex("visiting_time")), rawQuery.getString(rawQuery.getColumnIndex("phone")), rawQuery.getString(rawQuery.getColumnIndex("details")), rawQuery.getString(rawQuery.getColumnIndex("title")), rawQuery.getString(rawQuery.getColumnIndex("name")), rawQuery.getString(rawQuery.getColumnIndex("specialty")), rawQuery.getString(rawQuery.getColumnIndex("qualification")), rawQuery.getString(rawQuery.getColumnIndex("designation")), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("gender"))), rawQuery.getString(rawQuery.getColumnIndex("organization"))));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Returns one ChamberData per doctor listing at the chamber. A chamber with no index rows
     * gives an empty list even though the chamber row exists. area is read with getInt, matching
     * the int that insertChamberData stores.
     */
    public final ArrayList<ChamberData> getChamberData(int chamberId) {
        ArrayList<ChamberData> arrayList = new ArrayList<>();
        Cursor rawQuery = getData().rawQuery("select data_chamber.*,dir_doctor_chamber_index.* from data_chamber INNER JOIN dir_doctor_chamber_index on data_chamber.id=dir_doctor_chamber_index.chamber_id where data_chamber.id='" + chamberId + '\'', null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        arrayList.add(new ChamberData(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))), rawQuery.getString(rawQuery.getColumnIndex("name")), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("district_id"))), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("area"))), rawQuery.getString(rawQuery.getColumnIndex("address")), rawQuery.getString(rawQuery.getColumnIndex("latitude")), rawQuery.getString(rawQuery.getColumnIndex("longitude")), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("doctor_id"))), rawQuery.getString(rawQuery.getColumnIndex("new_fee")), rawQuery.getString(rawQuery.getColumnIndex("revisit_fee")), rawQuery.getString(rawQuery.getColumnIndex("report_fee")), rawQuery.getString(rawQuery.getColumnIndex("visiting_day")), rawQuery.getString(rawQuery.getColumnIndex("visiting_time")), rawQuery.getString(rawQuery.getColumnIndex("phone")), rawQuery.getString(rawQuery.getColumnIndex("details"))));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * The scalar subquery yields the chamber_id of one index row for the doctor, so a doctor
     * listed at several chambers still gets a single name. When nothing matches, the result stays
     * "Not Found".
     */
    public final String getChamberName(int doctorId) {
        Cursor rawQuery = getData().rawQuery("SELECT data_chamber.name from data_chamber where data_chamber.id=(SELECT dir_doctor_chamber_index.chamber_id from dir_doctor_chamber_index where dir_doctor_chamber_index.doctor_id='" + doctorId + "')", null);
        String chamberName = "Not Found";
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                String name = rawQuery.getString(rawQuery.getColumnIndex("name"));
                Intrinsics.checkNotNullExpressionValue(name, "{\n                cursor\u2026ex(\"name\"))\n            }");
                chamberName = name;
            }
            rawQuery.close();
            return chamberName;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Plain insert with the same columns and null rules as updateHospitals. The result is not
     * used.
     */
    public final void insertHospitals(int id, String name, String type, String specialty, String phone, String address, int districtId, String area, String web, String latitude, String longitude) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(specialty, "specialty");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(area, "area");
        Intrinsics.checkNotNullParameter(web, "web");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("name", name);
        contentValues.put("type", type);
        contentValues.put("specialty", specialty);
        contentValues.put("phone", phone);
        contentValues.put("address", address);
        contentValues.put("district_id", Integer.valueOf(districtId));
        contentValues.put("area", area);
        contentValues.put("web", web);
        contentValues.put("latitude", latitude);
        contentValues.put("longitude", longitude);
        getData().insert("dir_hospitals", null, contentValues);
    }

    /**
     * The inner subquery keeps doctors with at least one chamber-index row whose name contains the
     * text, one row per doctor. The outer joins attach specialty, chamber and area names. The
     * inner join on data_chamber drops doctors whose index rows point to no chamber, and the final
     * group by again keeps one row per doctor.
     */
    public final ArrayList<DocInfo> getDoctorList(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ArrayList<DocInfo> arrayList = new ArrayList<>();
        String sqlEscapeString = DatabaseUtils.sqlEscapeString(name);
        Intrinsics.checkNotNullExpressionValue(sqlEscapeString, "sqlEscapeString(name)");
        // Quotes are stripped the same way as in getChamberID, and the result appears five times
        // in the SQL below.
        String escapedName = sqlEscapeString.replace("'", "");
        StringBuilder sb = new StringBuilder();
        sb.append("select doctor.* , data_doctors_speciality.name as specialtyName,data_chamber.name as chamber_name, data_area.name as area from ( SELECT dir_doctors.id, title,name, qualification, gender,specialty,organization,designation, chamber_id FROM dir_doctors inner join dir_doctor_chamber_index on dir_doctors.id = dir_doctor_chamber_index.doctor_id where name like '%");
        sb.append(escapedName);
        // Rank order for the text "ra": a name equal to "ra" sorts 0 (the = test is
        // case-sensitive), "rafi" sorts 1, "mira" sorts 2 and "karan" sorts 3. Names within a rank
        // are sorted alphabetically.
        sb.append("%' group by dir_doctors.id ) as doctor left join data_doctors_speciality on doctor.specialty = data_doctors_speciality.id LEFT join data_organization on doctor.organization = data_organization.id LEFT JOIN dir_doctor_chamber_index on doctor.id = dir_doctor_chamber_index.doctor_id INNER JOIN data_chamber on dir_doctor_chamber_index.chamber_id = data_chamber.id LEFT JOIN data_area on data_area.id=data_chamber.area group by doctor.id order by CASE WHEN doctor.name =  '");
        sb.append(escapedName);
        sb.append("'  THEN 0  WHEN doctor.name like '");
        sb.append(escapedName);
        sb.append("%' THEN 1 WHEN doctor.name like '%");
        sb.append(escapedName);
        sb.append("' THEN 2 WHEN doctor.name like '%");
        sb.append(escapedName);
        sb.append("%' THEN 3  ELSE 4  END, doctor.name");
        String query = sb.toString();
        // Writes the full SQL, including the search text, to the debug log on every call.
        Log.d("ADV_SEARCH", query);
        Cursor rawQuery = getData().rawQuery(query, null);
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        // Reads only eight columns. The specialtyName, chamber_name and area
                        // aliases built by the query are not passed into this DocInfo.
                        DocInfo docInfo = new DocInfo(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))), rawQuery.getString(rawQuery.getColumnIndex("title")), rawQuery.getString(rawQuery.getColumnIndex("name")), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("specialty"))), rawQuery.getString(rawQuery.getColumnIndex("qualification")), rawQuery.getString(rawQuery.getColumnIndex("designation")), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("gender"))), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("organization"))));
                        arrayList.add(docInfo);
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * The five filters are joined with or, so a doctor matching any one of them is returned. With
     * no group by, a doctor appears once for each joined chamber row that matches. String.valueOf
     * binds a null argument as the text "null" rather than SQL NULL.
     */
    public final ArrayList<DocInfo> advanceSearch(String specialty, String organization, String districtId, String area, Integer gender) {
        ArrayList<DocInfo> arrayList = new ArrayList<>();
        Cursor rawQuery = getData().rawQuery("SELECT dir_doctors.* from dir_doctors INNER JOIN (SELECT dir_doctor_chamber_index.*,data_chamber.* from dir_doctor_chamber_index INNER join data_chamber on dir_doctor_chamber_index.chamber_id=data_chamber.id) as mergedDB on dir_doctors.id=mergedDB.doctor_id WHERE dir_doctors.specialty=? or dir_doctors.organization like ? or mergedDB.district_id=? or mergedDB.area=? or dir_doctors.gender=?", new String[]{String.valueOf(specialty), String.valueOf(organization), String.valueOf(districtId), String.valueOf(area), String.valueOf(gender)});
        try {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                if (count > 0) {
                    int index = 0;
                    do {
                        index++;
                        arrayList.add(new DocInfo(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))), rawQuery.getString(rawQuery.getColumnIndex("title")), rawQuery.getString(rawQuery.getColumnIndex("name")), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("specialty"))), rawQuery.getString(rawQuery.getColumnIndex("qualification")), rawQuery.getString(rawQuery.getColumnIndex("designation")), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("gender"))), Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("organization")))));
                        rawQuery.moveToNext();
                    } while (index < count);
                }
            }
            rawQuery.close();
            return arrayList;
        } catch (Throwable e) {
            rawQuery.close();
            throw e;
        }
    }

    /**
     * Every non-null text input is cleaned of quotes. A null name, area, specialty or district
     * stays null and counts as blank below. A null chamberId becomes "0", and a chamberId that is
     * "0" likewise means no chamber filter. gender 0 means no gender filter.
     */
    public final ArrayList<DocInfo> searchAdvanceDoctor(String doctorName, String districtName, String areaName, String specialtyName, String chamberId, int gender) {
        ArrayList<DocInfo> arrayList = new ArrayList<>();
        String nameValue;
        if (doctorName != null) {
            String sqlEscapeString = DatabaseUtils.sqlEscapeString(doctorName);
            Intrinsics.checkNotNullExpressionValue(sqlEscapeString, "sqlEscapeString(name1)");
            nameValue = sqlEscapeString.replace("'", "");
        } else {
            nameValue = null;
        }
        String areaValue;
        if (areaName != null) {
            String sqlEscapeString = DatabaseUtils.sqlEscapeString(areaName);
            Intrinsics.checkNotNullExpressionValue(sqlEscapeString, "sqlEscapeString(area_name1)");
            areaValue = sqlEscapeString.replace("'", "");
        } else {
            areaValue = null;
        }
        String specialtyValue;
        if (specialtyName != null) {
            String sqlEscapeString = DatabaseUtils.sqlEscapeString(specialtyName);
            Intrinsics.checkNotNullExpressionValue(sqlEscapeString, "sqlEscapeString(specialty_name1)");
            specialtyValue = sqlEscapeString.replace("'", "");
        } else {
            specialtyValue = null;
        }
        // "0" stands for "no chamber selected"
        String chamberValue;
        if (chamberId != null) {
            String sqlEscapeString = DatabaseUtils.sqlEscapeString(chamberId);
            Intrinsics.checkNotNullExpressionValue(sqlEscapeString, "sqlEscapeString(Chamber1)");
            chamberValue = sqlEscapeString.replace("'", "");
        } else {
            chamberValue = "0";
        }
        String districtValue;
        if (districtName != null) {
            String sqlEscapeString = DatabaseUtils.sqlEscapeString(districtName);
            Intrinsics.checkNotNullExpressionValue(sqlEscapeString, "sqlEscapeString(dist_id1)");
            districtValue = sqlEscapeString.replace("'", "");
        } else {
            districtValue = null;
        }
        // Row counter for the cursor loop at the end of the method; it is used only there.
        int index = 0;
        String query;
        // Only when all six inputs are empty does the query run without a where clause. It then
        // lists every doctor who has a chamber, district, area and specialty row, one row per
        // doctor.
        if ((districtValue == null || StringsKt.isBlank(districtValue))
                && (areaValue == null || StringsKt.isBlank(areaValue))
                && (specialtyValue == null || StringsKt.isBlank(specialtyValue))
                && chamberValue.equals("0")
                && (nameValue == null || StringsKt.isBlank(nameValue))
                && gender == 0) {
            // All joins here are inner joins, so a doctor missing any of these linked rows does
            // not appear in either branch. A fixed doctor name written into the order by is sorted
            // ahead of all others.
            query = Intrinsics.stringPlus("select dir_doctors.*,data_chamber.name as chamber_name,data_doctors_speciality.name AS speciality_name,data_district.name as district_name, data_area.name as area from dir_doctors inner join dir_doctor_chamber_index on dir_doctors.id = dir_doctor_chamber_index.doctor_id inner join data_chamber on data_chamber.id = dir_doctor_chamber_index.chamber_id inner join data_district on data_district.id = data_chamber.district_id inner join data_area on data_area.id = data_chamber.area inner join data_doctors_speciality on data_doctors_speciality.id = dir_doctors.specialty",
                    " group by dir_doctors.id order by CASE WHEN dir_doctors.name = 'Alex Sample' THEN 0 ELSE 1 END, dir_doctors.name");
            Log.e("dd", Intrinsics.stringPlus("SearchAdvanceDoctore: ", query));
        } else {
            // Joins the given filters with "and"
            String conditions = Intrinsics.stringPlus("select dir_doctors.*,data_chamber.name as chamber_name,data_doctors_speciality.name AS speciality_name,data_district.name as district_name, data_area.name as area from dir_doctors inner join dir_doctor_chamber_index on dir_doctors.id = dir_doctor_chamber_index.doctor_id inner join data_chamber on data_chamber.id = dir_doctor_chamber_index.chamber_id inner join data_district on data_district.id = data_chamber.district_id inner join data_area on data_area.id = data_chamber.area inner join data_doctors_speciality on data_doctors_speciality.id = dir_doctors.specialty",
                    " where");
            int filterCount;
            // filterCount records whether a condition has already been added, so " and" goes only
            // between conditions. District "north" with gender 2 and nothing else gives " where
            // data_district.name like 'north' and dir_doctors.gender like 2".
            if (districtValue == null || StringsKt.isBlank(districtValue)) {
                filterCount = 0;
            } else {
                conditions = conditions + " data_district.name like '" + districtValue + "'";
                filterCount = 1;
            }
            if (!(areaValue == null || StringsKt.isBlank(areaValue))) {
                if (filterCount > 0) {
                    conditions = Intrinsics.stringPlus(conditions, " and");
                }
                conditions = conditions + " data_area.name like '" + areaValue + "'";
                filterCount++;
            }
            if (!(specialtyValue == null || StringsKt.isBlank(specialtyValue))) {
                if (filterCount > 0) {
                    conditions = Intrinsics.stringPlus(conditions, " and");
                }
                conditions = conditions + " data_doctors_speciality.name like '" + specialtyValue + "'";
                filterCount++;
            }
            if (!chamberValue.equals("0")) {
                if (filterCount > 0) {
                    conditions = Intrinsics.stringPlus(conditions, " and");
                }
                // like with no wildcard compares the chamber id against the cleaned text as a
                // whole value.
                conditions = conditions + " data_chamber.id like '" + chamberValue + "'";
                filterCount++;
            }
            if (!(nameValue == null || StringsKt.isBlank(nameValue))) {
                if (filterCount > 0) {
                    conditions = Intrinsics.stringPlus(conditions, " and");
                }
                // Only the name filter is wrapped in %...%. District, area and specialty must
                // match the whole stored name, with case ignored for ASCII letters.
                conditions = conditions + " dir_doctors.name like '%" + nameValue + "%'";
                filterCount++;
            }
            // Gender is the last filter, so filterCount is not advanced afterwards. The int is
            // appended without quotes.
            if (gender != 0) {
                if (filterCount > 0) {
                    conditions = Intrinsics.stringPlus(conditions, " and");
                }
                conditions = conditions + " dir_doctors.gender like " + gender;
            }
            // With a name given, the fixed doctor name sorts 0, an exact match 1, the name
            // followed by a space 2, a prefix 3 and a substring 4. For "ra" that orders "ra", "ra
            // lo", "rafi", "mira". Without a name, only the fixed name is moved to the front.
            query = Intrinsics.stringPlus(Intrinsics.stringPlus(conditions, " group by dir_doctors.id order by"),
                    !(nameValue == null || StringsKt.isBlank(nameValue))
                    ? " CASE WHEN dir_doctors.name = 'Alex Sample' THEN 0 WHEN dir_doctors.name = '" + nameValue
                    + "' THEN 1 WHEN dir_doctors.name like '" + nameValue + " %' THEN 2 WHEN dir_doctors.name like '" + nameValue
                    + "%' THEN 3 WHEN dir_doctors.name like '%" + nameValue + "%' THEN 4 ELSE 5 END, dir_doctors.name"
                    : " CASE WHEN dir_doctors.name = 'Alex Sample' THEN 0 ELSE 1 END, dir_doctors.name");
            Log.e("dd", Intrinsics.stringPlus("SearchAdvanceDoctore: ", query));
        }
        Cursor rawQuery = null;
        try {
            // The selection args are empty because every value is already written into the SQL
            // text.
            rawQuery = getData().rawQuery(query, new String[0]);
            Log.d(TAG, Intrinsics.stringPlus("searchAdvanceDoctor: ", query));
            // The null test here and in finally covers the case where rawQuery threw before the
            // cursor was assigned.
            if (rawQuery != null && rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = rawQuery.getCount();
                while (index < count) {
                    index++;
                    // id is read as text and parsed with Integer.parseInt, so a non-numeric id
                    // throws NumberFormatException; finally still closes the cursor.
                    String id = rawQuery.getString(rawQuery.getColumnIndex("id"));
                    String title = rawQuery.getString(rawQuery.getColumnIndex("title"));
                    String name = rawQuery.getString(rawQuery.getColumnIndex("name"));
                    String qualification = rawQuery.getString(rawQuery.getColumnIndex("qualification"));
                    int specialty = rawQuery.getInt(rawQuery.getColumnIndex("specialty"));
                    String designation = rawQuery.getString(rawQuery.getColumnIndex("designation"));
                    int organization = rawQuery.getInt(rawQuery.getColumnIndex("organization"));
                    String chamberName = rawQuery.getString(rawQuery.getColumnIndex("chamber_name"));
                    String rowDistrictName = rawQuery.getString(rawQuery.getColumnIndex("district_name"));
                    String area = rawQuery.getString(rawQuery.getColumnIndex("area"));
                    Intrinsics.checkNotNullExpressionValue(id, "id");
                    // Uses the ten-argument DocInfo, which, unlike getDoctorList, also carries the
                    // chamber, district and area names from the aliases.
                    DocInfo docInfo = new DocInfo(Integer.valueOf(Integer.parseInt(id)), title, name, Integer.valueOf(specialty), qualification, designation, Integer.valueOf(organization), chamberName, rowDistrictName, area);
                    arrayList.add(docInfo);
                    rawQuery.moveToNext();
                }
            }
        } finally {
            if (rawQuery != null) {
                rawQuery.close();
            }
        }
        return arrayList;
    }

    /**
     * area is stored as an int, which the doctor searches join against data_area.id. latitude and
     * longitude may be null because they are not checked.
     */
    public final void insertChamberData(int id, String name, int districtId, int area, String address, String latitude, String longitude) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("name", name);
        contentValues.put("district_id", Integer.valueOf(districtId));
        contentValues.put("area", Integer.valueOf(area));
        contentValues.put("address", address);
        contentValues.put("latitude", latitude);
        contentValues.put("longitude", longitude);
        getData().insert("data_chamber", null, contentValues);
    }

    /**
     * Rewrites every column of the chamber with this id, so it can move the chamber to another
     * district or area.
     */
    public final void updateChamberData(int id, String name, int districtId, int area, String address, String latitude, String longitude) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("name", name);
        contentValues.put("district_id", Integer.valueOf(districtId));
        contentValues.put("area", Integer.valueOf(area));
        contentValues.put("address", address);
        contentValues.put("latitude", latitude);
        contentValues.put("longitude", longitude);
        getData().update("data_chamber", contentValues, Intrinsics.stringPlus("id = ", Integer.valueOf(id)), null);
    }

    /**
     * Stores two labels and their bangla_ counterparts under the caller's id. All four must be
     * non-null. The result is not used.
     */
    public final void insertDocSpecialtyLabel(int id, String label_patient, String label, String bangla_label_patient, String bangla_label) {
        Intrinsics.checkNotNullParameter(label_patient, "label_patient");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(bangla_label_patient, "bangla_label_patient");
        Intrinsics.checkNotNullParameter(bangla_label, "bangla_label");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("label_patient", label_patient);
        contentValues.put("label", label);
        contentValues.put("bangla_label_patient", bangla_label_patient);
        contentValues.put("bangla_label", bangla_label);
        getData().insert("data_doctors_speciality_label", null, contentValues);
    }

    /**
     * Rewrites all four labels and the id for the row with that id. An unknown id changes nothing.
     */
    public final void updateDocSpecialtyLabel(int id, String label_patient, String label, String bangla_label_patient, String bangla_label) {
        Intrinsics.checkNotNullParameter(label_patient, "label_patient");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(bangla_label_patient, "bangla_label_patient");
        Intrinsics.checkNotNullParameter(bangla_label, "bangla_label");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("label_patient", label_patient);
        contentValues.put("label", label);
        contentValues.put("bangla_label_patient", bangla_label_patient);
        contentValues.put("bangla_label", bangla_label);
        getData().update("data_doctors_speciality_label", contentValues, Intrinsics.stringPlus("id = ", Integer.valueOf(id)), null);
    }

    /**
     * Returns the number of label rows removed. Index rows whose label_id points here remain.
     */
    public final int deleteDocSpecialtyLabel(int id) {
        StringBuilder sb = new StringBuilder();
        sb.append("id = ");
        sb.append(id);
        return getData().delete("data_doctors_speciality_label", sb.toString(), null);
    }

    /**
     * Links a specialty and a label by their ids under the caller's own index id. Neither id is
     * checked here.
     */
    public final void insertDocSpecialtyIndex(int id, int specialityId, int labelId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("speciality_id", Integer.valueOf(specialityId));
        contentValues.put("label_id", Integer.valueOf(labelId));
        getData().insert("data_doctors_speciality_index", null, contentValues);
    }

    /**
     * Can repoint an index row to a different specialty or label, since both ids are rewritten.
     */
    public final void updateDocSpecialtyIndex(int id, int specialityId, int labelId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("speciality_id", Integer.valueOf(specialityId));
        contentValues.put("label_id", Integer.valueOf(labelId));
        StringBuilder sb = new StringBuilder();
        sb.append("id = ");
        sb.append(id);
        getData().update("data_doctors_speciality_index", contentValues, sb.toString(), null);
    }

    /**
     * Returns the number of index rows deleted, 0 when none has that id.
     */
    public final int deleteDocSpecialtyIndex(int id) {
        StringBuilder sb = new StringBuilder();
        sb.append("id = ");
        sb.append(id);
        return getData().delete("data_doctors_speciality_index", sb.toString(), null);
    }

    /**
     * getColumnIndex returns -1 for a column the cursor lacks, and then this returns null instead
     * of calling getInt. A column that exists but holds NULL still yields 0. No method in this
     * class calls it.
     */
    public final Integer getIntSafely(Cursor cursor, String columnName) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        Intrinsics.checkNotNullParameter(columnName, "columnName");
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex != -1) {
            return Integer.valueOf(cursor.getInt(columnIndex));
        }
        return null;
    }

    /**
     * Returns null both when the column is missing and when the value is NULL, so callers can't
     * tell those two cases apart. No method in this class calls it.
     */
    public final String getStringSafely(Cursor cursor, String columnName) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        Intrinsics.checkNotNullParameter(columnName, "columnName");
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex != -1) {
            return cursor.getString(columnIndex);
        }
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor. The static field above
         * passes null for it.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
