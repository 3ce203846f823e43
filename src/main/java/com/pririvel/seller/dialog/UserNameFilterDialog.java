/*
 * Shows a bottom-anchored dialog that lists users as tappable name chips in a flow layout, lets
 * the user check a subset, and reports the checked ids to a listener. showFilterDialog builds the
 * dialog and stores the warehouse id and any earlier selection, but it neither loads nor shows
 * anything, so no chips appear until loadUsers runs. loadUsers queries the user service with the
 * search text, warehouse id and store id, then replaces the users list on the main thread and
 * rebuilds the chips. The users list holds the selection: chip taps, check-all and clear all
 * change the check flags on its models, and refreshTitle recounts them into the title and the
 * check-all box. Confirm collects the ids of the checked models before dismissing.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UserModel;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class UserNameFilterDialog extends DialogView implements View.OnClickListener {

    private CheckedTextView checkAllView;
    private View closeView;
    private TextView clearView,okView,titleView;
    private EditText searchEdit;
    private FlowLayout userListLayout;
    private String wmsUuid;
    private OnDataCallBackListener callBackListener;
    private ArrayList<UserModel> users = new ArrayList<>();
    /**
     * Recomputed by refreshTitle after every change; only the check-all tap flips it directly, and
     * applyCheckAll then copies it to every model.
     */
    private boolean allChecked = false;
    /**
     * Seeds the check state on the first render only; an empty list means every user starts
     * checked (see syncCheck).
     */
    private ArrayList<Integer> selectedUuids =new ArrayList<>();//已选中的员工

    UserNameFilterDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId, layoutResId);
        checkAllView=getContentView().findViewById(R.id.tv_check_all);
        checkAllView.setOnClickListener(this);
        closeView=getContentView().findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);
        searchEdit = getContentView().findViewById(R.id.et_search);
        userListLayout = getContentView().findViewById(R.id.fl_user_list);
        clearView =getContentView().findViewById(R.id.tv_clear);
        okView =(TextView) getContentView().findViewById(R.id.tv_ok);
        titleView =(TextView) getContentView().findViewById(R.id.tv_title);
        clearView.setOnClickListener(this);
        okView.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean amId=false;
                //判断是否为虚拟键盘的搜索键
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    // Passes false, so a search reload does not reapply selectedUuids; the new
                    // models keep whatever check state they arrive with.
                    loadUsers(false);
                    amId=true;
                    KeyboardUtil.hideKeyboard(searchEdit);
                }
                // Returning true consumes the search action; any other IME action falls through to
                // default handling.
                return amId;
            }
        });
    }

    public static UserNameFilterDialog showFilterDialog(Context context,String wmsUuid,ArrayList<Integer> selectedUuids,
                                                        OnDataCallBackListener callBackListener){
        UserNameFilterDialog dialog = new UserNameFilterDialog(context, R.style.DialogThemeDefalut, R.layout.user_name_filter_dialog);
        dialog.wmsUuid=wmsUuid;
        // A null or empty list keeps the default empty list, which syncCheck reads as "check
        // everyone"; a non-empty list is stored by reference, not copied.
        if (ListUtil.isListNotEmpty(selectedUuids)){
            dialog.selectedUuids=selectedUuids;
        }
        dialog.setOnDataCallBackListener(callBackListener);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * allChecked ends true only when the list is non-empty and every non-null model is checked;
     * null entries are skipped. Example: 3 users, 2 checked gives title "筛选·2" with check-all
     * unchecked; an empty list gives "筛选" and unchecked.
     */
    private void refreshTitle(){
        int select=0;
        allChecked=false;
        if (ListUtil.isListNotEmpty(users)){
            allChecked=true;
            for (UserModel userModel:users){
                if (userModel!=null){
                    if (userModel.isCheck()){
                        select++;
                    }else {
                        allChecked=false;
                    }
                }
            }
        }
        checkAllView.setChecked(allChecked);
        if (select>0){
            titleView.setText("筛选·" + select);
        }else {
            titleView.setText("筛选");
        }
    }

    /**
     * Only called when init is true, so it runs on the first load and not on later searches.
     */
    private void syncCheck(UserModel userModel){
        if (ListUtil.isListEmpty(selectedUuids)){
            userModel.setCheck(true);
        }else {
            userModel.setCheck(selectedUuids.contains(userModel.getUuid()));
        }
    }



    /**
     * Rebuilds every chip from scratch. Null models get no chip, so chip positions need not match
     * list positions.
     */
    private void renderUsers(boolean init){
        userListLayout.removeAllViews();
        // 5dp in pixels; each chip gets a top margin of twice this and a right margin of once
        // this.
        int padding=DensityUtil.dip2px(context,5);
        for (final UserModel userModel:users){
            if (userModel!=null){
                if (init){
                    syncCheck(userModel);
                }
                ViewGroup.MarginLayoutParams paramsTitle = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                View inflateNewOrderView = LayoutInflater.from(context).inflate(R.layout.item_user_name_filter, null);
                TextView  nameView=inflateNewOrderView.findViewById(R.id.tv_user_name);
                nameView.setText(userModel.getAccount()+"("+userModel.getShortName()+")");
                nameView.setSelected(userModel.isCheck());
                
                // The closure holds this chip's own model, so a tap flips exactly that model and
                // repaints its chip before recounting the title.
                ViewUtil.setDebouncedClickListener(nameView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        userModel.setCheck(!userModel.isCheck());
                        nameView.setSelected(userModel.isCheck());
                        refreshTitle();
                    }
                });
                paramsTitle.setMargins(0, padding*2, padding, 0);
                userListLayout.addView(inflateNewOrderView, paramsTitle);
            }
        }
        // Runs once after the loop so the title and check-all box match the rebuilt chips.
        refreshTitle();
    }

    /**
     * Sets the models first, then repaints every chip by child index; this relies on every child
     * containing tv_user_name.
     */
    private void applyCheckAll(){
        if (ListUtil.isListNotEmpty(users)){
            for (UserModel userModel:users){
                if (userModel!=null){
                    userModel.setCheck(allChecked);
                }
            }
            int childCount=userListLayout.getChildCount();
            for (int i=0;i<childCount;i++){
                View child=userListLayout.getChildAt(i);
                TextView nameView=child.findViewById(R.id.tv_user_name);
                nameView.setSelected(allChecked);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_check_all:
                // With no users loaded, the tap is ignored and the check-all state stays
                // unchanged.
                if (ListUtil.isListNotEmpty(users)){
                    allChecked=!allChecked;
                    applyCheckAll();
                    refreshTitle();
                }
                break;
            case R.id.tv_clear:
                // Clear forces every model unchecked, whatever the current allChecked value is.
                allChecked=false;
                applyCheckAll();
                refreshTitle();
                break;
            case R.id.tv_ok:
                if (callBackListener!=null){
                    // Ids follow list order; if nothing is checked the listener still gets an
                    // empty list. The dialog is dismissed even when no listener is set.
                    ArrayList<Integer> userIds=new ArrayList<>();
                    for (UserModel userModel:users){
                        if (userModel!=null && userModel.isCheck()){
                            userIds.add(Integer.valueOf(userModel.getUuid()));
                        }
                    }
                    callBackListener.onConfirm(userIds);
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * shortName is sent only when the trimmed search text is non-empty, and storeId only when the
     * logged-in user has a store. Returns this so a caller can chain it after showFilterDialog.
     */
    public UserNameFilterDialog loadUsers(final boolean init){
        String searchKey = searchEdit.getText().toString().trim();
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        if (StringUtil.isNotEmpty(searchKey)) {
            paramMap.put("shortName", searchKey);
        }
        paramMap.put("wmsUuid",wmsUuid);
        Store store = LoginManager.getLoginUser().getStore();
        if (store != null) {
            paramMap.put("storeId", store.getStore_id());
        }

        ZData.getFactory(PHPDistributionMiners.class).fuzzyListUserInfo(paramMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The callback is moved to the main thread because it touches views and the users
                // list.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<UserModel> responseData = (ArrayList) ((PHPDistributionMiners.FuzzyListUserInfoEntity) dataMiner.getData()).getResponseData();
                        // Clearing before addAll replaces the old results instead of appending to
                        // them.
                        users.clear();
                        users.addAll(responseData);
                        renderUsers(init);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // On error the current users and chips are left as they were.
                return false;
            }
        }).setShowLoading(false).execute();
        return this;
    }

    public interface OnDataCallBackListener{
        void onConfirm(ArrayList<Integer> userIds);
    }

    public void setOnDataCallBackListener(OnDataCallBackListener callBackListener){
        this.callBackListener=callBackListener;
    }

}
