/*
 * Exercises DBManager's local tables under Robolectric: employees, punches, locations and devices
 * are each inserted, read back through the fetch cursors and removed. Each test opens DBManager
 * before it runs, and the counts assume the tables start empty. The punch test passes the ids that
 * insertPunchData returns back to deleteAfterSynch and deletePunchData.
 */
package com.lemon.ecogroup.sqlite;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {
    private DBManager db;

    @Before
    public void open() {
        db = new DBManager(RuntimeEnvironment.getApplication()).open();
    }

    /**
     * Fixes every punch field except the card number and the pending flag, and returns
     * insertPunchData's result for later use as a row id.
     */
    private long punch(String card, String isPending) {
        return db.insertPunchData(card, "17/12/2026", "17/12/2026 09:00", "I", "10.0.0.5", "Y", "18.95", "72.95",
                "Gate 1", "17/12/2026 09:00:01", "A", "17/12/2026", "09:00", "P", isPending, "02:00:00:00:00:00");
    }

    /**
     * Reads the row count and then closes the cursor, so one-line checks leave no cursor open.
     */
    private static int count(Cursor cursor) {
        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    @Test
    public void employeesAreStoredReadBackAndCleared() {
        db.insertEmp("E001", "Asha Verma", "fp1", "fp2", null, null, null, "ts", "pass", "STAFF", "01/04/2015", null, "C1001");
        db.insertEmp("E002", "Ravi Kumar", "fp3", "fp4", null, null, null, "ts", "pass2", "STAFF", "15/06/2018", null, "C1002");

        Cursor cursor = db.fetchEmp();
        assertEquals(2, cursor.getCount());
        // Reading without moveToFirst needs fetchEmp to hand back a cursor already on its first
        // row, which here is the first one inserted, E001.
        assertEquals("E001", cursor.getString(cursor.getColumnIndex(DatabaseHelper.EMPCODE)));
        assertEquals("fp2", cursor.getString(cursor.getColumnIndex(DatabaseHelper.FP2)));
        assertEquals("pass", cursor.getString(cursor.getColumnIndex(DatabaseHelper.EMP_PASS)));
        assertEquals("C1001", cursor.getString(cursor.getColumnIndex(DatabaseHelper.EMP_CARDNO)));
        cursor.close();

        // Although only id 1 is given, the check expects no employees afterwards, so both rows
        // must go.
        db.deleteEmp(1L);
        assertEquals(0, count(db.fetchEmp()));
    }

    @Test
    public void pendingPunchesAreFoundByFlagAndDeletedAfterSync() {
        long first = punch("C1001", "1");
        long second = punch("C1002", "1");
        long synced = punch("C1003", "0");

        // Only the two punches flagged "1" match; the "0" punch is left out, and the first row
        // read is C1001, the earliest pending insert.
        Cursor pending = db.fetchPendingData("1");
        assertEquals(2, pending.getCount());
        assertEquals("C1001", pending.getString(pending.getColumnIndex(DatabaseHelper.p_e_cardno)));
        pending.close();
        assertEquals(3, count(db.fetchPunchData()));

        // The ids go as strings, one for each punch; after the delete only the synced punch
        // remains, 3 − 2 = 1.
        db.deleteAfterSynch(new String[]{String.valueOf(first), String.valueOf(second)});
        assertEquals(0, count(db.fetchPendingData("1")));
        assertEquals(1, count(db.fetchPunchData()));

        // The remaining punch is removed by the id that its insert returned, which empties the
        // table.
        db.deletePunchData(synced);
        assertEquals(0, count(db.fetchPunchData()));
    }

    @Test
    public void locationsAreStoredAndCleared() {
        db.insertLocationMaster("7", "18.95", "72.95", "Nhava Sheva Gate", "150");

        Cursor cursor = db.fetchLocationMaster();
        assertEquals(1, cursor.getCount());
        assertEquals("Nhava Sheva Gate", cursor.getString(cursor.getColumnIndex(DatabaseHelper.L_LOCATION)));
        // The radius is passed as the string "150" and reads back unchanged.
        assertEquals("150", cursor.getString(cursor.getColumnIndex(DatabaseHelper.L_RADIUS)));
        cursor.close();

        db.deleteLocationMaster();
        assertEquals(0, count(db.fetchLocationMaster()));
    }

    @Test
    public void devicesAreFoundByMacAddressAndCleared() {
        db.insertDeviceDetails("Asha Verma", "9876543210", "Mobile", "HR Desk", "Pixel 7", "AA:BB:CC:DD:EE:01",
                "12/01/2026", "12/02/2026", "A", "A");
        db.insertDeviceDetails("Ravi Kumar", "9823456789", "Tablet", "", "Tab M10", "AA:BB:CC:DD:EE:02",
                "12/10/2026", null, "I", "P");

        // Only the second device's MAC matches, so one row comes back.
        Cursor cursor = db.fetchDeviceDetail("AA:BB:CC:DD:EE:02");
        assertEquals(1, cursor.getCount());
        // Columns are read by position: index 0 holds the first argument passed to
        // insertDeviceDetails, and index 9 holds the tenth, "P".
        assertEquals("Ravi Kumar", cursor.getString(0));
        assertEquals("P", cursor.getString(9));
        cursor.close();
        // An unknown MAC must give an empty cursor, not null, because count calls getCount on it.
        assertEquals(0, count(db.fetchDeviceDetail("AA:BB:CC:DD:EE:99")));

        // deleteDeviceDetails takes no key and clears every device, so even the first MAC is gone
        // afterwards.
        db.deleteDeviceDetails();
        assertEquals(0, count(db.fetchDeviceDetail("AA:BB:CC:DD:EE:01")));
    }
}
