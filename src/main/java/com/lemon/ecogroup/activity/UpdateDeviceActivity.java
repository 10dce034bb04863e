/*
 * Lets a user edit a registered device record chosen elsewhere and send the changes, including
 * approval status and active flag, to the remote service. The caller sets the static device field
 * before starting the screen; onCreate copies its values into the form and into RegDate and
 * isActive, and the spinner and checkbox listeners keep deviceType, isApprove and isActive in step
 * with later edits. The update button validates the text fields and calls UpdateDevice, which
 * reads the remaining values from the views. A "Y" reply starts GetRegisteredDevices, which
 * replaces the local device table with the server's list, and closes the screen.
 */
package com.lemon.ecogroup.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lemon.ecogroup.Model.DeviceDetails;
import com.lemon.ecogroup.Model.RegisterDevice;
import com.lemon.ecogroup.R;
import com.lemon.ecogroup.RetroServer.RetroClient;
import com.lemon.ecogroup.sqlite.DBManager;
import com.lemon.ecogroup.utils.CustomProgressDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateDeviceActivity extends AppCompatActivity {

    EditText EditUserName, EditMobileNo, etDeviceName;
    TextView txtModelName, textMACAddress, textVersion;
    Button btnUpdate, btnCancel;
    CustomProgressDialog ProgDialog;
    /**
     * isActive starts as "I" and isApprove as empty; both are overwritten from the selected device
     * and by the listeners, and UpdateDevice sends whatever they hold.
     */
    String MobNo = "", empName = "", deviceModel = "", deviceMAC = "", isApprove = "", deviceType = "", CurDate = "", RegDate = "", isActive = "I";
    SimpleDateFormat dateFormatter;
    private DBManager dbManager;
    Spinner spinner, spApprove;
    CheckBox chkIsActive;
    /**
     * Static hand-off from the launching screen; it is read only in onCreate, and a null value
     * leaves the form blank.
     */
    public static DeviceDetails device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_device);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Update Device Details");

        ProgDialog = new CustomProgressDialog(this);
        ProgDialog.setCancelable(true);

        EditUserName = findViewById(R.id.EditUserName);
        EditMobileNo = findViewById(R.id.EditMobileNo);
        etDeviceName = findViewById(R.id.etDeviceName);
        txtModelName = findViewById(R.id.txtModelName);
        textMACAddress = findViewById(R.id.textMACAddress);
        textVersion = findViewById(R.id.textVersion);
        spinner = findViewById(R.id.Spinner);
        spApprove = findViewById(R.id.spApprove);
        chkIsActive = findViewById(R.id.chkIsActive);

        btnUpdate = findViewById(R.id.btnUpdate);
        btnCancel = findViewById(R.id.btnCancel);

        textVersion.setText("9.0.3.2");

        // Read before the views are filled from device. UpdateDevice() takes the MAC and model
        // from the views at send time instead.
        deviceMAC = textMACAddress.getText().toString().trim();
        deviceModel = txtModelName.getText().toString().trim();

        dbManager = new DBManager(this);
        dbManager.open();

        // Formatted once when the screen opens; UpdateDevice sends it as the approval date, while
        // the registration date is kept from the device.
        dateFormatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
        Date myDate = new Date();
        CurDate = dateFormatter.format(myDate);

        String[] items = getResources().getStringArray(R.array.DeviceType);
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        spinner.setAdapter(itemsAdapter);

        // Pre-fill the form from the device chosen by the caller
        if (UpdateDeviceActivity.device != null) {
            EditUserName.setText(device.getUSERNAME());
            EditMobileNo.setText(device.getMOBILENO());
            etDeviceName.setText(device.getDEVICENAME());
            txtModelName.setText(device.getMODELNAME());
            textMACAddress.setText(device.getMACADDRESS());
            RegDate = device.getREGISTEREDDT();

            // Case-insensitive match of the saved type against the DeviceType labels; with no
            // match the spinner keeps its default position.
            for (int i = 0; i < items.length; i++) {
                if (items[i].equalsIgnoreCase(device.getDEVICETYPE())) {
                    spinner.setSelection(i);
                    break;
                }
            }

            String[] itemsApp = getResources().getStringArray(R.array.DeviceApprove);
            for (int i = 0; i < itemsApp.length; i++) {
                // Status codes are matched as label prefixes, so a status of "A" selects the first
                // DeviceApprove entry beginning with "A"; the test is case-sensitive and the first
                // matching label wins.
                if (itemsApp[i].startsWith(device.getDEVICESTATUS())) {
                    spApprove.setSelection(i);
                    break;
                }
            }

            // isActive is set by hand because the checkbox listener is attached further down and
            // does not see this setChecked call; any value other than "A" (case ignored) counts as
            // "I".
            if (device.getISACTIVE().equalsIgnoreCase("A")) {
                isActive = "A";
                chkIsActive.setChecked(true);
            } else {
                isActive = "I";
                chkIsActive.setChecked(false);
            }
        }

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Name and number are read at click time and stored in fields that UpdateDevice
                // sends.
                empName = EditUserName.getText().toString().trim();
                MobNo = EditMobileNo.getText().toString().trim();

                if (empName.equalsIgnoreCase("")) {
                    Toast.makeText(UpdateDeviceActivity.this, "Enter Username", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MobNo.equalsIgnoreCase("")) {
                    Toast.makeText(UpdateDeviceActivity.this, "Enter Mobile No", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only length is checked, so "98765" is rejected and "9876543210" passes; unlike
                // registration, a device name is also required.
                if (MobNo.length() < 10) {
                    Toast.makeText(UpdateDeviceActivity.this, "Enter Valid Mobile No", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (etDeviceName.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(UpdateDeviceActivity.this, "Enter Device Name", Toast.LENGTH_SHORT).show();
                    return;
                }

                UpdateDevice();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateDeviceActivity.this.finish();
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // deviceType follows the spinner and is sent as-is by UpdateDevice.
                deviceType = adapterView.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spApprove.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedItemText = adapterView.getSelectedItem().toString();
                // Exactly the label "Approve" (any case) maps to "A"; every other label maps to
                // "R".
                if (selectedItemText.equalsIgnoreCase("Approve")) {
                    isApprove = "A";
                } else {
                    isApprove = "R";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        chkIsActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Keeps isActive in step with later taps: checked sends "A", unchecked "I".
                if (isChecked) {
                    isActive = "A";
                } else {
                    isActive = "I";
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen; true is returned for every menu item.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }

    /**
     * The whole string must match, since the found group must also equal the input: optional
     * literal "0/91", first digit 7 to 9, then nine digits. "7012345678" passes, "6012345678" does
     * not.
     */
    public static boolean isValidMobileNo(String str) {
        Pattern ptrn = Pattern.compile("(0/91)?[7-9][0-9]{9}");
        Matcher match = ptrn.matcher(str);
        return (match.find() && match.group().equals(str));
    }

    /**
     * Builds the update request from the form; the registration date is passed through from the
     * selected device and the approval date is the time the screen opened.
     */
    public void UpdateDevice() {

        RegisterDevice regDevices = new RegisterDevice();
        regDevices.setP_device_name(etDeviceName.getText().toString().trim());
        regDevices.setP_device_type(deviceType);
        regDevices.setP_mac_address(textMACAddress.getText().toString().trim());
        regDevices.setP_mobile_no(MobNo);
        regDevices.setP_model_name(txtModelName.getText().toString().trim());
        regDevices.setP_user_name(empName);
        regDevices.setP_registered_dt(RegDate);
        regDevices.setP_approval_dt(CurDate);
        regDevices.setP_isactive(isActive);
        // isApprove stays empty if the approval spinner never reported a selection.
        regDevices.setP_device_status(isApprove);

        Call<String> addCall = RetroClient.getApiService().UpdateRegisterDevices(regDevices);
        addCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                String output = response.body();
                // Only a "Y" body (case ignored) counts as success; any other text, or a null
                // body, goes to the else branch and the screen stays open.
                if ("Y".equalsIgnoreCase(output)) {
                    Toast.makeText(UpdateDeviceActivity.this, "Details updated successfully", Toast.LENGTH_SHORT).show();
                    // The refresh runs in the background; finish() does not wait for it.
                    GetRegisteredDevices();
                    finish();
                } else {
                    Toast.makeText(UpdateDeviceActivity.this, response.body(), Toast.LENGTH_SHORT).show();
                }
            }

            // A failed call keeps the screen open with the entered values.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(UpdateDeviceActivity.this, "Something went wrong, please try agin", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirrors all registered devices from the service into the local table that the registration
     * screen looks up by MAC.
     */
    public void GetRegisteredDevices() {
        Call<List<DeviceDetails>> call = RetroClient.getApiService().GetRegisteredDevices();
        call.enqueue(new Callback<List<DeviceDetails>>() {
            @Override
            public void onResponse(Call<List<DeviceDetails>> call, Response<List<DeviceDetails>> response) {

                // A null or empty reply leaves the local table as it was, and a failed call is
                // ignored, so older rows survive until a later successful fetch.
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
