/*
 * Stand-in for FingerData of the Mantra MFS100 scanner SDK (a USB device that cannot be had here):
 * what one capture of the simulated scanner in MFS100 yields.
 */
package com.mantra.mfs100;

public class FingerData {
    private byte[] rawData, fingerImage, isoTemplate;

    void set(byte[] rawData, byte[] fingerImage, byte[] isoTemplate) {
        this.rawData = rawData;
        this.fingerImage = fingerImage;
        this.isoTemplate = isoTemplate;
    }

    /** Greyscale pixels, one byte each, row by row. */
    public byte[] RawData() {
        return rawData;
    }

    /** The same pixels as a BMP file. */
    public byte[] FingerImage() {
        return fingerImage;
    }

    /** ISO/IEC 19794-2 finger minutiae record. */
    public byte[] ISOTemplate() {
        return isoTemplate;
    }
}
