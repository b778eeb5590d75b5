package unnamed

/** The kind of an Xray server config: one proxy protocol, or a whole custom Xray JSON. */
enum class ConfigType { VMESS, VLESS, TROJAN, CUSTOM }
