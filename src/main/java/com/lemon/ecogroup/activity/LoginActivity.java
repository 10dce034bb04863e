/*
 * Checks the code and password fields, posts them to the Login call and, on an answer, opens the
 * employee list or shows why not. A blank field stops with a toast before any request is made. The
 * progress dialog is shown when the request starts and is dismissed in both callbacks, whichever
 * one runs. A separate button opens device registration without signing in.
 */
package com.lemon.ecogroup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lemon.ecogroup.Model.LoginEmp;
import com.lemon.ecogroup.R;
import com.lemon.ecogroup.RetroServer.RetroClient;
import com.lemon.ecogroup.utils.CustomProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in screen, the launcher. Only an admin (E_ISADMIN "Y") gets in, to the employee list; a new
 * device can be registered from here before anyone signs in.
 */
public class LoginActivity extends AppCompatActivity {

    EditText etEmpCode, etPassword;
    Button btnLogin, btnRegisterDevice;
    CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().setTitle("Sign In");

        etEmpCode = findViewById(R.id.etEmpCode);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        btnRegisterDevice = findViewById(R.id.btnRegisterDevice);
        progressDialog = new CustomProgressDialog(this);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are trimmed, so a whitespace-only entry counts as blank and the code
                // is sent without surrounding spaces.
                String empCode = etEmpCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (empCode.equalsIgnoreCase("")) {
                    Toast.makeText(LoginActivity.this, "Enter Employee Code", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password.equalsIgnoreCase("")) {
                    Toast.makeText(LoginActivity.this, "Enter Password", Toast.LENGTH_SHORT).show();
                    return;
                }
                login(empCode, password);
            }
        });

        btnRegisterDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, RegisterDeviceActivity.class));
            }
        });
    }

    public void login(String empCode, String password) {
        progressDialog.show();

        Call<List<LoginEmp>> call = RetroClient.getApiService().Login(empCode, password);
        call.enqueue(new Callback<List<LoginEmp>>() {
            @Override
            public void onResponse(Call<List<LoginEmp>> call, Response<List<LoginEmp>> response) {
                progressDialog.dismiss();
                // A missing body, as on an error status, or an empty list means no employee
                // matched; only the first row's admin flag is checked, compared ignoring case, so
                // "y" also admits.
                if (response.body() == null || response.body().size() == 0) {
                    Toast.makeText(LoginActivity.this, "Invalid Employee Code or Password", Toast.LENGTH_SHORT).show();
                } else if (!"Y".equalsIgnoreCase(response.body().get(0).getEISADMIN())) {
                    Toast.makeText(LoginActivity.this, "Only an admin can sign in", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(LoginActivity.this, RegisterActivity1.class));
                    // finish() takes sign-in off the back stack, so Back from the employee list
                    // leaves the app instead of returning here.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<List<LoginEmp>> call, Throwable t) {
                progressDialog.dismiss();
                // Concatenating with "" turns a null exception message into the text null instead
                // of throwing.
                Toast.makeText(LoginActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
