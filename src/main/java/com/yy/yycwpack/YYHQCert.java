/*
 * Verifies a certificate: the decoder decrypts it into a caller-supplied buffer, and the resulting
 * JSON must hold an accepted "ver" and a "code" equal to the expected mid, ignoring case.
 */
package com.yy.yycwpack;

import com.zaltenex.yydec.YYDecJNI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YYHQCert {

	private String mid;
	private List<Integer> validVersions;
	
	private YYDecJNI decoder;
	
	public YYHQCert(String mid, YYDecJNI decoder) {

		this.mid = mid;
		validVersions = new ArrayList<Integer>();
		validVersions.add(20);
		this.decoder = decoder;
	}

	public CertState verify(byte[] crt, byte[] jsonBuff) {
		int n = decoder.decryptCertVer20(crt, crt.length, jsonBuff);
		// A non-positive decrypted length is reported as a wrong version without any parsing.
		if (n <= 0) {
			return CertState.eWrongCertVer;
		}
		// Only the first n bytes hold decrypted text, so the rest of the buffer is dropped.
		return parseCert(Arrays.copyOfRange(jsonBuff, 0, n));
	}

	@Override
	protected void finalize() {
		System.out.println("YYHQCert deconstructor");
	}
	
	private CertState parseCert(byte[] jsonBuff) {
		CertState ret = CertState.eFailParseJson;
		String cert = new String(jsonBuff);
		JSONObject json;
		try {
			json = new JSONObject(cert);
			// A missing or non-integer key throws JSONException, which yields eFailParseJson.
			int ver = json.getInt("ver");
			String mid = json.getString("code");
			if (!validVersions.contains(ver)) {
				ret = CertState.eWrongCertVer;
			} else if (!mid.equalsIgnoreCase(this.mid)) {
				ret = CertState.eWrongMid;
			} else if (validVersions.contains(ver) && mid.equalsIgnoreCase(this.mid)) {
				ret = CertState.eCertOK;
			}
		} catch (JSONException e) {
			ret = CertState.eFailParseJson;
		}
		return ret;
	}
}
