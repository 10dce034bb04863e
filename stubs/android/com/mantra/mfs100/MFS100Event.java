/*
 * Stand-in for the MFS100Event callback of the Mantra MFS100 scanner SDK (a USB device that cannot
 * be had here): the simulated scanner in MFS100 calls these as the device does.
 */
package com.mantra.mfs100;

public interface MFS100Event {

    void OnDeviceAttached(int vid, int pid, boolean hasPermission);

    void OnDeviceDetached();

    void OnHostCheckFailed(String err);
}
