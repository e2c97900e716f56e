package com.ibm.mqtt;

// Timing settings of the push client, with their default values.
public class PushClientCtx {
	public int  a = 60;
	public int  b = 300;
	public int  c = 180;
	public int  d = 60;
	public int  e = 6;
	public short f = (short)300;
	public int   g = 30;
}
