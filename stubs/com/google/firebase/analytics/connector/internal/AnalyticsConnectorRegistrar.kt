package com.google.firebase.analytics.connector.internal

/**
 * Stand-in for Firebase Analytics' connector registrar (firebase-analytics is not served): [zza]
 * builds the connector for a component container; here the connector is a plain object that
 * records nothing.
 */
class AnalyticsConnectorRegistrar {
    /** The connector: it logs no events and sets no user properties. */
    class NoOpConnector

    companion object {
        @JvmStatic
        fun zza(container: unnamed.v3): Any = NoOpConnector()
    }
}
