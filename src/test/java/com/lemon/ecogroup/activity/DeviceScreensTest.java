/*
 * Exercises device registration and administration end to end against the web API, reading results
 * back both from the local table through DBManager and from the server through
 * GetRegisteredDevices. The device list, reached through the employee list, starts with three
 * devices, one each approved, pending and rejected, which the update tests open and change. Saves
 * happen asynchronously, so their results are awaited, while checks the screens decide before any
 * request are asserted at once.
 */
package com.lemon.ecogroup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.RadioButton;

import com.lemon.ecogroup.Model.DeviceDetails;
import com.lemon.ecogroup.Model.RegisterDevice;
import com.lemon.ecogroup.R;
import com.lemon.ecogroup.RetroServer.RetroClient;
import com.lemon.ecogroup.sqlite.DBManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceScreensTest extends ScreenTest {
    /**
     * THIS_DEVICE equals the fallback of Constants.getMacAddr, which is what the registration
     * screen shows here; PENDING_TABLET is the second device in the list, the pending one.
     */
    private static final String THIS_DEVICE = "02:00:00:00:00:00", PENDING_TABLET = "A4:50:46:1B:22:02";

    /** The local device row for a MAC address as "[user, device type, device name, status]", or null. */
    private static String localDevice(DBManager db, String mac) {
        // An empty cursor yields null, which callers wait past because the screen writes its local
        // row only after the server answers; the cursor is closed on both paths.
        Cursor c = db.fetchDeviceDetail(mac);
        String row = c.getCount() == 0 ? null : Arrays.toString(new String[]{c.getString(0), c.getString(2), c.getString(3), c.getString(9)});
        c.close();
        return row;
    }

    private static DeviceDetails serverDevice(String mac) throws Exception {
        // execute() sends the request on the calling thread; the first device whose MAC matches
        // exactly is returned, or null when none does.
        for (DeviceDetails device : RetroClient.getApiService().GetRegisteredDevices().execute().body()) {
            if (device.getMACADDRESS().equals(mac)) {
                return device;
            }
        }
        return null;
    }

    private static List<String> statuses(ViewDevicesActivity devices) {
        List<String> statuses = new ArrayList<>();
        // Statuses are collected in the order the rows are laid out, so assertions check order as
        // well as content.
        for (View row : rows(devices, R.id.rvDevices)) {
            statuses.add(text(row, R.id.txtStatus));
        }
        return statuses;
    }

    private static ViewDevicesActivity deviceList() throws Exception {
        RegisterActivity1 employees = employeeList();
        employees.findViewById(R.id.btnViewDevices).performClick();
        ViewDevicesActivity devices = next(employees, ViewDevicesActivity.class);
        // The device list loads asynchronously, so this waits for all three devices before handing
        // the screen over.
        await(() -> rows(devices, R.id.rvDevices).size() == 3);
        return devices;
    }

    @Test
    public void newDeviceRegistersAsPendingAndIsNotRegisteredTwice() throws Exception {
        LoginActivity login = signInScreen();
        login.btnRegisterDevice.performClick();
        RegisterDeviceActivity screen = next(login, RegisterDeviceActivity.class);
        assertEquals(THIS_DEVICE, screen.textMACAddress.getText().toString());
        assertEquals(RegisterDeviceActivity.getDeviceName(), screen.txtModelName.getText().toString());
        assertEquals("9.0.3.2", screen.textVersion.getText().toString());

        screen.EditUserName.setText("Meena Shah");
        screen.EditMobileNo.setText("9876501234");
        screen.btnRegister.performClick();
        awaitToast("Device registered successfully");
        assertTrue(screen.isFinishing());
        DBManager db = new DBManager(screen).open();
        await(() -> localDevice(db, THIS_DEVICE) != null);
        // No device name has been set yet, and the local status is P while the server reports
        // Pending.
        assertEquals("[Meena Shah, Mobile, null, P]", localDevice(db, THIS_DEVICE));
        assertEquals("Pending", serverDevice(THIS_DEVICE).getDEVSTATUS());

        // A second screen reads the saved local row, so the user name comes back filled in, the
        // device-type spinner is locked and Register is refused at once, before any request.
        RegisterDeviceActivity again = Robolectric.buildActivity(RegisterDeviceActivity.class).setup().get();
        assertEquals("Meena Shah", again.EditUserName.getText().toString());
        assertFalse(again.Spinner.isEnabled());
        ShadowToast.reset();
        again.btnRegister.performClick();
        assertEquals("Device is already registered", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationChecksNameAndMobileAndShowsServerRefusal() throws Exception {
        RegisterDeviceActivity screen = Robolectric.buildActivity(RegisterDeviceActivity.class).setup().get();
        screen.btnRegister.performClick();
        assertEquals("Enter Username", ShadowToast.getTextOfLatestToast());
        screen.EditUserName.setText("Meena Shah");
        screen.btnRegister.performClick();
        assertEquals("Enter Mobile No", ShadowToast.getTextOfLatestToast());
        // The checks run in order, name, then mobile, then its length: five digits are refused,
        // and the ten-digit number below passes on to the server.
        screen.EditMobileNo.setText("98765");
        screen.btnRegister.performClick();
        assertEquals("Enter Valid Mobile No", ShadowToast.getTextOfLatestToast());

        // another install registered this MAC address already; this one's local table is empty
        RegisterDevice earlier = new RegisterDevice();
        earlier.setP_mac_address(THIS_DEVICE);
        earlier.setP_user_name("Ravi Kumar");
        RetroClient.getApiService().RegisterDevices(earlier).execute();
        screen.EditMobileNo.setText("9876501234");
        screen.btnRegister.performClick();
        awaitToast("Device " + THIS_DEVICE + " is already registered");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registeredDevicesAreListedWithStatusAndOpenForUpdate() throws Exception {
        ViewDevicesActivity devices = deviceList();
        View pending = rows(devices, R.id.rvDevices).get(1);
        assertEquals("[Approved, Pending, Rejected]", statuses(devices).toString());
        assertEquals(PENDING_TABLET, text(pending, R.id.txtMacAddrs));

        // Tapping a row opens the update screen filled from that device.
        pending.performClick();
        UpdateDeviceActivity update = next(devices, UpdateDeviceActivity.class);
        assertEquals("Ravi Kumar", update.EditUserName.getText().toString());
        assertEquals(PENDING_TABLET, update.textMACAddress.getText().toString());
        assertEquals("Tablet", update.spinner.getSelectedItem());
    }

    @Test
    public void radioButtonsFilterTheListByStatus() throws Exception {
        ViewDevicesActivity devices = deviceList();
        int[] buttons = {R.id.rbPending, R.id.rbRegistered, R.id.rbRejected, R.id.rbAll};
        String[] shown = {"[Pending]", "[Approved]", "[Rejected]", "[Approved, Pending, Rejected]"};
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a local because the await lambda can capture only effectively final
            // variables, not the loop counter.
            String expected = shown[i];
            ((RadioButton) devices.findViewById(buttons[i])).performClick();
            // Each button filters asynchronously, so its result is awaited; All must bring back
            // all three statuses.
            await(() -> statuses(devices).toString().equals(expected));
        }
    }

    @Test
    public void leavingAndComingBackWhileTheListLoadsLeavesNoDialogShown() throws Exception {
        ActivityController<ViewDevicesActivity> controller;
        synchronized (server) { // holds the stand-in's answers until the user is back
            controller = Robolectric.buildActivity(ViewDevicesActivity.class).setup();
            // The screen is left and reopened before any list answer arrives, so whatever progress
            // dialogs its two starts show must all be closed once the answers come.
            controller.pause().stop().restart().start().resume();
        }
        await(() -> rows(controller.get(), R.id.rvDevices).size() == 3);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void pendingDeviceIsApprovedActivatedAndSaved() throws Exception {
        ViewDevicesActivity devices = deviceList();
        rows(devices, R.id.rvDevices).get(1).performClick();
        UpdateDeviceActivity update = next(devices, UpdateDeviceActivity.class);
        update.etDeviceName.setText("Ops Tablet");
        update.chkIsActive.setChecked(true);
        assertEquals("Approve", update.spApprove.getSelectedItem());

        update.btnUpdate.performClick();
        awaitToast("Details updated successfully");
        assertTrue(update.isFinishing());
        DeviceDetails saved = serverDevice(PENDING_TABLET);
        // Approve maps to status A and a checked active box to A; the saved approval date equals
        // the screen's CurDate.
        assertEquals("A", saved.getDEVICESTATUS());
        assertEquals("A", saved.getISACTIVE());
        assertEquals("Ops Tablet", saved.getDEVICENAME());
        assertEquals(update.CurDate, saved.getAPPROVALDT());
        DBManager db = new DBManager(update).open();
        // The local row is written after the server answers, so it is awaited.
        await(() -> localDevice(db, PENDING_TABLET) != null);
        assertEquals("[Ravi Kumar, Tablet, Ops Tablet, A]", localDevice(db, PENDING_TABLET));
    }

    @Test
    public void updateNeedsDeviceNameRejectsAndShowsServerRefusal() throws Exception {
        // The static device is read when the screen is created, so it is set before the build;
        // this device starts active, as the checked box shows.
        UpdateDeviceActivity.device = serverDevice("A4:50:46:1B:22:01");
        UpdateDeviceActivity update = Robolectric.buildActivity(UpdateDeviceActivity.class).setup().get();
        assertTrue(update.chkIsActive.isChecked());
        update.etDeviceName.setText("");
        update.btnUpdate.performClick();
        assertEquals("Enter Device Name", ShadowToast.getTextOfLatestToast());

        update.etDeviceName.setText("HR Desk");
        // Spinner position 1 rejects: the server then stores status R, and the cleared active box
        // stores I.
        update.spApprove.setSelection(1);
        update.chkIsActive.setChecked(false);
        update.btnUpdate.performClick();
        awaitToast("Details updated successfully");
        DeviceDetails rejected = serverDevice("A4:50:46:1B:22:01");
        assertEquals("R", rejected.getDEVICESTATUS());
        assertEquals("I", rejected.getISACTIVE());

        // Changing the MAC of the same static object gives a new screen a device the server does
        // not know, and the refusal names that MAC.
        UpdateDeviceActivity.device.setMACADDRESS("A4:50:46:1B:22:99");
        UpdateDeviceActivity unknown = Robolectric.buildActivity(UpdateDeviceActivity.class).setup().get();
        unknown.btnUpdate.performClick();
        awaitToast("No device registered with MAC address A4:50:46:1B:22:99");
    }
}
