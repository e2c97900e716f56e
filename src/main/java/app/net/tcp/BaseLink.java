/*
 * Abstract base for one connection to an address, optionally through a proxy, whose only concrete
 * form created by the factory is TcpLink. It holds the target, the listener to notify, the
 * protocol marker and a per-process id, plus public mutable timing and traffic fields.
 */
package app.net.tcp;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import y.y.y.a.z.ensure.stat.SessionStatManager;
import net.rallaro.ProxyCache;
import app.proto.ProtoMarker;
import sg.bigo.opensdk.rtm.internal.proxy.ProxyInfo;

public abstract class BaseLink {

	public final LinkHost host;
	public final ProtoMarker exchangeKey;
	public final InetSocketAddress address;
	public final ProxyInfo proxyInfo;
	public final int connId;
	public static final AtomicInteger idCounter = new AtomicInteger(0);

	public int retryCount;
	public int state;

	public long startTime;
	public long connectedTime = 0;
	public long proxyReadyTime;
	public long handshakeTime;
	public long ackTime;
	public long packetCount;

	public long bytesReceived;
	public long bytesSent;
	public long lastRecvTime;
	public long lastSendTime;

	public BaseLink(InetSocketAddress addr, ProxyInfo proxy,
			LinkHost listener, ProtoMarker connector) {
		this.address = addr;
		this.proxyInfo = proxy;
		this.host = listener;
		this.exchangeKey = connector;
		// Ids come from the shared static counter, so the first link gets 1 and every later link
		// in the process gets the next number.
		this.connId = idCounter.incrementAndGet();
	}

	public static BaseLink create(InetSocketAddress addr, ProxyInfo proxy,
			ProxyCache cache, LinkHost listener, ProtoMarker connector,
			String net, SessionStatManager stats) {
		// A null cache raises NullPointerException via throw null; otherwise the cache is not used
		// and a TcpLink is always built.
		if (cache == null)
			throw null;

		return new TcpLink(addr, proxy, listener, connector, net, stats);
	}

	public abstract boolean connect();

	public abstract void close();

}
