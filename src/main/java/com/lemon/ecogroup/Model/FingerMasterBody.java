/*
 * Maps JSON keys p_id, pname and p_flg onto three fields through Gson; fields never set stay null.
 */
package com.lemon.ecogroup.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FingerMasterBody {

    @SerializedName("p_id")
    @Expose
    private Integer pId;
    /**
     * Typed Object, so Gson accepts any JSON value here: a string becomes a String, a number such
     * as 3 becomes Double 3.0, and an object becomes a map.
     */
    @SerializedName("pname")
    @Expose
    private Object pname;
    @SerializedName("p_flg")
    @Expose
    private String pFlg;

    public Integer getPId() {
        return pId;
    }

    public void setPId(Integer pId) {
        this.pId = pId;
    }

    public Object getPname() {
        return pname;
    }

    public void setPname(Object pname) {
        this.pname = pname;
    }

    public String getPFlg() {
        return pFlg;
    }

    public void setPFlg(String pFlg) {
        this.pFlg = pFlg;
    }

}
