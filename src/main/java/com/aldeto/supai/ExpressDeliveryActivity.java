/*
 * Shows a grouped, expandable list of courier companies and starts a tracking query for the one
 * the user picks. loadGroups builds the groups: the recent and frequent records from the database
 * come first, followed by the static kuaidiNames table bucketed by initial letter. onCreate hands
 * these groups to RecentExpressAdapter. A chosen courier leads either to a barcode scan
 * (scanningBarCode, with the result arriving in onActivityResult) or to a typed-number dialog
 * (showEditDialog). The scan route ends in postdata, which starts KuaidiQueryTask, records the
 * courier as recent and refreshes the list. selectedKuaidi carries the courier across the scan
 * round trip, and the long-press menu acts on contextKuaidi.
 */
package com.aldeto.supai;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.model.Kuaidi;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.QueryExpressInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 快递查询主窗口
 * 
 */
public final class ExpressDeliveryActivity extends BaseActivity {
	/**
	 * 默认快递数据(快递编号,快递名称,分组字母)
	 */
	public static String[][] kuaidiNames = { 
		{ "aae", "AAE快递", "A" }, 
		{ "anjie", "安捷快递", "A" },
		{ "anxinda", "安信达快递", "A" }, 
		{ "aramex", "Aramex国际快递", "A" }, 
		{ "cces", "CCES快递", "C" },
		{ "changtong", "长通物流", "C" }, 
		{ "chengguang", "程光快递", "C" }, 
		{ "chuanxi", "传喜快递", "C" },
		{ "chuanzhi", "传志快递", "C" }, 
		{ "citylink", "CityLinkExpress", "C" }, 
		{ "coe", "东方快递", "C" },
		{ "cszx", "城市之星", "C" }, 
		{ "datian", "大田物流", "D" }, 
		{ "debang", "德邦物流", "D" },
		{ "dhl", "DHL快递", "D" }, 
		{ "disifang", "递四方速递", "D" }, 
		{ "dpex", "DPEX快递", "D" },
		{ "dsu", "D速快递", "D" }, 
		{ "ees", "百福东方物流", "E" }, 
		{ "fedex", "国际Fedex", "F" },
		{ "fedexcn", "Fedex国内", "F" }, 
		{ "feibang", "飞邦物流", "F" }, 
		{ "feibao", "飞豹快递", "F" },
		{ "feihang", "原飞航物流", "F" }, 
		{ "feiyuan", "飞远物流", "F" }, 
		{ "fengda", "丰达快递", "F" },
		{ "fkd", "飞康达快递", "F" }, 
		{ "gdyz", "广东邮政物流", "G" }, 
		{ "gongsuda", "共速达物流|快递", "G" },
		{ "guotong", "国通快递", "G" }, 
		{ "huaqi", "华企快递", "H" }, 
		{ "huayu", "天地华宇物流", "H" },
		{ "huiqiang", "汇强快递", "H" }, 
		{ "huitong", "汇通快递", "H" }, 
		{ "jiaji", "佳吉快运", "J" },
		{ "jiayi", "佳怡物流", "J" }, 
		{ "jiayunmei", "加运美快递", "J" }, 
		{ "jingguang", "京广快递", "J" },
		{ "jinyue", "晋越快递", "J" }, 
		{ "jldt", "嘉里大通物流", "J" }, 
		{ "kuaijie", "快捷快递", "K" },
		{ "lejiedi", "乐捷递快递", "L" }, 
		{ "lianhaotong", "联昊通快递", "L" }, 
		{ "longbang", "龙邦快递", "L" },
		{ "minhang", "民航快递", "M" }, 
		{ "nengda", "港中能达快递", "N" }, 
		{ "ocs", "OCS快递", "O" }, 
		{ "pinganda", "平安达", "P" },
		{ "quanchen", "全晨快递", "Q" }, 
		{ "quanfeng", "全峰快递", "Q" }, 
		{ "quanjitong", "全际通快递", "Q" },
		{ "quanritong", "全日通快递", "Q" }, 
		{ "quanyi", "全一快递", "Q" }, 
		{ "rpx", "RPX保时达", "R" },
		{ "rufeng", "如风达快递", "R" }, 
		{ "santai", "三态速递", "S" }, 
		{ "scs", "伟邦(SCS)快递", "S" },
		{ "shengfeng", "盛丰物流", "S" }, 
		{ "shenghui", "盛辉物流", "S" }, 
		{ "shentong", "申通快递（可能存在延迟）", "S" },
		{ "shunfeng", "顺丰快递", "S" }, 
		{ "sure", "速尔快递", "S" }, 
		{ "tiantian", "天天快递", "T" }, 
		{ "tnt", "TNT快递", "T" },
		{ "tongcheng", "通成物流", "T" }, 
		{ "ups", "UPS", "U" }, 
		{ "usps", "USPS快递", "U" }, 
		{ "wanjia", "万家物流", "W" },
		{ "xinbang", "新邦物流", "X" }, 
		{ "xinfeng", "信丰快递", "X" }, 
		{ "yad", "源安达快递", "Y" },
		{ "yafeng", "亚风快递", "Y" }, 
		{ "yibang", "一邦快递", "Y" }, 
		{ "yinjie", "银捷快递", "Y" },
		{ "yousu", "优速快递", "Y" }, 
		{ "ytfh", "北京一统飞鸿快递", "Y" }, 
		{ "yuancheng", "远成物流", "Y" },
		{ "yuanzhi", "元智捷诚", "Y" }, 
		{ "yuefeng", "越丰快递", "Y" }, 
		{ "yunda", "韵达快递", "Y" },
		{ "yuntong", "运通中港快递", "Y" }, 
		{ "ywfex", "源伟丰", "Y" }, 
		{ "zhaijisong", "宅急送快递", "Z" },
		{ "zhima", "芝麻开门快递", "Z" }, 
		{ "zhongtie", "中铁快运", "Z" }, 
		{ "zhongtong", "中通快递", "Z" },
		{ "zhongxinda", "忠信达快递", "Z" }, 
		{ "zhongyou", "中邮物流", "Z" }, 
		{ "ems", "EMS快递", "E" }};

	LayoutInflater inflater = null;
	ListView listView;
	ExpandableListView expandableList;
	RecentExpressAdapter adapter;
	EditText searchInput;
	TextView titleView;
	/**
	 * 搜索按钮
	 */
	private ImageView searchIcon;
	/**
	 * 菜單按钮
	 */
	Button editButton;
	/**
	 * 添加按钮
	 */
	private Button addButton;
	/**
	 * 数据集合
	 */
	List<List<Kuaidi>> groups;
	/**
	 * 父分组布局容器
	 */
	LinearLayout containerLayout;
	/**
	 * 数据库操作控制器
	 */
	com.aldeto.supai.control.ExpressDbHelper expressStore;
	/**
	 * 字母
	 */
	private String[] letters = { "最近", "常用", "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z" };

	int contextPosition;

	/**
	 * One title per entry of the list loadGroups returns, in the same order, so index i here
	 * labels groups.get(i).
	 */
	Vector<String> sectionTitles = new Vector<String>();
	boolean editing = false;

	/**
	 * The same object is stored as entry 1 of groups, so its contents must be changed in place for
	 * the adapter to see them.
	 */
	List<Kuaidi> frequentList = new ArrayList<Kuaidi>();

	/**
	 * The same object is stored as entry 0 of groups; postdata clears and refills it rather than
	 * replacing it for that reason.
	 */
	List<Kuaidi> recentList = new ArrayList<Kuaidi>();

	List<Kuaidi> pendingList = new ArrayList<Kuaidi>();

	/**
	 * Read by the "打开" item of the long-press menu and passed to scanningBarCode.
	 */
	Kuaidi contextKuaidi = null;
	/**
	 * 消息处理器
	 */
	Handler handler = new ExpressSelectHandler(this);

	/**
	 * Set by scanningBarCode and showEditDialog; onActivityResult reads it because the scan result
	 * Intent carries only the code, not the courier.
	 */
	private Kuaidi selectedKuaidi;

	
	/**
	 * 读取数据库中的快递查询记录
	 * 
	 */
	private List<List<Kuaidi>> loadGroups() {
		// Titles are appended fresh on each call; without this clear a second call would leave
		// stale titles and misalign them with the returned groups.
		sectionTitles.clear();
		int lettersLen = letters.length;
		List<List<Kuaidi>> data = new ArrayList<List<Kuaidi>>();
		// 最近使用的几个快递查询
		try {
			// If either query throws, the list keeps its previous object (an empty ArrayList on
			// first load), so the two fixed sections still get an entry below.
			recentList = expressStore.query("tb_recently", false);
			frequentList = expressStore.query("tb_often", true);
		} catch (Exception e) {
			com.aldeto.supai.utils.CommonUtils.outErrorLog("KuaidiFetch", e
					.getLocalizedMessage());
		}
		// Recent and frequent sit at indexes 0 and 1 even when empty, unlike letter groups, which
		// are dropped when empty.
		data.add(recentList);
		data.add(frequentList);
		sectionTitles.add(letters[0]);
		sectionTitles.add(letters[1]);
		// 分组排序
		for (int i = 2; i < lettersLen; i++) {
			List<Kuaidi> items = new ArrayList<Kuaidi>();
			for (int i2 = 0; i2 < kuaidiNames.length; i2++) {
				// Matches on the third column, so order inside a group follows table order: the
				// "ems" row is last in the table but tagged "E", so it lands in group E after
				// "ees".
				if (letters[i].equals(kuaidiNames[i2][2])) {
					Kuaidi kuaidi = new Kuaidi();
					kuaidi.setPinyin(kuaidiNames[i2][0]);
					kuaidi.setName(kuaidiNames[i2][1]);
					kuaidi.setGroup(kuaidiNames[i2][2]);
					items.add(kuaidi);
				}
			}
			// No rows are tagged "B", "I" or "V", so those letters get neither a group nor a
			// title; data and sectionTitles grow together to stay parallel.
			if (items.size() > 0) {
				data.add(items);
				sectionTitles.add(letters[i]);
			}
		}
		return data;
	}

	
	/**
	 * 联网，得到查询数据
	 * 
	 */
	public String getKuaidiResult(String company, String number) {
		// Wraps the courier code and tracking number in a QueryExpressInfo, sends it as JSON
		// inside a Message whose method value comes from getTempValue(RequestCode.KUAIDI), and
		// returns the raw response of postCommit unparsed.
		QueryExpressInfo expressNumber = new QueryExpressInfo();
		expressNumber.setExpressname(company);
		expressNumber.setExpresscode(number);

		String requestJson = com.aldeto.supai.utils.CommonUtils.toJSON(expressNumber);
		int method = com.aldeto.supai.utils.CommonUtils
				.getTempValue(com.aldeto.supai.control.RequestCode.KUAIDI);
		Message message = new Message(method, true, requestJson);
		String response = com.aldeto.supai.utils.CommonUtils
				.postCommit(getString(R.string.url_qurey_express), message);
		return response;
	}

	
	/**
	 * 保存输入条码后的查询记录
	 */
	public void postdata(Kuaidi k, String code) {
		// A null courier or one with a blank code is rejected with a toast before any query or
		// database write.
		try {
			if (k == null || com.aldeto.supai.utils.CommonUtils.isEmpty(k.getPinyin())) {
				ShowToast("扫描失败", Toast.LENGTH_LONG);
				return;
			}
			/**
			 * 执行查询任务
			 */
			new KuaidiQueryTask(this)
					.execute(new String[] { k.getPinyin(), code });

			// 增加至最近查询记录
			expressStore.insert("tb_recently", false, k);

			// 变更记录
			recentList.clear();
			// Reloads from the database after the insert so the recent group reflects whatever
			// ordering or limit the store applies.
			List<Kuaidi> list = expressStore.query("tb_recently", false);
			for (int i = 0; i < list.size(); i++) {
				recentList.add(list.get(i));
			}
		} catch (NullPointerException e) {
		} catch (Exception e) {
		} finally {
			// Runs even when an exception ended the try block, so the list redraws with whatever
			// state recentList reached.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 扫描条码
	 */
	public void scanningBarCode(Kuaidi k) {
		// Stored for onActivityResult, which receives only the scanned code.
		selectedKuaidi = k;
		// 调用扫描组件
		Intent intent = new Intent("com.aldeto.supai.barcode.SCAN");
		intent.putExtra("SCAN_MODE", "ONE_D_MODE");
		intent.putExtra("SCAN_WIDTH", getWindowManager().getDefaultDisplay()
				.getHeight());
		intent.putExtra("SCAN_HEIGHT", 200);
		intent.putExtra("IS_RESULT", true);
		// Request code 0 is the only one onActivityResult acts on.
		startActivityForResult(intent, 0);
	}

	/**
	 * 显示添加对话框
	 * 
	 * @param k
	 */
	public void showEditDialog(Kuaidi k) {
		// The confirm listener receives k directly; selectedKuaidi is also updated so a later scan
		// result uses the same courier.
		selectedKuaidi = k;
		LayoutInflater factory = LayoutInflater.from(ExpressDeliveryActivity.this);
		final View view = factory.inflate(R.layout.dialog_kuaidiinput, null);
		final EditText orderNumberInput = (EditText) view
				.findViewById(R.id.exkuaidi_ordernumber);

		// 编辑新增快递单号
		ExpressDialogBuilder builder = new ExpressDialogBuilder(
				ExpressDeliveryActivity.this, this);
		builder.setTitle("快递单号").setView(view).setPositiveButton("确定",
				new OrderNumberConfirmListener(ExpressDeliveryActivity.this, orderNumberInput, k))
				.setNegativeButton("取消", new EmptyDialogClickListener(ExpressDeliveryActivity.this)).show();
	}

	/**
	 * 初始化界面
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must run before the content view is set, so it comes first here.
		super.onCreate(savedInstanceState);
		// 装载布局
		setContentView(R.layout.searchlist);
		// 软键盘默认隐藏
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// 设置控制器
		expressStore = new com.aldeto.supai.control.ExpressDbHelper(this);
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		expandableList = (ExpandableListView) findViewById(R.id.searchlist_express_expandable_listview_inner);
		// 隐藏自带的父分组组件
		expandableList.setGroupIndicator(null);

		listView = (ListView) findViewById(R.id.searchlist_express_listview);
		containerLayout = (LinearLayout) findViewById(R.id.searchlist_express_listviewcontainer);
		titleView = (TextView) findViewById(R.id.searchlist_title);

		searchInput = (EditText) super.findViewById(R.id.searchlist_search);
		searchIcon = (ImageView) findViewById(R.id.searchlist_search_icon);
		searchIcon.setOnClickListener(new ExpressSearchClickListener(this));
		editButton = (Button) findViewById(R.id.searchlist_menu_button);
		editButton.setOnClickListener(new ExpressEditToggleListener(this));

		// 添加按钮
		addButton = (Button) findViewById(R.id.searchlist_add_button);
		addButton.setOnClickListener(new ExpressBackClickListener(this));

		// Must follow creation of expressStore: loadGroups queries it, and a null store would
		// throw inside the try there, leaving the recent and frequent groups empty.
		groups = loadGroups();
		adapter = new RecentExpressAdapter(this);
		// 加载适配器
		expandableList.setAdapter(adapter);

	}

	
	/**
	 * 条码扫描操作后返回的结果
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only the scan started with code 0 is handled; a cancelled scan (result not OK) returns
		// silently, while an OK result with no Intent, an empty code or no selected courier shows
		// a toast.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				// 取得按键结果数据
				if (intent == null) {
					ShowToast("扫描失败", Toast.LENGTH_LONG);
				} else {
					String contents = intent.getStringExtra("SCAN_RESULT");
					if (!com.aldeto.supai.utils.CommonUtils.isEmpty(contents) && selectedKuaidi != null) {
						postdata(selectedKuaidi, contents);
					} else {
						ShowToast("扫描失败", Toast.LENGTH_LONG);
					}
				}
			}
		}
	}

	
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 长按菜单监听器
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// Item ids 1 to 3 are the cases handled in onContextItemSelected; id 3 ("取消") falls to its
		// default branch.
		menu.add(Menu.NONE, 1, Menu.NONE, "打开");
		menu.add(Menu.NONE, 2, Menu.NONE, "删除");
		menu.add(Menu.NONE, 3, Menu.NONE, "取消");
	}

	/**
	 * 上下文菜单对应的事件，用于处理删除操作
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 1 : {
				// 执行扫描任务
				scanningBarCode(contextKuaidi);
				break;
			}
			case 2 : {
				// The actual deletion happens in ExpressDeleteConfirmListener; the null negative
				// listener just dismisses the dialog.
				new AlertDialog.Builder(ExpressDeliveryActivity.this).setMessage("确认删除吗？")
						.setPositiveButton("删除",
								new ExpressDeleteConfirmListener(ExpressDeliveryActivity.this))
						.setNegativeButton("取消", null).create().show();
				break;
			}
			default : {
				break;
			}
		}
		// Returns true for every item, including cancel, marking the selection as handled.
		return true;
	}
}
