/*
 * Base for events that carry tracker configuration; toJson returns null unless a subclass
 * overrides it.
 */
package analytics;

import org.json.JSONObject;

public abstract class AbstractJsonEvent extends TrackerConfig {

   public AbstractJsonEvent(TrackerConfig config) {
      super(config);
   }

   public JSONObject toJson() {
      return null;
   }
}
