package org.osgi.test.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.junit.jupiter.api.extension.ExtendWith;
import org.osgi.test.junit5.await.AwaitCalmExtension;

/**
 * This annotation is a short hand for using the AwaitCalmExtension. It can be
 * used as a type-safe shortcut for {@code @ExtendWith(AwaitCalmExtension.class)}
 *
 * @see org.osgi.test.junit5.await.AwaitCalmExtension
 */
@Inherited
@Target({ ElementType.FIELD, ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
@ExtendWith(value = AwaitCalmExtension.class)
@Documented
public @interface InjectAwaitCalm {
}
