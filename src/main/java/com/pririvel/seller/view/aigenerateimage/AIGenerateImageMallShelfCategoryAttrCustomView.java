/*
 * Edits the list of custom values held by one attribute bean, where each entry is a row pairing a
 * value chosen from the bean's options with free text. setAttrBean copies the options, sets the
 * title and rebuilds the rows. Every add, pick or delete changes the bean's own custom-value list
 * and then rebuilds all rows from it, so the bean holds the data and the rows only display it.
 * Picking opens a bottom dialog backed by the dialog adapter in single-select mode, listing only
 * the options no other row already uses. Adding and deleting rows are allowed only for
 * customizable attributes.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AddGoodsBaseInfoModel;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 生图商城上架类目对应的自定义属性视图。
 */
public class AIGenerateImageMallShelfCategoryAttrCustomView extends LinearLayout {

    /**
     * Copy of the bean's option list taken in setAttrBean. It supplies the dialog choices and caps
     * how many rows may exist.
     */
    private final ArrayList<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> valueOptions = new ArrayList<>();

    private LinearLayout valueContainer;
    private TextView titleView;
    private TextView addButton;
    private AddGoodsBaseInfoModel.AttrListBean attrBean;
    /**
     * Adapter of the dialog shown most recently. onValueSelected reads its selection when OK is
     * pressed.
     */
    private AIGenerateImageMallShelfCategoryAttrDialogAdapter dialogAdapter;

    public AIGenerateImageMallShelfCategoryAttrCustomView(Context context) {
        this(context, null);
    }

    public AIGenerateImageMallShelfCategoryAttrCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIGenerateImageMallShelfCategoryAttrCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view and wires the add button. It must run before setAttrBean,
     * which writes to the views found here.
     */
    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_ai_generate_mall_shelf_category_attr_custom, this, true);

        titleView = findViewById(R.id.tv_custom_attr_name);
        addButton = findViewById(R.id.tv_add_custom_attr);
        valueContainer = findViewById(R.id.ll_custom_attr_value_container);
        addButton.setOnClickListener(v -> onAddClick(v));
    }

    void setAttrBean(AddGoodsBaseInfoModel.AttrListBean attrBean) {
        this.attrBean = attrBean;
        valueOptions.clear();
        if (attrBean != null && attrBean.getValue() != null) {
            valueOptions.addAll(attrBean.getValue());
        }
        titleView.setText(getAttrTitle(attrBean));
        addButton.setVisibility(isCustomizable() ? VISIBLE : GONE);
        // A bean with no custom values gets one blank row, so the attribute starts with an entry
        // to fill in. Both branches then rebuild the rows.
        if (getCustomValues().isEmpty()) {
            getCustomValues().add(new AddGoodsBaseInfoModel.AttrListBean.CustomValueBean());
            refreshCustomValues();
        } else {
            refreshCustomValues();
        }
    }

    AddGoodsBaseInfoModel.AttrListBean getAttrBean() {
        return attrBean;
    }

    /**
     * Returns the bean's own list, so changes made through it land in the bean. Without a bean, a
     * fresh throwaway list is returned.
     */
    List<AddGoodsBaseInfoModel.AttrListBean.CustomValueBean> getCustomValues() {
        return attrBean == null ? new ArrayList<>() : attrBean.getCustomValues();
    }

    private void onAddClick(View view) {
        onAddCustomValue();
    }

    private void onAddCustomValue() {
        if (!isCustomizable()) {
            return;
        }
        if (valueOptions.isEmpty()) {
            ToastUtil.showTextToast(getContext(), "暂无可选项");
            return;
        }
        // Rows are capped at the number of options because every row needs a distinct value. With
        // 3 options and 3 rows, the add is refused with a toast, even if some rows have nothing
        // picked yet.
        if (getCustomValues().size() >= valueOptions.size()) {
            ToastUtil.showTextToast(getContext(), "暂无可新增类目");
            return;
        }
        getCustomValues().add(new AddGoodsBaseInfoModel.AttrListBean.CustomValueBean());
        refreshCustomValues();
    }

    /**
     * Drops and re-inflates every row, so the positions captured by row listeners match the list
     * index again after each add, pick or delete.
     */
    private void refreshCustomValues() {
        valueContainer.removeAllViews();
        List<AddGoodsBaseInfoModel.AttrListBean.CustomValueBean> customValues = getCustomValues();
        for (int index = 0; index < customValues.size(); index++) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_ai_generate_mall_shelf_category_attr_custom_value, valueContainer, false);
            bindCustomValueView(itemView, customValues.get(index), index);
            valueContainer.addView(itemView);
        }
    }

    private void bindCustomValueView(View itemView, AddGoodsBaseInfoModel.AttrListBean.CustomValueBean value, int position) {
        TextView valueView = itemView.findViewById(R.id.tv_custom_attr_value);
        EditText contentView = itemView.findViewById(R.id.et_custom_attr_content);
        ImageView closeView = itemView.findViewById(R.id.iv_delete_custom_attr);
        valueView.setText(getSelectedValueName(value));
        closeView.setVisibility(isCustomizable() ? VISIBLE : GONE);
        contentView.setText(value == null ? "" : value.getCustomValue());
        // Writes each keystroke straight into the bean, so the typed text survives rebuilds
        // without a separate save step. Each rebuild inflates new rows, so each watcher belongs to
        // one row's EditText.
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (value != null) {
                    value.setCustomValue(s == null ? "" : s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        valueView.setOnClickListener(v -> onSelectClick(value, position, v));
        closeView.setOnClickListener(v -> onDeleteClick(position, v));
    }

    private void onSelectClick(AddGoodsBaseInfoModel.AttrListBean.CustomValueBean value, int position, View view) {
        showValueDialog(value, position);
    }

    private void showValueDialog(AddGoodsBaseInfoModel.AttrListBean.CustomValueBean value, int position) {
        if (valueOptions.isEmpty()) {
            ToastUtil.showTextToast(getContext(), "暂无可选项");
            return;
        }
        // Options taken by other rows are removed from the choices. If every option is taken, the
        // dialog is not shown.
        ArrayList<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> choices = getAvailableValues(value);
        if (choices.isEmpty()) {
            ToastUtil.showTextToast(getContext(), "暂无可选项");
            return;
        }
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.view_ai_generate_mall_shelf_category_dialog, null);
        ZRecyclerView recyclerView = dialogView.findViewById(R.id.rv_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dialogAdapter = new AIGenerateImageMallShelfCategoryAttrDialogAdapter();
        // The row's current value is passed as checked so the dialog opens with it ticked. The
        // current row is excluded when filtering, so that value is still in the list.
        ArrayList<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> checked = new ArrayList<>();
        if (value != null && value.getSelectedValue() != null) {
            checked.add(value.getSelectedValue());
        }
        // Passing false selects single-select mode, so tapping an item replaces the selection and
        // onValueSelected only needs the first entry.
        dialogAdapter.setData(choices, false, checked);
        recyclerView.setAdapter(dialogAdapter);
        ZAlertBottomDialog.create(getContext())
                .setTitle(TextUtils.isEmpty(getAttrTitle(attrBean)) ? "自定义属性" : getAttrTitle(attrBean))
                .addContentView(dialogView)
                .setCancelText("返回")
                .setOkText("确定")
                .setOkListener(v -> onValueSelected(position, v))
                .showCloseButton()
                .show();
    }

    /**
     * Runs on OK. An empty selection leaves the row unchanged and shows a toast, and a position no
     * longer in range is ignored. Otherwise the first selected value becomes the row's value, and
     * the rows are rebuilt to show its name.
     */
    private void onValueSelected(int position, View view) {
        ArrayList<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> selected = dialogAdapter.getSelectedValues();
        if (selected.isEmpty()) {
            ToastUtil.showTextToast(getContext(), "请选择属性值");
            return;
        }
        List<AddGoodsBaseInfoModel.AttrListBean.CustomValueBean> customValues = getCustomValues();
        if (position < 0 || position >= customValues.size()) {
            return;
        }
        customValues.get(position).setSelectedValue(selected.get(0));
        refreshCustomValues();
    }

    /**
     * Removes the row at the index captured at bind time. The rebuild that follows re-binds the
     * remaining rows with their new indices.
     */
    private void onDeleteClick(int position, View view) {
        List<AddGoodsBaseInfoModel.AttrListBean.CustomValueBean> customValues = getCustomValues();
        if (position < 0 || position >= customValues.size()) {
            return;
        }
        customValues.remove(position);
        refreshCustomValues();
    }

    /**
     * Only a bean whose type_complement equals 1 allows adding and deleting rows. Otherwise the
     * add button and the delete icons are hidden.
     */
    private boolean isCustomizable() {
        return attrBean != null && attrBean.getType_complement() == 1;
    }

    /**
     * Another row counts as holding the value when it has the same object or the same
     * attr_value_id. The current row and rows with nothing picked are skipped, so a row may keep
     * its own value.
     */
    private boolean isSelectedElsewhere(AddGoodsBaseInfoModel.AttrListBean.ValueBeanX value, AddGoodsBaseInfoModel.AttrListBean.CustomValueBean current) {
        for (AddGoodsBaseInfoModel.AttrListBean.CustomValueBean customValue : getCustomValues()) {
            if (customValue == null || customValue == current || customValue.getSelectedValue() == null) {
                continue;
            }
            if (customValue.getSelectedValue() == value
                    || customValue.getSelectedValue().getAttr_value_id() == value.getAttr_value_id()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: options have ids 1, 2 and 3, row 0 holds 2 and row 1 holds nothing. For row 1 the
     * result is 1 and 3, and for row 0 it is 1, 2 and 3. Null options are skipped.
     */
    private ArrayList<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> getAvailableValues(AddGoodsBaseInfoModel.AttrListBean.CustomValueBean current) {
        ArrayList<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> result = new ArrayList<>();
        for (AddGoodsBaseInfoModel.AttrListBean.ValueBeanX value : valueOptions) {
            if (value == null) {
                continue;
            }
            if (!isSelectedElsewhere(value, current)) {
                result.add(value);
            }
        }
        return result;
    }

    /**
     * Falls back to a generic label when the bean or its name is missing. The result is used for
     * both the row title and the dialog heading.
     */
    private String getAttrTitle(AddGoodsBaseInfoModel.AttrListBean attrBean) {
        if (attrBean != null && !TextUtils.isEmpty(attrBean.getAttr_name())) {
            return attrBean.getAttr_name();
        }
        return "自定义属性";
    }

    /**
     * Shows the chosen value's name, or a prompt when nothing is chosen or the name is empty.
     */
    private String getSelectedValueName(AddGoodsBaseInfoModel.AttrListBean.CustomValueBean value) {
        if (value != null && value.getSelectedValue() != null && !TextUtils.isEmpty(value.getSelectedValue().getAttr_value_name())) {
            return value.getSelectedValue().getAttr_value_name();
        }
        return "请选择";
    }
}
