/*
 * Keeps logout packets in memory keyed by user id, and backs them up to or restores them from a
 * file of serialized objects named yyedu.req.dat under the directory given to the constructor.
 * Every public path that touches the map synchronizes on the map itself, except b(MqttPacket),
 * which expects the caller to hold that lock; outside callers use c(MqttPacket), which takes it
 * first. a() writes all kept logouts and then empties the map. c() reads them back and merges them
 * into what the map already holds. Failures return -1.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MqttRequestPersistence {
	private boolean a = false;
	private String b = "";
	private final String c = "yyedu.req.dat"; 
	/**
	 * User id to its kept requests; only MqttLogOut packets go in, and the map doubles as the lock
	 * object.
	 */
	private Map<Long, List<MqttPacket>> d = new HashMap<Long, List<MqttPacket>>();
	
	public MqttRequestPersistence(String filePath) {
		b = filePath;
	}

	// Removes the logout requests kept for the uid of the given logout packet.
	public int a(MqttPacket packet) { // writes
		// Non-logout packets are ignored and still report 0.
		if (packet instanceof MqttLogOut == false) {
			return 0;
		}
		
		synchronized (d) {
			MqttLogOut logoutReq = (MqttLogOut)packet;
			// The key comes from m(); a null key leaves the map untouched but is still logged.
			Long uid = logoutReq.m();
			if (uid != null) {
				List<MqttPacket> requests = d.get(uid);
				if (requests != null) {
					for( int i = 0; i < requests.size(); ++i ) {
						MqttPacket req = requests.get(i);
						if (req instanceof MqttLogOut) {
							requests.remove(i);
						}
					}
				}
			}
			
			Trace.log(1, "remove logout request uid: " + uid);
		}
		
		return 0;
	}
	
	// Returns all kept logout requests.
	public List<MqttPacket> b() { // read only 
		// A new list is returned, so callers can change it without touching the map; the packets
		// themselves are shared.
		List<MqttPacket> logoutReqs = new LinkedList<MqttPacket>();
		synchronized (d) {
			for (Long uid : d.keySet()) {
				List<MqttPacket> reqList = d.get(uid);
				if (reqList != null) {
					for( int i = 0; i < reqList.size(); ++i ) {
						MqttPacket req = reqList.get(i);
						if (req != null && req instanceof MqttLogOut) {
							logoutReqs.add(req);
						}
					}
				}
			}
		}
		
		Trace.log(2, "get logout request size: " + logoutReqs.size());
		
		return logoutReqs;
	}
	
	// Keeps a logout request, guarded by the request map lock.
	public int c(MqttPacket packet) {
		synchronized (d) {
			return b(packet);
		}
	}
	
	// Loads the kept logout requests from the request file.
	public int c() {
		// create or open file.
		File inputFile = null;
		try {
			String filepath = b + "/" + c;
			inputFile = new File(filepath);
			if (!inputFile.exists()) {
				File parentDir = inputFile.getParentFile();
				// mkdirs creates every missing level at once, so the loop normally ends on its
				// next check; on failure it prints and still tries createNewFile, whose
				// IOException returns -1.
				while (parentDir.exists() == false) {
					if (!parentDir.mkdirs()) {
						System.out.println("create request parent dir error, filepath:" + b);
						break;
					}
					parentDir = parentDir.getParentFile();
				}
				inputFile.createNewFile();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			Trace.log(4, "create new file error, path:" + b + ", err:" + ex.toString());
			return -1;
		} catch (Exception ex) {
			ex.printStackTrace();
			Trace.log(4, "open file error, path:" + b + ", err:" + ex.toString());
			return -1;
		}
		
		FileInputStream inputStream;
		try {
			inputStream = new FileInputStream(inputFile);
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			Trace.log(4, "open file error, path:" + b + ", err:" + ex.toString());
			return -1;
		}
		
		// read requests
		int usize = 0;
		// b(MqttPacket) is called directly inside because this block already holds the map lock.
		synchronized (d) {
			try {
				// On an empty file, such as one just created above, this constructor throws
				// EOFException while reading the stream header; the catch below treats that as a
				// normal end, so nothing is loaded and 0 is returned.
				ObjectInputStream fileIn = new ObjectInputStream(inputStream);
			    while (true) {
			    	// An object that is not an MqttLogOut throws ClassCastException and returns
			    	// -1, while packets read before it stay in the map.
			    	MqttLogOut packet = (MqttLogOut)fileIn.readObject();
			    	if (null != packet) {
			    		b(packet);
			    	} else {
			    		break;
			    	}
			    }
			    
		    } 
			catch(EOFException ex) {
				Trace.log(4, "the end of file, path:" + b + ", err:" + ex.toString());
			}
		    catch(ClassNotFoundException ex) {
		    	ex.printStackTrace();
		    	Trace.log(4, "read file error, path:" + b + ", err:" + ex.toString());
		        return -1;
		    } 
		    catch (StreamCorruptedException ex) {
		    	ex.printStackTrace();
		    	Trace.log(4, "read file error, path:" + b + ", err:" + ex.toString());
		        return -1;
			} 
		    catch (IOException ex) {
		    	ex.printStackTrace();
		    	Trace.log(4, "read file error, path:" + b + ", err:" + ex.toString());
		    	return -1;
		    }
		    catch (Exception ex) {
		    	ex.printStackTrace();
		    	Trace.log(4, "read file error, path:" + b + ", err:" + ex.toString());
		    	return -1;
		    }
			
		    finally {
		    	try {
		    		inputStream.close();
		    	} catch (IOException ex) {
		    		Trace.log(4, "close file error, path:" + b + ", err:" + ex.toString());
		    	}
		    }
			
			usize = d.size();
		}
		
		Trace.log(2, "load logout request, usize:" + usize);
		
		return 0;
	}
	
	// Removes all requests kept for the given uid.
	public int a(Long id) {
		if (null == id) {
			return -1;
		}
		
		synchronized (d) {
			// Drops the uid's whole list at once, unlike a(MqttPacket), which removes only logouts
			// from it.
			d.remove(id);
		}
		
		Trace.log(1, "remove logout request uid: " + id);
		
		return 0;
	}
	
	// Keeps a logout request, replacing an older one of the same uid; the caller holds the lock.
	public int b(MqttPacket packet) {
		if (packet instanceof MqttLogOut == false) {
			return 0;
		}
		
		MqttLogOut logoutReq = (MqttLogOut)packet;
		Long uid = logoutReq.m();
		if (uid != null) {
			List<MqttPacket> requests = d.get(uid);
			// The first logout for a uid gets a fresh list; otherwise earlier logouts are removed
			// before appending, e.g. a second logout for uid 7 replaces the first.
			if (requests == null) {
				List<MqttPacket> requestList = new LinkedList<MqttPacket>();
				requestList.add(logoutReq);
				d.put(uid, requestList);
			} else {
				for( int i = 0; i < requests.size(); ++i ) {
					MqttPacket req = requests.get(i);
					if (req instanceof MqttLogOut) {
						requests.remove(req);
					}
				}
				
				requests.add(logoutReq);
			}
		}
		
		Trace.log(1, "save logout request uid: " + uid);
		
		return 0;
	}
	
	// Writes the kept logout requests to the request file and clears them.
	public int a() {
		// create or open file
		File outputFile = null;
		try {
			// This is the same path c() reads, but no parent directories are created here, so a
			// missing directory makes createNewFile fail with -1.
			String filepath = b + "/" + c; 
			outputFile = new File(filepath);
			if (!outputFile.exists()) {
				outputFile.createNewFile();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			Trace.log(4, "create new file error, path:" + b + ", err:" + ex.toString());
			return -1;
		} catch (Exception ex) {
			ex.printStackTrace();
			Trace.log(4, "create new file error, path:" + b + ", err:" + ex.toString());
			return -1;
		}
		 
		FileOutputStream outputStream;
		try {
			// Append false truncates, so each backup replaces the previous file.
			outputStream = new FileOutputStream(outputFile, false);
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			Trace.log(4, "open file error, path:" + b + ", err:" + ex.toString());
			return -1;
		}
		
		// write requests
		int usize = 0;
		try {
			ObjectOutputStream fileOut = new ObjectOutputStream(outputStream);
			// Counting, writing and clearing share one lock, so no packet can arrive between the
			// write and the clear and be lost; usize counts user ids, not packets.
			synchronized (d) {
				usize = d.size();
				for (Long uid : d.keySet()) {
					List<MqttPacket> reqList = d.get(uid);
					if (reqList != null) {
						for( int i = 0; i < reqList.size(); ++i ) {
							MqttPacket req = reqList.get(i);
							if (req != null && req instanceof MqttLogOut) {
								fileOut.writeObject(req);
							}
						}
					}
				}
				
				fileOut.flush();
				// Reached only after every write and the flush succeed, so a write error leaves
				// the map intact.
				d.clear();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			Trace.log(4, "write file error, path:" + b + ", err:" + ex.toString());
			return -1;
		} catch (Exception ex) {
			ex.printStackTrace();
			Trace.log(4, "write file error, path:" + b + ", err:" + ex.toString());
			return -1;
		} finally {
			try {
				outputStream.close();
			} catch (IOException ex) {
				Trace.log(4, "close file error, path:" + b + ", err:" + ex.toString());
			}
		}
		
		Trace.log(1, "backup logout request, usize:"  + usize);
		
		return 0;
	}
	
	private MqttRequestPersistence() {
	}
}
