/*
 * Runnable that runs the fragment's base refreshUserInfo, bypassing the override that posts this
 * task.
 */
package com.garsavia.wekuang.setting;

class RefreshUserInfoTask implements Runnable {

    final UserSettingFragment_ fragment;

    RefreshUserInfoTask(UserSettingFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.superRefreshUserInfo();
    }
}
