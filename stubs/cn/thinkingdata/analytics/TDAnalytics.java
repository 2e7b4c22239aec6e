// Stand-in for the ThinkingData analytics SDK (an outside service): it records the events the app
// tracks, in memory, so the app's tracking code runs and can be checked.
package cn.thinkingdata.analytics;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class TDAnalytics {
  public interface DynamicSuperPropertiesTracker {
    JSONObject getDynamicSuperProperties();
  }

  /** One recorded event: its name and its properties (super properties merged in). */
  public static final class Event {
    public final String name;
    public final JSONObject properties;

    Event(String name, JSONObject properties) {
      this.name = name;
      this.properties = properties;
    }
  }

  private static final List<Event> EVENTS = new ArrayList<>();
  private static TDConfig config;
  private static JSONObject superProperties = new JSONObject();
  private static DynamicSuperPropertiesTracker dynamicTracker;

  private TDAnalytics() {
  }

  public static synchronized void init(TDConfig tdConfig) {
    config = tdConfig;
  }

  public static void enableLog(boolean enable) {
  }

  /**
   * Ignored here, so no app start, end or install events are recorded, while the SDK tracks the
   * types it is given.
   */
  public static void enableAutoTrack(int types) {
  }

  public static void trackFragmentAppViewScreen() {
  }

  public static synchronized void setSuperProperties(JSONObject properties) {
    superProperties = properties == null ? new JSONObject() : properties;
  }

  public static synchronized void setDynamicSuperProperties(DynamicSuperPropertiesTracker tracker) {
    dynamicTracker = tracker;
  }

  public static void track(String eventName) {
    track(eventName, null);
  }

  /** Events tracked before init are dropped, as the SDK does. */
  public static synchronized void track(String eventName, JSONObject properties) {
    if (config == null) {
      return;
    }
    JSONObject merged = new JSONObject();
    try {
      copy(superProperties, merged);
      if (dynamicTracker != null) {
        copy(dynamicTracker.getDynamicSuperProperties(), merged);
      }
      copy(properties, merged);
    } catch (org.json.JSONException e) {
      throw new IllegalArgumentException(e);
    }
    EVENTS.add(new Event(eventName, merged));
  }

  /**
   * Empty here, so events stay in memory; the SDK's flush sends its cached events to the server.
   */
  public static void flush() {
  }

  public static synchronized List<Event> events() {
    return new ArrayList<>(EVENTS);
  }

  private static void copy(JSONObject from, JSONObject to) throws org.json.JSONException {
    if (from == null) {
      return;
    }
    java.util.Iterator<String> keys = from.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      to.put(key, from.get(key));
    }
  }
}
