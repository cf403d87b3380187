/*
 * Maps the room screens' resource names to int ids, grouped by kind in nested classes, so room
 * code can read them from one place. Every field is a static final int copied from another holder:
 * app.res4.ViewIds, app.res4.StringResources, res.DrawableIds, or the R class's string, color,
 * layout, style, id, mipmap, drawable and anim tables. Nothing is computed and no field depends on
 * another, so a field can be added or removed as long as its source field exists. Every value is a
 * bare int, so the nested class a caller reads from is the only sign of which kind of resource the
 * id is.
 */
package app.res4;

/**
 * The room screens' resource ids, grouped as they read them (RoomRes.ViewIds.x and so on); each
 * field reads the holder of its kind: app.res4.ViewIds, app.res4.StringResources,
 * res.DrawableIds and R.color. Strings read directly from RoomRes are string ids.
 */
public final class RoomRes {
    /**
     * Top-level string ids. Three of these names also appear in the nested StringResources class
     * (photo_and_storage_permission_go_settings, room_your_gold_frozen and success). Both copies
     * read the same app.res4.StringResources field, so RoomRes.success and
     * RoomRes.StringResources.success always hold the same id. The other names here exist only at
     * this level.
     */
    public static final int account_closure = app.res4.StringResources.account_closure;
    public static final int photo_and_storage_permission_go_settings = app.res4.StringResources.photo_and_storage_permission_go_settings;
    public static final int room_dialog_join_room_join = app.res4.StringResources.room_dialog_join_room_join;
    public static final int room_dialog_join_room_join_free = app.res4.StringResources.room_dialog_join_room_join_free;
    /**
     * The numbered error-message ids are split across holders. 1005, 1007, 1013 and 1021 sit here;
     * 1008_, 1010, 1015, 1016, 1019, 1022 and microom_code_1006 sit in StringResources; 1009 sits
     * in the lowercase string class, which reads R.string instead. A caller that maps a code to a
     * message must look in the holder that has that code.
     */
    public static final int room_error_code_1005 = app.res4.StringResources.room_error_code_1005;
    public static final int room_error_code_1007 = app.res4.StringResources.room_error_code_1007;
    public static final int room_error_code_1013 = app.res4.StringResources.room_error_code_1013;
    public static final int room_error_code_1021 = app.res4.StringResources.room_error_code_1021;
    public static final int room_free = app.res4.StringResources.room_free;
    public static final int room_member_limit = app.res4.StringResources.room_member_limit;
    public static final int room_send_img_level_limit = app.res4.StringResources.room_send_img_level_limit;
    public static final int room_welcome_to_join_room = app.res4.StringResources.room_welcome_to_join_room;
    public static final int room_you_are_not_member_of_room = app.res4.StringResources.room_you_are_not_member_of_room;
    public static final int room_your_gold_frozen = app.res4.StringResources.room_your_gold_frozen;
    public static final int success = app.res4.StringResources.success;

    /**
     * These three read com.norrira.lite.R.string directly, not app.res4.StringResources, and R is
     * named in full because RoomRes does not import it. Camera_And_Storage_Permission also exists
     * in the nested StringResources, which reads
     * app.res4.StringResources.Camera_And_Storage_Permission instead. The two fields of that name
     * therefore have different sources and agree only if those source fields hold the same id.
     */
    public static final int Camera_And_Storage_Permission = com.norrira.lite.R.string.Camera_And_Storage_Permission;
    public static final int Space = com.norrira.lite.R.string.Space;
    public static final int You_are_unable_to_ban_kick_out_Duke = com.norrira.lite.R.string.You_are_unable_to_ban_kick_out_Duke;

    /**
     * The package class app.res4.ViewIds is named in full on every line because, inside RoomRes,
     * the simple name ViewIds means this nested class. An unqualified ViewIds.clGiftRunway here
     * would refer to this class's own field, not the package one. The same holds for
     * StringResources below.
     */
    public static final class ViewIds {
        /**
         * Each initializer either folds to a constant or runs at class initialization. If the
         * source field is a compile-time constant, javac copies its number into every class that
         * reads this field, so a changed source id takes effect there only after those classes are
         * recompiled. Otherwise the value is copied once, when ViewIds is first initialized.
         */
        public static final int clGiftRunway = app.res4.ViewIds.clGiftRunway;
        public static final int clRoomMember = app.res4.ViewIds.clRoomMember;
        public static final int clUserInfo = app.res4.ViewIds.clUserInfo;
        public static final int cl_room_item = app.res4.ViewIds.cl_room_item;
        public static final int emojiFaceView = app.res4.ViewIds.emojiFaceView;
        public static final int etMembership = app.res4.ViewIds.etMembership;
        public static final int etMessage = app.res4.ViewIds.etMessage;
        public static final int flAddFriend = app.res4.ViewIds.flAddFriend;
        public static final int flBigGiftNumber = app.res4.ViewIds.flBigGiftNumber;
        public static final int flMenu = app.res4.ViewIds.flMenu;
        public static final int flMute = app.res4.ViewIds.flMute;
        public static final int flSendGift = app.res4.ViewIds.flSendGift;
        public static final int identity = app.res4.ViewIds.identity;
        public static final int identityInvite = app.res4.ViewIds.identityInvite;
        public static final int identityMark = app.res4.ViewIds.identityMark;
        public static final int ivAdmin = app.res4.ViewIds.ivAdmin;
        public static final int ivBigGiftImage = app.res4.ViewIds.ivBigGiftImage;
        public static final int ivBroadCast = app.res4.ViewIds.ivBroadCast;
        public static final int ivEmoji = app.res4.ViewIds.ivEmoji;
        public static final int ivEmojiDelete = app.res4.ViewIds.ivEmojiDelete;
        public static final int ivGift = app.res4.ViewIds.ivGift;
        public static final int ivGiftImage = app.res4.ViewIds.ivGiftImage;
        public static final int ivIdentity = app.res4.ViewIds.ivIdentity;
        public static final int ivKickOut = app.res4.ViewIds.ivKickOut;
        public static final int ivMember = app.res4.ViewIds.ivMember;
        public static final int ivMenu = app.res4.ViewIds.ivMenu;
        public static final int ivMic = app.res4.ViewIds.ivMic;
        public static final int ivRoomClear = app.res4.ViewIds.ivRoomClear;
        public static final int ivRoomMemberOfficial = app.res4.ViewIds.ivRoomMemberOfficial;
        public static final int ivSend = app.res4.ViewIds.ivSend;
        public static final int ivSendPhoto = app.res4.ViewIds.ivSendPhoto;
        public static final int ivSex = app.res4.ViewIds.ivSex;
        public static final int ivSidebarActive1 = app.res4.ViewIds.ivSidebarActive1;
        public static final int ivSound = app.res4.ViewIds.ivSound;
        public static final int ivTagSelected = app.res4.ViewIds.ivTagSelected;
        public static final int ivVip = app.res4.ViewIds.ivVip;
        /**
         * Fields are kept in ASCII order of their names, so uppercase letters sort before the
         * underscore and the underscore before lowercase letters: ivVip comes before
         * iv_room_type_head, and tvTag comes before tv_free. Insert new ids at their ASCII
         * position so the lists stay easy to scan.
         */
        public static final int iv_room_type_head = app.res4.ViewIds.iv_room_type_head;
        public static final int llBigGiftNotice = app.res4.ViewIds.llBigGiftNotice;
        public static final int llBroadcast = app.res4.ViewIds.llBroadcast;
        public static final int llFourth = app.res4.ViewIds.llFourth;
        public static final int llGiftNumber = app.res4.ViewIds.llGiftNumber;
        public static final int llMoveRoom = app.res4.ViewIds.llMoveRoom;
        public static final int llNoticeMark = app.res4.ViewIds.llNoticeMark;
        public static final int llRootView = app.res4.ViewIds.llRootView;
        public static final int llThird = app.res4.ViewIds.llThird;
        public static final int lockMic = app.res4.ViewIds.lockMic;
        public static final int mrContent = app.res4.ViewIds.mrContent;
        public static final int mrSelect = app.res4.ViewIds.mrSelect;
        public static final int mrTitle = app.res4.ViewIds.mrTitle;
        public static final int plFace = app.res4.ViewIds.plFace;
        /**
         * rbMic10 precedes rbMic5 only because the names sort as text. The two are independent
         * ids, and their values have no numeric link to the digits in the names.
         */
        public static final int rbMic10 = app.res4.ViewIds.rbMic10;
        public static final int rbMic5 = app.res4.ViewIds.rbMic5;
        public static final int rivHeader = app.res4.ViewIds.rivHeader;
        public static final int rivItemImg = app.res4.ViewIds.rivItemImg;
        public static final int roomSofaItemLevel = app.res4.ViewIds.roomSofaItemLevel;
        public static final int roomSofaMuteSound = app.res4.ViewIds.roomSofaMuteSound;
        public static final int roomSoftItemHead = app.res4.ViewIds.roomSoftItemHead;
        public static final int rpCoinGetNum = app.res4.ViewIds.rpCoinGetNum;
        public static final int rpCoinNum = app.res4.ViewIds.rpCoinNum;
        public static final int rpContent = app.res4.ViewIds.rpContent;
        public static final int rpHead = app.res4.ViewIds.rpHead;
        public static final int rpListHead = app.res4.ViewIds.rpListHead;
        public static final int rpListMark = app.res4.ViewIds.rpListMark;
        public static final int rpListName = app.res4.ViewIds.rpListName;
        public static final int rpListNum = app.res4.ViewIds.rpListNum;
        public static final int rpRecyclerView = app.res4.ViewIds.rpRecyclerView;
        public static final int rpTime = app.res4.ViewIds.rpTime;
        public static final int rpTitle = app.res4.ViewIds.rpTitle;
        public static final int rpTodayContent = app.res4.ViewIds.rpTodayContent;
        public static final int rvSenderPhoto = app.res4.ViewIds.rvSenderPhoto;
        public static final int takeMic = app.res4.ViewIds.takeMic;
        public static final int tvBigGiftGo = app.res4.ViewIds.tvBigGiftGo;
        public static final int tvFolderName = app.res4.ViewIds.tvFolderName;
        public static final int tvFolderPath = app.res4.ViewIds.tvFolderPath;
        public static final int tvLevel = app.res4.ViewIds.tvLevel;
        public static final int tvLuckyGift = app.res4.ViewIds.tvLuckyGift;
        public static final int tvName = app.res4.ViewIds.tvName;
        public static final int tvNoticeContent = app.res4.ViewIds.tvNoticeContent;
        public static final int tvNumber = app.res4.ViewIds.tvNumber;
        public static final int tvReceiverName = app.res4.ViewIds.tvReceiverName;
        public static final int tvSenderName = app.res4.ViewIds.tvSenderName;
        public static final int tvSidebarActive1 = app.res4.ViewIds.tvSidebarActive1;
        public static final int tvTag = app.res4.ViewIds.tvTag;
        public static final int tv_free = app.res4.ViewIds.tv_free;
        public static final int tv_price = app.res4.ViewIds.tv_price;
        /**
         * The four numbered ids are separate fields, and nothing makes their values consecutive.
         * Choose among them with an explicit array or switch, not by adding an offset to
         * tv_room_manual1.
         */
        public static final int tv_room_manual1 = app.res4.ViewIds.tv_room_manual1;
        public static final int tv_room_manual2 = app.res4.ViewIds.tv_room_manual2;
        public static final int tv_room_manual3 = app.res4.ViewIds.tv_room_manual3;
        public static final int tv_room_manual4 = app.res4.ViewIds.tv_room_manual4;
        public static final int tv_room_type_bg = app.res4.ViewIds.tv_room_type_bg;
        public static final int tv_room_type_title = app.res4.ViewIds.tv_room_type_title;
        public static final int uiAddFriend = app.res4.ViewIds.uiAddFriend;
        public static final int uiAddFriendMark = app.res4.ViewIds.uiAddFriendMark;
        public static final int uiAddToBlack = app.res4.ViewIds.uiAddToBlack;
        public static final int uiBanSpeaking = app.res4.ViewIds.uiBanSpeaking;
        public static final int uiCar = app.res4.ViewIds.uiCar;
        public static final int uiHead = app.res4.ViewIds.uiHead;
        public static final int uiId = app.res4.ViewIds.uiId;
        public static final int uiIdentity = app.res4.ViewIds.uiIdentity;
        public static final int uiIdentityMark = app.res4.ViewIds.uiIdentityMark;
        public static final int uiLevel = app.res4.ViewIds.uiLevel;
        public static final int uiMute = app.res4.ViewIds.uiMute;
        public static final int uiMuteMak = app.res4.ViewIds.uiMuteMak;
        public static final int uiName = app.res4.ViewIds.uiName;
        public static final int uiNickName = app.res4.ViewIds.uiNickName;
        public static final int uiOfficial = app.res4.ViewIds.uiOfficial;
        public static final int uiReport = app.res4.ViewIds.uiReport;
        public static final int uiSetIdentity = app.res4.ViewIds.uiSetIdentity;
        public static final int uiSex = app.res4.ViewIds.uiSex;
        public static final int uiUpAndDownWheat = app.res4.ViewIds.uiUpAndDownWheat;
        public static final int uiView = app.res4.ViewIds.uiView;
        public static final int uiVipImage = app.res4.ViewIds.uiVipImage;
        public static final int vGiftBackGround = app.res4.ViewIds.vGiftBackGround;
        public static final int vInputMask = app.res4.ViewIds.vInputMask;
        public static final int vsGiftAnim = app.res4.ViewIds.vsGiftAnim;
        public static final int vsNoticeBoard = app.res4.ViewIds.vsNoticeBoard;
        public static final int vsRoomSidebarActive1 = app.res4.ViewIds.vsRoomSidebarActive1;
    }

    /**
     * Like ViewIds, this class names its source in full because of the same shadowing. Ids are
     * bare ints, so passing one of these where a view id is expected compiles without complaint;
     * the holder's name is the only guard.
     */
    public static final class StringResources {
        public static final int Added_successfully = app.res4.StringResources.Added_successfully;
        /**
         * Same name as the top-level Camera_And_Storage_Permission, but read from
         * app.res4.StringResources, not R.string. Don't treat the two as interchangeable without
         * checking that their sources match.
         */
        public static final int Camera_And_Storage_Permission = app.res4.StringResources.Camera_And_Storage_Permission;
        public static final int Cancel = app.res4.StringResources.Cancel;
        public static final int Confirm = app.res4.StringResources.Confirm;
        public static final int Image_upload_failed = app.res4.StringResources.Image_upload_failed;
        public static final int Member = app.res4.StringResources.Member;
        public static final int Ok = app.res4.StringResources.Ok;
        public static final int Out_of_broadcast_chances = app.res4.StringResources.Out_of_broadcast_chances;
        public static final int Repeated_message = app.res4.StringResources.Repeated_message;
        public static final int Save = app.res4.StringResources.Save;
        public static final int Say_something = app.res4.StringResources.Say_something;
        public static final int Tag = app.res4.StringResources.Tag;
        public static final int everyone = app.res4.StringResources.everyone;
        public static final int friends_already = app.res4.StringResources.friends_already;
        public static final int message_too_often = app.res4.StringResources.message_too_often;
        public static final int microom_code_1006 = app.res4.StringResources.microom_code_1006;
        public static final int photo_and_storage_permission_go_settings = app.res4.StringResources.photo_and_storage_permission_go_settings;
        public static final int room_Announcement = app.res4.StringResources.room_Announcement;
        public static final int room_Bonus = app.res4.StringResources.room_Bonus;
        public static final int room_Everyone = app.res4.StringResources.room_Everyone;
        public static final int room_Insufficient_golds = app.res4.StringResources.room_Insufficient_golds;
        public static final int room_Membership_Fee = app.res4.StringResources.room_Membership_Fee;
        public static final int room_Number_of_Mic = app.res4.StringResources.room_Number_of_Mic;
        public static final int room_Room_Name = app.res4.StringResources.room_Room_Name;
        public static final int room_accommodate_max_members = app.res4.StringResources.room_accommodate_max_members;
        public static final int room_add_friend = app.res4.StringResources.room_add_friend;
        public static final int room_amount = app.res4.StringResources.room_amount;
        public static final int room_ban_user = app.res4.StringResources.room_ban_user;
        public static final int room_baned_by_xxx = app.res4.StringResources.room_baned_by_xxx;
        public static final int room_change_mic_number_type_level = app.res4.StringResources.room_change_mic_number_type_level;
        public static final int room_default_annon = app.res4.StringResources.room_default_annon;
        public static final int room_entered_the_room = app.res4.StringResources.room_entered_the_room;
        /**
         * The trailing underscore is part of both this field's name and its source's name, so
         * callers must write it as shown.
         */
        public static final int room_error_code_1008_ = app.res4.StringResources.room_error_code_1008_;
        public static final int room_error_code_1010 = app.res4.StringResources.room_error_code_1010;
        public static final int room_error_code_1015 = app.res4.StringResources.room_error_code_1015;
        public static final int room_error_code_1016 = app.res4.StringResources.room_error_code_1016;
        public static final int room_error_code_1019 = app.res4.StringResources.room_error_code_1019;
        public static final int room_error_code_1022 = app.res4.StringResources.room_error_code_1022;
        public static final int room_get_xxx_reward = app.res4.StringResources.room_get_xxx_reward;
        public static final int room_get_xxx_reward_broadcast = app.res4.StringResources.room_get_xxx_reward_broadcast;
        public static final int room_hint = app.res4.StringResources.room_hint;
        public static final int room_identity_admin = app.res4.StringResources.room_identity_admin;
        public static final int room_identity_guest = app.res4.StringResources.room_identity_guest;
        public static final int room_identity_member = app.res4.StringResources.room_identity_member;
        public static final int room_identity_owner = app.res4.StringResources.room_identity_owner;
        public static final int room_invite = app.res4.StringResources.room_invite;
        public static final int room_invite_user_from_mic = app.res4.StringResources.room_invite_user_from_mic;
        public static final int room_join_room_by_money = app.res4.StringResources.room_join_room_by_money;
        public static final int room_join_room_free = app.res4.StringResources.room_join_room_free;
        public static final int room_jump_to_the_room = app.res4.StringResources.room_jump_to_the_room;
        public static final int room_leave_mic = app.res4.StringResources.room_leave_mic;
        public static final int room_lucky_number_dialog_title = app.res4.StringResources.room_lucky_number_dialog_title;
        public static final int room_max_manager = app.res4.StringResources.room_max_manager;
        public static final int room_membership_tip = app.res4.StringResources.room_membership_tip;
        public static final int room_message = app.res4.StringResources.room_message;
        public static final int room_mic_lock_click_tip = app.res4.StringResources.room_mic_lock_click_tip;
        public static final int room_mic_locked_by_owner = app.res4.StringResources.room_mic_locked_by_owner;
        public static final int room_mute_mic = app.res4.StringResources.room_mute_mic;
        public static final int room_no_mic_available = app.res4.StringResources.room_no_mic_available;
        public static final int room_online_max_user = app.res4.StringResources.room_online_max_user;
        public static final int room_packets = app.res4.StringResources.room_packets;
        public static final int room_ranked_xxx_times = app.res4.StringResources.room_ranked_xxx_times;
        public static final int room_remove_member = app.res4.StringResources.room_remove_member;
        public static final int room_remove_room_title = app.res4.StringResources.room_remove_room_title;
        public static final int room_remove_user_from_mic = app.res4.StringResources.room_remove_user_from_mic;
        public static final int room_removed_from_mic = app.res4.StringResources.room_removed_from_mic;
        public static final int room_set_as_admin = app.res4.StringResources.room_set_as_admin;
        public static final int room_set_as_member = app.res4.StringResources.room_set_as_member;
        public static final int room_set_user_role = app.res4.StringResources.room_set_user_role;
        public static final int room_title_Room_welcomeMember = app.res4.StringResources.room_title_Room_welcomeMember;
        public static final int room_totally_received = app.res4.StringResources.room_totally_received;
        public static final int room_totally_send = app.res4.StringResources.room_totally_send;
        public static final int room_try_your_luck = app.res4.StringResources.room_try_your_luck;
        public static final int room_un_ban_user = app.res4.StringResources.room_un_ban_user;
        public static final int room_un_baned_by_xxx = app.res4.StringResources.room_un_baned_by_xxx;
        public static final int room_un_lock_mic = app.res4.StringResources.room_un_lock_mic;
        public static final int room_un_mute_mic = app.res4.StringResources.room_un_mute_mic;
        public static final int room_welcome_xxx_to_become_admin = app.res4.StringResources.room_welcome_xxx_to_become_admin;
        public static final int room_you_are_degrade_member = app.res4.StringResources.room_you_are_degrade_member;
        public static final int room_you_are_inproved_admin = app.res4.StringResources.room_you_are_inproved_admin;
        public static final int room_your_gold_frozen = app.res4.StringResources.room_your_gold_frozen;
        public static final int send = app.res4.StringResources.send;
        public static final int songs = app.res4.StringResources.songs;
        public static final int speaker_say = app.res4.StringResources.speaker_say;
        public static final int success = app.res4.StringResources.success;
        public static final int times_available = app.res4.StringResources.times_available;
        public static final int users_sent_success = app.res4.StringResources.users_sent_success;
    }

    /**
     * Drawable ids read from res.DrawableIds, a holder in a different package from app.res4.
     * room_ic_room_mic_default_header also appears in DrawableRes below, where it is read from
     * R.mipmap, so the two fields of that name have separate sources.
     */
    public static final class DrawableIds {
        public static final int icon_gift_default = res.DrawableIds.icon_gift_default;
        public static final int room_ic_coin_16 = res.DrawableIds.room_ic_coin_16;
        public static final int room_ic_input_broad_cast = res.DrawableIds.room_ic_input_broad_cast;
        public static final int room_ic_input_broad_cast_on = res.DrawableIds.room_ic_input_broad_cast_on;
        /**
         * The five vip notice backgrounds, like the three send_gift_bg ids after them, are
         * separate fields with no array or lookup here. A caller choosing one by level or index
         * needs its own mapping, since nothing makes the ids consecutive.
         */
        public static final int room_ic_room_body_notice_vip0 = res.DrawableIds.room_ic_room_body_notice_vip0;
        public static final int room_ic_room_body_notice_vip1 = res.DrawableIds.room_ic_room_body_notice_vip1;
        public static final int room_ic_room_body_notice_vip2 = res.DrawableIds.room_ic_room_body_notice_vip2;
        public static final int room_ic_room_body_notice_vip3 = res.DrawableIds.room_ic_room_body_notice_vip3;
        public static final int room_ic_room_body_notice_vip4 = res.DrawableIds.room_ic_room_body_notice_vip4;
        public static final int room_ic_room_body_send_gift_bg1 = res.DrawableIds.room_ic_room_body_send_gift_bg1;
        public static final int room_ic_room_body_send_gift_bg2 = res.DrawableIds.room_ic_room_body_send_gift_bg2;
        public static final int room_ic_room_body_send_gift_bg3 = res.DrawableIds.room_ic_room_body_send_gift_bg3;
        public static final int room_ic_room_body_sidebar_active1 = res.DrawableIds.room_ic_room_body_sidebar_active1;
        public static final int room_ic_room_center_system_notice = res.DrawableIds.room_ic_room_center_system_notice;
        public static final int room_ic_room_mic_default_header = res.DrawableIds.room_ic_room_mic_default_header;
        public static final int room_ic_room_music_list_loop_play = res.DrawableIds.room_ic_room_music_list_loop_play;
        public static final int room_ic_room_music_single_loop_play = res.DrawableIds.room_ic_room_music_single_loop_play;
        public static final int room_ic_room_user_info_add = res.DrawableIds.room_ic_room_user_info_add;
        public static final int room_ic_room_user_info_admin = res.DrawableIds.room_ic_room_user_info_admin;
        public static final int room_ic_room_user_info_down_mic = res.DrawableIds.room_ic_room_user_info_down_mic;
        public static final int room_ic_room_user_info_guest = res.DrawableIds.room_ic_room_user_info_guest;
        public static final int room_ic_room_user_info_id = res.DrawableIds.room_ic_room_user_info_id;
        public static final int room_ic_room_user_info_member = res.DrawableIds.room_ic_room_user_info_member;
        public static final int room_ic_room_user_info_message = res.DrawableIds.room_ic_room_user_info_message;
        public static final int room_ic_room_user_info_up_mic = res.DrawableIds.room_ic_room_user_info_up_mic;
        public static final int users_default_avatar = res.DrawableIds.users_default_avatar;
    }

    /**
     * These are color resource ids, not ARGB values: each must be resolved through the app's
     * resources before it can be used as a color. Five of them (color_black_5f, color_grey_99,
     * color_grey_f5, color_white, color_yellow_fb2) also appear in app.resources.ColorRes, which
     * reads the same R.color fields, so both holders give the same id. color_red_f67 and
     * color_yellow_fc3 exist only here.
     */
    public static final class ColorRes {
        public static final int color_black_5f = com.norrira.lite.R.color.color_black_5f;
        public static final int color_grey_99 = com.norrira.lite.R.color.color_grey_99;
        public static final int color_grey_f5 = com.norrira.lite.R.color.color_grey_f5;
        public static final int color_red_f67 = com.norrira.lite.R.color.color_red_f67;
        public static final int color_white = com.norrira.lite.R.color.color_white;
        public static final int color_yellow_fb2 = com.norrira.lite.R.color.color_yellow_fb2;
        public static final int color_yellow_fc3 = com.norrira.lite.R.color.color_yellow_fc3;
    }

    /**
     * Layout ids, each read from R.layout under the same name. Pass them where a layout resource
     * is expected, such as when inflating a view.
     */
    public static final class RoomLayoutRes {
        public static final int room_dialog_ban_enter_room = com.norrira.lite.R.layout.room_dialog_ban_enter_room;
        public static final int room_dialog_change_lucky_number = com.norrira.lite.R.layout.room_dialog_change_lucky_number;
        public static final int room_dialog_membership_setting = com.norrira.lite.R.layout.room_dialog_membership_setting;
        public static final int room_dialog_mic_number_type = com.norrira.lite.R.layout.room_dialog_mic_number_type;
        public static final int room_dialog_room_take_mic = com.norrira.lite.R.layout.room_dialog_room_take_mic;
        public static final int room_dialog_set_identity = com.norrira.lite.R.layout.room_dialog_set_identity;
        public static final int room_dialog_user_info = com.norrira.lite.R.layout.room_dialog_user_info;
        public static final int room_fragment_details_luck_golds = com.norrira.lite.R.layout.room_fragment_details_luck_golds;
        public static final int room_fragment_details_luck_golds_head = com.norrira.lite.R.layout.room_fragment_details_luck_golds_head;
        public static final int room_fragment_details_luck_golds_item = com.norrira.lite.R.layout.room_fragment_details_luck_golds_item;
        public static final int room_item_tag = com.norrira.lite.R.layout.room_item_tag;
    }

    /**
     * Despite the class name, this field reads R.style, so it holds a style id and belongs where a
     * style resource is expected. Animation resources are in AnimIds, which reads R.anim.
     */
    public static final class AnimRes {
        public static final int room_anim_user_info = com.norrira.lite.R.style.room_anim_user_info;
    }

    /**
     * View ids read straight from R.id. ViewIds, by contrast, reads app.res4.ViewIds. Both hold
     * view ids, and this lowercase class name matches R's own nested class.
     */
    public static final class id {
        public static final int ivSelect = com.norrira.lite.R.id.ivSelect;
        public static final int tvMusicName = com.norrira.lite.R.id.tvMusicName;
        public static final int tvMusicSinger = com.norrira.lite.R.id.tvMusicSinger;
    }

    /**
     * Despite the class name, both fields read R.mipmap, not R.drawable, so they are looked up in
     * the mipmap table.
     */
    public static final class drawable {
        /**
         * The selected and unselected variants are independent ids; a caller switching between
         * them must hold the state and pick one itself.
         */
        public static final int room_ic_music_add_selected = com.norrira.lite.R.mipmap.room_ic_music_add_selected;
        public static final int room_ic_music_add_unselected = com.norrira.lite.R.mipmap.room_ic_music_add_unselected;
    }

    /**
     * This class mixes tables: room_ic_room_mic_default_header reads R.mipmap, while the other
     * three read R.drawable. That field shares its name with
     * DrawableIds.room_ic_room_mic_default_header, which reads res.DrawableIds, so code reading
     * one is not reading the other.
     */
    public static final class DrawableRes {
        public static final int room_ic_room_mic_default_header = com.norrira.lite.R.mipmap.room_ic_room_mic_default_header;
        public static final int room_shape_white_r4 = com.norrira.lite.R.drawable.room_shape_white_r4;
        public static final int room_tips_selected_stroke_bg = com.norrira.lite.R.drawable.room_tips_selected_stroke_bg;
        public static final int shape_bg_gray_ececec = com.norrira.lite.R.drawable.shape_bg_gray_ececec;
    }

    /**
     * String ids read directly from R.string. This is the third string holder in RoomRes, after
     * the top-level fields and StringResources, and the only one holding room_error_code_1009 and
     * the level-progress strings.
     */
    public static final class string {
        public static final int room_error_code_1009 = com.norrira.lite.R.string.room_error_code_1009;
        public static final int room_exp_limit = com.norrira.lite.R.string.room_exp_limit;
        public static final int room_level_progress_crystal_gift = com.norrira.lite.R.string.room_level_progress_crystal_gift;
        public static final int room_level_progress_gold_gift = com.norrira.lite.R.string.room_level_progress_gold_gift;
        public static final int room_level_progress_take_mic = com.norrira.lite.R.string.room_level_progress_take_mic;
        public static final int room_note_level = com.norrira.lite.R.string.room_note_level;
    }

    /**
     * A one-field string holder that also reads R.string. The field name is spelled as in R and
     * must be written that way.
     */
    public static final class Strings {
        public static final int contribution_updata_time = com.norrira.lite.R.string.contribution_updata_time;
    }

    /**
     * Animation ids read from R.anim, unlike AnimRes, which reads R.style.
     */
    public static final class AnimIds {
        public static final int room_thepinanim = com.norrira.lite.R.anim.room_thepinanim;
    }
}
