package app.selsanix;

import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixInfoParam;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixResultParam;

import kotlin.coroutines.Continuation;

/**
 * Every method follows the suspend-function calling convention. The returned Object is either the
 * coroutine-suspended marker or the call's result.
 */
public interface SelsaNixRepository {

    Object cancelSelsaNix(String str, Continuation continuation);

    Object fetchSelsaNixConfig(Continuation continuation);

    Object fetchSelsaNixHistory(Continuation continuation);

    Object fetchSelsaNixStatus(Continuation continuation);

    Object getSelsaNixBill(String str, Continuation continuation);

    Object getSelsaNixInfo(SelsaNixInfoParam selsaNixInfoParam, Continuation continuation);

    Object getSelsaNixResult(SelsaNixResultParam selsaNixResultParam, Continuation continuation);

    Object querySelsaNix(String str, String str2, Continuation continuation);
}
