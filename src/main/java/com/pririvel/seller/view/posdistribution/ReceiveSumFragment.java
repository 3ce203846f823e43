/*
 * Shows total, paid and unpaid amounts, goods counts and customer counts for one tab and date
 * range, fetched in one summary request. loadSummary builds the request from pageTab and the date
 * fields, then posts the view updates to the main thread. It runs whenever the fragment becomes
 * visible or visible again, and whenever setDateRange changes the range. Tapping the paid or
 * unpaid block switches the hosting activity's tab.
 */
package com.pririvel.seller.view.posdistribution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.ReceiveRecordUserTogetherActivity;
import com.pririvel.seller.model.ReceiveSumModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseFragment;

public class ReceiveSumFragment extends BaseFragment {

    @BindView(R.id.tv_totalAmount)
    TextView tv_totalAmount;
    @BindView(R.id.tv_totalGoodsCount)
    TextView tv_totalGoodsCount;
    @BindView(R.id.tv_totalCustomerCount)
    TextView tv_totalCustomerCount;
    @BindView(R.id.tv_paidAmount)
    TextView tv_paidAmount;
    @BindView(R.id.tv_paidGoodsCount)
    TextView tv_paidGoodsCount;
    @BindView(R.id.tv_paidCustomerCount)
    TextView tv_paidCustomerCount;
    @BindView(R.id.tv_unpaidAmount)
    TextView tv_unpaidAmount;
    @BindView(R.id.tv_unpaidGoodsCount)
    TextView tv_unpaidGoodsCount;
    @BindView(R.id.tv_unpaidCustomerCount)
    TextView tv_unpaidCustomerCount;
    /**
     * Filled from the arguments by readArguments; stays 0 if no bundle is given.
     */
    int pageTab;
    public String startDate = ToolUtils.getDateOffset(0);
    public String endDate = ToolUtils.getDateOffset(0);

    /**
     * The tab travels in the arguments bundle under "pageTab", so it is restored by readArguments
     * rather than set directly.
     */
    public static ReceiveSumFragment newInstance(int pageTab) {
        ReceiveSumFragment fragment = new ReceiveSumFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageTab", pageTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the same keys as the list view's getLoadParams, so summary and list cover the same
     * whole-day range.
     */
    private void loadSummary() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageTab", pageTab);
        params.put("startTime", startDate + " 00:00:00");
        params.put("endTime", endDate + " 23:59:59");
        params.put("receivedPage", 1);
        // Loading indicator is off, and a failure leaves the previous figures on screen.
        ZData.getFactory(DistributionMiners.class).getReceiveSummary(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                DistributionMiners.ReceiveSumEntity data = (DistributionMiners.ReceiveSumEntity) dataMiner.getData();
                if (data.getResponseData() != null) {
                    // View updates are posted to the main thread; the runnable reads the response
                    // again and checks it for null before touching any view.
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            DistributionMiners.ReceiveSumEntity data = (DistributionMiners.ReceiveSumEntity) dataMiner.getData();
                            ReceiveSumModel responseData = data.getResponseData();
                            if (responseData != null){
                                // Each amount is shown with a ¥ prefix after
                                // ToolUtils.formatPrice; counts are set as given.
                                tv_totalAmount.setText("¥" + ToolUtils.formatPrice(responseData.totalAmount));
                                tv_totalGoodsCount.setText(responseData.totalGoodsCount);
                                tv_totalCustomerCount.setText(responseData.totalCustomerCount);
                                tv_paidAmount.setText("¥" + ToolUtils.formatPrice(responseData.paidAmount));
                                tv_paidGoodsCount.setText(responseData.paidGoodsCount);
                                tv_paidCustomerCount.setText(responseData.paidCustomerCount);
                                tv_unpaidAmount.setText("¥" + ToolUtils.formatPrice(responseData.unpaidAmount));
                                tv_unpaidGoodsCount.setText(responseData.unpaidGoodsCount);
                                tv_unpaidCustomerCount.setText(responseData.unpaidCustomerCount);
                            }
                        }
                    });
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_receive_sum;
    }

    @Override
    public void readArguments(Bundle bundle) {
        if (bundle != null) {
            // A bundle without the key gives -1.
            pageTab = bundle.getInt("pageTab", -1);
        }
    }

    @Override
    public void onFragmentVisible() {
        // Each time the fragment becomes visible, and again below on revisit, the summary is
        // fetched anew.
        loadSummary();
    }

    @Override
    public void onFragmentRevisible() {
        super.onFragmentRevisible();
        loadSummary();
    }

    /**
     * Unlike the list view's setter, this one reloads at once with the new range.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        loadSummary();
    }

    /**
     * The casts require the host to be ReceiveRecordUserTogetherActivity; any other host fails
     * with ClassCastException. ll_pay selects tab 1 and ll_unPay tab 2.
     */
    @OnClick({R.id.ll_pay, R.id.ll_unPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay:
                ((ReceiveRecordUserTogetherActivity) getActivity()).setCurrentTab(1);
                break;
            case R.id.ll_unPay:
                ((ReceiveRecordUserTogetherActivity) getActivity()).setCurrentTab(2);
                break;
        }
    }
}
