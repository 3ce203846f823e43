/*
 * Turns packet type codes 1 to 6 into readable names, as used by RitPacket.toString.
 */
package app.cellular;

public final class PacketType {
    public static String packetTypeName(int type) {
        switch (type) {
            case 1:
                return "PacketType_RTP";
            case 2:
                return "PacketType_RTP_SHADOW";
            case 3:
                return "PacketType_RTCP";
            case 4:
                return "PacketType_STUN";
            case 5:
                return "PacketType_RIF";
            case 6:
                return "PacketType_PROBE";
            // Any other code yields the text "null", not a null reference.
            default:
                return "null";
        }
    }
}
