/*
 * Carries a full employee record deserialized by Gson, with each field bound to an upper-case JSON
 * key through @SerializedName. Its accessors only read or replace their field. Implementing
 * Serializable lets the whole record be written with Java object serialization, since every field
 * is a String or an Integer. Most values, dates and flags included, stay as raw Strings, and only
 * the two ID fields are Integer. ISFP can be read but has no setter, so only Gson fills it.
 */
package com.lemon.ecogroup.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmpDetail implements Serializable {
    @SerializedName("EMPCODE")
    @Expose
    private String eMPCODE;
    @SerializedName("EMPNAME")
    @Expose
    private String eMPNAME;
    /**
     * FP1 is declared apart from FP2 through FP5 further down, and field order has no effect on
     * the JSON mapping.
     */
    @SerializedName("FP1")
    @Expose
    private String fP1;

    public String getFP1() {
        return fP1;
    }

    public void setFP1(String FP1) {
        this.fP1 = FP1;
    }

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

    @SerializedName("P_PORTID")
    @Expose
    private String pPORTID;
    @SerializedName("P_PORTNAME")
    @Expose
    private String pPORTNAME;
    /**
     * EMP_PASS is an ordinary non-transient field, so it is written out whenever this object is
     * serialized by Gson or by Java serialization.
     */
    @SerializedName("EMP_PASS")
    @Expose
    private String eMPPASS;
    @SerializedName("EMP_TYPE")
    @Expose
    private String eMPTYPE;
    @SerializedName("EMP__JOINDT")
    @Expose
    private String eMPJOINDT;
    @SerializedName("EMP__RESGDT")
    @Expose
    private String eMPRESGDT;
    @SerializedName("EMP_CARDNO")
    @Expose
    private String eMPCARDNO;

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
     * E_CC_ID is a boxed Integer, so a missing or null JSON value stays null rather than 0, and
     * unboxing it into an int then throws NullPointerException. A JSON string that is not a number
     * makes Gson fail the parse.
     */
    @SerializedName("E_CC_ID")
    @Expose
    private Integer eCCID;
    @SerializedName("E_CCNAME")
    @Expose
    private String eCCNAME;
    /**
     * E_EP_ID follows the same Integer rules as E_CC_ID.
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
     * E_ISADMIN is text, not a boolean, so callers must compare it against whatever value the
     * payload uses.
     */
    @SerializedName("E_ISADMIN")
    @Expose
    private String eISADMIN;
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
     * TIME_STAMP is kept as an unparsed String.
     */
    @SerializedName("TIME_STAMP")
    @Expose
    private String tIMESTAMP;
    /**
     * FP1_REF to FP3_REF match only three of the five FP fields, and FP4 and FP5 have no matching
     * key here.
     */
    @SerializedName("FP1_REF")
    @Expose
    private String  fP1REF;
    @SerializedName("FP2_REF")
    @Expose
    private String fP2REF;
    @SerializedName("FP3_REF")
    @Expose
    private String fP3REF;


    public String getFP2() {
        return fP2;
    }

    public void setFP2(String FP2) {
        this.fP2 = FP2;
    }

    public String getFP3() {
        return fP3;
    }

    public void setFP3(String FP3) {
        this.fP3 = FP3;
    }

    public String getFP4() {
        return fP4;
    }

    public void setFP4(String FP4) {
        this.fP4 = FP4;
    }

    public String getFP5() {
        return fP5;
    }

    public void setFP5(String FP5) {
        this.fP5 = FP5;
    }

    public String getTIMESTAMP() {
        return tIMESTAMP;
    }

    public void setTIMESTAMP(String TIMESTAMP) {
        this.tIMESTAMP = TIMESTAMP;
    }

    public String getEMPPASS() {
        return eMPPASS;
    }

    public void setEMPPASS(String EMPPASS) {
        this.eMPPASS = EMPPASS;
    }

    public String getEMPTYPE() {
        return eMPTYPE;
    }

    public void setEMPTYPE(String EMPTYPE) {
        this.eMPTYPE = EMPTYPE;
    }

    public String getEMPJOINDT() {
        return eMPJOINDT;
    }

    public void setEMPJOINDT(String EMPJOINDT) {
        this.eMPJOINDT = EMPJOINDT;
    }

    public String getEMPRESGDT() {
        return eMPRESGDT;
    }

    public void setEMPRESGDT(String EMPRESGDT) {
        this.eMPRESGDT = EMPRESGDT;
    }

    public String getEMPCARDNO() {
        return eMPCARDNO;
    }

    public void setEMPCARDNO(String EMPCARDNO) {
        this.eMPCARDNO = EMPCARDNO;
    }

    public String getEBRCD() {
        return eBRCD;
    }

    public void setEBRCD(String EBRCD) {
        this.eBRCD = EBRCD;
    }

    public String getEBRNAME() {
        return eBRNAME;
    }

    public void setEBRNAME(String EBRNAME) {
        this.eBRNAME = EBRNAME;
    }

    public String getEDEPT() {
        return eDEPT;
    }

    public void setEDEPT(String EDEPT) {
        this.eDEPT = EDEPT;
    }

    public String getEDEPTNAME() {
        return eDEPTNAME;
    }

    public void setEDEPTNAME(String EDEPTNAME) {
        this.eDEPTNAME = EDEPTNAME;
    }

    public String getEDIV() {
        return eDIV;
    }

    public void setEDIV(String EDIV) {
        this.eDIV = EDIV;
    }

    public String getEDIVNAME() {
        return eDIVNAME;
    }

    public void setEDIVNAME(String EDIVNAME) {
        this.eDIVNAME = EDIVNAME;
    }

    /**
     * Returns the boxed value, which can be null.
     */
    public Integer getECCID() {
        return eCCID;
    }

    public void setECCID(Integer ECCID) {
        this.eCCID = ECCID;
    }

    public String getECCNAME() {
        return eCCNAME;
    }

    public void setECCNAME(String ECCNAME) {
        this.eCCNAME = ECCNAME;
    }

    public Integer getEEPID() {
        return eEPID;
    }

    public void setEEPID(Integer EEPID) {
        this.eEPID = EEPID;
    }

    public String getEEPNAME() {
        return eEPNAME;
    }

    public void setEEPNAME(String EEPNAME) {
        this.eEPNAME = EEPNAME;
    }

    public String getECOMP() {
        return eCOMP;
    }

    public void setECOMP(String ECOMP) {
        this.eCOMP = ECOMP;
    }

    public String getEISADMIN() {
        return eISADMIN;
    }

    public void setEISADMIN(String EISADMIN) {
        this.eISADMIN = EISADMIN;
    }

    public String getFP1REF() {
        return fP1REF;
    }

    public void setFP1REF(String FP1REF) {
        this.fP1REF = FP1REF;
    }

    public String getFP2REF() {
        return fP2REF;
    }

    public void setFP2REF(String FP2REF) {
        this.fP2REF = FP2REF;
    }

    public String getFP3REF() {
        return fP3REF;
    }

    public void setFP3REF(String FP3REF) {
        this.fP3REF = FP3REF;
    }

    /**
     * P_PORTID is a String, unlike the Integer E_CC_ID and E_EP_ID, so numeric-looking IDs here
     * are not checked.
     */
    public String getPPORTID() {
        return pPORTID;
    }

    public void setPPORTID(String PPORTID) {
        this.pPORTID = PPORTID;
    }

    public String getPPORTNAME() {
        return pPORTNAME;
    }

    public void setPPORTNAME(String PPORTNAME) {
        this.pPORTNAME = PPORTNAME;
    }


    /**
     * This is the only accessor without a setter, and the field it reads is declared below it.
     */
    public String getISFP() {
        return iSFP;
    }

    /**
     * Uses the same ISFP key as Emp, and nothing but Gson writes it here because no setter exists.
     */
    @SerializedName("ISFP")
    @Expose
    private String iSFP;

}
