/*
 * Holds event properties in a concurrent map and renders them as JSON text.
 */
package analytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class JsonPropertyBag {

   public final Map properties = new ConcurrentHashMap();

   /**
    * Returns null rather than an empty JSON object when the map has no entries.
    */
   public String toString() {
      JSONObject json = new JSONObject(this.properties);
      return json.length() > 0 ? json.toString() : null;
   }
}
