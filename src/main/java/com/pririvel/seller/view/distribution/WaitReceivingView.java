/*
 * Hosts the list of goods waiting to be picked up and wires the filter bar, select-all checkbox
 * and bottom action buttons to the embedded WaitReceivingListView. Each filter popup or dialog
 * pushes its choice into the list and then triggers a list refresh. Completing or cancelling
 * distribution takes two steps: first a preview request fetches how many items the action would
 * affect, then a confirmation dialog sends the real request. The old and new warehouse flows
 * differ in parameter names, endpoints and visible controls, selected by isNewWms. Callers must
 * set the uuid and flags before onPageShow runs, because the whitelist check and every request
 * read them.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.TallyingGoodsOutActivity;
import com.pririvel.seller.dialog.UserNameFilterDialog;
import com.pririvel.seller.model.FiltrateTypeModel;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.pririvel.seller.service.TallyingGoodsMiners;
import com.pririvel.seller.view.OrderPriceFilterPopupView;
import com.pririvel.seller.view.OrderTypeFilterPopupView;
import com.pririvel.seller.view.SortTypePopupView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.Map;

public class WaitReceivingView extends LinearLayout implements Page {
    /**
     * Warehouse uuid used as the whitelist match key, as a request parameter for every
     * distribution call and, parsed to a number, for the tallying screen; set only through
     * setWmsUuid.
     */
    private String wmsUuid;
    @BindView(R.id.checkbox_select_all_goods)
    ImageView checkboxSelectAllGoods;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_username_filter)
    TextView tvUsernameFilter;
    @BindView(R.id.iv_username_filter)
    ImageView ivUsernameFilter;
    @BindView(R.id.tv_initial_price_filter)
    TextView tvInitialPriceFilter;
    @BindView(R.id.tv_print_filter)
    TextView tvPrintFilter;
    @BindView(R.id.iv_initial_price_filter)
    ImageView ivInitialPriceFilter;
    @BindView(R.id.iv_print_filter)
    ImageView ivPrintFilter;
    @BindView(R.id.tv_seller_remark_filter)
    TextView tvSellerRemarkFilter;
    @BindView(R.id.iv_seller_remark_filter)
    ImageView ivSellerRemarkFilter;
    @BindView(R.id.tv_sort_type)
    TextView tvSortType;
    @BindView(R.id.iv_sort_type)
    ImageView ivSortType;
    @BindView(R.id.tv_cancle_distribution)
    TextView tvCancleDistribution;
    @BindView(R.id.tv_complete_distribution)
    TextView tvCompleteDistribution;
    @BindView(R.id.ll_username_filter_type)
    LinearLayout llUsernameFilterType;
    @BindView(R.id.ll_initial_price_filter_type)
    LinearLayout llInitialPriceFilterType;
    @BindView(R.id.ll_print_filter_type)
    LinearLayout llPrintFilterType;
    @BindView(R.id.ll_seller_remark_filter_type)
    LinearLayout llSellerRemarkFilterType;
    @BindView(R.id.ll_sort_type_layout)
    LinearLayout llSortTypeLayout;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.wait_receiving_list)
    WaitReceivingListView waitReceivingList;
    @BindView(R.id.but_delist)
    Button butDelist;
    @BindView(R.id.but_out_of_stock)
    Button butOutOfStock;
    @BindView(R.id.but_print)
    Button butPrint;
    @BindView(R.id.iv_distribution_filter)
    ImageView ivDistributionFilter;
    @BindView(R.id.tv_distribution_filter)
    TextView tvDistributionFilter;
    @BindView(R.id.ll_distribution_filter_type)
    LinearLayout llDistributionFilterType;
    @BindView(R.id.but_tallying)
    Button butTallying;
    /**
     * Set from the whitelist response in onPageShow; in the old flow it alone decides whether the
     * out-of-stock and delist buttons show.
     */
    public boolean isWhiteList;
    /**
     * Stored by setCanTallying; the tallying button's visibility is set at the same time.
     */
    public boolean canTallying;
    /**
     * Chooses between the two distribution flows in onViewClicked, cancelDistribution and
     * completeDistribution, and the control layout in refreshButtonVisibility.
     */
    private boolean isNewWms;

    /**
     * Passes the flag straight to the list; this view keeps no copy of it.
     */
    public void setSelectAllEnabled(boolean enabled) {
        waitReceivingList.setUseSelectValues(enabled);
    }


    /**
     * Kept in step from both sides: the checkbox click flips it here, and the list's all-checked
     * listener overwrites it when item checks change.
     */
    private boolean allChecked = false;
    /**
     * One list instance, reused across filter dialogs; it is cleared and refilled on confirm
     * rather than replaced, and the same instance is handed to both the dialog and the list.
     */
    private ArrayList<Integer> selectedUserIds = new ArrayList<>();
    private SortTypePopupView sortTypePopup;
    /**
     * Sort code read from settings in onPageShow; codes 1 to 5 match the entries of sortTypeList.
     */
    private int sortType;
    /**
     * Rebuilt on every onPageShow, but the sort popup receives it only once, when that popup is
     * first created.
     */
    private ArrayList<FiltrateTypeModel> sortTypeList;
    private OrderTypeFilterPopupView printFilterPopup;
    private OrderTypeFilterPopupView sellerRemarkFilterPopup;
    /**
     * Store id copied from the logged-in user on page show; if there is no user or store it keeps
     * its previous value, initially 0.
     */
    private int storeId;

    /**
     * Mirrors the distribution-state filter: null means no filter, otherwise the chosen type (1 or
     * 0). Only the old-flow complete and cancel guards read it.
     */
    private Integer filterState;

    public WaitReceivingView(Context context) {
        this(context, null);
    }

    public WaitReceivingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflates the layout into this view before ButterKnife.bind, because binding looks the ids up
     * in the already inflated children and would find nothing earlier.
     */
    public WaitReceivingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.wai_receiving_view, this, true);
        ButterKnife.bind(this);
        // Lets item-level check changes in the list update the header checkbox, so select-all
        // state stays right when the user ticks items one by one.
        waitReceivingList.setAllCheckedListener(new WaitReceivingListView.IsAllCheckedListener() {
            @Override
            public void onAllCheckedChanged(boolean b) {
                WaitReceivingView.this.allChecked = b;
                updateSelectAllIcon(allChecked);
            }
        });
        // Uses a debounced listener so rapid taps do not start printing more than once.
        ViewUtil.setDebouncedClickListener(butPrint, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For these two store ids printing first asks for confirmation in a dialog; every
                // other store prints at once.
                if (WaitReceivingView.this.storeId == 18783 || WaitReceivingView.this.storeId == 17032) {
                    ZAlertDialog.create(getContext()).addText("您正在打印条码,请点击确认按钮确认").setOkText("确认").setOkListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            waitReceivingList.printLabels();
                        }
                    }).show();
                } else {
                    waitReceivingList.printLabels();
                }

            }
        });
    }


    /**
     * Shows the distributed / not distributed filter. The popup is created lazily and reused, so
     * its selection survives between openings.
     */
    private void showDistributionFilterPopup() {
        // The field is declared further down; it stays null until the first open, which builds the
        // two options with type 1 and type 0.
        if (distributionFilterPopup == null) {
            ArrayList<FiltrateTypeModel> listData = new ArrayList<>();
            FiltrateTypeModel selectedGoodsType = new FiltrateTypeModel();
            selectedGoodsType.setTypeStr("已配货");
            selectedGoodsType.setType(1);
            listData.add(selectedGoodsType);

            FiltrateTypeModel noSelectedGoodsType = new FiltrateTypeModel();
            noSelectedGoodsType.setTypeStr("未配货");
            noSelectedGoodsType.setType(0);
            listData.add(noSelectedGoodsType);

            distributionFilterPopup = OrderTypeFilterPopupView.create(getContext());
            distributionFilterPopup.setData(listData);
            // Applies the filter when the popup closes rather than on item click. A null selection
            // resets the label and highlight and clears the filter.
            distributionFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel model = distributionFilterPopup.getSelected();
                    if (model != null) {
                        tvDistributionFilter.setText(model.getTypeStr());
                        llDistributionFilterType.setSelected(true);
                        tvDistributionFilter.setSelected(true);
                        ivDistributionFilter.setSelected(true);
                        waitReceivingList.setDistributionState(model.getType());
                        // Keeps the same value the list received, so the old-flow guards in
                        // onViewClicked can reject completing an already distributed list or
                        // cancelling an undistributed one.
                        filterState = model.getType();
                    } else {
                        tvDistributionFilter.setText("配货状态");
                        llDistributionFilterType.setSelected(false);
                        tvDistributionFilter.setSelected(false);
                        ivDistributionFilter.setSelected(false);
                        waitReceivingList.setDistributionState(null);
                        filterState = null;
                    }
                    // Refreshes on every dismiss, even if the selection did not change.
                    waitReceivingList.refresh();
                }
            });
        }
        distributionFilterPopup.showAsDropDown(llDistributionFilterType, 0, 0);
    }

    /**
     * A new price popup is built on each open and seeded with the list's current bounds, so
     * earlier choices are shown again.
     */
    private void showPriceFilterPopup() {
        OrderPriceFilterPopupView orderPriceFilterPopupView = new OrderPriceFilterPopupView(getContext(), waitReceivingList.getMinPrice(), waitReceivingList.getMaxPrice());
        orderPriceFilterPopupView.setOnConfirmListener(new OrderPriceFilterPopupView.mOnConfirmListener() {
            @Override
            public void onConfirm(int i, String minPrice, String maxPrice) {
                WaitReceivingView.this.llInitialPriceFilterType.setSelected(true);
                WaitReceivingView.this.tvInitialPriceFilter.setSelected(true);
                WaitReceivingView.this.ivInitialPriceFilter.setSelected(true);
                // Preset choices 0, 1 and 2 set the range from 0 to 0.01, 1 and 10; index 3 reads
                // the typed bounds, and any other index clears the filter.
                if (i == 0) {
                    WaitReceivingView.this.tvInitialPriceFilter.setText("单价");
                    WaitReceivingView.this.waitReceivingList.setMinPrice(0d);
                    WaitReceivingView.this.waitReceivingList.setMaxPrice(0.01d);
                } else if (i == 1) {
                    WaitReceivingView.this.tvInitialPriceFilter.setText("单价");
                    WaitReceivingView.this.waitReceivingList.setMinPrice(0d);
                    WaitReceivingView.this.waitReceivingList.setMaxPrice(1d);
                } else if (i == 2) {
                    WaitReceivingView.this.tvInitialPriceFilter.setText("单价");
                    WaitReceivingView.this.waitReceivingList.setMinPrice(0d);
                    WaitReceivingView.this.waitReceivingList.setMaxPrice(10d);
                } else if (i == 3) {
                    WaitReceivingView.this.tvInitialPriceFilter.setText("单价");
                    // An empty text box becomes 0 for that bound; for example a minimum of "5"
                    // with an empty maximum sends min 5.0 and max 0.0.
                    if (!minPrice.isEmpty()) {
                        WaitReceivingView.this.waitReceivingList.setMinPrice(Double.valueOf(minPrice));
                    } else {
                        WaitReceivingView.this.waitReceivingList.setMinPrice(0d);
                    }
                    if (!maxPrice.isEmpty()) {
                        WaitReceivingView.this.waitReceivingList.setMaxPrice(Double.valueOf(maxPrice));
                    } else {
                        WaitReceivingView.this.waitReceivingList.setMaxPrice(0d);
                    }
                } else {
                    WaitReceivingView.this.tvInitialPriceFilter.setText("商品价格");
                    WaitReceivingView.this.llInitialPriceFilterType.setSelected(false);
                    WaitReceivingView.this.tvInitialPriceFilter.setSelected(false);
                    WaitReceivingView.this.ivInitialPriceFilter.setSelected(false);
                    WaitReceivingView.this.waitReceivingList.setMinPrice(0d);
                    WaitReceivingView.this.waitReceivingList.setMaxPrice(0d);
                }

                // Refresh is posted to the main thread instead of being called directly from the
                // confirm callback.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        waitReceivingList.refresh();
                    }
                });
            }
        });
        orderPriceFilterPopupView.showAsDropDown(llInitialPriceFilterType, 0, 0);
    }

    /**
     * Same lazy-create and apply-on-dismiss pattern as the distribution filter, here for printed
     * (1) and not printed (0).
     */
    private void showPrintFilterPopup() {
        if (printFilterPopup == null) {
            ArrayList<FiltrateTypeModel> listData = new ArrayList<>();
            FiltrateTypeModel selectedGoodsType = new FiltrateTypeModel();
            selectedGoodsType.setTypeStr("已打印");
            selectedGoodsType.setType(1);
            listData.add(selectedGoodsType);

            FiltrateTypeModel noSelectedGoodsType = new FiltrateTypeModel();
            noSelectedGoodsType.setTypeStr("未打印");
            noSelectedGoodsType.setType(0);
            listData.add(noSelectedGoodsType);

            printFilterPopup = OrderTypeFilterPopupView.create(getContext());
            printFilterPopup.setData(listData);
            // A null selection clears the print-state filter on the list and resets the label;
            // either way the list refreshes.
            printFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel model = printFilterPopup.getSelected();
                    if (model != null) {
                        tvPrintFilter.setText(model.getTypeStr());
                        llPrintFilterType.setSelected(true);
                        tvPrintFilter.setSelected(true);
                        ivPrintFilter.setSelected(true);
                        waitReceivingList.setPrintState(model.getType());
                    } else {
                        tvPrintFilter.setText("打印状态");
                        llPrintFilterType.setSelected(false);
                        tvPrintFilter.setSelected(false);
                        ivPrintFilter.setSelected(false);
                        waitReceivingList.setPrintState(null);
                    }
                    waitReceivingList.refresh();
                }
            });
        }
        printFilterPopup.showAsDropDown(llPrintFilterType, 0, 0);
    }

    /**
     * Same pattern for the seller-remark filter: type 1 is "contains", type 0 "does not contain".
     * refreshButtonVisibility hides this filter in the new flow.
     */
    private void showSellerRemarkFilterPopup() {
        if (sellerRemarkFilterPopup == null) {
            ArrayList<FiltrateTypeModel> listData = new ArrayList<>();
            FiltrateTypeModel selectedGoodsType = new FiltrateTypeModel();
            selectedGoodsType.setTypeStr("包含");
            selectedGoodsType.setType(1);
            listData.add(selectedGoodsType);

            FiltrateTypeModel noSelectedGoodsType = new FiltrateTypeModel();
            noSelectedGoodsType.setTypeStr("未包含");
            noSelectedGoodsType.setType(0);
            listData.add(noSelectedGoodsType);

            sellerRemarkFilterPopup = OrderTypeFilterPopupView.create(getContext());
            sellerRemarkFilterPopup.setData(listData);
            // The chosen type, or null when nothing is chosen, goes to setHasSellerRemark before
            // the refresh.
            sellerRemarkFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel model = sellerRemarkFilterPopup.getSelected();
                    if (model != null) {
                        tvSellerRemarkFilter.setText(model.getTypeStr());
                        llSellerRemarkFilterType.setSelected(true);
                        tvSellerRemarkFilter.setSelected(true);
                        ivSellerRemarkFilter.setSelected(true);
                        waitReceivingList.setHasSellerRemark(model.getType());
                    } else {
                        tvSellerRemarkFilter.setText("卖家备注");
                        llSellerRemarkFilterType.setSelected(false);
                        tvSellerRemarkFilter.setSelected(false);
                        ivSellerRemarkFilter.setSelected(false);
                        waitReceivingList.setHasSellerRemark(null);
                    }
                    waitReceivingList.refresh();
                }
            });
        }
        sellerRemarkFilterPopup.showAsDropDown(llSellerRemarkFilterType, 0, 0);
    }

    /**
     * Sort popup; unlike the filters, closing it without a checked item leaves the label and sort
     * type as they were and only refreshes.
     */
    private void showSortTypePopup() {
        if (sortTypePopup == null) {
            sortTypePopup = SortTypePopupView.create(getContext());
            // The list passed here is the one from the most recent onPageShow before this first
            // open; later rebuilds of sortTypeList are not passed to the popup.
            sortTypePopup.setItems(sortTypeList);
            sortTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel model = sortTypePopup.getCheckedItem();
                    if (model != null) {
                        // Persists the choice under the same key onPageShow reads, so the sort
                        // order carries over to the next time the page is shown.
                        SettingManager.putInt("WAITRECEIVING_SORT_NO", model.getType());
                        tvSortType.setText(model.getTypeStr());
                        waitReceivingList.setSortType(model.getType());
                    }
                    waitReceivingList.refresh();
                }
            });
        }
        sortTypePopup.showAsDropDown(llSortTypeLayout, 0, 0);
    }

    /**
     * Runs each time the page becomes visible. It reloads store id and sort state, then asks for
     * the whitelist that decides the button layout.
     */
    @Override
    public void onPageShow() {
        User user = LoginManager.getLoginUser();
        if (user != null) {
            Store store = user.getStore();
            if (store != null) {
                storeId = store.getStore_id();
            }
        }
        // A stored 0 is treated as code 1, the same-style sort. Example: a stored 4 keeps 4 and
        // selects the newest-push-first entry in the loop below.
        sortType = SettingManager.getInt("WAITRECEIVING_SORT_NO");
        if (sortType == 0) {
            sortType = 1;
        }
        // Builds five sort options with codes 1 to 5 in a fixed order; the popup lists them in
        // that order.
        sortTypeList = new ArrayList<>();
        FiltrateTypeModel sameTypeSorting = new FiltrateTypeModel();
        sameTypeSorting.setTypeStr("相同款式排序");
        sameTypeSorting.setType(1);

        sortTypeList.add(sameTypeSorting);

        FiltrateTypeModel fromMoreToLess = new FiltrateTypeModel();
        fromMoreToLess.setTypeStr("商品数量从多到少");
        fromMoreToLess.setType(2);

        sortTypeList.add(fromMoreToLess);

        FiltrateTypeModel fromLessToMore = new FiltrateTypeModel();
        fromLessToMore.setTypeStr("商品数量从少到多");
        fromLessToMore.setType(3);

        sortTypeList.add(fromLessToMore);

        FiltrateTypeModel timeFunDateToEarly = new FiltrateTypeModel();
        timeFunDateToEarly.setTypeStr("推送时间从晚到早");
        timeFunDateToEarly.setType(4);

        sortTypeList.add(timeFunDateToEarly);

        FiltrateTypeModel timeFunDateToLate = new FiltrateTypeModel();
        timeFunDateToLate.setTypeStr("推送时间从早到晚");
        timeFunDateToLate.setType(5);

        sortTypeList.add(timeFunDateToLate);

        // Marks only the entry whose code equals sortType and pushes it to the list. If the stored
        // code is outside 1 to 5, nothing is checked and the list's sort type is left as it was.
        for (FiltrateTypeModel typeModel : sortTypeList) {
            if (typeModel != null) {
                if (sortType == typeModel.getType()) {
                    tvSortType.setText(typeModel.getTypeStr());
                    waitReceivingList.setSortType(typeModel.getType());
                    typeModel.setCheck(true);
                } else {
                    typeModel.setCheck(false);
                }
            }
        }

        // 查询缺货下架白名单，决定缺货、下架按钮是否显示
        ZData.getFactory(TallyingGoodsMiners.class).queryWhiteList("zjf:wms" + ":" + "MERCHANT_OUT_OF_STOCK_DELIST_KEY", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Both callbacks hop to the main thread before touching views, because
                // refreshButtonVisibility changes visibility and reloads the list.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<String> data = ((TallyingGoodsMiners.WhiteListEntity) dataMiner.getData()).getResponseData();
                        if (data != null) {
                            // The match is against wmsUuid as it is when the response arrives, so
                            // setWmsUuid must run before the page is shown. A null list clears the
                            // flag and refreshes the buttons as well.
                            isWhiteList = data.contains(wmsUuid);
                            refreshButtonVisibility();
                        } else {
                            isWhiteList = false;
                            refreshButtonVisibility();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Treats a failed whitelist query like a missing entry, so in the old flow the
                // out-of-stock and delist buttons are hidden.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        isWhiteList = false;
                        refreshButtonVisibility();
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageInit() {

    }


    /**
     * Swaps between the selected and unselected icons; it changes only the image, not allChecked
     * or the list.
     */
    public void updateSelectAllIcon(boolean selected) {
        if (selected) {
            checkboxSelectAllGoods.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
        } else {
            checkboxSelectAllGoods.setImageResource(R.mipmap.wait_receivingunselected_icon);
        }
    }


    /**
     * ButterKnife sends each listed id here; the print button is not in the list because the
     * constructor wires it separately.
     */
    @OnClick({R.id.ll_distribution_filter_type, R.id.tv_cancle_distribution, R.id.tv_complete_distribution, R.id.ll_username_filter_type, R.id.ll_initial_price_filter_type, R.id.ll_print_filter_type, R.id.ll_seller_remark_filter_type, R.id.ll_sort_type_layout, R.id.checkbox_select_all_goods, R.id.but_delist, R.id.but_out_of_stock, R.id.but_tallying})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_username_filter_type:
                // Opens the user filter preselected with the current ids; loadUsers(true) is
                // chained before show so the dialog fetches its users.
                UserNameFilterDialog.showFilterDialog(getContext(), wmsUuid, selectedUserIds, new UserNameFilterDialog.OnDataCallBackListener() {
                    @Override
                    public void onConfirm(ArrayList<Integer> userIds) {
                        // An empty or null result clears the list, which both drops the user
                        // filter and removes the highlight below.
                        selectedUserIds.clear();
                        if (ListUtil.isListNotEmpty(userIds)) {
                            selectedUserIds.addAll(userIds);
                        }
                        waitReceivingList.setSelectUserList(selectedUserIds);
                        waitReceivingList.refresh();
                        if (ListUtil.isListNotEmpty(userIds)) {
                            tvUsernameFilter.setSelected(true);
                            llUsernameFilterType.setSelected(true);
                            ivUsernameFilter.setSelected(true);
                        } else {
                            tvUsernameFilter.setSelected(false);
                            llUsernameFilterType.setSelected(false);
                            ivUsernameFilter.setSelected(false);
                        }
                    }
                }).loadUsers(true).show();
                break;
            case R.id.ll_initial_price_filter_type:
                showPriceFilterPopup();
                break;
            case R.id.ll_distribution_filter_type:
                showDistributionFilterPopup();
                break;
            case R.id.ll_print_filter_type:
                showPrintFilterPopup();
                break;
            case R.id.ll_seller_remark_filter_type:
                showSellerRemarkFilterPopup();
                break;
            case R.id.ll_sort_type_layout:
                showSortTypePopup();
                break;
            // Flips the local flag first, then updates the icon and tells the list to check or
            // uncheck every item.
            case R.id.checkbox_select_all_goods:
                allChecked = !allChecked;
                updateSelectAllIcon(allChecked);
                waitReceivingList.setAllGoodsChecked(allChecked);
                break;
            case R.id.tv_complete_distribution:
                // In the new flow the complete button fetches the undistributed count (dialog type
                // 2), while the cancel button below fetches the distributed count (dialog type 1).
                if (isNewWms) {
                    getNoDistributionCode();
                } else {
                    // Old-flow guard: with the filter set to distributed (1), completing is
                    // refused with a toast and no request is sent.
                    if (filterState != null && filterState == 1) {
                        ToastUtil.showTextToastAsync(getContext(), "已配货状态不可完成配货");
                        return;
                    }
                    submitDistributionState(1);
                }
                break;
            case R.id.tv_cancle_distribution:
                if (isNewWms) {
                    getDistributionCode();
                } else {
                    // Mirror guard: with the filter set to not distributed (0), cancelling is
                    // refused.
                    if (filterState != null && filterState == 0) {
                        ToastUtil.showTextToastAsync(getContext(), "未配货状态不可取消配货");
                        return;
                    }
                    submitDistributionState(0);
                }
                break;
            // Both flows pass the same arguments to the list; the flow decides whether it marks by
            // unique code or by goods.
            case R.id.but_out_of_stock:
                if (isNewWms) {
                    waitReceivingList.markOutOfStockByCode(true, null);
                } else {
                    waitReceivingList.markOutOfStock(true, null);
                }
                break;
            case R.id.but_delist:
                if (isNewWms) {
                    waitReceivingList.delistUniqueCodes(true, null);
                } else {
                    waitReceivingList.delistGoods(true, null);
                }
                break;
            // Opens the tallying screen with the uuid converted by NumberUtil.parseNumber.
            case R.id.but_tallying:
                getContext().startActivity(TallyingGoodsOutActivity.createIntentWithUuid(getContext(), NumberUtil.parseNumber(wmsUuid)));
                break;

        }
    }

    /**
     * Preview step for cancelling in the new flow. It needs at least one selected unique code,
     * sends the codes with store and uuid, and opens the confirmation dialog with the size of the
     * returned list.
     */
    public void getDistributionCode() {
        Map<String, ArrayList<String>> requestMap = waitReceivingList.getDistritionRequestData();
        // Only the unique-code list matters in the new flow; the take-goods detail ids are not
        // read here, and null is passed on instead.
        ArrayList<String> uniqueCodes = requestMap.get("uniqueCodeExcList");
        if (ListUtil.isListEmpty(uniqueCodes)) {
            ToastUtil.showTextToastAsync(getContext(), "请先选择商品");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("codeList", uniqueCodes);
        params.put("storeId", storeId);
        params.put("wmsUuid", wmsUuid);
        ZData.getFactory(PHPDistributionMiners.class).getDistributionCode(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The raw list's size is the count shown; a null or empty response gives 0, and
                // confirming with 0 only shows a toast.
                final ArrayList data = ((PHPDistributionMiners.DistributionCodeEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        showDistributionConfirmDialog(1, ListUtil.isListNotEmpty(data) ? data.size() : 0, uniqueCodes, null);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Nothing is shown on error here; whatever follows from returning false is up to
                // DataMiner.
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Preview step for completing in the new flow, built the same way as getDistributionCode but
     * calling the not-distributed endpoint and opening dialog type 2.
     */
    public void getNoDistributionCode() {
        Map<String, ArrayList<String>> requestMap = waitReceivingList.getDistritionRequestData();
        ArrayList<String> uniqueCodes = requestMap.get("uniqueCodeExcList");
        if (ListUtil.isListEmpty(uniqueCodes)) {
            ToastUtil.showTextToastAsync(getContext(), "请先选择商品");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("codeList", uniqueCodes);
        params.put("storeId", storeId);
        params.put("wmsUuid", wmsUuid);
        ZData.getFactory(PHPDistributionMiners.class).getNoDistributionCode(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final ArrayList data = ((PHPDistributionMiners.NoDistributionCodeEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Example: three selected codes, of which the server returns two
                        // undistributed, give a dialog showing 2; confirming then calls
                        // completeDistribution with all three selected codes.
                        showDistributionConfirmDialog(2, ListUtil.isListNotEmpty(data) ? data.size() : 0, uniqueCodes, null);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Shared by both branches of completeDistribution; on success it shows a toast and refreshes
     * the list on the main thread.
     */
    DataMiner.DataMinerObserver completeDistributionObserver = new DataMiner.DataMinerObserver() {
        @Override
        public void onDataSuccess(DataMiner dataMiner) {

            TaskUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showTextToastAsync(getContext(), "完成配货成功");
                    waitReceivingList.refresh();

                }
            });
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
            return false;
        }
    };
    /**
     * Cancel counterpart of completeDistributionObserver, shared by both branches of
     * cancelDistribution.
     */
    DataMiner.DataMinerObserver cancelDistributionObserver = new DataMiner.DataMinerObserver() {
        @Override
        public void onDataSuccess(DataMiner dataMiner) {

            TaskUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showTextToastAsync(getContext(), "取消配货成功");
                    waitReceivingList.refresh();
                }
            });
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
            return false;
        }
    };

    /**
     * Sends the confirmed cancel. The new flow sends codeList and wmsUuid only; the old flow sends
     * uuid, uniqueCodes and the detail ids to a different endpoint.
     */
    public void cancelDistribution(ArrayList<String> uniqueCodeExcList, ArrayList<String> takeGoodsDetailsIdList) {
        if (isNewWms) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("codeList", uniqueCodeExcList);
            params.put("storeId", storeId);
            params.put("wmsUuid", wmsUuid);
            // takeGoodsDetailsIdList is ignored in the new flow, so the null passed by
            // getDistributionCode does no harm here.
            ZData.getFactory(PHPDistributionMiners.class).cancelDistribution(params, cancelDistributionObserver).setShowLoading(false).execute();
        } else {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("storeId", storeId);
            params.put("uuid", wmsUuid);
            params.put("uniqueCodes", uniqueCodeExcList);
            params.put("wavesTakeGoodsDetailIds", takeGoodsDetailsIdList);
            ZData.getFactory(PHPDistributionMiners.class).cancelPrepareGoods(params, cancelDistributionObserver).setShowLoading(false).execute();
        }
    }

    /**
     * Sends the confirmed complete, with the same parameter split between the flows as
     * cancelDistribution.
     */
    public void completeDistribution(ArrayList<String> uniqueCodeExcList, ArrayList<String> takeGoodsDetailsIdList) {
        if (isNewWms) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("codeList", uniqueCodeExcList);
            params.put("storeId", storeId);
            params.put("wmsUuid", wmsUuid);
            ZData.getFactory(PHPDistributionMiners.class).finishDistribution(params, completeDistributionObserver).setShowLoading(false).execute();
        } else {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("storeId", storeId);
            params.put("uuid", wmsUuid);
            params.put("uniqueCodes", uniqueCodeExcList);
            params.put("wavesTakeGoodsDetailIds", takeGoodsDetailsIdList);
            ZData.getFactory(PHPDistributionMiners.class).prepareGoods(params, completeDistributionObserver).setShowLoading(false).execute();
        }
    }

    /**
     * Old-flow preview step: operateState 1 asks for completing, 0 for cancelling. The server
     * returns the count that the confirmation dialog shows.
     */
    public void submitDistributionState(int operateState) {
        Map<String, ArrayList<String>> requestMap = waitReceivingList.getDistritionRequestData();
        ArrayList<String> uniqueCodeExcList = requestMap.get("uniqueCodeExcList");
        ArrayList<String> takeGoodsDetailsIdList = requestMap.get("takeGoodsDetailsIdList");
        // Either list may be empty on its own; the request goes ahead unless both are empty.
        if (ListUtil.isListEmpty(uniqueCodeExcList) && ListUtil.isListEmpty(takeGoodsDetailsIdList)) {
            ToastUtil.showTextToastAsync(getContext(), "请先选择商品");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uniqueCodes", uniqueCodeExcList);
        params.put("storeId", storeId);
        params.put("uuid", wmsUuid);
        params.put("wavesTakeGoodsDetailIds", takeGoodsDetailsIdList);
        // The same operate state is sent to the preview endpoint, so the returned count matches
        // the action the dialog will confirm.
        params.put("operatePrepareGoods", operateState);
        ZData.getFactory(PHPDistributionMiners.class).getPrepareGoodsPreviewCount(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final Integer data = ((PHPDistributionMiners.PrepareGoodsPreviewCountEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Maps operate state to dialog type: 0 (cancel) gives type 1 and 1
                        // (complete) gives type 2. A null count shows as 0.
                        int type = operateState == 0 ? 1 : 2;
                        showDistributionConfirmDialog(type, data != null ? data : 0, uniqueCodeExcList, takeGoodsDetailsIdList);
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Lays out the controls for the current flow and whitelist state. The new flow always shows
     * out-of-stock and delist, whatever the whitelist says; the old flow shows them only for
     * whitelisted uuids.
     */
    public void refreshButtonVisibility() {
        if (isNewWms) {
            llSortTypeLayout.setVisibility(View.VISIBLE);
            llSellerRemarkFilterType.setVisibility(View.GONE);
            butOutOfStock.setVisibility(View.VISIBLE);
            butDelist.setVisibility(View.VISIBLE);
        } else {
            llSortTypeLayout.setVisibility(View.GONE);
            llSellerRemarkFilterType.setVisibility(View.VISIBLE);
            // 1. 控制butOutOfStock和butDelist的可见性
            butOutOfStock.setVisibility(isWhiteList ? View.VISIBLE : View.GONE);
            butDelist.setVisibility(isWhiteList ? View.VISIBLE : View.GONE);
        }
        // 2. 设置waitReceivingList的白名单状态
        waitReceivingList.setIsWhiteList(isWhiteList);
        // Reloads the list each time, so the whitelist response in onPageShow also triggers a data
        // reload.
        waitReceivingList.refreshData();
    }

    /**
     * Setting the field alone would not change the UI; this setter is what shows or hides the
     * tallying button.
     */
    public void setCanTallying(boolean canTallying) {
        this.canTallying = canTallying;
        butTallying.setVisibility(canTallying ? View.VISIBLE : View.GONE);
    }

    public void setIsDaina(int isDaina) {
        waitReceivingList.setIsDaina(isDaina);
    }

    /**
     * Must run before refreshButtonVisibility and before any action button is pressed, because
     * both read the flag; it also hides the user-name filter in the new flow.
     */
    public void setIsNewWms(boolean isNewWms) {
        this.isNewWms = isNewWms;
        waitReceivingList.setIsNewWms(isNewWms);
        llUsernameFilterType.setVisibility(isNewWms ? GONE : VISIBLE);
    }

    public void setSelectType(int selectType) {
        waitReceivingList.setSelectType(selectType);
    }

    public void setSelectValue(String selectValue) {
        waitReceivingList.setSelectValue(selectValue);
    }

    /**
     * Created lazily by showDistributionFilterPopup and kept for reuse.
     */
    private OrderTypeFilterPopupView distributionFilterPopup;

    /**
     * Updates both this view and the list, which must agree because requests built here use the
     * list's selection with this uuid.
     */
    public void setWmsUuid(String wmsUuid) {
        this.wmsUuid = wmsUuid;
        waitReceivingList.setWmsUuid(wmsUuid);
    }

    // type 为 1 时确认取消配货，否则确认完成配货
    public void showDistributionConfirmDialog(final int type, final int preCount, final ArrayList<String> uniqueCodeExcList, final ArrayList<String> takeGoodsDetailsIdList) {
        // Builds the dialog body from the type: the prompt text, the count label and the title all
        // switch between cancel and complete.
        final DistrbutionDialogView distrbutionDialogView = new DistrbutionDialogView(getContext());
        String memo = "";
        if (type == 1) {
            memo = "取消配货后将同步用户未配货状态，是否确认取消配货";
        } else {
            memo = "完成配货后将同步用户已配货状态，是否确认完成配货";
        }
        distrbutionDialogView.setMemo(memo);
        distrbutionDialogView.setNum(preCount);
        distrbutionDialogView.setNumMemo(type == 1 ? "已配货的待拿货商品：" : "未配货的待拿货商品：");
        ZAlertDialog.create(getContext()).setTitle(type == 1 ? "取消配货" : "完成配货").
                addContentView(distrbutionDialogView).setOkText("确定").setCancelText("取消").setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero count blocks the request and shows a toast; the dialog still closes
                // normally.
                if (preCount == 0) {
                    ToastUtil.showTextToastAsync(getContext(), "无可操作数据");
                    return;
                }
                // Confirmed type 1 cancels and any other type completes, passing on the lists that
                // were captured when the preview ran.
                if (type == 1) {
                    cancelDistribution(uniqueCodeExcList, takeGoodsDetailsIdList);
                } else {
                    completeDistribution(uniqueCodeExcList, takeGoodsDetailsIdList);
                }
            }
        }).show();
    }
}
