/*
 * Carries the rows of a list answer as VehicleListItemModel objects in one public field.
 */
package net.mivabex.opmsdk.models;

import java.util.List;

public class VehicleListResponseBody {
    public List<VehicleListItemModel> vehicleBaseInfoDTOList;
}
