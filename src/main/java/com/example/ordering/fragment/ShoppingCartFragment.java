/*
 * Shows the cart rows stored in the local database as a list, lets the user change each row's
 * quantity, select rows for deletion, and open order submission for eating in the shop or outside.
 * onCreateView loads every row through the DAO into data and hands that same list to the adapter.
 * The flag visflag switches the list into selection mode, and item clicks collect ids in
 * selectIds. The confirm-delete button removes those ids from the database and rebuilds the
 * adapter from a fresh query. Quantity buttons update the in-memory bean and write the new count
 * through the DAO at once.
 */
package com.example.ordering.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ordering.activity.SubmitOrderActivity;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.example.ordering.db.OrderingdbDao;
import com.dradatro.app.advancedA95225.R;
import com.dradatro.app.advancedA95225.tool.UtilsTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartFragment extends Fragment {
    private ListView listView;
    private OrderingdbDao dbDao;
    private ShoppingCartAdapter adapter;
    private LinearLayout layout;
    private View view;
    /**
     * True while in selection mode: getView shows check boxes only then, and item clicks only
     * record selections then.
     */
    private boolean visflag = false;
    /**
     * Rows from dbDao.findall(); the delete handler looks up each selected item's shop id here,
     * then replaces the list with a new query.
     */
    private List<OrderingMenuOneBean> data;
    private TextView eat_in_shop,eat_in_outside;
    private ImageView imageView,detela1;
    /**
     * Ids checked for deletion; stays null until the first item click creates it, and is cleared
     * after a delete.
     */
    private List<String> selectIds;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cater_fragment_shopping_car, container, false);
        layout = (LinearLayout) view.findViewById(R.id.eat_detele_layout);
        eat_in_shop= (TextView) view.findViewById(R.id.eat_in_shop);
        eat_in_outside= (TextView) view.findViewById(R.id.eat_in_outside);
        imageView= (ImageView) view.findViewById(R.id.eat_detele);
        detela1= (ImageView) view.findViewById(R.id.eat_detele1);
        eat_in_shop.setOnClickListener(l);
        eat_in_outside.setOnClickListener(l);
        imageView.setOnClickListener(l);
        detela1.setOnClickListener(l);
        listView = (ListView) view.findViewById(R.id.listView_fragment_shopping_cart);
        dbDao = new OrderingdbDao(getActivity());
        data = dbDao.findall();
        // With an empty cart the layout holding the delete controls is hidden.
        if(data.size()==0){
            layout.setVisibility(View.GONE);
        }
        // The adapter holds the same list object as data, so a quantity change on a bean in the
        // adapter is also seen through data.
        adapter=new ShoppingCartAdapter(getActivity(),data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(clickListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the inflated view from the container it was attached to.
        if (view != null) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            viewGroup.removeView(view);
        }

    }
    /**
     * Binds each cart bean to a row; its minus and plus buttons change the bean's quantity, save
     * it by id through savenum and redraw the list.
     */
    private class ShoppingCartAdapter extends BaseAdapter{
        private List<OrderingMenuOneBean> info;
        private Context context;
        private OrderingdbDao orderingdbDao;
        /**
         * Scratch count shared by every row's click handlers; each handler reloads it from its own
         * bean before use, so one row never sees another row's value.
         */
        private int num;
        private LayoutInflater inflater;
        public ShoppingCartAdapter(Context context, List<OrderingMenuOneBean> info) {
            this.info=info;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return info.size();
        }

        @Override
        public OrderingMenuOneBean getItem(int position) {
            return info.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            HolderView h;
            // A new row is inflated and its views are cached in a HolderView tag; a recycled row
            // reuses that holder and is simply rebound below.
            if (convertView==null){
                convertView=inflater.inflate(R.layout.cater_item_fragment_shopping_car,null);
                h=new HolderView();
                h.iv= (ImageView) convertView.findViewById(R.id.imageView_shopping_cart_icon);
                h.tv1= (TextView) convertView.findViewById(R.id.textview_shopping_cart_name);
                h.tv2= (TextView) convertView.findViewById(R.id.textView_shopping_cart_unitprice);
                h.tv3=(TextView)convertView.findViewById(R.id.shopping_cart_num);
                h.im4= (ImageView) convertView.findViewById(R.id.imageView_shopping_cart_sub);
                h.im5= (ImageView) convertView.findViewById(R.id.imageView_shopping_cart_add);
                h.radioButton= (CheckBox) convertView.findViewById(R.id.radioButton1);
                convertView.setTag(h);
            }else {
                h= (HolderView) convertView.getTag();
            }
            final OrderingMenuOneBean menuOneBean=info.get(position);
            UtilsTool.imageload_loadingpic(context,h.iv,menuOneBean.getImage());
            h.tv1.setText(menuOneBean.getName());
            h.tv2.setText(menuOneBean.getPrice());
            // The count is turned into text first, because TextView.setText(int) would treat the
            // number as a resource id.
            h.tv3.setText(""+menuOneBean.getNum());
            // Minus only acts when the count is above 1, so this button never takes a quantity
            // below 1: 3 becomes 2 and is saved, while 1 stays 1 and nothing is written.
            h.im4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   num=menuOneBean.getNum();
                   if (num>1){
                       num--;
                       menuOneBean.setNum(num);
                       orderingdbDao=new OrderingdbDao(context);
                       orderingdbDao.savenum(menuOneBean.getId(),num);
                       notifyDataSetChanged();
                   }
                }
            });
            // Plus has no upper bound here: 2 becomes 3, is stored on the bean, saved through a
            // new DAO and redrawn.
            h.im5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   num=menuOneBean.getNum();
                   num++;
                   menuOneBean.setNum(num);
                   orderingdbDao=new OrderingdbDao(context);
                   orderingdbDao.savenum(menuOneBean.getId(),num);
                   notifyDataSetChanged();

                }
            });
            // Check box visibility follows visflag and its check follows selectIds on every bind,
            // so notifyDataSetChanged after flipping visflag redraws all rows, and a recycled row
            // shows the selection of the item it now holds.
            if (visflag) {
                h.radioButton.setVisibility(View.VISIBLE);
            } else {
                h.radioButton.setVisibility(View.GONE);
            }
            h.radioButton.setChecked(selectIds!=null&&selectIds.contains(menuOneBean.getId()));
            return convertView;
        }
    }
    class HolderView{
        CheckBox radioButton;
        ImageView iv;
        TextView tv1,tv2,tv3;
        ImageView im4,im5;
    }
    /**
     * One listener serves all four buttons and dispatches by view id; both order buttons open
     * SubmitOrderActivity, passing "shop" as "2" for eating outside and "1" for eating in the
     * shop.
     */
    View.OnClickListener l= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.eat_in_outside:
                    Intent intentout=new Intent();
                    intentout.putExtra("shop", "2");
                    intentout.setClass(getActivity(), SubmitOrderActivity.class);
                    startActivity(intentout);
                    break;
                case R.id.eat_in_shop:
                    Intent intent=new Intent();
                    intent.putExtra("shop", "1");
                    intent.setClass(getActivity(), SubmitOrderActivity.class);
                    startActivity(intent);
                    break;
                // Enters selection mode: swaps the delete icon for the confirm icon and redraws so
                // every row shows its check box.
                case R.id.eat_detele:
                    visflag=true;
                    imageView.setVisibility(View.GONE);
                    detela1.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.eat_detele1:
                    // Each selected id is deleted along with the shop id of the loaded item it
                    // matches, and the selection is emptied. With no selection, only a toast is
                    // shown.
                    if (selectIds!=null&&selectIds.size()>0){
                        for (int i=0;i<selectIds.size();i++){
                            for (int j=0;j<data.size();j++){
                                if(selectIds.get(i)==data.get(j).getId()){
                                    dbDao.deleta(selectIds.get(i),data.get(j).getShopId());
                                }
                            }
                        }
                        selectIds.clear();
                    }else{
                        Toast.makeText(getActivity(), "请选择删除项", Toast.LENGTH_SHORT).show();
                    }
                    // Selection mode is left and the icons restored whether or not anything was
                    // deleted.
                    if(visflag){
                        visflag=false;
                        detela1.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    }
                    // Rows are then reread from the database and a new adapter is set, so deleted
                    // rows disappear; an emptied cart also hides the delete controls.
                    adapter.notifyDataSetInvalidated();
                    data=dbDao.findall();
                    if(data.size()==0){
                        layout.setVisibility(View.GONE);
                    }
                    adapter=new ShoppingCartAdapter(getActivity(),data);
                    listView.setAdapter(adapter);
                    break;
            }
        }
    };
    /**
     * Outside selection mode a click does nothing beyond creating selectIds. In selection mode it
     * toggles the clicked row's check box through its holder and keeps selectIds in step with it:
     * a first click checks the row and adds its id, and a second click unchecks it and removes the
     * id. The redraw then reapplies checks from selectIds.
     */
    AdapterView.OnItemClickListener clickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (selectIds==null){
                selectIds=new ArrayList<>();
            }
            String ids=adapter.getItem(position).getId();
            if(visflag){
                HolderView viewHolder= (HolderView) view.getTag();
                viewHolder.radioButton.toggle();
                if(viewHolder.radioButton.isChecked()){
                    selectIds.add(ids);
                    adapter.notifyDataSetChanged();
                }else {
                    selectIds.remove(ids);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
}
