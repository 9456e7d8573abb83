/*
 * Abstract supertype that merges many activity-level injector, listener and entry-point
 * interfaces, plus Hilt's ActivityComponent, into one type, and adds no members. A concrete
 * subclass inherits every listed interface and must provide all of their abstract methods. The
 * last entries are Hilt plumbing: the view-model factory entry points, which give activities their
 * default view-model factory, and FragmentComponentBuilderEntryPoint, which is how a fragment
 * component is built from this activity-level one.
 */
package app.core;

/**
 * An interface may appear only once in an implements clause. TransferCouponInjector and
 * MemberETicketInjector are already live further down, so uncommenting their commented copies as
 * written would not compile. Entries with a shared simple name, such as the several
 * ActivityInjector types, have to stay fully qualified.
 */
public abstract class AppComponentBase implements
        // Injectors of activities not in the build yet; each goes back into this list as its activity comes in:
        // com.dorviria.mobile.shoppingv2.android.makeup.MakeupActivityInjector,
        // coupon.transfer.ui.TransferCouponInjector, pages.PageActivityInjector,
        // app.giftbox.navigation.GiftBoxActivityListener, com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.ActivityInjector,
        // classification.ActivityInjector,
        // com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImageSearchActivityInjector,
        // com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImageSearchResultActivityInjector,
        // landing.ActivityInjector,
        // app.member.eticket.MemberETicketInjector,
        // store.StoreActivityInjector, store.StoreDetailActivityInjector,
        app.main.MainActivityInjector,
        quasatro.QuasaTroActivityInjector,
        jaldalia.JaldaLiaActivityInjector,
        app.livestream.ActivityInjector,
        app.goods.StreamingCoreProvider,
        search.goods.ActivityInjector,
        app.hotsale.list.HotSaleInjector,
        marketing.MarketingSearchActivityInjector,
        app.zallanor.ZallaNorInjector,
        app.coupon.CouponActivityInjector,
        app.coupon.search.CouponSearchActivityInjector,
        coupon.transfer.ui.TransferCouponInjector,
        video.list.GoodsVideoListActivityInjector,
        com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchIndicatorActivityInjector,
        com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchResultActivityInjector,
        app.goodscomment.upload.GoodsCommentInjector,
        chooser.PhotoChooserCallback,
        chooser.VideoChooserCallback,
        app.allenix.camera.CommentCameraInjector,
        app.biometric.CheckoutAuthEntranceEntryPoint,
        app.biometric.BindingProcessActivityListener,
        app.search5.SearchActivityInjector,
        app.home.HomeActivityInjector,
        dalderex.DaldeRexInjector,
        checkout.CheckOutInjector,
        app.fivehours.di.GalveRiaActivityInjector,
        app.push.PushActivityInjector,
        cyletor.CyleTorInjector,
        app.login.LoginActivityInjector,
        app.track2.TrackActivityEntryPoint,
        app.point.ui.PointHistoryActivityInjector,
        app.point.ui.PointTransferActivityInjector,
        app.member.eticket.MemberETicketInjector,
        com.dorviria.mobile.shoppingv2.android.makeup.FenneRoActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
