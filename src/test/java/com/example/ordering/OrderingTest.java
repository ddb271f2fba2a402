package com.example.ordering;

import static com.dradatro.app.advancedA95225.StandIn.centre;
import static com.dradatro.app.advancedA95225.StandIn.startScreen;
import static com.dradatro.app.advancedA95225.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatro.app.advancedA95225.R;
import com.dradatro.app.advancedA95225.SlidingBottomActivity;
import com.dradatro.app.advancedA95225.StandIn;
import com.dradatro.app.advancedA95225.fragment.OrderingFragment;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.example.ordering.db.OrderingdbDao;
import com.example.ordering.fragment.OrderingMenuFragment;
import com.example.ordering.fragment.ShoppingCartFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderingTest {

    @ClassRule
    public static final TestRule SERVER = StandIn.server();

    /**
     * The fragment's root view is cast to ViewGroup, so this throws ClassCastException if that
     * root is a single view; the index counts from 0 in layout order.
     */
    private static View child(Fragment fragment, int index) {
        return ((ViewGroup) fragment.getView()).getChildAt(index);
    }

    /** The four-button screen with the ordering module (its third bar button) and its shops shown. */
    public static FragmentActivity ordering() {
        FragmentActivity screen = startScreen(SlidingBottomActivity.class).get();
        // startScreen has already waited for the News module. The wait after the click needs both
        // the ordering fragment in the centre and its shop list (child 4) holding two entries,
        // because the list fills later than the fragment appears.
        screen.findViewById(R.id.radio_button2).performClick();
        waitFor(() -> centre(screen) instanceof OrderingFragment
                && ((ListView) child(centre(screen), 4)).getAdapter().getCount() == 2);
        return screen;
    }

    /** Opens the cart with the ordering module's cart button. */
    public static ShoppingCartFragment cart(FragmentActivity screen) {
        ((ViewGroup) child(centre(screen), 2)).getChildAt(0).performClick();
        // The click only starts the fragment change, so the cast below must follow the wait or it
        // could see the ordering fragment.
        waitFor(() -> centre(screen) instanceof ShoppingCartFragment);
        return (ShoppingCartFragment) centre(screen);
    }

    private static void tap(ListView list, int position) {
        // With a null view, the list's item listener gets null as its view argument and only the
        // position and id, which are both set to the position.
        list.performItemClick(null, position, position);
    }

    private static TextView row(ListView list, int position, int id) {
        // A null convertView makes the adapter build a new row, so the text shows the adapter's
        // current data rather than a row already on screen.
        return (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
    }

    private static int count(FragmentActivity screen, String dishId) {
        // Reads the stored count of a dish; an id that is not in the store gives 0 rather than an
        // error.
        for (OrderingMenuOneBean dish : new OrderingdbDao(screen).findall()) {
            if (dish.getId().equals(dishId)) {
                return dish.getNum();
            }
        }
        return 0;
    }

    @Test
    public void shopsMenusAndTappedDishesReachTheCart() {
        FragmentActivity screen = ordering();
        ListView shops = (ListView) child(centre(screen), 4);
        // Shop list items are the shop names as plain strings.
        assertEquals("Noodles", shops.getAdapter().getItem(0));
        assertEquals(2, ((ViewGroup) child(centre(screen), 3)).getChildCount());

        // Opening a shop replaces the module with its menu. The category list (child 0) and dish
        // list (child 1) fill asynchronously, so both counts are awaited before any tap.
        tap(shops, 0);
        waitFor(() -> centre(screen) instanceof OrderingMenuFragment);
        ListView categories = (ListView) child(centre(screen), 0), dishes = (ListView) child(centre(screen), 1);
        waitFor(() -> categories.getAdapter().getCount() == 2 && dishes.getAdapter().getCount() == 2);
        assertEquals("Beef  ￥28", dishes.getAdapter().getItem(0));
        // Beef is tapped once in the first category. Switching to the second category reloads the
        // dish list with its single dish, Sesame, which is then tapped twice.
        tap(dishes, 0);
        tap(categories, 1);
        waitFor(() -> dishes.getAdapter().getCount() == 1);
        assertEquals("Sesame  ￥18", dishes.getAdapter().getItem(0));
        tap(dishes, 0);
        tap(dishes, 0);

        // The back key is sent as a down and up pair, as a real press is, to leave the menu for
        // the ordering module.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(() -> centre(screen) instanceof OrderingFragment);
        ListView cart = (ListView) cart(screen).getView().findViewById(R.id.listView_fragment_shopping_cart);
        // Two taps on Sesame give one row with count 2, not two rows, so the cart holds 2 rows:
        // Beef at 1 and Sesame at 2, in the order they were tapped.
        assertEquals(2, cart.getAdapter().getCount());
        assertEquals("Beef", row(cart, 0, R.id.textview_shopping_cart_name).getText().toString());
        assertEquals("1", row(cart, 0, R.id.shopping_cart_num).getText().toString());
        assertEquals("Sesame", row(cart, 1, R.id.textview_shopping_cart_name).getText().toString());
        assertEquals("2", row(cart, 1, R.id.shopping_cart_num).getText().toString());
    }

    /** Two dishes put into the cart as the menu does, then the cart opened from the module. */
    private static ListView filledCart(FragmentActivity screen, View[] controls) {
        // Writes straight to the cart store and skips the menu screens; both dishes get shop S1
        // and use their id as their name. They are added before cart() so that the opened cart
        // lists them.
        OrderingdbDao dbDao = new OrderingdbDao(screen);
        for (String id : new String[]{"D111", "D121"}) {
            OrderingMenuOneBean dish = new OrderingMenuOneBean();
            dish.setId(id);
            dish.setShopId("S1");
            dish.setName(id);
            dbDao.add(dish);
        }
        ShoppingCartFragment cart = cart(screen);
        // The two delete controls go back through the caller's array because the method already
        // returns the list.
        controls[0] = cart.getView().findViewById(R.id.eat_detele);
        controls[1] = cart.getView().findViewById(R.id.eat_detele1);
        return (ListView) cart.getView().findViewById(R.id.listView_fragment_shopping_cart);
    }

    @Test
    public void plusAndMinusChangeTheCountDownToOne() {
        FragmentActivity screen = ordering();
        ListView cart = filledCart(screen, new View[2]);
        // This row view is fetched once and only its buttons are clicked. The counts are then read
        // from a new row and from the store, which checks both the adapter data and OrderingdbDao.
        View row = cart.getAdapter().getView(0, null, cart);
        row.findViewById(R.id.imageView_shopping_cart_add).performClick();
        assertEquals("2", row(cart, 0, R.id.shopping_cart_num).getText().toString());
        assertEquals(2, count(screen, "D111"));
        // Two minus clicks from 2 end at 1, not 0: the count stops at one and the dish stays in
        // the store.
        row.findViewById(R.id.imageView_shopping_cart_sub).performClick();
        row.findViewById(R.id.imageView_shopping_cart_sub).performClick();
        assertEquals("1", row(cart, 0, R.id.shopping_cart_num).getText().toString());
        assertEquals(1, count(screen, "D111"));
    }

    @Test
    public void deleteModeDeletesTheCheckedRowAndNothingCheckedToasts() {
        FragmentActivity screen = ordering();
        View[] controls = new View[2];
        ListView cart = filledCart(screen, controls);
        controls[0].performClick();
        // With no row checked, the delete control only shows the toast and leaves both dishes in
        // the store.
        controls[1].performClick();
        assertEquals("请选择删除项", ShadowToast.getTextOfLatestToast());
        assertEquals(2, new OrderingdbDao(screen).findall().size());

        controls[0].performClick();
        // The mode control is clicked before this row is built, so the row comes with its checkbox
        // visible; the item click on position 1 then checks it.
        View row = cart.getAdapter().getView(1, null, cart);
        CheckBox check = row.findViewById(R.id.radioButton1);
        assertEquals(View.VISIBLE, check.getVisibility());
        cart.performItemClick(row, 1, 1);
        assertTrue(check.isChecked());
        // Scrolled, the list hands the checked row to another item, which is not checked.
        assertFalse(((CheckBox) cart.getAdapter().getView(0, row, cart).findViewById(R.id.radioButton1)).isChecked());
        // Deleting removes D121 (position 1) from both the store and the adapter, which leaves
        // only D111.
        controls[1].performClick();
        List<OrderingMenuOneBean> left = new OrderingdbDao(screen).findall();
        assertEquals(1, left.size());
        assertEquals("D111", left.get(0).getId());
        assertEquals(1, cart.getAdapter().getCount());
    }
}
