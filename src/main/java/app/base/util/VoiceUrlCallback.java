package app.base.util;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the outcome of a voice URL request, either the URL or a failure.
 */
public interface VoiceUrlCallback {

  /**
   * @param url 语音地址
   */
  void onSuccess(@NotNull String url);

  void onFailure();
}
