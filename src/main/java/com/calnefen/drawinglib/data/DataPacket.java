/*
 * Defines the packet header as 1 command byte followed by a 4-byte total length that includes the
 * header itself, plus the fields a parsed packet holds.
 */
package com.calnefen.drawinglib.data;

public class DataPacket {
    public static final int MTU_LENGTH = 20;
    public static final int DATA_MTU_LENGTH = 15;
    public static final int CMD_LENGTH = 1;
    public static final int TOTAL_SIZE_LENGTH = 4;
    public int dataType;
    /**
     * Raw copy of the 5 header bytes.
     */
    public byte[] heads = new byte[CMD_LENGTH +TOTAL_SIZE_LENGTH];

    public byte[] data;
    public int command;
    public int totalLength;
    public int dataLength;

    /**
     * Returns offset 5, where the payload starts; e.g. a total of 105 gives dataLength 100.
     */
    protected static int parseHeader(DataPacket dp, byte[] data) {
        if (data != null && data.length >= CMD_LENGTH +TOTAL_SIZE_LENGTH) {
            System.arraycopy(data, 0, dp.heads, 0, dp.heads.length);
        }
        int indexCount = 0;
        dp.command = ByteUtils.byteToInt(data[indexCount++]);
        byte[] totalSize = new byte[TOTAL_SIZE_LENGTH];
        System.arraycopy(data, indexCount, totalSize, 0, TOTAL_SIZE_LENGTH);
        indexCount += totalSize.length;
        dp.totalLength = (int) ByteUtils.bytesToLong(totalSize);
        dp.dataLength = dp.totalLength - CMD_LENGTH - TOTAL_SIZE_LENGTH; //减去header的长度
        return indexCount;
    }
}
