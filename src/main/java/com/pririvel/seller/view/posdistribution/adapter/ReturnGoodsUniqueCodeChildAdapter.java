/*
 * Flattens one after-sale record into a single list that mixes company header beans and code beans
 * in display order. It renders that list with two view types: a header shows the account title and
 * invoice type, and a code row shows a type label, quantity, code, price, status markers and a
 * checkbox. buildItems runs only from the constructor, so the rows reflect the record as it was
 * when the adapter was built. getItemViewType and onBindViewHolder both use instanceof to tell the
 * two bean kinds apart. A checkbox click writes the new state into the code bean and reports that
 * bean to an optional listener.
 */
package com.pririvel.seller.view.posdistribution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AfterSaleUniqueCodeListModel;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:售后商品码列表的适配器，按账户分组显示
 */
public class ReturnGoodsUniqueCodeChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener itemClickListener;

    private Context context;
    /**
     * Holds only AfterSaleSkuCompanyNameBean headers and AfterSaleCodeListBean codes. The casts in
     * onBindViewHolder depend on this.
     */
    private final List<Object> items = new ArrayList<>();

    public ReturnGoodsUniqueCodeChildAdapter(Context context, AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean record) {
        this.context = context;
        buildItems(record);
    }

    private void buildItems(AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean record) {
        // The list is cleared first so rebuilding cannot duplicate rows. A null record leaves the
        // adapter empty.
        this.items.clear();
        if (record == null) {
            return;
        }

        List<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleSkuCompanyNameBean> companyNameList =
                record.getAfterSaleSkuCompanyNameList();
        // When a record has no company groups, its own code list is shown flat with no headers.
        if (ListUtil.isListEmpty(companyNameList)) {
            if (!ListUtil.isListEmpty(record.getAfterSaleCodeList())) {
                this.items.addAll(record.getAfterSaleCodeList());
            }
            return;
        }

        // Each header is followed by its codes. For example, company A with codes a1 and a2 plus
        // company B with no codes gives [A, a1, a2, B], and B still gets a header. Null companies
        // are skipped.
        for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleSkuCompanyNameBean companyBean : companyNameList) {
            if (companyBean == null) {
                continue;
            }
            this.items.add(companyBean);
            if (!ListUtil.isListEmpty(companyBean.getAfterSaleCodeList())) {
                this.items.addAll(companyBean.getAfterSaleCodeList());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Type 0 means a header and type 1 means a code row. These values must match the branches
        // in onCreateViewHolder.
        if (item instanceof AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleSkuCompanyNameBean) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.distribution_return_goods_account_header_item, parent, false);
            return new AccountHeaderViewHolder(view);
        }

        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.distribution_return_goods_child_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleSkuCompanyNameBean) {
            bindAccountHeader((AccountHeaderViewHolder) holder,
                    (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleSkuCompanyNameBean) item);
            return;
        }

        // Any item that is not a header is cast to a code bean, which is safe only because items
        // holds just these two kinds.
        bindCodeItem((MyViewHolder) holder, (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean) item);
    }

    private void bindAccountHeader(AccountHeaderViewHolder holder,
                                   AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleSkuCompanyNameBean companyBean) {
        holder.accountNameView.setText(buildAccountTitle(companyBean));
    }

    private void bindCodeItem(final MyViewHolder holder,
                              final AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean bean) {
        // A refund type of 1, or one whose string form is empty, is labelled as a unique code and
        // has no quantity. Type 2 is labelled "出库单", and any other type "线下退货单", and both show the
        // quantity as "× n", such as "× 3".
        if (!ToolUtils.isNullOrEmpty(""+bean.getRefundType()) && bean.getRefundType() != 1) {
            if (bean.getRefundType() == 2) {
                holder.nameView.setText("出库单:");
                holder.numView.setText("× " + bean.getNum());
                holder.numView.setVisibility(View.VISIBLE);
            } else {
                holder.nameView.setText("线下退货单:");
                holder.numView.setText("× " + bean.getNum());
                holder.numView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.nameView.setText("唯一码:");
            holder.numView.setVisibility(View.GONE);
        }

        // Each marker appears only when its flag equals 1. Every other value removes it from the
        // layout, so reused rows do not keep a stale marker.
        if(bean.getChangeRefundPriceFlag() == 1){
            holder.changePriceStatusView.setVisibility(View.VISIBLE);
        } else {
            holder.changePriceStatusView.setVisibility(View.GONE);
        }

        if(bean.getIsReceive() == 1){
            holder.receiveStatusView.setVisibility(View.VISIBLE);
        } else {
            holder.receiveStatusView.setVisibility(View.GONE);
        }

        holder.codeView.setText(""+bean.getAfterSaleCode());
        holder.codeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Copies the text on screen, which is the code string set just above, so a null
                // code is copied as "null".
                Utils.copyToClipboard(""+holder.codeView.getText(),context);
                ToastUtil.showTextToastAsync(context,"复制成功");
                return true;
            }
        });

        // The price is turned into a string and formatted by ToolUtils.formatPrice, and "¥ " is
        // put in front. For example, a price of 12.5 is shown as "¥ " followed by the formatted
        // 12.5.
        holder.priceView.setText("¥ "+ToolUtils.formatPrice(""+bean.getAfterSalePrice()));
        holder.checkBox.setChecked(bean.isChecked());
        // The listener captures the bean, not the position, so the bean it writes to and reports
        // stays correct even if rows shift.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setChecked(holder.checkBox.isChecked());
                if (itemClickListener != null) {
                    itemClickListener.onItemCheckChanged(bean, holder.checkBox.isChecked());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Builds "账户:name(tag)". For example, name X with invoice type 1 gives "账户:X(普)". With no name
     * but type 0 the title is just "(无票)". With neither a name nor a known type it is empty. A
     * null bean gives the bare "账户:".
     */
    private String buildAccountTitle(AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleSkuCompanyNameBean companyBean) {
        if (companyBean == null) {
            return "账户:";
        }

        String companyName = companyBean.getFactoryCompanyName();
        String invoiceTypeName = invoiceTypeName(companyBean.getInvoiceType());
        StringBuilder titleBuilder = new StringBuilder();
        if (!ToolUtils.isNullOrEmpty(companyName)) {
            titleBuilder.append("账户:").append(companyName);
        }
        if (!ToolUtils.isNullOrEmpty(invoiceTypeName)) {
            titleBuilder.append("(").append(invoiceTypeName).append(")");
        }
        return titleBuilder.toString();
    }

    /**
     * Maps 0, 1 and 2 to their short labels. A null or any other value gives an empty string, so
     * buildAccountTitle adds no bracket.
     */
    private String invoiceTypeName(Integer invoiceType) {
        if (invoiceType == null) {
            return "";
        }
        if (invoiceType == 0) {
            return "无票";
        }
        if (invoiceType == 1) {
            return "普";
        }
        if (invoiceType == 2) {
            return "专";
        }
        return "";
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView numView;
        TextView nameView;
        TextView codeView;
        TextView priceView;
        CheckBox checkBox;
        TextView changePriceStatusView;
        TextView receiveStatusView;

        public MyViewHolder(View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.tv_num);
            nameView = itemView.findViewById(R.id.tv_name);
            codeView = itemView.findViewById(R.id.tv_code);
            priceView = itemView.findViewById(R.id.tv_price);
            checkBox = itemView.findViewById(R.id.checkbox_item);
            changePriceStatusView = itemView.findViewById(R.id.tv_change_price_status);
            receiveStatusView = itemView.findViewById(R.id.tv_receive_status);
        }
    }

    /**
     * Holder for a company header row. It has only the title view.
     */
    class AccountHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView accountNameView;

        public AccountHeaderViewHolder(View itemView) {
            super(itemView);
            accountNameView = itemView.findViewById(R.id.tv_account_name);
        }
    }

    /**
     * Receives the code bean itself, whose checked flag is already updated, together with the new
     * state.
     */
    public interface OnItemClickListener {
        void onItemCheckChanged(AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean bean, Boolean isCheck);
    }
}
