package com.ralbevan.mobile.videosdk.effect.venus.resource;

/**
 * The framebuffer and texture the sticker engine draws a frame into.
 */
public class VenusGLResource extends FilterGLResource {
}
