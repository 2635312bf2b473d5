/*
 * Declares startup and system calls: init data, new info, device initialisation, WeChat OAuth
 * token and user info lookups, and raw downloads. The WeChat calls map straight to that service's
 * own JSON types rather than to ApiResponse. downloadStream hands back the raw ResponseBody.
 */
package app.network.api;

import com.vtan.modellib.data.model.WXUserInfo;

import app.data.model.BkdmInfo;
import app.data.model.InitConfig;
import app.data.model.NewInfo;
import app.data.model.WxAccessToken;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.ResponseBody;

import app.network.response.ApiResponse;
import app.network.response.EmptyResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface SystemService {

    @GET("https://sys.service.example/init.php")
    Flowable<ApiResponse<InitConfig>> init();

    @GET("https://sys.service.example/ext/get_new.php")
    Flowable<ApiResponse<NewInfo>> getNewInfo();

    /**
     * Exchanges an OAuth code for a token. Every value goes in the query string of a GET, and the
     * reply maps straight to WxAccessToken with no ApiResponse wrapper.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Flowable<WxAccessToken> getWxAccessToken(
            @Query("appid") String appId,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grantType
    );

    @GET("https://api.weixin.qq.com/sns/oauth2/refresh_token")
    Flowable<WxAccessToken> refreshWxToken(
            @Query("appid") String appId,
            @Query("refresh_token") String refreshToken,
            @Query("grant_type") String grantType
    );

    @GET("https://api.weixin.qq.com/sns/userinfo")
    Flowable<WXUserInfo> getWxUserInfo(
            @Query("access_token") String accessToken,
            @Query("openid") String openId
    );

    @GET
    @Streaming
    Observable<ResponseBody> downloadStream(@Url String url);

    @GET("https://203.0.113.2/bkdm.php")
    Flowable<ApiResponse<BkdmInfo>> getBkdmInfo();

    @FormUrlEncoded
    @POST("https://sys.service.example/init/abc.php")
    Flowable<ApiResponse<EmptyResult>>initDevice(@Field("device") String device,
                                           @Field("sign") String sign);
}
