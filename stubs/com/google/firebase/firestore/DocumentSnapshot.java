// Stand-in for the Cloud Firestore SDK's document snapshot (not served here): only the members this app calls. Whole
// numbers read as Long, as Firestore hands them.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> fields) {
        if (fields == null) {
            data = null;
            return;
        }
        data = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) v = ((Double) v).longValue();
            data.put(e.getKey(), v);
        }
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
