/*
 * A stateless RxJava predicate shared through INSTANCE. It keeps only template items whose idType
 * is ID_SYSTEM, as the filter step of getDownloadIdSystemSingle requires.
 */
package app.download4;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

public final class IdSystemPredicate implements io.reactivex.functions.Predicate {
    public static final IdSystemPredicate INSTANCE = new IdSystemPredicate();

    public IdSystemPredicate() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        return IdSystemDataHelper.isIdSystem((TemplateUtil.TemplateItem) input);
    }
}
