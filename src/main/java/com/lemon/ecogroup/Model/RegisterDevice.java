/*
 * Holds ten device-registration values as String fields that start as null: user name, mobile
 * number, device name, type and model, MAC address, registered and approval values, active flag
 * and status. Setters store their arguments unchanged, with no parsing of the date strings or
 * flags. The class has no Gson annotations, so with default Gson settings the JSON keys are the
 * field names as written, such as p_user_name. A Gson built with
 * excludeFieldsWithoutExposeAnnotation would leave all ten fields out.
 */
package com.lemon.ecogroup.Model;

public class RegisterDevice {

    private String p_user_name;
    private String p_mobile_no;
    private String p_device_name;
    private String p_device_type;
    private String p_model_name;
    private String p_mac_address;
    /**
     * Both dates stay as text, so their format is whatever the caller supplies, and any ordering
     * between them must be worked out after parsing.
     */
    private String p_registered_dt;
    private String p_approval_dt;
    private String p_isactive;
    private String p_device_status;

    public String getP_user_name() {
        return p_user_name;
    }

    public void setP_user_name(String p_user_name) {
        this.p_user_name = p_user_name;
    }

    public String getP_mobile_no() {
        return p_mobile_no;
    }

    public void setP_mobile_no(String p_mobile_no) {
        this.p_mobile_no = p_mobile_no;
    }

    public String getP_device_name() {
        return p_device_name;
    }

    public void setP_device_name(String p_device_name) {
        this.p_device_name = p_device_name;
    }

    public String getP_device_type() {
        return p_device_type;
    }

    public void setP_device_type(String p_device_type) {
        this.p_device_type = p_device_type;
    }

    public String getP_model_name() {
        return p_model_name;
    }

    public void setP_model_name(String p_model_name) {
        this.p_model_name = p_model_name;
    }

    public String getP_mac_address() {
        return p_mac_address;
    }

    public void setP_mac_address(String p_mac_address) {
        this.p_mac_address = p_mac_address;
    }

    public String getP_registered_dt() {
        return p_registered_dt;
    }

    public void setP_registered_dt(String p_registered_dt) {
        this.p_registered_dt = p_registered_dt;
    }

    public String getP_approval_dt() {
        return p_approval_dt;
    }

    public void setP_approval_dt(String p_approval_dt) {
        this.p_approval_dt = p_approval_dt;
    }

    public String getP_isactive() {
        return p_isactive;
    }

    public void setP_isactive(String p_isactive) {
        this.p_isactive = p_isactive;
    }

    public String getP_device_status() {
        return p_device_status;
    }

    public void setP_device_status(String p_device_status) {
        this.p_device_status = p_device_status;
    }
}
