/*
 * Holds one payment-history record as four String properties, each null until its setter runs.
 * PayHistoryBeanRes keeps a list of these records.
 */
package com.lanviza.cmcc.beans.home.payhistory;

import java.io.Serializable;

/**
 * 话费交费记录bean
 */
public class CapHistoryinfo implements Serializable{
    private  String payType = null;
    private  String paymentDate = null;
    private  String staffappprem = null;
    /**
     * paymentDate and paymentDateCode are separate fields, and setting one never updates the
     * other.
     */
    private  String paymentDateCode = null;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getStaffappprem() {
        return staffappprem;
    }

    public void setStaffappprem(String staffappprem) {
        this.staffappprem = staffappprem;
    }

    public String getPaymentDateCode() {
        return paymentDateCode;
    }

    public void setPaymentDateCode(String paymentDateCode) {
        this.paymentDateCode = paymentDateCode;
    }
}
