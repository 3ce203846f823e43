/*
 * Lets the user search customer tags, tick several of them, and then confirm or go back. The
 * constructor binds the views, starts an unfiltered search, wires the keyboard search action and
 * builds the adapter. Each search result is marked against selectList by id and pushed into the
 * adapter on the main thread. Ticking a row adds it to or removes it from selectList, which lasts
 * across searches, and the confirm button hands that list to the listener.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CustomerTagListModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 选择客户标签界面
 */
public class SelectCustomerTagView extends LinearLayout {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Holds the tags chosen so far, across searches. Entries are matched to result rows by id,
     * because they may be different objects from those in the current result.
     */
    ArrayList<CustomerTagListModel> selectList = new ArrayList<>();
    private RecyclerViewBaseAdapter<CustomerTagListModel, SimpleViewHolder> adapter;
    /**
     * Receives the back and confirm taps. It is null until setStatisticsListener is called, and
     * taps are ignored while it is null.
     */
    StatisticsListener listener;

    public SelectCustomerTagView(Context context) {
        this(context, null);
    }

    public SelectCustomerTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectCustomerTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(getContext(), R.layout.view_dialog_select_customer_tag, this);
        ButterKnife.bind(this);
        // This search starts before adapter is assigned below, so it relies on the success path,
        // which calls adapter.setDataAndNotify, running only after the constructor has finished.
        searchCustomerTags("");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard Done action or a hardware Enter key-down. event can
                // be null for editor actions, so it is checked before its key code is read.
                // Returning false for anything else lets default handling go on.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String searchStr = etSearch.getText().toString();
                    // An empty query goes through as "", which searchCustomerTags sends without a
                    // name filter, so all tags are listed.
                    if (StringUtil.isEmpty(searchStr)) {
                        searchStr = "";
                    }
                    searchCustomerTags(searchStr);
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                } else {
                    return false;
                }
            }
        });
        adapter = new RecyclerViewBaseAdapter<CustomerTagListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_customer_tag_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final CustomerTagListModel data, int position) {
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                final CheckBox checkbox = holder.itemView.findViewById(R.id.checkbox);
                tvTitle.setText(data.getTagName());
                checkbox.setChecked(data.isSelected());
                // Flips the selected flag and mirrors it onto the checkbox. The row is then added
                // to selectList if it is now selected; otherwise every entry with the same id is
                // removed.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        data.setSelected(!data.isSelected());
                        checkbox.setChecked(data.isSelected());
                        if (data.isSelected()) {
                            selectList.add(data);
                        } else {
                            // Removing by id also drops an entry that came from an earlier search
                            // or from setSelectList. For example, ticking tag 5, searching again
                            // and unticking the new tag-5 row removes the old entry.
                            Iterator iterator = selectList.iterator();
                            while (iterator.hasNext()) {
                                CustomerTagListModel model = (CustomerTagListModel) iterator.next();
                                if (model.getId().equals(data.getId())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                });

                // The checkbox takes its own taps, so the row listener does not see them. This
                // copy keeps the model and selectList in step, and setChecked overrides the
                // checkbox's own toggle with the model flag.
                checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        data.setSelected(!data.isSelected());
                        checkbox.setChecked(data.isSelected());
                        if(data.isSelected()){
                            selectList.add(data);
                        }else{
                            Iterator iterator = selectList.iterator();
                            while (iterator.hasNext()) {
                                CustomerTagListModel model = (CustomerTagListModel) iterator.next();
                                if (model.getId().equals(data.getId())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext()) / 3);
        recyclerViewPop.setLayoutParams(layoutParams);
    }

    /**
     * 查询客户标签
     * @param searchStr
     */
    public void searchCustomerTags(String searchStr) {
        // Only a non-empty search string adds the appTagName filter.
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (StringUtil.isNotEmpty(searchStr)) {
            params.put("appTagName", searchStr);
        }
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .getCustomerTagListV2(params, new DataMiner.DataMinerObserver() {

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {

                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                final ArrayList<CustomerTagListModel> dataList = ((WholesaleOrderPlacementMiners.CustomerTagListEntity) dataMiner.getData()).getResponseData();
                                // A fetched tag is marked as selected when any entry in selectList
                                // has the same id, skipping null entries, and flags are only ever
                                // set to true here. For example, with ids 3 and 7 selected and
                                // results 3, 4 and 7, rows 3 and 7 come up ticked.
                                if (ListUtil.isListNotEmpty(dataList)) {
                                    for (CustomerTagListModel data:dataList) {
                                       if(data != null){
                                           for (CustomerTagListModel select:selectList) {
                                               if(select != null && data.getId().equals(select.getId())){
                                                   data.setSelected(true);
                                               }
                                           }
                                       }
                                    }
                                }
                                adapter.setDataAndNotify(dataList);
                            }
                        });
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * The confirm button passes the live selectList itself, so changes the receiver makes to it
     * also change this view's selection.
     */
    @OnClick({R.id.tv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                if(listener != null) listener.onBackClick();
                break;
            case R.id.tv_sure:
                if(listener != null) listener.onSureClick(selectList);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the caller's list instead of copying it, so later ticks change the caller's list too.
     * The next search marks rows against it, while rows already shown keep their current flags.
     */
    public void setSelectList(ArrayList<CustomerTagListModel> selectList){
        this.selectList = selectList;
    }

    public interface StatisticsListener {
        void onBackClick();

        void onSureClick(ArrayList<CustomerTagListModel> selectList);
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }
}
