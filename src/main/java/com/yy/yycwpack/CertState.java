/*
 * Enumerates the outcomes of a certificate check, each with a numeric code; toString returns that
 * code as text, not the constant name.
 */
package com.yy.yycwpack;

public enum CertState {
	eCertOK(0),
	eFailToSaveCert(16),
	eWrongCertFile(17),
	eWrongCertVer(18),
	eFailParseJson(19),
	eWrongMid(20),
	eCertFileNoExist(21),
	eFailToOpenCert(22),
	eCertExpired(23),
	eNewVersionCert(24),
	eBought0Item(32),
	;

	private CertState(int v) {
		nCode = v;
	}

	private int nCode;

	@Override
	public String toString() {
		return String.valueOf(nCode);
	}
}
