/*
 * Stores a single token string in a file under the directory given to the constructor, named
 * yypush.dat unless open() is called with another name. a() goes through open(), which creates the
 * file and any missing parent directories, then reads the file as UTF-8. a(String) overwrites the
 * file with a new token. The streams live in c and d until close(), which both methods also call
 * after an error.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PushTokenPersistence implements MqttPersistence {
	private String a = "yypush.dat";
	private String b = "";
	
	private FileInputStream c = null;
	private FileOutputStream d = null;
	
	PushTokenPersistence(String path) {
		b = path;
	}
	
	// Loads the token from the token file.
	@Override
	public String a() {
		// After any error below, this empty string is returned.
		String token = "";
		try {
			open(a);
			
			if (null != c) {
				byte[] tokenBytes = new byte[c.available()];
				c.read(tokenBytes);
				
				c.close();
				
				token = new String(tokenBytes, "UTF-8");
			} else {
				return "";
			}
			
		} catch (IOException ex) {
			ex.printStackTrace();
			Trace.log(4, "load token error, path:" + b + ", err:" + ex.toString());
			close();
		} catch (MqttPersistenceException ex) {
			ex.printStackTrace();
			Trace.log(4, "load token error, path:" + b + ", err:" + ex.toString());
			close();
		} catch (Exception ex) {
			ex.printStackTrace();
			Trace.log(4, "load token error, path:" + b + ", err:" + ex.toString());
			close();
		} 
		return token;
	}

	@Override
	public void close() {
		if (null != c) {
			try {
				c.close();
				// A field is nulled only after its stream closes, so a repeated close() skips
				// streams already closed.
				c = null;
			} catch (IOException e) {
				e.printStackTrace();
				Trace.log(4, "token file close error, " + 
				        e.getMessage() + " " + e.getLocalizedMessage() + " " + e.toString());
			}
		}
		
		if (null != d) {
			try {
				d.close();
				d = null;
			} catch (IOException e) {
				e.printStackTrace();
				Trace.log(4, "token file close error, " + 
				        e.getMessage() + " " + e.getLocalizedMessage() + " " + e.toString());
			}
		}
	}

	@Override
	public void open(String filepath) throws MqttPersistenceException {
		// The name is kept, so a later a(String) writes to whichever file was opened last.
		a = filepath;
		
		try {
			File file = new File(b + "/" + a);
			
			if (!file.exists()) {
				File parentDir = file.getParentFile();
				while (parentDir.exists() == false) {
					if (!parentDir.mkdirs()) {
						System.out.println("create token parent dir error, filepath:" + b);
						break;
					}
					parentDir = parentDir.getParentFile();
				}
				
				file.createNewFile();
			}
			
			c = new FileInputStream(file);
			
		} catch (IOException ex) {
			ex.printStackTrace();
			Trace.log(4, ex.getMessage() + " " + ex.getLocalizedMessage() + " " + ex.toString());
			throw new MqttPersistenceException("token file create or open exception");
		} catch (Exception ex) {
			ex.printStackTrace();
			Trace.log(4, "open token file error, path:" + b + ", err:" + ex.toString());
			throw new MqttPersistenceException("token file create or open exception");
		}
	}

	// Saves the token to the token file.
	@Override
	public void a(String token) {
		try {
			// This truncates the file but creates no directories, so saving before any load fails
			// with a logged FileNotFoundException when the directory is missing; the stream then
			// stays in d until close().
			d = new FileOutputStream(b + "/" + a, false);
			if (d != null) {
				d.write(token.getBytes());
			}
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			Trace.log(4, "save token error, path:" + b + ", err:" + ex.toString());
			close();
		} catch (IOException ex) {
			ex.printStackTrace();
			Trace.log(4, "save token error, path:" + b + ", err:" + ex.toString());
			close();
		} catch (Exception ex) {
			ex.printStackTrace();
			Trace.log(4, "save token error, path:" + b + ", err:" + ex.toString());
			close();
		} 
	}

	private PushTokenPersistence() { }
}
