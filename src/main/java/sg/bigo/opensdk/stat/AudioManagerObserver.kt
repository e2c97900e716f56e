/*
 * Forwards system audio broadcasts to a VolumeChangeListener. The nested receiver filters
 * volume-changed, headset-plug and becoming-noisy intents and turns them into calls carrying
 * stream volume, plug state or the current output route. It reaches the observer through a weak
 * reference and reads the listener at delivery time. A listener set after registration is
 * therefore used, and events that arrive with no observer or no listener are dropped.
 */
package sg.bigo.opensdk.stat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import java.lang.ref.WeakReference

class AudioManagerObserver(val context: Context) {
    val audioManager: AudioManager =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var volumeReceiver: VolumeBroadcastReceiver? = null
    @JvmField
    var volumeListener: VolumeChangeListener? = null

    var isRegistered = false

    fun setVolumeListener(listener: VolumeChangeListener) {
        volumeListener = listener
    }

    class VolumeBroadcastReceiver(volumeChangeObserver: AudioManagerObserver) :
        BroadcastReceiver() {
        /**
         * The weak reference keeps a registered receiver from holding the observer alive.
         */
        val observerRef: WeakReference<AudioManagerObserver> =
            WeakReference(volumeChangeObserver)

        override fun onReceive(context: Context, intent: Intent) {
            // the volume-changed broadcast and its extras are hidden in AudioManager
            if ("android.media.VOLUME_CHANGED_ACTION" == intent.action &&
                intent.hasExtra("android.media.EXTRA_VOLUME_STREAM_VALUE")
            ) {
                val volumeChangeObserver = observerRef.get() ?: return
                val volumeListener: VolumeChangeListener = volumeChangeObserver.volumeListener ?: return
                // A missing stream type yields -1, which goes both to the listener and to
                // getStreamMaxVolume.
                val stream = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
                volumeListener.onVolumeChanged(
                    stream,
                    intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1),
                    volumeChangeObserver.audioManager.getStreamMaxVolume(stream)
                )
            } else if (Intent.ACTION_HEADSET_PLUG == intent.action &&
                intent.hasExtra("state")
            ) {
                val volumeChangeObserver = observerRef.get() ?: return
                // Only state 1 counts as plugged; any other value, including the 0 default,
                // reports unplugged.
                volumeChangeObserver.volumeListener?.onHeadsetPlugChanged(intent.getIntExtra("state", 0) == 1)
            } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                val volumeChangeObserver = observerRef.get() ?: return
                val volumeListener: VolumeChangeListener = volumeChangeObserver.volumeListener ?: return
                // The first match wins: speakerphone gives 1, wired headset 2, Bluetooth A2DP 3,
                // and anything else 0, so speakerphone on with a headset plugged in reports 1.
                volumeListener.onAudioRouteChanged(
                    when {
                        volumeChangeObserver.audioManager.isSpeakerphoneOn -> 1
                        volumeChangeObserver.audioManager.isWiredHeadsetOn -> 2
                        volumeChangeObserver.audioManager.isBluetoothA2dpOn -> 3
                        else -> 0
                    }
                )
            }
        }
    }

    interface VolumeChangeListener {
        fun onVolumeChanged(streamType: Int, currentVolume: Int, maxVolumne: Int)
        fun onAudioRouteChanged(audioRoute: Byte)
        fun onHeadsetPlugChanged(plugged: Boolean)
    }
}
