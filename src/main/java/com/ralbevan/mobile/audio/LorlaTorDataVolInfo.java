/*
 * Packs a per-index volume array into two sparse maps and rebuilds it, storing a serialized copy
 * of this object under "volume_info" in LorlaTorData's in-memory store. The array is split at
 * SdkConfig's mode: indices 0 to mode-1 go to firstHalf and mode to 2*mode-1 go to secondHalf,
 * keyed by offset within the half. Scanning each half backwards, save keeps only values lower than
 * every kept value to their right. load writes those back and fills each gap from the next kept
 * value on its right. LorlaTorData.init must run before either call.
 */
package com.ralbevan.mobile.audio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.HashMap;
import java.util.Map;

import sdk.util.SdkConfig;
import sdk.host.core.log.Logger2;

/**
 * YY SDK音量信息持久化数据
 * 
 */
public class LorlaTorDataVolInfo implements Serializable {
	public static final long serialVersionUID = 1L;


	public HashMap<Integer, Integer> firstHalf = new HashMap<Integer, Integer>();
	
	public HashMap<Integer, Integer> secondHalf = new HashMap<Integer, Integer>();

	public transient boolean debug = false;
	
	
	public LorlaTorDataVolInfo() {
	}
	

	// 从后往前扫描，只记录比之前更小的值，其余位置用最近记录的值填充
	private void saveRatios(HashMap<Integer, Integer> fh, int[] volInfo, int firstIndex, int total) {
		int lastValue = -1;
		// Example with total 4 and values [2,-1,7,3]: 3 is kept at offset 3, 7 and -1 become 3,
		// and 2 is kept at offset 0, so the map is {0:2, 3:3} and the array becomes [2,3,3,3].
		for (int i = firstIndex + total - 1; i >= firstIndex; --i) {
			// Any -1 values after the last real value stay -1 and are not stored.
			if (lastValue == -1) {
				if (volInfo[i] != -1) {
					lastValue = volInfo[i];
					fh.put(i - firstIndex, volInfo[i]);
				}
			} else {
				if (volInfo[i] != -1 && volInfo[i] < lastValue) {
					fh.put(i - firstIndex, volInfo[i]);
					lastValue = volInfo[i];
				} else {
					// This overwrites the caller's array in place, so after save it holds what
					// load would rebuild.
					volInfo[i] = lastValue;
				}
			}
		}
		
		
		if (debug) {
			Logger2.debug("yy-audio", "--save---");
			for (int i = firstIndex; i < firstIndex + total; ++i) {
				Logger2.debug("yy-audio", "i=" + i + ",ratio=" +  volInfo[i]);
			}
			for (Map.Entry<Integer, Integer> entry : fh.entrySet()) {
				Logger2.debug("yy-audio", "key=" + entry.getKey() + ",value=" + entry.getValue());
			}
		}
	}
	
	
	private void loadRatios(HashMap<Integer, Integer> fh, int[] volInfo, int firstIndex, int total) {
		
		if (debug) {
			Logger2.debug("yy-audio", "--load---");
		}
		
		for (Map.Entry<Integer, Integer> entry : fh.entrySet()) {
			// Keys are offsets inside the half, so adding firstIndex turns them back into array
			// indices.
			volInfo[entry.getKey() + firstIndex] = entry.getValue();
			if (debug) {
				Logger2.debug("yy-audio", "key=" + entry.getKey() + ",value=" + entry.getValue());
			}
		}
		
		int lastValue = -1;
		// Example: with map {0:2, 3:3} and total 4, [2,-1,-1,3] becomes [2,3,3,3]; slots after the
		// last stored offset stay -1.
		for (int i = firstIndex + total - 1; i >= firstIndex; --i) {
			if (volInfo[i] != -1) {
				lastValue = volInfo[i];
			} else {
				if (lastValue != -1) {
					volInfo[i] = lastValue;
				}
			}
		}
		
		
		if (debug) {
			for (int i = firstIndex; i < firstIndex + total; ++i) {
				Logger2.debug("yy-audio", "i=" + i + ",ratio=" +  volInfo[i]);
			}
		}
	}

	/*
	 * //保存音量信息到数据中 volInfo表示音量信息 
	 */
	public void save(int[] volInfo) {

		try {
			// mode is the length of each half, so volInfo needs at least 2*mode entries.
			int mode = SdkConfig.getInstance().mode;

			// The maps are cleared so offsets from an earlier save do not survive into this one.
			firstHalf.clear();
			secondHalf.clear();

			saveRatios(firstHalf, volInfo, 0, mode);
			saveRatios(secondHalf, volInfo, mode, mode);
			
			// 保存音量到YYSdkData
			byte[] data;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();  
			ObjectOutputStream os = new ObjectOutputStream(bos);
			// debug is transient, so only the two maps go into the stored bytes.
			os.writeObject(this);
		    data = bos.toByteArray();
			os.close();
			bos.close();
			
			// This only updates the in-memory store; the data reaches disk when LorlaTorData.save
			// runs.
			LorlaTorData.getInstance().put("volume_info", data);
			
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/*
	 * //加载数据 volInfo 音量信息
	 */
	public void load(int[] volInfo) {
		try {
			int mode = SdkConfig.getInstance().mode;
			// Every slot is reset first, so with no saved data the array ends all -1.
			for (int i = 0; i < volInfo.length; ++i) {
				volInfo[i] = -1;
			}
			byte[] data = LorlaTorData.getInstance().get("volume_info");
		
			if (data != null) {
				ByteArrayInputStream bis = new ByteArrayInputStream(data);
				ObjectInputStream is = new ObjectInputStream(bis);
				LorlaTorDataVolInfo lorlatorData = (LorlaTorDataVolInfo)is.readObject();
				// This merges into maps that are not cleared, so entries already held by this
				// instance stay unless a loaded key overwrites them.
				firstHalf.putAll(lorlatorData.firstHalf);
				secondHalf.putAll(lorlatorData.secondHalf);
				is.close();
				bis.close();
				
				// mode is read again here, so the offsets are placed using the current mode, not
				// the one in force at save time.
				loadRatios(firstHalf, volInfo, 0, mode);
				loadRatios(secondHalf, volInfo, mode, mode);
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
}
