/*
 * Runs the app's main screen: a drawer with left and right menu fragments, a centre content frame
 * and a bar of six bottom images. onCreate starts two requests. The menu response fills the static
 * list and recolours the panels. The bottom-image response fills the parallel upurl, downurl and
 * types lists and then opens the tab at types index 1. changeFragment is the switch point used by
 * the bottom buttons, onNewIntent and LoginMain: it maps a list position to a menu id, highlights
 * the matching button and replaces the centre fragment or starts a dial, map or search action
 * instead. It and menuPosition read list, so they rely on the menu response having arrived.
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
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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
 * @说明 这个是相当于一个总的主界面
 * 
 */
public class SlidingBottomActivity2 extends FragmentActivity implements
		IChangeFragment {
	/**
	 * Static handle set in onCreate and returned by getInstance. bottomimage calls getString
	 * through it, so it must be assigned before that call.
	 */
	private static SlidingBottomActivity2 activity;
	private static final String TAG = "SlidingBottomActivity2";

	/**
	 * The six bottom images. Index i pairs with index i of upurl, downurl and types as filled by
	 * the bottom-image response.
	 */
	private ImageView[] radioButtons = new ImageView[6];
	public static View radio_button_group;
	public static AppColorBean mAppColorBean;// App色彩控件整合对象

	/**
	 * Menu entries from the left-menu response, also copied to Info.mLeftAppInfoList.
	 * changeFragment and menuPosition index into it by position.
	 */
	public static LeftAppInfoList list;// 显示在左边栏中的All主栏目集合窗口数据对象
	private MianViewBean mianViewBean;// 首页图片数据对象
	private List<MianViewstlyBean> list_MianViewstlyBean;// 首页图片列表数据对象
	/**
	 * Together with downurl and types, entry i holds the normal image URL, the pressed image URL
	 * and the menu id of one bottom-bar item.
	 */
	private List<String> upurl = new ArrayList<String>();// 图片下载集合(多个)
	private List<String> downurl = new ArrayList<String>();// 图片下载集合(多个)
	private List<String> types = new ArrayList<String>();// 图片下载模块
	private AboutUsBean aboutUsBean;// 联系我们ID列表数据模型
	private MyProgressDialog myProgressDialog;
	private LoadImage loadImage;
	/**
	 * Created and placed in init. The menu callbacks call getAdapter on the left and right
	 * fragments, so both must exist before a menu response is delivered.
	 */
	LeftFragment leftFragment;//左
	 MiddleFragment newsFragment;//中
	RightFragment rightFragment;//右

	private SharedPreferences sp;
	public static FrameLayout fl_left_frame, fl_right_frame;
	private FrameLayout fl_center_frame;
	/**
	 * Centre fragments opened by changeFragment, newest last. onBackPressed drops the newest but
	 * always keeps the first.
	 */
	private List<Fragment> list_fragment;
	public static DrawerLayout mDrawerLayout;// 左右面板
	
	int i;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.list_fragment = new ArrayList<Fragment>();
		this.position_which = getIntent().getIntExtra("position", 0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main3);
		activity = this;
		Info.bottom=16;
		myProgressDialog = new MyProgressDialog(SlidingBottomActivity2.this,
				getString(R.string.loading));
		LeftParser loginParse = new LeftParser(getString(R.string.app_id));
		// The callbacks use leftFragment, rightFragment, radioButtons and loadImage, which are set
		// only further down this method, so they depend on the responses being delivered after
		// onCreate returns.
		NetTool.netWork(newsNetTaskResultInterface, loginParse,
				myProgressDialog, this);
		bottomimage();
		init();
		// sp starts on "person_info", but isLogin later repoints it to the "login" file.
		sp = getSharedPreferences("person_info",
				Context.MODE_PRIVATE);
		this.getResources();
		this.getPackageName();
		// Starts the push service with the api_key meta-data value. The menu response later sets a
		// tag, and the double-back exit stops the service.
		PushManager.startWork(getApplicationContext(),
				0,
				UtilsTool.getMetaValue(this, "api_key"));
		initRadios();
		loadImage = new LoadImage(SlidingBottomActivity2.this, loadListener);
	}

	public static SlidingBottomActivity2 getInstance() {
		return activity;
	}

	private void init() {
		radio_button_group=findViewById(R.id.radio_button_groups);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				Gravity.START);
		fl_left_frame = (FrameLayout) findViewById(R.id.left_frame);
		fl_center_frame = (FrameLayout) findViewById(R.id.center_frame);
		fl_right_frame = (FrameLayout) findViewById(R.id.right_frame);
		// A single transaction places all three fragments, so left, centre and right appear
		// together when it commits.
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		leftFragment = new LeftFragment();
		t.replace(R.id.left_frame,leftFragment);
		rightFragment=new RightFragment();
		// The right fragment gets its context before the transaction commits.
		rightFragment.context=SlidingBottomActivity2.this;
		t.replace(R.id.right_frame,rightFragment);
		newsFragment=new MiddleFragment();
		t.replace(R.id.center_frame, newsFragment);
		t.commit();
	}
	
	/**
	 * Handles the menu requested in onCreate. A null result shows an error toast. The progress
	 * dialog is closed in either case.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			if (myBaseEntity != null) {
				list = (LeftAppInfoList) myBaseEntity;
				Info.mLeftAppInfoList=list;
				// The adapters are refreshed and the colours applied only when the left fragment
				// returns an adapter for this list. Otherwise list is stored but nothing is
				// redrawn and no push tag is set.
				if (leftFragment.getAdapter(list) != null) {
					leftFragment.getAdapter(list).notifyDataSetChanged();
					rightFragment.getAdapter(list).notifyDataSetChanged();
					mAppColorBean = list.getColorBean();
					List<String> tags = new ArrayList<String>();
					// The app id of list entry 0 becomes the only push tag.
					tags.add(list.getList().get(0).getAppId());
					PushManager.setTags(getApplicationContext(), tags);
					LeftFragment.left
							.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean
									.getLeft_bg()));
					RightFragment.right
							.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean
									.getRight_bg()));
					MiddleFragment.liner
							.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean
									.getMod_top_bg()));
					MiddleFragment.tv_title
							.setTextColor(UtilsTool.change2RGB(mAppColorBean
									.getMod_name()));
					MiddleFragment.tabs
							.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean
									.getMod_class_bg()));
					// These are static fields, so these colours apply to every
					// PagerSlidingTabStrip. The reload callback sets the same values.
					PagerSlidingTabStrip.dividerColor = 0x1A000000;
					PagerSlidingTabStrip.underlineColor = 0x1A000000;
					PagerSlidingTabStrip.indicatorColor = 0xFF666666;
				}
			} else {
				Toast.makeText(SlidingBottomActivity2.this,
						getString(R.string.adapter_error), Toast.LENGTH_SHORT)
						.show();
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	/**
	 * Used after the user confirms in showDialTipDialog. ACTION_DIAL opens the dialler with the
	 * number filled in rather than placing the call.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface1 = new NetTaskResultInterface() {
		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			// The number is dialled as the server gives it, so "0123" dials "tel:0123".
			if (myBaseEntity != null && myBaseEntity instanceof AboutUsBean) {
				aboutUsBean = (AboutUsBean) myBaseEntity;
				if (aboutUsBean != null && aboutUsBean.getMobile() != null) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + aboutUsBean.getMobile()));
					startActivity(intent);
				} else {
					Toast.makeText(SlidingBottomActivity2.activity,
							"获取电话号码失败！", Toast.LENGTH_SHORT).show();
				}
			}
			else{
				// The progress dialog is closed here only when no AboutUsBean arrived.
				myProgressDialog.closeProgressDialog();
			}
		}
	};
	
	/**
	 * Used by MyMap. Coordinates and company name travel through static Info fields set before
	 * startActivity, not through Intent extras.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface2 = new NetTaskResultInterface() {
		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			if (myBaseEntity != null && myBaseEntity instanceof AboutUsBean) {
				aboutUsBean = (AboutUsBean) myBaseEntity;
					Intent intent = new Intent(SlidingBottomActivity2.this,
							BaiduMapActivity.class);
					Info.memberDetailLat = aboutUsBean.getLat();
					Info.memberDetailLng = aboutUsBean.getLng();
					Info.companyName = aboutUsBean.getName();
					startActivity(intent);
			}
			else{
				myProgressDialog.closeProgressDialog();
			}
		}
	};

	/**
	 * Reload triggered by the "More" entry through left(). Unlike the first callback, it sets no
	 * push tag and recolours only the side panels, not the middle title bar and tabs. A null
	 * result closes the dialog without a toast.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface_left= new NetTaskResultInterface() {
		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			if (myBaseEntity != null) {
				list = (LeftAppInfoList) myBaseEntity;
				Info.mLeftAppInfoList=list;
				if (leftFragment.getAdapter(list) != null) {
					leftFragment.getAdapter(list).notifyDataSetChanged();
					rightFragment.getAdapter(list).notifyDataSetChanged();
					mAppColorBean = list.getColorBean();
					UtilsTool.change2RGB(mAppColorBean
							.getMod_top_bg());
					PagerSlidingTabStrip.dividerColor = 0x1A000000;
					PagerSlidingTabStrip.underlineColor = 0x1A000000;
					PagerSlidingTabStrip.indicatorColor = 0xFF666666;
					LeftFragment.left
							.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean
									.getLeft_bg()));
					RightFragment.right
							.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean
									.getRight_bg()));
				} else {
					Toast.makeText(SlidingBottomActivity2.this,
							"adapter 是空啊", Toast.LENGTH_SHORT).show();
				}
			}
			myProgressDialog.closeProgressDialog();
		}
	};



	/**
	 * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
	 * always show it.
	 */
	private long exitTime = 0;
	private int position_which = 0;

	/**
	 * Opens the tab whose menu id sits at index 1 of types. Without it (the bottom-image request
	 * failed or came short) the centre stays as it is.
	 */
	private void LoginMain() {
		if (types.size() < 2) {
			return;
		}
		changeFragment(menuPosition(types.get(1)));
		UtilsTool.change2RGB(mAppColorBean
				.getMod_class_bg());
	}

	/**
	 * 替换中间的显示内容
	 * 
	 * @param position
	 *            便签页面下标
	 */
	@Override
	public void changeFragment(int position) {
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		String meunId = null;
		// Positions 0 to 25 take the menu id of that list entry, and 100 is the sixth bottom
		// button, meaning "More". For example, position 3 with entry 3 holding "MD001" opens
		// NewsFragment("0", 0, 3).
		switch (position) {
		case 0:
			meunId = list.getList().get(0).getMenuId();
			break;
		case 1:
			meunId = list.getList().get(1).getMenuId();
			break;
		case 2:
			meunId = list.getList().get(2).getMenuId();
			break;
		case 3:
			meunId = list.getList().get(3).getMenuId();
			break;
		case 4:
			meunId = list.getList().get(4).getMenuId();
			break;
		case 5:
			meunId = list.getList().get(5).getMenuId();
			break;
		case 6:
			meunId = list.getList().get(6).getMenuId();
			break;
		case 7:
			meunId = list.getList().get(7).getMenuId();
			break;
		case 8:
			meunId = list.getList().get(8).getMenuId();
			break;
		case 9:
			meunId = list.getList().get(9).getMenuId();
			break;
		case 10:
			meunId = list.getList().get(10).getMenuId();
			break;
		case 11:
			meunId = list.getList().get(11).getMenuId();
			break;
		case 12:
			meunId = list.getList().get(12).getMenuId();
			break;
		case 13:
			meunId = list.getList().get(13).getMenuId();
			break;
		case 14:
			meunId = list.getList().get(14).getMenuId();
			break;
		case 15:
			meunId = list.getList().get(15).getMenuId();
			break;
		case 16:
			meunId = list.getList().get(16).getMenuId();
			break;
		case 17:
			meunId = list.getList().get(17).getMenuId();
			break;
		case 18:
			meunId = list.getList().get(18).getMenuId();
			break;
		case 19:
			meunId = list.getList().get(19).getMenuId();
			break;
		case 20:
			meunId = list.getList().get(20).getMenuId();
			break;
		case 21:
			meunId = list.getList().get(21).getMenuId();
			break;
		case 22:
			meunId = list.getList().get(22).getMenuId();
			break;
		case 23:
			meunId = list.getList().get(23).getMenuId();
			break;
		case 24:
			meunId = list.getList().get(24).getMenuId();
			break;
		case 25:
			meunId = list.getList().get(25).getMenuId();
			break;
			case 100:
				meunId ="More";
				break;

		}
		// Highlights the first bottom button whose types entry equals the menu id, ignoring case.
		// For example, types [MD000, MD001, …] and meunId "md001" highlight radioButtons[1]. With
		// no match the bar is left as is.
		for (int i = 0; i < types.size(); i++) {
			if (radioButtons != null) {
				if (meunId.equalsIgnoreCase(types.get(i))) {
					button_change(radioButtons[i]);
					break;
				}
			}
		}

		// Most ids replace the centre frame. MD009 does nothing. DingSo starts the search
		// MainActivity, CallTel asks before dialling, and MyMap loads the map. These four return
		// early, so list_fragment and the centre stay unchanged.
		MiddleFragment newsFragment1;
		if (meunId.equalsIgnoreCase("MD000")) {
			newsFragment1 = new MainFragment(position);
		} else if (meunId.equalsIgnoreCase("MD001")) {
			newsFragment1 = new NewsFragment("0", 0, position);
		} else if (meunId.equalsIgnoreCase("MD002")) {
			newsFragment1 = new MemBerFragment("0", 0, position);
		} else if (meunId.equalsIgnoreCase("MD003")) {
			newsFragment1 = new SupplyFragment("0", 0, position);
		} else if (meunId.equalsIgnoreCase("MD004")) {
			newsFragment1 = new ProductFragment("0", 0, position);
		} else if (meunId.equalsIgnoreCase("MD005")) {
			newsFragment1 = new SingleFragment(position);
		} else if (meunId.equalsIgnoreCase("MD006")) {
			newsFragment1 = new ImageFragment("0", 0, position);
		} else if (meunId.equalsIgnoreCase("MD007")) {
			// MD007 and MD010 both open ShoppingFragment and record the position in
			// Info.shopping_position.
			Info.shopping_position=position;
			newsFragment1 = new ShoppingFragment("0", 0, position);
		} else if (meunId.equalsIgnoreCase("MD008")) {
			newsFragment1 = new Order_2Fragment(position);
		} else if (meunId.equalsIgnoreCase("MD009")) {
			return;
		} else if (meunId.equalsIgnoreCase("MD010")) {
			Info.shopping_position=position;
			newsFragment1 = new ShoppingFragment("0", 0, position);
		} else if (meunId.equalsIgnoreCase("MD011")) {
			newsFragment1 = new OrderingFragment("0", 0, position);
		} else if (meunId.equalsIgnoreCase("Lottery")) {
			newsFragment1 = new LotteryFragment(position);
		} else if (meunId.equalsIgnoreCase("DingSo")) {
			Intent intent = new Intent(SlidingBottomActivity2.this,MainActivity.class);
			startActivity(intent);
			return ;
		} else if (meunId.equalsIgnoreCase("AppSearch")) {
			newsFragment1 = new SiteSearch2Fragment(position);
		} else if (meunId.equalsIgnoreCase("AboutUs")) {
			newsFragment1 = new AboutUsFragment();
		} else if (meunId.equalsIgnoreCase("Rss")) {
			newsFragment1 = new RssFragment();
		} else if (meunId.equalsIgnoreCase("CallTel")) {
			showDialTipDialog();
			return;
		} else if (meunId.equalsIgnoreCase("MyMap")) {
			MyMap();
			return;
		} else if (meunId.equalsIgnoreCase("More")) {
			// "More" shows a LeftFragment in the centre and also reloads the menu, whose response
			// recolours the side panels.
			newsFragment1 = new LeftFragment();
			left();
		} else {
			Toast.makeText(SlidingBottomActivity2.this, "模块是空啊", Toast.LENGTH_SHORT).show();
			return;
		}
		// The fragment is not added to the back stack. commitAllowingStateLoss lets this run from
		// network callbacks or onNewIntent after state is saved, but such a change can be lost if
		// the activity is restored.
		list_fragment.add(newsFragment1);
		t.replace(R.id.center_frame, newsFragment1);
		t.commitAllowingStateLoss();
	}

	public void showDialTipDialog() {
		// Asks for confirmation first; only the positive button requests the contact data with
		// newsNetTaskResultInterface1.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(R.string.dialogtip);
		dialog.setMessage(R.string.pleasedail)
				.setPositiveButton(R.string.dialok,
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialogInterface, int i) {
								dialogInterface.cancel();
								About_usParser parser = new About_usParser(
										getResources().getString(
												R.string.app_id));
								NetTool.netWork(
										newsNetTaskResultInterface1, parser,
										myProgressDialog,
										SlidingBottomActivity2.this);
								// The dialog is closed right after the request starts; the
								// callback closes it again only when no AboutUsBean arrives.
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

	/**
	 * Requests the same contact data as the dial path, but without confirmation, and hands it to
	 * newsNetTaskResultInterface2.
	 */
	public void MyMap() {
			About_usParser parser = new About_usParser(
					getResources().getString(R.string.app_id));
			NetTool.netWork(newsNetTaskResultInterface2, parser,
					myProgressDialog, SlidingBottomActivity2.this);
			myProgressDialog.closeProgressDialog();
	}
	
	private void left(){
		// Replacing the field means later closeProgressDialog calls from any callback act on this
		// newest dialog.
		myProgressDialog = new MyProgressDialog(SlidingBottomActivity2.this,
				getString(R.string.loading));
		LeftParser loginParse = new LeftParser(getString(R.string.app_id));
		NetTool.netWork(newsNetTaskResultInterface_left, loginParse,
				myProgressDialog, this);
	}

	public boolean isLogin() {
		// Reads "isLogin" from the "login" file, false when absent, and leaves sp pointing at that
		// file.
		sp = getSharedPreferences("login", MODE_PRIVATE);
		boolean flag = sp.getBoolean("isLogin", false);
		return flag;
	}

	@Override
	public void onBackPressed() {
		// The superclass runs first; list_fragment is then trimmed but never below one entry.
		super.onBackPressed();
		if (list_fragment.size() > 1) {
			list_fragment.remove(list_fragment.size() - 1);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// The count is zero when no transaction here has used the back stack, since
			// changeFragment and init never add to it.
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				// Two presses within 2000 ms exit. For example, presses at 10000 ms (hint shown,
				// exitTime set) and 11500 ms (difference 1500) exit, while a second press at 12500
				// ms would show the hint again.
				if ((System.currentTimeMillis() - this.exitTime) > 2000) {
					Toast.makeText(getApplicationContext(), "再按一次退出程序",
							Toast.LENGTH_SHORT).show();
					this.exitTime = System.currentTimeMillis();
					// Returning without calling the superclass keeps the first press from reaching
					// onBackPressed.
					return false;
				} else {
					finish();
					PushManager.stopWork(this);
					// After finish and stopping push, the process is killed outright.
					android.os.Process.killProcess(android.os.Process.myPid());
					return true;
				}
			} else {
				// With back stack entries the key goes through normal dispatch, which reaches
				// onBackPressed.
				return super.dispatchKeyEvent(event);
			}

		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A missing extra means position 0, the first menu entry.
		int position = intent.getIntExtra("position", 0);
		changeFragment(position);
	}


	/*
	 * 显示底部图片的方法
	 */
	public void bottomimage() {
		Main_view_Parser parser = new Main_view_Parser(
				SlidingBottomActivity2.activity.getString(R.string.app_id),
				Info.styleNO);
		// No progress dialog is passed, so this request shows none. Its result feeds types, which
		// LoginMain and the bottom buttons need.
		NetTool.netWork(netTaskResultInterface, parser, null,
				SlidingBottomActivity2.this);
	}

	public NetTaskResultInterface netTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			// The lists are appended to without clearing, so a repeated response makes them grow.
			// Indexes 0 to 5 keep referring to the first response. LoginMain runs even when the
			// result is null, and then opens nothing.
			if (myBaseEntity != null) {
				mianViewBean = (MianViewBean) myBaseEntity;
				list_MianViewstlyBean = mianViewBean.getList_MianViewstlyBean();
				for (int i = 0; i < list_MianViewstlyBean.size(); i++) {
					upurl.add(list_MianViewstlyBean.get(i).getImageUrl());
					downurl.add(list_MianViewstlyBean.get(i).getImageUrlOn());
					types.add(list_MianViewstlyBean.get(i).getMenuId());
				}
			}
			LoginMain();
		}
	};

	/**
	 * 初始化6个底部按钮
	 */
	public void initRadios() {
		// Must run after setContentView. All six buttons share one listener, which tells them
		// apart by view id.
		radioButtons[0] = (ImageView) findViewById(R.id.radio16_button0);
		radioButtons[1] = (ImageView) findViewById(R.id.radio16_button1);
		radioButtons[2] = (ImageView) findViewById(R.id.radio16_button2);
		radioButtons[3] = (ImageView) findViewById(R.id.radio16_button3);
		radioButtons[4] = (ImageView) findViewById(R.id.radio16_button4);
		radioButtons[5] = (ImageView) findViewById(R.id.radio16_button5);

		radioButtons[0].setOnClickListener(listener);
		radioButtons[1].setOnClickListener(listener);
		radioButtons[2].setOnClickListener(listener);
		radioButtons[3].setOnClickListener(listener);
		radioButtons[4].setOnClickListener(listener);
		radioButtons[5].setOnClickListener(listener);
	}

	/**
	 * All buttons are first reset to their up images, then the selected one gets its down image.
	 * With fewer than six entries in upurl nothing changes. Bitmaps not yet loaded arrive later
	 * through loadListener, which matches them by the tag set here.
	 */
	public void button_change(ImageView radioButton) {
		if (upurl.size() < radioButtons.length) {
			return;
		}
		for (int i = 0; i < radioButtons.length; i++) {
			radioButtons[i].setTag(upurl.get(i));
			Bitmap bitmap = loadImage.getBitmap(upurl.get(i));
			if (bitmap != null) {
				radioButtons[i].setImageBitmap(bitmap);
			}

		}
		for (int i = 0; i < radioButtons.length; i++) {
			if (radioButton == radioButtons[i]) {
				radioButtons[i].setTag(downurl.get(i));
				Bitmap bitmap = loadImage.getBitmap(downurl
						.get(i));
				if (bitmap != null) {
					radioButtons[i].setImageBitmap(bitmap);
				}
				break;
			}
		}
	}

	public View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Buttons 0 to 4 open the menu whose id is stored at the same types index. Button 5
			// always opens "More". Without a whole bar the buttons do nothing.
			if (types.size() < radioButtons.length) {
				return;
			}
			switch (v.getId()) {
			case R.id.radio16_button0:
				// button_change highlights the clicked button at once; changeFragment then
				// highlights again by matching the menu id against types.
				button_change((ImageView) findViewById(R.id.radio16_button0));
				// types holds menu ids, menuPosition turns one into a list index, and
				// changeFragment turns the index back into an id. For example, "MD004" at list
				// index 2 becomes position 2.
				changeFragment(menuPosition(types.get(0)));
				break;
			case R.id.radio16_button1:
				button_change((ImageView) findViewById(R.id.radio16_button1));
				changeFragment(menuPosition(types.get(1)));
				break;
			case R.id.radio16_button2:
				button_change((ImageView) findViewById(R.id.radio16_button2));
				changeFragment(menuPosition(types.get(2)));
				break;
			case R.id.radio16_button3:
				button_change((ImageView) findViewById(R.id.radio16_button3));
				changeFragment(menuPosition(types.get(3)));
				break;
			case R.id.radio16_button4:
				button_change((ImageView) findViewById(R.id.radio16_button4));
				changeFragment(menuPosition(types.get(4)));
				break;
			case R.id.radio16_button5:
				button_change((ImageView) findViewById(R.id.radio16_button5));
				changeFragment(100);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Applies images that finish downloading after button_change asked for them.
	 */
	private LoadImage.ImageLoadListener loadListener = new LoadImage.ImageLoadListener() {

		@Override
		public void imageLoadOk(Bitmap bitmap, String url) {
			for (int i = 0; i < radioButtons.length; i++) {
				// On an ImageView with no children, findViewWithTag compares only the view's own
				// tag with equals. The bitmap therefore lands only on buttons currently tagged
				// with this URL, and a button retagged since the request ignores the late image.
				ImageView imageView = (ImageView) radioButtons[i]
						.findViewWithTag(url);
				if (imageView != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the session to the analytics agent, paired with the call in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Linear search using case-sensitive equals, unlike changeFragment's equalsIgnoreCase,
	 * returning the first match. An unknown id falls back to 0. For example, with ids [MD000,
	 * MD004, AboutUs], "AboutUs" gives 2 and "Rss" gives 0, opening MD000.
	 */
	private int menuPosition(String meunId) {
		int position = 0;
		for (int i = 0; i < list.getList().size(); i++) {
			if (list.getList().get(i).getMenuId().equals(meunId)) {
				position = i;
				break;
			}
		}
		return position;
	}
}
