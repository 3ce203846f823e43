/*
 * Lets the user enter up to 30 serial numbers to reprint, one per list row, and checks each one
 * against the list passed to showSerialNumbers. Each row is a SelectReprintInPutModel kept in
 * inputModels. The adapter binds it to a MyViewHolder, whose TextWatcher writes the typed text
 * back into the model and recolours the field. The add button appends rows, and validate fails on
 * a repeated number or on any row shown in red. getInPutDatas reads the numeric rows whether or
 * not validation passed. Every keystroke compares against serialNumbers, so showSerialNumbers
 * should have supplied the allowed numbers before the user types.
 */
package com.pririvel.seller.view.distribution;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 选择补打
 */
public class PrintSelectReprintView extends LinearLayout {
    @BindView(R.id.tv_all_no)
    TextView tvAllNo;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Created in initView; the add button's listener uses it without a null check, while validate
     * checks for null.
     */
    private RecyclerViewBaseAdapter<SelectReprintInPutModel, MyViewHolder> adapter;
    /**
     * Row models in display order. isError true means the row passes (dark text) and false means
     * it fails (red text); a new row starts true with empty content, so blank rows always pass.
     */
    private ArrayList<SelectReprintInPutModel> inputModels = new ArrayList<>();
    /**
     * Allowed serial numbers; until showSerialNumbers supplies a list this is empty, so every
     * non-empty entry turns red.
     */
    private ArrayList<String> serialNumbers = new ArrayList<>();

    public PrintSelectReprintView(Context context) {
        this(context, null);
    }

    public PrintSelectReprintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrintSelectReprintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout, the bindings and the adapter are set up before the default row is added to
        // inputModels.
        initView(context);
        //默认添加一条输入项
        SelectReprintInPutModel model = new SelectReprintInPutModel();
        // Tag "0", empty content and a passing flag, so an untouched first row does not block
        // validate.
        model.setData("0", "", true);
        inputModels.add(0, model);
    }

    /**
     * Inflates the layout, binds the fields through ButterKnife and wires the add button, then
     * builds the adapter over inputModels and attaches it as a vertical list.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_print_select_reprint_again, this);
        ButterKnife.bind(this);
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the list at 30 rows: with 30 already present, a tap only shows a toast.
                if (inputModels.size() >= 30) {
                    ToastUtil.showTextToast(getContext(), "超出最大限制");
                    return;
                }

                SelectReprintInPutModel model = new SelectReprintInPutModel();
                // The tag is the adapter's row count at creation, e.g. "3" for the fourth row; the
                // new row starts blank and passing.
                model.setData(String.valueOf(adapter.getDataCount()), "", true);
                inputModels.add(adapter.getDataCount(), model);
                // This runs only when the count reaches exactly 6, so the height is fixed once, at
                // the size five rows took up; later rows scroll inside that height.
                if (inputModels.size() == 6) {
                    //添加第6个时，将列表高度固定为当前高度
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) zRecyList.getLayoutParams();// 取控件当前的布局参数
                    linearParams.height = zRecyList.getHeight();
                    zRecyList.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
                }
                adapter.notifyDataSetChanged();
                //添加数据 让最后一个数据在可见框中
                zRecyList.smoothScrollToPosition(inputModels.size() - 1);
                tvAllNo.setFocusable(true);
                tvAllNo.setFocusableInTouchMode(true);
            }
        });
        adapter = new RecyclerViewBaseAdapter<SelectReprintInPutModel, MyViewHolder>() {
            @Override
            protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View convertView = View.inflate(parent.getContext(), R.layout.select_reprint_list_view, null);
                MyViewHolder viewHolder = new MyViewHolder(convertView);
                return viewHolder;
            }

            @Override
            protected void bindData(MyViewHolder holder, final SelectReprintInPutModel item, final int position) {
                // Shows the stored state right away: dark when isError is true, red when it is
                // false; the watcher recolours after the text is set below.
                holder.editText.setTextColor(getResources().getColor(item.isError ? R.color.color_333333 : R.color.color_ff3939));
                //先清除没有用的TextWatcher
                holder.clearWatcher();
                holder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s == null) {
                            return;
                        }
                        String serialNumber = s.toString();
                        item.content = serialNumber;
                        // Rules: an empty field passes; a number not in serialNumbers fails; a
                        // listed number passes unless another passing row already holds it. With
                        // serialNumbers "1" to "5", "7" fails, "3" passes, and a second "3" typed
                        // later fails.
                        item.isError = true;
                        if (!TextUtils.isEmpty(serialNumber)) {
                            if (!serialNumbers.contains(serialNumber)) {
                                item.isError = false;
                            } else {
                                //含有
                                int errorNum = 0;
                                // The current item is already counted here, since it was just set
                                // to accepted with content serialNumber. A count above 1 means another
                                // accepted row holds the same number. For example, if row 1 has
                                // "3" and row 2 is then typed "3", the count is 2 and row 2 turns
                                // red.
                                for (SelectReprintInPutModel selectReprintInPutModel : inputModels) {
                                    if (selectReprintInPutModel.isError && selectReprintInPutModel.content.equals(serialNumber)) {
                                        errorNum++;
                                    }
                                }
                                if (errorNum > 1) {
                                    //说明有大于一个相同的了
                                    item.isError = false;
                                }
                            }

                        }
                        holder.editText.setTextColor(getResources().getColor(item.isError ? R.color.color_333333 : R.color.color_ff3939));
                    }
                };
                // The watcher is attached before setText, so filling the field from the model runs
                // afterTextChanged and recomputes isError for this row on every bind.
                holder.editText.addTextChangedListener(holder.watcher);
                holder.editText.setText(inputModels.get(position).content);
                holder.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The Done key rebinds every row, so each row is checked again against the
                        // current contents of the others.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {  //监听完成键
                            tvAllNo.setFocusable(true);
                            tvAllNo.setFocusableInTouchMode(true);
                            //重绘页面
                            notifyDataSetChanged();
                            return true;
                        }
                        return false;
                    }
                });

            }
        };
        adapter.setDataAndNotify(inputModels);
        zRecyList.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(zRecyList, 0);
    }

    /**
     * One input row: tag is its creation index, content is the typed text, and isError is the pass
     * flag described on inputModels.
     */
    class SelectReprintInPutModel implements BaseModel {
        public String tag;
        public String content;
        public boolean isError;

        public void setData(String tag, String content, boolean isError) {
            this.tag = tag;
            this.content = content;
            this.isError = isError;
        }
    }


    public static class MyViewHolder extends SimpleViewHolder {

        EditText editText;
        TextWatcher watcher;


        public MyViewHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.et_no);
        }

        /**
         * Does nothing when no watcher is attached, so it can run on a fresh holder.
         */
        void clearWatcher() {
            if (watcher != null) {
                editText.removeTextChangedListener(watcher);
                watcher = null;
            }
        }

    }

    /**
     * Returns true only when no non-empty number repeats and every row passes; empty rows pass
     * both checks. The duplicate check runs first, so a repeated number shows the duplicate toast
     * even if it is also out of range.
     */
    public boolean validate() {
        //校验数据
        //检验是否有相同的
        if (adapter != null) {
            // Requests a rebind of every row, which reruns each row's watcher through setText.
            adapter.notifyDataSetChanged();
        }
        if (hasDuplicate()) {
            ToastUtil.showTextToast(getContext(), "存在相同序号，请重试");
            return false;
        }
        //之后的判断是否在范围内
        for (SelectReprintInPutModel selectReprintInPutModel : inputModels) {
            if (!selectReprintInPutModel.isError) {
                ToastUtil.showTextToast(getContext(), "补打序号不在当前范围内，请重试");
                return false;
            }
        }

        return true;
    }

    /**
     * 显示序号
     */
    @SuppressLint("SetTextI18n")
    public void showSerialNumbers(ArrayList<String> numbers, int deliveryType) {
        // A null list keeps the previous serialNumbers and leaves the label alone; a non-null list
        // is stored by reference, not copied.
        if (numbers != null) {
            this.serialNumbers = numbers;
        }
        if (tvAllNo != null && numbers != null && numbers.size() > 0) {
            // Type 4 lists every number, e.g. "1,4,9"; any other type shows only the first and
            // last entries, so ["1","2","3"] gives "1~3".
            if (deliveryType == 4) {
                tvAllNo.setText(TextUtils.join(",", numbers));
            } else {
                tvAllNo.setText(numbers.get(0) + "~" + numbers.get(numbers.size() - 1));
            }

        }
    }

    /**
     * Returns true as soon as a non-empty content is seen twice. Blank rows are skipped, so
     * several empty rows do not count; "3", "", "3" returns true at the third row.
     */
    private boolean hasDuplicate() {
        Set set = new HashSet();
        for (SelectReprintInPutModel model : inputModels) {
            if (!ToolUtils.isNullOrEmpty(model.content)) {
                if (!set.add(model.content)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Parses each row whose content StringUtil.isNumber accepts, in row order, and drops the rest,
     * so rows "12", "" and "x" give [12].
     */
    public ArrayList<Integer> getInPutDatas() {
        ArrayList<Integer> inputNumbers = new ArrayList<>();
        for (SelectReprintInPutModel selectReprintInPutModel : inputModels) {
            if (StringUtil.isNumber(selectReprintInPutModel.content)) {
                inputNumbers.add(Integer.parseInt(selectReprintInPutModel.content));
            }
        }
        return inputNumbers;
    }
}
