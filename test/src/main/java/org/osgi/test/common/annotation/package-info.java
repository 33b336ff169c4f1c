/**
 * Exports these injection annotations at version 1.3.0, tagged with attribute junit=5, without
 * also importing the package.
 */
@Export(attribute = "junit=5", substitution = "NOIMPORT")
@Version("1.3.0")
package org.osgi.test.common.annotation;

import org.osgi.annotation.bundle.Export;
import org.osgi.annotation.versioning.Version;
