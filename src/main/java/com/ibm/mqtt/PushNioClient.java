/*
 * Runs a push-service client over one non-blocking socket, driven by a single selector loop in
 * run(). Public calls such as connect, subscribe, unsubscribe and the disconnect requests do not
 * touch the socket. They add an IOChangeRequest to the shared changeRequests list and wake the
 * selector, and the loop thread applies them. Each pass of the loop checks the connection and
 * token state, sends a keepalive ping when due, drains the change requests, waits in select, and
 * then handles connect, read and write readiness. Outgoing bytes go through sendQueue and are
 * written in order when OP_WRITE fires. Incoming bytes are copied and handed to
 * MqttProtocolHandler. All queues and context maps are static, so every instance shares them.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PushNioClient implements Runnable
{
	/**
	 * One 4 MiB buffer is reused for every read, so handleResponse copies the received bytes out
	 * before the next read clears it.
	 */
	private static ByteBuffer readBuffer = ByteBuffer.allocate(4194304);
	/**
	 * Holds IOChangeRequest entries from any thread. Type codes used here: 1 register, 2 add
	 * interest ops, 3 connect a context, 4 disconnect all, 5 disconnect one context, 7 subscribe,
	 * 8 unsubscribe.
	 */
	private static List changeRequests = new LinkedList();
	/**
	 * BytePacket entries written head-first by handleWritable. closeSocket keeps only packets
	 * built with a true third argument, as enqueue does and as send does when its close flag is
	 * set.
	 */
	private static List sendQueue = new LinkedList();
	private static Map contexts = new HashMap();
	/**
	 * The three context maps are keyed by the context's i() value. Contexts move from
	 * connectContexts into activeContexts once a CONNECT is issued for them; disconnectContexts
	 * holds contexts waiting for a logout.
	 */
	private static Map<Long, MqttContext> activeContexts = new HashMap<Long, MqttContext>();
	private static Map<Long, MqttContext> connectContexts = new HashMap<Long, MqttContext>();
	private static Map<Long, MqttContext> disconnectContexts = new HashMap<Long, MqttContext>();
	/**
	 * Pre-incremented for each subscribe or unsubscribe packet, so the first id handed out is 1.
	 */
	private static long requestCounter = 0L;
	enum SOCKET_STATE {DISCONNECTED, CONNECTING, CONNECTED};

	enum PUSHCONN_STATE {DISCONNECTED, APPLYING, CONNECTING, CONNECTED};

	/**
	 * Passed to every BytePacket built by send and enqueue.
	 */
	private int eventTimeout = 60; //事件超时时间, 包括socket接收 ack 包时间
	private int selectTimeout = 5 * 60; //空闲的时候socket没有数据发送往来的轮询超时时间, 间接性保活
	private int dataReadTimeout =  3 * 60; //socket 没有数据读写的超时时间
	private int retryCount = 0; //重试次数
	private int retryMax = 5; //最大重试次数
	private int retryInterval = 60; //重试/超时等待时间
	private Long lastRetryTime = System.currentTimeMillis(); //上次重试时间

	/**
	 * Used as the exclusive bound of random.nextInt, which throws IllegalArgumentException unless
	 * the value is positive.
	 */
	private int reconnectWaitTime = 6; //断线后随机等待时间上限(秒)
	private Random random = new Random(); //用于断线等待时间

	private boolean pending = false;
	private short keepAlive = 5 * 60; //mqtt 保活
	/**
	 * Refreshed when data arrives and when a ping is queued, and read by both keepalive checks.
	 */
	private Long lastActivityTime = System.currentTimeMillis();

	//登录，注销，获取token
	private int pushConnectTimeout = 30; //sdk注册业务连接超时时间
	/**
	 * Start of the current APPLYING or CONNECTING phase; getConnectRemaining measures
	 * pushConnectTimeout from it.
	 */
	private Long stateChangeTime = System.currentTimeMillis();
	private PUSHCONN_STATE pushState = PUSHCONN_STATE.DISCONNECTED; //sdk注册登录状态
	private SocketChannel channel = null; //socket channel
	private SOCKET_STATE socketState = SOCKET_STATE.DISCONNECTED; //socket通道状态

	private MqttSimpleCallback callback = null; //回调接口
	private String token = "";
	private String workPath = ""; //SDK工作目录
	private PushTokenPersistence tokenPersistence = null; //默认SDK持久化
	private MqttProtocolHandler protocolHandler = null; //MQTT 解包
  
  	private boolean enabled = true; //是否可用标识位
	private boolean disconnectRequested = false; //断开请求标识
  
  	private MqttRequestPersistence requestPersistence = null; //退出请求未发送持久化

	private String host; //SDK push host
	private int port; //port

	private Selector selector;

	/**
	 * Only opens the selector and builds the protocol handler; no connection starts until
	 * configure or initialize. The IPv4 preference is set as a JVM-wide system property.
	 */
	public PushNioClient(String host, int port) throws IOException
	{
		System.setProperty("java.net.preferIPv6Addresses", "false");
		
		this.host = host;
		this.port = port;
		selector = openSelector2();
	 	protocolHandler = new MqttProtocolHandler(this);
	}

	/**
	 * The first context stored for a uid wins, and null is ignored.
	 */
	private void addActiveContext(MqttContext context)
	{
		synchronized(activeContexts)
		{
			if(context != null && activeContexts.get(context.i()) == null)
			{
				activeContexts.put(context.i(), context);
			}
		}
	}

	/**
	 * Uses whole seconds: with keepAlive 300 and 299.9 s elapsed, 299 >= 300 is false, so no ping
	 * yet.
	 */
	private boolean isKeepAliveExpired()
	{
		return ((System.currentTimeMillis() - lastActivityTime) / 1000) >= keepAlive;
	}

	/**
	 * Order matters: the token is applied for first, and a CONNECT is only sent once the socket is
	 * up, a token exists and the push state is neither CONNECTING nor CONNECTED.
	 */
	private void checkConnection() throws Exception
	{
		// shouldRetryConnect checks callback for null before returning true, so this call only
		// runs when a callback is set.
		if(shouldRetryConnect())
		{
			callback.connectionLost();		
		}

		//先apply
		applyTokenIfNeeded();
	
		//再连接mqtt
		if(SOCKET_STATE.CONNECTED != socketState) return;
		if(PUSHCONN_STATE.CONNECTING == pushState) return; //pushservice connecting
		if(PUSHCONN_STATE.CONNECTED == pushState) return; //already

		// Reads the field once, so the null or empty test and the CONNECT below see the same
		// value.
		String t = token;
		if(t == null || "".equals(t)) 
		{
			return;
		}

		boolean add = false;
		synchronized(activeContexts)
		{
			// Re-sends a CONNECT for every active uid that is not negative, which covers contexts
			// that were moved to active while the socket was still down.
			for(Long uid : activeContexts.keySet())
			{
				if(uid >= 0)
				{
					MqttContext context = activeContexts.get(uid);
					if(context != null)
					{
						sendConnect(context, keepAlive);
					}
					add = true;
				}
			}
				
			if(add)
			{
				stateChangeTime = System.currentTimeMillis();		
				// Adds OP_WRITE so that handleWritable flushes the CONNECT packets just queued.
				setInterestOps(SelectionKey.OP_WRITE);
			}
		}
	}
	
	/**
	 * Sends the apply-token packet at most once per DISCONNECTED phase by switching to APPLYING.
	 * If no token arrives within pushConnectTimeout, getConnectRemaining drops the state back to
	 * DISCONNECTED and a new apply follows on a later pass.
	 */
	private void applyTokenIfNeeded()
	{
		if (SOCKET_STATE.CONNECTED != socketState) return;

		if ((token == null || "".equals(token)) && PUSHCONN_STATE.DISCONNECTED == pushState)
		{
			MqttApplyToken attPkt = new MqttApplyToken();
			send(attPkt.j(), true, false);
			
			pushState = PUSHCONN_STATE.APPLYING;
			stateChangeTime = System.currentTimeMillis();
		}
	}

	/**
	 * While enabled this returns true. Once disabled it empties both queues and returns false,
	 * which ends run() and leads into cleanup().
	 */
	private boolean shouldLoop()
	{
		boolean shouldLoop = false;

		if(enabled)
		{
			boolean sends = false;
			if(sendQueue != null)
			{
				synchronized(sendQueue)
				{
					sends = sendQueue.size() > 0;
				}
			}
		
			boolean changes = false;
			if(changeRequests != null)
			{
				synchronized(changeRequests)
				{
					changes = changeRequests.size() > 0;
				}
			}
			shouldLoop = enabled || sends || changes;
		}
		else
		{
			if(sendQueue != null)
			{
				synchronized(sendQueue)
				{
					sendQueue.clear();
				}
			}
			
			if(changeRequests != null)
			{
				synchronized(changeRequests)
				{
					changeRequests.clear();
				}
			}
		}

		return shouldLoop;
	}

	/**
	 * Result is in seconds. A pending disconnect gives 1. After a socket loss with retryCount 0, a
	 * random wait in [0, reconnectWaitTime) is used, raised to at least 1. The value is then
	 * capped by the login deadline and the keepalive deadline. Example: selectTimeout 300,
	 * keepAlive 300, 120 s since last activity gives 180.
	 */
	private int computeSelectTimeout()
	{
		int timeout = selectTimeout;
		
		if(disconnectRequested)
		{
			timeout = 1;
		}
		else 
		{
			if(SOCKET_STATE.DISCONNECTED == socketState && 0 == retryCount)
			{
      	timeout = random.nextInt(reconnectWaitTime);
      		if(timeout <= 0)
					timeout = 1;
				
				Trace.log(1, "connectionlost timewait("+timeout+").");
			}

			//如果mqtt登录超时或者mqtt keepalive会超时
			int maxTimeout = getConnectRemaining();
			if(maxTimeout != -1 && timeout > maxTimeout)
				timeout = maxTimeout;

			// This can be 0 or negative once keepalive has passed; it is then raised to 1, since
			// select treats a value of 0 or below as blocking with no timeout.
			maxTimeout = getKeepAliveRemaining();
			if(maxTimeout != -1 && timeout > maxTimeout)
				timeout = maxTimeout;			
			if(timeout <= 0)
				timeout = 1;
		}

		return timeout;		
	}

	/**
	 * sendConnect as shown returns 0 in every path, so each non-null context here becomes active
	 * even if no packet could be sent yet. checkConnection sends the CONNECT later. The map is
	 * emptied after every pass that finds entries.
	 */
	private void processConnectRequests()
	{
		synchronized(connectContexts)
		{
			if(connectContexts.size() > 0)
			{
				for(Long uid : connectContexts.keySet())
				{
					if(uid >= 0)
					{
						MqttContext context = connectContexts.get(uid);
						if(context != null)
						{
							if(sendConnect(context, keepAlive) == 0)
							{
								addActiveContext(context);						
							}
						}
					}
				}

				connectContexts.clear();
			}
		}
	}

	/**
	 * For each context, removeConnection sends the logout if the socket is up, and persistContext
	 * records a logout so it can be redone after a restart.
	 */
	private void processDisconnectRequests()
	{
		synchronized(disconnectContexts)
		{
			if(disconnectContexts.size() > 0)
			{
				for(Long uid : disconnectContexts.keySet())
				{
					// Uses uid >= 0, like the connect path.
					if(uid >= 0)
					{
						MqttContext context = disconnectContexts.get(uid);
						if(context != null)
						{
							removeConnection(context);
							persistContext(context);
						}
					}
				}

				disconnectContexts.clear();
			}
		}
	}

	/**
	 * Scans sendQueue. A packet whose e is 0 triggers an immediate write request. A packet whose e
	 * exceeds d is removed. Otherwise it waits b minus the seconds since f, and when that reaches
	 * 0 it bumps e, stamps f and requests a write.
	 */
	private int checkPacketTimeouts()
	{
		int timeout = -1;

		long curTime = System.currentTimeMillis();

		if(sendQueue != null)
		{
			synchronized(sendQueue)
			{
				for(int i = 0; i < sendQueue.size(); i++)
				{
					BytePacket p = (BytePacket)sendQueue.get(i);
					if(p.e == 0)
					{
						Trace.log(1, "imdeliatily send.");
						enqueueChange(2, SelectionKey.OP_WRITE, null);
						return timeout;
					}

					if(p.e > p.d)
					{
						sendQueue.remove(i);
						Trace.log(1, "exceed max retry.");
						continue;	
					}

					int waitTime = p.b - (int)(curTime - p.f) / 1000;
					if(waitTime <= 0)
					{
						p.e++;
						p.f = curTime;
						
						Trace.log(1, "timeout now, retry.");
						enqueueChange(2, SelectionKey.OP_WRITE, null);

						return timeout; //触发重发后直接返回
					}
					else if (waitTime < timeout)
					{
						timeout = waitTime;
					}
				}
			}
		}

		return timeout;
	}

  //检测keepalive是否超时
	private int getKeepAliveRemaining()
	{
		long curTime = System.currentTimeMillis();
		int keepAliveLeft = (int)keepAlive - (int)(curTime - lastActivityTime) / 1000;

		return keepAliveLeft;
	}

  //检测登录注册是否超时
	private int getConnectRemaining()
	{
		int timeout = -1;
		long curTime = System.currentTimeMillis();

		if(PUSHCONN_STATE.DISCONNECTED != pushState && PUSHCONN_STATE.CONNECTED != pushState)
		{
			timeout = pushConnectTimeout - (int)(curTime - stateChangeTime) / 1000;
			if(timeout <= 0)
			{
				if (PUSHCONN_STATE.APPLYING == pushState)
					pushState = PUSHCONN_STATE.DISCONNECTED;
				else if (PUSHCONN_STATE.CONNECTING == pushState)
					pushState = PUSHCONN_STATE.DISCONNECTED;
		
				stateChangeTime = curTime;
		
				Trace.log(1, "pushservice connect timeout, retry apply token or pushconnect.");

				timeout = 1; //retry after 1 seconds.
			}
		}

		return timeout;
	}
	
	private Selector openSelector2() throws IOException
	{
		return SelectorProvider.provider().openSelector();
	}

	/**
	 * Runs once after the loop ends. It closes token storage and the socket, then closes the
	 * selector and reports 10010 through onError.
	 */
	private void cleanup()
	{
		if(tokenPersistence != null)
			tokenPersistence.close();

		resetConnection();

		if(selector != null)
		{
			synchronized(selector)
			{
				try
				{
					selector.close();
					Trace.log(2, "Thread exit, selector close.");
					onError(10010, "Thread exit, selector close.");
				}
				catch(IOException ioe)
				{
					Trace.log(4, "Thread exit IOException, " + ioe.getMessage());
				}
			}
		}
		
		if(requestPersistence != null)
		{
			Trace.log(2, "request persistence backup rc:" + requestPersistence.a());
		}
	}

	/**
	 * Only when connected and the keepalive has expired: it queues a PINGREQ with a write request
	 * and restarts the activity clock, so the next ping comes one full keepAlive later unless data
	 * arrives first.
	 */
	private void sendPingIfNeeded()
	{ 
		long curTime;

		curTime = System.currentTimeMillis();
		synchronized(socketState)
		{
			if(socketState != SOCKET_STATE.CONNECTED) return;
		}
		
		synchronized(lastActivityTime)
		{
			if(isKeepAliveExpired())
			{
				Trace.log(1, "send ping...");
					
				//检测活跃性
				MqttPingreq reqPkt = new MqttPingreq();	
				send(reqPkt.j(), true, false);
			
				lastActivityTime = curTime;
			}
		}
	}

	/**
	 * Drains the whole batch under the list lock, then clears it, so each request is applied once.
	 * Connect and disconnect work gathered here is carried out after the batch.
	 */
	private void processChangeRequests() throws IOException
	{
		if(changeRequests != null)
		{
			synchronized(changeRequests)
			{
				boolean logoutRequested = false;
				@SuppressWarnings("unchecked")
				Iterator<IOChangeRequest> changes = changeRequests.iterator();
				while (changes.hasNext())
				{
					IOChangeRequest change = (IOChangeRequest)changes.next();
					switch(change.b)
					{
						case 2: //修改关注事件
							// Only when connected, since before that the channel may have no valid
							// key for this selector.
							if(socketState == SOCKET_STATE.CONNECTED) setInterestOps(change.c);
							break;
						case 1: //注册socket事件
							if(channel != null) channel.register(selector, change.c);
							break;
						case 3: //添加连接
							
							// Marks that a type 3 came earlier in this batch; a later type 4 in
							// the same batch is then ignored.
							logoutRequested = true;			
							synchronized(connectContexts)
							{
								MqttContext pContext = connectContexts.get(change.d.i());
								if(pContext == null)
								{
									// Keeps the first pending context per uid, then starts a
									// socket connect if none exists.
									connectContexts.put(change.d.i(), change.d);
								}
							}
							//NOTE: maybe reconnect, prepare for resend.
							connectIfDisconnected();
							break;
						case 4: //断开全部连接
							if(!logoutRequested) //no request, for reconnect
							{
								if(!disconnectRequested)
									resetConnection();
							}
							break;
						case 5: //断开单个连接
							
							synchronized(disconnectContexts)
							{
								// Keeps the first pending context per uid; the logout itself is
								// sent by processDisconnectRequests.
								MqttContext pContext = disconnectContexts.get(change.d.i());
								if(pContext == null)
								{
									disconnectContexts.put(change.d.i(), change.d);
								}
							}

							connectIfDisconnected();
							
							break;
						case 7: //订阅
							// Subscribe and unsubscribe packets go straight onto sendQueue;
							// OP_WRITE is added only when a key can exist.
							sendSubscribe(change.d);
							if(socketState == SOCKET_STATE.CONNECTED) setInterestOps(SelectionKey.OP_WRITE);
							break;
						case 8: //取消订阅
							sendUnsubscribe(change.d);
							if(socketState == SOCKET_STATE.CONNECTED) setInterestOps(SelectionKey.OP_WRITE);
							break;
						default:
							break;
					}
				}
				changeRequests.clear();
			}
		}
	
		//mqtt连接操作
		processConnectRequests();

		//mqtt断开连接操作
		processDisconnectRequests();
	}

	/**
	 * Each key is removed from the selected set by hand, because the selector does not clear it.
	 * Handlers run in connect, read, write order, so a connect that completes in this pass is
	 * followed by any read on the same key.
	 */
	private void processSelectedKeys() throws IOException
	{
		synchronized(selector)
		{
			Iterator<SelectionKey> selectedKeys = selector.selectedKeys().iterator();
			while (selectedKeys.hasNext())
			{
				SelectionKey key = (SelectionKey)selectedKeys.next();
				selectedKeys.remove();

				if(key != null && key.isValid())
				{
					if(key.isConnectable()) handleConnectable(key);
					if(key.isReadable()) handleReadable(key);
					if(key.isWritable()) handleWritable(key);
				}
			}
		}
	}

	/**
	 * Runs on the loop thread, so it registers OP_CONNECT directly instead of queuing a type 1
	 * request as initialize does.
	 */
	private void connectIfDisconnected() throws IOException
	{
		if(socketState == SOCKET_STATE.DISCONNECTED)
		{
			Trace.log(2, "socket not connect yet, connecting...");

			connectSocket(false);
          
			if(channel != null) channel.register(selector, SelectionKey.OP_CONNECT);
		}
	}

	/**
	 * Runs at the start of run(). The list is expected to hold only MqttLogOut entries, since each
	 * is cast. Each logout is put back on sendQueue through enqueue, which skips the connected
	 * check and marks the packet to survive closeSocket, and it is recorded in persistence again.
	 */
	private void redoPersistedRequests()
	{
		if(requestPersistence != null)
		{
			List<MqttPacket> logouts = requestPersistence.b();
			if(logouts != null)
			{
				for(int i = 0; i < logouts.size(); i++)
				{
					MqttLogOut logout = (MqttLogOut)logouts.get(i);
					if(logout != null)
					{
						Trace.log(1, "redo request uid:" + logout.m() + ", appid:" + logout.k() + ", platform:" + logout.l());
						enqueue(logout.j());
						persistRequest(logout.m(), logout.k(), logout.l());
					}
				}
			}
		}
	}

	//彻底与服务端断开socket连接才能断开
	private int resetConnection()
	{
		if(socketState == SOCKET_STATE.DISCONNECTED)
			return 0;
	
		synchronized(pushState)
		{
			pushState = PUSHCONN_STATE.DISCONNECTED;
		}
				
		return closeSocket();
	}
	
	/**
	 * Sets DISCONNECTED first so the read and write handlers bail out. Input shutdown, output
	 * shutdown and close each have their own try, so a failure in one still lets the others run.
	 * Afterwards active contexts are cleared and sendQueue is trimmed. rc is 0 in every path.
	 */
	private int closeSocket()
	{
		Trace.log(1, "closing socket...");

		synchronized(socketState)
		{
			socketState = SOCKET_STATE.DISCONNECTED;
		}

		int rc = 0;
		
		if(channel != null)
		{
			try
			{
				if(selector != null)
				{
					SelectionKey key = channel.keyFor(selector);
					if(key != null)
						key.cancel();
				}

	            Socket sock = channel.socket();
	            if(null != sock){
	              // SO_LINGER of 1 second bounds how long close waits for unsent data.
	              sock.setSoLinger(true, 1);
	              // get streams before closing
	              InputStream in = null;
	              
	              try
	              {
		              in = sock.getInputStream();
		              sock.shutdownInput();
		              if(in != null){ in.close(); }
	              }
	              catch (Exception e)
	              {
	            	  Trace.log(4, "inputstream close exception: " + e.getMessage());
	              }
	              
	              OutputStream out = null;
	              
	              try
	              {
		              out = sock.getOutputStream();
		              sock.shutdownOutput();
		              if(out != null){ out.close(); }
	              }
	              catch (Exception e)
	              {
	            	  Trace.log(4, "outputstream close exception: " + e.getMessage());
	              }
	              
	              try
	              {
		              sock.close();
	              }
	              catch (Exception e)
	              {
	            	  Trace.log(4, "socket close exception: " + e.getMessage());
	              }
	            
	          }
	          
				channel.close();
				channel = null;
			}
			catch (IOException e)
			{
				Trace.log(4, e.getMessage());
				onError(10005, "push disconnect IOException " + e.getMessage());
				rc = 0;
			}
			catch (Exception ex)
			{
				Trace.log(4, ex.getMessage());
				onError(10005, "push disconnect Exception " + ex.getMessage());
				rc = 0;
			}
		}
		
		if(activeContexts != null)
		{
			synchronized(activeContexts)
			{
				activeContexts.clear();
			}
		}

		if(sendQueue != null)
		{
			synchronized(sendQueue)
			{
				for(int i = 0; i < sendQueue.size(); i++)
				{
					BytePacket p = (BytePacket)sendQueue.get(i);
					if(!p.c)
					{
						// The i-- keeps the index on the element that slid into the removed slot.
						sendQueue.remove(i--);
					}
					else
					{
						// A kept packet may have been partly written, so rewind makes it resend
						// from its first byte after reconnecting.
						p.a.rewind();
					}
				}
			}
		}
		
		return rc;
	}

	/**
	 * With an empty or null path it reports 10001 and returns before any connect. Otherwise it
	 * starts a non-blocking connect whose OP_CONNECT registration is queued for the loop thread,
	 * then loads the stored token and the request persistence.
	 */
	public void initialize(String pa, MqttSimpleCallback cb)
	{
		callback = cb;
		workPath = pa;
              
		enabled = true;
		disconnectRequested = false;
              
		Trace.log(2, "pushsdk init, workpath:" + workPath);
		
		if (pa == null || "".equals(pa)) 
		{
			int rc = 10001;
			onError(rc, "workspace path empty!!");
			return;
		}
            
		connectSocket(true);

		//load persistence token
		token = loadToken(pa);
              
		Trace.log(2, "load token: " + token);
              
		requestPersistence = new MqttRequestPersistence(workPath);
              
		Trace.log(2, "load persistence request, rc:" + requestPersistence.c());
	}

	public void updateActivityTime()
	{
		synchronized(lastActivityTime)
		{
			lastActivityTime = System.currentTimeMillis();
		}

	}


	/**
	 * Clears disconnectRequested as well, so computeSelectTimeout stops forcing 1-second waits.
	 */
	public void enable()
	{
		enabled = true;
		disconnectRequested = false;
	}

	/**
	 * shouldLoop then returns false, so run() ends after its current pass.
	 */
	public void disable()
	{
		enabled = false;
		disconnectRequested = true;
	}


	public void disconnect()
	{
		requestDisconnect();
	}

	/**
	 * timeout starts at 0, which select() turns into a wait with no limit, so the first pass waits
	 * for a registered event or a wakeup. IOException, CancelledKeyException and RuntimeException
	 * reset the connection. Any other exception is only reported as 10004. After an exception the
	 * previous timeout is reused, because computeSelectTimeout is skipped.
	 */
	public void run()
	{
		int timeout = 0;

		redoPersistedRequests(); //redo unsend msg如果需要, 在客户端检测

		while(shouldLoop())
		{
			try
			{
				//检测连接通道
				checkConnection();

				//检测mqtt ping请求
				sendPingIfNeeded();

				//跟踪client操作
				processChangeRequests();
				
				//网络事件轮询
			    select(timeout);
			
				//数据操作
			    processSelectedKeys();


			    timeout = computeSelectTimeout();
			}
			catch(IOException ioe)
			{
				Trace.log(4, "push polling error, " + ioe.getMessage());
				onError(10003, "push polling error, IOException " + ioe.getMessage());
				resetConnection();
			}
		    catch(CancelledKeyException ke)
		    {
				Trace.log(4, "push polling error," + ke.getMessage());
				onError(10003, "push polling error, CancelledKeyException " + ke.getMessage());
		    	resetConnection();
		    }
			catch(RuntimeException e)
			{
				Trace.log(4, "push polling error," + e.getMessage());
				onError(10003, "push polling error, RuntimeException " + e.getMessage());
				resetConnection();
			}
			catch(Exception ex)
			{
				Trace.log(4, "push polling error," + ex.getMessage());
				onError(10004, "push polling error, Exception " + ex.getMessage());
			}
		}
		
		//持久化写消息保证SDK进程异常终止下次登录后重做未发送消息
		cleanup();
      
	}

	/**
	 * Records a logout for the context so that redoPersistedRequests can resend it on a later run.
	 */
	private void persistContext(MqttContext pContext)
	{
		if(requestPersistence != null)
		{
			MqttLogOut logout = new MqttLogOut();
			logout.b(pContext.i());
			logout.a(pContext.a());
			logout.a(pContext.e());
	
			//with respect to persistence
			requestPersistence.c(logout);
		}
	}

	/**
	 * Reads the shared token under its lock and takes the next request id. The packet is queued
	 * even when the socket is down and kept across socket closes.
	 */
	private void sendUnsubscribe(MqttContext pContext)
	{
		if(pContext == null)
			return;

		MqttUnsubscribeEx unsubPkt = new MqttUnsubscribeEx();
		unsubPkt.l = pContext.a();
		
		synchronized(token)
		{
			unsubPkt.k = token;
		}
		
		unsubPkt.m = pContext.i();
		unsubPkt.a(++requestCounter);
		unsubPkt.j = pContext.h();
		enqueue(unsubPkt.j());
	}

	/**
	 * Removes the uid from the active set. A logout is sent only while connected, as a packet that
	 * survives closeSocket. rc is 0 in every path.
	 */
	private int removeConnection(MqttContext pContext)
	{
		int rc = 0;

		if(pContext == null)
			return rc;

		synchronized(activeContexts)
		{
			activeContexts.remove(pContext.i());
		}

		if(SOCKET_STATE.CONNECTED == socketState)
		{
			MqttLogOut logout = new MqttLogOut();
			logout.b(pContext.i());
			logout.a(pContext.a());
			logout.a(pContext.e());
		
			send(logout.j(), true, true);
		}

		return rc;
	}

	/**
	 * The token parameter shadows the field: the context gets the caller's value through a(token)
	 * and the current client token through c(). Work is handed to the loop thread as a type 8
	 * request.
	 */
	public void unsubscribe(long uid, String token, String[] topics)
	{
		if(!enabled)
			return;
		
		if(selector != null)
		{
			MqttContext pContext = new MqttContext();
			pContext.a(uid);
			pContext.a(token);
			pContext.a(topics);
			pContext.c(this.token);
					
			enqueueChange(8, -1, pContext);
			selector.wakeup();
		}
	}

	/**
	 * Allows one retry per retryInterval while retryCount <= retryMax. With retryMax 5 that is 6
	 * calls (counts 0 to 5) until a connect resets retryCount.
	 */
	private boolean shouldRetryConnect()
	{
		if(SOCKET_STATE.DISCONNECTED == socketState && callback != null && retryCount <= retryMax && (System.currentTimeMillis() - lastRetryTime) / 1000 >= retryInterval)
		{
			retryCount++;
			Trace.log(4, "connectlost, retry:" + retryCount + ", retryMax:" + retryMax + ", lasttry:" + lastRetryTime);
			
			lastRetryTime = System.currentTimeMillis();
			return true;
		}

		return false;
	}

	/**
	 * Seconds are converted to milliseconds; when disabled the loop polls every 500 ms.
	 */
	private void select(int timeout) throws IOException
	{
		Trace.log(1, "selectpoll timeout: " + timeout + ".");
	
		if(selector != null)
		{
			if(enabled)
			{
				if(timeout > 0)
					selector.select(timeout * 1000);
				else
					selector.select();
			}
			else
			{
				selector.select(500);
			}
		}
	}

	/**
	 * Writes queued packets head-first. A partial write stops the loop and waits for the next
	 * OP_WRITE. When the queue empties, the interest set becomes OP_READ only, which is what
	 * removes OP_WRITE. A write error cancels the key and resets the connection.
	 */
	private void handleWritable(SelectionKey key) throws IOException
	{
		synchronized(socketState)
		{
			if(socketState == SOCKET_STATE.DISCONNECTED)
			{
				return;
			}
		}

		if(!key.isValid())
		{
			Trace.log(3, "write by selectionkey error, key invalid.");
			return;
		}

		SocketChannel ch = (SocketChannel)key.channel();

		synchronized(sendQueue)
		{
			while(!sendQueue.isEmpty())
			{
				ByteBuffer buffer = ((BytePacket)sendQueue.get(0)).a;
				try
				{
					ch.write(buffer);
				}
				catch(IOException ioe)
				{
					key.cancel();
					resetConnection();
					return;
				}
				
				//有可能消息还未发完
				if(buffer.remaining() > 0) break;

				sendQueue.remove(0);
			}

			if(sendQueue.isEmpty())
			{
				key.interestOps(SelectionKey.OP_READ);
			}
		}
	}
	
    /**
     * When socketCtx is given, all seven timing settings are replaced from it before initialize
     * runs.
     */
    public void configure(String path, MqttSimpleCallback cb, PushClientCtx socketCtx)
    {
        if(socketCtx != null){
          eventTimeout = socketCtx.a;
          selectTimeout = socketCtx.b;
          dataReadTimeout = socketCtx.c;
          retryInterval = socketCtx.d;
          reconnectWaitTime = socketCtx.e;
          keepAlive = socketCtx.f;
          pushConnectTimeout = socketCtx.g;
        }
        
        Trace.log(2, "eventDefaultTimeOut:" + eventTimeout);
        Trace.log(2, "selectDefaultTimeOut:" + selectTimeout);
        Trace.log(2, "dataReadTimeOut:" + dataReadTimeout);
        Trace.log(2, "connectionLostRetryTime:" + retryInterval);
        Trace.log(2, "reconnectWaitTime:" + reconnectWaitTime);
        Trace.log(2, "keepAlive:" + keepAlive);
        Trace.log(2, "pushConnectTimeOut:" + pushConnectTimeout);

        
        initialize(path, cb);//initialize socket context
      
    }

	/**
	 * Same flow as sendUnsubscribe: token under lock, next request id, queued with enqueue.
	 */
	private void sendSubscribe(MqttContext pContext)
	{
		if(pContext == null)
			return;
		
		MqttSubscribeEx subPkt = new MqttSubscribeEx();
		subPkt.m = pContext.a();
		synchronized(token)
		{
			subPkt.l = token;
		}
		subPkt.n = pContext.i();
		subPkt.a(++requestCounter);
		subPkt.a(pContext.h());
	
		enqueue(subPkt.j());
	}

	/**
	 * One read per readiness event into the shared buffer. -1 means the peer closed, which resets
	 * the connection. A read of 0 bytes still reaches handleResponse and refreshes activity time.
	 */
	private void handleReadable(SelectionKey key) throws IOException
	{
		synchronized(socketState)
		{
			if(socketState == SOCKET_STATE.DISCONNECTED)
			{
				return;
			}
		}

		if(!key.isValid())
		{
			Trace.log(3, "read by selectionkey error, key invalid.");
			return;
		}

		SocketChannel ch = (SocketChannel)key.channel();

		readBuffer.clear();

		int numRead = -1;
	
		try
		{
			numRead = ch.read(readBuffer);
		}
		catch(SocketException se)
		{
			Trace.log(4, "socketchannel read error, " + se.getMessage());
			key.cancel();
			resetConnection();
			return;
    	}
		catch(IOException e)
		{
			key.cancel();
			resetConnection();
			return;
		}

		if(numRead == -1)
		{
			Trace.log(3, "read error, numRead -1.");

			key.cancel();
			resetConnection();
			return;
		}
		
		readBuffer.flip();
		handleResponse(ch, readBuffer.array(), numRead);
	}

	/**
	 * Silently dropped when not connected. notify queues an OP_WRITE request for the loop thread,
	 * and close decides whether the packet survives closeSocket.
	 */
	public void send(byte[] data, boolean notify, boolean close)
	{
		synchronized(socketState)
		{
			if(socketState != SOCKET_STATE.CONNECTED)
				return;
		}

		synchronized(sendQueue)
		{
			if(sendQueue != null)
				sendQueue.add(new BytePacket(ByteBuffer.wrap(data), eventTimeout, close));
		}

		if(notify)
			enqueueChange(2, SelectionKey.OP_WRITE, null);
	}

	private void enqueue(byte[] data)
	{
		synchronized(sendQueue)
		{
			if(sendQueue != null)
				sendQueue.add(new BytePacket(ByteBuffer.wrap(data), eventTimeout, true));
		}
	}

	/**
	 * Callback failures are reported as 10009 instead of reaching the caller.
	 */
	public void deliverMessage(String topic, byte[] data)
	{
		if(callback != null)
		{
			try
			{
				callback.publishArrived(topic, data, 2, false);
			}
			catch(Exception e)
			{
				Trace.log(4, e.getMessage());
				onError(10009, "publishArrived error, topic:" + topic);
			}
		}
	}

	/**
	 * Does nothing unless connected with a non-empty token. It stamps the token into the context,
	 * queues the CONNECT and enters CONNECTING.
	 */
	private int sendConnect(MqttContext pContext, short keepAlive)
	{
		int rc = 0;
	
		String t = token;
		if(SOCKET_STATE.CONNECTED == socketState && t != null && !"".equals(t))
		{
			MqttConnect connPkt = new MqttConnect();
		
			connPkt.l = false;
			connPkt.m = false;
			connPkt.n = keepAlive;
			connPkt.o = false;
		
			//set context
			pContext.c(t);
		
			connPkt.t = pContext;
		
			send(connPkt.j(), true, false);
		
			synchronized(pushState)
			{
				pushState = PUSHCONN_STATE.CONNECTING;
				// the connect timeout counts from this connect
				stateChangeTime = System.currentTimeMillis();
			}
		}

		return rc;
	}

	/**
	 * Also writes the new token to the persistence store when one is loaded.
	 */
	public void setToken(String token)
	{
		synchronized(this.token)
		{
			this.token = token;
		}
			
		if(tokenPersistence != null)
			tokenPersistence.a(token);
	}

	/**
	 * enqueueChange keeps at most one pending type 4, so repeated calls before the loop runs
	 * collapse to one.
	 */
	public void requestDisconnect()
	{
		if(!enabled)
			return;
		
		if(selector != null)
		{
			Trace.log(2, "app call disconnect.");
			enqueueChange(4, -1, null);
			selector.wakeup();
		}
	}

	public void requestDisconnectContext(MqttContext pContext)
	{
		if(!enabled)
			return;
		
		if(selector != null)
		{
		
			enqueueChange(5, -1, pContext);
			selector.wakeup();
		}
	}
	
	/**
	 * Replaces tokenPersistence on every call, and cleanup closes it.
	 */
	private String loadToken(String path)
	{
		tokenPersistence = new PushTokenPersistence(path);
		
		if(tokenPersistence != null)
		{
			return tokenPersistence.a();
		}		
		
		return "";
	}

	public void subscribe(long uid, String token, String[] topics)
	{
		if(!enabled)
			return;
	
		if(selector != null)
		{
			MqttContext pContext = new MqttContext();
			pContext.a(uid);
			pContext.a(token);
			pContext.a(topics);
			pContext.c(this.token);
			enqueueChange(7, -1, pContext);
			selector.wakeup();
		}
		
	}

	/**
	 * Returns 10007 for a negative uid and 10008 for an empty appid. A return of 0 only means the
	 * request was queued, not that the server accepted it.
	 */
	public int connect(MqttContext pContext, short keepAlive)
	{
		int rc = 0;

		if(pContext.i() < 0)
		{
			Trace.log(4, "connect pushservice error, uid:" + pContext.i());
			rc = 10007;
			onError(rc, "connect error, uid:" + pContext.i());
			return rc;
		}

		if(pContext.a() == null || "".equals(pContext.a()))
		{
			Trace.log(4, "connect pushservice error, appid:" + pContext.a());
			rc = 10008;
			onError(rc, "connect error, appid:" + pContext.a());
			return rc;
		}

		if(selector != null)
		{
			enqueueChange(3, -1, pContext);
			selector.wakeup();
			Trace.log(2, "connect pushservice, uid: " + pContext.i());
		}

		return rc;
	}

	/**
	 * true once the push server has accepted the connection
	 */
	public boolean isConnected()
	{
		return PUSHCONN_STATE.CONNECTED == pushState;
	}

	public void setPushState(PUSHCONN_STATE state)
	{
		synchronized(pushState)
		{
			pushState = state;
		}
	}

	private void persistRequest(Long uid, String token, byte platform)
	{
		if(requestPersistence != null)
		{
			MqttLogOut logout = new MqttLogOut();
			logout.b(uid);
			logout.a(token);
			logout.a(platform);

			requestPersistence.c(logout);
		}
	}

	public void removePersisted(Long uid)
	{
		if(requestPersistence != null)
		{
			requestPersistence.a(uid);
		}
	}

	/**
	 * Only ORs bits into the current interest set; handleWritable is where OP_WRITE is removed.
	 */
	private void setInterestOps(int op)
	{
		if(channel != null)
		{
			SelectionKey key = channel.keyFor(selector);
			
			if(key != null && key.isValid())
			{
				key.interestOps(key.interestOps() | op);
			}
		}
	}

	/**
	 * Copies exactly count bytes because readBuffer is reused. A non-zero result from the handler
	 * is reported as 10011, and activity time is refreshed either way.
	 */
	private void handleResponse(SocketChannel socketChannel, byte[] data, int count) throws IOException
	{

		byte[] dataCopy = new byte[count];
		System.arraycopy(data, 0, dataCopy, 0, count);
		
		if(protocolHandler != null)
		{
			int rc = protocolHandler.a(dataCopy, count);
			if(rc != 0)
			{
				Trace.log(4, "handle response error, rc:" + rc);
				onError(10011, "handle response error, rc:" + rc);
			}
		}
		
		//收到数据后刷新活跃时间
		updateActivityTime();
	}

	/**
	 * finishConnect returning false means the connect is still pending, so the key waits for the
	 * next OP_CONNECT. On success OP_READ is added, the socket becomes CONNECTED and retries
	 * restart from 0.
	 */
	private void handleConnectable(SelectionKey key) throws IOException
	{
		SocketChannel ch = (SocketChannel)key.channel();
		boolean success = false;
		
		try
		{
			success = ch.finishConnect();
		}
		catch(IOException ioe)
		{
			Trace.log(4,  ioe.getMessage());
			onError(10002, "push finish connect error, IOException " + ioe.getMessage());
			key.cancel();
			resetConnection();
			return;
		}
		catch(RuntimeException e)
		{
			Trace.log(4,  e.getMessage());
			onError(10002, "push finish connect error, RuntimeException " + e.getMessage());
			key.cancel();
			resetConnection();
			return;
		}
		
		if(!success) return;
		if(!ch.isConnected()) return;

		key.interestOps(key.interestOps() | SelectionKey.OP_READ); //connect completed

		synchronized(socketState)
		{
			socketState = SOCKET_STATE.CONNECTED;
		}

		//重置重试次数
		retryCount = 0;
	}

	/**
	 * Returns the existing channel unless DISCONNECTED, so only one connect runs at a time. It
	 * opens a non-blocking channel and starts the connect, whose completion arrives as OP_CONNECT.
	 * On failure it resets, which closes the channel because the state is CONNECTING, and returns
	 * null.
	 */
	private SocketChannel connectSocket(boolean autoConn)
	{
		synchronized(socketState)
		{  
			if(socketState != SOCKET_STATE.DISCONNECTED) return channel;
			socketState = SOCKET_STATE.CONNECTING;
		}
	      
		try
		{
			Trace.log(1, "socket connecting ...");
			channel = SocketChannel.open();
			if(channel != null)
			{
				channel.configureBlocking(false);
				channel.connect(new InetSocketAddress(host, port));
			}
		}
		catch(IOException e)
		{
			Trace.log(4,  "socketConnect IOException: " + e.getMessage());
			onError(10002, "push socket connect error, " + e.getMessage());
			resetConnection();
			return null;
	    }
		catch(RuntimeException e)
		{
			Trace.log(4,  "socketConnect RuntimeException: " + e.getMessage());
			onError(10002, "push socket connect error, " + e.getMessage());
			resetConnection();
			return null;
		}
		catch(Exception e)
		{
			Trace.log(4,  "socketConnect Exception: " + e.getMessage());
			onError(10002, "push socket connect error, " + e.getMessage());
			resetConnection();
			return null;
		}
	      
		if(autoConn)
			enqueueChange(1, SelectionKey.OP_CONNECT, null);
	      
		//重置重试次数
		retryCount = 0;
		
		return channel;
	}

	/**
	 * Type 4 is kept once, and type 3 once per uid. Example: two connect calls for uid 7 before
	 * the loop drains leave one request. Other types are always appended. The channel is the one
	 * current at enqueue time.
	 */
	private void enqueueChange(int pChangeType, int pOps, MqttContext pContext)
	{
		synchronized(changeRequests)
		{
			if(4 == pChangeType
				|| 3 == pChangeType)
			{
				//去重
				for(int i = 0; i < changeRequests.size(); i++)
				{
					IOChangeRequest cr = (IOChangeRequest)changeRequests.get(i);
					if(cr.b == pChangeType)
					{
						if(4 == pChangeType)
						{
							return;
						}
						
						if(3 == pChangeType)
						{
							if(cr.d.i() == pContext.i())
								return;
						}
					}
				}
			}
		
			changeRequests.add(new IOChangeRequest(channel, pChangeType, pOps, pContext));
		}
	}

	/**
	 * Forwards the code and message to the callback; without a callback errors are dropped.
	 */
	public void onError(int rc, String msg)
	{
		if(callback != null)
		{
			callback.a(rc, msg);
		}
	}
}
