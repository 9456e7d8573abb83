/*
 * Declares one callback that receives a LiveEnvelopFragment instance.
 */
package app.base.hilt;

public interface EnvelopListener {
    void onEnvelopDismissed(LiveEnvelopFragment liveEnvelopFragment);
}
