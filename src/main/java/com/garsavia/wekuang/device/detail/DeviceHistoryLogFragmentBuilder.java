/*
 * Creates DeviceHistoryLogFragment_ rather than the base class, so view binding and argument
 * reading take place, and stores the device model as a serializable argument under the key
 * readArguments reads.
 */
package com.garsavia.wekuang.device.detail;

import com.garsavia.wekuang.model.DeviceModel;

import org.androidannotations.api.builder.FragmentBuilder;

public class DeviceHistoryLogFragmentBuilder extends FragmentBuilder<DeviceHistoryLogFragmentBuilder, DeviceHistoryLogFragment>
{
    public DeviceHistoryLogFragment build()
    {
        DeviceHistoryLogFragment_ fragment_ = new DeviceHistoryLogFragment_();
        fragment_.setArguments(this.args);
        return fragment_;
    }

    public DeviceHistoryLogFragmentBuilder setDeviceModel(DeviceModel deviceModel)
    {
        this.args.putSerializable("deviceModel", deviceModel);
        return this;
    }
}
