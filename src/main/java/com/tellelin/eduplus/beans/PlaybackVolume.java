package com.tellelin.eduplus.beans;

/**
 * Answer to counting a video play; callers read only the envelope's code and msg.
 */
public class PlaybackVolume {
}
