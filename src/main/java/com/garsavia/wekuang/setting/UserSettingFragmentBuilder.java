/*
 * Builder whose build returns the binding subclass UserSettingFragment_ with the collected
 * arguments, so its views get bound once created.
 */
package com.garsavia.wekuang.setting;

import org.androidannotations.api.builder.FragmentBuilder;

public class UserSettingFragmentBuilder extends FragmentBuilder<UserSettingFragmentBuilder, UserSettingFragment> {

    @Override
    public UserSettingFragment build() {
        UserSettingFragment_ fragment_ = new UserSettingFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
