package melvibex.iconpack.manager;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
