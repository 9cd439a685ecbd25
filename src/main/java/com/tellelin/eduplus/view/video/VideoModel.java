/*
 * Empty model that only fulfils the video contract's Model role.
 */
package com.tellelin.eduplus.view.video;

public class VideoModel implements VideoContract.Model
{
}
