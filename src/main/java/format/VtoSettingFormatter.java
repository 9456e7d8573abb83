package format;

import com.renvivel.perfectlib.VtoSetting;

import java.util.List;

/**
 * The try-on settings of an apply call as the SDK's log shows them: each product and shade.
 */
public final class VtoSettingFormatter {
    private VtoSettingFormatter() {
    }

    public static String format(List<VtoSetting> settings) {
        if (settings == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder("[");
        for (VtoSetting setting : settings) {
            if (text.length() > 1) {
                text.append(", ");
            }
            text.append("{productGuid=").append(setting.productGuid).append(", skuGuid=").append(setting.skuGuid).append('}');
        }
        return text.append(']').toString();
    }
}
