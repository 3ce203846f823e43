/*
 * Shows the current store's seals in a single, unpaged list. createDataMiner asks listSeals with
 * the logged-in store's id and source "2", and extractData takes the whole list from the response.
 * hasMoreData always returns false, and load-more is switched off. A tap on a row opens a
 * SealDialog for that seal, and a change made in the dialog calls refresh(), which loads the list
 * again.
 */
package com.pririvel.seller.view.esingn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.SealModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class SealListView extends PTRListDataView<SealModel> {

    /**
     * Holds the list from the most recent extractData call, which can be null.
     */
    private ArrayList<SealModel> sealList;

    public SealListView(Context context) {
        this(context, null);
    }

    public SealListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabled(false);
        // Together with hasMoreData returning false, this means one request fetches everything.
        setCanLoadMore(false);
        // A transparent divider built with a 10dp size. It is drawn before the first row and after
        // the last, so it works as spacing.
        ListDivider listDivider = new ListDivider(
                getContext(),
                1,
                DensityUtil.dip2px(getContext(), 10f),
                getResources().getColor(R.color.transparent)
        );
        listDivider.setDrawFirst(true);
        listDivider.setDrawLast(true);
        setItemDecoration(listDivider);
    }

    @Override
    protected RecyclerViewBaseAdapter<SealModel, SealViewHolder> createAdapter() {

        RecyclerViewBaseAdapter<SealModel, SealViewHolder> adapter = new RecyclerViewBaseAdapter<SealModel, SealViewHolder>() {
            @Override
            protected void bindData(SealViewHolder holder, SealModel sealModel, int i) {
                holder.tv_name.setText(sealModel.sealName);
                // Rows are recycled, so every branch sets the visibility explicitly. This keeps a
                // reused row from showing the badge or status bar of an earlier seal. Status 1 and
                // unknown codes hide the status bar, while 2 and 3 show it with their own label.
                holder.tv_default.setVisibility(sealModel.isDefault == 1 ? View.VISIBLE : View.GONE);
                switch (sealModel.status) {
                    case 1:
                        holder.ll_status.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.ll_status.setVisibility(View.VISIBLE);
                        holder.tv_status.setText("待审核");
                        break;
                    case 3:
                        holder.ll_status.setVisibility(View.VISIBLE);
                        holder.tv_status.setText("已驳回");
                        break;
                    default:
                        holder.ll_status.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            protected SealViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                // Inflating with a null parent means the row root's layout_* attributes are not
                // applied.
                return new SealViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_seal, null));
            }

        };
        adapter.setBackgroundResource(0);
        adapter.setOnItemClickListener(
                (view, item, position) -> onSealClicked(view, item, position)
        );
        return adapter;
    }

    /**
     * Does nothing unless the row's context is a BaseActivity, because the dialog needs its
     * fragment manager. Any fragment already under the same tag is removed first, so only the new
     * dialog remains under that tag. The listener reloads this list after a set-default or delete.
     */
    private void onSealClicked(View view, SealModel item, int pos) {

        if (view.getContext() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) view.getContext();

            SealDialog dialog = SealDialog.newInstance(item.id);
            dialog.setOnUpdateListener(
                    () -> reload()
            );
            FragmentManager fm = baseActivity.getSupportFragmentManager();
            Fragment existing = fm.findFragmentByTag("zjf_seller");
            if (existing != null) {
                fm.beginTransaction().remove(existing).commit();
            }
            dialog.show(fm, "zjf_seller");
        }
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("storeId", LoginManager.getLoginUser().getStore().getStore_id());
        map.put("source", "2");
        return ZData.getFactory(ESignMiners.class).listSeals(
                map,
                dataMinerObserver
        ).setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("storeId", LoginManager.getLoginUser().getStore().getStore_id());
        map.put("source", "2");
        return ZData.getFactory(ESignMiners.class).listSeals(
                map,
                dataMinerObserver
        ).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<SealModel> list) {
        return false;
    }

    @Override
    protected ArrayList<SealModel> extractData(DataMiner dataMiner) {
        sealList = ((ESignMiners.SealEntity) dataMiner.getData()).getResponseData();
        return sealList;
    }

    private void reload() {
        refresh();
    }


    /**
     * An inner class, tied to a SealListView instance. ButterKnife.bind fills its four fields
     * through SealListView$SealViewHolder_ViewBinding.
     */
    public class SealViewHolder extends SimpleViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_default)
        TextView tv_default;

        @BindView(R.id.ll_status)
        LinearLayout ll_status;

        public SealViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
