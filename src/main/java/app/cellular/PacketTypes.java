package app.cellular;

public final class PacketTypes {
    public static final int[] packetTypes = {1, 2, 3, 4, 5, 6};

    // Maps a 1-based packet type to its zero-based index; 0 stands for no type
    public static int decrement(int packetType) {
        if (packetType == 0) {
            throw new NullPointerException();
        }
        return packetType - 1;
    }

    /**
     * A count above 6 makes arraycopy throw, and a negative count fails at allocation.
     */
    public static int[] firstTypes(int count) {
        int[] types = new int[count];
        System.arraycopy(packetTypes, 0, types, 0, count);
        return types;
    }
}
