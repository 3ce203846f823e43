/*
 * A form for entering a new wholesale customer and an optional delivery address. On the confirm
 * tap it checks the invoice name and the phone lengths, then hands a nested map to the host
 * through StatisticsListener. Level, tag, courier and region values come from picker dialogs,
 * whose callbacks store the choice in fields and show it in a TextView. The recognition dialog
 * instead sends free text to a remote parser and fills the address fields from the answer.
 * Submission reads the fields and EditTexts at tap time, so whatever was picked or typed last
 * wins; setStatisticsListener must be called before back or confirm is tapped.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CustomerLevelModel;
import com.pririvel.seller.model.CustomerTagListModel;
import com.pririvel.seller.model.ExpressListModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.pririvel.seller.view.wholesaleorderplacement.address.Address;
import com.pririvel.seller.view.wholesaleorderplacement.address.AreaEntity;
import com.pririvel.seller.view.wholesaleorderplacement.address.AutoAddressModel;
import com.pririvel.seller.view.wholesaleorderplacement.address.CityDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

public class AddCustomerView extends LinearLayout {

    @BindView(R.id.et_kd_name)
    EditText etKdName;
    @BindView(R.id.et_kh_name)
    EditText etKhName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone2)
    EditText etPhone2;
    @BindView(R.id.et_tell)
    EditText etTell;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detailes)
    EditText etAddressDetailes;
    @BindView(R.id.tv_recognition)
    TextView tvRecognition;//智能识别
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Dialog handles are kept as fields because each callback is created before its dialog exists
     * and reads the field later, at click time, to dismiss it.
     */
    private DialogView tagDialog;
    private DialogView levelDialog;
    private DialogView recognitionDialog;

    StatisticsListener statisticsListener;

    /**
     * Starts as the default set in the constructor and is only ever replaced by a non-null pick,
     * so a form submitted without opening the level picker still carries a customer level.
     */
    private CustomerLevelModel level;
    private ExpressListModel express;
    /**
     * The current tag selection, replaced as a whole by the tag picker and read on submit to build
     * customerTagList.
     */
    private ArrayList<CustomerTagListModel> tagList = new ArrayList<>();
    private DialogView expressDialog;

    private CityDialog cityDialog;
    /**
     * Set either by the city picker or by address recognition. Submit adds each non-null entity's
     * name and id, and adds the Cascader list only when all three are set.
     */
    private AreaEntity province;
    private AreaEntity city;
    private AreaEntity district;

    public AddCustomerView(Context context) {
        this(context, null);
    }

    public AddCustomerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view itself and binds the annotated fields; tvLevel can only
     * be used after the bind call.
     */
    public AddCustomerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_add_customer, this);
        ButterKnife.bind(this);

        level = new CustomerLevelModel("1级", 1);
        tvLevel.setText(level.getLevelName());
    }

    public void showRecognitionDialog() {
        final RecognitionAddressView recognitionAddressView = new RecognitionAddressView(getContext());

        // The dialog is not cancelable, so only its OK or cancel button closes it. The OK listener
        // reads recognitionDialog at click time, after the assignment here has finished.
        recognitionDialog = ZAlertDialog.create(getContext()).setTitle("选择客户等级").addContentView(recognitionAddressView).setCancelable(false).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = recognitionAddressView.getContent();
                // Blank input shows a toast and returns without dismissing, which leaves the user
                // in the dialog to keep typing.
                if (StringUtil.isBlank(content)) {
                    ToastUtil.showCustomTextToast(getContext(), "请填写信息", Gravity.CENTER, Toast.LENGTH_SHORT);
                    return;
                }
                recognitionDialog.dismiss();
                loadAutoAddress(content);
            }
        }).setCancelListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                recognitionDialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends the free text to the service's getAutoAddress request. On success the form fields are
     * filled; on error nothing on screen changes.
     */
    private void loadAutoAddress(String content) {
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getAutoAddress(content, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The result is applied through TaskUtil.postMain so that the TextView and
                // EditText updates below run on the main thread, where Android requires view
                // changes.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        WholesaleOrderPlacementMiners.AutoAddressEntity response = (WholesaleOrderPlacementMiners.AutoAddressEntity) dataMiner.getData();
                        AutoAddressModel responseData = response.getResponseData();
                        // A null responseData or a null converted Address leaves every field as it
                        // was. Otherwise each field is overwritten with whatever the corresponding
                        // getter returns.
                        if (responseData != null) {
                            Address address = responseData.ToAddress();
                            if (address != null) {
                                etName.setText(address.getTrue_name());
                                etPhone2.setText(address.getMob_phone());
                                tvAddress.setText(address.getArea_info2());
                                etTell.setText(address.getTel_phone());

                                // The ids and names are written into the area entities, reusing
                                // any picked earlier; the shown text comes from area_info2.
                                if (city == null) {
                                    city = new AreaEntity();
                                }
                                city.id = address.getCity_id();
                                city.name = address.getCity();
                                if (district == null) {
                                    district = new AreaEntity();
                                }
                                district.id = address.getArea_id();
                                district.name = address.getArea();
                                if (province == null) {
                                    province = new AreaEntity();
                                }
                                province.id = address.getProvince_id();
                                province.name = address.getProvince();
                                etAddressDetailes.setText(address.getAddress());
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    public void showTagDialog() {
        final SelectCustomerTagView view = new SelectCustomerTagView(getContext());
        // Hands the current selection to the picker so that it opens with the previous choice.
        view.setSelectList(tagList);
        view.setStatisticsListener(new SelectCustomerTagView.StatisticsListener() {
            @Override
            public void onBackClick() {
                tagDialog.dismiss();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSureClick(ArrayList<CustomerTagListModel> tagModels) {
                // tagList takes the picker's returned list itself, so the next submit and the next
                // picker opening both use it.
                tagList = tagModels;
                // Names are joined with commas and null entries are skipped: tags "A" and "B" give
                // "A,B". An empty list clears tvTag.
                String content = "";
                if (ListUtil.isListNotEmpty(tagModels)) {
                    for (CustomerTagListModel model : tagModels) {
                        if (model != null) {
                            content = content + (StringUtil.isEmpty(content) ? model.getTagName() : "," + model.getTagName());
                        }
                    }
                }
                tvTag.setText(content);
                tagDialog.dismiss();
            }
        });
        // The dialog is shown without buttons, so it is closed by the picker's back or confirm
        // callbacks above.
        tagDialog = ZAlertBottomDialog.create(getContext())
                .setTitle("选择客户标签")
                .addContentView(view)
                .hideButtons()
                .show();
    }

    @OnClick({R.id.tv_level, R.id.tv_tag, R.id.tv_express, R.id.tv_recognition, R.id.tv_back, R.id.tv_sure, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_level:
                showLevelDialog();
                break;
            case R.id.tv_tag:
                showTagDialog();
                break;
            case R.id.tv_express:
                showExpressDialog();
                break;
            case R.id.tv_recognition:
                showRecognitionDialog();
                break;
            case R.id.tv_back:
                // The listener is called without a null check, so the host must have set it first.
                statisticsListener.onBack();
                break;
            case R.id.tv_sure:
                // The invoice name is the only required field; every other input may be left
                // empty.
                if (StringUtil.isEmpty(etKdName.getText().toString().trim())) {
                    ToastUtil.showTextToast(getContext(), "请输入开单名称");
                    return;
                }
                String phoneNumber1 = etPhone.getText().toString().trim();
                String phoneNumber2 = etPhone2.getText().toString().trim();
                // A phone is rejected only when it is filled in and shorter than 11 characters.
                // "1380013" (7 characters) fails, an empty field passes, and longer input is not
                // capped here.
                if ((StringUtil.isNotEmpty(phoneNumber1) && phoneNumber1.length() < 11) ||
                        (StringUtil.isNotEmpty(phoneNumber2) && phoneNumber2.length() < 11)
                        ) {
                    ToastUtil.showTextToast(getContext(), "请输入正确手机号");
                    return;
                }

                ArrayMap<String, Object> data = new ArrayMap<>();

                // Holds the names and codes of the regions that are set, plus the trimmed
                // recipient fields. Keys for unset regions are left out rather than sent as null.
                ArrayMap<String, Object> address = new ArrayMap<>();
                if (province != null) {
                    address.put("provinceName", province.name);
                    address.put("provinceCode", province.id);
                }
                if (city != null) {
                    address.put("cityName", city.name);
                    address.put("cityCode", city.id);
                }
                if (district != null) {
                    address.put("districtName", district.name);
                    address.put("districtCode", district.id);
                }
                address.put("name", etName.getText().toString().trim());
                address.put("phoneNumber", etPhone2.getText().toString().trim());
                address.put("telephone", etTell.getText().toString().trim());
                address.put("addressDetail", etAddressDetailes.getText().toString().trim());

                // Cascader is a list of province, city and district ids in that order, and it is
                // added only when all three regions exist.
                if (province != null && city != null && district != null) {
                    ArrayList<Object> cacader = new ArrayList<>();
                    cacader.add(province.id);
                    cacader.add(city.id);
                    cacader.add(district.id);
                    address.put("Cascader", cacader);
                }

                ArrayMap<String, Object> customer = new ArrayMap<>();
                customer.put("invoiceName", etKdName.getText().toString().trim());
                // An empty customer name falls back to the invoice name: invoice name "Shop A"
                // with a blank customer name sends customerName "Shop A".
                customer.put("customerName", StringUtil.isEmpty(etKhName.getText().toString().trim()) ? etKdName.getText().toString().trim() : etKhName.getText().toString().trim());
                customer.put("phoneNumber", etPhone.getText().toString().trim());
                if (level != null) {
                    customer.put("customerLevel", level.getLevel());
                }
                // Null tags are skipped, and the customerTagList key is omitted when no names
                // remain.
                if (tagList != null) {
                    ArrayList<String> tags = new ArrayList<>();
                    for (CustomerTagListModel tag : tagList) {
                        if (tag != null) {
                            tags.add(tag.getTagName());
                        }
                    }
                    if (ListUtil.isListNotEmpty(tags)) {
                        customer.put("customerTagList", tags);
                    }
                }
                // logisticsId is omitted when no courier was picked, while logisticsName is always
                // present and holds "" in that case.
                if (express != null) {
                    customer.put("logisticsId", express.getId());
                }
                customer.put("logisticsName", express != null ? express.getName() : "");
                customer.put("remarks", etMemo.getText().toString().trim());

                if (address.size() > 0) {
                    data.put("address", address);
                }
                data.put("customer", customer);
                // The map is handed to the host; this view neither closes nor resets itself
                // afterwards.
                statisticsListener.onSubmit(data);
                break;
            case R.id.tv_address://省市区
                showCityDialog();
                break;
        }
    }

    /**
     * Builds a new CityDialog and starts loading its cities, but this method never calls show. It
     * then replaces tvAddress's click listener, so later taps skip onViewClicked and show this
     * same dialog instead of building another.
     */
    private void showCityDialog() {
        cityDialog = new CityDialog(getContext());
        cityDialog.setCallback(new CityDialog.Callback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCitySelected(AreaEntity pro, AreaEntity cit, AreaEntity distr) {
                // The picker's three entities replace the stored ones, and the label becomes the
                // province, city and district names separated by spaces.
                province = pro;
                city = cit;
                district = distr;
                tvAddress.setText(pro.name + " " + cit.name + " " + distr.name);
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

    private void showExpressDialog() {
        SelectExpressView view = new SelectExpressView(getContext());
        view.setStatisticsListener(new SelectExpressView.StatisticsListener() {
            @Override
            public void onExpressSelected(ExpressListModel model) {
                // A null model keeps the previous courier but still closes the dialog.
                if (model != null) {
                    express = model;
                    tvExpress.setText(model.getName());
                }
                expressDialog.dismiss();
            }
        });
        expressDialog = ZAlertBottomDialog.create(getContext())
                .setTitle("选择快递公司")
                .addContentView(view)
                .hideButtons()
                .show();
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public void showLevelDialog() {
        SelectLevelView view = new SelectLevelView(getContext());
        view.setStatisticsListener(new SelectLevelView.StatisticsListener() {
            @Override
            public void onLevelSelected(CustomerLevelModel model) {
                // Unlike the courier picker, a null model keeps the previous level and leaves the
                // level dialog open.
                if (model != null) {
                    level = model;
                    levelDialog.dismiss();
                    tvLevel.setText(model.getLevelName());
                }
            }
        });
        levelDialog = ZAlertBottomDialog.create(getContext())
                .setTitle("选择客户等级")
                .addContentView(view)
                .hideButtons()
                .show();
    }

    /**
     * Callbacks to the host: onBack for the back tap, and onSubmit with the map built on confirm.
     */
    public interface StatisticsListener {
        void onBack();

        void onSubmit(ArrayMap<String, Object> data);
    }
}
