/*
 * Builds and sends the activation analytics event. A builder holds extra parameters, and its send
 * call creates a request whose parameter map is the base version entry merged with the builder's
 * entries, then passes it to the shared send path.
 */
package analytics2;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class ActivationRequest extends AnalyticsRequest {

    public static final class ActivationBuilder {

        private final Map params;

        private ActivationBuilder() {
            this.params = new HashMap<>();
        }

        /**
         * Sends an {@code ActivationRequest} built from the collected parameters.
         */
        public void send() {
            new ActivationRequest(this).send();
        }
    }

    /**
     * Creates a new {@code ActivationBuilder}.
     */
    public static ActivationBuilder newBuilder() {
        return new ActivationBuilder();
    }

    private ActivationRequest(@NonNull final ActivationBuilder builder) {
        super("MCSDK_Activation", "1");
        final Map map = this.buildBaseParams();
        // Builder entries are added after the base map, so a builder key named ver would replace
        // the version entry.
        map.putAll(builder.params);
        this.setParams(map);
    }
}
