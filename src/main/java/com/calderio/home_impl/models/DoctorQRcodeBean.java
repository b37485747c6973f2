/*
 * Plain holder for a code string and a QR code URL string, with a getter and a setter for each and
 * no checks on values.
 */
package com.calderio.home_impl.models;

public class DoctorQRcodeBean {
    private String code;
    private String qrCodeUrlTo;

    public String getCode() {
        return code;
    }

    public String getQrCodeUrlTo() {
        return qrCodeUrlTo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setQrCodeUrlTo(String qrCodeUrlTo) {
        this.qrCodeUrlTo = qrCodeUrlTo;
    }
}
