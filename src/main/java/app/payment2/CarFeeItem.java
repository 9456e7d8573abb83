/*
 * Wraps a required list of car fees as one entry in the history detail list, which getViewType
 * draws with LAYOUT_IDS.getMoreLayout().
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

import evledor.historydetail.EvleDorHistoryDetailViewType;

import java.util.List;

public final class CarFeeItem implements EvleDorHistoryDetailViewType {
    public final List carFees;

    public CarFeeItem(List carFees) {
        Intrinsics.checkNotNullParameter(carFees, "carFees");
        this.carFees = carFees;
    }

    @Override
    public int getViewType() {
        return EvleDorHistoryDetailViewType.LAYOUT_IDS.getMoreLayout();
    }

    public final List getCarFees() {
        return this.carFees;
    }
}
