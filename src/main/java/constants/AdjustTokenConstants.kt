/*
 * Singleton implementing IAdjustTokenConstants, declaring no members of its own.
 */
package constants

import appconfig.IAdjustTokenConstants

object AdjustTokenConstants : IAdjustTokenConstants
