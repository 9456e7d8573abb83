/*
 * Callback pair that receives the affected CommonlyCard, one method on addition and one on
 * removal.
 */
package cart2;

import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyCard;

public interface CommonlyCardListener {
    void onCardAdded(CommonlyCard card);
    void onCardRemoved(CommonlyCard card);
}
