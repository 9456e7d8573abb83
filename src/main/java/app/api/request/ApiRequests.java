package app.api.request;

import android.os.Build;

import http.RequestTypes;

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
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchGoodsParam;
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

import reactive.ApiObservable;

/**
 * Static entry points for the app's network calls. Each method builds the request, passes it to
 * one service from ApiServices and applies RxTransforms.applySchedulers(). A new call should apply
 * the same transform so that its threading matches the others. Values taken from SessionManager,
 * App or the trackers are read when the method is called, not when the result is consumed.
 */
public abstract class ApiRequests {

  public static ApiObservable submitParkingData(ParkingRequestRawData parkingRequest) {
    return ApiServices.parkingService().submitParkingData(parkingRequest).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getParkingFee(ParkingParameters parkingParameters) {
    return ApiServices.parkingService().getParkingFee(parkingParameters).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getParkingFeeInfo(ParkingFeeInfoParamV2 parkingFeeInfoParam) {
    return ApiServices.parkingService().getParkingFeeInfo(parkingFeeInfoParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getParkingFeeDetail(ParkingFeeDetailParamV2 parkingFeeDetailParam) {
    return ApiServices.parkingService().getParkingFeeDetail(parkingFeeDetailParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getParkingFeeList(ParkingFeeListParamV2 parkingFeeListParam) {
    return ApiServices.parkingService().getParkingFeeList(parkingFeeListParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getBindingStatusList(BindingStatusListParam bindingStatusListV2) {
    return ApiServices.parkingService().getBindingStatusList(bindingStatusListV2).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable applyCreditCardBinding(ApplyCreditCardBindingParam applyCreditCardBindingParam) {
    return ApiServices.parkingService().applyCreditCardBinding(applyCreditCardBindingParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable deleteBinding(DeleteBindingParam deleteBindingParam) {
    return ApiServices.parkingService().deleteBinding(deleteBindingParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getAutoPaymentCards(AutoPaymentCreditCardsParam autoPaymentCreditCardsParam) {
    return ApiServices.parkingService().getAutoPaymentCards(autoPaymentCreditCardsParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable controlBindData(ControlBindDataParam controlBindDataParam) {
    return ApiServices.parkingService().controlBindData(controlBindDataParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable payCarFee(PayCarFeeCHParam payCarFeeCHParam) {
    return ApiServices.parkingService().payCarFee(payCarFeeCHParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getCarFee(CarFeeCHParam carFeeCHParam) {
    return ApiServices.parkingService().getCarFee(carFeeCHParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getParkingFeeItems(ParkingFeeItemsParam parkingFeeItemsParam) {
    return ApiServices.parkingService().getParkingFeeItems(parkingFeeItemsParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getUserClientInfo(ClientInfoParams clientInfoParams) {
    return ApiServices.memberService().getUserClientInfo(clientInfoParams).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getClientInfo(ClientInfoParams clientInfoParams) {
    return ApiServices.memberService().getClientInfo(clientInfoParams).compose(RxTransforms.applySchedulers());
  }

  /**
   * A new empty map is built on every call, so no request state is shared between calls.
   */
  public static ApiObservable getDefaultMemberInfo() {
    return ApiServices.memberService().getDefaultMemberInfo(new HashMap<>()).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getPromoInfo(PromoInfoParams promoInfoParams) {
    return ApiServices.memberService().getPromoInfo(promoInfoParams).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getBuy1Get1FreeQty(Buy1Get1FreeQtyParam buy1Get1FreeQtyParam) {
    return ApiServices.memberService().getBuy1Get1FreeQty(buy1Get1FreeQtyParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable verifyCode(VerifyParam verifyParam) {
    return ApiServices.memberService().verifyCode(verifyParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable sendSmsVerify(SendSmsVerifyParam sendSmsVerifyParam) {
    return ApiServices.memberService().sendSmsVerify(sendSmsVerifyParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Only newState comes from the caller. The device id and the three integer literals are the same
   * on every call. The id comes from getOrCreateDeviceId, the same source used by registerDevice
   * and getPushHistory, so every device call reports one identity.
   */
  public static ApiObservable setReceiveSwitch(boolean newState) {
    return ApiServices.shoppingService()
        .setReceiveSwitch(new ReceiveSwitchParams(
            DeviceIdProvider.getOrCreateDeviceId(),
            2,
            1,
            0,
            newState)
        )
        .compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getEvleDorStatus() {
    return ApiServices.evleDorService().getEvleDorStatus().compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getEvleDorHistoryList(EvleDorHistoryListParam evleDorHistoryListParam) {
    return ApiServices.evleDorService().getEvleDorHistoryList(evleDorHistoryListParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * The history detail goes to paymentService, while getEvleDorRecord sends the same
   * EvleDorHistoryDetailParam type to evleDorService. Keep each call on its own service when
   * editing either one.
   */
  public static ApiObservable getEvleDorHistoryDetail(EvleDorHistoryDetailParam historyDetailParam) {
    return ApiServices.paymentService().getEvleDorHistoryDetail(historyDetailParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getPaymentCertificateUrl(PaymentCertificateUrlParam PaymentCertificateUrlParam){
    return ApiServices.paymentService().getPaymentCertificateUrl(PaymentCertificateUrlParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getEvleDorRecord(EvleDorHistoryDetailParam historyRecordParam) {
    return ApiServices.evleDorService().getEvleDorRecord(historyRecordParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getETicket(ETicketParams eTicketParams) {
    return ApiServices.memberService().getETicket(eTicketParams).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable registerPromo(RegisterPromoParam registerPromoParam) {
    return ApiServices.memberService().registerPromo(registerPromoParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getRegPromoMech(RegPromoMechParam regPromoMechParam) {
    return ApiServices.memberService().getRegPromoMech(regPromoMechParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getRegPromoStatus(GetRegPromoStatusParam getRegPromoStatusParam) {
    return ApiServices.memberService().getRegPromoStatus(getRegPromoStatusParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getEnvelopeInfo(EnvelopeInfoParam envelopeInfoParam) {
    return ApiServices.shoppingService().getEnvelopeInfo(envelopeInfoParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getEnvelopeStatus(EnvelopeInfoParam envelopeInfoParam) {
    return ApiServices.shoppingService().getEnvelopeStatus(envelopeInfoParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable checkNameAndPhone(CheckNameAndPhoneParam checkNameAndPhoneParam){
    return ApiServices.shoppingService().checkNameAndPhone(checkNameAndPhoneParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Unlike the other envelope calls, which go to shoppingService, the summary goes to
   * memberService.
   */
  public static ApiObservable getEnvelopeSummary(EnvelopeInfoParam envelopeInfoParam) {
    return ApiServices.memberService().getEnvelopeSummary(envelopeInfoParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getEnvelopeRecord(EnvelopeInfoParam envelopeInfoParam) {
    return ApiServices.shoppingService().getEnvelopeRecord(envelopeInfoParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable takeEnvelope(TakeEnvelopeParam takeEnvelopeParam) {
    return ApiServices.shoppingService().takeEnvelope(takeEnvelopeParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getEnvelopeDetail(EnvelopeDetailParam envelopeDetailParam) {
    return ApiServices.shoppingService().getEnvelopeDetail(envelopeDetailParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * The literals "ec", "0" and "5.39.0" are repeated in getAppUpdate, and "5.39.0" is also sent by
   * registerDevice. Changing the reported version means editing all three places together.
   */
  public static ApiObservable checkAppFunction() {
    return ApiServices.systemService()
            .checkAppFunction(new CheckAppFunctionParams("ec", "0", "5.39.0"))
            .compose(RxTransforms.applySchedulers());
  }

  /**
   * Uses the same fixed triple as checkAppFunction, passed in the same order.
   */
  public static ApiObservable getAppUpdate() {
    return ApiServices.systemService().getAppUpdate(new AppUpdateParams("ec", "0", "5.39.0")).compose(RxTransforms.applySchedulers());
  }

  /**
   * Goods search goes to memberService. The five-hour search below goes to shoppingService.
   */
  public static ApiObservable searchGoods(SearchParam param) {
    return ApiServices.memberService().searchGoods(param).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable searchGalveRia(GalveRiaSearchParam param) {
    return ApiServices.shoppingService().searchGalveRia(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * This changes the caller's GoodsInfoData: the cc session and guid from App are written into it
   * before it is sent. Any later reuse of the same object carries these values.
   */
  public static ApiObservable getGoodsInfoWithSession(GoodsInfoData data) {
    // Both fields are set before GoodsInfoParameter wraps the data, so the request includes them
    // whether the wrapper keeps a reference or a copy.
    data.setCcsession(App.getApp().getCcInfo().getCcSession());
    data.setCcguid(App.getApp().getCcInfo().getCcGuid());
    return ApiServices.shoppingService()
            .getGoodsInfoWithSession(new GoodsInfoParameter(data))
            .compose(RxTransforms.applySchedulers());
  }

  /**
   * Unlike getGoodsInfoWithSession, this call and the variants below send the data exactly as the
   * caller filled it.
   */
  public static ApiObservable getGoodsInfoBasic(GoodsInfoData data) {
    return ApiServices.shoppingService().getGoodsInfoBasic(new GoodsInfoParameter(data)).compose(RxTransforms.applySchedulers());
  }

  /**
   * The cached variant is the only goods info call routed to goodsService.
   */
  public static ApiObservable getGoodsInfoCached(GoodsInfoData data) {
    return ApiServices.goodsService().getGoodsInfoCached(new GoodsInfoParameter(data)).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getGoodsInfoRecommend(GoodsInfoData data) {
    return ApiServices.shoppingService().getGoodsInfoRecommend(new GoodsInfoParameter(data)).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getGoodsInfoSimple(GoodsInfoData data) {
    return ApiServices.shoppingService().getGoodsInfoSimple(new GoodsInfoParameter(data)).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getGoodsInfoSpec(GoodsInfoData data) {
    return ApiServices.shoppingService().getGoodsInfoSpec(new GoodsInfoParameter(data)).compose(RxTransforms.applySchedulers());
  }
  /**
   * Takes the inner GoodsDetailParams.Data directly, not a wrapper built here like
   * GoodsInfoParameter.
   */
  public static ApiObservable getGoodsDetail(GoodsDetailParams.Data parameter) {
    return ApiServices.shoppingService().getGoodsDetail(parameter).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getPromoData(PromoDataParameter parameter) {
    return ApiServices.shoppingService().getPromoData(parameter).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getInstantGoodsStatus(InstantGoodsStatusParam instantGoodsStatusParam) {
    return ApiServices.shoppingService().getInstantGoodsStatus(instantGoodsStatusParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getTabs(String version) {
    return ApiServices.shoppingService().getTabs(new TabsQueryParams(version)).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable searchImageGoods(ImgSearchGoodsParam param) {
    return ApiServices.shoppingService().searchImageGoods(param).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getShortShareUrl(ShortShareUrlParam shortShareUrlParam) {
    return ApiServices.shoppingService().getShortShareUrl(shortShareUrlParam).compose(RxTransforms.applySchedulers());
  }

  /** The RTB product tag for one goods page; ck is the advertising id kept as the session id. */
  public static ApiObservable sendRTBProduct(String id) {
    return ApiServices.rtbService().queryTagInfo(App.getApp().getSessionId(), id).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getBrandCode(BrandCodeParameter brandCodeParameter) {
    return ApiServices.memberService().getBrandCode(brandCodeParameter).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable addTrackBrand(AddTrackBrandParam addTrackBrandParam) {
    return ApiServices.shoppingService().addTrackBrand(addTrackBrandParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * Built entirely from local state, so it takes no arguments. Both push tokens from the user info
   * are sent, and device and platform are sent as the strings "2" and "1".
   */
  public static ApiObservable getPushHistory() {
    PushHistoryParameter pushHistoryParameter = new PushHistoryParameter();
    pushHistoryParameter.setDevice("2");
    pushHistoryParameter.setDeviceID(DeviceIdProvider.getOrCreateDeviceId());
    pushHistoryParameter.setPlatform("1");
    // getUserInfo() is dereferenced without a null check, so user info must be available before
    // this is called.
    pushHistoryParameter.setPushToken(SessionManager.getUserInfo().getPushToken());
    pushHistoryParameter.setPushTokenFCM(SessionManager.getUserInfo().getPushTokenFcm());
    return ApiServices.shoppingService().getPushHistory(pushHistoryParameter).compose(RxTransforms.applySchedulers());
  }

  /**
   * pushToken is passed through unchanged. Only the customer number and model are replaced with ""
   * when null.
   */
  public static ApiObservable registerDevice(String pushToken) {
    String custNo = SessionManager.getCustNo();
    // A session with no customer number sends an empty string instead of null.
    if (custNo == null) custNo = "";
    // the brand field carries the device model
    String brand = Build.MODEL;
    // Build.MODEL is normalised the same way, so neither string field of the params is ever null.
    if (brand == null) brand = "";
    // The constructor is positional, so the argument order is the field order. The integers 2 and
    // 1 match the device and platform strings sent by getPushHistory, and "5.39.0" matches
    // checkAppFunction and getAppUpdate.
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
    return ApiServices.shoppingService().registerDevice(deviceRegisterParams).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getPelvoFen(PelvoFenParameter pelvoFenParameter) {
    // This overwrites any customer number already in the caller's parameter with the session
    // value. Unlike registerDevice, a null value is sent as it is.
    pelvoFenParameter.setCustNo(SessionManager.getCustNo());
    return ApiServices.shoppingService().getPelvoFen(pelvoFenParameter).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getSpecFaq(SpecFaqParam specFaqParam) {
    return ApiServices.shoppingService().getSpecFaq(specFaqParam).compose(RxTransforms.applySchedulers());
  }

  /**
   * The customer number comes from the session, not from the caller. Only the country is passed
   * in.
   */
  public static ApiObservable getHotSale(String country) {
    return ApiServices.shoppingService().getHotSale(new HotSaleParameter(country, SessionManager.getCustNo()))
            .compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable updateOrderStatus(UpdateOrderStatusParam updateOrderStatusParam) {
    return ApiServices.shoppingService().updateOrderStatus(updateOrderStatusParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable setEvleDorFunctionSwitch(EvleDorFunctionSwitchParam evleDorFunctionSwitchParam) {
    return ApiServices.evleDorService().setEvleDorFunctionSwitch(evleDorFunctionSwitchParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getCommonlyUseType(CommonlyUseTypeParam commonlyUseTypeParam) {
    return ApiServices.shoppingService().getCommonlyUseType(commonlyUseTypeParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable deleteCommonlyUseType(CommonlyUseTypeDeletParam commonlyUseTypeDeletParam) {
    return ApiServices.shoppingService().deleteCommonlyUseType(commonlyUseTypeDeletParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getCommonlyInfo(CommonlyInfoGetParam commonlyInfoGetParam) {
    return ApiServices.shoppingService().getCommonlyInfo(commonlyInfoGetParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable deleteCommonlyInfo(CommonlyInfoDeleteParam commonlyInfoDParam) {
    return ApiServices.shoppingService().deleteCommonlyInfo(commonlyInfoDParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getEvleDorDown(EvleDorDownParam evleDorDownParam) {
    return ApiServices.evleDorService().getEvleDorDown(evleDorDownParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getEvleDorNoticeInfo(EvleDorNoticeInfoParam evleDorNoticeInfoParam) {
    return ApiServices.evleDorService().getEvleDorNoticeInfo(evleDorNoticeInfoParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getEvleDorCommonInfo() {
    return ApiServices.evleDorService().getEvleDorCommonInfo().compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getFiveHourTab(FiveHourTabParam param) {
    return ApiServices.shoppingService().getFiveHourTab(param).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getDeliveryWhCode(DeliveryWhCodeParam param) {
    return ApiServices.shoppingService().getDeliveryWhCode(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * The three hour-delivery calls share one HourDeliveryParam type and differ only in the endpoint
   * they call on shoppingService.
   */
  public static ApiObservable getHourDelivery(HourDeliveryParam param) {
    return ApiServices.shoppingService().getHourDelivery(param).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getHourDeliveryList(HourDeliveryParam param) {
    return ApiServices.shoppingService().getHourDeliveryList(param).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getHourDeliveryPrice(HourDeliveryParam param) {
    return ApiServices.shoppingService().getHourDeliveryPrice(param).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable removeCartItem(RemoveCartItemParam param) {
    return ApiServices.shoppingService().removeCartItem(param).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable removeUser(RemoveUserParam param) {
    return ApiServices.shoppingService().removeUser(param).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getMarCoLinkId(String custNo) {
    // Only this method takes the customer number as an argument; most other calls read it from
    // SessionManager.
    return ApiServices.shoppingService().getMarCoLinkId(new MarCoLinkIdParam(custNo)).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable sendMarCoEvent(String linkId, MarCoEventParam marCoEventParam) {
    // The user agent and public IP are read from static state at call time. If they have not been
    // set yet, whatever those fields hold at that moment is sent.
    return ApiServices.marCoService().sendMarCoEvent(AdConversionTracker.userAgent, MoLog.INSTANCE.getPublicIp(), linkId, marCoEventParam).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getXiaoiStatus() {
    return ApiServices.xiaoiService().getXiaoiStatus().compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable closeXiaoi(String version) {
    return ApiServices.xiaoiService().closeXiaoi(new CloseXiaoiParams(version)).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getAllCategories() {
    return ApiServices.shoppingService().getAllCategories().compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getDefaultSettings() {
    return ApiServices.shoppingService().getDefaultSettings().compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getCategories(CategoriesParams params) {
    return ApiServices.shoppingService().getCategories(params).compose(RxTransforms.applySchedulers());
  }

  /**
   * parameter.getData() must not be null. The session customer number is written into it,
   * replacing any value the caller set.
   */
  public static ApiObservable getGoodsList(GoodsListParameter parameter) {
    parameter.getData().setCustNo(SessionManager.getCustNo());
    return ApiServices.shoppingService().getGoodsList(parameter).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getEtagTopUpInfo(ETagTopUpInfoParam param) {
    return ApiServices.evleDorService().getEtagTopUpInfo(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * The NewMainPageParams constructor is positional: jsession id, visitor id, tracker session id,
   * customer number, then the two ad values. get5GInfo uses a different order, so do not copy
   * argument lists between the two.
   */
  public static ApiObservable getNewMainPage(String adId, String adSet) {
    return ApiServices.shoppingService().getNewMainPage(new NewMainPageParams(SessionManager.getJsessionId(),
            AnalyticsTracker2.INSTANCE.getVisitorId(), AnalyticsTracker2.INSTANCE.getSessionId(), SessionManager.getCustNo(), adId, adSet)
    ).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable searchAlsaTra(AlsaTraPaySearchParam param) {
    return ApiServices.evleDorService().searchAlsaTra(param).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable searchCreditCardFee(CreditCardFeeSearchParam param) {
    return ApiServices.evleDorService().searchCreditCardFee(param).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getAskCommonToken(String type) {
    return ApiServices.askService().getAskCommonToken(new AskTokenCommonParams(type)).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getAskTokenType(String title, String token) {
    // The last constructor argument is always an empty string here.
    return ApiServices.askService().getAskTokenType(new AskTokenTypeParams(title, token, SessionManager.getCustNo(), "")).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getAskTab(String custNo) {
    AskTabParams askTabParams = new AskTabParams(SessionManager.getCustNo(), "");
    askTabParams.setToken(custNo);
    return ApiServices.askService().getAskTab(askTabParams).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getAskSearchKey(String data, String custNo) {
    return ApiServices.askService().getAskSearchKey(new AskSearchKeyParams(data, custNo, SessionManager.getCustNo(), "", "")).compose(RxTransforms.applySchedulers());
  }

  /**
   * The list is passed as a raw type and is not checked here. The source tag is always "app".
   */
  public static ApiObservable getAskProduct(List productList) {
    return ApiServices.memberService().getAskProduct(new AskProductParams(productList, "app")).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getAskToken() {
    // A new SimpleDateFormat is created on every call because instances are not safe to share
    // across threads. The pattern yyyyMMddHHmmss always gives 14 digits at one-second resolution,
    // in the device's default time zone.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    Date date = new Date();
    // The timestamp is taken once and used only in this token request, so two calls in the same
    // second send the same value.
    AskTokenParams.Data data = new AskTokenParams.Data(SessionManager.getCustNo(), "", dateFormat.format(date));
    return ApiServices.memberService().getAskToken(new AskTokenParams("app", data)).compose(RxTransforms.applySchedulers());
  }

  /**
   * The list read goes to goodsService, while the track read and write below go to
   * shoppingService.
   */
  public static ApiObservable getLimitBuyList(LimitBuyListParameter parameter) {
    return ApiServices.goodsService().getLimitBuyList(parameter).compose(RxTransforms.applySchedulers());
  }

  /**
   * getLimitBuyTrack and postLimitBuyTrack build the same parameter from skuID and differ only in
   * the endpoint.
   */
  public static ApiObservable getLimitBuyTrack(String skuID) {
    LimitBuyTrackParameter parameter = new LimitBuyTrackParameter(skuID);
    return ApiServices.shoppingService().getLimitBuyTrack(parameter).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable postLimitBuyTrack(String skuID) {
    LimitBuyTrackParameter parameter = new LimitBuyTrackParameter(skuID);
    return ApiServices.shoppingService().postLimitBuyTrack(parameter).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable getNpInfo(NpParameter npParameter) {
    return ApiServices.memberService().getNpInfo(npParameter).compose(RxTransforms.applySchedulers());
  }

  /**
   * The headers map is forwarded untouched, so the caller supplies any signing headers.
   * postSignedJson has the same shape and differs only in the service and method it calls.
   */
  public static ApiObservable postSignedRequest(RequestTypes.SignedRequestBody body, Map headers) {
    return ApiServices.signedRequestService()
            .postSignedRequest("YOUR_API_KEY", body, headers)
            .compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable postSignedJson(RequestTypes.SignedRequestBody body, Map headers) {
    return ApiServices.signedJsonService()
            .postSignedJson("YOUR_API_KEY", body, headers)
            .compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable get5GInfo(){
    // The order here is visitor id, tracker session id, customer number, then jsession id, which
    // differs from NewMainPageParams. The outer source tag is "app".
    Query5GInfoParam query5GInfoParam = new Query5GInfoParam(new Query5GInfoParam.Data(
        AnalyticsTracker2.INSTANCE.getVisitorId(),
        AnalyticsTracker2.INSTANCE.getSessionId(), SessionManager.getCustNo(),
          SessionManager.getJsessionId()),"app");
    return ApiServices.memberService().get5GInfo(query5GInfoParam).compose(RxTransforms.applySchedulers());
  }

    public static ApiObservable uploadIdCard(UploadIDCardParam uploadIDCardParam){
        return ApiServices.shoppingService().uploadIdCard(uploadIDCardParam).compose(RxTransforms.applySchedulers());
    }

    public static ApiObservable submitOrder(OrderSubmitParam orderSubmitParam){
        return ApiServices.shoppingService().submitOrder(orderSubmitParam).compose(RxTransforms.applySchedulers());
    }

    public static ApiObservable getOrderList(GetOrderListParam getOrderListParam){
        return ApiServices.shoppingService().getOrderList(getOrderListParam).compose(RxTransforms.applySchedulers());
    }

    public static ApiObservable getOrderDetail(GetOrderDetailParam getOrderDetailParam){
        return ApiServices.shoppingService().getOrderDetail(getOrderDetailParam).compose(RxTransforms.applySchedulers());
    }

    public static ApiObservable postArea(PostAreaParam postAreaParam){
        return ApiServices.shoppingService().postArea(postAreaParam).compose(RxTransforms.applySchedulers());
    }

    public static ApiObservable deleteLogistics(DeleteLogisticsParam deleteLogisticsParam){
        return ApiServices.shoppingService().deleteLogistics(deleteLogisticsParam).compose(RxTransforms.applySchedulers());
    }

    public static ApiObservable submitApplicantInfo(ApplicantInfoParam param){
        return ApiServices.shoppingService().submitApplicantInfo(param).compose(RxTransforms.applySchedulers());
    }

  public static ApiObservable searchWaterFee(WaterPaySearchParam param) {
    return ApiServices.evleDorService().searchWaterFee(param).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable searchFuelTax(FuelTaxSearchParam param) {
    return ApiServices.evleDorService().searchFuelTax(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * School fee info and notice go to paymentService, while the result goes to selsaNixService.
   * Each call keeps its own service.
   */
  public static ApiObservable getSelsaNixInfo(SelsaNixInfoParam selsaNixInfoParam) {
    return ApiServices.paymentService().getSelsaNixInfo(selsaNixInfoParam).compose(RxTransforms.applySchedulers());
  }
  public static ApiObservable getSelsaNixNotice(SelsaNixNoticeParam selsaNixNoticeParam) {
    return ApiServices.paymentService().getSelsaNixNotice(selsaNixNoticeParam).compose(RxTransforms.applySchedulers());
  }
  public static ApiObservable getSelsaNixResult(SelsaNixResultParam selsaNixResultParam) {
    return ApiServices.selsaNixService().getSelsaNixResult(selsaNixResultParam).compose(RxTransforms.applySchedulers());
  }
  public static ApiObservable searchCarFeeKgi(CarFeeKGPaySearchParam param) {
    return ApiServices.evleDorService().searchCarFeeKgi(param).compose(RxTransforms.applySchedulers());
  }

  /**
   * The device calls send App.getApp().getSessionId(), not SessionManager.getJsessionId() as the
   * page and 5G calls do. These are two separate sources and should not be swapped.
   */
  public static ApiObservable queryDeviceInfo(String sid) {
    return ApiServices.deviceService().queryDeviceInfo(App.getApp().getSessionId(), sid).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable queryDeviceBinding(String sid) {
    return ApiServices.deviceService().queryDeviceBinding(App.getApp().getSessionId(), sid).compose(RxTransforms.applySchedulers());
  }

  /**
   * Both this and queryDeviceCount take only the app session id. The other device queries also
   * forward the caller's sid.
   */
  public static ApiObservable getDeviceBinding() {
    return ApiServices.deviceService().getDeviceBinding(App.getApp().getSessionId()).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable queryDeviceCount() {
    return ApiServices.deviceService().queryDeviceCount(App.getApp().getSessionId()).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable queryDeviceList(String sid) {
    return ApiServices.deviceService().queryDeviceList(App.getApp().getSessionId(), sid).compose(RxTransforms.applySchedulers());
  }

  public static ApiObservable queryDeviceStatus(String sid) {
    return ApiServices.deviceService().queryDeviceStatus(App.getApp().getSessionId(), sid).compose(RxTransforms.applySchedulers());
  }
}
