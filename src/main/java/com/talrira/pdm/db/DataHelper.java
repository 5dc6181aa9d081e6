/*
 * Defines and upgrades the app's local SQLite database on Android by building on SQLiteOpenHelper.
 * One set of CREATE TABLE statements serves two paths: onCreate runs all of them on a new install,
 * and onUpgrade runs only the ones tied to each schema version an existing install moves through.
 * Every statement uses IF NOT EXISTS, so running a statement for a table that already exists does
 * nothing, and the upgrade loop depends on that. A single nested Companion instance exposes the
 * private column names and SQL strings through getters, so other classes can reuse them without
 * touching the constants.
 */
package com.talrira.pdm.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class DataHelper extends SQLiteOpenHelper {
    public static final Companion Companion = new Companion();

    /**
     * File name SQLiteOpenHelper uses for the database in the app's private storage; changing it
     * starts a new, empty database instead of migrating the old one.
     */
    private static final String
            DATABASE_NAME = "Fa_Drug";

    /**
     * Schema version passed to SQLiteOpenHelper; raising it makes onUpgrade run on existing
     * installs whose stored version is lower, so each increase needs a matching case in onUpgrade
     * and the new table in onCreate.
     */
    private static final int
            DATABASE_VERSION = 7;

    /**
     * Column names and CREATE statements shared by onCreate, onUpgrade and Companion. Each CREATE
     * uses IF NOT EXISTS so it can run more than once. Tables whose id is a plain INTEGER without
     * PRIMARY KEY (the speciality tables and data_area) accept duplicate ids. The column names
     * declared after RANDOM_BOOKMARK appear in no statement here and are reachable only through
     * Companion.
     */
    private static final String
            BRAND_ID = "brand_id",
            DISEASE_ID = "disease_id",
            BRAND_NAME = "brand_name",
            COMPANY_ID = "company_id",
            COMPANY_NAME = "company_name",
            FAVOURITE_DRUGS = "favourite",
            CHAMBER_INFO = "chamber_info",
            FAVOURITE_TEBLE_SQL = "CREATE TABLE IF NOT EXISTS " + FAVOURITE_DRUGS + " " +
                    "(id INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL, " +
                    DISEASE_ID + " TEXT" + ");",
            Prescription_Sql = "CREATE TABLE IF NOT EXISTS prescription " +
                    "(id INTEGER PRIMARY KEY , " +
                    "patient_name TEXT," +
                    "patient_age TEXT," +
                    "patient_sex TEXT," +
                    "patient_date TEXT" +
                    ");",
            Prescription_Drug_Sql = "CREATE TABLE IF NOT EXISTS prescription_drug " +
                    "(id INTEGER PRIMARY KEY  AUTOINCREMENT, " +
                    "brand_name TEXT," +
                    "generic_name TEXT," +
                    "form TEXT," +
                    "strength TEXT," +
                    "dose TEXT," +
                    "duration TEXT," +
                    "notes TEXT," +
                    "patient_id INTEGER" +
                    ");",
            RATING_COLLECTOR = "CREATE TABLE IF NOT EXISTS rating_collector" +
                    "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "type INTEGER, " +
                    "user_id INTEGER," +
                    "article_id INTEGER, " +
                    "rating INTEGER," +
                    "status INTEGER," +
                    "note TEXT" +
                    ");",
            DOCTOR_TABLE = "CREATE TABLE IF NOT EXISTS dir_doctors " +
                    "(id INTEGER PRIMARY KEY ," +
                    "title TEXT," +
                    "name TEXT NOT NULL ," +
                    "qualification TEXT," +
                    "specialty TEXT," +
                    "designation TEXT," +
                    "organization TEXT, " +
                    "gender INTEGER);",
            DOCTOR_CHAMBER = "CREATE TABLE IF NOT EXISTS dir_doctor_chamber_index ( " +
                    "id INTEGER PRIMARY KEY , " +
                    "doctor_id INTEGER, " +
                    "chamber_id INTEGER, " +
                    "new_fee TEXT, " +
                    "revisit_fee TEXT, " +
                    "report_fee TEXT, " +
                    "visiting_day TEXT, " +
                    "visiting_time TEXT, " +
                    "phone TEXT, " +
                    "details TEXT );",

            DATA_CHAMBER = "CREATE TABLE IF NOT EXISTS data_chamber ( " +
                    "id INTEGER PRIMARY KEY , " +
                    "name TEXT, " +
                    "district_id INTEGER, " +
                    "area INTEGER, " +
                    "address TEXT, " +
                    "latitude TEXT, " +
                    "longitude TEXT );",
            DOC_SPECIALTY = "CREATE TABLE IF NOT EXISTS data_doctors_speciality (" +
                    "id INTEGER," +
                    "name TEXT, " +
                    "bangla_name TEXT" +
                    ");",
            DOC_SPECIALTY_INDEX = "CREATE TABLE IF NOT EXISTS data_doctors_speciality_index (" +
                    "id INTEGER," +
                    "label_id INTEGER, " +
                    "speciality_id INTEGER" +
                    ");",
            DOC_SPECIALTY_LABEL = "CREATE TABLE IF NOT EXISTS data_doctors_speciality_label (" +
                    "id INTEGER," +
                    "label_patient TEXT, " +
                    "label TEXT, " +
                    "bangla_label_patient TEXT, " +
                    "bangla_label TEXT" +
                    ");",
            HOSPITALS = "CREATE TABLE IF NOT EXISTS dir_hospitals ( " +
                    "id INTEGER PRIMARY KEY, " +
                    "name TEXT, " +
                    "type TEXT, " +
                    "specialty TEXT, " +
                    "phone TEXT, " +
                    "address TEXT, " +
                    "district_id INTEGER, " +
                    "area TEXT, " +
                    "web TEXT, " +
                    "latitude TEXT, " +
                    "longitude TEXT" +
                    ");",
            DISTRICT = "CREATE TABLE IF NOT EXISTS data_district (" +
                    "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "name TEXT NOT NULL);",
            ORGANIZATION = "CREATE TABLE IF NOT EXISTS data_organization(" +
                    "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "name TEXT NOT NULL);",
            AREA = "CREATE TABLE IF NOT EXISTS data_area(" +
                    "id INTEGER, " +
                    "district_id INTEGER, " +
                    "name TEXT);",
            RANDOM_BOOKMARK = "CREATE TABLE IF NOT EXISTS random_bookmark (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "value INTEGER);",
            FORM = "form",
            GENERIC_ID = "generic_id",
            GENERIC_NAME = "generic_name",
            PACKSIZE = "packsize",
            PRICE = "price",
            STRENGTH = "strength";

    /**
     * Passes the fixed name and version to SQLiteOpenHelper with no cursor factory; the database
     * file is opened or created later, on the first getReadableDatabase or getWritableDatabase
     * call.
     */
    public DataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when no database file exists yet, and then onUpgrade is not called for that open.
     * It must therefore create every table that any upgrade step creates, or new installs would
     * lack tables that upgraded installs have.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(FAVOURITE_TEBLE_SQL);
        db.execSQL(Prescription_Sql);
        db.execSQL(Prescription_Drug_Sql);
        db.execSQL(RATING_COLLECTOR);
        db.execSQL(DOCTOR_TABLE);
        db.execSQL(DATA_CHAMBER);
        db.execSQL(DOCTOR_CHAMBER);
        db.execSQL(DOC_SPECIALTY);
        db.execSQL(DOC_SPECIALTY_INDEX);
        db.execSQL(DOC_SPECIALTY_LABEL);
        db.execSQL(HOSPITALS);
        db.execSQL(DISTRICT);
        db.execSQL(ORGANIZATION);
        db.execSQL(AREA);
        db.execSQL(RANDOM_BOOKMARK);

        // Debug output that writes the favourite and prescription CREATE statements to the log; it
        // does not affect the schema.
        Log.i("mydata", "hello" + DataHelper.FAVOURITE_TEBLE_SQL);
        Log.i("mydatavasenewtable", "hello" + Prescription_Sql);
    }

    /**
     * Called by SQLiteOpenHelper when the stored version is lower than DATABASE_VERSION. Because
     * the loop includes oldVersion itself, the step for the version the device is already on runs
     * again, and IF NOT EXISTS turns that into a no-op. For example, upgrading from 5 to 7 runs
     * case 5 (doctor tables already present, nothing changes), then case 6 (speciality, hospital,
     * district, organization and area tables), then case 7 (random_bookmark).
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Applies the step for every version from oldVersion up to newVersion, inclusive
        for (int v = oldVersion; v <= newVersion; v++) {

            // Versions with no case, such as 2, fall through the switch and change nothing. The
            // favourite table is created only in onCreate, so no upgrade step adds it.
            switch (v) {
                // Starting from version 1 creates both prescription tables and rating_collector;
                // on a device already at version 1 these are the tables it should have, so
                // re-creating them does nothing.
                case 1:
                    db.execSQL(Prescription_Sql);
                    db.execSQL(Prescription_Drug_Sql);
                    Log.i("mydatavasenewtable", "hello" + Prescription_Sql);
                    db.execSQL(RATING_COLLECTOR);
                    Log.e("db", "I am re creating data");
                    break;
                // Repeats the rating_collector statement from case 1; on a database that already
                // has the table this does nothing.
                case 3:
                    db.execSQL(RATING_COLLECTOR);
                    Log.e("db", "I am re creating data");
                    break;
                // Creates the doctor, chamber and doctor-chamber index tables. Case 5 runs the
                // same three statements, so an upgrade that passes through both versions reaches
                // the second set as a no-op.
                case 4:
                    db.execSQL(DOCTOR_TABLE);
                    db.execSQL(DATA_CHAMBER);
                    db.execSQL(DOCTOR_CHAMBER);
                    break;
                case 5:
                    db.execSQL(DOCTOR_TABLE);
                    db.execSQL(DATA_CHAMBER);
                    db.execSQL(DOCTOR_CHAMBER);
                    break;
                // Adds the directory lookup tables in one step; order does not matter because none
                // declares a foreign key.
                case 6:
                    db.execSQL(DOC_SPECIALTY);
                    db.execSQL(DOC_SPECIALTY_INDEX);
                    db.execSQL(DOC_SPECIALTY_LABEL);
                    db.execSQL(HOSPITALS);
                    db.execSQL(DISTRICT);
                    db.execSQL(ORGANIZATION);
                    db.execSQL(AREA);
                    break;
                // Latest step; it matches DATABASE_VERSION 7, so upgrades stop here until the
                // version is raised and a new case is added.
                case 7:
                    db.execSQL(RANDOM_BOOKMARK);
                    break;
            }
        }
    }

    /**
     * Holds no state of its own. Its private constructor means the static Companion field is the
     * only instance, and each getter returns one of DataHelper's private constants unchanged.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getBRAND_ID() {
            return BRAND_ID;
        }

        public final String getDISEASE_ID() {
            return DISEASE_ID;
        }

        public final String getBRAND_NAME() {
            return BRAND_NAME;
        }

        public final String getCOMPANY_ID() {
            return COMPANY_ID;
        }

        public final String getCOMPANY_NAME() {
            return COMPANY_NAME;
        }

        public final String getFAVOURITE_DRUGS() {
            return FAVOURITE_DRUGS;
        }

        public final String getFAVOURITE_TEBLE_SQL() {
            return FAVOURITE_TEBLE_SQL;
        }

        public final String getPrescription_Sql() {
            return Prescription_Sql;
        }

        public final String getPrescription_Drug_Sql() {
            return Prescription_Drug_Sql;
        }

        public final String getRATING_COLLECTOR() {
            return RATING_COLLECTOR;
        }

        public final String getDOCTOR_TABLE() {
            return DOCTOR_TABLE;
        }

        public final String getDOCTOR_CHAMBER() {
            return DOCTOR_CHAMBER;
        }

        public final String getDATA_CHAMBER() {
            return DATA_CHAMBER;
        }

        public final String getDOC_SPECIALTY() {
            return DOC_SPECIALTY;
        }

        public final String getDOC_SPECIALTY_INDEX() {
            return DOC_SPECIALTY_INDEX;
        }

        public final String getDOC_SPECIALTY_LABEL() {
            return DOC_SPECIALTY_LABEL;
        }

        public final String getHOSPITALS() {
            return HOSPITALS;
        }

        public final String getDISTRICT() {
            return DISTRICT;
        }

        public final String getORGANIZATION() {
            return ORGANIZATION;
        }

        public final String getAREA() {
            return AREA;
        }

        /**
         * FORM, GENERIC_ID, GENERIC_NAME, PACKSIZE, PRICE and STRENGTH are not used in any CREATE
         * statement in this class; these getters are the only way they are used here.
         */
        public final String getFORM() {
            return FORM;
        }

        public final String getGENERIC_ID() {
            return GENERIC_ID;
        }

        public final String getGENERIC_NAME() {
            return GENERIC_NAME;
        }

        public final String getPACKSIZE() {
            return PACKSIZE;
        }

        public final String getPRICE() {
            return PRICE;
        }

        public final String getSTRENGTH() {
            return STRENGTH;
        }

        /**
         * CHAMBER_INFO names no column or table in the statements above; callers get back the
         * literal string and nothing more.
         */
        public final String getCHAMBER_INFO() {
            return CHAMBER_INFO;
        }
    }
}
