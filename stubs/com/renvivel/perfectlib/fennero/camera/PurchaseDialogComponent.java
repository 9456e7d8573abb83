// Stand-in for the makeup SDK's face-contour setting of its live engine (com.renvivel.perfectlib.fennero.camera; its engine is not rebuilt): its two parts, each of a component type.
package com.renvivel.perfectlib.fennero.camera;

import makeup.ComponentType;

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
        private final ComponentType componentType;

        public PurchaseItem(ComponentType componentType) {
            this.componentType = componentType;
        }

        public ComponentType getComponentType() {
            return componentType;
        }
    }
}
