/*
 * Stand-in for the device information type of the Mantra MFS100 scanner SDK (a USB device that
 * cannot be had here): describes the simulated scanner in MFS100.
 */
package com.mantra.mfs100;

public class DeviceInfo {

    public String SerialNo() {
        return "SIM-0001";
    }

    public String Make() {
        return "Mantra";
    }

    public String Model() {
        return "MFS100 (simulated)";
    }

    public int Width() {
        return MFS100.WIDTH;
    }

    public int Height() {
        return MFS100.HEIGHT;
    }
}
