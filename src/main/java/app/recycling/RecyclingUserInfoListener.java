/*
 * Injects dependencies into a RecyclingUserInfoFragment; HiltBaseFragment calls it once per
 * instance.
 */
package app.recycling;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RecyclingUserInfoFragment;

public interface RecyclingUserInfoListener
{
    void injectFragment(final RecyclingUserInfoFragment fragment);
}
