/*
 * Lets an operator enroll fingerprints with an MFS100 scanner for the employee held in the static
 * employee field, then save or clear them on a server through Retrofit calls. onCreate loads that
 * employee's stored templates and fetches the finger-type list for three spinners. It also fetches
 * the employees of the same port who already hold templates. Each capture runs on a worker thread,
 * copies the ISO template into Verify_Template, and is rejected when it matches a fetched
 * employee's stored template; otherwise it is kept as Base64 in one of FP1 to FP5. Register sends
 * the templates with the chosen finger ids and then refreshes the local SQLite employee table,
 * while scanner init and release follow onStart, onStop and onDestroy.
 */
package com.lemon.ecogroup.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lemon.ecogroup.Model.Emp;
import com.lemon.ecogroup.Model.EmpDetail;
import com.lemon.ecogroup.Model.EmpRegModel;
import com.lemon.ecogroup.Model.FingerMaster;
import com.lemon.ecogroup.Model.FingerMasterBody;
import com.lemon.ecogroup.Model.FpLogin;
import com.lemon.ecogroup.R;
import com.lemon.ecogroup.RetroServer.RetroClient;
import com.lemon.ecogroup.sqlite.DBManager;
import com.lemon.ecogroup.utils.ConnectivityReceiver;
import com.lemon.ecogroup.utils.CustomProgressDialog;
import com.lemon.ecogroup.utils.NetworkUtil;
import com.mantra.mfs100.FingerData;
import com.mantra.mfs100.MFS100;
import com.mantra.mfs100.MFS100Event;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements MFS100Event so the scanner library can report device attach, detach and host-check
 * failures back to this activity; onStart creates mfs100 with this instance as its listener.
 */
public class RegisterActivity extends AppCompatActivity implements MFS100Event {
    TextView txtEmpName, txtEmpCode;
    ImageView imgFinger1, imgFinger2, imgFinger3, imgFinger4, imgFinger5;
    TextView lblMessage;
    EditText txtEventLog;
    SearchableSpinner spEmp;
    CheckBox chkAdmin;
    CustomProgressDialog progressDialog;
    /**
     * Employees already holding fp1 and fp2 for this port, filled by getEmpDetails and scanned by
     * CheckIsRegisteredOrNot; until that request returns, the list is empty and no capture is
     * flagged as a duplicate.
     */
    List<EmpDetail> empDetails;
    Button btn1, btn2, btn3;
    /**
     * Enroll_Template is scratch space: SetData fills it, then CheckIsRegisteredOrNot overwrites
     * it with each stored template it decodes. Verify_Template holds the latest capture's ISO
     * template and is the probe in every comparison.
     */
    byte[] Enroll_Template, Verify_Template;
    /**
     * FP1 to FP5 hold one Base64 ISO template per slot, and an empty string means the slot is not
     * captured; the register button counts the non-empty ones. isAdmin holds "Y" or "N" and
     * follows the checkbox.
     */
    String FP1 = "", FP2 = "", FP3 = "", FP4 = "", FP5 = "", isAdmin = "N";
    /**
     * Static and read in onCreate, so the launching code must set it before this activity starts;
     * when it is null nothing is loaded and empCode stays empty.
     */
    public static EmpDetail employee;
    List<FpLogin> regDetails;
    /**
     * fingerEmp is the spinner label list with a "Select" placeholder at index 0, and fingerIds
     * holds the matching ids without that placeholder, so spinner position p maps to
     * fingerIds.get(p - 1). Both stay null until GetFingerType's response arrives.
     */
    List<String> fingerEmp, fingerIds;
    SearchableSpinner spinner1, spinner2, spinner3;
    /**
     * Finger-type ids picked in spinner1 to spinner3 and sent as the fp1 to fp3 references; each
     * is empty while its placeholder is selected.
     */
    String finger1 = "", finger2 = "", finger3 = "";
    /**
     * Most recent successful capture, read by the Extract helpers; a successful UnInitScanner
     * resets it to null.
     */
    private FingerData lastCapFingerData = null;
    private enum ScannerAction {
        Capture,
        Verify
    }

    /**
     * Nothing in this class assigns it another value, so SetData takes the Capture branch here.
     */
    ScannerAction scannerAction = ScannerAction.Capture;
    /**
     * Passed to AutoCapture as its timeout argument.
     */
    int timeout = 10000;
    MFS100 mfs100 = null;
    /**
     * Set before the capture thread starts and cleared in its finally block; onClick checks it so
     * a second tap on buttons 1 to 3 does not re-init the scanner or start another capture while
     * one is pending.
     */
    private boolean isCaptureRunning = false;
    /**
     * empCode comes from initData and identifies the employee in both the register and the clear
     * request.
     */
    String base64Encoded = "", empCode = "";
    private DBManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        txtEmpName = findViewById(R.id.txtEmpName);
        txtEmpCode = findViewById(R.id.txtEmpCode);
        imgFinger1 = findViewById(R.id.imgFinger1);
        imgFinger2 = findViewById(R.id.imgFinger2);
        imgFinger3 = findViewById(R.id.imgFinger3);
        imgFinger4 = findViewById(R.id.imgFinger4);
        imgFinger5 = findViewById(R.id.imgFinger5);
        lblMessage = findViewById(R.id.lblMessage);
        txtEventLog = findViewById(R.id.txtEventLog);
        spEmp = findViewById(R.id.spinnerPart);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        spinner1 = findViewById(R.id.spinner1);
        spinner2 = findViewById(R.id.spinner2);
        spinner3 = findViewById(R.id.spinner3);
        chkAdmin = findViewById(R.id.chkAdmin);
        progressDialog = new CustomProgressDialog(this);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Registration");

        // Starts empty so the field is non-null before getRegDetails replaces it with the server
        // response.
        regDetails = new ArrayList<FpLogin>();

        // Opened once here; getRegDetails writes into it after a successful registration.
        dbManager = new DBManager(this);
        dbManager.open();

        empDetails = new ArrayList<>();
        // Without an employee the screen shows no details, and the duplicate list stays empty.
        if (employee != null) {
            initData();
            getEmpDetails();

            // An EISADMIN value of "Y" ticks the box; any other value leaves it clear.
            if (employee.getEISADMIN().equals("Y")) {
                chkAdmin.setChecked(true);
            } else {
                chkAdmin.setChecked(false);
            }
        }

        // Keeps the soft keyboard hidden on entry; a failure here is only logged.
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception ex) {
            Log.e("Error", ex.toString());
        }

        // Runs asynchronously: the three spinners have no items until the response sets their
        // adapters and preselects the employee's stored fingers.
        GetFingerType();
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the "Select" placeholder, so position i maps to fingerIds.get(i -
                // 1). For example, picking position 3 stores the id at index 2, and going back to
                // 0 clears finger1.
                if (i > 0) {
                    finger1 = fingerIds.get(i - 1);
                } else
                    finger1 = "";

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the same offset as spinner1: position i reads fingerIds.get(i - 1), and the
                // placeholder clears finger2.
                if (i > 0) {
                    finger2 = fingerIds.get(i - 1);
                } else
                    finger2 = "";

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the same offset for finger3; the placeholder clears it.
                if (i > 0) {
                    finger3 = fingerIds.get(i - 1);
                } else
                    finger3 = "";

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        chkAdmin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps isAdmin in step with the checkbox; it is sent as E_ISADMIN on register.
                if (b) {
                    isAdmin = "Y";
                } else
                    isAdmin = "N";
            }
        });
    }

    /**
     * Copies the employee's code, name and stored templates into the views and the FP fields. A
     * non-null, non-empty template shows the placeholder finger drawable; otherwise the slot
     * string and its image are cleared. The drawable matters beyond display, because onClick
     * treats a non-null drawable on imgFinger1 and imgFinger2 as proof those slots are filled.
     */
    public void initData() {
        empCode = employee.getEMPCODE();
        txtEmpCode.setText("Employee Code : " + empCode);
        txtEmpName.setText("Employee Name : " + employee.getEMPNAME());
        if (employee.getFP1() != null && !employee.getFP1().equalsIgnoreCase("")) {
            imgFinger1.setImageDrawable(getResources().getDrawable(R.drawable.fingerp));
            FP1 = employee.getFP1();
        } else {
            FP1 = "";
            imgFinger1.setImageDrawable(null);
        }

        if (employee.getFP2() != null && !employee.getFP2().equalsIgnoreCase("")) {
            imgFinger2.setImageDrawable(getResources().getDrawable(R.drawable.fingerp));
            FP2 = employee.getFP2();
        } else {
            FP2 = "";
            imgFinger2.setImageDrawable(null);
        }

        if (employee.getFP3() != null && !employee.getFP3().equalsIgnoreCase("")) {
            imgFinger3.setImageDrawable(getResources().getDrawable(R.drawable.fingerp));
            FP3 = employee.getFP3();
        } else {
            FP3 = "";
            imgFinger3.setImageDrawable(null);
        }

        if (employee.getFP4() != null && !employee.getFP4().equalsIgnoreCase("")) {
            imgFinger4.setImageDrawable(getResources().getDrawable(R.drawable.fingerp));
            FP4 = employee.getFP4();
        } else {
            FP4 = "";
            imgFinger4.setImageDrawable(null);
        }

        if (employee.getFP5() != null && !employee.getFP5().equalsIgnoreCase("")) {
            imgFinger5.setImageDrawable(getResources().getDrawable(R.drawable.fingerp));
            FP5 = employee.getFP5();
        } else {
            FP5 = "";
            imgFinger5.setImageDrawable(null);
        }
    }

    /**
     * Dispatches on the view id. Capture buttons 1 to 3 enforce an order: a finger type must be
     * selected, btn2 also needs a drawable in imgFinger1, and btn3 needs drawables in both
     * imgFinger1 and imgFinger2.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                if(spinner1.getSelectedItemPosition()==0){
                    Toast.makeText(this, "Please Select Finger First", Toast.LENGTH_SHORT).show();
                }else {
                    // Skipped while a capture is running; otherwise the scanner is released and
                    // re-initialised before capturing into slot 1.
                    if (!isCaptureRunning) {
                        UnInitScanner();
                        InitScanner();
                        StartSyncCapture(imgFinger1);
                    }
                }
                break;

            case R.id.btn2:
                // A slot counts as filled when its image has a drawable, whether that came from
                // initData's placeholder or from a new capture.
                if (imgFinger1.getDrawable()!=null){
                    if(spinner2.getSelectedItemPosition()==0){
                        Toast.makeText(this, "Please Select Finger First", Toast.LENGTH_SHORT).show();
                    }else {
                        if (!isCaptureRunning) {
                            UnInitScanner();
                            InitScanner();
                            StartSyncCapture(imgFinger2);
                        }
                    }
                }else {
                    Toast.makeText(this, "Please Select Finger First", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.btn3:
                if (imgFinger1.getDrawable()!=null){
                    if(imgFinger2.getDrawable()!=null){
                        if(spinner3.getSelectedItemPosition()==0){
                            Toast.makeText(this, "Please Select Finger First", Toast.LENGTH_SHORT).show();
                        }else {
                            if (!isCaptureRunning) {
                                UnInitScanner();
                                InitScanner();
                                StartSyncCapture(imgFinger3);
                            }
                        }
                    }else {
                        Toast.makeText(this, "Please Select Finger Second", Toast.LENGTH_LONG).show();
                    }

                }else {
                    Toast.makeText(this, "Please Select Finger First", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.btn4:
                // Slots 4 and 5 are gated on the previous slot's FP string rather than on an
                // image, and they need no finger-type selection.
                if (!FP3.equalsIgnoreCase("")) {
                    StartSyncCapture(imgFinger4);
                } else {
                    Toast.makeText(this, "Fill Fingerprint in Sequence!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn5:
                if (!FP4.equalsIgnoreCase("")) {
                    StartSyncCapture(imgFinger5);
                } else {
                    Toast.makeText(this, "Fill Fingerprint in Sequence!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btnRegister:
                // Registration goes out only with a network connection. Slots 1 to 3 carry their
                // selected finger id along with the template, and empty slots are sent as empty
                // strings.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    int totFing = 0;
                    EmpRegModel model = new EmpRegModel();
                    model.setEMPCODE(empCode);
                    model.setE_ISADMIN(isAdmin);
                    if (!FP1.equalsIgnoreCase("")) {
                        totFing = totFing + 1;
                        model.setFP1(FP1);
                        model.setP_fp1_ref(finger1);
                    } else {
                        model.setFP1("");
                        model.setP_fp1_ref("");
                    }

                    if (!FP2.equalsIgnoreCase("")) {
                        totFing = totFing + 1;
                        model.setFP2(FP2);
                        model.setP_fp2_ref(finger2);
                    } else {
                        model.setFP2("");
                        model.setP_fp2_ref("");
                    }

                    if (!FP3.equalsIgnoreCase("")) {
                        totFing = totFing + 1;
                        model.setFP3(FP3);
                        model.setP_fp3_ref(finger3);
                    } else {
                        model.setFP3("");
                        model.setP_fp3_ref("");
                    }

                    if (!FP4.equalsIgnoreCase("")) {
                        totFing = totFing + 1;
                        model.setFP4(FP4);
                    } else {
                        model.setFP4("");
                    }

                    if (!FP5.equalsIgnoreCase("")) {
                        totFing = totFing + 1;
                        model.setFP5(FP5);
                    } else {
                        model.setFP5("");
                    }

                    // totFing counts the non-empty FP slots. For example, with FP1 and FP3 filled
                    // it is 2 and the request is sent; with only FP1 filled it is 1 and a toast is
                    // shown instead.
                    if (totFing < 2) {
                        Toast.makeText(this, "Minimum 2 Fingerprint is Required !", Toast.LENGTH_SHORT).show();
                    } else {
                        RegisterUser(model);
                    }
                } else {
                    Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btnClear:
                // Sends the same update endpoint as registration, with every template empty, admin
                // set to "N" and finger refs set to "0"; ClearUser reports success only when the
                // server answers "Y".
                if (NetworkUtil.isNetworkAvailable(this)) {
                    EmpRegModel model = new EmpRegModel();
                    model.setEMPCODE(empCode);
                    model.setE_ISADMIN("N");
                    model.setFP1("");
                    model.setFP2("");
                    model.setFP3("");
                    model.setFP4("");
                    model.setFP5("");
                    model.setP_fp1_ref("0");
                    model.setP_fp2_ref("0");
                    model.setP_fp3_ref("0");
                    ClearUser(model);

                    // The local reset runs right after the request is enqueued, without waiting
                    // for the reply, so the screen shows cleared slots whatever the server later
                    // answers.
                    imgFinger1.setImageDrawable(null);
                    imgFinger2.setImageDrawable(null);
                    imgFinger3.setImageDrawable(null);
                    FP1 = FP2 = FP3 = FP4 = FP5 = "";
                    spinner1.setSelection(0);
                    spinner2.setSelection(0);
                    spinner3.setSelection(0);
                    chkAdmin.setChecked(false);
                } else {
                    Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Loads the employees that the duplicate check compares against. The filter is sent as a
     * where-clause string: decode yields 'Y' only when LENGTH(fp1)+LENGTH(fp2) is non-null and
     * non-zero, and nvl('Y', …) is 'Y'. Rows with both fp1 and fp2 stored are therefore kept,
     * limited to the current employee's p_portid.
     */
    public void getEmpDetails() {
        progressDialog.show();
        String filter = "where decode(nvl((LENGTH(fp1)+LENGTH(fp2)),0),'0','N','Y')= nvl('Y',decode(nvl((LENGTH(fp1)+LENGTH(fp2)),0),'0','N','Y')) and p_portid=" + employee.getPPORTID();

        Call<List<EmpDetail>> call = RetroClient.getApiService().GetEmpDetail(filter);
        call.enqueue(new Callback<List<EmpDetail>>() {
            @Override
            public void onResponse(Call<List<EmpDetail>> call, Response<List<EmpDetail>> response) {
                // A null body, as Retrofit gives for an error status, leaves the previous list in
                // place; the dialog is dismissed either way.
                if (response.body() != null) {
                    empDetails = response.body();
                }
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<List<EmpDetail>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fills spEmp with "Select" followed by "CODE - NAME" entries. The adapter is replaced only
     * when the list is non-empty, so an empty or failed response leaves the spinner as it was.
     */
    public void getEmployee() {
        progressDialog.show();
        String filter = "where decode(nvl((LENGTH(fp1)+LENGTH(fp2)),0),'0','N','Y')= nvl('',decode(nvl((LENGTH(fp1)+LENGTH(fp2)),0),'0','N','Y'))";

        Call<List<Emp>> call = RetroClient.getApiService().GetEmp(filter);
        call.enqueue(new Callback<List<Emp>>() {
            @Override
            public void onResponse(Call<List<Emp>> call, Response<List<Emp>> response) {
                List<String> spEmpArray = new ArrayList<>();
                spEmpArray.add("Select");
                if (response.body() != null && response.body().size() > 0) {
                    for (int i = 0; i < response.body().size(); i++) {
                        spEmpArray.add(response.body().get(i).getEMPCODE() + " - " + response.body().get(i).getEMPNAME());
                    }
                    ArrayAdapter<String> spAdapter = new ArrayAdapter<>(RegisterActivity.this, android.R.layout.simple_spinner_item, spEmpArray);
                    spEmp.setAdapter(spAdapter);
                }
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<List<Emp>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Posts the model to UpdFingRegi, and only a body equal to "Y", in any case, counts as
     * success. On success the employee spinner resets, the local table is refreshed and the
     * activity finishes. Any other body shows a retry toast, including null, since
     * equalsIgnoreCase(null) is false.
     */
    public void RegisterUser(EmpRegModel model) {
        progressDialog.show();

        Call<String> call = RetroClient.getApiService().UpdFingRegi(model);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if ("Y".equalsIgnoreCase(response.body())) {
                    Toast.makeText(RegisterActivity.this, "Registered Successfully", Toast.LENGTH_SHORT).show();

                    spEmp.setSelection(0);
                    // Enqueued before finish(), so the refresh is already in flight when the
                    // screen closes.
                    getRegDetails();
                    finish();
                } else {
                    Toast.makeText(RegisterActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                }

                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(RegisterActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the same endpoint and success rule as RegisterUser; on "Y" it reloads empDetails so the
     * duplicate check reflects the cleared templates.
     */
    public void ClearUser(EmpRegModel model) {
        progressDialog.show();

        Call<String> call = RetroClient.getApiService().UpdFingRegi(model);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if ("Y".equalsIgnoreCase(response.body())) {
                    Toast.makeText(RegisterActivity.this, "Clear Successfully", Toast.LENGTH_SHORT).show();

                    getEmpDetails();
                } else {
                    Toast.makeText(RegisterActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                }

                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(RegisterActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Compresses the bitmap as JPEG at quality 70 into an in-memory stream and returns its bytes.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return stream.toByteArray();
    }

    @Override
    protected void onStart() {
        // The first start creates the scanner object with this activity as its event listener, and
        // leaves Init to OnDeviceAttached or a capture button. Later starts re-initialise it,
        // because onStop released it.
        if (mfs100 == null) {
            mfs100 = new MFS100(this);
            mfs100.SetApplicationContext(this);
        } else {
            InitScanner();
        }

        super.onStart();
    }

    @Override
    protected void onStop() {
        // Releases the scanner whenever the activity stops; onStart initialises it again.
        UnInitScanner();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Final release of the scanner object, done only when it was created.
        if (mfs100 != null) {
            mfs100.Dispose();
        }
        super.onDestroy();
    }

    /**
     * Init returns zero when ready; any other value is an error code that GetErrorMsg turns into
     * text. Both outcomes go to lblMessage in red, because only "Capture Success" is shown in
     * green.
     */
    private void InitScanner() {
        try {
            int ret = mfs100.Init();
            if (ret != 0) {
                SetTextOnUIThread(mfs100.GetErrorMsg(ret));
            } else {
                SetTextOnUIThread("Init success");
            }
        } catch (Exception ex) {
            Toast.makeText(this, "Init failed, unhandled exception",
                    Toast.LENGTH_LONG).show();
            SetTextOnUIThread("Init failed, unhandled exception");
        }
    }

    /**
     * Runs a blocking AutoCapture on a new thread and applies the result on the UI thread. The
     * ImageView passed in decides which FP slot receives the template.
     */
    private void StartSyncCapture(ImageView imgFinger) {
        isCaptureRunning = true;
        new Thread(new Runnable() {
            public void run() {
                SetTextOnUIThread("");
                try {
                    FingerData fingerData = new FingerData();
                    // Blocks this worker thread. As with Init, zero is success and any other value
                    // goes to GetErrorMsg.
                    int ret = mfs100.AutoCapture(fingerData, timeout, false);
                    Log.e("StartSyncCapture.RET", ret + "");
                    if (ret != 0) {
                        SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                    } else {
                        // Kept for the Extract helpers before the UI work is posted.
                        lastCapFingerData = fingerData;
                        // decodeByteArray returns null when the image bytes cannot be decoded;
                        // setImageBitmap(null) then leaves no drawable, and the drawable checks
                        // below store an empty FP string.
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(fingerData.FingerImage(), 0, fingerData.FingerImage().length);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // SetData must run before the duplicate check, because it copies
                                // the new ISO template into Verify_Template, the probe that
                                // CheckIsRegisteredOrNot compares.
                                SetData(fingerData);
                                if (!CheckIsRegisteredOrNot()) {
                                    // Only a capture that matches none of the fetched templates is
                                    // shown and stored. A match clears the image instead, so the
                                    // btn2 and btn3 gating treats that slot as empty.
                                    imgFinger.setImageBitmap(bitmap);
                                    if (imgFinger == imgFinger1) {
                                        if (imgFinger1.getDrawable() != null) {
                                            FP1 = Base64.encodeToString(fingerData.ISOTemplate(), Base64.NO_WRAP);
                                        } else {
                                            FP1 = "";
                                        }
                                    } else if (imgFinger == imgFinger2) {
                                        if (imgFinger2.getDrawable() != null) {
                                            FP2 = Base64.encodeToString(fingerData.ISOTemplate(), Base64.NO_WRAP);
                                        } else {
                                            FP2 = "";
                                        }
                                    } else if (imgFinger == imgFinger3) {
                                        if (imgFinger3.getDrawable() != null) {
                                            FP3 = Base64.encodeToString(fingerData.ISOTemplate(), Base64.NO_WRAP);
                                        } else {
                                            FP3 = "";
                                        }
                                    } else if (imgFinger == imgFinger4) {
                                        if (imgFinger4.getDrawable() != null) {
                                            // Slots 4 and 5 use Base64.DEFAULT, which inserts line
                                            // breaks into longer output, while slots 1 to 3 use
                                            // NO_WRAP.
                                            FP4 = Base64.encodeToString(fingerData.ISOTemplate(), Base64.DEFAULT);
                                        } else {
                                            FP4 = "";
                                        }
                                    } else if (imgFinger == imgFinger5) {
                                        if (imgFinger5.getDrawable() != null) {
                                            FP5 = Base64.encodeToString(fingerData.ISOTemplate(), Base64.DEFAULT);
                                        } else {
                                            FP5 = "";
                                        }
                                    }
                                    SetTextOnUIThread("Capture Success");
                                } else {
                                    SetTextOnUIThread("Fingerprint Already Registered");
                                    imgFinger.setImageDrawable(null);
                                }

                            }
                        });
                    }
                } catch (Exception ex) {
                    SetTextOnUIThread("Error");
                } finally {
                    // Runs when the worker finishes, which can be before the posted UI runnable
                    // has stored the template.
                    isCaptureRunning = false;
                }
            }
        }).start();
    }

    /**
     * Asks the library to stop an AutoCapture in progress; any exception only shows "Error".
     */
    private void StopCapture() {
        try {
            mfs100.StopAutoCapture();
        } catch (Exception ex) {
            SetTextOnUIThread("Error");
        }
    }

    /**
     * Extracts an ANSI template from the last capture's raw data into a 2000-byte buffer. A
     * positive ret is the number of bytes used, 0 is a plain failure, and a negative value is an
     * error code. For example, ret 512 copies the first 512 bytes and writes them to
     * FingerData/ANSITemplate.ansi.
     */
    private void ExtractANSITemplate() {
        try {
            if (lastCapFingerData == null) {
                SetTextOnUIThread("Finger not capture");
                return;
            }
            byte[] tempData = new byte[2000];
            int ret = mfs100.ExtractANSITemplate(lastCapFingerData.RawData(), tempData);
            if (ret <= 0) {
                if (ret == 0)
                    SetTextOnUIThread("Failed to extract ANSI Template");
                else
                    SetTextOnUIThread(mfs100.GetErrorMsg(ret));
            } else {
                byte[] bytes = new byte[ret];
                System.arraycopy(tempData, 0, bytes, 0, ret);
                WriteFile("ANSITemplate.ansi", bytes);
                SetTextOnUIThread("Extract ANSI Template Success");
            }

        } catch (Exception ex) {
            Log.e("Error", "Extract ANSI Template Error", ex);
        }
    }

    private void ExtractISOImage() {
        try {
            if (lastCapFingerData == null) {
                SetTextOnUIThread("Finger not capture");
                return;
            }
            // The buffer is sized from the device's image height times width plus a fixed margin,
            // and only the first ret bytes are written.
            byte[] tempData = new byte[(mfs100.GetDeviceInfo().Height() * mfs100.GetDeviceInfo().Width()) + 1048 + 30];
            int ret = mfs100.ExtractISOImage(lastCapFingerData.RawData(), tempData, 2);
            if (ret <= 0) {
                if (ret == 0)
                    SetTextOnUIThread("Failed to extract ISO Image");
                else
                    SetTextOnUIThread(mfs100.GetErrorMsg(ret));
            } else {
                byte[] bytes = new byte[ret];
                System.arraycopy(tempData, 0, bytes, 0, ret);
                WriteFile("ISOImage.iso", bytes);
                SetTextOnUIThread("Extract ISO Image Success");
            }

        } catch (Exception ex) {
            Log.e("Error", "Extract ISO Image Error", ex);
        }
    }

    private void ExtractWSQImage() {
        try {
            if (lastCapFingerData == null) {
                SetTextOnUIThread("Finger not capture");
                return;
            }
            // Uses the same buffer sizing and return convention as ExtractISOImage, writing to
            // WSQ.wsq.
            byte[] tempData = new byte[(mfs100.GetDeviceInfo().Height() * mfs100.GetDeviceInfo().Width()) + 1048 + 30];
            int ret = mfs100.ExtractWSQImage(lastCapFingerData.RawData(), tempData);
            if (ret <= 0) {
                if (ret == 0)
                    SetTextOnUIThread("Failed to extract WSQ Image");
                else
                    SetTextOnUIThread(mfs100.GetErrorMsg(ret));
            } else {
                byte[] bytes = new byte[ret];
                System.arraycopy(tempData, 0, bytes, 0, ret);
                WriteFile("WSQ.wsq", bytes);
                SetTextOnUIThread("Extract WSQ Image Success");
            }

        } catch (Exception ex) {
            Log.e("Error", "Extract WSQ Image Error", ex);
        }
    }

    /**
     * A failed UnInit keeps lastCapFingerData and shows the error. Success drops it, so the
     * Extract helpers then report that no finger was captured.
     */
    private void UnInitScanner() {
        try {
            int ret = mfs100.UnInit();
            if (ret != 0) {
                SetTextOnUIThread(mfs100.GetErrorMsg(ret));
            } else {
                lastCapFingerData = null;
            }
        } catch (Exception ex) {
            Log.e("UnInitScanner.EX", ex.toString());
        }
    }

    /**
     * Writes into a FingerData folder under the app's private files directory, creating the folder
     * as needed. FileOutputStream without append truncates, so each call replaces the file of that
     * name. Errors are printed, not thrown.
     */
    private void WriteFile(String filename, byte[] bytes) {
        try {
            String path = getFilesDir() + "//FingerData";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            String fn = path + "//" + filename;
            file = new File(fn);
            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fn)) {
                fos.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to lblMessage so the capture thread can call it safely. Green is used only for the
     * exact text "Capture Success"; every other message is red, including "Init success" and the
     * empty string.
     */
    private void SetTextOnUIThread(final String str) {
        lblMessage.post(new Runnable() {
            public void run() {
                if (str.equals("Capture Success")) {
                    lblMessage.setTextColor(getResources().getColor(R.color.green1));
                } else {
                    lblMessage.setTextColor(getResources().getColor(R.color.red));
                }
                lblMessage.setText(str);
            }
        });
    }

    /**
     * Appends each message on a new line of the event log, also through post.
     */
    private void SetLogOnUIThread(final String str) {
        txtEventLog.post(new Runnable() {
            public void run() {
                txtEventLog.append("\n" + str);
            }
        });
    }

    private void SetNameOnUIThread(final String str) {
    }

    /**
     * In Capture mode, Enroll_Template and Verify_Template each get their own copy of the ISO
     * template, and base64Encoded gets its DEFAULT encoding. In Verify mode only Verify_Template
     * changes. Every call then rewrites Raw.raw, Bitmap.bmp and ISOTemplate.iso.
     */
    public void SetData(FingerData fingerData) {
        if (scannerAction.equals(ScannerAction.Capture)) {
            Enroll_Template = new byte[fingerData.ISOTemplate().length];
            System.arraycopy(fingerData.ISOTemplate(), 0, Enroll_Template, 0, fingerData.ISOTemplate().length);
            base64Encoded = Base64.encodeToString(Enroll_Template, Base64.DEFAULT);

            Verify_Template = new byte[fingerData.ISOTemplate().length];
            System.arraycopy(fingerData.ISOTemplate(), 0, Verify_Template, 0, fingerData.ISOTemplate().length);
        } else if (scannerAction.equals(ScannerAction.Verify)) {
            Verify_Template = new byte[fingerData.ISOTemplate().length];
            System.arraycopy(fingerData.ISOTemplate(), 0, Verify_Template, 0, fingerData.ISOTemplate().length);
        }
        WriteFile("Raw.raw", fingerData.RawData());
        WriteFile("Bitmap.bmp", fingerData.FingerImage());
        WriteFile("ISOTemplate.iso", fingerData.ISOTemplate());
    }

    /**
     * Compares Verify_Template with FP1, FP2 and FP3 of each fetched employee in list order,
     * stopping at the first match; FP4 and FP5 are not checked, and null templates become ""
     * before decoding. For example, with two employees and a match on the second one's FP2, it
     * tests e0.FP1, e0.FP2, e0.FP3, e1.FP1 and e1.FP2, then returns true. An empty list returns
     * false.
     */
    public boolean CheckIsRegisteredOrNot() {
        boolean isRegi = false;
        for (int i = 0; i < empDetails.size(); i++) {
            Enroll_Template = Base64.decode(empDetails.get(i).getFP1() == null ? "" : empDetails.get(i).getFP1(), Base64.DEFAULT);

            if (VerifyFP(Enroll_Template, Verify_Template)) {
                SetNameOnUIThread(empDetails.get(i).getEMPNAME());
                isRegi = true;
                break;
            } else {
                Enroll_Template = Base64.decode(empDetails.get(i).getFP2() == null ? "" : empDetails.get(i).getFP2(), Base64.DEFAULT);

                if (VerifyFP(Enroll_Template, Verify_Template)) {
                    SetNameOnUIThread(empDetails.get(i).getEMPNAME());
                    isRegi = true;
                    break;
                } else {
                    Enroll_Template = Base64.decode(empDetails.get(i).getFP3() == null ? "" : empDetails.get(i).getFP3(), Base64.DEFAULT);

                    if (VerifyFP(Enroll_Template, Verify_Template)) {
                        SetNameOnUIThread(empDetails.get(i).getEMPNAME());
                        isRegi = true;
                        break;
                    }
                }
            }
        }

        return isRegi;
    }

    /**
     * Scores the two ISO templates with MatchISO and returns true only for a score of 96 or above.
     * Negative results and low scores both count as no match; for example, 120 matches and 95 does
     * not.
     */
    public boolean VerifyFP(byte[] FMR1, byte[] FMR2) {
        int score = mfs100.MatchISO(FMR1, FMR2);
        if (score >= 0 && score >= 96) {
            return true;
        }
        return false;
    }

    /**
     * The flag b tells whether USB permission was granted. Only the two listed vendor ids are
     * handled: product id 34323 triggers a firmware load, 4101 triggers Init, and any other device
     * is ignored.
     */
    @Override
    public void OnDeviceAttached(int vid, int pid, boolean b) {
        if (!b) {
            SetTextOnUIThread("Permission denied");
        } else {
            if (vid == 1204 || vid == 11279) {
                if (pid == 34323) {
                    int ret = mfs100.LoadFirmware();
                    if (ret != 0) {
                        SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                    } else {
                        SetTextOnUIThread("Load firmware success");
                    }
                } else if (pid == 4101) {
                    int ret = mfs100.Init();
                    if (ret != 0) {
                        SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                    }
                }
            }
        }

    }

    /**
     * Shows "Init success" and appends the key, device serial, make, model and certification to
     * the event log.
     */
    private void showSuccessLog(String key) {
        SetTextOnUIThread("Init success");
        String info = "\nKey: " + key + "\nSerial: " + mfs100.GetDeviceInfo().SerialNo() + " Make: " + mfs100.GetDeviceInfo().Make() + " Model: " + mfs100.GetDeviceInfo().Model() + "\nCertificate: " + mfs100.GetCertification();
        SetLogOnUIThread(info);
    }

    /**
     * Releases the scanner, which clears lastCapFingerData when UnInit succeeds, then reports the
     * removal.
     */
    @Override
    public void OnDeviceDetached() {
        UnInitScanner();
        SetTextOnUIThread("Device removed");
    }

    @Override
    public void OnHostCheckFailed(String err) {
        // Logs and toasts the library's message; any exception raised while doing so is swallowed.
        try {
            SetLogOnUIThread(err);
            Toast.makeText(this, err, Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.registration_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Up navigation just finishes. Logout finishes this screen and RegisterActivity1's static
     * instance if it is set, then opens LoginActivity. Both cases fall through to the superclass
     * handler and return its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.itemLogout:
                finish();
                if (RegisterActivity1.instance != null) {
                    RegisterActivity1.instance.finish();
                }
                startActivity(new Intent(this, LoginActivity.class));

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests finger types with flag "G", id 0 and an empty name. It builds the "Select"-prefixed
     * label list and a parallel id list, and gives the same adapter to all three spinners. It then
     * preselects each spinner whose stored reference matches an id.
     */
    public void GetFingerType() {
        progressDialog.show();

        FingerMasterBody fp = new FingerMasterBody();
        fp.setPFlg("G");
        fp.setPId(0);
        fp.setPname("");

        Call<List<FingerMaster>> call = RetroClient.getApiService().GetFingerType(fp);
        call.enqueue(new Callback<List<FingerMaster>>() {
            @Override
            public void onResponse(Call<List<FingerMaster>> call, Response<List<FingerMaster>> response) {
                fingerEmp = new ArrayList<>();
                fingerIds = new ArrayList<>();
                fingerEmp.add("Select");
                if (response.body() != null && response.body().size() > 0) {
                    for (int i = 0; i < response.body().size(); i++) {
                        fingerEmp.add(response.body().get(i).getFP());
                        fingerIds.add(String.valueOf(response.body().get(i).getID()));
                    }
                    ArrayAdapter<String> spAdapter = new ArrayAdapter<>(RegisterActivity.this, android.R.layout.simple_spinner_item, fingerEmp);
                    spinner1.setAdapter(spAdapter);
                    spinner2.setAdapter(spAdapter);
                    spinner3.setAdapter(spAdapter);

                    for (int i = 0; i < fingerIds.size(); i++) {
                        if (employee != null && employee.getFP1REF() != null) {
                            // References are parsed as a double and then cast to int, so "3.0" and
                            // "3" both match id "3". For example, with fingerIds ["1","2","3"] and
                            // FP1REF "3.0", index 2 matches, setSelection(3) runs, and the
                            // listener sets finger1 to "3".
                            if ((int) Double.parseDouble(employee.getFP1REF())==Integer.parseInt(fingerIds.get(i))) {
                                spinner1.setSelection(i + 1);
                            }
                        }

                        if (employee != null && employee.getFP2REF() != null) {
                            if ((int) Double.parseDouble(employee.getFP2REF())==Integer.parseInt(fingerIds.get(i))) {
                                spinner2.setSelection(i + 1);
                            }
                        }

                        if (employee != null && employee.getFP3REF() != null) {
                            if ((int) Double.parseDouble(employee.getFP3REF())==Integer.parseInt(fingerIds.get(i))) {
                                spinner3.setSelection(i + 1);
                            }
                        }
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<FingerMaster>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });


    }

    /**
     * Fetches registration records with an empty filter and copies them into SQLite: deleteEmp(1L)
     * runs first, then one insertEmp per record. A null body makes regDetails.size() throw inside
     * the try, so the error message is toasted and the dialog still closes.
     */
    public void getRegDetails() {
        progressDialog.show();

        Call<List<FpLogin>> call = RetroClient.getApiService().GetRegDetail("");
        call.enqueue(new Callback<List<FpLogin>>() {
            @Override
            public void onResponse(Call<List<FpLogin>> call, Response<List<FpLogin>> response) {
                try {
                    regDetails = response.body();
                    dbManager.deleteEmp(1L);
                    for (int i = 0; i < regDetails.size(); i++) {
                        FpLogin fpLogin = regDetails.get(i);
                        dbManager.insertEmp(fpLogin.getEMPCODE(), fpLogin.getEMPNAME(), fpLogin.getFP1(), fpLogin.getFP2(), fpLogin.getFP3(), fpLogin.getFP4(), fpLogin.getFP5(), fpLogin.getTIMESTAMP(), fpLogin.getEMPPASS(), fpLogin.getEMP_TYPE(), fpLogin.getEMP_JOINDT(), fpLogin.getEMP_RESGDT(), fpLogin.getEMP_CARDNO());
                    }
                } catch (Exception ex) {
                    Toast.makeText(RegisterActivity.this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<FpLogin>> call, Throwable t) {
                Toast.makeText(RegisterActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Delegates to ConnectivityReceiver with the application context; onClick checks the network
     * through NetworkUtil instead.
     */
    public boolean checkConnection() {
        return ConnectivityReceiver.isConnected(getApplicationContext());
    }
}
