package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * What TagHandler lists the tags of: the GenericTag rows' type (the synced group's id), the
 * sub type of the guid rows it reads, and whether SKU guids without a product mask are left out.
 * Listing needs the functionality the type belongs to.
 */
@Keep
@KeepPublicClassMembers
public enum TagType {
    LOOK("look", "look", false, Functionality.MAKEUP);

    public final String type;
    public final String category;
    public final boolean filterByProductMask;
    public final Functionality functionality;

    TagType(String type, String category, boolean filterByProductMask, Functionality functionality) {
        this.type = type;
        this.category = category;
        this.filterByProductMask = filterByProductMask;
        this.functionality = functionality;
    }

    /** True while the SDK's licence doesn't hold the type's functionality. */
    public boolean isUnlicensed() {
        return !PerfectLib.availableFunctionalities.contains(functionality);
    }
}
