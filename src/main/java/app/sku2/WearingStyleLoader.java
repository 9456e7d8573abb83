/*
 * Captures List of PiercingInfo as a Gson TypeToken so deserialization knows the element type.
 */
package app.sku2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class WearingStyleLoader extends TypeToken<List<SkuMetadata.SkuItem.ItemInfo.PiercingInfo>> {
    public final SkuItem.ItemPatterns.EarringsPatterns earrings;

    public WearingStyleLoader(SkuItem.ItemPatterns.EarringsPatterns earrings) {
        this.earrings = earrings;
    }
}
