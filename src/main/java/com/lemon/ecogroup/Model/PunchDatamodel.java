/*
 * Carries one record of date, time, card, punch, in/out flag, IP, coordinates, location,
 * mobile-login, time stamp, flag, MAC address and image values as eighteen String fields under the
 * JSON keys in its annotations. Because every field is a String, numbers and coordinates pass
 * through as text without parsing or rounding, so a latitude of "12.345678" keeps all its digits.
 * Gson works on the fields rather than the accessors, so the keys come from the annotations alone.
 * Unset fields stay null, and Gson drops them from its output unless serializeNulls is enabled.
 */
package com.lemon.ecogroup.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PunchDatamodel {

    /**
     * Being a String, a numeric JSON id such as 42 reads as "42".
     */
    @SerializedName("_ID")
    @Expose
    private String _ID;
    @SerializedName("p_e_date")
    @Expose
    private String p_e_date;
    @SerializedName("p_e_time ")
    @Expose
    private String p_e_time;
    @SerializedName("p_e_dt ")
    @Expose
    private String p_e_dt;
    @SerializedName("v_date ")
    @Expose
    private String v_date;
    @SerializedName("p_e_cardno")
    @Expose
    private String p_e_cardno;
    @SerializedName("p_e_punch")
    @Expose
    private String p_e_punch;
    @SerializedName("p_e_inoutflg")
    @Expose
    private String p_e_inoutflg;
    @SerializedName("p_e_ip")
    @Expose
    private String p_e_ip;
    /**
     * Latitude and longitude are separate text fields, and nothing here checks that both are set
     * together or that either is in range.
     */
    @SerializedName("p_e_latitude")
    @Expose
    private String p_e_latitude;
    @SerializedName("p_e_longitude")
    @Expose
    private String p_e_longitude;
    @SerializedName("p_e_location")
    @Expose
    private String p_e_location;
    /**
     * A String rather than a boolean, so a JSON true reads as "true" and the value must be
     * compared as text.
     */
    @SerializedName("p_e_is_mobile_login")
    @Expose
    private String p_e_is_mobile_login;
    @SerializedName("p_time_Stamp")
    @Expose
    private String p_time_Stamp;
    @SerializedName("p_flg")
    @Expose
    private String p_flg;
    /**
     * RegisterDevice has a field of the same name, but without an annotation it maps to this key
     * only under default Gson naming.
     */
    @SerializedName("p_mac_address")
    @Expose
    private String p_mac_address;
    /**
     * The setters for ImageData and ImageName take lower-case parameters that do not shadow these
     * upper-case fields, which is why they assign without this.
     */
    @SerializedName("ImageData")
    @Expose
    private String ImageData;
    @SerializedName("ImageName")
    @Expose
    private String ImageName;

    public String get_ID() {
        return _ID;
    }

    public void set_ID(String _ID) {
        this._ID = _ID;
    }

    public String getP_e_date() {
        return p_e_date;
    }

    public void setP_e_date(String p_e_date) {
        this.p_e_date = p_e_date;
    }

    public String getP_e_time() {
        return p_e_time;
    }

    public void setP_e_time(String p_e_time) {
        this.p_e_time = p_e_time;
    }

    public String getP_e_dt() {
        return p_e_dt;
    }

    public void setP_e_dt(String p_e_dt) {
        this.p_e_dt = p_e_dt;
    }

    public String getV_date() {
        return v_date;
    }

    public void setV_date(String v_date) {
        this.v_date = v_date;
    }

    public String getP_e_cardno() {
        return p_e_cardno;
    }

    public void setP_e_cardno(String p_e_cardno) {
        this.p_e_cardno = p_e_cardno;
    }

    public String getP_e_punch() {
        return p_e_punch;
    }

    public void setP_e_punch(String p_e_punch) {
        this.p_e_punch = p_e_punch;
    }

    public String getP_e_inoutflg() {
        return p_e_inoutflg;
    }

    public void setP_e_inoutflg(String p_e_inoutflg) {
        this.p_e_inoutflg = p_e_inoutflg;
    }

    public String getP_e_ip() {
        return p_e_ip;
    }

    public void setP_e_ip(String p_e_ip) {
        this.p_e_ip = p_e_ip;
    }

    public String getP_e_latitude() {
        return p_e_latitude;
    }

    public void setP_e_latitude(String p_e_latitude) {
        this.p_e_latitude = p_e_latitude;
    }

    public String getP_e_longitude() {
        return p_e_longitude;
    }

    public void setP_e_longitude(String p_e_longitude) {
        this.p_e_longitude = p_e_longitude;
    }

    public String getP_e_location() {
        return p_e_location;
    }

    public void setP_e_location(String p_e_location) {
        this.p_e_location = p_e_location;
    }

    public String getP_e_is_mobile_login() {
        return p_e_is_mobile_login;
    }

    public void setP_e_is_mobile_login(String p_e_is_mobile_login) {
        this.p_e_is_mobile_login = p_e_is_mobile_login;
    }

    public String getP_time_Stamp() {
        return p_time_Stamp;
    }

    public void setP_time_Stamp(String p_time_Stamp) {
        this.p_time_Stamp = p_time_Stamp;
    }

    public String getP_flg() {
        return p_flg;
    }

    public void setP_flg(String p_flg) {
        this.p_flg = p_flg;
    }

    public String getP_mac_address() {
        return p_mac_address;
    }

    public void setP_mac_address(String p_mac_address) {
        this.p_mac_address = p_mac_address;
    }

    public String getImageData() {
        return ImageData;
    }

    public void setImageData(String imageData) {
        ImageData = imageData;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }
}
