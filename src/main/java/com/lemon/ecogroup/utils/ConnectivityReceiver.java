/*
 * Answers whether the device has a connected network, by delegating to NetworkUtil.
 */
package com.lemon.ecogroup.utils;

import android.content.Context;

public class ConnectivityReceiver {

    public static boolean isConnected(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
