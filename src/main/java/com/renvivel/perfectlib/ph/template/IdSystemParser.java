package com.renvivel.perfectlib.ph.template;

import app.di.GsonProvider;
import app.dortetro.ItemLoader;
import app.dortetro.Palette;
import app.dortetro.ThumbnailTemplateBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK server's answer to a request by ids (app.request.IdRequests, on NetworkManager.Urls.idsApi):
 * {"results": [{"pattern": {...}}, {"palette": {...}}, {"texture": {...}} ...]}, one entry an id, holding
 * the pattern, palette or texture that the id names, in the form of the id system's beans (ItemLoader,
 * Palette, ThumbnailTemplateBuilder). IdSystemDataHelper takes them out of the list (IdMapper,
 * CountMapper, ThumbnailMapper).
 */
public final class IdSystemParser {
    public List<Response> results;

    public static List<Response> parse(String response) {
        IdSystemParser parsed = GsonProvider.provide().fromJson(response, IdSystemParser.class);
        return parsed == null || parsed.results == null ? new ArrayList<>() : parsed.results;
    }

    /** One id's entry: a pattern, a palette or a texture; the others are null. */
    public static final class Response {
        public ItemLoader pattern;
        public Palette palette;
        public ThumbnailTemplateBuilder texture;

        public ThumbnailTemplateBuilder getTexture() {
            return texture;
        }

        public ItemLoader getPattern() {
            return pattern;
        }

        public Palette getPalette() {
            return palette;
        }
    }
}
