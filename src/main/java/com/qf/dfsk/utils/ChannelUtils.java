/*
 * Reads META-INF/name from the installed APK as UTF-8 text; a missing entry or any failure, such
 * as the empty sourceDir AppTest uses, gives "".
 */
package com.qf.dfsk.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {
    public static String getChannelJsonDataFromApk(Context context, String name) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            ZipEntry entry = apk.getEntry("META-INF/" + name);
            return entry == null ? "" : new String(apk.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
