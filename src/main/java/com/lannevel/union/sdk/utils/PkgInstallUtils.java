package com.lannevel.union.sdk.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of an ad's app package name.
 */
public final class PkgInstallUtils {

    private static final Pattern PKG_NAME = Pattern.compile("[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z][a-zA-Z0-9_]*)+");

    private PkgInstallUtils() {
    }

    /** True for a well-formed package name (such as com.example.app) of an ad whose source is given. */
    public static boolean isMatchPkgName(String pkgName, String source) {
        return !TextUtils.isEmpty(source) && pkgName != null && PKG_NAME.matcher(pkgName).matches();
    }
}
