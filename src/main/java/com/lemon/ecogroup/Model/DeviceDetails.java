/*
 * Holds one device record exchanged as JSON through Gson, with each field bound to an upper-case
 * JSON key by @SerializedName. The getter and setter pairs only read or replace their field, with
 * no checks or conversion. Every value, including the dates and the active flag, is kept as the
 * raw String from the payload, so any parsing is left to callers. A key absent from the JSON
 * leaves its field null.
 */
package com.lemon.ecogroup.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceDetails
{
    @SerializedName("USER_NAME")
    @Expose
    private String uSERNAME;

    @SerializedName("MOBILE_NO")
    @Expose
    private String mOBILENO;

    @SerializedName("DEVICE_TYPE")
    @Expose
    private String dEVICETYPE;

    @SerializedName("DEVICE_NAME")
    @Expose
    private String dEVICENAME;

    @SerializedName("MODEL_NAME")
    @Expose
    private String mODELNAME;

    @SerializedName("MAC_ADDRESS")
    @Expose
    private String mACADDRESS;

    /**
     * REGISTERED_DT and APPROVAL_DT arrive as text, and no date format is enforced here.
     */
    @SerializedName("REGISTERED_DT")
    @Expose
    private String rEGISTEREDDT;

    @SerializedName("APPROVAL_DT")
    @Expose
    private String aPPROVALDT;

    /**
     * ISACTIVE is a String, not a boolean, so comparisons must use the exact text the payload
     * carries.
     */
    @SerializedName("ISACTIVE")
    @Expose
    private String iSACTIVE;

    @SerializedName("DEVICE_STATUS")
    @Expose
    private String dEVICESTATUS;

    /**
     * DEVICESTATUS is a different key from DEVICE_STATUS above, and the two fill different fields.
     * They are read through getDEVSTATUS and getDEVICESTATUS, and one can be null while the other
     * is set.
     */
    @SerializedName("DEVICESTATUS")
    @Expose
    private String DEVSTATUS;


    public String getUSERNAME() {
        return uSERNAME;
    }

    public void setUSERNAME(String uSERNAME) {
        this.uSERNAME = uSERNAME;
    }

    public String getMOBILENO() {
        return mOBILENO;
    }

    public void setMOBILENO(String mOBILENO) {
        this.mOBILENO = mOBILENO;
    }

    public String getDEVICETYPE() {
        return dEVICETYPE;
    }

    public void setDEVICETYPE(String dEVICETYPE) {
        this.dEVICETYPE = dEVICETYPE;
    }

    public String getDEVICENAME() {
        return dEVICENAME;
    }

    public void setDEVICENAME(String dEVICENAME) {
        this.dEVICENAME = dEVICENAME;
    }

    public String getMODELNAME() {
        return mODELNAME;
    }

    public void setMODELNAME(String mODELNAME) {
        this.mODELNAME = mODELNAME;
    }

    public String getMACADDRESS() {
        return mACADDRESS;
    }

    public void setMACADDRESS(String mACADDRESS) {
        this.mACADDRESS = mACADDRESS;
    }

    public String getREGISTEREDDT() {
        return rEGISTEREDDT;
    }

    public void setREGISTEREDDT(String rEGISTEREDDT) {
        this.rEGISTEREDDT = rEGISTEREDDT;
    }

    public String getAPPROVALDT() {
        return aPPROVALDT;
    }

    public void setAPPROVALDT(String aPPROVALDT) {
        this.aPPROVALDT = aPPROVALDT;
    }

    public String getISACTIVE() {
        return iSACTIVE;
    }

    public void setISACTIVE(String iSACTIVE) {
        this.iSACTIVE = iSACTIVE;
    }

    public String getDEVICESTATUS() {
        return dEVICESTATUS;
    }

    public void setDEVICESTATUS(String dEVICESTATUS) {
        this.dEVICESTATUS = dEVICESTATUS;
    }

    public String getDEVSTATUS() {
        return DEVSTATUS;
    }

    public void setDEVSTATUS(String DEVSTATUS) {
        this.DEVSTATUS = DEVSTATUS;
    }
}
