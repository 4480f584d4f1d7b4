package com.tallatix.android.fcm

/**
 * Where FcmServiceProvider uploads device tokens. baseUrl is a setting: the in-house server in a
 * release, a stand-in on this machine in runs and tests.
 */
class FcmSettings(var baseUrl: String, val deviceTokenType: String)
