/*
 * Reuses the recorder's listener setup to inject a Callable that keeps draining a queue of bundle
 * and service events and returns only once the queue stays empty for a full poll.
 */
package org.osgi.test.junit5.await;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.concurrent.*;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.osgi.test.common.annotation.InjectAwaitCalm;
import org.osgi.test.junit5.event.EventRecorderExtension;

/**
 * Injects a Callable that waits until no event has come for 200 ms.
 */
public class AwaitCalmExtension extends EventRecorderExtension {

	@Override
	protected Class<? extends Annotation> annotation() {
		return InjectAwaitCalm.class;
	}

	@Override
	protected Object inject(AnnotatedElement element, ExtensionContext context) {
		// A mask of -1 has every bit set, so every event type passes the check; the empty filter
		// is turned into no filter.
		var events = record(-1, false, true, "", context);
		return (Callable<Void>) () -> {
			// Each event received restarts the 200 ms wait, so a steady stream of events keeps the
			// call blocked.
			while (events.poll(200, TimeUnit.MILLISECONDS) != null) {
			}
			return null;
		};
	}
}
