/*
 * Wraps a native key exchanger, reached through the handle in exchangerHandle, which produces a
 * key to send, reads the server's answer and encrypts and decrypts buffers. The first instance
 * pushes settings from LoaderConfig into native code once, and every instance then picks a
 * protocol version. A set LoaderConfig.loaded forces that version to 0. All calls act on the
 * native state behind the one handle, which fetchCryptKey may swap for a new exchanger and
 * finalize frees. LoaderConfig.loaded is shared by all instances: fetchCryptKey sets it when
 * falling back, and parseIncoming can clear it.
 */
package sg.bigo.opensdk.rtm.rtmexchangekey;

import java.nio.ByteBuffer;

import app.loader.LoaderConfig;
import app.proto.ProtoMarker;

public class TcpNativeExchangeKeyImpl implements ProtoMarker {
    /**
     * Static, so configure runs for the first instance in the process only, and later instances
     * reuse those native settings.
     */
    public static boolean needInit = true;
    public long exchangerHandle;

    static {
        // Loading the libraries in the static initializer makes them present before any native
        // method of this class can run.
        LoaderConfig.LibraryLoader loader = LoaderConfig.loader;
        String[] libraries = {"c++_shared", "rtmexchangekey"};
        loader.loadLibraries(libraries);
    }

    public TcpNativeExchangeKeyImpl() {
        if (needInit) {
            configure();
            needInit = false;
        }

        // The handle points to native memory owned by this object; it is freed by finalize or when
        // fetchCryptKey replaces it.
        exchangerHandle = newNativeKeyExchanger(chooseProtoVersion());
    }

    private native long newNativeKeyExchanger(int protol_version);

    private native void deleteNativeKeyExchanger(long handle);

    private native boolean isProtoVersionValid(int protoVersion);

    private native int getProtoVersion(long handle);

    private native int getNextTimeProtoVersion();

    private native byte[] getCryptKey(long handle);

    private native int readCryptKey(long handle, byte[] data, int dataOffset, int dataLenth);

    private native boolean encrypt(long handle, byte[] data, int dataOffset, int dataLenth);

    private native boolean decrypt(long handle, byte[] data, int dataOffset, int dataLenth);

    private native void setKeyType(int keytype);

    private native void setClientVersion(int version);

    private native void setNextTimeProtoVersion(int version);

    public final int chooseProtoVersion() {
        // Version 0 when an earlier fallback set LoaderConfig.loaded or when defaultState is zero
        // or negative; otherwise the native next-time version is used. For example, loaded false
        // and defaultState 1 asks getNextTimeProtoVersion.
        return LoaderConfig.loaded ? 0 : LoaderConfig.defaultState <= 0 ? 0 : getNextTimeProtoVersion();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        deleteNativeKeyExchanger(exchangerHandle);
    }

    public final void configure() {
        setClientVersion(LoaderConfig.errorCount);
        // A positive defaultState lets the native side try version 1 next time; otherwise it stays
        // at 0.
        if (LoaderConfig.defaultState <= 0)
            setNextTimeProtoVersion(0);
        else
            setNextTimeProtoVersion(1);

        setKeyType(LoaderConfig.logLevel);
    }

    public ByteBuffer fetchCryptKey() throws Exception {
        int version = LoaderConfig.loaded ? 0 : LoaderConfig.defaultState <= 0 ? 0 : getNextTimeProtoVersion();
        int localver = getProtoVersion(exchangerHandle);
        // A new exchanger is made only when the wanted version differs from the handle's and
        // native code accepts it; otherwise the handle keeps its own version, which is the one
        // checked below.
        if (localver != version && isProtoVersionValid(version)) {
            deleteNativeKeyExchanger(exchangerHandle);
            exchangerHandle = newNativeKeyExchanger(version);
        } else {
            version = localver;
        }

        byte[] cryptKey = getCryptKey(exchangerHandle);
        // No key from the newer protocol: fall back to protocol 0
        if (0 == cryptKey.length && version >= 1) {
            deleteNativeKeyExchanger(exchangerHandle);
            // Setting loaded makes chooseProtoVersion and this method pick version 0 from now on,
            // until parseIncoming clears it.
            LoaderConfig.loaded = true;
            exchangerHandle = newNativeKeyExchanger(0);
            cryptKey = getCryptKey(exchangerHandle);
        }
        return ByteBuffer.wrap(cryptKey);
    }

    public ByteBuffer encryptBuffer(ByteBuffer raw) {
        // The copy is sized to the capacity, so bytes past the limit stay zero, yet all of them
        // are encrypted and the returned buffer's limit equals that capacity. For example,
        // capacity 16 and limit 10 give 16 encrypted bytes, 6 of them from zeros.
        byte[] raw_data = new byte[raw.capacity()];
        raw.get(raw_data, 0, raw.limit());
        // raw.get copied from the current position; rewinding puts it back at 0 so the caller can
        // read raw again.
        raw.rewind();

        encrypt(exchangerHandle, raw_data, 0, raw_data.length);
        ByteBuffer encryptedBuffer = ByteBuffer.wrap(raw_data);
        return encryptedBuffer;
    }

    public int parseIncoming(ByteBuffer fromServer) {
        // Needs an array-backed buffer; bytes from index 0 of the backing array up to the limit
        // are parsed, whatever the position or array offset.
        byte[] data = fromServer.array();

        int res = readCryptKey(exchangerHandle, data, 0, fromServer.limit());
        // Only exchangers on version 1 or later adjust the fallback state: results 0, 2, 3 and 4
        // clear LoaderConfig.loaded, and any other result sets the native next-time version to 0.
        if (getProtoVersion(exchangerHandle) >= 1) {
            if (res == 0
                    || res == 2
                    || res == 4
                    || res == 3) {
                LoaderConfig.loaded = false;
            } else {
                setNextTimeProtoVersion(0);
            }
        }
        return res;
    }

    public ByteBuffer decryptBuffer(ByteBuffer cipher) {
        int data_len = cipher.limit();

        byte[] data = new byte[data_len];
        // Reads limit bytes from the current position, so the buffer is expected at position 0; a
        // later position throws BufferUnderflowException.
        cipher.get(data);

        decrypt(exchangerHandle, data, 0, data_len);
        // The decrypted bytes go back into the same buffer, and flip leaves it readable from 0 to
        // the old limit.
        cipher.clear();
        cipher.put(data);
        cipher.flip();
        return cipher;
    }

    /**
     * Calling this empty static method initializes the class, which loads the native libraries
     * ahead of first use.
     */
    public static void noop() {
    }
}
