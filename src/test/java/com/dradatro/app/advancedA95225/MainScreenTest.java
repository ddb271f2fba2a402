/*
 * Checks the two main screens, which have a four-button and a six-button bottom bar. It covers
 * their drawers and colours, bar presses, drawer and intent navigation, behaviour without the
 * server, and closing on back. The helpers find the bar's image buttons and read each button's
 * colour from one pixel. They wait until exactly the tapped button shows the down image and the
 * others show the up image.
 */
package com.dradatro.app.advancedA95225;

import static com.dradatro.app.advancedA95225.StandIn.centre;
import static com.dradatro.app.advancedA95225.StandIn.startScreen;
import static com.dradatro.app.advancedA95225.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;

import com.dradatro.app.advancedA95225.fragment.AboutUsFragment;
import com.dradatro.app.advancedA95225.fragment.MainFragment;
import com.dradatro.app.advancedA95225.fragment.MiddleFragment;
import com.dradatro.app.advancedA95225.fragment.NewsFragment;
import com.dradatro.app.advancedA95225.fragment.OrderingFragment;
import com.dradatro.app.advancedA95225.fragment.ProductFragment;
import com.dradatro.app.advancedA95225.net.NetTool;
import com.dradatro.app.advancedA95225.parser.About_usParser;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;


/**
 * NATIVE graphics gives bitmaps real pixels, which shown() needs in order to read colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    /** The colours of the stand-in server's up and down bar images. */
    private static final int UP = 0xFF607D8B, DOWN = 0xFF1565C0;
    /**
     * Bar button ids of the four-button screen (SlidingBottomActivity) and of the six-button
     * screen (SlidingBottomActivity2).
     */
    private static final int[] FOUR = {R.id.radio_button0, R.id.radio_button1, R.id.radio_button2, R.id.radio_button3};
    private static final int[] SIX = {R.id.radio16_button0, R.id.radio16_button1, R.id.radio16_button2,
            R.id.radio16_button3, R.id.radio16_button4, R.id.radio16_button5};

    /**
     * One server rule covers all the tests in the class.
     */
    @ClassRule
    public static final TestRule SERVER = StandIn.server();

    private static ImageView[] bar(FragmentActivity screen, int[] ids) {
        ImageView[] bar = new ImageView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            bar[i] = screen.findViewById(ids[i]);
        }
        return bar;
    }

    /** The colour of the image that a bar button shows. */
    private static int shown(ImageView button) {
        // Reads pixel (2, 2) of the bitmap. A drawable that is not a bitmap, such as one not yet
        // loaded, counts as 0 and matches neither colour.
        return button.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) button.getDrawable()).getBitmap().getPixel(2, 2) : 0;
    }

    private static void assertPressed(ImageView[] bar, int pressed) {
        for (int i = 0; i < bar.length; i++) {
            final int index = i;
            // Waits for each button in turn, because the images arrive from the server
            // asynchronously.
            waitFor(() -> shown(bar[index]) == (index == pressed ? DOWN : UP));
        }
    }

    /**
     * Taps one button, waits for its module in the centre, then checks that only that button shows
     * as pressed.
     */
    private static void tap(ImageView[] bar, int button, Class<?> module, FragmentActivity screen) {
        bar[button].performClick();
        waitFor(() -> module.isInstance(centre(screen)));
        assertPressed(bar, button);
    }

    /** The module shown has the server's title-bar and title colours. */
    private static void assertTitleColours() {
        // The title bar must have the server's colour, parsed from the same kind of string that
        // change2RGB accepts.
        assertEquals(Color.parseColor("#FF1565C0"), ((ColorDrawable) MiddleFragment.liner.getBackground()).getColor());
        assertEquals(Color.WHITE, MiddleFragment.tv_title.getCurrentTextColor());
    }

    @Test
    public void bothScreensStartWithMenusColoursBarAndSecondModule() {
        for (Class<? extends FragmentActivity> screenClass : new Class[]{SlidingBottomActivity.class, SlidingBottomActivity2.class}) {
            FragmentActivity screen = startScreen(screenClass).get();
            ListView left = (ListView) LeftFragment.left;
            // Both drawers list 20 entries, and the left one starts with "Home".
            assertEquals(20, left.getAdapter().getCount());
            assertEquals("Home", left.getAdapter().getItem(0));
            assertEquals(20, ((ListView) RightFragment.right).getAdapter().getCount());
            assertEquals(Color.parseColor("#FFE8F5E9"), ((ColorDrawable) left.getBackground()).getColor());
            assertEquals(Color.parseColor("#FFFFF3E0"), ((ColorDrawable) RightFragment.right.getBackground()).getColor());
            assertEquals("News", MiddleFragment.tv_title.getText().toString());
            assertTitleColours();
            // Index 1 is pressed at start, which matches the News module shown.
            assertPressed(bar(screen, screen instanceof SlidingBottomActivity ? FOUR : SIX), 1);
        }
    }

    @Test
    public void barButtonsOpenTheirModulesPressedAndTheLastShowsTheModuleList() {
        ActivityController<SlidingBottomActivity> controller = startScreen(SlidingBottomActivity.class);
        FragmentActivity four = controller.get();
        ImageView[] bar = bar(four, FOUR);
        tap(bar, 2, OrderingFragment.class, four);
        assertTitleColours();
        Configuration landscape = new Configuration(four.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // After a rotation, the activity is expected to be the same instance and to show the same
        // module.
        controller.configurationChange(landscape);
        assertSame(four, controller.get());
        assertTrue(centre(four) instanceof OrderingFragment);
        tap(bar, 0, MainFragment.class, four);
        assertEquals("Home", MiddleFragment.tv_title.getText().toString());
        // The last button of the four-button bar puts the left-drawer fragment in the centre
        // instead of a module.
        tap(bar, 3, LeftFragment.class, four);
        assertEquals(20, ((ListView) LeftFragment.left).getAdapter().getCount());

        FragmentActivity six = startScreen(SlidingBottomActivity2.class).get();
        bar = bar(six, SIX);
        tap(bar, 3, ProductFragment.class, six);
        tap(bar, 4, AboutUsFragment.class, six);
        tap(bar, 0, MainFragment.class, six);
        // On the six-button bar that button is index 5.
        tap(bar, 5, LeftFragment.class, six);
    }

    @Test
    public void drawerEntriesAndPositionIntentOpenModulesAndAnUnknownCodeToasts() {
        ActivityController<SlidingBottomActivity> controller = startScreen(SlidingBottomActivity.class);
        SlidingBottomActivity screen = controller.get();
        ((ListView) LeftFragment.left).performItemClick(null, 4, 4);
        waitFor(() -> centre(screen) instanceof ProductFragment);
        assertEquals("Products", MiddleFragment.tv_title.getText().toString());

        ((ListView) RightFragment.right).performItemClick(null, 0, 0);
        waitFor(() -> centre(screen) instanceof MainFragment);

        // A new intent with a "position" extra opens the module at that position, and 1 gives
        // News.
        controller.newIntent(new Intent(screen, SlidingBottomActivity.class).putExtra("position", 1));
        waitFor(() -> centre(screen) instanceof NewsFragment);

        // Position 19 has no module, so a toast appears and the current module stays.
        controller.newIntent(new Intent(screen, SlidingBottomActivity.class).putExtra("position", 19));
        waitFor(() -> "模块是空啊".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(centre(screen) instanceof NewsFragment);
    }

    /** Without the server both start requests fail: the screens stay up and the bar does nothing. */
    @Test
    public void withoutTheServerTheScreensStayUp() throws IOException {
        // Stopping the server makes the screens' requests fail, and the finally block restarts it
        // for the other tests.
        StandIn.stop();
        try {
            for (Class<? extends FragmentActivity> screenClass : new Class[]{SlidingBottomActivity.class, SlidingBottomActivity2.class}) {
                FragmentActivity screen = Robolectric.buildActivity(screenClass).setup().get();
                // Requests answer in the order they were made, so this one answers after the screen's.
                boolean[] answered = {false};
                // This extra request gives a point to wait on, since its answer follows the
                // screens' own failed requests.
                NetTool.netWork(reply -> answered[0] = true, new About_usParser("A95225"), null, screen);
                waitFor(() -> answered[0]);
                bar(screen, screen instanceof SlidingBottomActivity ? FOUR : SIX)[0].performClick();
                // The centre still shows only the MiddleFragment base, so the tap opened no
                // module.
                assertTrue(centre(screen) instanceof MiddleFragment);
            }
        } finally {
            StandIn.start();
        }
    }

    @Test
    public void aSecondBackPressCloses() {
        for (Class<? extends FragmentActivity> screenClass : new Class[]{SlidingBottomActivity.class, SlidingBottomActivity2.class}) {
            FragmentActivity screen = startScreen(screenClass).get();
            // The first back press only shows the toast and leaves the screen open, and the second
            // one finishes it.
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.isFinishing());
        }
    }
}
