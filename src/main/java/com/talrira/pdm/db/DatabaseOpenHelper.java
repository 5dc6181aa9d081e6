/*
 * Opens a prebuilt SQLite database that ships inside the app's assets and holds the table and
 * column names that queries against it use. On first use, open() creates an empty database under
 * the name returned by the native stringkeyurl(), closes it, and then copyDatabase() overwrites it
 * with the bytes of the asset of that same name under "fonts/". Later calls find the file and open
 * it directly. The native library is loaded in the constructor, before either method can call
 * stringkeyurl(). The static initializer sets all name constants, and the single Companion
 * instance exposes them through getters.
 */
package com.talrira.pdm.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DatabaseOpenHelper {

    /**
     * Log tag shared by every Log call in copyDatabase() and open().
     */
    private static final String TAG;
    private static final String DB_PATH;
    private static final String COMPANY_ID;
    private static final String COMPANY_NAME;
    private static final String COMPANY_ORDER;
    private static final String BRAND_ID;
    /**
     * Several constants hold the same string: D_B_GENERIC_ID, GENERIC_ID and I_G_I_GENERIC_ID are
     * all "generic_id", and D_B_COMPANY_ID equals COMPANY_ID. Changing one of them leaves the
     * others unchanged.
     */
    private static final String D_B_GENERIC_ID;
    private static final String D_B_COMPANY_ID;
    private static final String BRAND_NAME;
    private static final String FORM;
    private static final String STRENGTH;
    private static final String PRICE;
    private static final String PACKSIZE;
    private static final String GENERIC_ID;
    private static final String GENERIC_NAME;
    private static final String PRECAUTION;
    private static final String INDICATION;
    private static final String CONTRA_INDICATION;
    private static final String DOSE;
    private static final String ADULT_DOSE;
    private static final String CHILD_DOSE;
    private static final String RENAL_DOSE;
    private static final String HEPATIC_DOSE;
    private static final String ELDERLY_DOSE;
    private static final String ADMINISTRATION;
    private static final String PREGNANCYNOTE;
    private static final String BNFPREGNANCYNOTE;
    private static final String SIDE_EFFECT;
    private static final String PREGNANCY_CATEGORY_ID;
    private static final String INTERACTION;
    private static final String INDICATION_ID;
    private static final String INDICATION_NAME;
    private static final String I_G_I_GENERIC_ID;
    private static final String I_G_I_INDICATION_ID;
    private static final String PREGNANCY_ID;
    private static final String PREGNANCY_NAME;
    private static final String PREGNANCY_DESCRIPTION;
    private static final String MODE_OF_ACTION;

//    Investigation table columns
    private static final String I_CATEGORY;
    private static final String I_INVESTIGATION;
    private static final String I_INVESTIGATION_AVAILABLITY;
    private static final String I_INVESTIGATION_VALUE;
    private static final String I_ORGANIZATION;


    private static final String I_PARAMETER;
    private static final String I_PARAMETER_VALUE;

//    Table names
    private static final String T_ADVIRTISEMENT;
    private static final String T_COMPANY_NAME;
    private static final String T_DISEASE_ARTICLE;
    private static final String T_DISEASE_ARTICLE_VALUE;
    private static final String T_DISEASE_CATEGORY;
    private static final String T_DRUG_BRAND;
    private static final String T_DRUG_GENERIC;
    private static final String T_MEDICAL_ABBR;
    private static final String T_PREGNANCY_CATEGORY;
    private static final String T_RECENT_ARTICLE;
    private static final String T_SPONSOR_BANNER;
    private static final String T_SPONSORED_BRAND;
    private static final String T_SYSTEMIC;
    private static final String T_THERAPITIC;
    private static final String T_THERAPITIC_GENERIC;
    private static final String FEEDBACK_COLLECTOR;

    /**
     * Sole instance, created in the static initializer; other code reaches the private constants
     * through its getters.
     */
    public static final Companion Companion;
    /**
     * Supplies the asset manager, the database path and openOrCreateDatabase(); open() depends on
     * all three.
     */
    private final Context myContext;

    /**
     * Implemented in the library that the constructor loads. Its result is used both as the asset
     * file name and as the database name, so copy and open refer to the same file only because
     * both read this one value.
     */
    public final native String stringkeyurl();

    // Copies the bundled database asset to the given file.
    private final void copyDatabase(File dbFile) throws IOException {
        // Try-with-resources closes both streams even when read or write throws. The IOException
        // then reaches open(), which deletes the partly written file.
        try (InputStream myInput = this.myContext.getAssets().open("fonts/" + this.stringkeyurl());
             FileOutputStream myOutput = new FileOutputStream(dbFile)) {
            // The copy works in 1024-byte chunks: a 2500-byte asset is read as 1024, 1024 and 452
            // bytes, then read returns -1 and the loop ends. Three "Database writing>>" lines are
            // logged, one per chunk.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, len);
                Log.i(DatabaseOpenHelper.TAG, "Database writing>>");
            }

            // Pushes buffered bytes to the file before the stream is closed at the end of the try
            // block.
            myOutput.flush();
        }
        // Reached only when no exception escaped the copy.
        Log.i(DatabaseOpenHelper.TAG, "Copied successfully");
    }

    /**
     * Returns a new read-write handle on every call and keeps no reference to it, so the caller
     * owns it and must close it.
     */
    public final SQLiteDatabase open() {
        // Resolves the name inside the app's database directory. This does not create the file, so
        // exists() below reflects whether an earlier copy succeeded.
        File dbFile = myContext.getDatabasePath(this.stringkeyurl());

        Log.d(DatabaseOpenHelper.TAG, "DB File Path: " + dbFile.getPath());

        // The copy runs only when the file is missing. An existing file is never replaced, so a
        // changed asset takes effect only after the old file is gone.
        if (!dbFile.exists()) {
            try {
                // Creating and closing an empty database first makes the databases directory
                // exist. FileOutputStream does not create missing parent directories, so
                // copyDatabase() could fail on a fresh install without this step.
                SQLiteDatabase checkDB = myContext.openOrCreateDatabase(this.stringkeyurl(), Context.MODE_PRIVATE, null);
                if (checkDB != null) checkDB.close();
                // FileOutputStream truncates the empty database that was just created and writes
                // the asset bytes in its place.
                this.copyDatabase(dbFile);
            } catch (Exception ex) {
                // Deleting the file after any failure keeps a half-copied or empty database from
                // being opened as if it were valid, and it lets the next open() retry the copy.
                ex.printStackTrace();
                dbFile.delete();
            }
        }
        // OPEN_READWRITE without CREATE_IF_NECESSARY throws SQLiteException when the file does not
        // exist. Any failure in the block above was printed and the file removed, so this call is
        // where a missing file surfaces.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        return db;
    }

    static {

        // Getters read these static fields when called, not when Companion is built, so creating
        // Companion before the other constants are assigned is harmless.
        TAG = "DatabaseOpenHelper";

        Companion = new Companion();

        DB_PATH = "/data/data/com.talrira.pdm/databases/";

        COMPANY_ID = "company_id";
        COMPANY_NAME = "company_name";
        COMPANY_ORDER = "company_order";


        BRAND_ID = "brand_id";
        D_B_GENERIC_ID = "generic_id";
        D_B_COMPANY_ID = "company_id";
        BRAND_NAME = "brand_name";
        FORM = "form";
        STRENGTH = "strength";
        PRICE = "price";
        PACKSIZE = "packsize";

        GENERIC_ID = "generic_id";
        GENERIC_NAME = "generic_name";
        PRECAUTION = "precaution";
        INDICATION = "indication";
        CONTRA_INDICATION = "contra_indication";
        DOSE = "dose";
        ADULT_DOSE = "adult_dose";
        CHILD_DOSE = "child_dose";
        RENAL_DOSE = "renal_dose";
        HEPATIC_DOSE = "hepatic_dose";
        ELDERLY_DOSE = "elderly_dose";
        ADMINISTRATION = "administration";
        PREGNANCYNOTE = "pregnancy_category_note";
        BNFPREGNANCYNOTE = "BNF_pregnancy_category_note";
        SIDE_EFFECT = "side_effect";
        PREGNANCY_CATEGORY_ID = "pregnancy_category_id";
        INTERACTION = "interaction";


        INDICATION_ID = "indication_id";
        INDICATION_NAME = "indication_name";


        I_G_I_GENERIC_ID = "generic_id";
        I_G_I_INDICATION_ID = "indication_id";

        PREGNANCY_ID = "pregnancy_id";
        PREGNANCY_NAME = "pregnancy_name";
        PREGNANCY_DESCRIPTION = "pregnancy_description";

        MODE_OF_ACTION = "mode_of_action";

        I_CATEGORY = "i_category";

        I_INVESTIGATION = "i_investigation";

        I_INVESTIGATION_AVAILABLITY = "i_investigation_availability";

        I_INVESTIGATION_VALUE = "i_investigation_value";

        I_ORGANIZATION = "i_organization";

        I_PARAMETER = "i_parameter";
        I_PARAMETER_VALUE = "i_parameter_value";



//        Table names
        T_ADVIRTISEMENT = "t_addvertisement";
        T_COMPANY_NAME = "t_company_name";
        T_DISEASE_ARTICLE = "t_disease_article";
        T_DISEASE_ARTICLE_VALUE = "t_disease_article_value";
        T_DISEASE_CATEGORY = "t_disease_category";
        T_DRUG_BRAND = "t_drug_brand";
        T_DRUG_GENERIC = "t_drug_generic";
        T_MEDICAL_ABBR = "t_medical_abbr";
        T_PREGNANCY_CATEGORY = "t_pregnancy_category";
        T_RECENT_ARTICLE = "t_recent_article";
        T_SPONSOR_BANNER = "t_sponsor_banner";
        T_SPONSORED_BRAND = "t_sponsored_brand";
        T_SYSTEMIC = "t_systemic";
        T_THERAPITIC = "t_therapitic";
        T_THERAPITIC_GENERIC = "t_therapitic_generic";
        FEEDBACK_COLLECTOR = "feedback_collector";

    }

    /**
     * loadLibrary must run before stringkeyurl() is called. Repeated construction is cheap,
     * because later loads of an already loaded library in the same class loader do nothing.
     */
    public DatabaseOpenHelper(Context context) {
        this.myContext = context;
        System.loadLibrary("native-lib");
    }

    public final Context getMyContext() {
        return this.myContext;
    }

    /**
     * Gives read-only access to the outer class's private name constants; each getter returns one
     * constant unchanged.
     */
    public static final class Companion {

        public final String getADMINISTRATION() {
            return ADMINISTRATION;
        }

        public final String getADULT_DOSE() {
            return ADULT_DOSE;
        }

        public final String getBNFPREGNANCYNOTE() {
            return BNFPREGNANCYNOTE;
        }

        public final String getBRAND_ID() {
            return BRAND_ID;
        }

        public final String getBRAND_NAME() {
            return BRAND_NAME;
        }

        public final String getCHILD_DOSE() {
            return CHILD_DOSE;
        }

        public final String getCOMPANY_ID() {
            return COMPANY_ID;
        }

        public final String getCOMPANY_NAME() {
            return COMPANY_NAME;
        }

        public final String getCOMPANY_ORDER() {
            return COMPANY_ORDER;
        }

        public final String getCONTRA_INDICATION() {
            return CONTRA_INDICATION;
        }

        public final String getDOSE() {
            return DOSE;
        }

        public final String getD_B_COMPANY_ID() {
            return D_B_COMPANY_ID;
        }

        public final String getD_B_GENERIC_ID() {
            return D_B_GENERIC_ID;
        }

        public final String getELDERLY_DOSE() {
            return ELDERLY_DOSE;
        }

        public final String getFEEDBACK_COLLECTOR() {
            return FEEDBACK_COLLECTOR;
        }

        public final String getFORM() {
            return FORM;
        }

        public final String getGENERIC_ID() {
            return GENERIC_ID;
        }

        public final String getGENERIC_NAME() {
            return GENERIC_NAME;
        }

        public final String getHEPATIC_DOSE() {
            return HEPATIC_DOSE;
        }

        public final String getINDICATION() {
            return INDICATION;
        }

        public final String getINDICATION_ID() {
            return INDICATION_ID;
        }

        public final String getINDICATION_NAME() {
            return INDICATION_NAME;
        }

        public final String getINTERACTION() {
            return INTERACTION;
        }

        public final String getI_CATEGORY() {
            return I_CATEGORY;
        }

        public final String getI_G_I_GENERIC_ID() {
            return I_G_I_GENERIC_ID;
        }

        public final String getI_G_I_INDICATION_ID() {
            return I_G_I_INDICATION_ID;
        }

        public final String getI_INVESTIGATION() {
            return I_INVESTIGATION;
        }

        public final String getI_INVESTIGATION_AVAILABLITY() {
            return I_INVESTIGATION_AVAILABLITY;
        }

        public final String getI_INVESTIGATION_VALUE() {
            return I_INVESTIGATION_VALUE;
        }

        public final String getI_ORGANIZATION() {
            return I_ORGANIZATION;
        }

        public final String getI_PARAMETER() {
            return I_PARAMETER;
        }

        public final String getI_PARAMETER_VALUE() {
            return I_PARAMETER_VALUE;
        }

        public final String getMODE_OF_ACTION() {
            return MODE_OF_ACTION;
        }

        public final String getPACKSIZE() {
            return PACKSIZE;
        }

        public final String getPRECAUTION() {
            return PRECAUTION;
        }

        public final String getPREGNANCYNOTE() {
            return PREGNANCYNOTE;
        }

        public final String getPREGNANCY_CATEGORY_ID() {
            return PREGNANCY_CATEGORY_ID;
        }

        public final String getPREGNANCY_DESCRIPTION() {
            return PREGNANCY_DESCRIPTION;
        }

        public final String getPREGNANCY_ID() {
            return PREGNANCY_ID;
        }

        public final String getPREGNANCY_NAME() {
            return PREGNANCY_NAME;
        }

        public final String getPRICE() {
            return PRICE;
        }

        public final String getRENAL_DOSE() {
            return RENAL_DOSE;
        }

        public final String getSIDE_EFFECT() {
            return SIDE_EFFECT;
        }

        public final String getSTRENGTH() {
            return STRENGTH;
        }

        public final String getT_ADVIRTISEMENT() {
            return T_ADVIRTISEMENT;
        }

        public final String getT_COMPANY_NAME() {
            return T_COMPANY_NAME;
        }

        public final String getT_DISEASE_ARTICLE() {
            return T_DISEASE_ARTICLE;
        }

        public final String getT_DISEASE_ARTICLE_VALUE() {
            return T_DISEASE_ARTICLE_VALUE;
        }

        public final String getT_DISEASE_CATEGORY() {
            return T_DISEASE_CATEGORY;
        }

        public final String getT_DRUG_BRAND() {
            return T_DRUG_BRAND;
        }

        public final String getT_DRUG_GENERIC() {
            return T_DRUG_GENERIC;
        }

        public final String getT_MEDICAL_ABBR() {
            return T_MEDICAL_ABBR;
        }

        public final String getT_PREGNANCY_CATEGORY() {
            return T_PREGNANCY_CATEGORY;
        }

        public final String getT_RECENT_ARTICLE() {
            return T_RECENT_ARTICLE;
        }

        public final String getT_SPONSORED_BRAND() {
            return T_SPONSORED_BRAND;
        }

        public final String getT_SPONSOR_BANNER() {
            return T_SPONSOR_BANNER;
        }

        public final String getT_SYSTEMIC() {
            return T_SYSTEMIC;
        }

        public final String getT_THERAPITIC() {
            return T_THERAPITIC;
        }

        public final String getT_THERAPITIC_GENERIC() {
            return T_THERAPITIC_GENERIC;
        }

        /**
         * Private, so the only instance is the one the outer static initializer creates.
         */
        private Companion() {
        }

    }
}
