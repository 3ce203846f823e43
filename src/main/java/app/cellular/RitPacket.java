/*
 * Holds RitPacket header values and writes them as five big-endian bytes, optionally followed by
 * one extra short; the type stays 1-based in memory.
 */
package app.cellular;

import java.nio.ByteBuffer;

public final class RitPacket {
    public int channelId;
    public int sequence;
    public int type;
    public int version;

    public RitPacket(int version, int sequence, int channelId, int type) {
        this.version = version;
        this.sequence = sequence;
        this.channelId = channelId;
        this.type = type;
    }

    @Override
    public String toString() {
        return "RIT : Version: " + this.version + "  Sequence: " + this.sequence + "  ChannelId: " + this.channelId + "  Type: " + PacketType.packetTypeName(this.type);
    }

    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(5);
        buffer.put((byte) this.version);
        // Big-endian and truncated to 16 bits: sequence 70000 becomes 4464.
        buffer.putShort((short) this.sequence);
        buffer.put((byte) this.channelId);
        // Written 0-based, so type 3 becomes 2; type 0 makes decrement throw NullPointerException.
        buffer.put((byte) PacketTypes.decrement(this.type));
        return buffer.array();
    }

    /**
     * The result is seven bytes: the toBytes output, then shortElement as a big-endian short.
     */
    public byte[] toBytesWithShort(int shortElement) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) shortElement);
        byte[] result = new byte[toBytes().length + buffer.array().length];
        System.arraycopy(toBytes(), 0, result, 0, toBytes().length);
        System.arraycopy(buffer.array(), 0, result, toBytes().length, buffer.array().length);
        return result;
    }
}
