/*
 * Builds the frame that each module page shares: onCreateView stacks a title bar and a tab strip
 * in a vertical body, colours them from the menu reply and titles the bar with the name of the
 * menu entry at the constructor's position. Subclasses call super first and then add their own
 * content to body. The title bar, title and strip are held in static fields, so they point at the
 * views of whichever page was built last.
 */
package com.dradatro.app.advancedA95225.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA95225.bean.AppColorBean;
import com.dradatro.app.advancedA95225.bean.LeftAppInfoBean;
import com.dradatro.app.advancedA95225.define.view.PagerSlidingTabStrip;
import com.dradatro.app.advancedA95225.tool.Info;
import com.dradatro.app.advancedA95225.tool.UtilsTool;

import java.util.List;

/**
 * 中间模块: the title bar with the name of the menu entry at the position the module was made for,
 * the tab strip, and below them the module's own content, added to body.
 */
public class MiddleFragment extends Fragment {
    public static LinearLayout liner;
    public static TextView tv_title;
    public static PagerSlidingTabStrip tabs;
    protected LinearLayout body;
    /**
     * -1 means no menu entry, so the title stays blank; the no-argument constructor keeps this
     * value.
     */
    private int position = -1;

    public MiddleFragment() {
    }

    public MiddleFragment(int position) {
        this.position = position;
    }

    /**
     * The menu position of a module code, or -1.
     */
    protected static int positionOf(String menuId) {
        // Returns -1 both when the menu has not arrived yet and when no entry has the code; case
        // is ignored, so "AboutUs" matches an entry "ABOUTUS".
        List<LeftAppInfoBean> menus = Info.mLeftAppInfoList == null ? null : Info.mLeftAppInfoList.getList();
        for (int i = 0; menus != null && i < menus.size(); i++) {
            if (menus.get(i).getMenuId().equalsIgnoreCase(menuId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        body = new LinearLayout(getActivity());
        body.setOrientation(LinearLayout.VERTICAL);
        liner = new LinearLayout(getActivity());
        tv_title = new TextView(getActivity());
        tv_title.setTextSize(18);
        tv_title.setPadding(24, 16, 24, 16);
        liner.addView(tv_title);
        tabs = new PagerSlidingTabStrip(getActivity());
        body.addView(liner);
        body.addView(tabs);
        // Without the menu reply, the bars keep the platform's default colours.
        AppColorBean colors = Info.mLeftAppInfoList == null ? null : Info.mLeftAppInfoList.getColorBean();
        if (colors != null) {
            liner.setBackgroundColor(UtilsTool.change2RGB(colors.getMod_top_bg()));
            tv_title.setTextColor(UtilsTool.change2RGB(colors.getMod_name()));
            tabs.setBackgroundColor(UtilsTool.change2RGB(colors.getMod_class_bg()));
        }
        List<LeftAppInfoBean> menus = Info.mLeftAppInfoList == null ? null : Info.mLeftAppInfoList.getList();
        // The bounds check keeps a stale position, such as 5 with a three-entry menu, from
        // throwing; the title then stays empty.
        if (menus != null && position >= 0 && position < menus.size()) {
            tv_title.setText(menus.get(position).getName());
        }
        return body;
    }
}
