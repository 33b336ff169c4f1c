/*
 * Starts a framework through Atomos once for the class, with storage cleaned on first init. The
 * test checks that starting the tb1 bundle leaves a STARTED event in a recorder masked to that one
 * type.
 */
package org.osgi.test.junit5.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.*;
import java.util.concurrent.*;

import org.apache.felix.atomos.Atomos;
import org.junit.jupiter.api.*;
import org.osgi.framework.*;
import org.osgi.test.common.annotation.*;

/**
 * Records the start of tb1 in a running framework.
 */
public class EventRecorderExtensionTest {

	@BeforeAll
	static void startFramework() throws Exception {
		Atomos.newAtomos().newFramework(Map.of("org.osgi.framework.storage.clean", "onFirstInit")).start();
	}

	@Test
	void recordsStart(@InjectEventRecorder(typeMask = BundleEvent.STARTED) BlockingQueue<EventObject> events,
		@InjectAwaitCalm Callable<?> calm) throws Exception {
		// The jar path is resolved relative to the working directory.
		FrameworkUtil.getBundle(getClass()).getBundleContext().installBundle("file:../tb1/target/tb1-1.0.0.jar").start();
		// Blocks until events stop arriving, so the STARTED event is in the queue before it is
		// read; remove would throw if the queue were empty.
		calm.call();
		assertEquals(BundleEvent.STARTED, ((BundleEvent) events.remove()).getType());
	}
}
