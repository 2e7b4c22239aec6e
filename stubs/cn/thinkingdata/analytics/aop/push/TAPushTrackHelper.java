// Stand-in for the ThinkingData analytics SDK (an outside service): push-open tracking hooks.
package cn.thinkingdata.analytics.aop.push;

import android.app.Activity;
import android.content.Intent;

public final class TAPushTrackHelper {
  private TAPushTrackHelper() {
  }

  public static void onCreateIntent(Activity activity) {
  }

  public static void onNewIntent(Activity activity, Intent intent) {
  }
}
