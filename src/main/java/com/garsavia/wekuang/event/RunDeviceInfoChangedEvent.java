/*
 * Event carrying two device counts, total and running, set by the constructor and changeable
 * through setters. Nothing checks them against each other, so any pair of ints is accepted.
 */
package com.garsavia.wekuang.event;

public class RunDeviceInfoChangedEvent {
    private int totalDevice;
    private int runDevice;

    public RunDeviceInfoChangedEvent(int totalDevice, int runDevice) {
        this.totalDevice = totalDevice;
        this.runDevice = runDevice;
    }

    public int getTotalDevice() {
        return totalDevice;
    }

    public void setTotalDevice(int totalDevice) {
        this.totalDevice = totalDevice;
    }

    public int getRunDevice() {
        return runDevice;
    }

    public void setRunDevice(int runDevice) {
        this.runDevice = runDevice;
    }
}
