/*
 * Holds the HTTPS endpoint addresses the client calls, plus one process-wide on/off flag read and
 * written through getEnabled and setEnabled. Nearly every address joins a host prefix (user.,
 * pay., nearby., help., gift., video., setting. or sys.) to the domain field and then a path.
 * Because domain is not final, those addresses are not compile-time constants. They are computed
 * once, top to bottom, when the class is initialized, and callers then read the finished strings.
 * The serverIp addresses and the WeChat addresses are constants instead and do not read domain at
 * all.
 */
package app.net.api;

/**
 * Has only static members and no instance state, so every value here is shared by the whole
 * process.
 */
public class ApiUrls {

    public static final String defaultDomain = "mainsite.example";
    /**
     * Can be reassigned, but the URL fields below copy its value during class initialization.
     * Initialization finishes before any outside read or write of this field takes effect. So
     * assigning a new host here later leaves every field built from domain pointing at
     * defaultDomain, and code that needs another host must build its own strings from domain.
     */
    public static String domain = defaultDomain;

    /**
     * Returns the same value as reading the public enabled field directly; both see whatever was
     * stored last, by setEnabled or by a direct assignment.
     */
    public static boolean getEnabled() {
        return enabled;
    }
    /**
     * Writes the shared static flag. The field is not volatile and this write is not synchronized,
     * so code that sets it on one thread and reads it on another needs its own ordering.
     */
    public static void setEnabled(boolean enabled) {
        ApiUrls.enabled = enabled;
    }
    /**
     * Starts as false, the default for a static boolean, until setEnabled(true) or a direct
     * assignment changes it. Declaring it after its accessors is legal because method bodies may
     * refer to any static field of the class.
     */
    public static boolean enabled;

    public static final String blacklistUrl = "https://user." + domain + "/blacklist.php";

    //上传
    public static final String userUploadUrl = "https://user." + domain + "/upload.php";
    /**
     * Uses the same user. host as userUploadUrl, with the path one directory deeper under upload/.
     */
    public static final String uploadImageVideoUrl = "https://user." + domain + "/upload/image_video.php";

    /**
     * A fixed literal, so each address built from it alone is a constant that neither domain nor
     * class initialization affects.
     */
    public static final String serverIp = "203.0.113.10";

    /**
     * Both strings here are compile-time constants, so this address is one too and is copied into
     * calling classes when they are compiled. It uses the fixed serverIp and never follows domain.
     */
    public static final String bkdmUrl = "https://" + serverIp + "/sys/bkdm.php";

    /**
     * Built like bkdmUrl from serverIp alone, but with its path at the host root instead of under
     * /sys.
     */
    public static final String bkdmLegacyUrl = "https://" + serverIp + "/bkdm.php";

    //client tracker
    public static final String uploadErrLogUrl = "https://user." + domain + "/upload/err_log.php";

    //用户
    public static final String userAddFollowUrl = "https://user." + domain + "/addfollow.php";
    public static final String userDelFollowUrl = "https://user." + domain + "/delfollow.php";
    /**
     * topUsersUrl further down is built from the identical host and path, so both fields hold
     * equal strings; editing one leaves the other unchanged.
     */
    public static final String topUsersRankUrl = "https://user." + domain + "/topusers.php";
    public static final String viewInfoUrl = "https://user." + domain + "/viewinfo.php";

    //妹力，财富介绍，红包
    public static final String meiliDescUrl = "https://user." + domain + "/meili_desc.php";
    public static final String caifuDescUrl = "https://user." + domain + "/caifu_desc.php";
    public static final String redPacketUrl = "https://user." + domain + "/getredpacket.php";
    /**
     * Nested under getredpacket/, the same directory that openPacketUrl uses later in the class.
     */
    public static final String getRedPacketDetailsUrl = "https://user." + domain + "/getredpacket/getpacketdetails.php";

    //开箱子
    public static final String boxIsOpenUrl = "https://user." + domain + "/box/boxIsOpen";
    public static final String openBoxApiUrl = "https://user." + domain + "/box/openBoxApi";

    //支付
    public static final String payWithdrawUrl = "https://pay." + domain + "/withdraw.php";
    public static final String myAccountUrl = "https://pay." + domain + "/myaccount.php";
    public static final String payHistoryUrl = "https://pay." + domain + "/history.php";
    public static final String payShopUrl = "https://pay." + domain + "/shop.php";
    public static final String payVipShopUrl = "https://pay." + domain + "/vipshop.php";
    public static final String payQuickListUrl = "https://pay." + domain + "/quicklist.php";
    public static final String payOrderUrl = "https://pay." + domain + "/order.php";
    public static final String payNotifyUrl = "https://pay." + domain + "/notify.php";
    public static final String payIncomeUrl = "https://pay." + domain + "/income.php";
    public static final String payShareDescriptionUrl = "https://pay." + domain + "/share/description.php";
    public static final String payShareUrl = "https://pay." + domain + "/share.php";
    public static final String payPrepayRequestUrl = "https://pay." + domain + "/web_order/prepay_request.php";

    /**
     * The first nearby. addresses; that host serves chat, search, blogs, rooms, security staff and
     * clubs further down.
     */
    public static final String chatRequestUrl = "https://nearby." + domain + "/chatrequest.php";
    public static final String fullscreenUrl = "https://nearby." + domain + "/fullscreen.php";

    //关注粉丝
    public static final String funsListUrl = "https://user." + domain + "/funslist.php";
    public static final String delFollowUrl = "https://nearby." + domain + "/delfollow.php";
    public static final String delFansUrl = "https://nearby." + domain + "/delfuns.php";
    public static final String userFollowListUrl = "https://user." + domain + "/followlist.php";
    public static final String followListViewUrl = "https://user." + domain + "/followlist/viewlist.php";
    public static final String followListJsonUrl = "https://user." + domain + "/followlist/json.php";

    //上传
    public static final String datingUploadUrl = "https://user." + domain + "/dating_upload.php";
    /**
     * Sits under dating_album_photo/ on user., next to datingUploadUrl at the host root.
     */
    public static final String datingAlbumPhotoSetUrl = "https://user." + domain + "/dating_album_photo/set.php";

    public static final String searchUrl = "https://nearby." + domain + "/search.php";
    public static final String searchIndexTopUrl = "https://nearby." + domain + "/search/index_top.php";
    public static final String guardHelpUrl = "https://user." + domain + "/guardhelp.php";
    public static final String guardDetailUrl = "https://user." + domain + "/guarddetail.php?userid=";
    public static final String guardQueryUrl = "https://user." + domain + "/guardquery.php";
    public static final String guardListUrl = "https://user." + domain + "/guardlist.php";
    public static final String myGuardianUrl = "https://user." + domain + "/myguardian.php";
    public static final String blogsUrl = "https://nearby." + domain + "/blogs.php";
    public static final String chatroomInitUrl = "https://nearby." + domain + "/chatroom/init.php";
    public static final String chatroomSendUrl = "https://nearby." + domain + "/chatroom/send.php";
    public static final String chatroomLiveSendUrl = "https://nearby." + domain + "/chatroom/live_send.php";
    public static final String chatroomRoomsUrl = "https://nearby." + domain + "/chatroom/rooms.php";
    public static final String fullscreenSayHelloUrl = "https://nearby." + domain + "/fullscreen/say_hello.php";
    public static final String fullscreenAvatarNotUrl = "https://nearby." + domain + "/fullscreen/avatar_not.php";
    /**
     * Shares the file name followlist.php with userFollowListUrl, but this one is on nearby. and
     * that one on user.
     */
    public static final String followListUrl = "https://nearby." + domain + "/followlist.php";
    public static final String fansUrl = "https://nearby." + domain + "/funs.php";
    public static final String blockedUrl = "https://nearby." + domain + "/blocked.php";
    public static final String unblockUrl = "https://nearby." + domain + "/unblock.php";
    public static final String reportUrl = "https://nearby." + domain + "/report.php";
    public static final String taskCenterUrl = "https://user." + domain + "/task_center.php";

    /**
     * The supei addresses share the user. host and the supei/ directory.
     */
    public static final String supeiUrl = "https://user." + domain + "/supei/supei.php";
    public static final String startSupeiUrl = "https://user." + domain + "/supei/start_supei.php";
    public static final String quitSupeiUrl = "https://user." + domain + "/supei/quit_supei.php";

    /**
     * Has no extension, unlike the other supei paths, so it is used exactly as written.
     */
    public static final String dealSupeiUrl = "https://user." + domain + "/supei/deal_supei";

    //保安队员
    public static final String securityMenuUrl = "https://nearby." + domain + "/securitymenu.php";
    public static final String securityStaffFreezeActionUrl = "https://nearby." + domain + "/securitystaff/freeze_action.php";
    public static final String securityStaffFreezeUserUrl = "https://nearby." + domain + "/securitystaff/freeze_user.php";
    public static final String securityStaffUnfreezeActionUrl = "https://nearby." + domain + "/securitystaff/unfreeze_action.php";
    public static final String securityStaffUnfreezeUserUrl = "https://nearby." + domain + "/securitystaff/unfreeze_user.php";
    public static final String securityStaffKickoutVoiceUrl = "https://nearby." + domain + "/securitystaff/kickout_voice.php";
    public static final String securityStaffListUrl = "https://nearby." + domain + "/securitystaff.php";
    public static final String securityStaffAddUrl = "https://nearby." + domain + "/securitystaff/add.php";
    public static final String securityStaffDelUrl = "https://nearby." + domain + "/securitystaff/del.php";
    public static final String securityStaffKickoutUrl = "https://nearby." + domain + "/securitystaff/kickout.php";
    public static final String securityStaffDisabledUrl = "https://nearby." + domain + "/securitystaff/disabled.php";
    public static final String securityStaffWarningUrl = "https://nearby." + domain + "/securitystaff/warning.php";
    public static final String securityStaffShutDownUrl = "https://nearby." + domain + "/securitystaff/shut_down.php";

    //房间（视频，语音）
    public static final String liveListUrl = "https://nearby." + domain + "/livelist.php";
    public static final String liveInitCheckUrl = "https://nearby." + domain + "/live/initcheck.php";
    public static final String liveRealNameAuthUrl = "https://nearby." + domain + "/live/realnameauth.php";
    public static final String liveStartUrl = "https://nearby." + domain + "/live/start.php";
    public static final String liveJoinRoomUrl = "https://nearby." + domain + "/live/joinroom.php";
    public static final String liveUpJoinRoomUrl = "https://nearby." + domain + "/live/upjoinroom.php";
    public static final String liveBanSpeakUrl = "https://nearby." + domain + "/live/ban_speak.php";
    public static final String liveOnlineUsersUrl = "https://nearby." + domain + "/live/onlineusers.php";
    public static final String liveToggleUrl = "https://nearby." + domain + "/live/toggle.php";
    public static final String liveSessionDataUrl = "https://nearby." + domain + "/live/sessiondata.php";
    public static final String liveLocationLockUrl = "https://nearby." + domain + "/live/location_lock.php";
    public static final String liveEndBroadcastUrl = "https://nearby." + domain + "/live/endbroadcast.php";
    public static final String liveVoiceRoomUrl = "https://nearby." + domain + "/live/live_voice_room.php";
    public static final String liveVideoRoomUrl = "https://nearby." + domain + "/live/video_room.php";
    public static final String liveRoomRecommendUrl = "https://nearby." + domain + "/liveroomrecommend.php";
    public static final String liveAddVoiceUrl = "https://nearby." + domain + "/live/add_voice.php";
    public static final String liveSaveVoiceUrl = "https://nearby." + domain + "/live/save_voice.php";
    public static final String liveConnectUrl = "https://nearby." + domain + "/live/connect.php";
    public static final String liveCancelVideoUrl = "https://nearby." + domain + "/live/cancel_video.php";
    public static final String liveRoomRankUrl = "https://nearby." + domain + "/live/roomrank.php";
    /**
     * Holds the same string as topUsersRankUrl.
     */
    public static final String topUsersUrl = "https://user." + domain + "/topusers.php";

    /**
     * A static .html page, whereas privacyPageUrl beside it points to a .php script on the same
     * help. host.
     */
    public static final String policyPageUrl = "https://help." + domain + "/policy.html";
    public static final String privacyPageUrl = "https://help." + domain + "/privacy.php";

    //礼物
    public static final String giftShopUrl = "https://gift." + domain + "/giftshop.php";
    public static final String userGiftUrl = "https://gift." + domain + "/usergift.php";
    public static final String giftShopGetGiftsUrl = "https://gift." + domain + "/giftshop/getGifts.php";

    //video
    public static final String videoVerifyUrl = "https://video." + domain + "/videoverify.php";
    public static final String videoSessionUrl = "https://video." + domain + "/session.php";
    public static final String videoStreamUrl = "https://video." + domain + "/stream.php";
    public static final String videoCdrUrl = "https://video." + domain + "/cdr.php";
    public static final String videoJoinAudioUrl = "https://video." + domain + "/joinaudio.php";
    public static final String videoJoinUrl = "https://video." + domain + "/join.php";
    public static final String videoSessionCdrVerifyUrl = "https://video." + domain + "/session/cdr_verify.php";

    /**
     * The login and account addresses share the user. host; resetPasswordUrl is the one path
     * nested under login/.
     */
    public static final String openIdLoginUrl = "https://user." + domain + "/openid_login.php";
    public static final String registerUrl = "https://user." + domain + "/register.php";
    public static final String loginUrl = "https://user." + domain + "/login.php";
    public static final String quickLoginUrl = "https://user." + domain + "/quicklogin.php";
    public static final String verifyCodeUrl = "https://user." + domain + "/verifycode.php";
    public static final String resetPasswordUrl = "https://user." + domain + "/login/reset_passwd.php";
    public static final String updateUrl = "https://user." + domain + "/update.php";
    public static final String medalsUrl = "https://user." + domain + "/medals.php";
    public static final String bannerUrl = "https://user." + domain + "/banner.php";
    public static final String putPacketsUrl = "https://user." + domain + "/putpackets.php";
    /**
     * Lives under getredpacket/ alongside getRedPacketDetailsUrl, although it is declared far from
     * it.
     */
    public static final String openPacketUrl = "https://user." + domain + "/getredpacket/openpacket.php";

    /**
     * Same file name as userAddFollowUrl but on the nearby. host.
     */
    public static final String addFollowUrl = "https://nearby." + domain + "/addfollow.php";
    public static final String blogUploadUrl = "https://nearby." + domain + "/blogs/upload.php";
    public static final String blogAddUrl = "https://nearby." + domain + "/blogs/add.php";
    public static final String blogDeleteUrl = "https://nearby." + domain + "/blogs/delete.php";
    public static final String blogDetailUrl = "https://nearby." + domain + "/blogs/detail.php";
    public static final String blogPraiseUrl = "https://nearby." + domain + "/blogs/praise.php";
    public static final String blogCommentsUrl = "https://nearby." + domain + "/blogs/comments.php";
    public static final String blogNewCommentsUrl = "https://nearby." + domain + "/blogs/new_comments.php";
    public static final String blogAddCommentsUrl = "https://nearby." + domain + "/blogs/add_comments.php";
    /**
     * Has no extension, unlike its blogs/ neighbours, so it is used exactly as written.
     */
    public static final String blogNewBlogsUrl = "https://nearby." + domain + "/blogs/new_blogs";
    public static final String blogUnlockUrl = "https://nearby." + domain + "/blogs/unlock.php";
    public static final String settingGetUrl = "https://setting." + domain + "/get.php";
    public static final String settingSetUrl = "https://setting." + domain + "/set.php";
    public static final String settingSetPrivacyUrl = "https://setting." + domain + "/setprivacy.php";
    public static final String settingVideoFeeRateUrl = "https://setting." + domain + "/videofeerate.php";
    public static final String settingSetVideoFeeUrl = "https://setting." + domain + "/setvideofee.php";
    public static final String settingAudioFeeRateUrl = "https://setting." + domain + "/audiofeerate.php";
    public static final String settingSetAudioFeeUrl = "https://setting." + domain + "/setaudiofee.php";
    public static final String settingFeedbackUrl = "https://setting." + domain + "/feedback.php";

    //微信登入
    public static final String weixinAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String weixinRefreshTokenUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    public static final String weixinUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo";

    //sys
    public static final String sysInitUrl = "https://sys." + domain + "/init.php";
    public static final String sysInitAbcUrl = "https://sys." + domain + "/init/abc.php";
    public static final String sysExtGetNewUrl = "https://sys." + domain + "/ext/get_new.php";

    //club
    public static final String clubListUrl = "https://nearby." + domain + "/club/club_list.php";
    public static final String clubCreateUrl = "https://nearby." + domain + "/club/create_club.php";
    public static final String clubGetInfoUrl = "https://nearby." + domain + "/club/get_club_info.php";
    public static final String clubUrl = "https://nearby." + domain + "/club.php";
    public static final String clubChooseUrl = "https://nearby." + domain + "/club/choose_club.php";
    public static final String clubUpdateUrl = "https://nearby." + domain + "/club/update_club.php";
    public static final String clubQuitUrl = "https://nearby." + domain + "/club/quit_club.php";
    public static final String clubDisbandUrl = "https://nearby." + domain + "/club/disband_club.php";
    public static final String clubAvOnOffUrl = "https://nearby." + domain + "/club/av_on_off.php";
    public static final String clubInviteUrl = "https://nearby." + domain + "/club/invite_club.php";
    public static final String clubViewInviteUrl = "https://nearby." + domain + "/club/view_invite.php";
    public static final String clubGetPartyUrl = "https://nearby." + domain + "/club/get_party.php";
    public static final String clubKickUrl = "https://nearby." + domain + "/club/kick_club.php";
    public static final String clubMemberBanUrl = "https://nearby." + domain + "/club/club_member_ban.php";
    public static final String clubMemberUnbindUrl = "https://nearby." + domain + "/club/club_member_unbind.php";
    public static final String clubMemberListUrl = "https://nearby." + domain + "/club/get_member_list.php";
    public static final String clubConnectUrl = "https://nearby." + domain + "/club/club_connect.php";
    public static final String clubDisconnectUrl = "https://nearby." + domain + "/club/club_disconnect.php";
    /**
     * A separate endpoint from clubQuitUrl: quit_club2.php versus quit_club.php.
     */
    public static final String clubQuit2Url = "https://nearby." + domain + "/club/quit_club2.php";
    public static final String clubSessionDataUrl = "https://nearby." + domain + "/club/club_session_data.php";
    public static final String clubViewNoticeUrl = "https://nearby." + domain + "/club/view_notice.php";
    public static final String clubUpdateNoticeUrl = "https://nearby." + domain + "/club/update_notice.php";
    public static final String clubSendUrl = "https://nearby." + domain + "/club/club_send.php";
    public static final String clubInviteListUrl = "https://nearby." + domain + "/club/invite_list.php";
    public static final String clubRankUrl = "https://nearby." + domain + "/club/club_rank.php";
    public static final String clubActiveUsersUrl = "https://nearby." + domain + "/club/active_users.php";
    public static final String clubLocationLockUrl = "https://nearby." + domain + "/club/location_lock.php";

    /**
     * The connection request addresses share club/; among them only clubCancelAskUrl has no .php
     * extension.
     */
    public static final String clubConnectApplysUrl = "https://nearby." + domain + "/club/connect_applys.php";
    public static final String clubDealAskUrl = "https://nearby." + domain + "/club/deal_ask.php";
    public static final String clubCancelAskUrl = "https://nearby." + domain + "/club/cancel_ask";
    public static final String clubConnectAskUrl = "https://nearby." + domain + "/club/connect_ask.php";
}
