/*
 * A bottom-anchored dialog for picking a province, city and area from three linked loop wheels.
 * loadCities fetches the full region tree through WholesaleOrderPlacementMiners. On the main
 * thread it then stores the tree in cities and calls bindPickers. bindPickers fills the wheels,
 * preselects the entries whose ids match provinceId, cityId and areaId, and wires the cascading
 * listeners and buttons. The OK button resolves the selected indices back into entities and passes
 * them to the Callback.
 */
package com.pririvel.seller.view.wholesaleorderplacement.address;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.loopview.LoopData;
import com.jalrator.android.framework.ui.loopview.LoopListener;
import com.jalrator.android.framework.ui.loopview.LoopView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

public class CityDialog extends DialogView {

    /**
     * The last non-empty region tree received by loadCities. It is assigned just before
     * bindPickers runs.
     */
    ArrayList<AreaEntity> cities;
    private Callback callback;
    private String areaId;
    private String provinceId;
    private String cityId;
    /**
     * When true, bindPickers hides the third wheel. The OK handler still reads that wheel's
     * selected index.
     */
    private boolean hideArea = false;

    public CityDialog(Context context) {
        // The layout must contain data_view, loop1, loop2, loop3, btn_cancel and btn_ok, because
        // bindPickers looks all of them up by id.
        super(context, R.style.DialogThemeDefalut, R.layout.view_city_picker);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * 返回 id 匹配的下标，找不到时返回 0.
     */
    private int indexOfId(ArrayList<AreaEntity> list, String id) {
        // Falling back to 0 means an unknown or null id selects the first entry. For example, a
        // provinceId that is not in the list selects the first province. On a non-empty list, this
        // also keeps the later get(index) calls in range.
        int size = ListUtil.getListSize(list);
        for (int i = 0; i < size; i++) {
            if (StringUtil.isEqual(list.get(i).id, id)) {
                return i;
            }
        }
        return 0;
    }

    private void bindPickers(final ArrayList<AreaEntity> list) {
        // With empty data, the views and listeners are left untouched.
        if (ListUtil.isListEmpty(list)) {
            return;
        }
        View mContentView = this.getContentView();
        ViewUtil.findView(mContentView, R.id.data_view).setVisibility(View.VISIBLE);
        final LoopView loop1 = ViewUtil.findView(mContentView, R.id.loop1);
        final LoopView loop2 = ViewUtil.findView(mContentView, R.id.loop2);
        final LoopView loop3 = ViewUtil.findView(mContentView, R.id.loop3);
        if (hideArea) {
            loop3.setVisibility(View.GONE);
        }
        // The list is copied into a new ArrayList<LoopData> because ArrayList<AreaEntity> is not
        // assignable to that type, even though AreaEntity implements LoopData.
        loop1.setArrayList(new ArrayList<LoopData>(list));
        int firstIndex = indexOfId(list, provinceId);
        loop1.setInitPosition(firstIndex);

        AreaEntity firstCityEntity = list.get(firstIndex);
        // The province shown in loop2 is kept as loop2's tag. Both listeners read this tag to tell
        // which province's cities loop2 currently lists.
        loop2.setTag(firstCityEntity);
        // Cities and areas are set only when they exist. Otherwise loop2 or loop3 gets no list
        // here.
        if (ListUtil.isListNotEmpty(firstCityEntity.getSubList())) {
            loop2.setArrayList(new ArrayList<LoopData>(firstCityEntity.getSubList()));
            int cityIndex = indexOfId(firstCityEntity.getSubList(), cityId);
            loop2.setInitPosition(cityIndex);

            // cityIndex comes from indexOfId on this same non-empty list, so it is within range.
            AreaEntity cityEntity = firstCityEntity.getSubList().get(cityIndex);
            if (ListUtil.isListNotEmpty(cityEntity.getSubList())) {
                loop3.setArrayList(new ArrayList<LoopData>(cityEntity.getSubList()));
                loop3.setInitPosition(indexOfId(cityEntity.getSubList(), areaId));
            }
        }

        // Selecting the province already tagged on loop2 does nothing. A new province refills
        // loop2 with its cities and loop3 with the first city's areas. If the province has no
        // cities, loop3 is cleared.
        loop1.setListener(new LoopListener() {
            @Override
            public void onItemSelected(int position) {
                AreaEntity entity = list.get(position);
                if (loop2.getTag() == entity) {
                    return;
                }
                loop2.setTag(entity);
                loop2.setArrayList(new ArrayList<LoopData>(entity.getSubList()));
                if (ListUtil.isListNotEmpty(entity.getSubList())) {
                    AreaEntity city = entity.getSubList().get(0);
                    loop3.setTag(city);
                    // getSubList never returns null, so a city without areas simply leaves loop3
                    // empty.
                    loop3.setArrayList(new ArrayList<LoopData>(city.getSubList()));
                } else {
                    loop3.setTag(null);
                    loop3.setArrayList(new ArrayList<LoopData>());
                }
            }
        });
        // Resolves the city inside the province tagged on loop2. loop3 is refilled only when that
        // city differs from loop3's tag. After the first bind, loop3 has no tag, so the first city
        // change always refills it.
        loop2.setListener(new LoopListener() {
            @Override
            public void onItemSelected(int position) {
                AreaEntity entity = (AreaEntity) loop2.getTag();
                AreaEntity city = entity.getSubList().get(position);
                if (city == loop3.getTag()) {
                    return;
                }

                loop3.setTag(city);
                loop3.setArrayList(new ArrayList<LoopData>(city.getSubList()));
            }
        });
        ViewUtil.findView(mContentView, R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ViewUtil.findView(mContentView, R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtil.isListEmpty(list)) {
                    return;
                }
                // Each level is resolved only if the level above exists and the selected index is
                // below its child count. For example, a province with 3 cities and a loop2 index
                // of 3 gives a null city and a null area, and both reach the callback as null.
                try {
                    AreaEntity province = null;
                    if (ListUtil.isListNotEmpty(list)) {
                        province = list.get(loop1.getSelectedItem());
                    }
                    AreaEntity city = null;
                    if (province != null && ListUtil.getListSize(province.getSubList()) > loop2.getSelectedItem()) {
                        city = province.getSubList().get(loop2.getSelectedItem());
                    }
                    AreaEntity area = null;
                    if (city != null && ListUtil.getListSize(city.getSubList()) > loop3.getSelectedItem()) {
                        area = city.getSubList().get(loop3.getSelectedItem());
                    }
                    if (callback != null) {
                        callback.onCitySelected(province, city, area);
                    }
                    // dismiss runs only after the callback returns normally. If anything in the
                    // try block throws, the error is logged and the dialog stays open.
                    dismiss();
                } catch (Exception e) {
                    Log.e("CityDialog", "onCitySelected failed", e);
                }
            }
        });
    }

    public void loadCities() {
        // The loading indicator is turned off. On failure, onDataError only returns false and
        // nothing is bound, so the wheels stay unfilled.
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getAllArea(new DataMiner.DataMinerObserver() {

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The result is cast to NewCityEntity. All view work is posted to the main thread
                // through TaskUtil.postMain.
                final ArrayList<AreaEntity> areas = ((WholesaleOrderPlacementMiners.NewCityEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {

                    @Override
                    public void run() {
                        if (ListUtil.isListNotEmpty(areas)) {
                            // cities is assigned inside the call, and only for a non-empty result.
                            // Calling loadCities again rebinds the wheels and replaces the
                            // listeners.
                            bindPickers(cities = areas);
                        }
                    }

                });
            }

        }).setShowLoading(false).execute();
    }

    /**
     * The OK handler reads this field at click time, so it can be set before or after loadCities.
     * With no callback set, OK only dismisses the dialog.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Called from the OK button before the dialog is dismissed. An exception thrown here keeps the
     * dialog open.
     */
    public static interface Callback {
        /**
         * 选中的省、市、区，未选到的级别为 null.
         */
        public void onCitySelected(AreaEntity province, AreaEntity city, AreaEntity area);
    }

}
