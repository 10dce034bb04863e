/*
 * Maps an employee record through Gson under the keys in its annotations: code, name, FP1 to FP5,
 * time stamp, password, type, join and resign values, card number, then the E_-prefixed values.
 * Most fields are String, but TIME_STAMP and EMP__RESGDT are Object and E_CC_ID and E_EP_ID are
 * Integer, which changes what JSON each accepts. An absent key leaves its field null. Gson works
 * on the fields rather than the accessors, so renaming a getter does not change the JSON.
 */
package com.lemon.ecogroup.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginEmp {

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
    /**
     * Typed Object, so Gson takes any JSON value: a string stays a String, a number such as 1700
     * becomes Double 1700.0 rather than an integer, and an object becomes a map; FpLogin holds the
     * same key as a String.
     */
    @SerializedName("TIME_STAMP")
    @Expose
    private Object tIMESTAMP;
    @SerializedName("EMP_PASS")
    @Expose
    private String eMPPASS;
    @SerializedName("EMP_TYPE")
    @Expose
    private String eMPTYPE;
    @SerializedName("EMP__JOINDT")
    @Expose
    private String eMPJOINDT;
    /**
     * Object like TIME_STAMP, so a JSON null leaves it null and a string value comes back as a
     * String that callers must cast.
     */
    @SerializedName("EMP__RESGDT")
    @Expose
    private Object eMPRESGDT;
    @SerializedName("EMP_CARDNO")
    @Expose
    private String eMPCARDNO;
    /**
     * The E_ fields from here on come in pairs of a code or ID followed by its name, such as
     * E_BRCD with E_BRNAME and E_CC_ID with E_CCNAME.
     */
    @SerializedName("E_BRCD")
    @Expose
    private String eBRCD;
    @SerializedName("E_BRNAME")
    @Expose
    private String eBRNAME;
    @SerializedName("E_DEPT")
    @Expose
    private String eDEPT;
    @SerializedName("E_DEPTNAME")
    @Expose
    private String eDEPTNAME;
    @SerializedName("E_DIV")
    @Expose
    private String eDIV;
    @SerializedName("E_DIVNAME")
    @Expose
    private String eDIVNAME;
    /**
     * Boxed Integer: a value such as 12 or 12.0 reads as 12, a fractional value makes Gson reject
     * the input, and an absent key leaves null, which throws NullPointerException if unboxed to
     * int.
     */
    @SerializedName("E_CC_ID")
    @Expose
    private Integer eCCID;
    @SerializedName("E_CCNAME")
    @Expose
    private String eCCNAME;
    /**
     * Follows the same Integer rules as E_CC_ID.
     */
    @SerializedName("E_EP_ID")
    @Expose
    private Integer eEPID;
    @SerializedName("E_EPNAME")
    @Expose
    private String eEPNAME;
    @SerializedName("E_COMP")
    @Expose
    private String eCOMP;
    /**
     * Held as a String, so comparing it means comparing text; EmpRegModel has an unannotated field
     * of the same name.
     */
    @SerializedName("E_ISADMIN")
    @Expose
    private String eISADMIN;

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

    public Object getTIMESTAMP() {
        return tIMESTAMP;
    }

    public void setTIMESTAMP(Object tIMESTAMP) {
        this.tIMESTAMP = tIMESTAMP;
    }

    public String getEMPPASS() {
        return eMPPASS;
    }

    public void setEMPPASS(String eMPPASS) {
        this.eMPPASS = eMPPASS;
    }

    public String getEMPTYPE() {
        return eMPTYPE;
    }

    public void setEMPTYPE(String eMPTYPE) {
        this.eMPTYPE = eMPTYPE;
    }

    public String getEMPJOINDT() {
        return eMPJOINDT;
    }

    public void setEMPJOINDT(String eMPJOINDT) {
        this.eMPJOINDT = eMPJOINDT;
    }

    public Object getEMPRESGDT() {
        return eMPRESGDT;
    }

    public void setEMPRESGDT(Object eMPRESGDT) {
        this.eMPRESGDT = eMPRESGDT;
    }

    public String getEMPCARDNO() {
        return eMPCARDNO;
    }

    public void setEMPCARDNO(String eMPCARDNO) {
        this.eMPCARDNO = eMPCARDNO;
    }

    public String getEBRCD() {
        return eBRCD;
    }

    public void setEBRCD(String eBRCD) {
        this.eBRCD = eBRCD;
    }

    public String getEBRNAME() {
        return eBRNAME;
    }

    public void setEBRNAME(String eBRNAME) {
        this.eBRNAME = eBRNAME;
    }

    public String getEDEPT() {
        return eDEPT;
    }

    public void setEDEPT(String eDEPT) {
        this.eDEPT = eDEPT;
    }

    public String getEDEPTNAME() {
        return eDEPTNAME;
    }

    public void setEDEPTNAME(String eDEPTNAME) {
        this.eDEPTNAME = eDEPTNAME;
    }

    public String getEDIV() {
        return eDIV;
    }

    public void setEDIV(String eDIV) {
        this.eDIV = eDIV;
    }

    public String getEDIVNAME() {
        return eDIVNAME;
    }

    public void setEDIVNAME(String eDIVNAME) {
        this.eDIVNAME = eDIVNAME;
    }

    public Integer getECCID() {
        return eCCID;
    }

    public void setECCID(Integer eCCID) {
        this.eCCID = eCCID;
    }

    public String getECCNAME() {
        return eCCNAME;
    }

    public void setECCNAME(String eCCNAME) {
        this.eCCNAME = eCCNAME;
    }

    public Integer getEEPID() {
        return eEPID;
    }

    public void setEEPID(Integer eEPID) {
        this.eEPID = eEPID;
    }

    public String getEEPNAME() {
        return eEPNAME;
    }

    public void setEEPNAME(String eEPNAME) {
        this.eEPNAME = eEPNAME;
    }

    public String getECOMP() {
        return eCOMP;
    }

    public void setECOMP(String eCOMP) {
        this.eCOMP = eCOMP;
    }

    public String getEISADMIN() {
        return eISADMIN;
    }

    public void setEISADMIN(String eISADMIN) {
        this.eISADMIN = eISADMIN;
    }

}
