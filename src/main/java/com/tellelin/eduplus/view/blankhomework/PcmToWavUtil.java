/*
 * Writes a raw PCM file behind a 44-byte WAV header built from the constructor's sample rate,
 * channel count and sample width. pcmToWav takes the data size from the input's length before
 * copying, writes the header, then streams the bytes through a 4 KB buffer. On an IOException the
 * partly written output file is deleted.
 */
package com.tellelin.eduplus.view.blankhomework;

import android.media.AudioFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把 AudioRecord 录下的 PCM 文件加上 WAV 文件头另存, 参数须与录音时一致.
 */
public class PcmToWavUtil {

    private final int sampleRate;
    private final int channels;
    private final int bitsPerSample;

    public PcmToWavUtil(int sampleRate, int channelConfig, int encoding) {
        this.sampleRate = sampleRate;
        // Any channel config other than mono is counted as two channels.
        this.channels = channelConfig == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
        // Any encoding other than 8-bit is written as 16-bit.
        this.bitsPerSample = encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    public void pcmToWav(String inFilename, String outFilename) {
        try (FileInputStream in = new FileInputStream(inFilename);
             FileOutputStream out = new FileOutputStream(outFilename)) {
            // The size is read up front because the header, which holds it, comes before the data.
            long dataLength = in.getChannel().size();
            out.write(header(dataLength));
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            new File(outFilename).delete();
        }
    }

    /** 44 字节的 RIFF/WAVE 文件头 (PCM) */
    private byte[] header(long dataLength) {
        // For example, 16000 Hz, mono, 16-bit gives 16000 × 1 × 16 / 8 = 32000 bytes per second.
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        byte[] h = new byte[44];
        putText(h, 0, "RIFF");
        // The RIFF size is the file length minus 8: the 36 header bytes after this field plus the
        // data.
        putInt(h, 4, dataLength + 36);
        putText(h, 8, "WAVE");
        putText(h, 12, "fmt ");
        // 16 is the length of the PCM fmt chunk body, and the format code 1 written next means
        // uncompressed PCM.
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        // Block align is the bytes per sample frame, for example 2 for 16-bit mono.
        putShort(h, 32, channels * bitsPerSample / 8);
        putShort(h, 34, bitsPerSample);
        putText(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void putText(byte[] b, int at, String s) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Writes the value little-endian, lowest byte first: 32000 (0x7D00) becomes 00 7D 00 00.
     */
    private static void putInt(byte[] b, int at, long v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
