package com.example.ordering;

import static com.dradatro.app.advancedA95225.StandIn.centre;
import static com.dradatro.app.advancedA95225.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatro.app.advancedA95225.R;
import com.dradatro.app.advancedA95225.StandIn;
import com.dradatro.app.advancedA95225.fragment.OrderingFragment;
import com.example.ordering.activity.SubmitOrderActivity;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.example.ordering.db.OrderingdbDao;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest {

    @ClassRule
    public static final TestRule SERVER = StandIn.server();

    /** Beef once and Pork twice in the cart, as the menu puts them there; then the cart's order button. */
    private static SubmitOrderActivity orderFromCart(FragmentActivity screen, int button) {
        // Pork is added twice under one id, which the store merges into one row with count 2, the
        // way repeated taps on the menu do.
        OrderingdbDao dbDao = new OrderingdbDao(screen);
        for (String[] dish : new String[][]{{"D111", "Beef", "28"}, {"D112", "Pork", "24"}, {"D112", "Pork", "24"}}) {
            OrderingMenuOneBean bean = new OrderingMenuOneBean();
            bean.setId(dish[0]);
            bean.setName(dish[1]);
            bean.setPrice(dish[2]);
            bean.setShopId("S1");
            bean.setShopName("Noodles");
            dbDao.add(bean);
        }
        OrderingTest.cart(screen).getView().findViewById(button).performClick();
        // Robolectric only records the intent the button starts, so the order screen is built here
        // from that intent and brought through setup.
        return Robolectric.buildActivity(SubmitOrderActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    /** Fills the order's fields in their order on the screen and sends it. */
    private static void send(SubmitOrderActivity order, String... values) {
        // The form is the first child of the content view. Its first fields take the values in
        // screen order, and its last child is the send button.
        ViewGroup form = (ViewGroup) ((ViewGroup) order.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < values.length; i++) {
            ((TextView) form.getChildAt(i)).setText(values[i]);
        }
        form.getChildAt(form.getChildCount() - 1).performClick();
        // Finishing the activity is the signal that sending is over. It still finishes when the
        // server is down, as the last test shows.
        waitFor(order::isFinishing);
    }

    /** Sends the order, which empties the cart, and goes back to the ordering module. */
    private static void submit(FragmentActivity screen, SubmitOrderActivity order, String... values) {
        send(order, values);
        // A successful send empties the cart store.
        assertTrue(new OrderingdbDao(screen).findall().isEmpty());
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(() -> centre(screen) instanceof OrderingFragment);
    }

    /** The lines of the order list that the ordering module's second button shows. */
    private static List<Object> orders(FragmentActivity screen) {
        // The latest dialog is noted first, so the wait can tell the new order list from any
        // earlier dialog, such as the tables dialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) ((ViewGroup) centre(screen).getView()).getChildAt(2)).getChildAt(1).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        List<Object> lines = new ArrayList<Object>();
        for (int i = 0; i < list.getCount(); i++) {
            lines.add(list.getItemAtPosition(i));
        }
        return lines;
    }

    @Test
    public void dineInOffersTheShopsTablesAndSendsBothItemsAtTheChosenTable() {
        FragmentActivity screen = OrderingTest.ordering();
        SubmitOrderActivity order = orderFromCart(screen, R.id.eat_in_shop);
        // Dine-in first asks for a table, and the dialog lists that shop's tables.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ListView tables = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(Arrays.asList("A1", "A2", "A3"), Arrays.asList(tables.getItemAtPosition(0),
                tables.getItemAtPosition(1), tables.getItemAtPosition(2)));
        // Item 1 is A2, which each sent line then carries where a takeaway line has the address.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        submit(screen, order, "Li", "13800000001", "12:00");
        // Each cart row becomes one line of shop, dish, count, price and table; Pork shows ×2 from
        // its merged row.
        assertEquals(Arrays.asList("Noodles Beef ×1 ￥28 A2", "Noodles Pork ×2 ￥24 A2"), orders(screen));
    }

    @Test
    public void takeawaySendsTheAddressAndTheListHoldsOnlyThatUsersOrders() {
        FragmentActivity screen = OrderingTest.ordering();
        // Two orders are sent under two names, and the list afterwards holds only the lines of the
        // second one.
        submit(screen, orderFromCart(screen, R.id.eat_in_outside), "Wang", "13800000002", "18:00", "1 Lake Road");
        // The quotes in the address check that it survives the JSON round trip unchanged.
        submit(screen, orderFromCart(screen, R.id.eat_in_outside), "Zhao", "13800000003", "19:00", "9 \"Hill\" Street");
        assertEquals(Arrays.asList("Noodles Beef ×1 ￥28 9 \"Hill\" Street", "Noodles Pork ×2 ￥24 9 \"Hill\" Street"),
                orders(screen));
    }

    @Test
    public void itemsTheServerDidNotTakeStayInTheCart() throws Exception {
        FragmentActivity screen = OrderingTest.ordering();
        SubmitOrderActivity order = orderFromCart(screen, R.id.eat_in_outside);
        // Stopping the shared server makes the send fail. The finally block starts a new server so
        // that later tests, and the rule's stop when the class ends, still find one running.
        StandIn.stop();
        try {
            send(order, "Sun", "13800000004", "20:00", "2 River Road");
            // Both rows stay in the store: Beef and the merged Pork row.
            assertEquals(2, new OrderingdbDao(screen).findall().size());
        } finally {
            StandIn.start();
        }
    }
}
