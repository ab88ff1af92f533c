package com.zenretro.fuqi;

public final class BuildConfig {
}
