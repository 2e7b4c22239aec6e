// Stand-in for the ThinkingData analytics SDK (an outside service): time calibration. The stand-in
// sends no events, so it keeps no clock.
package cn.thinkingdata.analytics;

public final class ThinkingAnalyticsSDK {
  private ThinkingAnalyticsSDK() {
  }

  public static void calibrateTime(long timestamp) {
  }
}
