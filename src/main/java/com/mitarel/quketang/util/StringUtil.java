/*
 * Formats times given in seconds and checks form input: phone numbers, emails, passwords and
 * minimum lengths.
 */
package com.mitarel.quketang.util;

import com.mitarel.quketang.EdusohoApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Eleven digits: 1, then 3 to 9, then nine more.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * A time in seconds, as "yyyy-MM-dd HH:mm".
     */
    public static String timeFormat(long seconds) {
        return timeFormat(seconds, "yyyy-MM-dd HH:mm");
    }

    public static String timeFormat(long seconds, String pattern) {
        // Seconds become milliseconds, e.g. 60 becomes 60000, one minute after the epoch.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000L));
    }

    public static boolean isMobileNO(String mobile) {
        // All whitespace is removed first, so digits typed in groups still match.
        return mobile != null && MOBILE.matcher(trimSpacer(mobile)).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * Six to twenty characters.
     */
    public static boolean isPassword(String password) {
        // Length is counted without trimming, so spaces count.
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    public static boolean isValidStringLen(String text, int minLength) {
        return text != null && text.trim().length() >= minLength;
    }

    public static String trimSpacer(String text) {
        return text == null ? null : text.replaceAll("\\s", "");
    }

    /**
     * The upload form's token for the signed-in user: the user's session token.
     */
    public static String genUploadToken(int userId) {
        EdusohoApp app = EdusohoApp.app;
        // An empty string unless a user is signed in, the id matches and a token is present.
        return app.loginUser != null && app.loginUser.id == userId && app.token != null ? app.token : "";
    }
}
