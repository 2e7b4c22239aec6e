// Stand-in for the ThinkingData analytics SDK (an outside service): its configuration object.
package cn.thinkingdata.analytics;

import android.content.Context;

public final class TDConfig {
  public enum ModeEnum { DEBUG, NORMAL }

  public final String appId;
  public final String serverUrl;
  private ModeEnum mode = ModeEnum.NORMAL;

  private TDConfig(String appId, String serverUrl) {
    this.appId = appId;
    this.serverUrl = serverUrl;
  }

  public static TDConfig getInstance(Context context, String appId, String serverUrl) {
    return new TDConfig(appId, serverUrl);
  }

  public void setMode(ModeEnum mode) {
    this.mode = mode;
  }
}
