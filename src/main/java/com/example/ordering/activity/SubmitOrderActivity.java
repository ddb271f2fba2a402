/*
 * Builds an order form in code and sends the cart through NetTool, one request for each cart item.
 * In dine-in mode ("1") it asks the server for the tables of the first cart item's shop as soon as
 * the screen opens, and shows them in a dialog to pick from. The submit handler reads the cart
 * again, sends each item with the form's fields, deletes each item the server answers for, and
 * finishes the screen on the answer for the last item. The chosen table is kept in tableNumber
 * between the dialog and the submit.
 */
package com.example.ordering.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA95225.R;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.net.NetTaskResultInterface;
import com.dradatro.app.advancedA95225.net.NetTool;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.example.ordering.bean.OrderingTableBean;
import com.example.ordering.bean.OrderingTableList;
import com.example.ordering.db.OrderingdbDao;
import com.example.ordering.parser.Ordering_Sub_parser;
import com.example.ordering.parser.Ordering_dialog_parser;

import java.util.List;

/**
 * 提交订单. The extra "shop" is the form sent with the order: "1" dine-in, at a table of the cart's
 * shop, "2" takeaway, to an address. Each cart item is sent on its own and leaves the cart once
 * the server has it. The app has no sign-in: the orderer's mobile is the user id, kept in
 * "person_info" for the order list.
 */
public class SubmitOrderActivity extends Activity {
    private String form;
    /**
     * Stays empty until a table is picked, and the empty value is what gets sent if none is.
     */
    private String tableNumber = "";
    /**
     * address is built only when the form is not "1", so it stays null for dine-in.
     */
    private EditText name, mobile, planTime, address;
    /**
     * This is built only for form "1", so it is null in every other form.
     */
    private TextView table;
    private OrderingdbDao dbDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        form = getIntent().getStringExtra("shop");
        dbDao = new OrderingdbDao(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        name = field(layout, R.string.order_name);
        mobile = field(layout, R.string.order_mobile);
        planTime = field(layout, R.string.order_time);
        // Any form other than "1", including a missing extra, gets the address field.
        if ("1".equals(form)) {
            table = button(layout, R.string.order_table, tableListener);
        } else {
            address = field(layout, R.string.order_address);
        }
        button(layout, R.string.order_submit, submitListener);
        setContentView(layout);
        if (table != null) {
            // This opens the table request at once, so the chooser appears without a tap.
            table.performClick();
        }
    }

    /**
     * Adds a hinted text field to the bottom of the vertical layout and returns it.
     */
    private EditText field(LinearLayout layout, int hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        layout.addView(field);
        return field;
    }

    private TextView button(LinearLayout layout, int text, View.OnClickListener listener) {
        TextView button = new Button(this);
        button.setText(text);
        button.setPadding(24, 24, 24, 24);
        button.setOnClickListener(listener);
        layout.addView(button);
        return button;
    }

    private View.OnClickListener tableListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cart is read from the database on each tap, so the request uses the shop that is
            // in it now.
            List<OrderingMenuOneBean> items = dbDao.findall();
            // When the cart is empty, no request is made and no chooser appears.
            if (!items.isEmpty()) {
                // Only the shop of the first cart item is asked for its tables.
                NetTool.netWork(tableResult, new Ordering_dialog_parser(items.get(0).getShopId(), form),
                        null, SubmitOrderActivity.this);
            }
        }
    };

    private NetTaskResultInterface tableResult = new NetTaskResultInterface() {
        @Override
        public void netTaskResultInterface(BaseEntity myBaseEntity) {
            // A null entity ends here, and no chooser is shown.
            if (myBaseEntity == null) {
                return;
            }
            // The entity is cast to OrderingTableList, which is the type this callback expects
            // from the table request.
            List<OrderingTableBean> tables = ((OrderingTableList) myBaseEntity).getTableBeans();
            // The dialog lists the table numbers in the server's order, so three tables give items
            // 0 to 2.
            final String[] numbers = new String[tables.size()];
            for (int i = 0; i < numbers.length; i++) {
                numbers[i] = tables.get(i).getTableNumber();
            }
            new AlertDialog.Builder(SubmitOrderActivity.this).setTitle(R.string.order_table)
                    .setItems(numbers, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A later pick replaces the earlier one.
                            tableNumber = numbers[which];
                            table.setText(getString(R.string.order_table) + ": " + tableNumber);
                        }
                    }).show();
        }
    };

    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The mobile field's text serves as the user id. An empty field gives an empty id.
            String userId = mobile.getText().toString();
            // Saved before sending, so the order list can query by this id. apply writes in the
            // background.
            getSharedPreferences("person_info", Context.MODE_PRIVATE).edit().putString("userId", userId).apply();
            final List<OrderingMenuOneBean> items = dbDao.findall();
            for (final OrderingMenuOneBean item : items) {
                // userId is passed twice, once as the user id and once as the orderer's mobile.
                // The address is sent empty when the form has no address field.
                Ordering_Sub_parser parser = new Ordering_Sub_parser(userId, getString(R.string.app_id),
                        item.getShopName(), item.getImage(), item.getPrice(), item.getNum(), form,
                        name.getText().toString(), userId, planTime.getText().toString(), tableNumber,
                        address == null ? "" : address.getText().toString(), item.getShopId(), item.getName());
                // Each item gets its own request and its own callback, which holds that item.
                NetTool.netWork(new NetTaskResultInterface() {
                    @Override
                    public void netTaskResultInterface(BaseEntity myBaseEntity) {
                        // A null answer leaves the item in the cart, so a later submit sends it
                        // again.
                        if (myBaseEntity != null) {
                            dbDao.deleta(item.getId(), item.getShopId());
                        }
                        // The toast and finish come on the answer for the last item in the list,
                        // whether or not that item succeeded. An empty cart sends nothing, so the
                        // screen stays open.
                        if (item == items.get(items.size() - 1)) {
                            Toast.makeText(SubmitOrderActivity.this, R.string.order_sent, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }, parser, null, SubmitOrderActivity.this);
            }
        }
    };
}
