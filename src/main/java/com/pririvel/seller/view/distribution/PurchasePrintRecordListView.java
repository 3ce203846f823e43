/*
 * Shows a paged, pull-to-refresh list of purchase print records and lets the user reprint a batch.
 * On refresh, createDataMiner builds the request for page 1; on load-more, createLoadMoreDataMiner
 * builds the request for the next page. Both send the logged-in store, a page size of 10 and the
 * uuid from setUuid. extractData unpacks each reply and sets hasMore, which hasMoreData then
 * returns. Each row shows the batch, time, count and a tag chosen by record type, and its reprint
 * button opens a confirm dialog whose right button calls requestReprint.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PrintRecordListModel;
import com.pririvel.seller.service.PrinterSetMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

/**
 * 采购打印记录列表
 */
public class PurchasePrintRecordListView extends PTRListDataView<PrintRecordListModel.RecordsBean> {
  /**
   * Pages are 1-based. Refresh resets to 1, and each load-more request first sets it to the page
   * after the rows shown.
   */
  private int pageIndex = 1;
  /**
   * Set by extractData from the latest page: true when that page held at least 10 rows, so a last
   * page of exactly 10 rows costs one more request that returns fewer.
   */
  private boolean hasMore = false;
  /**
   * Refreshed from the logged-in user's store on each request; when there is no user or store it
   * keeps its earlier value but is not sent.
   */
  private int storeId;
  /**
   * Sent as wmsUuid on every page request, so setUuid has to run before the first load, or the
   * value sent is null.
   */
  private String uuid;

  public PurchasePrintRecordListView(Context context) {
    this(context, null);
  }

  public PurchasePrintRecordListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected RecyclerViewBaseAdapter<PrintRecordListModel.RecordsBean, ?> createAdapter() {
    return new RecyclerViewBaseAdapter<PrintRecordListModel.RecordsBean, SimpleViewHolder>() {
      @Override
      protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_purchase_print_record_list, null);
        return new SimpleViewHolder(view);
      }

      @Override
      protected void bindData(final SimpleViewHolder holder, final PrintRecordListModel.RecordsBean record, final int position) {
        TextView textViewPrintBatch = ViewUtil.findView(holder.itemView, R.id.tv_print_batch);
        TextView textViewPrintTime = ViewUtil.findView(holder.itemView, R.id.tv_print_time);
        TextView textViewPrintCount = ViewUtil.findView(holder.itemView, R.id.tv_print_num);
        TextView textViewPrint = ViewUtil.findView(holder.itemView, R.id.tv_print);
        TextView tvTag = ViewUtil.findView(holder.itemView, R.id.tv_tag);
        textViewPrintBatch.setText("打印批次：" + record.getBatchNo());
        textViewPrintTime.setText("打印时间：" + record.getPrintTime());
        textViewPrintCount.setText("打印数量：" + record.getNum());
        // Types 1, 2 and 3 show the reprint button with their own tag; type 4 shows the same tag
        // as type 3 but hides the button. Any other type changes neither the tag nor the button,
        // so the row keeps whatever the recycled view last showed.
        switch (record.getType()){
          case 2:
            tvTag.setText("自");
            tvTag.setBackgroundResource(R.drawable.bg_70b603_circle);
            textViewPrint.setVisibility(View.VISIBLE);
            break;
          case 1:
            tvTag.setText("手");
            tvTag.setBackgroundResource(R.drawable.bg_165dff_circle);
            textViewPrint.setVisibility(View.VISIBLE);
            break;
          case 3:
            tvTag.setText("补");
            tvTag.setBackgroundResource(R.drawable.bg_ec808d_circle);
            textViewPrint.setVisibility(View.VISIBLE);
            break;
          case 4:
            tvTag.setText("补");
            tvTag.setBackgroundResource(R.drawable.bg_ec808d_circle);
            textViewPrint.setVisibility(View.GONE);
            break;
          default:
            break;
        }
        // The listener is set again on every bind and captures this record, so a recycled row
        // always reprints the record it currently shows.
        textViewPrint.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ZTipDialog dialog = ZTipDialog.create(getContext());
            // Builds text such as "共 5 件商品，是否重新打印", with the count coloured.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("共 ");
            spannableStringBuilder.append(CharSequenceUtil.colorText(record.getNum() + "", ColorUtil.parseColor("#FF5555")));
            spannableStringBuilder.append(" 件商品，是否重新打印");
            // Neither button closes the dialog by itself: the left listener dismisses it
            // explicitly, and the right one leaves it open until the reprint succeeds.
            dialog.setContent(spannableStringBuilder)
                .setDismissOnLeft(false)
                .setDismissOnRight(false)
                .setRightClickListener(new OnClickListener() {

                  @Override
                  public void onClick(View v) {
                    ArrayMap<String, Object> options = new ArrayMap<>();
                    // The request always sends type 3 with the record id, whatever the record's
                    // own type.
                    options.put("type", 3);
                    options.put("id", record.getId());
                    requestReprint(options, dialog);
                  }
                })
                .setLeftClickListener(new OnClickListener() {

                  @Override
                  public void onClick(View v) {
                    dialog.dismiss();
                  }
                })
                .show();
          }
        });


      }

    };
  }

  @Override
  protected boolean hasMoreData(ArrayList<PrintRecordListModel.RecordsBean> datas) {
    return hasMore;
  }

  /**
   * Builds the next-page request from the row count: with 10 rows shown it asks for page 2, and
   * with 20 rows, page 3.
   */
  @Override
  protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
    // Set before the request is built, so the second request asks for page 2 and a failed page is
    // asked for again.
    pageIndex = getData().size() / 10 + 1;

    ArrayMap<String, Object> options = new ArrayMap<>();
    User user = LoginManager.getLoginUser();
    if (user != null) {
      Store store = user.getStore();
      if (store != null) {
        storeId = store.getStore_id();
        options.put("storeId", storeId);
      }
    }
    //当前页数
    options.put("current", pageIndex);
    // The page size of 10 has to match the divisor in createLoadMoreDataMiner and the threshold in
    // extractData, or pages are skipped or repeated.
    options.put("size", 10);
    options.put("wmsUuid", uuid);
    return ZData.getFactory(PrinterSetMiners.class).queryPurchasePrintRecordPage(options, observer).setShowLoading(false);
  }

  @Override
  protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
    // Refresh always restarts at page 1, so the first load-more then computes page 2 from the row
    // count.
    pageIndex = 1;

    ArrayMap<String, Object> options = new ArrayMap<>();
    User user = LoginManager.getLoginUser();
    if (user != null) {
      Store store = user.getStore();
      if (store != null) {
        storeId = store.getStore_id();
        options.put("storeId", storeId);
      }
    }
    //当前页数
    options.put("current", pageIndex);
    options.put("size", 10);
    options.put("wmsUuid", uuid);
    return ZData.getFactory(PrinterSetMiners.class).queryPurchasePrintRecordPage(options, observer).setShowLoading(false);
  }

  @Override
  protected ArrayList<PrintRecordListModel.RecordsBean> extractData(DataMiner dataMiner) {
    // Assumes the miner's data is a PrintRecordListEntity; a reply with fewer than 10 records ends
    // paging.
    PrinterSetMiners.PrintRecordListEntity entity = (PrinterSetMiners.PrintRecordListEntity) dataMiner.getData();
    PrintRecordListModel model = entity.getResponseData();
    ArrayList<PrintRecordListModel.RecordsBean> dataList = model.getRecords();
    hasMore = ListUtil.getListSize(dataList) >= 10;
    return dataList;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  /**
   * 采购批次 重新打印
   */
  private void requestReprint(ArrayMap<String, Object> options, final DialogView dialog) {
    // On success, the loading indicator and the confirm dialog close on the main thread. On error,
    // only the loading indicator closes, so the dialog stays open for another try. The list is not
    // reloaded either way.
    ZData.getFactory(PrinterSetMiners.class).reprintPurchaseRecord(options, new DataMiner.DataMinerObserver() {
      @Override
      public void onDataSuccess(DataMiner dataMiner) {
        TaskUtil.postMain(new Runnable() {
          @Override
          public void run() {
            LoadingDialog.dismiss();
            if (dialog != null) {
              dialog.dismiss();
            }
          }
        });
      }

      @Override
      public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
        TaskUtil.postMain(new Runnable() {
          @Override
          public void run() {
            LoadingDialog.dismiss();
          }
        });
        return false;
      }
    }).execute();
  }
}
