/*
 * Hosts a searchable list of start sites with a battery range label, a back button and a confirm
 * button. Searching pushes the trimmed keyword into the StartSiteListView and reloads it.
 * Confirming reads that list's selected site and hands it to the CallBack, or shows a toast when
 * no site is selected. setCallBack must be called before the back or confirm buttons are clicked,
 * since the handlers use the callback without a null check.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UnmannedCarSiteModel;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;

/**
 * 展示无人车可选取的出发点
 *
 */
public class SelectStartSiteView extends LinearLayout {

  @BindView(R.id.et_select_address)
  EditText etSelectAddress;
  @BindView(R.id.tv_battery_life)
  TextView tvBatteryLife;
  @BindView(R.id.start_site_list_view)
  StartSiteListView startSiteListView;
  private CallBack callBack;
  int selectSiteId;

  public SelectStartSiteView(Context context) {
    this(context, null);
  }

  public SelectStartSiteView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SelectStartSiteView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(getContext()).inflate(R.layout.view_select_start_site, this);
    // Binding must come after inflation, because the fields are found only in the inflated layout,
    // and before the list refresh below, which uses a bound field.
    ButterKnife.bind(this);
    startSiteListView.refresh();
    startSiteListView.setCallBack(new StartSiteListView.CallBack() {
      @Override public void onSiteSelected(UnmannedCarSiteModel.RecordsBean bean) {

      }
    });
    etSelectAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Trimmed so that leading or trailing spaces don't change the search.
        String keyWord = StringUtil.trim(v.getText().toString());
        // Only the keyboard's search action reloads the list; other actions return false and keep
        // their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // The keyword is set before refresh because the list reads it when it builds its
          // first-page request.
          startSiteListView.setKeyWord(keyWord);
          startSiteListView.refresh();
          KeyboardUtil.hideKeyboard(etSelectAddress);
          return true;
        }
        return false;
      }
    });
  }

  @OnClick({R.id.tv_back, R.id.tv_sure}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_back:
        callBack.onBack();
        break;
      case R.id.tv_sure:
        UnmannedCarSiteModel.RecordsBean selectBean =startSiteListView.getSelectData();
        // The list returns null when no row is marked selected, for example before the first tap
        // on any site.
        if (selectBean==null){
          ToastUtil.showTextToastAsync(getContext(),"请选择出发站点");
          return;
        }
        callBack.onConfirm(selectBean);
        break;
    }
  }

  public void setCallBack(CallBack callBack) {
    this.callBack = callBack;
  }

  public void setMile(double mile) {
    // The double is appended as is, so 12 shows as "续航12.0km" and 12.5 shows as "续航12.5km".
    tvBatteryLife.setText("续航" + mile + "km");
  }

  public void setSelectSiteId(int selectSiteId) {
    this.selectSiteId = selectSiteId;
  }

  /**
   * onConfirm receives only a non-null site, because the confirm handler returns early on null;
   * onBack carries no data.
   */
  public interface CallBack {
    void onConfirm(UnmannedCarSiteModel.RecordsBean data);

    void onBack();
  }
}
