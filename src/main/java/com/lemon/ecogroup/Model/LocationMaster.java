/*
 * Maps a location row under keys L_ID, L_LATITUDE, L_LONGITUDE, L_LOCATION and L_RADIUS through
 * Gson, with the ID and radius as Integer and the other three as String.
 */
package com.lemon.ecogroup.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationMaster {

    @SerializedName("L_ID")
    @Expose
    private Integer lID;
    /**
     * Coordinates stay text, so callers must parse them: Double.parseDouble("12.5") gives 12.5, a
     * null value throws NullPointerException and an empty one NumberFormatException.
     */
    @SerializedName("L_LATITUDE")
    @Expose
    private String lLATITUDE;
    @SerializedName("L_LONGITUDE")
    @Expose
    private String lLONGITUDE;
    @SerializedName("L_LOCATION")
    @Expose
    private String lLOCATION;
    /**
     * A whole-number JSON value such as 150 or 150.0 reads as 150, while 150.5 makes Gson reject
     * the input; an absent key leaves null.
     */
    @SerializedName("L_RADIUS")
    @Expose
    private Integer lRADIUS;

    public Integer getLID() {
        return lID;
    }

    public void setLID(Integer lID) {
        this.lID = lID;
    }

    public String getLLATITUDE() {
        return lLATITUDE;
    }

    public void setLLATITUDE(String lLATITUDE) {
        this.lLATITUDE = lLATITUDE;
    }

    public String getLLONGITUDE() {
        return lLONGITUDE;
    }

    public void setLLONGITUDE(String lLONGITUDE) {
        this.lLONGITUDE = lLONGITUDE;
    }

    public String getLLOCATION() {
        return lLOCATION;
    }

    public void setLLOCATION(String lLOCATION) {
        this.lLOCATION = lLOCATION;
    }

    public Integer getLRADIUS() {
        return lRADIUS;
    }

    public void setLRADIUS(Integer lRADIUS) {
        this.lRADIUS = lRADIUS;
    }

}
