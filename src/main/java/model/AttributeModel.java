package model;

import java.util.LinkedHashMap;

/** A pattern's attributes as its JSON gives them (frame sizes, lens colours …), name to value. */
public final class AttributeModel extends LinkedHashMap<String, Object> {
}
