package app.purchase2;

import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenParameter;

/**
 * Loads recent purchases for the parameter; pelvoFenResult is wrapped by the implementation
 * rather than filled in.
 */
public interface PelvoFenRepository {

    Object loadRecentPurchases(
        PelvoFenParameter parameter,
        kotlin.coroutines.Continuation pelvoFenResult
    );
}
