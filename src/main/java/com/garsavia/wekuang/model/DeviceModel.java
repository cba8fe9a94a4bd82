/*
 * Serializable holder for a device's id, name, description, brand, model and online status.
 * onlineStatus is a raw int, read both directly and through isOnline.
 */
package com.garsavia.wekuang.model;

import java.io.Serializable;

public class DeviceModel implements Serializable {


    String deviceId;
    String name;
    String description;
    int onlineStatus;

    String brand;
    String model;

    /**
     * Brand and model can be set here but not read back from this class.
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Only the value 1 counts as online; 0, 2 or -1 all give false, and a fresh object, with
     * status 0, reads as offline.
     */
    public boolean isOnline() {
        return onlineStatus == 1;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
