package prank.bloodgroup.fake;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
