package unnamed

/**
 * How the VPN status notification looks (NotificationHelper2.buildVpnNotification): the key of the
 * channel settings it was made with, its accent colour, and the badge number when one is shown.
 */
class NotificationParams(@JvmField val key: NotificationKey, @JvmField val color: Int, @JvmField val number: Number?)
