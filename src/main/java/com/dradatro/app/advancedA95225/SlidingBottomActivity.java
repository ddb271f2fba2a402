/*
 * Runs the app's main screen: a DrawerLayout with left and right side panels, a centre frame whose
 * module is swapped by menu id, and a four-image bottom bar. onCreate starts two server requests.
 * The left-menu reply fills the static list and colour bean and recolours the panels. The
 * bottom-bar style reply fills the parallel upurl, downurl and types lists and then opens the
 * second tab's module. changeFragment turns a position into a menu id, highlights the matching
 * bottom button, and then either replaces the centre fragment or starts a dialer, map, search
 * screen or menu reload. Static fields let other classes reach this shared state.
 */
package com.dradatro.app.advancedA95225;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.example.searchapp.MainActivity;
import com.example.searchapp.bean.AboutUsBean;
import com.dradatro.app.advancedA95225.bean.AppColorBean;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.bean.LeftAppInfoList;
import com.dradatro.app.advancedA95225.bean.MianViewBean;
import com.dradatro.app.advancedA95225.bean.MianViewstlyBean;
import com.dradatro.app.advancedA95225.define.view.PagerSlidingTabStrip;
import com.dradatro.app.advancedA95225.fragment.AboutUsFragment;
import com.dradatro.app.advancedA95225.fragment.IChangeFragment;
import com.dradatro.app.advancedA95225.fragment.ImageFragment;
import com.dradatro.app.advancedA95225.fragment.LotteryFragment;
import com.dradatro.app.advancedA95225.fragment.MainFragment;
import com.dradatro.app.advancedA95225.fragment.MemBerFragment;
import com.dradatro.app.advancedA95225.fragment.MiddleFragment;
import com.dradatro.app.advancedA95225.fragment.NewsFragment;
import com.dradatro.app.advancedA95225.fragment.Order_2Fragment;
import com.dradatro.app.advancedA95225.fragment.OrderingFragment;
import com.dradatro.app.advancedA95225.fragment.ProductFragment;
import com.dradatro.app.advancedA95225.fragment.RssFragment;
import com.dradatro.app.advancedA95225.fragment.SingleFragment;
import com.dradatro.app.advancedA95225.fragment.SiteSearch2Fragment;
import com.dradatro.app.advancedA95225.fragment.SupplyFragment;
import com.dradatro.app.advancedA95225.net.NetTaskResultInterface;
import com.dradatro.app.advancedA95225.net.NetTool;
import com.dradatro.app.advancedA95225.parser.About_usParser;
import com.dradatro.app.advancedA95225.parser.LeftParser;
import com.dradatro.app.advancedA95225.parser.Main_view_Parser;
import com.dradatro.app.advancedA95225.tool.Info;
import com.dradatro.app.advancedA95225.tool.LoadImage;
import com.dradatro.app.advancedA95225.tool.UtilsTool;
import com.dradatro.app.advancedA95225.view.MyProgressDialog;
import com.dradatro.shopping.ShoppingFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IChangeFragment through changeFragment(int), which the bottom buttons, LoginMain and
 * onNewIntent also call.
 */
public class SlidingBottomActivity extends FragmentActivity implements
        IChangeFragment {
    /**
     * Set to the instance in onCreate and returned by getInstance; the toast in the dial callback
     * and bottomimage read it.
     */
    private static SlidingBottomActivity activity;
    /**
     * Assigned in init from the layout and kept static, along with mDrawerLayout and the radio
     * group views, so code outside this activity can reach them.
     */
    public static FrameLayout fl_left_frame, fl_right_frame;
    public static DrawerLayout mDrawerLayout;
    private FrameLayout fl_center_frame;
    private LoadImage loadImage;
    private MianViewBean mianViewBean;
    private List<MianViewstlyBean> list_MianViewstlyBean;

    /********************************
     * member
     ********************************/

    private static final String TAG = "SlidingBottomActivity";

    /**
     * The four bottom bar images, filled by initRadios; index i pairs with upurl[i], downurl[i]
     * and types[i].
     */
    private ImageView[] radioButtons = new ImageView[4];
    /**
     * upurl, downurl and types are parallel lists built from the same style entry in the
     * bottom-bar callback, holding the normal image URL, the selected image URL and the menu id.
     */
    private List<String> upurl = new ArrayList<String>();
    private List<String> downurl = new ArrayList<String>();
    private List<String> types = new ArrayList<String>();
    private SharedPreferences sp;
    /**
     * Shared by the left-menu, dial and map requests; left() replaces it with a new dialog before
     * its own request.
     */
    private MyProgressDialog myProgressDialog;
    private AboutUsBean aboutUsBean;

    int i;
    LeftFragment leftFragment;
    MiddleFragment newsFragment;
    RightFragment rightFragment;
    public static View radio_button_group16 ,radio_button_group;

    /**
     * Menu list from the most recent left-menu reply; changeFragment and menuPosition index into
     * it, so both need a reply to have arrived first.
     */
    public static LeftAppInfoList list;
    /**
     * Colour set from the same reply as list; LoginMain reads it, so it must be set before the
     * bottom-bar callback runs.
     */
    public static AppColorBean mAppColorBean;
    /**
     * 辅助退出时Fragment回退栈
     */
    private List<Fragment> list_fragment;

    /**********************************************
     * function
     **************************************************/
    /**
     * 获取当前activity
     *
     * @return activity
     */
    public static SlidingBottomActivity getInstance() {
        // Null until the first onCreate, then the last created instance.
        return activity;
    }

    /**
     * 初始化组件
     */

    private void init() {

        // Called from onCreate after setContentView, so these ids resolve in the main2 layout.
        radio_button_group  = findViewById(R.id.radio_button_groups);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Draws the shadow drawable along the start-edge drawer.
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
                GravityCompat.START);

        fl_left_frame = (FrameLayout) findViewById(R.id.left_frame);
        fl_center_frame = (FrameLayout) findViewById(R.id.center_frame);
        fl_right_frame = (FrameLayout) findViewById(R.id.right_frame);

        // All three panels go into one transaction, so they are attached together on commit.
        FragmentTransaction t = this.getSupportFragmentManager()
                .beginTransaction();
        leftFragment = new LeftFragment();
        t.replace(R.id.left_frame, leftFragment);

        rightFragment = new RightFragment();
        // The context is set on the right fragment before it is attached.
        rightFragment.context = this;
        t.replace(R.id.right_frame, rightFragment);

        newsFragment = new MiddleFragment();
        t.replace(R.id.center_frame, newsFragment);

        // A plain commit works here because onCreate runs before any instance state is saved.
        t.commit();

    }

    /******************************************************************************
     * 内容块方法区
     *********************************************************/
    /**
     * 底部导航数据加载后切换到第二个导航对应的模块
     */
    private void LoginMain() {
        // Opens the module of the second bottom tab. menuPosition falls back to position 0 when
        // the id is not in the menu list. Without a second tab (the request failed or came short)
        // the centre stays as it is.
        if (types.size() < 2) {
            return;
        }
        changeFragment(menuPosition(types.get(1)));
        UtilsTool
                .change2RGB(mAppColorBean.getMod_class_bg());

    }

    /**
     * changeMenuInfo
     *
     * @param position
     */
    @Override
    public void changeFragment(int position) {

        // Positions 0 to 25 are indexes into list, so the position must be below list's size. 100
        // is the fixed "More" entry, and no other value is mapped. Example: with list ids [MD000,
        // MD001, AboutUs], position 2 yields "AboutUs".
        FragmentTransaction t = this.getSupportFragmentManager()
                .beginTransaction();
        String meunId = null;
        switch (position) {
            case 0:
                meunId = list.getList().get(0)
                        .getMenuId();
                break;
            case 1:
                meunId = list.getList().get(1)
                        .getMenuId();
                break;
            case 2:
                meunId = list.getList().get(2)
                        .getMenuId();
                break;
            case 3:
                meunId = list.getList().get(3)
                        .getMenuId();
                break;
            case 4:
                meunId = list.getList().get(4)
                        .getMenuId();
                break;
            case 5:
                meunId = list.getList().get(5)
                        .getMenuId();
                break;
            case 6:
                meunId = list.getList().get(6)
                        .getMenuId();
                break;
            case 7:
                meunId = list.getList().get(7)
                        .getMenuId();
                break;
            case 8:
                meunId = list.getList().get(8)
                        .getMenuId();
                break;
            case 9:
                meunId = list.getList().get(9)
                        .getMenuId();
                break;
            case 10:
                meunId = list.getList().get(10)
                        .getMenuId();
                break;
            case 11:
                meunId = list.getList().get(11)
                        .getMenuId();
                break;
            case 12:
                meunId = list.getList().get(12)
                        .getMenuId();
                break;
            case 13:
                meunId = list.getList().get(13)
                        .getMenuId();
                break;
            case 14:
                meunId = list.getList().get(14)
                        .getMenuId();
                break;
            case 15:
                meunId = list.getList().get(15)
                        .getMenuId();
                break;
            case 16:
                meunId = list.getList().get(16)
                        .getMenuId();
                break;
            case 17:
                meunId = list.getList().get(17)
                        .getMenuId();
                break;
            case 18:
                meunId = list.getList().get(18)
                        .getMenuId();
                break;
            case 19:
                meunId = list.getList().get(19)
                        .getMenuId();
                break;
            case 20:
                meunId = list.getList().get(20)
                        .getMenuId();
                break;
            case 21:
                meunId = list.getList().get(21)
                        .getMenuId();
                break;
            case 22:
                meunId = list.getList().get(22)
                        .getMenuId();
                break;
            case 23:
                meunId = list.getList().get(23)
                        .getMenuId();
                break;
            case 24:
                meunId = list.getList().get(24)
                        .getMenuId();
                break;
            case 25:
                meunId = list.getList().get(25)
                        .getMenuId();
                break;
            case 100:
                meunId = "More";
                break;

        }
        // Highlights the bottom button whose types entry matches the menu id, ignoring case. The
        // index into types also indexes radioButtons.
        for (int i = 0; i < types.size(); i++) {
            if (radioButtons == null || radioButtons.length == 0){
                break;
            }
            if (meunId.equalsIgnoreCase(types.get(i))) {
                button_change(radioButtons[i]);
                break;
            }
        }

        Fragment newsFragment;
        // Each menu id picks the centre module, and most constructors also receive the position.
        // The branches that open a dialog, another activity or nothing return early, so they leave
        // list_fragment and the centre frame untouched.
        if (meunId.equalsIgnoreCase("MD000")) {
            newsFragment = new MainFragment(position);
        } else if (meunId.equalsIgnoreCase("MD001")) {
            newsFragment = new NewsFragment("0", 0, position);
        } else if (meunId.equalsIgnoreCase("MD002")) {
            newsFragment = new MemBerFragment("0", 0, position);
        } else if (meunId.equalsIgnoreCase("MD003")) {
            newsFragment = new SupplyFragment("0", 0, position);
        } else if (meunId.equalsIgnoreCase("MD004")) {
            newsFragment = new ProductFragment("0", 0, position);
        } else if (meunId.equalsIgnoreCase("MD005")) {
            newsFragment = new SingleFragment(position);
        } else if (meunId.equalsIgnoreCase("MD006")) {
            newsFragment = new ImageFragment("0", 0, position);
        } else if (meunId.equalsIgnoreCase("MD007")) {
            // Both shopping ids record the position in Info.shopping_position before building
            // ShoppingFragment.
            Info.shopping_position = position;
            newsFragment = new ShoppingFragment("0", 0, position);
        } else if (meunId.equalsIgnoreCase("MD008")) {
            newsFragment = new Order_2Fragment(position);
        } else if (meunId.equalsIgnoreCase("MD009")) {
            // MD009 does nothing: no fragment and no toast.
            return;
        } else if (meunId.equalsIgnoreCase("MD010")) {
            Info.shopping_position = position;
            newsFragment = new ShoppingFragment("0", 0, position);
        } else if (meunId.equalsIgnoreCase("MD011")) {
            newsFragment = new OrderingFragment("0", 0, position);
        }else if (meunId.equalsIgnoreCase("Lottery")) {
                newsFragment = new LotteryFragment(position);
        } else if (meunId.equalsIgnoreCase("DingSo")) {
                // Starts the search activity from the other package and leaves the centre frame as
                // it is.
                Intent intent = new Intent(SlidingBottomActivity.this, MainActivity.class);
                startActivity(intent);
                return;

        }else if (meunId.equalsIgnoreCase("AppSearch")) {

            newsFragment = new SiteSearch2Fragment(position);

        } else if (meunId.equalsIgnoreCase("AboutUs")) {
            newsFragment = new AboutUsFragment();

        } else if (meunId.equalsIgnoreCase("Rss")) {
            newsFragment = new RssFragment();
        } else if (meunId.equalsIgnoreCase("CallTel")) {
            // Only asks for confirmation here; the number is fetched after the user accepts.
            showDialTipDialog();
            return;
        } else if (meunId.equalsIgnoreCase("MyMap")) {
            MyMap();
            return;
        } else if (meunId.equalsIgnoreCase("More")) {
            // Shows the left menu in the centre and calls left() to fetch the menu data again,
            // which recolours the side panels when it returns.
            newsFragment = new LeftFragment();
            left();

        } else {
            // Unknown ids show a toast and keep the current module.
            Toast.makeText(this, "模块是空啊", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each shown module is recorded for onBackPressed. commitAllowingStateLoss lets the swap
        // go through even when state is already saved, for example when a network callback or
        // onNewIntent calls this method.
        list_fragment.add(newsFragment);
        t.replace(R.id.center_frame, newsFragment);
        t.commitAllowingStateLoss();

    }

    public void showDialTipDialog() {

        // A positive answer fetches the company details and dials them through
        // newsNetTaskResultInterface1; a negative answer only closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.dialogtip);
        dialog.setMessage(R.string.pleasedail)
                .setPositiveButton(R.string.dialok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();

                                // Requests the company details using the app_id string resource.
                                About_usParser parser = new About_usParser(
                                        getResources().getString(
                                                R.string.app_id));

                                NetTool.netWork(newsNetTaskResultInterface1,
                                        parser, myProgressDialog,
                                        SlidingBottomActivity.this);
                                // Closes the progress dialog as soon as netWork returns.
                                myProgressDialog.closeProgressDialog();
                            }
                        })
                .setNegativeButton(R.string.dailcancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        }).show();

    }

    public void MyMap() {
        // Uses the same company-details request as the dial flow but hands the reply to
        // newsNetTaskResultInterface2, which opens the map.
        About_usParser parser = new About_usParser(
                getResources().getString(R.string.app_id));
        NetTool.netWork(newsNetTaskResultInterface2, parser, myProgressDialog,
                SlidingBottomActivity.this);
        myProgressDialog.closeProgressDialog();
    }

    private void left() {

        // Uses a new dialog, so the reply closes this dialog and not an earlier one.
        myProgressDialog = new MyProgressDialog(this,
                getString(R.string.loading));
        LeftParser loginParse = new LeftParser(getString(R.string.app_id));
        NetTool.netWork(newsNetTaskResultInterface_left, loginParse,
                myProgressDialog, SlidingBottomActivity.this);
    }

    public boolean isLogin() {
        // Reads "isLogin" from the "login" preferences, false when absent. It also points the sp
        // field at that file.
        sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean flag = sp.getBoolean("isLogin", false);
        return flag;
    }

    /**
     * 当前activity的生命周期BackPressed 先执行系统回退，再移除变量list_fragment的栈顶记录
     */
    @Override
    public void onBackPressed() {
        // The system back runs first. Then the last record is dropped, but the list always keeps
        // at least one entry.
        super.onBackPressed();
        if (list_fragment.size() > 1) {
            list_fragment.remove(list_fragment.size() - 1);
        }

    }

    /**
     * dispatchKeyEvent
     */
    private long exitTime = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only back-key presses are handled here. Other keys and key-up events go straight to the
        // default dispatch.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // The exit guard applies only when the fragment back stack is empty; otherwise the
            // default dispatch handles back as usual.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                // Two presses within 2000 ms exit. Example: a press at 10000 shows the toast and
                // stores 10000. A press at 11500 (diff 1500) exits, but one at 12500 (diff 2500)
                // shows the toast again. Since exitTime starts at 0, the first press always shows
                // the toast.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序",
                            Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                    // super is not called, so onBackPressed does not run for this press.
                    return false;
                } else {
                    // Exiting finishes the activity, stops the push service and then kills the
                    // process.
                    finish();
                    PushManager.stopWork(this);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return true;
                }
            }

        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * 当前activity的生命周期OnCreate 用于初始化Fragment需要的参数，如当前Fragment menuId等
     *
     * @param savedInstanceState
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main2);
        // The static instance must be set before bottomimage, which reads activity.getString.
        activity = this;

        list_fragment = new ArrayList<Fragment>();
        // The launching intent's "position" extra, 0 when absent.
        position_which = getIntent().getIntExtra("position", 0);
        Info.bottom = 13;
        myProgressDialog = new MyProgressDialog(this,
                getString(R.string.loading));
        LeftParser loginParse = new LeftParser(getString(R.string.app_id));
        // Both requests start before init and before loadImage is assigned. Their callbacks read
        // leftFragment, rightFragment and loadImage, so they depend on the replies coming back
        // after onCreate finishes.
        NetTool.netWork(newsNetTaskResultInterface, loginParse,
                myProgressDialog, SlidingBottomActivity.this);
        bottomimage();
        // 初始化组件
        init();

        // The sp field now points at "person_info"; isLogin points it elsewhere again.
        sp = getSharedPreferences("person_info", Context.MODE_PRIVATE);
        getResources();
        getPackageName();
        // Starts push with the value UtilsTool.getMetaValue returns for "api_key".
        PushManager.startWork(getApplicationContext(),
                0,
                UtilsTool.getMetaValue(SlidingBottomActivity.this, "api_key"));

        // Must run before any button_change call, since button_change writes to all four entries
        // of radioButtons.
        initRadios();

        // 初始化加载服务
        loadImage = new LoadImage(this, loadListener);
    }

    /******************************************************************************
     * listener块方法区
     *********************************************************/

    /**
     * newsNetTaskResultInterface 固定模板
     */
    public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
        @Override
        public void netTaskResultInterface(BaseEntity myBaseEntity) {
            // A null reply only closes the progress dialog.
            if (myBaseEntity != null) {
                list =  (LeftAppInfoList) myBaseEntity;
                Info.mLeftAppInfoList = list;
                // Nothing else is applied unless leftFragment returns a non-null adapter for the
                // new list; otherwise a toast shows.
                if (leftFragment.getAdapter(list) != null) {
                    leftFragment.getAdapter(list)
                            .notifyDataSetChanged();
                    rightFragment.getAdapter(list)
                            .notifyDataSetChanged();
                    mAppColorBean = list.getColorBean();
                    List<String> tags = new ArrayList<String>();
                    // Tags this device with the first menu entry's app id, so the list must not be
                    // empty.
                    tags.add(list.getList().get(0).getAppId());
                    PushManager.setTags(getApplicationContext(), tags);
                    // Colours the side panels, the middle header, the title and the tabs from the
                    // server colour set, through statics of those fragments.
                    LeftFragment.left.setBackgroundColor(UtilsTool
                            .change2RGB(mAppColorBean.getLeft_bg()));
                    RightFragment.right.setBackgroundColor(UtilsTool
                            .change2RGB(mAppColorBean.getRight_bg()));
                    MiddleFragment.liner.setBackgroundColor(UtilsTool
                            .change2RGB(mAppColorBean.getMod_top_bg()));
                    MiddleFragment.tv_title.setTextColor(UtilsTool
                            .change2RGB(mAppColorBean.getMod_name()));
                    MiddleFragment.tabs.setBackgroundColor(UtilsTool
                            .change2RGB(mAppColorBean.getMod_class_bg()));
                    // Fixed ARGB colours for the tab strip, not taken from mAppColorBean.
                    PagerSlidingTabStrip.dividerColor = 0x1A000000;
                    PagerSlidingTabStrip.underlineColor = 0x1A000000;
                    PagerSlidingTabStrip.indicatorColor = 0xFF666666;

                } else {
                    Toast.makeText(SlidingBottomActivity.this,
                            getString(R.string.adapter_error), Toast.LENGTH_SHORT)
                            .show();
                }
            }
            // Runs on every reply, null included.
            myProgressDialog.closeProgressDialog();
        }
    };

    public NetTaskResultInterface newsNetTaskResultInterface1 = new NetTaskResultInterface() {
        @Override
        public void netTaskResultInterface(BaseEntity myBaseEntity) {
            // Only an AboutUsBean reply leads to dialling; any other reply just closes the
            // progress dialog.
            if (myBaseEntity != null && myBaseEntity instanceof AboutUsBean) {

                aboutUsBean = (AboutUsBean) myBaseEntity;
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                if (aboutUsBean != null && aboutUsBean.getMobile() != null) {

                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The number is dialled as the server gives it, a leading zero included.
                    intent.setData(Uri.parse("tel:" + aboutUsBean.getMobile()));
                    startActivity(intent);

                } else {
                    // A reply without a mobile number shows a toast, and the progress dialog is
                    // not closed in this branch.
                    Toast.makeText(activity, "获取电话号码失败！", Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                myProgressDialog.closeProgressDialog();
            }

        }
    };

    public NetTaskResultInterface newsNetTaskResultInterface2 = new NetTaskResultInterface() {
        @Override
        public void netTaskResultInterface(BaseEntity myBaseEntity) {
            // Hands the coordinates and company name to the map screen through Info statics, not
            // intent extras, so they are stored before the activity starts.
            if (myBaseEntity != null && myBaseEntity instanceof AboutUsBean) {
                aboutUsBean = (AboutUsBean) myBaseEntity;
                Intent intent = new Intent(SlidingBottomActivity.this,
                        BaiduMapActivity.class);

                Info.memberDetailLat = aboutUsBean.getLat();
                Info.memberDetailLng = aboutUsBean.getLng();
                Info.companyName = aboutUsBean.getName();

                startActivity(intent);

            } else {
                myProgressDialog.closeProgressDialog();
            }

        }
    };

    /**
     * 侧滑数据获取
     */
    public NetTaskResultInterface newsNetTaskResultInterface_left = new NetTaskResultInterface() {


        @Override
        public void netTaskResultInterface(BaseEntity myBaseEntity) {
            // Same handling as newsNetTaskResultInterface without the push tags and middle
            // recolouring; it answers the reload from "More".
            if (myBaseEntity != null) {
                list = (LeftAppInfoList) myBaseEntity;
                Info.mLeftAppInfoList = list;
                if (leftFragment.getAdapter(list) != null) {
                    leftFragment.getAdapter(list)
                            .notifyDataSetChanged();
                    rightFragment.getAdapter(list)
                            .notifyDataSetChanged();
                    mAppColorBean = list.getColorBean();
                    UtilsTool
                            .change2RGB(mAppColorBean.getMod_top_bg());
                    PagerSlidingTabStrip.dividerColor = 0x1A000000;
                    PagerSlidingTabStrip.underlineColor = 0x1A000000;
                    PagerSlidingTabStrip.indicatorColor = 0xFF666666;

                    LeftFragment.left.setBackgroundColor(UtilsTool
                            .change2RGB(mAppColorBean.getLeft_bg()));
                    RightFragment.right.setBackgroundColor(UtilsTool
                            .change2RGB(mAppColorBean.getRight_bg()));
                } else {
                    Toast.makeText(SlidingBottomActivity.this,
                            "adapter 是空啊", Toast.LENGTH_SHORT).show();
                }
            }
            myProgressDialog.closeProgressDialog();

        }
    };

    /**********************************************
     * TAB
     ******************************************************************/

    /******************************************************************************
     * 增加底部导航样式
     */

    public void bottomimage() {
        // Requests the bottom-bar style for the app id and Info.styleNO. No progress dialog is
        // passed, so this request shows none.
        Main_view_Parser parser = new Main_view_Parser(
                activity.getString(R.string.app_id), Info.styleNO);
        NetTool.netWork(netTaskResultInterface, parser, null, this);
    }

    public NetTaskResultInterface netTaskResultInterface = new NetTaskResultInterface() {
        @Override
        public void netTaskResultInterface(BaseEntity myBaseEntity) {
            if (myBaseEntity != null) {

                mianViewBean = (MianViewBean) myBaseEntity;
                list_MianViewstlyBean = mianViewBean.getList_MianViewstlyBean();
                // Entries before index 9 are skipped. Example: 13 style entries fill indexes 9 to
                // 12, giving four items in each list, one per bottom button. The lists are
                // appended to and never cleared here.
                for (int i = 9; i < list_MianViewstlyBean.size(); i++) {

                    upurl.add(list_MianViewstlyBean.get(i).getImageUrl());

                    downurl.add(list_MianViewstlyBean.get(i).getImageUrlOn());

                    types.add(list_MianViewstlyBean.get(i).getMenuId());

                }

            }

            // Runs even when the response is null. LoginMain needs list and mAppColorBean already
            // set by the left-menu callback.
            LoginMain();
        }
    };

    /**
     * 图片加载后调用接口
     */
    private LoadImage.ImageLoadListener loadListener = new LoadImage.ImageLoadListener() {
        @Override
        public void imageLoadOk(Bitmap bitmap, String url) {
            for (int i = 0; i < radioButtons.length; i++) {
                // findViewWithTag also matches the view itself, so this finds a button whose
                // current tag is the loaded URL. A late bitmap then lands on whichever button
                // button_change last tagged with it.
                ImageView imageView = (ImageView) radioButtons[i]
                        .findViewWithTag(url);
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    };

    public void initRadios() {
        // These ids must exist in the main2 layout, or the listener setup below fails.
        radioButtons[0] = (ImageView) findViewById(R.id.radio_button0);
        radioButtons[1] = (ImageView) findViewById(R.id.radio_button1);
        radioButtons[2] = (ImageView) findViewById(R.id.radio_button2);
        radioButtons[3] = (ImageView) findViewById(R.id.radio_button3);

        radioButtons[0].setOnClickListener(listener);
        radioButtons[1].setOnClickListener(listener);
        radioButtons[2].setOnClickListener(listener);
        radioButtons[3].setOnClickListener(listener);
    }

    /*
      *
      * 点击用这个方法
    */

    public View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Buttons 0 to 2 open the module named by types[0..2]. Button 3 always opens "More"
            // (100), whatever types[3] holds. Without a whole bar the buttons do nothing.
            if (types.size() < radioButtons.length) {
                return;
            }
            // Each case passes the same view object as radioButtons[i], which button_change
            // matches by identity.
            switch (v.getId()) {
                case R.id.radio_button0:

                    button_change((ImageView) findViewById(R.id.radio_button0));
                    changeFragment(menuPosition(types.get(0)));
                    break;

                case R.id.radio_button1:
                    button_change((ImageView) findViewById(R.id.radio_button1));
                    changeFragment(menuPosition(types.get(1)));
                    break;

                case R.id.radio_button2:
                    button_change((ImageView) findViewById(R.id.radio_button2));

                    changeFragment(menuPosition(types.get(2)));

                    break;

                case R.id.radio_button3:
                    button_change((ImageView) findViewById(R.id.radio_button3));
                    changeFragment(100);
                    break;
            }
        }
    };
    /**
     * Holds the launching intent's position extra, set in onCreate.
     */
    private int position_which = 0;

    /****
     * 改变底部图片
     */
    public void button_change(ImageView radioButton) {

        // First resets all four buttons to their up image, then gives the pressed one its down
        // image. A button whose bitmap is not cached yet keeps its current image. With fewer
        // than four entries in upurl and downurl nothing changes.
        if (upurl.size() < radioButtons.length) {
            return;
        }
        for (int i = 0; i < radioButtons.length; i++) {
            // Tagging with the up URL lets a later imageLoadOk for that URL update this button.
            radioButtons[i].setTag(upurl.get(i));
            Bitmap bitmap = loadImage.getBitmap(upurl.get(i));
            if (bitmap != null) {
                radioButtons[i].setImageBitmap(bitmap);
            }

        }
        for (int i = 0; i < radioButtons.length; i++) {
            if (radioButton == radioButtons[i]) {
                // The pressed button is tagged with its down URL, so a down image that is not
                // cached yet lands on it through imageLoadOk.
                radioButtons[i].setTag(downurl.get(i));
                Bitmap bitmap = loadImage.getBitmap(downurl.get(i));
                if (bitmap != null) {
                    radioButtons[i].setImageBitmap(bitmap);
                }
                break;
            }

        }

    }

    /****
     * 根据menuId获取其在列表中的位置，找不到时为0
     */

    private int menuPosition(String meunId) {
        // Case-sensitive, unlike the ignore-case checks in changeFragment. Returns the first
        // match. Example: ids [MD000, MD001, AboutUs] give "AboutUs" → 2, and "Rss" → 0, which
        // opens the first module.
        int position = 0;
        for (int i = 0; i < list.getList().size(); i++) {
            if (list.getList().get(i).getMenuId().equals(meunId)) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int position = intent.getIntExtra("position", 0);// 需要跳转哪个模块
        // The extra is treated as a list position, not a menu id; when absent, 0 opens the first
        // menu entry.
        changeFragment(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics calls in onResume and onPause pair up, marking when this screen is
        // visible.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

}
