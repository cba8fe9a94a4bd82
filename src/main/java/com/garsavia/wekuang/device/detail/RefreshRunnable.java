/*
 * Posted by DeviceDetailActivity_.refreshData; when the main thread runs it, it calls the base
 * refreshData.
 */
package com.garsavia.wekuang.device.detail;

class RefreshRunnable
  implements Runnable
{
  final DeviceDetailActivity_ activity;

  RefreshRunnable(DeviceDetailActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void run() { this.activity.callSuperRefreshData(); }
}
