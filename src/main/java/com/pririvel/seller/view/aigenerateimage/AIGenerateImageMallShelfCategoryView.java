/*
 * Lets the user pick a goods category path from a category tree loaded by a remote list call for
 * the logged-in user's store. The chosen path sits in one list where index i holds the level-i
 * choice. That list drives both the " > " path text and the per-level row adapter. Loading,
 * confirming a level dialog and restoring the saved path each replace the list, then refresh the
 * text and the adapter. Package-level methods let the hosting screen read the leaf id and the
 * joined name, and store the id path per store in shared preferences.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.seller.R;
import com.pririvel.seller.model.GetGoodsClassListModel;
import com.pririvel.seller.service.AIGenerateImageMiners;
import com.pririvel.seller.tools.SharedPreferencesConfig;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * AI生图商城上架-嵌套分类选择器
 * 顶部显示以" > "分隔的选中路径文本，点击某一级的条目弹出对应级别分类对话框。
 * 默认自动选中每级第一个分类；选择任意分类后，其后续级别自动选中其各自第一项。
 */
public class AIGenerateImageMallShelfCategoryView extends LinearLayout implements View.OnClickListener {

    /**
     * Root level of the category tree; stays empty until a load succeeds, and is emptied again if
     * a load returns no data.
     */
    private final ArrayList<GetGoodsClassListModel> allCategories = new ArrayList<>();
    /**
     * Selection path: each entry is expected to be a child of the entry before it. Reads elsewhere
     * bounds-check it through getSelectedAt.
     */
    private final ArrayList<GetGoodsClassListModel> selectedCategories = new ArrayList<>();
    /**
     * Stays 0 when there is no logged-in user or store; it is sent with the load request and also
     * suffixes the preferences key, so each store keeps its own saved path.
     */
    private int storeId;
    private TextView categoryPathView;
    private AIGenerateImageMallShelfCategoryAdapter categoryAdapter;

    public AIGenerateImageMallShelfCategoryView(Context context) {
        this(context, null);
    }

    public AIGenerateImageMallShelfCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIGenerateImageMallShelfCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated views become direct children of this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_ai_generate_mall_shelf_category, this, true);

        categoryPathView = findViewById(R.id.tv_category_path);
        categoryAdapter = new AIGenerateImageMallShelfCategoryAdapter();
        ZRecyclerView rvSelectCategory = findViewById(R.id.rcv_select_category);
        rvSelectCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelectCategory.setNestedScrollingEnabled(false);
        rvSelectCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnCategoryClickListener(AIGenerateImageMallShelfCategoryView.this::onLevelItemClick);
        findViewById(R.id.tv_use_last_category).setOnClickListener(this);

        // The store id is read once, at construction; a later login change does not update it.
        User user = LoginManager.getLoginUser();
        if (user != null) {
            Store store = user.getStore();
            if (store != null) {
                storeId = store.getStore_id();
            }
        }
        // Nothing is selected yet, so this shows the placeholder prompt until the asynchronous
        // load fills the path.
        updatePathText();
        loadCategories();
    }

    private void onLevelItemClick(AIGenerateImageMallShelfCategoryAdapter.LevelItem item) {
        // Opening the dialog for a level lists the children of the choice one level above it.
        showLevelDialog(item.level);
    }

    private void loadCategories() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("merchant_store_id", storeId);
        ZData.getFactory(AIGenerateImageMiners.class)
                .getGoodsClassList(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // Posted to the main thread because setCategories touches views.
                        TaskUtil.postMain(() -> {
                            BaseDataEntity entity = (AIGenerateImageMiners.GetGoodsClassListEntity) dataMiner.getData();
                            // A null entity or response ends as an empty tree, which leaves the
                            // selection empty and the placeholder shown.
                            ArrayList<GetGoodsClassListModel> data = entity == null ? null : (ArrayList<GetGoodsClassListModel>) entity.getResponseData();
                            setCategories(data);
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.postMain(() -> ToastUtil.showTextToast(getContext(), "商品类目加载失败"));
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    private void setCategories(ArrayList<GetGoodsClassListModel> list) {
        allCategories.clear();
        if (list != null) {
            allCategories.addAll(list);
        }
        // Each reload drops any earlier or restored selection and starts again from the default
        // chain.
        resetSelection();
        refreshAdapter();
    }

    private void resetSelection() {
        selectedCategories.clear();
        // 默认依次选中每级第一个分类
        List<GetGoodsClassListModel> current = allCategories;
        while (current != null && !current.isEmpty()) {
            GetGoodsClassListModel first = current.get(0);
            if (first == null) {
                break;
            }
            selectedCategories.add(first);
            current = first.getChildren();
        }
        updatePathText();
    }

    private List<GetGoodsClassListModel> getChildrenAtLevel(int level) {
        // Level 0 lists the roots, and level n lists the children of the level n-1 choice. It
        // returns null when the path is shorter than n.
        if (level <= 0) {
            return allCategories;
        }
        GetGoodsClassListModel parent = getSelectedAt(level - 1);
        return parent == null ? null : parent.getChildren();
    }

    private GetGoodsClassListModel getSelectedAt(int level) {
        // Returns null for -1, which getSelectedGoodsClassId relies on when the path is empty.
        return level >= 0 && level < selectedCategories.size() ? selectedCategories.get(level) : null;
    }

    private void showLevelDialog(final int level) {
        List<GetGoodsClassListModel> children = getChildrenAtLevel(level);
        if (children == null || children.isEmpty()) {
            ToastUtil.showTextToast(getContext(), "暂无可选类目");
            return;
        }
        View content = LayoutInflater.from(getContext()).inflate(R.layout.view_ai_generate_mall_shelf_category_dialog, null);
        ZRecyclerView rvCategories = content.findViewById(R.id.rv_categories);
        rvCategories.setLayoutManager(new LinearLayoutManager(getContext()));

        final AIGenerateImageMallShelfCategoryDialogAdapter adapter = new AIGenerateImageMallShelfCategoryDialogAdapter();
        // A one-element array lets the click lambda overwrite the pending choice. Nothing is
        // committed until OK, so cancelling leaves the path untouched. The pending choice defaults
        // to the current selection at this level, or else the first child.
        final GetGoodsClassListModel[] selectedForLevel = new GetGoodsClassListModel[]{getSelectedAt(level)};
        if (selectedForLevel[0] == null) {
            selectedForLevel[0] = children.get(0);
        }
        adapter.setData(children, selectedForLevel[0]);
        adapter.setOnCategoryClickListener(item -> selectedForLevel[0] = item);
        rvCategories.setAdapter(adapter);

        ZAlertBottomDialog dialog = ZAlertBottomDialog.create(getContext());
        dialog.setTitle(getLevelTitle(level))
                .addContentView(content)
                .setCancelText("返回")
                .setOkText("确定")
                .setOkListener(view -> onConfirmSelected(selectedForLevel, level, view))
                .showCloseButton()
                .show();
    }

    private void onConfirmSelected(GetGoodsClassListModel[] selectedForLevel, int level, View view) {
        // The array is seeded with a non-null value, so this only triggers if the dialog adapter
        // reports a null item.
        if (selectedForLevel[0] == null) {
            ToastUtil.showTextToast(getContext(), "请选择类目");
            return;
        }
        selectCategory(level, selectedForLevel[0]);
    }

    private String getLevelTitle(int level) {
        if (level == 0) {
            return "一级类目";
        } else if (level == 1) {
            return "二级类目";
        } else if (level == 2) {
            return "三级类目";
        }
        // Levels past the third are numbered, e.g. level 3 gives "4级类目".
        return (level + 1) + "级类目";
    }

    private void selectCategory(int level, GetGoodsClassListModel category) {
        // Example: path [A, A1, A1a] and selectCategory(1, A2), where A2 has children [A2x]. The
        // list is truncated to [A], A2 is added and A2x appended, giving [A, A2, A2x]. Picking the
        // same category again still resets the deeper levels to their first items.
        while (selectedCategories.size() > level) {
            selectedCategories.remove(selectedCategories.size() - 1);
        }
        selectedCategories.add(category);
        // 选中后，后续级别自动选中各自第一个分类
        appendFirstChildChain(category.getChildren());
        updatePathText();
        refreshAdapter();
    }

    // 从给定子级开始，持续取每级第一项追加到路径中，直到叶子或断裂处停止
    private void appendFirstChildChain(List<GetGoodsClassListModel> children) {
        List<GetGoodsClassListModel> current = children;
        while (current != null && !current.isEmpty()) {
            GetGoodsClassListModel first = current.get(0);
            if (first == null) {
                break;
            }
            selectedCategories.add(first);
            current = first.getChildren();
        }
    }

    private void updatePathText() {
        if (selectedCategories.isEmpty()) {
            categoryPathView.setText("请选择商品类目");
            return;
        }
        StringBuilder path = new StringBuilder();
        for (GetGoodsClassListModel item : selectedCategories) {
            // Null or unnamed entries are skipped; if every entry is skipped, the placeholder text
            // is shown instead.
            if (item == null || TextUtils.isEmpty(item.getGc_name())) {
                continue;
            }
            if (path.length() > 0) {
                path.append(" > ");
            }
            path.append(item.getGc_name());
        }
        categoryPathView.setText(path.length() == 0 ? "请选择商品类目" : path.toString());
    }

    private void refreshAdapter() {
        // Called after each change to the path, so the level rows follow the current selection.
        categoryAdapter.setCategories(selectedCategories);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_use_last_category) {
            useLastCategory();
        }
    }

    private void useLastCategory() {
        // Restoring needs the loaded tree to resolve the saved ids against.
        if (allCategories.isEmpty()) {
            ToastUtil.showTextToast(getContext(), "类目数据加载中，请稍后重试");
            return;
        }

        String savedCategoryIds = SharedPreferencesConfig.getPreferences().getString(getLastCategoryIdsKey(), "");
        if (TextUtils.isEmpty(savedCategoryIds)) {
            // With no saved path, the default first-item chain is restored instead of showing an
            // error.
            resetSelection();
            refreshAdapter();
            return;
        }

        // Example: "12,34,56" parses to [12, 34, 56].
        ArrayList<Integer> categoryIds = parseCategoryIds(savedCategoryIds);
        ArrayList<GetGoodsClassListModel> targetPath = resolveCategoryPath(categoryIds);
        if (targetPath == null || targetPath.isEmpty()) {
            // An unresolvable saved path leaves the current selection unchanged.
            ToastUtil.showTextToast(getContext(), "不存在这个类目请手动选择");
            return;
        }

        // The restored path has exactly the saved depth; unlike selectCategory, no first-child
        // chain is appended below it.
        selectedCategories.clear();
        selectedCategories.addAll(targetPath);
        updatePathText();
        refreshAdapter();
        ToastUtil.showTextToast(getContext(), "已引用上一次类目");
    }

    private ArrayList<Integer> parseCategoryIds(String savedCategoryIds) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (TextUtils.isEmpty(savedCategoryIds)) {
            return ids;
        }
        String[] idArray = savedCategoryIds.split(",");
        for (String idString : idArray) {
            // Empty pieces, as in "12,,34", are skipped.
            if (TextUtils.isEmpty(idString)) {
                continue;
            }
            try {
                ids.add(Integer.parseInt(idString));
            } catch (NumberFormatException e) {
                // A single non-numeric piece empties the whole result, which resolveCategoryPath
                // then rejects.
                ids.clear();
                return ids;
            }
        }
        return ids;
    }

    private ArrayList<GetGoodsClassListModel> resolveCategoryPath(List<Integer> targetIds) {
        if (targetIds == null || targetIds.isEmpty()) {
            return null;
        }
        ArrayList<GetGoodsClassListModel> targetPath = new ArrayList<>();
        List<GetGoodsClassListModel> currentLevel = allCategories;
        // Each id must match among the children of the previous match. For [12, 34], 12 is
        // searched at the roots and 34 among 12's children; a miss at any level rejects the whole
        // path.
        for (Integer targetId : targetIds) {
            // A null id maps to 0, which findCategoryById never matches.
            GetGoodsClassListModel matchedCategory = findCategoryById(currentLevel, targetId == null ? 0 : targetId);
            if (matchedCategory == null) {
                return null;
            }
            targetPath.add(matchedCategory);
            currentLevel = matchedCategory.getChildren();
        }
        return targetPath;
    }

    private GetGoodsClassListModel findCategoryById(List<GetGoodsClassListModel> categories, int targetId) {
        // Ids of 0 or below never match, and for duplicate ids the first one in list order wins.
        if (categories == null || categories.isEmpty() || targetId <= 0) {
            return null;
        }
        for (GetGoodsClassListModel category : categories) {
            if (category != null && category.getGc_id() == targetId) {
                return category;
            }
        }
        return null;
    }

    void saveLastCategoryIds() {
        // Example: a path with ids [12, 34, 56] is saved as "12,34,56". Ids of 0 or below are left
        // out.
        StringBuilder categoryIds = new StringBuilder();
        for (GetGoodsClassListModel category : selectedCategories) {
            if (category == null || category.getGc_id() <= 0) {
                continue;
            }
            if (categoryIds.length() > 0) {
                categoryIds.append(",");
            }
            categoryIds.append(category.getGc_id());
        }
        // If nothing qualifies, the previously saved value is kept rather than cleared.
        if (categoryIds.length() == 0) {
            return;
        }
        SharedPreferencesConfig.getPreferences()
                .edit()
                .putString(getLastCategoryIdsKey(), categoryIds.toString())
                .apply();
    }

    int getSelectedGoodsClassId() {
        // The leaf is the last entry. An empty path passes -1, gets null, and returns 0.
        GetGoodsClassListModel lastCategory = getSelectedAt(selectedCategories.size() - 1);
        return lastCategory == null ? 0 : lastCategory.getGc_id();
    }

    String getSelectedGoodsClassName() {
        StringBuilder goodsClassName = new StringBuilder();
        for (GetGoodsClassListModel category : selectedCategories) {
            if (category == null || TextUtils.isEmpty(category.getGc_name())) {
                continue;
            }
            if (goodsClassName.length() > 0) {
                // The separator here is " >" with no trailing space, unlike the path text's " > ";
                // e.g. "Women >Tops".
                goodsClassName.append(" >");
            }
            goodsClassName.append(category.getGc_name());
        }
        return goodsClassName.toString();
    }

    private String getLastCategoryIdsKey() {
        return "ai_generate_image_mall_shelf_last_category_ids_" + storeId;
    }
}
