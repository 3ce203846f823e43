/*
 * Shows the user's vehicles in a paged, pull-to-refresh RecyclerView and opens a detail screen for
 * a tapped row. refreshData loads page 1 and replaces the adapter's items. loadMore fetches the
 * next page when the list reaches the bottom and appends it behind a null placeholder row. On each
 * resume, reloadCachedData either refreshes an empty list or requests one large page to update
 * rows already shown, matched by vinId. pageNo, hasMore and loadMoreInFlight tie these paths
 * together, and all requests are handled on the main thread and held in one CompositeDisposable.
 */
package net.mivabex.opmsdk.vehiclelist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity2;
import app.data.ClipboardUtils;
import app.data.LocationManager;
import app.data.ToastUtils2;
import app.network.ErrorMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.detail.VehicleDetailActivity;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.VehicleListItemModel;
import net.mivabex.opmsdk.models.VehicleListRequest;
import net.mivabex.opmsdk.models.VehicleListResponseBody;

import decoration.SpacingItemDecoration;

import vehicle.api.VehicleApiHolder;

public class VehicleListActivity extends BaseActivity2 {

    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public ImageView backButton;

    public ProgressBar progressBar;

    public VehicleListAdapter adapter;

    /**
     * Last page requested: refreshData resets it to 1, loadMore increments it before sending, and
     * onLoadMoreError steps it back so the same page is asked for again.
     */
    public int pageNo = 1;

    /**
     * Rows per page; a page shorter than this sets hasMore to false and ends paging.
     */
    public int pageSize = 20;

    /**
     * Holds every request started here so onDestroy can dispose them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Overwritten in initData by the "vin" extra, which is null rather than "" when the extra is
     * missing.
     */
    public String vinWord = "";

    /**
     * Read from the intent with default true and only passed on unchanged to the detail screen.
     */
    public boolean canCloseAeb = true;

    /**
     * Whether another page may exist; the scroll listener requests nothing while it is false.
     */
    public boolean hasMore = true;

    /**
     * Set before loadMore and cleared by both load-more callbacks, so repeated scroll events at
     * the bottom start at most one page request at a time.
     */
    private boolean loadMoreInFlight = false;

    public LinearLayout noDataLayout;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vehicle_list;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // refreshData and loadMore filter by vinWord. The resume request sends an empty
        // vinWord.
        vinWord = getIntent().getStringExtra("vin");
        canCloseAeb = getIntent().getBooleanExtra("canCloseAeb", true);
        // 状态栏设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.parseColor("#F5F6F9"));
        } else {
            getWindow().setStatusBarColor(Color.DKGRAY);
        }

        // Must run here, since loadData and onResume use the adapter and views that initViews2
        // assigns.
        initViews2();
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void loadData() {
        refreshData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        reloadCachedData();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void refreshData() {
        // Resetting to 1 makes the next loadMore ask for page 2.
        pageNo = 1;
        VehicleListRequest requestBody = new VehicleListRequest();
        requestBody.lat = LocationManager.getInstance().latitude;
        requestBody.lng = LocationManager.getInstance().longitude;
        requestBody.pageNo = 1;
        requestBody.pageSize = this.pageSize;
        requestBody.vinWord = this.vinWord;
        Disposable disposable =
                VehicleApiHolder.getInstance().service.getMyVehicleList(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> throwable.printStackTrace())
                        .subscribe(
                                // 设置成功回调和失败回调等监听
                                result -> {
                                    onRefreshSuccess(result);
                                },
                                exception -> {
                                    onRefreshError(exception);
                                }
                        );
        disposables.add(disposable);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onRefreshSuccess(ResponseResult result) {
        progressBar.setVisibility(View.GONE);
        // Any code other than "10000" only stops the refresh spinner, keeping the current rows and
        // no-data visibility.
        if (result != null && result.getCode().equals("10000")) {
            // An empty first page shows the no-data view and clears the items the adapter
            // already holds.
            if (result.getData() == null ||
                    ((VehicleListResponseBody) result.getData()).vehicleBaseInfoDTOList.size() == 0) {
                // Clearing also drops any null placeholder row, so the loading flag is reset to
                // match.
                adapter.items.clear();
                adapter.isLoadingMore = false;
                adapter.notifyDataSetChanged();
                hasMore = false;
                this.refreshLayout.setRefreshing(false);
                this.noDataLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (result.getData() != null &&
                    ((VehicleListResponseBody) result.getData()).vehicleBaseInfoDTOList.size() > 0) {
                this.noDataLayout.setVisibility(View.GONE);
                List<VehicleListItemModel> newItems = ((VehicleListResponseBody) result.getData()).vehicleBaseInfoDTOList;
                // The adapter now holds the response's own list object, which loadMore later
                // appends to.
                adapter.items = newItems;
                adapter.notifyDataSetChanged();
                this.refreshLayout.setRefreshing(false);
                // With pageSize 20, a full page of 20 keeps hasMore true; 13 rows sets it false.
                hasMore = newItems.size() < pageSize ? false : true;
            }
        } else {
            this.refreshLayout.setRefreshing(false);
        }
    }

    private void onRefreshError(Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        this.refreshLayout.setRefreshing(false);
        // The no-data view is shown on any failure, even while earlier rows are still in the
        // adapter.
        this.noDataLayout.setVisibility(View.VISIBLE);
        ToastUtils2.showToast(this, ErrorMapper.toErrorInfo(throwable).message);
    }

    public final void loadMore() {
        // 列表末尾插入加载中的占位项
        if (!adapter.isLoadingMore) {
            adapter.items.add(null);
            adapter.notifyItemInserted(adapter.items.size() - 1);
            adapter.isLoadingMore = true;
        }
        VehicleListRequest requestBody = new VehicleListRequest();
        requestBody.lat = LocationManager.getInstance().latitude;
        requestBody.lng = LocationManager.getInstance().longitude;
        // Pre-increment: right after a refresh this sends page 2 and pageNo already holds 2 before
        // any response.
        requestBody.pageNo = ++this.pageNo;
        requestBody.pageSize = this.pageSize;
        requestBody.vinWord = this.vinWord;
        Disposable disposable =
                VehicleApiHolder.getInstance().service.getMyVehicleList(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> throwable.printStackTrace())
                        .subscribe(
                                // 设置成功回调和失败回调等监听
                                result -> {
                                    onLoadMoreSuccess(result);
                                },
                                exception -> {
                                    onLoadMoreError(exception);
                                }
                        );
        disposables.add(disposable);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onLoadMoreSuccess(ResponseResult result) {
        // The placeholder is removed first so it disappears on every response, whatever the result
        // code.
        adapter.removeLoadingItem();
        loadMoreInFlight = false;
        if (result != null && result.getCode().equals("10000")) {
            if (result.getData() == null ||
                    ((VehicleListResponseBody) result.getData()).vehicleBaseInfoDTOList.size() == 0) {
                // An empty page ends paging; pageNo stays at the page that came back empty.
                this.hasMore = false;
                return;
            }
            if (result.getData() != null &&
                    ((VehicleListResponseBody) result.getData()).vehicleBaseInfoDTOList.size() > 0) {
                List<VehicleListItemModel> newItems = ((VehicleListResponseBody) result.getData()).vehicleBaseInfoDTOList;
                if (newItems != null && newItems.size() > 0) {
                    adapter.items.addAll(newItems);
                    adapter.notifyDataSetChanged();
                }
                // Example with pageSize 20: a page of 20 rows lets the next scroll load again, 7
                // rows stops it.
                this.hasMore = newItems.size() >= this.pageSize;
            }
        }
    }

    private void onLoadMoreError(Throwable throwable) {
        adapter.removeLoadingItem();
        loadMoreInFlight = false;
        // Undoes the increment from loadMore so the next attempt requests the same page.
        this.pageNo--;
        ToastUtils2.showToast(this, ErrorMapper.toErrorInfo(throwable).message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clear disposes pending requests, so no callback touches this activity's views after it
        // is destroyed.
        disposables.clear();
    }

    public final void initViews2() {
        noDataLayout = findViewById(R.id.ll_no_data);
        refreshLayout = findViewById(R.id.refresh_vehicle_list);
        backButton = findViewById(R.id.btn_back);
        progressBar = findViewById(R.id.progress_bar_vehicle_list);
        recyclerView = findViewById(R.id.rcv_vehicle_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VehicleListAdapter();
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        recyclerView.setAdapter(adapter);
        adapter.listener = vehicleItemModel -> {
            openDetail(vehicleItemModel);
        };

        // A pull-to-refresh goes back to page 1 and replaces the whole list.
        refreshLayout.setOnRefreshListener(this::refreshData);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_FF436EFF));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                if (!hasMore) return;
                // canScrollVertically(1) == false 表示到底
                if (!rv.canScrollVertically(1)) {
                    if (hasMore && !rv.canScrollVertically(1)) {
                        // Posting delays loadMore until after this scroll callback, because
                        // RecyclerView rejects adapter changes such as the placeholder insert
                        // while it is scrolling or computing layout.
                        new Handler(Looper.getMainLooper()).post(() -> triggerLoadMore());
                    }
                }
            }

            private void triggerLoadMore() {
                // Only the first call until a load-more callback resets the flag gets through.
                if (loadMoreInFlight) return;
                loadMoreInFlight = true;
                loadMore();
            }
        });

        backButton.setOnClickListener(v -> onBackClicked(v));
    }

    private void openDetail(VehicleListItemModel vehicleItemModel) {
        if (ClipboardUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, VehicleDetailActivity.class);
        // The tapped row's vin and this screen's flag are sent under the same extra names this
        // screen reads.
        intent.putExtra("vin", vehicleItemModel.vin);
        intent.putExtra("canCloseAeb", this.canCloseAeb);
        startActivity(intent);
    }

    public final void reloadCachedData() {
        // An empty list gets a normal refresh; a list holding only the placeholder row counts as
        // non-empty.
        if (this.adapter.items.size() == 0) {
            refreshData();
        } else {
            VehicleListRequest requestBody = new VehicleListRequest();
            requestBody.lat = LocationManager.getInstance().latitude;
            requestBody.lng = LocationManager.getInstance().longitude;
            requestBody.pageNo = 1;
            // One page large enough to cover the rows already loaded, e.g. pageNo 3 and pageSize
            // 20 request 120 rows; pageNo and hasMore are not changed.
            requestBody.pageSize = pageNo * pageSize * 2;
            requestBody.vinWord = "";
            Disposable disposable =
                    VehicleApiHolder.getInstance().service.getMyVehicleList(requestBody)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> throwable.printStackTrace())
                            .subscribe(
                                    // 设置成功回调和失败回调等监听
                                    result -> {
                                        // Errors on this path are only printed and leave the list
                                        // as it is.
                                        onItemsUpdated(result);
                                    },
                                    throwable -> throwable.printStackTrace()
                            );
            disposables.add(disposable);
        }
    }

    /**
     * For each returned vehicle, the first adapter row with the same vinId gets its location,
     * battery, network, address and status fields copied. Rows missing from the response keep
     * their old values, new vehicles are not added, and the order stays the same.
     */
    private void onItemsUpdated(ResponseResult result) {
        if (result != null && result.getCode().equals("10000")) {
            if (result.getData() == null ||
                    ((VehicleListResponseBody) result.getData()).vehicleBaseInfoDTOList.size() == 0) {
                return;
            }
            if (result.getData() != null &&
                    ((VehicleListResponseBody) result.getData()).vehicleBaseInfoDTOList.size() > 0) {
                List<VehicleListItemModel> newItems = ((VehicleListResponseBody) result.getData()).vehicleBaseInfoDTOList;
                // 按vinId刷新列表中已有车辆的状态
                for (VehicleListItemModel newItem : newItems) {
                    for (VehicleListItemModel item : adapter.items) {
                        // The null check skips the loading placeholder row.
                        if (item != null && newItem.vinId.equals(item.vinId)) {
                            item.lat = newItem.lat;
                            item.lng = newItem.lng;
                            item.battery = newItem.battery;
                            item.frontBattery = newItem.frontBattery;
                            item.behindBattery = newItem.behindBattery;
                            item.useBattery = newItem.useBattery;
                            item.isOnline = newItem.isOnline;
                            item.networkDelay = newItem.networkDelay;
                            item.isVinBusy = newItem.isVinBusy;
                            item.handleTypeId = newItem.handleTypeId;
                            item.address = newItem.address;
                            item.shortAddress = newItem.shortAddress;
                            item.stationName = newItem.stationName;
                            item.missionStatus = newItem.missionStatus;
                            item.showStatus = newItem.showStatus;
                            item.showStatusMessage = newItem.showStatusMessage;
                            // Only this row is redrawn, and break limits each returned vehicle to
                            // updating at most one row.
                            adapter.notifyItemChanged(adapter.items.indexOf(item));
                            break;
                        }
                    }
                }
            }
        }
    }
}
