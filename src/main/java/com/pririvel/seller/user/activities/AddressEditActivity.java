/*
 * Form for adding or editing a delivery address. With an addressId extra it loads that address and
 * fills the form; without one it starts empty. A city dialog supplies the province, city and
 * district. saveAddress checks the fields and sends them in one edit request, and on success it
 * posts AddressChangedEvent and closes. Back press is always intercepted with a confirm-to-leave
 * dialog.
 */
package com.pririvel.seller.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.event.AddressChangedEvent;
import com.pririvel.seller.view.wholesaleorderplacement.address.Address;
import com.pririvel.seller.user.model.address.AreaEntity;
import com.pririvel.seller.user.service.AddressMiners;
import com.pririvel.seller.user.view.address.CityDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址编辑
 */
public class AddressEditActivity extends TitleBarActivity {
    /**
     * A null or blank addressId means a new address: loadAddress skips the fetch, and saving sends
     * no address_id.
     */
    public static Intent newIntent(Context context, String addressId) {
        Intent result = new Intent(context, AddressEditActivity.class);
        result.putExtra("addressId", addressId);
        return result;
    }

    @BindView(6488)
    EditTextWithDelete etName;
    @BindView(6477)
    EditText etAddress;
    @BindView(6342)
    CheckBox cbAddressDefault;
    @BindView(6491)
    EditTextWithDelete etPhone;
    @BindView(7206)
    TextView tvCity;
    /**
     * Hold the selected areas. saveAddress sends only city.id and district.id, and treats a null
     * city or district as no area chosen.
     */
    private AreaEntity city, province, district;
    private String addressId;
    private CityDialog cityDialog;

    /**
     * Reuses existing area objects and sets only their ids. tvCity shows the stored area_info
     * text, which saveAddress later sends back unchanged unless a new area is picked.
     */
    private void fillForm(Address address) {
        etName.setText(address.getTrue_name());
        etPhone.setText(address.getMob_phone());
        tvCity.setText(address.getArea_info());
        if (city == null) city = new AreaEntity();
        city.id = address.getCity_id();
        if (district == null) district = new AreaEntity();
        district.id = address.getArea_id();
        etAddress.setText(address.getAddress());
        cbAddressDefault.setChecked(address.isDefaultAddress());
    }

    /**
     * The loading dialog is shown before the request and dismissed on the main thread on both
     * success and error.
     */
    private void loadAddress() {
        if (StringUtil.isBlank(addressId)) {
            return;
        }
        LoadingDialog.show(this);
        ZData.getFactory(AddressMiners.class).getAddressDetail(addressId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        // The response entity wraps the address, whose fields fillForm copies into
                        // the form.
                        final Address address = ((AddressMiners.AddressDetailEntity) dataMiner.getData()).getResponseData();
                        fillForm(address);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).execute();
    }

    @Override
    protected void parseIntent(Intent intent) {
        addressId = intent.getStringExtra("addressId");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);

        // Title only; whether the address is loaded is decided inside loadAddress.
        if (StringUtil.isNotEmpty(addressId)) {
            setTitle(getString(R.string.activity_title_edit_address));
        } else {
            setTitle(getString(R.string.activity_title_add_address));
        }

        loadAddress();
        cityDialog = new CityDialog(this);
        cityDialog.setCallback(new CityDialog.Callback() {
            @Override
            public void onAreaSelected(AreaEntity province, AreaEntity city, AreaEntity district) {
                AddressEditActivity.this.province = province;
                AddressEditActivity.this.city = city;
                AddressEditActivity.this.district = district;
                tvCity.setText(province.name + " " + city.name + " " + district.name);
            }
        });
        // Cities are loaded up front, before the first tap on tvCity opens the dialog.
        cityDialog.loadCities();
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityDialog.show();
            }
        });
    }

    @Override
    protected void saveExtraState(Bundle state) {

    }

    @Override
    protected boolean interceptBackPress() {
        ZAlertDialog.create(this)
                .addText("您还没有保存地址信息，确定要退出吗")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).show();
        return true;
    }

    @OnClick(7266)
    public void onViewClicked() {
        saveAddress();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears. For
     * example, a form with no area and no name reports the city message.
     */
    public void saveAddress() {
        ArrayMap<String, String> params = new ArrayMap<>();
        if (city == null || district == null ||
                StringUtil.isEmpty(tvCity.getText().toString())) {
            ToastUtil.showTextToastAsync(this, "城市信息不能为空");
            return;
        }
        // Only the name is trimmed; phone and detail address are checked and sent as typed.
        final String true_name = etName.getText().toString().trim();
        String mob_phone = etPhone.getText().toString();
        final String address = etAddress.getText().toString();
        final String area_id = district.id;
        String city_id = city.id;

        // address_id is present only in edit mode; otherwise the same editAddress call goes out
        // without it.
        if (StringUtil.isNotEmpty(addressId)) {
            params.put("address_id", addressId);
        }

        if (StringUtil.isEmpty(true_name)) {
            ToastUtil.showTextToastAsync(this, "收件人不能为空");
            return;
        }

        if (StringUtil.isEmpty(mob_phone)) {
            ToastUtil.showTextToastAsync(this, "联系方式不能为空");
            return;
        }

        if (StringUtil.isEmpty(city_id)) {
            ToastUtil.showTextToastAsync(this, "城市信息不能为空");
            return;
        }

        if (StringUtil.isEmpty(area_id)) {
            ToastUtil.showTextToastAsync(this, "区域信息不能为空");
            return;
        }

        if (StringUtil.isEmpty(address)) {
            ToastUtil.showTextToastAsync(this, "详细地址不能为空");
            return;
        }

        params.put("true_name", true_name);
        params.put("city_id", city_id);
        params.put("area_id", area_id);
        params.put("area_info", tvCity.getText().toString());
        params.put("address", address);
        params.put("mob_phone", mob_phone);

        params.put("is_default", cbAddressDefault.isChecked() ? "1" : "0");

        LoadingDialog.show(this);
        ZData.getFactory(AddressMiners.class).editAddress(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        ToastUtil.showTextToastAsync(AddressEditActivity.this, "保存成功");
                        // Posted on the default EventBus before this screen closes, so subscribers
                        // elsewhere can react to the change.
                        EventBus.getDefault().post(new AddressChangedEvent());
                        AddressEditActivity.this.finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // On failure only the loading dialog is closed, and the form stays as filled.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).execute();
    }
}
