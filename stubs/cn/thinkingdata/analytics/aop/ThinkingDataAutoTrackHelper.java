// Stand-in for the ThinkingData analytics SDK (an outside service): its click auto-tracking hook,
// recorded as a "view click" event.
package cn.thinkingdata.analytics.aop;

import android.view.View;

import cn.thinkingdata.analytics.TDAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThinkingDataAutoTrackHelper {
  private ThinkingDataAutoTrackHelper() {
  }

  public static void trackViewOnClick(View view) {
    trackViewOnClick(view, null);
  }

  public static void trackViewOnClick(View view, String elementId) {
    JSONObject properties = new JSONObject();
    try {
      properties.put("element_type", view.getClass().getSimpleName());
      if (elementId != null) {
        properties.put("element_id", elementId);
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    // Always recorded once init has run; the SDK records clicks only when click auto-tracking is
    // enabled.
    TDAnalytics.track("ta_app_click", properties);
  }
}
