/*
 * Shows a bottom dialog with three linked wheels for province, city and district. loadCities
 * fetches the area tree and passes it to showAreas on the main thread. showAreas fills the wheels,
 * starting at the entries matching the stored ids, and attaches the listeners and buttons. Moving
 * an upper wheel refills the wheels below it. The OK button turns the selected positions into
 * AreaEntity objects, hands them to Callback, and then dismisses the dialog.
 */
package com.pririvel.seller.user.view.address;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.model.address.AreaEntity;
import com.pririvel.seller.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.loopview.LoopListener;
import com.jalrator.android.framework.ui.loopview.LoopView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

public class CityDialog extends DialogView {
    private Callback callback;
    /**
     * Holds the last non-empty list that loadCities received.
     */
    ArrayList<AreaEntity> areaList;
    private String provinceId, cityId, districtId;
    /**
     * When true the district wheel is hidden, but OK still reads its selected position.
     */
    private boolean hideDistrict = false;

    public CityDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.view_city_picker);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * 查找指定id在指定数据集中的索引位置
     *
     * @return return index
     */
    private int indexOfId(ArrayList<AreaEntity> arrayList, String id) {
        // Returns 0 when no entry matches, so an unknown id selects the first entry. For example,
        // if no entry in a list of 5 has a matching id, the result is 0.
        int size = ListUtil.getListSize(arrayList);
        for (int i = 0; i < size; i++) {
            if (StringUtil.isEqual(arrayList.get(i).id, id)) {
                return i;
            }
        }
        return 0;
    }


    private void showAreas(final ArrayList<AreaEntity> areas) {
        // An empty list returns early: the data view stays hidden and neither button gets a
        // listener.
        if (ListUtil.isListEmpty(areas)) return;

        View contentView = getContentView();
        View dataView = ViewUtil.findView(contentView, R.id.data_view);
        dataView.setVisibility(View.VISIBLE);

        final LoopView loop1 = ViewUtil.findView(contentView, R.id.loop1);
        final LoopView loop2 = ViewUtil.findView(contentView, R.id.loop2);
        final LoopView loop3 = ViewUtil.findView(contentView, R.id.loop3);

        if (hideDistrict) {
            loop3.setVisibility(View.GONE);
        }
        // The wheel gets its own shallow copy, while the original areas list stays in use for
        // index lookups in the listeners.
        ArrayList<AreaEntity> tempAreas = new ArrayList<>(areas);

        loop1.setArrayList(tempAreas);
        int provinceIndex = indexOfId(areas, this.provinceId);
        loop1.setInitPosition(provinceIndex);
        // areas is non-empty at this point and a miss gives index 0, so a province always exists
        // here.
        AreaEntity province = areas.get(provinceIndex);
        // loop2's tag records which province its current list belongs to; the loop1 listener
        // compares against it to skip needless refills.
        loop2.setTag(province);

        // The lower wheels are filled only when the chosen province has cities and the chosen
        // city has districts; the wheel listeners and buttons below are attached either way.
        if (ListUtil.isListNotEmpty(province.getSubList())) {
            loop2.setArrayList(new ArrayList<>(province.getSubList()));
            int cityIndex = indexOfId(province.getSubList(), this.cityId);
            loop2.setInitPosition(cityIndex);
            AreaEntity city = province.getSubList().get(cityIndex);
            if (ListUtil.isListNotEmpty(city.getSubList())) {
                loop3.setArrayList(new ArrayList<>(city.getSubList()));
                // loop3's tag is not set here, so the first loop2 selection always refills the
                // district wheel.
                loop3.setInitPosition(indexOfId(city.getSubList(), districtId));
            }
        }

        loop1.setListener(new LoopListener() {
            @Override
            public void onItemSelected(int p) {
                // For example, moving from province 0 to province 1 finds a different tag, so
                // loop2 is refilled with province 1's cities and loop3 with its first city's
                // districts.
                AreaEntity province = areas.get(p);
                if (loop2.getTag() == province) {//相同的数据不需要刷新
                    return;
                }
                loop2.setTag(province);
                loop2.setArrayList(new ArrayList<>(province.getSubList()));
                if (ListUtil.isListNotEmpty(province.getSubList())) {
                    AreaEntity city = province.getSubList().get(0);
                    loop3.setTag(city);
                    loop3.setArrayList(new ArrayList<>(city.getSubList()));
                } else {
                    // A province without cities empties the district wheel and clears its tag.
                    loop3.setTag(null);
                    loop3.setArrayList(new ArrayList<AreaEntity>());
                }
            }
        });
        loop2.setListener(new LoopListener() {
            @Override
            public void onItemSelected(int p) {
                // The city is read from the province in the tag, so position p indexes the list
                // loop2 is actually showing.
                AreaEntity province = (AreaEntity) loop2.getTag();
                AreaEntity city = province.getSubList().get(p);
                if (city == loop3.getTag()) {//相同的数据不需要刷新
                    return;
                }
                loop3.setTag(city);
                loop3.setArrayList(new ArrayList<>(city.getSubList()));
            }
        });
        ViewUtil.findView(contentView, R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ViewUtil.findView(contentView, R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtil.isListEmpty(areas)) {
                    return;
                }
                try {
                    AreaEntity province = null;
                    if (ListUtil.isListNotEmpty(areas)) {
                        province = areas.get(loop1.getSelectedItem());
                    }
                    AreaEntity city = null;
                    // A selected position past the end of the list leaves the entity null. For
                    // example, a province with 2 cities and loop2 at position 3 gives a null city,
                    // and therefore a null district. The callback must accept nulls.
                    if (province != null && ListUtil.getListSize(province.getSubList()) > loop2.getSelectedItem()) {
                        city = province.getSubList().get(loop2.getSelectedItem());
                    }
                    AreaEntity district = null;
                    if (city != null && ListUtil.getListSize(city.getSubList()) > loop3.getSelectedItem()) {
                        district = city.getSubList().get(loop3.getSelectedItem());
                    }
                    if (callback != null) {
                        callback.onAreaSelected(province, city, district);
                    }
                    // Runs only after the callback returns normally. If anything throws, the error
                    // is logged and the dialog stays open.
                    dismiss();
                } catch (Exception e) {
                    Log.e("CityDialog", "onAreaSelected failed", e);
                }
            }
        });

    }


    /**
     * Sends a new request on every call. Errors show no toast and are ignored, so the data view
     * stays hidden.
     */
    public void loadCities() {
        ZData.getFactory(AddressMiners.class).getAreaList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner sender) {
                final ArrayList<AreaEntity> areas = ((AddressMiners.NewCityEntity) sender.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (ListUtil.isListNotEmpty(areas)) {
                            // Stores and shows the list in one step; an empty result leaves
                            // areaList and the wheels unchanged.
                            showAreas(areaList = areas);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * The callback may stay null, and OK then only dismisses the dialog.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onAreaSelected(AreaEntity province, AreaEntity city, AreaEntity district);
    }
}
