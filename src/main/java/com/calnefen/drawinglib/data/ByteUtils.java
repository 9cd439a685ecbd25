// Part of the smart-pen SDK's missing code (see RyDrawingManager), written from DataPacket and BigDataPacket.
package com.calnefen.drawinglib.data;

/**
 * Unsigned numbers in the pen's packets, most significant byte first.
 */
public class ByteUtils {

    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    public static int bytesToInt(byte[] bytes) {
        return (int) bytesToLong(bytes);
    }

    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
