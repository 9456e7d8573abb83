/*
 * A single-choice dialog fragment that lists strings, pre-checks one position and forwards each
 * tap to a callback with the item text, its position and the dialog. Factory.newInstance, which
 * Builder.build also calls, stores the index and a copy of the list in the fragment arguments and
 * sets the listener on the instance. The binding, index, list and adapter are lazy: each is built
 * from the arguments or the current fields on first access. The adapter captures the listener when
 * it is first built, so setListener has to run before the view is created. The dialog never
 * dismisses itself; the callback receives it.
 */
package dornelix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.RadioSelectorBinding;
import app.binding.RadioSelectorItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

/**
 * 通用單選對話框。
 *
 * 可注入選項清單與預設選取位置，使用者點選後會將選項文字、[index] 與對話框回傳給呼叫端。
 */
public final class RadioSelectorDialog extends DialogFragment {
    /**
     * Each lazy field is computed once, on first getValue, by the static helpers at the end of the
     * class.
     */
    public final Lazy binding;
    public final Lazy radioIndex;
    public final Lazy dataList;
    public final Lazy adapter;
    /**
     * Read only once, by createAdapter. Replacing it after the adapter exists does not reach the
     * callbacks already bound.
     */
    public Function3 listener;

    public static final Factory Companion = new Factory(null);

    /** 建立實例的集中工廠。 */
    public static final class Factory {
        /**
         * Only delegates to the no-arg constructor; the marker is ignored.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        public final RadioSelectorDialog newInstance(int radioIndex, List dataList, Function3 listener) {
            Intrinsics.checkNotNullParameter(dataList, "dataList");
            Intrinsics.checkNotNullParameter(listener, "listener");
            RadioSelectorDialog dialog = new RadioSelectorDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("radioDialogIndex", radioIndex);
            // putStringArrayList needs an ArrayList, so the list is copied. Later changes to the
            // caller's list do not reach the dialog.
            bundle.putStringArrayList("radioDialogDataList", new ArrayList(dataList));
            dialog.setArguments(bundle);
            // The listener is set on the instance and is not part of the arguments, so only the
            // index and the list come from the Bundle.
            dialog.setListener(listener);
            return dialog;
        }
    }

    /** 先組好 Builder 再 build。 */
    public static final class Builder {
        /**
         * Unless set, the index is 0, the list is empty and the listener is NoOpSelectListener.
         */
        public int radioIndex;
        public List<String> dataList;
        public Function3 listener;

        public Builder() {
            List<String> emptyList;
            emptyList = CollectionsKt.emptyList();
            this.dataList = emptyList;
            this.listener = NoOpSelectListener.INSTANCE;
        }

        /**
         * There is no range check. An index outside the list, for example -1 or the list size,
         * leaves every item unchecked.
         */
        public final Builder setRadioIndex(int index) {
            this.radioIndex = index;
            return this;
        }

        public final Builder setDataList(List<String> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            this.dataList = list;
            return this;
        }

        public final Builder setListener(Function3 listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
            return this;
        }

        public final RadioSelectorDialog build() {
            // Defers to the Factory, so both creation paths produce the same arguments.
            return RadioSelectorDialog.Companion.newInstance(this.radioIndex, this.dataList, this.listener);
        }
    }

    public RadioSelectorDialog() {
        // First touched in onCreateView, which inflates the layout through the fragment's own
        // layout inflater.
        this.binding = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                RadioSelectorBinding createdBinding;
                createdBinding = RadioSelectorDialog.createBinding(RadioSelectorDialog.this);
                return createdBinding;
            }
        });
        // The arguments are read on first access only; arguments changed afterwards are not seen.
        this.radioIndex = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                int index;
                index = RadioSelectorDialog.readRadioIndex(RadioSelectorDialog.this);
                return Integer.valueOf(index);
            }
        });
        this.dataList = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                List list;
                list = RadioSelectorDialog.readDataList(RadioSelectorDialog.this);
                return list;
            }
        });
        // Built on first access in onViewCreated from the list, the index and the listener as they
        // are at that moment.
        this.adapter = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                RadioSelectorDialog.RadioAdapter createdAdapter;
                createdAdapter = RadioSelectorDialog.createAdapter(RadioSelectorDialog.this);
                return createdAdapter;
            }
        });
        this.listener = DefaultRadioListener.INSTANCE;
    }

    public final RadioSelectorBinding getBinding() {
        return (RadioSelectorBinding) this.binding.getValue();
    }

    public final List getDataList() {
        return (List) this.dataList.getValue();
    }

    public final int getRadioIndex() {
        return ((Number) this.radioIndex.getValue()).intValue();
    }

    public final RadioAdapter getAdapter() {
        return (RadioAdapter) this.adapter.getValue();
    }

    public final void setListener(Function3 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns the root of the cached binding. The inflater and container passed in are not
        // used for inflation.
        return getBinding().getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getBinding().optionList;
        // A fixed size holds because the adapter's list and selection never change after
        // construction.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(getAdapter());
        // Adds a vertical divider between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }

    public final class RadioAdapter extends RecyclerView.Adapter {
        /**
         * Items and the selected position are fixed at construction. There is no method to change
         * them or to notify the view.
         */
        public final List items;
        public final int selectedIndex;
        public final Function3 listener;

        public RadioAdapter(List dataList, int index, Function3 listener) {
            Intrinsics.checkNotNullParameter(dataList, "dataList");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.items = dataList;
            this.selectedIndex = index;
            this.listener = listener;
        }

        /**
         * Gives the static click handler the enclosing dialog to pass to the listener.
         */
        final RadioSelectorDialog getOuter() {
            return RadioSelectorDialog.this;
        }

        public final int getSelectedIndex() {
            return this.selectedIndex;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public long getItemId(int position) {
            // The id is the string's hashCode, so equal strings share an id. For example, two "A"
            // entries return the same value.
            return ((String) this.items.get(position)).hashCode();
        }

        @Override
        public RadioItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView attaches the row itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_selector, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…_selector, parent, false)");
            return new RadioItemHolder(inflate);
        }

        public void bindItem(RadioItemHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            holder.bind((String) this.items.get(position), position, this.listener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates RadioItemHolder.
            bindItem((RadioItemHolder) holder, position);
        }

        public final class RadioItemHolder extends RecyclerView.ViewHolder {
            public final Lazy binding;

            public RadioItemHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
                // The item binding is built on first getBinding, which happens in bind.
                this.binding = LazyKt.lazy(new ItemBindingInitializer(view));
            }

            public final RadioSelectorItemBinding getBinding() {
                return (RadioSelectorItemBinding) this.binding.getValue();
            }

            public final void bind(final String string, final int index, final Function3 listener) {
                Intrinsics.checkNotNullParameter(string, "string");
                Intrinsics.checkNotNullParameter(listener, "listener");
                RadioSelectorItemBinding binding = getBinding();
                final RadioAdapter radioAdapter = RadioAdapter.this;
                final RadioSelectorDialog radioSelectorDialog = RadioAdapter.this.getOuter();
                // The checked state comes only from the fixed selectedIndex. A tap does not move
                // the check, and each bind resets a recycled row's state.
                binding.radioButton.setChecked(radioAdapter.getSelectedIndex() == index);
                binding.title.setText(string);
                // The root and the radio button share one listener, so a tap on either reports the
                // same item. Each bind replaces the listener set on the previous item.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        RadioSelectorDialog.RadioAdapter.RadioItemHolder.onItemClicked(listener, string, index, radioSelectorDialog, view);
                    }
                };
                binding.getRoot().setOnClickListener(clickListener);
                binding.radioButton.setOnClickListener(clickListener);
            }


            public static final void onItemClicked(Function3 listener, String string, int index, RadioSelectorDialog radioSelectorDialog, View view) {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(string, "$string");
                Intrinsics.checkNotNullParameter(radioSelectorDialog, "this$0");
                // The index is boxed to fit the Object parameters of Function3, and the same
                // dialog instance is passed so the callback can act on it.
                listener.invoke(string, Integer.valueOf(index), radioSelectorDialog);
            }
        }
    }

    private static final RadioSelectorBinding createBinding(RadioSelectorDialog radioSelectorDialog) {
        return RadioSelectorBinding.inflate(radioSelectorDialog.getLayoutInflater());
    }

    private static final int readRadioIndex(RadioSelectorDialog radioSelectorDialog) {
        Bundle arguments = radioSelectorDialog.getArguments();
        // Without arguments, for example after the no-arg constructor alone, the index is 0. A
        // Bundle without the key also returns 0.
        return arguments != null ? arguments.getInt("radioDialogIndex") : 0;
    }

    private static final List readDataList(RadioSelectorDialog radioSelectorDialog) {
        List emptyList;
        ArrayList stringArrayList;
        Bundle arguments = radioSelectorDialog.getArguments();
        // An empty list is used when there are no arguments or no stored list. toList returns a
        // separate read-only copy of the stored ArrayList.
        if (arguments != null && (stringArrayList = arguments.getStringArrayList("radioDialogDataList")) != null) {
            List list = CollectionsKt.toList(stringArrayList);
            if (list != null) {
                return list;
            }
        }
        emptyList = CollectionsKt.emptyList();
        return emptyList;
    }

    private static final RadioAdapter createAdapter(RadioSelectorDialog radioSelectorDialog) {
        List dataList = radioSelectorDialog.getDataList();
        // Passes the listener held at this moment. Later setListener calls do not reach this
        // adapter.
        return radioSelectorDialog.new RadioAdapter(dataList, radioSelectorDialog.getRadioIndex(), radioSelectorDialog.listener);
    }
}
