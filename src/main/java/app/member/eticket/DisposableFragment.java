package app.member.eticket;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.Disposable;

import app.net.DisposableHolder;

import kotlin.jvm.internal.Intrinsics;

// Base fragment that collects disposables and clears them in onStop
public class DisposableFragment extends Fragment {
    public final DisposableHolder disposables = new DisposableHolder();

    /**
     * Null is rejected before the holder sees it.
     */
    public final void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        disposables.add(disposable);
    }

    @Override
    public void onStop() {
        // The superclass onStop runs first, and only then are the collected disposables cleared.
        super.onStop();
        disposables.clear();
    }
}
