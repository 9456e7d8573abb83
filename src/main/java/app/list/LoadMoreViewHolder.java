/*
 * Footer view holder for a paged list that turns a PageState's integer state into progress-bar
 * visibility, label text and a click listener. bind passes the state to updateState, which handles
 * the values 0 to 3 with a different string resource for each. Every handled state installs a new
 * debounced listener with a 700 ms window. Only state 2's RetryClickListener does more than record
 * the click: it calls back through getOnRetryClick into onRetryClick. The view binding is created
 * lazily from containerView the first time getBinding is called.
 */
package app.list;

import android.view.View;
import android.widget.ProgressBar;

import app.binding.SearchLoadingBinding;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class LoadMoreViewHolder extends BaseViewHolder {
    public final Function0 onRetryClick;
    public final View containerView;
    public final Lazy bindingDelegate;

    /**
     * Default-argument constructor: when bit 0 of i is set, function0 is ignored and
     * EmptyRetryAction.INSTANCE is used, so i = 1 gives a holder whose retry click does nothing.
     */
    public LoadMoreViewHolder(Function0 function0, View view, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? EmptyRetryAction.INSTANCE : function0, view);
    }

    /**
     * Static accessor through which RetryClickListener reaches the retry callback.
     */
    public static final Function0 getOnRetryClick(LoadMoreViewHolder holder) {
        return holder.onRetryClick;
    }

    /**
     * Bridge for the generic bind; an item that is not a PageState makes the cast throw
     * ClassCastException.
     */
    @Override
    public void bind(int position, Object t) {
        bind(position, (PageState) t);
    }

    public void bind(int position, PageState t) {
        Intrinsics.checkNotNullParameter(t, "t");
        updateState(t.getState());
    }

    public final SearchLoadingBinding getBinding() {
        return (SearchLoadingBinding) this.bindingDelegate.getValue();
    }

    public View getContainerView() {
        return this.containerView;
    }

    /**
     * Any state other than 0 to 3 returns without touching the view, so the previous label,
     * progress visibility and listener stay in place.
     */
    public final void updateState(int state) {
        SearchLoadingBinding binding = getBinding();
        switch (state) {
            case 0:
                ProgressBar progressBar = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.hide(progressBar);
                binding.textView10.setText(ViewUtils.getString(getContainerView().getContext(), R.string.loading_end));
                View containerView = getContainerView();
                // A new LongRef starts at 0, so the debounce resets whenever the state is applied
                // again, and the first click after rebinding always passes.
                Ref.LongRef lastClickTime = new Ref.LongRef();
                containerView.setOnClickListener(new EndClickListener(lastClickTime, 700L));
                return;
            case 1:
                ProgressBar progressBar2 = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
                ViewUtils.show(progressBar2);
                binding.textView10.setText(ViewUtils.getString(getContainerView().getContext(), R.string.loading));
                View containerView2 = getContainerView();
                Ref.LongRef lastClickTime2 = new Ref.LongRef();
                containerView2.setOnClickListener(new LoadingClickListener(lastClickTime2, 700L));
                return;
            // Only this state hides the spinner and also wires clicks to the retry callback;
            // passing this lets the listener read onRetryClick.
            case 2:
                ProgressBar progressBar3 = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar3, "progressBar");
                ViewUtils.hide(progressBar3);
                binding.textView10.setText(ViewUtils.getString(getContainerView().getContext(), R.string.loading_refresh));
                View containerView3 = getContainerView();
                Ref.LongRef lastClickTime3 = new Ref.LongRef();
                containerView3.setOnClickListener(new RetryClickListener(lastClickTime3, 700L, this));
                return;
            case 3:
                ProgressBar progressBar4 = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar4, "progressBar");
                ViewUtils.hide(progressBar4);
                binding.textView10.setText(ViewUtils.getString(getContainerView().getContext(), R.string.momo_enterprise_info));
                View containerView4 = getContainerView();
                Ref.LongRef lastClickTime4 = new Ref.LongRef();
                containerView4.setOnClickListener(new InfoClickListener(lastClickTime4, 700L));
                return;
            default:
                return;
        }
    }

    /**
     * Primary constructor; both arguments are null-checked here, so a null callback or view throws
     * before anything is stored.
     */
    public LoadMoreViewHolder(Function0 onRetryClick, View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(onRetryClick, "onRetryClick");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.onRetryClick = onRetryClick;
        this.containerView = containerView;
        // Binds the layout lazily on first access.
        final class BindingInitializer extends Lambda implements Function0 {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final SearchLoadingBinding invoke() {
                return SearchLoadingBinding.bind(LoadMoreViewHolder.this.getContainerView());
            }
        }
        // The binding is built on the first getBinding call and the same instance is returned
        // after that.
        this.bindingDelegate = LazyKt.lazy(new BindingInitializer());
    }
}
