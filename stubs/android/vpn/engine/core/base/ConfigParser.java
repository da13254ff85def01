// Stand-in for the OpenVPN engine: a plain config reader for the remote host, port and protocol
// only; no network of its own.
package vpn.engine.core.base;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class ConfigParser {
    public static class ConfigParseError extends IOException {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    private String mHost;
    private Integer mPort;
    private Boolean mUdp;
    private int mDefaultPort = 1194;
    private boolean mDefaultUdp = true;

    /** Reads "remote HOST [PORT] [PROTO]", "proto" and "port"; the first remote wins. */
    public void parse(Reader reader) throws IOException {
        BufferedReader in = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
        String block = null;
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (block != null) {
                if (line.equals("</" + block + ">")) {
                    block = null;
                }
                continue;
            }
            // Inline blocks such as <ca> are skipped whole here; the OpenVPN engine's parser
            // stores their contents in the profile.
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                block = line.substring(1, line.length() - 1);
                continue;
            }
            String[] w = line.split("\\s+");
            if (w[0].equals("remote") && w.length > 1 && mHost == null) {
                mHost = w[1];
                mPort = w.length > 2 ? port(w[2]) : null;
                mUdp = w.length > 3 ? Boolean.valueOf(!w[3].startsWith("tcp")) : null;
            } else if (w[0].equals("proto") && w.length > 1) {
                mDefaultUdp = !w[1].startsWith("tcp");
            } else if (w[0].equals("port") && w.length > 1) {
                mDefaultPort = port(w[1]);
            }
        }
        if (mHost == null) {
            throw new ConfigParseError("no remote in config");
        }
    }

    private static int port(String s) throws ConfigParseError {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ConfigParseError("bad port: " + s);
        }
    }

    /**
     * Only host, port and UDP flag are set here, unlike the engine, which also copies the other
     * directives.
     */
    public VpnProfile getProfile() {
        VpnProfile p = new VpnProfile();
        p.mServerName = mHost;
        p.mServerPort = mPort != null ? mPort : mDefaultPort;
        p.mUseUdp = mUdp != null ? mUdp : mDefaultUdp;
        return p;
    }
}
