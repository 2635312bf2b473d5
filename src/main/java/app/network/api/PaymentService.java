/*
 * Declares the payment endpoints as Retrofit calls for product lists, orders, prepay requests,
 * receipt notification, history, account data and withdrawal. Every method is a form-encoded POST
 * to an absolute URL, which Retrofit uses in place of any base URL. Each returns a cold Flowable
 * that sends its request on subscription and parses the reply into an ApiResponse.
 */
package app.network.api;

import app.data.model.AppConfig;
import app.data.model.PayOrder;
import app.data.model.PrepayInfo;
import app.data.model.ProductListResponse;
import app.data.model.ShopList;

import io.reactivex.Flowable;

import app.network.response.ApiResponse;
import app.network.response.EmptyResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaymentService {

    /**
     * limit and offset page through the shop list. Both are ints, so they are always sent, while a
     * null brand is dropped from the form.
     */
    @FormUrlEncoded
    @POST("https://pay.service.example/shop.php")
   Flowable<ApiResponse<ShopList>> getShopItems(@Field("limit") int limit,
                                     @Field("offset") int offset,
                                     @Field("brand") String brand);

    @FormUrlEncoded
    @POST("https://pay.service.example/notify.php")
    Flowable<ApiResponse<EmptyResult>>notifyPayment(@Field("paymode") String paymode,
                                              @Field("receiptdata") String receiptData);

    /**
     * The card number and card password ride in the same form body as the product, pay mode and
     * quantity. Passing null for either drops only that field from the body.
     */
    @FormUrlEncoded
    @POST("https://pay.service.example/order.php")
    Flowable<ApiResponse<PayOrder>>createOrder(@Field("productid") String productId,
                                            @Field("paymode") String payMode,
                                            @Field("quantity") int quantity,
                                            @Field("cardpwd") String cardPwd,
                                            @Field("cardno") String cardNo);


    /**
     * The request and response headers arrive here as plain strings. They go out as ordinary form
     * fields, URL-encoded by Retrofit, not as real HTTP headers of this call.
     */
    @FormUrlEncoded
    @POST("https://pay.service.example/web_order/prepay_request.php")
    Flowable<ApiResponse<PrepayInfo>>requestPrepay( @Field("request_headers") String requestHeaders,
                                      @Field("response_headers") String responseHeaders,
                                      @Field("body") String body,
                                      @Field("paymode") String payMode);

    @FormUrlEncoded
    @POST("https://pay.service.example/history.php")
    Flowable<ApiResponse<EmptyResult>>getPayHistory(@Field("type") String type);

    @FormUrlEncoded
    @POST("https://pay.service.example/myaccount.php")
    Flowable<ApiResponse<AppConfig>> getMyAccount(@Field("type") String type);

    @FormUrlEncoded
    @POST("https://pay.service.example/withdraw.php")
    Flowable<ApiResponse<EmptyResult>>withdrawFunds(@Field("userid") String userId,
                                  @Field("type") String type);

   @FormUrlEncoded
    @POST("https://pay.service.example/quicklist.php")
    Flowable<ApiResponse<ProductListResponse>>getQuickList(@Field("brand") String brand,
                                                  @Field("action") String action,
                                                  @Field("scene") String scene);
}
