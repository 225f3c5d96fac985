package cn.com.talravan;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
