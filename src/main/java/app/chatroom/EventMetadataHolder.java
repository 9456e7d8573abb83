/*
 * Keeps the latest event metadata in two state holders, plus an integer cd and lastCd, the last
 * value metadata supplied for it. updateMetadata routes each incoming metadata by a substring of
 * its key. The two exposed flows skip the initial null, so collectors only ever see real metadata,
 * while getCdMetadata returns the current value directly, possibly null.
 */
package app.chatroom;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.live.EventMetadata;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** @noinspection ALL */
public final class EventMetadataHolder {
    /**
     * Written both by updateMetadata and directly through setCd, so it can differ from lastCd.
     */
    public int cd;

    /**
     * Changed only by a successful cd-metadata update, so it keeps that value after setCd
     * overwrites cd.
     */
    public int lastCd;

    public final MutableStateFlow cdMetadataState = StateFlowKt.MutableStateFlow(null);

    public final Flow cdMetadataFlow;

    public final MutableStateFlow eventMetadataState = StateFlowKt.MutableStateFlow(null);

    public final Flow eventMetadataFlow;

    /** @noinspection ALL */
    public EventMetadataHolder() {
        // Read-only views with nulls filtered out. A StateFlow emits only when its value changes,
        // so storing an equal metadata again does not reach collectors.
        this.cdMetadataFlow = FlowKt.filterNotNull(FlowKt.asStateFlow(this.cdMetadataState));
        this.eventMetadataFlow = FlowKt.filterNotNull(FlowKt.asStateFlow(this.eventMetadataState));
    }

    /** @noinspection ALL */
    public final EventMetadata getCdMetadata() {
        return (EventMetadata) this.cdMetadataState.getValue();
    }

    /** @noinspection ALL */
    public final Flow getEventMetadataFlow() {
        return this.eventMetadataFlow;
    }

    /** @noinspection ALL */
    public final int getCd() {
        return this.cd;
    }

    /** @noinspection ALL */
    public final Flow getCdMetadataFlow() {
        return this.cdMetadataFlow;
    }

    /** @noinspection ALL */
    public final int getLastCd() {
        return this.lastCd;
    }

    /** @noinspection ALL */
    public final void setCd(int i) {
        this.cd = i;
    }

    /** @noinspection ALL */
    public final void updateMetadata(String key, EventMetadata eventMetadata) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(eventMetadata, "eventMetadata");
        // Keys containing "d_" are checked first, so a key holding both substrings goes to
        // eventMetadataState. A key with neither substring is ignored.
        if (StringsKt.contains(key, "d_", false)) {
            eventMetadataState.setValue(eventMetadata);
        } else if (StringsKt.contains(key, "e_", false)) {
            Object value = cdMetadataState.getValue();
            MutableStateFlow state = this.cdMetadataState;
            // The swap succeeds unless another writer changed the state between the read and this
            // call. Only on success are cd and lastCd reset, to the metadata's cd or to 0 when it
            // has none.
            if (state.compareAndSet(value, eventMetadata)) {
                Integer newCd = eventMetadata.getCd();
                int intValue = newCd == null ? 0 : newCd;
                this.cd = intValue;
                this.lastCd = intValue;
            }
        }
    }
}
