/*
 * Lets BaseEvaluationResultFragment pass its fragment to the generated component for injection.
 */
package app.recycling;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.EvaluationResultFragment;

public interface EvaluationResultInjector {
    void inject(EvaluationResultFragment fragment);
}
