/*
 * Initialization event whose only parameter is the version entry ver = "1".
 */
package analytics2;

public final class InitRequest extends AnalyticsRequest {

    public InitRequest() {
        super("MCSDK_Init", "1");
        this.setParams(this.buildBaseParams());
    }
}
