/*
 * Holds an employee code, the FP1 to FP5 strings, an E_ISADMIN value and three p_fp*_ref strings
 * as ten String fields that start as null; each setter stores its argument unchanged, with no
 * checks. The class has no Gson annotations, so with default Gson settings the JSON keys are the
 * field names exactly as written, such as EMPCODE or p_fp1_ref, while a Gson built with
 * excludeFieldsWithoutExposeAnnotation would leave every field out.
 */
package com.lemon.ecogroup.Model;

public class EmpRegModel {

    private String EMPCODE;
    private String FP1;
    private String FP2;
    private String FP3;
    private String FP4;
    private String FP5;
    private String E_ISADMIN;
    private String p_fp1_ref;
    private String p_fp2_ref;
    private String p_fp3_ref;

    public String getEMPCODE() {
        return EMPCODE;
    }

    public void setEMPCODE(String EMPCODE) {
        this.EMPCODE = EMPCODE;
    }

    public String getFP1() {
        return FP1;
    }

    public void setFP1(String FP1) {
        this.FP1 = FP1;
    }

    public String getFP2() {
        return FP2;
    }

    public void setFP2(String FP2) {
        this.FP2 = FP2;
    }

    public String getFP3() {
        return FP3;
    }

    public void setFP3(String FP3) {
        this.FP3 = FP3;
    }

    public String getFP4() {
        return FP4;
    }

    public void setFP4(String FP4) {
        this.FP4 = FP4;
    }

    public String getFP5() {
        return FP5;
    }

    public void setFP5(String FP5) {
        this.FP5 = FP5;
    }

    public String getE_ISADMIN() {
        return E_ISADMIN;
    }

    /**
     * The parameter is spelled e_ISADMIN and differs in case from the field, so it does not shadow
     * it and no this. is needed.
     */
    public void setE_ISADMIN(String e_ISADMIN) {
        E_ISADMIN = e_ISADMIN;
    }

    public String getP_fp1_ref() {
        return p_fp1_ref;
    }

    public void setP_fp1_ref(String p_fp1_ref) {
        this.p_fp1_ref = p_fp1_ref;
    }

    public String getP_fp2_ref() {
        return p_fp2_ref;
    }

    public void setP_fp2_ref(String p_fp2_ref) {
        this.p_fp2_ref = p_fp2_ref;
    }

    public String getP_fp3_ref() {
        return p_fp3_ref;
    }

    public void setP_fp3_ref(String p_fp3_ref) {
        this.p_fp3_ref = p_fp3_ref;
    }
}
