/*
 * Implements RegisterAdapter's search: performFiltering builds a new list from the full list given
 * at construction, and publishResults swaps it into the adapter's empDetails and redraws.
 * Filtering always starts from that full list, so a shorter query widens the result again.
 */
package com.lemon.ecogroup.utils;

import android.content.Context;
import android.widget.Filter;

import com.lemon.ecogroup.Model.EmpDetail;
import com.lemon.ecogroup.adapter.RegisterAdapter;

import java.util.ArrayList;

/**
 * Narrows RegisterAdapter's rows to the employees whose code or name contains the text, ignoring
 * case; an empty text brings all of them back.
 */
public class CustomFilter extends Filter {
    private final ArrayList<EmpDetail> filterList;
    private final RegisterAdapter adapter;

    public CustomFilter(ArrayList<EmpDetail> filterList, RegisterAdapter adapter, Context context) {
        this.filterList = filterList;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Null and blank both mean no constraint; for example " E004 " becomes "e004" and matches
        // that code.
        String text = constraint == null ? "" : constraint.toString().trim().toLowerCase();
        ArrayList<EmpDetail> filtered = new ArrayList<>();
        for (EmpDetail e : filterList) {
            // String.valueOf lets a null code or name be compared as the text null instead of
            // throwing.
            if (text.isEmpty() || String.valueOf(e.getEMPCODE()).toLowerCase().contains(text)
                    || String.valueOf(e.getEMPNAME()).toLowerCase().contains(text)) {
                filtered.add(e);
            }
        }
        FilterResults results = new FilterResults();
        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.empDetails = (ArrayList<EmpDetail>) results.values;
        adapter.notifyDataSetChanged();
    }
}
