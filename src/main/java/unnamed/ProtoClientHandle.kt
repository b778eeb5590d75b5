package unnamed

import libDTProto.DTProtoClient

/** The tunnel client a TunnelSession holds in clientRef; a connect retry starts its worker again. */
class ProtoClientHandle(@JvmField val worker: DTProtoClient)
