package app.payment.googlepay;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.TransactionInfo;
import com.dorviria.mobile.shoppingv2.android.app.App;

import java.util.Arrays;
import java.util.HashMap;

import ge0.a_2;

import nb.h_2;

import org.json.JSONException;
import org.json.JSONObject;

import sc.c_2;
import sc.d_2;
import sc.e_2;

/**
 * The constructor checks readiness at once. With availability code 9 the callback fires before the
 * constructor returns.
 */
public class GooglePayment {

    /**
     * This becomes true only after a successful async readiness result. An ApiException leaves it
     * unchanged.
     */
    public boolean ready = false;
    public Activity activity;
    /**
     * It holds "amount" and "callBackFunc" and is filled only by parseParams, so call parseParams
     * before requestPayment.
     */
    public HashMap params = new HashMap();
    public GooglePaymentCallback callback;
    public d_2 paymentsClient;
    public GooglePayment(Activity activity, GooglePaymentCallback callback){
        this.activity =activity;
        this.callback=callback;
        paymentsClient = e_2.a(
                activity,
                new e_2.a_2.a_3().b(1).a());

        checkReadyToPay();
    }

    public void requestPayment(){
        PaymentDataRequest request = buildPaymentDataRequest();
        if (null != request){
            c_2.c(
                    paymentsClient.g(request),
                    this.activity, 991
            );
        }
    }

    public final PaymentDataRequest buildPaymentDataRequest(){
        PaymentDataRequest.a_2 request = PaymentDataRequest.r1()
                .e(
                        TransactionInfo.r1()
                                .d(3)
                                .c((String)params.get("amount"))
                                .b("TWD")
                                .a()
                ).a(1)
                .a(2)
                .c(

                        CardRequirements.r1()
                                .a(Arrays.asList(1, 2, 5, 4))
                                .b()
                );
        request.d(
                PaymentMethodTokenizationParameters.r1()
                        .c(3)
                        .a("gateway", "ariane")
                        .a("gatewayMerchantId", "YOUR_GATEWAY_MERCHANT_ID")
                        .a("publicKey", "YOUR_GATEWAY_PUBLIC_KEY")
                        .b());
        return request.b();
    }

    public String getCallBackFunc(){
        return (String)this.params.get("callBackFunc");
    }

    public final void checkReadyToPay(){
        // Availability code 9 reports "not ready" without asking the payments client.
        if (h_2.n()
                .g(App.getApp().getApplicationContext()) == 9) {
            if(null != callback){
                callback.onReadyResult(false);
            }
            return ;
        }

        IsReadyToPayRequest isReadyToPayRequest =
                IsReadyToPayRequest.r1()
                        .a(1)
                        .a(2)
                        .b();
        // The result arrives asynchronously, so the callback runs after this method has returned.
        Task<Boolean> task = paymentsClient.f(isReadyToPayRequest);
        task.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    public void onComplete(Task<Boolean> completedTask) {
                        try {
                            boolean result = (boolean)completedTask.getResult(ApiException.class);
                            a_2.d("GooglePayment result= %s", result);
                            ready = result;
                            if(null != callback){
                                callback.onReadyResult(result);
                            }
                        } catch (ApiException api) {
                            api.printStackTrace();
                        }
                    }
                });
    }

    public static interface GooglePaymentCallback{
        public void onReadyResult(boolean result);
    }

    /**
     * Both keys must be present. A missing key throws before either value is stored, which leaves
     * params unchanged. Null input is ignored.
     */
    public void parseParams(String str){
        if(null != str){
            try {
                JSONObject obj = new JSONObject(str);
                String amount = obj.getString("amount");
                String call = obj.getString("callBackFunc");
                this.params.put("amount", amount);
                this.params.put("callBackFunc", call);
            }catch (JSONException jex){
                jex.printStackTrace();
            }

        }
    }
}
