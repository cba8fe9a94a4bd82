package com.garsavia.wekuang.event;

/**
 * Carries the total device count and the running device count; both can be changed after posting.
 */
public class RunDeviceInfoChangedEvent {
    private int totalDevice;
    private int runDecice;

    public RunDeviceInfoChangedEvent(int totalDevice, int runDecice) {
        this.totalDevice = totalDevice;
        this.runDecice = runDecice;
    }

    public int getTotalDevice() {
        return totalDevice;
    }

    public void setTotalDevice(int totalDevice) {
        this.totalDevice = totalDevice;
    }

    public int getRunDecice() {
        return runDecice;
    }

    public void setRunDecice(int runDecice) {
        this.runDecice = runDecice;
    }
}
