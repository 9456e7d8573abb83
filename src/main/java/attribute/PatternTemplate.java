package attribute;

import java.util.Map;

import app.attr.AttrMap;
import app.attr.AttrValue;
import model.AttributeModel;

/** The values a pattern's template gives its engine, read by name. */
public final class PatternTemplate {
    private PatternTemplate() {
    }

    /** A pattern's attributes; an empty text for a name it doesn't give (or for no attributes at all). */
    public static final class Attributes {
        private final AttributeModel model;

        public Attributes(AttributeModel model) {
            this.model = model;
        }

        /** The attributes of a template's mask, each by its name without the template's "attr_" prefix. */
        public Attributes(AttrMap mask) {
            this.model = new AttributeModel();
            if (mask != null) {
                for (Map.Entry<String, AttrValue> entry : mask.entries()) {
                    String name = entry.getKey();
                    model.put(name.startsWith("attr_") ? name.substring(5) : name, entry.getValue().getValue());
                }
            }
        }

        public String get(String name) {
            Object value = model == null ? null : model.get(name);
            return value == null ? "" : String.valueOf(value);
        }
    }
}
