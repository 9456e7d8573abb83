/*
 * Maps each ProductMappingRow to the result of BaseNailVtoApplier.withMappedProduct. The
 * VtoSetting captured at construction is combined with every row.
 */
package com.renvivel.perfectlib;

import db.ProductMappingDatabase;
import io.reactivex.functions.Function;

public final class VtoSettingFunction2 implements Function {

    public final VtoSetting setting;

    public VtoSettingFunction2(VtoSetting setting) {
        this.setting = setting;
    }

    public static Function create(VtoSetting setting) {
        return new VtoSettingFunction2(setting);
    }

    @Override
    public Object apply(Object row) {
        return BaseNailVtoApplier.withMappedProduct(this.setting, (ProductMappingDatabase.ProductMappingRow)row);
    }
}
