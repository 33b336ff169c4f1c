/**
 * Exports the package holding EventRecorderExtension to other bundles at version 1.0.0.
 */
@Export
@Version("1.0.0")
package org.osgi.test.junit5.event;

import org.osgi.annotation.bundle.Export;
import org.osgi.annotation.versioning.Version;
