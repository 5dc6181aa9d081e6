/*
 * Reads and writes one SQLite database of drugs, brands, companies, disease articles, lab
 * investigations, sponsors, ads and feedback, and turns rows into Drugs, IdName, Systemm,
 * Advirtise, Advertise and Sponsor objects. Almost every method goes through getDatabase(), which
 * returns the handle that open() took from DatabaseOpenHelper, so open() must run before those
 * calls and close() ends that handle. The two t_update_log methods instead open and close a handle
 * of their own. Many Insert_ methods first select by key and skip the insert when a row exists,
 * Update_ methods overwrite the given columns of the row whose key matches, and Delete_ methods
 * remove by key. The text searches strip quotes from the key, build LIKE patterns from it and rank
 * hits by where the key falls in the name.
 */
package com.talrira.pdm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import util.ErrorReporting;

/**
 * Each instance owns one DatabaseOpenHelper and at most one stored handle. No method is
 * synchronized, so threads that share an instance also share the single mutable database field.
 */
public final class DatabaseAdapter {
    private static final String TAG = "DatabaseAdapter";
    /**
     * The single shared instance of the empty nested Companion class; it carries no state or
     * behaviour here.
     */
    public static final Companion Companion = new Companion();
    /**
     * This is the handle every query and write reaches through getDatabase(). It stays null until
     * open() or setDatabase() assigns it, so calling a query method first throws
     * NullPointerException. Because the field is public, outside code can also replace it
     * directly, bypassing setDatabase.
     */
    public SQLiteDatabase database;
    /**
     * These twelve lists start empty and are handed out and replaced through the $app_release
     * accessors. clearList is the only method here that changes their contents, and it only
     * empties them; nothing in this class adds entries.
     */
    private List<String> brandIdList;
    private List<String> genericIdList;
    private List<String> companyIdList;
    private List<String> brandNameList;
    private List<String> companyNameList;
    private List<String> genericNameList;
    private List<String> priceList;
    private List<String> packSizeList;
    private List<String> formList;
    private List<String> strengthList;
    private List<String> pregnancyNameList;
    private List<String> id;
    /**
     * Source of every handle. open() keeps the one it returns in database, while
     * isAlreadyUpdatedToday and getLastUpdatedDateFromDb each take a separate one and close it
     * before returning.
     */
    private DatabaseOpenHelper dbHelper;

    /**
     * Only creates the empty lists and the helper. No handle exists yet, so open() must follow
     * before any method that calls getDatabase().
     */
    public DatabaseAdapter(Context context) {
        this.brandIdList = new ArrayList<>();
        this.genericIdList = new ArrayList<>();
        this.companyIdList = new ArrayList<>();
        this.brandNameList = new ArrayList<>();
        this.companyNameList = new ArrayList<>();
        this.genericNameList = new ArrayList<>();
        this.priceList = new ArrayList<>();
        this.packSizeList = new ArrayList<>();
        this.formList = new ArrayList<>();
        this.strengthList = new ArrayList<>();
        this.pregnancyNameList = new ArrayList<>();
        this.id = new ArrayList<>();
        this.dbHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Removes advertisement rows whose ads_id equals the bound argument. Because the value is
     * passed as a bind argument, its text is matched literally, and an id with no row deletes
     * nothing without raising an error. The Delete_ methods that follow use the same shape and
     * differ only in table and key column.
     */
    public final void Delete_ADVIRTISEMENT(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_ADVIRTISEMENT(), "ads_id = ?", new String[]{id});
    }

    /**
     * Keyed on the plain id column, as are the investigation, parameter, organization,
     * abbreviation, recent-article, sponsor and therapitic-generic deletes. The company, disease
     * article, brand, generic, pregnancy, systemic and therapitic deletes use their own *_id
     * column instead.
     */
    public final void Delete_CATEGORY(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getI_CATEGORY(), "id = ?", new String[]{id});
    }

    public final void Delete_COMPANY_NAME(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_COMPANY_NAME(), "company_id = ?", new String[]{id});
    }

    public final void Delete_DISEASE_ARTICLE(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_DISEASE_ARTICLE(), "disease_id = ?", new String[]{id});
    }

    public final void Delete_DISEASE_CATEGORY(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_DISEASE_CATEGORY(), "id = ?", new String[]{id});
    }

    public final void Delete_DRUG_BRAND(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_DRUG_BRAND(), "brand_id = ?", new String[]{id});
    }

    public final void Delete_DRUG_GENERIC(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_DRUG_GENERIC(), "generic_id = ?", new String[]{id});
    }

    public final void Delete_INVESTIGATION(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getI_INVESTIGATION(), "id = ?", new String[]{id});
    }

    public final void Delete_INVESTIGATION_AVAILABLITY(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getI_INVESTIGATION_AVAILABLITY(), "id = ?", new String[]{id});
    }

    public final void Delete_INVESTIGATION_VALUE(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getI_INVESTIGATION_VALUE(), "id = ?", new String[]{id});
    }

    public final void Delete_MEDICAL_ABBR(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_MEDICAL_ABBR(), "id = ?", new String[]{id});
    }

    public final void Delete_ORGANIZATION(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getI_ORGANIZATION(), "id = ?", new String[]{id});
    }

    public final void Delete_PARAMETER(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getI_PARAMETER(), "id = ?", new String[]{id});
    }

    public final void Delete_PARAMETER_VALUE(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getI_PARAMETER_VALUE(), "id = ?", new String[]{id});
    }

    public final void Delete_PREGNANCY_CATEGORY(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_PREGNANCY_CATEGORY(), "pregnancy_id = ?", new String[]{id});
    }

    public final void Delete_RECENT_ARTICLE(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_RECENT_ARTICLE(), "id = ?", new String[]{id});
    }

    public final void Delete_SPONSORED_BRAND(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_SPONSORED_BRAND(), "id = ?", new String[]{id});
    }

    public final void Delete_SPONSOR_BANNER(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_SPONSOR_BANNER(), "id = ?", new String[]{id});
    }

    public final void Delete_SYSTEMIC(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_SYSTEMIC(), "systemic_id = ?", new String[]{id});
    }

    public final void Delete_THERAPITIC(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_THERAPITIC(), "therapitic_id = ?", new String[]{id});
    }

    public final void Delete_THERAPITIC_GENERIC(String id) {
        this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_THERAPITIC_GENERIC(), "id = ?", new String[]{id});
    }

    /**
     * Despite the name, this looks up a disease article by disease_id and returns it as an IdName.
     * The id slot gets disease_id, the name slot gets disease_name, and the article's type goes
     * into the image_link slot. When no row matches, it returns the IdName built from the argument
     * without changing it.
     */
    public final IdName DrugsByBrand(String id) {
        IdName diseaseName = new IdName(id);
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            // id is spliced into the SQL unquoted, so it must be numeric text for the comparison
            // to parse; other text is read as a column name or raises an SQLiteException.
            String cursorDb = "SELECT disease_id ,disease_name ,type   FROM t_disease_article   where disease_id =" + id
                    + "   order by disease_name";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                // The loop never moves the cursor, so every pass reads the first row again. The
                // fields therefore end up holding the first row in disease_name order.
                while (i < count) {
                    i++;
                    String diseaseId = cursor.getString(cursor.getColumnIndex("disease_id"));
                    String diseaseNameValue = cursor.getString(cursor.getColumnIndex("disease_name"));
                    String diseaseType = cursor.getString(cursor.getColumnIndex("type"));
                    diseaseName.setId(diseaseId);
                    diseaseName.setName(diseaseNameValue);
                    diseaseName.setImage_link(diseaseType);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return diseaseName;
    }

    /**
     * Adds one feedback row with no duplicate check and returns SQLiteDatabase.insert's row id,
     * which is -1 when the insert fails. type and status are Integers, so a null argument stores
     * SQL NULL; a row whose status is not 1 is left out of getAllFeedback.
     */
    public final long InsertFeedBackData(Integer type, String user_id, String id, String helpfulness, Integer status) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("type", type);
        initialValues.put("user_id", user_id);
        initialValues.put("id", id);
        initialValues.put("helpfulness", helpfulness);
        initialValues.put("status", status);
        return this.getDatabase().insert(DatabaseOpenHelper.Companion.getFEEDBACK_COLLECTOR(), null, initialValues);
    }

    /**
     * Inserts only when no row has this ads_id: a select on the same key decides between logging
     * and inserting. Calling it again with an existing ads_id therefore changes nothing;
     * Update_ADVIRTISEMENT is the path for changing such a row.
     */
    public final void Insert_ADVIRTISEMENT(String company_id, String generic_id, String name, String type, String LDPI,
            String MDPI, String HDPI, String XHDPI, String url, String ads_id) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            // ads_id goes into the check unquoted, so it must be numeric text for the existence
            // test to parse.
            cursor = database.rawQuery("select name from " + companion.getT_ADVIRTISEMENT() + " where ads_id = "
                    + ads_id, null);
            // One matching row is enough to skip the insert; the cursor is used only for its row
            // count, never read.
            if (cursor.getCount() > 0) {
                Log.e("ads", name + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                // Column names come from the IDName2 singleton, so each key used here must match a
                // column of the advertisement table.
                IDName2 columns = IDName2.INSTANCE;
                initialValues.put(columns.getCompany_id(), company_id);
                initialValues.put(columns.getGeneric_id(), generic_id);
                initialValues.put(columns.getName(), name);
                initialValues.put(columns.getType(), type);
                initialValues.put(columns.getLDPI(), LDPI);
                initialValues.put(columns.getMDPI(), MDPI);
                initialValues.put(columns.getHDPI(), HDPI);
                initialValues.put(columns.getXHDPI(), XHDPI);
                initialValues.put(columns.getUrl(), url);
                initialValues.put(columns.getAds_id(), ads_id);
                this.getDatabase().insert(companion.getT_ADVIRTISEMENT(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same insert-if-absent pattern keyed on company_id, compared here as quoted text. For
     * company_id 7, for example, the check compares against '7', and a second call with 7 only
     * logs.
     */
    public final void Insert_COMPANY_NAME(String company_id, String company_name) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            IDName2 columns = IDName2.INSTANCE;
            String companyNameColumn = columns.getCompany_name();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            // Quoting makes the comparison textual. An id containing a single quote would end the
            // literal early, so callers pass plain ids.
            cursor = database.rawQuery("select " + companyNameColumn + " from " + companion.getT_COMPANY_NAME()
                    + " where " + columns.getCompany_id() + " = '" + company_id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("company", company_name + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(columns.getCompany_id(), company_id);
                initialValues.put(columns.getCompany_name(), company_name);
                this.getDatabase().insert(companion.getT_COMPANY_NAME(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts into i_category only when no row has this id. ancestor_id is stored as given and is
     * not checked against existing categories.
     */
    public final void Insert_Category(String id, String ancestor_id, String name) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            // The existence check selects the id column by a literal name, while the table name
            // comes from DatabaseOpenHelper.Companion.
            cursor = database.rawQuery("select id from " + companion.getI_CATEGORY() + " where id = '" + id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("cat", name + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put("id", id);
                initialValues.put("ancestor_id", ancestor_id);
                initialValues.put("name", name);
                this.getDatabase().insert(companion.getI_CATEGORY(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts an article only when its disease_id is absent. The search_key stored here is what
     * searchDisease matches as a substring. type decides whether getSymptoms (type 1) or
     * getEmergency (type 2) counts the article, and getSystem counts it regardless of type.
     */
    public final void Insert_DISEASE_ARTICLE(String disease_id, String disease_category_id, String disease_name,
            String search_key, String type) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            IDName2 columns = IDName2.INSTANCE;
            String diseaseNameColumn = columns.getDisease_name();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            // disease_id is quoted here, unlike the unquoted disease_id lookups in getDiseaseName
            // and getCatagoryName, so any text id works for this check.
            cursor = database.rawQuery("select " + diseaseNameColumn + " from " + companion.getT_DISEASE_ARTICLE()
                    + " where " + columns.getDisease_id() + "='" + disease_id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("disea_art", disease_name + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(columns.getDisease_id(), disease_id);
                initialValues.put(columns.getDisease_category_id(), disease_category_id);
                initialValues.put(columns.getDisease_name(), disease_name);
                initialValues.put(columns.getSearch_key(), search_key);
                initialValues.put(columns.getType(), type);
                this.getDatabase().insert(companion.getT_DISEASE_ARTICLE(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The check uses the value row's own id, not disease_id, so one article can hold many
     * key/value rows. Their order_by value later sets their order in getSystemDetails and
     * getSystemDetailsKey.
     */
    public final void Insert_DISEASE_ARTICLE_VALUE(String id, String disease_id, String key, String value,
            String order_by) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            IDName2 columns = IDName2.INSTANCE;
            String idColumn = columns.getId();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            cursor = database.rawQuery("select " + idColumn + " from " + companion.getT_DISEASE_ARTICLE_VALUE()
                    + " where " + columns.getId() + "='" + id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("disease", id + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(columns.getId(), id);
                initialValues.put(columns.getDisease_id(), disease_id);
                initialValues.put(columns.getKey(), key);
                initialValues.put(columns.getValue(), value);
                // order_by is written under a literal column name rather than through an IDName2
                // getter.
                initialValues.put("order_by", order_by);
                this.getDatabase().insert(companion.getT_DISEASE_ARTICLE_VALUE(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts a disease category only when its id is absent. The category appears in getSystem,
     * getSymptoms or getEmergency only once at least one article points to it, because those
     * queries inner-join t_disease_article.
     */
    public final void Insert_DISEASE_CATEGORY(String id, String name) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            IDName2 columns = IDName2.INSTANCE;
            String nameColumn = columns.getName();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            cursor = database.rawQuery("select " + nameColumn + " from " + companion.getT_DISEASE_CATEGORY()
                    + " where " + columns.getId() + "='" + id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("d_cat", name + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(columns.getId(), id);
                initialValues.put(columns.getName(), name);
                this.getDatabase().insert(companion.getT_DISEASE_CATEGORY(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts a brand only when its brand_id is absent. brand_id is compared unquoted and must be
     * numeric text. price, packsize and strength are stored as given, and getAllAvailableBrands
     * later reads their NULLs back as empty strings.
     */
    public final void Insert_DRUG_BRAND(String brand_id, String generic_id, String company_id, String brand_name,
            String form, String strength, String price, String packsize) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            IDName2 columns = IDName2.INSTANCE;
            String brandNameColumn = columns.getBrand_name();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            // Only the count of this cursor matters; the selected brand name column is never read.
            cursor = database.rawQuery("select " + brandNameColumn + " from " + companion.getT_DRUG_BRAND()
                    + " where " + columns.getBrand_id() + " = " + brand_id, null);
            if (cursor.getCount() > 0) {
                Log.e("brand id", brand_name + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(columns.getBrand_id(), brand_id);
                initialValues.put(columns.getGeneric_id(), generic_id);
                initialValues.put(columns.getCompany_id(), company_id);
                initialValues.put(columns.getBrand_name(), brand_name);
                initialValues.put(columns.getForm(), form);
                initialValues.put(columns.getStrength(), strength);
                initialValues.put(columns.getPrice(), price);
                initialValues.put(columns.getPacksize(), packsize);
                this.getDatabase().insert(companion.getT_DRUG_BRAND(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts a generic only when its generic_id is absent, taking every column name from
     * DatabaseOpenHelper.Companion rather than IDName2. getDrugsDetailsByGenericId and
     * getDrugsByBrand(String) inner-join t_pregnancy_category, so this generic shows up in them
     * only if pregnancy_category_id names an existing pregnancy row.
     */
    public final void Insert_DRUG_GENERIC(String generic_id, String generic_name, String precaution, String indication,
            String contra_indication, String dose, String side_effect, String pregnancy_category_id,
            String mode_of_Action, String interaction, String adult_Dose, String child_Dose, String renal_Dose,
            String hepatic_Dose, String elderly_Dose, String administration, String pregnancyNote,
            String bnfPregnancyNote) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            cursor = database.rawQuery("select " + companion.getGENERIC_NAME() + " from "
                    + companion.getT_DRUG_GENERIC() + " where " + companion.getGENERIC_ID() + " = '" + generic_id + "'",
                    null);
            if (cursor.getCount() > 0) {
                Log.e("generic", generic_name + " already exists");
            } else {
                // dose is stored separately from the adult, child, renal, hepatic and elderly
                // doses; a null argument stores SQL NULL in its column.
                ContentValues initialValues = new ContentValues();
                initialValues.put(companion.getGENERIC_ID(), generic_id);
                initialValues.put(companion.getGENERIC_NAME(), generic_name);
                initialValues.put(companion.getPRECAUTION(), precaution);
                initialValues.put(companion.getINDICATION(), indication);
                initialValues.put(companion.getCONTRA_INDICATION(), contra_indication);
                initialValues.put(companion.getDOSE(), dose);
                initialValues.put(companion.getADULT_DOSE(), adult_Dose);
                initialValues.put(companion.getCHILD_DOSE(), child_Dose);
                initialValues.put(companion.getRENAL_DOSE(), renal_Dose);
                initialValues.put(companion.getHEPATIC_DOSE(), hepatic_Dose);
                initialValues.put(companion.getELDERLY_DOSE(), elderly_Dose);
                initialValues.put(companion.getADMINISTRATION(), administration);
                initialValues.put(companion.getSIDE_EFFECT(), side_effect);
                initialValues.put(companion.getPREGNANCY_CATEGORY_ID(), pregnancy_category_id);
                initialValues.put(companion.getMODE_OF_ACTION(), mode_of_Action);
                initialValues.put(companion.getINTERACTION(), interaction);
                initialValues.put(companion.getPREGNANCYNOTE(), pregnancyNote);
                initialValues.put(companion.getBNFPREGNANCYNOTE(), bnfPregnancyNote);
                this.getDatabase().insert(companion.getT_DRUG_GENERIC(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Plain insert with no existence check; returns the new row id, or -1 on failure. Whether a
     * repeated id is rejected depends on the table's own constraints, which this method does not
     * look at.
     */
    public final long Insert_INVESTIGATION_AVAILABLITY(String id, String investigation_id, String organization_id) {
        ContentValues initialValues = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        initialValues.put(columns.getId(), id);
        initialValues.put(columns.getInvestigation_id(), investigation_id);
        initialValues.put(columns.getOrganization_id(), organization_id);
        return this.getDatabase().insert(DatabaseOpenHelper.Companion.getI_INVESTIGATION_AVAILABLITY(), null, initialValues);
    }

    /**
     * Inserts into i_investigation_value only when its id is absent. value_order is what
     * getInvestigationValue sorts on, so it fixes the display order of an investigation's
     * key/value rows.
     */
    public final void Insert_INVESTIGATION_VALUE(String id, String investigation_id, String key, String value,
            String value_order) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            IDName2 columns = IDName2.INSTANCE;
            String idColumn = columns.getId();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            cursor = database.rawQuery("select " + idColumn + " from " + companion.getI_INVESTIGATION_VALUE()
                    + " where " + columns.getId() + " = '" + id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("inv_value", id + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(columns.getId(), id);
                initialValues.put(columns.getInvestigation_id(), investigation_id);
                initialValues.put(columns.getKey(), key);
                initialValues.put(columns.getValue(), value);
                initialValues.put(columns.getValue_order(), value_order);
                this.getDatabase().insert(companion.getI_INVESTIGATION_VALUE(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts into the image table only when its id is absent. imageExists runs the same query for
     * callers that want to check first, and Update_Image rewrites the name of an existing id.
     */
    public final void Insert_Image(String id, String name) {
        Cursor cursor = null;
        try {
            cursor = this.getDatabase().rawQuery("select name from image where id='" + id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("image", name + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put("id", id);
                initialValues.put("name", name);
                this.getDatabase().insert("image", null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts into i_investigation only when its id is absent. category_id links the row to
     * i_category, which getCategory counts. search_key is matched as a substring by
     * searchInvestigation.
     */
    public final void Insert_Invertigation(String id, String category_id, String name, String details,
            String search_key) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            IDName2 columns = IDName2.INSTANCE;
            String nameColumn = columns.getName();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            cursor = database.rawQuery("select " + nameColumn + " from " + companion.getI_INVESTIGATION() + " where "
                    + columns.getId() + " = '" + id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("inves", name + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(columns.getId(), id);
                initialValues.put(columns.getCategory_id(), category_id);
                initialValues.put(columns.getName(), name);
                initialValues.put(columns.getDetails(), details);
                initialValues.put(columns.getSearch_key(), search_key);
                this.getDatabase().insert(companion.getI_INVESTIGATION(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts an abbreviation only when its id is absent; a second call with the same id leaves
     * name and value unchanged even if they differ.
     */
    public final void Insert_MEDICAL_ABBR(String id, String name, String value) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            IDName2 columns = IDName2.INSTANCE;
            String nameColumn = columns.getName();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            cursor = database.rawQuery("select " + nameColumn + " from " + companion.getT_MEDICAL_ABBR() + " where "
                    + columns.getId() + "='" + id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("medical_abbr", name + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(columns.getId(), id);
                initialValues.put(columns.getName(), name);
                initialValues.put(columns.getValue(), value);
                this.getDatabase().insert(companion.getT_MEDICAL_ABBR(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Plain insert with no existence check; returns the row id or -1. These organization rows are
     * what getInvestigationHospital lists, reached through
     * i_investigation_availability.organization_id.
     */
    public final long Insert_ORGANIZATION(String id, String name, String phone, String address) {
        ContentValues initialValues = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        initialValues.put(columns.getId(), id);
        initialValues.put(columns.getName(), name);
        initialValues.put(columns.getPhone(), phone);
        initialValues.put(columns.getAddress(), address);
        return this.getDatabase().insert(DatabaseOpenHelper.Companion.getI_ORGANIZATION(), null, initialValues);
    }

    /**
     * Inserts into i_parameter only when its id is absent. investigation_id is the column
     * getInvestigationParameter filters on.
     */
    public final void Insert_PARAMETER(String id, String investigation_id, String name, String description) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            IDName2 columns = IDName2.INSTANCE;
            String nameColumn = columns.getName();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            cursor = database.rawQuery("select " + nameColumn + " from " + companion.getI_PARAMETER() + " where "
                    + columns.getId() + "='" + id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("inv_par", name + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(columns.getId(), id);
                initialValues.put(columns.getInvestigation_id(), investigation_id);
                initialValues.put(columns.getName(), name);
                initialValues.put(columns.getDescription(), description);
                this.getDatabase().insert(companion.getI_PARAMETER(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts into i_parameter_value only when its id is absent. parameter_id is the column
     * getParameterValue filters on.
     */
    public final void Insert_PARAMETER_VALUE(String id, String parameter_id, String key, String value) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            IDName2 columns = IDName2.INSTANCE;
            String idColumn = columns.getId();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            cursor = database.rawQuery("select " + idColumn + " from " + companion.getI_PARAMETER_VALUE() + " where "
                    + columns.getId() + "='" + id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("inv_p_v", id + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(columns.getId(), id);
                initialValues.put(columns.getParameter_id(), parameter_id);
                initialValues.put(columns.getKey(), key);
                initialValues.put(columns.getValue(), value);
                this.getDatabase().insert(companion.getI_PARAMETER_VALUE(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts into t_pregnancy_category only when pregnancy_id is absent; the id is compared as
     * quoted text.
     */
    public final void Insert_PREGNANCY_CATEGORY(String pregnancy_id, String pregnancy_name,
            String pregnancy_description) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            cursor = database.rawQuery("select " + companion.getPREGNANCY_NAME() + " from "
                    + companion.getT_PREGNANCY_CATEGORY() + " where " + companion.getPREGNANCY_ID() + " = '"
                    + pregnancy_id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("preg_cat", pregnancy_name + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(companion.getPREGNANCY_ID(), pregnancy_id);
                initialValues.put(companion.getPREGNANCY_NAME(), pregnancy_name);
                initialValues.put(companion.getPREGNANCY_DESCRIPTION(), pregnancy_description);
                this.getDatabase().insert(companion.getT_PREGNANCY_CATEGORY(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Plain insert with no existence check; returns the new row id, or -1 when the insert fails.
     */
    public final long Insert_RECENT_ARTICLE(String id, String disease_id, String type, String disease_category_id,
            String disease_name, String url, String name) {
        ContentValues insertClause = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        insertClause.put(columns.getId(), id);
        insertClause.put(columns.getDisease_id(), disease_id);
        insertClause.put(columns.getType(), type);
        insertClause.put(columns.getDisease_category_id(), disease_category_id);
        insertClause.put(columns.getDisease_name(), disease_name);
        insertClause.put(columns.getUrl(), url);
        insertClause.put(columns.getName(), name);
        return this.getDatabase().insert(DatabaseOpenHelper.Companion.getT_RECENT_ARTICLE(), null, insertClause);
    }

    /**
     * Same insert-if-absent idea without try/finally. The check cursor is closed right after its
     * count is read and before the insert, so it is released whichever branch runs. id is spliced
     * unquoted and must be numeric text.
     */
    public final void Insert_SPONSORED_BRAND(String id, String disease_id, String brand_id, String generic_label) {
        SQLiteDatabase database = this.getDatabase();
        StringBuilder builder = new StringBuilder("select ");
        IDName2 columns = IDName2.INSTANCE;
        StringBuilder query = builder.append(columns.getId()).append(" from ");
        DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
        Cursor cursor = database.rawQuery(query.append(companion.getT_SPONSORED_BRAND()).append(" where ").append(columns.getId())
                .append(" = ").append(id).toString(), null);
        // The count is copied out before close so the cursor is not touched after it is released.
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        if (exists) {
            Log.e("sp_brand", id + " already exists");
        } else {
            ContentValues initialValues = new ContentValues();
            initialValues.put(columns.getId(), id);
            initialValues.put(columns.getDisease_id(), disease_id);
            initialValues.put(columns.getBrand_id(), brand_id);
            initialValues.put(columns.getGeneric_label(), generic_label);
            this.getDatabase().insert(companion.getT_SPONSORED_BRAND(), null, initialValues);
        }
    }

    /**
     * Inserts a t_sponsor_banner row only when its id is absent, taking String values.
     * insertSponsorBanner writes the same table from Integer values, and both skip an id that is
     * already present.
     */
    public final void Insert_SPONSOR_BANNER(String id, String disease_category_id, String company_id, String banner) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            IDName2 columns = IDName2.INSTANCE;
            String idColumn = columns.getId();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            cursor = database.rawQuery("select " + idColumn + " from " + companion.getT_SPONSOR_BANNER() + " where "
                    + columns.getId() + "='" + id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("sp_banner", id + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(columns.getId(), id);
                initialValues.put(columns.getDisease_category_id(), disease_category_id);
                initialValues.put(columns.getCompany_id(), company_id);
                initialValues.put(columns.getBanner(), banner);
                this.getDatabase().insert(companion.getT_SPONSOR_BANNER(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Plain insert with no existence check; returns the new row id, or -1 on failure.
     */
    public final long Insert_SYSTEMIC(String systemic_id, String systemic_name, String systemic_parent_id) {
        ContentValues initialValues = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        initialValues.put(columns.getSystemic_id(), systemic_id);
        initialValues.put(columns.getSystemic_name(), systemic_name);
        initialValues.put(columns.getSystemic_parent_id(), systemic_parent_id);
        return this.getDatabase().insert(DatabaseOpenHelper.Companion.getT_SYSTEMIC(), null, initialValues);
    }

    /**
     * Inserts a therapeutic class only when therapitic_id is absent. The trailing space after the
     * quoted id is outside the literal, so it does not affect the match.
     */
    public final void Insert_THERAPITIC(String therapitic_id, String therapitic_name) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            IDName2 columns = IDName2.INSTANCE;
            String therapiticNameColumn = columns.getTherapitic_name();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            cursor = database.rawQuery("select " + therapiticNameColumn + " from " + companion.getT_THERAPITIC()
                    + " where " + columns.getTherapitic_id() + " = '" + therapitic_id + "' ", null);
            if (cursor.getCount() > 0) {
                Log.e("therapitic", therapitic_name + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(columns.getTherapitic_id(), therapitic_id);
                initialValues.put(columns.getTherapitic_name(), therapitic_name);
                this.getDatabase().insert(companion.getT_THERAPITIC(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The check uses the link row's own id. The same generic_id/therapitic_id pair stored under
     * two ids gives two rows, which getAllGeneric and getTherapeuticClassByGenericId would both
     * join through.
     */
    public final void Insert_THERAPITIC_GENERIC(String id, String generic_id, String therapitic_id) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            IDName2 columns = IDName2.INSTANCE;
            String genericIdColumn = columns.getGeneric_id();
            DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
            cursor = database.rawQuery("select " + genericIdColumn + " from " + companion.getT_THERAPITIC_GENERIC()
                    + " where " + columns.getId() + " = '" + id + "'", null);
            if (cursor.getCount() > 0) {
                Log.e("the_gen", id + " already exists");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put(columns.getId(), id);
                initialValues.put(columns.getGeneric_id(), generic_id);
                initialValues.put(columns.getTherapitic_id(), therapitic_id);
                this.getDatabase().insert(companion.getT_THERAPITIC_GENERIC(), null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the banner text of the t_sponsor_banner row with this id, or an empty string when no
     * row matches.
     */
    public final String SPONSORED_BANNER_NAME(String id) {
        Cursor cursor = null;
        String banner_name;
        try {
            cursor = this.getDatabase().rawQuery("select banner from "
                    + DatabaseOpenHelper.Companion.getT_SPONSOR_BANNER() + " where id = '" + id + "' ", null);
            int count = cursor.getCount();
            banner_name = "";
            if (count > 0) {
                cursor.moveToFirst();
                int i = 0;
                int rowCount = cursor.getCount();
                // The loop never advances the cursor, so the value always comes from the first
                // matching row, however many match.
                while (i < rowCount) {
                    i++;
                    banner_name = cursor.getString(cursor.getColumnIndex("banner"));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return banner_name;
    }

    /**
     * Prefix search over both brand and generic names. It returns one Drugs per matching brand
     * with ids, names, form and strength. Price and pack size are not loaded here, unlike
     * SearchDrugsByBrandWithHeader.
     */
    public final ArrayList<Drugs> SearchDrugsByBrand(String key) {
        // For a null key the conditional keeps searchKey null, and string concatenation then
        // writes the four letters null into every pattern. The search then looks for names that
        // start with null.
        ArrayList<Drugs> disease = new ArrayList<>();
        // quotes are stripped so the key cannot break out of the LIKE literals
        String searchKey = key == null ? null : DatabaseUtils.sqlEscapeString(key).replace("'", "");
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            // The inner query joins each brand to its company and groups by brand_id so a brand
            // appears once; the outer join adds generic_name. Ranking for key para: brand Para
            // scores 0, Para 500 scores 1, Paracetamol 2, and a name whose later word starts with
            // para scores 3. Anything else scores 4, and ties sort by brand_name. LIKE ignores
            // ASCII case, and a brand found only through generic_name lands in 4 unless its own
            // name fits an earlier case.
            String cursorDb = "select form,brand_name,generic_name,company_name, brand_id, t_drug_generic.generic_id,company_id,strength from t_drug_generic inner join (SELECT brand_id,generic_id,t_drug_brand.company_id,brand_name,form,company_name,strength FROM t_drug_brand inner join t_company_name on t_drug_brand.company_id = t_company_name.company_id  group by t_drug_brand.brand_id ) as lol on t_drug_generic.generic_id = lol.generic_id  where brand_name like '"
                    + searchKey + "%' or  generic_name like '" + searchKey + "%' order by CASE WHEN `brand_name` like ('"
                    + searchKey + "') THEN 0 \nWHEN `brand_name` like ('" + searchKey
                    + " %') THEN 1 \nWHEN `brand_name` like ('" + searchKey
                    + "%') THEN 2\nWHEN `brand_name` like ('% " + searchKey + "%') THEN 3\nELSE 4\nEND, `brand_name` ";
            int i = 0;
            // An empty selection-args array is passed because every value is already in the SQL
            // text.
            cursor = database.rawQuery(cursorDb, new String[0]);
            // The full SQL text, including the user's key, goes to the log at error level on every
            // call.
            Log.e("key", cursorDb);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
                    cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_ID()));
                    String brandId = cursor.getString(cursor.getColumnIndex(companion.getBRAND_ID()));
                    String genericId = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_ID()));
                    String companyId = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_ID()));
                    Log.i("Company Id = ", "" + cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_ID())));
                    String brandName = cursor.getString(cursor.getColumnIndex(companion.getBRAND_NAME()));
                    String companyName = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_NAME()));
                    Log.d("Company Name = ", "" + cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_NAME())));
                    String genericName = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_NAME()));
                    String form = cursor.getString(cursor.getColumnIndex(companion.getFORM()));
                    String strength = cursor.getString(cursor.getColumnIndex(companion.getSTRENGTH()));
                    disease.add(new Drugs(brandId, genericId, companyId, brandName, genericName, companyName, form,
                            strength, 0));
                    // The counter bounds the loop by getCount, so the final moveToNext past the
                    // last row is harmless.
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return disease;
    }

    /**
     * Uses the same ranking as SearchDrugsByBrand, but the prefix filter applies to one
     * caller-chosen column and each result also carries price and pack size. clearList runs first,
     * although this method never refills the lists.
     */
    public final ArrayList<Drugs> SearchDrugsByBrandWithHeader(String key, String column) {
        ArrayList<Drugs> disease = new ArrayList<>();
        this.clearList();
        String searchKey = DatabaseUtils.sqlEscapeString(key).replace("'", "");
        Log.e("key", searchKey);
        // column is spliced in as a column name, so it must name an output of the joined query,
        // such as brand_name or generic_name. With column generic_name and key amox, every brand
        // whose generic starts with amox comes back, still ranked by how its brand name matches.
        String cursorDb = "select form,brand_name,generic_name,price,company_name, brand_id,      t_drug_generic.generic_id,company_id,packsize,strength from     t_drug_generic inner join (     SELECT brand_id,generic_id,t_drug_brand.company_id,brand_name,     form,price,packsize,company_name,strength FROM t_drug_brand inner join t_company_name on      t_drug_brand.company_id = t_company_name.company_id  group by t_drug_brand.brand_id      ) as     lol on t_drug_generic.generic_id = lol.generic_id where "
                + column + " like '" + searchKey + "%' order by CASE WHEN `brand_name` like ('" + searchKey
                + "') THEN 0 \nWHEN `brand_name` like ('" + searchKey + " %') THEN 1 \nWHEN `brand_name` like ('"
                + searchKey + "%') THEN 2\nWHEN `brand_name` like ('% " + searchKey
                + "%') THEN 3\nELSE 4\nEND, `brand_name` ";
        Log.e("query", cursorDb);
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
                    String brandId = cursor.getString(cursor.getColumnIndex(companion.getBRAND_ID()));
                    String genericId = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_ID()));
                    String companyId = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_ID()));
                    String brandName = cursor.getString(cursor.getColumnIndex(companion.getBRAND_NAME()));
                    String companyName = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_NAME()));
                    String genericName = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_NAME()));
                    String price = cursor.getString(cursor.getColumnIndex(companion.getPRICE()));
                    Log.e("price", "value-> " + price);
                    String packsize = cursor.getString(cursor.getColumnIndex(companion.getPACKSIZE()));
                    Log.e("packsize", "value -> " + packsize);
                    String form = cursor.getString(cursor.getColumnIndex(companion.getFORM()));
                    String strength = cursor.getString(cursor.getColumnIndex(companion.getSTRENGTH()));
                    // The final empty string fills the Drugs slot that getDrugsByBrand(String)
                    // fills with the pregnancy category name.
                    disease.add(new Drugs(brandId, genericId, companyId, brandName, genericName, companyName, price,
                            packsize, form, strength, ""));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return disease;
    }

    /**
     * Prefix search on generic_name only, giving one IdName(id, name) per matching generic. There
     * is no ORDER BY, so rows come back in whatever order SQLite scans them.
     */
    public final ArrayList<IdName> SearchDrugsByGeneric(String key) {
        ArrayList<IdName> p = new ArrayList<>();
        // sqlEscapeString wraps the key in quotes and doubles inner quotes, and the replace then
        // drops every quote. O'Neil becomes ONeil, so a name spelled with the apostrophe is not
        // matched by a key typed with it.
        String searchKey = DatabaseUtils.sqlEscapeString(key).replace("'", "");
        Cursor cursor = null;
        try {
            cursor = this.getDatabase().rawQuery(
                    "select generic_id,generic_name from t_drug_generic where generic_name like '" + searchKey + "%'",
                    null);
            Log.e("Query", "select * from t_drug_generic where generic_name like '" + searchKey + "%'");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int i = 0;
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
                    String genericId = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_ID()));
                    String genericName = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_NAME()));
                    p.add(new IdName(genericId, genericName));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Overwrites every advertisement column of the row whose ads_id matches, including ads_id
     * itself with the same value. Returns the number of rows changed: 0 means no row had that
     * ads_id, which leaves Insert_ADVIRTISEMENT as the path to create it.
     */
    public final long Update_ADVIRTISEMENT(String company_id, String generic_id, String name, String type, String LDPI,
            String MDPI, String HDPI, String XHDPI, String url, String ads_id) {
        ContentValues args = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        args.put(columns.getCompany_id(), company_id);
        args.put(columns.getGeneric_id(), generic_id);
        args.put(columns.getName(), name);
        args.put(columns.getType(), type);
        args.put(columns.getLDPI(), LDPI);
        args.put(columns.getMDPI(), MDPI);
        args.put(columns.getHDPI(), HDPI);
        args.put(columns.getXHDPI(), XHDPI);
        args.put(columns.getUrl(), url);
        args.put(columns.getAds_id(), ads_id);
        // ads_id sits unquoted in the WHERE text, so it must be numeric text. The int that update
        // returns is widened to long.
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getT_ADVIRTISEMENT(), args, "ads_id=" + ads_id,
                null);
    }

    /**
     * Returns the rows changed. As in the other Update_ methods that build their WHERE by
     * concatenation, company_id must be numeric text; other text is read as a column name or
     * raises an SQLiteException.
     */
    public final long Update_COMPANY_NAME(String company_id, String company_name) {
        ContentValues args = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        args.put(columns.getCompany_id(), company_id);
        // Every value put here is written, so a null company_name clears the stored name rather
        // than leaving it unchanged.
        args.put(columns.getCompany_name(), company_name);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getT_COMPANY_NAME(), args,
                "company_id=" + company_id, null);
    }

    /**
     * Rewrites id, ancestor_id and name of the i_category row with this id; a result of 0 means
     * the id was absent.
     */
    public final long Update_Category(String id, String ancestor_id, String name) {
        ContentValues args = new ContentValues();
        args.put("id", id);
        args.put("ancestor_id", ancestor_id);
        args.put("name", name);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getI_CATEGORY(), args, "id=" + id, null);
    }

    /**
     * Changing type here moves the article between the getSymptoms (type 1) and getEmergency (type
     * 2) counts. Changing disease_category_id moves it to another category in getSystemList and
     * systemList.
     */
    public final long Update_DISEASE_ARTICLE(String disease_id, String disease_category_id, String disease_name,
            String search_key, String type) {
        ContentValues insertClause = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        insertClause.put(columns.getDisease_id(), disease_id);
        insertClause.put(columns.getDisease_category_id(), disease_category_id);
        insertClause.put(columns.getDisease_name(), disease_name);
        insertClause.put(columns.getSearch_key(), search_key);
        insertClause.put(columns.getType(), type);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getT_DISEASE_ARTICLE(), insertClause,
                "disease_id=" + disease_id, null);
    }

    /**
     * Rewrites the key, value, disease_id and order_by of one value row by its id; changing
     * order_by reorders it in getSystemDetails.
     */
    public final long Update_DISEASE_ARTICLE_VALUE(String id, String disease_id, String key, String value,
            String order_by) {
        ContentValues insertClause = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        insertClause.put(columns.getId(), id);
        insertClause.put(columns.getDisease_id(), disease_id);
        insertClause.put(columns.getKey(), key);
        insertClause.put(columns.getValue(), value);
        insertClause.put("order_by", order_by);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getT_DISEASE_ARTICLE_VALUE(), insertClause,
                "id=" + id, null);
    }

    /**
     * Rewrites the name of the disease category with this id. The id is put back unchanged, so the
     * links from articles keep pointing at it.
     */
    public final long Update_DISEASE_CATEGORY(String id, String name) {
        ContentValues insertClause = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        insertClause.put(columns.getId(), id);
        insertClause.put(columns.getName(), name);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getT_DISEASE_CATEGORY(), insertClause,
                "id=" + id, null);
    }

    /**
     * Changing generic_id or company_id re-homes the brand: getAllAvailableBrands and
     * getDrugsByGenricId find it under the new ids afterwards.
     */
    public final long Update_DRUG_BRAND(String brand_id, String generic_id, String company_id, String brand_name,
            String form, String strength, String price, String packsize) {
        ContentValues args = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        args.put(columns.getBrand_id(), brand_id);
        args.put(columns.getGeneric_id(), generic_id);
        args.put(columns.getCompany_id(), company_id);
        args.put(columns.getBrand_name(), brand_name);
        args.put(columns.getForm(), form);
        args.put(columns.getStrength(), strength);
        args.put(columns.getPrice(), price);
        args.put(columns.getPacksize(), packsize);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getT_DRUG_BRAND(), args, "brand_id=" + brand_id,
                null);
    }

    /**
     * Puts the same eighteen columns as Insert_DRUG_GENERIC, so a null argument clears that column
     * rather than keeping the old value. A full update therefore needs every current value passed
     * back in.
     */
    public final long Update_DRUG_GENERIC(String generic_id, String generic_name, String precaution, String indication,
            String contra_indication, String dose, String side_effect, String pregnancy_category_id,
            String mode_of_Action, String interaction, String adult_Dose, String child_Dose, String renal_Dose,
            String hepatic_Dose, String elderly_Dose, String administration, String pregnancyNote,
            String BNFpregnancyNote) {
        ContentValues insertClause = new ContentValues();
        DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
        insertClause.put(companion.getGENERIC_ID(), generic_id);
        insertClause.put(companion.getGENERIC_NAME(), generic_name);
        insertClause.put(companion.getPRECAUTION(), precaution);
        insertClause.put(companion.getINDICATION(), indication);
        insertClause.put(companion.getCONTRA_INDICATION(), contra_indication);
        insertClause.put(companion.getDOSE(), dose);
        insertClause.put(companion.getSIDE_EFFECT(), side_effect);
        insertClause.put(companion.getPREGNANCY_CATEGORY_ID(), pregnancy_category_id);
        insertClause.put(companion.getMODE_OF_ACTION(), mode_of_Action);
        insertClause.put(companion.getINTERACTION(), interaction);
        insertClause.put(companion.getADULT_DOSE(), adult_Dose);
        insertClause.put(companion.getCHILD_DOSE(), child_Dose);
        insertClause.put(companion.getRENAL_DOSE(), renal_Dose);
        insertClause.put(companion.getHEPATIC_DOSE(), hepatic_Dose);
        insertClause.put(companion.getELDERLY_DOSE(), elderly_Dose);
        insertClause.put(companion.getADMINISTRATION(), administration);
        insertClause.put(companion.getPREGNANCYNOTE(), pregnancyNote);
        insertClause.put(companion.getBNFPREGNANCYNOTE(), BNFpregnancyNote);
        return this.getDatabase().update(companion.getT_DRUG_GENERIC(), insertClause, "generic_id=" + generic_id, null);
    }

    /**
     * Changes only status, for every feedback row with this id, and returns the rows changed. Rows
     * set to 1 are the ones getAllFeedback returns.
     */
    public final long Update_FeedBack(String id, int status) {
        ContentValues args = new ContentValues();
        args.put("status", Integer.valueOf(status));
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getFEEDBACK_COLLECTOR(), args, "id = " + id,
                null);
    }

    /**
     * Writes helpfulness and status together. A null status stores SQL NULL, which drops the row
     * from getAllFeedback's status = 1 filter.
     */
    public final long Update_FeedBack_Helpfulness(String id, String helpfulness, Integer status) {
        ContentValues args = new ContentValues();
        args.put("helpfulness", helpfulness);
        args.put("status", status);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getFEEDBACK_COLLECTOR(), args, "id = " + id,
                null);
    }

    /**
     * Rewrites one availability link by its id and returns rows changed; pointing organization_id
     * elsewhere changes what getInvestigationHospital lists for the investigation.
     */
    public final long Update_INVESTIGATION_AVAILABLITY(String id, String investigation_id, String organization_id) {
        ContentValues insertClause = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        insertClause.put(columns.getId(), id);
        insertClause.put(columns.getInvestigation_id(), investigation_id);
        insertClause.put(columns.getOrganization_id(), organization_id);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getI_INVESTIGATION_AVAILABLITY(), insertClause,
                "id=" + id, null);
    }

    /**
     * Rewrites one investigation key/value row by id; value_order changes its place in
     * getInvestigationValue.
     */
    public final long Update_INVESTIGATION_VALUE(String id, String investigation_id, String key, String value,
            String value_order) {
        ContentValues insertClause = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        insertClause.put(columns.getId(), id);
        insertClause.put(columns.getInvestigation_id(), investigation_id);
        insertClause.put(columns.getKey(), key);
        insertClause.put(columns.getValue(), value);
        insertClause.put(columns.getValue_order(), value_order);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getI_INVESTIGATION_VALUE(), insertClause,
                "id=" + id, null);
    }

    /**
     * Unlike most Update_ methods, the id is bound rather than spliced, so any text id matches
     * literally.
     */
    public final long Update_Image(String id, String name) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("id", id);
        initialValues.put("name", name);
        return this.getDatabase().update("image", initialValues, "id = ?", new String[]{id});
    }

    /**
     * Rewrites category, name, details and search_key of one investigation by id. A new search_key
     * changes what searchInvestigation finds for it.
     */
    public final long Update_Invertigation(String id, String category_id, String name, String details,
            String search_key) {
        ContentValues insertClause = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        insertClause.put(columns.getId(), id);
        insertClause.put(columns.getCategory_id(), category_id);
        insertClause.put(columns.getName(), name);
        insertClause.put(columns.getDetails(), details);
        insertClause.put(columns.getSearch_key(), search_key);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getI_INVESTIGATION(), insertClause, "id=" + id,
                null);
    }

    /**
     * Rewrites name and value of one abbreviation by id and returns the rows changed.
     */
    public final long Update_MEDICAL_ABBR(String id, String name, String value) {
        ContentValues args = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        args.put(columns.getId(), id);
        args.put(columns.getName(), name);
        args.put(columns.getValue(), value);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getT_MEDICAL_ABBR(), args, "id=" + id, null);
    }

    /**
     * Rewrites one organization by id. The name is what getInvestigationHospital groups and sorts
     * on.
     */
    public final long Update_ORGANIZATION(String id, String name, String phone, String address) {
        ContentValues insertClause = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        insertClause.put(columns.getId(), id);
        insertClause.put(columns.getName(), name);
        insertClause.put(columns.getPhone(), phone);
        insertClause.put(columns.getAddress(), address);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getI_ORGANIZATION(), insertClause, "id=" + id,
                null);
    }

    /**
     * Rewrites one parameter by id; changing investigation_id moves it to another investigation in
     * getInvestigationParameter.
     */
    public final long Update_PARAMETER(String id, String investigation_id, String name, String description) {
        ContentValues insertClause = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        insertClause.put(columns.getId(), id);
        insertClause.put(columns.getInvestigation_id(), investigation_id);
        insertClause.put(columns.getName(), name);
        insertClause.put(columns.getDescription(), description);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getI_PARAMETER(), insertClause, "id=" + id, null);
    }

    /**
     * Rewrites one parameter value by id without touching value_order, so its sort position in
     * getParameterValue stays the same.
     */
    public final long Update_PARAMETER_VALUE(String id, String parameter_id, String key, String value) {
        ContentValues insertClause = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        insertClause.put(columns.getId(), id);
        insertClause.put(columns.getParameter_id(), parameter_id);
        insertClause.put(columns.getKey(), key);
        insertClause.put(columns.getValue(), value);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getI_PARAMETER_VALUE(), insertClause, "id=" + id,
                null);
    }

    /**
     * pregnancy_id is spliced unquoted, so it must be numeric text. The row's name is what
     * getDrugsDetailsByGenericId and getDrugsByBrand(String) return for generics linked to it.
     */
    public final long Update_PREGNANCY_CATEGORY(String pregnancy_id, String pregnancy_name,
            String pregnancy_description) {
        ContentValues args = new ContentValues();
        DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
        args.put(companion.getPREGNANCY_ID(), pregnancy_id);
        args.put(companion.getPREGNANCY_NAME(), pregnancy_name);
        args.put(companion.getPREGNANCY_DESCRIPTION(), pregnancy_description);
        return this.getDatabase().update(companion.getT_PREGNANCY_CATEGORY(), args, "pregnancy_id=" + pregnancy_id,
                null);
    }

    /**
     * The ContentValues holds the new column values despite its name; the actual row selection is
     * the id text passed as the third argument.
     */
    public final long Update_RECENT_ARTICLE(String id, String disease_id, String type, String disease_category_id,
            String disease_name, String url, String name) {
        ContentValues whereClause = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        whereClause.put(columns.getId(), id);
        whereClause.put(columns.getDisease_id(), disease_id);
        whereClause.put(columns.getType(), type);
        whereClause.put(columns.getDisease_category_id(), disease_category_id);
        whereClause.put(columns.getDisease_name(), disease_name);
        whereClause.put(columns.getUrl(), url);
        whereClause.put(columns.getName(), name);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getT_RECENT_ARTICLE(), whereClause, "id=" + id,
                null);
    }

    /**
     * Rewrites one sponsored-brand row by id and returns the rows changed.
     */
    public final long Update_SPONSORED_BRAND(String id, String disease_id, String brand_id, String generic_label) {
        ContentValues insertClause = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        insertClause.put(columns.getId(), id);
        insertClause.put(columns.getDisease_id(), disease_id);
        insertClause.put(columns.getBrand_id(), brand_id);
        insertClause.put(columns.getGeneric_label(), generic_label);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getT_SPONSORED_BRAND(), insertClause, "id=" + id,
                null);
    }

    /**
     * Rewrites one sponsor banner by id; changing company_id changes which advertisement image
     * getCompanyAdImage attaches to it.
     */
    public final long Update_SPONSOR_BANNER(String id, String disease_category_id, String company_id, String banner) {
        ContentValues insertClause = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        insertClause.put(columns.getId(), id);
        insertClause.put(columns.getDisease_category_id(), disease_category_id);
        insertClause.put(columns.getCompany_id(), company_id);
        insertClause.put(columns.getBanner(), banner);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getT_SPONSOR_BANNER(), insertClause, "id=" + id,
                null);
    }

    /**
     * systemic_id is spliced unquoted and must be numeric text; returns rows changed.
     */
    public final long Update_SYSTEMIC(String systemic_id, String systemic_name, String systemic_parent_id) {
        ContentValues args = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        args.put(columns.getSystemic_id(), systemic_id);
        args.put(columns.getSystemic_name(), systemic_name);
        args.put(columns.getSystemic_parent_id(), systemic_parent_id);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getT_SYSTEMIC(), args,
                "systemic_id=" + systemic_id, null);
    }

    /**
     * Renaming a class here changes the text getTherapeuticClassByGenericId concatenates for every
     * generic linked to it.
     */
    public final long Update_THERAPITIC(String therapitic_id, String therapitic_name) {
        ContentValues args = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        args.put(columns.getTherapitic_id(), therapitic_id);
        args.put(columns.getTherapitic_name(), therapitic_name);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getT_THERAPITIC(), args,
                "therapitic_id=" + therapitic_id, null);
    }

    /**
     * Rewrites one generic/class link by its id; moving generic_id or therapitic_id changes which
     * generics getAllGeneric lists for a class.
     */
    public final long Update_THERAPITIC_GENERIC(String id, String generic_id, String therapitic_id) {
        ContentValues args = new ContentValues();
        IDName2 columns = IDName2.INSTANCE;
        args.put(columns.getId(), id);
        args.put(columns.getGeneric_id(), generic_id);
        args.put(columns.getTherapitic_id(), therapitic_id);
        return this.getDatabase().update(DatabaseOpenHelper.Companion.getT_THERAPITIC_GENERIC(), args, "id=" + id,
                null);
    }

    /**
     * Returns the i_category name for this id, or an empty string when none matches.
     */
    public final String categoryName(String id) {
        Cursor cursor = null;
        String name;
        try {
            cursor = this.getDatabase()
                    .rawQuery("select i_category.name from i_category where i_category.id = '" + id + "'", null);
            int count = cursor.getCount();
            name = "";
            if (count > 0) {
                cursor.moveToFirst();
                int i = 0;
                int rowCount = cursor.getCount();
                // The cursor is never advanced, so with several matches the first row's name is
                // returned.
                while (i < rowCount) {
                    i++;
                    name = cursor.getString(cursor.getColumnIndex("name"));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }

    /**
     * Returns true when the generic has no row in t_drug_brand and false when it has at least one,
     * so true means "no brand". generic_id_hide is spliced unquoted and must be numeric text.
     */
    public final boolean checkBrandByGenericId(String generic_id_hide) {
        new ArrayList<>();
        Cursor cursor = null;
        boolean noBrand;
        try {
            cursor = this.getDatabase()
                    .rawQuery("select brand_name from t_drug_brand where generic_id = " + generic_id_hide, null);
            int count = cursor.getCount();
            noBrand = false;
            int found;
            // found is 1 exactly when a brand row exists, and noBrand becomes true only when it is
            // not. For a generic with three brands found is 1 and the method returns false.
            if (count > 0) {
                found = 1;
            } else {
                found = 0;
            }
            if (found != 1) {
                noBrand = true;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return noBrand;
    }

    /**
     * Returns one IdName per feedback row with this id, carrying helpfulness in the id slot and
     * status in the name slot. An empty list means no feedback is stored for the id, which is
     * spliced unquoted and must be numeric text.
     */
    public final ArrayList<IdName> checkFeedbackByDiseaseId(String id) {
        ArrayList<IdName> helpfulness = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.getDatabase()
                    .rawQuery("select helpfulness,status from feedback_collector where id = " + id, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int i = 0;
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String helpfulnessValue = cursor.getString(cursor.getColumnIndex("helpfulness"));
                    String status = cursor.getString(cursor.getColumnIndex("status"));
                    helpfulness.add(new IdName(helpfulnessValue, status));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return helpfulness;
    }

    /**
     * Empties whichever list objects the fields currently hold, including ones swapped in through
     * the setters. A list set to null makes this throw NullPointerException.
     */
    public final void clearList() {
        this.brandIdList.clear();
        this.genericIdList.clear();
        this.companyIdList.clear();
        this.brandNameList.clear();
        this.companyNameList.clear();
        this.genericNameList.clear();
        this.priceList.clear();
        this.packSizeList.clear();
        this.formList.clear();
        this.strengthList.clear();
        this.pregnancyNameList.clear();
        this.id.clear();
    }

    /**
     * Deletes every advertisement whose LDPI text starts with likeName, because the pattern
     * appends %. A % or _ inside likeName also acts as a wildcard. Failures are logged and passed
     * to ErrorReporting, then swallowed, so callers never see an exception.
     */
    public final void deleteAdByName(String likeName) {
        try {
            this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_ADVIRTISEMENT(), "LDPI like '" + likeName + "%'",
                    null);
        } catch (Exception e) {
            Log.e("Exception", "Ad delete operation: " + e.getLocalizedMessage());
            ErrorReporting.getReporter().record(e);
        }
    }

    /**
     * Removes every row of the image table. A failure is logged and reported but not rethrown, and
     * the error-level log line is written even when the delete succeeds.
     */
    public final void deleteAllImage() {
        try {
            this.getDatabase().delete("image", null, null);
            Log.e("Exception", "Trying Image dekleting");
        } catch (Exception e) {
            Log.e("Exception", "Ad deleteAllImage: " + e.getLocalizedMessage());
            ErrorReporting.getReporter().record(e);
        }
    }

    /**
     * rawQuery runs its statement only when the cursor is first filled, and getCount is what fills
     * it here, so the log call is also what carries out the delete. The logged size is 0 because
     * DELETE returns no rows.
     */
    public final void deleteFeedbackById(String id) {
        Cursor cursor = this.getDatabase().rawQuery("delete from feedback_collector where id = " + id, null);
        Log.e("del", "cursor size" + Integer.valueOf(cursor.getCount()));
        cursor.close();
    }

    /**
     * Lists the advertisements of one type for one generic, with both values bound. The key
     * argument is matched against the type column.
     */
    public final ArrayList<Advirtise> getAdvirtises(String generic_id, String key) {
        ArrayList<Advirtise> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getDatabase();
            String cursorDb = "select company_id, generic_id, name, type, MDPI, HDPI, XHDPI, url FROM "
                    + DatabaseOpenHelper.Companion.getT_ADVIRTISEMENT() + " WHERE type=? AND generic_id=?";
            String[] args = new String[2];
            int i = 0;
            args[0] = key;
            args[1] = generic_id;
            // Binding means a key containing quotes still matches literally, unlike the spliced
            // searches above.
            cursor = db.rawQuery(cursorDb, args);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String companyId = cursor.getString(cursor.getColumnIndex("company_id"));
                    String genericId = cursor.getString(cursor.getColumnIndex("generic_id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String mdpi = cursor.getString(cursor.getColumnIndex("MDPI"));
                    String hdpi = cursor.getString(cursor.getColumnIndex("HDPI"));
                    String xhdpi = cursor.getString(cursor.getColumnIndex("XHDPI"));
                    String url = cursor.getString(cursor.getColumnIndex("url"));
                    p.add(new Advirtise(companyId, genericId, name, type, mdpi, hdpi, xhdpi, url));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Returns one Drugs per t_add_banner row, built from its url alone, in table order.
     */
    public final ArrayList<Drugs> getAllAddBanner() {
        ArrayList<Drugs> banners = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.getDatabase().rawQuery("select * from t_add_banner", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int i = 0;
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String url = cursor.getString(cursor.getColumnIndex("url"));
                    banners.add(new Drugs(url));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return banners;
    }

    /**
     * Returns every brand of one company for one generic, with form sorted descending. The
     * generic-name and company-name slots are left as empty strings. NULL strength, price and
     * packsize become empty strings, while a NULL form stays null.
     */
    public final ArrayList<Drugs> getAllAvailableBrands(String company_id, String generic_id) {
        ArrayList<Drugs> p = new ArrayList<>();
        SQLiteDatabase db = this.getDatabase();
        String[] args = new String[2];
        int i = 0;
        args[0] = company_id;
        args[1] = generic_id;
        Cursor c = db.rawQuery("SELECT brand_id, generic_id, company_id, brand_name, form, strength, price, packsize \nFROM t_drug_brand \nWHERE company_id = ? AND generic_id = ?\nORDER BY form DESC",
                args);
        if (c.getCount() > 0) {
            c.moveToFirst();
            int count = c.getCount();
            while (i < count) {
                i++;
                String brandId = c.getString(c.getColumnIndex("brand_id"));
                String retrievedGenericId = c.getString(c.getColumnIndex("generic_id"));
                String retrievedCompanyId = c.getString(c.getColumnIndex("company_id"));
                String brandName = c.getString(c.getColumnIndex("brand_name"));
                String form = c.getString(c.getColumnIndex("form"));
                String strengthValue = c.getString(c.getColumnIndex("strength"));
                String priceValue = c.getString(c.getColumnIndex("price"));
                String packsizeValue = c.getString(c.getColumnIndex("packsize"));
                // packsize starts empty and is overwritten only for non-null data, matching the
                // ternaries above; a brand stored without a price therefore yields price "".
                String packsize = "";
                String strength = strengthValue == null ? "" : strengthValue;
                String price = priceValue == null ? "" : priceValue;
                if (packsizeValue != null) {
                    packsize = packsizeValue;
                }
                p.add(new Drugs(brandId, retrievedGenericId, retrievedCompanyId, brandName, "", "", price, packsize,
                        form, strength));
                c.moveToNext();
            }
        }
        c.close();
        return p;
    }

    /**
     * Returns every feedback row whose status is 1, the value the Update_FeedBack methods can set.
     * sl and type are read as ints and the rest as strings.
     */
    public final ArrayList<IdName> getAllFeedback() {
        ArrayList<IdName> allFeedback = new ArrayList<>();
        Cursor cursor = this.getDatabase().rawQuery("select * from feedback_collector where status = 1", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int i = 0;
            int count = cursor.getCount();
            while (i < count) {
                i++;
                int sl = cursor.getInt(cursor.getColumnIndex("sl"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                String userid = cursor.getString(cursor.getColumnIndex("user_id"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String helpfulness = cursor.getString(cursor.getColumnIndex("helpfulness"));
                String status = cursor.getString(cursor.getColumnIndex("status"));
                allFeedback.add(new IdName(sl, type, userid, id, helpfulness, status));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return allFeedback;
    }

    /**
     * Lists the generics linked to one therapeutic class through t_therapitic_generic. GROUP BY
     * generic_name keeps one row per name even when a generic is linked twice.
     */
    public final ArrayList<IdName> getAllGeneric(String therapitic_id) {
        ArrayList<IdName> p = new ArrayList<>();
        Log.e("query1738",
                "SELECT * FROM t_drug_generic inner join t_therapitic_generic on t_drug_generic.generic_id = t_therapitic_generic.generic_id WHERE t_therapitic_generic.therapitic_id ="
                + therapitic_id + " group by generic_name ");
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String[] args = new String[1];
            int i = 0;
            args[0] = therapitic_id;
            // therapitic_id is bound here, while the log line above only shows it spliced for
            // reading.
            cursor = database.rawQuery("SELECT * FROM t_drug_generic inner join t_therapitic_generic on t_drug_generic.generic_id = t_therapitic_generic.generic_id WHERE t_therapitic_generic.therapitic_id =? group by generic_name ",
                    args);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
                    String genericID = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_ID()));
                    String genericName = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_NAME()));
                    p.add(new IdName(genericID, genericName));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Returns t_addvertisement rows of one type in random order, so two calls can list the same
     * ads differently.
     */
    public final ArrayList<Advertise> getBanner(String key) {
        ArrayList<Advertise> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String[] args = new String[1];
            int i = 0;
            args[0] = key;
            // ORDER BY RANDOM() reshuffles on every call, so a caller that takes the first item
            // gets a different ad each time.
            cursor = database.rawQuery("select company_id, name, type, MDPI, HDPI, XHDPI, url FROM t_addvertisement WHERE type=? Order BY RANDOM()",
                    args);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String companyId = cursor.getString(cursor.getColumnIndex("company_id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String mdpi = cursor.getString(cursor.getColumnIndex("MDPI"));
                    String hdpi = cursor.getString(cursor.getColumnIndex("HDPI"));
                    String xhdpi = cursor.getString(cursor.getColumnIndex("XHDPI"));
                    String url = cursor.getString(cursor.getColumnIndex("url"));
                    Log.e("val", companyId + name + type + mdpi + hdpi + xhdpi + url);
                    p.add(new Advertise(companyId, name, type, mdpi, hdpi, xhdpi, url));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Lists every calculator by name as IdName(id, name); an empty table gives an empty list.
     */
    public final ArrayList<IdName> getCalculator() {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            int i = 0;
            cursor = database.rawQuery("SELECT  id,name  FROM calculator order by name", new String[0]);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    p.add(new IdName(id, name));
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Despite the name, returns the disease_category_id of the article, not a category name, or an
     * empty string when none matches. disease_id is spliced unquoted.
     */
    public final String getCatagoryName(String disease_id) {
        Cursor cursor = null;
        String categoryId;
        try {
            cursor = this.getDatabase()
                    .rawQuery("select disease_category_id from t_disease_article where disease_id = " + disease_id, null);
            int count = cursor.getCount();
            categoryId = "";
            if (count > 0) {
                cursor.moveToFirst();
                int i = 0;
                int rowCount = cursor.getCount();
                // The cursor is never advanced, so the first matching row supplies the id.
                while (i < rowCount) {
                    i++;
                    categoryId = cursor.getString(cursor.getColumnIndex("disease_category_id"));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return categoryId;
    }

    /**
     * Lists investigation categories with the number of investigations in each, as Systemm(name,
     * number, id), sorted by name.
     */
    public final ArrayList<Systemm> getCategory() {
        ArrayList<Systemm> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            int i = 0;
            // Categories with no investigations never appear, because the inner join gives them no
            // rows. HAVING count(*) is true for every group that does appear, so it removes
            // nothing.
            String cursorDb = "SELECT i_category .id as id,i_category .name as name,count(*) as number FROM  i_category   inner join i_investigation on i_investigation.category_id=i_category .id GROUP BY  i_category .id   HAVING count(*) order by name";
            cursor = database.rawQuery(cursorDb, new String[0]);
            Log.e("query", cursorDb);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String number = cursor.getString(cursor.getColumnIndex("number"));
                    p.add(new Systemm(name, number, id));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Same counting query limited to one category, so the list has at most one IdName(id, name,
     * number). category_id is spliced unquoted.
     */
    public final ArrayList<IdName> getCategoryName(String category_id) {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT i_category .id as id,i_category .name as name,count(*) as number FROM  i_category   inner join i_investigation on i_investigation.category_id=i_category .id where i_category.id ="
                    + category_id + " GROUP BY  i_category .id   HAVING count(*) order by name";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            Log.e("cata_na", cursorDb);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String number = cursor.getString(cursor.getColumnIndex("number"));
                    p.add(new IdName(id, name, number));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Lists every chart as IdName(id, name, image_link), sorted by name, and logs each row as it
     * is read.
     */
    public final ArrayList<IdName> getChart() {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            int i = 0;
            cursor = database.rawQuery("SELECT id,name,image_link FROM chart  order by name", new String[0]);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String imageLink = cursor.getString(cursor.getColumnIndex("image_link"));
                    IdName chart = new IdName(id, name, imageLink);
                    Log.e("data", id + " " + name + " " + imageLink);
                    p.add(chart);
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Lists the companies that make a brand of one generic and whose name starts with key, as
     * IdName(company_id, company_name).
     */
    public final ArrayList<IdName> getCompanyName(String generic_id, String key) {
        ArrayList<IdName> p = new ArrayList<>();
        String escapedKey = DatabaseUtils.sqlEscapeString(key);
        // Quotes are stripped before binding, so a company name containing an apostrophe is
        // matched only by a key typed without it.
        String searchKey = escapedKey.replace("'", "");
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            // The outer INNER JOIN has no ON clause, so each company row repeats once per row of
            // t_drug_generic. GROUP BY company_name folds those repeats, and brands of the same
            // company, back to one row per name.
            String cursorDb = "SELECT company_name, company_id FROM t_drug_generic INNER JOIN ( SELECT t_drug_brand.company_id , company_name, strength FROM t_drug_brand INNER JOIN t_company_name ON t_drug_brand.company_id = t_company_name.company_id WHERE generic_id= ?)  where company_name like ? group by company_name";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[]{generic_id, searchKey + "%"});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String companyId = cursor.getString(cursor.getColumnIndex("company_id"));
                    String companyName = cursor.getString(cursor.getColumnIndex("company_name"));
                    p.add(new IdName(companyId, companyName));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Returns the disease_name of the article, or an empty string when none matches. disease_id is
     * spliced unquoted and must be numeric text.
     */
    public final String getDiseaseName(String disease_id) {
        Cursor cursor = null;
        String dValues;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT disease_name FROM t_disease_article   where disease_id =" + disease_id + " ";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            int count = cursor.getCount();
            dValues = "";
            if (count > 0) {
                cursor.moveToFirst();
                int rowCount = cursor.getCount();
                // The cursor is never advanced, so the first matching row supplies the name.
                while (i < rowCount) {
                    i++;
                    dValues = cursor.getString(cursor.getColumnIndex("disease_name"));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dValues;
    }

    /**
     * Lists every district as IdName(id, name), ordered by id. Any exception is printed and
     * swallowed, so the caller gets the rows read so far, which may be none.
     */
    public final ArrayList<IdName> getDistricts() {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            int i = 0;
            cursor = database.rawQuery("SELECT id,name FROM district order by id", new String[0]);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    p.add(new IdName(id, name));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Lists doctor specialties. GROUP BY specialty keeps one row per distinct name, and the id
     * comes from one of that name's rows.
     */
    public final ArrayList<IdName> getDoctorSpecialty() {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            int i = 0;
            cursor = database.rawQuery("SELECT  id,specialty  FROM d_specialty group by specialty order by specialty",
                    new String[0]);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String specialty = cursor.getString(cursor.getColumnIndex("specialty"));
                    p.add(new IdName(id, specialty));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Loads every brand of every generic with company, price, pack size, form and strength, sorted
     * by brand_name. The whole table is held in memory at once.
     */
    public final ArrayList<Drugs> getDrugsByBrand() {
        ArrayList<Drugs> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            int i = 0;
            // Brands are grouped by brand_id inside the subquery, so a company listed twice in
            // t_company_name does not duplicate the brand. pregnancy_category_id is selected but
            // not read.
            cursor = database.rawQuery("select form, brand_name, generic_name, price, company_name, brand_id, t_drug_generic.generic_id, company_id, packsize, strength,pregnancy_category_id  from t_drug_generic inner join (SELECT strength,brand_id,generic_id,t_drug_brand.company_id,brand_name,form,price,packsize,company_name FROM t_drug_brand inner join t_company_name on t_drug_brand.company_id = t_company_name.company_id group by t_drug_brand.brand_id ) as lol on t_drug_generic.generic_id = lol.generic_id order by brand_name",
                    new String[0]);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
                    String brandId = cursor.getString(cursor.getColumnIndex(companion.getBRAND_ID()));
                    String genericId = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_ID()));
                    String companyId = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_ID()));
                    String brandName = cursor.getString(cursor.getColumnIndex(companion.getBRAND_NAME()));
                    String companyName = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_NAME()));
                    String genericName = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_NAME()));
                    String price = cursor.getString(cursor.getColumnIndex(companion.getPRICE()));
                    String packsize = cursor.getString(cursor.getColumnIndex(companion.getPACKSIZE()));
                    String form = cursor.getString(cursor.getColumnIndex(companion.getFORM()));
                    String strength = cursor.getString(cursor.getColumnIndex(companion.getSTRENGTH()));
                    p.add(new Drugs(brandId, genericId, companyId, brandName, genericName, companyName, price, packsize,
                            form, strength, ""));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The whole list is logged, so its length tracks the size of the brand table.
        Log.i("alexd", "alex" + p);
        return p;
    }

    /**
     * Returns the brands of one generic made by the company with exactly this name. The generic-id
     * slot of each Drugs is left empty.
     */
    public final ArrayList<Drugs> getDrugsByBrandForCompany(String generic_id, String company_name) {
        ArrayList<Drugs> p = new ArrayList<>();
        Log.i("Generic id 4",
                "SELECT form , brand_name , generic_name , price , company_name , brand_id , t_drug_generic.generic_id , company_id , packsize, strength FROM t_drug_generic INNER JOIN ( SELECT brand_id , generic_id , t_drug_brand.company_id , brand_name , form , price , packsize, company_name, strength FROM t_drug_brand INNER JOIN t_company_name ON t_drug_brand.company_id = t_company_name.company_id WHERE generic_id= "
                + generic_id + ") AS lol ON t_drug_generic.generic_id = lol.generic_id where company_name='"
                + company_name + "' order by brand_name");
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT form , brand_name , generic_name , price , company_name , brand_id , t_drug_generic.generic_id , company_id , packsize, strength,pregnancy_category_id FROM t_drug_generic INNER JOIN ( SELECT brand_id , generic_id , t_drug_brand.company_id , brand_name , form , price , packsize, company_name, strength FROM t_drug_brand INNER JOIN t_company_name ON t_drug_brand.company_id = t_company_name.company_id ) AS lol ON t_drug_generic.generic_id = lol.generic_id WHERE t_drug_generic.generic_id = ? and company_name=? order by  company_name ";
            int i = 0;
            // Both values are bound; company_name is compared with =, so case and spacing must
            // match the stored name exactly.
            cursor = database.rawQuery(cursorDb, new String[]{generic_id, company_name});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
                    String brandId = cursor.getString(cursor.getColumnIndex(companion.getBRAND_ID()));
                    String companyId = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_ID()));
                    String brandName = cursor.getString(cursor.getColumnIndex(companion.getBRAND_NAME()));
                    String companyName = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_NAME()));
                    String genericName = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_NAME()));
                    String price = cursor.getString(cursor.getColumnIndex(companion.getPRICE()));
                    String packsize = cursor.getString(cursor.getColumnIndex(companion.getPACKSIZE()));
                    String form = cursor.getString(cursor.getColumnIndex(companion.getFORM()));
                    String strength = cursor.getString(cursor.getColumnIndex(companion.getSTRENGTH()));
                    p.add(new Drugs(brandId, "", companyId, brandName, genericName, companyName, price, packsize, form,
                            strength, ""));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Returns every brand of one generic with company and pricing, sorted by brand_name, leaving
     * the generic-id slot empty. The id is compared as quoted text.
     */
    public final ArrayList<Drugs> getDrugsByGenricId(String generic_id) {
        ArrayList<Drugs> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT form , brand_name , generic_name , price , company_name , brand_id , t_drug_generic.generic_id , company_id , packsize, strength,pregnancy_category_id FROM t_drug_generic INNER JOIN ( SELECT brand_id , generic_id , t_drug_brand.company_id , brand_name , form , price , packsize, company_name, strength FROM t_drug_brand INNER JOIN t_company_name ON t_drug_brand.company_id = t_company_name.company_id ) AS lol ON t_drug_generic.generic_id = lol.generic_id WHERE t_drug_generic.generic_id = '"
                    + generic_id + "' order by  brand_name ";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            Log.e("g_id",
                    "select pregnancy_name,form, brand_name, generic_name, price, company_name, brand_id, generic_id, company_id, packsize, strength  from t_pregnancy_category inner join(SELECT form , brand_name , generic_name , price , company_name , brand_id , t_drug_generic.generic_id , company_id , packsize, strength,pregnancy_category_id FROM t_drug_generic INNER JOIN ( SELECT brand_id , generic_id , t_drug_brand.company_id , brand_name , form , price , packsize, company_name, strength FROM t_drug_brand INNER JOIN t_company_name ON t_drug_brand.company_id = t_company_name.company_id ) AS lol ON t_drug_generic.generic_id = lol.generic_id order by CASE WHEN company_id = '37' THEN 0 ELSE 1 END, brand_name) as tttable on t_pregnancy_category.pregnancy_id=tttable.pregnancy_category_id WHERE generic_id = '"
                    + generic_id + "'");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
                    String brandId = cursor.getString(cursor.getColumnIndex(companion.getBRAND_ID()));
                    String companyId = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_ID()));
                    String brandName = cursor.getString(cursor.getColumnIndex(companion.getBRAND_NAME()));
                    String companyName = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_NAME()));
                    String genericName = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_NAME()));
                    String price = cursor.getString(cursor.getColumnIndex(companion.getPRICE()));
                    String packsize = cursor.getString(cursor.getColumnIndex(companion.getPACKSIZE()));
                    String form = cursor.getString(cursor.getColumnIndex(companion.getFORM()));
                    String strength = cursor.getString(cursor.getColumnIndex(companion.getSTRENGTH()));
                    p.add(new Drugs(brandId, "", companyId, brandName, genericName, companyName, price, packsize, form,
                            strength, ""));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Lists the brands of one generic that belong to the fixed company id 37, as Drugs(brand_id,
     * brand_name, form, strength).
     */
    public final ArrayList<Drugs> getDrugsByGenricId1(String id) {
        ArrayList<Drugs> p = new ArrayList<>();
        SQLiteDatabase database = this.getDatabase();
        String cursorDb = "SELECT brand_id,brand_name,form,strength FROM t_drug_brand where generic_id = '" + id
                + "' and company_id = 37";
        int i = 0;
        Cursor cursor = database.rawQuery(cursorDb, new String[0]);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int count = cursor.getCount();
            while (i < count) {
                i++;
                DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
                String brandId = cursor.getString(cursor.getColumnIndex(companion.getBRAND_ID()));
                String brandName = cursor.getString(cursor.getColumnIndex(companion.getBRAND_NAME()));
                String form = cursor.getString(cursor.getColumnIndex(companion.getFORM()));
                String strength = cursor.getString(cursor.getColumnIndex(companion.getSTRENGTH()));
                p.add(new Drugs(brandId, brandName, form, strength));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return p;
    }

    /**
     * Returns the generic's full clinical fields plus its pregnancy category name and description.
     * Because of the inner join, a generic whose pregnancy_category_id has no matching row returns
     * an empty list.
     */
    public final ArrayList<Drugs> getDrugsDetailsByGenericId(String id) {
        ArrayList<Drugs> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String[] args = new String[1];
            int i = 0;
            args[0] = id;
            cursor = database.rawQuery("SELECT * FROM t_drug_generic inner join t_pregnancy_category on t_drug_generic.pregnancy_category_id = t_pregnancy_category.pregnancy_id WHERE generic_id = ?",
                    args);
            Log.d("DatabaseAdapter",
                    "getDrugsDetailsByGenericId: SELECT * FROM t_drug_generic inner join t_pregnancy_category on t_drug_generic.pregnancy_category_id = t_pregnancy_category.pregnancy_id WHERE generic_id = "
                    + id);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
                    String precaution = cursor.getString(cursor.getColumnIndex(companion.getPRECAUTION()));
                    String indication = cursor.getString(cursor.getColumnIndex(companion.getINDICATION()));
                    String contraIndication = cursor.getString(cursor.getColumnIndex(companion.getCONTRA_INDICATION()));
                    String dose = cursor.getString(cursor.getColumnIndex(companion.getDOSE()));
                    String sideEffect = cursor.getString(cursor.getColumnIndex(companion.getSIDE_EFFECT()));
                    String pregnancyName = cursor.getString(cursor.getColumnIndex(companion.getPREGNANCY_NAME()));
                    String pregnancyDescription = cursor
                            .getString(cursor.getColumnIndex(companion.getPREGNANCY_DESCRIPTION()));
                    String modeOfAction = cursor.getString(cursor.getColumnIndex(companion.getMODE_OF_ACTION()));
                    String interaction = cursor.getString(cursor.getColumnIndex(companion.getINTERACTION()));
                    String adult = cursor.getString(cursor.getColumnIndex(companion.getADULT_DOSE()));
                    String child = cursor.getString(cursor.getColumnIndex(companion.getCHILD_DOSE()));
                    String renal = cursor.getString(cursor.getColumnIndex(companion.getRENAL_DOSE()));
                    String hepatic = cursor.getString(cursor.getColumnIndex(companion.getHEPATIC_DOSE()));
                    String elderly = cursor.getString(cursor.getColumnIndex(companion.getELDERLY_DOSE()));
                    String administration = cursor.getString(cursor.getColumnIndex(companion.getADMINISTRATION()));
                    String pregnancyNote = cursor.getString(cursor.getColumnIndex(companion.getPREGNANCYNOTE()));
                    String bnfPregnancyNote = cursor.getString(cursor.getColumnIndex(companion.getBNFPREGNANCYNOTE()));
                    // The literal 3 is passed through to Drugs unchanged; the other values come
                    // straight from the row, with NULL columns as null.
                    arrayList.add(new Drugs(precaution, indication, contraIndication, dose, sideEffect, pregnancyName,
                            pregnancyDescription, modeOfAction, interaction, 3, adult, child, renal, hepatic, elderly,
                            administration, pregnancyNote, bnfPregnancyNote));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    /**
     * Lists disease categories with the count of their type 2 articles, as IdName(id, name,
     * number), sorted by name. Categories without such articles do not appear.
     */
    public final ArrayList<IdName> getEmergency() {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            int i = 0;
            cursor = database.rawQuery("SELECT   id, name,count(*) as number  FROM t_disease_category  inner join  t_disease_article  on t_disease_article.disease_category_id= t_disease_category.id where type=2   GROUP BY  id  HAVING count(*) order by name",
                    new String[0]);
            Log.e("query",
                    "SELECT   id, name,count(*) as number  FROM t_disease_category  inner join  t_disease_article  on t_disease_article.disease_category_id= t_disease_category.id where type=0   GROUP BY  id  HAVING count(*) order by name");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String number = cursor.getString(cursor.getColumnIndex("number"));
                    p.add(new IdName(id, name, number));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Picks whichever single brand SQLite returns first for the generic (limit 0,1 with no ORDER
     * BY) and pairs it with its company. An empty list means either the generic has no brand or
     * that brand's company is missing from t_company_name.
     */
    public final ArrayList<Drugs> getGenericDetailsWithBrandName(String generic_id) {
        ArrayList<Drugs> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            // generic_id is spliced unquoted, so it must be numeric text.
            cursor = this.getDatabase()
                    .rawQuery("SELECT * from ( select * from t_drug_brand where generic_id = " + generic_id
                    + "  limit 0,1) as branddata inner join t_company_name on branddata.company_id = t_company_name.company_id ",
                    null);
            Log.e("Query",
                    "SELECT * from ( select * from t_drug_brand where generic_id = " + generic_id
                    + " limit 0,1) as branddata inner join t_company_name on branddata.company_id = t_company_name.company_id ");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                int i = 0;
                while (i < count) {
                    i++;
                    DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
                    String brandName = cursor.getString(cursor.getColumnIndex(companion.getBRAND_NAME()));
                    String strength = cursor.getString(cursor.getColumnIndex(companion.getSTRENGTH()));
                    String form = cursor.getString(cursor.getColumnIndex(companion.getFORM()));
                    String companyName = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_NAME()));
                    p.add(new Drugs(brandName, strength, form, companyName, Integer.valueOf(0)));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Like getGenericDetailsWithBrandName but limited to one company, and optionally to one brand.
     */
    public final ArrayList<Drugs> getGenericDetailsWithBrandNameAID(String generic_id, String brand_id,
            String company_id) {
        ArrayList<Drugs> p = new ArrayList<>();
        // A brand_id of "0" drops the brand filter: generic 12, company 5, brand "0" gives the
        // first brand of company 5 for generic 12. Brand 40 gives brand 40 only if it also belongs
        // to that generic and company, otherwise an empty list.
        String cursorDb = "SELECT * from ( select * from t_drug_brand where generic_id = " + generic_id
                + " and company_id = '" + company_id + "' "
                + ("0".equals(brand_id)
                ? "limit 0,1) as branddata inner join t_company_name on branddata.company_id = t_company_name.company_id "
                : "and brand_id = " + brand_id
                + " limit 0,1) as branddata inner join t_company_name on branddata.company_id = t_company_name.company_id ");
        Cursor cursor = null;
        try {
            cursor = this.getDatabase().rawQuery(cursorDb, null);
            Log.e("Query", cursorDb);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                int i = 0;
                while (i < count) {
                    i++;
                    DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
                    String brandName = cursor.getString(cursor.getColumnIndex(companion.getBRAND_NAME()));
                    String strength = cursor.getString(cursor.getColumnIndex(companion.getSTRENGTH()));
                    String form = cursor.getString(cursor.getColumnIndex(companion.getFORM()));
                    String companyName = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_NAME()));
                    p.add(new Drugs(brandName, strength, form, companyName, Integer.valueOf(0)));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Returns Drugs(generic_id, generic_name) for the generic, reusing the argument as the id
     * rather than the stored value. generic_id is spliced unquoted.
     */
    public final ArrayList<Drugs> getGenericDetailsWithoutBrandName(String generic_id) {
        ArrayList<Drugs> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            String cursorDb = "SELECT * from t_drug_generic where generic_id = " + generic_id;
            cursor = this.getDatabase().rawQuery(cursorDb, null);
            Log.e("generic", cursorDb);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int i = 0;
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String genericName = cursor
                            .getString(cursor.getColumnIndex(DatabaseOpenHelper.Companion.getGENERIC_NAME()));
                    p.add(new Drugs(generic_id, genericName));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Returns the generic_name for this id, or an empty string when none matches.
     */
    public final String getGenericNameByGenericID(String generic_id) {
        Cursor cursor = null;
        String genericName;
        try {
            cursor = this.getDatabase()
                    .rawQuery("select generic_name from t_drug_generic where generic_id = " + generic_id, null);
            int count = cursor.getCount();
            genericName = "";
            if (count > 0) {
                cursor.moveToFirst();
                int i = 0;
                int rowCount = cursor.getCount();
                // This loop does advance the cursor, so with several rows the last one's name is
                // returned.
                while (i < rowCount) {
                    i++;
                    genericName = cursor
                            .getString(cursor.getColumnIndex(DatabaseOpenHelper.Companion.getGENERIC_NAME()));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return genericName;
    }

    /**
     * Looks up a recorded interaction for two generics and returns it as IdName(generica,
     * genericb, result), the result text going into image_link. Both keys are bound as LIKE
     * patterns, so matching ignores ASCII case and a % or _ in a key acts as a wildcard.
     */
    public final IdName getInteractionResult(String key, String key2) {
        IdName result = new IdName(key, key2);
        Cursor cursor = null;
        try {
            cursor = this.getDatabase()
                    .rawQuery("SELECT * FROM t_drug_interaction where (generica like ? and genericb like ? ) or (generica like ? and genericb like ?) UNION SELECT * FROM t_drug_interaction where (generica like ? and genericb like ? ) or (generica like ? and genericb like ? )",
                    new String[]{key, key2, key2, key, key, key2, key2, key});
            Log.e("query",
                    "SELECT * FROM t_drug_interaction where (generica = '" + key + "' and genericb = '" + key2
                    + "' ) or (generica = '" + key2 + "' and genericb = '" + key
                    + "') UNION SELECT * FROM t_drug_interaction where (generica = '" + key + "' and genericb = '"
                    + key2 + "' ) or (generica = '" + key2 + "' and genericb = '" + key + "' )");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                int i = 0;
                while (i < count) {
                    i++;
                    String genericA = cursor.getString(cursor.getColumnIndex("generica"));
                    Log.e("generica ", cursor.getString(cursor.getColumnIndex("generica")));
                    String genericB = cursor.getString(cursor.getColumnIndex("genericb"));
                    Log.e("genericb", cursor.getString(cursor.getColumnIndex("genericb")));
                    String interaction = cursor.getString(cursor.getColumnIndex("result"));
                    Log.e("result", cursor.getString(cursor.getColumnIndex("result")));
                    // Rows with a null or empty result are skipped, so the returned object holds
                    // the last row that has text. With no such row, it keeps the key and key2 it
                    // was built from.
                    if (interaction != null && interaction.length() != 0 && interaction != "") {
                        result.setId(genericA);
                        result.setName(genericB);
                        result.setImage_link(interaction);
                        Log.d("ssss", "getInteractionResult: " + genericA + genericB + interaction);
                    }
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Lists investigations in one category as IdName(id, name, details), sorted by name;
     * category_id is compared as quoted text.
     */
    public final ArrayList<IdName> getInvestigation(String category_id) {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT id,name,details FROM i_investigation where category_id='" + category_id
                    + "' order by name";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            Log.e("query1720", cursorDb);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String details = cursor.getString(cursor.getColumnIndex("details"));
                    p.add(new IdName(id, name, details));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Looks up investigations by their own id, giving at most the rows with that id as IdName(id,
     * name, details). The cursor is closed after the loop rather than in a finally block.
     */
    public final ArrayList<IdName> getInvestigation1(String key) {
        ArrayList<IdName> p = new ArrayList<>();
        SQLiteDatabase database = this.getDatabase();
        String cursorDb = "SELECT id,name,details FROM i_investigation where id='" + key + "' order by name";
        int i = 0;
        Cursor cursor = database.rawQuery(cursorDb, new String[0]);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int count = cursor.getCount();
            while (i < count) {
                i++;
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String details = cursor.getString(cursor.getColumnIndex("details"));
                p.add(new IdName(id, name, details));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return p;
    }

    /**
     * Same lookup by id as getInvestigation1, but the first slot holds category_id instead of the
     * investigation id.
     */
    public final ArrayList<IdName> getInvestigation2(String investigation_id) {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT category_id,name,details FROM i_investigation where id='" + investigation_id
                    + "' order by name";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String categoryId = cursor.getString(cursor.getColumnIndex("category_id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String details = cursor.getString(cursor.getColumnIndex("details"));
                    p.add(new IdName(categoryId, name, details));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Lists the organizations that offer one investigation as IdName(name, phone, address). GROUP
     * BY name folds organizations sharing a name into one entry.
     */
    public final ArrayList<IdName> getInvestigationHospital(String investigation_id) {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT  name,phone,address  FROM i_organization inner join i_investigation_availability on i_investigation_availability.organization_id=i_organization.id where investigation_id='"
                    + investigation_id + "' group by name order by name";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String phone = cursor.getString(cursor.getColumnIndex("phone"));
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    p.add(new IdName(name, phone, address));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Returns the raw availability links of one investigation as IdName(investigation_id,
     * organization_id) without joining organization details.
     */
    public final ArrayList<IdName> getInvestigationOrganization(String investigation_id) {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT investigation_id,organization_id FROM i_investigation_availability where investigation_id='"
                    + investigation_id + "'";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            Log.e("query1828", cursorDb);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String investigationId = cursor.getString(cursor.getColumnIndex("investigation_id"));
                    String organizationId = cursor.getString(cursor.getColumnIndex("organization_id"));
                    p.add(new IdName(investigationId, organizationId));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Lists an investigation's parameters as IdName(id, name, description), sorted by name.
     */
    public final ArrayList<IdName> getInvestigationParameter(String investigation_id) {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT id,name,description  FROM  i_parameter where investigation_id='"
                    + investigation_id + "' order by name";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            Log.e("query",
                    "SELECT id,name,description  FROM  i_parameter where investigation_id=" + investigation_id
                    + " order by name");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String description = cursor.getString(cursor.getColumnIndex("description"));
                    p.add(new IdName(id, name, description));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Lists an investigation's key/value rows as IdName(id, key, value), ordered by value_order.
     */
    public final ArrayList<IdName> getInvestigationValue(String investigation_id) {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT id,key,value  FROM i_investigation_value  where investigation_id='"
                    + investigation_id + "' order by value_order";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            Log.e("Key",
                    "SELECT id,key,value  FROM i_investigation_value  where investigation_id='" + investigation_id
                    + "' order by key");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String key = cursor.getString(cursor.getColumnIndex("key"));
                    String value = cursor.getString(cursor.getColumnIndex("value"));
                    p.add(new IdName(id, key, value));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Lists a parameter's key/value rows ordered by value_order.
     */
    public final ArrayList<IdName> getParameterValue(String parameter_id) {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT id,key,value  FROM i_parameter_value  where parameter_id='" + parameter_id
                    + "' order by value_order";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            Log.e("value", "SELECT id,key,value  FROM i_parameter_value  where parameter_id='" + parameter_id + "'");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String key = cursor.getString(cursor.getColumnIndex("key"));
                    // Each value is wrapped in a div with class my_tables before it is stored; a
                    // NULL value becomes the text null inside the div.
                    String value = "<div class='my_tables'>" + cursor.getString(cursor.getColumnIndex("value"))
                            + "</div>";
                    p.add(new IdName(id, key, value));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Returns Sponsor(brand_id, generic_id) for each t_sponsored_brand row with this generic_id,
     * which is bound. The cursor is closed after the loop.
     */
    public final ArrayList<Sponsor> getSponsorDrugs(String gid) {
        ArrayList<Sponsor> p = new ArrayList<>();
        SQLiteDatabase db = this.getDatabase();
        String[] args = new String[1];
        int i = 0;
        args[0] = gid;
        Cursor cursor = db.rawQuery("select * FROM t_sponsored_brand WHERE generic_id=?", args);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int count = cursor.getCount();
            while (i < count) {
                i++;
                String genericId = cursor.getString(cursor.getColumnIndex("generic_id"));
                String brandId = cursor.getString(cursor.getColumnIndex("brand_id"));
                p.add(new Sponsor(brandId, genericId));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return p;
    }

    /**
     * Lists the sponsor banners of one disease category. disease_category_id is spliced unquoted
     * and must be numeric text.
     */
    public final ArrayList<Advirtise> getSponsorbanner(String disease_category_id) {
        ArrayList<Advirtise> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "select * from t_sponsor_banner where disease_category_id=" + disease_category_id;
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            Log.e("banner", cursorDb);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String categoryId = cursor.getString(cursor.getColumnIndex("disease_category_id"));
                    String companyId = cursor.getString(cursor.getColumnIndex("company_id"));
                    String banner = cursor.getString(cursor.getColumnIndex("banner"));
                    Log.e("d_v", id + " " + categoryId + " " + companyId + " " + banner);
                    Advirtise sponsor = new Advirtise(id, categoryId, companyId, banner);
                    // Every row, whatever its banner value, gets its xhdpi from getCompanyAdImage,
                    // which runs one extra query per row. It stays null when the company has no
                    // XHDPI ad.
                    sponsor.setXhdpi(this.getCompanyAdImage(companyId));
                    p.add(sponsor);
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Same as getSponsorbanner but filtered by company. Every row shares the company, so each
     * extra per-row lookup returns the same image.
     */
    public final ArrayList<Advirtise> getSponsorbannerByCompany(String company_id) {
        ArrayList<Advirtise> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "select * from t_sponsor_banner where company_id=" + company_id;
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            Log.e("banner", cursorDb);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String categoryId = cursor.getString(cursor.getColumnIndex("disease_category_id"));
                    String companyId = cursor.getString(cursor.getColumnIndex("company_id"));
                    String banner = cursor.getString(cursor.getColumnIndex("banner"));
                    Log.e("d_v", id + " " + categoryId + " " + companyId + " " + banner);
                    Advirtise sponsor = new Advirtise(id, categoryId, companyId, banner);
                    sponsor.setXhdpi(this.getCompanyAdImage(companyId));
                    p.add(sponsor);
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    // The image shown for a sponsor row whose banner is "0": the company's XHDPI advertisement.
    private String getCompanyAdImage(String company_id) {
        // Among the company's ads with an XHDPI value, the lowest ads_id wins because of ORDER BY
        // with LIMIT 1. On an empty result moveToFirst returns false and the method returns null.
        Cursor cursor = this.getDatabase().rawQuery(
                "SELECT XHDPI FROM t_addvertisement WHERE company_id = ? AND XHDPI IS NOT NULL ORDER BY ads_id LIMIT 1",
                new String[]{company_id});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Whether t_update_log has a row dated today. Opens and closes its own handle, as HomeActivity
     * calls it without open().
     */
    public final boolean isAlreadyUpdatedToday() {
        // Locale.US keeps the digits ASCII so they match the stored text. The day comes from the
        // device's default time zone, which must agree with how updated_at was written.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        SQLiteDatabase db = this.dbHelper.open();
        try {
            return DatabaseUtils.longForQuery(db,
                    "SELECT count(*) FROM t_update_log WHERE substr(updated_at, 1, 10) = ?", new String[]{today}) > 0;
        } finally {
            db.close();
        }
    }

    /**
     * The newest t_update_log date ("yyyy-MM-dd HH:mm:ss"), or "" when there is none. Opens and
     * closes its own handle.
     */
    public final String getLastUpdatedDateFromDb() {
        SQLiteDatabase db = this.dbHelper.open();
        try {
            // max works on the text because the fixed-width date-time format sorts chronologically
            // as a string. max over no rows is NULL, which ifnull turns into the empty result.
            return DatabaseUtils.stringForQuery(db, "SELECT ifnull(max(updated_at), '') FROM t_update_log", null);
        } finally {
            db.close();
        }
    }

    /**
     * Lists disease categories with the count of their type 1 articles, as IdName(id, name,
     * number), sorted by name.
     */
    public final ArrayList<IdName> getSymptoms() {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            int i = 0;
            cursor = database.rawQuery("SELECT   id, name,count(*) as number  FROM t_disease_category  inner join  t_disease_article  on t_disease_article.disease_category_id= t_disease_category.id where type=1   GROUP BY  id  HAVING count(*) order by name",
                    new String[0]);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String number = cursor.getString(cursor.getColumnIndex("number"));
                    p.add(new IdName(id, name, number));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Lists every disease category that has at least one article, with its article count over all
     * types, as Systemm(name, number, id, type).
     */
    public final ArrayList<Systemm> getSystem() {
        ArrayList<Systemm> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.getDatabase()
                    .rawQuery("SELECT   id, name, type, count(*) as number  FROM t_disease_category  inner join t_disease_article  on t_disease_article.disease_category_id= t_disease_category.id  GROUP BY  id  HAVING count(*) order by name",
                    null);
            Log.e("query",
                    "SELECT   id, name,count(*) as number  FROM t_disease_category  inner join  t_disease_article  on t_disease_article.disease_category_id= t_disease_category.id where type=0   GROUP BY  id  HAVING count(*) order by name");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int i = 0;
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String number = cursor.getString(cursor.getColumnIndex("number"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    p.add(new Systemm(name, number, id, type));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Counts the articles of one disease category, giving at most one IdName(id, name, number). id
     * is compared as quoted text.
     */
    public final ArrayList<IdName> getSystem1(String id) {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT   id, name,count(*) as number  FROM t_disease_category  inner join  t_disease_article  on t_disease_article.disease_category_id= t_disease_category.id where id='"
                    + id + "' GROUP BY  id  HAVING count(*) order by name";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            Log.e("hello_bd", cursorDb);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String systemId = cursor.getString(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String number = cursor.getString(cursor.getColumnIndex("number"));
                    p.add(new IdName(systemId, name, number));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Returns an article's sections as IdName(key, value) ordered by order_by. GROUP BY key keeps
     * one row per key, so a key stored twice for the article shows only once.
     */
    public final ArrayList<IdName> getSystemDetails(String disease_id) {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT id ,key ,value   FROM t_disease_article_value  where disease_id='" + disease_id
                    + "' group by key  order by order_by";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            Log.e("getSystemDetails",
                    "SELECT id ,key ,value FROM t_disease_article_value  where disease_id='" + disease_id
                    + "' group by key order by order_by");
            Log.e("disease_id", disease_id);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    // The id column is read and discarded; only key and value reach the result.
                    cursor.getString(cursor.getColumnIndex("id"));
                    String key = cursor.getString(cursor.getColumnIndex("key"));
                    String value = cursor.getString(cursor.getColumnIndex("value"));
                    p.add(new IdName(key, value));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Same grouping as getSystemDetails but returns IdName(id, key), for example to list section
     * headings without their bodies.
     */
    public final ArrayList<IdName> getSystemDetailsKey(String disease_id) {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT id,key   FROM t_disease_article_value  where disease_id='" + disease_id
                    + "' group by key order by order_by";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String key = cursor.getString(cursor.getColumnIndex("key"));
                    p.add(new IdName(id, key));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Same lookup as getCatagoryName, but this loop advances the cursor, so with several rows the
     * last one's category id is returned. An empty string comes back when none matches.
     */
    public final String getSystemIdFromDiseaseID(String diseaseID) {
        Cursor cursor = null;
        String systemId;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT disease_category_id FROM t_disease_article WHERE disease_id = " + diseaseID + " ";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            int count = cursor.getCount();
            systemId = "";
            if (count > 0) {
                cursor.moveToFirst();
                int rowCount = cursor.getCount();
                while (i < rowCount) {
                    i++;
                    systemId = cursor.getString(cursor.getColumnIndex("disease_category_id"));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return systemId;
    }

    /**
     * Returns every article in the category, of any type, as IdName(disease_id, disease_name,
     * disease_category_id), sorted by name. The cursor is closed after the loop rather than in a
     * finally block.
     */
    public final ArrayList<IdName> getSystemList(String disease_category_id, String type) {
        ArrayList<IdName> p = new ArrayList<>();
        Cursor cursor = this.getDatabase()
                .rawQuery("SELECT disease_id,disease_name,disease_category_id,type  FROM t_disease_article   where disease_category_id ='"
                + disease_category_id + "' order by disease_name", null);
        Log.e("q2218",
                "SELECT disease_id,disease_name   FROM t_disease_article   where disease_category_id ="
                + disease_category_id + "  and type = " + type + " order by disease_name");
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int i = 0;
            int count = cursor.getCount();
            while (i < count) {
                i++;
                String diseaseId = cursor.getString(cursor.getColumnIndex("disease_id"));
                String diseaseName = cursor.getString(cursor.getColumnIndex("disease_name"));
                String categoryId = cursor.getString(cursor.getColumnIndex("disease_category_id"));
                p.add(new IdName(diseaseId, diseaseName, categoryId));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return p;
    }

    /**
     * Returns the disease category name for this id, or an empty string when none matches. id is
     * spliced unquoted.
     */
    public final String getSystemNameBySystemId(String id) {
        Cursor cursor = null;
        String name;
        try {
            cursor = this.getDatabase().rawQuery("select name from t_disease_category where id = " + id, null);
            int count = cursor.getCount();
            name = "";
            if (count > 0) {
                cursor.moveToFirst();
                int i = 0;
                int rowCount = cursor.getCount();
                // The cursor is never advanced, so the first matching row supplies the name.
                while (i < rowCount) {
                    i++;
                    name = cursor.getString(cursor.getColumnIndex("name"));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }

    /**
     * Returns the names of all therapeutic classes linked to the generic, joined by GROUP_CONCAT's
     * default comma. Classes A and B give "A,B"; with no link the result is an empty string.
     */
    public final String getTherapeuticClassByGenericId(String generic_id) {
        Cursor cursor = null;
        String therapeuticClass;
        try {
            SQLiteDatabase database = this.getDatabase();
            String[] args = new String[1];
            int i = 0;
            args[0] = generic_id;
            cursor = database.rawQuery("SELECT generic_id,GROUP_CONCAT(therapitic_name) as therapitic_class FROM t_therapitic inner join t_therapitic_generic on t_therapitic.therapitic_id = t_therapitic_generic.therapitic_id WHERE t_therapitic_generic.generic_id = ? group by t_therapitic_generic.generic_id",
                    args);
            Log.e("t_class",
                    "SELECT generic_id,GROUP_CONCAT(therapitic_name) as therapitic_class FROM t_therapitic inner join t_therapitic_generic on t_therapitic.therapitic_id = t_therapitic_generic.therapitic_id WHERE t_therapitic_generic.generic_id = "
                    + generic_id + " group by t_therapitic_generic.generic_id");
            // Grouping by generic_id with a bound id yields at most one row, so the loop reads a
            // single concatenated value.
            int count = cursor.getCount();
            therapeuticClass = "";
            if (count > 0) {
                cursor.moveToFirst();
                int rowCount = cursor.getCount();
                while (i < rowCount) {
                    i++;
                    therapeuticClass = cursor.getString(cursor.getColumnIndex("therapitic_class"));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return therapeuticClass;
    }

    /**
     * True when the image table has a row with this id; it runs the same query Insert_Image uses
     * for its duplicate check.
     */
    public final boolean imageExists(String id) {
        Cursor cursor = null;
        boolean flag;
        try {
            cursor = this.getDatabase().rawQuery("select name from image where id='" + id + "'", null);
            flag = cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    /**
     * Plain insert with no existence check, and the returned row id is discarded, so a failed or
     * duplicate insert goes unnoticed by the caller.
     */
    public final void insertCalulators(int id, String name) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("id", Integer.valueOf(id));
        initialValues.put("name", name);
        this.getDatabase().insert("calculator", null, initialValues);
    }

    /**
     * Integer twin of Insert_SPONSOR_BANNER that also skips an existing id. A null id is
     * concatenated as the text null in the check, and a null value is stored as SQL NULL.
     */
    public final void insertSponsorBanner(Integer id, Integer disease_category_id, Integer company_id, String banner) {
        Cursor cursor = null;
        try {
            cursor = this.getDatabase().rawQuery("select * from t_sponsor_banner where id='" + id + "'", null);
            if (cursor.getCount() > 0) {
                Log.d("Sponsor", "Banner already exist");
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put("id", id);
                initialValues.put("disease_category_id", disease_category_id);
                initialValues.put("company_id", company_id);
                initialValues.put("banner", banner);
                this.getDatabase().insert("t_sponsor_banner", null, initialValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Searches disease articles by name prefix or by search_key substring and returns
     * IdName(disease_id, disease_name, disease_category_id). Only articles whose category exists
     * in t_disease_category are returned, because of the inner join.
     */
    public final ArrayList<IdName> searchDisease(String key) {
        ArrayList<IdName> p = new ArrayList<>();
        String searchKey = DatabaseUtils.sqlEscapeString(key).replace("'", "");
        Log.e("searchKey", searchKey);
        Cursor cursor = null;
        try {
            String cursorDb;
            String[] args;
            // An empty key after stripping quotes skips filtering and lists every article sorted
            // by name.
            if (searchKey.length() == 0) {
                cursorDb = "\n                SELECT disease_id, disease_name, disease_category_id \n                FROM t_disease_article \n                INNER JOIN t_disease_category ON t_disease_article.disease_category_id = t_disease_category.id\n                ORDER BY disease_name\n            ";
                args = new String[0];
            } else {
                // The second escaping pass finds no quotes left, so sanitized equals searchKey.
                // For O'Neil both passes end at ONeil.
                String sanitizedSearchKey = DatabaseUtils.sqlEscapeString(searchKey);
                String sanitized = sanitizedSearchKey.replace("'", "");
                // The first two arguments feed the WHERE: a name prefix and a search_key
                // substring. The last four feed the ranking: exact name 0, first word 1, prefix 2,
                // a later word starting with the key 3, else 4. An article found only through
                // search_key ranks 4 unless its name also fits.
                args = new String[]{sanitized + "%", "%" + sanitized + "%", sanitized, sanitized + " %",
                        sanitized + "%", "% " + sanitized + "%"};
                cursorDb = "\n                SELECT disease_id, disease_name, disease_category_id \n                FROM t_disease_article \n                INNER JOIN t_disease_category ON t_disease_article.disease_category_id = t_disease_category.id\n                WHERE disease_name LIKE ? OR search_key LIKE ?\n                ORDER BY CASE\n                    WHEN disease_name LIKE ? THEN 0\n                    WHEN disease_name LIKE ? THEN 1\n                    WHEN disease_name LIKE ? THEN 2\n                    WHEN disease_name LIKE ? THEN 3\n                    ELSE 4\n                END, disease_name\n            ";
            }
            cursor = this.getDatabase().rawQuery(cursorDb, args);
            Log.e("Query", cursorDb);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // isAfterLast ends the loop after the last row, giving the same rows as the
                // counter loops used elsewhere.
                while (!cursor.isAfterLast()) {
                    String diseaseId = cursor.getString(cursor.getColumnIndex("disease_id"));
                    String diseaseName = cursor.getString(cursor.getColumnIndex("disease_name"));
                    String categoryId = cursor.getString(cursor.getColumnIndex("disease_category_id"));
                    p.add(new IdName(diseaseId, diseaseName, categoryId));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Substring search on investigation name or search_key, ranked like the drug search. For key
     * cbc, CBC scores 0, CBC Count 1, CBCX 2, a later word starting with cbc 3, and any other
     * substring hit 4, with ties sorted by name.
     */
    public final ArrayList<IdName> searchInvestigation(String key) {
        ArrayList<IdName> p = new ArrayList<>();
        String searchKey = DatabaseUtils.sqlEscapeString(key).replace("'", "");
        Log.e("searchKey", searchKey);
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getDatabase();
            String cursorDb = "SELECT id,category_id,name,details FROM i_investigation  WHERE name like '%" + searchKey
                    + "%' or search_key like '%" + searchKey + "%' \norder by CASE WHEN `name` like ('" + searchKey
                    + "') THEN 0 \nWHEN `name` like ('" + searchKey + " %') THEN 1 \nWHEN `name` like ('" + searchKey
                    + "%') THEN 2\nWHEN `name` like ('% " + searchKey + "%') THEN 3\nELSE 4\nEND, `name` ";
            int i = 0;
            cursor = database.rawQuery(cursorDb, new String[0]);
            Log.d("INVSEARCHQ", cursorDb);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String categoryId = cursor.getString(cursor.getColumnIndex("category_id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String details = cursor.getString(cursor.getColumnIndex("details"));
                    // The four-argument IdName carries the category_id in addition to id, name and
                    // details.
                    p.add(new IdName(id, categoryId, name, details));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Lists the articles of one category without duplicates as Systemm(disease_name,
     * disease_category_id, disease_id, type). The second slot holds the category id here, where
     * getSystem puts the article count.
     */
    public final ArrayList<Systemm> systemList(String id) {
        ArrayList<Systemm> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.getDatabase()
                    .rawQuery("SELECT DISTINCT disease_id,disease_name,disease_category_id,type  FROM t_disease_article   where disease_category_id ='"
                    + id + "' order by disease_name", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int i = 0;
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String diseaseId = cursor.getString(cursor.getColumnIndex("disease_id"));
                    String diseaseName = cursor.getString(cursor.getColumnIndex("disease_name"));
                    String categoryId = cursor.getString(cursor.getColumnIndex("disease_category_id"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    p.add(new Systemm(diseaseName, categoryId, diseaseId, type));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Lists advertisements of one type across all generics; the type is bound, and the generic id
     * is not selected.
     */
    public final ArrayList<Advirtise> getAdvirtises(String key) {
        ArrayList<Advirtise> p = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getDatabase();
            String cursorDb = "select company_id, name, type, MDPI, HDPI, XHDPI, url FROM "
                    + DatabaseOpenHelper.Companion.getT_ADVIRTISEMENT() + " WHERE type=?";
            String[] args = new String[1];
            int i = 0;
            args[0] = key;
            cursor = db.rawQuery(cursorDb, args);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                while (i < count) {
                    i++;
                    String companyId = cursor.getString(cursor.getColumnIndex("company_id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String mdpi = cursor.getString(cursor.getColumnIndex("MDPI"));
                    String hdpi = cursor.getString(cursor.getColumnIndex("HDPI"));
                    String xhdpi = cursor.getString(cursor.getColumnIndex("XHDPI"));
                    String url = cursor.getString(cursor.getColumnIndex("url"));
                    p.add(new Advirtise(companyId, name, type, mdpi, hdpi, xhdpi, url));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return p;
    }

    /**
     * Returns the brand with this id together with its generic, company and pregnancy category
     * name, in the last Drugs slot. Because of the inner joins, a brand whose generic or pregnancy
     * category is missing returns an empty list. bid is spliced unquoted and must be numeric text.
     */
    public final ArrayList<Drugs> getDrugsByBrand(String bid) {
        ArrayList<Drugs> p = new ArrayList<>();
        // The innermost query groups by brand_name, so several brand rows sharing a name collapse
        // to one.
        String cursorDb = "select pregnancy_name,form, brand_name, generic_name, price, company_name, brand_id, generic_id, company_id, packsize, strength  from t_pregnancy_category inner join(select form,strength,brand_name,generic_name,price,company_name, brand_id, t_drug_generic.generic_id,company_id,packsize,pregnancy_category_id from t_drug_generic inner join (SELECT brand_id,generic_id,t_drug_brand.company_id,brand_name,form,strength,price,packsize,company_name FROM t_drug_brand inner join t_company_name on t_drug_brand.company_id = t_company_name.company_id where brand_id="
                + bid
                + " group by t_drug_brand.brand_name ) as lol on t_drug_generic.generic_id = lol.generic_id) as tttable on t_pregnancy_category.pregnancy_id=tttable.pregnancy_category_id";
        Cursor cursor = this.getDatabase().rawQuery(cursorDb, null);
        Log.e("banq", cursorDb);
        Log.e("count", "" + cursor.getCount());
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int i = 0;
            int count = cursor.getCount();
            while (i < count) {
                i++;
                DatabaseOpenHelper.Companion companion = DatabaseOpenHelper.Companion;
                String brandId = cursor.getString(cursor.getColumnIndex(companion.getBRAND_ID()));
                String genericId = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_ID()));
                String companyId = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_ID()));
                String brandName = cursor.getString(cursor.getColumnIndex(companion.getBRAND_NAME()));
                Log.e("bname", brandName);
                String companyName = cursor.getString(cursor.getColumnIndex(companion.getCOMPANY_NAME()));
                String genericName = cursor.getString(cursor.getColumnIndex(companion.getGENERIC_NAME()));
                String price = cursor.getString(cursor.getColumnIndex(companion.getPRICE()));
                String packsize = cursor.getString(cursor.getColumnIndex(companion.getPACKSIZE()));
                String form = cursor.getString(cursor.getColumnIndex(companion.getFORM()));
                String strength = cursor.getString(cursor.getColumnIndex(companion.getSTRENGTH()));
                String pregnancyName = cursor.getString(cursor.getColumnIndex(companion.getPREGNANCY_NAME()));
                p.add(new Drugs(brandId, genericId, companyId, brandName, genericName, companyName, price, packsize,
                        form, strength, pregnancyName));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return p;
    }

    /**
     * Unlike the other Delete_ methods, this one returns the number of rows removed, 0 when the id
     * was absent.
     */
    public final int Delete_DISEASE_ARTICLE_VALUE(String id) {
        return this.getDatabase().delete(DatabaseOpenHelper.Companion.getT_DISEASE_ARTICLE_VALUE(), "id = ?",
                new String[]{id});
    }

    /**
     * Removes the image row with this id, which is bound; an absent id deletes nothing.
     */
    public final void Delete_Image(String id) {
        this.getDatabase().delete("image", "id = ?", new String[]{id});
    }

    /**
     * Closes the stored handle but leaves the field pointing at it, so any later query fails until
     * open() stores a fresh one. Called before open(), it throws NullPointerException.
     */
    public final void close() {
        this.getDatabase().close();
    }

    /**
     * The $app_release getters return the live list objects, so changes made through them are
     * visible here, and clearList empties whatever list was last set.
     */
    public final List<String> getBrandIdList$app_release() {
        return this.brandIdList;
    }

    public final List<String> getBrandNameList$app_release() {
        return this.brandNameList;
    }

    public final List<String> getCompanyIdList$app_release() {
        return this.companyIdList;
    }

    public final List<String> getCompanyNameList$app_release() {
        return this.companyNameList;
    }

    /**
     * Returns the stored handle without opening one: null before open(), and the closed handle
     * after close().
     */
    public final SQLiteDatabase getDatabase() {
        return this.database;
    }

    /**
     * Exposes the helper that open() and the two t_update_log methods draw their handles from.
     */
    public final DatabaseOpenHelper getDbHelper$app_release() {
        return this.dbHelper;
    }

    public final List<String> getFormList$app_release() {
        return this.formList;
    }

    public final List<String> getGenericIdList$app_release() {
        return this.genericIdList;
    }

    public final List<String> getGenericNameList$app_release() {
        return this.genericNameList;
    }

    public final List<String> getId$app_release() {
        return this.id;
    }

    public final List<String> getPackSizeList$app_release() {
        return this.packSizeList;
    }

    public final List<String> getPregnancyNameList$app_release() {
        return this.pregnancyNameList;
    }

    public final List<String> getPriceList$app_release() {
        return this.priceList;
    }

    public final List<String> getStrengthList$app_release() {
        return this.strengthList;
    }

    /**
     * Each call asks the helper for a handle and replaces the field; a handle stored earlier is
     * not closed here.
     */
    public final void open() {
        this.setDatabase(this.dbHelper.open());
    }

    /**
     * Replacing a list changes which object clearList and the matching getter act on; passing null
     * makes a later clearList throw NullPointerException.
     */
    public final void setBrandIdList$app_release(List<String> brandIdList) {
        this.brandIdList = brandIdList;
    }

    public final void setBrandNameList$app_release(List<String> brandNameList) {
        this.brandNameList = brandNameList;
    }

    public final void setCompanyIdList$app_release(List<String> companyIdList) {
        this.companyIdList = companyIdList;
    }

    public final void setCompanyNameList$app_release(List<String> companyNameList) {
        this.companyNameList = companyNameList;
    }

    /**
     * Lets a caller supply its own handle. Every method except the two t_update_log ones then uses
     * it, and close() will close it.
     */
    public final void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Affects later open() calls and the two t_update_log methods; the handle already in database
     * is kept as it is.
     */
    public final void setDbHelper$app_release(DatabaseOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public final void setFormList$app_release(List<String> formList) {
        this.formList = formList;
    }

    public final void setGenericIdList$app_release(List<String> genericIdList) {
        this.genericIdList = genericIdList;
    }

    public final void setGenericNameList$app_release(List<String> genericNameList) {
        this.genericNameList = genericNameList;
    }

    public final void setId$app_release(List<String> id) {
        this.id = id;
    }

    public final void setPackSizeList$app_release(List<String> packSizeList) {
        this.packSizeList = packSizeList;
    }

    public final void setPregnancyNameList$app_release(List<String> pregnancyNameList) {
        this.pregnancyNameList = pregnancyNameList;
    }

    public final void setPriceList$app_release(List<String> priceList) {
        this.priceList = priceList;
    }

    public final void setStrengthList$app_release(List<String> strengthList) {
        this.strengthList = strengthList;
    }

    /**
     * An empty holder with a private constructor; its only instance is the static Companion field
     * above.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
