/*
 * Wraps one SQLiteDatabase handle for the notification_db table and turns app actions into raw
 * queries, inserts, updates and deletes on it. open() must run first: it gets the handle from
 * NotificationDatabaseOpenHelper and stores it in sqLiteDatabase. Every other method reaches the
 * handle through getSqLiteDatabase(), which throws until open() has run, and close() releases it.
 * Rows are addressed by serial_id in lookups, read updates and deletes, and by the id column in
 * updateDownloadStatus and updateAllNotification. The unread count counts rows whose show_status
 * is 0, updateReadStatus and updateShowStatus set it to 1, and the list skips rows whose
 * delete_status is not 0.
 */
package com.talrira.pdm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public final class NotificationDatabaseAdapter {
    private NotificationDatabaseOpenHelper databaseOpenHelper;
    /**
     * Set by open() and null before that, so reading this public field directly instead of through
     * getSqLiteDatabase can give null.
     */
    public SQLiteDatabase sqLiteDatabase;

    public NotificationDatabaseAdapter(Context context) {

        this.databaseOpenHelper = new NotificationDatabaseOpenHelper(context);
    }

    public final NotificationDatabaseOpenHelper getDatabaseOpenHelper$app_release() {
        return this.databaseOpenHelper;
    }

    /**
     * Returns the handle stored by open(), and throws IllegalStateException if open() has not run
     * rather than returning null.
     */
    public final SQLiteDatabase getSqLiteDatabase() {
        SQLiteDatabase sqLiteDatabase = this.sqLiteDatabase;
        if (sqLiteDatabase != null) {
            return sqLiteDatabase;
        }
        throw new IllegalStateException("lateinit property sqLiteDatabase has not been initialized");
    }

    public final void setDatabaseOpenHelper$app_release(NotificationDatabaseOpenHelper notificationDatabaseOpenHelper) {
        this.databaseOpenHelper = notificationDatabaseOpenHelper;
    }

    public final void setSqLiteDatabase(SQLiteDatabase sqLiteDatabase) {
        this.sqLiteDatabase = sqLiteDatabase;
    }

    /**
     * Must be called before any query. On first use it may copy the bundled database file (see
     * NotificationDatabaseOpenHelper.open).
     */
    public final void open() {
        setSqLiteDatabase(this.databaseOpenHelper.open());
    }

    /**
     * The field still holds the closed handle afterwards, so open() must be called again before
     * any further query.
     */
    public final void close() {
        getSqLiteDatabase().close();
    }

    /**
     * Counts rows whose show_status matches 0. The loop adds one per row, so the result equals the
     * cursor's row count: three such rows give 3, and no match gives 0. The cursor is closed in
     * finally even if the query throws.
     */
    public final int getUnreadMessageCount() {
        Cursor cursor = null;

        try {
            cursor = getSqLiteDatabase().rawQuery("select * from notification_db where show_status like 0", new String[0]);
            Log.e("query", "select * from notification_db where show_status = 0");
            int count = 0;
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                int index = 0;
                int total = cursor.getCount();
                while (index < total) {
                    index++;
                    count++;
                }
            }
            return count;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts one notification and returns the row id from SQLiteDatabase.insert, which is -1 on
     * failure. Before inserting, the serial is moved past any stored one: with 7 and 8 stored, a
     * call with 7 checks 7, then 8, then stores 9. download_status always starts as false.
     */
    public final long insertNotification(String serial, String message, Integer readStatus, Integer deleteStatus, String image, String date, Integer showStatus, String btnName, String link, String title) {
        Cursor cursor = null;
        try {
            cursor = getSqLiteDatabase().rawQuery("select serial_id from notification_db where serial_id = ?", new String[]{String.valueOf(serial)});
            // serial already stored: step on to the next free number. A non-numeric stored
            // serial makes parseLong throw NumberFormatException.
            while (cursor.getCount() > 0) {
                cursor.moveToFirst();
                serial = "" + (Long.parseLong(cursor.getString(cursor.getColumnIndex("serial_id"))) + 1);
                // The old cursor is closed before the next lookup replaces it, so the finally
                // block only has to close the last one.
                cursor.close();
                cursor = getSqLiteDatabase().rawQuery("select serial_id from notification_db where serial_id = ?", new String[]{serial});
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("serial_id", serial);
            contentValues.put("message", message);
            contentValues.put("read_status", readStatus);
            contentValues.put("delete_status", deleteStatus);
            contentValues.put("show_status", showStatus);
            contentValues.put("image", image);
            contentValues.put("notification_date", date);
            contentValues.put("button_string", btnName);
            contentValues.put("link", link);
            contentValues.put("title", title);
            contentValues.put("download_status", Boolean.FALSE);
            return getSqLiteDatabase().insert("notification_db", null, contentValues);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the rows with delete_status 0, highest id first, each turned into a
     * NotificationDBHelper by the nine-argument constructor. An empty table or no match gives an
     * empty list, never null. The cursor is closed in finally before the list is returned.
     */
    public final ArrayList<NotificationDBHelper> getAllNotification() {
        ArrayList<NotificationDBHelper> arrayList = new ArrayList<>();
        Cursor rawQuery = null;
        try {
            rawQuery = getSqLiteDatabase().rawQuery("select * from notification_db where delete_status=0 order by id desc", null);
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int index = 0;
                int count = rawQuery.getCount();

                while (index < count) {
                    index++;

                    Integer id = Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id")));
                    String serial = rawQuery.getString(rawQuery.getColumnIndex("serial_id"));
                    String title = rawQuery.getString(rawQuery.getColumnIndex("title"));
                    String message = rawQuery.getString(rawQuery.getColumnIndex("message"));
                    Integer readStatus = Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("read_status")));
                    String image = rawQuery.getString(rawQuery.getColumnIndex("image"));
                    String date = rawQuery.getString(rawQuery.getColumnIndex("notification_date"));
                    String buttonString = rawQuery.getString(rawQuery.getColumnIndex("button_string"));
                    String link = rawQuery.getString(rawQuery.getColumnIndex("link"));

                    NotificationDBHelper notification = new NotificationDBHelper(id, serial, message, readStatus, image, date, buttonString, link, title);
                    arrayList.add(notification);
                    // The cursor advances after each read, which keeps it in step with the index
                    // counter. The counter, not moveToNext's result, ends the loop.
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
     * Returns true when at least one row's serial_id matches. The match uses LIKE, so % and _ in
     * serialId act as wildcards and ASCII letters match regardless of case.
     */
    public final boolean getNotificationBySerialId(String serialId) {
        boolean bool;
        Cursor cursor = null;
        try {
            cursor = getSqLiteDatabase().rawQuery("select * from notification_db where serial_id like ?", new String[]{String.valueOf(serialId)});
            if (cursor.getCount() > 0) {
                bool = true;
            } else {
                bool = false;
            }
            return bool;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Sets download_status on the row whose id column equals this value, not serial_id. An id with
     * no row changes nothing.
     */
    public final void updateDownloadStatus(int id, boolean downloadStatus) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("download_status", Boolean.valueOf(downloadStatus));
        getSqLiteDatabase().update(NotificationDatabaseOpenHelper.Companion.getTABLE_NAME(), contentValues, "id=" + id, null);
    }

    /**
     * The id argument is matched against serial_id by equality. The update sets read_status to the
     * given value and show_status to 1, which drops the row from getUnreadMessageCount, and it
     * returns the number of rows changed.
     */
    public final long updateReadStatus(String id, int readStatus) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NotificationDatabaseOpenHelper.Companion.getREAD_STATUS(), Integer.valueOf(readStatus));
        contentValues.put(NotificationDatabaseOpenHelper.Companion.getSHOW_STATUS(), Integer.valueOf(1));
        Log.e("id", id + "");
        return getSqLiteDatabase().update(NotificationDatabaseOpenHelper.Companion.getTABLE_NAME(), contentValues, NotificationDatabaseOpenHelper.Companion.getSERIAL_ID() + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Sets show_status to 1 on every row, since no where clause is given, which brings
     * getUnreadMessageCount to 0. Returns the number of rows changed, or 0 if the update throws.
     */
    public final long updateShowStatus() {
        int update;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(NotificationDatabaseOpenHelper.Companion.getSHOW_STATUS(), Integer.valueOf(1));
            update = getSqLiteDatabase().update(NotificationDatabaseOpenHelper.Companion.getTABLE_NAME(), contentValues, null, null);
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0L;
        }
        return update;
    }

    /**
     * Removes every row, whatever its status flags.
     */
    public final void deleteAllNotification() {
        getSqLiteDatabase().delete(NotificationDatabaseOpenHelper.Companion.getTABLE_NAME(), null, null);
    }

    /**
     * The argument is compared with serial_id using LIKE, so wildcard characters in it can remove
     * several rows.
     */
    public final void deleteNotificationByID(String id) {
        getSqLiteDatabase().delete(NotificationDatabaseOpenHelper.Companion.getTABLE_NAME(), NotificationDatabaseOpenHelper.Companion.getSERIAL_ID() + " like ?", new String[]{String.valueOf(id)});
    }

    /**
     * Overwrites notification_date and image on the rows with id 1 to 4 with fixed values, one
     * update per row. An id with no row is simply not updated.
     */
    public final void updateAllNotification() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("notification_date", "2019-04-23");
        contentValues.put("image", "notification/welcome_image.png");
        getSqLiteDatabase().update("notification_db", contentValues, "id=1", null);
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("notification_date", "2019-04-23");
        contentValues2.put("image", "notification/follow_us_on_facebook.jpg");
        getSqLiteDatabase().update("notification_db", contentValues2, "id=2", null);
        ContentValues contentValues3 = new ContentValues();
        contentValues3.put("notification_date", "2019-04-23");
        contentValues3.put("image", "notification/noti_2.png");
        getSqLiteDatabase().update("notification_db", contentValues3, "id=3", null);
        ContentValues contentValues4 = new ContentValues();
        contentValues4.put("notification_date", "2019-04-23");
        contentValues4.put("image", "notification/noti_1.png");
        getSqLiteDatabase().update("notification_db", contentValues4, "id=4", null);

    }
}
