/*
 * Static helpers for the shelf-to-mall dialogs. They fetch the add-goods base info and the store
 * class list through AIGenerateImageMiners, and they open bottom dialogs for attributes, colour,
 * size and store class. Network results and failure toasts are posted through TaskUtil.postMain
 * before the caller's OnDataCallback runs. Each dialog inflates the same list layout and gives its
 * adapter the current choice as a starting point. The choice is written back to the model, a
 * TextView or a listener only in the OK handlers. getStoreId supplies the logged-in user's store
 * id for requests.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AddGoodsBaseInfoModel;
import com.pririvel.seller.model.GetStoreClassListModel;
import com.pririvel.seller.service.AIGenerateImageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装上架到商城弹窗点击事件
 */
final class AIGenerateImageMallShelfGoodsInfoHelper {

    /**
     * Receives the single colour value picked when the colour dialog is confirmed.
     */
    interface OnSpecValueSelectedListener {
        void onSelected(AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean valueBean);
    }

    /**
     * Receives the store class held in the dialog's holder when the store class dialog is
     * confirmed.
     */
    interface OnStoreClassSelectedListener {
        void onSelected(GetStoreClassListModel storeClassModel);
    }

    /**
     * Result sink for the loaders. It runs from a TaskUtil.postMain task and gets null when the
     * response carried no entity.
     */
    interface OnDataCallback<T> {
        void onResult(T data);
    }

    static void loadImage(ZImageView imageView, String url) {
        imageView.setPlaceholder(R.drawable.shape_ai_library_image_placeholder)
                .setCornerRadius(dpToPx(imageView, 8))
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResId(R.drawable.shape_ai_library_image_placeholder);
            return;
        }
        if (!StringUtil.startsWith(url, "http://") && !StringUtil.startsWith(url, "https://")) {
            url = "https://" + url;
        }
        imageView.setImageUri(url);
    }

    /**
     * Two values match when they are the same reference, which includes both being null, or when
     * both are non-null with equal sp_value_id. Names are not compared.
     */
    static boolean isSameSpecValue(AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean first,
                                   AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean second) {
        return first == second || first != null && second != null && first.getSp_value_id() == second.getSp_value_id();
    }

    /**
     * Joins the non-empty value names with the given separator and skips null values and blank
     * names. For names S, null, M and separator "," the result is S,M. When nothing is left, the
     * placeholder 请选择 is returned.
     */
    static String joinSpecValueNames(List<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> selectedValues,
                                     String separator) {
        StringBuilder names = new StringBuilder();
        // A null list falls straight to the placeholder because the builder is still empty here.
        if (selectedValues == null) {
            return names.length() == 0 ? "请选择" : names.toString();
        }
        for (AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean valueBean : selectedValues) {
            if (valueBean == null || TextUtils.isEmpty(valueBean.getSp_value_name())) {
                continue;
            }
            if (names.length() > 0) {
                names.append(separator);
            }
            names.append(valueBean.getSp_value_name());
        }
        return names.length() == 0 ? "请选择" : names.toString();
    }

    /**
     * Same joining rule as joinSpecValueNames, but with a fixed full-width comma and no null check
     * on the list, so callers must pass a list.
     */
    private static String joinAttrValueNames(List<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> selectedValues) {
        StringBuilder names = new StringBuilder();
        for (AddGoodsBaseInfoModel.AttrListBean.ValueBeanX selectedValue : selectedValues) {
            if (selectedValue == null || TextUtils.isEmpty(selectedValue.getAttr_value_name())) {
                continue;
            }
            if (names.length() > 0) {
                names.append("，");
            }
            names.append(selectedValue.getAttr_value_name());
        }
        return names.length() == 0 ? "请选择" : names.toString();
    }

    /**
     * Overload that loads without a loading dialog.
     */
    static void loadAddGoodsBaseInfo(Context context,
                                     int storeId,
                                     int classId,
                                     OnDataCallback<AddGoodsBaseInfoModel> callback) {
        loadAddGoodsBaseInfo(context, storeId, classId, false, callback);
    }

    /**
     * Requests the add-goods page data for a store and class. A classId of zero or below returns
     * at once, and the callback is never called. On success, deliverResult runs on the posted
     * task. On error, only the base-info failure toast is shown and the callback is not called.
     */
    static void loadAddGoodsBaseInfo(Context context,
                                     int storeId,
                                     int classId,
                                     boolean showLoadingDialog,
                                     OnDataCallback<AddGoodsBaseInfoModel> callback) {
        if (classId <= 0) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("merchant_store_id", storeId);
        params.put("class_id", classId);
        // setShowErrorToast(false) turns off the miner's own error toast, so the toast posted from
        // onDataError is the message used.
        DataMiner miner = ZData.getFactory(AIGenerateImageMiners.class)
                .getAddGoodsPage(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.postMain(() -> showLoadFailToast(context));
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(() -> deliverResult(dataMiner, callback));
                    }
                }).setShowErrorToast(false);
        if (showLoadingDialog) {
            miner.showLoading(context);
        }
        miner.execute();
    }

    /**
     * Fetches the store's goods classes. The callback gets the response list, or null when the
     * entity is missing. On failure, the callback is not called and the class-list failure toast
     * is posted instead. A storeId of 0 from getStoreId is still sent as is.
     */
    static void loadStoreClassList(Context context,
                                   int storeId,
                                   OnDataCallback<ArrayList<GetStoreClassListModel>> callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("merchant_store_id", storeId);
        ZData.getFactory(AIGenerateImageMiners.class)
                .getStoreGoodsClassList(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.postMain(() -> showStoreClassLoadFailToast(context));
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(() -> {
                            AIGenerateImageMiners.GetStoreGoodsClassListEntity entity =
                                    (AIGenerateImageMiners.GetStoreGoodsClassListEntity) dataMiner.getData();
                            ArrayList<GetStoreClassListModel> models =
                                    entity == null ? null : entity.getResponseData();
                            if (callback != null) {
                                callback.onResult(models);
                            }
                        });
                    }
                }).setShowErrorToast(false).execute();
    }

    /**
     * Opens the attribute picker. A null bean or an empty value list shows a toast and no dialog.
     * The adapter is seeded with a new list holding the current choice: it comes from
     * selectedValues when is_multi is 1 and from selectedValue otherwise. attrBean itself is
     * written only in onAttrConfirm.
     */
    static void showAttrDialog(Context context,
                               AddGoodsBaseInfoModel.AttrListBean attrBean,
                               TextView attrText) {
        if (attrBean == null || attrBean.getValue() == null || attrBean.getValue().isEmpty()) {
            ToastUtil.showTextToastAsync(context, "暂无可选项");
            return;
        }
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_ai_generate_mall_shelf_category_dialog, null);
        ZRecyclerView recyclerView = contentView.findViewById(R.id.rv_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final AIGenerateImageMallShelfCategoryAttrDialogAdapter adapter =
                new AIGenerateImageMallShelfCategoryAttrDialogAdapter();
        ArrayList<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> selectedValues = new ArrayList<>();
        if (attrBean.getIs_multi() == 1) {
            selectedValues.addAll(attrBean.getSelectedValues());
        } else if (attrBean.getSelectedValue() != null) {
            selectedValues.add(attrBean.getSelectedValue());
        }
        adapter.setData(attrBean.getValue(), attrBean.getIs_multi() == 1, selectedValues);
        recyclerView.setAdapter(adapter);

        ZAlertBottomDialog.create(context)
                .setTitle(getAttrTitle(attrBean))
                .addContentView(contentView)
                .setCancelText("返回")
                .setOkText("确定")
                .setOkListener(view -> onAttrConfirm(
                        adapter, context, attrBean, attrText, view))
                .showCloseButton()
                .show();
    }

    /**
     * An empty selection shows a toast and leaves attrBean untouched. Otherwise the first pick
     * becomes selectedValue and selectedValues is replaced by the whole selection, so both fields
     * agree in single and multi mode. One pick shows its name as is. Several are joined with the
     * full-width comma, so red and blue become red，blue.
     */
    private static void onAttrConfirm(AIGenerateImageMallShelfCategoryAttrDialogAdapter adapter,
                                      Context context,
                                      AddGoodsBaseInfoModel.AttrListBean attrBean,
                                      TextView attrText,
                                      View ignored) {
        ArrayList<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> selected = adapter.getSelectedValues();
        if (selected.isEmpty()) {
            ToastUtil.showTextToastAsync(context, "请选择属性值");
            return;
        }
        attrBean.setSelectedValue(selected.get(0));
        attrBean.getSelectedValues().clear();
        attrBean.getSelectedValues().addAll(selected);
        attrText.setText(selected.size() == 1
                ? selected.get(0).getAttr_value_name()
                : joinAttrValueNames(selected));
    }

    /**
     * A null bean or blank name falls back to 商品属性. Multi-select attributes get （多选） appended, so
     * a multi attribute named Fabric yields Fabric（多选）.
     */
    static String getAttrTitle(AddGoodsBaseInfoModel.AttrListBean attrBean) {
        String name = attrBean == null ? "" : attrBean.getAttr_name();
        if (TextUtils.isEmpty(name)) {
            name = "商品属性";
        }
        if (attrBean != null && attrBean.getIs_multi() == 1) {
            name = name + "（多选）";
        }
        return name;
    }

    /**
     * Opens a single-select colour picker, ticking selectedValue when one is given. The listener
     * is called only from onSpecConfirm.
     */
    static void showSpecDialog(Context context,
                               List<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> values,
                               AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean selectedValue,
                               OnSpecValueSelectedListener listener) {
        if (values == null || values.isEmpty()) {
            ToastUtil.showTextToastAsync(context, "暂无可选颜色");
            return;
        }
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_ai_generate_mall_shelf_category_dialog, null);
        ZRecyclerView recyclerView = contentView.findViewById(R.id.rv_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final AIGenerateImageMallShelfSpecDialogAdapter adapter =
                new AIGenerateImageMallShelfSpecDialogAdapter();
        ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> selectedValues =
                new ArrayList<>();
        if (selectedValue != null) {
            selectedValues.add(selectedValue);
        }
        adapter.setData(values, false, selectedValues);
        recyclerView.setAdapter(adapter);

        ZAlertBottomDialog.create(context)
                .setTitle("颜色")
                .addContentView(contentView)
                .setCancelText("返回")
                .setOkText("确定")
                .setOkListener(view -> onSpecConfirm(adapter, context, listener, view))
                .showCloseButton()
                .show();
    }

    /**
     * In single mode the adapter holds at most one value, so the first element is the chosen
     * colour.
     */
    private static void onSpecConfirm(AIGenerateImageMallShelfSpecDialogAdapter adapter,
                                      Context context,
                                      OnSpecValueSelectedListener listener,
                                      View ignored) {
        ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> selected =
                adapter.getSelectedValues();
        if (selected.isEmpty()) {
            ToastUtil.showTextToastAsync(context, "请选择颜色");
            return;
        }
        if (listener != null) {
            listener.onSelected(selected.get(0));
        }
    }

    /**
     * A null spec and a null value list both become an empty list and end in the no-sizes toast.
     * Getting past that check means sizeSpec is non-null, which the getSelectedValues call below
     * relies on.
     */
    static void showSizeDialog(Context context,
                               AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean sizeSpec,
                               TextView sizeText) {
        List<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> values =
                sizeSpec == null || sizeSpec.getValue() == null ? new ArrayList<>() : sizeSpec.getValue();
        if (values.isEmpty()) {
            ToastUtil.showTextToastAsync(context, "暂无可选尺码");
            return;
        }
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_ai_generate_mall_shelf_category_dialog, null);
        ZRecyclerView recyclerView = contentView.findViewById(R.id.rv_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final AIGenerateImageMallShelfSpecDialogAdapter adapter =
                new AIGenerateImageMallShelfSpecDialogAdapter();
        // The spec adapter copies this list in setData. sizeSpec's own selection therefore changes
        // only when OK runs onSpecSelectConfirm.
        adapter.setData(values, true, sizeSpec.getSelectedValues());
        recyclerView.setAdapter(adapter);

        ZAlertBottomDialog.create(context)
                .setTitle("尺码")
                .addContentView(contentView)
                .setCancelText("返回")
                .setOkText("确定")
                .setOkListener(view -> onSpecSelectConfirm(
                        sizeSpec, adapter, sizeText, view))
                .showCloseButton()
                .show();
    }

    /**
     * Replaces the spec's selection with the adapter's copy and shows the names joined by ",".
     * Confirming with nothing ticked stores an empty selection and shows the 请选择 placeholder.
     */
    private static void onSpecSelectConfirm(AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean spec,
                                            AIGenerateImageMallShelfSpecDialogAdapter adapter,
                                            TextView specText,
                                            View ignored) {
        spec.getSelectedValues().clear();
        spec.getSelectedValues().addAll(adapter.getSelectedValues());
        specText.setText(joinSpecValueNames(spec.getSelectedValues(), ","));
    }

    /**
     * Opens the store class picker. A null or empty list shows a still-loading toast instead.
     */
    static void showStoreClassDialog(Context context,
                                     List<GetStoreClassListModel> classList,
                                     GetStoreClassListModel selectedClass,
                                     OnStoreClassSelectedListener listener) {
        if (classList == null || classList.isEmpty()) {
            ToastUtil.showTextToastAsync(context, "店铺分类加载中，请稍后重试");
            return;
        }
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_ai_generate_mall_shelf_category_dialog, null);
        ZRecyclerView recyclerView = contentView.findViewById(R.id.rv_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final AIGenerateImageMallShelfStoreClassDialogAdapter adapter =
                new AIGenerateImageMallShelfStoreClassDialogAdapter();
        // A one-element array serves as a mutable holder shared by the click and OK lambdas,
        // because captured locals must be effectively final. With no prior choice it defaults to
        // the first class, so pressing OK straight away confirms that class.
        final GetStoreClassListModel[] selected = new GetStoreClassListModel[]{selectedClass};
        if (selected[0] == null) {
            selected[0] = classList.get(0);
        }
        adapter.setData(classList, selected[0]);
        // Each row click overwrites the holder, so the last clicked class is the one confirmed.
        adapter.setOnCategoryClickListener(category -> setStoreClass(selected, category));
        recyclerView.setAdapter(adapter);

        ZAlertBottomDialog.create(context)
                .setTitle("店铺分类")
                .addContentView(contentView)
                .setCancelText("返回")
                .setOkText("确定")
                .setOkListener(view -> onStoreClassConfirm(
                        selected, context, listener, view))
                .showCloseButton()
                .show();
    }

    private static void setStoreClass(GetStoreClassListModel[] selected,
                                      GetStoreClassListModel category) {
        selected[0] = category;
    }

    /**
     * The null branch is reached only when the held entry is null, for example a null element at
     * the head of the list or a clicked null row.
     */
    private static void onStoreClassConfirm(GetStoreClassListModel[] selected,
                                            Context context,
                                            OnStoreClassSelectedListener listener,
                                            View ignored) {
        if (selected[0] == null) {
            ToastUtil.showTextToastAsync(context, "请选择店铺分类");
            return;
        }
        if (listener != null) {
            listener.onSelected(selected[0]);
        }
    }

    /**
     * Casts the miner's data to the base-info entity and unwraps its response data. A missing
     * entity hands null to the callback rather than skipping it.
     */
    private static void deliverResult(DataMiner dataMiner, OnDataCallback<AddGoodsBaseInfoModel> callback) {
        AIGenerateImageMiners.GetAddGoodsBaseInfoEntity entityModel =
                (AIGenerateImageMiners.GetAddGoodsBaseInfoEntity) dataMiner.getData();
        AddGoodsBaseInfoModel model = entityModel == null ? null : entityModel.getResponseData();
        if (callback != null) {
            callback.onResult(model);
        }
    }

    private static void showLoadFailToast(Context context) {
        ToastUtil.showTextToastAsync(context, "商品基础信息加载失败");
    }

    private static void showStoreClassLoadFailToast(Context context) {
        ToastUtil.showTextToastAsync(context, "店铺分类加载失败");
    }

    /**
     * Returns 0 when no user is logged in or the user has no store.
     */
    static int getStoreId() {
        User userModel = LoginManager.getLoginUser();
        Store storeModel = userModel == null ? null : userModel.getStore();
        return storeModel == null ? 0 : storeModel.getStore_id();
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds half up. For
     * example, 8 dp at density 1.3125 is 10.5 + 0.5, giving 11, and at density 2.75 it is 22.0 +
     * 0.5, giving 22.
     */
    private static int dpToPx(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
