/*
 * Drives one non-blocking TCP connection through setup and then frames and dispatches its incoming
 * packets. connect opens the channel and registers it with SelectorRunner. finishConnect then
 * either starts a SOCKS5 handshake through the proxy or goes straight to key exchange or the
 * established state. onReadable feeds each read into handleReceived, which advances the integer
 * state (1 connecting, 2 to 4 SOCKS5, 5 key exchange, 6 established, 7 closed). A single
 * connectTimeoutTask on the daemon handler is re-armed at each step and fails the link if state 6
 * is not reached. doSend and onWritable share pendingBuffer under sendLock, so a partially written
 * buffer is finished once the channel is writable again.
 */
package app.net.tcp;

import android.os.Handler;
import android.os.SystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.NoConnectionPendingException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import sg.aestron.common.annotation.Nullable;
import sg.bigo.opensdk.rtm.internal.proxy.ProxyInfo;
import sg.bigo.opensdk.rtm.rtmexchangekey.TcpNativeExchangeKeyImpl;
import sg.bigo.opensdk.utils.Log;

import app.rpc.TimeoutConfig;
import app.lbs.link.DataReceiveTask;
import app.lbs.link.LbsConnection;
import app.lbs.link.LbsLinkErrorTask;
import app.netinfo.NetworkUtils2;
import app.proto.ProtoMarker;
import app.proto.util.ByteOrderConfig;
import app.sdk.common.utils.HandlerThreads;
import y.y.y.a.z.ensure.stat.SessionStatManager;
import app.debug.DebugLog2;
import net.rallaro.ProxyCache;
import app.loader.LoaderConfig;
import app.audio.MediaUtils;

public class TcpLink
  extends BaseLink
  implements NioHandler
{
  /**
   * Shared by every link: when a send leaves more than 10240 bytes unwritten, that link's sendLog
   * list is kept here, and only the newest four such lists are retained.
   */
  public static LinkedList<LinkedList<SendItem>> overflowQueues;
  /**
   * Shared across links. It counts timeouts that fire during key exchange (state 5), and any data
   * received in state 5 resets it to zero.
   */
  public static final AtomicInteger failCount = new AtomicInteger(0);
  public final int connectTimeout = TimeoutConfig.getReadTimeout();
  public SocketChannel channel;
  @Nullable
  public SessionStatManager callback;
  /**
   * Fires after scheduleTimeout's delay unless cancelTimeout removed it first. Any state below 6
   * (not yet established) is treated as a timeout and closes the link through onError.
   */
  public Runnable connectTimeoutTask = new Runnable()
  {
    @Override
    public void run()
    {
      // The third consecutive key-exchange timeout counted here sets LoaderConfig.loaded and
      // restarts the count at zero.
      if ((TcpLink.this.state == 5) && (TcpLink.failCount.incrementAndGet() >= 3))
      {
        LoaderConfig.loaded = true;
        TcpLink.failCount.set(0);
      }
      // In state 6 (established) or 7 (closed) a late firing is ignored.
      if (TcpLink.this.state < 6)
      {
        Log.error("tobsdk-net-tcp", "TCP connecting timeout " + TcpLink.this.address);
        SessionStatManager statManager = TcpLink.this.callback;
        if (statManager != null) {
          statManager.markConnError(TcpLink.this.linkKey, (byte)101);
        }
        TcpLink.this.onError(0, null);
      }
    }
  };
  public Handler handler = HandlerThreads.getDaemonHandler();
  public String linkKey;
  /**
   * Reassembly buffer for decrypted stream data in state 6. Bytes from position 0 up to the
   * current position are received but not yet dispatched, and the buffer grows in 8192-byte steps
   * when too small.
   */
  public ByteBuffer packetBuffer = ByteBuffer.allocate(32768);
  /**
   * Bytes a previous write could not push out, held in read mode. It is read and replaced only
   * under sendLock, and close clears it.
   */
  public ByteBuffer pendingBuffer;
  public final int readTimeout = TimeoutConfig.getConnectTimeout();
  /**
   * Reused for every read, so handleReceived must finish with its contents before the next
   * onReadable.
   */
  public ByteBuffer readBuffer = ByteBuffer.allocate(8192);
  public AtomicBoolean remoteClosed = new AtomicBoolean(false);
  public final Object sendLock = new Object();
  /**
   * Record of recent sends, trimmed from the front. It is capped at 256 entries when data queues
   * behind pending bytes and at 128 entries on a direct send.
   */
  public LinkedList<SendItem> sendLog = new LinkedList();
  /**
   * 0 new, 1 connecting, 2 SOCKS greeting sent, 3 SOCKS auth sent, 4 SOCKS connect sent, 5 key
   * exchange, 6 established, 7 closed.
   */
  public int state = 0;
  
  static
  {
    overflowQueues = new LinkedList();
  }
  
  public TcpLink(InetSocketAddress address, ProxyInfo proxyInfo, LinkHost host, ProtoMarker exchangeKey, String linkKey, SessionStatManager callback)
  {
    super(address, proxyInfo, host, exchangeKey);
    this.linkKey = linkKey;
    this.callback = callback;
  }
  
  public final void cancelTimeout()
  {
    Handler timeoutHandler = this.handler;
    if (timeoutHandler != null) {
      timeoutHandler.removeCallbacks(this.connectTimeoutTask);
    }
  }
  
  /**
   * Returns -2 when there is nothing to send, 0 when data was queued behind pending bytes, -1 on
   * failure, otherwise the byte count the channel accepted. Pending bytes always go out before new
   * data, so stream order is preserved.
   */
  public final int doSend(ByteBuffer buffer)
  {
    if ((buffer == null) && (this.pendingBuffer == null))
    {
      Log.error("tobsdk-net-tcp", "buf mSendBuf all empty ");
      return -2;
    }
    try
    {
      if ((this.channel != null) && (this.channel.isConnected()))
      {
        synchronized (this.sendLock)
        {
          ByteBuffer merged;
          SendItem item;
          // Pending bytes exist. New data is appended to them, and the combined buffer is kept for
          // later rather than written now.
          if (this.pendingBuffer != null)
          {
            Log.warn("tobsdk-net-tcp", "send buffer data len: " + this.pendingBuffer.capacity());
            if (buffer != null)
            {
              // Copies from each buffer's position to its limit. The size comes from the
              // capacities, so both buffers are expected to be full from position 0.
              merged = ByteBuffer.allocate(this.pendingBuffer.capacity() + buffer.capacity());
              merged.put(this.pendingBuffer);
              merged.put(buffer);
              merged.flip();
              item = new SendItem();
              item.timestamp = System.currentTimeMillis();
              item.uri = MediaUtils.readLittleEndianInt(buffer);
              item.length = buffer.capacity();
              item.blocked = true;
              // The entry is marked blocked because it waits behind bytes the channel has not yet
              // taken.
              if (this.sendLog.size() >= 256) {
                this.sendLog.removeFirst();
              }
              this.sendLog.addLast(item);
            }
            else
            {
              merged = this.pendingBuffer;
              item = null;
            }
            // Cleared here and set again below only if bytes are still left over, so onWritable
            // stops retrying once the queue drains.
            this.pendingBuffer = null;
          }
          else
          {
            merged = null;
            item = null;
          }
          // No pending bytes: the new buffer is written directly and logged as not blocked.
          if (merged == null)
          {
            if (buffer != null)
            {
              item = new SendItem();
              item.timestamp = System.currentTimeMillis();
              item.uri = MediaUtils.readLittleEndianInt(buffer);
              item.length = buffer.capacity();
              item.blocked = false;
              if (this.sendLog.size() >= 128)
              {
                Log.warn("tobsdk-net-tcp", "remove first sendItem, exceed 128 items");
                this.sendLog.removeFirst();
              }
              this.sendLog.addLast(item);
            }
          }
          else
          {
            // Data still waiting for the channel: queue the new data behind it
            if (buffer != null)
            {
              this.pendingBuffer = merged;
              return 0;
            }
            // Called with null (from onWritable): the old pending bytes alone are written.
            buffer = merged;
          }
          if (buffer != null)
          {
            int written = this.channel.write(buffer);
            Log.debug("tobsdk-net-tcp", "write to server " + written);
            if (written < 0) {
              return written;
            }
            // Short write. The remainder is measured against capacity. For example, a 12000-byte
            // buffer with 3000 written leaves 9000, which is under the 10240 limit, so those 9000
            // bytes are kept for later.
            if (written != buffer.capacity())
            {
              Log.warn("tobsdk-net-tcp", "send data partly: " + written + "/" + buffer.capacity());
              int remaining = buffer.capacity() - written;
              // Past 10240 unwritten bytes the peer is treated as not draining, and the link fails
              // with code 8 instead of buffering more.
              if (remaining > 10240)
              {
                Log.error("tobsdk-net-tcp", "send buffer over limit");
                if (!overflowQueues.contains(this.sendLog))
                {
                  if (overflowQueues.size() >= 4) {
                    overflowQueues.removeFirst();
                  }
                  overflowQueues.addLast(this.sendLog);
                }
                if (this.callback != null) {
                  this.callback.markConnError(this.linkKey, (byte)8);
                }
                onError(8, null);
                return -1;
              }
              // Copies the unwritten tail straight from the backing array, starting at offset
              // written.
              this.pendingBuffer = ByteBuffer.allocate(remaining);
              this.pendingBuffer.put(buffer.array(), written, remaining);
              this.pendingBuffer.flip();
              // Interest 5 is OP_READ (1) plus OP_WRITE (4), so reads continue and onWritable is
              // called when the socket can take more.
              SelectorRunner.instance.register(this, 5);
              if (item != null) {
                item.blocked = true;
              }
            }
            return written;
          }
          Log.error("tobsdk-net-tcp", "TCP doSend crypt failed");
          return 0;
        }
      }
      Log.error("tobsdk-net-tcp", "TCP trying to write null or not connected channel " + this.address + " connId = " + this.connId + ", linkkey=" + this.linkKey);
      return -1;
    }
    catch (IOException e)
    {
      Log.error("tobsdk-net-tcp", "TCP doSend exception, " + this.address + " proxy=" + this.proxyInfo + ", linkkey=" + this.linkKey, e);
      if (this.callback != null) {
        this.callback.markConnError(this.linkKey, (byte)9);
      }
      onError(9, e.getMessage());
      return -1;
    }
    catch (NullPointerException e)
    {
      Log.error("tobsdk-net-tcp", "TCP doSend exception, " + this.address + " proxy=" + this.proxyInfo + ", linkkey=" + this.linkKey, e);
      return -1;
    }
  }
  
  // States: 2-4 SOCKS5 greeting/auth/connect, 5 key exchange, 6 established payload
  public final void handleReceived(ByteBuffer buffer)
  {
    // Reply to the SOCKS5 greeting: a version byte, then the chosen method. A method byte of 0xFF
    // (read as -1) means the proxy accepted none of the offered methods. The handshake replies are
    // parsed from this one read.
    if (this.state == 2)
    {
      cancelTimeout();
      buffer.get();
      int method = buffer.get();
      this.lastRecvTime = SystemClock.elapsedRealtime();
      if (method == -1)
      {
        Log.error("tobsdk-net-tcp", "TCP socks5 exchange cmd failed connId = " + this.connId);
        if (this.callback != null) {
          this.callback.markConnError(this.linkKey, (byte)5);
        }
        onError(5, null);
        return;
      }
      // Username/password sub-negotiation: version 1, a length-prefixed user, then a
      // length-prefixed password. Each length is a single byte, so a value longer than 255 bytes
      // is cut when cast to byte.
      if (this.proxyInfo.hasCredentials())
      {
        String authUser = this.proxyInfo.getHost();
        String authPassword = this.proxyInfo.getScheme();
        try
        {
          SocketChannel socketChannel = this.channel;
          byte[] userBytes = authUser.getBytes();
          byte[] passwordBytes = authPassword.getBytes();
          ByteBuffer authBuffer = ByteBuffer.allocate(userBytes.length + 3 + passwordBytes.length);
          authBuffer.order(ByteOrderConfig.byteOrder);
          authBuffer.put((byte)1);
          authBuffer.put((byte)userBytes.length);
          authBuffer.put(userBytes);
          authBuffer.put((byte)passwordBytes.length);
          authBuffer.put(passwordBytes);
          authBuffer.flip();
          socketChannel.write(authBuffer);
        }
        catch (IOException e)
        {
          Log.warn("tobsdk-net-tcp", "send socks auth failed", e);
        }
        // Even if the auth write failed, the state moves on and the timeout is re-armed, so a
        // missing reply ends in the timeout path.
        this.state = 3;
        scheduleTimeout(this.readTimeout);
        return;
      }
      // No credentials: the proxy is ready now, so the CONNECT request follows immediately.
      this.proxyReadyTime = SystemClock.elapsedRealtime();
      if (this.host != null) {
        ((LbsConnection)this.host).onProxyConnected(this);
      }
      sendSocksConnect();
      this.state = 4;
      scheduleTimeout(this.readTimeout);
    }
    else if (this.state == 3)
    {
      cancelTimeout();
      buffer.get();
      int status = buffer.get();
      this.lastRecvTime = SystemClock.elapsedRealtime();
      // Auth reply: any status other than 0 rejects the credentials and fails the link with code
      // 3.
      if (status != 0)
      {
        Log.error("tobsdk-net-tcp", "TCP socks5 auth failed connId = " + this.connId + " , status = " + (status & 0xFF));
        if (this.callback != null) {
          this.callback.markConnError(this.linkKey, (byte)3);
        }
        onError(3, null);
        return;
      }
      this.proxyReadyTime = SystemClock.elapsedRealtime();
      if (this.host != null) {
        ((LbsConnection)this.host).onProxyConnected(this);
      }
      sendSocksConnect();
      this.state = 4;
      scheduleTimeout(this.readTimeout);
    }
    else if (this.state == 4)
    {
      cancelTimeout();
      // CONNECT reply: version, reply code, reserved, address type, bound address, then the port.
      // Type 1 carries 4 address bytes and type 3 a length-prefixed domain name. The bound address
      // and port are read only to move past them.
      byte[] boundAddress = new byte[4];
      buffer.get();
      int reply = buffer.get();
      buffer.get();
      int addressType = buffer.get();
      if (addressType == 1)
      {
        buffer.get(boundAddress);
      }
      else if (addressType == 3)
      {
        byte[] domain = new byte[buffer.get()];
        buffer.get(domain);
        new String(domain);
      }
      buffer.getShort();
      // A reply code other than 0 means the proxy could not reach the target.
      if (reply != 0)
      {
        Log.error("tobsdk-net-tcp", "TCP socks5 connect failed connId = " + this.connId + ", reply = " + reply);
        if (this.callback != null) {
          this.callback.markConnError(this.linkKey, (byte)4);
        }
        onError(4, null);
        return;
      }
      this.proxyInfo.getKind();
      NetworkUtils2.bytesToInt(boundAddress);
      // Through the proxy, the same key-exchange decision as in finishConnect. If fetchCryptKey
      // returns a key, it is encrypted and sent in state 5; if it returns null, the link is
      // established at once.
      if (this.exchangeKey != null)
      {
        TcpNativeExchangeKeyImpl keyImpl = (TcpNativeExchangeKeyImpl)this.exchangeKey;
        ByteBuffer cryptKey;
        try
        {
          cryptKey = keyImpl.fetchCryptKey();
        }
        catch (Exception e)
        {
          Log.error("tobsdk-net-tcp", "TCP getCryptKey failed connId = " + this.connId + ", linkkey=" + this.linkKey, e);
          if (this.callback != null) {
            this.callback.markConnError(this.linkKey, (byte)6);
          }
          onError(6, e.getMessage());
          return;
        }
        if (cryptKey != null)
        {
          this.state = 5;
          scheduleTimeout(this.readTimeout);
          if (this.callback != null) {
            this.callback.markConnProc(this.linkKey, (byte)4);
          }
          if (this.exchangeKey != null) {
            cryptKey = ((TcpNativeExchangeKeyImpl)this.exchangeKey).encryptBuffer(cryptKey);
          }
          doSend(cryptKey);
        }
        else
        {
          this.state = 6;
          if (this.host != null)
          {
            SystemClock.elapsedRealtime();
            ((LbsConnection)this.host).onConnected(this);
          }
        }
      }
      else
      {
        this.state = 6;
        if (this.host != null)
        {
          SystemClock.elapsedRealtime();
          ((LbsConnection)this.host).onConnected(this);
        }
      }
    }
    else if (this.state == 5)
    {
      // Any reply during key exchange resets the shared timeout counter.
      failCount.set(0);
      this.lastRecvTime = SystemClock.elapsedRealtime();
      boolean handled;
      if (this.exchangeKey != null)
      {
        // parseIncoming result codes: 0 completes the exchange, 2 and 3 or 4 fetch and resend a
        // key, and any other value fails with code 7.
        int result = ((TcpNativeExchangeKeyImpl)this.exchangeKey).parseIncoming(buffer);
        Log.info("tobsdk-net-tcp", "readCryptKey result res " + result + " connId = " + this.connId);
        if (result == 0)
        {
          this.state = 6;
          cancelTimeout();
          if (this.host != null)
          {
            SystemClock.elapsedRealtime();
            ((LbsConnection)this.host).onConnected(this);
          }
          handled = true;
        }
        else if (result == 2)
        {
          // Result 2 fetches a fresh key and resends it through encryptBuffer. The state stays 5
          // with a new timeout.
          Log.warn("tobsdk-net-tcp", "TCP readCryptKey time stamp error, will retry " + this.connId + ", data.len=" + buffer.limit());
          TcpNativeExchangeKeyImpl keyImpl = (TcpNativeExchangeKeyImpl)this.exchangeKey;
          try
          {
            ByteBuffer cryptKey = keyImpl.fetchCryptKey();
            if (cryptKey != null)
            {
              this.state = 5;
              if (this.callback != null) {
                this.callback.markConnProc(this.linkKey, (byte)4);
              }
              scheduleTimeout(this.readTimeout);
              if (this.exchangeKey != null) {
                cryptKey = ((TcpNativeExchangeKeyImpl)this.exchangeKey).encryptBuffer(cryptKey);
              }
              doSend(cryptKey);
              handled = true;
            }
            else
            {
              handled = false;
            }
          }
          catch (Exception e)
          {
            Log.error("tobsdk-net-tcp", "TCP getCryptKey failed 2 connId = " + this.connId, e);
            handled = false;
          }
        }
        else if ((result == 3) || (result == 4))
        {
          // Unlike result 2, this path sends the fetched key without passing it through
          // encryptBuffer.
          Log.warn("tobsdk-net-tcp", "TCP readCryptKey gen fail(3) or demotion(4), error = " + result + ", will switch proto , connId=" + this.connId);
          TcpNativeExchangeKeyImpl keyImpl = (TcpNativeExchangeKeyImpl)this.exchangeKey;
          try
          {
            ByteBuffer cryptKey = keyImpl.fetchCryptKey();
            if (cryptKey != null)
            {
              this.state = 5;
              scheduleTimeout(this.readTimeout);
              doSend(cryptKey);
              handled = true;
            }
            else
            {
              handled = false;
            }
          }
          catch (Exception e)
          {
            Log.error("tobsdk-net-tcp", "TCP getCryptKey failed " + result + " connId = " + this.connId, e);
            handled = false;
          }
        }
        else
        {
          handled = false;
        }
      }
      else
      {
        Log.warn("tobsdk-net-tcp", "onExchangeKey not have mExchangeKeyHandler, should not call onExchangeKey connId= " + this.connId);
        handled = false;
      }
      // Every failure path above, including a null key or a thrown fetch, ends here with error
      // code 7.
      if (!handled)
      {
        Log.error("tobsdk-net-tcp", "TCP readCryptKey failed connId = " + this.connId + ", data.len=" + buffer.limit());
        if (this.callback != null) {
          this.callback.markConnError(this.linkKey, (byte)7);
        }
        onError(7, null);
      }
    }
    else if (this.state == 6)
    {
      ByteBuffer data = buffer;
      // Decryption failure drops this chunk and keeps the link open.
      if (this.exchangeKey != null) {
        data = ((TcpNativeExchangeKeyImpl)this.exchangeKey).decryptBuffer(buffer);
      }
      if (data == null)
      {
        Log.warn("tobsdk-net-tcp", "TCP receive data decrypt error");
        return;
      }
      // Growth rounds up to whole 8192-byte blocks. With 30000 bytes held and 5000 arriving, the
      // size is (35000 / 8192 + 1) * 8192 = 40960.
      if (this.packetBuffer.remaining() < data.limit())
      {
        ByteBuffer grown = ByteBuffer.allocate(((this.packetBuffer.position() + data.limit()) / 8192 + 1) * 8192);
        this.packetBuffer.flip();
        grown.put(this.packetBuffer);
        this.packetBuffer = grown;
      }
      this.packetBuffer.put(data);
      // Resets the shared read buffer after its contents are copied in.
      data.clear();
      this.packetBuffer.order(ByteOrder.LITTLE_ENDIAN);
      // Each packet starts with its total length as a little-endian int
      while (this.packetBuffer.position() >= 4)
      {
        int end = this.packetBuffer.position();
        // The length counts the 4-byte prefix itself. A value under 4 cannot frame a packet, so
        // the buffer is discarded and the link fails with code 2.
        int packetLength = this.packetBuffer.getInt(0);
        if (packetLength < 4)
        {
          Log.error("tobsdk-net-tcp", "TCP receive invalid packet length " + packetLength + ", connId = " + this.connId + ", linkkey=" + this.linkKey);
          this.packetBuffer.clear();
          if (this.callback != null) {
            this.callback.markConnError(this.linkKey, (byte)2);
          }
          onError(2, "invalid packet length");
          return;
        }
        // Incomplete packet: wait for more reads, keeping the partial bytes in place.
        if (end < packetLength) {
          return;
        }
        this.packetCount += 1;
        // Limits the view to exactly one packet, from 0 to packetLength, so it can be copied out.
        this.packetBuffer.flip();
        this.packetBuffer.limit(packetLength);
        if (this.host != null)
        {
          ByteBuffer packet = ByteBuffer.allocate(packetLength);
          packet.order(ByteOrder.LITTLE_ENDIAN);
          packet.put(this.packetBuffer);
          packet.flip();
          LbsConnection lbsLink = (LbsConnection)this.host;
          int uri = MediaUtils.readLittleEndianInt(packet);
          Log.verbose("tobsdk-net-lbs", "onData uri=" + uri + ", len=" + packet.limit());
          // Packets are posted to the connection's handler thread only when selectedOwner is set;
          // otherwise they are dropped after logging.
          if (lbsLink.selectedOwner != null) {
            lbsLink.handler.post(new DataReceiveTask(lbsLink, uri, packet));
          } else {
            Log.warn("tobsdk-net-lbs", "LbsLink.onData UriDataHandler not found for uri=" + uri);
          }
        }
        // Moves the bytes after this packet to the front. For example, with 100 bytes held and a
        // 60-byte packet, 40 bytes remain at position 40, and the loop checks them for another
        // full packet.
        this.packetBuffer.position(packetLength);
        this.packetBuffer.limit(end);
        this.packetBuffer.compact();
      }
    }
    else
    {
      Log.warn("tobsdk-net-tcp", "TCP receive data in invalid conn");
    }
  }
  
  /**
   * Removes any earlier timeout before posting, so only one timeout is ever pending.
   */
  public final void scheduleTimeout(long timeout)
  {
    this.handler.removeCallbacks(this.connectTimeoutTask);
    this.handler.postDelayed(this.connectTimeoutTask, timeout);
  }
  
  /**
   * Sends a SOCKS5 CONNECT: version 5, command 1 (connect), reserved 0, address type 1 (IPv4),
   * four address bytes and a two-byte port.
   */
  public final void sendSocksConnect()
  {
    // Uses the first four bytes of the resolved target address, which fit address type 1 only for
    // an IPv4 target.
    byte[] addressBytes = this.address.getAddress().getAddress();
    short port = (short)this.address.getPort();
    // The port bytes are swapped. For example, 8080 (0x1F90) becomes 0x901F, so a little-endian
    // ByteOrderConfig.byteOrder writes 0x1F then 0x90, the network order SOCKS expects.
    short swappedPort = (short)(port >> 8 & 0xFF | (port & 0xFF) << 8);
    // The address bytes are packed with byte 0 lowest, so a little-endian putInt writes them back
    // in their original order.
    int upperBytes = (addressBytes[3] & 0xFF) << 24 | (addressBytes[2] & 0xFF) << 16 | (addressBytes[1] & 0xFF) << 8;
    int ip = addressBytes[0] & 0xFF | upperBytes;
    try
    {
      SocketChannel socketChannel = this.channel;
      ByteBuffer connectBuffer = ByteBuffer.allocate(10);
      connectBuffer.order(ByteOrderConfig.byteOrder);
      connectBuffer.put((byte)5);
      connectBuffer.put((byte)1);
      connectBuffer.put((byte)0);
      connectBuffer.put((byte)1);
      connectBuffer.putInt(ip);
      connectBuffer.putShort(swappedPort);
      connectBuffer.flip();
      socketChannel.write(connectBuffer);
    }
    catch (IOException e)
    {
      Log.warn("tobsdk-net-tcp", "send socks connect failed", e);
    }
  }
  
  /**
   * Opens a non-blocking channel to the proxy, or straight to the address, and waits on the
   * selector thread for the connection; finishConnect goes on from there.
   */
  @Override
  public boolean connect()
  {
    try
    {
      this.startTime = SystemClock.elapsedRealtime();
      this.channel = SocketChannel.open();
      this.channel.configureBlocking(false);
      // With a proxy configured, the socket connects to the proxy, and the real address is later
      // requested through SOCKS.
      InetSocketAddress target = this.proxyInfo != null ? this.proxyInfo.getSocketAddress() : this.address;
      Log.info("tobsdk-net-tcp", "TCP connecting to: " + target + " connId = " + this.connId + ", linkkey=" + this.linkKey);
      if (this.callback != null) {
        this.callback.markConnProc(this.linkKey, (byte)1);
      }
      this.channel.connect(target);
      // The connect is non-blocking. State 1 and the connect timeout cover the wait until the
      // selector reports OP_CONNECT.
      this.state = 1;
      scheduleTimeout(this.connectTimeout);
      SelectorRunner.instance.register(this, SelectionKey.OP_CONNECT);
      return true;
    }
    catch (Exception e)
    {
      Log.error("tobsdk-net-tcp", "TCP connect exception connId = " + this.connId + ", linkkey=" + this.linkKey, e);
      if (this.callback != null) {
        this.callback.markConnError(this.linkKey, (byte)11);
      }
      close();
      return false;
    }
  }
  
  @Override
  public void close()
  {
    // State 7 makes close run once. A repeated call, including the one from onError after an
    // earlier close, does nothing.
    if (this.state != 7)
    {
      Log.info("tobsdk-net-tcp", "TCP close channel: " + this.address + " proxy=" + this.proxyInfo + " connId= " + this.connId + ", linkkey=" + this.linkKey);
      SocketChannel socketChannel = this.channel;
      if (socketChannel != null)
      {
        SelectorRunner runner = SelectorRunner.instance;
        try
        {
          // When a selector exists, it is woken and the runner's lock is held around the channel
          // close.
          if (runner.selector == null)
          {
            socketChannel.close();
          }
          else
          {
            runner.lock.lock();
            try
            {
              runner.selector.wakeup();
              runner.selector.keys();
              socketChannel.close();
            }
            finally
            {
              runner.lock.unlock();
            }
          }
        }
        catch (Exception e)
        {
          Log.warn("NIORunner", "close socket channel throws exception", e);
        }
        this.channel = null;
      }
      cancelTimeout();
      // State 7 also keeps connectTimeoutTask from acting, because 7 is not below 6.
      this.state = 7;
      this.pendingBuffer = null;
      SystemClock.elapsedRealtime();
    }
  }
  
  @Override
  public SelectableChannel getChannel()
  {
    return this.channel;
  }
  
  /**
   * Reports a failure and tears the link down. The code and message are only passed in; the host
   * is told through a posted LbsLinkErrorTask.
   */
  public void onError(int code, String message)
  {
    Log.error("tobsdk-net-tcp", "TCP error happens: " + this.address + " proxy=" + this.proxyInfo + " connId= " + this.connId + ", linkkey=" + this.linkKey);
    LinkHost linkHost = this.host;
    // Below state 4 the failure happened before a CONNECT was sent through the proxy, so the proxy
    // itself is blamed. This check must run before close, which sets state 7.
    if ((linkHost != null) && (this.proxyInfo != null) && (this.state < 4))
    {
      LbsConnection lbsLink = (LbsConnection)linkHost;
      // The proxy to exclude is read from the host connection's link, not from this link's own
      // proxyInfo field.
      ProxyInfo failedProxy = lbsLink.link.proxyInfo;
      Log.warn("tobsdk-net-lbs", "failed to connect proxy: " + failedProxy);
      ProxyCache proxyCache = lbsLink.proxyCache;
      synchronized (proxyCache)
      {
        Log.info("tobsdk-net-proxy", "onProxyError " + failedProxy);
        String networkKey = NetworkUtils2.getNetworkName(proxyCache.context);
        InetAddress proxyAddress = failedProxy.getInetAddress();
        // Failed proxy addresses are kept per network name, so a proxy is excluded only for the
        // network it failed on. Duplicates are not added twice.
        ArrayList<InetAddress> failedList = proxyCache.excludedAddresses.get(networkKey);
        if (failedList == null)
        {
          failedList = new ArrayList<>();
          proxyCache.excludedAddresses.put(networkKey, failedList);
        }
        // If the failed proxy is the current fallback for this network, the fallback is dropped.
        InetAddress currentProxy = proxyCache.fallbackAddresses.get(networkKey);
        if ((currentProxy != null) && (currentProxy.equals(proxyAddress))) {
          proxyCache.fallbackAddresses.remove(networkKey);
        }
        if (!failedList.contains(proxyAddress)) {
          failedList.add(proxyAddress);
        }
      }
    }
    close();
    if (this.host != null)
    {
      LbsConnection lbsLink = (LbsConnection)this.host;
      Log.warn("tobsdk-net-lbs", "failed to connect " + lbsLink.address.toString() + ", proxyInfo: " + lbsLink.proxyInfo);
      lbsLink.handler.post(new LbsLinkErrorTask(lbsLink));
    }
  }
  
  @Override
  public boolean finishConnect()
  {
    try
    {
      // A call without a pending connect is an error (code 12); the timeout is cancelled first so
      // it does not fire afterwards.
      if (!this.channel.isConnectionPending())
      {
        Log.error("tobsdk-net-tcp", "TCP is not in connection pending state.");
        cancelTimeout();
        onError(12, null);
        if (this.callback != null) {
          this.callback.markConnError(this.linkKey, (byte)12);
        }
        return false;
      }
      // Not yet complete: returns false without changing state and leaves the connect timeout
      // armed.
      if (!this.channel.finishConnect())
      {
        Log.error("tobsdk-net-tcp", "TCP still connecting..." + this.address + " proxy=" + this.proxyInfo + " connId = " + this.connId + ", linkkey=" + this.linkKey);
        return false;
      }
      Log.info("tobsdk-net-tcp", "TCP Connected to: " + this.address + " proxy=" + this.proxyInfo + " connId = " + this.connId + ", linkkey=" + this.linkKey);
      cancelTimeout();
      this.connectedTime = SystemClock.elapsedRealtime();
      // Proxy path: send the greeting and wait in state 2 for the method reply.
      if (this.proxyInfo != null)
      {
        if (this.callback != null) {
          this.callback.markConnProc(this.linkKey, (byte)3);
        }
        sendSocksGreeting();
        this.state = 2;
        scheduleTimeout(this.readTimeout);
        return true;
      }
      // Direct path: the first message is the key-exchange data, and handleReceived handles the
      // reply in state 5.
      if (this.exchangeKey != null)
      {
        ByteBuffer cryptKey;
        try
        {
          TcpNativeExchangeKeyImpl keyImpl = (TcpNativeExchangeKeyImpl)this.exchangeKey;
          cryptKey = keyImpl.fetchCryptKey();
        }
        catch (Exception e)
        {
          Log.error("tobsdk-net-tcp", "TCP getCryptKey failed connId = " + this.connId + ", linkkey=" + this.linkKey, e);
          onError(6, e.getMessage());
          if (this.callback != null) {
            this.callback.markConnError(this.linkKey, (byte)6);
          }
          return false;
        }
        if (cryptKey != null)
        {
          DebugLog2.debug("tobsdk-net-tcp", "get exchangekey length = " + cryptKey.limit() + " ,cap = " + cryptKey.capacity() + ", pos = " + cryptKey.position());
          this.state = 5;
          scheduleTimeout(this.readTimeout);
          if (this.callback != null) {
            this.callback.markConnProc(this.linkKey, (byte)4);
          }
          Log.info("tobsdk-net-tcp", "send exchangekey to server, connId = " + this.connId + " kReadTimeout is " + this.readTimeout);
          if (this.exchangeKey != null) {
            cryptKey = ((TcpNativeExchangeKeyImpl)this.exchangeKey).encryptBuffer(cryptKey);
          }
          doSend(cryptKey);
          return true;
        }
      }
      // No key exchange configured, or fetchCryptKey returned null: the link is usable at once.
      this.state = 6;
      if (this.host != null)
      {
        SystemClock.elapsedRealtime();
        ((LbsConnection)this.host).onConnected(this);
      }
      return true;
    }
    catch (NoConnectionPendingException e)
    {
      Log.error("tobsdk-net-tcp", "TCP onConnected exception  connId = " + this.connId + ", linkkey=" + this.linkKey, e);
      cancelTimeout();
      onError(10, e.getMessage());
      return false;
    }
    catch (NullPointerException e)
    {
      Log.error("tobsdk-net-tcp", "TCP onConnected exception  connId = " + this.connId + ", linkkey=" + this.linkKey, e);
      cancelTimeout();
      onError(10, e.getMessage());
      return false;
    }
    catch (IOException e)
    {
      Log.error("tobsdk-net-tcp", "TCP onConnected exception  connId = " + this.connId + ", linkkey=" + this.linkKey, e);
      cancelTimeout();
      onError(10, e.getMessage());
      return false;
    }
  }
  
  @Override
  public void onReadable()
  {
    // A null channel means close already ran; the event is ignored.
    if (this.channel == null)
    {
      Log.error("tobsdk-net-tcp", "TCP trying to read null channel " + this.address + " proxy=" + this.proxyInfo + " connId = " + this.connId + ", linkkey=" + this.linkKey);
      return;
    }
    SystemClock.elapsedRealtime();
    try
    {
      this.readBuffer.clear();
      int read = this.channel.read(this.readBuffer);
      // A return of 0 is treated the same as end of stream (-1): the peer is taken as closed and
      // the link fails with code 1.
      if (read <= 0)
      {
        Log.error("tobsdk-net-tcp", "TCP read -1, server close conn: " + this.address + " proxy=" + this.proxyInfo + ", linkkey=" + this.linkKey);
        this.remoteClosed.set(true);
        if (this.callback != null) {
          this.callback.markConnError(this.linkKey, (byte)1);
        }
        onError(1, null);
      }
      else
      {
        SystemClock.elapsedRealtime();
        this.bytesReceived += read;
        // Flips the buffer to read mode so handleReceived sees exactly the bytes just read.
        this.readBuffer.flip();
        handleReceived(this.readBuffer);
      }
    }
    catch (IOException e)
    {
      Log.error("tobsdk-net-tcp", "TCP onRead exception @" + this.address + " proxy=" + this.proxyInfo + ", linkkey=" + this.linkKey, e);
      this.remoteClosed.set(true);
      if (this.callback != null) {
        this.callback.markConnError(this.linkKey, (byte)2);
      }
      onError(2, e.getMessage());
    }
    catch (NullPointerException e)
    {
      Log.error("tobsdk-net-tcp", "TCP onRead exception @" + this.address + " proxy=" + this.proxyInfo + ", linkkey=" + this.linkKey, e);
    }
  }
  
  @Override
  public void onWritable()
  {
    int length;
    // Only checks whether anything is pending. doSend takes the lock again and does the actual
    // write.
    synchronized (this.sendLock)
    {
      if (this.pendingBuffer == null) {
        return;
      }
      length = this.pendingBuffer.capacity();
    }
    Log.info("tobsdk-net-tcp", "onWrite send buffer, len:" + length);
    doSend(null);
  }
  
  public final void sendSocksGreeting()
  {
    byte[] methods;
    // Greeting offers one method: 2 (username/password) when credentials exist, otherwise 0 (no
    // authentication).
    if (this.proxyInfo.hasCredentials()) {
      methods = new byte[] { 2 };
    } else {
      methods = new byte[] { 0 };
    }
    try
    {
      SocketChannel socketChannel = this.channel;
      // Layout: version 5, method count, then the method bytes; with one method this is 3 bytes.
      ByteBuffer greetingBuffer = ByteBuffer.allocate(methods.length + 2);
      greetingBuffer.order(ByteOrderConfig.byteOrder);
      greetingBuffer.put((byte)5);
      greetingBuffer.put((byte)(methods.length & 0xFF));
      greetingBuffer.put(methods);
      greetingBuffer.flip();
      socketChannel.write(greetingBuffer);
    }
    catch (IOException e)
    {
      Log.warn("tobsdk-net-tcp", "send socks exchange failed", e);
    }
  }
  
  /**
   * One sendLog entry: send time in milliseconds, the int readLittleEndianInt returned for the
   * buffer, the buffer capacity, and whether the data waited behind earlier unwritten bytes.
   */
  public static class SendItem
  {
    public long timestamp;
    public int uri;
    public int length;
    public boolean blocked;
    
    @Override
    public String toString()
    {
      // The uri is printed unsigned, so -1 shows as 4294967295.
      return "SendItem{time=" + this.timestamp + ", uri=" + (this.uri & 0xFFFFFFFFL) + ", len=" + this.length + ", blocked=" + this.blocked + "}";
    }
  }
}
