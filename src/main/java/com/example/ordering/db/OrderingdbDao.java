/*
 * Keeps the cart in a local SQLite table, one row per dish with its count. add raises the count of
 * a matching row or inserts a new row with count 1, savenum sets a count, deleta removes a row,
 * and findall reads every row back into a dish object. The open helper creates the table on first
 * use and opens the database lazily on each call.
 */
package com.example.ordering.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.example.ordering.bean.OrderingMenuOneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车数据库: one row a dish, with its count.
 */
public class OrderingdbDao {
    private final SQLiteOpenHelper helper;

    public OrderingdbDao(Context context) {
        // Database version 1, and the upgrade hook is empty, so the schema is never changed.
        helper = new SQLiteOpenHelper(context, "ordering.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The table has no key, so the code itself keeps one row per dish and shop: add
                // updates a row before it inserts one.
                db.execSQL("CREATE TABLE cart (id TEXT, shopId TEXT, shopName TEXT, name TEXT,"
                        + " price TEXT, image TEXT, num INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Returns every cart row, or an empty list when the cart is empty. There is no ORDER BY, so
     * the order is whatever SQLite returns.
     */
    public List<OrderingMenuOneBean> findall() {
        List<OrderingMenuOneBean> list = new ArrayList<OrderingMenuOneBean>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT id, shopId, shopName, name, price, image, num FROM cart", null);
        while (cursor.moveToNext()) {
            OrderingMenuOneBean bean = new OrderingMenuOneBean();
            // Column indexes follow the order of the SELECT list, not the order of the table.
            bean.setId(cursor.getString(0));
            bean.setShopId(cursor.getString(1));
            bean.setShopName(cursor.getString(2));
            bean.setName(cursor.getString(3));
            bean.setPrice(cursor.getString(4));
            bean.setImage(cursor.getString(5));
            bean.setNum(cursor.getInt(6));
            list.add(bean);
        }
        // The cursor is closed before the list is returned.
        cursor.close();
        return list;
    }

    /**
     * Puts a dish into the cart: a dish already there counts one more.
     */
    public void add(OrderingMenuOneBean dish) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Example: adding the same dish twice makes the first call insert a row with num 1, and
        // the second call's update turns it into 2.
        SQLiteStatement more = db.compileStatement("UPDATE cart SET num = num + 1 WHERE id = ? AND shopId = ?");
        more.bindString(1, dish.getId());
        more.bindString(2, dish.getShopId());
        // Zero rows updated means the dish is not yet in the cart, so a row is inserted.
        if (more.executeUpdateDelete() == 0) {
            ContentValues values = new ContentValues();
            values.put("id", dish.getId());
            values.put("shopId", dish.getShopId());
            values.put("shopName", dish.getShopName());
            values.put("name", dish.getName());
            values.put("price", dish.getPrice());
            values.put("image", dish.getImage());
            values.put("num", 1);
            db.insert("cart", null, values);
        }
    }

    /**
     * Matches on id alone, so every row with that id gets the count, whatever its shop.
     */
    public void savenum(String id, int num) {
        ContentValues values = new ContentValues();
        values.put("num", num);
        helper.getWritableDatabase().update("cart", values, "id = ?", new String[]{id});
    }

    /**
     * Removes the row for this dish in this shop, on both keys.
     */
    public void deleta(String id, String shopId) {
        helper.getWritableDatabase().delete("cart", "id = ? AND shopId = ?", new String[]{id, shopId});
    }
}
