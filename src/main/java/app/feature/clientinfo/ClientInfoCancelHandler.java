/*
 * Adapts the coroutine cancellation callback to a Kotlin one-argument function: the cancel cause
 * is ignored and the held ClientInfoObserver is disposed.
 */
package app.feature.clientinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Disposes the request's observer when the waiting coroutine is cancelled.
public final class ClientInfoCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

	private final ClientInfoObserver observer;

	public ClientInfoCancelHandler(ClientInfoObserver observer) {
		// Passes 1 as the lambda's arity, matching the single Throwable argument of Function1.
		super(1);
		this.observer = observer;
	}

	public final void onCancel(@Nullable Throwable error) {
		observer.dispose();
	}

	@NonNull
	@Override
	public Unit invoke(Throwable throwable) {
		onCancel(throwable);
		return Unit.INSTANCE;
	}
}
