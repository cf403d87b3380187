/*
 * Declares four callback methods, each receiving an int index; two also receive an error code.
 */
package com.zego.wrapper.empty.audioplayer;

public interface IZegoAudioPlayerCallback {

    void onPreloadComplete(int index);

    void onPreloadEffect(int index, int error);

    void onPlayEnd(int index);

    void onPlayEffect(int index, int error);
}
