/*
 * Loads the employee list from GetEmpDetail into a RegisterAdapter on each resume, and lets the
 * search box in the action bar narrow it through the adapter's filter. Each answer replaces the
 * adapter, so getEmpDetails applies again any search text already typed, while the query listener
 * filters only once an adapter exists. The search view comes from the menu, which may be created
 * before or after the first answer, so both sides check for null.
 */
package com.lemon.ecogroup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lemon.ecogroup.Model.EmpDetail;
import com.lemon.ecogroup.R;
import com.lemon.ecogroup.RetroServer.RetroClient;
import com.lemon.ecogroup.adapter.RegisterAdapter;
import com.lemon.ecogroup.utils.CustomProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Employee list after sign-in: every employee, searchable by code or name; a tap opens the
 * fingerprint registration for that employee. The list is fetched again on every resume, so a
 * registration shows when the user comes back.
 */
public class RegisterActivity1 extends AppCompatActivity {

    /**
     * Set to the newest instance in onCreate so another screen can finish the list, as the logout
     * from fingerprint registration does.
     */
    public static RegisterActivity1 instance;
    private RecyclerView recyclerView;
    private RegisterAdapter registerAdapter;
    CustomProgressDialog progressDialog;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register1);
        instance = this;
        getSupportActionBar().setTitle("Employees");
        progressDialog = new CustomProgressDialog(this);

        recyclerView = findViewById(R.id.rvEmployees);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Button btnViewDevices = findViewById(R.id.btnViewDevices);
        btnViewDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterActivity1.this, ViewDevicesActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getEmpDetails();
    }

    public void getEmpDetails() {
        progressDialog.show();
        // The server filter is fixed; narrowing by search happens on the device, through the
        // adapter, not through a new request.
        String filter = "where decode(nvl((LENGTH(fp1)+LENGTH(fp2)),0),'0','N','Y')= nvl('',decode(nvl((LENGTH(fp1)+LENGTH(fp2)),0),'0','N','Y'))";

        Call<List<EmpDetail>> call = RetroClient.getApiService().GetEmpDetail(filter);
        call.enqueue(new Callback<List<EmpDetail>>() {
            @Override
            public void onResponse(Call<List<EmpDetail>> call, Response<List<EmpDetail>> response) {
                // A null body leaves the old list in place and shows no message, only closing the
                // dialog.
                if (response.body() != null) {
                    registerAdapter = new RegisterAdapter(RegisterActivity1.this, response.body());
                    recyclerView.setAdapter(registerAdapter);
                    // A fresh adapter starts with the full list, so text left in the search box
                    // from before the refresh must be applied again; searchView is null until the
                    // menu is created.
                    if (searchView != null && searchView.getQuery().length() > 0) {
                        registerAdapter.getFilter().filter(searchView.getQuery());
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<EmpDetail>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(RegisterActivity1.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.app_bar_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the search view run its default submit handling, since
                // filtering already followed each keystroke.
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text typed before the first answer is not lost: onResponse reads the query from
                // the search view and filters then.
                if (registerAdapter != null) {
                    registerAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
