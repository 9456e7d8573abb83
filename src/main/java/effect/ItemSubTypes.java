package effect;

import java.util.Collections;
import java.util.List;

/** The SKU subtypes a query of the makeup SDK's SKUs is limited to (a Sku row's featureSubtype); NONE limits nothing. */
public enum ItemSubTypes {
    NONE;

    /** The featureSubtype values of the constant. */
    public List<String> getValues() {
        return Collections.emptyList();
    }
}
