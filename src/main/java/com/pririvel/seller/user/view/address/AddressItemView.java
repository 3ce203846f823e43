/*
 * Renders one saved address as a list row and handles three actions on it: toggling the default
 * flag, deleting after a confirmation, and opening the edit screen. bind stores the Address that
 * every handler reads, so it must run before any click. The delete and default changes go to
 * AddressMiners while a loading dialog is shown. On success an AddressChangedEvent is posted on
 * the default EventBus so that subscribers can reload; this row does not update itself.
 */
package com.pririvel.seller.user.view.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.activities.AddressEditActivity;
import com.pririvel.seller.user.event.AddressChangedEvent;
import com.pririvel.seller.view.wholesaleorderplacement.address.Address;
import com.pririvel.seller.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import org.greenrobot.eventbus.EventBus;

public class AddressItemView extends RelativeLayout implements Bindable<Address> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ct_default_address)
    CheckedTextView ctDefaultAddress;
    /**
     * Set only by bind. The click handlers dereference it, so it is null until the first bind.
     */
    private Address currentAddress;

    public AddressItemView(Context context) {
        this(context, null);
    }

    public AddressItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is inflated into this view itself, and ButterKnife.bind runs afterwards so
        // that the annotated fields find their views.
        inflate(context, R.layout.item_address_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Address data) {
        // A recycled row is bound again, so this always follows the address currently shown.
        currentAddress = data;
        tvName.setText(data.getTrue_name());
        tvPhone.setText(data.getMob_phone());
        tvAddress.setText(data.getAddress());
        // The checked state comes only from the data. A click does not flip it locally; it changes
        // on a later bind after the reload.
        ctDefaultAddress.setChecked(data.isDefaultAddress());
    }

    @OnClick({R.id.ct_default_address, R.id.tv_del_address, R.id.tv_edit_address})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ct_default_address) {
            // Requests the opposite of the current checked state. For example, an unchecked box
            // sends is_default "1".
            setDefaultAddress(!ctDefaultAddress.isChecked(), currentAddress.getAddress_id());
        } else if (id == R.id.tv_del_address) {
            // Nothing is deleted unless the dialog's OK button is pressed; dismissing the dialog
            // sends no request.
            ZAlertDialog.create(getContext())
                    .addText("您确定要删除该收货吗")
                    .setOkListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteAddress(currentAddress.getAddress_id());
                        }
                    })
                    .show();
        } else if (id == R.id.tv_edit_address) {
            // The edit screen receives only the address id.
            getContext().startActivity(AddressEditActivity.newIntent(getContext(), currentAddress.getAddress_id()));
        }
    }

    /**
     * Shows a loading dialog and sends the delete request. Both callbacks post to the main thread
     * before dismissing the dialog, so the dialog is closed on success and on error alike.
     */
    public void deleteAddress(String addressId) {
        LoadingDialog.show(getContext());
        ZData.getFactory(AddressMiners.class).deleteAddress(addressId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner sender) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        // Subscribers to AddressChangedEvent can reload the list and drop the
                        // deleted row.
                        EventBus.getDefault().post(new AddressChangedEvent());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {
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

    /**
     * Sends only two fields, address_id and is_default, encoded as "1" or "0". The dialog and the
     * callbacks follow the same pattern as deleteAddress.
     */
    public void setDefaultAddress(boolean isDefault, String addressId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("address_id", addressId);
        params.put("is_default", isDefault ? "1" : "0");
        LoadingDialog.show(getContext());
        ZData.getFactory(AddressMiners.class).editAddress(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner sender) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        EventBus.getDefault().post(new AddressChangedEvent());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {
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
