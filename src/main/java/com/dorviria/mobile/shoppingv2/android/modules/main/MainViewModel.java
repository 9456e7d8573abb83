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
        // the given section order. The other arguments keep
        // their defaults. With structural equality, writing a value equal to the current one does
        // not notify readers.
        this.uiState = SnapshotStateKt.mutableStateOf(new MemberCenterUiState(new MainInfoData(userLocalDataRepository.isLoading()), new DraggableData(userLocalDataRepository.isLoading(), sectionOrder)), SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Compose readers of this value are notified when the state is replaced.
     */
    public final MemberCenterUiState getUiState() {
        return this.uiState.getValue();
    }
}
