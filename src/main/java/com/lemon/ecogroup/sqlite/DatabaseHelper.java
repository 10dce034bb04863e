/*
 * Defines the schema of the local SQLite file ECOSYSTEM.DB: the table and column name constants
 * and the four CREATE TABLE statements built from them. DBManager creates this helper in open()
 * and uses the same public constants as ContentValues keys and query column names, so each
 * constant's value must match the column it names in the CREATE text. The framework calls onCreate
 * once, when the file is first made, and calls onUpgrade when DB_VERSION is higher than the
 * version stored in an existing file.
 */
package com.lemon.ecogroup.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    // Table Name
    public static final String TABLE_EMP = "EmpDetails";
    /**
     * Table names are pasted unquoted into the CREATE text and into DBManager's queries, so each
     * must stay a valid SQL identifier.
     */
    public static final String TABLE_PUNCH_DATA = "PunchDataRecord";
    public static final String TABLE_LOCATION = "LocationMaster";
    public static final String TABLE_DEVICE = "DeviceDetails";

    // Table columns
    public static final String _ID = "_id";
    /**
     * EmpDetails column names; every one of them is created as a TEXT column.
     */
    public static final String EMPCODE = "EMPCODE";
    public static final String EMPNAME = "EMPNAME";
    public static final String FP1 = "FP1";
    public static final String FP2 = "FP2";
    public static final String FP3 = "FP3";
    public static final String FP4 = "FP4";
    public static final String FP5 = "FP5";
    public static final String TIME_STAMP = "TIME_STAMP";
    public static final String EMP_PASS = "EMP_PASS";
    public static final String EMP_TYPE = "EMP_TYPE";
    /**
     * The doubled underscore is part of the stored column name, and DBManager uses it unchanged.
     */
    public static final String EMP__JOINDT = "EMP__JOINDT";
    public static final String EMP__RESGDT = "EMP__RESGDT";
    public static final String EMP_CARDNO = "EMP_CARDNO";

    /**
     * PunchDataRecord column names; each constant's value equals its Java name, and these exact
     * strings appear in the CREATE text and in DBManager's column arrays.
     */
    public static final String p_e_cardno = "p_e_cardno";
    public static final String p_e_date = "p_e_date";
    public static final String p_e_dt = "p_e_dt";
    public static final String p_e_inoutflg = "p_e_inoutflg";
    public static final String p_e_ip = "p_e_ip";
    public static final String p_e_is_mobile_login = "p_e_is_mobile_login";

    public static final String p_e_latitude = "p_e_latitude";
    public static final String p_e_longitude = "p_e_longitude";
    public static final String p_e_location = "p_e_location";
    public static final String p_time_Stamp = "p_time_Stamp";
    public static final String p_flg = "p_flg";
    public static final String v_date = "v_date";
    public static final String p_e_time = "p_e_time";
    public static final String p_e_punch = "p_e_punch";
    /**
     * Stored as TEXT and matched by fetchPendingData with string equality.
     */
    public static final String isPending = "isPending";
    public static final String p_mac_address = "p_mac_address";

    /**
     * LocationMaster columns; L_ID is an ordinary TEXT column that sits beside the table's own _id
     * key.
     */
    public static final String L_ID = "L_ID";
    public static final String L_LATITUDE = "L_LATITUDE";
    public static final String L_LONGITUDE = "L_LONGITUDE";
    public static final String L_LOCATION = "L_LOCATION";
    public static final String L_RADIUS = "L_RADIUS";

    /**
     * DeviceDetails columns; MAC_ADDRESS is the lookup key for fetchDeviceDetail but carries no
     * UNIQUE constraint.
     */
    public static final String USER_NAME = "USER_NAME";
    public static final String MOBILE_NO = "MOBILE_NO";
    public static final String DEVICE_TYPE = "DEVICE_TYPE";
    public static final String DEVICE_NAME = "DEVICE_NAME";
    public static final String MODEL_NAME = "MODEL_NAME";
    public static final String MAC_ADDRESS = "MAC_ADDRESS";
    public static final String REGISTERED_DT = "REGISTERED_DT";
    public static final String APPROVAL_DT = "APPROVAL_DT";
    public static final String ISACTIVE = "ISACTIVE";
    public static final String DEVICE_STATUS = "DEVICE_STATUS";

    // Database Information
    static final String DB_NAME = "ECOSYSTEM.DB";

    // database version
    static final int DB_VERSION = 1;

    // Creating table query
    private static final String CREATE_TABLE_EMP = "create table " + TABLE_EMP + "(" + _ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + EMPCODE + " TEXT, "
            + EMPNAME + " TEXT, " + FP1
            + " TEXT, " + FP2 + " TEXT, "
            + FP3 + " TEXT, " + FP4 + " TEXT, "
            + FP5 + " TEXT, " + TIME_STAMP + " TEXT, "
            + EMP_TYPE + " TEXT, " + EMP__JOINDT + " TEXT, "
            + EMP__RESGDT + " TEXT, "
            + EMP_CARDNO + " TEXT, "
            + EMP_PASS + " TEXT);";

    /**
     * Columns appear here in a different order from DBManager's insert arguments. This does no
     * harm, because ContentValues and the query column arrays address columns by name.
     * AUTOINCREMENT makes SQLite never reuse an _id, even after rows are deleted.
     */
    private static final String CREATE_TABLE_PUNCH_DATA = "create table " + TABLE_PUNCH_DATA + "(" + _ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + p_e_cardno + " TEXT, "
            + p_e_date + " TEXT, " + p_e_dt + " TEXT, "
            + p_e_inoutflg + " TEXT, " + p_e_ip + " TEXT, "
            + p_e_is_mobile_login + " TEXT, " + p_e_latitude + " TEXT, "
            + p_e_longitude + " TEXT, " + p_e_location + " TEXT, "
            + p_time_Stamp + " TEXT, " + p_flg + " TEXT, " + v_date + " TEXT, " + p_e_time + " TEXT, "
            + isPending + " TEXT, "
            + p_mac_address + " TEXT, "
            + p_e_punch + " TEXT);";

    /**
     * _id is this table's key, and L_ID holds a separate value supplied by the caller.
     */
    private static final String CREATE_TABLE_LOCATION = "create table " + TABLE_LOCATION + "(" + _ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + L_ID + " TEXT, "
            + L_LATITUDE + " TEXT, " + L_LONGITUDE + " TEXT, "
            + L_LOCATION + " TEXT, " + L_RADIUS + " TEXT);";

    /**
     * Every device column is TEXT, including the two dates and ISACTIVE.
     */
    private static final String CREATE_TABLE_DEVICE = "create table " + TABLE_DEVICE + "(" + _ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + USER_NAME + " TEXT, "
            + MOBILE_NO + " TEXT, " + DEVICE_TYPE + " TEXT, "
            + DEVICE_NAME + " TEXT, " + MODEL_NAME + " TEXT, "
            + MAC_ADDRESS + " TEXT, " + REGISTERED_DT + " TEXT, " + APPROVAL_DT + " TEXT, "
            + ISACTIVE + " TEXT, "
            + DEVICE_STATUS + " TEXT);";

    /**
     * A null CursorFactory gives default cursors. DB_VERSION is compared with the version recorded
     * in an existing file to decide whether onUpgrade runs.
     */
    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate inside a transaction, so if any of these statements
        // fails, none of the four tables is kept and onCreate runs again on the next open.
        db.execSQL(CREATE_TABLE_EMP);
        db.execSQL(CREATE_TABLE_PUNCH_DATA);
        db.execSQL(CREATE_TABLE_LOCATION);
        db.execSQL(CREATE_TABLE_DEVICE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
