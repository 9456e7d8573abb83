package com.renvivel.perfectlib;

/** ProductMaskHelper's check: whether any feature type's answer was TRUE (containsTrue). */
public final class GuidSetFunction implements io.reactivex.functions.Function {
    public static final GuidSetFunction INSTANCE = new GuidSetFunction();

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object set) {
        return ProductMaskHelper.containsTrue((java.util.Set<Boolean>) set);
    }
}
