package callbacks;

import com.renvivel.perfectlib.EffectId;

import java.util.List;

/** The makeup SDK's answer to a request for the effects put on (the hand appliers' EffectIdCallback). */
public interface EffectIdListCallback {
    void onSuccess(List<EffectId> effectIds);

    void onFailure(Throwable throwable);
}
