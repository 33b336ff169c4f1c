package org.osgi.test.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.junit.jupiter.api.extension.ExtendWith;
import org.osgi.test.junit5.event.EventRecorderExtension;

/**
 * This annotation is a short hand for using the EventRecorderExtension. It can be
 * used as a type-safe shortcut for {@code @ExtendWith(EventRecorderExtension.class)}
 *
 * @see org.osgi.test.junit5.event.EventRecorderExtension
 */
@Inherited
@Target({ ElementType.FIELD, ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
@ExtendWith(value = EventRecorderExtension.class)
@Documented
public @interface InjectEventRecorder {
	// -1 has all 32 bits set, so no bit is cleared from the default mask.
	int	typeMask()	default -1;
	boolean synchronous()	default false;
	boolean allServices()	default false;
	// Annotation members cannot default to null, so an unset filter is an empty string.
	String filter()		default "";
}
