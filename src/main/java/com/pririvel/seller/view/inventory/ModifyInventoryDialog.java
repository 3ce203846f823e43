/*
 * Shows a bottom sheet for changing one SKU's actual stock in one warehouse. onViewCreated reads a
 * record list, the current record, an optional warehouse entry and a dialog type from the
 * arguments, then fills the product card and wires the number field. The user picks a mode in the
 * radio group, edits the number by typing or with the plus and minus views, and may swap the
 * warehouse through a ModifyWarehouseDialog. Saving sends the mode, number, warehouse id and SKU
 * id through CheckInventoryMiners; on success the dialog either closes or, for type 1, binds the
 * next record in place. When the dialog is dismissed, the listener gets the last returned change
 * model, or null if nothing was saved.
 */
package com.pririvel.seller.view.inventory;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.pririvel.seller.R;
import com.pririvel.seller.model.InventoryChangeModel;
import com.pririvel.seller.model.InventoryEs;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.WarehouseRecord;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.pririvel.seller.view.MultipleRadioGroup;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;

public class ModifyInventoryDialog extends DialogFragment implements MultipleRadioGroup.OnCheckedChangeListener {
    /**
     * Record whose SKU is on screen; save-and-next replaces it with the following entry of
     * records.
     */
    WarehouseRecord warehouseRecord;
    /**
     * Ordered list walked by save-and-next; the current position is found with indexOf, so
     * WarehouseRecord equality decides which entry counts as current.
     */
    ArrayList<WarehouseRecord> records;
    /**
     * Warehouse entry the change applies to. It comes from the arguments, the stored warehouse id,
     * the first entry of the record, or the picker; while it is null both save buttons refuse with
     * a toast.
     */
    InventoryEs selectedInventory;
    /**
     * Only 0 is tested in onClick: 0 makes tv_close a plain close, and any other value makes it
     * save and then advance. A missing argument gives -1.
     */
    int dialogType;//0取消，1下一条
    /**
     * Kept in step with the radio group by onCheckedChanged; mode 1 sends an absolute actualNum,
     * modes 2 and 3 send a signed delta.
     */
    int changeMode = 1;//1设置库存为  2添加库存  3扣除库存
    /**
     * Last number parsed from et_Num; the minus view never takes it below 0.
     */
    int inputNum;//填写的改变值
    @BindView(R.id.view_modify_Inventory)
    View view_modify_Inventory;//选择仓库
    @BindView(R.id.mRadioGroup)
    MultipleRadioGroup mRadioGroup;//修改方式
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.view2)
    View view2;//减号
    @BindView(R.id.view3)
    View view3;//加号
    @BindView(R.id.et_Num)
    EditText et_Num;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_skuCode)
    TextView tv_skuCode;
    @BindView(R.id.tv_skuSpec)
    TextView tv_skuSpec;
    @BindView(R.id.tv_spuCode)
    TextView tv_spuCode;
    @BindView(R.id.tv_barCode)
    TextView tv_barCode;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.tv_saleableNum)
    TextView tv_saleableNum;//可售库存
    @BindView(R.id.tv_actualNum)
    TextView tv_actualNum;//实际库存
    @BindView(R.id.mRadioButton1)
    RadioButton mRadioButton1;
    @BindView(R.id.tv_warehouseName)
    TextView tv_warehouseName;

    /**
     * Picker opened by view_modify_Inventory; a previous instance is removed before a new one is
     * built.
     */
    ModifyWarehouseDialog warehouseDialog;
    /**
     * First entry of the last successful change response, null until a save succeeds; handed to
     * the listener on dismiss.
     */
    InventoryChangeModel changeModel;

    /**
     * Fills the product card from warehouseRecord using the static ProductInfo show flags and
     * clears et_Num. If no warehouse is chosen yet, it picks the entry matching the stored
     * select_warehouseId, else the first entry of esInventoryVOList. With an empty list the
     * warehouse texts stay as they were and selectedInventory stays null. Nothing happens when
     * warehouseRecord is null.
     */
    private void bindViews() {
        if (warehouseRecord != null) {
            // The SKU code keeps its space when hidden (INVISIBLE), while the other fields
            // collapse (GONE).
            tv_skuCode.setVisibility(ProductInfo.showSkuCode ? View.VISIBLE : View.INVISIBLE);
            tv_name.setVisibility(ProductInfo.showName ? View.VISIBLE : View.GONE);
            tv_skuSpec.setVisibility(ProductInfo.showSkuSpec ? View.VISIBLE : View.GONE);
            tv_spuCode.setVisibility(ProductInfo.showSpuCode ? View.VISIBLE : View.GONE);
            tv_barCode.setVisibility(ProductInfo.showBarCode ? View.VISIBLE : View.GONE);
            String buf = "";
            if (ProductInfo.showImage) {
                buf = warehouseRecord.skuImage;
            }
            // Glide is called on every bind, including save-and-next, so iv_photo is reloaded for
            // each record instead of keeping the previous picture.
            Glide.with(iv_photo.getContext()).load(buf).centerCrop().placeholder(R.color.color_FAFAFA)
                    .into(iv_photo);

            // The watcher is already installed, so clearing the field runs afterTextChanged, which
            // resets inputNum to 0 for the new SKU.
            et_Num.setText("");
            tv_skuCode.setText("商品编码：" + warehouseRecord.skuCode);
            tv_name.setText(warehouseRecord.skuName);
            tv_skuSpec.setText("规格：" + warehouseRecord.skuSpec);
            tv_spuCode.setText("款式编码：" + warehouseRecord.spuCode);
            tv_barCode.setText("条码：" + warehouseRecord.barCode);
            if (selectedInventory != null) {
                tv_warehouseName.setText(selectedInventory.warehouseName);
                tv_saleableNum.setText("" + selectedInventory.saleableNum);
                tv_actualNum.setText("" + selectedInventory.actualNum);
            } else {
                if (ListUtil.isListNotEmpty(warehouseRecord.esInventoryVOList)) {
                    // -1 is the default when no warehouse was ever saved. Example: stored id 7
                    // with entries of ids 3 and 7 selects the second entry, while stored id 9
                    // falls back to the first.
                    int warehouseId = SPUtils.getInstance().getInt("select_warehouseId", -1);
                    for (InventoryEs es : warehouseRecord.esInventoryVOList) {
                        if (warehouseId == es.warehouseId) {
                            selectedInventory = es;
                            break;
                        }
                    }
                    if (selectedInventory == null) {
                        selectedInventory = warehouseRecord.esInventoryVOList.get(0);
                    }
                    tv_warehouseName.setText(selectedInventory.warehouseName);
                    tv_saleableNum.setText("" + selectedInventory.saleableNum);
                    tv_actualNum.setText("" + selectedInventory.actualNum);
                } else {
                    // selectedInventory stays null here, so both save buttons show the "pick a
                    // warehouse" toast until the picker supplies one.
                    return;
                }
            }
        }
    }

    /**
     * Must run after ButterKnife has bound the views and the arguments have been read. It installs
     * the listeners first and calls bindViews last.
     */
    private void setupViews() {
        mRadioGroup.setOnCheckedChangeListener(this);
        // Starts in mode 1 (set stock to the typed value), which is also the default of
        // changeMode.
        mRadioButton1.setChecked(true);
        et_Num.requestFocus();
        et_Num.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之后调用
             */
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0. Text outside the int range, such as "3000000000",
                // is refused: the field goes back to the last number it held.
                try {
                    inputNum = Integer.parseInt(TextUtils.isEmpty(s) ? "0" : s.toString());
                } catch (NumberFormatException e) {
                    s.replace(0, s.length(), String.valueOf(inputNum));
                }
            }

            /**
             * 编辑框内容改变之前调用
             * s :修改之前该文本框的内容
             * start ：字符的位置
             * count :一共有多少个字符被修改
             * after ：变化后新增的字符个数
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            /**
             * 编辑框内容改变的时候调用
             * s :变化后的所有字符
             * start ：字符的位置
             * before：变化前的字符个数
             * count :变化后新增的字符个数
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Drops a leading zero and moves the cursor to the end of the shortened text; for
                // example "05" becomes "5". The setText re-enters this watcher with the new text.
                if (s.length() > 1 && s.charAt(0) == '0') {//第一位输入的不是0
                    et_Num.setText(s.subSequence(1, s.length()));
                    et_Num.setSelection(s.length() - 1);
                }
            }
        });
        // Type 1 labels the left button as save-and-next; every other type labels it as cancel.
        if (dialogType == 1) {
            tv_close.setText("保存并到下一个");
        } else {
            tv_close.setText("取消");
        }
        // Called last so the clearing of et_Num in bindViews goes through the watcher above.
        bindViews();
    }

    /**
     * Runs on every dismiss, whether from a button, back or an outside touch. The listener
     * therefore gets null if no save succeeded.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (changeListener != null) {
            changeListener.onInventoryChanged(changeModel);
        }
    }

    public interface OnInventoryChangeListener {
        public void onInventoryChanged(InventoryChangeModel changeModel);
    }

    OnInventoryChangeListener changeListener;

    public void setOnInventoryChangeListener(OnInventoryChangeListener listener) {
        changeListener = listener;
    }

    /**
     * Callback for the warehouse picker; a null pick keeps the current entry and texts.
     */
    private void setSelectedInventory(InventoryEs inventory) {
        if (inventory != null) {
            selectedInventory = inventory;
            tv_warehouseName.setText(selectedInventory.warehouseName);
            tv_saleableNum.setText("" + selectedInventory.saleableNum);
            tv_actualNum.setText("" + selectedInventory.actualNum);
        }
    }

    /**
     * Puts everything into arguments under the keys that onViewCreated reads back, so the fragment
     * carries its inputs with it.
     */
    public static ModifyInventoryDialog newInstance(ArrayList<WarehouseRecord> records, WarehouseRecord record, InventoryEs esInventoryVO, int dialogType) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("recordArrayList", records);
        args.putParcelable("WarehouseRecord", record);
        args.putParcelable("InventoryEs", esInventoryVO);
        args.putInt("type", dialogType);
        ModifyInventoryDialog fragment = new ModifyInventoryDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is null when the fragment is not shown as a dialog, hence the check before
        // attaching the dismiss listener.
        if (getDialog() != null) {
            getDialog().setOnDismissListener((dialog -> onDialogDismissed(dialog)));
        }
    }

    @OnClick({R.id.view_modify_Inventory, R.id.view2, R.id.view3, R.id.tv_close,
            R.id.tv_ok
    })
    public void onClick(View view) {
        // Handles the five clickable views wired by the generated binding, which debounces rapid
        // repeat clicks.
        switch (view.getId()) {
            case R.id.view_modify_Inventory:
                if (warehouseRecord == null) break;
                // The previous picker is removed before the field is reassigned, so an older
                // instance does not stay attached.
                if (warehouseDialog != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(warehouseDialog).commit();
                }
                // The picker lists allEsInventoryVOList, not the esInventoryVOList that bindViews
                // uses for the automatic choice.
                warehouseDialog = ModifyWarehouseDialog.newInstance(warehouseRecord.allEsInventoryVOList);
                warehouseDialog.setOnWarehouseSelectFinishListener(((ModifyWarehouseDialog.OnWarehouseSelectFinishListener) inventor -> setSelectedInventory(inventor)));
                if (!warehouseDialog.isAdded()) {
                    warehouseDialog.show(getActivity().getSupportFragmentManager(), "ModifySkuInventoryDialog");
                }
                break;
            case R.id.view2://减号
                // Stops at 0: starting from 1, two presses give 0 and then 0 again. The setText
                // passes through the watcher, which parses the same value back.
                if (inputNum > 0) {
                    inputNum--;
                }
                et_Num.setText(String.valueOf(inputNum));
                et_Num.setSelection(et_Num.getText().length());
                break;
            case R.id.view3://+号
                inputNum += 1;
                et_Num.setText(String.valueOf(inputNum));
                et_Num.setSelection(et_Num.getText().length());
                break;
            case R.id.tv_close://保存并到下一个
                // Type 0 only closes; the dismiss listener still reports changeModel.
                if (dialogType == 0) {
                    getDialog().dismiss();
                } else {
                    if (selectedInventory == null) {
                        ToastUtil.showTextToast(getContext(), "请选择修改实际库存的仓库");
                        return;
                    } else {
                        // The choice is stored before submitting, so the next bindViews, in this
                        // dialog or a later one, starts from this warehouse.
                        SPUtils.getInstance().put("select_warehouseId", selectedInventory.warehouseId);
                    }
                    // false keeps the dialog open and advances to the next record on success.
                    submitChange(false);
                }
                break;
            case R.id.tv_ok://保存并关闭
                if (selectedInventory == null) {
                    ToastUtil.showTextToast(getContext(), "请选择修改实际库存的仓库");
                    return;
                } else {
                    SPUtils.getInstance().put("select_warehouseId", selectedInventory.warehouseId);
                }
                // true closes the dialog after a successful save.
                submitChange(true);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the host activity's window to keep the soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Cancelable by back and by an outside touch; both routes end in onDialogDismissed.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.modify_inventory_dialog, container);
        // Fills the @BindView fields and click handlers here, before onViewCreated needs them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the dialog a full-width sheet with content height, pinned to the bottom of the
        // screen.
        Window window = getDialog().getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            records = getArguments().getParcelableArrayList("recordArrayList");
            warehouseRecord = getArguments().getParcelable("WarehouseRecord");
            selectedInventory = getArguments().getParcelable("InventoryEs");
            dialogType = getArguments().getInt("type", -1);
        }
        // Runs only after the arguments are read, because bindViews needs warehouseRecord and
        // selectedInventory.
        setupViews();
    }

    @Override
    public void onCheckedChanged(@NonNull MultipleRadioGroup group, int checkedId) {
        // Ids other than the three buttons leave changeMode unchanged.
        switch (checkedId) {
            //设置库存为
            case R.id.mRadioButton1:
                changeMode = 1;
                break;
            case R.id.mRadioButton2:
                changeMode = 2;
                break;
            case R.id.mRadioButton3:
                changeMode = 3;
                break;
        }
    }

    /**
     * Sends one change request for the current SKU and warehouse; finish chooses between closing
     * and advancing after success. An empty field is refused with a toast rather than sent as 0.
     * Mode 1 sends actionType 1 with actualNum; modes 2 and 3 send actionType 2 with a signed
     * changeActualNum. For example, 5 in mode 3 sends -5, and 5 in mode 2 sends 5.
     */
    private void submitChange(boolean finish) {
        if (warehouseRecord == null) {
            return;
        }
        if (TextUtils.isEmpty(et_Num.getText())) {
            ToastUtil.showTextToast(getContext(), "请填写修改库存值");
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Re-read from the field so the request carries the value as shown, not a stale inputNum.
        inputNum = Integer.parseInt(TextUtils.isEmpty(et_Num.getText()) ? "0" : et_Num.getText().toString());
        if (changeMode == 1) {
            map.put("actionType", 1);
            map.put("actualNum", inputNum);
        } else {
            map.put("actionType", 2);
            map.put("changeActualNum", changeMode == 2 ? inputNum : -inputNum);
        }
        if (selectedInventory != null) {
            map.put("warehouseId", selectedInventory.warehouseId);
        }
        if (warehouseRecord != null) {
            map.put("skuId", warehouseRecord.skuId);
        }
        // The request shows a loading indicator with the given text while it runs; onDataError
        // returns false and changes no state here.
        ZData.getFactory(CheckInventoryMiners.class).queryInventoryChange(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                CheckInventoryMiners.InventoryChangeEntity entity = (CheckInventoryMiners.InventoryChangeEntity) dataMiner.getData();
                ArrayList<InventoryChangeModel> list = entity.getResponseData();
                if (ListUtil.isListNotEmpty(list)) {
                    // Only the first returned model is used. It overwrites the local entry's
                    // counts only when its warehouse id matches the selected one.
                    changeModel = list.get(0);
                    //更新库存
                    if (selectedInventory != null && changeModel.warehouseId == (selectedInventory.warehouseId)) {
                        selectedInventory.saleableNum = changeModel.saleableNum;
                        selectedInventory.actualNum = changeModel.actualNum;
                    }
                }
                // All UI work, toasts, dismissal and rebinding is posted to the main thread.
                TaskUtil.postMain(() -> {
                    ToastUtil.showTextToast(getContext(), "修改成功");
                    if (finish) {
                        getDialog().dismiss();
                    } else {//下一条
                        if (ListUtil.isListNotEmpty(records) && warehouseRecord != null) {
                            // Example with 3 records: index 1 binds the record at 2, while index 2
                            // ends the walk. A record not found gives -1, which binds the first
                            // record.
                            int index = records.indexOf(warehouseRecord);
                            if (index < records.size() - 1) {
                                warehouseRecord = records.get(index + 1);
                                // The next SKU picks its own warehouse entry, as the first bind does.
                                selectedInventory = null;
                                bindViews();
                            } else {
                                // After the last record, a second toast appears 700 ms later and
                                // the dialog then closes.
                                TaskUtil.postMainDelayed(() -> showNoMoreProducts(), 700);
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            // Reached only through the delayed post after the last record.
            private void showNoMoreProducts() {
                ToastUtil.showTextToast(getContext(), "已无更多商品");
                getDialog().dismiss();
            }
        }).showLoading(getContext(), "修改中...").execute();
    }
}
