package com.mitarel.quketang;

import android.content.Context;

import com.mitarel.quketang.ui.course.IndexTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schoolstub.SchoolServer;

/**
 * A test of the app against a fresh school server stand-in, to which the app's school-address
 * setting points.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SchoolTest {

    /**
     * A fresh server for each test, so logins and edits never carry over between tests.
     */
    protected SchoolServer server;

    @Before
    public void startSchool() throws Exception {
        server = SchoolServer.start(0);
        // Points the app's school address at this server before any test starts the app.
        AppDriver.useSchool(server);
    }

    @After
    public void stopSchool() {
        // Runs after a failed test too, so no server outlives its test.
        server.stop();
    }

    /** Keeps a session as the app stores it after a log in, so that the next start is signed in. */
    protected String keepSession(String mobile) throws Exception {
        // Every account used by these tests signs in with the password 123456.
        String token = AppDriver.loginAtSchool(server, mobile, "123456");
        AppDriver.app().getSharedPreferences(EdusohoApp.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("token", token).commit();
        return token;
    }

    /** Starts the app signed in as the user, as after a log in at an earlier start. */
    protected IndexTabActivity startSignedIn(String mobile) throws Exception {
        keepSession(mobile);
        // Cleared so the wait below is ended only by the user that this start loads from the
        // token.
        AppDriver.app().loginUser = null;
        IndexTabActivity home = AppDriver.start();
        AppDriver.waitUntil(() -> AppDriver.app().loginUser != null);
        return home;
    }
}
