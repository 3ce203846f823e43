/*
 * Shows an AI points account: balance figures, a three-column grid of recharge options with an
 * Alipay/WeChat Pay choice, and a date-filtered, paged list of point records under a shared
 * header. Construction inflates the layout, puts the header into the record list, sets defaults,
 * then starts the balance, options and first-page record loads plus the pay helper's account load.
 * Each DataMiner callback parses its result and posts the view update through TaskUtil.postMain.
 * The date filter fields feed both balance and record queries. Paying is delegated to
 * AIIntegralRechargePayHelper, whose success callback reloads the balance and the first record
 * page.
 */
package com.pririvel.seller.view.aipoints;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pririvel.seller.R;
import com.pririvel.seller.dialog.DistributionTimePopupWindow;
import com.pririvel.seller.model.AiPointsBalanceInfo;
import com.pririvel.seller.model.AiPointsRechargeOptions;
import com.pririvel.seller.model.AiPointsRecordInfo;
import com.pririvel.seller.service.AIGenerateImageMiners;
import com.jalrator.textile.common.tools.ClickUtils;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.user.pay.model.PayEnum;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.TaskUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the header and recharge button and as the refresh/load-more
 * listener for the record list.
 */
public class AIIntegralRechargeView extends LinearLayout implements View.OnClickListener, OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private ZRecyclerView recordList;
    private RecyclerViewBaseAdapter<AiPointsRecordInfo.RecordsBean, SimpleViewHolder> recordAdapter;

    private View headerView;
    private TextView balanceText;
    private TextView usedPointsText;
    private TextView usedCountText;
    private TextView selectTimeText;
    private View listTitleView;

    private LinearLayout amountContainer;
    private LinearLayout aliPayLayout;
    private LinearLayout wxPayLayout;

    /**
     * Holds one tile per accepted recharge option, at the same index as its option in
     * rechargeOptions; selectAmount relies on these four lists staying aligned.
     */
    private final List<View> amountItemViews = new ArrayList<>();

    /**
     * Holds the points label of each tile, recoloured on selection.
     */
    private final List<TextView> amountPointsViews = new ArrayList<>();

    /**
     * Holds the unit label of each tile, recoloured along with the points label.
     */
    private final List<TextView> amountUnitViews = new ArrayList<>();

    /**
     * Keeps only options that passed the amount and points filter, so tile index i pays
     * rechargeOptions.get(i).
     */
    private final List<AiPointsRechargeOptions> rechargeOptions = new ArrayList<>();

    private AIIntegralRechargePayHelper payHelper;

    /**
     * Uses 0 to 3 for the preset ranges labelled in the time-select listener and 4 for a custom
     * range, which is shown as start-end and passed back into the picker.
     */
    private int timeType;
    /**
     * Stores the last page loaded successfully; it changes only on success, so a failed load-more
     * asks for the same page again.
     */
    private int pageIndex;
    private String startDate;
    private String endDate;
    /**
     * Stores the amount of the selected option, or 0 after binding when no valid option exists.
     */
    private int selectedAmount;

    public AIIntegralRechargeView(Context context) {
        super(context);
        initView();
    }

    /**
     * Order matters: the adapter must exist before the header is added, the header views before
     * anything sets their state, and the filter dates before the first queries are built.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_ai_integral_recharge, this);
        setOrientation(VERTICAL);

        refreshLayout = findViewById(R.id.refresh_record_layout);
        recordList = findViewById(R.id.rcv_record_list);
        initRecordList();

        // Inflates against recordList with attachToRoot false so the header gets list layout
        // params but is attached only through the adapter.
        headerView = LayoutInflater.from(getContext()).inflate(
                R.layout.view_ai_integral_recharge_header, recordList, false);
        recordAdapter.addHeaderView(headerView);

        balanceText = headerView.findViewById(R.id.tv_points_balance);
        usedPointsText = headerView.findViewById(R.id.tv_use_points);
        usedCountText = headerView.findViewById(R.id.tv_use_count);
        selectTimeText = headerView.findViewById(R.id.tv_selectTime);
        listTitleView = headerView.findViewById(R.id.list_title);
        amountContainer = headerView.findViewById(R.id.ll_recharge_amount_container);
        aliPayLayout = headerView.findViewById(R.id.ll_ali_pay);
        wxPayLayout = headerView.findViewById(R.id.ll_wx_pay);

        aliPayLayout.setOnClickListener(this);
        wxPayLayout.setOnClickListener(this);
        headerView.findViewById(R.id.tv_time).setOnClickListener(this);
        selectTimeText.setOnClickListener(this);
        findViewById(R.id.tv_start_recharge).setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Creates the helper first so that selectPayType, which skips a null helper, can pass the
        // default WeChat Pay choice on to it.
        initPayHelper();
        selectPayType(PayEnum.PayType.WX_PAY);
        setTopBackground(false);
        // Sets today as both start and end date, so the first balance and record queries cover one
        // day.
        resetFilter();

        loadBalance();
        loadRechargeOptions();
        loadRecords(true);
        payHelper.loadPinganAccount();
    }

    /**
     * Binds each row through bindRecordItem, which handles both real records and the placeholder
     * used for an empty list.
     */
    private void initRecordList() {
        recordAdapter = new RecyclerViewBaseAdapter<AiPointsRecordInfo.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ai_points_record, parent, false);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, AiPointsRecordInfo.RecordsBean item, int position) {
                bindRecordItem(holder.itemView, item, position);
            }
        };
        recordList.setAdapter(recordAdapter);
        RecyclerViewUtil.setupVerticalList(recordList, 0);
    }

    /**
     * Gives timeType 0 with start and end both at today's date offset, matching the label the
     * picker listener sets for type 0.
     */
    private void resetFilter() {
        timeType = 0;
        startDate = ToolUtils.getDateOffset(0);
        endDate = ToolUtils.getDateOffset(0);
        selectTimeText.setText("今天");
    }

    /**
     * Can be called again to replace the helper; the replacement gets the same success callback,
     * which refreshes the balance and the first record page.
     */
    private void initPayHelper() {
        payHelper = new AIIntegralRechargePayHelper(getContext(), new AIIntegralRechargePayHelper.OnRechargeResultListener() {
            @Override
            public void onRechargeSuccess() {
                loadBalance();
                loadRecords(true);
            }
        });
    }

    /**
     * Queries with the current date filter; on error nothing is updated, so the previous figures
     * stay on screen.
     */
    private void loadBalance() {
        ArrayMap<String, Object> params = buildQueryParams();
        ZData.getFactory(AIGenerateImageMiners.class).getPointsBalance(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final AiPointsBalanceInfo info;
                AIGenerateImageMiners.AiPointsBalanceInfoEntity entity =
                        (AIGenerateImageMiners.AiPointsBalanceInfoEntity) dataMiner.getData();
                info = entity == null ? null : entity.getResponseData();
                // The parsed info is captured as a final local so the posted Runnable sees it;
                // null leads updateBalance to show zeros.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        updateBalance(info);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Sends no parameters, so the options do not follow the date filter; on error it binds null,
     * which clears the grid and resets selectedAmount to 0.
     */
    private void loadRechargeOptions() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        ZData.getFactory(AIGenerateImageMiners.class).getPointsRechargeOptions(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final List<AiPointsRechargeOptions> options;
                AIGenerateImageMiners.AiPointsRechargeOptionsEntity entity =
                        (AIGenerateImageMiners.AiPointsRechargeOptionsEntity) dataMiner.getData();
                options = entity == null ? null : entity.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        bindRechargeOptions(options);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        bindRechargeOptions(null);
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Uses a page size of 20, the same figure hasMorePages falls back to when the response gives
     * no usable size.
     */
    private void loadRecords(final boolean refresh) {
        // Refresh always asks for page 0; load-more asks for the page after the last one loaded,
        // e.g. page 3 after pageIndex 2.
        final int page = refresh ? 0 : pageIndex + 1;
        ArrayMap<String, Object> params = buildQueryParams();
        params.put("current", page);
        params.put("size", 20);

        ZData.getFactory(AIGenerateImageMiners.class).getPointsRecordPage(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final List<AiPointsRecordInfo.RecordsBean> list;
                final List<AiPointsRecordInfo.RecordsBean> pageRecords;
                final AiPointsRecordInfo pageInfo;
                AIGenerateImageMiners.AiPointsRecordListEntity entity =
                        (AIGenerateImageMiners.AiPointsRecordListEntity) dataMiner.getData();
                pageInfo = entity == null ? null : entity.getResponseData();
                pageRecords = pageInfo == null ? null : pageInfo.getRecords();
                list = filterNonNull(pageRecords);
                // Computed from the raw record list before null filtering, so nulls in a full page
                // still count toward the size-based fallback.
                final boolean hasMore = hasMorePages(pageInfo, pageRecords, page);
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh replaces the whole list; load-more appends and ignores an
                        // empty page so the list keeps its rows.
                        if (refresh) {
                            pageIndex = 0;
                            setTopBackground(!list.isEmpty());
                            // An empty refresh shows one blank record, which isEmptyRecord detects
                            // and renders as the empty-state text.
                            recordAdapter.setDataAndNotify(list.isEmpty() ? createEmptyRecords() : new ArrayList<>(list));
                        } else {
                            pageIndex = page;
                            if (!list.isEmpty()) {
                                recordAdapter.addDataAndNotify(new ArrayList<>(list));
                            }
                        }
                        finishRefresh(refresh);
                        refreshLayout.E(hasMore);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // On error only finishRefresh runs, so existing rows and pageIndex are left as
                // they were.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        finishRefresh(refresh);
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Shows zeros for a null balance; points use grouped formatting, while the used count is shown
     * as a plain number.
     */
    private void updateBalance(AiPointsBalanceInfo info) {
        if (info == null) {
            balanceText.setText("0");
            usedPointsText.setText("0");
            usedCountText.setText("0");
            return;
        }
        balanceText.setText(formatPoints(info.getPoints()));
        usedPointsText.setText(formatPoints(info.getUsedPoints()));
        usedCountText.setText(String.valueOf(info.getUsedCount()));
    }

    /**
     * Runs for every row; each branch sets the visibility of both views, so recycled rows never
     * keep the state of an earlier item.
     */
    private void bindRecordItem(View itemView, AiPointsRecordInfo.RecordsBean item, int position) {
        View content = itemView.findViewById(R.id.ll_record_content);
        TextView emptyText = itemView.findViewById(R.id.tv_record_empty);
        ImageView iconImg = itemView.findViewById(R.id.iv_record_icon);
        TextView titleText = itemView.findViewById(R.id.tv_record_title);
        TextView timeText = itemView.findViewById(R.id.tv_record_time);
        TextView pointsText = itemView.findViewById(R.id.tv_record_points);
        TextView balanceItemText = itemView.findViewById(R.id.tv_record_balance);

        if (isEmptyRecord(item)) {
            content.setVisibility(GONE);
            emptyText.setVisibility(VISIBLE);
            return;
        }

        content.setVisibility(VISIBLE);
        emptyText.setVisibility(GONE);
        // The last data row gets the bottom shape so the list ends with a closing edge below the
        // title card.
        content.setBackgroundResource(isLastItem(position)
                ? R.drawable.shape_ai_points_record_bottom
                : R.drawable.shape_ai_points_record_content);
        String title = TextUtils.isEmpty(item.getName()) ? "积分变动" : item.getName();
        // Falls back to the update time when there is no create time; if both are empty, the time
        // text is empty.
        String time = TextUtils.isEmpty(item.getCreateTime()) ? item.getUpdateTime() : item.getCreateTime();
        int points = item.getUsePoints();

        iconImg.setImageResource(getRecordIcon(title));
        titleText.setText(title);
        timeText.setText(time);
        // Only positive values get an explicit plus; e.g. 50 shows "+50" in colorRed, -30 shows
        // "-30" and 0 shows "0", both in colorGreen.
        pointsText.setText((points > 0 ? "+" : "") + points);
        pointsText.setTextColor(points > 0 ? colorRed : colorGreen);
        balanceItemText.setText("余额 " + formatPoints(item.getPoints()));
    }

    /**
     * Returns a one-element list holding a default RecordsBean, intended to match isEmptyRecord.
     */
    private ArrayList<AiPointsRecordInfo.RecordsBean> createEmptyRecords() {
        ArrayList<AiPointsRecordInfo.RecordsBean> records = new ArrayList<>();
        records.add(new AiPointsRecordInfo.RecordsBean());
        return records;
    }

    /**
     * Treats a record as blank when it is null or has no id, name, create time or update time;
     * other fields such as points are not checked.
     */
    private boolean isEmptyRecord(AiPointsRecordInfo.RecordsBean item) {
        return item == null || (TextUtils.isEmpty(item.getId())
                && TextUtils.isEmpty(item.getName())
                && TextUtils.isEmpty(item.getCreateTime())
                && TextUtils.isEmpty(item.getUpdateTime()));
    }

    /**
     * Compares against the data count, so header views are not counted.
     */
    private boolean isLastItem(int position) {
        return recordAdapter != null && position == recordAdapter.getDataCount() - 1;
    }

    /**
     * Always clears all four parallel lists and the container first, so a rebind or a failed load
     * leaves no stale tiles or selection.
     */
    private void bindRechargeOptions(List<AiPointsRechargeOptions> options) {
        amountItemViews.clear();
        amountPointsViews.clear();
        amountUnitViews.clear();
        rechargeOptions.clear();
        selectedAmount = 0;
        amountContainer.removeAllViews();

        if (options == null || options.isEmpty()) {
            return;
        }

        LinearLayout currentRow = null;
        int itemIndex = 0;
        for (final AiPointsRechargeOptions option : options) {
            // Skips null options and those with a non-positive amount or points; skipped options
            // take no grid cell and no index.
            if (option == null || option.getAmount() <= 0 || option.getPoints() <= 0) {
                continue;
            }
            // Three tiles per row: e.g. the fifth valid option has itemIndex 4, so it goes in
            // column 1 of the second row.
            int columnIndex = itemIndex % 3;
            if (columnIndex == 0) {
                currentRow = createRowLayout(itemIndex == 0);
                amountContainer.addView(currentRow);
            }

            // Captured before the add below, so it equals the index the option and its views get
            // in the parallel lists.
            final int optionIndex = rechargeOptions.size();
            View amountItem = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_ai_points_recharge_amount, currentRow, false);
            TextView pointsText = amountItem.findViewById(R.id.tv_amount_points);
            TextView unitText = amountItem.findViewById(R.id.tv_amount_unit);
            TextView yuanText = amountItem.findViewById(R.id.tv_amount_yuan);
            pointsText.setText(formatPoints(option.getPoints()));
            yuanText.setText(option.getAmount() + "元");

            amountItem.setLayoutParams(createAmountLayoutParams(columnIndex));
            amountItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectAmount(optionIndex);
                }
            });
            currentRow.addView(amountItem);

            rechargeOptions.add(option);
            amountItemViews.add(amountItem);
            amountPointsViews.add(pointsText);
            amountUnitViews.add(unitText);
            itemIndex++;
        }

        // Pads the last row so its tiles keep a third of the width each: 5 options leave remainder
        // 2, so one placeholder fills column 2.
        fillEmptyPlaceholders(currentRow, itemIndex);

        // Preselects the first valid option so selectedAmount is set whenever any option is shown.
        if (!rechargeOptions.isEmpty()) {
            selectAmount(0);
        }
    }

    /**
     * Every row except the first gets a 12dp top margin, giving gaps between rows only.
     */
    private LinearLayout createRowLayout(boolean firstRow) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        LayoutParams rowParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!firstRow) {
            rowParams.topMargin = dpToPx(12);
        }
        row.setLayoutParams(rowParams);
        return row;
    }

    /**
     * Does nothing when no row was created or the last row is already full.
     */
    private void fillEmptyPlaceholders(LinearLayout row, int itemCount) {
        if (row == null) {
            return;
        }
        int remainder = itemCount % 3;
        if (remainder == 0) {
            return;
        }
        // Each placeholder uses its own column's params so the outer margins match a real tile
        // there.
        for (int i = remainder; i < 3; i++) {
            View placeholder = new View(getContext());
            placeholder.setVisibility(INVISIBLE);
            placeholder.setLayoutParams(createAmountLayoutParams(i));
            row.addView(placeholder);
        }
    }

    /**
     * Gives every tile zero width with weight 1 and a 70dp height, with 7dp margins on inner edges
     * only: right for column 0, both for column 1, left for column 2.
     */
    private LinearLayout.LayoutParams createAmountLayoutParams(int columnIndex) {
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                0, dpToPx(70), 1);
        int margin = dpToPx(7);
        if (columnIndex == 0) {
            itemParams.rightMargin = margin;
        } else if (columnIndex == 1) {
            itemParams.leftMargin = margin;
            itemParams.rightMargin = margin;
        } else {
            itemParams.leftMargin = margin;
        }
        return itemParams;
    }

    /**
     * Rounds to the nearest pixel, e.g. 7dp at density 2.75 is 19.25 plus 0.5, truncated to 19.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Branch order decides ties: a title with the recharge keyword wins over the refund ones, and
     * "AB" is checked before "AA". Titles matching no branch get the same icon as the AI branch.
     */
    private int getRecordIcon(String title) {
        if (TextUtils.isEmpty(title)) {
            return R.mipmap.icon_ai_integral_recharge_ai;
        }
        // Only the Latin codes are matched case-insensitively; the Chinese keywords are matched on
        // the original title.
        String upperTitle = title.toUpperCase();
        if (title.contains("充值")) {
            return R.mipmap.icon_ai_integral_recharge_balance;
        } else if (title.contains("退款") || title.contains("退回")) {
            return R.mipmap.icon_ai_integral_recharge_return;
        } else if (upperTitle.contains("AB")) {
            return R.mipmap.icon_ai_integral_recharge_ab;
        } else if (upperTitle.contains("AA")) {
            return R.mipmap.icon_ai_integral_recharge_aa;
        } else if (upperTitle.contains("AI") || title.contains("生图")) {
            return R.mipmap.icon_ai_integral_recharge_ai;
        }
        return R.mipmap.icon_ai_integral_recharge_ai;
    }

    /**
     * Ignores out-of-range indexes; otherwise marks exactly one tile selected and colours its two
     * labels colorRed and the rest colorText.
     */
    private void selectAmount(int index) {
        if (index < 0 || index >= rechargeOptions.size()) {
            return;
        }
        selectedAmount = rechargeOptions.get(index).getAmount();
        for (int i = 0; i < amountItemViews.size(); i++) {
            boolean selected = i == index;
            amountItemViews.get(i).setSelected(selected);
            amountPointsViews.get(i).setTextColor(selected ? colorRed : colorText);
            amountUnitViews.get(i).setTextColor(selected ? colorRed : colorText);
        }
    }

    /**
     * Keeps the two layouts mutually exclusive, so any type other than ALI_PAY selects the WeChat
     * layout.
     */
    private void selectPayType(PayEnum.PayType payType) {
        boolean aliPay = payType == PayEnum.PayType.ALI_PAY;
        aliPayLayout.setSelected(aliPay);
        wxPayLayout.setSelected(!aliPay);
        if (payHelper != null) {
            payHelper.setPayType(payType);
        }
    }

    /**
     * Opens with the current type, and for a custom range also passes the current dates so they
     * are preselected.
     */
    private void showTimePicker() {
        DistributionTimePopupWindow timePopupWindow = new DistributionTimePopupWindow(getContext(), timeType);
        if (timeType == 4) {
            timePopupWindow.setDateRange(startDate, endDate);
        }
        timePopupWindow.setOnTimeSelectListener(new DistributionTimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String start, String end, int type) {
                timeType = type;
                startDate = start;
                endDate = end;
                // After storing the new range it reloads only the balance and records, not the
                // recharge options.
                if (type == 0) {
                    selectTimeText.setText("今天");
                } else if (type == 1) {
                    selectTimeText.setText("昨天");
                } else if (type == 2) {
                    selectTimeText.setText("近7天");
                } else if (type == 3) {
                    selectTimeText.setText("近30天");
                } else if (type == 4) {
                    selectTimeText.setText(start + "-" + end);
                }
                loadBalance();
                loadRecords(true);
            }
        });
    }

    /**
     * A finished helper is replaced before paying. The new one is given the pay type read back
     * from the selected layout, because earlier selectPayType calls reached only the old helper.
     */
    private void startRecharge() {
        if (payHelper != null && payHelper.isFinished()) {
            initPayHelper();
            payHelper.loadPinganAccount();
            payHelper.setPayType(aliPayLayout.isSelected()
                    ? PayEnum.PayType.ALI_PAY : PayEnum.PayType.WX_PAY);
        }
        if (payHelper != null) {
            payHelper.startRecharge(selectedAmount);
        }
    }

    /**
     * The title view uses the top shape when record rows follow it and the full card shape when
     * the list is empty.
     */
    private void setTopBackground(boolean hasRecordFooter) {
        if (listTitleView != null) {
            listTitleView.setBackgroundResource(hasRecordFooter
                    ? R.drawable.shape_ai_points_record_top : R.drawable.shape_ai_points_card);
        }
    }

    /**
     * Returns a new list even for null input, so callers can call isEmpty without a null check.
     */
    private ArrayList<AiPointsRecordInfo.RecordsBean> filterNonNull(List<AiPointsRecordInfo.RecordsBean> list) {
        ArrayList<AiPointsRecordInfo.RecordsBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (AiPointsRecordInfo.RecordsBean item : list) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Groups thousands, e.g. 12345 becomes "12,345"; the separator comes from the default locale's
     * format symbols.
     */
    private String formatPoints(int points) {
        return new DecimalFormat("#,###").format(points);
    }

    /**
     * Tries the sources in order: page count, then total, then whether a full page of 20 arrived.
     */
    private boolean hasMorePages(AiPointsRecordInfo pageInfo,
                                 List<AiPointsRecordInfo.RecordsBean> records,
                                 int page) {
        if (pageInfo == null) {
            // 没有分页信息时，凑满一页就继续允许加载。
            return records != null && records.size() >= 20;
        }
        int pages = pageInfo.getPages();
        int current = pageInfo.getCurrent();
        if (pages > 0) {
            // With a server current page, e.g. current 2 of pages 3 gives true; with current 0 it
            // uses the requested page, so page 2 of 3 gives false.
            return current > 0 ? current < pages : page + 1 < pages;
        }
        // A missing or zero size falls back to the 20 sent in the query.
        int pageSize = pageInfo.getSize() > 0 ? pageInfo.getSize() : 20;
        int total = pageInfo.getTotal();
        if (total > 0) {
            // E.g. page 1 with size 20 and total 45: 2 times 20 is 40, below 45, so more remain.
            return (page + 1) * pageSize < total;
        }
        // With no count or total, a full page is taken to mean more may exist, the same rule as
        // when there is no page info.
        return records != null && records.size() >= 20;
    }

    /**
     * Widens the date-only filter to whole days; an empty date is sent as an empty string, not
     * omitted.
     */
    private ArrayMap<String, Object> buildQueryParams() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("startTime", TextUtils.isEmpty(startDate) ? "" : startDate + " 00:00:00");
        params.put("endTime", TextUtils.isEmpty(endDate) ? "" : endDate + " 23:59:59");
        return params;
    }

    /**
     * Picks the call matching the kind of load that just ended, so a refresh and a load-more each
     * close their own indicator.
     */
    private void finishRefresh(boolean refresh) {
        if (refresh) {
            refreshLayout.u();
        } else {
            refreshLayout.p();
        }
    }

    /**
     * Is false when the context is not an Activity, so the helper is then never released here.
     */
    private boolean isActivityFinishing() {
        Context context = getContext();
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    /**
     * Fetches only the next record page; balance and options stay as they are.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadRecords(false);
    }

    /**
     * Pull-to-refresh reloads balance, options and the first record page, the same set of loads as
     * construction minus the account load.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadBalance();
        loadRechargeOptions();
        loadRecords(true);
    }

    /**
     * Unknown ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_ali_pay) {
            selectPayType(PayEnum.PayType.ALI_PAY);
        } else if (id == R.id.ll_wx_pay) {
            selectPayType(PayEnum.PayType.WX_PAY);
        } else if (id == R.id.tv_time || id == R.id.tv_selectTime) {
            showTimePicker();
        } else if (id == R.id.tv_start_recharge) {
            // Rapid repeat taps on the recharge button are dropped so only one payment starts.
            if (ClickUtils.isFastClick()) {
                return;
            }
            startRecharge();
        }
    }

    /**
     * Releases the helper only when the host Activity is finishing, so a detach while it stays
     * alive keeps the helper.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isActivityFinishing() && payHelper != null) {
            payHelper.release();
        }
    }

    /**
     * Passes every focus change to the helper, including focus returning after leaving the app to
     * pay.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (payHelper != null) {
            payHelper.showPendingConfirm(hasWindowFocus);
        }
    }

    /**
     * Parsed once when the class loads and shared by the tile, record and selection colouring.
     */
    private static final int colorRed = Color.parseColor("#ff4354");
    private static final int colorText = Color.parseColor("#333333");
    private static final int colorGreen = Color.parseColor("#26c66f");
}
