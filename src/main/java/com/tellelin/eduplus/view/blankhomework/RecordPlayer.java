/*
 * Keeps one MediaPlayer at a time and remembers the file it was created for. Playing the same file
 * while a player exists resumes it. Another file releases the old player and creates a new one.
 * Completion also releases the player, so replaying a finished file starts from the beginning.
 */
package com.tellelin.eduplus.view.blankhomework;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;

/**
 * 播放录好的作业语音. 暂停后再播放同一文件时从暂停处继续.
 */
public class RecordPlayer {

    private final Context context;
    private MediaPlayer mediaPlayer;
    private File playingFile;

    public RecordPlayer(Context context) {
        this.context = context;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void playRecordFile(File file) {
        if (mediaPlayer != null && file.equals(playingFile)) {
            mediaPlayer.start();
            return;
        }
        release();
        mediaPlayer = MediaPlayer.create(context, Uri.fromFile(file));
        // create returns null when the file cannot be prepared, and playback is then skipped
        // without an error.
        if (mediaPlayer == null) {
            return;
        }
        playingFile = file;
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
            }
        });
        mediaPlayer.start();
    }

    public void pausePalyer() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            playingFile = null;
        }
    }
}
