/*
 * Creates MineListFragment_, which adds the view binding and argument reading, and stores the
 * device model as a serializable argument under the key readArguments reads.
 */
package com.garsavia.wekuang.device.detail;

import com.garsavia.wekuang.model.DeviceModel;

import org.androidannotations.api.builder.FragmentBuilder;

public class MineListFragmentBuilder extends FragmentBuilder<MineListFragmentBuilder, MineListFragment>
{
    public MineListFragment build()
    {
        MineListFragment_ fragment_ = new MineListFragment_();
        fragment_.setArguments(this.args);
        return fragment_;
    }

    public MineListFragmentBuilder setDeviceModel(DeviceModel deviceModel)
    {
        this.args.putSerializable("deviceModel", deviceModel);
        return this;
    }
}
