/*
 * Reply model without setters: failReason is the status and message the server text.
 */
package com.example.nzkjcdz.ui.maintenance.bean;

/**
 * 维修申请的回复(maintenanceInfoEdit)
 */
public class JsonMaintenanceDetails {
    private int failReason;
    private String message;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }
}
