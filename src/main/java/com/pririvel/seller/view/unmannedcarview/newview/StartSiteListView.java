/*
 * Shows a pull-to-refresh list of start sites, fetched in pages of ten with an optional keyword.
 * Tapping a row or its checkbox makes that site the single selection. A refresh asks for page 1,
 * and a load-more asks for the page after the rows already held. extractData records whether
 * another page may follow and whether any site has loaded. The selection is stored on the row
 * beans themselves, so getSelectData scans the current data instead of keeping a separate index.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UnmannedCarSiteModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class StartSiteListView extends PTRListDataView<UnmannedCarSiteModel.RecordsBean> {



  /**
   * Optional: selection works without it, and each listener checks it for null.
   */
  private CallBack callBack;
  /**
   * Read when a request is built, so setKeyWord must be called before a refresh for the new
   * keyword to apply.
   */
  private String keyWord;
  private int pageIndex=1;
  private boolean hasNextPage;
  private boolean hasData;
  /**
   * Checkboxes show by default. Each row reads this flag when it binds, so a change appears only
   * after the rows rebind.
   */
  private boolean hasCheckView=true;

  public interface CallBack{
    void onSiteSelected(UnmannedCarSiteModel.RecordsBean bean);
  }

  public StartSiteListView(Context context) {
    this(context, null);
  }

  public StartSiteListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  @Override protected RecyclerViewBaseAdapter<UnmannedCarSiteModel.RecordsBean, ?> createAdapter() {
    return new RecyclerViewBaseAdapter<UnmannedCarSiteModel.RecordsBean, SimpleViewHolder>() {
      @Override protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(
            View.inflate(parent.getContext(), R.layout.item_car_select_address_popwindow, null));
      }

      @Override protected void bindData(SimpleViewHolder holder, UnmannedCarSiteModel.RecordsBean site, int position) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        CheckBox checkBox=holder.itemView.findViewById(R.id.select_get_goods);
        // A hidden checkbox doesn't block selection, since the row click below does the same work.
        checkBox.setVisibility(hasCheckView?View.VISIBLE:View.GONE);
        tvTitle.setText(site.getSiteName());
        checkBox.setChecked(site.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
              // Marks every bean whose siteId matches and clears all the rest, so at most one site
              // stays selected unless ids repeat. The callback fires once for each matching bean.
              for (UnmannedCarSiteModel.RecordsBean bean:getData()){
                if (bean.getSiteId()==site.getSiteId()){
                  bean.setSelected(true);
                  if (callBack!=null){
                    callBack.onSiteSelected(site);
                  }
                }else {
                  bean.setSelected(false);
                }
              }
              // Rebinds all rows so that the checkbox of the previously selected site turns off.
              notifyDataSetChanged();

          }
        });

        // The checkbox toggles itself before this runs, so tapping an already checked box briefly
        // unchecks it. The loop keeps the bean selected, and the rebind turns the box back on.
        checkBox.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
              for (UnmannedCarSiteModel.RecordsBean bean:getData()){
                if (bean.getSiteId()==site.getSiteId()){
                  bean.setSelected(true);
                  if (callBack!=null){
                    callBack.onSiteSelected(site);
                  }
                }else {
                  bean.setSelected(false);
                }
              }
              notifyDataSetChanged();
          }
        });
      }
    };
  }

  @Override protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
    // Set to the page after the rows shown before building the request, while refresh resets it to
    // 1. After a refresh and two load-mores, current is 3; a failed page is asked for again.
    pageIndex=getData().size()/10+1;
    ArrayMap<String,Object>params=new ArrayMap<>();

    params.put("keyWord",keyWord);
    params.put("current",pageIndex);
    // Must match the divisor used above and the threshold in extractData, or the page numbers and
    // the more-pages check drift apart.
    params.put("size",10);
    return ZData.getFactory(TakeGoodsCarNewMiners.class).startSitePage(params, callback).setShowLoading(false);
  }

  /**
   * Builds the first-page request. Resetting pageIndex to 1 makes extractData compute hasData from
   * this page alone.
   */
  @Override protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
    pageIndex=1;
    ArrayMap<String,Object>params=new ArrayMap<>();

    params.put("keyWord",keyWord);
    params.put("current",pageIndex);
    params.put("size",10);
    return ZData.getFactory(TakeGoodsCarNewMiners.class).startSitePage(params, callback).setShowLoading(false);
  }

  @Override protected boolean hasMoreData(ArrayList<UnmannedCarSiteModel.RecordsBean> datas) {
    return hasNextPage;
  }

  @Override protected ArrayList<UnmannedCarSiteModel.RecordsBean> extractData(DataMiner dataChannel) {
    // Assumes the miner built above returns a StartSiteEntity; the result is cast without a check.
    TakeGoodsCarNewMiners.StartSiteEntity entity=(TakeGoodsCarNewMiners.StartSiteEntity) dataChannel.getData();
    ArrayList<UnmannedCarSiteModel.RecordsBean> list = entity.getResponseData().getRecords();
    // A full page of ten means another page may exist, so when the last page holds exactly ten
    // rows, the next load-more returns no rows.
    hasNextPage=ListUtil.getListSize(list)>=10;
    // A refresh resets this from its first page; a load-more keeps it true once any site was loaded.
    hasData=ListUtil.getListSize(list)>0 || (pageIndex>1 && hasData);
    return list;
  }

  public boolean hasLoadedData(){
    return hasData;
  }

  /**
   * Returns the first selected bean in list order, or null when none is selected or the list is
   * empty.
   */
  public UnmannedCarSiteModel.RecordsBean getSelectData(){
    for (UnmannedCarSiteModel.RecordsBean bean:getData()){
      if (bean.isSelected()){
        return bean;
      }
    }
    return null;
  }

  public void setCallBack(CallBack callBack) {
    this.callBack = callBack;
  }

  public void setHasCheckView(boolean hasCheckView) {
    this.hasCheckView = hasCheckView;
  }

  public void setKeyWord(String keyWord) {
    this.keyWord = keyWord;
  }
}
