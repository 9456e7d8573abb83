/*
 * Base for loading view models that receive a result string together with a return-code message.
 */
package callback;

import browser.LoadingViewModel;

public abstract class ResultCallback extends LoadingViewModel {

    public abstract void onResult(String result, String retCodeMessage);

}
