/*
 * Supplies the SQLiteDatabase handle for NotificationDatabaseAdapter. On first open it copies a
 * database file bundled in the app's assets into the app's database directory, then opens that
 * file read-write. The file name comes from the native method stringkeyurl, so the constructor
 * loads native-lib before open can call it. The same name is used for the asset under fonts/ and
 * for the local file. Companion exposes the table and column names to callers as getters.
 */
package com.talrira.pdm.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class NotificationDatabaseOpenHelper {

    /**
     * The only accessor instance, since Companion's constructor is private.
     */
    public static final Companion Companion = new Companion();

    private static final String TABLE_NAME = "notification_db";
    private static final String MESSAGE = "message";
    private static final String READ_STATUS = "read_status";
    private static final String WRITE_STATUS = "write_status";
    private static final String IMAGE = "image";
    private static final String NOTIFICATION_DATE = "notification_date";
    private static final String SHOW_STATUS = "show_status";
    private static final String SERIAL_ID = "serial_id";
    private static final String BUTTON_STRING = "button_string";
    private static final String LINK = "link";
    private final Context myContext;

    /**
     * Loads native-lib here because stringkeyurl has no Java body. Without this, calling it would
     * throw UnsatisfiedLinkError.
     */
    public NotificationDatabaseOpenHelper(Context context) {
        this.myContext = context;
        System.loadLibrary("native-lib");
    }

    /**
     * Streams the asset into dbfile in 1024-byte chunks, replacing whatever the file held. The
     * loop ends when read returns -1 at end of stream. Both streams are closed in finally, the
     * output stream first.
     */
    private final void copyDatabase(File dbfile) throws IOException {

        InputStream myInput = myContext.getAssets().open("fonts/" + stringkeyurl());
        try {
            FileOutputStream Myoutput = new FileOutputStream(dbfile);
            try {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    Myoutput.write(buffer, 0, length);
                    Log.i("DB", "Database writing>>");
                }
                Myoutput.flush();
            } finally {
                Myoutput.close();
            }
        } finally {
            myInput.close();
        }
        Log.i("DB", "Copied successfully");
    }

    /**
     * Copies only when the local file is missing, so later calls reuse the stored data.
     * openOrCreateDatabase first creates the file and its databases directory, so the copy has a
     * place to write.
     */
    public final SQLiteDatabase open() {
        File db_file = myContext.getDatabasePath(stringkeyurl());

        if (!db_file.exists()) {
            try {
                SQLiteDatabase checkDB = myContext.openOrCreateDatabase(stringkeyurl(), Context.MODE_PRIVATE, null);
                if (checkDB != null) {
                    checkDB.close();
                }
                copyDatabase(db_file);
            } catch (Exception e) {
                // A failed copy is logged and the incomplete file is removed, so the open below
                // fails now and the next call copies again.
                e.printStackTrace();
                db_file.delete();
            }
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(db_file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        return db;
    }

    /**
     * Gives callers the private table and column name constants through getters, for example
     * getTABLE_NAME and getSERIAL_ID used by the adapter.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getBUTTON_STRING() {
            return NotificationDatabaseOpenHelper.BUTTON_STRING;
        }

        public final String getIMAGE() {
            return NotificationDatabaseOpenHelper.IMAGE;
        }

        public final String getLINK() {
            return NotificationDatabaseOpenHelper.LINK;
        }

        public final String getMESSAGE() {
            return NotificationDatabaseOpenHelper.MESSAGE;
        }

        public final String getNOTIFICATION_DATE() {
            return NotificationDatabaseOpenHelper.NOTIFICATION_DATE;
        }

        public final String getREAD_STATUS() {
            return NotificationDatabaseOpenHelper.READ_STATUS;
        }

        public final String getSERIAL_ID() {
            return NotificationDatabaseOpenHelper.SERIAL_ID;
        }

        public final String getSHOW_STATUS() {
            return NotificationDatabaseOpenHelper.SHOW_STATUS;
        }

        public final String getTABLE_NAME() {
            return NotificationDatabaseOpenHelper.TABLE_NAME;
        }

        public final String getWRITE_STATUS() {
            return NotificationDatabaseOpenHelper.WRITE_STATUS;
        }
    }

    public final native String stringkeyurl();

    private static final String DB_PATH = "/data/data/com.talrira.pdm/databases/";
}
