/*
 * Declares the user endpoints as Retrofit calls: sign-up and login, password reset, profile and
 * media updates, follows, profile lookup, uploads, red packets, boxes and the supei calls.
 * Requests are form-encoded POSTs, multipart POSTs or GETs with query parameters, all sent to
 * absolute URLs. Each returns a cold Flowable parsed into an ApiResponse, except fetchUrl, which
 * returns an Observable of EmptyResult with no wrapper. Some URLs are shared by two methods that
 * send different field sets.
 */
package app.network.api;

import com.vtan.modellib.data.model.MsgUserInfo;
import com.vtan.modellib.data.model.RandomBoxPrizeResult;
import com.vtan.modellib.data.model.RedPacketInfo;
import com.vtan.modellib.data.model.UserUpdateResp;
import com.vtan.modellib.data.model.msg.RandomBoxCheckInfo;

import app.data.model.DatingAlbumResult;
import app.core.data.model.entity.OrderInfo;
import app.data.model.FollowItem;
import app.data.model.GuardInfo;
import app.data.model.RedPacketDetail;
import app.data.model.RedPacketResult;
import app.data.model.LoginResult;
import app.data.model.UserProfile;
import app.data.model.SupeiInfo;
import app.data.model.SupeiStartInfo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import app.network.response.ApiResponse;
import app.network.response.EmptyResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The login and register methods each take a sign string supplied by the caller and return a
 * LoginResult. int parameters such as type and gender are always sent, while null String values
 * are dropped from the form.
 */
public interface UserService {

    // ========== 用户认证（登录/注册） ==========

    //发送验证码
    @FormUrlEncoded
    @POST("https://user.service.example/verifycode.php")
    Flowable<ApiResponse<EmptyResult>> sendVerifyCode(@Field("type") int type,
                                                @Field("areacode") String areacode,
                                                @Field("mobile") String mobile,
                                                @Field("udid") String udid,
                                                @Field("sign") String sign);

    // 手机号注册
    @FormUrlEncoded
    @POST("https://user.service.example/register.php")
    Flowable<ApiResponse<LoginResult>> registerUser(@Field("areacode") String areacode,
                                                @Field("mobile") String mobile,
                                                @Field("verifycode") String verifycode,
                                                @Field("devicetoken") String devicetoken,
                                                @Field("password") String password,
                                                @Field("sign") String sign);

    // 手机号登录
    @FormUrlEncoded
    @POST("https://user.service.example/login.php")
    Flowable<ApiResponse<LoginResult>> loginUser(@Field("areacode") String areacode,
                                             @Field("mobile") String mobile,
                                             @Field("userid") String userid,
                                             @Field("password") String password,
                                             @Field("devicetoken") String devicetoken,
                                             @Field("device") String device,
                                             @Field("sign") String sign);

    // 快速登录
    @FormUrlEncoded
    @POST("https://user.service.example/quicklogin.php")
    Flowable<ApiResponse<LoginResult>> quickLogin(@Field("logintoken") String logintoken,
                                              @Field("devicetoken") String devicetoken,
                                              @Field("device") String device,
                                              @Field("sign") String sign);

    // OpenID 登录
    @FormUrlEncoded
    @POST("https://user.service.example/openid_login.php")
    Flowable<ApiResponse<LoginResult>> loginWithOpenId(@Field("type") String type,
                                                   @Field("openid") String openid,
                                                   @Field("unionid") String unionid,
                                                   @Field("name") String name,
                                                   @Field("gender") int gender,
                                                   @Field("iconurl") String iconurl,
                                                   @Field("devicetoken") String devicetoken,
                                                   @Field("device") String device,
                                                   @Field("sign") String sign);

    // ========== 重置密码 ==========

    //忘记密码, 新建新密码
    @FormUrlEncoded
    @POST("https://user.service.example/login/reset_passwd.php")
    Flowable<ApiResponse<EmptyResult>> resetPassword(@Field("passwd_one") String passwdOne,
                                                        @Field("passwd_two") String passwdTwo);

  // 上传图片、视频
    @Multipart
    @POST("https://user.service.example/upload/image_video.php")
    Flowable<ApiResponse<Map<String, String>>> uploadImageVideo(@Part MultipartBody.Part file);

    // ========== 设置 ==========

    @FormUrlEncoded
    @POST("https://user.service.example/update.php")
    Flowable<ApiResponse<UserUpdateResp>> updateUserInfo(
            @Field("nickname") String nickname,
            @Field("birthday") String birthday,
            @Field("gender") Integer gender,
            @Field("signtext") String signtext,
            @Field("iconurl") String iconurl,
            @Field("devicetoken") String devicetoken,
            @Field("invite") String invite
    );

    //更新已上传的视频url
    @FormUrlEncoded
    @POST("https://user.service.example/update.php")
    Flowable<ApiResponse<UserUpdateResp>> updateMediaUrls(
            @Field("video_pictures_url") String myAlbumVideoCoverUrl,
            @Field("image_video_url") String myAlbumVideoUrl
    );

    // ========== 用户资料 ==========
    @GET("https://user.service.example/banner.php")//轮播图
    Flowable<ApiResponse<UserProfile>> getBanners(@Query("pos") int pos);

    /**
     * The supei calls below all carry roomid and cmd. startSupei sends them as query parameters of
     * a GET, while dealSupei and quitSupei each add one more value and send everything as form
     * fields of a POST.
     */
    @GET("https://user.service.example/supei/supei.php")
    Flowable<ApiResponse<SupeiInfo>> getSupeiInfo();

    /**
     * The reply is parsed as SupeiStartInfo. A null roomid or cmd is left off the query string
     * rather than sent empty.
     */
    @GET("https://user.service.example/supei/start_supei.php")
    Flowable<ApiResponse<SupeiStartInfo>> startSupei(
            @Query("roomid") String roomid,
            @Query("cmd") String cmd
    );

    /**
     * Sends roomid, cmd and deal in one form body and expects only an EmptyResult inside the
     * ApiResponse.
     */
    @FormUrlEncoded
    @POST("https://user.service.example/supei/deal_supei")
    Flowable<ApiResponse<EmptyResult>> dealSupei(
            @Field("roomid") String roomid,
            @Field("cmd") String cmd,
            @Field("deal") String deal
    );

    /**
     * Works like dealSupei, but sends a quit field in place of deal.
     */
    @FormUrlEncoded
    @POST("https://user.service.example/supei/quit_supei.php")
    Flowable<ApiResponse<EmptyResult>> quitSupei(
            @Field("roomid") String roomid,
            @Field("cmd") String cmd,
            @Field("quit") String quit
    );

    /**
     * Looks up guard data for the given userid, passed as a query parameter.
     */
    @GET("https://user.service.example/guardquery.php")
    Flowable<ApiResponse<GuardInfo>> getGuardInfo(@Query("userid") String userid);

    /**
     * Removing and adding a follow are separate GET endpoints that each take only the target
     * userid and reply with EmptyResult.
     */
    @GET("https://user.service.example/delfollow.php")
    Flowable<ApiResponse<EmptyResult>> removeFollow(@Query("userid") String userid);

    @GET("https://user.service.example/addfollow.php")
    Flowable<ApiResponse<EmptyResult>> addFollow(@Query("userid") String userid);

    /**
     * offset and limit are Strings here, so the caller formats the numbers. getFollowTabList posts
     * to this same URL, adds tab and scene, and parses the reply as FollowItem instead of
     * MsgUserInfo.
     */
    @FormUrlEncoded
    @POST("https://user.service.example/followlist/json.php")
    Flowable<ApiResponse<List<MsgUserInfo>>>getFollowList( @Field("offset") String offset,
                                                     @Field("limit") String limit
                                  );

    //关注列表展示切换tab
    @FormUrlEncoded
    @POST("https://user.service.example/followlist/json.php")
    Flowable<ApiResponse<List<FollowItem>>>getFollowTabList(
                           @Field("tab") String tab,
                           @Field("offset") String offset,
                           @Field("scene") String scene,
                           @Field("limit") String limit
                                                 );

    /**
     * Fetches a profile by userid, username or both, with optional room context and refer. Null
     * fields are omitted, so a caller can send only the keys it has. The reply is parsed as
     * OrderInfo.
     */
    @FormUrlEncoded
    @POST("https://user.service.example/viewinfo.php")
    Flowable<ApiResponse<OrderInfo>>getUserProfile(@Field("userid") String userId,//获取个人资料
                                             @Field("username") String userName,
                                             @Field("roomid") String roomId,
                                             @Field("club_roomid") String clubRoomId,
                                             @Field("refer") String refer
                           );

    /**
     * Posts to the same endpoint as getUserProfile, but sends only userid and username, with no
     * room context.
     */
    @FormUrlEncoded
    @POST("https://user.service.example/viewinfo.php")
    Flowable<ApiResponse<OrderInfo>>getUserProfileByName(@Field("userid") String userId,
                                                        @Field("username") String userName
    );

    /**
     * all_album is a single String, so the caller must encode the whole album into it. The three
     * uploads that follow take unnamed MultipartBody.Part values, so each part's own headers must
     * carry its form name. uploadErrorLog takes varargs and sends every part in one request.
     */
    @FormUrlEncoded
    @POST("https://user.service.example/dating_album_photo/set.php")
    Flowable<ApiResponse<DatingAlbumResult>> setDatingAlbum(
            @Field("all_album") String album
    );

    //上传单个文件
    @Multipart
    @POST("https://user.service.example/dating_upload.php")
    Flowable<ApiResponse<Map<String, String>>> uploadDatingPhoto(@Part MultipartBody.Part file);

    //上传单个文件
    @Multipart
    @POST("https://user.service.example/upload.php")
    Flowable<ApiResponse<Map<String, String>>> uploadFile(@Part MultipartBody.Part file);

    //上传多个文件
    @Multipart
    @POST("https://user.service.example/upload/err_log.php")
    Flowable<ApiResponse<EmptyResult>> uploadErrorLog(@Part MultipartBody.Part... files);

    /**
     * goldNum and num are sent as Strings, so the caller formats them. The reply is parsed as
     * RedPacketInfo.
     */
    @FormUrlEncoded
    @POST("https://user.service.example/putpackets.php")
    Flowable<ApiResponse<RedPacketInfo>> putRedPackets(@Field("roomid") String roomId,
                                          @Field("goldnum") String goldNum,
                                          @Field("num") String num,
                                          @Field("remark") String remark
    );

    /**
     * fetchRedPacket and openRedPacket both send timestamp as a long next to the sign, and
     * openRedPacket adds a scene field. Both replies are parsed as RedPacketResult.
     */
    @FormUrlEncoded
    @POST("https://user.service.example/getredpacket.php")
    Flowable<ApiResponse<RedPacketResult>> fetchRedPacket(
            @Field("redpacket_id") String redpacketId,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign
    );

    // 拆红包
    @FormUrlEncoded
    @POST("https://user.service.example/getredpacket/openpacket.php")
    Flowable<ApiResponse<RedPacketResult>> openRedPacket(
            @Field("redpacket_id") String redpacketId,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("scene") String scene
    );

    /**
     * timestamp is declared as a String here, while the two calls above take a long; Retrofit
     * sends either as text in the form. openBox and checkBoxOpened below post only boxid. fetchUrl
     * takes a full URL at call time and parses the body straight into EmptyResult.
     */
    @FormUrlEncoded
    @POST("https://user.service.example/getredpacket/getpacketdetails.php")
    Flowable<ApiResponse<RedPacketDetail>>getRedPacketDetails(
            @Field("redpacket_id")String redpacketId,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign
    );

    // 拆盲盒
    @FormUrlEncoded
    @POST("https://user.service.example/box/openBoxApi")
    Flowable<ApiResponse<RandomBoxPrizeResult>> openBox(
            @Field("boxid") String boxid
    );

    // 查询盲盒是否已开
    @FormUrlEncoded
    @POST("https://user.service.example/box/boxIsOpen")
    Flowable<ApiResponse<RandomBoxCheckInfo>> checkBoxOpened(
            @Field("boxid") String boxid
    );

    // 直接请求url
    @GET
    Observable<EmptyResult> fetchUrl(@Url String url);
}
