/*
 * Hosts the stock-out page and forwards every user choice to the embedded StockoutListView, which
 * holds the filter, selection and error state and reloads itself. The host sets wmsUuid, daina,
 * the new-WMS flag and the counts through the setters, and wmsUuid and newWms should be set before
 * onPageShow because that method reads both. On each show it takes the store id from the logged-in
 * user and asks a white-list service whether wmsUuid is listed, which decides whether the cancel
 * controls appear. It then either fetches the out-of-stock and delist totals from the server (new
 * WMS) or prints the counts given to the setters. A TakeGoodsTotalEvent on the event bus triggers
 * the totals fetch again in new-WMS mode.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.event.TakeGoodsTotalEvent;
import com.pririvel.seller.model.FiltrateTypeModel;
import com.pririvel.seller.model.TakeGoodsExcTotalModel;
import com.pririvel.seller.service.PrinterSetMiners;
import com.pririvel.seller.service.TallyingGoodsMiners;
import com.pririvel.seller.view.OrderTypeFilterPopupView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockoutView extends LinearLayout implements Page
{
	/**
	 * Child list that owns filtering, selection, printing and cancelling; this view only sets its
	 * state and calls refreshData.
	 */
	@BindView(R.id.stock_out_list)
	StockoutListView				stockOutList;
	@BindView(R.id.checkbox_select_all_goods)
	ImageView						checkboxSelectAllGoods;
	@BindView(R.id.but_cancle_out_of_stock)
	Button							butCancleOutOfStock;
	@BindView(R.id.ll_layout)
	LinearLayout llLayout;

	@BindView(R.id.tv_print_filter)
	TextView               tvPrintFilter;
	@BindView(R.id.iv_print_filter)
	ImageView              ivPrintFilter;
	@BindView(R.id.ll_print_filter_type)
	LinearLayout           llPrintFilterType;
	@BindView(R.id.tv_out_of_stock)
	TextView               tvOutOfStock;
	@BindView(R.id.tv_delist)
	TextView               tvDelist;

	@BindView(R.id.tv_distribution_filter)
	TextView               tvDistributionFilter;
	@BindView(R.id.iv_distribution_filter)
	ImageView              ivDistributionFilter;
	@BindView(R.id.ll_distribution_filter_type)
	LinearLayout           llDistributionFilterType;

	/**
	 * Mirrors the list's all-selected state; the list's listener keeps it in sync, and checkbox
	 * clicks flip it locally.
	 */
	private boolean allChecked = false;
	/**
	 * Filled in onPageShow from the logged-in user's store; stays 0 if there is no user or store,
	 * and is sent as-is in the totals query.
	 */
	private int     storeId;
	private String  wmsUuid;
	/**
	 * Result of the white-list lookup; it is false until the lookup returns and after an error,
	 * and in old-WMS mode it decides whether the cancel controls are visible.
	 */
	public boolean inWhiteList;

	private boolean             newWms;// 新版缺货界面

	/**
	 * Created on the first click and reused afterwards, so a popup's selection survives between
	 * openings.
	 */
	private OrderTypeFilterPopupView printFilterPopup;
	private OrderTypeFilterPopupView distributionFilterPopup;
	// 缺货数量
	public  int                      outOfStockNums;
	// 下架数量
	public  int                      delistErrorNums;
	/**
	 * Set by setIsDaina; in old-WMS mode, 0 routes the cancel button to cancelOrderGoodsAbnormal
	 * and any other value to cancelStoreGoodsAbnormal.
	 */
	private int                      daina;
	public StockoutView(Context context)
	{
		this(context, null);
	}

	public StockoutView(Context context, AttributeSet attrs)
	{
		this(context, attrs, -1);
	}

	/**
	 * The layout is inflated into this view (attachToRoot true) before ButterKnife.bind, and
	 * binding must come before the listener setup because stockOutList is null until then.
	 */
	public StockoutView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		LayoutInflater.from(getContext()).inflate(R.layout.stockout_view, this, true);
		ButterKnife.bind(this);

		// Registration is what lets TakeGoods receive TakeGoodsTotalEvent.
		EventBusHelper.register(getContext(), this);

		// When the list reports a change in whether all rows are checked, the flag and icon
		// follow, so the checkbox reflects selections made inside the list.
		stockOutList.setAllCheckedListener(new WaitReceivingListView.IsAllCheckedListener() {
			@Override
			public void onAllCheckedChanged(boolean isAllChecked) {
				allChecked = isAllChecked;
				updateSelectAllCheckbox(allChecked);
			}
		});
	}

	/**
	 * Builds the two-option popup once (type 1 and type 0) and shows it under the filter row. On
	 * dismiss, a chosen option becomes the list's distribution state and highlights the header,
	 * while no choice sets the state to null and restores the default label. The list reloads
	 * either way, even if the choice did not change.
	 */
	private void showDistributionFilter()
	{
		if (distributionFilterPopup == null)
		{
			ArrayList<FiltrateTypeModel> filtrateTypeData = new ArrayList<>();
			FiltrateTypeModel       filtrateTypeModel1 = new FiltrateTypeModel();
			filtrateTypeModel1.setTypeStr("已配货");
			filtrateTypeModel1.setType(1);
			filtrateTypeData.add(filtrateTypeModel1);

			FiltrateTypeModel filtrateTypeModel2 = new FiltrateTypeModel();
			filtrateTypeModel2.setTypeStr("未配货");
			filtrateTypeModel2.setType(0);
			filtrateTypeData.add(filtrateTypeModel2);

			distributionFilterPopup = OrderTypeFilterPopupView.create(getContext());
			distributionFilterPopup.setData(filtrateTypeData);
			distributionFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener()
			{
				@Override
				public void onDismiss()
				{
					FiltrateTypeModel selected = distributionFilterPopup.getSelected();
					if (selected != null)
					{
						tvDistributionFilter.setText(selected.getTypeStr());
						llDistributionFilterType.setSelected(true);
						tvDistributionFilter.setSelected(true);
						ivDistributionFilter.setSelected(true);
						stockOutList.setDistributionState(selected.getType());
					}
					else
					{
						tvDistributionFilter.setText("配货状态");
						llDistributionFilterType.setSelected(false);
						tvDistributionFilter.setSelected(false);
						ivDistributionFilter.setSelected(false);
						stockOutList.setDistributionState(null);
					}
					stockOutList.refreshData();
				}
			});
		}
		distributionFilterPopup.showAsDropDown(llDistributionFilterType, 0, 0);
	}

	/**
	 * Same pattern as the distribution filter but drives the list's print state: type 1 or 0
	 * filters, and null means unfiltered.
	 */
	private void showPrintFilter()
	{
		if (printFilterPopup == null)
		{
			ArrayList<FiltrateTypeModel> filtrateTypeData = new ArrayList<>();
			FiltrateTypeModel       filtrateTypeModel1 = new FiltrateTypeModel();
			filtrateTypeModel1.setTypeStr("已打印");
			filtrateTypeModel1.setType(1);
			filtrateTypeData.add(filtrateTypeModel1);

			FiltrateTypeModel filtrateTypeModel2 = new FiltrateTypeModel();
			filtrateTypeModel2.setTypeStr("未打印");
			filtrateTypeModel2.setType(0);
			filtrateTypeData.add(filtrateTypeModel2);

			printFilterPopup = OrderTypeFilterPopupView.create(getContext());
			printFilterPopup.setData(filtrateTypeData);
			printFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener()
			{
				@Override
				public void onDismiss()
				{
					FiltrateTypeModel selected = printFilterPopup.getSelected();
					if (selected != null)
					{
						tvPrintFilter.setText(selected.getTypeStr());
						llPrintFilterType.setSelected(true);
						tvPrintFilter.setSelected(true);
						ivPrintFilter.setSelected(true);
						stockOutList.setPrintState(selected.getType());
					}
					else
					{
						tvPrintFilter.setText("打印状态");
						llPrintFilterType.setSelected(false);
						tvPrintFilter.setSelected(false);
						ivPrintFilter.setSelected(false);
						stockOutList.setPrintState(null);
					}
					stockOutList.refreshData();
				}
			});
		}
		printFilterPopup.showAsDropDown(llPrintFilterType, 0, 0);
	}

	/**
	 * Runs on the main thread for each TakeGoodsTotalEvent; only new-WMS mode refetches, since old
	 * mode shows the counts pushed in through the setters.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void TakeGoods(TakeGoodsTotalEvent event)
	{
		if (newWms)
		{
			loadTakeGoodsTotals();
		}
	}

	@Override
	public void onPageInit()
	{

	}

	@Override
	public void onPageShow()
	{
		User user = LoginManager.getLoginUser();
		if (user != null)
		{
			Store store = user.getStore();
			if (store != null)
				storeId = store.getStore_id();
		}
		// The lookup runs on every show, and its result is applied on the main thread. A null list
		// leaves inWhiteList and the views unchanged, and a list without wmsUuid sets the flag to
		// false.
		ZData.getFactory(TallyingGoodsMiners.class).queryWhiteList("zjf:wms:MERCHANT_OUT_OF_STOCK_DELIST_KEY", new DataMiner.DataMinerObserver()
		{
			@Override
			public void onDataSuccess(DataMiner miner)
			{
				TaskUtil.postMain(new Runnable()
				{
					@Override
					public void run()
					{
						TallyingGoodsMiners.WhiteListEntity entity = (TallyingGoodsMiners.WhiteListEntity) miner.getData();
						ArrayList<String> whiteList = entity.getResponseData();
						if (whiteList != null)
						{
							if (whiteList.contains(wmsUuid))
							{
								inWhiteList = true;
							}
							else
							{
								inWhiteList = false;
							}

							updateWhiteListState();
						}
					}
				});
			}

			@Override
			public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error)
			{
				TaskUtil.postMain(new Runnable()
				{
					@Override
					public void run()
					{
						// On error the flag is cleared, so old-WMS mode hides the cancel button
						// and llLayout.
						inWhiteList = false;
						updateWhiteListState();
					}
				});
				return false;
			}
		}).setShowLoading(false).execute();

		// Old WMS shows the last setter values, e.g. outOfStockNums 3 and delistErrorNums 1 give
		// labels ending in (3) and (1).
		if (newWms)
		{
			loadTakeGoodsTotals();
		}else{
			tvOutOfStock.setText(  "缺货"+"("+outOfStockNums+")");
			tvDelist.setText("下架"+"("+delistErrorNums+")");
		}
	}

	@Override
	public void onPageHide()
	{

	}

	/**
	 * Only swaps the icon; it neither changes allChecked nor touches the list.
	 */
	public void updateSelectAllCheckbox(boolean checked)
	{
		if(checked)
		{
			checkboxSelectAllGoods.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
		}
		else
		{
			checkboxSelectAllGoods.setImageResource(R.mipmap.wait_receivingunselected_icon);
		}
	}

	/**
	 * Forwards the flag to the list's setMultiSelect; allChecked and the checkbox icon stay as
	 * they are.
	 */
	public void setAllGoodsChecked(boolean checked)
	{
		stockOutList.setMultiSelect(checked);
	}

	/**
	 * In new-WMS mode the cancel button and llLayout show regardless of the white list, and
	 * otherwise only when inWhiteList is true. In both modes the list receives the flag and is
	 * redrawn.
	 */
	public void updateWhiteListState(){
		if(newWms){
			llLayout.setVisibility(View.VISIBLE);
			butCancleOutOfStock.setVisibility(View.VISIBLE);
		}else{
			butCancleOutOfStock.setVisibility(inWhiteList ? View.VISIBLE : View.GONE);
			llLayout.setVisibility(inWhiteList ? View.VISIBLE : View.GONE);
		}
		stockOutList.setIsWhiteList(inWhiteList);
		stockOutList.notifyDataSetChanged();
	}
	/**
	 * Queries the totals for the current storeId and wmsUuid and writes them into the two tab
	 * labels on the main thread. If the response data is null or the call fails, the labels keep
	 * their previous text.
	 */
	public void loadTakeGoodsTotals(){
		ArrayMap<String,Object> arrayMap = new ArrayMap<>();
		arrayMap.put("storeId", storeId);
		arrayMap.put("wmsUuid", wmsUuid);

		ZData.getFactory(PrinterSetMiners.class).queryTakeGoodsExcTotal(arrayMap, new DataMiner.DataMinerObserver()
		{
			@Override
			public void onDataSuccess(DataMiner miner)
			{
				TaskUtil.postMain(new Runnable()
				{
					@Override
					public void run()
					{
						PrinterSetMiners.TakeGoodsExcTotalEntity entity = (PrinterSetMiners.TakeGoodsExcTotalEntity) miner.getData();
						TakeGoodsExcTotalModel   responseData = entity.getResponseData();
						if(responseData != null){
							tvOutOfStock.setText("缺货("+responseData.getStockOutGoodsNums()+")");
							tvDelist.setText("下架("+responseData.getSoldOutGoodsNums()+")");
						}
					}
				});
			}

			@Override
			public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error)
			{
				TaskUtil.postMain(new Runnable()
				{
					@Override
					public void run()
					{
					}
				});
				return false;
			}
		}).setShowLoading(false).execute();
	}

	/**
	 * One handler for seven views, dispatched on the clicked view's id.
	 */
	@OnClick({R.id.but_cancle_out_of_stock, R.id.checkbox_select_all_goods, R.id.but_print, R.id.ll_print_filter_type, R.id.tv_out_of_stock, R.id.tv_delist, R.id.ll_distribution_filter_type})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
		case R.id.checkbox_select_all_goods:
			// Toggles from the local flag, then updates the icon and pushes the new state to every
			// row of the list.
			allChecked = !allChecked;
			updateSelectAllCheckbox(allChecked);
			stockOutList.setAllGoodsChecked(allChecked);
			break;
		// New WMS cancels by unique code; old WMS cancels by order or by store goods depending on
		// daina. Each call passes true and null.
		case R.id.but_cancle_out_of_stock:
			if(newWms)
				stockOutList.cancelUniqueCodeAbnormal(true,null);
			else{
				if(daina==0)
					stockOutList.cancelOrderGoodsAbnormal(true,null);
				else
					stockOutList.cancelStoreGoodsAbnormal(true,null);
			}
			break;
		case R.id.but_print:
			stockOutList.printSelectedCodes();
			break;
			case R.id.ll_print_filter_type:
				showPrintFilter();
				break;
				case R.id.ll_distribution_filter_type:
					showDistributionFilter();
					break;
					// The two error tabs are mutually exclusive toggles, and selecting one
					// deselects the other. A selected out-of-stock tab sends 5 and a selected
					// delist tab sends 6, while deselecting sends 0, so tapping out-of-stock twice
					// sends 5 then 0.
					case R.id.tv_out_of_stock:
						tvOutOfStock.setSelected(!tvOutOfStock.isSelected());
						tvDelist.setSelected(false);
						stockOutList.setErrorState(tvOutOfStock.isSelected()?5:0);
						stockOutList.refreshData();
						break;
						case R.id.tv_delist:
							tvOutOfStock.setSelected(false);
							tvDelist.setSelected(!tvDelist.isSelected());
							stockOutList.setErrorState(tvDelist.isSelected()?6:0);
							stockOutList.refreshData();
							break;
		}
	}

	/**
	 * Kept locally for the white-list check and the totals query, and also given to the list.
	 */
	public void setWmsUuid(String wmsUuid) {
		this.wmsUuid = wmsUuid;
		stockOutList.setWmsUuid(wmsUuid);
	}

	public void setSelectType(int selectType)
	{
		stockOutList.setSelectType(selectType);
	}

	public void setSelectValue(String selectValue)
	{
		stockOutList.setSelectValue(selectValue);
	}


	public void setIsDaina(int daina) {
		this.daina = daina;
		stockOutList.setIsDaina(daina);
	}

	/**
	 * Also shows the distribution filter only in new-WMS mode. The cancel-control visibility is
	 * not recomputed here; that happens in updateWhiteListState.
	 */
	public void setIsNewWms(boolean isNewWms){
		this.newWms =isNewWms;
		stockOutList.setIsNewWms(isNewWms);
		llDistributionFilterType.setVisibility(isNewWms?VISIBLE:GONE);
	}

	/**
	 * Stores the count for the next onPageShow and, in old-WMS mode only, updates the label at
	 * once; the null check skips the label when the view is not bound.
	 */
	public void setLessErrorNums(int outOfStockNums) {
		this.outOfStockNums = outOfStockNums;
		if(tvOutOfStock!=null&&!newWms){
			tvOutOfStock.setText(  "缺货"+"("+outOfStockNums+")");
		}
	}

	/**
	 * Same as setLessErrorNums, but for the delist count and label.
	 */
	public void setXiaJiaErrorNums(int delistErrorNums) {
		this.delistErrorNums = delistErrorNums;
		if(tvDelist!=null&&!newWms){
			tvDelist.setText("下架"+"("+delistErrorNums+")");
		}
	}
}
