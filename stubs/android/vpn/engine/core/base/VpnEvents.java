// Stand-in for the OpenVPN engine: plain state and byte-count listener lists; no network of its
// own. Listeners are called on the reporting thread.
package vpn.engine.core.base;

import java.util.concurrent.CopyOnWriteArrayList;

public final class VpnEvents {
    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, VpnStatus level);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final CopyOnWriteArrayList<StateListener> STATE = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ByteCountListener> BYTES = new CopyOnWriteArrayList<>();
    private static long sIn;
    private static long sOut;

    private VpnEvents() {
    }

    public static void addStateListener(StateListener l) {
        STATE.addIfAbsent(l);
    }

    public static void removeStateListener(StateListener l) {
        STATE.remove(l);
    }

    public static void addByteCountListener(ByteCountListener l) {
        BYTES.addIfAbsent(l);
    }

    public static void removeByteCountListener(ByteCountListener l) {
        BYTES.remove(l);
    }

    public static void updateState(String state, String logMessage, int localizedResId, VpnStatus level) {
        for (StateListener l : STATE) {
            l.updateState(state, logMessage, localizedResId, level);
        }
    }

    public static void setConnectedVPN(String uuid) {
        for (StateListener l : STATE) {
            l.setConnectedVPN(uuid);
        }
    }

    /** Counts lower than the previous ones mean a new tunnel: the diff is then the count itself. */
    public static void updateByteCount(long in, long out) {
        long diffIn;
        long diffOut;
        synchronized (VpnEvents.class) {
            diffIn = in >= sIn ? in - sIn : in;
            diffOut = out >= sOut ? out - sOut : out;
            sIn = in;
            sOut = out;
        }
        for (ByteCountListener l : BYTES) {
            l.updateByteCount(in, out, diffIn, diffOut);
        }
    }
}
