/*
 * Defines the navigation routes as string constants, with one INSTANCE and a private constructor
 * so no other instance can be made. Segments in braces, such as {email} or {membership}/{date},
 * are placeholders within the route pattern rather than literal text.
 */
package com.norvovio.etube.feature.navigation;

public final class Destination {
    private Destination() {}

    public static final Destination INSTANCE = new Destination();
    public static final String SPLASH = "splash";
    public static final String LOADING = "loading";
    public static final String MAIN = "main";
    /**
     * Two placeholders, so a concrete route has three segments: explore, then a typeView value,
     * then an item value.
     */
    public static final String EXPLORE = "explore/{typeView}/{item}";
    public static final String SEARCH = "search";
    public static final String LIBRARY = "library";
    public static final String ACCOUNT = "account";
    public static final String ACCOUNT_MAIN = "accountmain";
    public static final String LOGIN = "login";
    public static final String ADD_PLAYLIST = "addplaylist/{video}";
    public static final String SIGNUP = "signup";
    public static final String CHECK = "check/{email}";
    public static final String FORGOT_PASSWORD = "forgot";
    /**
     * Shares the forgot prefix with FORGOT_PASSWORD, but forgot has one segment and this route has
     * two, so the two stay distinct.
     */
    public static final String FORGOT_BETA = "forgot/{email}";
    public static final String RESET_PASSWORD = "reset/{code}";
    public static final String FREE_MEMBER = "free_member";
    public static final String VIP_PREMIUM = "vip_premium/{membership}/{date}";
    public static final String MANAGE_SUBSCRIPTION = "manage_subscription";
    public static final String CANCEL_MEMBERSHIP = "cancel_membership";
    public static final String EDIT_PROFILE = "edit";
    public static final String CHANGE_PASSWORD = "change";
    /**
     * Routes are case-sensitive strings, and About and FAQ are capitalised unlike the rest.
     */
    public static final String ABOUT_ETUBE = "About";
    public static final String FAQ = "FAQ";
    public static final String WHAT_WRONG = "what_wrong";
    public static final String TEST = "test";
    /**
     * Always zero, and no code in this class reads it.
     */
    public static final int $stable = 0;
}
