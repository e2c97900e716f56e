/*
 * Base for callbacks that need a fresh message object of their generic type E. The type is found
 * by reading the subclass's generic superclass argument, and it is instantiated reflectively
 * through its no-arg constructor. pending holds a message built ahead of use and current holds the
 * last one handed out. takeMessage moves pending into current or builds a new message. The name
 * and uri getters read whichever message exists, building a pending one on demand.
 */
package app.rpc;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.protocol.Message2;
import sg.bigo.opensdk.utils.Log;

public abstract class ProtocolBaseCallback<E extends Message2> {

    public static final String TAG = "ProtocolBaseCallback";
    /**
     * A spare message built ahead of use; takeMessage clears it once it is handed out.
     */
    public E pending;

    public E current;
    /**
     * Cached resolved class of E. It is null until createMessage first runs and stays null if
     * resolution fails, so each later call tries again.
     */
    public Class messageClass;

    /**
     * Returns the pending message if there is one, otherwise a newly built one, which may be null;
     * either way it becomes current.
     */
    public final E takeMessage() {
        E localPending = pending;
        if(localPending != null){
            current = localPending;
            pending = null;
        }else{
            localPending = createMessage();
            current = localPending;
        }
        return localPending;
    }

    /**
     * Checks pending, then current, and only then builds a pending message, so a later takeMessage
     * reuses that message instead of constructing another. It logs and returns null if no message
     * can be built.
     */
    public final String getMessageClassName() {
        E targetPending = pending;
        if(targetPending != null){
            return targetPending.getClass().getCanonicalName();
        }
        else if(current != null) {
            return current.getClass().getCanonicalName();
        }
        else {
            pending = createMessage();
            if (pending != null) {
                return pending.getClass().getCanonicalName();
            }
        }
        Log.warn(TAG,"ProtocolBaseCallback getResClzName failed");
        return null;
    }

    /**
     * Uses the same lookup order as getMessageClassName, but returns -1 when no message can be
     * built.
     */
    public final int getMessageUri() {
        E targetPending = pending;
        if(targetPending != null){
            return targetPending.uri();
        }
        else if(current != null) {
            return current.uri();
        }
        else {
            pending = createMessage();
            if (pending != null) {
                return pending.uri();
            }
        }
        Log.warn(TAG,"ProtocolBaseCallback getResUri failed");
        return -1;
    }

    /**
     * Returns null when the type argument cannot be resolved, or when the class cannot be accessed
     * or instantiated through its no-arg constructor.
     */
    public E createMessage() {
        if (messageClass == null) {
            this.messageClass = resolveTypeArgument(getClass());
        }

        try {
            return (E)(messageClass != null ? messageClass.newInstance() : null);
        } catch (IllegalAccessException e) {
            Log.warn(TAG, "IProtocol.newInstance illegal access " + this.getClass().getSimpleName());
            return null;
        } catch (InstantiationException e) {
            Log.warn(TAG, "IProtocol.newInstance instantiation fail " + this.getClass().getSimpleName());
            return null;
        }

    }

    /**
     * Only the direct generic superclass is read. A class extending ProtocolBaseCallback<Foo>
     * yields Foo, but a class one level further down sees a plain Class superclass and gets null.
     * The type argument's toString must read "class name" or "interface name", so "class
     * app.x.Foo" yields "app.x.Foo".
     */
    public static Class resolveTypeArgument(Class paramCls) {
        Type superType = paramCls.getGenericSuperclass();
        if (null == superType) {
            return null;
        } else if (superType instanceof ParameterizedType) {
            // the type argument prints as "class <name>"
            String typeClzName = ((ParameterizedType)superType)
                    .getActualTypeArguments()[0].toString().split(" ")[1];
            try {
                return Class.forName(typeClzName);
            } catch (ClassNotFoundException e) {
                Log.warn(TAG,"getTargetActualTypeArgument failed ", e);
                return null;
            }
        }
        return null;
    }

}
