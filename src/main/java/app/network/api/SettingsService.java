/*
 * Declares the user settings endpoints: audio and video fee rates, notification options and
 * feedback. Reading settings and choosing a fee use GETs with query parameters, while notification
 * changes and feedback go as form-encoded POSTs. Every call returns a cold Flowable parsed into an
 * ApiResponse.
 */
package app.network.api;

import app.data.model.FeeRate;
import app.core.data.model.entity.UserSetting;

import io.reactivex.Flowable;

import java.util.List;

import app.network.response.ApiResponse;
import app.network.response.EmptyResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingsService {
    // ========== 视频音频通话 ==========

    @GET("https://setting.service.example/audiofeerate.php")
    Flowable<ApiResponse<List<FeeRate>>>
    getAudioFees();

    /**
     * The chosen fee goes as the cid query parameter. A null cid leaves it off the query string.
     */
    @GET("https://setting.service.example/setaudiofee.php")
    Flowable<ApiResponse<EmptyResult>> setAudioFee(
            @Query("cid")String cid
    );

    @GET("https://setting.service.example/videofeerate.php")
    Flowable<ApiResponse<List<FeeRate>>> getVideoFees();

    @GET("https://setting.service.example/setvideofee.php")
    Flowable<ApiResponse<EmptyResult>> setVideoFee(
            @Query("cid") String cid
    );

    // ========== 消息通知设置 ==========

    @GET("https://setting.service.example/get.php")
    Flowable<ApiResponse<UserSetting>> get();

    /**
     * The boxed Integer fields let a caller pass null for any option. Retrofit omits null fields
     * from the form, so only the non-null options are sent.
     */
    @FormUrlEncoded
    @POST("https://setting.service.example/set.php")
    Flowable<ApiResponse<EmptyResult>>setNotifyOptions(
            @Field("msgaccept") Integer msgaccept,
            @Field("callaccept") Integer callaccept,
            @Field("msgcharge") Integer msgcharge
    );

    // ========== 意见反馈 ==========

    @FormUrlEncoded
    @POST("https://setting.service.example/feedback.php")
    Flowable<ApiResponse<EmptyResult>>sendFeedback(
            @Field("contact") String contact,
            @Field("info") String info
    );
}
