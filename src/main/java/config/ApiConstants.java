/*
 * Every endpoint and image base is built by string concatenation when the class loads, all from
 * one server root, so changing that root moves them all together. Besides the addresses, the class
 * holds the language, direction and date defaults. Its four static helpers switch the app locale,
 * format server timestamps, check email syntax and turn digits of any script into ASCII digits
 * before they are sent.
 */
package config;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Patterns;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Addresses of the app's backend and the app-wide defaults. Every URL is built from {@link #SERVER_URL},
 * the one address setting (the stub server on this machine unless -Dappstore.server says otherwise).
 */
public final class ApiConstants {

    /**
     * Read once, when the class loads; changing the property later has no effect. The value must
     * end with a slash, because the paths below are appended without one.
     */
    public static final String SERVER_URL = System.getProperty("appstore.server", "http://127.0.0.1:8089/");
    /**
     * With root R, this is R followed by api/, so SETTINGS_URL becomes R + api/settings.
     */
    public static final String API_BASE = SERVER_URL + "api/";
    public static final String IMAGES_BASE = SERVER_URL + "uploads/";

    // Start
    public static final String SETTINGS_URL = API_BASE + "settings";
    public static final String USER_DETAILS_URL = API_BASE + "user/details";
    public static final String ADMOB_CONFIG_URL = API_BASE + "config/admob";
    public static final String TAPSELL_CONFIG_URL = API_BASE + "config/tapsell";
    public static final String LATEST_VERSION_URL = API_BASE + "version/latest";

    // Store, blog and browse
    public static final String API_SLIDERS = API_BASE + "sliders";
    public static final String API_CATEGORIES = API_BASE + "categories";
    public static final String API_ADVERTISEMENT_RANDOM = API_BASE + "ads/random";
    public static final String API_POSTS_ADVANCED = API_BASE + "files/special";
    public static final String API_POSTS_FEATURED = API_BASE + "files/featured";
    public static final String API_POSTS_LATEST = API_BASE + "files/latest";
    public static final String MY_FILES_URL = API_BASE + "files/mine";
    public static final String searchFilesUrl = API_BASE + "files/search";
    public static final String filesByCategoryUrl = API_BASE + "files/by-category";
    public static final String API_POSTS_LIST = API_BASE + "posts";
    public static final String postsByCategoryUrl = API_BASE + "posts/by-category";
    public static final String KEY_getPostsDetails = API_BASE + "posts/details";
    public static final String API_URL = API_BASE + "comments";
    public static final String KEY_setAddComment = API_BASE + "comments/add";

    // File details
    public static final String FILE_DETAILS_URL = API_BASE + "files/details";
    public static final String FILE_IMAGES_URL = API_BASE + "files/images";
    public static final String IS_BOOKMARKED_URL = API_BASE + "bookmarks/check";
    public static final String ADD_BOOKMARK_URL = API_BASE + "bookmarks/add";
    public static final String REMOVE_BOOKMARK_URL = API_BASE + "bookmarks/remove";
    public static final String KEY_getReviews = API_BASE + "reviews";
    public static final String ADD_REVIEW_URL = API_BASE + "reviews/add";
    public static final String KEY_setSendReportAbuse = API_BASE + "report-abuse";

    // Account
    public static final String LOGIN_URL = API_BASE + "login";
    public static final String REGISTER_URL = API_BASE + "register";
    public static final String URL_EDIT_PROFILE = API_BASE + "user/update";
    public static final String URL_CHANGE_PASSWORD = API_BASE + "user/password";
    public static final String URL_EDIT_PROFILE_IMAGE = API_BASE + "user/image";
    public static final String DELETE_ACCOUNT_URL = API_BASE + "user/delete";

    // Settings and pages
    public static final String LANGUAGES_URL = API_BASE + "languages";
    public static final String PAGES_URL = API_BASE + "pages";

    // Images (base + the file name the server sends) and links
    public static final String URL_SLIDER_IMAGES = IMAGES_BASE + "sliders/";
    public static final String URL_PROFILE_IMAGES = IMAGES_BASE + "profiles/";
    public static final String POST_IMAGE_URL = IMAGES_BASE + "posts/";
    public static final String FILE_IMAGE_URL = IMAGES_BASE + "files/";
    public static final String imageGalleryImageUrl = IMAGES_BASE + "gallery/";
    public static final String adImageUrl = IMAGES_BASE + "ads/";
    public static final String categoryImageUrl = IMAGES_BASE + "categories/";
    public static final String adLinkUrl = SERVER_URL;
    /**
     * The post id is appended right after id=, so id 42 gives the root followed by post?id=42.
     */
    public static final String postDeepLinkUrl = SERVER_URL + "post?id=";
    public static final String appLink = SERVER_URL + "app";

    public static final String DEFAULT_LOCALE = "en";
    public static final String DEFAULT_DIRECTION = "ltr";
    public static final String defaultLanguageTitle = "English";
    /**
     * The pattern formatDate uses: a four-digit year, then a two-digit month and day, separated by
     * slashes.
     */
    public static final String DATE_PATTERN = "yyyy/MM/dd";
    public static final boolean VERSION_CHECK_ENABLED = true;

    /**
     * Private, because the class holds only static members and is never instantiated.
     */
    private ApiConstants() {
    }

    /** Makes the locale the default one and the one the context's resources use. */
    public static void setLocale(Context context, Locale locale) {
        // Locale.setDefault changes the default for the whole process, so any other formatting
        // that relies on the default locale follows this switch too.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy of the current configuration is changed rather than the live one. It is then
        // written back with the same display metrics, so only the locale differs.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** A server date (unix seconds) as the context's locale shows {@link #DATE_PATTERN}. */
    public static String formatDate(Context context, String unixSeconds) {
        // Takes the first locale of the context's configuration, so after setLocale the formatted
        // date follows the chosen language.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // Seconds are multiplied by 1000 because Date takes milliseconds. For example, 86400 is
        // one day after the epoch, 1970/01/02 in UTC; the day shown follows the default time zone.
        // A null or non-numeric string throws NumberFormatException.
        return new SimpleDateFormat(DATE_PATTERN, locale).format(new Date(Long.parseLong(unixSeconds) * 1000L));
    }

    public static boolean isValidEmail(String email) {
        // Null or empty input is rejected before the pattern runs. Otherwise the whole string must
        // match, not just part of it.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Digits of any script as ASCII digits, so a number typed with a Persian keyboard is sent as 0-9. */
    public static String encode(String text) {
        // Sized to the input, because each char maps to exactly one output char.
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Character.digit gives the value 0-9 of any Unicode decimal digit, so a Persian five
            // becomes '5'. Other chars pass through unchanged. A null text throws
            // NullPointerException at text.length().
            out.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        }
        return out.toString();
    }
}
