/*
 * Member-injection entry point that HiltLiveFragment calls once with the attached fragment.
 */
package app.hotsale2;

public interface FragmentInjector {
    void inject(LiveStreamingFragment fragment);
}
