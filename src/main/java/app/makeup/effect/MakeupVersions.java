package app.makeup.effect;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

/** The makeup version the SDK asks its server for, by product type: the template version it reads, the same for every type. */
public final class MakeupVersions {
    private MakeupVersions() {
    }

    public static String forType(String type) {
        return String.valueOf(TemplateUtil.TEMPLATE_VERSION);
    }
}
