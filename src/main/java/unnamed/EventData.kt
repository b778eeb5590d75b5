package unnamed

/** What a one-time screen event carries: its text (the last VPN error, for DtGetLastVpnError). */
class EventData(@JvmField val text: String?)
