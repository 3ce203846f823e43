/*
 * Provides a goods search screen with two modes chosen by the fromType extra: 0 drives the
 * take-goods result view, and any other value drives the purchase result view. Typing fills a
 * suggestion list with one row per searchable field, four in mode 0 and two otherwise. Tapping a
 * row saves the term to a per-mode history, stored as a JSON string list in SettingManager, then
 * copies the screen's filters into the matching result view and refreshes it. The history is
 * redrawn as tappable chips in the flow layout on resume, when the input empties and after
 * deletion.
 */
package com.pririvel.seller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.model.UserTakeGoodsSearchTagModel;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.usertakegoodsdetailes.UserTakeGoodsDetailesPurchaseView;
import com.pririvel.seller.view.usertakegoodsdetailes.UserTakeGoodsDetailesTakeGoodsView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserTakeGoodsSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_input)
    ImageView ivClearInput;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;
    @BindView(R.id.take_goods_view)
    UserTakeGoodsDetailesTakeGoodsView takeGoodsView;
    @BindView(R.id.purchase_goods_view)
    UserTakeGoodsDetailesPurchaseView purchaseGoodsView;

    /**
     * Mode selector: 0 uses the take-goods view, suggestion types 1–4 and the take-goods history
     * key. Every other value uses the purchase view, types 1–2 and the purchase history key.
     */
    private int fromType;
    private int uuid;
    private String storeId;
    private boolean isKx;
    private int isPay;
    private String startTime;
    private String endTime;

    /**
     * Rebuilt on every non-empty text change and handed to the adapter; its entries all carry the
     * same trimmed text and differ only in type.
     */
    ArrayList<UserTakeGoodsSearchTagModel> tagModels = new ArrayList<>();
    /**
     * Most recent entry first; refreshHistory clears it or replaces it with the parsed stored list
     * on each call.
     */
    ArrayList<String> historyList = new ArrayList<>();
    private RecyclerViewBaseAdapter<UserTakeGoodsSearchTagModel, SimpleViewHolder> adapter;
    /**
     * Extra keys must match those read in parseIntent; the boolean travels under "isKX" with an
     * uppercase X.
     */
    public static Intent createIntent(Context context, int   fromType, int uuid,String storeId,boolean isKx,int  isPay ,String startTime,String  endTime) {
        Intent intent = new Intent(context, UserTakeGoodsSearchActivity.class);
        intent.putExtra("fromType",fromType);
        intent.putExtra("uuid",uuid);
        intent.putExtra("storeId",storeId);
        intent.putExtra("isKX",isKx);
        intent.putExtra("isPay",isPay);
        intent.putExtra("startTime",startTime);
        intent.putExtra("endTime",endTime);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        // Missing extras fall back to defaults: fromType 0 selects take-goods mode, isPay becomes
        // -1, uuid 0, and the string extras stay null.
        fromType = intent.getIntExtra("fromType",0);
        uuid = intent.getIntExtra("uuid",0);
        storeId = intent.getStringExtra("storeId");
        isKx = intent.getBooleanExtra("isKX",false);
        isPay = intent.getIntExtra("isPay",-1);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
    }



    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    /**
     * Builds the suggestion adapter. It must run after ButterKnife.bind because it uses
     * recyclerView, and each row's click runs a search in the result view for the current mode.
     */
    private void initRecyclerView() {
        adapter = new RecyclerViewBaseAdapter<UserTakeGoodsSearchTagModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                SimpleViewHolder vh = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.user_take_goods_search_tag_list_item, null));
                return vh;
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, UserTakeGoodsSearchTagModel tagModel, int position) {
                TextView tvTitle = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_content);
                String tagTitle = "";
                // Label naming the field the row searches; a type outside 1–4 leaves it empty.
                switch (tagModel.type) {
                    case 1:
                        tagTitle = "商品名称";
                        break;
                    case 2:
                        tagTitle = "商品编码";
                        break;
                    case 3:
                        tagTitle = "款式编码";
                        break;
                    case 4:
                        tagTitle = "唯一码";
                        break;
                }

                // Each row reads as one sentence: a fixed prefix, the field label in common_12,
                // then the bold search text, with the remaining parts in color_333333.
                RxTextTool.from("搜索 ").append(tagTitle)
                        .setForegroundColor(getResources().getColor(R.color.common_12)).append(" 含 ")
                        .setForegroundColor(getResources().getColor(R.color.color_333333))
                        .append(tagModel.getContent())
                        .setForegroundColor(getResources().getColor(R.color.color_333333)).setBold()
                        .append(" 的商品")
                        .setForegroundColor(getResources().getColor(R.color.color_333333)).into(tvTitle);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the suggestion list and the keyboard, then saves the term to
                        // history before running the search.
                        recyclerView.setVisibility(View.GONE);
                        KeyboardUtil.hideKeyboard(etSearch);
                        //先刷新历史记录
                        refreshHistory(tagModel.getContent());
                        if(fromType == 0){
                            takeGoodsView.setVisibility(View.VISIBLE);
                            // Exactly one filter receives the text and the other three are
                            // cleared, so a previous search on another field does not combine with
                            // this one. For example, type 3 with "abc" sets only the spu code to
                            // "abc".
                            switch (tagModel.type) {
                                case 1:
                                    takeGoodsView.setGoodsName(tagModel.getContent());
                                    takeGoodsView.setGoodsCode("");
                                    takeGoodsView.setSpuCode("");
                                    takeGoodsView.setCode("");
                                    break;
                                case 2:
                                    takeGoodsView.setGoodsName("");
                                    takeGoodsView.setGoodsCode(tagModel.getContent());
                                    takeGoodsView.setSpuCode("");
                                    takeGoodsView.setCode("");
                                    break;
                                case 3:
                                    takeGoodsView.setGoodsName("");
                                    takeGoodsView.setGoodsCode("");
                                    takeGoodsView.setSpuCode(tagModel.getContent());
                                    takeGoodsView.setCode("");
                                    break;
                                case 4:
                                    takeGoodsView.setGoodsName("");
                                    takeGoodsView.setGoodsCode("");
                                    takeGoodsView.setSpuCode("");
                                    takeGoodsView.setCode(tagModel.getContent());
                                    break;
                            }
                            // The intent's filters are copied into the view on every search, and
                            // refreshList then queries with them.
                            takeGoodsView.setUuid(uuid);
                            takeGoodsView.setStoreId(storeId);
                            takeGoodsView.setIsKx(isKx);
                            takeGoodsView.setIsPay(isPay);
                            takeGoodsView.setStartTime(startTime);
                            takeGoodsView.setEndTime(endTime);
                            takeGoodsView.refreshList();
                        }else {
                            purchaseGoodsView.setVisibility(View.VISIBLE);
                            // The purchase view takes only name and code filters, which matches
                            // the two rows offered in purchase mode.
                            switch (tagModel.type) {
                                case 1:
                                    purchaseGoodsView.setGoodsName(tagModel.getContent());
                                    purchaseGoodsView.setGoodsCode("");
                                    break;
                                case 2:
                                    purchaseGoodsView.setGoodsName("");
                                    purchaseGoodsView.setGoodsCode(tagModel.getContent());
                                    break;
                            }
                            purchaseGoodsView.setUuid(uuid);
                            purchaseGoodsView.setStoreId(storeId);
                            purchaseGoodsView.setIsKx(isKx);
                            purchaseGoodsView.setIsPay(isPay);
                            purchaseGoodsView.setStartTime(startTime);
                            purchaseGoodsView.setEndTime(endTime);
                            purchaseGoodsView.refreshList();
                        }

                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
    }

    /**
     * Hides both result views and empties their lists, so stale results disappear when the input
     * is cleared or becomes empty.
     */
    public void resetViews(){
        takeGoodsView.setVisibility(View.GONE);
        purchaseGoodsView.setVisibility(View.GONE);
        takeGoodsView.resetList();
        purchaseGoodsView.resetList();
    }
    /**
     * Reloads the current mode's history from SettingManager. If sort is non-empty, it moves sort
     * to the front and saves the list, then rebuilds the chips; an empty sort only redraws them.
     */
    public void refreshHistory(String sort) {
        historyList.clear();
        // Each mode keeps its history under its own key, and the delete dialog clears the same
        // keys.
        String localKey = (fromType == 0)?"UserTakeGoodsSearchLocalData":"PurchaseSearchLocalData";
        String localSearchData = SettingManager.getString(localKey);
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {}.getType();
        // An empty stored string, either never saved or blanked by delete, leaves the list empty;
        // otherwise the JSON is parsed as a list of strings through the TypeToken.
        if (StringUtil.isNotEmpty(localSearchData)) {
            historyList = gson.fromJson(localSearchData, type);
        }
        if (StringUtil.isNotEmpty(sort)) {
            // Removing existing copies first keeps the terms unique, so repeating a search moves
            // that term to the front instead of adding a duplicate.
            Iterator<String> it = historyList.iterator();
            while (it.hasNext()) {
                String target = it.next();
                if (target.equals(sort)) {
                    it.remove();
                }
            }
            // 最多保留10条历史记录
            if (historyList.size() >= 10) {
                // With ten entries stored, dropping index 9 before inserting at index 0 keeps the
                // count at ten; for example, [a..j] plus "k" gives [k, a..i].
                historyList.remove(9);
            }
            historyList.add(0, sort);
            String json = gson.toJson(historyList);
            // Both branches of the condition give this mode's key, so the list is saved where it
            // was read from.
            SettingManager.putString((fromType==0)?localKey:"PurchaseSearchLocalData", json);
        }
        // Chips are rebuilt from scratch on each call, so removed or reordered entries do not
        // linger, and null entries in the stored JSON are skipped.
        flowlayout.removeAllViews();
        for (final String history : historyList) {
            if (history != null) {
                FlowLayout.LayoutParams param1 = new FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(this).inflate(
                        R.layout.item_user_take_search_tag,null);
                TextView deviceName = view.findViewById(R.id.tv_title);
                deviceName.setText(history);
                deviceName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a chip only refills the box and puts the cursor at the end. The
                        // text watcher then shows suggestions, and running a search still needs a
                        // row tap.
                        etSearch.setText(history);
                        etSearch.setSelection(history.length());
                    }
                });
                // Margins are raw pixels: 20 above and 30 to the right of each chip.
                param1.setMargins(0, 20, 30, 0);
                flowlayout.addView(view,param1);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before binding, and binding must happen before
        // initRecyclerView and the listener setup, which use the bound views.
        setContentView(R.layout.activity_user_take_goods_search);
        ButterKnife.bind(this);
        initRecyclerView();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text decides the state: non-empty text shows suggestions, while
                // empty or whitespace-only text hides them, redraws the history and resets the
                // result views.
                if (s.toString() != null) {
                    String sort = s.toString().trim();
                    if (StringUtil.isNotEmpty(sort)) {
                        ivClearInput.setVisibility(View.VISIBLE);
                        tagModels.clear();
                        // Types 1 and 2 are offered in both modes, and types 3 and 4 only in
                        // take-goods mode; typing " shoe " in mode 0 gives four rows, each holding
                        // "shoe".
                        tagModels.add(new UserTakeGoodsSearchTagModel(1,sort));
                        tagModels.add(new UserTakeGoodsSearchTagModel(2,sort));
                        if(fromType == 0) {
                            tagModels.add(new UserTakeGoodsSearchTagModel(3, sort));
                            tagModels.add(new UserTakeGoodsSearchTagModel(4, sort));
                        }
                        adapter.setDataAndNotify(tagModels);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        ivClearInput.setVisibility(View.GONE);
                        refreshHistory("");
                        resetViews();
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    ivClearInput.setVisibility(View.GONE);
                    refreshHistory("");
                    resetViews();
                }
            }
        });

        // The result view for the mode starts with its screen hidden and receives the intent's
        // time range; purchase mode also sets a hint suited to its two search fields.
        if(fromType == 0){
            takeGoodsView.setScreenIsVisible(false);
            takeGoodsView.setStartTime(startTime);
            takeGoodsView.setEndTime(endTime);
        }else {
            purchaseGoodsView.setScreenIsVisible(false);
            purchaseGoodsView.setStartTime(startTime);
            purchaseGoodsView.setEndTime(endTime);
            etSearch.setHint("支持名称、商家编码搜索");



        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the history on every resume so the chips match what is currently stored.
        refreshHistory("");
    }

    /**
     * The generated binding class routes clicks on all three views here.
     */
    @OnClick({R.id.iv_clear_input, R.id.tv_cancel, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_input:
                // Setting empty text also fires the watcher's empty branch, which hides
                // suggestions and redraws history; resetViews runs here as well.
                etSearch.setText("");
                resetViews();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_delete:
                // History is cleared only by the dialog's right button. The stored value becomes
                // an empty string, which refreshHistory treats as no history, so the chips are
                // redrawn empty.
                ZTipDialog.create(this).setTitle("提示").setContent("确定要清除搜索历史吗？").setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String localKeys = (fromType == 0)?"UserTakeGoodsSearchLocalData":"PurchaseSearchLocalData";
                        SettingManager.putString(localKeys, "");
                        refreshHistory("");
                    }
                }).show();
                break;
        }
    }
}
