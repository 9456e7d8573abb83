/*
 * Abstract supertype that merges fragment-, dialog- and listener-level injector interfaces with
 * Hilt's FragmentComponent and its fragment view-model entry point into one type, with no members
 * of its own. It is the fragment-scope counterpart of AppComponentBase, which carries
 * ActivityComponent instead. A concrete subclass must implement every abstract method of every
 * listed interface.
 */
package app.core;

/**
 * Each interface may be listed only once. TrackBrandFragmentInjector,
 * SelectPhoneModelV2FragmentInjector and PurchaseDialogListener are already live below, so
 * uncommenting their commented copies as written would not compile. Several entries share a simple
 * name such as FragmentInjector in different packages, so every entry must stay fully qualified.
 */
public abstract class ShoppingComponentBase implements
        // Injectors of fragments, dialogs and listeners not in the build yet; each goes back into this list as its class comes in:
        // pages.PageFragmentInjector,
        // com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailFragmentInjector,
        // com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialogListener,
        // goodstab.FragmentInjector, classification.FragmentInjector,
        // com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImageSearchFragmentInjector, landing.FragmentInjector,
        // lucky.FragmentInjector, app.base.hilt.EnvelopListener, marketing.MarketingFragmentInjector,
        // app.recycling.nav.SelectPhoneModelV2FragmentInjector,
        // store.StoreFragmentInjector, store.StoreListFragmentInjector, store.StoreTabFragmentInjector,
        // store.StoreInfoFragmentInjector, rewards.RewardsFragmentInjector,
        // ly.TrackBrandFragmentInjector,
        app.track2.FragmentCallback,
        app.fivehours.SortListener,
        quasatro.QuasaTroFragmentInjector,
        app.tallezo.TalleZoFragmentInjector,
        ly.TrackBrandFragmentInjector,
        app.hotsale.list.HotSaleFragmentInjector,
        app.search.ui.FragmentInjector,
        app.search.presenter.SearchLimitInjector,
        app.search.ui.SearchFragmentInjector,
        dagger.hilt.android.components.FragmentComponent,
        search.result.ui.ResultComponentA,
        search.result.ui.ResultComponentB,
        search.result.ui.ResultComponentC,
        jaldalia.JaldaLiaFragmentInjector,
        app.recycling.EvaluationResultInjector,
        app.recycling.RecyclingUserInfoListener,
        app.recycling.RecyclingNoteListener,
        app.recycling.RecyclingOrderSubmitListener,
        app.recycling.nav.EvaluationQuestionFragmentInjector,
        app.recycling.nav.SelectPhoneModelFragmentInjector,
        app.recycling.nav.SelectPhoneModelV2FragmentInjector,
        app.recycling.nav.SelectServicesFragmentInjector,
        app.home.common.HomeFragmentInjector,
        video.list.GoodsVideoViewInjector,
        app.point.ui.PointHistoryFragmentInjector,
        app.coupon.search.CouponSearchFragmentInjector,
        app.search.ui.SearchCommonMainInjector,
        app.auth.update.UpdateStateDialogInjector,
        checking.CheckingStateInjector,
        otp.OtpFragmentInjector,
        app.biometric.BindBiometricFragmentListener,
        app.biometric.DialogListener,
        app.auth.update.UpdateStateFragmentInjector,
        app.search.presenter.FragmentInjector,
        app.point.ui.PointTransferInputFragmentInjector,
        app.point.ui.PointTransferConfirmFragmentInjector,
        app.point.ui.PointTransferCompleteFragmentInjector,
        com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialogListener,
        com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchFragmentInjector,
        app.goods.optional.FragmentInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
