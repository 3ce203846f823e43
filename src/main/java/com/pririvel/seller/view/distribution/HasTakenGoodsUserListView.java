/*
 * Shows, for the logged-in user's store, a pull-to-refresh list of per-customer taken-goods and
 * purchase statistics under one summary header. The constructor resolves the store id. The setters
 * only store filter values, which are read each time the framework asks for a header or list data
 * miner. The header miner queries the store-wide totals, and bindHeaderView renders them. The list
 * miner queries per-user rows, which extractData unwraps for the adapter. payState decides whether
 * each amount shows its four-part breakdown. Tapping a row opens the user's detail screen with the
 * same pay state and time range.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.UserTakeGoodsDetailesActivity;
import com.pririvel.seller.model.HasTokenGoodsStatisticModel;
import com.pririvel.seller.service.HasTokenGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class HasTakenGoodsUserListView extends PTRHeaderListDataView<HasTokenGoodsStatisticModel> {

	public HasTakenGoodsUserListView(Context context) {
		this(context, null);
	}

	@Override
	protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
		// Returns null because the constructor turns paging off with setCanLoadMore(false), so the
		// whole list arrives from the single createListDataMiner request.
		return null;
	}

	@Override
	protected int getHeaderCount() {
		// One header row, inflated by createHeaderView and filled by bindHeaderView.
		return 1;
	}

	@Override
	protected void bindHeaderView(int position, View headerView, DataMinerGroup dataMinerGroup) {
		// Result 0 of the group is the response of the miner built in createHeaderDataMiner, hence
		// this cast to its entity type.
		HasTokenGoodsMiners.TakenTotalStatisticsEntity takenTotalStatisticsEntity =
				(HasTokenGoodsMiners.TakenTotalStatisticsEntity) dataMinerGroup.getResult(0);
		HasTokenGoodsStatisticModel model = takenTotalStatisticsEntity.getResponseData();
		// With no model in the response, the inflated header keeps its layout defaults.
		if(model != null) {
			TextView tvTotal = headerView.findViewById(R.id.tv_total);
			TextView tvAmountTitle = headerView.findViewById(R.id.tv_amount_title);
			// Only payState 0 gets the plain title; null and every other value get the title
			// naming the four parts.
			if (payState != null && payState == 0) {
				tvAmountTitle.setText("金额");
			} else {
				tvAmountTitle.setText("金额（余额+抵扣+账期+线下）");
			}
			// Builds text such as "总计  (12件3家)" for totalNum 12 and userTotalNum 3, with both
			// numbers colored.
			SpannableStringBuilder total = new SpannableStringBuilder("总计  (");
			total.append(CharSequenceUtil.colorText("" + model.getTotalNum(), ColorUtil.parseColor("#D0021B")));
			total.append("件");
			total.append(CharSequenceUtil.colorText("" + model.getUserTotalNum(), ColorUtil.parseColor("#D0021B")));
			total.append("家)");
			tvTotal.setText(total);

			TextView tvTakeGoods = headerView.findViewById(R.id.tv_take_goods);
			tvTakeGoods.setText("拿货商品：");
			TextView tvTakeGoodsTotalPrice = headerView.findViewById(R.id.tv_take_goods_total_price);
			TextView tvTakeGoodsTotalSum = headerView.findViewById(R.id.tv_take_goods_total_sum);
			TextView tvToPurchase = headerView.findViewById(R.id.tv_to_purchase);
			tvToPurchase.setText("采购商品：");

			TextView tvToPurchaseTotalPrice = headerView.findViewById(R.id.tv_to_purchase_total_price);
			TextView tvToPurchaseTotalSum = headerView.findViewById(R.id.tv_to_purchase_total_sum);
			headerView.findViewById(R.id.rl_stockout).setVisibility(View.GONE);

			// For payState null or 1, a taken total of 100 split 60, 10, 20 and 10 renders as
			// "100(60+10+20+10)", with the bracket in a second color. Other values show just
			// "100".
			SpannableStringBuilder takenAmount = new SpannableStringBuilder(model.getTakenTotalAmount().toString());
			if (payState == null || payState == 1) {
				takenAmount.append(CharSequenceUtil.colorText("(" + model.getTakenBalanceAmount().toString() + "+" + model.getTakenDeductionAmount().toString() + "+" + model.getTakenCreditAmount().toString() + "+" + model.getTakenOfflineAmount().toString() + ")", ColorUtil.parseColor("#666666")));
			}
			tvTakeGoodsTotalPrice.setText(takenAmount);

			SpannableStringBuilder purchaseAmount = new SpannableStringBuilder(model.getPurchaseTotalAmount().toString());
			if (payState == null || payState == 1) {
				purchaseAmount.append(CharSequenceUtil.colorText("(" + model.getPurchaseBalanceAmount().toString() + "+" + model.getPurchaseDeductionAmount().toString() + "+" + model.getPurchaseCreditAmount().toString() + "+" + model.getPurchaseOfflineAmount().toString() + ")", ColorUtil.parseColor("#666666")));
			}
			tvToPurchaseTotalPrice.setText(purchaseAmount);

			// Counts are turned into text by string concatenation, because setText with a bare int
			// would treat it as a resource id.
			tvTakeGoodsTotalSum.setText("" + model.getTakenGoodsNum());
			tvToPurchaseTotalSum.setText("" + model.getPurchaseTakenGoodsNum());

		}
	}

	@Override
	protected View createHeaderView(int position) {
		View headerView = View.inflate(getContext(), R.layout.new_distribution_list_view, null);
		return headerView;
	}

	/**
	 * Set in the constructor and stays null when no user or store is logged in; it is then sent as
	 * a null parameter.
	 */
	private String storeId;
	private String userShortName;
	private String account;
	private String startTime;
	private String endTime;
	/**
	 * Null means no pay-state filter: no payState parameter is sent, and -1 is passed to the
	 * detail screen.
	 */
	Integer payState = null;
	/**
	 * Like the other setters, this only stores values; they take effect the next time the miners
	 * are created, such as on refresh.
	 */
	public void setUserFilter(String userShortName, String account) {
		this.userShortName = userShortName;
		this.account = account;
	}

	public void setTimeRange(String startTime, String endTime) {
		this.startTime = startTime;
		this.endTime = endTime;

	}

	public void setPayState(Integer payState) {
		this.payState = payState;
	}

	@Override
	protected RecyclerViewBaseAdapter<HasTokenGoodsStatisticModel, ?> createAdapter() {
		return new RecyclerViewBaseAdapter<HasTokenGoodsStatisticModel, SimpleViewHolder>() {

			@Override
			protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
				View view = View.inflate(parent.getContext(), R.layout.take_goods_list_view, null);
				return new SimpleViewHolder(view);
			}

			@Override
			protected void bindData(SimpleViewHolder holder, final HasTokenGoodsStatisticModel model, int position) {
				// Row layout elements not used by this list (stockout row, out-of-storehouse
				// label, phone icon) are hidden on every bind, so recycled holders never show
				// them.
				ViewUtil.findView(holder.itemView, R.id.rl_stockout).setVisibility(View.GONE);
				TextView tvOut = ViewUtil.findView(holder.itemView, R.id.tv_tallying_out_storehouse);
				tvOut.setVisibility(View.GONE);

				TextView tvAmountTitle = ViewUtil.findView(holder.itemView, R.id.tv_amount_title);
				if (payState != null && payState == 0) {
					tvAmountTitle.setText("金额");
				} else {
					tvAmountTitle.setText("金额（余额+抵扣+账期+线下）");
				}

				TextView tvTakeGoods = ViewUtil.findView(holder.itemView, R.id.tv_take_goods);
				tvTakeGoods.setText("拿货商品：");

				TextView tvToPurchase = ViewUtil.findView(holder.itemView, R.id.tv_to_purchase);
				tvToPurchase.setText("采购商品：");

				TextView tvTakeGoodsName = ViewUtil.findView(holder.itemView, R.id.tv_take_goods_name);
				TextView tvTip = ViewUtil.findView(holder.itemView, R.id.tv_tip);
				TextView tvTakeGoodsTotalPrice = ViewUtil.findView(holder.itemView, R.id.tv_take_goods_total_price);
				TextView tvTakeGoodsTotalSum = ViewUtil.findView(holder.itemView, R.id.tv_take_goods_total_sum);
				TextView tvToPurchaseTotalPrice = ViewUtil.findView(holder.itemView, R.id.tv_to_purchase_total_price);
				TextView tvToPurchaseTotalSum = ViewUtil.findView(holder.itemView, R.id.tv_to_purchase_total_sum);
				ImageView imageView = ViewUtil.findView(holder.itemView, R.id.iv_phone);
				imageView.setVisibility(View.GONE);

				// Row title reads as "shortName(account)".
				tvTakeGoodsName.setText(model.getUserShortName() + "(" + model.getAccount() + ")");
				SpannableStringBuilder takenAmount = new SpannableStringBuilder(model.getTakenTotalAmount().toString());
				if (payState == null || payState == 1) {
					takenAmount.append(CharSequenceUtil.colorText("(" + model.getTakenBalanceAmount().toString() + "+" + model.getTakenDeductionAmount().toString() + "+" + model.getTakenCreditAmount().toString() + "+" + model.getTakenOfflineAmount().toString() + ")", ColorUtil.parseColor("#666666")));
				}
				tvTakeGoodsTotalPrice.setText(takenAmount);

				tvTakeGoodsTotalSum.setText("" + model.getTakenGoodsNum());

				SpannableStringBuilder purchaseAmount = new SpannableStringBuilder(model.getPurchaseTotalAmount().toString());
				if (payState == null || payState == 1) {
					purchaseAmount.append(CharSequenceUtil.colorText("(" + model.getPurchaseBalanceAmount().toString() + "+" + model.getPurchaseDeductionAmount().toString() + "+" + model.getPurchaseCreditAmount().toString() + "+" + model.getPurchaseOfflineAmount().toString() + ")", ColorUtil.parseColor("#666666")));
				}
				tvToPurchaseTotalPrice.setText(purchaseAmount);

				tvToPurchaseTotalSum.setText("" + model.getPurchaseTakenGoodsNum());
				View iv_take_goods_right = ViewUtil.findView(holder.itemView, R.id.iv_take_goods_right);
				final View ll_take_goods_content = ViewUtil.findView(holder.itemView, R.id.ll_take_goods_content);

				// The arrow and the content area open the same detail screen with identical
				// arguments.
				iv_take_goods_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The intent takes a primitive int, so an unset payState is passed as -1.
						// startTime and endTime are read at click time, so they reflect the
						// current range.
						int state = payState == null ? -1 : payState;
						HasTakenGoodsUserListView.this.getContext().startActivity(UserTakeGoodsDetailesActivity.createIntent(HasTakenGoodsUserListView.this.getContext(), model.getUuid(), model.getUserShortName(), model.getAccount(), model.isKxFlag(), state, startTime, endTime));
					}
				});

				ll_take_goods_content.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						int state = payState == null ? -1 : payState;
						HasTakenGoodsUserListView.this.getContext().startActivity(UserTakeGoodsDetailesActivity.createIntent(HasTakenGoodsUserListView.this.getContext(), model.getUuid(), model.getUserShortName(), model.getAccount(), model.isKxFlag(), state, startTime, endTime));
					}
				});
			}
		};
	}

	@Override
	protected DataMiner createHeaderDataMiner(int gid, DataMiner.DataMinerObserver observer) {
		// no time range set: default to the current day
		if (StringUtil.isEmpty(this.startTime)) {
			long now = System.currentTimeMillis();
			// Both bounds are overwritten and kept in the fields. An endTime set without a
			// startTime is therefore discarded in favour of today's end. The list miner and the
			// detail screen then reuse the same day.
			this.startTime = DateTimeUtils.formatStartOfDay(now, "yyyy-MM-dd HH:mm:ss");
			this.endTime = DateTimeUtils.formatEndOfDay(now, "yyyy-MM-dd HH:mm:ss");
		}

		ArrayMap<String, Object> params = new ArrayMap<>();
		params.put("storeId", storeId);
		params.put("endTime", endTime);
		params.put("startTime", startTime);
		// The key is added only when a pay state was chosen, so the server sees an absent payState
		// rather than null.
		if (payState != null) {
			params.put("payState", payState);
		}
		// Loading indicator is suppressed for this request.
		return ZData.getFactory(HasTokenGoodsMiners.class).queryTakenTotalStatistics(params, observer).setShowLoading(false);
	}

	@Override
	protected DataMiner createListDataMiner(DataMiner taken, DataMiner.DataMinerObserver observer) {
		// Same defaulting as in createHeaderDataMiner. Whichever miner is built first fills the
		// fields, and the other sees a non-empty startTime and keeps them.
		if (StringUtil.isEmpty(this.startTime)) {
			long now = System.currentTimeMillis();
			this.startTime = DateTimeUtils.formatStartOfDay(now, "yyyy-MM-dd HH:mm:ss");
			this.endTime = DateTimeUtils.formatEndOfDay(now, "yyyy-MM-dd HH:mm:ss");
		}

		ArrayMap<String, Object> param = new ArrayMap<>();
		param.put("storeId", storeId);
		// Name and account filters go only to the per-user query. The header totals ignore them
		// and stay store-wide.
		if (StringUtil.isNotEmpty(this.userShortName)) {
			param.put("userShortName", this.userShortName);
		}
		if (StringUtil.isNotEmpty(this.account)) {
			param.put("account", this.account);
		}
		param.put("endTime", this.endTime);
		param.put("startTime", this.startTime);
		if (payState != null) {
			param.put("payState", payState);
		}
		return ZData.getFactory(HasTokenGoodsMiners.class).queryTakenUserStatistics(param, observer).setShowLoading(false);
	}

	@Override
	protected ArrayList<HasTokenGoodsStatisticModel> extractData(DataMiner miner) {
		// Raw cast of the entity's response data to the adapter's list type, relying on the
		// per-user query returning HasTokenGoodsStatisticModel items.
		return (ArrayList) ((HasTokenGoodsMiners.HasTakenGoodsUserListEntity) miner.getData()).getResponseData();
	}

	public HasTakenGoodsUserListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The list is loaded in one request, matching the null load-more miner.
		setCanLoadMore(false);
		setListColor(0);
		storeId = null;
		// The store id comes from the current login. A logged-in user without a store leaves
		// storeId null without a toast.
		User user = LoginManager.getLoginUser();
		if (user != null){
			Store store = user.getStore();
			if (store != null){
				storeId = store.getStore_id() + "";
			}
		}else {
			// Only a missing user triggers this prompt to log in again; the view is still built
			// and queries with a null storeId.
			ToastUtil.showTextToast(getContext(),"请重新登录App");
		}

	}

}
