package app.session2;

import app.makeup.effect.Effect;
import com.torletro.clgpuimage.CLHandARFilter;
import com.renvivel.uma.UmaAgent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One of the makeup SDK's usage events: its name and parameters, recorded in the SDK's usage
 * analytics when committed.
 */
public abstract class SdkSession {
    public final String name;
    public Map bundle = new HashMap<>();
    private Effect effect;

    protected SdkSession(String name) {
        this.name = name;
    }

    protected SdkSession(String name, Effect effect) {
        this(name);
        this.effect = effect;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    /** Puts the event's own parameters into the bundle; called by commit. */
    public void populate() {
    }

    /** The effect that the event is about, as its name. */
    public void putCommonParams() {
        if (effect != null) {
            bundle.put("feature", effect.name());
        }
    }

    public void commit() {
        populate();
        UmaAgent.recordEvent(name, new HashMap<>(bundle), 1);
    }

    /** The look and the SKUs of the enabled fingers that a hand render shows. */
    public static void applyHandParameters(CLHandARFilter.HandARParameters parameters, TryoutSession session) {
        if (parameters.lookGuid != null) {
            session.bundle.put("look_guid", parameters.lookGuid);
        }
        List<String> skuGuids = new ArrayList<>();
        for (CLHandARFilter.NailFinish finish : parameters.nail_finish) {
            if (finish.is_enabled && finish.skuItemGuid != null) {
                skuGuids.add(finish.skuItemGuid);
            }
        }
        session.bundle.put("sku_guid", String.join(",", skuGuids));
    }
}
