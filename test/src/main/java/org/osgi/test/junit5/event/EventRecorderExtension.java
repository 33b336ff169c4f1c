/*
 * Gives each annotated field or test-method parameter its own queue, filled by bundle and service
 * listeners registered on the bundle context of the test class's bundle. beforeEach sets fields on
 * the test instance, and supportsParameter with resolveParameter handle parameters. Both paths go
 * through inject, which calls record to register the listeners and build the queue. Subclasses
 * override annotation and inject to change what is injected.
 */
package org.osgi.test.junit5.event;

import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.util.EventObject;
import java.util.concurrent.*;

import org.junit.jupiter.api.extension.*;
import org.junit.platform.commons.support.AnnotationSupport;
import org.osgi.framework.*;
import org.osgi.test.common.annotation.InjectEventRecorder;

/**
 * Injects a queue that records the bundle and service events of a test.
 */
public class EventRecorderExtension implements BeforeEachCallback, ParameterResolver {

	@Override
	public void beforeEach(ExtensionContext context) throws Exception {
		for (Field field : AnnotationSupport.findAnnotatedFields(context.getRequiredTestClass(), annotation())) {
			// Lets private or otherwise inaccessible fields be set.
			field.setAccessible(true);
			field.set(context.getRequiredTestInstance(), inject(field, context));
		}
	}

	@Override
	public boolean supportsParameter(ParameterContext parameterContext, ExtensionContext extensionContext) {
		return parameterContext.isAnnotated(annotation());
	}

	@Override
	public Object resolveParameter(ParameterContext parameterContext, ExtensionContext extensionContext) {
		return inject(parameterContext.getParameter(), extensionContext);
	}

	/**
	 * Marks which fields and parameters get injected.
	 */
	protected Class<? extends Annotation> annotation() {
		return InjectEventRecorder.class;
	}

	protected Object inject(AnnotatedElement element, ExtensionContext context) {
		// This always reads InjectEventRecorder, whatever annotation returns, so a subclass that
		// changes annotation must also override inject.
		InjectEventRecorder recorder = element.getAnnotation(InjectEventRecorder.class);
		return record(recorder.typeMask(), recorder.synchronous(), recorder.allServices(), recorder.filter(), context);
	}

	protected static BlockingQueue<EventObject> record(int typeMask, boolean synchronous, boolean allServices,
		String filter, ExtensionContext context) {
		BundleContext bundleContext = FrameworkUtil.getBundle(context.getRequiredTestClass()).getBundleContext();
		BlockingQueue<EventObject> events = new LinkedBlockingQueue<>();
		BundleListener bundles = event -> {
			// An event is kept only if its type bit is set in the mask. For example, a mask of
			// BundleEvent.STARTED keeps only STARTED events.
			if ((event.getType() & typeMask) != 0)
				events.add(event);
		};
		// When synchronous is set, the lambda is wrapped as a SynchronousBundleListener, so the
		// framework delivers bundle events to it synchronously.
		bundleContext.addBundleListener(synchronous ? (SynchronousBundleListener) bundles::bundleChanged : bundles);
		ServiceListener services = event -> {
			if ((event.getType() & typeMask) != 0)
				events.add(event);
		};
		try {
			// When allServices is set, the listener is wrapped as an AllServiceListener. An empty
			// filter string is passed as null, meaning no filter.
			bundleContext.addServiceListener(allServices ? (AllServiceListener) services::serviceChanged : services,
				filter.isEmpty() ? null : filter);
		} catch (InvalidSyntaxException e) {
			// A filter with bad syntax surfaces as a JUnit parameter resolution failure.
			throw new ParameterResolutionException(e.getMessage());
		}
		return events;
	}
}
