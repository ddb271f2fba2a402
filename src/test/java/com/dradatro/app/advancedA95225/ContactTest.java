/*
 * Checks the left-drawer entries for calling, the map, search and the about page on both main
 * screens, against the StandIn server rule. The open helper taps an entry, confirms the call
 * dialog when that entry asks, and waits for the screen to start an activity. Each test then
 * checks that intent, or the fragment shown in the centre.
 */
package com.dradatro.app.advancedA95225;

import static com.dradatro.app.advancedA95225.StandIn.centre;
import static com.dradatro.app.advancedA95225.StandIn.startScreen;
import static com.dradatro.app.advancedA95225.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatro.app.advancedA95225.fragment.AboutUsFragment;
import com.dradatro.app.advancedA95225.fragment.MiddleFragment;
import com.example.searchapp.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs on Robolectric, so activities, dialogs and started intents are simulated on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    /**
     * Positions in the left drawer that open search, the about page, the dialler and the map.
     */
    private static final int SEARCH = 13, ABOUT = 15, CALL = 17, MAP = 18;

    /**
     * One server rule covers all the tests in the class.
     */
    @ClassRule
    public static final TestRule SERVER = StandIn.server();

    /** Taps a left-drawer entry; returns the screen activity it starts. */
    private static Intent open(FragmentActivity screen, int position) {
        ((ListView) LeftFragment.left).performItemClick(null, position, position);
        // The call entry asks for confirmation first, so the dialog's positive button is pressed
        // before any intent exists.
        if (position == CALL) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // The activity starts asynchronously, after a server answer, so the helper waits until one
        // is queued.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The user is logged in: the number is dialled all the same. */
    @Test
    public void callTelDialsTheServersNumberAsGiven() {
        // Marks the user as logged in through the "login" preferences, so the test shows that this
        // does not change the dial.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).commit();
        // Both main screen classes must give the same dial intent.
        for (Class<? extends FragmentActivity> screen : new Class[]{SlidingBottomActivity.class, SlidingBottomActivity2.class}) {
            Intent dial = open(startScreen(screen).get(), CALL);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The tel: URI carries the server's number exactly as sent.
            assertEquals("tel:057188886666", dial.getData().toString());
        }
    }

    @Test
    public void myMapShowsTheCompanysNameAndLocation() {
        Intent map = open(startScreen(SlidingBottomActivity2.class).get(), MAP);
        // The map entry must start the map activity, which is then built with the same intent.
        assertEquals(BaiduMapActivity.class.getName(), map.getComponent().getClassName());
        BaiduMapActivity shown = Robolectric.buildActivity(BaiduMapActivity.class, map).setup().get();
        // The location text is the first view inside the content frame.
        TextView location = (TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Dradatro Catering\n30.2741, 120.1551", location.getText().toString());
    }

    @Test
    public void dingSoOpensSearch() {
        Intent search = open(startScreen(SlidingBottomActivity.class).get(), SEARCH);
        assertEquals(MainActivity.class.getName(), search.getComponent().getClassName());
        // The search screen's title comes from the manifest label.
        assertEquals("搜索", Robolectric.buildActivity(MainActivity.class, search).setup().get().getTitle().toString());
    }

    @Test
    public void aboutUsShowsTheCompany() {
        FragmentActivity screen = startScreen(SlidingBottomActivity.class).get();
        ((ListView) LeftFragment.left).performItemClick(null, ABOUT, ABOUT);
        // The about entry swaps the centre fragment instead of starting an activity.
        waitFor(() -> centre(screen) instanceof AboutUsFragment);
        TextView company = (TextView) ((ViewGroup) centre(screen).getView()).getChildAt(2);
        // The company text is filled only when the server answers, so the test waits for it.
        waitFor(() -> company.getText().length() > 0);
        assertEquals("Dradatro Catering\n057188886666", company.getText().toString());
        // The shared title bar shows the module's title.
        assertEquals("About", MiddleFragment.tv_title.getText().toString());
    }
}
