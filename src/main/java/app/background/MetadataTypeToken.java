/*
 * Captures TemplateListResult as the type that createParser's Gson converter reads replies into.
 */
package app.background;

import com.google.gson.reflect.TypeToken;

final class MetadataTypeToken extends TypeToken<TemplateListResult> {
    public MetadataTypeToken() {
    }
}
