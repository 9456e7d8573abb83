package share;

import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style calls. Each one may return the suspended marker instead of a value.
 */
public interface ShareRepository {
    Object getShortShareUrl(ShortShareUrlParam param, Continuation continuation);

    Object getTabs(String code, Continuation continuation);

    Object getRtbMainPage(Continuation continuation);
}
