/*
 * Maps an employee record onto thirteen String fields under the upper-case JSON keys in the
 * annotations. Gson reads and writes the fields directly, so the getter and setter names play no
 * part in the JSON. A key missing from the input leaves its field null, and with default Gson
 * settings null fields are left out when the object is written.
 */
package com.lemon.ecogroup.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FpLogin {

    @SerializedName("EMPCODE")
    @Expose
    private String eMPCODE;
    @SerializedName("EMPNAME")
    @Expose
    private String eMPNAME;
    @SerializedName("FP1")
    @Expose
    private String fP1;
    @SerializedName("FP2")
    @Expose
    private String fP2;
    @SerializedName("FP3")
    @Expose
    private String fP3;
    @SerializedName("FP4")
    @Expose
    private String fP4;
    @SerializedName("FP5")
    @Expose
    private String fP5;
    @SerializedName("EMP_PASS")
    @Expose
    private String eMPPASS;
    /**
     * As a String field, a JSON number here is kept as its text, so 1700 reads as "1700", and a
     * JSON boolean reads as "true" or "false"; a JSON object or array here makes Gson reject the
     * input.
     */
    @SerializedName("TIME_STAMP")
    @Expose
    private String tIMESTAMP;
    /**
     * These last four fields carry the same spelling as their JSON keys, so field name and
     * serialized name agree.
     */
    @SerializedName("EMP_TYPE")
    @Expose
    private String EMP_TYPE;

    @SerializedName("EMP_JOINDT")
    @Expose
    private String EMP_JOINDT;
    @SerializedName("EMP_RESGDT")
    @Expose
    private String EMP_RESGDT;
    @SerializedName("EMP_CARDNO")
    @Expose
    private String EMP_CARDNO;
    public String getEMPCODE() {
        return eMPCODE;
    }

    public void setEMPCODE(String eMPCODE) {
        this.eMPCODE = eMPCODE;
    }

    public String getEMPNAME() {
        return eMPNAME;
    }

    public void setEMPNAME(String eMPNAME) {
        this.eMPNAME = eMPNAME;
    }

    public String getFP1() {
        return fP1;
    }

    public void setFP1(String fP1) {
        this.fP1 = fP1;
    }

    public String getFP2() {
        return fP2;
    }

    public void setFP2(String fP2) {
        this.fP2 = fP2;
    }

    public String getFP3() {
        return fP3;
    }

    public void setFP3(String fP3) {
        this.fP3 = fP3;
    }

    public String getFP4() {
        return fP4;
    }

    public void setFP4(String fP4) {
        this.fP4 = fP4;
    }

    public String getFP5() {
        return fP5;
    }

    public void setFP5(String fP5) {
        this.fP5 = fP5;
    }

    public String getTIMESTAMP() {
        return tIMESTAMP;
    }

    public void setTIMESTAMP(String tIMESTAMP) {
        this.tIMESTAMP = tIMESTAMP;
    }

    public String getEMPPASS() {
        return eMPPASS;
    }

    public void setEMPPASS(String eMPPASS) {
        this.eMPPASS = eMPPASS;
    }

    public String getEMP_TYPE() {
        return EMP_TYPE;
    }

    public void setEMP_TYPE(String EMP_TYPE) {
        this.EMP_TYPE = EMP_TYPE;
    }

    public String getEMP_JOINDT() {
        return EMP_JOINDT;
    }

    public void setEMP_JOINDT(String EMP_JOINDT) {
        this.EMP_JOINDT = EMP_JOINDT;
    }

    public String getEMP_RESGDT() {
        return EMP_RESGDT;
    }

    public void setEMP_RESGDT(String EMP_RESGDT) {
        this.EMP_RESGDT = EMP_RESGDT;
    }

    public String getEMP_CARDNO() {
        return EMP_CARDNO;
    }

    public void setEMP_CARDNO(String EMP_CARDNO) {
        this.EMP_CARDNO = EMP_CARDNO;
    }
}
