/*
 * Builds the DeviceFragment_ subclass rather than the bare fragment, passing along the arguments
 * the builder collected, so that view lookup and adapter setup take place.
 */
package com.garsavia.wekuang.device;

import org.androidannotations.api.builder.FragmentBuilder;

public class DeviceFragmentBuilder extends FragmentBuilder<DeviceFragmentBuilder, DeviceFragment> {

    @Override
    public DeviceFragment build() {
        DeviceFragment_ fragment_ = new DeviceFragment_();
        fragment_.setArguments(this.args);
        return fragment_;
    }
}
