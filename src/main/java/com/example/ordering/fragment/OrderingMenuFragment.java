/*
 * Shows a shop's menu in two lists side by side, categories taking a third of the width and dishes
 * the rest. Opening the view asks NetTool for the shop's menu. The categories list is filled once
 * from that answer, and a tap on a category asks for that category's dishes. Both answers come to
 * the same callback, which replaces the dishes list and the dish objects behind it. A dish tap
 * adds that dish object to the cart through OrderingdbDao.
 */
package com.example.ordering.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.dradatro.app.advancedA95225.R;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.net.NetTaskResultInterface;
import com.dradatro.app.advancedA95225.net.NetTool;
import com.dradatro.app.advancedA95225.view.ImageTextAdapter;
import com.example.ordering.bean.OrderingMenuBean;
import com.example.ordering.bean.OrderingMenuListBean;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.example.ordering.db.OrderingdbDao;
import com.example.ordering.parser.Ordering_menu_parser;
import com.example.ordering.parser.Ordering_one_parser;

import java.util.List;

/**
 * 店铺菜单: the shop's categories beside the dishes of the one chosen (at first, those the server
 * shows first). A tap on a dish puts it into the cart.
 */
public class OrderingMenuFragment extends Fragment {
    private String shopId;
    private ImageTextAdapter categories, dishes;
    /**
     * Taps on categories index into this list, so it must follow the order in which the rows were
     * added.
     */
    private List<OrderingMenuBean> menuBeans;
    /**
     * Replaced by each answer, so dish tap positions always refer to the list on screen.
     */
    private List<OrderingMenuOneBean> menuOneBeans;

    public OrderingMenuFragment(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(getActivity());
        categories = new ImageTextAdapter(getActivity());
        dishes = new ImageTextAdapter(getActivity());
        // Width 0 with weights 1 and 2 splits the row one to two, and -1 makes each list fill the
        // height.
        view.addView(list(categories, categoryListener), new LinearLayout.LayoutParams(0, -1, 1));
        view.addView(list(dishes, dishListener), new LinearLayout.LayoutParams(0, -1, 2));
        // The menu request is made each time the view is built.
        NetTool.netWork(menuResult, new Ordering_menu_parser(getString(R.string.app_id), shopId), null, getActivity());
        return view;
    }

    private ListView list(ImageTextAdapter adapter, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        return listView;
    }

    /**
     * Both menu requests answer here: the shop's answers the categories too, a category's only dishes.
     */
    private NetTaskResultInterface menuResult = new NetTaskResultInterface() {
        @Override
        public void netTaskResultInterface(BaseEntity myBaseEntity) {
            // A null answer is a failed request. isAdded drops answers that arrive after the
            // fragment has left its activity.
            if (myBaseEntity == null || !isAdded()) {
                return;
            }
            OrderingMenuListBean menu = (OrderingMenuListBean) myBaseEntity;
            // Only the shop answer brings categories. A category answer leaves those shown
            // unchanged.
            if (menu.getMenuBeans() != null) {
                menuBeans = menu.getMenuBeans();
                for (OrderingMenuBean category : menuBeans) {
                    // Categories have no picture, so the image is hidden in their rows.
                    categories.add(category.getName(), null);
                }
                categories.notifyDataSetChanged();
            }
            menuOneBeans = menu.getMenuOneBeans();
            // The old dishes are cleared before the new ones go in, so the list shows only the
            // latest answer.
            dishes.clear();
            for (OrderingMenuOneBean dish : menuOneBeans) {
                // A row reads as the name, two spaces, then "￥" and the price text, for example
                // "Rice  ￥12".
                dishes.add(dish.getName() + "  ￥" + dish.getPrice(), dish.getImage());
            }
            dishes.notifyDataSetChanged();
        }
    };

    private AdapterView.OnItemClickListener categoryListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tap position equals the index in menuBeans, because the rows were added in that
            // list's order.
            NetTool.netWork(menuResult, new Ordering_one_parser(getString(R.string.app_id),
                    menuBeans.get(position).getId()), null, getActivity());
        }
    };

    private AdapterView.OnItemClickListener dishListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Each tap adds one more to that dish's count, or puts it in the cart with count 1.
            new OrderingdbDao(getActivity()).add(menuOneBeans.get(position));
            Toast.makeText(getActivity(), R.string.ordering_added, Toast.LENGTH_SHORT).show();
        }
    };
}
