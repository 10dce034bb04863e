/*
 * Shows the server's list of registered devices and narrows it by the status chosen in a radio
 * group. Each resume looks up the views, shows a progress dialog and enqueues a Retrofit call. On
 * a non-null body, the callback builds a fresh ViewDeviceAdapter, attaches it to the RecyclerView
 * and applies the checked status filter. Later radio changes refilter, scroll to the top and clear
 * the search text. The search item is created in onCreateOptionsMenu but kept hidden.
 */
package com.lemon.ecogroup.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lemon.ecogroup.Model.DeviceDetails;
import com.lemon.ecogroup.R;
import com.lemon.ecogroup.RetroServer.RetroClient;
import com.lemon.ecogroup.adapter.ViewDeviceAdapter;
import com.lemon.ecogroup.utils.CustomProgressDialog;
import com.lemon.ecogroup.utils.SharedPrefsUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewDevicesActivity extends AppCompatActivity {

    /**
     * Public and static, set in onCreate and never cleared here, so it points at whichever
     * instance ran onCreate last.
     */
    public static ViewDevicesActivity instance;
    private RecyclerView recyclerView;
    /**
     * Assigned only in onCreateOptionsMenu; the radio listener calls setQuery on it.
     */
    SearchView searchView;

    CustomProgressDialog progressDialog;

    RadioGroup radioGroup;
    private RadioButton radioStatusButton;

    SharedPrefsUtils sharedPrefsUtils;
    private ViewDeviceAdapter deviceAdapter;

    List<DeviceDetails> response;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_devices);
        // Only objects that need no views are created here; view lookups happen in init during
        // onResume.
        sharedPrefsUtils=new SharedPrefsUtils(this);
        instance=this;
        progressDialog=new CustomProgressDialog(this);
    }

    /**
     * Applies the filter for the currently checked radio button, then installs the change
     * listener. It dereferences deviceAdapter, so it must run only after the adapter is set, as
     * it is in onResponse.
     */
    private  void applyStatusFilter(){

        radioStatusButton = findViewById(radioGroup.getCheckedRadioButtonId());

        if(radioStatusButton.isChecked()){
            // The constraint is picked from the button's visible text, so these cases must match
            // the labels in the layout. A text with no case leaves the new adapter showing its
            // full list.
            switch (radioStatusButton.getText().toString()){
                case "All":
                    deviceAdapter.getFilter().filter("");
                    break;
                case "Pending":
                    deviceAdapter.getFilter().filter("P");
                    break;
                case "Approved":
                    deviceAdapter.getFilter().filter("A");
                    break;
                case "Rejected":
                    deviceAdapter.getFilter().filter("R");
                    break;
            }
        }
        // Runs after every successful fetch and replaces the previous listener. Unlike the switch
        // above, it dispatches on view ids rather than on button text.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Same value as checkedId; radioStatusButton is kept in step with the new
                // selection.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                radioStatusButton = findViewById(selectedId);

                switch (selectedId) {

                    case R.id.rbAll:

                        // Jumps to the first row so the refiltered list is shown from its top.
                        recyclerView.scrollToPosition(0);
                        deviceAdapter.getFilter().filter("");
                        // Passing false as the submit flag clears the text without firing
                        // onQueryTextSubmit.
                        searchView .setQuery("", false);
                        break;
                    case R.id.rbPending:

                        recyclerView.scrollToPosition(0);
                        deviceAdapter.getFilter().filter("P");
                        searchView .setQuery("", false);

                        break;
                    case R.id.rbRegistered:
                        recyclerView.scrollToPosition(0);
                        deviceAdapter.getFilter().filter("A");
                        searchView .setQuery("", false);
                        break;

                    case R.id.rbRejected:
                        recyclerView.scrollToPosition(0);
                        deviceAdapter.getFilter().filter("R");
                        searchView .setQuery("", false);
                        break;
                }

            }
        });
    }

    /**
     * The views and device list are rebuilt on every resume. Returning from another screen
     * therefore refetches the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Registered Devices");
        // init must run before getDevices, because the callback uses recyclerView and radioGroup.
        init();
        getDevices();
    }

    private void init() {
        radioGroup=findViewById(R.id.radiogroup);
        recyclerView=findViewById(R.id.rvDevices);
    }

    public void getDevices() {
        // Both onResponse and onFailure dismiss the dialog.
        progressDialog.show();
        Call<List<DeviceDetails>> call = RetroClient.getApiService().GetRegisteredDevices();
        call.enqueue(new Callback<List<DeviceDetails>>() {
            @Override
            public void onResponse(Call<List<DeviceDetails>> call, Response<List<DeviceDetails>> response) {
                // A null body, as Retrofit gives for an HTTP error status, keeps any earlier
                // adapter and shows no message. Only onFailure shows a toast.
                if(response.body()!=null){
                    ViewDevicesActivity.this.deviceAdapter =new ViewDeviceAdapter(ViewDevicesActivity.this,
                            response.body());
                    // Each success replaces the adapter and layout manager, dropping the old
                    // adapter's filter state; applyStatusFilter then reapplies the checked status.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ViewDevicesActivity.this));
                    recyclerView.setAdapter( ViewDevicesActivity.this.deviceAdapter);
                    applyStatusFilter();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DeviceDetails>> call, Throwable t) {
                progressDialog.dismiss();
                // Reached on network or conversion errors; HTTP error codes arrive in onResponse
                // instead.
                Toast.makeText(ViewDevicesActivity.this,"No devices available",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes this activity, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu,menu);
        MenuItem menuItem=menu.findItem(R.id.app_bar_search);
        searchView= (SearchView) MenuItemCompat.getActionView(menuItem);
        // The item is inflated so that searchView exists, but it never appears in the app bar.
        menuItem.setVisible(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only drops focus; returning false leaves the SearchView's default
                // handling in place.
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
