package com.quarirex.runcowrun;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
