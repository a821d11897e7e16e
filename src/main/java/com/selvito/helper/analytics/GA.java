/*
 * Holds the string constants used as screen, category and type names for analytics, plus one
 * helper that joins a type and an identifier into a single "type/guid" value. The class is
 * package-private, so only code in this package can reach it. It has no state beyond these
 * compile-time constants.
 */
package com.selvito.helper.analytics;

import com.google.common.base.Preconditions;

class GA {

    /**
     * Several constants share one value. CATEGORY_LOGIN and SCREEN_LOGIN are both "login",
     * TYPE_POST, SCREEN_POST and CATEGORY_POST are all "post", and the two deep-linking constants
     * are equal. A value alone therefore does not tell which constant produced it.
     */
    public static final String SCREEN_TWITTER_AUTH = "twitter_auth";
    public static final String SCREEN_USAGE_GUIDELINES = "usage_guidelines";
    public static final String SCREEN_USER_STACKS = "user_stacks";
    public static final String SCREEN_WEB_FRAGMENT = "web_fragment";
    public static final String SCREEN_WEB = "web";
    public static final String CATEGORY_LOGIN = "login";
    public static final String SCREEN_LOGIN = "login";
    public static final String SCREEN_LOGIN_FACEBOOK = "login_facebook";
    public static final String SCREEN_LOGIN_FRAGMENT = "login_fragment";
    public static final String SCREEN_LOGIN_FORM = "login_form";
    public static final String CATEGORY_MAIN = "main";
    public static final String SCREEN_FILTERS_FRAGMENT = "filters_fragment";
    public static final String SCREEN_FILTERS = "filters";
    public static final String SCREEN_FILTERS_INTERESTS = "filters_interests";
    public static final String SCREEN_FILTERS_INTERESTS_FRAGMENT = "filters_interests_fragment";
    public static final String SCREEN_PICK_REGION = "pick_region";
    public static final String SCREEN_INFO_FRAGMENT = "info_fragment";
    public static final String SCREEN_INFO = "info";
    public static final String SCREEN_SHARE_FRAGMENT = "share_fragment";
    public static final String SCREEN_STREAM_AT = "stream_at";
    public static final String SCREEN_STREAM_FANS = "stream_fans";
    public static final String SCREEN_STREAM_POSTS = "stream_posts";
    public static final String SCREEN_SHARE = "share";
    public static final String SCREEN_SIDEBAR = "sidebar";
    public static final String SCREEN_OPEN_SOURCE = "open_source";
    public static final String CATEGORY_DEEP_LINKING = "deep_linking";
    public static final String SCREEN_DEEP_LINKING = "deep_linking";
    public static final String SCREEN_STACK_FRAGMENT = "stack_fragment";
    public static final String SCREEN_FAVORITE_FEED = "favorite_feed";
    public static final String SCREEN_CATEGORY_FEED = "category_feed";
    public static final String CATEGORY_SEARCH = "search";
    public static final String SCREEN_SEARCH_FRAGMENT = "search_fragment";
    public static final String SCREEN_TOS = "tos";
    public static final String SCREEN_PRIVACY_POLICY = "privacy_policy";
    public static final String SCREEN_ERROR_MESSAGE = "error_message";
    public static final String SCREEN_BROWSE = "browse";
    public static final String SCREEN_CATEGORIES = "categories";
    /**
     * The value "user_profile" does not follow the constant's name. Renaming the constant leaves
     * the string unchanged, while editing the string changes it for every user of SCREEN_SETTINGS.
     */
    public static final String SCREEN_SETTINGS = "user_profile";
    public static final String SCREEN_EDIT_PROFILE = "edit_profile";
    /**
     * This value contains a space where the others use underscores. It is kept exactly, so any
     * code matching on it must include the space.
     */
    public static final String SCREEN_EDIT_PASSWORD = "edit password";
    public static final String SCREEN_POST_ITEM = "post_item";
    public static final String SCREEN_SEND_TO_FRIENDS = "send_to_friends";
    public static final String SCREEN_INTEREST = "interest";
    public static final String SCREEN_HOME_ITEM = "home_item";
    public static final String SCREEN_POST_STACKS_FRAGMENT = "post_stacks_fragment";
    public static final String SCREEN_POST_COMMENTS_FRAGMENT = "post_comments_fragment";
    public static final String SCREEN_SEND_TO_FRIENDS_FRAGMENT = "send_to_friends_fragment";
    public static final String SCREEN_POST_STACKS = "post_stacks";
    public static final String SCREEN_POST_COMMENTS = "post_comments";
    public static final String SCREEN_POST = "post";
    public static final String SCREEN_HOME = "home";
    public static final String CATEGORY_EDIT_PROFILE = "edit_profile";
    public static final String SCREEN_SUBSCRIPTIONS = "subscriptions";
    public static final String SCREEN_PASSWORD_RECOVERY = "password_recovery";
    public static final String CATEGORY_PASSWORD_RECOVERY = "password_recovery";
    public static final String SCREEN_NEW_MESSAGE = "new_message";
    public static final String SCREEN_MESSAGE = "message";
    public static final String CATEGORY_ACTIVATE = "activate";
    public static final String SCREEN_LOGIN_NEXT = "login_next";
    public static final String SCREEN_PROFILE_FRIENDS = "profile_friends";
    public static final String SCREEN_PROFILE_FAVORITES = "profile_favorites";
    public static final String SCREEN_PROFILE = "profile";
    public static final String TYPE_POST = "post";
    public static final String SCREEN_TUTORIAL = "tutorial";
    public static final String CATEGORY_TUTORIAL = "tutorial";
    public static final String SCREEN_RESET_PASSWORD = "reset_password";
    public static final String CATEGORY_BILLING = "billing";
    public static final String TYPE_CATEGORY = "category";
    public static final String TYPE_STREAM = "stream";
    public static final String CATEGORY_POST = "post";
    public static final String TYPE_STACK = "stack";
    public static final String SCREEN_MESSAGES = "messages";
    public static final String SCREEN_SEARCH = "search";
    public static final String SCREEN_STACK = "stack";
    public static final String SCREEN_MY_FAVORITES = "my_favorites";
    public static final String SCREEN_MY_STACKS = "my_stacks";
    public static final String CATEGORY_GCM ="gcm";
    public static final String CATEGORY_STREAM = "stream";
    public static final String CATEGORY_STACKS = "stacks";
    public static final String SCREEN_EDIT_EMAIL_DIALOG = "edit_email_dialog";
    public static final String SCREEN_CHANGE_PASSWORD = "change_password";
    public static final String SCREEN_FIRST_SHARE_DIALOG = "first_share_dialog";
    public static final String SCREEN_POST_STAR = "post_star";
    public static final String CATEGORY_HOME = "home";
    public static final String SCREEN_DISCOVER = "discover";
    public static final String SCREEN_EXPIRED = "expired";
    public static final String SCREEN_ABOUT = "about";
    /**
     * The value "home_friends" keeps this screen distinct from SCREEN_PROFILE_FRIENDS, which is
     * "profile_friends".
     */
    public static final String SCREEN_FRIENDS = "home_friends";
    public static final String SCREEN_SINGLE_POST = "single_post";
    public static final String SCREEN_EDIT_STACK = "edit_stack";
    public static final String SCREEN_EDIT_STACK_FRAGMENT = "edit_stack_fragment";
    public static final String SCREEN_CREATE_STACK = "create_stack_dialog";
    public static final String SCREEN_FEEDBACK = "feedback";
    public static final String SCREEN_EDIT_MESSAGE = "edit_message";


    /**
     * Builds the result by plain concatenation, so getGuidValue(TYPE_STREAM, "abc") returns
     * "stream/abc". Java evaluates the operands left to right, so a null type throws
     * NullPointerException before guid is checked. A null guid also throws rather than producing
     * the text "null". No escaping is applied: a slash inside either argument stays in the result
     * as is.
     */
    public static String getGuidValue(String type, String guid) {
        return Preconditions.checkNotNull(type) + "/" + Preconditions.checkNotNull(guid);
    }

}
