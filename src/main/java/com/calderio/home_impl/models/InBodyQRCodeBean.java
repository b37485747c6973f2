/*
 * Plain holder for an int cid and a scan id string, read and written through getters and setters
 * without validation.
 */
package com.calderio.home_impl.models;

public class InBodyQRCodeBean {
    private int cid;
    private String scanId;

    public int getCid() {
        return cid;
    }

    public String getScanId() {
        return scanId;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setScanId(String scanId) {
        this.scanId = scanId;
    }
}
