/*
 * Keeps per-network proxy candidates and hands out ordered samples of them. State is keyed by the
 * network name NetworkUtils2 reports: ProxyResolveThread fills dnsCache (first 8 s after
 * construction, then whenever getProxyInfos finds the last resolution over a minute old),
 * excludedAddresses filters candidates, and onProxyConnected records fallbacks. getProxyInfos
 * builds four lists (fallback, per-network address book, DNS, preferred addresses), orders them by
 * proxySource and samples them, falling back to unfiltered lists when the sample is empty. Public
 * methods lock the instance, and the resolve thread takes the same lock to store results.
 */
package net.rallaro;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import app.rpc.AddressBook;
import app.rpc.ServiceConfig;
import app.netinfo.NetworkUtils2;
import app.sdk.common.utils.HandlerThreads;
import sg.bigo.opensdk.rtm.internal.proxy.ProxyInfo;
import sg.bigo.opensdk.utils.Log;

public class ProxyCache {

	public Context context;
	public ServiceConfig config;
	public AddressBook proxySource;
	/**
	 * Per network, the addresses from the last resolution; each resolution replaces the whole
	 * entry.
	 */
	final public LinkedHashMap<String, ArrayList<InetAddress>> dnsCache = new LinkedHashMap<String, ArrayList<InetAddress>>();
	/**
	 * Per network, addresses left out of the filtered candidate lists; matching is by InetAddress
	 * only, so every port on an excluded host is dropped.
	 */
	final public LinkedHashMap<String, ArrayList<InetAddress>> excludedAddresses = new LinkedHashMap<String, ArrayList<InetAddress>>();
	/**
	 * Per network, the last proxy that connected, put first in every ordering.
	 */
	final public LinkedHashMap<String, InetAddress> fallbackAddresses = new LinkedHashMap<String, InetAddress>();

	/**
	 * Zero until the first resolution finishes, so a call more than a minute after boot starts
	 * one.
	 */
	public long lastRefreshTime;
	private static final String TAG = "tobsdk-net-proxy";

	public ProxyCache(Context context, AddressBook proxySource,
			ServiceConfig config) {
		this.context = context;
		this.proxySource = proxySource;
		this.config = config;
		// The first resolution waits 8 s on the daemon handler; until then the DNS list is empty.
		HandlerThreads.getDaemonHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				new ProxyResolveThread().start();
			}
		}, 8000L);
	}

	synchronized public List<ProxyInfo> getProxyInfos(int size, int proxySource) {
		// Resolve again when the last resolution is older than a minute
		if (Math.abs(SystemClock.elapsedRealtime() - lastRefreshTime) > 60000L) {
			new ProxyResolveThread().start();
		}

		// Always true and only passed through to sampleLists.
		boolean dup = true;
		Log.debug(TAG, "getProxyInfos size: " + size + ", proxySource: "
				+ proxySource + ", dup: " + dup);

		List<ProxyInfo> dnsInfos, allInfos = null;
		String net = NetworkUtils2.getNetworkName(context);
		// A missing entry means nothing is filtered out.
		ArrayList<InetAddress> excludes = excludedAddresses.get(net);
		// Firstly use the fallback address of this network
		ArrayList<ProxyInfo> firstLevelInfos = new ArrayList<ProxyInfo>();
		InetAddress defaultAdr = fallbackAddresses.get(net);
		if (defaultAdr != null) {
			// Only the address of the connected proxy is stored, so the fallback is always tried
			// on port 80.
			firstLevelInfos.add(new ProxyInfo(NetworkUtils2.bytesToInt(defaultAdr
					.getAddress()), (short) 80, userKey(0, 0), buildKey(98, 34)));
		}

		// Build escaped list of hard code proxy
		ArrayList<ProxyInfo> explicitProxy = new ArrayList<ProxyInfo>();
		ArrayList<ProxyInfo> allExplicitProxy = new ArrayList<ProxyInfo>();
		// Address book entries keep their own port; each valid one goes into the full list and,
		// unless excluded, into the filtered list.
		ArrayList<InetSocketAddress> addrs = this.proxySource
				.getSocketAddresses(net);
		if (addrs != null) {
			for (InetSocketAddress addr : addrs) {
				if (addr != null && addr.getAddress() != null) {
					ProxyInfo pi = new ProxyInfo(
							NetworkUtils2.bytesToInt(addr.getAddress()
									.getAddress()), (short) addr.getPort(),
							userKey(0, 0), buildKey(98, 34));

					allExplicitProxy.add(pi);
					if (excludes == null
							|| !excludes.contains(addr.getAddress())) {
						explicitProxy.add(pi);
					}
				}

			}
		}
		Log.debug(TAG, "getProxyInfos for hard code proxy : " + explicitProxy
				+ ", all: " + allExplicitProxy);

		// Build escaped list of dns cache
		dnsInfos = new ArrayList<ProxyInfo>();
		allInfos = new ArrayList<ProxyInfo>();
		// Resolved addresses carry no port, so they are all given port 80.
		ArrayList<InetAddress> addresses = dnsCache.get(net);
		if (addresses != null) {
			for (InetAddress addr : addresses) {
				if (addr != null) {
					ProxyInfo pi = new ProxyInfo(
							NetworkUtils2.bytesToInt(addr.getAddress()),
							(short) 80, userKey(0, 0), buildKey(98, 34));
					allInfos.add(pi);
					if (excludes == null || !excludes.contains(addr)) {
						dnsInfos.add(pi);
					}
				}
			}
		}
		Log.debug(TAG, "getProxyInfos for dns proxy : " + dnsInfos
				+ ", all: " + allInfos);

		// Build excaped list of ProxyInfo
		ArrayList<ProxyInfo> dropboxInfos = new ArrayList<ProxyInfo>();
		ArrayList<ProxyInfo> allDropboxInfos = new ArrayList<ProxyInfo>();
		// Preferred addresses are not keyed by network, so the same list applies on every network.
		List<InetSocketAddress> socketaddrs = this.proxySource
				.getPreferredAddresses();
		if (socketaddrs != null) {
			for (InetSocketAddress addr : socketaddrs) {
				if (addr == null || addr.getAddress() == null)
					continue;
				ProxyInfo pi = new ProxyInfo(
						NetworkUtils2.bytesToInt(addr.getAddress()
								.getAddress()), (short) addr.getPort(),
						userKey(0, 0), buildKey(98, 34));
				allDropboxInfos.add(pi);
				if (excludes == null || !excludes.contains(addr.getAddress())) {
					dropboxInfos.add(pi);
				}
			}
		}
		Log.debug(TAG, "getProxyInfos for dropbox proxy : " + dropboxInfos
				+ ", all: " + allDropboxInfos);

		List[] sources = null;
		List[] allSources = null;
		// The fallback list always leads; proxySource picks which source follows, e.g. 2 gives
		// fallback, DNS, address book, preferred. Any other value leaves both arrays null and they
		// are passed to sampleLists as they are.
		if (proxySource == 1) {
			// hard code proxies first
			sources = new List[] { firstLevelInfos, explicitProxy,
					dnsInfos, dropboxInfos };
			allSources = new List[] { allExplicitProxy, allInfos,
					allDropboxInfos };
		} else if (proxySource == 2) {
			// dns proxies first
			sources = new List[] { firstLevelInfos, dnsInfos,
					explicitProxy, dropboxInfos };
			allSources = new List[] { allInfos, allExplicitProxy,
					allDropboxInfos };
		} else if (proxySource == 3) {
			// dropbox proxies first
			sources = new List[] { firstLevelInfos, dropboxInfos,
					explicitProxy, dnsInfos };
			allSources = new List[] { allDropboxInfos, allExplicitProxy,
					allInfos };
		} else {
			Log.warn(TAG, "getProxyInfos met unknown proxySource "
					+ proxySource);
		}

		List<ProxyInfo> ret = NetworkUtils2.sampleLists(sources, size, dup);
		Log.debug(TAG, "getProxyInfos res: " + ret);
		// An empty filtered sample retries with the unfiltered lists, so excluded addresses are
		// still handed out when nothing else is left; the fallback address is not in these lists.
		if (ret.isEmpty()) {
			ret = NetworkUtils2.sampleLists(allSources, size, dup);
			Log.debug(TAG, "getProxyInfos res all: " + ret);
		}

		return ret;
	}

	/**
	 * Digits are appended with no separator: userKey(0, 0) gives user_00, and (1, 23) and (12, 3)
	 * give the same string.
	 */
	public final String userKey(int seq, int uid) {
		StringBuilder sb = new StringBuilder();
		sb.append("user").append("_").append(seq).append(uid);
		return sb.toString();
	}

	/**
	 * Like userKey, seq and uid are joined without a separator between the fixed parts.
	 */
	public final String buildKey(int seq, int uid) {
		StringBuilder sb = new StringBuilder();
		sb.append("ioa").append("ef").append(seq).append(uid).append("qg");
		return sb.toString();
	}

	public synchronized boolean isProxyPrefer(String url) {
		// Needs at least three ports for the url; only bit 1 of the first one is read.
		int[] ports = proxySource.getPorts(url);
		boolean isPrefer = ports != null && ports.length >= 3
				&& (ports[0] & 1) != 0;
		Log.info( TAG, "ProxyManager.isProxyPrefer: " + isPrefer
				+ ", magic: " + url);

		return isPrefer;
	}

	public synchronized boolean isProxyForce(String url) {
		// Reads bit 4 of the same first port, independent of the prefer bit, so a value of 5 sets
		// both.
		int[] ports = proxySource.getPorts(url);
		boolean isForceProxy = ports != null && ports.length >= 3
				&& (ports[0] & 4) != 0;
		Log.info(TAG, "ProxyManager.isProxyForce: " + isForceProxy
				+ ", magic: " + url);

		return isForceProxy;
	}

	/**
	 * A proxy that connected becomes the fallback of the current network and leaves its excluded
	 * list.
	 */
	public synchronized void onProxyConnected(ProxyInfo proxyInfo) {
		// A null info or an info without an address changes nothing.
		InetAddress address = proxyInfo == null ? null : proxyInfo.getInetAddress();
		if (address == null) {
			return;
		}
		String net = NetworkUtils2.getNetworkName(context);
		// Replaces any earlier fallback for this network.
		fallbackAddresses.put(net, address);
		ArrayList<InetAddress> excludes = excludedAddresses.get(net);
		if (excludes != null) {
			// ArrayList.remove drops only the first matching entry, so a duplicated address stays
			// excluded once more.
			excludes.remove(address);
		}
		Log.info(TAG, "onProxyConnected " + proxyInfo);
	}

	public class ProxyResolveThread extends Thread {
		@Override
		public void run() {
			// This run's list replaces the cached one even when every lookup failed and it is
			// empty.
			ArrayList<InetAddress> resolvedAddresses = new ArrayList<InetAddress>();
			String proxyUrl = null;

			try {
				proxyUrl = config.getProxyUrl();
				InetAddress[] tmp = InetAddress.getAllByName(proxyUrl);

				if (tmp != null) {
					resolvedAddresses.addAll(Arrays.asList(tmp));
				}
			} catch (Exception e) {
				Log.error(TAG, "resolve proxy url failed", e);
			}

			// May failed to resolve the domainname, try hard code
			if (resolvedAddresses.size() <= 1) {
				try {
					if (!TextUtils.isEmpty(config.getProxyStatic0())) {
						resolvedAddresses.add(InetAddress.getByName(config
								.getProxyStatic0()));
					}

					if (!TextUtils.isEmpty(config.getProxyStatic1())) {
						resolvedAddresses.add(InetAddress.getByName(config
								.getProxyStatic1()));
					}

					if (!TextUtils.isEmpty(config.getProxyStatic2())) {
						resolvedAddresses.add(InetAddress.getByName(config
								.getProxyStatic2()));
					}
				} catch (Exception e) {
					Log.error(TAG, "resolve proxy ip failed", e);
				}
			}

			StringBuilder sb = new StringBuilder();
			for (InetAddress addr : resolvedAddresses) {
				sb.append(addr.getHostAddress());
				sb.append(' ');
			}

			Log.info(TAG, "GetProxyInfoThread get proxy ip: " + sb.toString());

			synchronized (ProxyCache.this) {
				// The network name is read after the lookups, so results land under whatever
				// network is current at the end.
				String net = NetworkUtils2.getNetworkName(context);
				dnsCache.put(net, resolvedAddresses);
			}
			// Set even when resolution failed, so the next attempt waits another minute.
			lastRefreshTime = SystemClock.elapsedRealtime();
		}
	}

}
