/*
 * Declares the call session endpoints: joining video or audio, starting and verifying a session,
 * reporting call records and uploading video data. The session calls send caller, callee, channel
 * and stream type with a sign as form fields. They get back a JoinInfo inside an ApiResponse.
 */
package app.network.api;

import com.vtan.modellib.data.model.JoinInfo;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.network.response.ApiResponse;
import app.network.response.EmptyResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface VideoService {

    @FormUrlEncoded
    @POST("https://video.service.example/join.php")
    Flowable<ApiResponse<JoinInfo>> joinVideo(@Field("userid") String userId);

    @FormUrlEncoded
    @POST("https://video.service.example/session.php")
    Flowable<ApiResponse<JoinInfo>> startSession(
            @Field("caller_userid") String callerUserId,
            @Field("called_userid") String calledUserId,
            @Field("channelid") String channelId,
            @Field("streamtype") String streamType,
            @Field("sign") String sign
    );

    /**
     * A multipart POST to a URL given at call time. The unnamed data part must carry its own form
     * name, while each RequestBody is sent as a part named by its annotation.
     */
    @Multipart
    @POST
    Flowable<ApiResponse<EmptyResult>> uploadVideoPart(
            @Url String videoTsUrl,
            @Part MultipartBody.Part tsDataPart,
            @Part("channelid") RequestBody channelid,
            @Part("streamsid") RequestBody streamsid,
            @Part("club_roomid") RequestBody clubRoomid,
            @Part("s") RequestBody s
    );

    /**
     * Sends one unnamed part built by the caller and replies with EmptyResult.
     */
    @Multipart
    @POST("https://video.service.example/videoverify.php")
    Flowable<ApiResponse<EmptyResult>> verifyVideo(
            @Part MultipartBody.Part contentXmlPart
    );

    @FormUrlEncoded
    @POST("https://video.service.example/session/cdr_verify.php")
    Flowable<ApiResponse<JoinInfo>> verifyCdrSession(
            @Field("caller_userid") String callerUserId,
            @Field("called_userid") String calledUserId,
            @Field("channelid") String channelId,
            @Field("streamtype") String streamType,
            @Field("sign") String sign
    );

    /**
     * Sends status and type for the called user and channel with a sign. Unlike the session calls,
     * it sends no caller id.
     */
    @FormUrlEncoded
    @POST("https://video.service.example/cdr.php")
    Flowable<ApiResponse<EmptyResult>> reportCdr(
            @Field("called_userid") String calledUserId,
            @Field("channelid") String channelId,
            @Field("status") String status,
            @Field("type") String type,
            @Field("sign") String sign
    );

    @FormUrlEncoded
    @POST("https://video.service.example/joinaudio.php")
    Flowable<ApiResponse<JoinInfo>> joinAudio(@Field("userid") String userId);
}
