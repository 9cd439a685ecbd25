/*
 * Rebuilds a payload that arrives in several chunks, then turns the raw stream into fixed 10-byte
 * frames. parse reads the header through parseHeader, sizes data to the announced payload length
 * and copies in the first chunk's payload; appendData fills the rest until isComplete.
 * createFullData then picks a start offset with selectData and expands the stream with
 * assembleFrames, falling back to the other strip routine on failure. retryCount and useStripMode
 * carry state from selectData into that fallback, and startTime (set in parse) with markEnd's
 * endTime gives getDuration.
 */
package com.calnefen.drawinglib.data;

import android.util.Log;

public class BigDataPacket extends DataPacket {

    /**
     * Set by selectData; createFullData's fallback reads it to choose the strip routine selectData
     * did not use.
     */
    boolean useStripMode = true;
    /**
     * Counts selectData calls on buffers of 6 or more bytes; the fallback runs only while it is at
     * most 1.
     */
    int retryCount = 0;
    /**
     * Payload bytes copied into data so far; isComplete and getProgress compare it with
     * dataLength.
     */
    private int filledLength = 0;
    public long startTime;
    public long endTime;

    public static BigDataPacket parse(byte[] data) {
        BigDataPacket aPacket = new BigDataPacket();
        aPacket.startTime = System.currentTimeMillis();
        if(data != null){
            Log.e("BigData", "parseData: " + toHex(data));
        }
        //parse header
        int headerLength = parseHeader(aPacket, data);
        // A header announcing fewer than 5 total bytes gives a negative length; clamping keeps the
        // array allocation below from throwing.
        if (aPacket.dataLength < 0) {
            aPacket.dataLength = 0;
        }
        byte[] dst = new byte[aPacket.dataLength];
        // Copies no more than what arrived or what is expected, e.g. a 20-byte chunk after a
        // 5-byte header with dataLength 100 copies 15, but with dataLength 8 copies 8.
        int copyLength = Math.max(0, Math.min(data.length - headerLength, aPacket.dataLength));
        aPacket.filledLength += copyLength;
        System.arraycopy(data, headerLength, dst, 0, copyLength);
        aPacket.data = dst;
        return aPacket;
    }

    /**
     * Masks each byte with 0xff so negative bytes print as 80..FF and pads to two digits, e.g.
     * {0x0A, (byte) 0xF3} gives "0AF3"; null input throws.
     */
    public static final String toHex(byte[] arr) {
        if (arr == null) {
            throw new IllegalArgumentException(
                    "Argument b ( byte array ) is null! ");
        }
        String str = "";
        for (int i = 0; i < arr.length; i++) {
            String tmp = Integer.toHexString(arr[i] & 0xff);
            if (tmp.length() == 1) {
                str += "0" + tmp;
            } else {
                str += tmp;
            }
        }
        return str.toUpperCase();
    }

    /**
     * Copies at most the bytes still missing and drops any excess, e.g. dataLength 100,
     * filledLength 95 and a 20-byte chunk copies 5 and returns true; null or empty input returns
     * false.
     */
    public boolean appendData(byte[] arr) {
        if (arr != null && arr.length != 0) {
            int needFillLen = this.dataLength - this.filledLength;
            int arrLen = arr.length;

            if (needFillLen <= arrLen) {
                System.arraycopy(arr, 0, this.data, this.filledLength, needFillLen);
                this.filledLength += needFillLen;
            } else {
                System.arraycopy(arr, 0, data, this.filledLength, arrLen);
                this.filledLength += arrLen;
            }

            return this.isComplete();
        } else {
            if (this.dataLength - this.filledLength > 0) {
                return false;
            } else {
                return false;
            }
        }
    }

    public boolean isComplete() {
        // A zero-length payload never counts as complete.
        if (this.dataLength == 0) {
            return false;
        }

        return this.dataLength - this.filledLength <= 0;
    }

    public void markEnd(){
        this.endTime = System.currentTimeMillis();
    }

    /**
     * Before markEnd, endTime is still 0, so the result is negative.
     */
    public long getDuration(){
        return endTime - startTime;
    }

    /**
     * Null or empty buffers come back unchanged; any Throwable from selection or framing triggers
     * one fallback pass while retryCount is at most 1, otherwise the result is null.
     */
    public byte[] createFullData(byte[] buffer) {
        if (buffer != null && buffer.length != 0) {
            byte[] dst;
            try {
                dst = selectData(buffer);
                dst = assembleFrames(dst);
            } catch (Throwable t) {
                Log.e("BigData", "createFullData: ", t);
                if (this.retryCount <= 1) {
                    if (this.useStripMode) {
                        dst = assembleFrames(stripAfterZeros(buffer));
                    } else {
                        dst = assembleFrames(stripBeforePositive(buffer));
                    }
                } else {
                    dst = null;
                }
            }

            return dst;
        } else {
            return buffer;
        }
    }

    /**
     * Buffers under 6 bytes are returned whole without counting a retry; otherwise a positive
     * value at offset 4 selects stripAfterZeros, and anything else selects stripBeforePositive.
     */
    private byte[] selectData(byte[] buffer) {
        if (buffer.length < 6) {
            return buffer;
        } else {
            ++this.retryCount;
            if (readPValue(buffer) > 0) {
                this.useStripMode = false;
                return stripAfterZeros(buffer);
            } else {
                this.useStripMode = true;
                return stripBeforePositive(buffer);
            }
        }
    }

    // Expands the stream into 10-byte frames; frames read as 6 bytes get the previous counter plus 8 appended.
    byte[] assembleFrames(byte[] data) {
        if (data != null && data.length != 0) {
            byte[] dst = null;
            int len = data.length;
            // Capacity assumes every frame may consume only 6 input bytes yet write 10, e.g. 30
            // input bytes give size 6 and a 60-byte cache.
            int size = (int) ((float) len / 6.0F + 1.0F);
            byte[] cache = new byte[size * 10];
            byte[] temp = new byte[10];
            byte[] lastEncoder = new byte[4];
            byte[] tempPData = new byte[2];
            // The first frame is taken whole; its bytes 4-5 seed lastPValue and bytes 6-9 seed
            // lastEncoder.
            System.arraycopy(data, 0, temp, 0, Math.min(10, len));
            System.arraycopy(temp, 4, tempPData, 0, tempPData.length);
            System.arraycopy(temp, 6, lastEncoder, 0, lastEncoder.length);
            int lastPValue = ByteUtils.bytesToInt(tempPData);
            System.arraycopy(temp, 0, cache, 0, 10);
            int loaded = 10;
            int filled = 10;

            for (; loaded < len; filled += 10) {
                if (len - loaded > 6) {
                    System.arraycopy(data, loaded, temp, 0, Math.min(10, len - loaded));
                } else {
                    System.arraycopy(data, loaded, temp, 0, len - loaded);
                }

                int currentPValue = readPValue(temp);
                Log.e("BigData", "createFullData: pValue = " + currentPValue);
                // Only a rise from a non-positive to a positive value marks a full 10-byte frame
                // whose own bytes 6-9 become the counter; any other frame consumes 6 bytes and
                // gets the counter plus 8, e.g. 100 becomes 108.
                if (currentPValue > 0 && lastPValue <= 0) {
                    System.arraycopy(temp, 6, lastEncoder, 0, lastEncoder.length);
                    System.arraycopy(temp, 0, cache, filled, 10);
                    loaded += 10;
                } else {
                    lastEncoder = encodeNextLength(lastEncoder);
                    System.arraycopy(lastEncoder, 0, temp, 6, lastEncoder.length);
                    System.arraycopy(temp, 0, cache, filled, 10);
                    loaded += 6;
                }

                lastPValue = currentPValue;
            }

            // The result is trimmed to the bytes written and also replaces this.data.
            if (filled <= cache.length) {
                dst = new byte[filled];
                System.arraycopy(cache, 0, dst, 0, dst.length);
                this.data = dst;
            }

            return dst;
        } else {
            return null;
        }
    }

    /**
     * Checks the two-byte value at offsets 4, 10, 16 and so on; after a zero has been seen, the
     * first positive value starts the result 4 bytes earlier, e.g. 0 at 4 and 5 at 10 keep data
     * from offset 6. Returns null if no such point exists.
     */
    private byte[] stripAfterZeros(byte[] data) {
        byte[] pValue = new byte[2];
        boolean hasZero = false;

        int id;
        for (id = 4; id + 1 < data.length; id += 6) {
            System.arraycopy(data, id, pValue, 0, 2);
            int value = ByteUtils.bytesToInt(pValue);
            if (value == 0) {
                hasZero = true;
            } else if (value > 0 && hasZero) {
                id -= 4;
                break;
            }
        }

        if (id + 1 >= data.length) {
            return null;
        } else {
            byte[] dst = new byte[data.length - id];
            System.arraycopy(data, id, dst, 0, dst.length);
            return dst;
        }
    }

    /**
     * Keeps data from 4 bytes before the first positive value at offsets 4, 10, 16 and so on, so a
     * positive value at 4 returns a full copy; returns null if none is found.
     */
    private byte[] stripBeforePositive(byte[] data) {
        byte[] pValue = new byte[2];

        int id;
        for (id = 4; id + 1 < data.length; id += 6) {
            System.arraycopy(data, id, pValue, 0, 2);
            int value = ByteUtils.bytesToInt(pValue);
            if (value > 0) {
                id -= 4;
                break;
            }
        }

        if (data.length <= id + 1) {
            return null;
        } else {
            byte[] dst = new byte[data.length - id];
            System.arraycopy(data, id, dst, 0, dst.length);
            return dst;
        }
    }

    /**
     * Needs at least 6 bytes, otherwise the copy throws.
     */
    private int readPValue(byte[] buffer) {
        byte[] bytes = new byte[2];
        System.arraycopy(buffer, 4, bytes, 0, 2);
        return ByteUtils.bytesToInt(bytes);
    }

    /**
     * Adds 8 to the counter and truncates it to int when re-encoding.
     */
    private byte[] encodeNextLength(byte[] lastEncoderBytes) {
        long lastEncoder = ByteUtils.bytesToLong(lastEncoderBytes);
        long current = lastEncoder + 8L;
        return ByteUtils.intToBytes((int) current);
    }

    /**
     * Returns 100 once filled reaches dataLength; otherwise a truncated percentage, e.g. 1 of 3
     * gives 33.
     */
    public int getProgress() {
        return this.filledLength - this.dataLength >= 0 ? 100 : (int) (((float) this.filledLength + 0.0F) / ((float) this.dataLength) * 100.0F);
    }

    public int getFilledLength() {
        return this.filledLength;
    }
}
