/*
 * Wraps one writable SQLite handle to store, read and remove rows in four local tables:
 * EmpDetails, PunchDataRecord, LocationMaster and DeviceDetails. open() must run first, because it
 * builds the DatabaseHelper and keeps the database handle that every insert, fetch and delete
 * method uses; close() releases that handle through the helper. Each insert copies its String
 * arguments into ContentValues under the matching DatabaseHelper column constants. Each fetch
 * returns a cursor already moved to its first row. Each delete either clears a whole table or
 * removes PunchDataRecord rows by _id.
 */
package com.lemon.ecogroup.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.Collections;

public class DBManager {

    /**
     * Created in open() and null until then, so calling close() before open() throws
     * NullPointerException.
     */
    private DatabaseHelper dbHelper;

    /**
     * Handed to DatabaseHelper, which needs a Context to locate the app's database file.
     */
    private Context context;

    /**
     * The handle every query goes through; only open() sets it, so calling any insert, fetch or
     * delete before open() throws NullPointerException.
     */
    private SQLiteDatabase database;

    public DBManager(Context c) {
        context = c;
    }

    /**
     * Building the helper does not touch the disk; getWritableDatabase() opens the file and runs
     * DatabaseHelper.onCreate the first time the file does not yet exist. It returns this, so a
     * caller can chain open() onto the constructor.
     */
    public DBManager open() throws SQLException {
        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closing the helper also closes the handle held in database, so using this manager again
        // needs another open() call.
        dbHelper.close();
    }

    /**
     * The row id from insert is discarded, so a failed insert, which SQLiteDatabase.insert reports
     * as -1, goes unnoticed by the caller. A null argument is stored as SQL NULL.
     */
    public void insertEmp(String EMPCODE, String EMPNAME, String FP1, String FP2, String FP3, String FP4, String FP5,
                          String TIME_STAMP, String EMP_PASS, String EMP_TYPE, String EMP__JOINDT, String EMP__RESGDT,
                          String EMP_CARDNO) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.EMPCODE, EMPCODE);
        contentValue.put(DatabaseHelper.EMPNAME, EMPNAME);
        contentValue.put(DatabaseHelper.FP1, FP1);
        contentValue.put(DatabaseHelper.FP2, FP2);
        contentValue.put(DatabaseHelper.FP3, FP3);
        contentValue.put(DatabaseHelper.FP4, FP4);
        contentValue.put(DatabaseHelper.FP5, FP5);
        contentValue.put(DatabaseHelper.TIME_STAMP, TIME_STAMP);
        contentValue.put(DatabaseHelper.EMP_PASS, EMP_PASS);
        contentValue.put(DatabaseHelper.EMP_TYPE, EMP_TYPE);
        contentValue.put(DatabaseHelper.EMP__JOINDT, EMP__JOINDT);
        contentValue.put(DatabaseHelper.EMP__RESGDT, EMP__RESGDT);
        contentValue.put(DatabaseHelper.EMP_CARDNO, EMP_CARDNO);
        database.insert(DatabaseHelper.TABLE_EMP, null, contentValue);
    }

    /**
     * Returns the new _id, or -1 if the insert fails. Every value, coordinates included, lands in
     * a TEXT column, so fetchPendingData only finds the row when it is passed the same isPending
     * string that was stored here.
     */
    public long insertPunchData(String p_e_cardno, String p_e_date, String p_e_dt, String p_e_inoutflg, String p_e_ip,
                                String p_e_is_mobile_login, String p_e_latitude, String p_e_longitude, String p_e_location,
                                String p_time_Stamp, String p_flg, String v_date, String p_e_time, String p_e_punch,
                                String isPending, String p_mac_address) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.p_e_cardno, p_e_cardno);
        contentValue.put(DatabaseHelper.p_e_date, p_e_date);
        contentValue.put(DatabaseHelper.p_e_dt, p_e_dt);
        contentValue.put(DatabaseHelper.p_e_inoutflg, p_e_inoutflg);
        contentValue.put(DatabaseHelper.p_e_ip, p_e_ip);
        contentValue.put(DatabaseHelper.p_e_is_mobile_login, p_e_is_mobile_login);

        contentValue.put(DatabaseHelper.p_e_latitude, p_e_latitude);
        contentValue.put(DatabaseHelper.p_e_longitude, p_e_longitude);
        contentValue.put(DatabaseHelper.p_e_location, p_e_location);
        contentValue.put(DatabaseHelper.p_time_Stamp, p_time_Stamp);
        contentValue.put(DatabaseHelper.p_flg, p_flg);
        contentValue.put(DatabaseHelper.v_date, v_date);
        contentValue.put(DatabaseHelper.p_e_time, p_e_time);
        contentValue.put(DatabaseHelper.p_e_punch, p_e_punch);
        contentValue.put(DatabaseHelper.isPending, isPending);
        contentValue.put(DatabaseHelper.p_mac_address, p_mac_address);
        return database.insert(DatabaseHelper.TABLE_PUNCH_DATA, null, contentValue);
    }

    /**
     * The returned value is the table's autoincrement _id, not L_ID; L_ID is kept as an ordinary
     * text value.
     */
    public long insertLocationMaster(String L_ID, String L_LATITUDE, String L_LONGITUDE, String L_LOCATION, String L_RADIUS) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.L_ID, L_ID);
        contentValue.put(DatabaseHelper.L_LATITUDE, L_LATITUDE);
        contentValue.put(DatabaseHelper.L_LONGITUDE, L_LONGITUDE);
        contentValue.put(DatabaseHelper.L_LOCATION, L_LOCATION);
        contentValue.put(DatabaseHelper.L_RADIUS, L_RADIUS);
        return database.insert(DatabaseHelper.TABLE_LOCATION, null, contentValue);
    }

    /**
     * Returns the new row id, or -1 on failure. Nothing prevents two rows with the same
     * MAC_ADDRESS, and fetchDeviceDetail then returns both.
     */
    public long insertDeviceDetails(String USER_NAME, String MOBILE_NO, String DEVICE_TYPE, String DEVICE_NAME,
                                    String MODEL_NAME, String MAC_ADDRESS, String REGISTERED_DT, String APPROVAL_DT,
                                    String ISACTIVE, String DEVICE_STATUS) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.USER_NAME, USER_NAME);
        contentValue.put(DatabaseHelper.MOBILE_NO, MOBILE_NO);
        contentValue.put(DatabaseHelper.DEVICE_TYPE, DEVICE_TYPE);
        contentValue.put(DatabaseHelper.DEVICE_NAME, DEVICE_NAME);
        contentValue.put(DatabaseHelper.MODEL_NAME, MODEL_NAME);
        contentValue.put(DatabaseHelper.MAC_ADDRESS, MAC_ADDRESS);
        contentValue.put(DatabaseHelper.REGISTERED_DT, REGISTERED_DT);
        contentValue.put(DatabaseHelper.APPROVAL_DT, APPROVAL_DT);
        contentValue.put(DatabaseHelper.ISACTIVE, ISACTIVE);
        contentValue.put(DatabaseHelper.DEVICE_STATUS, DEVICE_STATUS);
        return database.insert(DatabaseHelper.TABLE_DEVICE, null, contentValue);
    }

    public Cursor fetchEmp() {
        String[] columns = new String[]{DatabaseHelper._ID, DatabaseHelper.EMPCODE, DatabaseHelper.EMPNAME, DatabaseHelper.FP1,
                DatabaseHelper.FP2, DatabaseHelper.FP3, DatabaseHelper.FP4, DatabaseHelper.FP5, DatabaseHelper.TIME_STAMP,
                DatabaseHelper.EMP_PASS, DatabaseHelper.EMP_TYPE, DatabaseHelper.EMP__JOINDT, DatabaseHelper.EMP__RESGDT,
                DatabaseHelper.EMP_CARDNO};
        // Null selection and ordering arguments return every row, in whatever order SQLite yields
        // them.
        Cursor cursor = database.query(DatabaseHelper.TABLE_EMP, columns, null, null, null, null, null);
        if (cursor != null) {
            // moveToFirst() returns false on an empty table and leaves the cursor before the first
            // row, so callers must check getCount() before reading columns.
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor fetchPunchData() {
        String[] columns = new String[]{
                DatabaseHelper._ID, DatabaseHelper.p_e_cardno, DatabaseHelper.p_e_date, DatabaseHelper.p_e_dt,
                DatabaseHelper.p_e_inoutflg, DatabaseHelper.p_e_ip, DatabaseHelper.p_e_is_mobile_login,
                DatabaseHelper.p_e_latitude, DatabaseHelper.p_e_longitude,
                DatabaseHelper.p_e_location, DatabaseHelper.p_time_Stamp, DatabaseHelper.p_flg, DatabaseHelper.v_date,
                DatabaseHelper.p_e_time, DatabaseHelper.p_e_punch, DatabaseHelper.isPending, DatabaseHelper.p_mac_address
        };
        Cursor cursor = database.query(DatabaseHelper.TABLE_PUNCH_DATA, columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor fetchPendingData(String isPending) {
        String[] columns = new String[]{
                DatabaseHelper._ID, DatabaseHelper.p_e_cardno, DatabaseHelper.p_e_date, DatabaseHelper.p_e_dt,
                DatabaseHelper.p_e_inoutflg, DatabaseHelper.p_e_ip, DatabaseHelper.p_e_is_mobile_login,
                DatabaseHelper.p_e_latitude, DatabaseHelper.p_e_longitude,
                DatabaseHelper.p_e_location, DatabaseHelper.p_time_Stamp, DatabaseHelper.p_flg, DatabaseHelper.v_date,
                DatabaseHelper.p_e_time, DatabaseHelper.p_e_punch, DatabaseHelper.isPending, DatabaseHelper.p_mac_address
        };
        // The value is bound through the ? placeholder and compared as text, so passing "1"
        // selects only rows whose isPending is exactly the string "1".
        Cursor cursor = database.query(DatabaseHelper.TABLE_PUNCH_DATA, columns, DatabaseHelper.isPending + "=?",
                new String[]{isPending}, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor fetchLocationMaster() {
        String[] columns = new String[]{
                DatabaseHelper.L_ID, DatabaseHelper.L_LATITUDE, DatabaseHelper.L_LONGITUDE, DatabaseHelper.L_LOCATION,
                DatabaseHelper.L_RADIUS
        };
        Cursor cursor = database.query(DatabaseHelper.TABLE_LOCATION, columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * The column list leaves out _ID, so rows from this cursor cannot be tied back to their table
     * key.
     */
    public Cursor fetchDeviceDetail(String macAddress) {

        String[] columns = new String[]{
                DatabaseHelper.USER_NAME, DatabaseHelper.MOBILE_NO, DatabaseHelper.DEVICE_TYPE, DatabaseHelper.DEVICE_NAME,
                DatabaseHelper.MODEL_NAME, DatabaseHelper.MAC_ADDRESS, DatabaseHelper.REGISTERED_DT, DatabaseHelper.APPROVAL_DT,
                DatabaseHelper.ISACTIVE, DatabaseHelper.DEVICE_STATUS
        };
        // The match is exact text equality on MAC_ADDRESS; if no row matches, the cursor is empty
        // and moveToFirst() returns false.
        Cursor cursor = database.query(DatabaseHelper.TABLE_DEVICE, columns, DatabaseHelper.MAC_ADDRESS + "=?",
                new String[]{macAddress}, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }


    // Clears every employee row; the id argument is not used.
    public void deleteEmp(long _id) {
        database.delete(DatabaseHelper.TABLE_EMP, null, null);
    }

    public void deleteAfterSynch(String[] ids) {
        // Builds one placeholder per id. For example, three ids give "_id in (?,?,?)", and the ids
        // array then supplies the bound values in order. A null array throws NullPointerException
        // at ids.length.
        String whereClause = String.format("%s in (%s)", DatabaseHelper._ID, TextUtils.join(",", Collections.nCopies(ids.length, "?")));
        database.delete(DatabaseHelper.TABLE_PUNCH_DATA, whereClause, ids);
    }

    public void deletePunchData(long _id) {
        // The id is concatenated into the where clause; because it is a long, only a number can
        // appear there. An id with no matching row deletes nothing.
        database.delete(DatabaseHelper.TABLE_PUNCH_DATA, DatabaseHelper._ID + "=" + _id, null);
    }

    public void deleteLocationMaster() {
        // Clears every row. AUTOINCREMENT keeps later _id values rising past the deleted ones
        // rather than restarting.
        database.delete(DatabaseHelper.TABLE_LOCATION, null, null);
    }

    public void deleteDeviceDetails() {
        // Clears every device row regardless of MAC_ADDRESS.
        database.delete(DatabaseHelper.TABLE_DEVICE, null, null);
    }
}
