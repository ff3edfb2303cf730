package com.mitarel.quketang.model.Profile;

import java.util.ArrayList;

/**
 * A page of notifications.
 */
public class NotificationResult {

    /**
     * Only this page; no total comes with it, and it is null if the answer lacks data.
     */
    public ArrayList<Notification> data;
}
