/*
 * Drives the fingerprint registration screen with the MFS100 scanner under the test's control:
 * presentFinger picks the print the next capture reads, and detach and attach send the scanner's
 * events. The tests cover capture order, refusal of a print already on file, registering and
 * clearing on the server, server and network failures, and logout. Results are read back from the
 * server with a synchronous GetEmpDetail.
 */
package com.lemon.ecogroup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ImageView;

import com.lemon.ecogroup.Model.EmpDetail;
import com.lemon.ecogroup.R;
import com.lemon.ecogroup.RetroServer.RetroClient;
import com.lemon.ecogroup.sqlite.DBManager;
import com.mantra.mfs100.MFS100;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FingerprintRegistrationTest extends ScreenTest {
    /** The seeded admin E001's first print is the scanner stand-in's finger 1; E004, of another port, has finger 5. */
    private static final int ADMIN_FINGER = 1, OTHER_PORT_FINGER = 5;

    private static EmpDetail serverEmployee(String code) throws Exception {
        // The code is quoted into a where clause and the first row is taken, so an unknown code
        // throws rather than returning null.
        return RetroClient.getApiService().GetEmpDetail("where EMPCODE = '" + code + "'").execute().body().get(0);
    }

    /** Signs in, opens the list and the registration of the employee in that row, and waits for its data. */
    private static RegisterActivity registration(int row) throws Exception {
        RegisterActivity1 list = employeeList();
        rows(list, R.id.rvEmployees).get(row).performClick();
        RegisterActivity screen = next(list, RegisterActivity.class);
        // Waits until the finger types fill spinner1 and empDetails holds two entries, so a test
        // starts only after the screen's loads have answered.
        await(() -> screen.spinner1.getAdapter() != null && screen.empDetails != null && screen.empDetails.size() == 2);
        return screen;
    }

    /** Captures and waits for the capture thread's own message, which comes after it blanks the label. */
    private static void capture(RegisterActivity screen, Button button, ImageView image, int finger, String message) throws Exception {
        List<String> messages = new ArrayList<>();
        // The watcher records each text the label takes, so the wait can demand the blank written
        // at capture start followed by the expected message, not a message left by an earlier
        // capture.
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                messages.add(s.toString());
            }
        };
        screen.lblMessage.addTextChangedListener(watcher);
        MFS100.presentFinger(finger);
        button.performClick();
        await(() -> messages.contains("") && message.equals(messages.get(messages.size() - 1)));
        screen.lblMessage.removeTextChangedListener(watcher);
        // A captured image is shown only on success; a refused or failed capture leaves none.
        assertEquals(message.equals("Capture Success"), image.getDrawable() != null);
    }

    @Test
    public void twoCapturedPrintsAreRegisteredAndTheLocalTableRefreshed() throws Exception {
        RegisterActivity screen = registration(2);
        assertEquals("Employee Name : Meena Shah", screen.txtEmpName.getText().toString());
        assertEquals(7, screen.spinner3.getAdapter().getCount());
        // Finger choices at positions 1 and 4 are stored as the references 1 and 4, and the admin
        // box as EISADMIN Y.
        screen.spinner1.setSelection(1);
        screen.spinner2.setSelection(4);
        capture(screen, screen.btn1, screen.imgFinger1, 11, "Capture Success");
        assertEquals(160, ((BitmapDrawable) screen.imgFinger1.getDrawable()).getBitmap().getWidth());
        capture(screen, screen.btn2, screen.imgFinger2, 12, "Capture Success");
        // Captures are not written to a FingerData folder on external storage.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "FingerData").exists());
        screen.chkAdmin.setChecked(true);

        screen.findViewById(R.id.btnRegister).performClick();
        awaitToast("Registered Successfully");
        assertTrue(screen.isFinishing());
        EmpDetail saved = serverEmployee("E003");
        assertEquals(screen.FP1, saved.getFP1());
        assertEquals(screen.FP2, saved.getFP2());
        assertEquals("1 4 Y Y", saved.getFP1REF() + " " + saved.getFP2REF() + " " + saved.getEISADMIN() + " " + saved.getISFP());
        DBManager db = new DBManager(screen).open();
        // After registering, the local employee table is refilled from the server; the wait ends
        // when it holds four rows.
        await(() -> db.fetchEmp().getCount() == 4);
    }

    @Test
    public void capturesGoInOrderAndOnePrintIsNotEnough() throws Exception {
        RegisterActivity screen = registration(2);
        // Each capture button needs its finger chosen and, from the second on, the previous print
        // captured; button 2 is refused with the first-finger message even with its own finger
        // chosen.
        screen.btn1.performClick();
        assertEquals("Please Select Finger First", ShadowToast.getTextOfLatestToast());
        screen.spinner2.setSelection(2);
        screen.btn2.performClick();
        assertEquals("Please Select Finger First", ShadowToast.getTextOfLatestToast());

        screen.spinner1.setSelection(1);
        capture(screen, screen.btn1, screen.imgFinger1, 21, "Capture Success");
        screen.spinner3.setSelection(3);
        screen.btn3.performClick();
        // With the first print in, button 3 still needs the second.
        assertEquals("Please Select Finger Second", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.btnRegister).performClick();
        // A single print is refused before any request, so the server's FP1 stays null.
        assertEquals("Minimum 2 Fingerprint is Required !", ShadowToast.getTextOfLatestToast());
        assertNull(serverEmployee("E003").getFP1());
    }

    @Test
    public void aPrintOnFileInTheSamePortIsRefused() throws Exception {
        RegisterActivity screen = registration(2);
        screen.spinner1.setSelection(1);
        capture(screen, screen.btn1, screen.imgFinger1, ADMIN_FINGER, "Fingerprint Already Registered");
        // A refused capture leaves FP1 empty, and a print from an employee of another port is then
        // accepted on the same button.
        assertEquals("", screen.FP1);

        capture(screen, screen.btn1, screen.imgFinger1, OTHER_PORT_FINGER, "Capture Success");
    }

    @Test
    public void clearBlanksThePrintsOnTheServer() throws Exception {
        RegisterActivity screen = registration(1);
        // An employee already registered opens with both finger choices preselected from the saved
        // references.
        assertEquals(2, screen.spinner1.getSelectedItemPosition());
        assertEquals(5, screen.spinner2.getSelectedItemPosition());

        screen.findViewById(R.id.btnClear).performClick();
        awaitToast("Clear Successfully");
        assertNull(screen.imgFinger1.getDrawable());
        assertEquals(0, screen.spinner1.getSelectedItemPosition());
        EmpDetail cleared = serverEmployee("E002");
        assertNull(cleared.getFP1());
        // Clearing nulls the prints on the server, sets ISFP to N and FP1REF to 0, and resets the
        // screen's image and spinner.
        assertEquals("N 0", cleared.getISFP() + " " + cleared.getFP1REF());

        // the cleared prints are not sent again with a new one
        screen.spinner1.setSelection(1);
        capture(screen, screen.btn1, screen.imgFinger1, 41, "Capture Success");
        screen.findViewById(R.id.btnRegister).performClick();
        assertEquals("Minimum 2 Fingerprint is Required !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorsAreShownAndCapturesGoOn() throws Exception {
        RegisterActivity screen = registration(2);
        // From here every request fails; the refetch below shows that a failed load still closes
        // the dialog, and captures go on since they need only the scanner.
        serverFails();
        screen.getEmpDetails(); // fetched again, as after a clear
        await(() -> !screen.progressDialog.isShowing());
        screen.spinner1.setSelection(1);
        capture(screen, screen.btn1, screen.imgFinger1, 51, "Capture Success");
        screen.spinner2.setSelection(2);
        capture(screen, screen.btn2, screen.imgFinger2, 52, "Capture Success");

        screen.findViewById(R.id.btnRegister).performClick();
        awaitToast("Please try again");
        assertFalse(screen.progressDialog.isShowing());
        // Reset so the second awaitToast cannot be met by the toast left from the failed
        // registration.
        ShadowToast.reset();
        screen.findViewById(R.id.btnClear).performClick();
        awaitToast("Please try again");
    }

    @Test
    public void screenOpenedWithoutAnEmployeeStillLoadsTheFingerTypes() throws Exception {
        // With no employee set, the screen still loads the finger types and leaves spinner1 at its
        // first entry.
        RegisterActivity.employee = null;
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        await(() -> screen.spinner1.getAdapter() != null && !screen.progressDialog.isShowing());
        assertEquals(0, screen.spinner1.getSelectedItemPosition());
    }

    @Test
    public void withoutNetworkNothingIsSent() throws Exception {
        RegisterActivity screen = registration(1);
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes NetworkUtil report offline, so both buttons refuse at once and
        // the server keeps ISFP Y.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        screen.findViewById(R.id.btnRegister).performClick();
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        screen.findViewById(R.id.btnClear).performClick();
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals("Y", serverEmployee("E002").getISFP());
    }

    @Test
    public void scannerDetachAndAttachReachTheScreen() throws Exception {
        RegisterActivity screen = registration(2);
        MFS100.detach();
        // The detach event reaches the screen's label, and a capture while detached fails with no
        // image; after attach the same finger captures.
        await(() -> "Device removed".equals(screen.lblMessage.getText().toString()));
        screen.spinner1.setSelection(1);
        capture(screen, screen.btn1, screen.imgFinger1, 31, "No device found");

        MFS100.attach();
        capture(screen, screen.btn1, screen.imgFinger1, 31, "Capture Success");
    }

    @Test
    public void logoutClosesTheScreensAndOpensSignIn() throws Exception {
        RegisterActivity screen = registration(2);
        // Logout finishes this screen and the employee list through RegisterActivity1.instance,
        // then opens sign-in.
        shadowOf(screen).clickMenuItem(R.id.itemLogout);
        assertTrue(screen.isFinishing());
        assertTrue(RegisterActivity1.instance.isFinishing());
        next(screen, LoginActivity.class);
    }
}
