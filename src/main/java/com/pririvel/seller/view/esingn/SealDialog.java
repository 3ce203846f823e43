/*
 * Shows the details of one seal in a bottom-anchored dialog and lets the user make it the default
 * seal or delete it. newInstance stores the seal id in the arguments, and onCreate copies it into
 * sealId. Once ButterKnife has bound the views in onCreateView, onViewCreated requests the detail,
 * and the answer is applied on the main thread. The status code decides which buttons and labels
 * appear. A successful set-default or delete calls the optional OnUpdateListener, shows a toast if
 * an activity is still attached, and closes the dialog.
 */
package com.pririvel.seller.view.esingn;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pririvel.seller.R;
import com.pririvel.seller.model.SealModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.user.LoginManager;

public class SealDialog extends DialogFragment {

    @BindView(R.id.iv_seal)
    ImageView iv_seal;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_rejection)
    TextView tv_rejection;
    @BindView(R.id.tv_pending)
    TextView tv_pending;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_code)
    TextView tv_code;

    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.btn_default)
    Button btn_default;
    @BindView(R.id.btn_delete)
    Button btn_delete;

    /**
     * Copied from the arguments in onCreate. It stays 0 when the dialog was not made through
     * newInstance.
     */
    int sealId;

    /**
     * Optional. Called only after a set-default or delete has succeeded, and SealListView uses it
     * to refresh its list.
     */
    OnUpdateListener listener;

    /**
     * The id goes under the key "id", which onCreate reads back. Keeping it in the arguments, not
     * in a field, lets the fragment system restore it when it recreates the dialog.
     */
    public static SealDialog newInstance(int sealId) {
        SealDialog dialog = new SealDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("id", sealId);
        dialog.setArguments(bundle);

        return dialog;
    }


    /**
     * Runs without the loading overlay. The detail is applied inside a TaskUtil.postMain callback
     * because the observer may be called off the main thread, and views may only be touched on the
     * main thread.
     */
    void loadDetail() {
        ZData.getFactory(ESignMiners.class).getSealDetail(
                sealId,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        TaskUtil.postMain(() ->
                                bindSealDetail(miner)
                        );
                    }

                    private void bindSealDetail(DataMiner miner) {
                        SealModel model = ((ESignMiners.SealDetailEntity) miner.getData()).getResponseData();
                        // A null payload leaves the layout as inflated. A dialog closed before
                        // the answer has no context left and is not filled.
                        if (model != null && getContext() != null) {
                            Glide.with(getContext()).load(model.sealImageDownloadUrl).into(iv_seal);
                            tv_name.setText(model.sealName);
                            tv_code.setText(model.sealId);
                            tv_time.setText(model.createTime);
                            // Status 1 enables both buttons and shows the count of authorization
                            // entries in tv_num. Status 2 hides the button bar and the tv4/tv_num
                            // row. Status 3 hides the default button, leaves delete enabled, and
                            // reuses the tv4/tv_num row for the rejection reason. Any other code
                            // leaves all of these as inflated.
                            switch (model.status) {
                                case 1:
                                    btn_default.setEnabled(true);
                                    btn_delete.setEnabled(true);
                                    tv_start.setVisibility(View.VISIBLE);
                                    if (model.eqbSealAuthList != null) {
                                        tv_num.setText(model.eqbSealAuthList.size()+"");
                                    }
                                    break;
                                case 2:
                                    ll_bottom.setVisibility(View.GONE);
                                    tv_pending.setVisibility(View.VISIBLE);
                                    tv4.setVisibility(View.GONE);
                                    tv_num.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    btn_default.setVisibility(View.GONE);
                                    btn_delete.setEnabled(true);
                                    tv_rejection.setVisibility(View.VISIBLE);
                                    tv4.setText("驳回原因");
                                    tv_num.setText(model.rejectReason);
                                    break;
                            }
                            // Turns the server's seal-type code into a fixed display label. A code
                            // not listed here leaves tv_model as inflated.
                            switch (model.sealType) {
                                case "PUBLIC":
                                    tv_model.setText("公章");
                                    break;
                                case "CONTRACT":
                                    tv_model.setText("合同专用章");
                                    break;
                                case "PERSONNEL":
                                    tv_model.setText("人事专用章");
                                    break;
                                case "FINANCE":
                                    tv_model.setText("财务专用章");
                                    break;
                                case "COMMON":
                                    tv_model.setText("其他");
                                    break;
                                case "LEGAL_PERSON":
                                    tv_model.setText("法定代表人章");
                                    break;
                            }
                        }
                    }

                    // A failure leaves the dialog as it is and adds no message of its own. The
                    // false result is handed back to the framework.
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }
        ).setShowLoading(false).execute();
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden on the host activity's window while this dialog is in
        // use.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (getArguments() != null) {
            sealId = getArguments().getInt("id");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A themed dialog without a title, which the back key or a touch outside can close.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before onViewCreated, because loadDetail and the click handler
        // use these fields.
        View v = inflater.inflate(R.layout.seal_dialog, container);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size and gravity are set here, once the dialog's window exists and is shown. This
        // makes it span the full width, wrap its height and sit at the bottom of the screen. The
        // steps run again on every resume.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Starts the detail request only after binding, so the callback never finds unbound
        // fields, although it may still run after the dialog has closed.
        loadDetail();
    }

    /**
     * Lets the host learn that the seal's state changed on the server, so that it can reload.
     */
    public interface OnUpdateListener {
        void onUpdated();
    }

    @OnClick({R.id.iv_close, R.id.btn_default, R.id.btn_delete})
    public void onClick(View v) {
        // The close icon only dismisses. Both buttons send the same request map, holding the store
        // id of the logged-in user, source "2" and sealId, to different endpoints.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_default:
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("storeId", LoginManager.getLoginUser().getStore().getStore_id());
                map.put("source", "2");
                map.put("id", sealId);
                ZData.getFactory(ESignMiners.class).setDefaultSeal(
                        map,
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner miner) {
                                TaskUtil.postMain(() ->
                                        onSetDefaultSuccess(miner)
                                );
                            }

                            // First the listener runs, so the host list refreshes. The toast needs
                            // an activity, which may already be gone. Then the dialog closes in
                            // every case.
                            private void onSetDefaultSuccess(DataMiner miner) {
                                ESignMiners.SealDefaultEntity entity = (ESignMiners.SealDefaultEntity) miner.getData();
                                if(listener != null){
                                    listener.onUpdated();
                                }
                                if (getActivity() != null) {
                                    ToastUtil.showTextToastAsync(getActivity(), "设置成功");
                                }
                                dismiss();

                            }

                            // On failure the dialog stays open and no toast is shown, so the user
                            // can try again.
                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }
                ).setShowLoading(false).execute();
                break;
            case R.id.btn_delete:
                // Same fields as the set-default request, sent to the delete endpoint instead.
                ArrayMap<String, Object> map1 = new ArrayMap<>();
                map1.put("storeId", LoginManager.getLoginUser().getStore().getStore_id());
                map1.put("source", "2");
                map1.put("id", sealId);
                ZData.getFactory(ESignMiners.class).deleteSeal(
                        map1,
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner miner) {
                                TaskUtil.postMain(() ->
                                        onDeleteSuccess(miner)
                                );
                            }

                            // Same order as after set-default: notify the listener, toast if still
                            // attached, then dismiss.
                            private void onDeleteSuccess(DataMiner miner) {
                                ESignMiners.SealDefaultEntity entity = (ESignMiners.SealDefaultEntity) miner.getData();
                                if(listener != null){
                                    listener.onUpdated();
                                }
                                if (getActivity() != null) {
                                    ToastUtil.showTextToastAsync(getActivity(), "删除成功");
                                }
                                dismiss();

                            }

                            // A failed delete leaves the dialog open and the list untouched.
                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }
                ).setShowLoading(false).execute();
                break;
        }
    }

}
