package com.dradatro.app.advancedA95225;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dradatro.app.advancedA95225.bean.LeftAppInfoBean;
import com.dradatro.app.advancedA95225.bean.LeftAppInfoList;
import com.dradatro.app.advancedA95225.fragment.IChangeFragment;
import com.dradatro.app.advancedA95225.fragment.MiddleFragment;
import com.dradatro.app.advancedA95225.tool.Info;
import com.dradatro.app.advancedA95225.view.ImageTextAdapter;

/**
 * 左边栏: the menu entries, in the left drawer and as the "More" page in the centre. A tap opens
 * the entry's module on the screen that holds the menu and closes the drawer.
 */
public class LeftFragment extends MiddleFragment implements AdapterView.OnItemClickListener {
    public static View left;
    private ImageTextAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return left = menuView();
    }

    protected View menuView() {
        ListView listView = new ListView(getActivity());
        adapter = new ImageTextAdapter(getActivity());
        if (Info.mLeftAppInfoList != null) {
            getAdapter(Info.mLeftAppInfoList);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return listView;
    }

    /**
     * The menu's adapter, refilled from the list; null until the menu's view exists.
     */
    public ImageTextAdapter getAdapter(LeftAppInfoList list) {
        if (adapter != null) {
            adapter.clear();
            for (LeftAppInfoBean bean : list.getList()) {
                adapter.add(bean.getName(), bean.getIcon());
            }
        }
        return adapter;
    }

    /**
     * The screen whose changeFragment a tap calls.
     */
    protected Context host() {
        return getActivity();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).closeDrawers();
        ((IChangeFragment) host()).changeFragment(position);
    }
}
