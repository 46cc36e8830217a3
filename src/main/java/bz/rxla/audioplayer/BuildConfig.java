package bz.rxla.audioplayer;

public final class BuildConfig {
}
