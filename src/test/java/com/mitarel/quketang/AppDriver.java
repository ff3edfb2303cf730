package com.mitarel.quketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitarel.quketang.ui.StartActivity;
import com.mitarel.quketang.ui.course.IndexTabActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import schoolstub.SchoolServer;

/**
 * Drives the app in tests as a person would: starts it against the school server's stand-in,
 * follows the screens it opens and waits for its requests.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Points the app's school-address setting at the stand-in. */
    public static void useSchool(SchoolServer server) {
        // commit writes synchronously, so the setting is stored before the launcher reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(EdusohoApp.SETTINGS, Context.MODE_PRIVATE)
                .edit().putString(EdusohoApp.SETTING_HOST, server.address()).commit();
    }

    public static EdusohoApp app() {
        return (EdusohoApp) RuntimeEnvironment.getApplication();
    }

    /** Runs the launcher and returns the home screen it opens. */
    public static IndexTabActivity start() {
        // setup runs create, start and resume, so the launcher has already started its next
        // screen.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        return follow(start, IndexTabActivity.class);
    }

    /** Creates the screen that {@code from} started last, which must be of the given class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent. A second call on the same screen answers the
        // next one, or null.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The screen is built with the started intent, so its extras arrive.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Runs the main thread until the condition holds, while requests go to the stand-in. */
    public static void waitUntil(BooleanSupplier condition) {
        // A real-time limit of 15 s. Answers come from the server on other threads, so the loop
        // both idles the main looper and sleeps.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper's clock on by 20 ms, so delayed posts run too.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("the app did not get there in time");
    }

    /** Lets pending requests finish and their answers be handled. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs whatever arrived during the last sleep.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a form to the stand-in directly, as a test's own check of the school's state. */
    public static JsonElement askSchool(SchoolServer server, String action, String token, String... keysAndValues)
            throws Exception {
        StringBuilder form = new StringBuilder();
        // A trailing key without a value is ignored: ("a", "1", "b") gives "a=1".
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // URLEncoder writes a space as "+", as form encoding expects.
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(keysAndValues[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.address() + "/mapi_v2/" + action))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString()));
        // With a null token no header is sent, as for login.
        if (token != null) {
            request.header("token", token);
        }
        String body = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body);
    }

    /** Logs in at the stand-in and answers the token. */
    public static String loginAtSchool(SchoolServer server, String mobile, String password) throws Exception {
        // Throws if the answer has no "token" field.
        return askSchool(server, "User/login", null, "_username", mobile, "_password", password).getAsJsonObject()
                .get("token").getAsString();
    }

    /** The texts that the screen shows, in view order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden groups are
        // skipped together with their children.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts count. Hints do not.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
