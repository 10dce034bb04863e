package com.lemon.ecogroup.utils;

import java.net.NetworkInterface;
import java.util.Collections;

public class Constants {

    /**
     * This device's Wi-Fi MAC address as "AA:BB:CC:DD:EE:FF", read from the wlan0 interface;
     * "02:00:00:00:00:00", as Android itself answers, when it cannot be read.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if (networkInterface.getName().equalsIgnoreCase("wlan0") && address != null) {
                    StringBuilder mac = new StringBuilder();
                    for (byte b : address) {
                        mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02X", b));
                    }
                    return mac.toString();
                }
            }
        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }
}
