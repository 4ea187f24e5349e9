/*
 * Holds the edit state of one vehicle item. The ID is set at construction, while the failed-review
 * count and reason are filled in later through setters and read 0 and null until then.
 */
package com.qualerel.cardriver.beans;

/**
 * @ClassName CarItemEditBean
 */
public class CarItemEditBean {
    //修改车辆的ID
    private int vehicleId;
    //修改车辆的认证未通过的次数
    private int vehicleUnauditCount;
    //修改车辆的认证未通过的原因
    private String vehicleUnauditReason;

    /**
     * Only the ID is required here, so callers must set the count and reason separately.
     */
    public CarItemEditBean(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public int getVehicleUnauditCount() {
        return vehicleUnauditCount;
    }

    public String getVehicleUnauditReason() {
        return vehicleUnauditReason;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleUnauditCount(int vehicleUnauditCount) {
        this.vehicleUnauditCount = vehicleUnauditCount;
    }

    public void setVehicleUnauditReason(String vehicleUnauditReason) {
        this.vehicleUnauditReason = vehicleUnauditReason;
    }
}
