package net.mivabex.opmsdk.models;

import java.util.ArrayList;

/**
 * Wraps the list of smart cabinet entries; the getter returns the held list itself, which is null
 * unless filled.
 */
public class VehicleCabinetInfo {
    private ArrayList<VehicleSmartCabinetInfos> smartCabinetInfos;

    public ArrayList<VehicleSmartCabinetInfos> getSmartCabinetInfos() {
        return smartCabinetInfos;
    }
}
