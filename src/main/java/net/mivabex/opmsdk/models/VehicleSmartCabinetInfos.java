package net.mivabex.opmsdk.models;

/**
 * One door of a vehicle's cabinet: its side (1 side door, 4 top door …), name and state (1 open).
 */
public class VehicleSmartCabinetInfos {
    private int side;
    private String doorName;
    private int doorStatus;
    private int magneticState;

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public int getDoorStatus() {
        return doorStatus;
    }

    public int getMagneticState() {
        return magneticState;
    }
}
