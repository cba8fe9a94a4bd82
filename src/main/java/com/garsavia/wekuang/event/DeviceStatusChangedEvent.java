package com.garsavia.wekuang.event;

import com.garsavia.wekuang.model.DeviceModel;

/**
 * Snapshot of a device's id, description and online status, taken when the event is created.
 */
public class DeviceStatusChangedEvent {

    private String modelId;
    private String modelInfo;
    private int modelStatus;

    public DeviceStatusChangedEvent(DeviceModel model) {
        // A null model leaves the id and description null and the status 0.
        if (model != null) {
            this.modelId = model.getDeviceId();
            this.modelInfo = model.getDescription();
            this.modelStatus = model.getOnlineStatus();
        }
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelInfo() {
        return modelInfo;
    }

    public int getModelStatus() {
        return modelStatus;
    }

}
