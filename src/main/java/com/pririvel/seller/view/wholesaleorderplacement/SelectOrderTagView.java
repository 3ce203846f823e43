/*
 * Shows a searchable, multi-select list of customer tags fetched from the wholesale-order service,
 * with back and confirm buttons. Selection lives in two places that the code keeps in step: each
 * model's selected flag, which drives its checkbox, and selectedList, which lasts across searches.
 * When a search result arrives, any tag whose id matches an entry in selectedList is flagged
 * before display, so earlier choices stay checked. Confirm hands selectedList to the listener;
 * back only notifies it. A host can seed selectedList through setSelectList, which must happen
 * before a load's response arrives for the seeded tags to show as checked.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.pririvel.seller.model.LabelConfigModel;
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

public class SelectOrderTagView extends LinearLayout {
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Collects the chosen tags across searches. Adds and removes go through contains, so
     * duplicates are judged by the equals of LabelConfigModel. onSureClick receives this same
     * list, not a copy.
     */
    ArrayList<LabelConfigModel> selectedList = new ArrayList<>();

    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    private RecyclerViewBaseAdapter<LabelConfigModel, SimpleViewHolder> adapter;
    StatisticsListener statisticsListener;

    public SelectOrderTagView(Context context) {
        this(context, null);
    }

    public SelectOrderTagView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_select_customer_tag, this);
        ButterKnife.bind(this);

        // An empty keyword leaves out the name parameter, so the first load sends no name at all.
        loadTags("");

        adapter = new RecyclerViewBaseAdapter<LabelConfigModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // This item layout holds a title and a checkbox, unlike the plain rows of the
                // single-select pickers.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_customer_tag_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final LabelConfigModel data, int position) {
                final TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                final CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox);

                tvTitle.setText(data.getName());
                // The checkbox is set from the model on every bind, so a recycled row shows the
                // state of its new tag.
                checkBox.setChecked(data.isSelected());

                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the model flag first, then mirrors it onto the checkbox and into
                        // selectedList, so all three agree.
                        data.setSelected(!data.isSelected());
                        checkBox.setChecked(data.isSelected());
                        toggleSelection(data);
                    }
                });
                // The checkbox gets its own listener with the same steps. A CheckBox toggles
                // itself before its click listener runs, and setChecked then brings it back in
                // line with the flag. For example, an unchecked box is clicked, the flag becomes
                // true, and setChecked(true) agrees with the box.
                checkBox.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        data.setSelected(!data.isSelected());
                        checkBox.setChecked(data.isSelected());
                        toggleSelection(data);
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil
                .setupVerticalList(recyclerViewPop, 0);

        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext())/3);
        recyclerViewPop.setLayoutParams(layoutParams);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed here, so a keyword of only spaces becomes empty and loadTags sends
                    // no name filter.
                    String keyword = etSearch.getText().toString().trim();
                    loadTags(keyword);
                    KeyboardUtil.hideKeyboard(etSearch);

                    return true;
                }
                return false;
            }
        });
    }

    public SelectOrderTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adds a tag that is now selected if it is absent, and removes one that is now unselected if
     * it is present. It reads the flag, so call it only after isSelected has been changed.
     */
    private void toggleSelection(LabelConfigModel data) {
        if (data.isSelected()) {
            if (!selectedList.contains(data)) {
                selectedList.add(data);
            }
        } else {
            if (selectedList.contains(data)) {
                selectedList.remove(data);
            }
        }
    }

    public void loadTags(String keyword) {
        final ArrayMap<String, Object> params = new ArrayMap<>();
        // Only a non-empty keyword is sent, under "name".
        if (StringUtil.isNotEmpty(keyword)) {
            params.put("name", keyword);
        }

        ZData
                .getFactory(WholesaleOrderPlacementMiners.class)
                .getLabelConfigList(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                ArrayList<LabelConfigModel> dataList =
                                        ((WholesaleOrderPlacementMiners.LabelConfigListEntity) dataMiner.getData())
                                                .getResponseData();
                                // Compares each returned tag with every entry in selectedList,
                                // matching getId() with ==, and sets the flag on a match. This
                                // pass only sets flags and never clears them.
                                if (ListUtil.isListNotEmpty(dataList)) {
                                    for (LabelConfigModel tag : dataList) {
                                        if (tag != null) {
                                            for (LabelConfigModel tempModel : selectedList) {
                                                if (tempModel != null) {
                                                    if (tag.getId() == tempModel.getId()) {
                                                        tag.setSelected(true);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Any flags from selectedList are already applied, so the
                                    // checkboxes come up checked on first bind.
                                    adapter.setDataAndNotify(dataList);
                                } else {
                                    // A null or empty response clears the list, whereas the
                                    // operator picker keeps its old rows in that case.
                                    adapter.clearDataAndNotify();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // Failures change nothing, so the current rows and the selection stay as
                        // they were.
                        return false;
                    }
                })
                .setShowLoading(false).execute();
    }

    /**
     * Called by the debounced listeners that the ViewBinding sets on tv_back and tv_sure. With no
     * listener set, both buttons do nothing.
     */
    @OnClick({R.id.tv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                if (statisticsListener != null) {
                    statisticsListener.onBackClick();
                }
                break;
            case R.id.tv_sure:
                if (statisticsListener != null) {
                    statisticsListener.onSureClick(selectedList);
                }
                break;
        }
    }

    /**
     * Adds each given tag that is not already present, as judged by equals. It never removes
     * anything, so a second call merges rather than replaces. Null or empty input is ignored. Rows
     * already on screen are not rechecked here.
     */
    public void setSelectList(ArrayList<LabelConfigModel> selectList) {
        if (ListUtil.isListNotEmpty(selectList)) {
            for (LabelConfigModel tag : selectList) {
                if (!selectedList.contains(tag)) {
                    selectedList.add(tag);
                }
            }
        }
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * The host implements this. onSureClick receives the live selectedList.
     */
    public interface StatisticsListener {
        void onBackClick();

        void onSureClick(ArrayList<LabelConfigModel> selectedList);
    }

}
