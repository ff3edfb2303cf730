package com.mitarel.quketang;

/**
 * Holds ids of integer resources. abc_max_action_buttons holds the lowest id, 2131427328, even
 * though it is declared third. The ids point to values in the resource table and are not the
 * integers themselves.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131427329;
    public static final int abc_config_activityShortDur = 2131427330;
    public static final int abc_max_action_buttons = 2131427328;
    public static final int cancel_button_image_alpha = 2131427331;
    /**
     * The number here is a resource id. The version value is read from the resource table through
     * this id.
     */
    public static final int google_play_services_version = 2131427332;
    public static final int status_bar_notification_info_maxnum = 2131427333;
}
