// Stand-in for the makeup SDK's face-contour setting of its live engine (com.renvivel.perfectlib.fennero.camera; its engine is not rebuilt): its two parts, each of a component type.
package com.renvivel.perfectlib.fennero.camera;

import makeup.SubType;

public final class PurchaseDialogComponent {
    private final PurchaseItem primaryItem;
    private final PurchaseItem secondaryItem;

    public PurchaseDialogComponent(PurchaseItem primaryItem, PurchaseItem secondaryItem) {
        this.primaryItem = primaryItem;
        this.secondaryItem = secondaryItem;
    }

    public PurchaseItem getPrimaryItem() {
        return primaryItem;
    }

    public PurchaseItem getSecondaryItem() {
        return secondaryItem;
    }

    public static final class PurchaseItem {
        private final SubType componentType;

        public PurchaseItem(SubType componentType) {
            this.componentType = componentType;
        }

        public SubType getComponentType() {
            return componentType;
        }
    }
}
