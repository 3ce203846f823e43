/*
 * Lets the user enter a delivery receiver's name, phone, region and street address, then validates
 * the entries and hands them to a StatisticsListener as a key-value map. The region is a province,
 * city and district triple. It comes either from the CityDialog picker or from a server call that
 * parses free text typed into a recognition dialog, and that second path also fills the name,
 * phone and street fields. ButterKnife wires the views and routes taps on the recognition,
 * address, back and confirm views to onViewClicked. A listener must be set before back or confirm
 * is tapped.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.pririvel.seller.view.wholesaleorderplacement.address.Address;
import com.pririvel.seller.view.wholesaleorderplacement.address.AreaEntity;
import com.pririvel.seller.view.wholesaleorderplacement.address.AutoAddressModel;
import com.pririvel.seller.view.wholesaleorderplacement.address.CityDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class AddReceiverView extends LinearLayout {
    /**
     * Assigned directly by the generated AddReceiverView_ViewBinding when the constructor calls
     * ButterKnife.bind, so these fields must stay non-private.
     */
    @BindView(R.id.tv_recognition)
    TextView tvRecognition;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detailes)
    EditText etAddressDetailes;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public AddReceiverView(Context context) {
        this(context, null);
    }

    public AddReceiverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this LinearLayout itself; bind has to come after inflate, or the
     * binder's required-view lookups would find no children and throw.
     */
    public AddReceiverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_add_receiver, this);
        ButterKnife.bind(this);
    }

    /**
     * Selected region, null until the city picker callback or a successful address recognition
     * runs. Both of those paths assign all three together, which is why the confirm handler checks
     * only province before reading city and district.
     */
    private AreaEntity province, city, district;

    /**
     * Created by showCityPicker and then reused by the click listener that method installs on
     * tvAddress.
     */
    private CityDialog cityDialog;

    /**
     * Sends the raw recognition text to getAutoAddress with no loading indicator. On success it
     * fills the form from the parsed Address; the error callback leaves the form untouched.
     */
    private void fetchAddressInfo(String content) {
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getAutoAddress(content, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // Form updates are posted to the main thread with TaskUtil.postMain, since Android
                // views may only be changed there.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        WholesaleOrderPlacementMiners.AutoAddressEntity entity = (WholesaleOrderPlacementMiners.AutoAddressEntity) dataMiner.getData();
                        AutoAddressModel addressModel = entity.getResponseData();
                        if (addressModel != null) {
                            Address address = addressModel.ToAddress();
                            if (address != null) {
                                etName.setText(address.getTrue_name());
                                etPhone.setText(address.getMob_phone());
                                // The region label shows getArea_info2, not the space-joined names
                                // that the city picker writes.
                                tvAddress.setText(address.getArea_info2());
                                // Existing AreaEntity objects are reused and their id and name are
                                // overwritten in place, so an entity earlier handed over by the
                                // city picker is itself changed. A new one is made only when the
                                // field is null.
                                if (city == null) city = new AreaEntity();
                                city.id = address.getCity_id();
                                city.name = address.getCity();
                                if (district == null) district = new AreaEntity();
                                district.id = address.getArea_id();
                                district.name = address.getArea();
                                if (province == null) province = new AreaEntity();
                                province.id = address.getProvince_id();
                                province.name = address.getProvince();

                                etAddressDetailes.setText(address.getAddress());
                            }
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Builds a new CityDialog whose callback stores the three chosen areas and shows their names
     * joined by single spaces. It then replaces the click listener the binding put on tvAddress,
     * so later taps call show() on this same dialog and no longer reach onViewClicked.
     */
    private void showCityPicker() {
        cityDialog = new CityDialog(getContext());
        cityDialog.setCallback(new CityDialog.Callback() {
            @Override
            public void onCitySelected(AreaEntity selectedArea1, AreaEntity selectedArea2, AreaEntity selectedArea3) {
                province = selectedArea1;
                city = selectedArea2;
                district = selectedArea3;
                tvAddress.setText(selectedArea1.name + " " + selectedArea2.name + " " + selectedArea3.name);
            }
        });
        cityDialog.loadCities();

        tvAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cityDialog.show();
            }
        });
    }

    /**
     * Held in a field so the listeners built in showRecognitionDialog can dismiss their own
     * dialog; each call replaces it.
     */
    private DialogView dialog;

    /**
     * Opens a non-cancelable dialog holding a RecognitionAddressView. Confirming with empty text
     * shows a toast and keeps the dialog open; otherwise the dialog closes and the text goes to
     * fetchAddressInfo.
     */
    public void showRecognitionDialog() {
        final RecognitionAddressView recognitionView = new RecognitionAddressView(getContext());
        dialog = ZAlertDialog.create(getContext())
                .setTitle("选择客户等级")
                .addContentView(recognitionView)
                .setCancelable(false)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String content = recognitionView.getContent();
                        if (StringUtil.isEmpty(content)) {
                            ToastUtil.showTextToast(getContext(), "请填写信息");
                            return;
                        }
                        dialog.dismiss();
                        fetchAddressInfo(content);
                    }
                }).setCancelListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * onViewClicked calls this without a null check, so it must be set before back or confirm is
     * tapped.
     */
    StatisticsListener listener;

    /**
     * Put into the submitted map under customerId as is, so that entry is null unless
     * setCustomerId was called.
     */
    String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }

    public interface StatisticsListener {
        public void onBack();

        public void onSubmit(ArrayMap<String, Object> params);
    }

    /**
     * For confirm, checks run in the order name, phone, region, street address. The first failure
     * shows a toast and returns without calling the listener.
     */
    @OnClick({R.id.tv_recognition, R.id.tv_address, R.id.tv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recognition:
                showRecognitionDialog();
                break;
            case R.id.tv_address:
                showCityPicker();
                break;
            case R.id.tv_back:
                listener.onBack();
                break;
            case R.id.tv_sure:
                String name, phone, address;
                name = etName.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                address = etAddressDetailes.getText().toString().trim();
                if (StringUtil.isBlank(name)) {
                    ToastUtil.showTextToast(getContext(), "请填写姓名");
                    return;
                }
                // A blank phone and one whose trimmed length is not exactly 11 share one message.
                // For example, a 10-character entry such as 1380013800 is rejected, while any 11
                // characters pass, since only the length is checked.
                if (StringUtil.isBlank(phone)) {
                    ToastUtil.showTextToast(getContext(), "请填写11位手机号码");
                    return;
                }
                if (StringUtil.isNotBlank(phone)) {
                    if (phone.length() != 11) {
                        ToastUtil.showTextToast(getContext(), "请填写11位手机号码");
                        return;
                    }
                }
                if (province == null) {
                    ToastUtil.showTextToast(getContext(), "请选择城市");
                    return;
                }
                if (StringUtil.isBlank(address)) {
                    ToastUtil.showTextToast(getContext(), "请填写详细地址");
                    return;
                }
                String provinceName = province.name;
                String provinceCode = province.id;
                String cityName = city.name;
                String cityCode = city.id;
                String districtName = district.name;
                String districtCode = district.id;

                // Ten entries keyed by the names the listener receives. Name, phone and street
                // address are trimmed; region codes and names are copied unchanged from the
                // AreaEntity fields.
                ArrayMap<String, Object> map = new ArrayMap<String, Object>();
                map.put("addressDetail", address);
                map.put("cityCode", cityCode);
                map.put("cityName", cityName);
                map.put("customerId", customerId);
                map.put("districtCode", districtCode);
                map.put("districtName", districtName);
                map.put("name", name);
                map.put("provinceCode", provinceCode);
                map.put("provinceName", provinceName);
                map.put("telephone", phone);
                listener.onSubmit(map);
                break;
        }

    }
}
