/*
 * Lets the user pick one delivery user from a server list filtered by keyword, and returns that
 * pick to the caller. The caller's id arrives through newIntent and is sent with every search.
 * onCreate starts an unfiltered search and builds the adapter, and each search replaces the list
 * only when its result is non-empty. Tapping a row or its checkbox keeps a single selection on the
 * list items. The sure button then returns the selected user's uuid and short name with RESULT_OK.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UnLoadUserListModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

/**
 ** 选择送货用户
 *
 */

public class SelectUnloadingUserListActivity extends TitleBarActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;

    /**
     * Latest non-empty list from the server. Selection state lives on its items, and the sure button reads
     * it from here.
     */
    private ArrayList<UnLoadUserListModel> unloadUserList;
    /**
     * Created in setupPopAdapter; search results are pushed into it with setDataAndNotify.
     */
    private RecyclerViewBaseAdapter<UnLoadUserListModel, SimpleViewHolder> adapter;

    /**
     * Read from the "id" extra, 0 when that extra is absent, and sent as "id" with each search.
     */
    private long sourceId;


    /**
     * Builds the launch intent and stores the id under "id", the key parseIntent reads back.
     */
    public static Intent newIntent(Context context, long sourceId) {
        Intent intent = new Intent(context, SelectUnloadingUserListActivity.class);
        intent.putExtra("id", sourceId);
        return intent;
    }

    private void setupPopAdapter() {
        adapter = new RecyclerViewBaseAdapter<UnLoadUserListModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_select_address_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final UnLoadUserListModel user, int position) {
                // The same holder is rebound for other users, so the checkbox state and both
                // listeners are set again on every bind.
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                final CheckBox select_get_goods = holder.itemView.findViewById(R.id.select_get_goods);

                tv_title.setText(user.getShortName());
                select_get_goods.setChecked(user.isSelected());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks selected every item whose unLoadUserId matches this user's and
                        // clears the rest, so with unique ids only one item stays selected.
                        // notifyDataSetChanged then rebinds all rows to redraw the checkboxes.
                        for (UnLoadUserListModel model : unloadUserList) {
                            if (model.getUnLoadUserId() == user.getUnLoadUserId()) {
                                model.setSelected(true);
                            } else {
                                model.setSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });

                // The checkbox gets the same handler, so tapping it directly cannot leave two
                // boxes checked. The rebind overwrites its own toggle, so tapping a box that is
                // already checked leaves it checked.
                select_get_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (UnLoadUserListModel model : unloadUserList) {
                            if (model.getUnLoadUserId() == user.getUnLoadUserId()) {
                                model.setSelected(true);
                            } else {
                                model.setSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };

        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, getResources().getColor(R.color.color_gray_d1));
    }

    @Override
    protected void parseIntent(Intent intent) {
        sourceId = intent.getLongExtra("id", 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Keyword and source id travel in one map. The request shows no loading UI, and its error
     * handler does nothing.
     */
    public void searchUsers(String keywords) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("keyWord", keywords);
        params.put("id", sourceId);
        ZData.getFactory(TakeGoodsCarNewMiners2.class).listUnloadingUsers(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {

                        TakeGoodsCarNewMiners2.UnloadingUserListEntity entity = (TakeGoodsCarNewMiners2.UnloadingUserListEntity) dataMiner.getData();
                        ArrayList<UnLoadUserListModel> result = entity.getResponseData();
                        // A null or empty result leaves the previous list and selection on screen,
                        // so a search with no matches seems to do nothing.
                        if (ListUtil.isListNotEmpty(result)) {
                            unloadUserList = result;
                            adapter.setDataAndNotify(unloadUserList);
                        }
                    }
                });


            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {


                return false;
            }
        }).setShowLoading(false).execute();
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_unloading_user_list);
        ButterKnife.bind(this);
        setTitle("选择送货用户");
        // Only the keyboard's search action runs a query, using the trimmed text. Other editor
        // actions return false and are not consumed.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyWords = StringUtil.trim(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchUsers(keyWords);
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });

        // The first search starts before the adapter exists. Its result handler uses adapter, so
        // it relies on that callback running after setupPopAdapter below.
        searchUsers("");
        setupPopAdapter();
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Scans the whole list; if several items are selected, the last one wins.
                UnLoadUserListModel user = null;
                //点击确定按钮 将选中的用户（员工）对象返回
                if (ListUtil.isListNotEmpty(unloadUserList)) {
                    for (UnLoadUserListModel model : unloadUserList) {
                        if (model != null && model.isSelected()) {
                            user = model;
                        }
                    }
                }
                // With no selection the screen stays open and nothing is returned.
                if (user == null) {
                    return;
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the result under the "uuid" and "shortName" keys.
                bundle.putSerializable("uuid", user.getUuid());
                bundle.putSerializable("shortName", user.getShortName());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
    
}
