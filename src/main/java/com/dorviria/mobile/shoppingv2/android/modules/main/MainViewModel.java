package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

import app.limitbuy3.GoodsScreenActions;

import kotlin.jvm.internal.Intrinsics;

import membercenter.DraggableData;
import membercenter.MainInfoData;
import membercenter.MemberCenterUiState;

import java.util.List;

public final class MainViewModel extends ViewModel {
    public final GoodsScreenActions localRepository;
    public final List<String> sectionOrder;
    public final MutableState<MemberCenterUiState> uiState;

    public MainViewModel(GoodsScreenActions userLocalDataRepository, List<String> sectionOrder) {
        Intrinsics.checkNotNullParameter(userLocalDataRepository, "userLocalDataRepository");
        Intrinsics.checkNotNullParameter(sectionOrder, "sectionOrder");
        this.localRepository = userLocalDataRepository;
        this.sectionOrder = sectionOrder;
        // Both sections start from the repository's loading flag, and the draggable section takes
        // the given section order. The trailing integers mark which constructor arguments keep
        // their defaults. With structural equality, writing a value equal to the current one does
        // not notify readers.
        this.uiState = SnapshotStateKt.mutableStateOf(new MemberCenterUiState(new MainInfoData(userLocalDataRepository.isLoading(), null, null, null, null, null, false, false, 254, null), new DraggableData(userLocalDataRepository.isLoading(), sectionOrder, null, null, null, null, null, null, null, null, null, null, false, null, null, 32764, null), null, null, null, 28, null), SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Compose readers of this value are notified when the state is replaced.
     */
    public final MemberCenterUiState getUiState() {
        return this.uiState.getValue();
    }
}
