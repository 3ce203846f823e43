/*
 * Models an RTP packet as a 12-byte header, an optional CSRC list, a payload and a trailer, and
 * converts between that model and raw bytes. Parsing always treats the final five bytes as the
 * trailer, while serializing writes whatever trailer is set after the payload.
 */
package app.cellular;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RtpPacket {
    public int csrcCount = 0;
    public int[] csrcs;
    public boolean extension = false;
    public byte[] payload = new byte[0];
    public int payloadType = 0;
    public boolean padding = false;
    public boolean marker = false;
    public int sequenceNumber = 0;
    public long timestamp = 0;
    public long ssrc = 0;
    public byte[] trailer = new byte[0];
    public int version = 2;

    public byte[] toBytes() {
        // Size example: csrcCount 1, a 3-byte payload and a 5-byte trailer give 4 + 12 + 3 + 5 =
        // 24 bytes.
        ByteBuffer buffer = ByteBuffer.allocate((this.csrcCount * 4) + 12 + this.payload.length + this.trailer.length);
        int i = 0;
        // With the defaults (version 2, no flags, no CSRCs) the first byte is 0x80.
        buffer.put((byte) (this.version << 6 | (this.padding ? 1 : 0) << 5 | (this.extension ? 1 : 0) << 4 | this.csrcCount));
        buffer.put((byte) ((this.marker ? 1 : 0) << 7 | this.payloadType));
        buffer.putShort((short) this.sequenceNumber);
        // timestamp and ssrc are 32-bit fields of the 12-byte header
        buffer.putInt((int) this.timestamp);
        buffer.putInt((int) this.ssrc);
        for (int index = 0; index < this.csrcCount; index++) {
            buffer.putInt(this.csrcs[index]);
        }
        int payloadOffset = (this.csrcCount * 4) + 12;
        for (int index = 0; index < this.payload.length; index++) {
            // Absolute puts leave the buffer position unchanged, so the payload and the trailer
            // are each placed by explicit offset.
            buffer.put(payloadOffset + index, this.payload[index]);
        }
        while (true) {
            byte[] trailer = this.trailer;
            if (i >= trailer.length) {
                return buffer.array();
            }
            buffer.put(this.payload.length + payloadOffset + i, trailer[i]);
            i++;
        }
    }

    public RtpPacket() {
    }

    public RtpPacket(byte[] byteArray) {
        // At least the 12-byte header plus the 5-byte trailer must be present.
        if (byteArray == null || byteArray.length < 12 + 5) {
            throw new IllegalArgumentException("RTP packet too short");
        }
        ByteBuffer buffer = ByteBuffer.wrap(byteArray).order(ByteOrder.BIG_ENDIAN);
        byte byte1 = buffer.get();
        // Masking after the shift undoes the sign extension of a negative byte.
        this.version = (byte1 >> 6) & 3;
        this.padding = ((byte1 >> 5) & 1) == 1;
        this.extension = ((byte1 >> 4) & 1) == 1;
        this.csrcCount = byte1 & 15;
        if (byteArray.length < (this.csrcCount * 4) + 12 + 5) {
            throw new IllegalArgumentException("RTP packet too short for CSRC count " + this.csrcCount);
        }
        byte byte2 = buffer.get();
        this.marker = ((byte2 >> 7) & 1) == 1;
        this.payloadType = byte2 & Byte.MAX_VALUE;
        // The masks turn the signed short and ints into unsigned values.
        this.sequenceNumber = buffer.getShort() & 65535;
        this.timestamp = buffer.getInt() & 4294967295L;
        this.ssrc = buffer.getInt() & 4294967295L;
        this.csrcs = new int[this.csrcCount];
        for (int i = 0; i < this.csrcCount; i++) {
            this.csrcs[i] = buffer.getInt();
        }
        int payloadLength = (byteArray.length - (this.csrcCount * 4)) - 12;
        // Example: 30 bytes with one CSRC leave 14 bytes, which split into a 9-byte payload and a
        // 5-byte trailer.
        this.payload = new byte[payloadLength - 5];
        buffer.get(this.payload, 0, payloadLength - 5);
        this.trailer = new byte[5];
        buffer.get(this.trailer, 0, 5);
    }
}
