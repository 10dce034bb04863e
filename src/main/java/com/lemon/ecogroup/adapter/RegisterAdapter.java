/*
 * Binds employee records to rows showing code, name, branch, department and division. Each row's
 * action reads "Update" when ISFP is "Y" and "Register" otherwise. Tapping the action passes that
 * employee to RegisterActivity through a static field and starts it. Rows and the count are read
 * from empDetails. The lazily created CustomFilter is built from filterList, which is the same
 * list object when the adapter is constructed.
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

import com.lemon.ecogroup.Model.EmpDetail;
import com.lemon.ecogroup.R;
import com.lemon.ecogroup.activity.RegisterActivity;
import com.lemon.ecogroup.utils.CustomFilter;

import java.util.ArrayList;
import java.util.List;

public class RegisterAdapter extends RecyclerView.Adapter<RegisterAdapter.MyViewHolder> implements Filterable {

    public List<EmpDetail> empDetails;
    Context context;
    CustomFilter filter;
    List<EmpDetail>  filterList;

    public RegisterAdapter(Context context, List<EmpDetail> empDetails) {
        this.empDetails=empDetails;
        this.context=context;
        // filterList keeps the list passed in for the filter; empDetails is public and is the list
        // the rows are drawn from.
        this.filterList=empDetails;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.register_row_item_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
      // final so the click listener below captures this row's employee.
      final  EmpDetail e=empDetails.get(position);
        holder.txtCode_desc.setText(e.getEMPCODE());
        holder.txtName_desc.setText(e.getEMPNAME());
        holder.txtBranch_desc.setText(e.getEBRNAME());
        holder.txtDepartment_desc.setText(e.getEDEPTNAME());
        holder.txtDivision_desc.setText(e.getEDIVNAME());
        // ISFP must be non-null here; both "y" and "Y" count as registered.
        if(e.getISFP().equalsIgnoreCase("Y"))
        {
            holder.txtupdate.setText("Update");
        }
        else
        {
            holder.txtupdate.setText("Register");
        }

holder.btnUpdate.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(context, RegisterActivity.class);

        // The static field must be set before startActivity, since the Intent carries no extras.
        RegisterActivity.employee=e;
        context.startActivity(intent);
    }
});
    }

    @Override
    public int getItemCount() {
        return empDetails.size();
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every later call returns a filter tied to the list held at
        // the first call.
        if(filter==null)
        {
            // The cast requires the constructor's list to be an ArrayList; any other List type
            // throws ClassCastException on the first getFilter.
            filter=new CustomFilter((ArrayList<EmpDetail>) filterList,RegisterAdapter.this,context);
        }
        return filter;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCode_desc, txtName_desc,txtBranch_desc, txtDepartment_desc,txtDivision_desc,txtupdate;
        private LinearLayout btnUpdate;

        public MyViewHolder(View view) {
            super(view);
            txtCode_desc = view.findViewById(R.id.txtCode_desc);
            txtName_desc = view.findViewById(R.id.txtName_desc);
            txtBranch_desc = view.findViewById(R.id.txtBranch_desc);
            txtDepartment_desc = view.findViewById(R.id.txtDepartment_desc);
            txtDivision_desc = view.findViewById(R.id.txtDivision_desc);
            btnUpdate=view.findViewById(R.id.btnUpdate);
            txtupdate=view.findViewById(R.id.txtupdate);
        }
    }
}
