package app.background;

import reflect.TypeToken;

/**
 * Carries the TemplateListResult type for the response converter's generic parsing.
 */
final class MetadataTypeToken extends TypeToken<TemplateListResult> {
    public MetadataTypeToken() {
    }
}
