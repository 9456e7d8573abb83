/*
 * Shows a single-choice list of strings in a dialog and reports a tapped row to a listener.
 * Companion.newInstance or Builder puts the list and the preselected index into the fragment
 * arguments and sets the listener on the instance. The binding, index, list and adapter are lazy
 * and resolve on first use, which happens in onCreateView and onViewCreated. The adapter captures
 * the list, index and listener as they are at its creation and marks the row at the preselected
 * index as checked. On a tap it passes the row's text, position and this fragment to the listener,
 * which is left to dismiss or react.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RadioSelectorBinding;
import app.binding.RadioSelectorItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RadioDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    /**
     * Inflated once per fragment instance without a parent, so onCreateView returns the same root
     * each time it is called on this instance.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory());
    private final class BindingFactory extends Lambda<RadioSelectorBinding> implements Function0<RadioSelectorBinding> {
        BindingFactory() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public RadioSelectorBinding invoke() {
            return RadioSelectorBinding.inflate(getLayoutInflater());
        }
    }

    public final RadioSelectorBinding getBinding() {
        return (RadioSelectorBinding) this.binding.getValue();
    }

    public final Lazy selectedIndex = LazyKt.lazy(new SelectedIndexProvider());

    private final class SelectedIndexProvider extends Lambda<Integer> implements Function0<Integer> {
        SelectedIndexProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Integer invoke() {
            // Falls back to 0 when there are no arguments; Bundle.getInt also gives 0 when the key
            // is missing, so the first row is preselected by default.
            Bundle arguments = getArguments();
            return Integer.valueOf(arguments != null ? arguments.getInt("radioDialogIndex") : 0);
        }
    }

    public final Lazy dataList = LazyKt.lazy(new DataListProvider());

    private final class DataListProvider extends Lambda<List<String>> implements Function0<List<String>> {

        DataListProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public List<String> invoke() {
            Bundle arguments = getArguments();
            List<String> emptyList = null;
            // Gives an empty list when there are no arguments or when the key is absent; otherwise
            // it gives a new list copied from the stored ArrayList.
            ArrayList<String> stringArrayList = arguments != null ? arguments.getStringArrayList("radioDialogDataList") : null;
            if (stringArrayList != null) {
                List list = CollectionsKt.toList(stringArrayList);
                if (list != null) {
                    emptyList = list;
                }
            }
            return emptyList != null ? emptyList : CollectionsKt.emptyList();
        }
    }

    /**
     * Set to a no-op in the constructor and replaced through setSelectListener, which rejects
     * null.
     */
    public Function3<? super String, ? super Integer, ? super RadioDialogFragment, Unit> selectListener;
    public final Lazy adapter = LazyKt.lazy(new AdapterProvider());

    private final class AdapterProvider extends Lambda<RadioAdapter> implements Function0<RadioAdapter> {

        AdapterProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public RadioAdapter invoke() {
            // Reads the list, index and listener once. Changing selectListener after the adapter
            // exists leaves the adapter with the old listener, and the first access is in
            // onViewCreated.
            return new RadioAdapter(dataListOf(RadioDialogFragment.this), selectedIndexOf(RadioDialogFragment.this), getSelectListener(RadioDialogFragment.this));
        }
    }

    /**
     * Static accessors that let the inner providers reach the fragment's lazy values and listener
     * field.
     */
    public static final List<String> dataListOf(RadioDialogFragment fragment) {
        return fragment.getDataList();
    }

    public static final int selectedIndexOf(RadioDialogFragment fragment) {
        return fragment.getSelectedIndex();
    }

    public final List<String> getDataList() {
        return (List) this.dataList.getValue();
    }

    public final int getSelectedIndex() {
        return ((Number) this.selectedIndex.getValue()).intValue();
    }

    public final RadioAdapter getAdapter() {
        return (RadioAdapter) this.adapter.getValue();
    }

    public static final Function3<? super String, ? super Integer, ? super RadioDialogFragment, Unit> getSelectListener(RadioDialogFragment fragment) {
        return fragment.selectListener;
    }

    /**
     * Reaches the adapter only if called before the adapter is first built in onViewCreated.
     */
    public final void setSelectListener(Function3<? super String, ? super Integer, ? super RadioDialogFragment, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.selectListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Ignores inflater and container because the binding inflates itself lazily on first
        // access here.
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView optionList = getBinding().optionList;
        optionList.setHasFixedSize(true);
        optionList.setLayoutManager(new LinearLayoutManager(optionList.getContext()));
        optionList.setAdapter(getAdapter());
        optionList.addItemDecoration(new DividerItemDecoration(optionList.getContext(), DividerItemDecoration.VERTICAL));
    }

    public RadioDialogFragment() {
        // A fragment recreated by the system through this constructor gets back its arguments but
        // not its listener. Taps then go to this no-op until setSelectListener is called again.
        selectListener = (Function3<? super String, ? super Integer, ? super RadioDialogFragment, Unit>) NoOpSelectListener.INSTANCE;
    }

    /**
     * An inner class, so each view holder can hand the enclosing fragment to the listener.
     */
    public final class RadioAdapter extends RecyclerView.Adapter {
        public final List<String> dataList;
        /**
         * Fixed at construction and not changed by taps, so the checked mark stays on this row
         * while the dialog lives.
         */
        public final int selectedIndex;
        public final Function3<? super String, ? super Integer, ? super RadioDialogFragment, Unit> listener;
        public RadioSelectorItemBinding itemBinding;

        public RadioAdapter(List<String> list, int selectedIndex, Function3<? super String, ? super Integer, ? super RadioDialogFragment, Unit> listener) {
            Intrinsics.checkNotNullParameter(list, "dataList");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.dataList = list;
            this.selectedIndex = selectedIndex;
            this.listener = listener;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder)holder,position);
        }

        public final int getSelectedIndex() {
            return selectedIndex;
        }

        public void bindItem(ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            holder.bind(dataList.get(position), position, listener);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            RadioSelectorItemBinding inflate = RadioSelectorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            // Keeps only the most recently inflated row binding; bind does not read this field and
            // rebinds from each holder's own view instead.
            itemBinding = inflate;
            if (inflate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                inflate = null;
            }
            ConstraintLayout root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "itemBinding.root");
            return new ViewHolder(root);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public long getItemId(int position) {
            // Derived from the row text, so rows with equal strings get the same id.
            return dataList.get(position).hashCode();
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final View containerView;

            public ViewHolder(View containerView) {
                super(containerView);
                Intrinsics.checkNotNullParameter(containerView, "containerView");
                this.containerView = containerView;
            }

            public final void bind(String string, final int position, final Function3<? super String, ? super Integer, ? super RadioDialogFragment, Unit> listener) {
                Intrinsics.checkNotNullParameter(string, "string");
                Intrinsics.checkNotNullParameter(listener, "listener");
                // Binding from containerView makes each holder update its own row, not whichever
                // row was inflated last into itemBinding.
                RadioSelectorItemBinding itemBinding = RadioSelectorItemBinding.bind(containerView);
                if (itemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                    itemBinding = null;
                }
                RadioAdapter radioAdapter = RadioAdapter.this;
                // Example: with selectedIndex 2 and four rows, only the row at position 2 shows as
                // checked.
                itemBinding.radioButton.setChecked(radioAdapter.getSelectedIndex() == position);
                itemBinding.title.setText(string);
                RadioDialogFragment fragment = RadioDialogFragment.this;
                // The click listener is replaced on every bind, so a recycled holder reports the
                // text and position it currently shows.
                itemView.setOnClickListener(view -> {
                    onItemClick(listener,string,position,view,fragment);
                });

            }

            private final void onItemClick(Function3<? super String, ? super Integer, ? super RadioDialogFragment, Unit> listener,
                                           String string,
                                           int position,
                                           View view,
                                           RadioDialogFragment fragment) {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(string, "$string");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The position is boxed for the Function3 call, and the fragment is passed along
                // so the listener can act on the dialog itself.
                listener.invoke(string, Integer.valueOf(position), fragment);
            }
        }
    }
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The list is copied into a new ArrayList for the Bundle, so later edits to the caller's
         * list do not reach the dialog. The listener lives only on the instance, not in the
         * arguments. The index is not range-checked, so an index outside the list leaves every row
         * unchecked.
         */
        public final RadioDialogFragment newInstance(
        int index,
        List<String> dataList,
        Function3<? super String, ? super Integer, ? super RadioDialogFragment, Unit> listener
        ) {
            Intrinsics.checkNotNullParameter(dataList, "dataList");
            Intrinsics.checkNotNullParameter(listener, "listener");
            RadioDialogFragment fragment = new RadioDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("radioDialogIndex", index);
            arguments.putStringArrayList("radioDialogDataList", new ArrayList<>(dataList));
            fragment.setArguments(arguments);
            fragment.setSelectListener(listener);
            return fragment;
        }

        public Companion() {
        }
    }

    /**
     * Default listener that ignores the selection; one shared instance.
     */
    public static final class NoOpSelectListener extends Lambda<Unit> implements Function3<String, Integer, RadioDialogFragment, Unit> {

        public static final NoOpSelectListener INSTANCE = new NoOpSelectListener();

        public final void onSelect(String item, int index, RadioDialogFragment radioDialogFragment) {
            Intrinsics.checkNotNullParameter(item, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(radioDialogFragment, "<anonymous parameter 2>");
        }

        @Override
        public Unit invoke(String item, Integer index, RadioDialogFragment radioFragment) {
            // The index is unboxed here, so a null Integer throws NullPointerException before
            // onSelect runs.
            onSelect(item, index, radioFragment);
            return Unit.INSTANCE;
        }

        public NoOpSelectListener() {
            super(3);
        }

    }

    /**
     * Defaults are an empty list, index 0 and a listener that does nothing; each setter returns
     * the builder for chaining.
     */
    public static final class Builder {
        public List<String> dataList = CollectionsKt.emptyList();
        public int selectedIndex;
        public Function3<? super String, ? super Integer, ? super RadioDialogFragment, Unit> listener = DefaultSelectListener.INSTANCE;

        public static final class DefaultSelectListener extends Lambda<Unit> implements Function3<String, Integer, RadioDialogFragment, Unit> {
            public static final DefaultSelectListener INSTANCE = new DefaultSelectListener();

            public final void onSelect(String item, int index, RadioDialogFragment radioDialogFragment) {
                Intrinsics.checkNotNullParameter(item, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(radioDialogFragment, "<anonymous parameter 2>");
            }

            @Override
            public Unit invoke(String item, Integer index, RadioDialogFragment radioDialogFragment) {
                onSelect(item, index, radioDialogFragment);
                return Unit.INSTANCE;
            }

            public DefaultSelectListener() {
                super(3);
            }
        }

        public final Builder setDataList(List<String> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            this.dataList = list;
            return this;
        }

        public final Builder setSelectedIndex(int index) {
            this.selectedIndex = index;
            return this;
        }

        public final Builder setListener(Function3<? super String, ? super Integer, ? super RadioDialogFragment, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
            return this;
        }

        public final RadioDialogFragment build() {
            // Goes through newInstance, so a builder-made dialog gets the same argument copying
            // and listener handling.
            return RadioDialogFragment.Companion.newInstance(this.selectedIndex, this.dataList, this.listener);
        }
    }
}
