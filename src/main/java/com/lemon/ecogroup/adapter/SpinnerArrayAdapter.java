/*
 * Renders each Emp in a spinner as its code plus a tick or untick image chosen from ISFP. The
 * closed spinner and its drop-down both go through createItemView. The list is taken raw and read
 * back as Emp, although the superclass is typed for String.
 */
package com.lemon.ecogroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.ecogroup.Model.Emp;
import com.lemon.ecogroup.R;

import java.util.List;

public class SpinnerArrayAdapter extends ArrayAdapter<String> {
    private final Context mContext;
    private final List<Emp> items;
    private final LayoutInflater mInflater;

    /**
     * The raw List lets a List of Emp reach an ArrayAdapter of String; items must hold Emp objects
     * or createItemView throws ClassCastException.
     */
    public SpinnerArrayAdapter(Context context, int resource, List items) {
        // The superclass gets the same list, so its getCount sizes the spinner. Passing 0 as the
        // text view id does not matter, because both view methods are overridden.
        super(context, resource, 0, items);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is never reused.
        final View view = mInflater.inflate(R.layout.spinner_item_layout, parent, false);
        TextView tvName = view.findViewById(R.id.txtName);
        ImageView imgStatus = view.findViewById(R.id.imgStatus);
        Emp empData = items.get(position);
        tvName.setText(empData.getEMPCODE());
        // Any ISFP other than "Y" or "y" shows the untick image.
        if(empData.getISFP().equalsIgnoreCase("Y"))
        {
            imgStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tick));
        }
        else
        {
            imgStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.untick));
        }
        return view;
    }
}
