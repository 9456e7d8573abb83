/*
 * Supplies a new EvaluationAdapter on each invocation. It serves as the initializer of a Kotlin
 * lazy, so the adapter is only built on first access.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import app.recycling.evaluation.EvaluationAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory
extends Lambda
implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    @Override
    public final EvaluationAdapter invoke() {
        return new EvaluationAdapter(null);
    }

    public AdapterFactory() {
        super(0);
    }
}
