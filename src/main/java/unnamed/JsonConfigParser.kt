package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's [ConfigParser]: each config of the "configs" array becomes the config list's
 * TunnelSettings (the keys that ProtocolUtils.toJson and toMap write) and its connection
 * settings, a VpnConfig, kept together as a StoredConfig under the config's id.
 * The source names no keys for the connection settings: they are read from the same object under
 * VpnConfig's own field names (a guess).
 */
class JsonConfigParser : ConfigParser {
    override fun parseConfigs(json: String): List<StoredConfig> {
        val array = JSONArray(json)
        return (0 until array.length()).map { parse(array.getJSONObject(it)) }
    }

    private fun parse(o: JSONObject): StoredConfig {
        val id = o.getInt("id")
        val name = o.getString("name")
        val description = text(o, "description")
        val mode = o.getString("mode")
        val tunnel = TunnelSettings(id, o.optInt("category_id"), name, description, mode, o.optInt("sorter"), text(o, "icon"),
            o.optBoolean("requires_username"), o.optBoolean("requires_password"), o.optBoolean("requires_uuid"))
        val settings = VpnConfig(name, text(o, "payload"), text(o, "sni"), text(o, "xrayConfig"), text(o, "username"),
            text(o, "password"), text(o, "uuid"), text(o, "proxyHost"), number(o, "proxyPort"), text(o, "serverHost"),
            number(o, "serverPort"), text(o, "dtProtocol"), text(o, "dtPort"), text(o, "dnsttKey"), text(o, "dnsttNameServer"),
            text(o, "dnsttServer"), text(o, "hyObfs"), o.optInt("hyUpMbps"), o.optInt("hyDownMbps"), o.optBoolean("hyInsecure"),
            text(o, "hyPort"), o.optInt("hyVersion"), list(o, "dnsServers"), list(o, "udpServers"), mode, text(o, "tlsVersion"))
        return StoredConfig(id.toLong(), description, settings, tunnel)
    }

    private fun text(o: JSONObject, key: String): String? = if (o.isNull(key)) null else o.getString(key)

    private fun number(o: JSONObject, key: String): Int? = if (o.isNull(key)) null else o.getInt(key)

    private fun list(o: JSONObject, key: String): List<String> =
        o.optJSONArray(key)?.let { array -> (0 until array.length()).map { array.getString(it) } } ?: emptyList()
}
