package messaging

import settings.AppSettings

/**
 * Configuration of the push-message service.
 */
class NMServiceConfig(val appSettings: AppSettings)
