/*
 * Shows a searchable, date-filtered list of distribution records with summary totals for each
 * payment method. The list view holds the filter state: searchType, the two search strings,
 * startTime, endTime and the paging key nextAfterKey. This activity only writes those fields and
 * then asks the list to reload. Every filter change runs in the same order: update the fields,
 * clear nextAfterKey, refresh the list on the main thread, then call requestStatistics so the
 * totals come from the same filter map. The totals first load in onCreate, right after the views
 * are bound.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.dialog.DistributionTimePopupWindow;
import com.pririvel.seller.model.PayTradeStatisticModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.EnumConfig;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.DistributionRecordListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 分销记录界面
 */
public class DistributionRecordsActivity extends BaseActivity
	implements View.OnClickListener
{
	private ImageView imgBack;
	private TextView tvSearchType;
	private EditText etSearch;
	private DistributionRecordListView distributionListView;
	private TextView tvTime;
	private TextView tvSelectTime;
	private TextView tvTotalNum;//合计总数
	private TextView tvReceivedAmount;//合计应收金额
	private TextView tvPlatformBalance;//平台余额合计
	private TextView tvAccountPayment;//对账收款合计
	private TextView tvDeduction;//抵扣合计
	private TextView tvOffline;//线下合计

	/**
	 * Last type picked in the time popup: 0 today, 1 yesterday, 2 last 7 days, 3 last 30 days, 4 a
	 * custom range. It is handed back to the next popup so it opens on the same choice.
	 */
	private int timeType = 0;//时间选择类型，默认今天
	/**
	 * Written only when type 4 is chosen, and passed back through setDateRange so a custom range
	 * is still there when the popup reopens.
	 */
	private String startDate = "";//开始日期，默认空字符串
	private String endDate = "";//结束日期，默认空字符串
	/**
	 * Created on the first tap of the search-type label and reused after that, so its listener and
	 * its two options are set up only once.
	 */
	SearchTypePopupWindow searchTypePopupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_distribution_records);

		initViews();
		requestStatistics();
	}


	@Override
	protected void onResume()
	{
		super.onResume();
	}

	/**
	 * Posts to the main thread so callers on any thread can use it. Clearing nextAfterKey before
	 * refresh makes the list start paging over instead of continuing from a stored key.
	 */
	private void reloadRecordList()
	{
		TaskUtil.postMain(new Runnable()
		{
			@Override
			public void run()
			{
				distributionListView.nextAfterKey = null;
				distributionListView.refresh();
			}
		});
	}

	private void initViews()
	{
		imgBack = findViewById(R.id.img_back);
		tvSearchType = findViewById(R.id.tv_search_type);
		etSearch = findViewById(R.id.et_search);
		distributionListView = findViewById(R.id.distributionListView);

		// Each keystroke writes the text straight into the list view's filter field for the
		// current type: type 1 goes to erpCustomerAccount, any other value to invoiceName. The
		// list does not reload until the search key is pressed.
		etSearch.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (distributionListView.searchType == 1)
				{//客户名称搜索
					distributionListView.erpCustomerAccount = s.toString();
				} else
				{//客户简称搜索
					distributionListView.invoiceName = s.toString();
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});
		//软键盘搜索键触发
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent)
			{
				// Only the IME search action applies the filter, and returning true consumes it.
				// Other actions return false so the default handling still runs.
				if (actionID == EditorInfo.IME_ACTION_SEARCH)
				{
					distributionListView.nextAfterKey = null;
					reloadRecordList();
					requestStatistics();
					KeyboardUtil.hideSoftInput(etSearch);
					return true;
				}
				return false;
			}
		});

		imgBack.setOnClickListener(this);
		tvSearchType.setOnClickListener(this);

		tvTime = findViewById(R.id.tv_time);
		tvSelectTime = findViewById(R.id.tv_selectTime);
		tvTime.setOnClickListener(this);
		tvSelectTime.setOnClickListener(this);

		// A pull refresh also drops the paging key. Loading more is left entirely to the list
		// view.
		distributionListView.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onLoadMore(SimpleDataView data)
			{

			}

			@Override
			public void onRefresh(SimpleDataView data)
			{
				distributionListView.nextAfterKey = null;
			}
		});

		// Reads the tapped row from the adapter's data list by position and opens its detail
		// screen with request code 100. Concatenating getInvoiceName() with "" turns a null name
		// into the text "null" instead of passing null.
		distributionListView.setOnItemClickListener(new DistributionRecordListView.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int position)
			{
				//跳转到记录详情界面
				Intent intent = new Intent(DistributionRecordsActivity.this, DistributionRecordDetailsActivity.class);
				intent.putExtra("tradeNo", distributionListView.getAdapter().getData2().get(position).getTradeNo());
				intent.putExtra("name", distributionListView.getAdapter().getData2().get(position).getInvoiceName() + "");
				intent.putExtra("customerId", distributionListView.getAdapter().getData2().get(position).getCustomerId());
				startActivityForResult(intent, 100);
			}
		});

		tvReceivedAmount = findViewById(R.id.tv_received_amount);
		tvPlatformBalance = findViewById(R.id.tv_platform_balance);
		tvAccountPayment = findViewById(R.id.tv_account_payment);
		tvDeduction = findViewById(R.id.tv_deduction);
		tvOffline = findViewById(R.id.tv_offline);
		tvTotalNum = findViewById(R.id.tv_total_num);
	}

	/**
	 * Fetches totals for the map returned by distributionListView.getMapRes(), so it must run
	 * after the list's filter fields are updated. UI changes happen only inside Runnables posted
	 * with TaskUtil.postMain.
	 */
	private void requestStatistics()
	{
		final DistributionMiners zdata = ZData.getFactory(DistributionMiners.class);
		DataMiner dm = zdata.getPayTradeStatistic(distributionListView.getMapRes(), new DataMiner.DataMinerObserver()
		{
			@Override
			public void onDataSuccess(DataMiner dataMiner)
			{
				final DistributionMiners.payTradeStatisticEntity entity = (DistributionMiners.payTradeStatisticEntity) dataMiner.getData();
				final PayTradeStatisticModel model = entity.getResponseData();
				Log.e("PayTradeStatisticModel", "" + new Gson().toJson(model));
				// A null model leaves the displayed totals exactly as they were; no reset happens
				// in that case.
				if (model != null)
				{
					TaskUtil.postMain(new Runnable()
					{
						@Override
						public void run()
						{
							// All six fields are reset first, so a payment method missing from
							// getPayMethList shows 0.00 rather than an amount from the previous
							// filter. For example, if the list holds only the offline code,
							// platform balance, account payment and deduction all read 0.00.
							tvTotalNum.setText("0条");
							tvPlatformBalance.setText("0.00");
							tvAccountPayment.setText("0.00");
							tvDeduction.setText("0.00");
							tvOffline.setText("0.00");
							tvReceivedAmount.setText("0.00");

							tvTotalNum.setText(model.getTotal() + "条");
							// Each entry is compared with all four payment type codes. An entry
							// matching none is ignored, and if a code appears twice the later
							// entry's amount is the one shown.
							for (int i = 0; i < model.getPayMethList().size(); i++)
							{//对付款方式循环分别设置金额
								if (model.getPayMethList().get(i).getPayMeth().equals(EnumConfig.PaymentType.PLATFORM_BALANCE.getCode()))
								{//平台余额
									tvPlatformBalance.setText(ToolUtils.formatPrice(model.getPayMethList().get(i).getAmount() + ""));
								}
								if (model.getPayMethList().get(i).getPayMeth().equals(EnumConfig.PaymentType.ACCOUNT_PAYMENT.getCode()))
								{//对账收款
									tvAccountPayment.setText(ToolUtils.formatPrice(model.getPayMethList().get(i).getAmount() + ""));
								}
								if (model.getPayMethList().get(i).getPayMeth().equals(EnumConfig.PaymentType.DEDUCTION.getCode()))
								{//应收抵账
									tvDeduction.setText(ToolUtils.formatPrice(model.getPayMethList().get(i).getAmount() + ""));
								}
								if (model.getPayMethList().get(i).getPayMeth().equals(EnumConfig.PaymentType.OFFLINE.getCode()))
								{//线下收款
									tvOffline.setText(ToolUtils.formatPrice(model.getPayMethList().get(i).getAmount() + ""));
								}
							}
							// The receivable total is taken from getTotalAmount, not summed from
							// the four amounts above.
							tvReceivedAmount.setText(ToolUtils.formatPrice(model.getTotalAmount() + ""));
						}
					});
				}

			}

			@Override
			public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error)
			{
				// On error every total falls back to zero, so values from an earlier filter do not
				// stay on screen.
				TaskUtil.postMain(new Runnable()
				{
					@Override
					public void run()
					{
						Log.e("合计请求出错", error.getErrorCode() + "," + error.getErrorMessage());
						tvTotalNum.setText("0条");
						tvPlatformBalance.setText("0.00");
						tvAccountPayment.setText("0.00");
						tvDeduction.setText("0.00");
						tvOffline.setText("0.00");
						tvReceivedAmount.setText("0.00");
					}
				});
				return false;
			}
		});
		// Runs the request with its loading display turned off.
		dm.setShowLoading(false).execute();
	}

	/**
	 * 显示选择搜索类型弹窗
	 */
	private void showSearchTypePopup(View view)
	{
		if (searchTypePopupWindow == null)
		{
			searchTypePopupWindow = new SearchTypePopupWindow(this);
			searchTypePopupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener()
			{
				@Override
				public void onItemClick(View view, SearchTypeBean item)
				{
					// Saves the current non-empty text into the field of the type being left, so
					// each type keeps its own search string.
					if (!ToolUtils.isNullOrEmpty(etSearch.getText() + ""))
					{//搜索框不为空
						if (distributionListView.searchType == 1)
						{//进行切换之前是客户名称搜索，将之前搜索值保存
							distributionListView.erpCustomerAccount = etSearch.getText() + "";
						}
						if (distributionListView.searchType == 2)
						{//进行切换之前是客户简称搜索，将之前搜索值保存
							distributionListView.invoiceName = etSearch.getText() + "";
						}
					}
					// Restores the box from the stored string of the newly chosen type, with the
					// cursor at the end, or empties it. searchType is switched only after the text
					// is set.
					if (item.getType() == 1)
					{//客户名称
						if (!ToolUtils.isNullOrEmpty(distributionListView.erpCustomerAccount))
						{
							etSearch.setText(distributionListView.erpCustomerAccount);
							etSearch.setSelection(etSearch.getText().length());
						} else
						{
							etSearch.setText("");
						}
						distributionListView.searchType = 1;
						etSearch.setHint("请输入客户名称");
					} else if (item.getType() == 2)
					{//客户简称
						if (!ToolUtils.isNullOrEmpty(distributionListView.invoiceName))
						{
							etSearch.setText(distributionListView.invoiceName);
							etSearch.setSelection(etSearch.getText().length());
						} else
						{
							etSearch.setText("");
						}
						distributionListView.searchType = 2;
						etSearch.setHint("请输入客户简称");
					}

					// Only the label changes here. The list is not reloaded; the new type is used
					// on the next search action.
					tvSearchType.setText(item.getSearchTypeStr());
				}
			});
			// Two options: customer name as type 1 and short name as type 2, matching the
			// searchType values checked in the listeners.
			ArrayList<SearchTypeBean> searchTypeBeans = new ArrayList<>();
			SearchTypeBean searchTypeBean1 = new SearchTypeBean("客户名称", 1);
			SearchTypeBean searchTypeBean2 = new SearchTypeBean("客户简称", 2);
			searchTypeBeans.add(searchTypeBean1);
			searchTypeBeans.add(searchTypeBean2);
			searchTypePopupWindow.setSearchTypes(searchTypeBeans);
		}
		searchTypePopupWindow.showAt(view);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.img_back:
				finish();
				break;
			case R.id.tv_search_type://显示搜索类型
				showSearchTypePopup(tvSearchType);
				break;
			case R.id.tv_time:
			case R.id.tv_selectTime://显示时间选择
				// A new popup is built on every tap and seeded with the last timeType.
				DistributionTimePopupWindow timePopupWindow = new DistributionTimePopupWindow(this, timeType);
				if (timeType == 4)
				{//如果上次选择的是具体日期，需要再次设置起始日期和结束日期
					timePopupWindow.setDateRange(startDate, endDate);
				}
				timePopupWindow.setOnTimeSelectListener(new DistributionTimePopupWindow.OnTimeSelectListener()
				{
					@Override
					public void onTimeSelect(String startTime, String endTime, int type)
					{
						// The popup's startTime and endTime are applied to the list for every
						// type, but only type 4 also stores them and shows them in the label. For
						// example, type 2 shows 近7天 and leaves startDate unchanged.
						timeType = type;//记录上次选择的时间类型
						if (type == 0)
						{//今天
							tvSelectTime.setText("今天");//更改头部显示时间
						} else if (type == 1)
						{//昨天
							tvSelectTime.setText("昨天");
						} else if (type == 2)
						{
							tvSelectTime.setText("近7天");
						} else if (type == 3)
						{
							tvSelectTime.setText("近30天");
						} else if (type == 4)
						{//具体日期
							startDate = startTime;
							endDate = endTime;
							tvSelectTime.setText(startTime + "-" + endTime);
						}
						distributionListView.startTime = startTime;//设置起始日期
						distributionListView.endTime = endTime;//设置结束日期
						distributionListView.nextAfterKey = null;//清空翻页连接
						reloadRecordList();//请求发送
						requestStatistics();//重新请求合计数据
					}
				});
				break;
		}
	}

	/**
	 * Left empty: this screen reads no intent extras, loads data in onCreate and saves no extra
	 * state.
	 */
	@Override
	protected void parseIntent(Intent intent)
	{

	}

	@Override
	protected void initData(Bundle savedInstanceState)
	{

	}

	@Override
	protected void saveExtraState(Bundle outState)
	{

	}
}
