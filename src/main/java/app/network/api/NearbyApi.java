/*
 * Declares the client-side HTTP contract for a social app's feed posts, follows, fans and blocks,
 * nearby search, live and voice rooms with numbered seats, clubs and chat rooms, and staff
 * moderation actions. Each method returns a Flowable of ApiResponse wrapping that endpoint's typed
 * result. Calls that only report success or failure use EmptyResult as the payload. Most calls are
 * form-encoded POSTs. A few are GETs, with query parameters or none, and the rest are multipart
 * uploads for images and ID documents. Every endpoint is written as an absolute URL, so the path
 * does not depend on a configured base URL.
 */
package app.network.api;

import com.vtan.modellib.data.model.ChatRequest;
import com.vtan.modellib.data.model.ErrorDialogInfo;
import com.vtan.modellib.data.model.MsgUserInfo;
import com.vtan.modellib.data.model.dynamic.BlogCommentInfo;
import com.vtan.modellib.data.model.live.LiveInitResult;
import com.vtan.modellib.data.model.live.LiveRoomResult;
import com.vtan.modellib.data.model.live.StartLiveResult;

import app.network.response.ApiResponse;
import app.network.response.EmptyResult;

import app.core.common.data.model.ChatRoomList;
import app.core.common.data.model.FanUser;
import app.core.common.data.model.FollowUser;
import app.core.common.data.model.FullscreenInfo;
import app.core.common.data.model.SayHelloInfo;
import app.core.common.data.model.SearchResult;
import app.core.common.data.model.SecurityMenu;
import app.core.common.data.model.TopSearchItem;
import app.core.common.data.model.blog.BlogDetail;
import app.core.common.data.model.blog.BlogList;
import app.core.common.data.model.blog.NewBlogs;
import app.core.common.data.model.blog.NewComment;
import app.core.common.data.model.chat.ChatRoomResult;
import app.core.common.data.model.club.ClubConnectResult;
import app.core.common.data.model.club.ClubDetail;
import app.core.common.data.model.club.ClubInfo;
import app.core.common.data.model.club.ClubInvite;
import app.core.common.data.model.club.ClubInviteList;
import app.core.common.data.model.club.ClubListItem;
import app.core.common.data.model.club.ClubParty;
import app.core.common.data.model.club.ClubSendResult;
import app.core.common.data.model.club.ConnectApply;
import app.core.common.data.model.club.CreateClubResult;
import app.core.common.data.model.clubroom.ChooseClubResult;
import app.core.common.data.model.clubroom.ClubNotice;
import app.core.common.data.model.clubroom.ClubSessionData;
import app.core.common.data.model.live.EndBroadcastResult;
import app.core.common.data.model.live.LiveList;
import app.core.common.data.model.live.LiveRoomRecommend;
import app.core.common.data.model.live.OnlineUsers;
import app.core.common.data.model.live.UserListResult;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit implements these abstract methods at runtime, building each request from the
 * annotations. Because each method returns a Flowable, nothing is sent until the result is
 * subscribed to, and each new subscription issues a fresh request. Retrofit rejects a form-encoded
 * method with no Field parameter and a multipart method with no Part parameter, so every such
 * method here keeps at least one. addVoice is overloaded on one endpoint. One version sends
 * location before channelid plus the is_video_voice, isaudio and isvideo flags. The other sends
 * only the seat and sign fields, so callers choose by argument types.
 */
public interface NearbyApi {

    /**
     * 获取最新动态
     */
    @GET("https://api.example/blogs/new_blogs")
    Flowable<ApiResponse<NewBlogs>> getNewBlogs();

    /**
     * 置顶搜索榜
     */
    @FormUrlEncoded
    @POST("https://api.example/search/index_top.php")
    Flowable<ApiResponse<List<TopSearchItem>>> getTopSearch(@Field("offset") int offset,
                                                      @Field("tab") String tab,
                                                      @Field("limit") int limit);



    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("https://api.example/delfollow.php")
    Flowable<ApiResponse<EmptyResult>> unfollowUser(@Field("userid") String userid);

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("https://api.example/report.php")
    Flowable<ApiResponse<EmptyResult>> reportUser(@Field("userid") String userid,
                                            @Field("type") int type);

    /**
     * 获取动态的评论列表
     */
    @FormUrlEncoded
    @POST("https://api.example/blogs/comments.php")
    Flowable<ApiResponse<List<BlogCommentInfo>>> getBlogComments(@Field("blogid") String blogid,
                                                           @Field("offset") int offset,
                                                           @Field("limit") int limit);


    /**
     * 搜索列表（附近用户）
     */
    @FormUrlEncoded
    @POST("https://api.example/search.php")
    Flowable<ApiResponse<SearchResult>> searchNearby(@Field("tab") String tab,
                                               @Field("gender") int gender,
                                               @Field("verified") int verified,
                                               @Field("longitude") float longitude,
                                               @Field("latitude") float latitude,
                                               @Field("offset") int offset,
                                               @Field("timestamp") int timestamp,
                                               @Field("limit") int limit);

    /**
     * 获取粉丝列表
     */
    @FormUrlEncoded
    @POST("https://api.example/funs.php")
    Flowable<ApiResponse<List<FanUser>>> getFans(@Field("keyword") String keyword,
                                                        @Field("offset") int offset,
                                                        @Field("limit") int limit,
                                                        @Field("lasttime") int lasttime);

    /**
     * 锁/解锁麦位（俱乐部）
     */
    @FormUrlEncoded
    @POST("https://api.example/club/location_lock.php")
    Flowable<ApiResponse<EmptyResult>> setClubLocationLock(@Field("roomid") String roomid,
                                                     @Field("location") int location,
                                                     @Field("is_lock") int is_lock,
                                                     @Field("s") String s);

    /**
     * 获取直播榜
     */
    @FormUrlEncoded
    @POST("https://api.example/live/roomrank.php")
    Flowable<ApiResponse<UserListResult>> getLiveRoomRank(@Field("type") String type,
                                                               @Field("offset") int offset,
                                                               @Field("limit") int limit,
                                                               @Field("stream_id") String stream_id,
                                                               @Field("userid") String userid,
                                                               @Field("isroom") int isroom);

    /**
     * 冻结用户行为
     */
    @FormUrlEncoded
    @POST("https://api.example/securitystaff/freeze_action.php")
    Flowable<ApiResponse<EmptyResult>> freezeUserAction(@Field("userid") String userid,
                                                  @Field("scene") int scene,
                                                  @Field("roomid") String roomid);

    /**
     * 取消视频/语音连麦
     */
    @FormUrlEncoded
    @POST("https://api.example/live/cancel_video.php")
    Flowable<ApiResponse<EmptyResult>> cancelVideo(@Field("live_userid") String live_userid,
                                             @Field("is_video_voice") int is_video_voice,
                                             @Field("userid") String userid,
                                             @Field("cancel") int cancel);

    /**
     * 用户冻结接口
     */
    @FormUrlEncoded
    @POST("https://api.example/securitystaff/freeze_user.php")
    Flowable<ApiResponse<EmptyResult>> freezeUser(@Field("userid") String userid,
                                            @Field("scene") int scene,
                                            @Field("roomid") String roomid,
                                            @Field("s") String s);

    /**
     * 上麦
     */
    @FormUrlEncoded
    @POST("https://api.example/live/add_voice.php")
    Flowable<ApiResponse<EmptyResult>> addVoice(@Field("live_category") String live_category,
                                          @Field("location") int location,
                                          @Field("channelid") String channelid,
                                          @Field("live_userid") String live_userid,
                                          @Field("userid") String userid,
                                          @Field("voice_id") String voice_id,
                                          @Field("is_video_voice") int is_video_voice,
                                          @Field("isaudio") int isaudio,
                                          @Field("isvideo") int isvideo,
                                          @Field("sign") String sign);

    /**
     * 踢出俱乐部成员
     */
    @FormUrlEncoded
    @POST("https://api.example/club/kick_club.php")
    Flowable<ApiResponse<EmptyResult>> kickClubMember(@Field("roomid") String roomid,
                                                @Field("userids") String userids);

    /**
     * 获取俱乐部排行榜
     */
    @FormUrlEncoded
    @POST("https://api.example/club/club_rank.php")
    Flowable<ApiResponse<UserListResult>> getClubRank(@Field("roomid") String roomid,
                                               @Field("rank_type") String rank_type,
                                               @Field("limit") int limit,
                                               @Field("offset") int offset);

    /**
     * 禁麦/取消禁麦接口
     */
    @FormUrlEncoded
    @POST("https://api.example/live/ban_speak.php")
    Flowable<ApiResponse<EmptyResult>> banSpeak(@Field("voice_id") String voice_id,
                                          @Field("stream_id") String stream_id,
                                          @Field("ban_speak") int ban_speak,
                                          @Field("s") String s);

    /**
     * 上麦
     */
    @FormUrlEncoded
    @POST("https://api.example/live/add_voice.php")
    Flowable<ApiResponse<EmptyResult>> addVoice(@Field("live_category") String live_category,
                                          @Field("channelid") String channelid,
                                          @Field("location") int location,
                                          @Field("live_userid") String live_userid,
                                          @Field("userid") String userid,
                                          @Field("voice_id") String voice_id,
                                          @Field("sign") String sign);

    /**
     * Sends the room name, party_roomid and category as form fields and returns a StartLiveResult.
     * The Java parameter roomName is sent under the key "roomname", so renaming the parameter is
     * harmless, but changing the annotation string changes what the server receives. party_roomid
     * and category use the same keys as checkLiveInit, so values passed to both calls stay
     * comparable.
     */
    @FormUrlEncoded
    @POST("https://api.example/live/start.php")
    Flowable<ApiResponse<StartLiveResult>> startLive(@Field("roomname") String roomName,
                                               @Field("party_roomid") String party_roomid,
                                               @Field("category") String category);

    /**
     * Publishes a post from a description, a pictures value, a video_url and a locked flag. The
     * result is EmptyResult, so the new post's id or contents never come back to the caller. A
     * caller that needs the post must fetch it again through getBlogs or getUserBlogs. pictures is
     * a single String field, so any number of pictures has to be packed into that one value before
     * the call.
     */
    @FormUrlEncoded
    @POST("https://api.example/blogs/add.php")
    Flowable<ApiResponse<EmptyResult>> addBlog(@Field("description") String description,
                                         @Field("pictures") String pictures,
                                         @Field("video_url") String video_url,
                                         @Field("locked") int locked);

    /**
     * Posts the room category, the host's live_userid, the joining userid, the seat location and
     * the is_video_voice flag, and gets only EmptyResult back. addVoice and cancelVideo use the
     * same keys for these fields, so a caller that moves between these calls should pass the same
     * live_userid and is_video_voice values to each. location and is_video_voice are ints.
     * Retrofit turns them into decimal text in the form body, so 0 is sent as "0".
     */
    @FormUrlEncoded
    @POST("https://api.example/live/live_voice_room.php")
    Flowable<ApiResponse<EmptyResult>> enterLiveVoiceRoom(@Field("live_category") String live_category,
                                                    @Field("live_userid") String live_userid,
                                                    @Field("userid") String userid,
                                                    @Field("location") int location,
                                                    @Field("is_video_voice") int is_video_voice);

    /**
     * 发送直播间消息
     */
    @FormUrlEncoded
    @POST("https://api.example/chatroom/live_send.php")
    Flowable<ApiResponse<ChatRoomResult>> sendLiveMessage(@Field("roomid") String roomid,
                                                           @Field("content") String content,
                                                           @Field("timestamp") String timestamp,
                                                           @Field("danmu") int danmu,
                                                           @Field("s") String s);

    /**
     * 发送俱乐部消息
     */
    @FormUrlEncoded
    @POST("https://api.example/club/club_send.php")
    Flowable<ApiResponse<ClubSendResult>> sendClubMessage(@Field("roomid") String roomid,
                                                           @Field("content") String content,
                                                           @Field("timestamp") String timestamp,
                                                           @Field("danmu") int danmu,
                                                           @Field("forcepushlist") String forcepushlist,
                                                           @Field("s") String s);

    /**
     * 开关音视频
     */
    @FormUrlEncoded
    @POST("https://api.example/club/av_on_off.php")
    Flowable<ApiResponse<EmptyResult>> toggleAudioVideo(@Field("roomid") String roomid,
                                                                            @Field("connect_id") String connect_id,
                                                                            @Field("audio_status") String audio_status,
                                                                            @Field("vedio_status") String vedio_status);

    /**
     * 发送警告
     */
    @FormUrlEncoded
    @POST("https://api.example/securitystaff/warning.php")
    Flowable<ApiResponse<EmptyResult>> warnUser(@Field("streams_id") String streams_id,
                                                                @Field("roomid") String roomid,
                                                                @Field("userid") String userid,
                                                                @Field("message") String message,
                                                                @Field("s") String s);

    /**
     * Sends the room and seat identifiers that addVoice uses, plus streams_id and a numeric uid,
     * and returns EmptyResult. uid is an int while userid is a String, so the same user can be
     * sent in two different forms in one request. The stream key here is "streams_id", while
     * banSpeak and toggleLiveVoice send "stream_id". Each call must keep the exact key its
     * endpoint reads.
     */
    @FormUrlEncoded
    @POST("https://api.example/live/save_voice.php")
    Flowable<ApiResponse<EmptyResult>> saveVoice(@Field("live_category") String live_category,
                                                                @Field("channelid") String channelid,
                                                                @Field("live_userid") String live_userid,
                                                                @Field("userid") String userid,
                                                                @Field("streams_id") String streams_id,
                                                                @Field("uid") int uid,
                                                                @Field("is_video_voice") int is_video_voice,
                                                                @Field("sign") String sign);


    /**
     * 上传动态图片
     * @param image 单张图片
     */
    @Multipart
    @POST("https://api.example/blogs/upload.php")
    Flowable<ApiResponse<Map<String, String>>> uploadBlogImage(@Part MultipartBody.Part image);

    /**
     * 更新俱乐部头像
     */
    @Multipart
    @POST("https://api.example/club/update_club.php")
    Flowable<ApiResponse<EmptyResult>> updateClubAvatar(@Part("roomid") RequestBody roomid, @Part MultipartBody.Part avatar);

    /**
     * 实名认证
     */
    @Multipart
    @POST("https://api.example/live/realnameauth.php")
    Flowable<ApiResponse<EmptyResult>> submitRealNameAuth(
            @Part("truename") RequestBody truename,
            @Part("idnumber") RequestBody idnumber,
            @Part MultipartBody.Part front,
            @Part MultipartBody.Part back
    );

    /**
     * 俱乐部列表
     */
    @GET("https://api.example/club/club_list.php")
    Flowable<ApiResponse<List<ClubListItem>>> getClubList();

    /**
     * 更新俱乐部公告
     */
    @Multipart
    @POST("https://api.example/club/update_notice.php")
    Flowable<ApiResponse<EmptyResult>> updateClubNotice(@Part("roomid") RequestBody roomid,
                                                  @Part("title") RequestBody title,
                                                  @Part("descript") RequestBody descript);

    /**
     * Targets the same endpoint as updateClubNotice and sends the same three text parts plus a
     * file part. The file part carries no name in its annotation, so its form field name and file
     * name come from the MultipartBody.Part the caller builds. The text values travel as
     * RequestBody parts, which lets each one carry its own media type. Use this version only when
     * an image is attached and updateClubNotice otherwise.
     */
    @Multipart
    @POST("https://api.example/club/update_notice.php")
    Flowable<ApiResponse<EmptyResult>> updateClubNoticeWithImage(@Part("roomid") RequestBody roomid,
                                                           @Part("title") RequestBody title,
                                                           @Part("descript") RequestBody descript,
                                                           @Part MultipartBody.Part avatar);

    /**
     * 获取新评论
     */
    @FormUrlEncoded
    @POST("https://api.example/blogs/new_comments.php")
    Flowable<ApiResponse<List<NewComment>>> getNewComments(@Field("offset") int offset,
                                                                    @Field("limit") int limit);

    /**
     * Creates a club from a name alone, sent as a form field, and returns a CreateClubResult.
     * createClubWithAvatar posts to the same endpoint as multipart with an image part. Choose this
     * method when there is no avatar, because the two encodings cannot be mixed in one Retrofit
     * method.
     */
    @FormUrlEncoded
    @POST("https://api.example/club/create_club.php")
    Flowable<ApiResponse<CreateClubResult>> createClub(@Field("room_name") String room_name);

    /**
     * The multipart form of createClub. room_name travels as a RequestBody part next to an unnamed
     * file part whose field name comes from the MultipartBody.Part itself. Both methods return the
     * same CreateClubResult type, so code reading the result does not depend on which of the two
     * was called.
     */
    @Multipart
    @POST("https://api.example/club/create_club.php")
    Flowable<ApiResponse<CreateClubResult>> createClubWithAvatar(@Part("room_name") RequestBody room_name,
                                              @Part MultipartBody.Part avatar);

    /**
     * 获取动态列表
     */
    @FormUrlEncoded
    @POST("https://api.example/blogs.php")
    Flowable<ApiResponse<BlogList>> getBlogs(@Field("tab") String tab,
                                       @Field("offset") int offset,
                                       @Field("limit") int limit);

    /**
     * 锁/解锁麦位（直播）
     */
    @FormUrlEncoded
    @POST("https://api.example/live/location_lock.php")
    Flowable<ApiResponse<EmptyResult>> setLiveLocationLock(@Field("stream_id") String stream_id,
                                                     @Field("location") int location,
                                                     @Field("is_lock") int is_lock,
                                                     @Field("s") String s);

    /**
     * 结束直播
     */
    @FormUrlEncoded
    @POST("https://api.example/live/endbroadcast.php")
    Flowable<ApiResponse<EndBroadcastResult>> endBroadcast(@Field("roomid") String roomid,
                                                     @Field("streams_id") String streams_id);

    /**
     * 获取指定用户的动态列表
     */
    @FormUrlEncoded
    @POST("https://api.example/blogs.php")
    Flowable<ApiResponse<BlogList>> getUserBlogs(@Field("tab") String tab,
                                           @Field("userid") String userid,
                                           @Field("offset") int offset,
                                           @Field("limit") int limit);

    /**
     * Sends roomid, streams_id and category, the same three keys as joinLiveRoom, and returns the
     * same LiveRoomResult type. The only difference on the client side is the endpoint. Code that
     * parses the result can therefore treat a session refresh and a room join alike, but it must
     * not assume the server fills the same fields for both.
     */
    @FormUrlEncoded
    @POST("https://api.example/live/sessiondata.php")
    Flowable<ApiResponse<LiveRoomResult>> getLiveSessionData(@Field("roomid") String roomid,
                                                       @Field("streams_id") String streams_id,
                                                       @Field("category") String category);

    /**
     * 发送聊天室消息
     */
    @FormUrlEncoded
    @POST("https://api.example/chatroom/send.php")
    Flowable<ApiResponse<ChatRoomResult>> sendChatRoomMessage(@Field("roomid") String roomid,
                                                        @Field("content") String content,
                                                        @Field("timestamp") String timestamp,
                                                        @Field("danmu") int danmu,
                                                        @Field("forcepushlist") String forcepushlist,
                                                        @Field("s") String s);

    /**
     * 获取直播列表
     */
    @FormUrlEncoded
    @POST("https://api.example/livelist.php")
    Flowable<ApiResponse<LiveList>> getLiveList(@Field("tab") String tab,
                                          @Field("offset") String offset,
                                          @Field("limit") String limit,
                                          @Field("timestamp") String timestamp);

    /**
     * 开关麦上音视频
     */
    @FormUrlEncoded
    @POST("https://api.example/live/toggle.php")
    Flowable<ApiResponse<EmptyResult>> toggleLiveVoice(@Field("voice_id") String voice_id,
                                                 @Field("stream_id") String stream_id,
                                                 @Field("isaudio") String isaudio,
                                                 @Field("isvideo") String isvideo,
                                                 @Field("s") String s);

    /**
     * 获取聊天室列表
     */
    @GET("https://api.example/chatroom/rooms.php")
    Flowable<ApiResponse<ChatRoomList>> getChatRooms();

    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("https://api.example/followlist.php")
    Flowable<ApiResponse<List<FollowUser>>> getFollowList(@Field("offset") int offset,
                                                                    @Field("limit") int limit);

    /**
     * 获取俱乐部成员列表
     */
    @FormUrlEncoded
    @POST("https://api.example/club/get_member_list.php")
    Flowable<ApiResponse<List<MsgUserInfo>>> getClubMembers(@Field("roomid") String roomid);

    /**
     * 取消连线申请
     */
    @FormUrlEncoded
    @POST("https://api.example/club/cancel_ask")
    Flowable<ApiResponse<EmptyResult>> cancelClubRequest(@Field("roomid") String roomid,
                                                   @Field("connect_type") String connect_type);

    /**
     * 获取俱乐部
     */
    @FormUrlEncoded
    @POST("https://api.example/club.php")
    Flowable<ApiResponse<ClubDetail>> getClub(@Field("roomid") String roomid,
                                                                  @Field("timestamp") String timestamp,
                                                                  @Field("s") String s);

    /**
     * 连线申请处理
     */
    @FormUrlEncoded
    @POST("https://api.example/club/deal_ask.php")
    Flowable<ApiResponse<EmptyResult>> dealClubRequest(@Field("roomid") String roomid,
                                                 @Field("connect_type") String connect_type,
                                                 @Field("userid") String userid,
                                                 @Field("deal") String deal);



    /**
     * 踢出语音房用户
     */
    @FormUrlEncoded
    @POST("https://api.example/securitystaff/kickout_voice.php")
    Flowable<ApiResponse<EmptyResult>> kickVoiceUser(@Field("roomid") String roomid,
                                               @Field("voice_id") String voice_id,
                                               @Field("channelid") String channelid,
                                               @Field("streams_id") String streams_id,
                                               @Field("userid") String userid
    );

    /**
     * Takes no input and returns an ErrorDialogInfo. Like sayHello and getFullscreen it is a plain
     * GET with no query string, so repeated subscriptions send identical requests. Any variation
     * in the reply comes from server-side state, not from the client.
     */
    @GET("https://api.example/fullscreen/avatar_not.php")
    Flowable<ApiResponse<ErrorDialogInfo>> getAvatarNotice();

    /**
     * 俱乐部session data
     */
    @FormUrlEncoded
    @POST("https://api.example/club/club_session_data.php")
    Flowable<ApiResponse<ClubSessionData>> getClubSessionData(@Field("roomid") String roomid);

    /**
     * 解绑俱乐部成员
     */
    @FormUrlEncoded
    @POST("https://api.example/club/club_member_unbind.php")
    Flowable<ApiResponse<EmptyResult>> unbindClubMember(@Field("roomid") String roomid,
                                                  @Field("userid") String userid);

    /**
     * 获取安全菜单
     */
    @FormUrlEncoded
    @POST("https://api.example/securitymenu.php")
    Flowable<ApiResponse<SecurityMenu>> getSecurityMenu(@Field("roomid") String roomid,
                                        @Field("userid") String userid,
                                        @Field("scene") String scene
    );

    /**
     * 获取权限员工列表
     */
    @GET("https://api.example/securitystaff.php")
    Flowable<ApiResponse<UserListResult>> getSecurityStaff();

    /**
     * 获取动态详情
     */
    @FormUrlEncoded
    @POST("https://api.example/blogs/detail.php")
    Flowable<ApiResponse<BlogDetail>> getBlogDetail(@Field("blogid") String blogid);

    /**
     * 禁止俱乐部成员
     */
    @FormUrlEncoded
    @POST("https://api.example/club/club_member_ban.php")
    Flowable<ApiResponse<EmptyResult>> banClubMember(@Field("roomid") String roomid,
                                               @Field("userid") String userid);

    /**
     * 申请连线
     */
    @FormUrlEncoded
    @POST("https://api.example/club/connect_ask.php")
    Flowable<ApiResponse<EmptyResult>> requestClubConnect(@Field("roomid") String roomid,
                                               @Field("connect_type") String connect_type,
                                               @Field("location") String location);

    /**
     * A parameterless GET that returns SayHelloInfo. With no arguments, the server has to work out
     * the user from the request context, such as headers attached outside this interface, and not
     * from anything the method sends.
     */
    @GET("https://api.example/fullscreen/say_hello.php")
    Flowable<ApiResponse<SayHelloInfo>> sayHello();

    /**
     * 删除权限员工接口
     */
    @FormUrlEncoded
    @POST("https://api.example/securitystaff/del.php")
    Flowable<ApiResponse<EmptyResult>> deleteSecurityStaff(@Field("userid") String userid);


    /**
     * 处理俱乐部邀请
     */
    @FormUrlEncoded
    @POST("https://api.example/club/choose_club.php")
    Flowable<ApiResponse<ChooseClubResult>> chooseClubInvite(@Field("inviteid") String inviteid,
                                                   @Field("status") String status);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("https://api.example/blogs/add_comments.php")
    Flowable<ApiResponse<EmptyResult>> addBlogComment(@Field("blogid") String blogid,
                                                @Field("replyto_id") String replyto_id,
                                                @Field("content") String content);

    /**
     * A parameterless GET returning FullscreenInfo. It is one of three no-argument GETs, with
     * getAvatarNotice and sayHello. Each of the three maps its reply to a different model type, so
     * a new screen of this kind needs its own method and result class.
     */
    @GET("https://api.example/fullscreen.php")
    Flowable<ApiResponse<FullscreenInfo>> getFullscreen();

    /**
     * 删除粉丝
     */
    @FormUrlEncoded
    @POST("https://api.example/delfuns.php")
    Flowable<ApiResponse<EmptyResult>> deleteFan(@Field("userid") String userid);

    /**
     * 解除冻结操作
     */
    @FormUrlEncoded
    @POST("https://api.example/securitystaff/unfreeze_action.php")
    Flowable<ApiResponse<EmptyResult>> unfreezeAction(@Field("userid") String userid,
                                             @Field("roomid") String roomid);

    /**
     * 编辑俱乐部信息
     */
    @FormUrlEncoded
    @POST("https://api.example/club/update_club.php")
    Flowable<ApiResponse<EmptyResult>> updateClubInfo(@Field("roomid") String roomid,
                                             @Field("room_name") String room_name,
                                             @Field("notice") String notice);


    /**
     * 解除黑名单
     */
    @FormUrlEncoded
    @POST("https://api.example/unblock.php")
    Flowable<ApiResponse<EmptyResult>> unblockUser(@Field("userid") String userid);

    /**
     * 直播初始化检查
     */
    @FormUrlEncoded
    @POST("https://api.example/live/initcheck.php")
    Flowable<ApiResponse<LiveInitResult>> checkLiveInit(@Field("category") String category,
                                                  @Field("party_roomid") String party_roomid);

    /**
     * Posts streams_id, roomid and s, the same three keys in the same order as shutDownLive, and
     * returns EmptyResult. All three are Strings, so the compiler will not catch swapped
     * arguments. Passing a room id where a stream id belongs sends a well-formed request with the
     * values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("https://api.example/securitystaff/disabled.php")
    Flowable<ApiResponse<EmptyResult>> disableSecurityStaff(@Field("streams_id") String streams_id,
                                                   @Field("roomid") String roomid,
                                                   @Field("s") String s);

    /**
     * 获取在线用户
     */
    @FormUrlEncoded
    @POST("https://api.example/live/onlineusers.php")
    Flowable<ApiResponse<OnlineUsers>> getOnlineUsers(@Field("offset") int offset,
                                                          @Field("limit") int limit,
                                                          @Field("roomid") String roomid,
                                                          @Field("streams_id") String streams_id);

    /**
     * Fetches one page of a UserListResult using only limit and offset. The parameters come in the
     * order limit, offset, while most paged calls here, such as getOnlineUsers and getFollowList,
     * take offset before limit. Both are ints, so a swapped call still compiles. For example,
     * connectLive(0, 20) asks for zero items starting at offset 20 rather than twenty items from
     * the start.
     */
    @FormUrlEncoded
    @POST("https://api.example/live/connect.php")
    Flowable<ApiResponse<UserListResult>> connectLive(@Field("limit") int limit,
                                                            @Field("offset") int offset);

    /**
     * Reports a room entry with a numeric uid and a streams_id and returns EmptyResult. uid is an
     * int here, as in saveVoice, and not the String userid used by most calls. A caller holding
     * only a string id must convert it first, and a value outside the int range cannot be sent
     * through this method.
     */
    @FormUrlEncoded
    @POST("https://api.example/live/upjoinroom.php")
    Flowable<ApiResponse<EmptyResult>> upJoinRoom(@Field("uid") int uid,
                                            @Field("streams_id") String streams_id);

    /**
     * Sends only the roomid and returns a list of MsgUserInfo, the same element type as
     * getClubMembers. Code that renders one list can render the other. The result is a plain List,
     * so an empty room should arrive as an empty list, which callers must handle alongside a
     * failed ApiResponse.
     */
    @FormUrlEncoded
    @POST("https://api.example/club/active_users.php")
    Flowable<ApiResponse<List<MsgUserInfo>>> getActiveClubUsers(@Field("roomid") String roomid);

    /**
     * Posts roomid and connect_id and returns EmptyResult. connect_id uses the same key as
     * toggleAudioVideo, so the id that names a connection in one call should be the one passed to
     * the other.
     */
    @FormUrlEncoded
    @POST("https://api.example/club/club_disconnect.php")
    Flowable<ApiResponse<EmptyResult>> disconnectClub(@Field("roomid") String roomid,
                                                @Field("connect_id") String connect_id);

    /**
     * Unlike most calls here, this GET sends roomid, timestamp and s as URL query parameters, not
     * as a form body. Retrofit URL-encodes each value and drops any parameter whose value is null,
     * so a null timestamp produces a request without that key rather than an empty one. The result
     * is a ChatRequest, the same type requestChat returns.
     */
    @GET("https://api.example/chatroom/init.php")
    Flowable<ApiResponse<ChatRequest>> initChatRoom(@Query("roomid") String roomid,
                                              @Query("timestamp") String timestamp,
                                              @Query("s") String s);

    /**
     * Returns the list of ConnectApply entries for one room, keyed only by roomid. connect_type
     * and userid, the keys dealClubRequest sends, are not part of this request, so the returned
     * list is not filtered by connection type on the client side.
     */
    @FormUrlEncoded
    @POST("https://api.example/club/connect_applys.php")
    Flowable<ApiResponse<List<ConnectApply>>> getConnectApplies(@Field("roomid") String roomid);

    /**
     * Unlike unfollowUser, which returns EmptyResult, this returns a map from String to Integer.
     * The keys are not typed, so callers read values by key name. Reading a key the server left
     * out gives null, and unboxing that null into an int throws NullPointerException. Callers
     * should check for null before unboxing. roomid is sent with the user id, so a follow can be
     * tied to the room it came from.
     */
    @FormUrlEncoded
    @POST("https://api.example/addfollow.php")
    Flowable<ApiResponse<Map<String, Integer>>> addFollow(@Field("userid") String userid,
                                                    @Field("roomid") String roomid);

    /**
     * Sends the room category, the host's live_userid and the joining userid, and returns a
     * ChatRoomResult, the same type that sendLiveMessage and sendChatRoomMessage return. It takes
     * no seat or location, unlike enterLiveVoiceRoom, which also sends a location and an
     * is_video_voice flag.
     */
    @FormUrlEncoded
    @POST("https://api.example/live/video_room.php")
    Flowable<ApiResponse<ChatRoomResult>> enterVideoRoom(@Field("live_category") String live_category,
                                                     @Field("live_userid") String live_userid,
                                                     @Field("userid") String userid);

    /**
     * Reads a club's notice by roomid and returns a ClubNotice. It is a form POST even though it
     * only reads data, so Field parameters carry the room id. Adding an argument means adding
     * another Field, not a Query.
     */
    @FormUrlEncoded
    @POST("https://api.example/club/view_notice.php")
    Flowable<ApiResponse<ClubNotice>> getClubNotice(@Field("roomid") String roomid);

    /**
     * Posts roomid and streams_id and returns a LiveRoomRecommend. Both are Strings in this order,
     * the reverse of the streams_id and roomid order in shutDownLive and disableSecurityStaff.
     * Callers moving between these methods must watch the positions.
     */
    @FormUrlEncoded
    @POST("https://api.example/liveroomrecommend.php")
    Flowable<ApiResponse<LiveRoomRecommend>> getLiveRoomRecommend(@Field("roomid") String roomid,
                                                                      @Field("streams_id") String streams_id);

    /**
     * Sends the same three keys as requestClubConnect, roomid, connect_type and location, but
     * returns a ClubConnectResult instead of EmptyResult. location is a String here while the live
     * seat calls send an int. Form fields are text either way, so passing 2 to addVoice and "2"
     * here puts the same "2" in the body.
     */
    @FormUrlEncoded
    @POST("https://api.example/club/club_connect.php")
    Flowable<ApiResponse<ClubConnectResult>> connectClub(@Field("roomid") String roomid,
                                                     @Field("connect_type") String connect_type,
                                                     @Field("location") String location);

    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("https://api.example/blogs/delete.php")
    Flowable<ApiResponse<EmptyResult>> deleteBlog(@Field("blogid") String blogid);

    /**
     * 拉好友加入俱乐部
     */
    @FormUrlEncoded
    @POST("https://api.example/club/invite_club.php")
    Flowable<ApiResponse<EmptyResult>> inviteToClub(@Field("roomid") String roomid,
                                                    @Field("userids") String userids);


    /**
     * 进入直播间
     */
    @FormUrlEncoded
    @POST("https://api.example/live/joinroom.php")
    Flowable<ApiResponse<LiveRoomResult>> joinLiveRoom(@Field("roomid") String roomid,
                                              @Field("streams_id") String streams_id,
                                              @Field("category") String category);

    /**
     * 查看邀请详情
     */
    @FormUrlEncoded
    @POST("https://api.example/club/view_invite.php")
    Flowable<ApiResponse<ClubInvite>> getClubInvite(@Field("invite_id") String inviteid);

    /**
     * 踢出用户
     */
    @FormUrlEncoded
    @POST("https://api.example/securitystaff/kickout.php")
    Flowable<ApiResponse<EmptyResult>> kickOutUser(@Field("roomid") String roomid,
                                             @Field("streams_id") String streams_id,
                                             @Field("userid") String userid);

    /**
     * 获取俱乐部信息
     */
    @FormUrlEncoded
    @POST("https://api.example/club/get_club_info.php")
    Flowable<ApiResponse<ClubInfo>> getClubInfo(@Field("roomid") String roomid);

    /**
     * 关闭直播
     */
    @FormUrlEncoded
    @POST("https://api.example/securitystaff/shut_down.php")
    Flowable<ApiResponse<EmptyResult>> shutDownLive(@Field("streams_id") String streams_id,
                                             @Field("roomid") String roomid,
                                              @Field("s") String s);


    /**
     * 点赞动态
     */
    @FormUrlEncoded
    @POST("https://api.example/blogs/praise.php")
    Flowable<ApiResponse<EmptyResult>> praiseBlog(@Field("blogid") String blogid);

    /**
     * 解除用户冻结
     */
    @FormUrlEncoded
    @POST("https://api.example/securitystaff/unfreeze_user.php")
    Flowable<ApiResponse<EmptyResult>> unfreezeUser(@Field("userid") String userid);

    /**
     * 查看俱乐部邀请列表
     */
    @FormUrlEncoded
    @POST("https://api.example/club/invite_list.php")
    Flowable<ApiResponse<ClubInviteList>> getInviteList(@Field("roomid") String roomid);

    /**
     * 退出俱乐部
     */
    @FormUrlEncoded
    @POST("https://api.example/club/quit_club.php")
    Flowable<ApiResponse<EmptyResult>> quitClub(@Field("roomid") String roomid);

    /**
     * 获取俱乐部聚会
     */
    @FormUrlEncoded
    @POST("https://api.example/club/get_party.php")
    Flowable<ApiResponse<ClubParty>> getClubParty(@Field("roomid") String roomid);

    /**
     * A GET that sends userid as a URL query parameter and returns a ChatRequest, the type
     * initChatRoom also returns. Retrofit leaves out a null userid, so the request would reach the
     * server without any user id. Callers should not pass null.
     */
    @GET("https://api.example/chatrequest.php")
    Flowable<ApiResponse<ChatRequest>> requestChat(@Query("userid") String userid);

    /**
     * 解锁动态
     */
    @FormUrlEncoded
    @POST("https://api.example/blogs/unlock.php")
    Flowable<ApiResponse<BlogDetail>> unlockBlog(@Field("blogid") String blogid);

    /**
     * 离开俱乐部
     */
    @FormUrlEncoded
    @POST("https://api.example/club/quit_club2.php")
    Flowable<ApiResponse<EmptyResult>> leaveClub(@Field("roomid") String roomid);

    /**
     * 加入黑名单
     */
    @FormUrlEncoded
    @POST("https://api.example/blocked.php")
    Flowable<ApiResponse<EmptyResult>> blockUser(@Field("userid") String userid);

    /**
     * 解散俱乐部
     */
    @FormUrlEncoded
    @POST("https://api.example/club/disband_club.php")
    Flowable<ApiResponse<EmptyResult>> disbandClub(@Field("roomid") String roomid);

    /**
     * 增加权限用户
     */
    @FormUrlEncoded
    @POST("https://api.example/securitystaff/add.php")
    Flowable<ApiResponse<EmptyResult>> addSecurityStaff(@Field("userid") String userid);




}
