/*
 * Listens for TRTC speed-test results and adds each quality score to a shared total. When the last
 * result arrives, it compares the average with the excellent-to-good range and tells the activity
 * whether the test passed or failed.
 */
package com.calderio.live_impl.ui.device_test

import com.calderio.power.utils.LogUtils
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import java.util.concurrent.atomic.AtomicReference

class DeviceTestActivityInitNetworkTestClosure(
    private  val totalQuality:AtomicReference<Int?>,
    private  val activity:DeviceTestActivity
  ):TRTCCloudListener() {
   
  override fun onSpeedTest(currentResult:TRTCCloudDef.TRTCSpeedTestResult,  index:Int,count:Int) {
        LogUtils.log(3, LogUtils.TAG, "quality ${currentResult.quality}")
        // A null total counts as zero, so the caller can start the reference empty.
        val quality = (totalQuality.get() ?: 0) + currentResult.quality
        totalQuality.set(quality)
        // The index equal to count marks the final result. The average uses integer division, so a
        // total of 5 over 2 tests gives 2.
        if (index == count) {
          // all speed tests done: judge by the average quality
          if (quality / count in TRTCCloudDef.TRTCQuality_Excellent..TRTCCloudDef.TRTCQuality_Good) {
            activity.showNetworkTestFinish()
          } else {
            activity.showNetworkTestError()
          }
        }
      }
}
