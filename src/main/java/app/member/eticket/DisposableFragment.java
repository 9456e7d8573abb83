package app.member.eticket;

import androidx.fragment.app.Fragment;

import aa0.Disposable;

import app.net.DisposableHolder;

import cb0.Intrinsics;

// Base fragment that collects disposables and clears them in x2
public class DisposableFragment extends Fragment {
    public final DisposableHolder disposables = new DisposableHolder();

    /**
     * Null is rejected before the holder sees it.
     */
    public final void addDisposable(Disposable disposable) {
        Intrinsics.h(disposable, "d");
        disposables.add(disposable);
    }

    @Override
    public void x2() {
        // The superclass x2 runs first, and only then are the collected disposables cleared.
        super.x2();
        disposables.clear();
    }
}
