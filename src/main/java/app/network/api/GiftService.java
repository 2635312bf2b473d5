/*
 * Declares the gift endpoints as Retrofit calls. Each one sends a single form-encoded POST when
 * its cold Flowable is subscribed, and parses the reply into an ApiResponse that holds a list of
 * gift records.
 */
package app.network.api;

import app.data.model.UserGift;
import app.data.model.gift.GiftItem;
import app.data.model.gift.GiftShopItem;

import io.reactivex.Flowable;

import java.util.List;

import app.network.response.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GiftService {

    @FormUrlEncoded
    @POST("https://gift.service.example/usergift.php")
    Flowable<ApiResponse<List<UserGift>>> getUserGifts(@Field("userid") String userId);

    /**
     * isAll is a plain int, so it is always sent. A null roomId is left out of the form.
     */
    @FormUrlEncoded
    @POST("https://gift.service.example/giftshop.php")
    Flowable<ApiResponse<List<GiftShopItem>>> getGiftShopList( @Field("is_all") int isAll, @Field("streams_id") String roomId);

    @FormUrlEncoded
    @POST("https://gift.service.example/giftshop/getGifts.php")
    Flowable<ApiResponse<List<GiftItem>>> getGiftsByScene(@Field("scene") String scene);
}
