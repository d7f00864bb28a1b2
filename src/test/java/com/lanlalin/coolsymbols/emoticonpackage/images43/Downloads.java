package com.lanlalin.coolsymbols.emoticonpackage.images43;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Points the app's downloads at this machine and lets them end within a test. */
class Downloads {

	static void useProxyPort(int port) {
		// URL.openStream follows these properties, so every http download goes to this machine,
		// whatever its host.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Waits for every GetNewEmoticonPackage thread, then runs the message it sent. */
	static void finish() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof GetNewEmoticonPackage)
				thread.join();
		// This runs after the joins, so each thread's message is already queued.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
