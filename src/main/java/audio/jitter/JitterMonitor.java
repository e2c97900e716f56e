/*
 * Tracks timing jitter for a recording stream and a playback stream, plus a small track counter.
 * Each JitterStats takes timestamps through record, which files the gap since the previous call
 * into a 10 ms histogram and keeps a maximum and a sum and count of gaps of 5 ms or more. report
 * then packs these into one int and logs them. The first record after construction or reset only
 * stores the time.
 */
package audio.jitter;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

import sdk.host.core.log.Logger2;

public class JitterMonitor {
	// CLASS VARIABLE ----------------------------------------------------------

	public class JitterStats {
		public int maxDelay;
		public int spikeCount;
		public int sumDelay;
		public long lastTime;
		public int bufferFaults;
		public int[] histogram;
		public String name;

		public JitterStats(String name) {
			
			// Bins 0 to 20 hold gaps rounded to the nearest 10 ms; bin 20 also takes every longer
			// gap.
			histogram = new int[21];
			reset();
			this.name = name;
		}

		public void reset() {
			maxDelay = 0;
			spikeCount = 0;
			sumDelay = 0;
			lastTime = 0;
			bufferFaults = 0;
			Arrays.fill(histogram, 0);
		}

		public int report() {
			int result;
			int max, mean, typical, prob, meanOrFaults, probClamped;
			int p = 21;
			int a, a_max;

			prob = mean = typical = 0;
			a_max = 0;
			// Bin 0 is skipped and ties keep the lower bin, so typical is the first fullest bin
			// for gaps of 5 ms or more, or 0 if there are none.
			for (a = 1; a < p; a++) {
				if (histogram[a] > a_max) {
					a_max = histogram[a];
					typical = a;
				}
			}
			if (typical >= p) {
				typical = p - 1;
				a_max = 0;
				for (a = p - 1; a < p; a++)
					a_max += histogram[a];
			}

			if (spikeCount != 0) {
				// Bins 1 to 20 hold exactly the gaps counted in spikeCount, so prob is the percent
				// of spikes that fall in the typical bin.
				prob = a_max * 100 / spikeCount;
				mean = sumDelay / spikeCount;
			}

			if (maxDelay <= 999)
				max = maxDelay;
			else
				max = 999;

			if (bufferFaults == 0) {
				if (mean <= 999)
					meanOrFaults = mean;
				else
					meanOrFaults = 999;
			} else {
				if (bufferFaults <= 999) {
					meanOrFaults = bufferFaults;
					if (meanOrFaults < 0)
						meanOrFaults = 0;
				} else
					meanOrFaults = 999;
			}

			if (prob <= 99)
				probClamped = prob;
			else
				probClamped = 99;

			// With typical 2, prob 40, mean 23 and max 57, this gives 57 + 23000 + 40000000 +
			// 200000000 = 240023057; the largest possible value, 2099999999, still fits in an int.
			result = max + meanOrFaults * 1000 + probClamped * 1000000 + typical * 100000000;
			if (bufferFaults == 0) {
				Logger2.error("AudioStatistics", name + " Report: " + "typical="
						+ typical + ", at " + prob + "%" + ", mean=" + mean
						+ ", max=" + maxDelay + ", result=" + result);
			} else {
				// A negative result signals buffer faults, and its thousands field then holds the
				// fault count in place of the mean.
				result = -result;
				Logger2.error("AudioStatistics", name + " Report: " + "typical="
						+ typical + ", at " + prob + "%" + ", bufferFault="
						+ bufferFaults + ", max=" + maxDelay + ", result="
						+ result);
			}
			return result;
		}

		public void record(long time, boolean faulted) {
			// Zero means no earlier sample, so this call only seeds the time and its faulted flag
			// is not counted.
			if (this.lastTime <= 0) {
				this.lastTime = time;
				return;
			}
			if (time < this.lastTime) {
				Log.wtf("AudioStatistics", "SystemClock.elapsedRealtime()"
						+ " returns " + time
						+ ", but previous call returns " + this.lastTime
						+ ", which is oddly larger.");
				this.lastTime = time;
				return;
			}

			if (faulted) {
				bufferFaults++;
			}

			int dt = (int) (time - this.lastTime);

			// Histogram bin: dt rounded to the nearest 10 ms.
			final int STEP = 5;
			// Worked: dt 14 gives (2 + 1) / 2 = 1, the 10 ms bin; dt 15 gives (3 + 1) / 2 = 2, the
			// 20 ms bin.
			int h = (dt / STEP + 1) / 2;

			if (h >= 21) {
				h = 20;
			}
			if (h < 0) {
				h = 0;
			}
			histogram[h]++;

			if (maxDelay < dt) {
				maxDelay = dt;
			}
			if (dt >= STEP) {
				spikeCount++;
				sumDelay += dt;
			}
			this.lastTime = time;
		}
	}

	public class TrackStat {
		public int lastValue;
		public int count;

		public TrackStat(String name) {
			reset();
		}

		public void reset() {
			count = 0;
			lastValue = 0;
		}
	}

	// MEMBER VARIABLE ---------------------------------------------------------
	public JitterStats recordJitter;
	public JitterStats playJitter;
	public TrackStat trackStat;

	// CONSTRUCTOR -------------------------------------------------------------
	public JitterMonitor(Context context) {
		recordJitter = new JitterStats("RecordJitter");
		playJitter = new JitterStats("PlayJitter");
		trackStat = new TrackStat("AudioTrackStat");
	}
}
