/*
 * Displays device registrations in a RecyclerView and narrows them by status. devices stays the
 * full list, and each filter pass builds a subset from it. publishResults then swaps filterList
 * and refreshes, so binding and counting follow the filtered list. Each row's button passes its
 * device to UpdateDeviceActivity through a static field and starts it.
 */
package com.lemon.ecogroup.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lemon.ecogroup.Model.DeviceDetails;
import com.lemon.ecogroup.R;
import com.lemon.ecogroup.activity.UpdateDeviceActivity;
import com.lemon.ecogroup.utils.CustomFilter;

import java.util.ArrayList;
import java.util.List;

public class ViewDeviceAdapter extends RecyclerView.Adapter<ViewDeviceAdapter.MyViewHolder> implements Filterable {

    /**
     * Every filter pass reads this full list, so filters don't compound. Filtering "P" and then
     * "A" still finds every approved device.
     */
    public List<DeviceDetails> devices;
    Context context;
    CustomFilter filter;
    List<DeviceDetails>  filterList;

    public ViewDeviceAdapter(Context context, List<DeviceDetails> devices) {
        this.devices=devices;
        this.context=context;
        // devices holds the full list and filterList the visible one. They start as the same
        // instance.
        this.filterList=devices;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_row_item_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
      // Reads the visible list, so positions stay within getItemCount.
      final  DeviceDetails e = filterList.get(position);

        holder.txtUserName.setText(e.getUSERNAME());
        holder.txtMobileNo.setText(e.getMOBILENO());
        holder.txtDeviceName.setText(e.getDEVICENAME());
        holder.txtModelName.setText(e.getMODELNAME());
        holder.txtMacAddrs.setText(e.getMACADDRESS());
        // The status shown comes from getDEVSTATUS, while the filter tests getDEVICESTATUS.
        holder.txtStatus.setText(e.getDEVSTATUS());

holder.btnUpdate.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, UpdateDeviceActivity.class);

        // Must be set before startActivity, since the Intent carries no extras.
        UpdateDeviceActivity.device=e;

        context.startActivity(intent);
    }
});
    }

    @Override
    public int getItemCount() {
        // Counts visible rows. With three devices of which one has status "A", filtering "A" makes
        // this return 1.
        return filterList.size();
    }

    @Override
    public Filter getFilter() {

        // A new Filter object is returned on each call. It holds no state of its own and works
        // only through the adapter's fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty constraint restores the full list. Otherwise a row matches when its
                // status contains the constraint, ignoring case. For example, "p" keeps statuses
                // "P" and "p".
                // This runs on the filter's worker thread, so filterList is left to publishResults.
                String charString = constraint.toString();
                // For an empty constraint this is replaced by devices itself, so the full list is
                // shown without copying.
                List<DeviceDetails> filteredList = new ArrayList<>();
                if (charString.isEmpty())
                {
                    filteredList = devices;
                }
                else
                {
                    for (DeviceDetails device : devices)
                    {
                        // With a non-empty constraint, every device's getDEVICESTATUS must be
                        // non-null. A partial match counts, so "a" would also keep a status such
                        // as "PA".
                        if (device.getDEVICESTATUS().toLowerCase().contains(charString.toLowerCase()))
                        {
                            filteredList.add(device);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence s, FilterResults filterResults)
            {
                // For an empty constraint the values are devices itself, so that list must be
                // an ArrayList for this cast to succeed.
                filterList = (ArrayList<DeviceDetails>) filterResults.values;
                // Redraws everything, since the set of rows may change in any way.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the row's views once per holder, so binding does no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtUserName, txtMobileNo,txtDeviceName, txtModelName,txtMacAddrs,txtStatus;
        private LinearLayout btnUpdate;

        public MyViewHolder(View view) {
            super(view);
            txtUserName = view.findViewById(R.id.txtUserName);
            txtMobileNo = view.findViewById(R.id.txtMobileNo);
            txtDeviceName = view.findViewById(R.id.txtDeviceName);
            txtModelName = view.findViewById(R.id.txtModelName);
            txtMacAddrs = view.findViewById(R.id.txtMacAddrs);
            txtStatus = view.findViewById(R.id.txtStatus);
            btnUpdate=view.findViewById(R.id.btnUpdate);
        }
    }
}
