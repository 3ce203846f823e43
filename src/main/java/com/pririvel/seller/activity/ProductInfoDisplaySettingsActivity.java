/*
 * Screen where the seller picks which of six product-information fields to show, stored remotely
 * as a comma-separated list of the digits 1 to 6. onCreate binds the views and calls loadSettings.
 * loadSettings queries the config named by settingsName with scope 2 and marks the matching views
 * as selected. Taps toggle the views, but the last selected one cannot be cleared. Save writes the
 * selected digits back under the same name and scope, and the screen closes only when that request
 * succeeds.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ConfigSettings;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息展示设置页面
 */
public class ProductInfoDisplaySettingsActivity extends BaseActivity {

  @BindView(R.id.mCheckBox1)
  View mCheckBox1;
  @BindView(R.id.mCheckBox2)
  View mCheckBox2;
  @BindView(R.id.mCheckBox3)
  View mCheckBox3;
  @BindView(R.id.mCheckBox4)
  View mCheckBox4;
  @BindView(R.id.mCheckBox5)
  View mCheckBox5;
  @BindView(R.id.mCheckBox6)
  View mCheckBox6;
  /**
   * Config key shared by the load and save requests; both must use it, with scope 2, to address
   * the same stored record.
   */
  String settingsName="productInfoDisplaySettings";//商品信息展示设置
  /**
   * Views in digit order 1 to 6; saveSettings and isAtMostOneSelected walk this list, so it must
   * be filled before either runs.
   */
  List<View> checkBoxes = new ArrayList<>();
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_productinfo_displaysettings);
    ButterKnife.bind(this);
    loadSettings();
  }
  /**
   * The list is cleared first, so a repeated call does not add the same views twice. The query is
   * posted with a 300 ms delay and runs without a loading indicator.
   */
  private void loadSettings() {
    checkBoxes.clear();
    checkBoxes.add(mCheckBox1);
    checkBoxes.add(mCheckBox2);
    checkBoxes.add(mCheckBox3);
    checkBoxes.add(mCheckBox4);
    checkBoxes.add(mCheckBox5);
    checkBoxes.add(mCheckBox6);
    TaskUtil.postMainDelayed(new Runnable() {
      @Override
      public void run() {
        ArrayMap<String, Object> getConfigMap = new ArrayMap<>();
        getConfigMap.put("name", settingsName);
        getConfigMap.put("scope", 2);
        ZData.getFactory(CheckInventoryMiners.class).queryConfigSettings(getConfigMap, new DataMiner.DataMinerObserver() {
          @Override
          public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
            return false;
          }
          @Override
          public void onDataSuccess(DataMiner dataMiner) {
            // The selection is applied through the main thread because it changes view state.
            TaskUtil.postMain(() -> applyRemoteSettings(dataMiner));
          }
          private void applyRemoteSettings(DataMiner dataMiner) {
            ConfigSettings configSettings = ((CheckInventoryMiners.ConfigSettingsEntity) dataMiner.getData()).getResponseData();
            // A null config or an empty or null param falls through to the defaults below.
            if (configSettings != null && !TextUtils.isEmpty(configSettings.param)) {
              // Tokens are compared exactly: "1,4" selects boxes 1 and 4, while a token such as
              // "7" or " 2" matches no case and is ignored. Boxes that are not listed keep
              // whatever state they already had.
              String[] params = configSettings.param.split(",");
              if (params.length > 0) {
                for (String itemStr : params) {
                  switch (itemStr) {
                    case "1":
                      mCheckBox1.setSelected(true);
                      break;
                    case "2":
                      mCheckBox2.setSelected(true);
                      break;
                    case "3":
                      mCheckBox3.setSelected(true);
                      break;
                    case "4":
                      mCheckBox4.setSelected(true);
                      break;
                    case "5":
                      mCheckBox5.setSelected(true);
                      break;
                    case "6":
                      mCheckBox6.setSelected(true);
                      break;
                  }
                }
              }
            } else {
              // Default selection when nothing is stored: fields 1, 2, 4 and 5 are on, and 3 and 6
              // are off.
              mCheckBox1.setSelected(true);
              mCheckBox2.setSelected(true);
              mCheckBox3.setSelected(false);
              mCheckBox4.setSelected(true);
              mCheckBox5.setSelected(true);
              mCheckBox6.setSelected(false);
            }
          }
        }).setShowLoading(false).execute();
      }
    }, 300);
  }
  /**
   * Returns true when zero or one view is selected. For example, with only box 2 selected, count
   * is 1 and the result is true.
   */
  private boolean isAtMostOneSelected(){
    int count=0;
    for(View view : checkBoxes){
      if(view.isSelected()){
        count++;
      }
    }
    return count>1?false:true;
  }
  /**
   * Builds param in list order, not click order. With boxes 4 and 1 selected, the loop appends
   * "1,4," and the trim below leaves "1,4".
   */
  private void saveSettings(){
    ArrayMap<String, Object> setConfigMap = new ArrayMap<>();
    setConfigMap.put("name", settingsName);
    setConfigMap.put("scope", 2);
    StringBuilder sb=new StringBuilder();
    for(View view :checkBoxes){
      if(view.isSelected()){
        switch (view.getId()){
          case R.id.mCheckBox1:
            sb.append("1,");
            break;
          case R.id.mCheckBox2:
            sb.append("2,");
            break;
          case R.id.mCheckBox3:
            sb.append("3,");
            break;
          case R.id.mCheckBox4:
            sb.append("4,");
            break;
          case R.id.mCheckBox5:
            sb.append("5,");
            break;
          case R.id.mCheckBox6:
            sb.append("6,");
            break;
        }
      }
    }
    // Drops the trailing comma left by the last append.
    if(sb.length()>0){
      sb.deleteCharAt(sb.length()-1);
    }
    // With no box selected, nothing is sent and the screen stays open. toggleCheckBox normally
    // keeps at least one box selected.
    if(sb.length()<=0){
      return;
    }
    setConfigMap.put("param", sb.toString());
    ZData.getFactory(CheckInventoryMiners.class).saveOrUpdateConfig(setConfigMap, new DataMiner.DataMinerObserver() {
      @Override
      public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        return false;
      }

      @Override
      public void onDataSuccess(DataMiner dataMiner) {
        // The screen finishes only after the save succeeds. On an error it stays open so the user
        // can retry.
        TaskUtil.postMain(() -> finishActivity());
      }

      private void finishActivity() {
        finish();
      }
    }).setShowLoading(false).execute();
  }
  /**
   * Selecting always succeeds. Deselecting is refused with a toast when this view is the only
   * selected one, so at least one field always stays chosen through taps.
   */
  private void toggleCheckBox(View view){
    if(view.isSelected()){
      if(isAtMostOneSelected()){
        ToastUtil.showTextToastAsync(this, "至少选择一个商品信息字段");
      }else{
        view.setSelected(false);
      }
    }else{
      view.setSelected(true);
    }
  }
  @Override
  protected void parseIntent(Intent intent) {

  }

  @Override
  protected void saveExtraState(Bundle bundle) {

  }

  @Override
  protected void initData(Bundle bundle) {

  }

  /**
   * One handler for all nine clickable ids. The binding class routes every click here.
   */
  @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_save, R.id.mCheckBox1, R.id.mCheckBox2,
          R.id.mCheckBox3, R.id.mCheckBox4, R.id.mCheckBox5, R.id.mCheckBox6})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
      case R.id.tv_cancel:
        finish();
        break;
      case R.id.tv_save:
        saveSettings();
        break;
      case R.id.mCheckBox1:
      case R.id.mCheckBox2:
      case R.id.mCheckBox3:
      case R.id.mCheckBox4:
      case R.id.mCheckBox5:
      case R.id.mCheckBox6:
        toggleCheckBox(view);
        break;
    }
  }
}
