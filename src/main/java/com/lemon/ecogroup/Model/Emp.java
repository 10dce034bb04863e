/*
 * Holds an employee entry bound by Gson to the JSON keys EMPCODE, EMPNAME, EMP and ISFP, each kept
 * as a String with plain accessors.
 */
package com.lemon.ecogroup.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Emp {
    @SerializedName("EMPCODE")
    @Expose
    private String eMPCODE;

    @SerializedName("EMPNAME")
    @Expose
    private String eMPNAME;

    @SerializedName("EMP")
    @Expose
    private String eMP;

    public String getEMPCODE() {
        return eMPCODE;
    }

    public void setEMPCODE(String EMPCODE) {
        this.eMPCODE = EMPCODE;
    }

    public String getEMPNAME() {
        return eMPNAME;
    }

    public void setEMPNAME(String EMPNAME) {
        this.eMPNAME = EMPNAME;
    }

    public String getEMP() {
        return eMP;
    }

    public void setEMP(String EMP) {
        this.eMP = EMP;
    }

    public String getISFP() {
        return ISFP;
    }

    public void setISFP(String ISFP) {
        this.ISFP = ISFP;
    }

    /**
     * Declared after its accessors, but still bound to the ISFP key like the fields above.
     */
    @SerializedName("ISFP")
    @Expose
    private String ISFP;

    /**
     * Returns only the name, so the result is null when EMPNAME was missing.
     */
    @Override
    public String toString() {
        return getEMPNAME();
    }
}
