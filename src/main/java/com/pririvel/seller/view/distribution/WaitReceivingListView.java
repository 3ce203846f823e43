/*
 * Shows the list of goods waiting to be received, keeps a three-level selection over it (goods
 * row, its detail rows, and each detail's unique codes), and turns that selection into requests
 * for price changes, delisting, out-of-stock marks and label printing. Callers set the filter
 * fields through the setters and then call refresh, which first loads a config and then runs the
 * list load through createDataMiner, which reads every filter field. Selection changes from the
 * adapter flow down from goods to codes, then roll back up through updateOrderCheck,
 * updateGoodCheck and updateAllChecked. The collect methods also reset and fill selectedCount,
 * which the confirm dialogs then show.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.pririvel.seller.event.TakeGoodsTotalEvent;
import com.pririvel.seller.model.AlterPriceTypeBean;
import com.pririvel.seller.model.OrderConfigModel;
import com.pririvel.seller.model.PrintRequestBeanForUniqueCode;
import com.pririvel.seller.model.StoreTakeGoodsDetailModel;
import com.pririvel.seller.model.StoreTakeGoodsDetailModel.UniqueCodeListModel;
import com.pririvel.seller.model.StoreTakeGoodsModel;
import com.pririvel.seller.model.UpdateGoodsPriceModel;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.pririvel.seller.service.PrinterSetMiners;
import com.pririvel.seller.tools.FSPShowConfig;
import com.pririvel.seller.view.AlterPriceDialog;
import com.pririvel.seller.view.FSPAlterPriceFailGoodsDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWaitEditDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 待收货列表
 */
public class WaitReceivingListView extends PTRListDataView<StoreTakeGoodsModel>
{

	/**
	 * Whether every goods row is checked. setAllGoodsChecked and updateAllChecked set it, and
	 * extractData clears it after each load.
	 */
	private boolean allChecked = false;
	/**
	 * Lower pay-price filter. createDataMiner sends it whenever it is 0 or more, so the default 0
	 * is always sent unless a negative value is set.
	 */
	private double minPrice = 0;
	/**
	 * Upper pay-price filter. createDataMiner sends it only when it is above 0, so the default 0
	 * means no upper bound is sent.
	 */
	private double maxPrice = 0;
	/**
	 * Store of the logged-in user. createDataMiner refreshes it on every list load, so it stays
	 * null until the first load. Request builders leave out their store fields while it is null.
	 */
	private Store store;
	private String wmsUuid;
	/**
	 * Fixed at 1. It is sent as orderType in the list request and as type in the old-WMS print
	 * request.
	 */
	private int orderType = 1;
	/**
	 * When this equals 4, delist and out-of-stock collect per unique code instead of per
	 * take-goods detail, and the row's more button delists by code.
	 */
	private int selectType;
	/**
	 * Selects the batch price dialog over the per-order price edit. It also selects the whitelist
	 * rules for spreading a goods-level check down to details and codes.
	 */
	public boolean isWhiteList;
	/**
	 * Selects the new-WMS endpoints and parameter names in refresh, createDataMiner,
	 * getDistritionRequestData and printLabels.
	 */
	public boolean isNewWms;
	private Integer hasSellerRemark;
	private Integer printState;
	private Integer sortType = 1;
	/**
	 * Sent as distributionStatus for new WMS or as storePrepareGoodsState otherwise, and only when
	 * it is not null.
	 */
	Integer distributionState;
	private String selectValue;
	@Nullable
	private IsAllCheckedListener allCheckedListener;
	private AlterPriceDialog alterPriceDialog;
	public interface IsAllCheckedListener
	{
		/**
		 * 全选状态改变
		 *
		 * @param checked 是否全选
		 */
		void onAllCheckedChanged(boolean checked);
	}

	/**
	 * 设置所有物流商品是否选中回调
	 *
	 * @param allCheckedListener
	 */
	public void setAllCheckedListener(@Nullable IsAllCheckedListener allCheckedListener)
	{
		this.allCheckedListener = allCheckedListener;
	}


	/**
	 * Sent as omsUuids when it is not empty. Each list load also posts it in a
	 * TakeGoodsTotalEvent.
	 */
	private ArrayList<Integer> selectUserList = new ArrayList<>();
	/**
	 * Chooses the request key for selectValue: selectValues when true, selectValue when false.
	 */
	boolean useSelectValues;
	/**
	 * A value of 1 makes onAlterPriceClick check the Daina price switch, and any other value
	 * checks the out-price switch. In alterOrderPrice, 0 goes to editPriceWithJson and any other
	 * value goes to editPrice.
	 */
	private int isDaina;
	/**
	 * Set only by the old-WMS branch of refresh. While it is null, onAlterPriceClick returns
	 * without a message.
	 */
	private OrderConfigModel orderConfig;

	public WaitReceivingListView(Context context)
	{
		this(context, null);
	}

	public void setWmsUuid(String wmsUuid)
	{
		this.wmsUuid = wmsUuid;
	}

	public void setSelectType(int selectType)
	{
		this.selectType = selectType;
	}

	public void setSelectValue(String selectValue)
	{
		this.selectValue = selectValue;
	}

	public WaitReceivingListView(Context context, AttributeSet attrs)
	{
		// Loading more is turned off, which matches createLoadMoreDataMiner returning null, so the
		// whole list comes from one request.
		super(context, attrs);

		// 隐藏底部的加载更多footer
		setCanLoadMore(false);
		setListColor(0);
	}


	public void setPrintState(Integer printState)
	{
		this.printState = printState;
	}

	public void setMinPrice(double min)
	{
		this.minPrice = min;
	}

	public void setMaxPrice(double max)
	{
		this.maxPrice = max;
	}

	public void setIsDaina(int isDaina)
	{
		this.isDaina = isDaina;
	}

	public double getMinPrice()
	{
		return minPrice;
	}

	public double getMaxPrice()
	{
		return maxPrice;
	}

	public void setHasSellerRemark(Integer hasSellerRemark)
	{
		this.hasSellerRemark = hasSellerRemark;
	}

	public void setIsNewWms(boolean isNewWms)
	{
		this.isNewWms = isNewWms;
	}

	public void setIsWhiteList(boolean isWhiteList)
	{
		this.isWhiteList = isWhiteList;
	}

	public void setSelectUserList(ArrayList<Integer> selectUserList)
	{
		this.selectUserList = selectUserList;
	}

	public void setSortType(Integer sortType)
	{
		this.sortType = sortType;
	}

	public void setDistributionState(Integer distributionState)
	{
		this.distributionState = distributionState;
	}

	public void setUseSelectValues(boolean useSelectValues)
	{
		this.useSelectValues = useSelectValues;
	}

	/**
	 * Builds the adapter and wires its row callbacks to the selection, price and delist logic of
	 * this view.
	 */
	@Override
	protected RecyclerViewBaseAdapter<StoreTakeGoodsModel, ?> createAdapter()
	{
		return new WaitReceivingListAdapter(this, new WaitReceivingListAdapter.OrderCallback()
		{
			@Override
			public void onPrintClick(View v, StoreTakeGoodsModel mItem)
			{

			}

			@Override
			public void onDelistClick(View v, StoreTakeGoodsModel mItem)
			{
				// Only a goods row with no detail rows gets feedback here; it shows a toast saying
				// the goods has no booking.
				if (ListUtil.isListEmpty(mItem.getStoreTakeGoodsDetailModels()))
				{
					ToastUtil.showTextToastAsync(getContext(), "该商品未被预约");
					return;
				}
			}

			@Override
			public void onAlterPriceClick(View v, StoreTakeGoodsModel mItem)
			{
				// When the config has not loaded (for example a new-WMS refresh, which never sets
				// it), the price edit is silently ignored.
				if (orderConfig == null)
				{
					return;
				}
				// A value of 1 gates the edit on the Daina price switch, and anything else gates
				// it on the out-price switch. A switch value of 0 blocks the edit with a toast.
				if (isDaina == 1)
				{
					if (orderConfig.getEditDainaPriceSwitch() == 0)
					{
						ToastUtil.showTextToastAsync(getContext(), "暂未开启Daina改价");
						return;
					}
				}
				else
				{
					if (orderConfig.getEditOutPriceSwitch() == 0)
					{
						ToastUtil.showTextToastAsync(getContext(), "暂未开启改价");
						return;
					}
				}
				// A null item passes this check. The methods called next then collect nothing and
				// show their own "select first" toast.
				if (mItem != null && ListUtil.isListEmpty(mItem.getStoreTakeGoodsDetailModels()))
				{
					ToastUtil.showTextToastAsync(getContext(), "该商品未被预约");
					return;
				}
				// Non-whitelist stores edit one order's price by id. Whitelist stores get the
				// batch dialog, which works on unique codes.
				if (!isWhiteList)
				{
					alterOrderPrice(mItem);
				}
				else
				{
					showBatchPriceDialog(mItem);
				}
			}

			@Override
			public void onGoodsClick(View v, StoreTakeGoodsModel mItem)
			{

			}

			// When isGood is true, the goods-level checkbox changed and isGoodCheck() already
			// holds the new state to spread downward. When it is false, a detail-level toggle
			// arrived and the goods row's isOrderCheck() is used instead.
			@Override
			public void onCheckedChange(View v, StoreTakeGoodsModel mItem, boolean isGood)
			{
				v.setTag(mItem);
				if (isGood)
				{
					if (mItem.getUniqueCodeList() != null)
					{
						// On the white list, checking a good selects every code and detail.
						// Unchecking clears the good-level and detail code lists, and the detail
						// states are then recomputed from their codes below.
						if (isWhiteList)
						{

							// Checking the goods selects every code of every detail and marks each
							// detail checked. getUniqueCodeList() on a detail must not be null
							// here, unlike in the unchecking branch.
							if (mItem.isGoodCheck())
							{
								for (int i = 0; i < mItem.getStoreTakeGoodsDetailModels().size(); i++)
								{
									for (int j = 0; j < mItem.getStoreTakeGoodsDetailModels().get(i).getUniqueCodeList().size(); j++)
									{
										mItem.getStoreTakeGoodsDetailModels().get(i).getUniqueCodeList().get(j).setSelectCode(true);
									}
									mItem.getStoreTakeGoodsDetailModels().get(i).setOrderCheck(true);
								}
							}
							else
							{
								// Unchecking clears the goods-level code list first, then each
								// detail's codes, skipping details whose code list is null.
								for (int i = 0; i < mItem.getUniqueCodeList().size(); i++)
								{
									if (mItem.getUniqueCodeList().get(i).isSelectCode())
									{
										mItem.getUniqueCodeList().get(i).setSelectCode(false);
									}
								}
								if (mItem.getStoreTakeGoodsDetailModels() != null)
								{
									for (int i = 0; i < mItem.getStoreTakeGoodsDetailModels().size(); i++)
									{
										ArrayList<UniqueCodeListModel> detailCodes = mItem.getStoreTakeGoodsDetailModels().get(i).getUniqueCodeList();
										if (detailCodes != null)
										{
											for (UniqueCodeListModel code : detailCodes)
											{
												code.setSelectCode(false);
											}
										}
									}
								}
							}
						}
						else
						{
							// Outside the whitelist, the goods state is copied to the goods-level
							// codes and to every detail's orderCheck. updateOrderCheck below then
							// recomputes each detail from its own code list, so the detail state
							// set here lasts only where that list agrees or is null.
							for (int i = 0; i < mItem.getUniqueCodeList().size(); i++)
							{
								mItem.getUniqueCodeList().get(i).setSelectCode(mItem.isGoodCheck());
							}
							if (mItem.getStoreTakeGoodsDetailModels() != null)
							{
								for (int i = 0; i < mItem.getStoreTakeGoodsDetailModels().size(); i++)
								{
									mItem.getStoreTakeGoodsDetailModels().get(i).setOrderCheck(mItem.isGoodCheck());
								}
							}
						}
					}


					// Recomputes each detail from its codes and then the goods row from its
					// details. The goods row ends up checked only if every detail's codes are all
					// selected.
					if (mItem.getStoreTakeGoodsDetailModels() != null)
					{
						for (int i = 0; i < mItem.getStoreTakeGoodsDetailModels().size(); i++)
						{
							updateOrderCheck(mItem.getStoreTakeGoodsDetailModels().get(i));
						}
					}
					updateGoodCheck(mItem);
				}
				else
				{
					// Copies the goods row's orderCheck to goodCheck and to the codes of the first
					// detail only. updateGoodCheck then recomputes goodCheck from all details, so
					// the assignment made here can be overridden.
					mItem.setGoodCheck(mItem.isOrderCheck());
					if (mItem.getStoreTakeGoodsDetailModels() != null)
					{
						for (int i = 0; i < mItem.getStoreTakeGoodsDetailModels().get(0).getUniqueCodeList().size(); i++)
						{
							mItem.getStoreTakeGoodsDetailModels().get(0).getUniqueCodeList().get(i).setSelectCode(mItem.isOrderCheck());
						}
						updateGoodCheck(mItem);
						updateAllChecked();
					}
				}
				// Redraws all rows, because one toggle can change the goods row, its details and
				// the all-checked footer.
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onCopyOrNumberClick(View v, StoreTakeGoodsDetailModel orderDetail, String omsUuid)
			{
			}

			// A single code was toggled. The code is found by comparing each entry's uuid with
			// uniqueCode, and its detail and goods states are then recomputed.
			@Override
			public void onItemCheckedChange(View v, StoreTakeGoodsModel orderModel, String uniqueCode, boolean checked)
			{

				if (isWhiteList)
				{
					// Clears the goods-level check up front. updateGoodCheck at the end sets it
					// again if every detail ends up checked.
					if (orderModel.isGoodCheck())
					{
						orderModel.setGoodCheck(false);
					}
					for (int i = 0; i < orderModel.getStoreTakeGoodsDetailModels().size(); i++)
					{
						for (int j = 0; j < orderModel.getStoreTakeGoodsDetailModels().get(i).getUniqueCodeList().size(); j++)
						{
							// The break leaves only the inner loop, so later details are still
							// searched and every detail holding a code with this uuid is updated.
							if (orderModel.getStoreTakeGoodsDetailModels().get(i).getUniqueCodeList().get(j)
								.getUuid()
								.equals(uniqueCode))
							{
								orderModel.getStoreTakeGoodsDetailModels().get(i).getUniqueCodeList().get(j).setSelectCode(checked);
								updateOrderCheck(orderModel.getStoreTakeGoodsDetailModels().get(i));
								break;
							}
						}
					}
				}
				else
				{
					// Outside the whitelist, a code appears both in the goods-level list and in
					// its detail's list, so both copies get the new state.
					for (int i = 0; i < orderModel.getUniqueCodeList().size(); i++)
					{
						if (orderModel.getUniqueCodeList().get(i).getUuid().equals(uniqueCode))
						{
							orderModel.getUniqueCodeList().get(i).setSelectCode(checked);
							break;
						}
					}
					if (orderModel.getStoreTakeGoodsDetailModels() != null)
					{

						for (int i = 0; i < orderModel.getStoreTakeGoodsDetailModels().size(); i++)
						{
							if (orderModel.getStoreTakeGoodsDetailModels().get(i).getUniqueCodeList() != null)
							{
								for (int j = 0; j < orderModel.getStoreTakeGoodsDetailModels().get(i).getUniqueCodeList().size(); j++)
								{
									if (orderModel.getStoreTakeGoodsDetailModels().get(i).getUniqueCodeList().get(j)
										.getUuid()
										.equals(uniqueCode))
									{
										orderModel.getStoreTakeGoodsDetailModels().get(i).getUniqueCodeList().get(j).setSelectCode(checked);
										updateOrderCheck(orderModel.getStoreTakeGoodsDetailModels().get(i));
										break;
									}
								}
							}
						}
					}
				}
				// Rolls the detail states up to the goods row, then to the all-checked flag and
				// listener, and redraws the list.
				updateGoodCheck(orderModel);
			}

			@Override
			public void onMoreClick(View view, StoreTakeGoodsModel mItem)
			{
				// With selectType 4 the row is delisted by unique code through outStockPrint.
				// Otherwise it goes through delistGoods, which also checks selectType.
				if (selectType == 4)
				{
					delistUniqueCodes(false, mItem);
				}
				else
				{
					delistGoods(false, mItem);
				}
			}
		});

	}

	/**
	 * 统一改价（  白名单）
	 * 数字键盘编辑框
	 *
	 * @param mItem 当前项订单模型，若标记全部修改价格该属性为空
	 */
	private void showBatchPriceDialog(StoreTakeGoodsModel mItem)
	{

		// These three collections are captured by the price listener. Each confirm writes into the
		// same params map, so a second confirm overwrites the keys from the first.
		final ArrayMap<String, Object> params = new ArrayMap<>();
		final List<AlterPriceTypeBean> orderType = new ArrayList<>();
		final List<String> uniqueCodes = new ArrayList<>();

		// A fully checked goods row sends all of its codes through getCodeList(). Otherwise only
		// the selected codes of its details are sent, skipping null details, lists and codes.
		if (mItem != null)
		{
			if (mItem.isGoodCheck())
			{
				uniqueCodes.addAll(mItem.getCodeList());
			}
			else
			{
				if (mItem.getStoreTakeGoodsDetailModels() != null)
				{
					for (int i = 0; i < mItem.getStoreTakeGoodsDetailModels().size(); i++)
					{
						StoreTakeGoodsDetailModel detailModel = mItem.getStoreTakeGoodsDetailModels().get(i);
						if (detailModel != null)
						{
							ArrayList<UniqueCodeListModel> codeModels = detailModel.getUniqueCodeList();
							if (codeModels != null)
							{
								for (UniqueCodeListModel uniqueCode : codeModels)
								{
									if (uniqueCode != null && uniqueCode.isSelectCode())
									{
										uniqueCodes.add(uniqueCode.getUniqueCode());
									}
								}

							}
						}
					}
				}
			}
		}
		// Nothing selected, or a null item: only a toast is shown and no dialog opens.
		if (uniqueCodes.size() == 0)
		{
			ToastUtil.showTextToastAsync(getContext(), "请选择商品");
			return;
		}

		// The type ids 0, 1 and 2 go to the server as changePriceType: set all to a value, raise
		// all, lower all.
		orderType.add(new AlterPriceTypeBean(0, "统一改为"));
		orderType.add(new AlterPriceTypeBean(1, "统一上调"));
		orderType.add(new AlterPriceTypeBean(2, "统一下调"));

		// Kept in a field so the request's success callback can close this dialog after the server
		// accepts the change.
		alterPriceDialog = AlterPriceDialog.create(getContext())
			.setPriceTypes(orderType)
			.setPriceType(0)
			.setSkuSpuVisible(true)
			.setPopName("批量修改价格")
			.setCyclic3(false)
			// 默认选中第几个
			.setSelectedIndex(0)
			.setItemsVisibleCount3(orderType.size())
			.setTextColorCenter3(ColorUtil.parseColor("#333333"))
			.setTextColorOut3(ColorUtil.parseColor("#999999"))
			.setSelectBgColor3(ColorUtil.parseColor("#ffffebef"))
			// 设置分割线的颜色
			.setDividerColor3(ColorUtil.parseColor("#00ffffff"))
			// 设置文字的大小
			.setTextSize3(16)
			.setDividerType3(WheelView.DividerType.FILL)
			.setLineSpacingMultiplier3(2.5f)
			.setChangePriceSuccessListener(new AlterPriceDialog.ChangePriceSuccessListener()
			{
				@Override
				public void onPriceChanged(int changePriceType, int goodType, BigDecimal price, int isSame)
				{
					// The loading dialog is dismissed on the main thread in both the success and
					// error callbacks below.
					LoadingDialog.showMessage(getContext(), "改价中...");
					params.put("goodType", goodType);
					params.put("isUpSameSize", isSame);
					params.put("price", price);
					params.put("changePriceType", changePriceType);
					params.put("systemType", "app");
					params.put("uniqueCodeList", uniqueCodes);
					params.put("price", price);
					// supplierId is sent only once a list load has filled store.
					if (store != null) params.put("supplierId", String.valueOf(store.getStore_id()));
					params.put("uuid", wmsUuid);
					ZData.getFactory(PHPDistributionMiners.class)
						.updateGoodsPrice(params, new DataMiner.DataMinerObserver()
						{
							@Override
							public void onDataSuccess(DataMiner dataMiner)
							{
								// The observer may be called off the UI thread, so dialogs, toasts
								// and refresh are posted to the main thread.
								TaskUtil.postMain(new Runnable()
								{
									@Override
									public void run()
									{
										LoadingDialog.dismiss();

										UpdateGoodsPriceModel data = ((PHPDistributionMiners.UpdateGoodsPriceEntity) dataMiner.getData()).getResponseData();
										if (data != null)
										{
											ArrayList<UpdateGoodsPriceModel.ChangePriceFailRespInfosBean> failList = data.getChangePriceFailRespInfos();
											//	改价失败列表
											if (ListUtil.isListNotEmpty(failList))
											{
												FSPAlterPriceFailGoodsDialog.create(getContext(), failList).show();
											}
											else
											{
												//	提示信息
												ToastUtil.showTextToastAsync(getContext(), data.getMsg());
												alterPriceDialog.dismiss();
												refresh();
											}
										}
									}
								});
							}

							@Override
							public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error)
							{
								TaskUtil.postMain(new Runnable()
								{
									@Override
									public void run()
									{
										LoadingDialog.dismiss();
										// Server errors show their message in a warning dialog,
										// which can be closed by touching outside it.
										DialogView warnDialog = ZWarnDialog.create(getContext())
											.setContent(error.getErrorMessage());
										warnDialog.setCancelableOnTouchOutside(true);
										warnDialog.show();

									}
								});
								return false;
							}
						})
						.setShowLoading(false)
						.setShowErrorToast(false)
						.execute();
				}
			});
		alterPriceDialog.show();

	}

	/**
	 * Asks for a new price and sends it with diffPrice. The whole param map is serialised as JSON
	 * under "data". An empty input only shows a toast and keeps the dialog open. If the server
	 * reports that the original price changed, the list is reloaded so the next attempt uses fresh
	 * prices and diffPrice. Other errors show their message in a toast.
	 */
	private void editPriceWithJson(final ArrayMap<String, Object> param, BigDecimal diffPrice)
	{
		ZWaitEditDialog.create(getContext()).setTitle("修改价格").setCancelClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				KeyboardUtil.hideKeyboard(v);
			}
		}).setOnSureClickListener(new ZWaitEditDialog.OnSureClickListener()
		{


			@Override
			public void onSure(View v, String value)
			{
				if (!StringUtil.isSame(value, ""))
				{
					// The param map comes from alterOrderPrice and is changed in place, so
					// retrying with a new value replaces diffPrice and goodsPrice from the earlier
					// try.
					param.put("diffPrice", diffPrice);
					param.put("goodsPrice", value);

					final ArrayMap<String, Object> params = new ArrayMap<>();
					params.put("data", ZJson.toJson(param));
					ZData.getFactory(PHPDistributionMiners.class).updateOmsOutPrice(params, new DataMiner.DataMinerObserver()
					{
						@Override
						public void onDataSuccess(DataMiner dataMiner)
						{
							TaskUtil.postMain(new Runnable()
							{
								@Override
								public void run()
								{
									refresh();
								}
							});
						}

						@Override
						public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error)
						{
							TaskUtil.postMain(new Runnable()
							{
								@Override
								public void run()
								{

									if (StringUtil.contains(error.getErrorMessage(), "原商品价格变化，请重新改价"))
									{
										refresh();
									}
									else
									{
										ToastUtil.showTextToastAsync(getContext(), error.getErrorMessage());
									}
								}
							});
							return false;
						}
					}).setShowErrorToast(false).execute();
					// The keyboard is hidden as soon as the request is sent, not when it finishes.
					KeyboardUtil.hideKeyboard(v);
				}
				else
				{
					ToastUtil.showTextToastAsync(getContext(), "请输入单价商品价格！");
				}
			}
		}).show();
	}

	/**
	 * Same dialog and error handling as editPriceWithJson, but the param map is passed directly to
	 * updateDainaPrice instead of being wrapped as JSON under "data". It is reached when isDaina
	 * is not 0.
	 */
	private void editPrice(final ArrayMap<String, Object> param, BigDecimal diffPrice)
	{
		ZWaitEditDialog.create(getContext()).setTitle("修改价格").setCancelClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				KeyboardUtil.hideKeyboard(v);
			}
		}).setOnSureClickListener(new ZWaitEditDialog.OnSureClickListener()
		{
			@Override
			public void onSure(View v, String value)
			{
				if (!StringUtil.isSame(value, ""))
				{
					param.put("diffPrice", diffPrice);
					param.put("goodsPrice", value);
					ZData.getFactory(PHPDistributionMiners.class).updateDainaPrice(param, new DataMiner.DataMinerObserver()
					{
						@Override
						public void onDataSuccess(DataMiner dataMiner)
						{
							TaskUtil.postMain(new Runnable()
							{
								@Override
								public void run()
								{
									refresh();
								}
							});
						}

						@Override
						public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error)
						{
							TaskUtil.postMain(new Runnable()
							{
								@Override
								public void run()
								{

									if (StringUtil.contains(error.getErrorMessage(), "原商品价格变化，请重新改价"))
									{
										refresh();
									}
									else
									{
										ToastUtil.showTextToastAsync(getContext(), error.getErrorMessage());
									}
								}
							});
							return false;
						}
					}).setShowErrorToast(false).execute();
					KeyboardUtil.hideKeyboard(v);
				}
				else
				{
					ToastUtil.showTextToastAsync(getContext(), "请输入单价商品价格！");
				}
			}
		}).show();
	}

	/**
	 * change price of orders by order num
	 *
	 * @param mItem 当前项订单模型，若标记全部修改价格该属性为空
	 */
	private void alterOrderPrice(StoreTakeGoodsModel mItem)
	{
		// Collects the order uuids involved, so the split below can refuse edits that cover more
		// than one order.
		String omsUuids = "";
		final ArrayMap<String, Object> params = new ArrayMap<>();
		if (mItem != null) {
            boolean isGoodCheck = mItem.isGoodCheck();
            // A fully checked goods row takes its detail ids and order uuids from the model's own
            // joined strings.
            if (isGoodCheck) {
                params.put("takeGoodsDetailsIds", mItem.getTakeGoodsDetailsIds());
                params.put("omsUuid", mItem.getOmsUuidIds());
				if (store != null) {
					params.put("storeId", String.valueOf(store.getStore_id()));
				}
                omsUuids = mItem.getOmsUuidIds();
            } else {
                //统计订单数量，若大于1不能进行改价

				StringBuilder takeGoodsDetailIds = new StringBuilder("");
				StringBuilder omsUuid = new StringBuilder("");
				List<StoreTakeGoodsDetailModel> storeTakeGoodsDetailModels = mItem.getStoreTakeGoodsDetailModels();
				if (storeTakeGoodsDetailModels != null)
				{
					for (int i = 0; i < storeTakeGoodsDetailModels.size(); i++)
					{
						StoreTakeGoodsDetailModel orderItemModel = storeTakeGoodsDetailModels.get(i);
						if (orderItemModel.isOrderCheck())
						{
							// Builds comma-joined ids. For example, checked details 11 and 12 give
							// "11,12". An order uuid is appended only if the joined string does
							// not already contain it, so two details of order A give "A".
							takeGoodsDetailIds.append(StringUtil.isNotBlank(takeGoodsDetailIds.toString()) ? "," + orderItemModel.getId() : orderItemModel.getId());
							if (!omsUuid.toString().contains(orderItemModel.getOmsUuid()))
							{
                            omsUuid.append(StringUtil.isNotBlank(omsUuid.toString()) ? "," + orderItemModel.getOmsUuid() : orderItemModel.getOmsUuid());
							}
							// Rewritten on every checked detail, so the last pass holds the full
							// joined strings. If no detail is checked the map stays empty and the
							// toast below fires.
							params.put("takeGoodsDetailsIds", takeGoodsDetailIds.toString());
							params.put("omsUuid", omsUuid.toString());
							if (store != null)
							{
								params.put("storeId", String.valueOf(store.getStore_id()));
							}

						}
					}
					omsUuids = omsUuid.toString();
				}
			}
		}
		if (params.size() == 0)
		{
			ToastUtil.showTextToastAsync(getContext(), "请先选中订单");
			return;
		}
		// For example, "A,B" splits into 2 parts and is refused with an alert. One uuid gives 1
		// part and opens the price input.
		String[] split = omsUuids.split(",");
		if (split.length > 1)
		{
			ZAlertDialog.create(getContext()).addText("不支持多个订单同时改价").show();
		}
		else
		{
			if (isDaina == 0)
			{
				// mItem is non-null here, because an empty params map has already returned above.
				editPriceWithJson(params, mItem.getDiffPrice());
			}
			else
			{
				editPrice(params, mItem.getDiffPrice());
			}
		}
	}

	/**
	 * 对物流商品进行下架
	 *
	 * @param mItem 当前项订单模型，若标记全部下架该属性为空
	 */
	public void delistGoods(boolean isAllChecked, StoreTakeGoodsModel mItem)
	{
		ArrayList<Map<String, Object>> forUpdateStatus;
		// Both collectors reset selectedCount and add up the number of codes affected.
		// DelistVerifyView shows that count, so collection must happen before the dialog is built.
		if (selectType == 4)
		{
			forUpdateStatus = collectUniqueCodeDetails(isAllChecked, mItem);
		}
		else
		{
			forUpdateStatus = collectTakeGoodsDetails(isAllChecked, mItem);
		}
		if (ListUtil.isListEmpty(forUpdateStatus))
		{
			ToastUtil.showTextToastAsync(getContext(), "请先选择下架商品");
			return;
		}

		final ArrayMap<String, Object> params = new ArrayMap<>();
		if (store != null)
		{
			params.put("storeId", store.getStore_id());
			params.put("storeName", store.getStore_name());
		}
		params.put("storeGoodsAdds", forUpdateStatus);
		// storeGoodsAdds carries the collected maps. The store fields are present only when store
		// has been loaded.
		params.put("operateSource", 2);

		final ZAlertDialog alertDialog = ZAlertDialog.create(getContext());
		DelistVerifyView delistVerifyView = new DelistVerifyView(getContext());
		delistVerifyView.setData(selectedCount);
		alertDialog.addContentView(delistVerifyView)
			.hideTitle()
			.setOkListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The request is sent only after OK. Success and failure both reload the list,
					// so the selection is rebuilt from the server data.
					ZData.getFactory(PrinterSetMiners.class)
						.delistMerchant(params, new DataMiner.DataMinerObserver()
						{
							@Override
							public void onDataSuccess(DataMiner dataMiner)
							{
								TaskUtil.postMain(new Runnable()
								{
									@Override
									public void run()
									{
										ToastUtil.showTextToastAsync(getContext(), "标记下架成功");
										refresh();
									}
								});
							}

							@Override
							public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error)
							{
								TaskUtil.postMain(new Runnable()
								{
									@Override
									public void run()
									{

										ToastUtil.showTextToastAsync(getContext(), "标记下架失败，请稍后重试");
										refresh();
									}
								});
								return false;
							}
						})
						.setShowErrorToast(false)
						.setShowLoading(false)
						.execute();
				}

			})
			.show();
	}


	/**
	 * 标记物流商品缺货
	 *
	 * @param mItem 当前项订单模型，若标记全部缺货该属性为空
	 */
	public void markOutOfStock(boolean isAllChecked, StoreTakeGoodsModel mItem)
	{
		ArrayList<Map<String, Object>> forUpdateStatus;
		if (selectType == 4)
		{
			forUpdateStatus = collectUniqueCodeDetails(isAllChecked, mItem);
		}
		else
		{
			forUpdateStatus = collectTakeGoodsDetails(isAllChecked, mItem);
		}
		if (ListUtil.isListEmpty(forUpdateStatus))
		{
			ToastUtil.showTextToastAsync(getContext(), "请先选择缺货商品");
			return;
		}
		final ArrayMap<String, Object> params = new ArrayMap<>();
		if (store != null)
		{
			params.put("storeId", store.getStore_id());
			params.put("storeName", store.getStore_name());
		}
		params.put("storeGoodsAdds", forUpdateStatus);
		params.put("operateSource", 2);

		final ZAlertDialog alertDialog = ZAlertDialog.create(getContext());

		final OutOfStockVerifyView verifyView = new OutOfStockVerifyView(getContext());
		// Uses the selectedCount just filled by the collector, together with the all-selected
		// flag, for the confirm text.
		verifyView.updateNumAndMemo(isAllChecked, selectedCount);
		// The request is sent from the verify view's item selection. The OK button below calls
		// performSelectedAction on the view. The chosen value is sent as errorMsg, and type is not
		// used here.
		verifyView.setOnClickItemListener(new OutOfStockVerifyView.onClickItemListener()
		{
			@Override
			public void onItemSelected(String value, String type)
			{
				params.put("errorMsg", value);
				params.put("printState", printState);

				ZData.getFactory(PrinterSetMiners.class).setOutOfStock(params, new DataMiner.DataMinerObserver()
				{
					@Override
					public void onDataSuccess(DataMiner dataMiner)
					{
						TaskUtil.postMain(new Runnable()
						{
							@Override
							public void run()
							{
								ToastUtil.showTextToastAsync(getContext(), "标记缺货成功");
								refresh();
							}
						});
					}

					@Override
					public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error)
					{
						TaskUtil.postMain(new Runnable()
						{
							@Override
							public void run()
							{
								ToastUtil.showTextToastAsync(getContext(), "标记缺货失败，请稍后重试");
								refresh();
							}
						});
						return false;
					}
				}).setShowErrorToast(false).setShowLoading(false).execute();
			}
		});
		alertDialog.addContentView(verifyView).hideTitle().setOkListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				verifyView.performSelectedAction();
			}

		}).show();
	}

	/**
	 * Builds one map per take-goods detail. A fully checked goods row adds one map per id in its
	 * comma string. A checked detail adds {takeGoodsDetailsId}. A partly selected detail adds
	 * {takeGoodsDetailsId, uniqueCodes}. For example, detail 7 with codes a, b, c where a and c
	 * are selected gives {7, [a, c]} and adds 2 to selectedCount. With isAllChecked every row is
	 * scanned; otherwise only mItem.
	 */
	public ArrayList<Map<String, Object>> collectTakeGoodsDetails(boolean isAllChecked, StoreTakeGoodsModel mItem)
	{
		selectedCount = 0;
		ArrayList<Map<String, Object>> forUpdateStatus = new ArrayList<>();
		if (isAllChecked)
		{
			int size = ListUtil.getListSize(getData());
			for (int j = 0; j < size; j++)
			{
				StoreTakeGoodsModel goodsModel = getData().get(j);
				if (goodsModel != null)
				{
					if (goodsModel.isGoodCheck())
					{
						String takeGoodsDetailsIds = goodsModel.getTakeGoodsDetailsIds();
						if (StringUtil.isNotEmpty(takeGoodsDetailsIds))
						{
							String[] strings = takeGoodsDetailsIds.split(",");
							if (strings != null && strings.length > 0)
							{
								for (int i = 0; i < strings.length; i++)
								{
									ArrayMap<String, Object> params = new ArrayMap<>();
									params.put("takeGoodsDetailsId", strings[i]);
									forUpdateStatus.add(params);
								}
							}
						}
						// For a fully checked row the count comes from the goods quantity, not
						// from the number of ids.
						selectedCount += goodsModel.getGoodsNum();
					}
					else
					{
						List<StoreTakeGoodsDetailModel> orderDetails = goodsModel.getStoreTakeGoodsDetailModels();
						if (orderDetails != null)
						{
							for (int i = 0; i < orderDetails.size(); i++)
							{
								StoreTakeGoodsDetailModel orderDetail = orderDetails.get(i);
								if (orderDetail != null)
								{
									if (orderDetail.isOrderCheck())
									{
										ArrayMap<String, Object> params = new ArrayMap<>();
										params.put("takeGoodsDetailsId", orderDetail.getId());
										forUpdateStatus.add(params);
										if (orderDetail.getUniqueCodeList() != null)
										{
											// A checked detail adds the size of its code list, or
											// nothing when that list is null.
											selectedCount += orderDetail.getUniqueCodeList().size();
										}
									}
									else
									{
										ArrayList<UniqueCodeListModel> uniqueCodeList = orderDetail.getUniqueCodeList();
										if (uniqueCodeList != null)
										{
											List<String> codes = new ArrayList<>();
											ArrayMap<String, Object> params = new ArrayMap<>();
											for (int k = 0; k < uniqueCodeList.size(); k++)
											{
												UniqueCodeListModel item = uniqueCodeList.get(k);
												if (item != null && item.isSelectCode())
												{
													codes.add(item.getUniqueCode());
												}

											}
											// Details with no selected code add no map and nothing
											// to the count.
											if (codes.size() > 0)
											{
												params.put("takeGoodsDetailsId", orderDetail.getId());
												params.put("uniqueCodes", codes);
												forUpdateStatus.add(params);
												selectedCount += codes.size();
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		else
		{

			if (mItem != null)
			{
				if (mItem.isGoodCheck())
				{
					String takeGoodsDetailsIds = mItem.getTakeGoodsDetailsIds();
					if (StringUtil.isNotEmpty(takeGoodsDetailsIds))
					{
						String[] strings = takeGoodsDetailsIds.split(",");
						if (strings != null && strings.length > 0)
						{
							for (int i = 0; i < strings.length; i++)
							{
								ArrayMap<String, Object> params = new ArrayMap<>();
								params.put("takeGoodsDetailsId", strings[i]);
								forUpdateStatus.add(params);
							}
						}
					}
					selectedCount += mItem.getGoodsNum();
				}
				else
				{
					List<StoreTakeGoodsDetailModel> orderDetails = mItem.getStoreTakeGoodsDetailModels();
					if (orderDetails != null)
					{
						for (int i = 0; i < orderDetails.size(); i++)
						{
							StoreTakeGoodsDetailModel orderDetail = orderDetails.get(i);
							if (orderDetail != null)
							{
								if (orderDetail.isOrderCheck())
								{
									ArrayMap<String, Object> params = new ArrayMap<>();
									params.put("takeGoodsDetailsId", orderDetail.getId());
									forUpdateStatus.add(params);
									if (orderDetail.getUniqueCodeList() != null)
									{
										selectedCount += orderDetail.getUniqueCodeList().size();
									}
								}
								else
								{
									ArrayList<UniqueCodeListModel> uniqueCodeList = orderDetail.getUniqueCodeList();
									if (uniqueCodeList != null)
									{
										List<String> codes = new ArrayList<>();
										ArrayMap<String, Object> params = new ArrayMap<>();
										for (int k = 0; k < uniqueCodeList.size(); k++)
										{
											UniqueCodeListModel item = uniqueCodeList.get(k);
											if (item != null && item.isSelectCode())
											{
												codes.add(item.getUniqueCode());
											}
										}
										if (codes.size() > 0)
										{
											params.put("takeGoodsDetailsId", orderDetail.getId());
											params.put("uniqueCodes", codes);
											forUpdateStatus.add(params);
											selectedCount += codes.size();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return forUpdateStatus;
	}


	/**
	 * Pull-to-refresh goes through refresh, so the config is fetched again before every refresh.
	 */
	public void refreshData()
	{
		refresh();
	}

	/**
	 * 先加载配置，再加载列表数据
	 */
	@Override
	public void refresh()
	{
		// The new-WMS path clears the shared static showFlags, so rows do not use flags from an
		// earlier load. It then fetches the flags and loads the list whether or not the fetch
		// succeeds.
		if (isNewWms)
		{
			FSPShowConfig.showFlags = null;
			ZData.getFactory(PHPDistributionMiners.class).getTakeFieldShowConfig(wmsUuid, new DataMiner.DataMinerObserver()
			{
				@Override
				public void onDataSuccess(DataMiner dataMiner)
				{
					FSPShowConfig.showFlags = (ArrayList) ((PHPDistributionMiners.FSPGoodsShowConfigEntity) dataMiner.getData())
						.getResponseData();
					WaitReceivingListView.super.refresh();
				}

				@Override
				public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error)
				{
					WaitReceivingListView.super.refresh();
					return false;
				}
			}).setShowErrorToast(false).execute();
		}
		else
		{
			// The old-WMS path wraps {uuid} as JSON under "data" to fetch the price config. On
			// error orderConfig keeps its previous value, and the list loads in both cases.
			ArrayMap<String, Object> param = new ArrayMap<>();
			ArrayMap<String, Object> params = new ArrayMap<>();
			params.put("uuid", wmsUuid);
			param.put("data", ZJson.toJson(params));
			ZData.getFactory(PHPDistributionMiners.class).getOrderConfig(param, new DataMiner.DataMinerObserver()
			{
				@Override
				public void onDataSuccess(DataMiner dataMiner)
				{
					BaseDataEntity entity = (PHPDistributionMiners.OrderConfigEntity) dataMiner.getData();
					orderConfig = (OrderConfigModel) entity.getResponseData();
					WaitReceivingListView.super.refresh();
				}

				@Override
				public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error)
				{
					WaitReceivingListView.super.refresh();
					return false;
				}
			}).setShowErrorToast(false).execute();
		}
	}

	/**
	 * 创建数据访问者
	 */
	@Override
	protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer)
	{
		// Runs on every list load and reads every filter field, so the setters take effect only on
		// the next refresh.
		ArrayMap<String, Object> param = new ArrayMap<>();
		User user = LoginManager.getLoginUser();
		if (user != null)
		{
			// store is refreshed from the current login here. If there is no store, no filters are
			// added and params stays empty.
			store = user.getStore();
		}
		ArrayMap<String, Object> params = new ArrayMap<>();
		if (store != null)
		{
			params.put("storeId", store.getStore_id());
			params.put("wmsUuid", wmsUuid);
			params.put("orderType", orderType);
			params.put("selectType", selectType);
			if (useSelectValues)
			{
				params.put("selectValues", selectValue);
			}
			else
			{
				params.put("selectValue", selectValue);
			}
			params.put("printState", printState);
			if (ListUtil.isListNotEmpty(selectUserList))
			{
				params.put("omsUuids", selectUserList);
			}


			// The same filters go out under different keys: sortType and distributionStatus for
			// new WMS, and storePrepareGoodsState, maxPrice/minPrice and hasSellerRemark
			// otherwise.
			if (isNewWms)
			{
				params.put("sortType", sortType);
				if (distributionState != null) params.put("distributionStatus", distributionState);
			}
			else
			{
				if (distributionState != null) params.put("storePrepareGoodsState", distributionState);
			}

			if (!isNewWms)
			{
				if (maxPrice > 0) params.put("maxPrice", maxPrice);
				if (minPrice >= 0) params.put("minPrice", minPrice);
				params.put("hasSellerRemark", hasSellerRemark);
			}else {
				// New WMS sends the price range as payPriceMax and payPriceMin, with the same
				// rules as the old keys (max only above 0, min at 0 or more).
				if (maxPrice > 0) params.put("payPriceMax", maxPrice);
				if (minPrice >= 0) params.put("payPriceMin", minPrice);
			}
		}
		param.put("data", ZJson.toJson(params));
		Log.e("请求数据8", new Gson().toJson(params));
		// Posted on every load with the current order-uuid filter.
		EventBus.getDefault().post(new TakeGoodsTotalEvent(selectUserList));
		//如果是新物流 的时候调用另外一个接口
		return isNewWms ? ZData.getFactory(PHPDistributionMiners.class)
				.getDistributionGoodsList(params, observer).setShowErrorToast(false) : ZData.getFactory(PHPDistributionMiners.class)
				.getStoreAppTakeGoodsList(param, observer).setShowErrorToast(false);
	}

	/**
	 * One page only (setCanLoadMore(false)): no next page.
	 */
	@Override
	protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer)
	{
		return null;
	}

	/**
	 * 更新 全选状态
	 */
	private void updateAllChecked()
	{
		// Ends with the state of the last non-null row looked at. The loop stops at the first
		// unchecked row, so the result is true only when every non-null row is checked. For
		// example, [true, false, true] stops at index 1 with false. An empty or null list gives
		// false.
		boolean isAllChecked = false;
		int size = ListUtil.getListSize(getData());
		for (int i = 0; i < size; i++)
		{
			StoreTakeGoodsModel model = getData().get(i);
			if (model != null)
			{
				isAllChecked = model.isGoodCheck();
				if (!model.isGoodCheck())
				{
					break;
				}
			}
		}

		allChecked = isAllChecked;
		if (allCheckedListener != null)
		{
			// The listener is told on every call, even when the value has not changed.
			allCheckedListener.onAllCheckedChanged(isAllChecked);
		}
	}

	/**
	 * 更新商品选中
	 *
	 * @param mItem 取货列表商品模型
	 */
	private void updateGoodCheck(StoreTakeGoodsModel mItem)
	{
		// The goods row is checked only if every detail is checked, so an empty detail list makes
		// it checked. A null detail list leaves goodCheck as it was. The whole list is then
		// redrawn and the all-checked state recomputed.
		if (mItem.getStoreTakeGoodsDetailModels() != null)
		{
			boolean isChecked = true;
			for (int i = 0; i < mItem.getStoreTakeGoodsDetailModels().size(); i++)
			{
				if (!mItem.getStoreTakeGoodsDetailModels().get(i).isOrderCheck())
				{
					isChecked = false;
				}
			}
			mItem.setGoodCheck(isChecked);
		}

		// 更新选中状态显示
		adapter.notifyDataSetChanged();
		updateAllChecked();
	}

	/**
	 * 更新订单选中
	 *
	 * @param detailModel 订单模型
	 */
	private void updateOrderCheck(StoreTakeGoodsDetailModel detailModel)
	{
		// Same rule one level down: the detail is checked only if every code is selected, and an
		// empty code list counts as checked. A null list leaves orderCheck unchanged.
		if (detailModel.getUniqueCodeList() != null)
		{
			boolean isChecked = true;
			for (int i = 0; i < detailModel.getUniqueCodeList().size(); i++)
			{
				if (!detailModel.getUniqueCodeList().get(i).isSelectCode())
				{
					isChecked = false;
				}
			}
			detailModel.setOrderCheck(isChecked);
		}
	}

	@Override
	protected ArrayList<StoreTakeGoodsModel> extractData(DataMiner dataMiner)
	{
		PHPDistributionMiners.StoreTakeGoodsEntity dataEntity = ((PHPDistributionMiners.StoreTakeGoodsEntity) dataMiner.getData());
		ArrayList<StoreTakeGoodsModel> data = dataEntity.getResponseData();
		// Every new load clears the all-checked flag and tells the listener false. This is posted
		// to the main thread because the listener may update UI.
		TaskUtil.postMain(new Runnable()
		{
			@Override
			public void run()
			{
				allChecked = false;
				if (allCheckedListener != null)
				{
					allCheckedListener.onAllCheckedChanged(false);
				}
			}
		});
		return data;
	}

	/**
	 * 设置是否全选所有商品选中状态
	 *
	 * @param allChecked 是否全选所有商品
	 */
	public void setAllGoodsChecked(boolean allChecked)
	{
		// Pushes one state down through goods, details and codes, skipping null code lists and
		// null codes. The listener is not called here, because the caller is the source of the
		// change.
		this.allChecked = allChecked;
		int size = ListUtil.getListSize(getData());
		for (int i = 0; i < size; i++)
		{
			getData().get(i).setGoodCheck(this.allChecked);
			ArrayList<StoreTakeGoodsDetailModel> storeTakeGoodsDetailModelArrayList = getData().get(i).getStoreTakeGoodsDetailModels();
			if (storeTakeGoodsDetailModelArrayList != null)
			{
				for (int k = 0; k < storeTakeGoodsDetailModelArrayList.size(); k++)
				{
					StoreTakeGoodsDetailModel storeTakeGoodsDetailModel = storeTakeGoodsDetailModelArrayList.get(k);
					storeTakeGoodsDetailModel.setOrderCheck(this.allChecked);
					//同步商品码选中状态
					ArrayList<UniqueCodeListModel> codes = storeTakeGoodsDetailModel.getUniqueCodeList();
					if (codes != null)
					{
						for (UniqueCodeListModel item : codes)
						{
							if (item != null)
							{
								item.setSelectCode(this.allChecked);
							}
						}
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	public Map<String, ArrayList<String>> getDistritionRequestData()
	{

		// Returns two lists keyed uniqueCodeExcList and takeGoodsDetailsIdList. What goes into
		// each depends on isNewWms and on how much of each goods row is selected.
		ArrayList<String> uniqueCodeExcList = new ArrayList<>();
		ArrayList<String> takeGoodsDetailsIdList = new ArrayList<>();

		int size = ListUtil.getListSize(getData());
		for (int i = 0; i < size; i++)
		{
			StoreTakeGoodsModel model = getData().get(i);
			if (model != null)
			{
				//整单选中
				if (model.isGoodCheck())
				{
					// A fully checked row gives its goods-level codes under new WMS, or the ids
					// from its comma-joined detail string otherwise.
					if (isNewWms)
					{
						ArrayList<StoreTakeGoodsModel.UniqueCodeList> detailModels = model.getUniqueCodeList();
						if (detailModels != null)
						{
							for (StoreTakeGoodsModel.UniqueCodeList detailModel : detailModels)
							{
								uniqueCodeExcList.add(detailModel.getCode());
							}
						}
					}
					else
					{
						String takeGoodsDetailsIds = model.getTakeGoodsDetailsIds();
						if (StringUtil.isNotEmpty(takeGoodsDetailsIds))
						{
							String[] detailModels = takeGoodsDetailsIds.split(",");
							if (detailModels.length > 0)
							{
								for (int k = 0; k < detailModels.length; k++)
								{
									takeGoodsDetailsIdList.add(detailModels[k]);
								}
							}
						}
					}
				}
				// 单个选中
				else
				{
					ArrayList<StoreTakeGoodsDetailModel> detailModels = model.getStoreTakeGoodsDetailModels();
					if (detailModels != null)
					{
						for (int k = 0; k < detailModels.size(); k++)
						{
							StoreTakeGoodsDetailModel detailModel = detailModels.get(k);
							if (detailModel != null)
							{
								ArrayList<UniqueCodeListModel> uniqueCodeLists = detailModel.getUniqueCodeList();
								if (uniqueCodeLists != null)
								{
									for (UniqueCodeListModel uniqueCodeList : uniqueCodeLists)
									{
										//单个订单选中
										if (detailModel.isOrderCheck())
										{

											//新物流
											if (isNewWms)
											{
												uniqueCodeExcList.add(uniqueCodeList.getUniqueCode());
											}
											else
											{
												takeGoodsDetailsIdList.add(detailModel.getId() + "");
											}
										}
										else
										{
											if (uniqueCodeList.isSelectCode())
											{
												uniqueCodeExcList.add(uniqueCodeList.getUniqueCode());
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		Map<String, ArrayList<String>> map = new HashMap();
		map.put("uniqueCodeExcList", uniqueCodeExcList);
		map.put("takeGoodsDetailsIdList", takeGoodsDetailsIdList);
		return map;
	}

	/**
	 * Number of codes affected by the last collect call. collectTakeGoodsDetails and
	 * collectUniqueCodeDetails reset and fill it, and the delist and out-of-stock dialogs read it.
	 */
	int selectedCount = 0;

	/**
	 * 批量下架二维码
	 *
	 * @param selectAll 是否是全选
	 */
	public void delistUniqueCodes(boolean selectAll, StoreTakeGoodsModel mItem)
	{
		// Collects {code, uuid} maps, which do not touch selectedCount, so the dialog shows the
		// size of the list instead.
		ArrayList<ArrayMap<String, Object>> forUpdateStatus = collectUniqueCodeMaps(selectAll, mItem);
		if (ListUtil.isListEmpty(forUpdateStatus))
		{
			ToastUtil.showTextToastAsync(getContext(), "请先选择下架商品");
			return;
		}
		final ArrayMap<String, Object> params = new ArrayMap<>();
		params.put("uniqueCodeExcList", forUpdateStatus);
		List<String> types = new ArrayList<>();
		// Delisting by code is sent to outStockPrint with the fixed exception type "6".
		types.add("6");
		params.put("excType", types);

		final ZAlertDialog alertDialog = ZAlertDialog.create(getContext());
		DelistVerifyView delistVerifyView = new DelistVerifyView(getContext());
		delistVerifyView.setData(forUpdateStatus.size());
		delistVerifyView.setMemo("下架商品会同步给用户，是否确认下架");
		alertDialog.addContentView(delistVerifyView).hideTitle().setOkListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ZData.getFactory(PrinterSetMiners.class).outStockPrint(params, new DataMiner.DataMinerObserver()
				{

					@Override
					public void onDataSuccess(DataMiner dataMiner)
					{
						TaskUtil.postMain(new Runnable()
						{

							@Override
							public void run()
							{
								ToastUtil.showTextToastAsync(getContext(), "标记下架成功");
								refresh();
							}
						});
					}

					@Override
					public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error)
					{
						TaskUtil.postMain(new Runnable()
						{

							@Override
							public void run()
							{
								ToastUtil.showTextToastAsync(getContext(), "标记下架失败，请稍后重试");
								refresh();
							}
						});
						return false;
					}
				}).setShowErrorToast(false).setShowLoading(false).execute();
			}
		}).show();
	}

	/**
	 * 按商品码采集下架、缺货的提交数据
	 */
	public ArrayList<Map<String, Object>> collectUniqueCodeDetails(boolean selectAll, StoreTakeGoodsModel mItem)
	{
		// Puts each code in its own map with takeGoodsDetailsId set to 0. A fully checked row
		// splits its comma-joined getUniqueCodes() string: "a,b" gives two maps, and the count is
		// raised by the goods quantity. Other rows add one map per selected detail code, and the
		// count is raised by 1 each.
		selectedCount = 0;
		ArrayList<Map<String, Object>> forUpdateStatus = new ArrayList<>();
		Integer noDetailId = 0;
		if (selectAll)
		{
			int size = ListUtil.getListSize(getData());
			for (int j = 0; j < size; j++)
			{
				StoreTakeGoodsModel goodsModel = getData().get(j);
				if (goodsModel != null)
				{
					if (goodsModel.isGoodCheck())
					{
						String takeGoodsDetailsIds = goodsModel.getUniqueCodes();
						if (StringUtil.isNotEmpty(takeGoodsDetailsIds))
						{
							String[] strings = takeGoodsDetailsIds.split(",");
							if (strings != null && strings.length > 0)
							{
								for (int i = 0; i < strings.length; i++)
								{
									ArrayMap<String, Object> params = new ArrayMap<>();
									List<String> codeList = new ArrayList<>();
									codeList.add(strings[i]);
									params.put("uniqueCodes", codeList);
									params.put("takeGoodsDetailsId", noDetailId);
									forUpdateStatus.add(params);
								}
							}
						}
						selectedCount += goodsModel.getGoodsNum();
					}
					else
					{
						List<StoreTakeGoodsDetailModel> orderDetails = goodsModel.getStoreTakeGoodsDetailModels();
						if (orderDetails != null)
						{
							for (int i = 0; i < orderDetails.size(); i++)
							{
								StoreTakeGoodsDetailModel orderDetail = orderDetails.get(i);
								if (orderDetail != null)
								{
									ArrayList<UniqueCodeListModel> uniqueCodeList = orderDetail.getUniqueCodeList();

									if (uniqueCodeList != null)
									{
										for (int k = 0; k < uniqueCodeList.size(); k++)
										{
											UniqueCodeListModel item = uniqueCodeList.get(k);
											if (item != null && item.isSelectCode())
											{
												ArrayMap<String, Object> params = new ArrayMap<>();
												List<String> codeList = new ArrayList<>();
												codeList.add(item.getUniqueCode());
												params.put("uniqueCodes", codeList);
												params.put("takeGoodsDetailsId", noDetailId);
												forUpdateStatus.add(params);
												selectedCount++;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		else
		{

			if (mItem != null)
			{
				if (mItem.isGoodCheck())
				{
					String takeGoodsDetailsIds = mItem.getUniqueCodes();
					if (StringUtil.isNotEmpty(takeGoodsDetailsIds))
					{
						String[] strings = takeGoodsDetailsIds.split(",");
						if (strings != null && strings.length > 0)
						{
							for (int i = 0; i < strings.length; i++)
							{
								ArrayMap<String, Object> params = new ArrayMap<>();
								List<String> codeList = new ArrayList<>();
								codeList.add(strings[i]);
								params.put("uniqueCodes", codeList);
								params.put("takeGoodsDetailsId", noDetailId);
								forUpdateStatus.add(params);
							}
						}
					}
					selectedCount += mItem.getGoodsNum();
				}
				else
				{
					List<StoreTakeGoodsDetailModel> orderDetails = mItem.getStoreTakeGoodsDetailModels();
					if (orderDetails != null)
					{
						for (int i = 0; i < orderDetails.size(); i++)
						{
							StoreTakeGoodsDetailModel orderDetail = orderDetails.get(i);
							if (orderDetail != null)
							{
								ArrayList<UniqueCodeListModel> uniqueCodeList = orderDetail.getUniqueCodeList();
								if (uniqueCodeList != null)
								{
									for (int k = 0; k < uniqueCodeList.size(); k++)
									{
										UniqueCodeListModel item = uniqueCodeList.get(k);
										if (item != null && item.isSelectCode())
										{
											ArrayMap<String, Object> params = new ArrayMap<>();
											List<String> codeList = new ArrayList<>();
											codeList.add(item.getUniqueCode());
											params.put("uniqueCodes", codeList);
											params.put("takeGoodsDetailsId", noDetailId);
											forUpdateStatus.add(params);
											selectedCount++;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return forUpdateStatus;
	}

	/**
	 * 按商品码标记缺货
	 *
	 * @param selectAll 是否是全选
	 */
	public void markOutOfStockByCode(boolean selectAll, StoreTakeGoodsModel mItem)
	{
		// Uses the same {code, uuid} collection as delistUniqueCodes, and the confirm count is the
		// number of collected codes.
		ArrayList<ArrayMap<String, Object>> forUpdateStatus = collectUniqueCodeMaps(selectAll, mItem);
		if (ListUtil.isListEmpty(forUpdateStatus))
		{
			ToastUtil.showTextToastAsync(getContext(), "请先选择缺货商品");
			return;
		}
		final ArrayMap<String, Object> params = new ArrayMap<>();
		params.put("uniqueCodeExcList", forUpdateStatus);

		final ZAlertDialog alertDialog = ZAlertDialog.create(getContext());

		final OutOfStockVerifyView verifyView = new OutOfStockVerifyView(getContext());
		verifyView.updateNumAndMemo(selectAll, forUpdateStatus.size());
		verifyView.setOnClickItemListener(new OutOfStockVerifyView.onClickItemListener()
		{
			@Override
			public void onItemSelected(String value, String type)
			{

				// Type "2" sends the value as excTime and type "1" sends it as excMsg. Any type is
				// sent as the single excType. params is shared between selections, so keys from an
				// earlier choice stay in the map.
				if (type.equals("2"))
				{
					params.put("excTime", value);
				}
				if (type.equals("1"))
				{
					params.put("excMsg", value);
				}
				List<String> types = new ArrayList<>();
				types.add(type);
				params.put("excType", types);
				ZData.getFactory(PrinterSetMiners.class).outStockPrint(params, new DataMiner.DataMinerObserver()
				{

					@Override
					public void onDataSuccess(DataMiner dataMiner)
					{
						TaskUtil.postMain(new Runnable()
						{

							@Override
							public void run()
							{
								ToastUtil.showTextToastAsync(getContext(), "标记缺货成功");
								refresh();
							}
						});
					}

					@Override
					public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error)
					{
						TaskUtil.postMain(new Runnable()
						{

							@Override
							public void run()
							{

								ToastUtil.showTextToastAsync(getContext(), "标记缺货失败，请稍后重试");
								refresh();
							}
						});
						return false;
					}
				}).setShowErrorToast(false).setShowLoading(false).execute();
			}
		});
		alertDialog.addContentView(verifyView).hideTitle().setOkListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				verifyView.performSelectedAction();
			}

		}).show();
	}

	/**
	 * Builds {code, uuid} maps. A fully checked row gives all of its goods-level codes, and other
	 * rows give the selected codes of their details. Detail codes are read without null checks on
	 * the entries.
	 */
	private ArrayList<ArrayMap<String, Object>> collectUniqueCodeMaps(boolean selectAll, StoreTakeGoodsModel mItem)
	{
		ArrayList<ArrayMap<String, Object>> forUpdateStatus = new ArrayList<>();
		if (selectAll)
		{
			int size = ListUtil.getListSize(getData());
			for (int j = 0; j < size; j++)
			{
				StoreTakeGoodsModel goodsModel = getData().get(j);
				if (goodsModel != null)
				{
					if (goodsModel.isGoodCheck())
					{

						ArrayList<StoreTakeGoodsModel.UniqueCodeList> codeLists = goodsModel.getUniqueCodeList();
						if (codeLists != null)
						{
							for (StoreTakeGoodsModel.UniqueCodeList codeModel : codeLists)
							{
								ArrayMap<String, Object> params = new ArrayMap<>();
								params.put("code", codeModel.getCode());
								params.put("uuid", codeModel.getUuid());
								forUpdateStatus.add(params);
							}
						}
					}
					else
					{
						ArrayList<StoreTakeGoodsDetailModel> orderDetails = goodsModel.getStoreTakeGoodsDetailModels();
						if (orderDetails != null)
						{
							for (int i = 0; i < orderDetails.size(); i++)
							{
								StoreTakeGoodsDetailModel orderDetail = orderDetails.get(i);
								if (orderDetail != null)
								{
									ArrayList<UniqueCodeListModel> uniqueCodeList = orderDetail.getUniqueCodeList();
									if (uniqueCodeList != null)
									{
										for (int k = 0; k < uniqueCodeList.size(); k++)
										{
											UniqueCodeListModel codeModel = uniqueCodeList.get(k);
											if (codeModel.isSelectCode())
											{
												ArrayMap<String, Object> params = new ArrayMap<>();
												params.put("code", codeModel.getUniqueCode());
												params.put("uuid", codeModel.getUuid());

												forUpdateStatus.add(params);
											}
										}
									}
								}

							}
						}
					}
				}
			}
		}
		else
		{
			if (mItem != null)
			{
				if (mItem.isGoodCheck())
				{
					ArrayList<StoreTakeGoodsModel.UniqueCodeList> codeLists = mItem.getUniqueCodeList();
					if (codeLists != null)
					{
						for (StoreTakeGoodsModel.UniqueCodeList codeModel : codeLists)
						{
							ArrayMap<String, Object> params = new ArrayMap<>();
							params.put("code", codeModel.getCode());
							params.put("uuid", codeModel.getUuid());
							forUpdateStatus.add(params);
						}
					}
				}
				else
				{
					ArrayList<StoreTakeGoodsDetailModel> orderDetails = mItem.getStoreTakeGoodsDetailModels();
					if (orderDetails != null)
					{
						for (int i = 0; i < orderDetails.size(); i++)
						{
							StoreTakeGoodsDetailModel orderDetail = orderDetails.get(i);
							if (orderDetail != null)
							{
								ArrayList<UniqueCodeListModel> uniqueCodeList = orderDetail.getUniqueCodeList();
								if (uniqueCodeList != null)
								{
									for (int k = 0; k < uniqueCodeList.size(); k++)
									{
										UniqueCodeListModel codeModel = uniqueCodeList.get(k);
										if (codeModel.isSelectCode())
										{
											ArrayMap<String, Object> params = new ArrayMap<>();
											params.put("code", codeModel.getUniqueCode());
											params.put("uuid", codeModel.getUuid());
											forUpdateStatus.add(params);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return forUpdateStatus;
	}

	public void printLabels()
	{
		// New WMS prints by code list. A fully checked row gives getCodeList(), and other rows
		// give the selected codes of their details. If nothing is selected, only a toast is shown.
		if (isNewWms)
		{
			ArrayList<StoreTakeGoodsModel> goodsModels = getData();
			if (goodsModels != null)
			{
				final ArrayMap<String, Object> params = new ArrayMap<>();
				if (store != null)
				{
					params.put("storeId", store.getStore_id());
					params.put("wmsUuid", wmsUuid);
				}
				List<String> uniqueCodes = new ArrayList<>();
				for (StoreTakeGoodsModel model : goodsModels)
				{
					if (model != null)
					{
						if (model.isGoodCheck())
						{
							uniqueCodes.addAll(model.getCodeList());
						}
						else
						{
							ArrayList<StoreTakeGoodsDetailModel> detailModels = model.getStoreTakeGoodsDetailModels();
							if (detailModels != null)
							{
								for (StoreTakeGoodsDetailModel detailModel : detailModels)
								{
									if (detailModel != null)
									{
										ArrayList<StoreTakeGoodsDetailModel.UniqueCodeListModel> uniqueCodeLists = detailModel.getUniqueCodeList();
										if (uniqueCodeLists != null)
										{
											for (StoreTakeGoodsDetailModel.UniqueCodeListModel uniqueCodeList : uniqueCodeLists)
											{
												if (uniqueCodeList.isSelectCode())
												{
													uniqueCodes.add(uniqueCodeList.getUniqueCode());
												}
											}
										}
									}
								}
							}
						}
					}
				}
				if (ListUtil.isListEmpty(uniqueCodes))
				{
					ToastUtil.showTextToastAsync(getContext(), "请选择相应的商品进行打印！");
					return;
				}

				params.put("codeList", uniqueCodes);


				// These callbacks show toasts directly without posting to the main thread, and a
				// loading dialog is shown while printing.
				ZData.getFactory(PrinterSetMiners.class).printOrderList(params, new DataMiner.DataMinerObserver()
				{

					@Override
					public void onDataSuccess(DataMiner dataMiner)
					{
						ToastUtil.showTextToastAsync(getContext(), "打印成功");
					}

					@Override
					public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error)
					{
						ToastUtil.showTextToastAsync(getContext(), error.getErrorMessage());
						return false;
					}
				})
					.setShowErrorToast(false)
					.showLoading(getContext(), "正在打印...")
					.execute();
			}

		}
		else
		{
			// Old WMS prints per goods row: one bean with skuId and takeGoods entries, serialised
			// under "data".
			final ArrayMap<String, Object> param = new ArrayMap<>();
			final ArrayMap<String, Object> params = new ArrayMap<>();
			if (store != null)
			{
				params.put("storeId", store.getStore_id());
				params.put("wmsUuid", wmsUuid);
				params.put("type", orderType);
			}

			int size = ListUtil.getListSize(getData());
			List<PrintRequestBeanForUniqueCode> printRequestBeans = new ArrayList<>();

			for (int i = 0; i < size; i++)
			{
				StoreTakeGoodsModel model = getData().get(i);
				if (model != null)
				{
					PrintRequestBeanForUniqueCode bean = new PrintRequestBeanForUniqueCode();
					// A fully checked row always adds its bean, even when its joined id string is
					// empty and takeGoods stays empty.
					if (model.isGoodCheck())
					{
						List<PrintRequestBeanForUniqueCode.TakeGoodsBean> takeGoods = new ArrayList<>();
						bean.setSkuId(model.getSkuId());
						String takeGoodsDetailsIds = model.getTakeGoodsDetailsIds();
						if (StringUtil.isNotEmpty(takeGoodsDetailsIds))
						{
							String[] strings = takeGoodsDetailsIds.split(",");
							if (strings != null && strings.length > 0)
							{
								for (int j = 0; j < strings.length; j++)
								{
									PrintRequestBeanForUniqueCode.TakeGoodsBean takeGoodsBean = new PrintRequestBeanForUniqueCode.TakeGoodsBean();
									takeGoodsBean.setTakeGoodsDetailId(strings[j]);
									takeGoods.add(takeGoodsBean);
								}
							}

						}
						bean.setTakeGoods(takeGoods);
						printRequestBeans.add(bean);
					}
					else
					{
						List<StoreTakeGoodsDetailModel> models = model.getStoreTakeGoodsDetailModels();
						if (models != null)
						{
							List<PrintRequestBeanForUniqueCode.TakeGoodsBean> takeGoods = new ArrayList<>();
							for (int j = 0; j < models.size(); j++)
							{
								StoreTakeGoodsDetailModel detailModel = models.get(j);
								if (detailModel != null)
								{
									// A checked detail sends only its id. An unchecked detail
									// sends its id with the selected codes, or nothing if none are
									// selected.
									if (detailModel.isOrderCheck())
									{
										PrintRequestBeanForUniqueCode.TakeGoodsBean takeGoodsBean = new PrintRequestBeanForUniqueCode.TakeGoodsBean();
										takeGoodsBean.setTakeGoodsDetailId(detailModel.getId() + "");
										takeGoods.add(takeGoodsBean);
									}
									else
									{
										ArrayList<UniqueCodeListModel> uniqueCodeLists = detailModel.getUniqueCodeList();
										if (uniqueCodeLists != null)
										{
											PrintRequestBeanForUniqueCode.TakeGoodsBean takeGoodsBean = new PrintRequestBeanForUniqueCode.TakeGoodsBean();
											List<String> goodsUniqueCodes = new ArrayList<>();
											for (int k = 0; k < uniqueCodeLists.size(); k++)
											{
												UniqueCodeListModel item = uniqueCodeLists.get(k);
												if (item != null && item.isSelectCode())
												{
													goodsUniqueCodes.add(item.getUniqueCode());
												}

											}
											if (goodsUniqueCodes.size() > 0)
											{
												takeGoodsBean.setTakeGoodsDetailId(detailModel.getId() + "");
												takeGoodsBean.setGoodsUniqueCodes(goodsUniqueCodes);
												takeGoods.add(takeGoodsBean);
											}
										}
									}
								}

							}
							// A partly selected row is added only if at least one detail
							// contributed, so unselected rows do not appear in prints.
							if (takeGoods.size() > 0)
							{
								bean.setSkuId(model.getSkuId());
								bean.setTakeGoods(takeGoods);
								printRequestBeans.add(bean);
							}
						}

					}
				}
			}
			if (ListUtil.isListEmpty(printRequestBeans))
			{
				ToastUtil.showTextToastAsync(getContext(), "请选择相应的商品进行打印！");
				return;
			}
			params.put("prints", printRequestBeans);
			params.put("printState", printState);
			User user = LoginManager.getLoginUser();
			if (user != null)
			{
				// operator is the logged-in member name, or an empty string when nobody is logged
				// in.
				params.put("operator", user.getMember_name());
			}
			else
			{
				params.put("operator", "");
			}
			param.put("data", ZJson.toJson(params));
			Log.e("printData", ZJson.toJson(params));

			ZData.getFactory(PrinterSetMiners.class).addStorePrintTask(param, new DataMiner.DataMinerObserver()
			{

				@Override
				public void onDataSuccess(DataMiner dataMiner)
				{
					ToastUtil.showTextToastAsync(getContext(), "打印成功");
				}

				@Override
				public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error)
				{
					ToastUtil.showTextToastAsync(getContext(), error.getErrorMessage());
					return false;
				}
			})
				.setShowErrorToast(false)
				.showLoading(getContext(), "正在打印...")
				.execute();
		}
	}

	// Accessors for the split-off inner classes (WaitReceivingGoodsRowBinder and its children).

	static Store getStore(WaitReceivingListView view) {
		// Static package-level accessors that let other classes in this package read this view's
		// state and call its private selection and price methods.
		return view.store;
	}

	static OrderConfigModel getOrderConfig(WaitReceivingListView view) {
		return view.orderConfig;
	}

	static String getWmsUuid(WaitReceivingListView view) {
		return view.wmsUuid;
	}

	static int getOrderType(WaitReceivingListView view) {
		return view.orderType;
	}

	static Integer getPrintState(WaitReceivingListView view) {
		return view.printState;
	}

	static int getSelectType(WaitReceivingListView view) {
		return view.selectType;
	}

	static String getSelectValue(WaitReceivingListView view) {
		return view.selectValue;
	}

	static void invokeBatchPriceDialog(WaitReceivingListView view, StoreTakeGoodsModel goods) {
		view.showBatchPriceDialog(goods);
	}

	static void invokeAlterOrderPrice(WaitReceivingListView view, StoreTakeGoodsModel goods) {
		view.alterOrderPrice(goods);
	}

	static void invokeUpdateAllChecked(WaitReceivingListView view) {
		// Lets other classes recompute the all-checked flag and tell the listener after they
		// change a selection.
		view.updateAllChecked();
	}

	static void invokeUpdateGoodCheck(WaitReceivingListView view, StoreTakeGoodsModel goods) {
		view.updateGoodCheck(goods);
	}

	static void invokeUpdateOrderCheck(WaitReceivingListView view, StoreTakeGoodsDetailModel detail) {
		view.updateOrderCheck(detail);
	}
}
