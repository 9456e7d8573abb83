/*
 * Receives a RecyclingOrderSubmitFragment through its single showOrderSubmit method.
 */
package app.recycling;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RecyclingOrderSubmitFragment;

public interface RecyclingOrderSubmitListener
{
    void showOrderSubmit(final RecyclingOrderSubmitFragment fragment);
}
