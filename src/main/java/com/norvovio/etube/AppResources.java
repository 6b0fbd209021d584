/*
 * Holds the integer IDs of the app's packaged resources in one nested class per resource type:
 * colors, drawables, fonts, view ids, layouts, mipmaps, raw files, strings, styles and xml files.
 * A caller reads a field such as AppResources.string.CANCEL and passes the int to an Android API,
 * which looks it up in the installed resource table. No method computes anything; the file is only
 * static data, set up when each nested class is first accessed. Each value must equal the ID the
 * packaged resources give that entry, or a lookup returns a different resource or throws
 * Resources.NotFoundException.
 */
package com.norvovio.etube;

/**
 * Maps constant to resource integer IDs.
 */
public final class AppResources {
  /**
   * The private constructor stops the outer class from being instantiated, so it acts only as a
   * namespace for the nested classes.
   */
  private AppResources() {}

  /**
   * Every color ID starts with 0x7f06. Android resource IDs use the top byte 0x7f for the app
   * package, the second byte for the resource type and the low 16 bits for the entry index, so
   * black = 0x7f060037 is entry 0x0037 of this type.
   */
  public static final class color {
    /**
     * These fields are public static but not final, so they are not compile-time constants. They
     * cannot be switch case labels or annotation values, and an assignment at runtime changes the
     * value that every later reader sees.
     */
    public static int black = 0x7f060037;
    public static int dark_orange = 0x7f060051;
    public static int purple_200 = 0x7f06007a;
    public static int purple_500 = 0x7f06007b;
    public static int purple_700 = 0x7f06007c;
    public static int teal_200 = 0x7f060089;
    public static int teal_700 = 0x7f06008a;
    public static int white = 0x7f06008f;

    /**
     * Each nested class repeats the private-constructor pattern, so none of them can be
     * instantiated either.
     */
    private color() {}
  }

  /**
   * Drawable IDs share the 0x7f08 prefix. Here, as in every nested class, entries are listed in
   * ascending name order and their IDs ascend with them, but not always by one: ic_back is
   * 0x7f080111 and the next entry, ic_check_artist, is 0x7f080118.
   */
  public static final class drawable {
    /**
     * Names starting with ic_ and img_ share this one drawable namespace and prefix; the name
     * prefix does not change the resource type.
     */
    public static int ic_about = 0x7f080101;
    public static int ic_account = 0x7f080102;
    public static int ic_account_about_etube = 0x7f080103;
    public static int ic_account_dark_mode = 0x7f080104;
    public static int ic_account_faq = 0x7f080105;
    public static int ic_account_free_member = 0x7f080106;
    public static int ic_account_language = 0x7f080107;
    public static int ic_account_privacy_policy = 0x7f080108;
    public static int ic_account_rate_us = 0x7f080109;
    public static int ic_account_speed_time = 0x7f08010a;
    public static int ic_account_support = 0x7f08010b;
    public static int ic_add = 0x7f08010c;
    public static int ic_add_list_player = 0x7f08010d;
    public static int ic_agree_policy_color = 0x7f08010e;
    public static int ic_agree_policy_no_color = 0x7f08010f;
    public static int ic_audio_player = 0x7f080110;
    public static int ic_back = 0x7f080111;
    public static int ic_check_artist = 0x7f080118;
    public static int ic_delete = 0x7f080119;
    public static int ic_delete_playlist = 0x7f08011a;
    public static int ic_details_play = 0x7f08011b;
    public static int ic_edit = 0x7f08011c;
    public static int ic_email = 0x7f08011d;
    public static int ic_explore = 0x7f08011e;
    public static int ic_facebook = 0x7f08011f;
    public static int ic_foreground = 0x7f080120;
    public static int ic_free_member = 0x7f080121;
    public static int ic_free_member_album = 0x7f080122;
    public static int ic_free_member_experience = 0x7f080123;
    public static int ic_free_member_floating_mode = 0x7f080124;
    public static int ic_free_member_lyrics = 0x7f080125;
    public static int ic_free_member_quality = 0x7f080126;
    public static int ic_full_screen = 0x7f080127;
    public static int ic_go_to_album = 0x7f080128;
    public static int ic_launcher_background = 0x7f080129;
    /**
     * ic_launcher_foreground also appears under mipmap as 0x7f0f0001. Because the type byte
     * differs from this value, 0x7f08012a, the two are separate resources, and passing one where
     * the other is expected selects a different file.
     */
    public static int ic_launcher_foreground = 0x7f08012a;
    public static int ic_library_choose = 0x7f08012b;
    public static int ic_library_choose_no = 0x7f08012c;
    public static int ic_library_filter = 0x7f08012d;
    public static int ic_live = 0x7f08012e;
    public static int ic_logo_app = 0x7f08012f;
    public static int ic_more_player = 0x7f080130;
    public static int ic_my_library = 0x7f080131;
    public static int ic_name = 0x7f080132;
    public static int ic_one_repeat = 0x7f080133;
    public static int ic_password = 0x7f080136;
    public static int ic_pause = 0x7f080137;
    public static int ic_pause_player = 0x7f080138;
    public static int ic_picture_in_picture = 0x7f080139;
    public static int ic_play = 0x7f08013a;
    public static int ic_play_player = 0x7f08013b;
    public static int ic_play_video_player = 0x7f08013c;
    public static int ic_quality = 0x7f08013d;
    public static int ic_queue = 0x7f08013e;
    public static int ic_repeat_player = 0x7f08013f;
    public static int ic_search = 0x7f080140;
    public static int ic_search_record = 0x7f080141;
    public static int ic_select_account = 0x7f080142;
    public static int ic_select_explore = 0x7f080143;
    public static int ic_select_my_library = 0x7f080144;
    public static int ic_select_search = 0x7f080145;
    public static int ic_share = 0x7f080146;
    public static int ic_shrink_screen = 0x7f080147;
    public static int ic_shuffle_player = 0x7f080148;
    public static int ic_skip_next_player = 0x7f080149;
    public static int ic_skip_previous_player = 0x7f08014a;
    public static int ic_telegram = 0x7f08014b;
    public static int ic_timer_player = 0x7f08014c;
    public static int ic_video_player = 0x7f08014d;
    public static int ic_vip_premium = 0x7f08014e;
    public static int ic_vip_premium_title = 0x7f08014f;
    public static int img_account_free_member = 0x7f080150;
    public static int img_account_header = 0x7f080151;
    public static int img_account_vip_premium = 0x7f080152;
    public static int img_add_playlist = 0x7f080153;
    public static int img_advertisement = 0x7f080154;
    public static int img_all_song = 0x7f080155;
    public static int img_apple = 0x7f080156;
    public static int img_change_image = 0x7f080157;
    public static int img_forgot_password = 0x7f080158;
    public static int img_google = 0x7f080159;
    public static int img_like_song = 0x7f08015a;
    public static int img_loading = 0x7f08015b;
    public static int img_loading_image = 0x7f08015c;
    public static int img_loading_image_fail = 0x7f08015d;
    public static int img_loading_view_logo = 0x7f08015e;
    public static int img_new_playlist = 0x7f08015f;
    public static int img_not_found = 0x7f080160;
    /**
     * Ordering is by character code, so img_spalsh_2 at 0x7f080161 comes before img_splash_1 at
     * 0x7f080162 even though its number suffix is higher.
     */
    public static int img_spalsh_2 = 0x7f080161;
    public static int img_splash_1 = 0x7f080162;
    public static int img_splash_3 = 0x7f080163;
    public static int img_successful_purchase = 0x7f080164;

    private drawable() {}
  }

  /**
   * Font IDs use the 0x7f09 prefix and start at entry 0, so these three fields are consecutive:
   * 0x7f090000, 0x7f090001 and 0x7f090002.
   */
  public static final class font {
    public static int inter_24pt_bold = 0x7f090000;
    public static int inter_24pt_medium = 0x7f090001;
    public static int inter_24pt_regular = 0x7f090002;

    private font() {}
  }

  /**
   * View IDs carry the 0x7f0a prefix and ad_headline is the only one listed. A findViewById call
   * with this value returns the matching view from an inflated hierarchy, or null if no view there
   * has this id.
   */
  public static final class id {
    public static int ad_headline = 0x7f0a003e;

    private id() {}
  }

  /**
   * Layout IDs use the 0x7f0d prefix. The two entries, 0x7f0d001d and 0x7f0d0024, again ascend
   * with their names, with a gap between them.
   */
  public static final class layout {
    public static int admob_native_ad_layout = 0x7f0d001d;
    public static int dialog_ad_loading = 0x7f0d0024;

    private layout() {}
  }

  /**
   * Mipmap IDs use the 0x7f0f prefix and start at entry 0; the three fields run from 0x7f0f0000 to
   * 0x7f0f0002 with no gaps.
   */
  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;
    public static int ic_launcher_foreground = 0x7f0f0001;
    public static int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  /**
   * The only raw entry, motion_scene, has the 0x7f11 prefix. Raw resources are read as unprocessed
   * byte streams, for example through Resources.openRawResource.
   */
  public static final class raw {
    public static int motion_scene = 0x7f110005;

    private raw() {}
  }

  /**
   * String IDs use the 0x7f12 prefix. Context.getString with one of them returns the text for the
   * current configuration. Upper-case names come first because ordering is by character code, so
   * YOU_HAVE_TO_SIGN_IN at 0x7f1200b1 is followed by app_name at 0x7f1200d0.
   */
  public static final class string {
    /**
     * The upper-case block has no gaps: it runs from entry 0x0000 here to 0x00b1 at
     * YOU_HAVE_TO_SIGN_IN, 178 consecutive IDs, one per field.
     */
    public static int ABOUT_ETUBE = 0x7f120000;
    public static int ABOUT_THIS_ARTIST = 0x7f120001;
    public static int ACCESS_ADDITIONAL_LYRICS = 0x7f120002;
    public static int ACCOUNT = 0x7f120003;
    public static int ADD_TO_PLAYING_QUEUE = 0x7f120004;
    public static int ADD_TO_PLAYING_QUEUE_SUCCESS = 0x7f120005;
    public static int ADD_TO_PLAYLIST = 0x7f120006;
    public static int AD_FREE_EXPERIENCE = 0x7f120007;
    public static int ALBUMS = 0x7f120008;
    public static int ALL = 0x7f120009;
    public static int ALL_SONGS = 0x7f12000a;
    public static int AND = 0x7f12000b;
    public static int ARE_YOU_SURE_TO_DELETE_THE_PLAYLIST = 0x7f12000c;
    public static int ARTISTS = 0x7f12000d;
    public static int BEFORE_CANCELLING_RESPONSE_SHARING = 0x7f12000e;
    public static int BENEFITS_NOT_USED = 0x7f12000f;
    public static int BETTER_AUDIO_EXPERIENCE = 0x7f120010;
    public static int CANCEL = 0x7f120011;
    public static int CANCEL_MEMBERSHIP = 0x7f120012;
    public static int CANNOT_BE_FOUND = 0x7f120013;
    public static int CHANGE_PASSWORD = 0x7f120014;
    public static int CHECK_INTERNET_CONNECTION = 0x7f120015;
    public static int CHECK_YOUR_EMAIL = 0x7f120016;
    public static int CONFIRM_NEW_PASSWORD = 0x7f120017;
    public static int CONFIRM_PASSWORD = 0x7f120018;
    public static int CONGRATULATIONS = 0x7f120019;
    public static int CONNECTION_RESTORED = 0x7f12001a;
    public static int CONNECTION_WIFI_4G = 0x7f12001b;
    public static int CONTINUE = 0x7f12001c;
    public static int CORRECT_VERIFICATION_CODE = 0x7f12001d;
    public static int COST_RELATED = 0x7f12001e;
    public static int CREATE = 0x7f12001f;
    public static int CURRENTLY_ETUBE_ONLY_HAS_ENGLISH_LANGUAGE = 0x7f120020;
    public static int CURRENT_LANGUAGE = 0x7f120021;
    public static int CUSTOMIZE_AUDIO_QUALITY = 0x7f120022;
    public static int DARK_MODE = 0x7f120023;
    public static int DATE_ADDED = 0x7f120024;
    public static int DECLINE_ANSWER = 0x7f120025;
    public static int DELETE = 0x7f120026;
    public static int DELETE_ACCOUNT = 0x7f120027;
    public static int DELETE_PLAYLIST = 0x7f120028;
    public static int DOES_IT_HAPPEN_OVER_BOTH_WIFI = 0x7f120029;
    public static int DONE = 0x7f12002a;
    public static int DONT_HAVE_AN_ACCOUNT = 0x7f12002b;
    public static int EDIT_PLAYLIST = 0x7f12002c;
    public static int EDIT_PROFILE = 0x7f12002d;
    public static int EMAIL = 0x7f12002e;
    public static int EMAIL_FORMAT_INCORRECT = 0x7f12002f;
    public static int EMAIL_MAXIMUM_CHARACTERS = 0x7f120030;
    public static int END_OF_TRACK = 0x7f120031;
    public static int ENGLISH = 0x7f120032;
    public static int ENJOY_AD_FREE_EXPERIENCE = 0x7f120033;
    public static int ETUBE_CHART = 0x7f120034;
    public static int ETUBE_COMMUNITY_IN_FAEBOOK = 0x7f120035;
    public static int ETUBE_COMMUNITY_IN_TELEGRAM = 0x7f120036;
    public static int ETUBE_DESCRIPTION = 0x7f120037;
    public static int ETUBE_RECOMMEND = 0x7f120038;
    public static int EXPIRATION_DATE = 0x7f120039;
    public static int EXPLORE = 0x7f12003a;
    public static int FAQ = 0x7f12003b;
    public static int FEATURED_PODCAST_RADIO = 0x7f12003c;
    public static int FLOATING_MODE = 0x7f12003d;
    public static int FOLLOW = 0x7f12003e;
    public static int FORGOT_PASSWORD = 0x7f12003f;
    public static int FOUND_BETTER_APP = 0x7f120040;
    public static int FREE_MEMBER = 0x7f120041;
    public static int GET_PREMIUM_DESCRIPTION = 0x7f120042;
    public static int GET_STARTED = 0x7f120043;
    public static int GLOBAL_ALBUMS = 0x7f120044;
    public static int GLOBAL_CHART = 0x7f120045;
    public static int GO_TO_ALBUM = 0x7f120046;
    public static int GO_TO_ARTIST = 0x7f120047;
    public static int HOW_TO_CHANGE_LANGUAGE = 0x7f120048;
    public static int HOW_TO_CHANGE_LANGUAGE_OF_ETUBE = 0x7f120049;
    public static int IMPORT_PRIVATE_ALBUM = 0x7f12004a;
    public static int INVALID_EMAIL = 0x7f12004b;
    public static int INVALID_NAME = 0x7f12004c;
    public static int INVALID_NEW_PLAYLIST = 0x7f12004d;
    public static int INVALID_PASSWORD = 0x7f12004e;
    public static int INVALID_UPDATE_PLAYLIST = 0x7f12004f;
    public static int LANGUAGE = 0x7f120050;
    public static int LETS_GO = 0x7f120051;
    public static int LIBRARY = 0x7f120052;
    public static int LIKE = 0x7f120053;
    public static int LIKED_SONGS = 0x7f120054;
    public static int LIMITED_ACCESS = 0x7f120055;
    public static int LISTEN_TO_BEST_AUDIO = 0x7f120056;
    public static int LIVE_STREAM = 0x7f120057;
    public static int LOGIN_REQUIRED = 0x7f120058;
    public static int LOG_OUT = 0x7f120059;
    public static int LYRICS = 0x7f12005a;
    public static int MANAGE_SUBSCRIPTION = 0x7f12005b;
    public static int MEMBERSHIP = 0x7f12005c;
    /**
     * These names sort as text, not as numbers, so MINUTES_5 at 0x7f120061 comes after MINUTES_45
     * at 0x7f120060. The order of the IDs does not follow the durations.
     */
    public static int MINUTES_10 = 0x7f12005d;
    public static int MINUTES_1H = 0x7f12005e;
    public static int MINUTES_30 = 0x7f12005f;
    public static int MINUTES_45 = 0x7f120060;
    public static int MINUTES_5 = 0x7f120061;
    public static int MY_LIBRARY = 0x7f120062;
    public static int MY_PLAYLIST_1 = 0x7f120063;
    public static int NAME = 0x7f120064;
    public static int NEVER_END = 0x7f120065;
    public static int NEW_LEVEL_MUSIC = 0x7f120066;
    public static int NEW_PASSWORD = 0x7f120067;
    public static int NEW_PLAYLIST = 0x7f120068;
    public static int NEXT = 0x7f120069;
    public static int NOT_USE_ENOUGH = 0x7f12006a;
    public static int NO_INTERNET_CONNECTION = 0x7f12006b;
    public static int NO_LYRICS = 0x7f12006c;
    public static int OLD_PASSWORD = 0x7f12006d;
    public static int OR_SIGN_IN_WITH_OTHER_WAYS = 0x7f12006e;
    public static int OTHERS = 0x7f12006f;
    public static int PASSWORD = 0x7f120070;
    public static int PASSWORDS_DO_NOT_MATCH = 0x7f120071;
    public static int PASSWORD_HAS_LEADING_OR_TRAILING_SPACES = 0x7f120072;
    public static int PASSWORD_MAXIMUM_CHARACTERS = 0x7f120073;
    public static int PASSWORD_MINIMUM_CHARACTERS = 0x7f120074;
    public static int PASSWORD_RESET_INSTRUCTION = 0x7f120075;
    public static int PLAYER = 0x7f120076;
    public static int PLAYLIST = 0x7f120077;
    public static int PLEASE_ENTER_SONG_NAME = 0x7f120078;
    public static int PRIVACY_POLICY = 0x7f120079;
    public static int RATE_US = 0x7f12007a;
    public static int RECENTLY_PLAYED = 0x7f12007b;
    public static int RECENT_SEARCH = 0x7f12007c;
    public static int RECENT_SEARCHES = 0x7f12007d;
    public static int REMOVE_FROM_PLAYLIST = 0x7f12007e;
    public static int RESTORE = 0x7f12007f;
    public static int SAVE = 0x7f120080;
    public static int SEARCH = 0x7f120081;
    public static int SEARCH_PLAYLIST = 0x7f120082;
    /**
     * The same text ordering applies here: SECONDS_5 at 0x7f120085 comes after SECONDS_30 at
     * 0x7f120084.
     */
    public static int SECONDS_10 = 0x7f120083;
    public static int SECONDS_30 = 0x7f120084;
    public static int SECONDS_5 = 0x7f120085;
    public static int SEE_ALL = 0x7f120086;
    public static int SEND_NEW_CODE = 0x7f120087;
    public static int SEND_NEW_CODE_IN = 0x7f120088;
    public static int SEND_NOW = 0x7f120089;
    public static int SETTING = 0x7f12008a;
    public static int SHARE = 0x7f12008b;
    public static int SIGN_IN = 0x7f12008c;
    public static int SIGN_IN_AS_GUESS = 0x7f12008d;
    public static int SIGN_UP = 0x7f12008e;
    public static int SONGS = 0x7f12008f;
    public static int SPEED_TIME = 0x7f120090;
    public static int STOP_AUDIO_IN = 0x7f120091;
    public static int SUBTITLE_DELETE_ACCOUNT = 0x7f120092;
    public static int SUCCESSFUL_SUBSCRIPTION = 0x7f120093;
    public static int SUPPORT = 0x7f120094;
    public static int TAP_TO_AGREE = 0x7f120095;
    public static int TECHNICAL_ISSUES = 0x7f120096;
    public static int TERMS = 0x7f120097;
    public static int TERMS_AND_CONDITIONS = 0x7f120098;
    public static int TIMER = 0x7f120099;
    public static int TO = 0x7f12009a;
    public static int TOP_VIDEO = 0x7f12009b;
    public static int TRY_AGAIN = 0x7f12009c;
    public static int UNFOLLOW = 0x7f12009d;
    public static int UNLIMITED_ACCESS = 0x7f12009e;
    public static int UPDATE = 0x7f12009f;
    public static int UPDATE_PLAYLIST = 0x7f1200a0;
    public static int UPDATE_PREMIUM_TO_SEE_LYRICS = 0x7f1200a1;
    public static int UPGRADE_TO_PREMIUM = 0x7f1200a2;
    public static int UP_NEXT = 0x7f1200a3;
    public static int USER_FRIENDLY_MP3_PLAYER = 0x7f1200a4;
    public static int VERIFICATION_CODE_SENT = 0x7f1200a5;
    public static int VIDEO_QUALITY = 0x7f1200a6;
    public static int VIETNAMESE = 0x7f1200a7;
    public static int VIP_PREMIUM = 0x7f1200a8;
    public static int WELCOME_BACK = 0x7f1200a9;
    public static int WHATS_WRONG = 0x7f1200aa;
    public static int WHY_AM_I_HAVING_CONNECTION_ISSUES = 0x7f1200ab;
    public static int WHY_CONNECTION_ISSUES = 0x7f1200ac;
    public static int YOUR_EMAIL = 0x7f1200ad;
    public static int YOUR_NAME = 0x7f1200ae;
    public static int YOUR_PASSWORD = 0x7f1200af;
    public static int YOU_ARE_ACTING_TOO_FAST = 0x7f1200b0;
    public static int YOU_HAVE_TO_SIGN_IN = 0x7f1200b1;
    /**
     * From here on the names are lower case and the IDs skip values: app_name is 0x7f1200d0 and
     * the next entry is 0x7f1200e5.
     */
    public static int app_name = 0x7f1200d0;
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1200e5;
    public static int default_notification_channel_id = 0x7f1200fc;
    public static int default_web_client_id = 0x7f1200ff;
    /**
     * Only resource IDs appear in this block. The string each ID points to is read from the
     * packaged string table at runtime.
     */
    public static int gcm_defaultSenderId = 0x7f120151;
    public static int google_api_key = 0x7f120155;
    public static int google_app_id = 0x7f120156;
    public static int google_crash_reporting_api_key = 0x7f120157;
    public static int google_storage_bucket = 0x7f120158;
    public static int project_id = 0x7f1201aa;

    private string() {}
  }

  /**
   * Theme_ETube at 0x7f13013a is the only style field. An int of this kind is what APIs such as
   * Context.setTheme accept.
   */
  public static final class style {
    public static int Theme_ETube = 0x7f13013a;

    private style() {}
  }

  /**
   * XML resource IDs use the 0x7f15 prefix. Their entry indexes 0, 2, 5 and 6 are not consecutive,
   * so no ID here can be found by adding one to the previous value.
   */
  public static final class xml {
    public static int backup_rules = 0x7f150000;
    public static int data_extraction_rules = 0x7f150002;
    public static int locale_config = 0x7f150005;
    public static int remote_config_defaults = 0x7f150006;

    private xml() {}
  }
}
