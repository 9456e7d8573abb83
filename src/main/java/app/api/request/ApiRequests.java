/*
 * Turns remote calls into static methods. Every method picks one service from ApiServices, calls
 * one endpoint on it and returns that call's Observable after composing it with
 * RxTransforms.applySchedulers(), so callers only subscribe. Most methods pass a caller-built
 * parameter object through unchanged. A few fill in fields from SessionManager, DeviceIdProvider,
 * App, Build, AnalyticsTracker2, AdConversionTracker or MoLog, or call setters on the object they
 * are given. Those reads and writes run when the method is invoked, not when the Observable is
 * subscribed, so the session and device state must already hold the wanted values at call time.
 * The class keeps no fields, so nothing carries over between calls.
 */
package app.api.request;

import android.os.Build;


import com.galsaro.molog.MoLog;
import com.dorviria.mobile.domain.data.model.buy1get1freeqty.param.Buy1Get1FreeQtyParam;
import com.dorviria.mobile.domain.data.model.envelope.param.CheckNameAndPhoneParam;
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeDetailParam;
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeInfoParam;
import com.dorviria.mobile.domain.data.model.envelope.param.RemoveUserParam;
import com.dorviria.mobile.domain.data.model.envelope.param.TakeEnvelopeParam;
import com.dorviria.mobile.domain.data.model.eticket.ETicketParams;
import com.dorviria.mobile.domain.data.model.galveria.DeliveryWhCodeParam;
import com.dorviria.mobile.domain.data.model.galveria.FiveHourTabParam;
import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryParam;
import com.dorviria.mobile.domain.data.model.galveria.RemoveCartItemParam;
import com.dorviria.mobile.domain.data.model.goods.GoodsListParameter;
import com.dorviria.mobile.domain.data.model.goods.PromoDataParameter;
import com.dorviria.mobile.domain.data.model.goods.SpecFaqParam;
import com.dorviria.mobile.domain.data.model.goods.category.CategoriesParams;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoParameter;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.GoodsDetailParams;
import com.dorviria.mobile.domain.data.model.homepage.NewMainPageParams;
import com.dorviria.mobile.domain.data.model.hotsale.HotSaleParameter;
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureResultV2;
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchGoodsParam;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyListParameter;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyTrackParameter;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyInfoDeleteParam;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyUseTypeDeletParam;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetParam;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyUseTypeParam;
import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.ControlBindDataParam;
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownParam;
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoParam;
import com.dorviria.mobile.domain.data.model.evledor.creditcard.CreditCardFeeSearchParam;
import com.dorviria.mobile.domain.data.model.evledor.etag.ETagTopUpInfoParam;
import com.dorviria.mobile.domain.data.model.evledor.fueltax.FuelTaxSearchParam;
import com.dorviria.mobile.domain.data.model.evledor.functionswitch.EvleDorFunctionSwitchParam;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailParam;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.PaymentCertificateUrlParam;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist.EvleDorHistoryListParam;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.getcarfeech.CarFeeCHParam;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.paycarfeech.PayCarFeeCHParam;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.kgibank.CarFeeKGPaySearchParam;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.ParkingFeeItemsParam;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixInfoParam;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixNoticeParam;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixResultParam;
import com.dorviria.mobile.domain.data.model.evledor.telfeepay.AlsaTraPaySearchParam;
import com.dorviria.mobile.domain.data.model.evledor.waterpay.WaterPaySearchParam;
import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam;
import com.dorviria.mobile.domain.data.model.marco.MarCoLinkIdParam;
import com.dorviria.mobile.domain.data.model.member.PromoInfoParams;
import com.dorviria.mobile.domain.data.model.member.ReceiveSwitchParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskProductParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskSearchKeyParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTabParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenCommonParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenTypeParams;
import com.dorviria.mobile.domain.data.model.mpns.DeviceRegisterParams;
import com.dorviria.mobile.domain.data.model.parking.ParkingParameters;
import com.dorviria.mobile.domain.data.model.parking.ParkingRequestRawData;
import com.dorviria.mobile.domain.data.model.parking.v2.ApplyCreditCardBindingParam;
import com.dorviria.mobile.domain.data.model.parking.v2.AutoPaymentCreditCardsParam;
import com.dorviria.mobile.domain.data.model.parking.v2.BindingStatusListParam;
import com.dorviria.mobile.domain.data.model.parking.v2.DeleteBindingParam;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeDetailParamV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeInfoParamV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeListParamV2;
import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoParam;
import com.dorviria.mobile.domain.data.model.zallanor.DeleteLogisticsParam;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderDetailParam;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderListParam;
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitParam;
import com.dorviria.mobile.domain.data.model.zallanor.PostAreaParam;
import com.dorviria.mobile.domain.data.model.zallanor.SendSmsVerifyParam;
import com.dorviria.mobile.domain.data.model.zallanor.UpdateOrderStatusParam;
import com.dorviria.mobile.domain.data.model.zallanor.UploadIDCardParam;
import com.dorviria.mobile.domain.data.model.zallanor.VerifyParam;
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenParameter;
import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusParam;
import com.dorviria.mobile.domain.data.model.register.RegPromoMechParam;
import com.dorviria.mobile.domain.data.model.register.RegisterPromoParam;
import com.dorviria.mobile.domain.data.model.search.BrandCodeParameter;
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam;
import com.dorviria.mobile.domain.data.model.sim.NpParameter;
import com.dorviria.mobile.domain.data.model.system.AppUpdateParams;
import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionParams;
import com.dorviria.mobile.domain.data.model.tabs.TabsQueryParams;
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandParam;
import com.dorviria.mobile.domain.data.model.try5g.Query5GInfoParam;
import com.dorviria.mobile.domain.data.model.user.ClientInfoParams;
import com.dorviria.mobile.domain.data.model.user.pushhistory.PushHistoryParameter;
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusParam;
import com.dorviria.mobile.domain.data.model.xiaoi.CloseXiaoiParams;
import com.dorviria.mobile.shoppingv2.android.app.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.AdConversionTracker;
import ads.AnalyticsTracker2;

import app.intent.DeviceIdProvider;
import app.net.ApiServices;
import app.net.RxTransforms;
import app.session.SessionManager;

import io.reactivex.rxjava3.core.Observable;
import com.dorviria.mobile.domain.data.model.BaseResult;
import com.dorviria.mobile.domain.data.model.buy1get1freeqty.result.Buy1Get1FreeQtyResult;
import com.dorviria.mobile.domain.data.model.common.CommonResultImpl;
import com.dorviria.mobile.domain.data.model.envelope.checkCustNamePhone.CheckNamePhoneRoot;
import com.dorviria.mobile.domain.data.model.envelope.commonlyused.CommonlyUsedRoot;
import com.dorviria.mobile.domain.data.model.envelope.currentBalance.CurrentBalanceRoot;
import com.dorviria.mobile.domain.data.model.envelope.envelopeDetail.EnvelopeDetailRoot;
import com.dorviria.mobile.domain.data.model.envelope.listinfo.EnvelopeInfo;
import com.dorviria.mobile.domain.data.model.envelope.removeRecently.RemoveRecentlyUser;
import com.dorviria.mobile.domain.data.model.envelope.settingPriceTheme.SettingPriceThemeRoot;
import com.dorviria.mobile.domain.data.model.envelope.takeEnvelope.TakeEnvelopeRoot;
import com.dorviria.mobile.domain.data.model.eticket.ETicketResult;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetResult;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyUseTypeResult;
import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.ControlBindDataResult;
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.EvleDorBankCodeResult;
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownResult;
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoResult;
import com.dorviria.mobile.domain.data.model.evledor.creditcard.CreditCardFeeSearchResult;
import com.dorviria.mobile.domain.data.model.evledor.creditcard.CreditCardIssuerResult;
import com.dorviria.mobile.domain.data.model.evledor.etag.ETagTopUpInfoResult;
import com.dorviria.mobile.domain.data.model.evledor.fueltax.FuelTaxSearchResult;
import com.dorviria.mobile.domain.data.model.evledor.functionswitch.EvleDorFunctionSwitchResult;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailResult;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.PaymentCertificateUrlResult;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist.EvleDorHistoryListResult;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.AutoPayRecordResult;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.getcarfeech.CarFeeCHResult;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.paycarfeech.PayCarFeeCHResult;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.kgibank.CarFeeKGPaySearchResult;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.ParkingFeeItemsResult;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixInfoResult;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixNoticeResult;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixResultResult;
import com.dorviria.mobile.domain.data.model.evledor.telfeepay.AlsaTraPaySearchResult;
import com.dorviria.mobile.domain.data.model.evledor.waterpay.WaterPaySearchResult;
import com.dorviria.mobile.domain.data.model.galveria.AddressDataResult;
import com.dorviria.mobile.domain.data.model.galveria.AddressListResult;
import com.dorviria.mobile.domain.data.model.galveria.DeliveryWhCodeResult;
import com.dorviria.mobile.domain.data.model.galveria.FiveHourTabResult;
import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryResult;
import com.dorviria.mobile.domain.data.model.galveria.RemoveCartItemResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult;
import com.dorviria.mobile.domain.data.model.goods.SpecFaqResult;
import com.dorviria.mobile.domain.data.model.goods.category.CategoriesResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsSaleNotifySwitch;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult;
import com.dorviria.mobile.domain.data.model.homepage.KeyWordForCategoryResult;
import com.dorviria.mobile.domain.data.model.hotsale.HotSaleResult;
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchGoodsResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyAddTrackResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyListResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyRemoveTrackResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyTabResult;
import com.dorviria.mobile.domain.data.model.marco.LinkIdResult;
import com.dorviria.mobile.domain.data.model.member.PromoInfoResult;
import com.dorviria.mobile.domain.data.model.member.receive.ReceiveSwitch;
import com.dorviria.mobile.domain.data.model.parking.creditcard.ParkingCreditCardInfo;
import com.dorviria.mobile.domain.data.model.parking.v2.ApplyCreditCardBindingResult;
import com.dorviria.mobile.domain.data.model.parking.v2.AutoPaymentCreditCardsResult;
import com.dorviria.mobile.domain.data.model.parking.v2.BindingStatusListResult;
import com.dorviria.mobile.domain.data.model.parking.v2.DeleteBindingResult;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeDetailResultV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeInfoResultV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeListResultV2;
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenResult;
import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusResult;
import com.dorviria.mobile.domain.data.model.register.RegPromoMechResult;
import com.dorviria.mobile.domain.data.model.register.RegisterPromoInfoResult;
import com.dorviria.mobile.domain.data.model.renreTro.RenreTroResult;
import com.dorviria.mobile.domain.data.model.search.BrandNameResult;
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult;
import com.dorviria.mobile.domain.data.model.sim.NpResult;
import com.dorviria.mobile.domain.data.model.system.AppUpdateResult;
import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult;
import com.dorviria.mobile.domain.data.model.tabs.TabsQueryResult;
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandResult;
import com.dorviria.mobile.domain.data.model.try5g.Rtn5GInfo;
import com.dorviria.mobile.domain.data.model.user.AuthCodeResult;
import com.dorviria.mobile.domain.data.model.user.ClientInfoResult;
import com.dorviria.mobile.domain.data.model.user.LogoutResult;
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusResult;
import com.dorviria.mobile.domain.data.model.v2.home.MainPageResult;
import com.dorviria.mobile.domain.data.model.xiaoi.CheckXiaoiResult;
import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult;
import com.dorviria.mobile.domain.data.model.zallanor.DeleteLogisticsResult;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderDetailResult;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderListResult;
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitResult;
import com.dorviria.mobile.domain.data.model.zallanor.PostAreaResult;
import com.dorviria.mobile.domain.data.model.zallanor.SendSmsVerifyResult;
import com.dorviria.mobile.domain.data.model.zallanor.UpdateOrderStatusResult;
import com.dorviria.mobile.domain.data.model.zallanor.UploadIDCardResult;
import com.dorviria.mobile.domain.data.model.zallanor.VerifyResult;
import com.dorviria.mobile.domain.data.model.zenrarel.AskRecordListResult;
import com.dorviria.mobile.domain.data.model.zenrarel.AskTabResult;
import com.dorviria.mobile.domain.data.model.zenrarel.AskTokenResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordProductResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RtnData;
import com.dorviria.mobile.domain.data.model.zenrarel.SearchKeyRecordListResult;

/**
 * Abstract and made only of static methods, so it works as a namespace. No instance is needed, and
 * a method's return type is exactly what its chosen service endpoint declares.
 */
public abstract class ApiRequests {

  /**
   * Sends the raw parking request to the parking service's plate-number auto-pay record endpoint
   * and yields an AutoPayRecordResult. The request object is forwarded as given, with no field
   * filled in here.
   */
  public static Observable<AutoPayRecordResult> submitParkingData(ParkingRequestRawData parkingRequest) {
    return ApiServices.parkingService().getAutoPayRecordPlateNoList(parkingRequest).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls checkCardAvailable on the parking service and returns its ParkingCreditCardInfo. No fee
   * is computed in this method; whatever the caller reads as a fee comes from that response.
   */
  public static Observable<ParkingCreditCardInfo> getParkingFee(ParkingParameters parkingParameters) {
    return ApiServices.parkingService().checkCardAvailable(parkingParameters).compose(RxTransforms.applySchedulers());
  }

  /**
   * The three V2 methods here (info, detail and list) each reach a different auto-pay endpoint on
   * the same parking service. Each takes its own V2 parameter type, so moving from info to detail
   * to list means building a separate parameter object for each call.
   */
  public static Observable<ParkingFeeInfoResultV2> getParkingFeeInfo(ParkingFeeInfoParamV2 parkingFeeInfoParam) {
    return ApiServices.parkingService().getParkingFeeAutoPayInfo(parkingFeeInfoParam).compose(RxTransforms.applySchedulers());
  }

  public static Observable<ParkingFeeDetailResultV2> getParkingFeeDetail(ParkingFeeDetailParamV2 parkingFeeDetailParam) {
    return ApiServices.parkingService().getParkingFeeAutoPayDetail(parkingFeeDetailParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * List counterpart of the two V2 calls above; the result type ParkingFeeListResultV2 is distinct
   * from the info and detail results.
   */
  public static Observable<ParkingFeeListResultV2> getParkingFeeList(ParkingFeeListParamV2 parkingFeeListParam) {
    return ApiServices.parkingService().getParkingFeeAutoPayList(parkingFeeListParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Card binding is handled by three calls on the parking service: this status list,
   * applyCreditCardBinding to create a binding and deleteBinding to remove one. Nothing here links
   * them, so identifiers from the status list must be copied into the other parameters by the
   * caller.
   */
  public static Observable<BindingStatusListResult> getBindingStatusList(BindingStatusListParam bindingStatusListV2) {
    return ApiServices.parkingService().getBindingStatusList(bindingStatusListV2).compose(RxTransforms.applySchedulers());
  }

  public static Observable<ApplyCreditCardBindingResult> applyCreditCardBinding(ApplyCreditCardBindingParam applyCreditCardBindingParam) {
    return ApiServices.parkingService().applyCreditCardBinding(applyCreditCardBindingParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Maps onto the parking service's deleteCreditCardBinding endpoint and returns a
   * DeleteBindingResult.
   */
  public static Observable<DeleteBindingResult> deleteBinding(DeleteBindingParam deleteBindingParam) {
    return ApiServices.parkingService().deleteCreditCardBinding(deleteBindingParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Fetches the cards usable for automatic payment through getAutoPaymentCreditCards on the
   * parking service.
   */
  public static Observable<AutoPaymentCreditCardsResult> getAutoPaymentCards(AutoPaymentCreditCardsParam autoPaymentCreditCardsParam) {
    return ApiServices.parkingService().getAutoPaymentCreditCards(autoPaymentCreditCardsParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls bindInstantPayment on the parking service, although its parameter and result types come
   * from the evledor common package rather than the parking package.
   */
  public static Observable<ControlBindDataResult> controlBindData(ControlBindDataParam controlBindDataParam) {
    return ApiServices.parkingService().bindInstantPayment(controlBindDataParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Pays through payCarFee, while getCarFee below queries through queryCarFee on the same parking
   * service. The two use unrelated parameter types, so any amount or bill reference from the query
   * has to be moved into PayCarFeeCHParam by the caller.
   */
  public static Observable<PayCarFeeCHResult> payCarFee(PayCarFeeCHParam payCarFeeCHParam) {
    return ApiServices.parkingService().payCarFee(payCarFeeCHParam).compose(RxTransforms.applySchedulers());
  }

  public static Observable<CarFeeCHResult> getCarFee(CarFeeCHParam carFeeCHParam) {
    return ApiServices.parkingService().queryCarFee(carFeeCHParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Fetches the fee item list for the given ParkingFeeItemsParam from the parking service.
   */
  public static Observable<ParkingFeeItemsResult> getParkingFeeItems(ParkingFeeItemsParam parkingFeeItemsParam) {
    return ApiServices.parkingService().getParkingFeeItems(parkingFeeItemsParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls getAuthCode and yields an AuthCodeResult despite the method name. It takes the same
   * ClientInfoParams type as getClientInfo below, so one parameter object fits both calls.
   */
  public static Observable<AuthCodeResult> getUserClientInfo(ClientInfoParams clientInfoParams) {
    return ApiServices.moecService().getAuthCode(clientInfoParams).compose(RxTransforms.applySchedulers());
  }

  /**
   * Sends the same parameter type as getUserClientInfo to a different moecService endpoint,
   * getClientInfo, and returns ClientInfoResult.
   */
  public static Observable<ClientInfoResult> getClientInfo(ClientInfoParams clientInfoParams) {
    return ApiServices.moecService().getClientInfo(clientInfoParams).compose(RxTransforms.applySchedulers());
  }



  /**
   * Fetches promotion info from moecService for the given PromoInfoParams.
   */
  public static Observable<PromoInfoResult> getPromoInfo(PromoInfoParams promoInfoParams) {
    return ApiServices.moecService().getPromoInfo(promoInfoParams).compose(RxTransforms.applySchedulers());
  }

  /**
   * Queries the buy-one-get-one-free quantity for the given parameter through moecService.
   */
  public static Observable<Buy1Get1FreeQtyResult> getBuy1Get1FreeQty(Buy1Get1FreeQtyParam buy1Get1FreeQtyParam) {
    return ApiServices.moecService().getBuy1Get1FreeQty(buy1Get1FreeQtyParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * SMS verification is split in two: sendSmsVerify below calls sendSmsVerification, and this
   * method submits the code through verifySms. Any shared identifier must be set in both parameter
   * objects by the caller.
   */
  public static Observable<VerifyResult> verifyCode(VerifyParam verifyParam) {
    return ApiServices.moecService().verifySms(verifyParam).compose(RxTransforms.applySchedulers());
  }

  public static Observable<SendSmsVerifyResult> sendSmsVerify(SendSmsVerifyParam sendSmsVerifyParam) {
    return ApiServices.moecService().sendSmsVerification(sendSmsVerifyParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Builds ReceiveSwitchParams here from the device id given by DeviceIdProvider at call time,
   * three fixed integer constants and the requested state. It then sends them to
   * getPushReceiveSwitch on moecAppService. True and false both go to the same endpoint; only the
   * last constructor argument differs.
   */
  public static Observable<ReceiveSwitch> setReceiveSwitch(boolean newState) {
    return ApiServices.moecAppService()
        .getPushReceiveSwitch(new ReceiveSwitchParams(
            DeviceIdProvider.getOrCreateDeviceId(),
            2,
            1,
            0,
            newState)
        )
        .compose(RxTransforms.applySchedulers());
  }

  /** The member's won invoices to print at a store, by term, with the print page's help links (RenreTroRepositoryImpl). */
  public static Observable<RenreTroResult> getRenreTro() {
    // A new single-entry map is built on each call. Whatever SessionManager.getCustNo() returns is
    // stored under custNo, null included, since HashMap accepts null values.
    HashMap<String, String> map = new HashMap<>();
    map.put("custNo", SessionManager.getCustNo());
    return ApiServices.moecService().getRenreTro(map).compose(RxTransforms.applySchedulers());
  }

  /**
   * Takes no input and fetches credit card issuers through getCreditCardIssuers on
   * evleDorAwsService. The CreditCardIssuerResult type, not the method name, describes what comes
   * back.
   */
  public static Observable<CreditCardIssuerResult> getEvleDorStatus() {
    return ApiServices.evleDorAwsService().getCreditCardIssuers().compose(RxTransforms.applySchedulers());
  }

  /**
   * Fetches the debit history list through getDebitListInfo on evleDorAwsService; rows from it
   * feed the detail calls below.
   */
  public static Observable<EvleDorHistoryListResult> getEvleDorHistoryList(EvleDorHistoryListParam evleDorHistoryListParam) {
    return ApiServices.evleDorAwsService().getDebitListInfo(evleDorHistoryListParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * The history detail goes to paymentService, while getEvleDorRecord sends the same
   * EvleDorHistoryDetailParam type to evleDorService. Keep each call on its own service when
   * editing either one.
   */
  public static Observable<EvleDorHistoryDetailResult> getCTBCDebitInfo(EvleDorHistoryDetailParam historyDetailParam) {
    // Sent through evleDorCtbcService.getCtbcDebitInfo. Both this method and getEvleDorRecord
    // return EvleDorHistoryDetailResult, so the result type alone does not show which backend
    // answered.
    return ApiServices.evleDorCtbcService().getCtbcDebitInfo(historyDetailParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Fetches a payment certificate URL from the same evleDorCtbcService used by getCTBCDebitInfo.
   */
  public static Observable<PaymentCertificateUrlResult> getPaymentCertificateUrl(PaymentCertificateUrlParam PaymentCertificateUrlParam){
    return ApiServices.evleDorCtbcService().getPaymentCertificateUrl(PaymentCertificateUrlParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls getDebitInfo on evleDorAwsService with the same parameter type as getCTBCDebitInfo.
   */
  public static Observable<EvleDorHistoryDetailResult> getEvleDorRecord(EvleDorHistoryDetailParam historyRecordParam) {
    return ApiServices.evleDorAwsService().getDebitInfo(historyRecordParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls checkETicketExchange on moecService for the given ticket parameters.
   */
  public static Observable<ETicketResult> getETicket(ETicketParams eTicketParams) {
    return ApiServices.moecService().checkETicketExchange(eTicketParams).compose(RxTransforms.applySchedulers());
  }

  /**
   * Despite the verb in its name, this method calls getRegPromoInfo and returns
   * RegisterPromoInfoResult. It is one of three registration-promotion calls on moecService, each
   * with its own parameter type.
   */
  public static Observable<RegisterPromoInfoResult> registerPromo(RegisterPromoParam registerPromoParam) {
    return ApiServices.moecService().getRegPromoInfo(registerPromoParam).compose(RxTransforms.applySchedulers());
  }

  public static Observable<RegPromoMechResult> getRegPromoMech(RegPromoMechParam regPromoMechParam) {
    return ApiServices.moecService().regPromoMech(regPromoMechParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Reads the registration promotion status through getRegPromoStatus on moecService.
   */
  public static Observable<GetRegPromoStatusResult> getRegPromoStatus(GetRegPromoStatusParam getRegPromoStatusParam) {
    return ApiServices.moecService().getRegPromoStatus(getRegPromoStatusParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Four envelope lookups share EnvelopeInfoParam. getEnvelopeInfo, getEnvelopeStatus and
   * getEnvelopeRecord go to moecAppService, while getEnvelopeSummary goes to moecService. A change
   * to that parameter class therefore reaches both services.
   */
  public static Observable<EnvelopeInfo> getEnvelopeInfo(EnvelopeInfoParam envelopeInfoParam) {
    return ApiServices.moecAppService().getEnvelopeInfo(envelopeInfoParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls getSettingPriceTheme, so the status returned is a SettingPriceThemeRoot.
   */
  public static Observable<SettingPriceThemeRoot> getEnvelopeStatus(EnvelopeInfoParam envelopeInfoParam) {
    return ApiServices.moecAppService().getSettingPriceTheme(envelopeInfoParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Checks a customer's name and phone pair through checkCustNameAndPhone on moecAppService.
   */
  public static Observable<CheckNamePhoneRoot> checkNameAndPhone(CheckNameAndPhoneParam checkNameAndPhoneParam){
    return ApiServices.moecAppService().checkCustNameAndPhone(checkNameAndPhoneParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * The one envelope lookup on moecService; it calls getCurrentBalance and returns
   * CurrentBalanceRoot.
   */
  public static Observable<CurrentBalanceRoot> getEnvelopeSummary(EnvelopeInfoParam envelopeInfoParam) {
    return ApiServices.moecService().getCurrentBalance(envelopeInfoParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls getCommonlyUsedUser; the record returned is a list of commonly used recipients wrapped
   * in CommonlyUsedRoot.
   */
  public static Observable<CommonlyUsedRoot> getEnvelopeRecord(EnvelopeInfoParam envelopeInfoParam) {
    return ApiServices.moecAppService().getCommonlyUsedUser(envelopeInfoParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls takeRedEnvelope on moecAppService and returns TakeEnvelopeRoot.
   */
  public static Observable<TakeEnvelopeRoot> takeEnvelope(TakeEnvelopeParam takeEnvelopeParam) {
    return ApiServices.moecAppService().takeRedEnvelope(takeEnvelopeParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Fetches envelope detail with its own EnvelopeDetailParam rather than the shared
   * EnvelopeInfoParam.
   */
  public static Observable<EnvelopeDetailRoot> getEnvelopeDetail(EnvelopeDetailParam envelopeDetailParam) {
    return ApiServices.moecAppService().getEnvelopeDetail(envelopeDetailParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * checkAppFunction and getAppUpdate send the same three string literals to the push service, one
   * wrapped in CheckAppFunctionParams and the other in AppUpdateParams. registerDevice passes the
   * same third literal, so changing one copy without the others makes them send different values.
   */
  public static Observable<CheckAppFunctionResult> checkAppFunction() {
    return ApiServices.pushService()
            .checkAppFunction(new CheckAppFunctionParams("ec", "0", "5.39.0"))
            .compose(RxTransforms.applySchedulers());
  }

  /**
   * Version check with the same fixed arguments as checkAppFunction, sent to checkAppVersion.
   */
  public static Observable<AppUpdateResult> getAppUpdate() {
    return ApiServices.pushService().checkAppVersion(new AppUpdateParams("ec", "0", "5.39.0")).compose(RxTransforms.applySchedulers());
  }

  /**
   * Sends the search parameter to searchPromoGoods on moecService.
   */
  public static Observable<SearchResult> searchGoods(SearchParam param) {
    return ApiServices.moecService().searchPromoGoods(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls searchGalveRiaAddress on moecAppService, so this search returns address-related
   * GalveRiaSearchResult data.
   */
  public static Observable<GalveRiaSearchResult> searchGalveRia(GalveRiaSearchParam param) {
    return ApiServices.moecAppService().searchGalveRiaAddress(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * Writes the cc session and cc guid from App's cc info into the caller's GoodsInfoData before
   * sending. The passed object is changed in place and keeps those values after the call. The
   * other GoodsInfoData methods below do not set them.
   */
  public static Observable<GoodsInfoCommonResult> goodsShoppingCart(GoodsInfoData data) {
    data.setCcsession(App.getApp().getCcInfo().getCcSession());
    data.setCcguid(App.getApp().getCcInfo().getCcGuid());
    // Wraps the updated data in a new GoodsInfoParameter on each call and posts it to
    // addGoodsToShoppingCart.
    return ApiServices.moecAppService()
            .addGoodsToShoppingCart(new GoodsInfoParameter(data))
            .compose(RxTransforms.applySchedulers());
  }

  /**
   * Wraps the data without touching the cc fields and calls checkAdditionalGoods.
   */
  public static Observable<GoodsInfoCommonResult> checkExtraBuy(GoodsInfoData data) {
    return ApiServices.moecAppService().checkAdditionalGoods(new GoodsInfoParameter(data)).compose(RxTransforms.applySchedulers());
  }

  /**
   * Goes to appCloudService rather than moecAppService and calls getKeywordForCategory. The result
   * is a KeyWordForCategoryResult, whatever the method name suggests.
   */
  public static Observable<KeyWordForCategoryResult> getGoodsInfoCached(GoodsInfoData data) {
    return ApiServices.appCloudService().getKeywordForCategory(new GoodsInfoParameter(data)).compose(RxTransforms.applySchedulers());
  }

  /**
   * Fetches recommended goods for the wrapped data through getRecommendGoods.
   */
  public static Observable<GoodsInfoCommonResult> getGoodsInfoRecommend(GoodsInfoData data) {
    return ApiServices.moecAppService().getRecommendGoods(new GoodsInfoParameter(data)).compose(RxTransforms.applySchedulers());
  }

  /**
   * Registers interest in a restock through notifyGoodsStockReplenishment for the wrapped data.
   */
  public static Observable<GoodsInfoCommonResult> requestStockNotice(GoodsInfoData data) {
    return ApiServices.moecAppService().notifyGoodsStockReplenishment(new GoodsInfoParameter(data)).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls getOnSaleNotifySwitch and returns its GoodsSaleNotifySwitch.
   */
  public static Observable<GoodsSaleNotifySwitch> switchSaleNotify(GoodsInfoData data) {
    return ApiServices.moecAppService().getOnSaleNotifySwitch(new GoodsInfoParameter(data)).compose(RxTransforms.applySchedulers());
  }
  /**
   * Unlike the GoodsInfoData methods, this one passes GoodsDetailParams.Data straight to
   * getGoodsSpecSplitInfo without a wrapper.
   */
  public static Observable<GoodsInfoResult> getGoodsDetail(GoodsDetailParams.Data parameter) {
    return ApiServices.moecAppService().getGoodsSpecSplitInfo(parameter).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls getCategoryMainPage and returns MainPageResult, the same result type as getNewMainPage.
   */
  public static Observable<MainPageResult> getPromoData(PromoDataParameter parameter) {
    return ApiServices.moecAppService().getCategoryMainPage(parameter).compose(RxTransforms.applySchedulers());
  }

  /**
   * Queries instant goods status through getInstantGoodsStatus on moecAppService.
   */
  public static Observable<InstantGoodsStatusResult> getInstantGoodsStatus(InstantGoodsStatusParam instantGoodsStatusParam) {
    return ApiServices.moecAppService().getInstantGoodsStatus(instantGoodsStatusParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Wraps the version string in a new TabsQueryParams before calling getGoodsTabs.
   */
  public static Observable<TabsQueryResult> getTabs(String version) {
    return ApiServices.moecAppService().getGoodsTabs(new TabsQueryParams(version)).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls getHotSaleGoodsInfo on moecAppService with the image-search goods parameter.
   */
  public static Observable<ImgSearchGoodsResult> searchImageGoods(ImgSearchGoodsParam param) {
    return ApiServices.moecAppService().getHotSaleGoodsInfo(param).compose(RxTransforms.applySchedulers());
  }

  /** A picture's image search (ImageSearchService.searchImages) at the visual-search service; the app holds no access token for it. */
  public static Observable<ImgSearchAzureResultV2> getImgSearchAzureResultV2(MultipartBody.Part image, Map<String, RequestBody> box) {
    // The image part and the box map of extra form fields are passed through unchanged. This
    // method and getImgSearchResultV2 differ only in which ApiServices getter they use, and both
    // decode into ImgSearchAzureResultV2.
    return ApiServices.azureService().searchImage("", image, box).compose(RxTransforms.applySchedulers());
  }

  /** A picture's image search (ImageSearchService.searchByImage) at the newer vision-search service. */
  public static Observable<ImgSearchAzureResultV2> getImgSearchResultV2(MultipartBody.Part image, Map<String, RequestBody> box) {
    return ApiServices.visionSearchService().searchImage("", image, box).compose(RxTransforms.applySchedulers());
  }

  /**
   * Requests a short share URL for the given parameter through moecAppService.
   */
  public static Observable<ShortShareUrlResult> getShortShareUrl(ShortShareUrlParam shortShareUrlParam) {
    return ApiServices.moecAppService().getShortShareUrl(shortShareUrlParam).compose(RxTransforms.applySchedulers());
  }

  /** The RTB promotion tag for an EDM page, sent with the same session id as sendRTBProduct. */
  public static Observable<String> sendRTBEDM() {
    // Each of the four RTB calls reads App.getApp().getSessionId() at call time and returns the
    // raw response as a String. No parsing happens here.
    return ApiServices.rtbService().getPromoTag(App.getApp().getSessionId()).compose(RxTransforms.applySchedulers());
  }

  /** The RTB basket-status tag; id is the formatted tag id. */
  public static Observable<String> sendRtbBasketEvent(String id) {
    // The basket and order events differ only in endpoint, queryTagStatus here and queryTagDetail
    // in sendRtbOrderEvent. Both send the session id first and the caller's id second.
    return ApiServices.rtbService().queryTagStatus(App.getApp().getSessionId(), id).compose(RxTransforms.applySchedulers());
  }

  /** The RTB order-status tag; id is the formatted tag id. */
  public static Observable<String> sendRtbOrderEvent(String id) {
    return ApiServices.rtbService().queryTagDetail(App.getApp().getSessionId(), id).compose(RxTransforms.applySchedulers());
  }

  /** The RTB tag of the main (home) page; ck is the advertising id kept as the session id. */
  public static Observable<String> sendRTBMainPage() {
    return ApiServices.rtbService().getPromoHomeTag(App.getApp().getSessionId()).compose(RxTransforms.applySchedulers());
  }

  /** The RTB product tag for one goods page; ck is the advertising id kept as the session id. */
  public static Observable<String> sendRTBProduct(String id) {
    return ApiServices.rtbService().queryTagInfo(App.getApp().getSessionId(), id).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls getBrandName on moecService and returns BrandNameResult.
   */
  public static Observable<BrandNameResult> getBrandCode(BrandCodeParameter brandCodeParameter) {
    return ApiServices.moecService().getBrandName(brandCodeParameter).compose(RxTransforms.applySchedulers());
  }

  /**
   * Adds a brand to the member's tracked brands through addTrackBrand.
   */
  public static Observable<AddTrackBrandResult> addTrackBrand(AddTrackBrandParam addTrackBrandParam) {
    return ApiServices.moecAppService().addTrackBrand(addTrackBrandParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Builds the push-history parameter here: fixed device and platform codes, the device id and
   * both stored push tokens. The strings "2" and "1" match the integers registerDevice sends as
   * its two codes.
   */
  public static Observable<CommonResultImpl> pushLogout() {
    PushHistoryParameter pushHistoryParameter = new PushHistoryParameter();
    pushHistoryParameter.setDevice("2");
    pushHistoryParameter.setDeviceID(DeviceIdProvider.getOrCreateDeviceId());
    pushHistoryParameter.setPlatform("1");
    // SessionManager.getUserInfo() is called once per token, so the GCM and FCM tokens both go out
    // in one request.
    pushHistoryParameter.setPushToken(SessionManager.getUserInfo().getGcmToken());
    pushHistoryParameter.setPushTokenFCM(SessionManager.getUserInfo().getFcmToken());
    return ApiServices.moecAppService().logoutPush(pushHistoryParameter).compose(RxTransforms.applySchedulers());
  }

  public static Observable<CommonResultImpl> registerDevice(String pushToken) {
    // A null customer number becomes an empty string, so registration still sends a non-null value
    // when no customer is stored.
    String custNo = SessionManager.getCustNo();
    if (custNo == null) custNo = "";
    // the brand field carries the device model
    String brand = Build.MODEL;
    // Same null guard as for custNo.
    if (brand == null) brand = "";
    // Argument order is fixed by the DeviceRegisterParams constructor: device id, cc guid, the two
    // integer codes, push token, customer number, the fixed string literal, then model. Swapping
    // two String arguments still compiles, so the order has to be kept by hand.
    DeviceRegisterParams deviceRegisterParams = new DeviceRegisterParams(
            DeviceIdProvider.getOrCreateDeviceId()
            , App.getApp().getCcInfo().getCcGuid()
            , Integer.valueOf(2)
            , Integer.valueOf(1)
            , pushToken
            , custNo
            , "5.39.0"
            , brand
    );
    return ApiServices.moecAppService().registerFcmDevice(deviceRegisterParams).compose(RxTransforms.applySchedulers());
  }

  public static Observable<PelvoFenResult> getPelvoFen(PelvoFenParameter pelvoFenParameter) {
    // Overwrites the caller's custNo with the session's value before sending, so any customer
    // number set by the caller is replaced.
    pelvoFenParameter.setCustNo(SessionManager.getCustNo());
    return ApiServices.moecAppService().getRecentlyPurchasedList(pelvoFenParameter).compose(RxTransforms.applySchedulers());
  }

  /**
   * Fetches common questions for a goods spec through getGoodsCommonProblem.
   */
  public static Observable<SpecFaqResult> getSpecFaq(SpecFaqParam specFaqParam) {
    return ApiServices.moecAppService().getGoodsCommonProblem(specFaqParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Builds a new HotSaleParameter from the country and the session's customer number. That number
   * is passed as is, null included.
   */
  public static Observable<HotSaleResult> getHotSale(String country) {
    return ApiServices.moecAppService().getHotSaleList(new HotSaleParameter(country, SessionManager.getCustNo()))
            .compose(RxTransforms.applySchedulers());
  }

  /**
   * Updates an order's status through updateOrderStatus on moecAppService.
   */
  public static Observable<UpdateOrderStatusResult> updateOrderStatus(UpdateOrderStatusParam updateOrderStatusParam) {
    return ApiServices.moecAppService().updateOrderStatus(updateOrderStatusParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Named as a setter, this calls getFunctionSwitch on evleDorAwsService and returns its result.
   */
  public static Observable<EvleDorFunctionSwitchResult> setEvleDorFunctionSwitch(EvleDorFunctionSwitchParam evleDorFunctionSwitchParam) {
    return ApiServices.evleDorAwsService().getFunctionSwitch(evleDorFunctionSwitchParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * There are two pairs of recently-used endpoints. getCommonlyUseType and deleteCommonlyUseType
   * use the Moec-prefixed variants, while getCommonlyInfo and deleteCommonlyInfo use the plain
   * ones. Both delete calls return only a BaseResult.
   */
  public static Observable<CommonlyUseTypeResult> getCommonlyUseType(CommonlyUseTypeParam commonlyUseTypeParam) {
    return ApiServices.moecAppService().getMoecRecentUsedTypeInfo(commonlyUseTypeParam).compose(RxTransforms.applySchedulers());
  }

  public static Observable<BaseResult> deleteCommonlyUseType(CommonlyUseTypeDeletParam commonlyUseTypeDeletParam) {
    return ApiServices.moecAppService().deleteMoecRecentUsedType(commonlyUseTypeDeletParam).compose(RxTransforms.applySchedulers());
  }

  public static Observable<CommonlyInfoGetResult> getCommonlyInfo(CommonlyInfoGetParam commonlyInfoGetParam) {
    return ApiServices.moecAppService().getRecentUsedTypeInfo(commonlyInfoGetParam).compose(RxTransforms.applySchedulers());
  }

  public static Observable<BaseResult> deleteCommonlyInfo(CommonlyInfoDeleteParam commonlyInfoDParam) {
    return ApiServices.moecAppService().deleteRecentUsedType(commonlyInfoDParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls payDebitResult on evleDorAwsService with the given parameter and returns
   * EvleDorDownResult.
   */
  public static Observable<EvleDorDownResult> getEvleDorDown(EvleDorDownParam evleDorDownParam) {
    return ApiServices.evleDorAwsService().payDebitResult(evleDorDownParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Fetches the notice info for a payment through getNoticeInfo on evleDorAwsService.
   */
  public static Observable<EvleDorNoticeInfoResult> getEvleDorNoticeInfo(EvleDorNoticeInfoParam evleDorNoticeInfoParam) {
    return ApiServices.evleDorAwsService().getNoticeInfo(evleDorNoticeInfoParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Takes no input and calls getBankCodes, so the common info returned is the bank code list.
   */
  public static Observable<EvleDorBankCodeResult> getEvleDorCommonInfo() {
    return ApiServices.evleDorAwsService().getBankCodes().compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls getHourDeliveryTabs for the given FiveHourTabParam.
   */
  public static Observable<FiveHourTabResult> getFiveHourTab(FiveHourTabParam param) {
    return ApiServices.moecAppService().getHourDeliveryTabs(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * Looks up the delivery warehouse code for the given parameter.
   */
  public static Observable<DeliveryWhCodeResult> getDeliveryWhCode(DeliveryWhCodeParam param) {
    return ApiServices.moecAppService().getDeliveryWhCode(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * Three calls share HourDeliveryParam: this main page, getHourDeliveryList through
   * getAddressList and getHourDeliveryPrice through getAddressDataMapping. One parameter object
   * fits all three.
   */
  public static Observable<HourDeliveryResult> getHourDelivery(HourDeliveryParam param) {
    return ApiServices.moecAppService().getHourDeliveryMainPage(param).compose(RxTransforms.applySchedulers());
  }

  public static Observable<AddressListResult> getHourDeliveryList(HourDeliveryParam param) {
    return ApiServices.moecAppService().getAddressList(param).compose(RxTransforms.applySchedulers());
  }

  public static Observable<AddressDataResult> getHourDeliveryPrice(HourDeliveryParam param) {
    return ApiServices.moecAppService().getAddressDataMapping(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * Removes cart items through removeCart on moecAppService.
   */
  public static Observable<RemoveCartItemResult> removeCartItem(RemoveCartItemParam param) {
    return ApiServices.moecAppService().removeCart(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls removeRecentlyUser and returns RemoveRecentlyUser.
   */
  public static Observable<RemoveRecentlyUser> removeUser(RemoveUserParam param) {
    return ApiServices.moecAppService().removeRecentlyUser(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * Takes the customer number as an argument instead of reading SessionManager, and wraps it in a
   * new MarCoLinkIdParam.
   */
  public static Observable<LinkIdResult> getMarCoLinkId(String custNo) {
    return ApiServices.moecAppService().getMarcoLinkId(new MarCoLinkIdParam(custNo)).compose(RxTransforms.applySchedulers());
  }

  /**
   * Sends AdConversionTracker.userAgent and the public IP from MoLog with the link id and event.
   * Both are read at call time, so they hold whatever values they have then.
   */
  public static Observable<String> sendMarCoEvent(String linkId, MarCoEventParam marCoEventParam) {
    return ApiServices.marCoService().postMarcoEvent(AdConversionTracker.userAgent, MoLog.INSTANCE.getPublicIp(), linkId, marCoEventParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls getOnlineUserCount on xiaoiService; the status returned is CheckXiaoiResult.
   */
  public static Observable<CheckXiaoiResult> getXiaoiStatus() {
    return ApiServices.xiaoiService().getOnlineUserCount().compose(RxTransforms.applySchedulers());
  }

  /**
   * Calls stopChat with a new CloseXiaoiParams; the response stays untyped as Object.
   */
  public static Observable<Object> closeXiaoiConnect(String version) {
    return ApiServices.xiaoiService().stopChat(new CloseXiaoiParams(version)).compose(RxTransforms.applySchedulers());
  }



  /**
   * Fetches categories for the given params through moecAppService.
   */
  public static Observable<CategoriesResult> getCategories(CategoriesParams params) {
    return ApiServices.moecAppService().getCategories(params).compose(RxTransforms.applySchedulers());
  }

  public static Observable<GoodsListResult> getGoodsList(GoodsListParameter parameter) {
    // Writes the session customer number into the parameter's nested data in place.
    // parameter.getData() must be non-null, or a NullPointerException is thrown at call time
    // before any request is built.
    parameter.getData().setCustNo(SessionManager.getCustNo());
    return ApiServices.moecAppService().getCategoryGoods(parameter).compose(RxTransforms.applySchedulers());
  }

  /**
   * Fetches eTag top-up info through getETagTopUpInfo on evleDorAwsService.
   */
  public static Observable<ETagTopUpInfoResult> getEtagTopUpInfo(ETagTopUpInfoParam param) {
    return ApiServices.evleDorAwsService().getETagTopUpInfo(param).compose(RxTransforms.applySchedulers());
  }

  public static Observable<MainPageResult> getNewMainPage(String adId, String adSet) {
    // NewMainPageParams takes its arguments in this order: JSESSIONID, analytics visitor id,
    // analytics session id, customer number, adId, adSet. All are Strings here, so a swap compiles
    // silently.
    return ApiServices.moecAppService().getMainPage(new NewMainPageParams(SessionManager.getJsessionId(),
            AnalyticsTracker2.INSTANCE.getVisitorId(), AnalyticsTracker2.INSTANCE.getSessionId(), SessionManager.getCustNo(), adId, adSet)
    ).compose(RxTransforms.applySchedulers());
  }

  /**
   * The search methods on evleDorAwsService each hit their own debit-info endpoint with their own
   * parameter type: telecom here, then credit card, water, fuel tax and the KGI car fee.
   */
  public static Observable<AlsaTraPaySearchResult> searchAlsaTra(AlsaTraPaySearchParam param) {
    return ApiServices.evleDorAwsService().getTelDebitInfo(param).compose(RxTransforms.applySchedulers());
  }

  public static Observable<CreditCardFeeSearchResult> searchCreditCardFee(CreditCardFeeSearchParam param) {
    return ApiServices.evleDorAwsService().getCreditCardDebitInfo(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * The type argument is stored as the parameter's token before calling getAskTokenB on
   * askService.
   */
  public static Observable<RtnData> getAskCommonToken(String type) {
    AskTokenCommonParams askTokenCommonParams = new AskTokenCommonParams();
    askTokenCommonParams.setToken(type);
    return ApiServices.askService().getAskTokenB(askTokenCommonParams).compose(RxTransforms.applySchedulers());
  }

  /**
   * Builds AskTokenTypeParams from title, token, the session customer number and an empty fourth
   * value, then calls getAskRecordList.
   */
  public static Observable<AskRecordListResult> getAskTokenType(String title, String token) {
    return ApiServices.askService().getAskRecordList(new AskTokenTypeParams(title, token, SessionManager.getCustNo(), "")).compose(RxTransforms.applySchedulers());
  }

  /**
   * The session customer number goes into the constructor, while the custNo argument is stored as
   * the token.
   */
  public static Observable<AskTabResult> getAskTab(String custNo) {
    AskTabParams askTabParams = new AskTabParams(SessionManager.getCustNo(), "");
    askTabParams.setToken(custNo);
    return ApiServices.askService().getAskTab(askTabParams).compose(RxTransforms.applySchedulers());
  }

  /**
   * Sends two customer numbers: the custNo argument second and the session's value third, followed
   * by two empty strings.
   */
  public static Observable<SearchKeyRecordListResult> getAskSearchKey(String data, String custNo) {
    return ApiServices.askService().getAskSearchRecordList(new AskSearchKeyParams(data, custNo, SessionManager.getCustNo(), "", "")).compose(RxTransforms.applySchedulers());
  }

  /**
   * Takes a raw List, so element types are not checked here. It is wrapped with the literal "app"
   * and sent to getZenraRelProduct on moecService.
   */
  public static Observable<RecordProductResult> getAskProduct(List productList) {
    return ApiServices.moecService().getZenraRelProduct(new AskProductParams(productList, "app")).compose(RxTransforms.applySchedulers());
  }

  public static Observable<AskTokenResult> getAskToken() {
    // A new formatter is made on each call, so no formatter state is shared between calls. The
    // pattern yields 14 digits (year, month, day, hour, minute, second) in the default time zone.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    Date date = new Date();
    // Data order is customer number, an empty string, then the timestamp taken from the current
    // time.
    AskTokenParams.Data data = new AskTokenParams.Data(SessionManager.getCustNo(), "", dateFormat.format(date));
    return ApiServices.moecService().getZenraRelToken(new AskTokenParams("app", data)).compose(RxTransforms.applySchedulers());
  }

  /**
   * Lists limited-time buy items from appCloudService rather than moecAppService.
   */
  public static Observable<LimitBuyListResult> getLimitBuyList(LimitBuyListParameter parameter) {
    return ApiServices.appCloudService().listLimitBuy(parameter).compose(RxTransforms.applySchedulers());
  }

  /**
   * Add and remove share LimitBuyTrackParameter, each built fresh from the SKU id. They differ
   * only in endpoint: addLimitBuyFollow here, decreaseLimitBuyFollow below.
   */
  public static Observable<LimitBuyAddTrackResult> getLimitBuyAddTrack(String skuID) {
    LimitBuyTrackParameter parameter = new LimitBuyTrackParameter(skuID);
    return ApiServices.moecAppService().addLimitBuyFollow(parameter).compose(RxTransforms.applySchedulers());
  }

  public static Observable<LimitBuyRemoveTrackResult> getLimitBuyRemoveTrack(String skuID) {
    LimitBuyTrackParameter parameter = new LimitBuyTrackParameter(skuID);
    return ApiServices.moecAppService().decreaseLimitBuyFollow(parameter).compose(RxTransforms.applySchedulers());
  }

  /**
   * Checks the number in NpParameter through checkNpNumber on moecService.
   */
  public static Observable<NpResult> checkNp(NpParameter npParameter) {
    return ApiServices.moecService().checkNpNumber(npParameter).compose(RxTransforms.applySchedulers());
  }




  public static Observable<Rtn5GInfo> get5GInfo(){
    // Query5GInfoParam.Data takes visitor id, analytics session id, customer number and
    // JSESSIONID. This order differs from NewMainPageParams, so the two constructors cannot share
    // an argument list.
    Query5GInfoParam query5GInfoParam = new Query5GInfoParam(new Query5GInfoParam.Data(
        AnalyticsTracker2.INSTANCE.getVisitorId(),
        AnalyticsTracker2.INSTANCE.getSessionId(), SessionManager.getCustNo(),
          SessionManager.getJsessionId()),"app");
    return ApiServices.moecService().get5GInfo(query5GInfoParam).compose(RxTransforms.applySchedulers());
  }

    /**
     * The calls in this group all go to moecAppService: ID card upload, recycle order submit, list
     * and detail, postal areas and logistics deletion. Each takes its own parameter type.
     */
    public static Observable<UploadIDCardResult> uploadIdCard(UploadIDCardParam uploadIDCardParam){
        return ApiServices.moecAppService().uploadIdCard(uploadIDCardParam).compose(RxTransforms.applySchedulers());
    }

    public static Observable<OrderSubmitResult> submitOrder(OrderSubmitParam orderSubmitParam){
        return ApiServices.moecAppService().submitRecycleOrder(orderSubmitParam).compose(RxTransforms.applySchedulers());
    }

    public static Observable<GetOrderListResult> getOrderList(GetOrderListParam getOrderListParam){
        return ApiServices.moecAppService().getRecycleOrderList(getOrderListParam).compose(RxTransforms.applySchedulers());
    }

    public static Observable<GetOrderDetailResult> getOrderDetail(GetOrderDetailParam getOrderDetailParam){
        return ApiServices.moecAppService().getOrderDetail(getOrderDetailParam).compose(RxTransforms.applySchedulers());
    }

    public static Observable<PostAreaResult> postArea(PostAreaParam postAreaParam){
        return ApiServices.moecAppService().getAllPostArea(postAreaParam).compose(RxTransforms.applySchedulers());
    }

    public static Observable<DeleteLogisticsResult> deleteLogistics(DeleteLogisticsParam deleteLogisticsParam){
        return ApiServices.moecAppService().deleteLogistics(deleteLogisticsParam).compose(RxTransforms.applySchedulers());
    }

    /**
     * Despite the verb in its name, this calls getApplicantPageData and returns
     * ApplicantInfoResult.
     */
    public static Observable<ApplicantInfoResult> submitApplicantInfo(ApplicantInfoParam param){
        return ApiServices.moecAppService().getApplicantPageData(param).compose(RxTransforms.applySchedulers());
    }

  /**
   * Water fee lookup through getWaterDebitInfo on evleDorAwsService.
   */
  public static Observable<WaterPaySearchResult> searchWaterFee(WaterPaySearchParam param) {
    return ApiServices.evleDorAwsService().getWaterDebitInfo(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * Fuel tax lookup through getFuelTaxDebitInfo on evleDorAwsService.
   */
  public static Observable<FuelTaxSearchResult> searchFuelTax(FuelTaxSearchParam param) {
    return ApiServices.evleDorAwsService().getFuelTaxDebitInfo(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * School fee info and notice go to paymentService, while the result goes to selsaNixService.
   * Each call keeps its own service.
   */
  public static Observable<SelsaNixInfoResult> getSelsaNixInfo(SelsaNixInfoParam selsaNixInfoParam) {
    // All three SelsaNix calls are made on evleDorCtbcService: info through getSelsaNixInfo,
    // notice through getCtbcNoticeInfo and the result through getSelsaNixPayResult.
    return ApiServices.evleDorCtbcService().getSelsaNixInfo(selsaNixInfoParam).compose(RxTransforms.applySchedulers());
  }
  public static Observable<SelsaNixNoticeResult> getSelsaNixNotice(SelsaNixNoticeParam selsaNixNoticeParam) {
    return ApiServices.evleDorCtbcService().getCtbcNoticeInfo(selsaNixNoticeParam).compose(RxTransforms.applySchedulers());
  }
  public static Observable<SelsaNixResultResult> getSelsaNixResult(SelsaNixResultParam selsaNixResultParam) {
    return ApiServices.evleDorCtbcService().getSelsaNixPayResult(selsaNixResultParam).compose(RxTransforms.applySchedulers());
  }
  /**
   * Car fee lookup through getCarDebitInfo on evleDorAwsService with the KGI parameter type.
   */
  public static Observable<CarFeeKGPaySearchResult> searchCarFeeKgi(CarFeeKGPaySearchParam param) {
    return ApiServices.evleDorAwsService().getCarDebitInfo(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * Sends no parameters and does not touch SessionManager; any local clean-up after logout is up
   * to the subscriber.
   */
  public static Observable<LogoutResult> logout() {
    return ApiServices.moecAppService().logout().compose(RxTransforms.applySchedulers());
  }

  /**
   * Takes no parameters and fetches the limited-buy tabs through getLimitBuyTabs on
   * moecAppService.
   */
  public static Observable<LimitBuyTabResult> getLimitBuyTabsV2() {
    return ApiServices.moecAppService().getLimitBuyTabs().compose(RxTransforms.applySchedulers());
  }

  /**
   * The same endpoint as deleteCommonlyInfo, under the name the evledor screens call.
   */
  public static Observable<BaseResult> getDeleteRecentUsedType(CommonlyInfoDeleteParam commonlyInfoDeleteParam) {
    return ApiServices.moecAppService().deleteRecentUsedType(commonlyInfoDeleteParam).compose(RxTransforms.applySchedulers());
  }
}
