/*
 * Maps JSON keys FP and ID onto two fields through Gson; a key missing from the input leaves its
 * field null.
 */
package com.lemon.ecogroup.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FingerMaster {

    @SerializedName("FP")
    @Expose
    private String fP;
    /**
     * Boxed Integer, so unboxing an absent ID to int throws NullPointerException.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public String getFP() {
        return fP;
    }

    public void setFP(String fP) {
        this.fP = fP;
    }

}
