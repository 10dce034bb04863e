package com.lemon.ecogroup.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The busy indicator that every screen shows while it waits for the web API.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setMessage("Please wait...");
        setCancelable(false);
    }
}
