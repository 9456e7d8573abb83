package com.renvivel.perfectlib;

import com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.fennero.camera.MakeupStateStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.makeup.effect.ProductCategory;

/**
 * The photo engine's effect groups (PhotoMakeupInternal's model): one group is the engine effect
 * built for one product category together with a record of each effect that went into it, and the
 * effect cache keeps the records of the groups last rendered.
 */
public final class EffectGroups {
    private EffectGroups() {
    }

    /** One product category's engine effect and the records of what it puts on. */
    public static final class EffectGroup {
        public final ProductCategory feature;
        public final ApplyEffectCtrl.Effect effect;
        public final List<Record> records = new ArrayList<>();

        public EffectGroup(ProductCategory feature, ApplyEffectCtrl.Effect effect) {
            this.feature = feature;
            this.effect = effect;
        }

        public void add(Record record) {
            records.add(record);
        }

        public void addAll(Collection<Record> added) {
            records.addAll(added);
        }
    }

    /** One effect put on: its kind, the category it renders as, its product and, for a part of a face contour, the part's payloads. */
    public static final class Record {
        public final PerfectEffect effect;
        public final ProductCategory feature;
        public final String productGuid;
        public final List payloads;

        public Record(PerfectEffect effect, ProductCategory feature, String productGuid) {
            this(effect, feature, productGuid, null);
        }

        public Record(PerfectEffect effect, String productGuid) {
            this(effect, effect.productCategory, productGuid, null);
        }

        public Record(PerfectEffect effect, String productGuid, List payloads) {
            this(effect, effect.productCategory, productGuid, payloads);
        }

        private Record(PerfectEffect effect, ProductCategory feature, String productGuid, List payloads) {
            this.effect = effect;
            this.feature = feature;
            this.productGuid = productGuid;
            this.payloads = payloads;
        }
    }

    /** The records last rendered, by product, each with the engine payload its category had then. */
    public static final class EffectCache {
        private final Map<String, Object[]> entries = new LinkedHashMap<>();

        public synchronized void clear() {
            entries.clear();
        }

        public synchronized void put(Record record, MakeupStateStore state) {
            entries.put(record.productGuid, new Object[]{record, state.getExtra(record.feature)});
        }

        public synchronized void remove(String productGuid) {
            entries.remove(productGuid);
        }
    }
}
