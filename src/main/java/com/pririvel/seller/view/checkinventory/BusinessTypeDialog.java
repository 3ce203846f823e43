/*
 * Shows a bottom-anchored, full-width dialog for choosing inventory business types from a
 * searchable checklist. Its lifecycle runs onCreate, then onCreateDialog, then onCreateView, where
 * ButterKnife binds the views. Next comes onViewCreated, where setupViews loads the list and wires
 * search and toggling, and finally onResume, which sizes the window. The rows hold the same
 * BusinessType objects that BusinessTypeUtils keeps in a static list, so a toggle changes isSelect
 * on those shared objects at once, and the change outlasts the dialog however it closes. The OK
 * button only signals that selection finished; the listener reads the choices from those shared
 * objects.
 */
package com.pririvel.seller.view.checkinventory;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BusinessType;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.util.ArrayList;

public class BusinessTypeDialog extends DialogFragment {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    /**
     * setupViews assigns the adapter before any search can reach filterBusinessTypes.
     */
    RecyclerViewBaseAdapter adapter;
    /**
     * Holds the full, unfiltered list. Filtering never changes it, only what the adapter shows.
     */
    ArrayList<BusinessType> businessTypes;
    private void setupViews(){

        // Search runs on the IME done action or an Enter key-down, not on every keystroke.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String keyword = etSearch.getText().toString();
                    filterBusinessTypes(keyword);
                    KeyboardUtil.hideSoftInput(etSearch);
                    return true;
                }
                return false;
            }
        });

        adapter = new RecyclerViewBaseAdapter<BusinessType,SimpleViewHolder>(){
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_business_type_view, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(@NonNull SimpleViewHolder holder, BusinessType bean, int position) {
                CheckedTextView checkedTextView = holder.itemView.findViewById(R.id.mCheck);
                checkedTextView.setText(bean.label);
                checkedTextView.setChecked(bean.isSelect);
                // The listener is set again on every bind, so a recycled row always toggles the
                // bean currently bound to it.
                checkedTextView.setOnClickListener(v -> {
                    toggleItemSelection(bean,checkedTextView,v);
                });
            }

            // at least one type always stays selected
            private void toggleItemSelection(BusinessType bean,CheckedTextView checkedTextView,View v) {
                // The count runs over the full businessTypes list, not the filtered rows, so a
                // selected type hidden by the search still counts. Example: with two types
                // selected, tapping one deselects it; with only one left, tapping it does nothing.
                if (bean.isSelect) {
                    if(ListUtil.isListNotEmpty(businessTypes)){
                        int count =0;
                        for (BusinessType businessType : businessTypes) {
                            if(businessType.isSelect) count++;
                        }
                        if(count >1){
                            bean.isSelect = false;
                            checkedTextView.setChecked(false);
                        }
                    }
                }else {
                    bean.isSelect = true;
                    checkedTextView.setChecked(true);
                }
            }
        };
        RecyclerViewUtil.setupVerticalList(mRecycler,0);
        mRecycler.setAdapter(adapter);
        businessTypes = BusinessTypeUtils.getBusinessTypes();
        adapter.setDataAndNotify(businessTypes);
    }

    private void filterBusinessTypes(String keyword) {
        // An empty keyword or an empty list shows the full list again. Matching is a
        // case-sensitive substring test on label, and rows without a label never match.
        if(ListUtil.isListNotEmpty(businessTypes) && !TextUtils.isEmpty(keyword)){
            ArrayList<BusinessType> filterList = new ArrayList<>();
            for (BusinessType bean : businessTypes) {
                if(!TextUtils.isEmpty(bean.label) && bean.label.contains(keyword)){
                    filterList.add(bean);
                }
            }
            adapter.setDataAndNotify(filterList);
        }else {
            adapter.setDataAndNotify(businessTypes);
        }

    }

    OnBusinessSelectFinishListener finishListener;

    public void setOnBusinessSelectFinishListener(OnBusinessSelectFinishListener listener) {
        this.finishListener = listener;
    }

    public interface OnBusinessSelectFinishListener{
        void onSelectFinish();
    }


    /**
     * Both close controls only dismiss, leaving any toggles already applied in place. OK calls the
     * listener, if one is set, before dismissing.
     */
    @OnClick({R.id.iv_close, R.id.tv_close, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_ok:
                if(finishListener != null ){
                    finishListener.onSelectFinish();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the hosting activity's window, not the dialog's, to keep the soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Tapping outside or pressing back cancels the dialog, which dismisses it without calling
        // the listener.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_type_dialog, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Done in onResume, after the dialog window exists, so the window spans the screen width
        // and sits at the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }
}
