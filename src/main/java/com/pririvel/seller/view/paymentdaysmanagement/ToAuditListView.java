package com.pririvel.seller.view.paymentdaysmanagement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.OperationLogActivity;
import com.pririvel.seller.model.ToAuditListModel;
import com.pririvel.seller.service.PayMentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZEditDialog;

import java.util.ArrayList;

/**
 * 授信合同审核列表
 */
public class ToAuditListView extends PTRListDataView<ToAuditListModel.DateBeanX> {
    private int pageIndex = 1;
    private ToAuditListModel response;
    private int status;

    public ToAuditListView(Context context) {
        this(context, null);
    }

    public ToAuditListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected RecyclerViewBaseAdapter<ToAuditListModel.DateBeanX, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ToAuditListModel.DateBeanX, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.view_to_audit_list, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final ToAuditListModel.DateBeanX data, int position) {
                TextView tv_operation_log = ViewUtil.findView(holder.itemView, R.id.tv_operation_log);
                TextView tv_pass = ViewUtil.findView(holder.itemView, R.id.tv_pass);
                TextView tv_refuse = ViewUtil.findView(holder.itemView, R.id.tv_refuse);
                TextView tv_stop = ViewUtil.findView(holder.itemView, R.id.tv_stop);
                TextView tv_contract_serialnumber = ViewUtil.findView(holder.itemView, R.id.tv_contract_serialnumber);
                TextView tv_forshort_name = ViewUtil.findView(holder.itemView, R.id.tv_forshort_name);
                TextView tv_name = ViewUtil.findView(holder.itemView, R.id.tv_name);
                TextView tv_payment_time = ViewUtil.findView(holder.itemView, R.id.tv_payment_time);
                TextView tv_price = ViewUtil.findView(holder.itemView, R.id.tv_price);
                TextView tv_start_amount = ViewUtil.findView(holder.itemView, R.id.tv_start_amount);
                TextView tv_credit_time = ViewUtil.findView(holder.itemView, R.id.tv_credit_time);
                TextView tv_applyfor_time = ViewUtil.findView(holder.itemView, R.id.tv_applyfor_time);
                RelativeLayout rl_layout = ViewUtil.findView(holder.itemView, R.id.rl_layout);
                tv_contract_serialnumber.setText(data.getContractNo());
                tv_forshort_name.setText("用户名：" + data.getCreateAccount());
                tv_name.setText("联系人：" + data.getRealName());
                tv_payment_time.setText("手机号：" + data.getUserPhone());
                tv_price.setText("授信金额：¥" + data.getQuota());
                tv_credit_time.setText("授信时间：" + data.getTimePeriod() + "天");
                tv_start_amount.setText("期初金额：¥" + data.getStartAmount());

                if (status == 1) {
                    rl_layout.setVisibility(VISIBLE);
                    tv_stop.setVisibility(GONE);
                    tv_applyfor_time.setText("申请时间：" + data.getApplyTime());
                } else if (status == 2) {
                    rl_layout.setVisibility(GONE);
                    tv_stop.setVisibility(VISIBLE);
                    tv_applyfor_time.setText("审核时间：" + data.getAuditTime());
                }
                //操作记录
                tv_operation_log.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(OperationLogActivity.createIntent(getContext(), data.getContractNo()));
                    }
                });
                //通过
                tv_pass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitAudit(data.getContractId(), 1, null);
                    }
                });
                //拒绝
                tv_refuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZEditDialog.create(getContext()).setTitle("拒绝原因").setSureListener(new ZEditDialog.OnSureClickListener() {
                            @Override
                            public void onSure(View v, String value) {
                                if (!StringUtil.isEqual(value,"")) {
                                    submitAudit(data.getContractId(), 0, value);
                                } else {
                                    ToastUtil.showTextToast(getContext(), "请输入拒绝原因");
                                }
                            }
                        }).show();
                    }
                });
                //终止
                tv_stop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZData.getFactory(PayMentMiners.class).hasInuseBill(data.getContractId(), new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        PayMentMiners.HasInuseBillEntity entity = (PayMentMiners.HasInuseBillEntity) dataMiner.getData();
                                        if (entity.getResponseData().isHasInuseBill()) {
                                            ZAlertDialog.create(getContext()).setTitle("终止失败").addText("该用户账期账单有未完结订单，请联系用户尽快拿货")
                                                    .hideCancelButton().show();
                                        } else {
                                            ZEditDialog.create(getContext()).setTitle("终止原因").setSureListener(new ZEditDialog.OnSureClickListener() {
                                                @Override
                                                public void onSure(View v, String value) {
                                                    if (!StringUtil.isEqual(value,"")) {
                                                        ZData.getFactory(PayMentMiners.class).closeContract(data.getContractId(), value, new DataMiner.DataMinerObserver() {
                                                            @Override
                                                            public void onDataSuccess(DataMiner dataMiner) {
                                                                TaskUtil.postMain(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        refresh();
                                                                    }
                                                                });
                                                            }

                                                            @Override
                                                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                                                return false;
                                                            }
                                                        }).execute();
                                                    } else {
                                                        ToastUtil.showTextToast(getContext(), "请输入终止原因");
                                                    }
                                                }
                                            }).show();
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }
                        }).execute();
                    }
                });
            }
        };
    }


    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        pageIndex = getData().size() / 10 + 1;
        return ZData.getFactory(PayMentMiners.class).getContractPageList(pageIndex, 10, status, observer);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        pageIndex = 1;
        return ZData.getFactory(PayMentMiners.class).getContractPageList(pageIndex, 10, status, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<ToAuditListModel.DateBeanX> list) {
        int page = NumberUtil.toInt(response.getTotal_page());
        return pageIndex < page;
    }

    @Override
    protected ArrayList<ToAuditListModel.DateBeanX> extractData(DataMiner dataMiner) {
        PayMentMiners.ToAuditListEntity entity = (PayMentMiners.ToAuditListEntity) dataMiner.getData();
        response = entity.getResponseData();
        return response.getData();
    }

    /**
     * status 1 代表待审核 2代表已审核
     *
     * @param status 列表状态
     */
    public void setStatus(int status) {
        this.status = status;
    }


    private void submitAudit(int contractId, final int auditResult, String remark) {
        ZData.getFactory(PayMentMiners.class).auditContract(contractId, auditResult, remark, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (auditResult == 0) {
                            ToastUtil.showTextToast(getContext(), "拒绝完成");
                        }
                        refresh();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }
}
