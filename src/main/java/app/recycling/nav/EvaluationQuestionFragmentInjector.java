/*
 * Contract the Hilt component is cast to so it can inject an EvaluationQuestionFragment.
 */
package app.recycling.nav;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.EvaluationQuestionFragment;

public interface EvaluationQuestionFragmentInjector {
  void injectEvaluationQuestionFragment(EvaluationQuestionFragment fragment);
}
