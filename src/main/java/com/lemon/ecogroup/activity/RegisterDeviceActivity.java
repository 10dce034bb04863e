/*
 * Registers the current handset with a remote service, using a local SQLite table to decide
 * whether registration is still allowed. onCreate fills the read-only fields from the build
 * properties and Constants.getMacAddr(), then getDeviceDetails loads any local rows for that MAC
 * into deviceData. If a row exists, the form shows its saved values and the button refuses to
 * send; otherwise the button validates the name and number and calls RegisterDevice. A "Y" reply
 * starts GetRegisteredDevices, which overwrites the local table with the server's full list, and
 * the screen closes.
 */
package com.lemon.ecogroup.activity;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.lemon.ecogroup.Model.DeviceDetails;
import com.lemon.ecogroup.Model.RegisterDevice;
import com.lemon.ecogroup.R;
import com.lemon.ecogroup.RetroServer.RetroClient;
import com.lemon.ecogroup.sqlite.DBManager;
import com.lemon.ecogroup.utils.Constants;
import com.lemon.ecogroup.utils.CustomProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterDeviceActivity extends AppCompatActivity {

    EditText EditUserName, EditMobileNo;
    TextView txtDeviceName, txtModelName, textMACAddress, textVersion;
    Button btnRegister;
    CustomProgressDialog ProgDialog;
    /**
     * empName and MobNo are filled only when the button is pressed, while deviceMAC, deviceModel
     * and CurDate are fixed in onCreate; RegisterDevice sends all of them.
     */
    String MobNo = "", empName = "", deviceModel = "", deviceMAC = "", appVersion = "", deviceType = "", CurDate = "";
    SimpleDateFormat dateFormatter;
    /**
     * Local rows whose MAC matches this handset; a non-empty list both pre-fills the form and
     * blocks a second registration.
     */
    ArrayList<DeviceDetails> deviceData;
    private DBManager dbManager;
    Spinner Spinner;
    Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_device);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Device Registration");

        ProgDialog = new CustomProgressDialog(this);
        ProgDialog.setCancelable(true);

        EditUserName = findViewById(R.id.EditUserName);
        EditMobileNo = findViewById(R.id.EditMobileNo);
        txtDeviceName = findViewById(R.id.txtDeviceName);
        txtModelName = findViewById(R.id.txtModelName);
        textMACAddress = findViewById(R.id.textMACAddress);
        textVersion = findViewById(R.id.textVersion);
        Spinner = findViewById(R.id.Spinner);

        btnRegister = findViewById(R.id.btnRegister);
        textVersion.setText("9.0.3.2");
        txtModelName.setText(getDeviceName());
        textMACAddress.setText(Constants.getMacAddr());

        // Cached from the views just after they are set, so RegisterDevice sends the same MAC and
        // model the user sees.
        deviceMAC = textMACAddress.getText().toString().trim();
        deviceModel = txtModelName.getText().toString().trim();

        dbManager = new DBManager(this);
        dbManager.open();

        // Taken once here, so the registration date sent is when the screen opened, not when the
        // button was pressed; hh gives a 12-hour clock with an AM/PM marker.
        dateFormatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
        Date myDate = new Date();
        CurDate = dateFormatter.format(myDate);

        String[] items = getResources().getStringArray(R.array.DeviceType);
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        Spinner.setAdapter(itemsAdapter);

        deviceData = new ArrayList<>();
        // Must run before the check below, since it is what fills deviceData from the local
        // database.
        getDeviceDetails();

        // Device already known locally: show its details and lock the type selection
        if (deviceData.size() > 0) {
            EditUserName.setText(deviceData.get(0).getUSERNAME());
            EditMobileNo.setText(deviceData.get(0).getMOBILENO());
            txtDeviceName.setText(deviceData.get(0).getDEVICENAME());

            // The type cannot be changed for a known device; the case-insensitive match picks the
            // saved type, and if none matches the spinner keeps its default position.
            Spinner.setEnabled(false);
            for (int i = 0; i < items.length; i++) {
                if (items[i].equalsIgnoreCase(deviceData.get(0).getDEVICETYPE())) {
                    Spinner.setSelection(i);
                    break;
                }
            }
        }

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked first, so a registered handset never reaches validation or the network
                // call.
                if (deviceData.size() > 0) {
                    Toast.makeText(RegisterDeviceActivity.this, "Device is already registered", Toast.LENGTH_SHORT).show();
                    return;
                }

                empName = EditUserName.getText().toString().trim();
                MobNo = EditMobileNo.getText().toString().trim();

                if (empName.equalsIgnoreCase("")) {
                    Toast.makeText(RegisterDeviceActivity.this, "Enter Username", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MobNo.equalsIgnoreCase("")) {
                    Toast.makeText(RegisterDeviceActivity.this, "Enter Mobile No", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the trimmed length is checked: "98765" (5 characters) is rejected,
                // "9876543210" (10) passes.
                if (MobNo.length() < 10) {
                    Toast.makeText(RegisterDeviceActivity.this, "Enter Valid Mobile No", Toast.LENGTH_SHORT).show();
                    return;
                }

                RegisterDevice();
            }
        });

        Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // RegisterDevice sends whatever type was last reported here, or an empty string if
                // none was.
                deviceType = adapterView.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen; true is returned for every item, so any menu event counts as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }

    /**
     * find() plus the equality test means the whole string must match: an optional literal "0/91",
     * a first digit 7 to 9, then nine digits. "9876543210" passes; "1234567890" fails on its first
     * digit, and "x9876543210" fails because only a substring matches.
     */
    public static boolean isValidMobileNo(String str) {
        Pattern ptrn = Pattern.compile("(0/91)?[7-9][0-9]{9}");
        Matcher match = ptrn.matcher(str);
        return (match.find() && match.group().equals(str));
    }

    /**
     * Avoids repeating the brand: if the model already starts with the manufacturer string
     * (case-sensitive) only the model is used, otherwise the capitalized manufacturer is prefixed.
     * Manufacturer "maker" with model "Z1" gives "Maker Z1"; with model "maker Z1" it also gives
     * "Maker Z1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter of each whitespace-separated word and keeps everything else; the
     * flag survives non-letters, so "4g phone" becomes "4G Phone". Null or empty input is returned
     * unchanged.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    /**
     * Builds the request from fields set in onCreate and the click handler, so it relies on
     * validation having run; the device name is sent empty.
     */
    public void RegisterDevice() {

        RegisterDevice regDevices = new RegisterDevice();
        regDevices.setP_device_name("");
        regDevices.setP_device_type(deviceType);
        regDevices.setP_mac_address(deviceMAC);
        regDevices.setP_mobile_no(MobNo);
        regDevices.setP_model_name(deviceModel);
        regDevices.setP_user_name(empName);
        regDevices.setP_registered_dt(CurDate);
        // Every new registration carries the fixed codes "I" for the active flag and "P" for the
        // status.
        regDevices.setP_isactive("I");
        regDevices.setP_device_status("P");

        Call<String> addCall = RetroClient.getApiService().RegisterDevices(regDevices);
        addCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                String output = response.body();
                // Only a body equal to "Y", ignoring case, counts as success; a null body falls to
                // the else branch, which shows the reply text.
                if ("Y".equalsIgnoreCase(output)) {
                    Toast.makeText(RegisterDeviceActivity.this, "Device registered successfully", Toast.LENGTH_SHORT).show();

                    // Starts the local-table refresh and closes the screen without waiting; the
                    // refresh writes through dbManager when its own reply arrives.
                    GetRegisteredDevices();
                    finish();
                } else {
                    Toast.makeText(RegisterDeviceActivity.this, response.body(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Failures keep the screen open so the user can press the button again.
                Toast.makeText(RegisterDeviceActivity.this, "Something went wrong, please try agin", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Appends one DeviceDetails per cursor row for the current MAC; it does not clear deviceData,
     * so it relies on being called once on a fresh list.
     */
    public void getDeviceDetails() {
        Cursor c = dbManager.fetchDeviceDetail(Constants.getMacAddr());
        if (c.moveToFirst()) {
            do {
                DeviceDetails itemObj = new DeviceDetails();
                // Columns are read by position 0 to 9, so this order must match the columns
                // returned by fetchDeviceDetail.
                itemObj.setUSERNAME(c.getString(0));
                itemObj.setMOBILENO(c.getString(1));
                itemObj.setDEVICETYPE(c.getString(2));
                itemObj.setDEVICENAME(c.getString(3));
                itemObj.setMODELNAME(c.getString(4));
                itemObj.setMACADDRESS(c.getString(5));
                itemObj.setREGISTEREDDT(c.getString(6));
                itemObj.setAPPROVALDT(c.getString(7));
                itemObj.setISACTIVE(c.getString(8));
                itemObj.setDEVICESTATUS(c.getString(9));
                deviceData.add(itemObj);
            }
            while (c.moveToNext());
        }
        c.close();
    }

    /**
     * Mirrors every registered device from the service into the local table that getDeviceDetails
     * reads on the next visit.
     */
    public void GetRegisteredDevices() {
        Call<List<DeviceDetails>> call = RetroClient.getApiService().GetRegisteredDevices();
        call.enqueue(new Callback<List<DeviceDetails>>() {
            @Override
            public void onResponse(Call<List<DeviceDetails>> call, Response<List<DeviceDetails>> response) {

                // A null or empty reply leaves the local table untouched, and a failed call is
                // ignored, so previous rows survive.
                if ((response.body() != null) && (response.body().size() > 0)) {

                    List<DeviceDetails> deviceList = response.body();
                    // Replace the local copy with the server's list
                    dbManager.deleteDeviceDetails();
                    for (DeviceDetails obj : deviceList) {
                        dbManager.insertDeviceDetails(obj.getUSERNAME(), obj.getMOBILENO(),
                                obj.getDEVICETYPE(), obj.getDEVICENAME(), obj.getMODELNAME(),
                                obj.getMACADDRESS(), obj.getREGISTEREDDT(), obj.getAPPROVALDT(),
                                obj.getISACTIVE(), obj.getDEVICESTATUS());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<DeviceDetails>> call, Throwable t) {
            }
        });
    }
}
