package com.renvivel.perfectlib.ph.template;

import com.google.common.base.Optional;

/** What a template item's build gives: the template data it filled. */
public final class TemplateResults {
    private TemplateResults() {
    }

    public static Optional<TemplateUtil.TemplateData> wrap(TemplateUtil.TemplateData data) {
        return Optional.of(data);
    }
}
