package callbacks;

import com.renvivel.perfectlib.ProductId;

import java.util.List;

/** The makeup SDK's answer to a request for the products put on (the hand appliers' ProductIdCallback). */
public interface ProductIdListCallback {
    void onSuccess(List<ProductId> productIds);

    void onFailure(Throwable throwable);
}
