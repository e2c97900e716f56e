/*
 * Keeps a process-wide map from string keys to byte arrays and persists it as one Java-serialized
 * object in a file under SdkEnvironment.configOutputDir. init must run first, because getInstance
 * throws IllegalStateException until it does; init builds a fresh instance and merges the file's
 * map into it. get and put change only memory, and the store reaches disk only when save or
 * saveAndRelease runs.
 */
package com.ralbevan.mobile.audio;

import android.content.Context;

import com.ralbevan.mobile.util.SdkEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

import sdk.util.DeviceUtils2;
import sdk.host.core.log.Logger2;

/**
 * YY SDK持久化数据访问
 */
public final class LorlaTorData implements Serializable {
	public static final long serialVersionUID = 1L;

	public static final String CONFIG_FILE_NAME = "polly_config";

	/**
	 * Set by init, and each later init replaces the previous instance, dropping any entries that
	 * were never saved.
	 */
	public static transient LorlaTorData instance;

	public transient Context context;

	/**
	 * This is the only non-transient field, so it is the only state that save writes and load
	 * restores.
	 */
	public HashMap<String, byte[]> store;

	public LorlaTorData(Context context) {
		this.context = context;
		store = new HashMap<String, byte[]>();
	}

	public static LorlaTorData getInstance() {
		LorlaTorData current = instance;
		if (current == null) {
			throw new IllegalStateException("LorlaTorData is not inited!");
		}
		return current;
	}

	/**
	 * 初始化数据
	 */
    public static void init(Context context) {
		instance = new LorlaTorData(context);
		instance.load();
		Logger2.debug("yy-audio", "[sdkdata]## init & load ##");
	}
	
	/**
	 * 保存数据
	 */
	public static void saveAndRelease() {
		// This does nothing if init never ran; the instance stays set afterwards, so get and put
		// keep working.
		LorlaTorData current = instance;
		if (current != null) {
			current.save();
			Logger2.debug("yy-audio", "[sdkdata]## save & released ##");
		}
	}
	
    synchronized public byte[] get(String key) {
    	return store.get(key);
    }

    synchronized public void put(String key, byte[] data) {
		store.put(key, data);
	}
	
	/**
	 * 保存数据到文件
	 */
    synchronized public void save() {
		ObjectOutputStream os = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();  
			os = new ObjectOutputStream(bos);
			// This serializes the whole object, but context is transient, so the bytes hold only
			// the store map.
			os.writeObject(this);
		    os.flush();
		    byte[] data = bos.toByteArray();
		    
		    DeviceUtils2.writeFileBytes(new File(SdkEnvironment.configOutputDir, CONFIG_FILE_NAME), data);
		} catch (IOException e) {
			Logger2.info("yy-biz", "LorlaTorData not found when saving");
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					Logger2.error("yy-biz", "close LorlaTorData output stream failed");
				}
			}
		}
	}
	
	/**
	 * 从文件读取数据
	 */
    synchronized public void load() {
		ObjectInputStream is = null;
		try {
			byte[] data = DeviceUtils2.readFileBytes(new File(SdkEnvironment.configOutputDir, CONFIG_FILE_NAME));
			// With no data the store keeps what it already had, which is empty right after init.
			if (data == null) {
				return;
			}
			ByteArrayInputStream bis = new ByteArrayInputStream(data);  
			is = new ObjectInputStream(bis); 

			LorlaTorData lorlatorData = (LorlaTorData)is.readObject();
			// putAll merges the maps: keys read from the file overwrite the same keys in memory,
			// and other keys are kept.
			store.putAll(lorlatorData.store);
		} catch (IOException e) {
			Logger2.error("yy-biz", "LorlaTorData load failed", e);
		} catch (Exception e) {
			Logger2.error("yy-biz", "LorlaTorData unknown error when loading", e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Logger2.warn("yy-biz", "close LorlaTorData input stream failed", e);
				}
			}
		}
	}
    
}
