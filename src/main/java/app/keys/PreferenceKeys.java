/*
 * Holds key name strings as public static final constants, so code that writes a keyed value and
 * code that reads it can share one spelling. As compile-time constants they are copied into each
 * class that uses them, so an edited value reaches those classes only when they are recompiled.
 * Data keyed by an old string is not found under a new one, so renaming a value loses access to
 * anything stored under the earlier key.
 */
package app.keys;

import org.jetbrains.annotations.NotNull;

public final class PreferenceKeys {
    @NotNull
    public static final String ID = "id";
    @NotNull
    public static final String APPLICATION = "application";
    /**
     * Values mix camelCase, snake_case and upper case, and string keys match only when spelled
     * exactly, so copy each value as written.
     */
    @NotNull
    public static final String HTTP_LOG = "httpLog";
    @NotNull
    public static final String UUID = "UUID";
    @NotNull
    public static final String HOME = "home";
    @NotNull
    public static final String TOKEN = "token";
    @NotNull
    public static final String PUSH_TOKEN = "push_token";
    @NotNull
    public static final String BANNER = "banner";
    @NotNull
    public static final String REFRESH_TOKEN = "refresh_token";
    @NotNull
    public static final String TIME = "time";
    @NotNull
    public static final String IS_MAJIA = "isMajia";
    @NotNull
    public static final String LINK = "link";
    /**
     * Unlike most values here, this one is upper case, and it differs from LINK only by its
     * suffix.
     */
    @NotNull
    public static final String LINK_USER = "LINK_USER";
    @NotNull
    public static final String USER_NAME = "user_name";
    @NotNull
    public static final String VERSION_CODE = "version_code";
    @NotNull
    public static final String IS_FIRST_1 = "is_first1";
    @NotNull
    public static final String ANALYSIS_GUIDE = "analysis_guide";
    @NotNull
    public static final String DATE = "date";
    @NotNull
    public static final String SAVE_POS = "save_pos";
    @NotNull
    public static final String REFRESH_DATE = "refresh_date";
    @NotNull
    public static final String AD_COUNT = "ad_count";
    @NotNull
    public static final String SCREEN_HEIGHT = "screen_height";
    @NotNull
    public static final String GUIDE = "guide";
    @NotNull
    public static final String TASK_DAY = "task_day";
    @NotNull
    public static final String TASK_DAY_SECONDARY = "task_day";
    @NotNull
    public static final String POST_ID = "post_id";
    @NotNull
    public static final String LOAD_DATE = "load_date";
    @NotNull
    public static final String APP_CONFIG = "app_config";
    @NotNull
    public static final String TOKEN_TIME = "token_time";
    @NotNull
    public static final String LOGIN_ACTIVITY = "loginActivity";
    /**
     * The only instance of a class made of static constants, so it carries no state.
     */
    @NotNull
    public static final PreferenceKeys INSTANCE = new PreferenceKeys();
}
