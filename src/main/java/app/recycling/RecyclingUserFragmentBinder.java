/*
 * Injects a DeviceTypeState into a RecyclingUserInfoFragment by writing it straight to the
 * fragment's deviceStore field.
 */
package app.recycling;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RecyclingUserInfoFragment;

import app.zallanor.viewmodel.DeviceTypeState;

public abstract class RecyclingUserFragmentBinder {
    public static void bindNavigator(RecyclingUserInfoFragment fragment, DeviceTypeState deviceTypeState) {
        fragment.deviceStore = deviceTypeState;
    }
}
