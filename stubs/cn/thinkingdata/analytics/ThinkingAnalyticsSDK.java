// Stand-in for the ThinkingData analytics SDK (an outside service): time calibration.
package cn.thinkingdata.analytics;

public final class ThinkingAnalyticsSDK {
  private static long calibratedTime;

  private ThinkingAnalyticsSDK() {
  }

  public static void calibrateTime(long timestamp) {
    calibratedTime = timestamp;
  }

  public static long calibratedTime() {
    return calibratedTime;
  }
}
