/*
 * Holds process-wide static state for a profile text, a node list, a channel string and a pending
 * profile version, backed by files under the app's files directory and the "libs_settings_data"
 * preferences. init must run first, because the file and preference helpers read the static
 * context. An update goes through setPendingVersion, which records a version and URL, and then
 * saveOvpnConfig, which persists that version, decodes the content into memory and writes the raw
 * content to opvn/1.opvn. loadOvpnConfig later decodes that file, or falls back to a bundled
 * asset.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Locale;

import app.codec.ByteCodec;

public class AppConfig {

    /**
     * Set by init; the static methods that reach files, assets, preferences or settings without a
     * Context argument use it.
     */
    public static Context context;
    /**
     * Decoded profile cache, where "" means not loaded, so loadOvpnConfig tries the file and the
     * asset again on each call while it stays empty.
     */
    public static String ovpnConfig = "";
    public static String configLock = "";
    public static String channel = "";
    public static String opvnVersion = "";
    /**
     * Version and URL accepted by setPendingVersion; saveOvpnConfig persists them alongside the
     * profile.
     */
    public static String pendingVersion = "";
    public static String opvnUrl = "";

    /**
     * Reads the flag under downloadLock; setPendingVersion refuses new versions while it is true.
     */
    public static boolean isDownloading() {
        synchronized (downloadLock) {
            return downloading;
        }
    }

    public static void setDownloading(boolean downloading) {
        synchronized (downloadLock) {
            AppConfig.downloading = downloading;
        }
    }

    public static boolean downloading = false;
    public static String downloadLock = "";

    public static void init(Context context) {
        AppConfig.context = context;
    }

    public static String readChannelMeta(Context context) {
        return readMetaData(context, "my_channel");
    }

    public static String readReferMeta(Context context) {
        return readMetaData(context, "my_refer");
    }

    /**
     * Returns the string form of the manifest meta-data value for key. A missing package yields
     * "", and an absent key yields the text "null" because String.valueOf receives null.
     */
    public static String readMetaData(Context context, String key) {
        String value = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            value = String.valueOf(appInfo.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getChannel() {
        return channel;
    }

    /**
     * Returns the version that setPendingVersion last accepted.
     */
    public static String getPendingVersion() {
        return pendingVersion;
    }

    public static String getAndroidId() {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo pkg = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            version = pkg.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Checks the cache, then the decoded file, then the asset, all under configLock so that
     * concurrent callers get one result. A decoding exception resets the value to "" so that the
     * asset fallback runs, and an unreadable asset leaves "" as the result.
     */
    public static String loadOvpnConfig() {
        synchronized (configLock) {
            if (ovpnConfig.equals("")) {
                ovpnConfig = readCachedOvpn();
                try {
                    ovpnConfig = new String(ByteCodec.decodeBytes(ovpnConfig.getBytes()));
                } catch (Exception e) {
                    ovpnConfig = "";
                }
            }
            if (ovpnConfig.equals("")) {
                ovpnConfig = readAsset("20200812001.ovpn");
            }
            return ovpnConfig;
        }
    }

    /**
     * Returns "" without reading when the opvn directory is missing, creating it for later saves.
     * Otherwise it returns readFile's result, which is also "" for a missing file.
     */
    public static String readCachedOvpn() {
        String dirPath = context.getFilesDir()
                + File.separator + "opvn";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
            return "";
        }
        return readFile(dirPath + "/" + "1.opvn");
    }

    /**
     * Follows the same directory-then-file pattern as readCachedOvpn, for node/node.txt written by
     * saveNodeList.
     */
    public static String loadNodeText() {
        String dirPath = context.getFilesDir()
                + File.separator + "node";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
            return "";
        }
        return readFile(dirPath + "/" + "node.txt");
    }

    /**
     * Accepts a version only when no download is running, both arguments are non-empty, and it
     * differs from the pending one; returns whether it was stored.
     */
    public static boolean setPendingVersion(String version, String url) {
        if (isDownloading()) {
            return false;
        }
        if (version == null || version.equals("")
                || url == null || url.equals("")) {
            return false;
        }
        // A repeat of the current pending version is refused, so a second call with the same
        // version but a new URL keeps the old URL.
        if (version.equals(pendingVersion)) {
            return false;
        }
        opvnUrl = url;
        pendingVersion = version;
        return true;
    }

    /**
     * Order matters here: saveOpvnVersion reads pendingVersion and opvnUrl, so setPendingVersion
     * must have accepted them first. If they match the stored version nothing is persisted, but
     * the profile is still replaced. The file keeps the undecoded content, which loadOvpnConfig
     * decodes on read.
     */
    public static void saveOvpnConfig(String content) {
        saveOpvnVersion(pendingVersion, opvnUrl);
        setOvpnConfig(content);
        String dirPath = context.getFilesDir()
                + File.separator + "opvn";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        writeFile(dirPath + "/" + "1.opvn", content);
    }

    public static void saveNodeList(String content) {
        String dirPath = context.getFilesDir()
                + File.separator + "node";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        writeFile(dirPath + "/" + "node.txt", content);
    }

    public static void setChannel(String channel) {
        AppConfig.channel = channel;
    }

    /**
     * Replaces the in-memory profile with the decoded content under configLock, so loadOvpnConfig
     * then returns it without touching the file.
     */
    public static void setOvpnConfig(String content) {
        synchronized (configLock) {
            ovpnConfig = new String(ByteCodec.decodeString(content));
        }
    }

    /**
     * Loads the persisted version lazily; once a non-empty value is cached, the preferences are
     * not read again. Mode 0 is MODE_PRIVATE.
     */
    public static String getOpvnVersion() {
        synchronized (AppConfig.class) {
            if (!opvnVersion.equals("")) {
                return opvnVersion;
            }
            SharedPreferences settings = context.getSharedPreferences("libs_settings_data", 0);
            try {
                opvnVersion = settings.getString("opvn_version", "");
                settings.getString("opvn_url", "");
            } catch (Exception e) {
            }
            return opvnVersion;
        }
    }

    /**
     * Rejects null, empty or unchanged versions with false. Otherwise it updates the cache and
     * both preference keys, and returns true even if the preference write throws, because those
     * exceptions are caught and ignored.
     */
    public static boolean saveOpvnVersion(String version, String url) {
        synchronized (AppConfig.class) {
            if (version == null || version.equals("")) {
                return false;
            }
            if (opvnVersion.equals(version)) {
                return false;
            }
            opvnVersion = version;
            SharedPreferences settings = context.getSharedPreferences("libs_settings_data", 0);
            try {
                SharedPreferences.Editor editor = settings.edit();
                try {
                    editor.putString("opvn_version", version);
                    editor.putString("opvn_url", url);
                } catch (Exception e) {
                }
                editor.apply();
            } catch (Exception e) {
            }
            return true;
        }
    }


    /**
     * Sizes the buffer from available() and decodes it as UTF-8; any failure, such as a missing
     * asset, returns "".
     */
    public static String readAsset(String name) {
        try (InputStream is = context.getAssets().open(name)) {
            int size = is.available();
            byte[] b = new byte[size];
            is.read(b);
            return new String(b, "utf8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads line by line and joins the lines again with "\r\n", so each line, the last one
     * included, ends with CRLF: a file "a\nb" yields "a\r\nb\r\n". A missing or unreadable file
     * prints the trace and returns what was read so far, often "".
     */
    public static String readFile(String path) {
        StringBuilder resultBuffer = new StringBuilder();
        InputStream instream = null;
        InputStreamReader inputreader = null;
        BufferedReader buffreader = null;
        String line;
        try {
            instream = new FileInputStream(path);
            inputreader = new InputStreamReader(instream, "UTF-8");
            buffreader = new BufferedReader(inputreader);
            while ((line = buffreader.readLine()) != null) {
                resultBuffer.append(line).append("\r\n");
            }
            inputreader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputreader != null) {
                try {
                    inputreader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultBuffer.toString();
    }

    /**
     * Truncates and overwrites the file as UTF-8. An IOException is printed and not rethrown, so
     * callers cannot tell that the write failed.
     */
    public static void writeFile(String path, String content) {
        File f = new File(path);

        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
             BufferedWriter bufout = new BufferedWriter(out)) {
            bufout.write(content);
            bufout.flush();
            bufout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
