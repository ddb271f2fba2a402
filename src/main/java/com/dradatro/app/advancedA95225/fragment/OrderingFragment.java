/*
 * Lists the app's shops for ordering. onCreateView adds to the MiddleFragment frame a row of two
 * buttons, a strip for pictures and a shop list, then asks the server for the shops. shopResult
 * fills the list and the strip and keeps the shop beans in list order, so a tap on a row opens
 * that shop's menu page. The cart button opens a new cart page, and the orders button fetches the
 * orders of the stored user id and shows them in a dialog.
 */
package com.dradatro.app.advancedA95225.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatro.app.advancedA95225.R;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.net.NetTaskResultInterface;
import com.dradatro.app.advancedA95225.net.NetTool;
import com.dradatro.app.advancedA95225.tool.UtilsTool;
import com.dradatro.app.advancedA95225.view.ImageTextAdapter;
import com.example.ordering.bean.OrderingBean;
import com.example.ordering.bean.OrderingListBean;
import com.example.ordering.bean.OrderingShopBean;
import com.example.ordering.bean.OrderingShopImgbean;
import com.example.ordering.bean.OrderingShoplist;
import com.example.ordering.fragment.OrderingMenuFragment;
import com.example.ordering.fragment.ShoppingCartFragment;
import com.example.ordering.parser.Ordering_ord_parser;
import com.example.ordering.parser.Ordering_shop_Parser;

import java.util.List;

/**
 * 订餐 (MD011): the app's shops under their pictures; a shop opens its menu. The cart and the
 * user's orders are opened from here.
 */
public class OrderingFragment extends MiddleFragment {
    private ImageTextAdapter shops;
    /**
     * Set only when the shop reply arrives; its indices match the adapter rows because both are
     * filled in the same loop.
     */
    private List<OrderingShopBean> shopBeans;
    private LinearLayout pictures;

    public OrderingFragment(String classId, int type, int position) {
        super(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout actions = new LinearLayout(getActivity());
        // Zero width with weight 1 splits the row evenly between the two buttons, each 96 pixels
        // high.
        actions.addView(action(R.string.ordering_cart, 0xFF2E7D32, cartListener), new LinearLayout.LayoutParams(0, 96, 1));
        actions.addView(action(R.string.ordering_orders, 0xFF1565C0, ordersListener), new LinearLayout.LayoutParams(0, 96, 1));
        pictures = new LinearLayout(getActivity());
        shops = new ImageTextAdapter(getActivity());
        ListView listView = new ListView(getActivity());
        listView.setAdapter(shops);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after shopResult has set shopBeans, so a tap always finds its
                // bean.
                open(new OrderingMenuFragment(shopBeans.get(position).getId()));
            }
        });
        // The order of these calls sets the layout: buttons, then pictures, then the list, all
        // below the title bar and tabs added by super.
        body.addView(actions);
        body.addView(pictures);
        body.addView(listView);
        // The request is sent with no progress dialog; its reply lands in shopResult on the main
        // thread.
        NetTool.netWork(shopResult, new Ordering_shop_Parser(getString(R.string.app_id)), null, getActivity());
        return view;
    }

    private TextView action(int text, int color, View.OnClickListener listener) {
        TextView action = new TextView(getActivity());
        action.setText(text);
        action.setTextColor(0xFFFFFFFF);
        action.setBackgroundColor(color);
        action.setGravity(Gravity.CENTER);
        action.setOnClickListener(listener);
        return action;
    }

    /**
     * Shows a page of the module in the centre frame; back returns here.
     */
    private void open(Fragment fragment) {
        // Goes through this fragment's fragment manager, so center_frame must be in the host
        // screen's layout.
        getFragmentManager().beginTransaction().replace(R.id.center_frame, fragment)
                .addToBackStack(null).commit();
    }

    private View.OnClickListener cartListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A new cart page each time, so that it reads the cart as it is now.
            open(new ShoppingCartFragment());
        }
    };

    /**
     * The orders of the user id that the last order kept in "person_info".
     */
    private View.OnClickListener ordersListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty user id is sent when none has been stored yet.
            String userId = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE)
                    .getString("userId", "");
            NetTool.netWork(ordersResult, new Ordering_ord_parser(userId), null, getActivity());
        }
    };

    private NetTaskResultInterface shopResult = new NetTaskResultInterface() {
        @Override
        public void netTaskResultInterface(BaseEntity myBaseEntity) {
            // null means the request failed; isAdded skips a reply that arrives after the page has
            // left its screen, when getActivity would return null.
            if (myBaseEntity == null || !isAdded()) {
                return;
            }
            OrderingShoplist shoplist = (OrderingShoplist) myBaseEntity;
            shopBeans = shoplist.getShopBeans();
            for (OrderingShopBean shop : shopBeans) {
                shops.add(shop.getShopName(), shop.getImage());
            }
            shops.notifyDataSetChanged();
            for (OrderingShopImgbean picture : shoplist.getImgbeans()) {
                ImageView imageView = new ImageView(getActivity());
                UtilsTool.imageload_loadingpic(getActivity(), imageView, picture.getImage());
                // Weight 1 shares the strip's width equally among the pictures; with four
                // pictures, each gets a quarter of the width and is 120 pixels high.
                pictures.addView(imageView, new LinearLayout.LayoutParams(0, 120, 1));
            }
        }
    };

    private NetTaskResultInterface ordersResult = new NetTaskResultInterface() {
        @Override
        public void netTaskResultInterface(BaseEntity myBaseEntity) {
            if (myBaseEntity == null || !isAdded()) {
                return;
            }
            List<OrderingBean> orders = ((OrderingListBean) myBaseEntity).getOrderingBeans();
            String[] lines = new String[orders.size()];
            for (int i = 0; i < lines.length; i++) {
                OrderingBean order = orders.get(i);
                // A line reads shop, food, "×" count, "￥" price, then the table number when the
                // form is "1" and the delivery address for any other form, e.g. "Shop Rice ×2 ￥30
                // 12".
                lines[i] = order.getShopName() + " " + order.getFoodName() + " ×" + order.getNum()
                        + " ￥" + order.getPrice() + " "
                        + ("1".equals(order.getForm()) ? order.getTableNumber() : order.getAddress());
            }
            // With a null listener, tapping a line runs no action.
            new AlertDialog.Builder(getActivity()).setTitle(R.string.ordering_orders)
                    .setItems(lines, null).show();
        }
    };
}
