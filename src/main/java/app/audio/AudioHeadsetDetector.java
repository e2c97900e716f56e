/*
 * Tracks wired-headset presence from ACTION_HEADSET_PLUG broadcasts delivered to the public
 * headsetReceiver field. Each broadcast updates the state, mic and name fields, then reports a
 * status of 0, 1 or 2 to AudioParams. It then asks the AudioDeviceManager instance, if one exists,
 * to recompute the speaker type.
 */
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import sdk.host.core.log.Logger2;

import com.ralbevan.mobile.audio.AudioParams;

public class AudioHeadsetDetector {

  /**
   * Stays -1 until the first broadcast; isHeadsetPlugged and hasHeadsetMic treat -1 and 0 alike as
   * absent.
   */
  public int headsetState             = -1;
  public int headsetMic               = -1;
  public boolean receiverRegistered   = false;
  public String headsetName           = "";

  public Context context;

  public AudioHeadsetDetector(Context context) {
      Logger2.error("StartSeq", "AudioHeadsetDetector constructor");
      this.context = context;

      AudioManager mAM = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
  }

  public boolean isHeadsetPlugged() {
      return headsetState > 0;
  }

  public boolean hasHeadsetMic() {
      return headsetMic > 0;
  }

  public BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
          if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())
                  && intent.hasExtra("state")) {
              headsetState = intent.getIntExtra("state", -1);
              AudioParams aParams = AudioParams.inst();
              // Only state 1 counts as plugged; any other value, -1 included, takes the unplug
              // branch, which resets the fields to 0 and "".
              if (headsetState == 1) {
                  headsetMic = intent.getIntExtra("microphone", -1);
                  // getStringExtra returns null when the extra is missing, so headsetName can be
                  // null while plugged.
                  headsetName = intent.getStringExtra("name");
                  // Status mapping: 2 for a headset whose microphone extra is 1, 1 for any other
                  // microphone value.
                  if (headsetMic == 1) {
                      aParams.setHeadsetStatus(2);
                  }
                  else {
                      aParams.setHeadsetStatus(1);
                  }
                  Logger2.info("AudioHeadsetDetector", "Headset \""
                          + headsetName
                          + "\" with"
                          + (headsetMic == 1 ? "" : "out")
                          + " mic has just been pluged in");
              } else {
                  // Logged before the reset below, so the message still shows the departing
                  // headset's name and mic flag.
                  Logger2.info("AudioHeadsetDetector", "Headset \""
                          + headsetName
                          + "\" with"
                          + (headsetMic == 1 ? "" : "out")
                          + " mic has just been unpluged");

                  headsetState = 0;
                  headsetMic = 0;
                  headsetName = "";

                  aParams.setHeadsetStatus(0);
              }
              Logger2.debug("AudioHeadsetDetector", "mHeadsetState=" + headsetState
                      + ", mHeadsetHasMic=" + headsetMic + ", mHeadsetName="
                      + headsetName);

              // Runs after AudioParams is updated, so the speaker recomputation sees the new
              // headset status.
              if (AudioDeviceManager.getInstance() != null) {
                  AudioDeviceManager.getInstance().changeSpeakerType();
              }
          }

      }

  };

}
