/*
 * Hosts a marketing search screen made of a view binding with two Compose areas, a bottom bar and
 * a themed top bar, above a search fragment. onCreate applies the theme, lets the base class
 * create the binding, installs the Compose content, copies intent extras into fields and into the
 * activity-scoped view model, then shows the fragment and observes two view model streams. The top
 * bar reads sortState and keywordState, and the style observer writes them, so values posted by
 * the view model redraw the bar. The top bar's back icon runs backCallback, while a tap on the
 * floating layout resets the fragment and finishes the activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.marketing;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.binding.MarketingSearchResultBinding;
import app.text.ConfirmDialogBuilder;
import goodslist.ui.RetryListener;
import marketing.BadgeComposeConfig;
import marketing.DefaultComposeConfig;
import marketing.MarketingComposableCache;
import marketing.MarketingSearchActivityBase;
import marketing.MarketingSearchViewModel;
import viewbinding.BindingHolder;
import viewbinding.ViewBindingHolder;
import app.listener.BaseSearchResultFragment;
import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;

public final class MarketingSearchActivity extends MarketingSearchActivityBase {
    /**
     * Action taken from the intent extras, null when absent; it feeds the promo number, toolbar
     * title, cart flag, fragment and processActionResult.
     */
    public ActionResult action;
    /**
     * Invoked by the top bar's back icon through MarketingSearchTopBarBackAction; it does nothing
     * until setCallback replaces it.
     */
    public RetryListener backCallback = () -> noOp();
    public MarketingSearchResultBinding binding;
    /**
     * Set in onCreate when the fragment is shown and null before that, which onBackClick allows
     * for.
     */
    public MarketingSearchFragment fragment;
    /**
     * Stays NONE when there are no extras or they carry no type.
     */
    public SpecialGoodsType goodsType = SpecialGoodsType.NONE;
    public boolean isBrand;
    public boolean isGalveRia;
    public boolean isFromMarketingShare;
    /**
     * Evaluated on the first read and then cached, so it must not be read before readArguments
     * sets action, or it stays false for this activity. A null action or a null extra value counts
     * as not coming from the cart.
     */
    public final Lazy<Boolean> isFromCartLazy = LazyKt.lazy(() -> {
        ActionResult result = this.action;
        ExtraValueResult extraValue;
        boolean fromCart;
        if (result != null && (extraValue = result.getExtraValue()) != null) {
            fromCart = extraValue.isFromCart();
        } else {
            fromCart = false;
        }
        return fromCart;
    });
    /**
     * Title text shown by the top bar; under structural equality, writing an equal string is not
     * recorded as a change, so it causes no recomposition.
     */
    public MutableState keywordState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final Lazy<MarketingSearchViewModel> searchViewModel;
    /**
     * Top bar style read by MarketingSearchTopBarContent; it starts as the default config and is
     * replaced by the badge config or by a posted style in the style observer.
     */
    public MutableState sortState = SnapshotStateKt.mutableStateOf(DefaultComposeConfig.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());

    public MarketingSearchActivity() {
        MarketingSearchViewModelFactoryProducer factoryProducer = new MarketingSearchViewModelFactoryProducer(this);
        // The view model lives in this activity's ViewModelStore and is built by the default
        // factory with default creation extras, because no extras producer is passed; it is
        // created on the first getSearchViewModel call.
        this.searchViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MarketingSearchViewModel.class), new MarketingSearchViewModelStoreProducer(this), factoryProducer, new MarketingSearchCreationExtrasProducer(null, this));
    }

    public static final void noOp() {
    }

    @Override
    public BindingHolder createBindingHolder() {
        // Stores the binding. onCreate reads this.binding after super.onCreate, which creates the
        // holder, and throws if it is still unset.
        MarketingSearchResultBinding inflate = MarketingSearchResultBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return new ViewBindingHolder(inflate);
    }

    public final MarketingSearchViewModel getSearchViewModel() {
        return (MarketingSearchViewModel) this.searchViewModel.getValue();
    }

    public final boolean isFromCart() {
        return ((Boolean) this.isFromCartLazy.getValue()).booleanValue();
    }

    /**
     * Resets the fragment's search state when a fragment exists, then finishes the activity;
     * reached through onViewClicked from the floating layout.
     */
    public final void onBackClick(View view) {
        MarketingSearchFragment baseSearchResultFragment = this.fragment;
        if (baseSearchResultFragment != null && baseSearchResultFragment != null) {
            baseSearchResultFragment.resetSearchState();
        }
        finish();
    }

    /**
     * Copies extras into fields and the view model; missing booleans read as false, and a missing
     * action leaves both promoNo and the toolbar title as empty strings. Example: an action with
     * value "A1" and no toolbar title sets promoNo "A1" and posts a badge style with title "".
     */
    public final void readArguments() {
        CharSequence promoNo;
        String title;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getSearchViewModel().setSearchParam((SearchParam) extras.getParcelable("bundle_search_parameter"));
            SpecialGoodsType specialGoodsType = (SpecialGoodsType) extras.getParcelable("bundle_type");
            if (specialGoodsType == null) {
                specialGoodsType = SpecialGoodsType.NONE;
            }
            this.goodsType = specialGoodsType;
            this.isBrand = extras.getBoolean("bundle_is_brand");
            this.action = (ActionResult) extras.getParcelable("bundle_action");
            this.isGalveRia = extras.getBoolean("bundle_is_five_hr");
            this.isFromMarketingShare = extras.getBoolean("bundle_is_from_marketing_share");
            MarketingSearchViewModel viewModel = getSearchViewModel();
            ActionResult actionResult = this.action;
            String toolbarTitle = "";
            if (actionResult != null) {
                promoNo = actionResult.getValue();
            } else {
                promoNo = null;
            }
            if (promoNo == null) {
                promoNo = "";
            }
            viewModel.setPromoNo(promoNo.toString());
            MarketingSearchViewModel styleViewModel = getSearchViewModel();
            // A fresh state holding the badge config, posted with the toolbar title as the initial
            // style.
            MutableState badgeState = SnapshotStateKt.mutableStateOf(BadgeComposeConfig.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
            ActionResult actionResult2 = this.action;
            if (!(actionResult2 == null || (title = actionResult2.getToolbarTitle()) == null)) {
                toolbarTitle = title;
            }
            styleViewModel.postStyle(new Pair(badgeState, toolbarTitle));
        }
        // Also reached when there are no extras, and then action is null too; the action is
        // processed only when no search parameter was supplied.
        if (getSearchViewModel().getSearchParam() == null) {
            getSearchViewModel().processActionResult(this.action, this.isFromMarketingShare);
        }
    }

    /**
     * Static entry point for the floating layout's click listener, forwarding to onBackClick.
     */
    public static final void onViewClicked(MarketingSearchActivity marketingSearchActivity, View view) {
        Intrinsics.checkNotNullParameter(marketingSearchActivity, "this$0");
        marketingSearchActivity.onBackClick(view);
    }

    public final void setCallback(RetryListener retryListener) {
        this.backCallback = retryListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Applied before super.onCreate so the views inflated while the binding is created use
        // this theme.
        ActivityThemeHelper.applyTheme(this);
        super.onCreate(bundle);
        MarketingSearchResultBinding marketingSearchResultBinding = this.binding;
        MarketingSearchResultBinding marketingSearchResultBinding2 = null;
        if (marketingSearchResultBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            marketingSearchResultBinding = null;
        }
        setContentView(marketingSearchResultBinding.getRoot());
        MarketingSearchResultBinding marketingSearchResultBinding3 = this.binding;
        if (marketingSearchResultBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            marketingSearchResultBinding3 = null;
        }
        // The bottom bar shows the shared composable held by MarketingComposableCache instead of
        // one built here.
        marketingSearchResultBinding3.momoBottomBar.setContent(MarketingComposableCache.INSTANCE.getComposable());
        MarketingSearchResultBinding marketingSearchResultBinding4 = this.binding;
        if (marketingSearchResultBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            marketingSearchResultBinding4 = null;
        }
        // Provides the Custom color source (LocalThemeMode's default) to LocalThemeMode, then draws the themed top bar. It
        // skips when the composer reports nothing changed.
        marketingSearchResultBinding4.cymeTor.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-915372569, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-915372569, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingSearchActivity.onCreate.<anonymous> (MarketingSearchActivity.kt:60)");
                }
                CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{MomoThemeKt.getLocalThemeMode().provides(ColorSource.Custom.INSTANCE)}, (Function2) ComposableLambdaKt.composableLambda(composer, 143858343, true, new MarketingSearchThemedTopBar(this)), composer, 56);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }));
        // Must run before the fragment is created, because newInstance takes goodsType, isBrand,
        // action and isGalveRia as set here.
        readArguments();
        MarketingSearchResultBinding marketingSearchResultBinding5 = this.binding;
        if (marketingSearchResultBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            marketingSearchResultBinding2 = marketingSearchResultBinding5;
        }
        // A tap on the floating layout root behaves like the back button.
        marketingSearchResultBinding2.layoutFloating.getRoot().setOnClickListener(view -> onViewClicked(this, view));
        initDrawer();
        // The fragment is kept in a field so onBackClick can reset its search state, and it is
        // tagged with its simple class name.
        showFragment(this.fragment = MarketingSearchFragment.Companion.newInstance(this.goodsType, this.isBrand, this.action, this.isGalveRia), MarketingSearchFragment.class.getSimpleName(), false, false);
        // Both observers are tied to this activity's lifecycle, so they receive values only while
        // it is started and are removed when it is destroyed.
        LiveData<Pair<MutableState<TopBarSettings>, String>> searchResults = getSearchViewModel().getSearchResults();
        Function1<Pair<MutableState<TopBarSettings>, String>, Unit> styleObserver = pair -> {
            MutableState state = pair.component1();
            CharSequence title = pair.component2();
            // Coming from the cart keeps the badge style and only takes a non-empty title
            if (isFromCart()) {
                // Example: from the cart, a posted title "" leaves both states untouched, while
                // "Shoes" sets the badge style and the keyword "Shoes".
                if (title.length() > 0) {
                    this.sortState.setValue(BadgeComposeConfig.INSTANCE);
                    this.keywordState.setValue(title);
                }
            } else {
                // Copies the posted state's current value rather than the state object, so later
                // writes to the posted state do not reach the top bar unless they are posted
                // again.
                this.sortState.setValue(state.getValue());
                this.keywordState.setValue(title);
            }
            return Unit.INSTANCE;
        };
        searchResults.observe(this, new MarketingSearchObserverAdapter(styleObserver));
        LiveData<String> toastMessages = getSearchViewModel().getToastMessages();
        Function1<String, Unit> alertObserver = alert -> {
            Intrinsics.checkNotNullExpressionValue(alert, "alert");
            // Empty messages are ignored; a non-empty one opens a dialog whose single confirm
            // button has no click listener.
            if (alert.length() > 0) {
                new ConfirmDialogBuilder(this).setMessage(alert).setPositiveButton(com.dorviria.mobile.shoppingv2.android.R.string.text_sure, null).show();
            }
            return Unit.INSTANCE;
        };
        toastMessages.observe(this, new MarketingSearchObserverAdapter(alertObserver));
    }
}
