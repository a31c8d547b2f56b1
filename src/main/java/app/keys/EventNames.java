/*
 * Holds event name strings as public static final constants, so every place that names an event
 * uses one spelling. As compile-time constants they are copied into each class that refers to
 * them, so an edited value takes effect there only after that class is recompiled.
 */
package app.keys;

import org.jetbrains.annotations.NotNull;

public final class EventNames {
    @NotNull
    public static final String SIGN = "sign";
    @NotNull
    public static final String SIGN_SUCCESS = "sign_success";
    @NotNull
    public static final String REFRESH_TASK = "refresh_task";
    /**
     * The capital F is part of the value, and Java string equality is case-sensitive.
     */
    @NotNull
    public static final String CHANGE_TO_FOLLOW = "change_to_Follow";
    @NotNull
    public static final String NETWORK_ERROR = "network_error";
    @NotNull
    public static final String ALERT = "alert";
    @NotNull
    public static final String ORDER_RESULT = "order_result";
    @NotNull
    public static final String INS_UN = "ins_un";
    @NotNull
    public static final String DO_LIST = "do_list";
    @NotNull
    public static final String FEEDBACK = "feedback";
    @NotNull
    public static final String FEEDBACK_DETAIL = "feedback_detail";
    @NotNull
    public static final String CHOOSE_GOOD = "choose_good";
    @NotNull
    public static final String AD_FREE = "ad_free";
    @NotNull
    public static final String REFRESH_ERROR = "refresh_error";
    @NotNull
    public static final String PUSH_EVENT = "push_event";
    /**
     * The only instance of a class whose members are all static constants, so it holds no state.
     */
    @NotNull
    public static final EventNames INSTANCE = new EventNames();
}
